package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK (billing, not rebuilt here): the app's link to WeChat.
 */
public interface IWXAPI {

    void handleIntent(Intent intent, IWXAPIEventHandler handler);

    void sendReq(BaseReq req);
}
