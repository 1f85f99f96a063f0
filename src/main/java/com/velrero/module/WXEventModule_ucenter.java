/*
 * Handles openURL from a Weex user-center page: it logs and parses the content, and only the
 * method "appdown" posts what 0 with the url under downloadurl to WeexUCenterActivity's static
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

public class WXEventModule_ucenter extends WXModule {

    @WXModuleAnno
    public void openURL(String content) {
        LogUtil.loge("========", content);
        ReturnInfoEntity riEntity = JsonPaser.getObjectDatas(ReturnInfoEntity.class, content);

        if ("appdown".equals(riEntity.getMethod())) {
            Bundle bundle = new Bundle();
            bundle.putString("downloadurl", riEntity.getUrl());
            Message msg = WeexUCenterActivity.handler.obtainMessage();
            // Shares the handler with the tel module, which uses code 1, so the two codes must
            // stay distinct.
            msg.what = 0;
            msg.setData(bundle);
            WeexUCenterActivity.handler.sendMessage(msg);
        }

    }
}
