/*
 * Full-screen popup offering capture, select and cancel choices for a profile photo, with content
 * inflated from profile_change_photo. The constructor inflates the layout, sizes the popup to
 * match its parent, sets it as the content and then wires the buttons. A single caller-supplied
 * click listener is attached to all three buttons, so the caller tells them apart by view id and
 * decides when to dismiss.
 */
package com.velrero.weight;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.velrero.R;

/**
 * Profile Detail Activity Popup
 */
public class UpdateUserAvatar extends PopupWindow {

	/**
	 * Context
	 */
	private Context mContext;

	private LinearLayout layout;

	private LinearLayout btnCapture, btnSelect, btnCancel;

	/**
	 * LayoutInflater
	 */
	private LayoutInflater inflater;

	private View.OnClickListener mClickListener;

	public UpdateUserAvatar(Context context, View.OnClickListener listenter) {

		this.mContext = context;
		this.mClickListener = listenter;

		this.inflater = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null root the XML root's layout params are not applied; the popup's size comes
		// from the width and height set next.
		layout = (LinearLayout) this.inflater.inflate(
				R.layout.profile_change_photo, null);

		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

		this.setBackgroundDrawable(new BitmapDrawable());
		// Outside touches are not delivered to the popup, and since it fills the screen the
		// buttons are the expected way to respond.
		this.setOutsideTouchable(false);

		// The content must be set before initViews looks up the buttons in the same layout.
		this.setContentView(this.layout);

		this.initViews();

	}

	/**
	 * Each id must exist in profile_change_photo, otherwise the lookup returns null and setting
	 * its listener throws.
	 */
	private void initViews() {

		this.btnCancel = (LinearLayout) this.layout
				.findViewById(R.id.close_update_avatar);
		this.btnCancel.setOnClickListener(this.mClickListener);

		this.btnCapture = (LinearLayout) this.layout
				.findViewById(R.id.capture_pic_bt);
		this.btnCapture.setOnClickListener(this.mClickListener);

		this.btnSelect = (LinearLayout) this.layout
				.findViewById(R.id.select_pic_bt);
		this.btnSelect.setOnClickListener(this.mClickListener);
	}

}
