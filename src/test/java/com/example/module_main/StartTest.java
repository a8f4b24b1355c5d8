package com.example.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.module_commonlib.bean.AppInitBean;
import com.example.module_main.cores.activity.guidance.GuidanceActivity;
import com.example.module_main.splash.SplashActivity;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 1: the app's start, from the manifest's Application and launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void firstLaunchExplainsPermissionsLoadsInitDataAndGoesToGuidance() {
        ServerStandIn server = AppDriver.server();
        server.reviewVersion = 100;
        // The server is shared across tests, so counting its calls first lets the later checks
        // look only at requests this launch made.
        int callsBefore = server.calls().size();
        AppDriver app = new AppDriver();

        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.texts(splash).contains("下一步"));
        // No request goes out while the permission dialog is waiting for its next button.
        assertTrue(server.calls().size() == callsBefore);

        splash = app.tap(dialog.findViewById(R.id.permiss_next_tv));
        assertFalse(dialog.isShowing());
        // The first request made after the tap is the init call, at index callsBefore.
        assertEquals("app/init", server.calls().get(callsBefore));
        List<AppInitBean.Tags> tags = PreferenceUtil.getList("titleTags", AppInitBean.Tags.class);
        assertEquals(server.tags.size(), tags.size());
        // the app's version (124) is above the one under review: visitors are hidden
        assertTrue(PreferenceUtil.getBoolean("hideYouKe"));
        View skip = splash.findViewById(R.id.splash_start_skip_count_down);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(AppDriver.texts(splash).contains("3s 跳过"));

        Activity shown = app.tap(skip);
        assertTrue(shown instanceof GuidanceActivity);
    }

    @Test
    public void aStoredTokenLeadsToTheMainScreenWithItsFourTabs() {
        PreferenceUtil.setBoolean("have_permission", true);
        PreferenceUtil.setString("token", "tk-1");
        com.example.server.RoomEndpoints.of(AppDriver.server()).signIn("tk-1", "1001", "小明");
        // With no start ad, the launch goes straight on to the next screen; the finally block
        // restores an empty map even if an assertion fails.
        AppDriver.server().startAd = null;
        try {
            Activity shown = new AppDriver().launch();
            assertTrue(String.valueOf(shown), shown instanceof MainActivity);
            assertTrue(AppDriver.texts(shown).containsAll(java.util.Arrays.asList("发现", "房间", "消息", "我的")));
        } finally {
            AppDriver.server().startAd = new java.util.LinkedHashMap<>();
        }
        // with the start ad counting down to its end, guidance verifies the stored token
        com.example.server.AccountEndpoints accounts = com.example.server.AccountEndpoints.of(AppDriver.server());
        accounts.addAccount("13800000101", "secret0101");
        PreferenceUtil.setString("token", accounts.signIn("13800000101"));
        AppDriver app = new AppDriver();
        app.launch();
        // Advancing 4000 ms runs past the 3-second skip countdown seen in the first-launch test.
        Activity shown = app.advance(4000);
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        // A token the server does not know fails verification, so the app falls back to guidance.
        PreferenceUtil.setString("token", "tk-unknown");
        app = new AppDriver();
        app.launch();
        shown = app.advance(4000);
        assertTrue(String.valueOf(shown), shown instanceof GuidanceActivity);
    }
}
