/*
 * Renders the Weex user-centre page and turns two module messages into system screens. what 0
 * opens the given download address in a viewer, and what 1 opens the dialer with the given number.
 */
package com.velrero.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.weex.WXSDKInstance;
import com.velrero.base.BaseActivity;
import com.velrero.constant.UrlConstant;

/**
 * The Weex user-centre page. WXEventModule_ucenter sends 0 with "downloadurl" (the download opens
 * in the browser) and WXEventModule_tel sends 1 with "telephone" (the dialer opens).
 */
public class WeexUCenterActivity extends BaseActivity {
	public static WeexUCenterActivity instance;
	public static Handler handler;
	private WXSDKInstance mWXSDKInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Assigned before rendering, and bound to the main looper so startActivity runs on the UI
		// thread. Other what values are ignored.
		handler = new Handler(Looper.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(msg.getData().getString("downloadurl"))));
				} else if (msg.what == 1) {
					// ACTION_DIAL only fills in the number; the user still places the call.
					startActivity(new Intent(Intent.ACTION_DIAL,
							Uri.parse("tel:" + msg.getData().getString("telephone"))));
				}
			}
		};
		mWXSDKInstance = new WXSDKInstance(this);
		mWXSDKInstance.renderByUrl("WeexUCenterActivity", UrlConstant.WEEX_UCENTER);
	}
}
