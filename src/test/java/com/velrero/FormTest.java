package com.velrero;

import static com.velrero.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.velrero.ui.ApplyGGActivity1;
import com.velrero.ui.GGContentActivity;
import com.velrero.ui.UserLoginActivity;
import com.velrero.ui.WeexListActivity;
import com.velrero.ui.WeexOrderActivity;
import com.velrero.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @Test
    public void pickSubmitReopenAndLogOut() throws Exception {
        loggedIn();
        ApplyGGActivity1 form = Robolectric.setupActivity(ApplyGGActivity1.class);
        pick(form, R.id.tv_court, "{\"method\":\"CourtCode\",\"courtcode\":\"C01\",\"title\":\"第一法院\"}");
        pick(form, R.id.tv_notice_type, "{\"method\":\"NoticeTypeCode\",\"noticeTypeCode\":\"T1\",\"title\":\"送达公告\"}");
        pick(form, R.id.tv_judge, "{\"method\":\"JudgeCode\",\"judgeName\":\"张法官\",\"judgeTelephone\":\"010-1\"}");
        assertEquals("第一法院", text(form, R.id.tv_court));
        assertEquals("送达公告", text(form, R.id.tv_notice_type));
        assertEquals("张法官", text(form, R.id.tv_judge));

        click(form, R.id.tv_content);
        Intent toEditor = shadowOf(form).getNextStartedActivityForResult().intent;
        GGContentActivity editor = Robolectric.buildActivity(GGContentActivity.class, toEditor).setup().get();
        type(editor, R.id.et_ggcontent, "  公告正文  ");
        click(editor, R.id.tv_done);
        assertEquals(100, shadowOf(editor).getResultCode());
        shadowOf(form).receiveResult(toEditor, 100, shadowOf(editor).getResultIntent());
        assertEquals("公告正文", text(form, R.id.tv_content));

        click(form, R.id.btn_submit);
        awaitAnswer();
        assertEquals(WeexOrderActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        ApplyGGActivity1 again = Robolectric.setupActivity(ApplyGGActivity1.class);
        assertEquals("第一法院", text(again, R.id.tv_court));
        assertEquals("张法官", text(again, R.id.tv_judge));
        click(again, R.id.tv_logout);
        assertNull(UserManager.getUserManager(again).getUser());
        assertNull(UserManager.getUserManager(again).getGGInfo());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is2main", false));
    }

    @Test
    public void missingValuesAreToasted() throws Exception {
        ApplyGGActivity1 form = Robolectric.setupActivity(ApplyGGActivity1.class);
        click(form, R.id.btn_submit);
        assertEquals("请选择法院", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.tv_court, "{\"method\":\"CourtCode\",\"courtcode\":\"C01\",\"title\":\"第一法院\"}");
        click(form, R.id.btn_submit);
        assertEquals("请选择公告类型", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.tv_notice_type, "{\"method\":\"NoticeTypeCode\",\"noticeTypeCode\":\"T1\",\"title\":\"送达公告\"}");
        click(form, R.id.btn_submit);
        assertEquals("请选择法官", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.tv_judge, "{\"method\":\"JudgeCode\",\"judgeName\":\"张法官\"}");
        click(form, R.id.btn_submit);
        assertEquals("请填写公告内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void listPageOtherEvents() {
        WeexListActivity list = Robolectric.buildActivity(WeexListActivity.class, new Intent()).setup().get();
        WXSDKInstance page = ReflectionHelpers.getField(list, "mWXSDKInstance");
        WXSDKEngine.callModuleMethod(page, "event", "toastMsg", "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        WXSDKEngine.callModuleMethod(page, "event", "jump", "{}");
        assertEquals(1, shadowOf(list).getResultCode());
        assertFalse(list.isFinishing());

        list = Robolectric.buildActivity(WeexListActivity.class, new Intent()).setup().get();
        page = ReflectionHelpers.getField(list, "mWXSDKInstance");
        WXSDKEngine.callModuleMethod(page, "event", "openURL", "{\"method\":\"Other\"}");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void contentEditorBlankAndCancel() {
        GGContentActivity editor = Robolectric.buildActivity(GGContentActivity.class,
                new Intent().putExtra("ggcontent", "旧内容")).setup().get();
        assertEquals("旧内容", text(editor, R.id.et_ggcontent));
        type(editor, R.id.et_ggcontent, "   ");
        click(editor, R.id.tv_done);
        assertEquals("请填写公告内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        click(editor, R.id.tv_cancel);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    /** Opens the row's list page and calls the "event" module's openURL as the page does. */
    private static void pick(ApplyGGActivity1 form, int row, String content) {
        click(form, row);
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        WeexListActivity list = Robolectric.buildActivity(WeexListActivity.class, opened.intent).setup().get();
        WXSDKInstance page = ReflectionHelpers.getField(list, "mWXSDKInstance");
        assertEquals(opened.intent.getStringExtra("url"), page.getBundleUrl());
        WXSDKEngine.callModuleMethod(page, "event", "openURL", content);
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
