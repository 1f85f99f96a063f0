/*
 * Shows the page named by the "url" intent extra in a JavaScript-enabled WebView, with an optional
 * title, a load progress bar and a failure layout that has a refresh icon. onCreate reads the
 * extras, and init wires the views, picks page or failure layout from current connectivity and
 * loads the URL. A WebChromeClient drives the progress bar. A WebViewClient closes the activity on
 * certain URLs and shows the failure layout on load errors. Every touch also goes to a gesture
 * detector, so a rightward fling closes the screen.
 */
package com.velrero.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrero.R;
import com.velrero.base.BaseActivity;
import com.velrero.entity.user.User;
import com.velrero.util.NetUtil;
import com.velrero.util.UserManager;

public class CommonWebActivity extends BaseActivity implements View.OnClickListener {
	private static String TAG = "CommonWebActivity";
	public static CommonWebActivity instance;
	private ImageView back;
	private User user;
	private WebView web_common;
	private String url,title;
	private TextView tv_title;
	private GestureDetector gd;
	/**
	 * The right-fling test needs more than 200 px of horizontal travel, less than 99 px of
	 * vertical drift and more than 100 px/s of horizontal speed.
	 */
	private static final int FLING_MAX_Y_DISTANCE = 99;
	private static final int FLING_MIN_DISTANCE = 200;
	private static final int FLING_MIN_VELOCITY = 100;
	private ProgressBar bar;
	private RelativeLayout rl_newsdetail_web;
	private LinearLayout ll_fail;
	private ImageView iv_refresh;
	private boolean isShowTitlebar = true;// 是否显示标题栏

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_web);
		instance = this;
		// Taken straight from the intent and loaded without any check.
		url = getIntent().getStringExtra("url");
		Log.e(TAG, "URL=="+url);
		title = getIntent().getStringExtra("title");
		isShowTitlebar = getIntent().getBooleanExtra("isShowTitlebar", true);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so the stored user is current after returning from another
		// screen.
		user = UserManager.getUserManager(instance).getUser();
	}

	private void init() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		if (TextUtils.isEmpty(title)) {
			// INVISIBLE rather than GONE keeps the title's space in the bar when no title is
			// given.
			tv_title.setVisibility(View.INVISIBLE);
		} else {
			tv_title.setText(title);
		}
		back = (ImageView) findViewById(R.id.iv_back);
		back.setOnClickListener(this);
		bar = (ProgressBar) findViewById(R.id.myProgressBar);
		rl_newsdetail_web = (RelativeLayout) findViewById(R.id.rl_newsdetail_web);

		ll_fail = (LinearLayout) findViewById(R.id.ll_fail);
		iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
		iv_refresh.setOnClickListener(this);
		// Connectivity is checked only here to choose the layout, and loadUrl below runs either
		// way.
		if (NetUtil.isNetworkConnect(instance)) {
			rl_newsdetail_web.setVisibility(View.VISIBLE);
			ll_fail.setVisibility(View.GONE);
		} else {
			rl_newsdetail_web.setVisibility(View.GONE);
			ll_fail.setVisibility(View.VISIBLE);
		}
		web_common = (WebView) findViewById(R.id.web_common);
		web_common.getSettings().setJavaScriptEnabled(true);
		web_common.getSettings().setDomStorageEnabled(true);

		Log.e(TAG, ">>>>  " + url);

		
		web_common.loadUrl(url);

		web_common.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, final int newProgress) {
				// At 100 the bar is hidden; below that it is shown if needed and set to the
				// current value.
				if (newProgress == 100) {
					bar.setVisibility(View.GONE);
				} else {
					if (View.VISIBLE != bar.getVisibility()) {
						bar.setVisibility(View.VISIBLE);
					}
					bar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		web_common.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				Log.e(TAG, "webView上拦截的地址:" + url);
				// A URL containing either substring (e.g. "Services/Process") closes the activity,
				// and returning true keeps the WebView from loading it. Any other URL returns
				// false, so the WebView loads it itself.
				if (url.contains("ervices/Process") || url.contains("Activity/Process")) {
					CommonWebActivity.this.finish();
					return true;
				}
				return false;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Any load error swaps the page for the failure layout, whose refresh icon shows the
				// page again and calls reload().
				rl_newsdetail_web.setVisibility(View.GONE);
				ll_fail.setVisibility(View.VISIBLE);
			}

		});

		regOnTouchEvent();

	}


	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		} else if (v == iv_refresh) {
			// Shows the page again before reload; if the reload fails, onReceivedError switches
			// back to the failure layout.
			rl_newsdetail_web.setVisibility(View.VISIBLE);
			ll_fail.setVisibility(View.GONE);
			web_common.reload();
		}
	}

	private void regOnTouchEvent() {
		gd = new GestureDetector(this,
				new GestureDetector.SimpleOnGestureListener() {

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						// Example: a fling from x=100 to x=350 (250 > 200) with 40 px vertical
						// drift (< 99) at 800 px/s (> 100) takes the right-fling branch and
						// finishes the activity.
						if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
								&& Math.abs(velocityX) > Math.abs(velocityY)
								&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
							// Fling left
						} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
								&& Math.abs(e1.getY() - e2.getY()) < FLING_MAX_Y_DISTANCE
								&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
							// Fling right
							CommonWebActivity.this.finish();
						}
						// Returning true has no effect on dispatch, because dispatchTouchEvent
						// ignores the detector's result.
						return true;
					}
				});

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector sees each event before the child views do. Its result is discarded, so the
		// WebView still gets every touch for scrolling and taps.
		gd.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}


}
