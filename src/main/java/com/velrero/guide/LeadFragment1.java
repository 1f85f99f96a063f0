/*
 * Guide page fragment that only inflates the lead1 layout, without attaching it to the container,
 * and keeps the inflated view in rootView.
 */
package com.velrero.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrero.R;

/**
 * 引导页面1
 * 
 */
public class LeadFragment1 extends Fragment {

	private View rootView;
	private boolean isFirstIn = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.lead1, container, false);
		return rootView;
	}

}
