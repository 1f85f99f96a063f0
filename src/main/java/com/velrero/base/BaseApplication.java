/*
 * Registers, as the app process starts, the four classes that Weex pages reach by module name,
 * before any screen renders a page.
 */
package com.velrero.base;

import android.app.Application;

import com.taobao.weex.WXSDKEngine;
import com.velrero.module.WXEventModule;
import com.velrero.module.WXEventModule_order;
import com.velrero.module.WXEventModule_tel;
import com.velrero.module.WXEventModule_ucenter;

/**
 * Registers the Weex modules that the list, order and user-centre pages call.
 */
public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Each string is the name a Weex page uses to call the class beside it, so renaming one
		// here cuts off the pages that use it.
		WXSDKEngine.registerModule("event", WXEventModule.class);
		WXSDKEngine.registerModule("event_order", WXEventModule_order.class);
		WXSDKEngine.registerModule("event_tel", WXEventModule_tel.class);
		WXSDKEngine.registerModule("event_ucenter", WXEventModule_ucenter.class);
	}
}
