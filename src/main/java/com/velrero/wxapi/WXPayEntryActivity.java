/*
 * Shows the result of a payment callback delivered through the IWXAPI SDK. onCreate, and
 * onNewIntent when the running instance is reused, pass the incoming intent to the api handle,
 * which dispatches the response to onResp. onResp binds the views through init. Then, for payment
 * responses only, it stores errCode in payCode. It shows the success image and text when that code
 * is 0, and the failure ones otherwise. The result button finishes the activity.
 */
package com.velrero.wxapi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrero.R;
import com.velrero.base.BaseActivity;
import com.velrero.entity.user.User;
import com.velrero.util.AppManager;
import com.velrero.util.LogUtil;
import com.velrero.util.UserManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private ImageView back,iv_pay_result;
	private TextView title,tv_pay_result;
	private Button btn_pay_result;
	private IWXAPI api;
	private User user;
	private int payCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result_wx);
		AppManager.getAppManager().addActivity(this);
		
		// onResp calls init itself, so the views are bound even if a response is delivered during
		// this call, before the init call below runs.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
		
		init();
	}

	private void init(){
		user = UserManager.getUserManager(this).getUser();
		//设置标题
		title = (TextView) findViewById(R.id.tv_title);
		title.setText("支付结果");
		//隐藏返回键
		back = (ImageView) findViewById(R.id.iv_back);
		// With the back icon hidden, the result button is the on-screen control for closing the
		// screen.
		back.setVisibility(View.GONE);
		iv_pay_result = (ImageView)findViewById(R.id.iv_pay_result);
		tv_pay_result = (TextView)findViewById(R.id.tv_pay_result);
		btn_pay_result = (Button)findViewById(R.id.btn_pay_result);
		btn_pay_result.setOnClickListener(this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the callback being handled now.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.loge(TAG, "onPayFinish, errCode = " + resp.errCode);
		init();
		// 5: 微信支付回调类型
		if (resp.getType() == 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));

			payCode = resp.errCode;
			// Any nonzero code, for example 1 or -2, takes the failure branch.
			if (resp.errCode == 0) {
				//支付成功
				iv_pay_result.setImageResource(R.drawable.pay_success);
				tv_pay_result.setText("支付成功");
			} else {
				//支付失败
				iv_pay_result.setImageResource(R.drawable.pay_fail);
				tv_pay_result.setText("支付失败");
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == btn_pay_result){
			finish();
		}
	}
}
