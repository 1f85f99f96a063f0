package com.velrero.module;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.velrero.entity.weex.ReturnInfoEntity;
import com.velrero.ui.WeexListActivity;
import com.velrero.util.JsonPaser;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXEventModule extends WXModule {

    @WXModuleAnno
    public void toastMsg(String msg) {
        Toast.makeText(mWXSDKInstance.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @WXModuleAnno
    public void jump(String content) {
        Intent intent = new Intent();
        // This sets RESULT_FIRST_USER but does not finish the activity. The caller gets the result
        // only when the activity finishes later.
        intent.putExtra("content", content);
        ((Activity) mWXSDKInstance.getContext()).setResult(Activity.RESULT_FIRST_USER, intent);
    }

    @WXModuleAnno
    public void openURL(String content) {
        Intent intent = new Intent();
        intent.putExtra("content", content);
        ReturnInfoEntity riEntity = JsonPaser.getObjectDatas(ReturnInfoEntity.class, content);

        // CourtCode maps to RESULT_FIRST_USER, the same code jump uses. NoticeTypeCode maps to 2
        // and JudgeCode to 3. Any other method sets no result.
        if ("CourtCode".equals(riEntity.getMethod())) {
            ((Activity) mWXSDKInstance.getContext()).setResult(Activity.RESULT_FIRST_USER, intent);
        } else if ("NoticeTypeCode".equals(riEntity.getMethod())) {
            ((Activity) mWXSDKInstance.getContext()).setResult(2, intent);
        } else if ("JudgeCode".equals(riEntity.getMethod())) {
            ((Activity) mWXSDKInstance.getContext()).setResult(3, intent);
        }

        // The activity is finished through its static instance even when no result was set.
        WeexListActivity.instance.finish();

    }
}
