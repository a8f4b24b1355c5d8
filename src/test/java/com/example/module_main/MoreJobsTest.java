/*
 * Drives the whole app under Robolectric through egg smashing, the web pages and their script
 * bridge, the picture viewer, entry from a link, the server-environment switch, chat
 * notifications, room hint dialogs and the log upload. Each check compares what the screens show
 * with the records held by ServerStandIn and its endpoint helpers. start() runs before every test:
 * it clears the start ad, stores a session got by a real login against the local server, then
 * builds a fresh AppDriver. restore() puts an empty ad map back. The server is started once per
 * class, ahead of any Application, because the app reads its addresses when it starts.
 */
package com.example.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.cores.mine.personinfo.SettingActivity;
import com.example.server.AccountEndpoints;
import com.example.server.EggEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;

/**
 * Jobs 37 to 43: egg smashing, web pages and their bridge, picture viewer, opening from a link,
 * server environment, notifications, logs.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    /**
     * Taken from AppDriver.server() before each test; the endpoint helpers wrap this same object.
     */
    private ServerStandIn server;
    private AppDriver app;

    @BeforeClass
    public static void startServer() {
        // before the app's Application starts: it reads the environment's addresses at its start
        AppDriver.server();
    }

    @Before
    public void start() {
        server = AppDriver.server();
        // The start ad stays null for the whole test; restore() replaces it with an empty
        // LinkedHashMap for whatever runs next.
        server.startAd = null;
        // Written before the AppDriver is built, so the launch that follows reads it.
        PreferenceUtil.setBoolean("have_permission", true);
        // The token must be in the preferences before app.launch(), so each test's launch starts
        // already signed in.
        PreferenceUtil.setString("token", session("13800000041", "pass1234"));
        app = new AppDriver();
    }

    @After
    public void restore() {
        server.startAd = new LinkedHashMap<>();
    }

    /** A session of an earlier login on this device: the account logs in once, its token is kept. */
    private String session(String phone, String password) {
        AccountEndpoints accounts = AccountEndpoints.of(server);
        // The account is created only the first time, so calling this again with the same phone
        // (as job41 does after the switch) reuses it.
        if (accounts.userId(phone) == null) accounts.addAccount(phone, password);
        try {
            // Posts the same form body the login screen sends to /login/pass on the loopback port
            // of the running server.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + server.port() + "/login/pass").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("mobile=" + phone + "&pass=" + password).getBytes("UTF-8"));
            // Opening the input stream sends the request and waits for the answer; the body is not
            // read, only closed.
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            // A failed login aborts the test setup with an unchecked exception instead of going on
            // with a missing session.
            throw new IllegalStateException(e);
        }
        // The chat signature is built from the server's user id: for an id of 2001 it is
        // "sig-2001"; the same id is stored as userId and userNumber.
        PreferenceUtil.setString("userId", accounts.userId(phone));
        PreferenceUtil.setString("userSig", "sig-" + accounts.userId(phone));
        PreferenceUtil.setString("userNumber", accounts.userId(phone));
        EggEndpoints.of(server).openFor(accounts.userId(phone), accounts.userId(phone));
        // The caller stores this token under "token"; job41 calls it again after the environment
        // switch has emptied that key.
        return accounts.token(phone);
    }

    /**
     * Walks from the main screen through the Mine tab to the settings, opens the hidden switch by
     * three quick taps on the version line, and switches to the test environment and back.
     */
    @Test
    public void job41_settingsOpensTheEnvironmentSwitchWhichStoresTheChoiceAndRestarts() {
        Activity main = app.launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        Activity mine = app.tapText(main, "我的");
        Activity settings = app.tapText(mine, "设置");
        // one tap on the version line does nothing; quick taps open the environment switch
        View version = settings.findViewById(R.id.buge_version_ll);
        // The first tap returns the settings screen itself; only the third tap in the row brings
        // up DevelopUrlTestActivity.
        assertTrue(app.tap(version) instanceof SettingActivity);
        app.tap(version);
        Activity shown = app.tap(version);
        assertTrue(String.valueOf(shown), shown instanceof DevelopUrlTestActivity);
        // nothing stored yet: no choice is checked, and the development environment (this machine) is used
        assertEquals(-1, ((android.widget.RadioGroup) shown.findViewById(R.id.config_huanjing_radiogroup)).getCheckedRadioButtonId());
        assertEquals("http://127.0.0.1:" + server.port() + "/", ApiConfig.getApiBaseUrl());
        // The finally block stores "urlConfig_dev" even when an assertion fails, so later tests in
        // this JVM still talk to the local server.
        try {
            app.tap(shown.findViewById(R.id.config_java_online_1));
            app.tap(shown.findViewById(R.id.config_submit));
            assertEquals("urlConfig_test", PreferenceUtil.getString("urlConfig"));
            // The expected test address comes from the system property named by
            // ApiConfig.TEST_BASE_URL_PROPERTY, falling back to the default given here.
            assertEquals(System.getProperty(ApiConfig.TEST_BASE_URL_PROPERTY, "https://test.example.com/"), ApiConfig.getApiBaseUrl());
            // the session is reset and the app's screens are closed
            assertEquals("", PreferenceUtil.getString("token"));
            assertTrue(shown.isFinishing() || shown.isDestroyed());
            assertTrue(main.isFinishing() || main.isDestroyed());

            // started again, the switch shows the stored choice; back to development
            PreferenceUtil.setString("token", session("13800000041", "pass1234"));
            main = app.launch();
            settings = app.tapText(app.tapText(main, "我的"), "设置");
            version = settings.findViewById(R.id.buge_version_ll);
            app.tap(version);
            app.tap(version);
            shown = app.tap(version);
            // Radio button 1 is checked on the second visit, which shows the choice was read back
            // from "urlConfig".
            assertTrue(((android.widget.RadioButton) shown.findViewById(R.id.config_java_online_1)).isChecked());
            app.tap(shown.findViewById(R.id.config_java_online_0));
            app.tap(shown.findViewById(R.id.config_submit));
            assertEquals("urlConfig_dev", PreferenceUtil.getString("urlConfig"));
            assertEquals("http://127.0.0.1:" + server.port() + "/", ApiConfig.getApiBaseUrl());
        } finally {
            PreferenceUtil.setString("urlConfig", "urlConfig_dev");
        }
    }

    /**
     * Opens the viewer with three addresses and a start index, checks its page counter, pages
     * forward and closes it with a tap.
     */
    @Test
    public void job39_thePictureViewerShowsThePicturesItIsGivenAndPagesThroughThem() {
        Activity main = app.launch();
        java.util.List<String> pictures = java.util.Arrays.asList(
                "http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png");
        // Start index 1 is the second of three pictures, so the counter reads "2/3": the index
        // plus one over the list size.
        main.startActivity(com.example.module_main.widge.MyPhotoView.PhotoViewActivity.creatIntent(main, pictures, 1));
        Activity viewer = app.settle();
        assertTrue(String.valueOf(viewer), viewer instanceof com.example.module_main.widge.MyPhotoView.PhotoViewActivity);
        assertTrue(AppDriver.texts(viewer).contains("2/3"));
        android.support.v4.view.ViewPager pager = viewer.findViewById(R.id.view_pager_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Index 2 is the last picture, so the counter becomes "3/3".
        pager.setCurrentItem(2);
        app.settle();
        assertTrue(AppDriver.texts(viewer).contains("3/3"));
        // a tap on the picture closes the viewer
        View page = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // isViewFromObject(view, view) holds when the adapter's page object is the view
            // itself, which picks out real pages among the pager's children.
            if (((android.support.v4.view.PagerAdapter) pager.getAdapter()).isViewFromObject(pager.getChildAt(i), pager.getChildAt(i))
                    && pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        // The tap brings back MainActivity, which shows the viewer has closed.
        assertTrue(app.tap(page) instanceof MainActivity);
    }

    /**
     * Starts UriSchemeProcessActivity with an ACTION_VIEW intent and checks that it passes the
     * start on to the splash screen and finishes.
     */
    @Test
    public void job40_aLinkOpensTheAppThroughUriSchemeProcessActivity() {
        // the link is followed while the app is not running: Android starts the link's activity
        // (built here directly: AppDriver resumes an already-resumed activity when two starts come in one step)
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), UriSchemeProcessActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() takes the activity through create, start and resume, which is where it starts
        // the splash and finishes.
        org.robolectric.android.controller.ActivityController<UriSchemeProcessActivity> controller =
                org.robolectric.Robolectric.buildActivity(UriSchemeProcessActivity.class, link).setup();
        Activity uri = controller.get();
        // it starts the app's launcher activity with the link's flags, and closes itself
        assertTrue(uri.isFinishing());
        android.content.Intent started = org.robolectric.Shadows.shadowOf(uri).getNextStartedActivity();
        assertEquals(com.example.module_main.splash.SplashActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries exactly FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(android.content.Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // The activity is taken through the rest of its lifecycle, so no resumed instance is left
        // over for later tests.
        controller.pause().stop().destroy();
    }

    /** Receives what the app posts when the log upload is done. */
    public static class LogUrls {
        /**
         * Filled on the posting thread; the test reads its size right after the page opens and
         * expects exactly one entry.
         */
        final java.util.List<String> urls = new java.util.ArrayList<>();

        /**
         * EventBus finds this public method through the annotation and calls it for each
         * LogFileEventBean posted while the object is registered.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(com.example.module_commonlib.bean.LogFileEventBean event) {
            urls.add(event.getLogUrl());
        }
    }

    /**
     * Writes a uniquely stamped line through AppLogger, finds it in the current log files, then
     * opens the questions page and finds the same line in the uploaded zip. Along the way it
     * checks how that page's WebView treats its own links and links to another site.
     */
    @Test
    public void job43_theAppLogIsWrittenAndUploadedWhenTheQuestionsPageOpens() throws Exception {
        // on a device each start is a new process; this JVM kept the logger of an earlier test's
        // start, writing into that test's storage: let this start's Application set it up again
        java.lang.reflect.Field initialized = com.example.module_loglib.AppLogger.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        com.example.module_loglib.AppLogger.init(org.robolectric.RuntimeEnvironment.getApplication());
        Activity main = app.launch();
        // The nanoTime suffix makes the line unique, so finding it cannot match text left by an
        // earlier test.
        String line = "more-jobs log line " + System.nanoTime();
        com.example.module_loglib.AppLogger.log("MoreJobsTest", line);
        app.settle();
        // A short wall-clock wait after the looper settles, before the log file is read from disk.
        Thread.sleep(300);
        // The directory name is the package name joined directly to
        // LogConfig.CURRENT_LOG_DIR_NAME, placed under external storage.
        java.io.File current = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                main.getPackageName() + com.example.module_loglib.LogConfig.CURRENT_LOG_DIR_NAME);
        java.io.File[] files = current.listFiles();
        assertTrue(String.valueOf(current), files != null && files.length > 0);
        StringBuilder written = new StringBuilder();
        // Every file in the directory is read and joined, since the line may sit in any of them.
        for (java.io.File f : files) written.append(new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8"));
        assertTrue(written.toString().contains(line));

        LogUrls received = new LogUrls();
        // Registered before the questions page opens, because opening it is what triggers the
        // upload event.
        org.greenrobot.eventbus.EventBus.getDefault().register(received);
        try {
            Activity mine = app.tapText(main, "我的");
            Activity web = app.tapText(mine, "常见问题");
            assertTrue(String.valueOf(web), web instanceof com.example.module_main.customwebview.OpinionWebActivity);
            // the page's links: its own pages load in it, beside the bridge; another site opens outside
            android.webkit.WebView page = com.example.module_main.customwebview.OpinionWebActivity.webView;
            android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(page).getWebViewClient();
            String own = ApiConfig.H5_BASE_URL + "/feedback/answer.html";
            client.shouldOverrideUrlLoading(page, own);
            android.content.Intent outside = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://elsewhere.example/"));
            android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
            browser.activityInfo = new android.content.pm.ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "browser.Browser";
            // Registers a browser activity for the outside link, so the package manager can
            // resolve that intent when the client starts it.
            org.robolectric.Shadows.shadowOf(web.getPackageManager()).addResolveInfoForIntent(outside, browser);
            client.shouldOverrideUrlLoading(page, "https://elsewhere.example/");
            // The own-site address is the last one loaded into the WebView; the outside address
            // was not loaded there.
            assertEquals(own, org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
            // The outside link went out as an activity start carrying the same data URI.
            assertEquals(outside.getData(), org.robolectric.Shadows.shadowOf(web).getNextStartedActivity().getData());
            assertEquals(1, received.urls.size());
            // The posted log URL is a file URI, so it maps straight to a local zip file.
            java.io.File uploaded = new java.io.File(java.net.URI.create(received.urls.get(0)));
            assertTrue(uploaded.isFile());
            java.util.zip.ZipFile zip = new java.util.zip.ZipFile(uploaded);
            StringBuilder zipped = new StringBuilder();
            // Every entry is read and joined, so the line is found whichever entry holds it.
            for (java.util.zip.ZipEntry e : java.util.Collections.list(zip.entries())) {
                zipped.append(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
            }
            zip.close();
            assertTrue(zipped.toString().contains(line));
        } finally {
            // Unregistered in finally, so the receiver cannot collect events posted by later
            // tests.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(received);
        }
    }

    /**
     * Logs in to the chat hub, delivers a text from another user, and checks that a notification
     * is posted and that tapping it starts the splash screen.
     */
    @Test
    public void job42_aMessageNotificationWhenClickedOpensTheApp() throws Exception {
        Activity main = app.launch();
        // The user id that session() stored; the hub's login user must equal it.
        String me = PreferenceUtil.getString("userId");
        // signed in to chat as a login does it
        com.example.module_commonlib.Utils.push.IMLoginHelper.loginIm(main);
        app.settle();
        assertEquals(me, com.tencent.imsdk.TIMManager.getInstance().getLoginUser());
        // the app is in the background (no task of it is on top): a message from another user comes in
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMTextElem text = new com.tencent.imsdk.TIMTextElem();
        text.setText("在吗？");
        msg.addElement(text);
        // Delivered as a one-to-one message from user "20002" to the signed-in user.
        com.tencent.imsdk.TIMManager.getInstance().deliver("20002", com.tencent.imsdk.TIMConversationType.C2C, me, msg);
        app.settle();
        android.app.NotificationManager nm = (android.app.NotificationManager)
                main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.List<android.app.Notification> posted = org.robolectric.Shadows.shadowOf(nm).getAllNotifications();
        // (the chat hub outlives each test's app in this JVM, with the listener of each earlier
        // start still on it: one notification per start; each the same)
        assertTrue(posted.size() >= 1);
        // The newest notification is taken, because each earlier start in this JVM may have added
        // one of its own.
        android.app.Notification n = posted.get(posted.size() - 1);
        assertEquals("在吗？", String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
        // the user taps it: its broadcast reaches the app's receiver, which brings the app up
        n.contentIntent.send();
        // Idling the main looper delivers the broadcast, so the receiver runs and starts its
        // activity before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The start is looked up on the Application, since the receiver starts the activity from
        // there and not from a screen.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(com.example.module_main.splash.SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Posts room messages through EventBus and checks the two dialogs: the hint for a refused host
     * mic, and the offer of the host mic with its refusal going back to the group.
     */
    @Test
    public void job42_theHintDialogAndTheMicOfferDialog() {
        Activity main = app.launch();
        String me = PreferenceUtil.getString("userId");
        // the room's group chat hands a "did not take the host mic" message to the screen showing
        main = postRoomMessage(main, "{\"vcType\":22,\"targetUid\":" + me + "}");
        assertTrue(String.valueOf(main), main instanceof com.example.module_commonlib.widget.AcceptHotDialogActivity);
        assertTrue(AppDriver.texts(main).containsAll(java.util.Arrays.asList("TA没有接过你的主持麦", "重新选择", "返回")));
        Activity back = app.tapText(main, "返回");
        assertTrue(String.valueOf(back), back instanceof MainActivity);
        // a message for somebody else shows nothing
        assertTrue(postRoomMessage(back, "{\"vcType\":22,\"targetUid\":99999}") instanceof MainActivity);
        // in room 8001 (小鹿 on its host seat) the host mic is handed to me: I refuse, the host is told
        PreferenceUtil.setString("roomId", "8001");
        com.example.module_commonlib.Utils.push.IMLoginHelper.loginIm(back);
        // The group id joined is "VC" followed by the roomId stored just above.
        com.tencent.imsdk.TIMGroupManager.getInstance().applyJoinGroup("VC8001", "", null);
        // vcType 21 aimed at the signed-in user opens the offer dialog with the question text.
        Activity offer = postRoomMessage(app.settle(), "{\"vcType\":21,\"targetUid\":" + me + "}");
        assertTrue(AppDriver.texts(offer).toString(), AppDriver.texts(offer).contains("主持人将主持麦递给了你\n请选择是否接过？"));
        assertTrue(app.tapText(offer, "拒绝") instanceof MainActivity);
        com.tencent.imsdk.TIMMessage told = com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.Group, "VC8001").getLastMsg();
        String data = new String(((com.tencent.imsdk.TIMCustomElem) told.getElement(0)).getData(), java.nio.charset.StandardCharsets.UTF_8);
        // After the refusal, the group's newest message is a vcType 22 message whose targetUid is
        // 2001.
        assertTrue(data, data.contains("\"vcType\":22") && data.contains("\"targetUid\":2001"));
    }

    /**
     * Posts a BaseCommonDialogEventBean twice: with no room stored, "取消" keeps the session; with a
     * room stored, "确定" calls the leave-room endpoint and clears the mic flag.
     */
    @Test
    public void job42_theLeaveRoomHintCancelsOrLeaves() {
        Activity main = app.launch();
        // the room screen asks the screen showing whether a seated member really leaves
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.tencent.qcloud.uikit.bean.BaseCommonDialogEventBean());
        Activity hint = app.settle();
        assertTrue(String.valueOf(hint), hint instanceof com.example.module_commonlib.widget.CommonSubCelDialogActivity);
        assertTrue(AppDriver.texts(hint).containsAll(java.util.Arrays.asList("确定", "取消")));
        assertTrue(app.tapText(hint, "取消") instanceof MainActivity);
        // The token is still present after the cancel, so cancelling did not sign the user out.
        assertTrue(PreferenceUtil.getString("token").length() > 0);

        // seated in a room (as entering one stores it)
        PreferenceUtil.setString("roomId", "8801");
        PreferenceUtil.setBoolean("isclosemic", true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.tencent.qcloud.uikit.bean.BaseCommonDialogEventBean());
        hint = app.settle();
        assertTrue(String.valueOf(hint), hint instanceof com.example.module_commonlib.widget.CommonSubCelDialogActivity);
        // The call count is taken before the tap, so only the calls the tap caused are searched
        // for leaveRoom.
        int before = server.calls().size();
        assertTrue(app.tapText(hint, "确定") instanceof MainActivity);
        assertTrue(server.calls().subList(before, server.calls().size()).contains("voi/IMChat/leaveRoom"));
        assertTrue(!PreferenceUtil.getBoolean("isclosemic"));
    }

    /**
     * Wraps the JSON as a custom element in a chat message and a MessageInfo, posts it as a
     * VoiceRoomCustomMessagEvent, and returns whatever screen shows once the app has settled.
     */
    private Activity postRoomMessage(Activity showing, String json) {
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        msg.addElement(elem);
        com.tencent.qcloud.uikit.business.chat.model.MessageInfo info = new com.tencent.qcloud.uikit.business.chat.model.MessageInfo();
        info.setTIMMessage(msg);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.tencent.qcloud.uikit.bean.VoiceRoomCustomMessagEvent(info));
        return app.settle();
    }

    /**
     * Pays for ten smashes of the server's first egg and checks the balance, the rewards shown
     * after the animation, and the game record list against the server's draw records.
     */
    @Test
    public void job37_aSmashCostsItsPriceAndShowsTheRewardsDrawnByTheServer() {
        Activity main = app.launch();
        String token = PreferenceUtil.getString("token");
        EggEndpoints eggs = EggEndpoints.of(server);
        // The first id in the server's egg map is used, and the price is read from the server, so
        // the checks follow whatever eggs the server holds.
        int eggId = eggs.eggs().keySet().iterator().next();
        int price = eggs.price(eggId);
        // With a price of 20 the balance is 300; the ten-smash button shows "200币" and the balance
        // after it is 100, which is price times 5.
        eggs.setBalance(token, price * 15);
        // the room's egg button opens the egg screen with the egg's price and id
        com.example.module_main.throwingeggs.ThrowMainDiaActivity.start(main, price, eggId);
        Activity egg = app.settle();
        assertTrue(String.valueOf(egg), egg instanceof com.example.module_main.throwingeggs.ThrowMainDiaActivity);
        assertTrue(AppDriver.texts(egg).toString(), AppDriver.texts(egg).contains("余额：" + (price * 15)));
        assertTrue(AppDriver.texts(egg).contains(price * 10 + "币"));

        // ten smashes: the balance pays for them; the rewards drawn are shown when the animation ends
        app.tap(egg.findViewById(R.id.tbten));
        assertEquals(price * 5, eggs.beans(token), 0.001);
        // Ten simulated seconds let the smash animation end, which is when the rewards appear.
        app.advance(10000);
        java.util.List<String> texts = AppDriver.texts(egg);
        assertTrue(texts.toString(), texts.contains("余额：" + (price * 5)));
        int won = 0;
        for (java.util.Map<String, Object> r : eggs.records(token)) {
            assertTrue(texts.toString(), texts.contains(String.valueOf(r.get("giftName"))));
            assertTrue(texts.contains("X" + r.get("giftNum")));
            // The giftNum values of all records must add up to the ten smashes bought.
            won += ((Number) r.get("giftNum")).intValue();
        }
        assertEquals(10, won);

        // the game record lists what was won
        Activity record = app.tap(egg.findViewById(R.id.tbrecord));
        assertTrue(String.valueOf(record), record instanceof com.example.module_main.throwingeggs.ThrowRecordDiaActivity);
        java.util.Set<String> listed = new java.util.HashSet<>();
        android.support.v7.widget.RecyclerView list = firstList(record.getWindow().getDecorView());
        // The list binds only rows near the visible area, so each position is scrolled into view
        // and the texts are gathered at every step.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) { // the rows below the fold too
            list.scrollToPosition(i);
            app.settle();
            listed.addAll(AppDriver.texts(record));
        }
        for (java.util.Map<String, Object> r : eggs.records(token)) {
            // Each record must show as a row reading "获得 name * num".
            assertTrue(listed.toString(), listed.contains("获得 " + r.get("giftName") + " * " + r.get("giftNum")));
        }
    }

    /**
     * With a balance of nine prices, the ten-smash tap shows the toast, opens the wallet, and
     * leaves the balance and the records unchanged.
     */
    @Test
    public void job37_tooLittleBalanceOpensTheWalletAndCostsNothing() {
        Activity main = app.launch();
        String token = PreferenceUtil.getString("token");
        EggEndpoints eggs = EggEndpoints.of(server);
        int eggId = eggs.eggs().keySet().iterator().next();
        int price = eggs.price(eggId);
        eggs.setBalance(token, price * 9);
        com.example.module_main.throwingeggs.ThrowMainDiaActivity.start(main, price, eggId);
        Activity egg = app.settle();
        Activity shown = app.tap(egg.findViewById(R.id.tbten));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("余额不足"));
        assertTrue(String.valueOf(shown), shown instanceof com.example.module_main.cores.activity.wallets.WalletActivity);
        assertEquals(price * 9, eggs.beans(token), 0.001);
        assertTrue(eggs.records(token).isEmpty());
    }

    /**
     * Opens the agreement page from the settings, checks its address on the local server, then
     * drives the "nativeJsBridge" object as the page's script would: token, user number, copy, a
     * broken call, and opening a native screen.
     */
    @Test
    public void job38_theAgreementPageLoadsFromThisMachineAndItsBridgeReachesTheApp() throws Exception {
        Activity main = app.launch();
        Activity settings = app.tapText(app.tapText(main, "我的"), "设置");
        Activity web = app.tap(settings.findViewById(R.id.ll_xieyi));
        assertTrue(String.valueOf(web), web instanceof com.example.module_main.customwebview.PubWebActivity);
        // PubWebActivity keeps its WebView in a static field, which the test reads directly.
        android.webkit.WebView page = com.example.module_main.customwebview.PubWebActivity.sWebView;
        String loaded = org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();
        // the page's address, with a time stamp against stale caches
        assertTrue(loaded, loaded.startsWith(ApiConfig.H5_BASE_URL + web.getString(R.string.url_fuwu) + "?s="));
        // The H5 base must point at this machine's server port, so the page is served locally.
        assertTrue(loaded + " " + server.port(), loaded.startsWith("http://127.0.0.1:" + server.port() + "/"));

        // the page's script calls the bridge the app put in as "nativeJsBridge"
        com.example.module_main.widge.webviewwidget.JsHandler bridge = (com.example.module_main.widge.webviewwidget.JsHandler)
                org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("nativeJsBridge");
        // The bridge hands the page the stored token and the stored userNumber, which session()
        // set to the user id.
        assertEquals(PreferenceUtil.getString("token"), bridge.getNativeToken());
        assertEquals(PreferenceUtil.getString("userNumber"), bridge.getNativeParam());
        // The call's JSON gives the text to copy and the toast to show; both are checked below.
        bridge.jsCopyContent("{\"copyContent\":\"邀请码 8866\",\"hintContent\":\"已复制\"}");
        app.settle();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) web.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 8866", String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("已复制"));
        // a broken call from the page changes nothing
        bridge.jsCopyContent("not json");
        // the page asks for the growth center screen
        bridge.jsOpenNativePage("{\"nativePage\":24,\"jsData\":\"{}\"}");
        Activity shown = app.settle();
        assertTrue(String.valueOf(shown), shown instanceof com.example.module_main.cores.activity.growth.GrowthCenterActivity);
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView that isShown(),
     * meaning it and all its ancestors are visible; returns null when the tree has none.
     */
    private static android.support.v7.widget.RecyclerView firstList(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()) return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
