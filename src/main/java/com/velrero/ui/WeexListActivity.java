package com.velrero.ui;

import android.os.Bundle;

import com.taobao.weex.WXSDKInstance;
import com.velrero.base.BaseActivity;

/**
 * Shows the Weex list page given by the "url" extra. The page calls the "event" module
 * (WXEventModule), which sets the result and finishes this screen through instance.
 */
public class WeexListActivity extends BaseActivity {
	public static WeexListActivity instance;
	private WXSDKInstance mWXSDKInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		mWXSDKInstance = new WXSDKInstance(this);
		mWXSDKInstance.renderByUrl("WeexListActivity", getIntent().getStringExtra("url"));
	}
}
