/*
 * Receives openURL calls from a Weex order page and logs the content. It parses the JSON into a
 * ReturnInfoEntity and turns the method into a message for WeexOrderActivity's static handler.
 * Each known method gets its own what code, from 0 to 4, and one bundle entry, and an unmatched
 * method sends nothing. The handler is used directly, so it must exist before a matching call
 * arrives.
 */
package com.velrero.module;

import android.os.Bundle;
import android.os.Message;

import com.velrero.entity.weex.ReturnInfoEntity;
import com.velrero.ui.WeexOrderActivity;
import com.velrero.util.JsonPaser;
import com.velrero.util.LogUtil;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXEventModule_order extends WXModule {

    @WXModuleAnno
    public void openURL(String content) {
        LogUtil.loge("WXEventModule_order", content);
        ReturnInfoEntity riEntity = JsonPaser.getObjectDatas(ReturnInfoEntity.class, content);

        // PayStateChange gives what 0, with the page url under jsPageName.
        if ("PayStateChange".equals(riEntity.getMethod())) {
            Bundle bundle = new Bundle();
            bundle.putString("jsPageName", riEntity.getUrl());
            // obtainMessage returns a pooled Message already aimed at this handler; what and data
            // are set before sendMessage queues it.
            Message msg = WeexOrderActivity.handler.obtainMessage();
            msg.what = 0;
            msg.setData(bundle);
            WeexOrderActivity.handler.sendMessage(msg);

        } else if ("NoticeOrderPay".equals(riEntity.getMethod())) {
            Bundle bundle = new Bundle();
            // Unlike the other branches, this one forwards the whole raw JSON string rather than a
            // single field.
            bundle.putString("payInfoContent", content);
            Message msg = WeexOrderActivity.handler.obtainMessage();
            msg.what = 1;
            msg.setData(bundle);
            WeexOrderActivity.handler.sendMessage(msg);

        } else if ("ModifyNoticeOrder".equals(riEntity.getMethod())) {
            Bundle bundle = new Bundle();
            // The three notice-order actions share the noticeID key and differ only by what: 2
            // modify, 3 check, 4 delete.
            bundle.putString("noticeID", riEntity.getNoticeID());
            Message msg = WeexOrderActivity.handler.obtainMessage();
            msg.what = 2;
            msg.setData(bundle);
            WeexOrderActivity.handler.sendMessage(msg);

        } else if ("CheckNoticeOrder".equals(riEntity.getMethod())) {
            Bundle bundle = new Bundle();
            bundle.putString("noticeID", riEntity.getNoticeID());
            Message msg = WeexOrderActivity.handler.obtainMessage();
            msg.what = 3;
            msg.setData(bundle);
            WeexOrderActivity.handler.sendMessage(msg);

        } else if ("DelNoticeOrder".equals(riEntity.getMethod())) {
            Bundle bundle = new Bundle();
            bundle.putString("noticeID", riEntity.getNoticeID());
            Message msg = WeexOrderActivity.handler.obtainMessage();
            msg.what = 4;
            msg.setData(bundle);
            WeexOrderActivity.handler.sendMessage(msg);

        }

    }
}
