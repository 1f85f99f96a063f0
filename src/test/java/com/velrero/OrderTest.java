package com.velrero;

import static com.velrero.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrero.constant.UrlConstant;
import com.velrero.ui.ApplyGGActivity1;
import com.velrero.ui.CommonWebActivity;
import com.velrero.ui.WeexOrderActivity;
import com.velrero.ui.WeexUCenterActivity;
import com.velrero.util.JSONUtils;
import com.velrero.util.SharedPreferencesHelper;
import com.velrero.util.UserManager;
import com.velrero.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @Test
    public void orderEvents() throws Exception {
        loggedIn();
        String token = SharedPreferencesHelper.getInstance(Robolectric.setupActivity(ApplyGGActivity1.class)).getString(UserManager.UTOKEN, "");
        String noticeID = applyGG(token);
        WeexOrderActivity order = Robolectric.setupActivity(WeexOrderActivity.class);
        WXSDKInstance page = ReflectionHelpers.getField(order, "mWXSDKInstance");
        assertEquals(UrlConstant.WEEX_ORDER, page.getBundleUrl());

        call(page, "event_order", "{\"method\":\"PayStateChange\",\"url\":\"paid.js\"}");
        assertEquals("paid.js", page.getBundleUrl());

        call(page, "event_order", "{\"method\":\"NoticeOrderPay\",\"appid\":\"wx1\",\"prepayid\":\"p1\"}");
        Intent payAnswer = shadowOf(order).getNextStartedActivity();
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer).setup().get();
        assertEquals("支付失败", ((TextView) pay.findViewById(R.id.tv_pay_result)).getText().toString());
        click(pay, R.id.btn_pay_result);
        assertTrue(pay.isFinishing());

        call(page, "event_order", "{\"method\":\"ModifyNoticeOrder\",\"noticeID\":\"" + noticeID + "\"}");
        assertEquals(UrlConstant.MODIFY_NOTICE + noticeID, shadowOf(order).getNextStartedActivity().getStringExtra("url"));
        call(page, "event_order", "{\"method\":\"CheckNoticeOrder\",\"noticeID\":\"" + noticeID + "\"}");
        Intent check = shadowOf(order).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(UrlConstant.CHECK_NOTICE + noticeID, check.getStringExtra("url"));

        call(page, "event_order", "{\"method\":\"DelNoticeOrder\",\"noticeID\":\"" + noticeID + "\"}");
        awaitAnswer();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(UrlConstant.WEEX_ORDER, page.getBundleUrl());
        call(page, "event_order", "{\"method\":\"DelNoticeOrder\",\"noticeID\":\"" + noticeID + "\"}");
        awaitAnswer();
        assertEquals("公告不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCentreEvents() {
        WeexUCenterActivity centre = Robolectric.setupActivity(WeexUCenterActivity.class);
        WXSDKInstance page = ReflectionHelpers.getField(centre, "mWXSDKInstance");
        call(page, "event_ucenter", "{\"method\":\"appdown\",\"url\":\"http://example.invalid/app.apk\"}");
        Intent view = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.invalid/app.apk", view.getDataString());
        call(page, "event_tel", "{\"method\":\"telephone\",\"telephone\":\"4001234567\"}");
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        call(page, "event_ucenter", "{\"method\":\"telephone\",\"telephone\":\"1\"}");
        call(page, "event_tel", "{\"method\":\"appdown\",\"url\":\"x\"}");
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void paidAnswerShowsSuccess() {
        Intent paid = new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup().get();
        assertEquals("支付成功", ((TextView) pay.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    @Test
    public void webPage() {
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent().putExtra("url", "http://example.invalid/a").putExtra("title", "查看公告")).setup().get();
        assertEquals("查看公告", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = (WebView) web.findViewById(R.id.web_common);
        assertEquals("http://example.invalid/a", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "http://example.invalid/a");
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_fail).getVisibility());
        click(web, R.id.iv_refresh);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_newsdetail_web).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.ll_fail).getVisibility());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.invalid/Services/Process"));
        assertTrue(web.isFinishing());

        web = Robolectric.buildActivity(CommonWebActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
        assertEquals(View.INVISIBLE, web.findViewById(R.id.tv_title).getVisibility());
        long t = SystemClock.uptimeMillis();
        web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 100, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 400, 100, 0));
        assertTrue(web.isFinishing());
    }

    private static void call(WXSDKInstance page, String module, String content) {
        WXSDKEngine.callModuleMethod(page, module, "openURL", content);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes a notice on the backend as the notice form does, and gives its noticeID. */
    private static String applyGG(String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(UrlConstant.APPLY_GG).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("usertoken=" + token + "&courtCode=C1&noticeTypeCode=T1&judgeName=J&content="
                    + URLEncoder.encode("内容", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JSONUtils.getString(JSONUtils.getString(answer, "data", ""), "noticeID", "");
    }
}
