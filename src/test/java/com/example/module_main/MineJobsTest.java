/*
 * Drives the app through its Mine tab, from launch to the server's stored data, checking young
 * mode, user pages, profile editing, settings and blacklist, follows and fans, dress-up and
 * interaction skills. Each test seeds the server through its endpoint objects, signs an account in
 * by writing its token and user id to preferences, launches through AppDriver, then taps views and
 * asserts on screen texts, toasts and the server's records. Start and teardown bracket every test:
 * start sets the server and preferences up before the app object exists, and teardown finishes
 * every open activity. Private helpers cover sign-in, touches, wall-clock waits, voice takes,
 * wheel lookup and list reading.
 */
package com.example.module_main;

import static com.example.module_main.AppDriver.findEdit;
import static com.example.module_main.AppDriver.lastToast;
import static com.example.module_main.AppDriver.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.cores.activity.antiaddiction.YoungModuleActivity;
import com.example.module_main.cores.activity.antiaddiction.YoungModulePasswAct;
import com.example.module_main.cores.activity.antiaddiction.YoungModulePasswVerifyAct;
import com.example.module_main.cores.activity.friends.FriendsActivity;
import com.example.module_main.cores.fragment.friends.FriendsIndexFragment;
import com.example.module_main.cores.fragment.Add8PicFragment;
import com.example.module_main.cores.mine.personinfo.BlackListActivity;
import com.example.module_main.cores.mine.personinfo.EditPersonInfoActivity;
import com.example.module_main.cores.mine.personinfo.NickNameActivity;
import com.example.module_main.cores.mine.personinfo.QianmingActivity;
import com.example.module_main.cores.mine.personinfo.XingZuoActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.example.module_main.cores.mine.personinfo.SettingActivity;
import com.example.module_main.cores.mine.personinfo.PresonBadgeActivity;
import com.example.module_main.cores.mine.personinfo.ReceiveGiftActivity;
import com.example.module_main.cores.interact.InteractActivity;
import com.example.module_main.cores.interact.InteractMakeActivity;
import com.example.module_main.cores.mine.dressup.DressUpActivity;
import com.example.server.AccountEndpoints;
import com.example.server.EggEndpoints;
import com.example.server.FindEndpoints;
import com.example.server.UserEndpoints;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Jobs 25-28, 33, 35 and 36: the Mine tab and what it opens (a user's page, editing the profile,
 * settings and blacklist, friends, dress-up, interaction, young mode), from the app's start
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * The server the endpoint objects below are built over; it is fetched anew in start before
     * each test.
     */
    private ServerStandIn server;
    /**
     * Seeds accounts, signs them in and reads back the stored profile (name, gender, birthday,
     * description, avatar).
     */
    private AccountEndpoints accounts;
    /**
     * Adds users and rooms that lists and pages then show.
     */
    private RoomEndpoints rooms;
    /**
     * Holds follows, blocks, gifts, badges, photos, declarations, rides, dresses and skills, both
     * for seeding and for reading back what the app sent.
     */
    private UserEndpoints users;
    /**
     * Created last in start, after the preferences it reads are in place; every tap, launch and
     * settle in the tests goes through it.
     */
    private AppDriver app;

    /**
     * Runs before each test; the preference and server writes here happen before the app is
     * created or launched.
     */
    @Before
    public void start() {
        // All three endpoint objects wrap this one server, so what one seeds the others and the
        // app can see.
        server = AppDriver.server();
        accounts = AccountEndpoints.of(server);
        rooms = RoomEndpoints.of(server);
        users = UserEndpoints.of(server);
        // Cleared for every test and put back as an empty map in closeTheApp.
        server.startAd = null;
        // Written before any screen opens, so the app starts as if the permission question had
        // already been answered.
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    /**
     * Runs after each test, even a failed one, so no activity outlives it.
     */
    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        // Iterates over a copy of BaseActivity.activities so the loop is not disturbed if that
        // list changes while activities finish; settle then lets the finishes run.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
    }

    /** Opens an account for the phone and starts the app with its session, as after a login. */
    private Activity launchSignedIn(String phone) {
        // The session must be in preferences before launch, since the app reads it on start.
        signIn(phone);
        return app.launch();
    }

    /** Opens an account for the phone (if new) and stores a session of it on the device: its token. */
    private String signIn(String phone) {
        // Only an unknown phone gets a new account; its password is "secret" plus the phone's last
        // four digits, e.g. "13800003601" gives "secret3601". Tests that add the account
        // themselves, as job28 does with "secret2801", are not added twice.
        if (accounts.userId(phone) == null) accounts.addAccount(phone, "secret" + phone.substring(7));
        // A fresh token on every call; the same token is returned so tests can use it with the
        // balance endpoints.
        String token = accounts.signIn(phone);
        PreferenceUtil.setString("token", token);
        PreferenceUtil.setString("userId", accounts.userId(phone));
        return token;
    }

    /** From the main screen: the Mine tab. */
    private Activity mineTab(Activity main) {
        // Fails with the actual activity's text when launch landed somewhere else, such as a start
        // page.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Returns whatever activity is on top after the tap, which stays the main activity with
        // the Mine tab shown.
        return app.tap(main.findViewById(R.id.mineclicked));
    }

    /**
     * Sets a four-digit code twice, fails on a mismatch, then turns young mode off only with that
     * code; the on/off flag is the boolean preference keyed by the user id followed by
     * "youngModuleStatus".
     */
    @Test
    public void job36_youngModeTurnsOnWithAPasswordAndOffOnlyWithTheRightOne() {
        String phone = "13800003601";
        Activity a = mineTab(launchSignedIn(phone));
        String userId = accounts.userId(phone);
        // The entry is found by its shown text, so a change of that label breaks this test.
        a = app.tapText(a, "青少年模式");
        assertTrue(String.valueOf(a), a instanceof YoungModuleActivity);
        a = app.tapText(a, "开启青少年模式");
        assertTrue(a instanceof YoungModulePasswAct);
        assertTrue(AppDriver.texts(a).contains("设置密码"));
        // Typed into the code boxes' single input field (see typeCode); the first screen sets the
        // code, the next verifies it.
        typeCode(a, "2580");
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof YoungModulePasswVerifyAct);
        // A mismatch on purpose: 2581 against 2580 must stay on the verify screen with a toast and
        // leave the flag false.
        typeCode(a, "2581");
        a = app.tap(a.findViewById(R.id.bt_next));
        assertEquals("密码不一致", lastToast());
        assertFalse(PreferenceUtil.getBoolean(userId + "youngModuleStatus"));
        typeCode(a, "2580");
        // The same next button again within a second of the last tap, so tapAgain waits first; a
        // plain tap could be ignored and the test would fail on a stale screen.
        a = tapAgain(a.findViewById(R.id.bt_next));
        // Setting the code succeeds by returning to the main screen with the flag now true.
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertTrue(PreferenceUtil.getBoolean(userId + "youngModuleStatus"));

        // The same entry now leads to the closing flow, whose screen asks for the existing code
        // instead of a new one.
        a = app.tapText(a, "青少年模式");
        a = app.tapText(a, "关闭青少年模式");
        assertTrue(AppDriver.texts(a).contains("输入密码"));
        // A wrong code (1111) leaves young mode on and shows its own toast.
        typeCode(a, "1111");
        a = app.tap(a.findViewById(R.id.bt_next));
        assertEquals("密码不正确", lastToast());
        assertTrue(PreferenceUtil.getBoolean(userId + "youngModuleStatus"));
        typeCode(a, "2580");
        // The right code after the wait returns to the main screen and clears the flag.
        a = tapAgain(a.findViewById(R.id.bt_next));
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertFalse(PreferenceUtil.getBoolean(userId + "youngModuleStatus"));
    }

    /** Taps the view again after a moment: a button ignores a second tap within a second. */
    private Activity tapAgain(View view) {
        // its clock is the wall clock
        try {
            // 1050 ms clears the one-second window with 50 ms to spare; Robolectric's paused clock
            // does not advance the wall clock, so a real sleep is needed.
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and still taps, so an interrupted wait only risks the
            // tap being ignored.
            Thread.currentThread().interrupt();
        }
        // Returns the top activity after the tap, like app.tap.
        return app.tap(view);
    }

    /**
     * A companion seeded with gender, skill, a gift and one fan is opened from the main screen's
     * card, followed from their page, and then counted on the Mine tab's follows figure.
     */
    @Test
    public void job25_aCompanionsPageShowsTheirDataSkillsAndGiftsAndIsFollowedFromIt() {
        // Gender "0" is asserted below to show as "女" on the page.
        rooms.addUser("2511", "陪玩小A").gender = "0";
        FindEndpoints find = FindEndpoints.of(server);
        // Listing the user among find's companions is what puts their card on the main screen.
        find.companions.put("2511", "王者荣耀 带飞");
        users.skills.put("2511", java.util.Arrays.asList("王者荣耀"));
        users.addGift("2511", "玫瑰", "", 3);
        // One follower other than the signed-in user, shown as "粉丝 1" on the page.
        users.addFollow("2001", "2511");
        try {
            String phone = "13800002501";
            Activity main = launchSignedIn(phone);
            String me = accounts.userId(phone);
            // rowOf finds the card whose username view shows this name; the tap then goes to the
            // card's people layout, which opens the page.
            View card = rowOf(main.getWindow().getDecorView(), "陪玩小A", R.id.gamecard_item_username_tv);
            Activity page = app.tap(card.findViewById(R.id.peoplelayout));
            assertTrue(String.valueOf(page), page instanceof PersonnalInfoActivity);
            List<String> texts = AppDriver.texts(page);
            assertTrue(texts.toString(), texts.contains("陪玩小A"));
            assertTrue(texts.contains("ID: 2511"));
            assertTrue(texts.contains("女"));
            assertTrue(texts.contains("粉丝 1"));
            // Both sections are visible because skills and gifts were seeded above.
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_skill).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.receive_gift_ll).getVisibility());

            // follow: the stand-in stores it and the Mine tab counts it
            app.tap(page.findViewById(R.id.img_follow_status));
            // The follow is checked on the server side first, then by its toast.
            assertTrue(users.isFollowing(me, "2511"));
            assertEquals("关注成功", lastToast());

            // The gifts section opens the received-gifts screen, which lists the seeded gift and
            // hides its empty view.
            Activity gifts = app.tap(page.findViewById(R.id.receive_gift_view));
            assertTrue(String.valueOf(gifts), gifts instanceof ReceiveGiftActivity);
            texts = AppDriver.texts(gifts);
            assertTrue(texts.toString(), texts.contains("玫瑰"));
            assertEquals(View.GONE, gifts.findViewById(R.id.receive_empty_ll).getVisibility());
            // Finishing and settling twice walks back from gifts to the page and then to the main
            // screen, so mineTab's check that it gets the main activity holds.
            gifts.finish();
            page = app.settle();
            page.finish();
            main = app.settle();
            Activity mine = mineTab(main);
            // The count reads "1" because the only follow of this account is the one made above.
            assertEquals("1", ((TextView) mine.findViewById(R.id.tv_guanzhu)).getText().toString());
        } finally {
            // Removed in finally so the companion entry is gone even when an assertion fails.
            find.companions.remove("2511");
        }
    }

    /**
     * On the signed-in user's own page the chat entry is hidden.
     */
    @Test
    public void job25_myOwnPageOffersNoChatWithMyself() {
        String phone = "13800002503";
        Activity a = mineTab(launchSignedIn(phone));
        a = app.tap(a.findViewById(R.id.ll_personnalinfo));
        assertTrue(String.valueOf(a), a instanceof PersonnalInfoActivity);
        assertEquals(View.GONE, a.findViewById(R.id.ll_chat).getVisibility());
    }

    /**
     * A user who owns a room manages it from the Mine tab; after a profile edit and a badge, their
     * own page shows the new data and their badges screen lists the badge.
     */
    @Test
    public void job25_myOwnPageFromTheMineTabAndMyBadges() {
        String phone = "13800002502";
        signIn(phone);
        String me = accounts.userId(phone);
        // a user with a room of their own: Mine offers 我的聊天室, which opens its management
        rooms.addRoom("8252", "我的小屋", "1", me);
        // Launched only now, after the room exists, so the Mine tab built on launch can offer the
        // room entry.
        Activity a = mineTab(app.launch());
        try {
            Activity manage = app.tapText(a, "我的聊天室");
            assertTrue(String.valueOf(manage), manage instanceof com.example.module_voicerooms.voiceactivity.VoiceRoomManageActivity);
            assertTrue(AppDriver.texts(manage).contains("我的小屋"));
            manage.finish();
            a = app.settle();
        } finally {
            // Removed even when a check above fails, so the room does not carry on in the server.
            rooms.rooms.remove("8252");
        }
        // Edited after launch but read back on the page opened below, which fetches the profile
        // anew; birthday "1999-03-01" is asserted below to show as "双鱼座".
        accounts.editProfile(accounts.token(phone), "小我", "0", "1999-03-01", null, "我是我");
        // Badge id and level as the endpoint takes them; the badges screen is asserted to show
        // "星空电台" for it.
        users.addBadge(me, "8001", 3);
        a = app.tap(a.findViewById(R.id.ll_personnalinfo));
        assertTrue(String.valueOf(a), a instanceof PersonnalInfoActivity);
        List<String> texts = AppDriver.texts(a);
        assertTrue(texts.toString(), texts.contains("小我"));
        assertTrue(texts.contains("我是我"));
        assertTrue(texts.contains("双鱼座"));
        // Own page: share shown, follow and voice-room label hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.share_iv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.img_follow_status).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.voice_room_label_lay).getVisibility());
        // Back to the Mine tab before opening the badge screen from it by its text.
        a.finish();
        a = app.settle();
        a = app.tapText(a, "贵宾徽章");
        assertTrue(String.valueOf(a), a instanceof PresonBadgeActivity);
        assertTrue(AppDriver.texts(a).toString(), AppDriver.texts(a).contains("星空电台"));
    }

    /**
     * Seeds one follow-only user, one mutual follow and one fan, then checks the three relation
     * lists on the friends screen, following a fan back and unfollowing the one-way follow.
     */
    @Test
    public void job28_followsAndFansListsFollowBackAndUnfollow() {
        rooms.addUser("2801", "只关注");
        rooms.addUser("2802", "互关");
        rooms.addUser("2803", "粉丝甲");
        String phone = "13800002801";
        // Added here rather than by signIn, because the follows below need the user id before
        // launch; signIn then finds the account and does not add it again.
        accounts.addAccount(phone, "secret2801");
        String me = accounts.userId(phone);
        users.addFollow(me, "2801");
        users.addFollow(me, "2802");
        users.addFollow("2802", me);
        users.addFollow("2803", me);
        Activity a = mineTab(launchSignedIn(phone));
        // Follows of this account: 2801 and 2802, so 2; fans: 2802 and 2803, so 2.
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_guanzhu)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_guanzhuwo)).getText().toString());

        a = app.tap(a.findViewById(R.id.ll_guanzhu));
        assertTrue(String.valueOf(a), a instanceof FriendsActivity);
        // friendsPage picks the fragment whose "status" argument matches; the asserts show status
        // 3 lists the mutual follow, 1 the follows and 4 the fans, in the order the server returns
        // them.
        assertEquals(java.util.Arrays.asList("互关"), names(friendsPage(a, 3)));
        assertEquals(java.util.Arrays.asList("只关注", "互关"), names(friendsPage(a, 1)));
        assertEquals(java.util.Arrays.asList("互关", "粉丝甲"), names(friendsPage(a, 4)));

        // follow a fan back: now friends
        app.tap(rowOf(friendsPage(a, 4), "粉丝甲", R.id.tv_name).findViewById(R.id.img_relation));
        assertTrue(users.isFollowing(me, "2803"));
        // unfollow, after confirming: the row leaves the follows list
        app.tap(rowOf(friendsPage(a, 1), "只关注", R.id.tv_name).findViewById(R.id.img_relation));
        assertTrue(AppDriver.texts(a).contains("不再关注对方？"));
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertFalse(users.isFollowing(me, "2801"));
        // Only rows laid out in the RecyclerView are read, which is enough for these short lists.
        assertEquals(java.util.Arrays.asList("互关"), names(friendsPage(a, 1)));

        a.finish();
        a = app.settle();
        // Still 2 on return: 2803 was added and 2801 removed, so the follows are 2802 and 2803.
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_guanzhu)).getText().toString());
    }

    /**
     * Settings lists its entries and version, opens the user agreement, the blacklist unblocks one
     * of two blocked users, and the user still blocked cannot be chatted with from their page.
     */
    @Test
    public void job27_settingsBlacklistListsAndRemovesAndABlockedUserCannotBeChattedWith() {
        rooms.addUser("2701", "讨厌鬼");
        rooms.addUser("2702", "路人乙");
        FindEndpoints find = FindEndpoints.of(server);
        // Making 2702 a companion puts their card on the find tab, which the last part of the test
        // opens.
        find.companions.put("2702", "和平精英");
        String phone = "13800002701";
        accounts.addAccount(phone, "secret2701");
        String me = accounts.userId(phone);
        users.addBlock(me, "2701");
        users.addBlock(me, "2702");
        try {
            Activity a = mineTab(launchSignedIn(phone));
            a = app.tapText(a, "设置");
            assertTrue(String.valueOf(a), a instanceof SettingActivity);
            List<String> texts = AppDriver.texts(a);
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("设置", "黑名单", "隐私政策", "用户协议", "退出登录")));
            // The version line is built from the app's version name as "v" + name + "_beta".
            assertTrue(texts.toString(), texts.contains("v" + com.example.module_commonlib.Utils.CommonUtils.getVersionName(a) + "_beta"));

            Activity page = app.tapText(a, "用户协议");
            assertTrue(String.valueOf(page), page instanceof com.example.module_main.customwebview.PubWebActivity);
            page.finish();
            // After the web page finishes, settings is on top again.
            assertTrue(app.settle() == a);

            a = app.tapText(a, "黑名单");
            assertTrue(String.valueOf(a), a instanceof BlackListActivity);
            texts = AppDriver.texts(a);
            assertTrue(texts.toString(), texts.contains("讨厌鬼") && texts.contains("路人乙"));
            // Each blacklist row has its own remove button; the row is found by its nickname.
            app.tap(rowOf(a.getWindow().getDecorView(), "讨厌鬼", R.id.tv_nickname).findViewById(R.id.cv_submit));
            assertTrue(AppDriver.texts(a).contains("解除对该用户的拉黑？"));
            app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            assertEquals("成功解除黑名单", lastToast());
            // Only 2702 stays in the server's blacklist for this user after the confirm.
            assertEquals(java.util.Collections.singleton("2702"), users.blacklistOf(me));
            texts = AppDriver.texts(a);
            assertFalse(texts.contains("讨厌鬼"));
            assertTrue(texts.contains("路人乙"));

            // a user still blocked: their page refuses a chat
            a.finish();
            a = app.settle();
            a.finish();
            a = app.settle();
            // The find tab is where the companion card for 路人乙 was placed.
            a = app.tap(a.findViewById(R.id.findclicked));
            View card = rowOf(a.getWindow().getDecorView(), "路人乙", R.id.gamecard_item_username_tv);
            a = app.tap(card.findViewById(R.id.peoplelayout));
            assertTrue(String.valueOf(a), a instanceof PersonnalInfoActivity);
            // Blocked users get a toast instead of a chat.
            app.tap(a.findViewById(R.id.ll_chat));
            assertEquals("已在黑名单中，无法进行聊天", lastToast());
            // No chat screen opened: the page is still on top.
            assertTrue(String.valueOf(app.top()), app.top() == a);
        } finally {
            // Clean-up of the companion entry, as in job25.
            find.companions.remove("2702");
        }
    }

    /**
     * Edits nickname, signature and star sign through their own screens, adds a photo (a failed
     * one first), saves, and checks the server's stored profile and the user's page.
     */
    @Test
    public void job26_editMyProfileNicknameSignatureStarSignAndPhotos() throws Exception {
        String phone = "13800002601";
        String token = signIn(phone);
        String me = accounts.userId(phone);
        // Birthday "1995-06-15" shows as "双子座", so the later change can be seen as a different
        // sign.
        accounts.editProfile(token, "旧名", "1", "1995-06-15", null, "旧签名");
        Activity a = mineTab(app.launch());
        assertTrue(AppDriver.texts(a).contains("旧名"));
        Activity edit = app.tap(a.findViewById(R.id.ll_edit_personnalinfo));
        assertTrue(String.valueOf(edit), edit instanceof EditPersonInfoActivity);
        List<String> texts = AppDriver.texts(edit);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("旧名", "男", "旧签名", "双子座")));

        a = app.tap(edit.findViewById(R.id.ll_nickname));
        assertTrue(a instanceof NickNameActivity);
        ((EditText) a.findViewById(R.id.et_nickname)).setText("新名字");
        // Each sub-editor's right button saves and returns to the edit screen.
        assertTrue(app.tap(a.findViewById(R.id.tv_right)) == edit);
        a = app.tap(edit.findViewById(R.id.ll_qianming));
        assertTrue(a instanceof QianmingActivity);
        ((EditText) a.findViewById(R.id.et_qianming)).setText("新签名");
        assertTrue(app.tap(a.findViewById(R.id.tv_right)) == edit);
        a = app.tap(edit.findViewById(R.id.ll_xingzuo));
        assertTrue(String.valueOf(a), a instanceof XingZuoActivity);
        // the month wheel: a finger taps the row two below the chosen one
        List<View> wheels = new ArrayList<>();
        // collectWheels walks the view tree depth first, so index 1 is the second wheel in layout
        // order, the month.
        collectWheels(a.getWindow().getDecorView(), wheels);
        View month = wheels.get(1);
        // Touching the bottom edge turns the wheel; the only check is that the sign text is no
        // longer "双子座", so the test does not depend on which month is picked.
        touch(month, month.getWidth() / 2f, month.getHeight() - 1f);
        String sign = ((TextView) a.findViewById(R.id.tv_xingzuo)).getText().toString();
        assertFalse(sign, "双子座".equals(sign));
        // The sign screen's submit returns to the edit screen, which now shows all three new
        // values.
        assertTrue(app.tap(a.findViewById(R.id.bt_submit)) == edit);
        texts = AppDriver.texts(edit);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("新名字", "新签名", sign)));

        // a photo: the add cell opens the picture chooser; the chosen picture goes up to cloud storage
        View pics = picFragment(edit).getView().findViewById(R.id.rv_list);
        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) pics;
        // The add cell is the grid's last child: with no photos yet it is the only one.
        View addCell = grid.getChildAt(grid.getChildCount() - 1);
        // A touch on the grid at the cell's centre rather than a click on the cell, so the grid's
        // own touch handling picks the cell.
        touch(grid, addCell.getLeft() + addCell.getWidth() / 2f, addCell.getTop() + addCell.getHeight() / 2f);
        // The result is matched to this chooser intent, so it must equal what the app started:
        // GET_CONTENT, openable category, image type.
        android.content.Intent chooser = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("image/*");
        // a picture that is no longer on the device does not go up: the user is told, the add cell comes back
        org.robolectric.Shadows.shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(new java.io.File(edit.getCacheDir(), "gone2601.png"))));
        app.settle();
        assertEquals("图片上传失败", lastToast());
        // After the failure the path list holds one null entry, which is the add cell.
        assertEquals(java.util.Collections.singletonList(null), Add8PicFragment.pathList);
        // A second touch on the add cell starts the chooser again before the real picture is
        // returned.
        touch(grid, addCell.getLeft() + addCell.getWidth() / 2f, addCell.getTop() + addCell.getHeight() / 2f);
        java.io.File png = new java.io.File(edit.getCacheDir(), "photo2601.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            // An 8x8 PNG written to the cache directory is enough for the upload path.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Shadows.shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        app.settle();
        // Two entries: the uploaded photo's path and the trailing null for the add cell.
        assertEquals(2, Add8PicFragment.pathList.size());
        String photo = Add8PicFragment.pathList.get(0);
        assertNotNull(photo);

        // Saving from the edit screen returns to the main screen with the new name.
        a = app.tap(edit.findViewById(R.id.tv_right));
        assertEquals("资料更新成功", lastToast());
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertTrue(AppDriver.texts(a).toString(), AppDriver.texts(a).contains("新名字"));
        java.util.Map<String, String> stored = accounts.profileOf(me);
        assertEquals("新名字", stored.get("userName"));
        assertEquals("新签名", stored.get("desc"));
        // The stored birthday is turned back into a sign with the same helpers, so it must match
        // the sign the screen showed.
        assertEquals(sign, com.example.module_commonlib.Utils.DateTimeUtils.getZodiacSign(
                com.example.module_commonlib.Utils.DateTimeUtils.getMonth(stored.get("birthday")),
                com.example.module_commonlib.Utils.DateTimeUtils.getDayOfMonth(stored.get("birthday"))));
        // the photos as sent: comma-separated (the add cell leaves a trailing comma, which readers skip)
        assertEquals(java.util.Arrays.asList(photo), com.example.module_commonlib.Utils.StringUtils.splitNonEmpty(users.photosOf(me), ","));

        // my page shows the changes
        a = app.tap(a.findViewById(R.id.ll_personnalinfo));
        texts = AppDriver.texts(a);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("新名字", "新签名", sign)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.item0).getVisibility());
    }

    /**
     * With eight photos the grid is full; tapping the eighth opens its own dialog whose delete
     * removes it.
     */
    @Test
    public void job26_theEighthPhotoOfAFullGridOpensItsOwnChoicesAndCanBeDeleted() {
        String phone = "13800002607";
        signIn(phone);
        String me = accounts.userId(phone);
        // Eight comma-separated URLs, seeded before launch so the edit screen loads them.
        users.photos.put(me, "https://img.example/1.png,https://img.example/2.png,https://img.example/3.png,https://img.example/4.png,"
                + "https://img.example/5.png,https://img.example/6.png,https://img.example/7.png,https://img.example/8.png");
        Activity edit = app.tap(mineTab(app.launch()).findViewById(R.id.ll_edit_personnalinfo));
        android.support.v7.widget.RecyclerView grid = picFragment(edit).getView().findViewById(R.id.rv_list);
        // Child 7 is the eighth photo; with eight photos no add cell follows it.
        View eighth = grid.getChildAt(7);
        touch(grid, eighth.getLeft() + eighth.getWidth() / 2f, eighth.getTop() + eighth.getHeight() / 2f);
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete));
        // seven photos are left, and the add cell is back after them
        assertEquals(java.util.Arrays.asList("https://img.example/1.png", "https://img.example/2.png", "https://img.example/3.png",
                "https://img.example/4.png", "https://img.example/5.png", "https://img.example/6.png", "https://img.example/7.png", null),
                Add8PicFragment.pathList);
    }

    /**
     * An avatar is chosen from the gallery, cropped, saved with the profile, and read back by the
     * Mine tab as its head icon.
     */
    @Test
    public void job26_anAvatarPickedFromTheGalleryAndCroppedIsStoredAndShownOnTheMineTab() throws Exception {
        // Granted up front so the picture dialog can open without asking.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        String phone = "13800002604";
        Activity edit = app.tap(mineTab(launchSignedIn(phone)).findViewById(R.id.ll_edit_personnalinfo));
        String me = accounts.userId(phone);
        Activity head = app.tap(edit.findViewById(R.id.ll_head));
        assertTrue(String.valueOf(head), head instanceof com.example.module_main.cores.mine.personinfo.HeadImgActivity);
        app.tap(head.findViewById(R.id.img_right));
        // The dialog's picture entry starts the gallery pick that the result below answers.
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture));
        // the gallery answers with the picture, the crop with its 300x300 square
        java.io.File png = new java.io.File(head.getCacheDir(), "head2604.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.net.Uri picked = android.net.Uri.fromFile(png);
        // Matched against the pick intent the app started: ACTION_PICK on external images with the
        // image type.
        org.robolectric.Shadows.shadowOf(head).receiveResult(new android.content.Intent(android.content.Intent.ACTION_PICK)
                        .setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
                Activity.RESULT_OK, new android.content.Intent().setData(picked));
        app.settle();
        // Then the crop intent on the picked URI; its result carries a 300x300 bitmap in the
        // "data" extra.
        android.content.Intent crop = new android.content.Intent("com.android.camera.action.CROP").setDataAndType(picked, "image/*");
        org.robolectric.Shadows.shadowOf(head).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("data", android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)));
        app.settle();
        // The head screen's back returns to the edit screen, whose save sends the avatar.
        assertTrue(app.tap(head.findViewById(R.id.tv_back)) == edit);

        Activity a = app.tap(edit.findViewById(R.id.tv_right));
        assertEquals("资料更新成功", lastToast());
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        // the stand-in keeps the cropped picture as the avatar: the file the app wrote, sent as is
        String avatar = accounts.profileOf(me).get("avatarUrl");
        // The stored avatar is a path to a .jpg file that exists on the device.
        assertTrue(avatar, avatar.endsWith(".jpg") && new java.io.File(avatar).isFile());
        // the Mine tab read it back from the server (it keeps it as the head icon) and its head view shows a picture
        assertEquals(avatar, PreferenceUtil.getString("userHeadIcon"));
        // A drawable is present, so the head view was given an image.
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.img_head)).getDrawable());
    }

    /** Holds the voice dialog's record button for a moment and lets go; the recorder writes the take meanwhile. */
    private void recordAVoice(Activity a) throws Exception {
        // The record button lives in the dialog fragment tagged "add_voice_dialog", which must
        // already be shown.
        View record = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("add_voice_dialog").getView().findViewById(R.id.chat_record_iv);
        long now = android.os.SystemClock.uptimeMillis();
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The path the recorder will use is asked for after the down event, and four bytes are
        // written there so a file exists when the press ends.
        String take = com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine.getInstance().getRecordAudioPath();
        java.nio.file.Files.write(new java.io.File(take).toPath(), new byte[]{1, 2, 3, 4});
        // A real 2.6-second wait, with the up event's time set 2600 ms after the down, so the take
        // is long enough to keep.
        Thread.sleep(2600);
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 2600, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        app.settle();
    }

    /**
     * A declaration with text and voice: a too-short press is refused, a held one kept, and on
     * save the server holds the text, an uploaded voice address and its length.
     */
    @Test
    public void job26_aDeclarationWithAVoiceIsRecordedAndShownOnMyPage() throws Exception {
        // the permissions the first start asked for were allowed
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        String phone = "13800002603";
        Activity a = mineTab(launchSignedIn(phone));
        String me = accounts.userId(phone);
        Activity page = app.tap(a.findViewById(R.id.ll_personnalinfo));
        Activity love = app.tap(page.findViewById(R.id.tv_add_declaration));
        assertTrue(String.valueOf(love), love instanceof com.example.module_main.cores.mine.personinfo.CreateDeclarationOfLoveActivity);
        ((EditText) love.findViewById(R.id.et_love_content)).setText("愿得一人心");

        // hold the record button for a moment and let go: the recorder writes the take
        app.tap(love.findViewById(R.id.tv_add_voice));
        // a press let go at once is no take: the recording it started stops, too short to keep
        View record = ((android.support.v4.app.FragmentActivity) love).getSupportFragmentManager()
                .findFragmentByTag("add_voice_dialog").getView().findViewById(R.id.chat_record_iv);
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up 100 ms apart is the too-short case.
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        app.settle();
        assertEquals("录音时间过短", lastToast());
        // Declared here and read after the recording, once the recorder's path is that take's.
        String take;
        recordAVoice(love);
        take = com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine.getInstance().getRecordAudioPath();
        // The remove button is shown once a take exists, and the length label is read for the
        // check below.
        assertEquals(View.VISIBLE, love.findViewById(R.id.iv_voice_remove).getVisibility());
        String seconds = ((TextView) love.findViewById(R.id.tv_voice_time)).getText().toString();

        Activity back = app.tap(love.findViewById(R.id.tv_right));
        assertTrue(String.valueOf(back), back == page);
        String[] stored = users.loveTalks.get(me);
        assertEquals("愿得一人心", stored[0]);
        // The stored voice is a non-empty value other than the local path, so it is what the
        // upload returned.
        assertTrue(stored[1], stored[1].length() > 0 && !stored[1].equals(take));
        // The length label contains the stored seconds value.
        assertTrue(seconds, seconds.contains(stored[2]));
        List<String> texts = AppDriver.texts(page);
        assertTrue(texts.toString(), texts.contains("愿得一人心"));
    }

    /**
     * A stored declaration opens in the editor with its voice; saving new text keeps the same
     * voice address and length.
     */
    @Test
    public void job26_aDeclarationWhoseTextIsEditedKeepsItsVoice() {
        String phone = "13800002605";
        Activity a = mineTab(launchSignedIn(phone));
        String me = accounts.userId(phone);
        // Put after launch but before the page is opened, so the page loads it.
        users.loveTalks.put(me, new String[]{"愿得一人心", "http://127.0.0.1/voice/2605.mp3", "5"});
        Activity page = app.tap(a.findViewById(R.id.ll_personnalinfo));
        Activity love = app.tap(page.findViewById(R.id.iv_love_edit));
        assertTrue(String.valueOf(love), love instanceof com.example.module_main.cores.mine.personinfo.CreateDeclarationOfLoveActivity);
        // the stored voice shows in the editor
        assertEquals(View.VISIBLE, love.findViewById(R.id.iv_voice_remove).getVisibility());

        ((EditText) love.findViewById(R.id.et_love_content)).setText("白首不相离");
        // No new recording, so the save carries over the stored voice.
        Activity back = app.tap(love.findViewById(R.id.tv_right));
        assertTrue(String.valueOf(back), back == page);
        String[] stored = users.loveTalks.get(me);
        assertEquals("白首不相离", stored[0]);
        assertEquals("http://127.0.0.1/voice/2605.mp3", stored[1]);
        assertEquals("5", stored[2]);
    }

    /**
     * An empty nickname is refused, sex cannot be changed, and leaving while a photo is uploading
     * asks first; giving up keeps the stored profile.
     */
    @Test
    public void job26_anEmptyNicknameIsRefusedSexIsFixedAndLeavingAsksBeforeDiscarding() throws Exception {
        String phone = "13800002602";
        String token = signIn(phone);
        String me = accounts.userId(phone);
        // Only name and gender are set; the null fields are left out.
        accounts.editProfile(token, "原名", "0", null, null, null);
        Activity a = mineTab(app.launch());
        Activity edit = app.tap(a.findViewById(R.id.ll_edit_personnalinfo));
        a = app.tap(edit.findViewById(R.id.ll_nickname));
        ((EditText) a.findViewById(R.id.et_nickname)).setText("");
        app.tap(a.findViewById(R.id.tv_right));
        assertEquals("请输入昵称", lastToast());
        // The nickname screen stays on top after the refusal.
        assertTrue(app.top() == a);
        ((EditText) a.findViewById(R.id.et_nickname)).setText("不会保存");
        // Accepted into the edit screen but never saved, since the edit is abandoned below.
        assertTrue(app.tap(a.findViewById(R.id.tv_right)) == edit);

        // an ordinary user's sex stays as it is
        app.tap(edit.findViewById(R.id.ll_sex));
        assertEquals("性别不可更改", lastToast());

        // leaving asks first, while a picked photo is still going up; giving up stores nothing
        android.support.v7.widget.RecyclerView grid = picFragment(edit).getView().findViewById(R.id.rv_list);
        View addCell = grid.getChildAt(grid.getChildCount() - 1);
        touch(grid, addCell.getLeft() + addCell.getWidth() / 2f, addCell.getTop() + addCell.getHeight() / 2f);
        // A file holding only four bytes, not a full picture, is handed back as the chosen photo.
        java.io.File png = new java.io.File(edit.getCacheDir(), "photo2602.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        org.robolectric.Shadows.shadowOf(edit).receiveResult(new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("image/*"), Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        // A real one-second wait with the upload started, then the back button is clicked directly
        // rather than through app.tap.
        Thread.sleep(1000);
        edit.findViewById(R.id.tv_back).performClick();
        // The confirmation text is on screen before anything settles.
        assertTrue(AppDriver.texts(edit).contains("确认放弃修改资料？"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After confirming, settle brings the main screen back; name and gender on the server are
        // the originals.
        a = app.settle();
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals("原名", accounts.profileOf(me).get("userName"));
        assertEquals("0", accounts.profileOf(me).get("gender"));
        assertTrue(AppDriver.texts(a).contains("原名"));
    }

    /**
     * A birthday on January 31st with the month changed to February clamps the day to February's
     * length and saves that.
     */
    @Test
    public void job26_aBirthdayOnThe31stMovedToFebruaryStaysInFebruary() {
        String phone = "13800002606";
        String token = signIn(phone);
        String me = accounts.userId(phone);
        accounts.editProfile(token, "月底", "1", "1995-01-31", null, null);
        Activity edit = app.tap(mineTab(app.launch()).findViewById(R.id.ll_edit_personnalinfo));
        app.tap(edit.findViewById(R.id.ll_age));
        // The date dialog holds the wheels; index 1 is the month wheel and index 2 the day wheel.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // the month wheel turned from January to February
        android.widget.NumberPicker month = (android.widget.NumberPicker) wheels.get(1);
        // setValue alone does not call the listener, so the change from 1 to 2 is delivered by
        // hand.
        month.setValue(2);
        org.robolectric.Shadows.shadowOf(month).getOnValueChangeListener().onValueChange(month, 1, 2);
        assertEquals(2, month.getValue());
        // 1995 is not a leap year, so 31 is cut to 28.
        assertEquals(28, ((android.widget.NumberPicker) wheels.get(2)).getValue());
        app.tapText(picker.getWindow().getDecorView(), "确定");
        app.tap(edit.findViewById(R.id.tv_right));
        // Saved as "1995-02-28".
        assertEquals("1995-02-28", accounts.profileOf(me).get("birthday"));
    }

    /**
     * Rides priced in hundredths are bought from the bean balance: too little opens the wallet, a
     * purchase is charged and timed, a balance dropped on the server is refused, and the chosen
     * ride and frame are saved as worn.
     */
    @Test
    public void job33_aRideIsBoughtFromTheBalanceAndWornButTooLittleIsRefused() {
        // Prices 3000, 8000 and 1500 show as 30, 80 and 15 per day; the last argument is the day
        // count.
        users.addRide("601", "跑车", 3000, 1);
        users.addRide("602", "火箭", 8000, 1);
        users.addRide("603", "滑板", 1500, 1);
        try {
            String phone = "13800003301";
            String token = signIn(phone);
            String me = accounts.userId(phone);
            // a head frame and a bubble the user holds
            users.addDress(me, "d-101", "01", "头像框", "星光框", "");
            users.addDress(me, "d-201", "02", "聊天气泡", "云朵气泡", "");
            EggEndpoints eggs = EggEndpoints.of(server);
            // 50 beans to start with.
            eggs.setBalance(token, 50);
            Activity a = mineTab(app.launch());
            a = app.tapText(a, "我的装扮");
            assertTrue(String.valueOf(a), a instanceof DressUpActivity);
            List<String> texts = AppDriver.texts(a);
            // The prices are shown divided by 100: "30币/1天", "80币/1天".
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("跑车", "30币/1天", "火箭", "80币/1天", "未拥有")));
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("头像框", "星光框")));

            // 80 beans with 50: refused, and the wallet opens to recharge
            Activity wallet = app.tap(rowOf(a.getWindow().getDecorView(), "火箭", R.id.tv_name).findViewById(R.id.tvbug));
            // toasted checks every toast shown, also custom ones, since the wallet may have shown
            // its own since.
            assertTrue(toasted("余额不足"));
            assertTrue(String.valueOf(wallet), wallet instanceof com.example.module_main.cores.activity.wallets.WalletActivity);
            assertEquals(50.0, eggs.beans(token), 0.001);
            wallet.finish();
            assertTrue(app.settle() == a);

            // 30 is affordable: a confirm dialog with buy and cancel, and its buy button shares
            // the row button's id.
            app.tap(rowOf(a.getWindow().getDecorView(), "跑车", R.id.tv_name).findViewById(R.id.tvbug));
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals(java.util.Arrays.asList("确认购买", "取消"), AppDriver.texts(ask));
            app.tap(ask.findViewById(R.id.tvbug));
            assertEquals("购买成功!", lastToast());
            // 50 − 30 = 20 left, with time remaining on the ride: one day and zero hours.
            assertEquals(20.0, eggs.beans(token), 0.001);
            assertTrue(users.timeLeft(me, "601") > 0);
            assertTrue(AppDriver.texts(a).toString(), AppDriver.texts(a).contains("剩余1天0小时"));

            // the balance spent elsewhere meanwhile: the server refuses what the screen still allows
            eggs.setBalance(token, 10);
            app.tap(rowOf(a.getWindow().getDecorView(), "滑板", R.id.tv_name).findViewById(R.id.tvbug));
            app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvbug));
            assertEquals("余额不足", lastToast());
            assertEquals(10.0, eggs.beans(token), 0.001);
            assertEquals(0, users.timeLeft(me, "603"));

            // chosen and saved: the user rides it and wears the head frame
            app.tap(rowOf(a.getWindow().getDecorView(), "跑车", R.id.tv_name).findViewById(R.id.ll_item));
            app.tap(rowOf(a.getWindow().getDecorView(), "星光框", R.id.tv_name).findViewById(R.id.ll_item));
            app.tap(a.findViewById(R.id.ll_save));
            assertEquals("装扮成功，赶紧去聊天室看看效果吧！", lastToast());
            assertEquals("601", users.rideWorn.get(me));
            // Only the head frame is worn among dresses; the bubble was not selected.
            assertEquals(java.util.Collections.singletonList("d-101"), users.dressesWorn.get(me));
            // the bubble further down the list
            AppDriver.scrollAll(a.getWindow().getDecorView());
            app.settle();
            assertTrue(AppDriver.texts(a).toString(), AppDriver.texts(a).containsAll(java.util.Arrays.asList("聊天气泡", "云朵气泡")));
        } finally {
            // Rides are cleared so they do not stay in the server.
            users.rides.clear();
        }
    }

    /**
     * Lists the user's skill, makes a new one step by step (intro, picture, voice in that order),
     * and deletes the old one.
     */
    @Test
    public void job35_myInteractionSkillsListMakingAsksForEachPartAndTakingOff() throws Exception {
        FindEndpoints find = FindEndpoints.of(server);
        // The switch is turned on for this test and off again in finally.
        find.configs.put("one_vs_one_switch", true);
        UserEndpoints.Module module = users.addModule("m3501", "唱一首歌");
        // The module's requirement text is shown on the making screen.
        module.claim = "请上传一张清晰的照片";
        // Gift 3501 priced 1000 shows as "10咕咕豆".
        users.addSkillGift(3501, "棒棒糖", 1000);
        try {
            String phone = "13800003501";
            signIn(phone);
            String me = accounts.userId(phone);
            // The user's existing skill, which is later deleted by its id.
            UserEndpoints.Skill mine = users.addSkill(me, "m3501", "陪你唱歌", 3501, 1);
            Activity a = mineTab(app.launch());
            a = app.tapText(a, "互动技能");
            assertTrue(String.valueOf(a), a instanceof InteractActivity);
            List<String> texts = AppDriver.texts(a);
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("唱一首歌", "陪你唱歌", "10咕咕豆", "已通过")));

            // make a new one: pick the kind, then each part is asked for in turn
            app.tap(a.findViewById(R.id.makebtn));
            android.app.Dialog kinds = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.support.v7.widget.RecyclerView grid = kinds.findViewById(R.id.recyclerView);
            // The first kind in the dialog's grid is the only module seeded here.
            Activity make = app.tap(grid.getChildAt(0).findViewById(R.id.imageView));
            assertTrue(String.valueOf(make), make instanceof InteractMakeActivity);
            assertTrue(AppDriver.texts(make).contains("请上传一张清晰的照片"));
            ((EditText) make.findViewById(R.id.interactedit)).setText("");
            app.tap(make.findViewById(R.id.cv_login));
            // With no intro the first refusal names the intro.
            assertEquals("请填写技能介绍", lastToast());
            ((EditText) make.findViewById(R.id.interactedit)).setText("会唱很多歌");
            // Same button within a second, so tapAgain; each later submit here is also a repeat.
            tapAgain(make.findViewById(R.id.cv_login));
            assertEquals("请上传展示图片", lastToast());

            // the picture, picked and sent to cloud storage
            app.tap(make.findViewById(R.id.ivinteract1));
            app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo));
            java.io.File png = new java.io.File(make.getCacheDir(), "skill3501.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            android.content.Intent chooser = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                    .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("image/*");
            // The picture comes back through the chooser intent the photo entry started.
            org.robolectric.Shadows.shadowOf(make).receiveResult(chooser, Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(png)));
            app.settle();
            tapAgain(make.findViewById(R.id.cv_login));
            assertEquals("请录制语音介绍", lastToast());
            // Total minus others' skills minus the one seeded skill is 0: no skill was created
            // while the voice was missing.
            assertEquals(0, users.userSkills.size() - otherSkills(me) - 1);

            // the voice: held for a moment and let go, the recorder writes the take
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            app.tap(make.findViewById(R.id.tv_add_voice));
            recordAVoice(make);
            tapAgain(make.findViewById(R.id.cv_login));
            assertTrue(toasted("操作成功"));
            // Success toast and back on the skills list.
            assertTrue(String.valueOf(app.top()), app.top() == a);
            UserEndpoints.Skill made = null;
            // The new skill is found by its intro text; if more than one matched, the last one
            // wins.
            for (UserEndpoints.Skill skill : users.userSkills.values()) if (skill.explain.equals("会唱很多歌")) made = skill;
            assertNotNull(made);
            assertEquals(me, made.ownerId);
            // Created with state 0, shown on the list as under review; gift and duration as
            // asserted.
            assertEquals(0, made.state);
            assertEquals(3501, made.giftId);
            assertEquals(30, made.timeLength);
            // Picture and voice addresses are set, and the voice length is at least 3.
            assertTrue(made.uploadUrl.length() > 0 && made.talkUrl.length() > 0 && made.talkTime >= 3);
            texts = AppDriver.texts(a);
            assertTrue(texts.toString(), texts.contains("会唱很多歌") && texts.contains("审核中"));

            // taking my skill off
            app.tap(rowOf(a.getWindow().getDecorView(), "陪你唱歌", R.id.tvcontent).findViewById(R.id.ivdelete));
            assertFalse(users.userSkills.containsKey(mine.id));
            assertFalse(AppDriver.texts(a).contains("陪你唱歌"));
        } finally {
            // Switch, module and gift are removed whether or not the test passed.
            find.configs.put("one_vs_one_switch", false);
            users.modules.remove("m3501");
            users.skillGifts.remove(3501);
        }
    }

    /**
     * A companion's skill from the find tab's invitations opens their page and the skill's detail;
     * an invitation is charged from the balance, and a second one without enough beans opens the
     * wallet.
     */
    @Test
    public void job35_aCompanionsSkillDetailsAndAnInvitationPaidFromTheBalance() {
        FindEndpoints find = FindEndpoints.of(server);
        find.configs.put("one_vs_one_switch", true);
        rooms.addUser("3502", "唱将");
        users.addModule("m3502", "陪聊天");
        users.addSkillGift(3502, "棒棒糖", 1000);
        UserEndpoints.Skill skill = users.addSkill("3502", "m3502", "什么都能聊", 3502, 1);
        try {
            String phone = "13800003502";
            String token = signIn(phone);
            EggEndpoints eggs = EggEndpoints.of(server);
            // 15 beans: enough for one invitation at 10 (gift price 1000), not two.
            eggs.setBalance(token, 15);
            // the find tab opens on the invitations: one tab per kind of skill, its users offering one
            Activity main = app.launch();
            // The invitations tab shows a tab per module, here "陪聊天".
            assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("陪聊天"));
            View offer = rowOf(main.getWindow().getDecorView(), "唱将", R.id.invite_user_name);
            assertNotNull(AppDriver.texts(main).toString(), offer);
            assertEquals("什么都能聊", ((TextView) offer.findViewById(R.id.invite_user_content)).getText().toString());
            Activity page = app.tap(offer.findViewById(R.id.invite_user_img));
            assertTrue(String.valueOf(page), page instanceof PersonnalInfoActivity);
            // On the companion's page the order button sits in the row for that module.
            View order = rowOf(page.getWindow().getDecorView(), "陪聊天", R.id.tv_gameName);
            assertNotNull(AppDriver.texts(page).toString(), order);
            Activity detail = app.tap(order.findViewById(R.id.ivorder));
            assertTrue(String.valueOf(detail), detail instanceof com.example.module_main.cores.invite.InviteSkillDetailActivity);
            List<String> texts = AppDriver.texts(detail);
            // Price "10" and duration "30分钟" come from the gift and the skill.
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("陪聊天", "什么都能聊", "10", "30分钟")));

            app.tap(detail.findViewById(R.id.order_invite_confirm));
            // Confirming without a start time is refused.
            assertEquals("请选择互动开始时间", lastToast());
            app.tap(detail.findViewById(R.id.order_invite_select_time));
            // The time dialog's confirm takes the preset time.
            app.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            app.tap(detail.findViewById(R.id.order_invite_confirm));
            // 15 − 10 = 5 left; one invitation stored with the skill id as its second field, and
            // the detail screen closes.
            assertEquals(5.0, eggs.beans(token), 0.001);
            assertEquals(1, users.invitations.size());
            assertEquals(skill.id, users.invitations.get(0)[1]);
            assertTrue(detail.isFinishing() || detail.isDestroyed());

            // again, with 5 beans left: refused, and the wallet opens
            app.top().finish();
            page = app.settle();
            detail = app.tap(rowOf(page.getWindow().getDecorView(), "陪聊天", R.id.tv_gameName).findViewById(R.id.ivorder));
            app.tap(detail.findViewById(R.id.order_invite_select_time));
            app.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // 5 is less than 10: the wallet opens and nothing is charged or added.
            Activity wallet = app.tap(detail.findViewById(R.id.order_invite_confirm));
            assertTrue(String.valueOf(wallet), wallet instanceof com.example.module_main.cores.activity.wallets.WalletActivity);
            assertEquals(5.0, eggs.beans(token), 0.001);
            assertEquals(1, users.invitations.size());
        } finally {
            // Switch, invitations, module and gift are reset whether or not the test passed.
            find.configs.put("one_vs_one_switch", false);
            users.invitations.clear();
            users.modules.remove("m3502");
            users.skillGifts.remove(3502);
        }
    }

    /** How many skills others made. */
    private int otherSkills(String me) {
        // Counts skills not owned by this user, so a check can tell this user's own count from the
        // server's total.
        int n = 0;
        for (UserEndpoints.Skill s : users.userSkills.values()) if (!s.ownerId.equals(me)) n++;
        return n;
    }

    /**
     * Returns the first Add8PicFragment in the support fragment manager; fails with an assertion
     * if none.
     */
    private static android.support.v4.app.Fragment picFragment(Activity a) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof Add8PicFragment) return f;
        }
        throw new AssertionError("no pictures");
    }

    private static void collectWheels(View v, List<View> out) {
        // Collects in depth-first order, parent before children, so indexes follow the layout
        // order.
        if (v instanceof com.contrarywind.view.WheelView || v instanceof android.widget.NumberPicker) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger touches the view at (x, y) and lifts. */
    private Activity touch(View v, float x, float y) {
        // Down and up 50 ms apart at the same point give a tap; the two events go straight to this
        // view.
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        // Settles after the events and returns the top activity.
        return app.settle();
    }

    /** The view of the friends screen's list of the given relation status. */
    private static View friendsPage(Activity a, int status) {
        // Matches on the "status" argument each friends fragment is created with; an unknown
        // status fails the test.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendsIndexFragment && f.getArguments().getInt("status") == status) return f.getView();
        }
        throw new AssertionError("no list " + status);
    }

    /** The names the list's rows show, in order. */
    private static List<String> names(View list) {
        // Reads only the rows the RecyclerView has laid out as children, in child order.
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.rv_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View name = rv.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without a name text view are skipped.
            if (name instanceof TextView) out.add(((TextView) name).getText().toString());
        }
        return out;
    }

    /** Types into the code boxes' input field. */
    private static void typeCode(Activity a, String code) {
        // The code view wraps one edit text; findEdit locates it inside the box.
        ViewGroup box = a.findViewById(R.id.module_msgcodeview);
        findEdit(box).setText(code);
    }

    /** Whether a toast with the text was shown since the test began. */
    private static boolean toasted(String text) {
        // Checks the plain toast record first, then custom-view toasts whose message view shows
        // exactly the text.
        if (ShadowToast.showedToast(text)) return true;
        for (Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            View v = toast.getView() == null ? null : toast.getView().findViewById(R.id.txtToastMessage);
            if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return true;
        }
        return false;
    }
}
