package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for the Weex runtime (a renderer, not rebuilt here): one page shown in a screen. It keeps
 * the page's URL and draws nothing.
 */
public class WXSDKInstance {

    private final Context mContext;
    private String mBundleUrl;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void renderByUrl(String pageName, String url) {
        mBundleUrl = url;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }
}
