/*
 * Logs a user in. onClick reads both fields and checks the phone with UtilTools.isPhoneNum and the
 * password for emptiness; only then does login post them. A good answer's data is parsed into a
 * User and stored by UserManager, and the screen closes, opening the notice form first when
 * is2main was passed. A refused login shows only the server's message and leaves the screen open.
 */
package com.velrero.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.velrero.R;
import com.velrero.base.BaseActivity;
import com.velrero.constant.UrlConstant;
import com.velrero.entity.user.User;
import com.velrero.util.JsonPaser;
import com.velrero.util.ToastUtil;
import com.velrero.util.UserManager;
import com.velrero.util.UtilTools;

/**
 * Login with phone and password. With the "is2main" extra true, ApplyGGActivity1 opens after a
 * successful login.
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener {
	public static UserLoginActivity instance;
	private ImageView iv_back;
	private TextView tv_title, tv_forget;
	private EditText et_phone;//手机号
	private EditText et_pwd;//密码
	private Button btn_login;
	private boolean is2main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		instance = this;
		// Defaults to false, so a login opened from elsewhere just closes and returns to its
		// caller.
		is2main = getIntent().getBooleanExtra("is2main", false);
		initView();
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("登录");
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		tv_forget = (TextView) findViewById(R.id.tv_forget);
		tv_forget.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both fields are read and trimmed on every click, even for back and forget, before the
		// view is checked.
		String phone = et_phone.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();
		if (v == iv_back) {
			finish();
		} else if (v == tv_forget) {
			startActivity(new Intent(instance, ChangePwdActivity.class));
		} else if (v == btn_login) {
			// For example, 12345 fails the 11-digit pattern and toasts before any request. The
			// password is checked only once the phone passes.
			if (!UtilTools.isPhoneNum(phone)) {
				ToastUtil.shortToast(instance, "请输入正确手机号");
			} else if (UtilTools.isEmpty(pwd)) {
				ToastUtil.shortToast(instance, "请输入密码");
			} else {
				login(phone, pwd);
			}
		}
	}

	/**
	 * 登录
	 */
	private void login(String phone, String pwd) {
		RequestParams params = new RequestParams();
		params.put("telephone", phone);
		params.put("passWord", pwd);
		post(UrlConstant.LOGIN, params, new OnDataListener() {

			@Override
			public void onData(String data) {
				// data is the user's JSON text inside the common answer, parsed a second time
				// here.
				User user = JsonPaser.getObjectDatas(User.class, data);
				UserManager.getUserManager(instance).storeUser(user);
				if (is2main) {
					startActivity(new Intent(instance, ApplyGGActivity1.class));
				}
				// finish runs in both cases. With is2main, the form is started before finish so
				// that it replaces this screen.
				finish();
			}
		});
	}
}
