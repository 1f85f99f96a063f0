package com.velrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.velrero.entity.user.User;
import com.velrero.guide.LeadActivity;
import com.velrero.guide.LeadFragment1;
import com.velrero.ui.ApplyGGActivity1;
import com.velrero.ui.UserLoginActivity;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideAndEnterOpensLogin() {
        LeadActivity lead = Robolectric.setupActivity(LeadActivity.class);
        ViewPager pager = (ViewPager) lead.findViewById(R.id.vp_lead);
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(shown instanceof LeadFragment1 && shown.isVisible());

        lead.findViewById(R.id.leadEnterView).performClick();
        assertFalse(SharedPreferencesHelper.getInstance(lead).getBoolean("isFirstIn", true));
        Intent next = shadowOf(lead).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is2main", false));
        assertTrue(lead.isFinishing());
    }

    @Test
    public void enterWithStoredUserOpensForm() {
        storeUser();
        LeadActivity lead = Robolectric.setupActivity(LeadActivity.class);
        lead.findViewById(R.id.leadEnterView).performClick();
        assertEquals(ApplyGGActivity1.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsGuide() {
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putBooleanValue("isFirstIn", false);
        LeadActivity lead = Robolectric.setupActivity(LeadActivity.class);
        Intent next = shadowOf(lead).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is2main", false));
        assertTrue(lead.isFinishing());

        storeUser();
        lead = Robolectric.setupActivity(LeadActivity.class);
        assertEquals(ApplyGGActivity1.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());
    }

    private static void storeUser() {
        User user = new User();
        user.setUsertoken("token");
        UserManager.getUserManager(RuntimeEnvironment.getApplication()).storeUser(user);
    }
}
