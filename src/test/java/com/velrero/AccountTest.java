/*
 * Drives the login and password-change screens under Robolectric against the backend, using
 * TestSupport helpers. One test changes a new number's password, checks the stored token and the
 * countdown, then logs in. The other two check the toasts and the state left by refused logins and
 * refused password changes.
 */
package com.velrero;

import static com.velrero.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrero.ui.ApplyGGActivity1;
import com.velrero.ui.ChangePwdActivity;
import com.velrero.ui.UserLoginActivity;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts with the backend up.
        startBackend();
    }

    @Test
    public void changePasswordThenLogIn() throws Exception {
        // Each test takes its own number from newPhone.
        String phone = newPhone();
        ChangePwdActivity change = changePwd(phone, "newpass");
        assertEquals(View.VISIBLE, change.findViewById(R.id.cv_countdown).getVisibility());
        assertTrue(change.isFinishing());
        // Read from the preferences file that every activity shares, the same place applyGG and
        // delNotice read the token from.
        String token = SharedPreferencesHelper.getInstance(change).getString(UserManager.UTOKEN, "");
        assertEquals(32, token.length());
        // Robolectric runs delayed main-looper messages only when the looper is idled, so 61
        // seconds are advanced here. After that, the countdown is expected hidden and the code
        // button back to 获取验证码.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, change.findViewById(R.id.cv_countdown).getVisibility());
        assertEquals("获取验证码", ((TextView) change.findViewById(R.id.tv_yzm)).getText().toString());

        UserLoginActivity login = login(phone, "newpass");
        assertEquals(phone, UserManager.getUserManager(login).getUser().getTelephone());
        // Holds only if the login screen received is2main true, because that is the only path in
        // login that starts ApplyGGActivity1.
        assertEquals(ApplyGGActivity1.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusals() throws Exception {
        String phone = newPhone();
        changePwd(phone, "right");
        UserLoginActivity login = login(phone, "wrong");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // UPHONE stays empty, showing that a refused login stores nothing.
        assertEquals("", SharedPreferencesHelper.getInstance(login).getString(UserManager.UPHONE, ""));
        assertFalse(login.isFinishing());

        // Clearing the dialog record lets the final check show that neither refused click reached
        // post, which would have shown DialogProgress.
        ShadowDialog.reset();
        type(login, R.id.et_phone, "12345");
        click(login, R.id.btn_login);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void changePasswordRefusals() throws Exception {
        ChangePwdActivity change = Robolectric.setupActivity(ChangePwdActivity.class);
        type(change, R.id.et_phone, newPhone());
        click(change, R.id.tv_yzm);
        awaitAnswer();
        // The empty-field toasts are asserted at once, without awaitAnswer, unlike the clicks that
        // wait for the backend.
        type(change, R.id.et_yzm, "");
        type(change, R.id.et_newpwd, "pw");
        click(change, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_yzm, "x");
        type(change, R.id.et_newpwd, "");
        click(change, R.id.btn_submit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_newpwd, "pw");
        click(change, R.id.btn_submit);
        awaitAnswer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the screen open, unlike the accepted change in the first test.
        assertFalse(change.isFinishing());
    }
}
