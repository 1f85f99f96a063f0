/*
 * Resets the account password in two steps: the user requests an SMS verification code for a phone
 * number, then submits that code with a new password. Every tap first reads the three inputs into
 * fields, and the tapped view picks the branch. A code request starts a 60-second lockout on the
 * link and calls getYzm, which saves the SMS id and creation time in smsentity. changepwd then
 * sends those values with the code, password, timestamp, nonce and a signature over them all. On a
 * "200" reply it saves the returned user token and closes the screen.
 */
package com.velrero.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.velrero.R;
import com.velrero.base.BaseActivity;
import com.velrero.constant.UrlConstant;
import com.velrero.dialog.DialogProgress;
import com.velrero.entity.CommonRootEntity;
import com.velrero.entity.login.YzmEntity;
import com.velrero.entity.login.YzmSmsEntity;
import com.velrero.entity.user.User;
import com.velrero.util.JSONUtils;
import com.velrero.util.JsonPaser;
import com.velrero.util.LogUtil;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.ToastUtil;
import com.velrero.util.UserManager;
import com.velrero.util.UtilTools;
import com.velrero.weight.CountdownView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "ChangePwdActivity";
	/**
	 * Set in onCreate to the newest instance and used as the Context for toasts, the progress
	 * dialog, UserManager and SharedPreferencesHelper.
	 */
	public static ChangePwdActivity instance;
	private ImageView iv_back;
	private TextView tv_title;
	private User user;
	/**
	 * Replaced by each request; its onSuccess and onFailure both dismiss it.
	 */
	private DialogProgress dp;
	/**
	 * Reused as the parsed response envelope (status, data, error message) by both requests.
	 */
	private CommonRootEntity cre = new CommonRootEntity();
	private YzmEntity yzmentity = new YzmEntity();
	private TextView tv_yzm;
	private CountdownView cv_countdown;
	private EditText et_yzm;//验证码
	private EditText et_phone;//手机号
	private EditText et_newpwd;//新密码
	private String phone;
	private String yzm,newpwd;
	private Button btn_submit;
	/**
	 * Regenerated at the start of every changepwd call, and used both as request params and as
	 * signature entries.
	 */
	private String timestamp,randomint;
	/**
	 * Filled only when getYzm gets status "200"; changepwd reads its message id and creation time.
	 * Before any such reply it is still the default-constructed entity.
	 */
	private YzmSmsEntity smsentity = new YzmSmsEntity();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pwd);
		instance = this;
		user = UserManager.getUserManager(instance).getUser();
		initView();
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("修改密码");
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_yzm = (EditText) findViewById(R.id.et_yzm);
		tv_yzm = (TextView) findViewById(R.id.tv_yzm);
		tv_yzm.setOnClickListener(this);
		cv_countdown = (CountdownView) findViewById(R.id.cv_countdown);
		// When the countdown ends, the countdown view is hidden and the link gets its label back
		// and becomes clickable again.
		cv_countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            
            @Override
            public void onEnd(CountdownView cv) {
            	cv_countdown.setVisibility(View.GONE);
            	tv_yzm.setText("获取验证码");
            	tv_yzm.setClickable(true);
            }
        });
		et_newpwd = (EditText) findViewById(R.id.et_newpwd);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Runs on every tap, including back, so whichever branch follows sees the current values;
		// trimming turns whitespace-only input into an empty string.
		yzm = et_yzm.getText().toString().trim();
		phone = et_phone.getText().toString().trim();
		newpwd = et_newpwd.getText().toString().trim();
		if (v == iv_back) {
			finish();
		}else if(v==tv_yzm){
			if (!UtilTools.isPhoneNum(phone)) {
				ToastUtil.shortToast(instance, "请输入正确手机号");
			}else{
				// Clearing and disabling the link lets the countdown show in its place and blocks
				// repeat taps for 60000 ms (60 s).
				tv_yzm.setText("");
				tv_yzm.setClickable(false);
				cv_countdown.setVisibility(View.VISIBLE);
				// The countdown starts before the request is sent, so the link stays locked for
				// the full minute even if getYzm fails.
				cv_countdown.start(60000);
				getYzm();
			}
		}else if(v==btn_submit){
			// Checks run in order (phone, then code, then password), and only the first failing
			// one shows a toast.
			if (!UtilTools.isPhoneNum(phone)) {
				ToastUtil.shortToast(instance, "请输入正确手机号");
			}else if(UtilTools.isEmpty(yzm)){
				ToastUtil.shortToast(instance, "请输入验证码");
			}else if(UtilTools.isEmpty(newpwd)){
				ToastUtil.shortToast(instance, "请输入新密码");
			}else {
				changepwd();
			}
		}
	}

	/**
	 * 获取验证码
	 */
	private void getYzm() {
		dp = DialogProgress.show(instance, "加载中...");
		AsyncHttpClient client = new AsyncHttpClient();

		// The phone number is appended as-is to the code URL, and the GET below sends no extra
		// params.
		String url = UrlConstant.GET_YZM + phone;
		LogUtil.loge(TAG, "验证码：" + url);

		client.get(url, null, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Dismissed before parsing so the dialog closes even if parsing throws.
				dp.dismiss();
				try {
					String result = new String(responseBody, "utf-8");
					LogUtil.loge(TAG, result);
					cre = JsonPaser.getObjectDatas(CommonRootEntity.class, result);
					// Status is compared as a string. Data is parsed into YzmEntity, whose
					// TemplateSMS field is in turn parsed into YzmSmsEntity.
					if ("200".equals(cre.getStatus())) {
						yzmentity = JsonPaser.getObjectDatas(YzmEntity.class,cre.getData());
						smsentity = JsonPaser.getObjectDatas(YzmSmsEntity.class,yzmentity.getTemplateSMS());
					} else {
						// On a non-200 status, smsentity keeps whatever it held before.
						ToastUtil.shortToast(instance, cre.getErrorMessage());
					}
				} catch (Exception e) {
					// Any parse error is only logged, with no toast, so the user just sees the
					// countdown running.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// A network failure is logged without a toast, and the countdown keeps running.
				LogUtil.loge(TAG, error.getMessage());
				dp.dismiss();
			}
		});
	}
	/**
	 * 修改密码
	 */
	private void changepwd() {
		timestamp = UtilTools.getTimeStamp();
		randomint = UtilTools.getRandomInt();
		dp = DialogProgress.show(instance, "加载中...");
		AsyncHttpClient client = new AsyncHttpClient();

		String url = UrlConstant.CHANGE_PWD;
		LogUtil.loge(TAG, "修改密码：" + url);

		RequestParams params = new RequestParams();
		params.put("version", "1.0");
		params.put("secretID","YOUR_SECRET_ID");
		params.put("timestamp", timestamp);
		params.put("nonce", randomint);
		params.put("telephone", phone);
		params.put("passWord", newpwd);
		params.put("smsMessageSid", smsentity.getSmsMessageSid());
		params.put("sendTime", smsentity.getDateCreated());
		params.put("securityCode", yzm);
		// Each signature entry joins key and value with no separator, e.g. "version" + "1.0" gives
		// "version1.0". The nine entries match the nine params above, in a different order, and
		// how they are combined is left to getSignature.
		List<String> list = new ArrayList<String>();
		list.add("version" + "1.0");
		list.add("telephone" + phone);
		list.add("passWord" + newpwd);
		list.add("smsMessageSid" + smsentity.getSmsMessageSid());
		list.add("sendTime" + smsentity.getDateCreated());
		list.add("securityCode" + yzm);
		list.add("secretID"+"YOUR_SECRET_ID");
		list.add("timestamp" + timestamp);
		list.add("nonce" + randomint);
		
		// Added after the list is built, so the signature does not cover itself.
		params.put("signature",UtilTools.getSignature(list));

		client.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {				
				dp.dismiss();
				try {
					String result = new String(responseBody, "utf-8");
					LogUtil.loge(TAG, "修改密码：" + result);
					cre = JsonPaser.getObjectDatas(CommonRootEntity.class, result);
					// On success the stored "user_token" is replaced with the usertoken from the
					// response data, and the screen closes; any other status keeps the screen open
					// for a retry.
					if ("200".equals(cre.getStatus())) {
						ToastUtil.shortToast(instance, "修改密码成功,下次登录时生效");
						String utoken = JSONUtils.getString(cre.getData(), "usertoken", ""); 
						SharedPreferencesHelper.getInstance(instance).putStringValue("user_token",
								utoken);
						finish();
					} else {
						ToastUtil.shortToast(instance, cre.getErrorMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				LogUtil.loge(TAG, "修改密码fail："+error.getMessage());
				dp.dismiss();
			}
		});
	}
	
}
