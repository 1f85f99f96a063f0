/*
 * Renders the Weex order page and carries out its requests. WXEventModule_order sends messages to
 * the static handler, and the what value chooses among a re-render, a WeChat payment, opening a
 * notice in CommonWebActivity to change or view it, and deleting a notice through post. A
 * successful deletion re-renders the order page so the list loads again.
 */
package com.velrero.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.taobao.weex.WXSDKInstance;
import com.velrero.base.BaseActivity;
import com.velrero.constant.UrlConstant;
import com.velrero.util.JSONUtils;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.ToastUtil;
import com.velrero.util.UserManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The Weex order page. WXEventModule_order sends its events to handler: 0 PayStateChange, 1
 * NoticeOrderPay, 2 ModifyNoticeOrder, 3 CheckNoticeOrder, 4 DelNoticeOrder.
 */
public class WeexOrderActivity extends BaseActivity {
	public static WeexOrderActivity instance;
	/**
	 * Static so the Weex module can reach it. Each onCreate replaces it with a handler bound to
	 * the newest order screen.
	 */
	public static Handler handler;
	private WXSDKInstance mWXSDKInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		mWXSDKInstance = new WXSDKInstance(this);
		// Built on the main looper, so handleMessage runs on the UI thread. It is assigned before
		// render is called.
		handler = new Handler(Looper.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				// Each case reads one key from the message's bundle; any other what value is
				// ignored.
				Bundle data = msg.getData();
				switch (msg.what) {
				case 0:
					render(data.getString("jsPageName"));
					break;
				case 1:
					pay(data.getString("payInfoContent"));
					break;
				case 2:
					openWeb(UrlConstant.MODIFY_NOTICE + data.getString("noticeID"), "修改公告");
					break;
				case 3:
					openWeb(UrlConstant.CHECK_NOTICE + data.getString("noticeID"), "查看公告");
					break;
				case 4:
					delNotice(data.getString("noticeID"));
					break;
				}
			}
		};
		render(UrlConstant.WEEX_ORDER);
	}

	private void render(String url) {
		mWXSDKInstance.renderByUrl("WeexOrderActivity", url);
	}

	/**
	 * 微信支付
	 */
	private void pay(String content) {
		PayReq req = new PayReq();
		// Each PayReq field is read by its lower-case key and left empty when missing. For
		// example, {"appid":"a"} fills only appId.
		req.appId = JSONUtils.getString(content, "appid", "");
		req.partnerId = JSONUtils.getString(content, "partnerid", "");
		req.prepayId = JSONUtils.getString(content, "prepayid", "");
		req.nonceStr = JSONUtils.getString(content, "noncestr", "");
		req.timeStamp = JSONUtils.getString(content, "timestamp", "");
		req.packageValue = JSONUtils.getString(content, "package", "");
		req.sign = JSONUtils.getString(content, "sign", "");
		WXAPIFactory.createWXAPI(instance, "YOUR_WX_APP_ID").sendReq(req);
	}

	private void openWeb(String url, String title) {
		Intent intent = new Intent(instance, CommonWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		startActivity(intent);
	}

	/**
	 * 删除公告
	 */
	private void delNotice(String noticeID) {
		RequestParams params = new RequestParams();
		// The same token rule as the notice form: it is read from preferences under UTOKEN, or
		// empty when absent.
		params.put("usertoken", SharedPreferencesHelper.getInstance(instance).getString(UserManager.UTOKEN, ""));
		params.put("noticeID", noticeID);
		post(UrlConstant.DEL_NOTICE, params, new OnDataListener() {

			@Override
			public void onData(String data) {
				ToastUtil.shortToast(instance, "删除成功");
				render(UrlConstant.WEEX_ORDER);
			}
		});
	}
}
