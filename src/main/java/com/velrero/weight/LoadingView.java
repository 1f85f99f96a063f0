/*
 * Loading indicator built from the dialog_loading layout, which it inflates into itself. Every
 * constructor stores the context, and the message when one is given, before calling initView,
 * because inflation needs the context and the optional message is applied right after inflation.
 */
package com.velrero.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrero.R;

/**
 * 
 * <b>功能描述：</b> 自定义Loading View
 * 
 * 
 */
public class LoadingView extends LinearLayout {
	private Context mContext;
	private TextView mTitleName;

	/**
	 * Defaults to empty, so without a message the layout's own title text is kept.
	 */
	private String msg = "";

	public LoadingView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public LoadingView(Context context, String msg) {
		super(context);
		this.mContext = context;
		this.msg = msg;
		initView();
	}

	private void initValue() {
		if (mTitleName != null) {
			// A null or empty message leaves the inflated text untouched instead of blanking it.
			if (msg != null && !"".equals(msg)) {
				mTitleName.setText(msg);
			}
		}
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true the inflated layout becomes a child of this LinearLayout, and the
		// returned view is this view itself.
		View view = inflater.inflate(R.layout.dialog_loading, this, true);
		mTitleName = (TextView) view.findViewById(R.id.txtTitleName);

		initValue();
	}

	public TextView getmTitleName() {
		return mTitleName;
	}
}
