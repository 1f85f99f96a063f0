package com.velrero;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velrero.constant.UrlConstant;
import com.velrero.ui.ChangePwdActivity;
import com.velrero.ui.UserLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Shared steps of the tests: the stand-in backend, waiting for answers, typing and clicking. */
public final class TestSupport {

    private static boolean started;
    private static int nextPhone = 1000;

    public static void startBackend() throws IOException {
        if (!started) {
            Backend.start(URI.create(UrlConstant.HOST).getPort());
            started = true;
        }
    }

    public static String newPhone() {
        return "1380000" + (nextPhone++);
    }

    /** Idles the main looper until the condition holds, five seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the loading dialog of the latest request is closed by its answer. */
    public static void awaitAnswer() throws InterruptedException {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the phone's password with the SMS code, as a person does in ChangePwdActivity. */
    public static ChangePwdActivity changePwd(String phone, String password) throws InterruptedException {
        ChangePwdActivity activity = Robolectric.setupActivity(ChangePwdActivity.class);
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_yzm);
        awaitAnswer();
        type(activity, R.id.et_yzm, Backend.SMS.get(phone));
        type(activity, R.id.et_newpwd, password);
        click(activity, R.id.btn_submit);
        awaitAnswer();
        return activity;
    }

    public static UserLoginActivity login(String phone, String password) throws InterruptedException {
        Intent intent = new Intent().putExtra("is2main", true);
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pwd, password);
        click(activity, R.id.btn_login);
        awaitAnswer();
        return activity;
    }

    /** A new account, logged in. */
    public static String loggedIn() throws InterruptedException {
        String phone = newPhone();
        changePwd(phone, "secret");
        login(phone, "secret");
        return phone;
    }
}
