/*
 * Collects a notice application. Three fields are picked on WeexListActivity and come back through
 * onActivityResult, and the text comes from GGContentActivity. Submit checks all four fields
 * before applyGG posts them with the stored user token. Court and judge live in ggInfo, which is
 * written to UserManager after each pick and read back in initView. The notice type and content
 * live only in fields, so they start empty on each creation. A successful post opens the order
 * page, and logout clears the user and the stored picks before returning to login.
 */
package com.velrero.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.velrero.R;
import com.velrero.base.BaseActivity;
import com.velrero.constant.UrlConstant;
import com.velrero.entity.gg.GGInfoEntity;
import com.velrero.entity.weex.ReturnInfoEntity;
import com.velrero.util.JsonPaser;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.ToastUtil;
import com.velrero.util.UserManager;
import com.velrero.util.UtilTools;

/**
 * The notice form: court, notice type and judge are picked in WeexListActivity, the content in
 * GGContentActivity; court and judge are kept for the next opening.
 */
public class ApplyGGActivity1 extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate. The methods here use it as their Context, and it points at the most
	 * recently created form.
	 */
	public static ApplyGGActivity1 instance;
	/**
	 * One request code serves all three list pages; the result code tells which pick came back.
	 */
	private static final int REQUEST_LIST = 1;
	/**
	 * Also the result code that GGContentActivity replies with, and onActivityResult compares the
	 * result code against it.
	 */
	private static final int REQUEST_CONTENT = 100;
	private ImageView iv_back;
	private TextView tv_title, tv_court, tv_notice_type, tv_judge, tv_content;
	private TextView tv_order, tv_ucenter, tv_logout;
	private Button btn_submit;
	/**
	 * Starts empty, so the submit checks see null values until a pick or a stored copy fills it.
	 */
	private GGInfoEntity ggInfo = new GGInfoEntity();
	private String noticeTypeCode, ggcontent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_gg);
		instance = this;
		initView();
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.GONE);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("申请公告");
		tv_court = (TextView) findViewById(R.id.tv_court);
		tv_notice_type = (TextView) findViewById(R.id.tv_notice_type);
		tv_judge = (TextView) findViewById(R.id.tv_judge);
		tv_content = (TextView) findViewById(R.id.tv_content);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		tv_order = (TextView) findViewById(R.id.tv_order);
		tv_ucenter = (TextView) findViewById(R.id.tv_ucenter);
		tv_logout = (TextView) findViewById(R.id.tv_logout);
		for (View v : new View[] { tv_court, tv_notice_type, tv_judge, tv_content, btn_submit,
				tv_order, tv_ucenter, tv_logout }) {
			v.setOnClickListener(this);
		}
		// 上次选择的法院和法官
		GGInfoEntity stored = UserManager.getUserManager(instance).getGGInfo();
		if (stored != null) {
			ggInfo = stored;
			tv_court.setText(ggInfo.getCourt());
			tv_judge.setText(ggInfo.getJudge());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == tv_court) {
			openList(UrlConstant.WEEX_COURT);
		} else if (v == tv_notice_type) {
			openList(UrlConstant.WEEX_NOTICE_TYPE);
		} else if (v == tv_judge) {
			openList(UrlConstant.WEEX_JUDGE);
		} else if (v == tv_content) {
			Intent intent = new Intent(instance, GGContentActivity.class);
			intent.putExtra("ggcontent", ggcontent);
			startActivityForResult(intent, REQUEST_CONTENT);
		} else if (v == btn_submit) {
			// The checks run in form order and stop at the first gap, so only one toast shows. The
			// judge check tests the name, not the telephone.
			if (UtilTools.isEmpty(ggInfo.getCourtCode())) {
				ToastUtil.shortToast(instance, "请选择法院");
			} else if (UtilTools.isEmpty(noticeTypeCode)) {
				ToastUtil.shortToast(instance, "请选择公告类型");
			} else if (UtilTools.isEmpty(ggInfo.getJudge())) {
				ToastUtil.shortToast(instance, "请选择法官");
			} else if (UtilTools.isEmpty(ggcontent)) {
				ToastUtil.shortToast(instance, "请填写公告内容");
			} else {
				applyGG();
			}
		} else if (v == tv_order) {
			startActivity(new Intent(instance, WeexOrderActivity.class));
		} else if (v == tv_ucenter) {
			startActivity(new Intent(instance, WeexUCenterActivity.class));
		} else if (v == tv_logout) {
			// Clears both the user and the saved court and judge, so the next login starts with an
			// empty form.
			UserManager.getUserManager(instance).cancelUser();
			UserManager.getUserManager(instance).delGGInfo();
			startActivity(new Intent(instance, UserLoginActivity.class).putExtra("is2main", true));
			finish();
		}
	}

	private void openList(String url) {
		Intent intent = new Intent(instance, WeexListActivity.class);
		intent.putExtra("url", url);
		startActivityForResult(intent, REQUEST_LIST);
	}

	/**
	 * WXEventModule sets 1 (court), 2 (notice type) or 3 (judge) with the page's JSON under
	 * "content"; GGContentActivity sets 100 with "ggcontent".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A back press returns no data; the fields keep their earlier values.
		if (data == null) {
			return;
		}
		// Checked before parsing, because the content reply carries no "content" extra.
		if (resultCode == REQUEST_CONTENT) {
			ggcontent = data.getStringExtra("ggcontent");
			tv_content.setText(ggcontent);
			return;
		}
		ReturnInfoEntity riEntity = JsonPaser.getObjectDatas(ReturnInfoEntity.class,
				data.getStringExtra("content"));
		// Activity.RESULT_FIRST_USER is 1, the court reply. For example, result code 3 fills only
		// the judge name and telephone and leaves the court as it was.
		if (resultCode == Activity.RESULT_FIRST_USER) {
			ggInfo.setCourtCode(riEntity.getCourtcode());
			ggInfo.setCourt(riEntity.getTitle());
			tv_court.setText(riEntity.getTitle());
			UserManager.getUserManager(instance).storeGGInfo(ggInfo);
		} else if (resultCode == 2) {
			noticeTypeCode = riEntity.getNoticeTypeCode();
			tv_notice_type.setText(riEntity.getTitle());
		} else if (resultCode == 3) {
			ggInfo.setJudge(riEntity.getJudgeName());
			ggInfo.setJudgeTelephone(riEntity.getJudgeTelephone());
			tv_judge.setText(riEntity.getJudgeName());
			UserManager.getUserManager(instance).storeGGInfo(ggInfo);
		}
	}

	/**
	 * 提交公告
	 */
	private void applyGG() {
		RequestParams params = new RequestParams();
		// The token comes from preferences, or is empty when none is stored; it does not come from
		// the User object.
		params.put("usertoken", SharedPreferencesHelper.getInstance(instance).getString(UserManager.UTOKEN, ""));
		params.put("courtCode", ggInfo.getCourtCode());
		params.put("noticeTypeCode", noticeTypeCode);
		params.put("judgeName", ggInfo.getJudge());
		params.put("judgeTelephone", ggInfo.getJudgeTelephone());
		params.put("content", ggcontent);
		post(UrlConstant.APPLY_GG, params, new OnDataListener() {

			@Override
			public void onData(String data) {
				// This form stays open under the order page, so backing out of the order page
				// shows the filled form again.
				startActivity(new Intent(instance, WeexOrderActivity.class));
			}
		});
	}
}
