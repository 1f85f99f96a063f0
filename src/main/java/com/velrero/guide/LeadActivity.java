/*
 * Chooses the first screen. Once the guide has been seen, it forwards to login when no user is
 * stored, or straight to the notice form otherwise, and closes itself. On a first start it shows
 * the two guide pages in a ViewPager.
 */
package com.velrero.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.velrero.R;
import com.velrero.base.BaseActivity;
import com.velrero.ui.ApplyGGActivity1;
import com.velrero.ui.UserLoginActivity;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.UserManager;

/**
 * 启动页：第一次进入显示引导页，之后直接进入登录页或申请公告页
 */
public class LeadActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// LeadFragment3 writes false once the guide has been seen.
		if (!SharedPreferencesHelper.getInstance(this).getBoolean("isFirstIn", true)) {
			Intent intent;
			if (UserManager.getUserManager(this).getUser() == null) {
				// is2main makes UserLoginActivity open the notice form after a good login, because
				// this screen finishes and leaves nothing under it.
				intent = new Intent(this, UserLoginActivity.class).putExtra("is2main", true);
			} else {
				intent = new Intent(this, ApplyGGActivity1.class);
			}
			startActivity(intent);
			// finish and return keep this screen off the back stack. They also skip the
			// setContentView below, so a forwarding start never inflates the layout.
			finish();
			return;
		}
		setContentView(R.layout.activity_lead);
		// Built once per onCreate; the adapter hands out these same two instances for positions 0
		// and 1.
		final Fragment[] pages = { new LeadFragment1(), new LeadFragment3() };
		ViewPager vp_lead = (ViewPager) findViewById(R.id.vp_lead);
		vp_lead.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
	}
}
