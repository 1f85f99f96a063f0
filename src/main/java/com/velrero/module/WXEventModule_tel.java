/*
 * Handles openURL from a Weex user-center page: it logs and parses the content, and only the
 * method "telephone" posts what 1 with the telephone value to WeexUCenterActivity's static
 * handler.
 */
package com.velrero.module;

import android.os.Bundle;
import android.os.Message;

import com.velrero.entity.weex.ReturnInfoEntity;
import com.velrero.ui.WeexUCenterActivity;
import com.velrero.util.JsonPaser;
import com.velrero.util.LogUtil;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXEventModule_tel extends WXModule {

    @WXModuleAnno
    public void openURL(String content) {
        LogUtil.loge("========", content);
        ReturnInfoEntity riEntity = JsonPaser.getObjectDatas(ReturnInfoEntity.class, content);

        if ("telephone".equals(riEntity.getMethod())) {
            Bundle bundle = new Bundle();
            bundle.putString("telephone", riEntity.getTelephone());
            Message msg = WeexUCenterActivity.handler.obtainMessage();
            // Code 1 keeps this apart from the ucenter module's code 0 on the same handler.
            msg.what = 1;
            msg.setData(bundle);
            WeexUCenterActivity.handler.sendMessage(msg);
        }

    }
}
