package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex runtime (a renderer, not rebuilt here): the base of a module that a page's
 * JavaScript calls.
 */
public abstract class WXModule {

    /** The page that calls the module; the runtime sets it before each call. */
    public WXSDKInstance mWXSDKInstance;
}
