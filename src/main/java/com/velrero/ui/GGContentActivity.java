/*
 * Edits an announcement text, prefilled from the "ggcontent" intent extra. Cancel closes without
 * setting a result. Done trims the text and, if it is non-empty, returns it under "ggcontent" with
 * result code 100.
 */
package com.velrero.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrero.R;
import com.velrero.base.BaseActivity;
import com.velrero.util.ToastUtil;
import com.velrero.util.UtilTools;

public class GGContentActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "GGContentActivity";
	public static GGContentActivity instance;

	private TextView tv_title;
	private TextView tv_cancel,tv_done;
	private EditText et_content;
	private String ggcontent;
	private ImageView iv_voice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gg_content_activity);
		instance =this;
		ggcontent = getIntent().getStringExtra("ggcontent");
		initView();
	}

	private void initView() {
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		tv_done = (TextView) findViewById(R.id.tv_done);
		tv_done.setOnClickListener(this);
		et_content = (EditText) findViewById(R.id.et_ggcontent);
		// Prefills only when the passed text is non-empty; otherwise the field keeps its layout
		// default.
		if(!UtilTools.isEmpty(ggcontent)){
			et_content.setText(ggcontent);
		}
		iv_voice = (ImageView) findViewById(R.id.iv_voice);
		iv_voice.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_cancel) {
			// No setResult here, so the caller gets the default canceled result.
			finish();
		}else if(v==tv_done){
			ggcontent = et_content.getText().toString().trim();
			// Empty text after trimming shows a toast and keeps the screen open.
			if(UtilTools.isEmpty(ggcontent)){
				ToastUtil.shortToast(instance, "请填写公告内容");
			}else {
				Intent data = new Intent();
				data.putExtra("ggcontent", ggcontent);
				// Uses the custom code 100 rather than RESULT_OK, so the calling screen must check
				// for 100 to read "ggcontent".
				setResult(100, data);
				finish();
			}
		}
	}
	
}
