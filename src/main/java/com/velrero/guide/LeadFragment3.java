/*
 * Last guide page: it inflates lead3, and a tap on the enter view records in preferences that the
 * guide was seen. It then opens the login or apply screen and finishes the host activity.
 */
package com.velrero.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrero.R;
import com.velrero.ui.ApplyGGActivity1;
import com.velrero.ui.UserLoginActivity;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.UserManager;

/**
 * 引导页面3
 * 
 */
public class LeadFragment3 extends Fragment {

	private View rootView;
	private TextView leadEnterView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.lead3, container, false);
		leadEnterView = (TextView) rootView.findViewById(R.id.leadEnterView);
		leadEnterView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 写入false表示引导页已经看过
				SharedPreferencesHelper.getInstance(getActivity()).putBooleanValue("isFirstIn", false);
				// The flag is written before navigating, so it is already stored when the activity
				// finishes.
				goHome();
			}

		});

		return rootView;
	}

	/**
	 * Chooses the next screen by login state: with no stored user it opens UserLoginActivity with
	 * is2main=true, otherwise ApplyGGActivity1.
	 */
	private void goHome() {
		if (UserManager.getUserManager(getActivity()).getUser() == null) {
			Intent intent = new Intent(getActivity(), UserLoginActivity.class);
			intent.putExtra("is2main", true);
			startActivity(intent);
		} else {
			Intent intent = new Intent(getActivity(), ApplyGGActivity1.class);
			startActivity(intent);
		}
		// Finishing the host removes the guide from the back stack, so Back does not return to it.
		getActivity().finish();
	}
}
