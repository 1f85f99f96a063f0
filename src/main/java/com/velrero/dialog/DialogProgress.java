/*
 * A title-less dialog whose whole content is a LoadingView with the given text. show builds it,
 * shows it and returns it so the caller can dismiss it later, as BaseActivity.post does.
 */
package com.velrero.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.velrero.weight.LoadingView;

/**
 * 
 * <b>功能描述：</b>加载中对话框，内容为 LoadingView
 */
public class DialogProgress extends Dialog {

	public DialogProgress(Context context, String msg) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new LoadingView(getContext(), msg));
	}

	public static DialogProgress show(Context context, String msg) {
		DialogProgress dp = new DialogProgress(context, msg);
		dp.show();
		return dp;
	}
}
