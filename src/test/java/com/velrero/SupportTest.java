package com.velrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.velrero.dialog.DialogProgress;
import com.velrero.entity.gg.GGInfoEntity;
import com.velrero.entity.user.User;
import com.velrero.util.NetUtil;
import com.velrero.util.UserManager;
import com.velrero.weight.UpdateUserAvatar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionStore() {
        UserManager manager = UserManager.getUserManager(app);
        User user = new User();
        user.setUsertoken("t1");
        user.setTelephone("13800000000");
        manager.storeUser(user);
        assertEquals("13800000000", manager.getUser().getTelephone());
        manager.cancelUser();
        assertNull(manager.getUser());
        user.setUsertoken("");
        manager.storeUser(user);
        assertNull(manager.getUser());

        GGInfoEntity info = new GGInfoEntity();
        info.setJudge("张法官");
        manager.storeGGInfo(info);
        assertNull(manager.getGGInfo());
        info.setCourtCode("C01");
        info.setCourt("第一法院");
        manager.storeGGInfo(info);
        assertEquals("第一法院", manager.getGGInfo().getCourt());
        assertEquals("张法官", manager.getGGInfo().getJudge());
        manager.delGGInfo();
        assertNull(manager.getGGInfo());
    }

    @Test
    public void networkChecks() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetUtil.isNetworkConnect(app));
        assertFalse(NetUtil.isWIFIConnection(app));

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI"));
        assertTrue(NetUtil.isNetworkConnect(app));
        assertTrue(NetUtil.isWIFIConnection(app));

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
        assertTrue(NetUtil.isNetworkConnect(app));
        assertFalse(NetUtil.isWIFIConnection(app));
        assertTrue(NetUtil.GetConnectionNetWorkIsMobile(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertFalse(NetUtil.GetConnectionNetWorkIsMobile(ConnectivityManager.TYPE_WIFI, 0));
    }

    private static NetworkInfo network(int type, String typeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    @Test
    public void loadingDialogShowsMessage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DialogProgress dp = DialogProgress.show(activity, "提交中");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交中", ((TextView) dp.findViewById(R.id.txtTitleName)).getText().toString());
        dp.dismiss();
        assertFalse(dp.isShowing());
    }

    @Test
    public void avatarButtonsReachListener() {
        final List<Integer> clicked = new ArrayList<>();
        UpdateUserAvatar popup = new UpdateUserAvatar(app, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v.getId());
            }
        });
        int[] ids = { R.id.close_update_avatar, R.id.capture_pic_bt, R.id.select_pic_bt };
        for (int id : ids) {
            popup.getContentView().findViewById(id).performClick();
        }
        assertEquals(List.of(R.id.close_update_avatar, R.id.capture_pic_bt, R.id.select_pic_bt), clicked);
    }
}
