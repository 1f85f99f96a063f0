/*
 * Gives its subclasses one way to reach the server. post shows a loading dialog and sends the
 * form. On reply it either hands the common answer's data string to the caller's OnDataListener or
 * toasts the answer's error text. The dialog is dismissed on both success and failure, and no
 * other state is kept between calls.
 */
package com.velrero.base;

import android.support.v4.app.FragmentActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.velrero.dialog.DialogProgress;
import com.velrero.entity.CommonRootEntity;
import com.velrero.util.JsonPaser;
import com.velrero.util.LogUtil;
import com.velrero.util.ToastUtil;

import cz.msebera.android.httpclient.Header;

/**
 * The base of the app's screens.
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * Posts params to url while DialogProgress shows. A "200" status hands the answer's data to
	 * onData; another status toasts the answer's errorMessage.
	 */
	protected void post(String url, RequestParams params, final OnDataListener onData) {
		final String tag = getClass().getSimpleName();
		final DialogProgress dp = DialogProgress.show(this, "加载中...");
		LogUtil.loge(tag, url);
		new AsyncHttpClient().post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				dp.dismiss();
				// Everything from decoding to the listener runs inside this try, with the dialog
				// already gone. A body that is not JSON, or an exception thrown by onData, is only
				// printed and never toasted.
				try {
					String result = new String(responseBody, "utf-8");
					LogUtil.loge(tag, result);
					CommonRootEntity cre = JsonPaser.getObjectDatas(CommonRootEntity.class, result);
					if ("200".equals(cre.getStatus())) {
						onData.onData(cre.getData());
					} else {
						ToastUtil.shortToast(BaseActivity.this, cre.getErrorMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// A transport or HTTP error shows no toast. Only the log and the dismiss run, and
				// onData is not called.
				LogUtil.loge(tag, "fail：" + error.getMessage());
				dp.dismiss();
			}
		});
	}

	public interface OnDataListener {
		void onData(String data);
	}
}
