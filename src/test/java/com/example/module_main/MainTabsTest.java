/*
 * Drives the app from its launch screen through the main screen's four tabs, search, the Find
 * tab's lists and banners, the ranking lists and locked rooms, checking both what the screens show
 * and what the server's endpoint helpers record. Each test seeds data through RoomEndpoints,
 * FindEndpoints or OrderEndpoints, then launches through AppDriver and taps views, settling before
 * it asserts. Setup clears the start ad and stores the permission flag so the launch goes straight
 * to login or the main screen. Teardown restores the ad map, finishes every open activity and
 * settles. Tests that add rooms, companions, campaigns, commodities or gifts remove them in
 * finally blocks so later tests see the server data as before.
 */
package com.example.module_main;

import static com.example.module_main.AppDriver.findEdit;
import static com.example.module_main.AppDriver.lastToast;
import static com.example.module_main.AppDriver.rowOf;
import static com.example.module_main.AppDriver.showingDialog;
import static com.example.module_main.AppDriver.texts;
import static com.example.module_main.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.newplayer.NewPlayerDiaActivity;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.server.AccountEndpoints;
import com.example.server.FindEndpoints;
import com.example.server.OrderEndpoints;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Jobs 9, 10, 11, 29 and 30: the main screen's tabs and what they open, from the app's start against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Taken from AppDriver.server() in each setup; the endpoint helpers below are built from it
     * with their of(server) factories.
     */
    private ServerStandIn server;
    private RoomEndpoints rooms;
    private FindEndpoints find;
    /**
     * A new driver per test; whatever it opened is finished in closeTheApp.
     */
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        rooms = RoomEndpoints.of(server);
        find = FindEndpoints.of(server);
        // Null for the test's duration; closeTheApp puts an empty map back.
        server.startAd = null;
        // Recorded as already granted, so the launch does not open on the permission explanation
        // dialog that Launcher taps through on a first start.
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        // Iterates a copy, so finish calls that change BaseActivity.activities cannot disturb the
        // loop.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        // Lets the finish calls take effect before the next test's setup runs.
        app.settle();
    }

    /** Starts the app with a stored session of the user, as after an earlier login. */
    private Activity launchSignedIn(String token, String userId, String name) {
        // The session is registered on the server and the same token and user id are stored in
        // preferences, so the app starts signed in without the login form; launch returns the
        // first activity shown.
        rooms.signIn(token, userId, name);
        PreferenceUtil.setString("token", token);
        PreferenceUtil.setString("userId", userId);
        return app.launch();
    }

    @Test
    public void job9_theFourTabsSwitchAndMessagesCountAsUnread() {
        // Each test uses its own phone number, so accounts added by earlier tests cannot clash.
        String phone = "13800000901";
        AccountEndpoints accounts = AccountEndpoints.of(server);
        accounts.addAccount(phone, "secret901");
        Activity a = app.launch();
        // The account option on the launch screen opens the phone and password form.
        a = app.tap(a.findViewById(R.id.tv_dialog_login_type_account));
        type(a, R.id.et_phoneNum, phone);
        type(a, R.id.et_psw, "secret901");
        Activity main = app.tap(a.findViewById(R.id.bt_login));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // frames and tabs are parallel: tapping tabs[i] should show frames[i].
        int[] frames = {R.id.frame0, R.id.frame1, R.id.frame2, R.id.frame3};
        int[] tabs = {R.id.findclicked, R.id.talkclicked, R.id.messclicked, R.id.mineclicked};
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame0).getVisibility());
        // The order 2, 1, 3, 0 makes each tap leave a different tab, and the first tap moves away
        // from the default tab 0. After each tap only the matching frame is VISIBLE and the other
        // three are GONE.
        for (int tab : new int[]{2, 1, 3, 0}) {
            app.tap(main.findViewById(tabs[tab]));
            for (int f = 0; f < frames.length; f++) {
                assertEquals("tab " + tab + " frame " + f, f == tab ? View.VISIBLE : View.GONE,
                        main.findViewById(frames[f]).getVisibility());
            }
        }
        TextView badge = main.findViewById(R.id.msg_unselect_redpoint);
        // Nothing has arrived yet, so the Messages tab's red point starts hidden.
        assertEquals(View.GONE, badge.getVisibility());

        // two messages from another user reach the signed-in user through the chat hub
        for (String text : new String[]{"你好", "在吗"}) {
            TIMMessage msg = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            msg.addElement(elem);
            // deliver hands the message from user 2001 to the signed-in user's id; C2C is a
            // one-to-one conversation.
            TIMManager.getInstance().deliver("2001", TIMConversationType.C2C, accounts.userId(phone), msg);
        }
        app.settle();
        // Once settled, the badge counts both delivered messages: "2".
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void job9_aNewPlayerIsShownALiveRoomOnceAndEntersIt() {
        // Marks user 1901 as a new player on the server before the launch.
        find.newPlayers.add("1901");
        Activity greeting = launchSignedIn("tk-1901", "1901", "新人");
        // With that mark set, the signed-in launch lands on NewPlayerDiaActivity instead of the
        // main screen.
        assertTrue("the new-player dialog shows: " + greeting, greeting instanceof NewPlayerDiaActivity);
        // the live room with the most users: 深夜树洞, hosted by 阿杰
        TextView roomName = greeting.findViewById(R.id.roomname);
        assertEquals("深夜树洞", roomName.getText().toString());
        assertEquals("阿杰", ((TextView) greeting.findViewById(R.id.playername)).getText().toString());
        // The server has dropped the mark after one showing, so the greeting appears only once.
        assertFalse(find.newPlayers.contains("1901"));

        // Tapping the card enters the room, and the server then lists user 1901 as online in room
        // 8002.
        Activity shown = app.tap(greeting.findViewById(R.id.dianjilayout));
        assertTrue(String.valueOf(shown), shown instanceof VoiceRoomActivity);
        assertTrue(rooms.rooms.get("8002").online.contains("1901"));
    }

    @Test
    public void job11_aPasswordRoomRefusesAWrongPasswordAndLetsInWithTheRightOne() {
        // A room with a password; the finally block removes it so other tests' room lists do not
        // include it.
        RoomEndpoints.Room locked = rooms.addRoom("8011", "秘密花园", "2", "2001");
        locked.password = "4321";
        try {
            Activity main = launchSignedIn("tk-1102", "1102", "小红");
            main = app.tap(main.findViewById(R.id.talkclicked));
            // Inside the talk tab, tapText switches to the sub-tab with this label, which holds
            // the room list.
            main = app.tapText(main, "电台");
            View row = rowOf(main.getWindow().getDecorView(), "秘密花园");
            assertNotNull("the Rooms tab lists the locked room", row);

            // The first tap carries no password, so the user is not let in and the password dialog
            // opens.
            Activity shown = app.tap(row);
            // refused without a password: back on the list, asked for the room's password
            android.app.Dialog ask = showingDialog();
            assertNotNull(ask);
            assertTrue(texts(ask).contains("该房间已上锁"));
            assertFalse(locked.online.contains("1102"));

            // "1234" does not match the room's "4321", so the user is still not online and the
            // dialog is shown again.
            typeIn(ask, "1234");
            app.tap(ask.findViewById(R.id.tv_confirm));
            assertFalse(locked.online.contains("1102"));
            ask = showingDialog();
            assertNotNull("a wrong password is refused and asked again", ask);

            typeIn(ask, "4321");
            // With the right password the tap opens the room screen, which shows the room's name,
            // and the server adds 1102 to the room's online set.
            shown = app.tap(ask.findViewById(R.id.tv_confirm));
            assertTrue(String.valueOf(shown), shown instanceof VoiceRoomActivity);
            assertTrue(AppDriver.texts(shown).contains("秘密花园"));
            assertTrue(locked.online.contains("1102"));
        } finally {
            rooms.rooms.remove("8011");
        }
    }

    @Test
    public void job29_searchFindsUsersAndRoomsByWhatIsTyped() {
        // This user's name contains the query character, so the user search should list it.
        rooms.addUser("2903", "星星");
        Activity main = launchSignedIn("tk-2901", "2901", "搜索者");
        Activity search = app.tap(main.findViewById(R.id.ll_search));
        assertTrue(String.valueOf(search), search instanceof com.example.module_main.cores.search.SearchIndexActivity);
        type(search, R.id.et_search, "星");
        // The results are checked right after tv_cancel is tapped, so on this screen that view
        // runs the search for the typed text.
        app.tap(search.findViewById(R.id.tv_cancel));
        List<String> texts = AppDriver.texts(search);
        assertTrue(texts.contains("[交友]星空电台"));
        assertTrue(texts.contains("星星"));
        // "深夜树洞" lacks the query character, so that room must not appear.
        assertFalse(texts.contains("[交友]深夜树洞"));

        // Opens the matched room from the row, passing R.id.tv_name as rowOf's third argument.
        Activity room = app.tap(rowOf(search.getWindow().getDecorView(), "[交友]星空电台", R.id.tv_name));
        assertTrue(String.valueOf(room), room instanceof VoiceRoomActivity);
    }

    @Test
    public void job29_aSearchThatFindsNothingSaysSo() {
        Activity main = launchSignedIn("tk-2902", "2902", "搜索者");
        Activity search = app.tap(main.findViewById(R.id.ll_search));
        type(search, R.id.et_search, "不存在的名字");
        app.tap(search.findViewById(R.id.tv_cancel));
        // When nothing matches, a toast says so and the result tab bar stays INVISIBLE.
        assertEquals("没搜到哟～重新输入一遍试试", lastToast());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.ll_search_tab).getVisibility());
    }

    @Test
    public void job10_theFindTabShowsBannersCompanionsAndLiveRooms() {
        rooms.addUser("3001", "陪玩小白");
        rooms.addUser("3002", "陪玩阿紫");
        // Companion skill texts keyed by user id; both are expected on the Find tab.
        find.companions.put("3001", "王者荣耀 国服打野");
        find.companions.put("3002", "和平精英 稳定上分");
        // The two-argument form adds a web banner that opens a page.
        find.addCampaign("http://127.0.0.1/banner1.png", "http://127.0.0.1/act1.html");
        // a game banner (type 13) and the skills on sale of that game
        find.addCampaign("http://127.0.0.1/banner2.png", 13, "{\"gameId\":\"CJZC0\"}");
        // Commodity prices are in hundredths: 2500 is later shown as "25币/小时".
        OrderEndpoints orders = OrderEndpoints.of(server);
        orders.addCommodity(10001, "3002", "和平精英", 2500, 1).skillDesc = "稳定上分";
        // 3001 sells a different game, and the game page below must not list 陪玩小白.
        orders.addCommodity(10002, "3001", "王者荣耀", 2000, 1);
        try {
            Activity main = launchSignedIn("tk-1001", "1001", "发现者");
            List<String> texts = AppDriver.texts(main);
            assertTrue(texts.contains("陪玩小白"));
            assertTrue(texts.contains("王者荣耀 国服打野"));
            assertTrue(texts.contains("陪玩阿紫"));
            assertTrue(texts.contains("深夜树洞"));

            View card = rowOf(main.getWindow().getDecorView(), "陪玩阿紫", R.id.gamecard_item_username_tv);
            // peoplelayout inside the companion's card opens that user's profile.
            Activity page = app.tap(card.findViewById(R.id.peoplelayout));
            assertTrue(String.valueOf(page), page instanceof com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity);

            // the web banner opens its page; the game banner the game's page with its companions
            page.finish();
            // The banner view's first child is the pager; the test takes its child 0 as the web
            // banner and child 1 as the game banner.
            ViewGroup pager = (ViewGroup) ((ViewGroup) app.settle().findViewById(R.id.descover_banner)).getChildAt(0);
            Activity web = app.tap(pager.getChildAt(0));
            assertTrue(String.valueOf(web), web instanceof com.example.module_main.customwebview.CallboradWebViewActivity);
            web.finish();
            app.settle();
            rooms.rooms.get("8002").online.add("3002"); // online (in a room): first by popularity
            Activity game = app.tap(pager.getChildAt(1));
            assertTrue(String.valueOf(game), game instanceof com.example.module_main.cores.activity.discover.DiscoverActivity);
            texts = AppDriver.texts(game);
            // The game page lists 3002 with its skill text and the price 2500 converted to 25 per
            // hour.
            assertTrue(texts.toString(), texts.contains("陪玩阿紫") && texts.contains("稳定上分") && texts.contains("25币/小时"));
            assertFalse(texts.toString(), texts.contains("陪玩小白"));
        } finally {
            // Undoes every server change this test made, including the online mark added above.
            rooms.rooms.get("8002").online.remove("3002");
            orders.commodities.remove(10001L);
            orders.commodities.remove(10002L);
            find.companions.clear();
            find.campaigns.clear();
        }
    }

    @Test
    public void job10_afterAPullToRefreshTheFindTabLoadsTheSecondPageOfCompanionsNext() {
        // Seeds 25 companions, ids 3901 to 3925, named 陪玩1 to 陪玩25.
        for (int i = 1; i <= 25; i++) {
            String id = String.valueOf(3900 + i);
            rooms.addUser(id, "陪玩" + i);
            find.companions.put(id, "技能" + i);
        }
        try {
            Activity main = launchSignedIn("tk-1001", "1001", "发现者");
            com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = main.findViewById(R.id.discover_refresh);
            // autoRefresh returns true when it starts a refresh; settle lets the reload finish
            // before the next page is requested.
            assertTrue(refresh.autoRefresh());
            app.settle();
            // The asserts below fit pages of ten: the refresh brings 陪玩1 to 陪玩10 and this load
            // adds 陪玩11 to 陪玩20, while 陪玩21 would be on a third page.
            assertTrue(refresh.autoLoadMore());
            app.settle();
            android.support.v7.widget.RecyclerView list = main.findViewById(R.id.discover_rcv);
            List<String> names = new ArrayList<>();
            // Reads the adapter's data instead of the views, so rows scrolled off screen are
            // counted too.
            for (Object user : ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData()) {
                names.add(((com.example.module_commonlib.bean.response.UserInfoResponse.DataBean.Userbean) user).getUserName());
            }
            assertTrue(names.toString(), names.contains("陪玩10") && names.contains("陪玩11") && names.contains("陪玩20"));
            assertFalse(names.toString(), names.contains("陪玩21"));
        } finally {
            find.companions.clear();
            // Removes the 25 users as well as the companion entries.
            for (int i = 1; i <= 25; i++) rooms.users.remove(String.valueOf(3900 + i));
        }
    }

    @Test
    public void job30_theRankingListsOrderUsersByTheGiftsTheyGaveAndGot() {
        rooms.addUser("3011", "大哥");
        rooms.addUser("3012", "二哥");
        // 3011 gave 500 in one gift, 3012 gave 300 + 100 = 400 in two, so 3011 must rank above
        // 3012.
        find.addGift("3011", "2001", 500);
        find.addGift("3012", "2002", 300);
        find.addGift("3012", "2002", 100);
        try {
            Activity main = launchSignedIn("tk-3010", "3010", "看榜的人");
            main = app.tap(main.findViewById(R.id.talkclicked));
            // The first ranking card on the talk tab must be visible before it can be tapped.
            View card = main.findViewById(R.id.rank0);
            assertEquals(View.VISIBLE, card.getVisibility());
            Activity ranks = app.tap(card);
            List<String> texts = AppDriver.texts(ranks);
            assertTrue(String.valueOf(ranks), ranks instanceof com.example.module_main.cores.activity.ranking.RankListTotalActivity);
            // indexOf is -1 for a missing name, so the first check makes sure 大哥 is listed at all,
            // and the second that he comes before 二哥.
            assertTrue(texts.indexOf("大哥") >= 0 && texts.indexOf("大哥") < texts.indexOf("二哥"));
        } finally {
            // Clears the seeded gifts so other rankings start empty.
            find.gifts.clear();
        }
    }

    /**
     * Types into the dialog's input, found by AppDriver.findEdit in its view tree.
     */
    private static void typeIn(android.app.Dialog dialog, String text) {
        EditText input = findEdit(dialog.getWindow().getDecorView());
        input.setText(text);
    }
}
