package com.example.module_main;

import static com.example.module_main.AppDriver.find;
import static com.example.module_main.AppDriver.rowWith;
import static com.example.module_main.AppDriver.showingDialog;
import static com.example.module_main.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.cores.activity.growth.GrowthCenterActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.example.module_main.cores.mine.recently.RecentlyViewedActivity;
import com.example.server.AccountEndpoints;
import com.example.server.EggEndpoints;
import com.example.server.FindEndpoints;
import com.example.server.GrowthEndpoints;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 31, 34 and the rest of 37: the growth center (level, tasks, check-in), the recently viewed
 * users, and egg smashing's lucky lists and lucky shop, from the app's start against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthJobsTest {
    private ServerStandIn server;
    private RoomEndpoints rooms;
    private GrowthEndpoints growth;
    /**
     * Built anew for each test, after the preferences in start are written.
     */
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        rooms = RoomEndpoints.of(server);
        growth = GrowthEndpoints.of(server);
        // Cleared before any launch and set back to an empty map in closeTheApp, so every test
        // starts with it null.
        server.startAd = null;
        // Written before the driver exists, so the flag is already stored when the app first
        // starts.
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        // Iterates over a copy, so the loop is unaffected if finishing an activity changes the
        // shared list.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        // Lets the finishes run before the next test builds its driver.
        app.settle();
    }

    /** Starts the app with the session of an account that logged in on this device before. */
    private Activity launchSignedIn(String phone) {
        AccountEndpoints accounts = AccountEndpoints.of(server);
        // Creates the account only when the phone is unknown, so a test can reuse a number without
        // adding it twice.
        if (accounts.userId(phone) == null) accounts.addAccount(phone, "pass1234");
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + server.port() + "/login/pass").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("mobile=" + phone + "&pass=pass1234").getBytes("UTF-8"));
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            // Wraps the checked exception, so a failed login fails the test at once.
            throw new IllegalStateException(e);
        }
        PreferenceUtil.setString("token", accounts.token(phone));
        PreferenceUtil.setString("userId", accounts.userId(phone));
        PreferenceUtil.setString("userNumber", accounts.userId(phone));
        return app.launch();
    }

    /** The main screen's notices at start: the youth-mode one (once per user), then the day's check-in offer. */
    private List<String> dismissStartNotices() {
        List<String> seen = new ArrayList<>();
        // Handles notices one at a time until showingDialog returns null.
        Dialog notice = showingDialog();
        while (notice != null) {
            List<String> texts = texts(notice);
            seen.addAll(texts);
            // A notice with the acknowledge text is closed through its button. Any other notice is
            // left with back.
            if (texts.contains("我知道了")) app.tap(notice.findViewById(R.id.ymodule_know_tv));
            else {
                // not now: the user presses back
                notice.onBackPressed();
                app.settle();
            }
            // Asks again, because closing one notice may bring up the next.
            notice = showingDialog();
        }
        return seen;
    }

    @Test
    public void job31_theGrowthCenterShowsTheLevelAndTheDaysCheckIn() {
        Activity main = launchSignedIn("13800003101");
        String me = PreferenceUtil.getString("userId");
        List<String> notices = dismissStartNotices();
        // the main screen offered the day's check-in: seven days, none taken yet
        assertTrue(notices.toString(), notices.containsAll(Arrays.asList("青少年模式", "每日签到", "第1天\n经验+10", "第7天\n经验+70", "已累计签到0天")));
        assertTrue(growth.checkIns(me).isEmpty());

        app.tap(main.findViewById(R.id.mineclicked));
        Activity center = app.tapText(main, "我的等级");
        assertTrue(String.valueOf(center), center instanceof GrowthCenterActivity);
        List<String> texts = AppDriver.texts(center);
        // At 0 experience the first level needs 100 points, hence "还需100".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("LV.0", "当前经验值0，还需100升级",
                "等级勋章", "专属座驾", "每日签到", "签到", "进入语音房", "去完成")));

        // check in from the sign-in task
        app.tapText(center, "签到");
        Dialog offer = showingDialog();
        assertTrue(texts(offer).containsAll(Arrays.asList("每日签到", "第1天\n经验+10")));
        app.tap(offer.findViewById(R.id.btn_dialog_confirm));
        Dialog done = showingDialog();
        assertTrue(texts(done).toString(), texts(done).containsAll(Arrays.asList("签到成功", "获得经验+10")));
        // Exactly one check-in, dated today.
        assertEquals(Collections.singletonList(LocalDate.now()), growth.checkIns(me));
        // Day one is worth 10, so the total goes from 0 to 10.
        assertEquals(10, growth.exp(me));
        texts = AppDriver.texts(center);
        // 10 earned plus the 90 still needed gives the same 100 threshold.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("当前经验值10，还需90升级", "已签到")));
        // contains compares whole strings, so this checks that the task's button no longer reads
        // exactly "签到".
        assertFalse(texts.contains("签到"));
    }

    @Test
    public void job31_aSecondCheckInTheSameDayIsRefused() {
        Activity main = launchSignedIn("13800003102");
        String me = PreferenceUtil.getString("userId");
        dismissStartNotices();
        app.tap(main.findViewById(R.id.mineclicked));
        Activity center = app.tapText(main, "我的等级");
        // two quick taps on the task: two offers
        View task = find(center.getWindow().getDecorView(), "签到");
        // performClick does not settle, so the second tap comes before the first offer is handled,
        // and two offers end up showing.
        task.performClick();
        app.tap(task);
        List<Dialog> offers = new ArrayList<>();
        // Keeps only the offers still showing, in the order they were shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d).contains("每日签到")) offers.add(d);
        }
        assertEquals(2, offers.size());
        app.tap(offers.get(1).findViewById(R.id.btn_dialog_confirm));
        app.tap(offers.get(0).findViewById(R.id.btn_dialog_confirm));
        // showedToast looks at every toast shown, while the next line checks that the last one was
        // the failure text.
        assertTrue(ShadowToast.showedToast("今天已经签到过了"));
        assertEquals("签到失败", ShadowToast.getTextOfLatestToast());
        // The refused confirm added no check-in and no experience.
        assertEquals(1, growth.checkIns(me).size());
        assertEquals(10, growth.exp(me));

        // started again the same day: no check-in is offered
        int before = ShadowDialog.getShownDialogs().size();
        main = app.launch();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog d : shown.subList(before, shown.size())) assertFalse(texts(d).contains("每日签到"));
        app.tap(main.findViewById(R.id.mineclicked));
        assertTrue(AppDriver.texts(app.tapText(main, "我的等级")).contains("已签到"));
    }

    @Test
    public void job31_aTasksRewardIsClaimedOnceAndItsPointsRaiseTheLevel() {
        Activity main = launchSignedIn("13800003103");
        String me = PreferenceUtil.getString("userId");
        growth.addExp(me, 80);
        dismissStartNotices();
        // the room task: the user enters a room and leaves it again
        main = app.tap(main.findViewById(R.id.talkclicked));
        Activity room = app.tap(rowWith(main.getWindow().getDecorView(), "星空电台"));
        assertTrue(String.valueOf(room), room instanceof com.example.module_voicerooms.voiceactivity.VoiceRoomActivity);
        // (the user let the app draw over other apps: the room goes on in its float window)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        room.onBackPressed();
        Activity back = app.settle();
        assertTrue(String.valueOf(back), back instanceof MainActivity);

        app.tap(main.findViewById(R.id.mineclicked));
        Activity center = app.tapText(main, "我的等级");
        List<String> texts = AppDriver.texts(center);
        // 80 plus the 20 still needed reaches the 100 threshold.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("LV.0", "当前经验值80，还需20升级", "进入语音房", "领奖励")));
        app.tapText(center, "领奖励");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The claim adds 20 (80 to 100), which reaches level 1.
        assertEquals(100, growth.exp(me));
        assertEquals(1, growth.level(me));
        texts = AppDriver.texts(center);
        // At level 1, 100 points need 200 more, so the next threshold is 300.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("LV.1", "当前经验值100，还需200升级", "已完成")));
        // a claimed reward is not asked for again
        int calls = server.calls().size();
        app.tapText(center, "已完成");
        assertFalse(server.calls().subList(calls, server.calls().size()).contains("grouwing/receivingTaskExp"));
        assertEquals(100, growth.exp(me));
    }

    @Test
    public void job34_theUsersWhosePagesWereOpenedAreListedAndCanBeCleared() {
        rooms.addUser("3411", "浏览小甲");
        // Only the second user has gender set to "0".
        rooms.addUser("3412", "浏览小乙").gender = "0";
        Activity main = launchSignedIn("13800003401");
        String me = PreferenceUtil.getString("userId");
        dismissStartNotices();
        // the user finds the two users and opens their pages
        Activity search = app.tap(main.findViewById(R.id.ll_search));
        ((EditText) search.findViewById(R.id.et_search)).setText("浏览小");
        app.tap(search.findViewById(R.id.tv_cancel));
        for (String name : new String[]{"浏览小甲", "浏览小乙"}) {
            Activity page = app.tap(rowWith(search.getWindow().getDecorView(), name));
            assertTrue(String.valueOf(page), page instanceof PersonnalInfoActivity);
            page.onBackPressed();
            app.settle();
        }
        // Newest first: 3412 was opened last.
        assertEquals(Arrays.asList("3412", "3411"), growth.viewed(me));
        search.onBackPressed();
        app.settle();

        app.tap(main.findViewById(R.id.mineclicked));
        // The count shown on the mine tab matches the two views.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_zuijin)).getText().toString());
        Activity list = app.tap(main.findViewById(R.id.ll_zuijin));
        assertTrue(String.valueOf(list), list instanceof RecentlyViewedActivity);
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("最近浏览", "浏览小乙", "浏览小甲", "休息中")));
        assertTrue(texts.indexOf("浏览小乙") < texts.indexOf("浏览小甲"));

        // a row opens the user's page again, which comes first then
        Activity page = app.tap(rowWith(list.getWindow().getDecorView(), "浏览小甲"));
        assertTrue(String.valueOf(page), page instanceof PersonnalInfoActivity);
        // Opening 3411 again moves it to the front without a duplicate entry.
        assertEquals(Arrays.asList("3411", "3412"), growth.viewed(me));
        page.onBackPressed();
        app.settle();

        // clearing asks first: cancelled, nothing goes
        app.tap(list.findViewById(R.id.tv_right));
        Dialog ask = showingDialog();
        assertTrue(texts(ask).contains("确认清空所有浏览记录吗？"));
        app.tap(ask.findViewById(R.id.tv_cancel));
        assertEquals(2, growth.viewed(me).size());
        assertTrue(AppDriver.texts(list).contains("浏览小甲"));
        // confirmed: the list is empty
        app.tap(list.findViewById(R.id.tv_right));
        app.tap(showingDialog().findViewById(R.id.tv_confirm));
        assertTrue(growth.viewed(me).isEmpty());
        texts = AppDriver.texts(list);
        assertFalse(texts.toString(), texts.contains("浏览小甲") || texts.contains("浏览小乙"));
    }

    @Test
    public void job37_fromAVoiceRoomTheLuckyListsAndTheLuckyShopShowWhatWasWon() {
        FindEndpoints find = FindEndpoints.of(server);
        EggEndpoints eggs = EggEndpoints.of(server);
        // The first egg in the map. Its price funds the smashes below.
        int eggId = eggs.eggs().keySet().iterator().next();
        int price = eggs.price(eggId);
        find.configs.put("egg_switch", 1);
        find.configs.put("luck_shop_switch", true);
        try {
            // another user smashed an egg today
            rooms.signIn("tk-3702", "3702", "砸蛋达人");
            eggs.openFor("3702", "3702");
            // Exactly one price, enough for one smash.
            eggs.setBalance("tk-3702", price);
            post("voi/act/egg/crushEgg/3702/0/" + eggId, "tk-3702");
            assertEquals(1, eggs.records("tk-3702").size());

            rooms.signIn("tk-3701", "3701", "砸蛋新手");
            eggs.openFor("3701", "3701");
            // Ten prices fund exactly ten smashes, which is why the balance is 0 afterwards.
            eggs.setBalance("tk-3701", price * 10);
            // This user was created through rooms.signIn, so the session is written by hand rather
            // than through launchSignedIn.
            PreferenceUtil.setString("token", "tk-3701");
            PreferenceUtil.setString("userId", "3701");
            PreferenceUtil.setString("userNumber", "3701");
            Activity main = app.launch();
            dismissStartNotices();
            // the room's egg button opens egg smashing; ten smashes
            main = app.tap(main.findViewById(R.id.talkclicked));
            Activity room = app.tap(rowWith(main.getWindow().getDecorView(), "星空电台"));
            assertTrue(String.valueOf(room), room instanceof com.example.module_voicerooms.voiceactivity.VoiceRoomActivity);
            View eggButton = room.findViewById(R.id.img_zdicon);
            assertEquals(View.VISIBLE, eggButton.getVisibility());
            Activity smash = app.tap(eggButton);
            assertTrue(String.valueOf(smash), smash instanceof com.example.module_main.throwingeggs.ThrowMainDiaActivity);
            app.tap(smash.findViewById(R.id.tbten));
            // Advances the driver's clock by 10000 so the delayed work of the ten smashes runs.
            app.advance(10000);
            assertEquals(0, eggs.beans("tk-3701"), 0.001);

            // the lucky list: today's wins of both users; none yesterday
            Activity lucky = app.tap(smash.findViewById(R.id.tbxyb));
            assertTrue(String.valueOf(lucky), lucky instanceof com.example.module_main.throwingeggs.ThrowRecordDiaActivity);
            // Each child page is read in full by scrolling. The first page with any text counts as
            // today, and every later one counts as yesterday.
            android.support.v4.view.ViewPager days = lucky.findViewById(R.id.vp_rank_act);
            List<String> today = new ArrayList<>();
            List<String> yesterday = new ArrayList<>();
            for (int i = 0; i < days.getChildCount(); i++) {
                List<String> page = listTexts(days.getChildAt(i));
                if (today.isEmpty() && !page.isEmpty()) today = page;
                else yesterday.addAll(page);
            }
            Map<String, Integer> worth = new LinkedHashMap<>();
            for (String[] who : new String[][]{{"tk-3701", "砸蛋新手"}, {"tk-3702", "砸蛋达人"}}) {
                for (Map<String, Object> r : eggs.records(who[0])) {
                    // Each record must appear in the same form as a list row, such as "获得 X * 3".
                    String row = "获得 " + r.get("giftName") + " * " + r.get("giftNum");
                    assertTrue(today.toString(), today.contains(row));
                    assertTrue(today.contains(who[1]));
                    assertFalse(yesterday.contains(row));
                    // A user's worth is the sum of price times count over all their records. For
                    // example, price 20 with count 3 adds 60.
                    worth.merge(who[1], ((Number) r.get("price")).intValue() * ((Number) r.get("giftNum")).intValue(), Integer::sum);
                }
            }
            app.tap(lucky.findViewById(R.id.throwingeggs_cl));

            // the gold list ranks the two by the worth of what they won
            Activity ranks = app.tap(smash.findViewById(R.id.tbohb));
            assertTrue(String.valueOf(ranks), ranks instanceof com.example.module_main.throwingeggs.ThrowOhbDiaActivity);
            List<String> ranked = listTexts(ranks.getWindow().getDecorView());
            List<String> order = new ArrayList<>(worth.keySet());
            // Sorts descending by worth, so order.get(0) is the bigger winner.
            order.sort((a, b) -> worth.get(b) - worth.get(a));
            // On equal worth the order on screen is not checked.
            if (!worth.get(order.get(0)).equals(worth.get(order.get(1)))) {
                assertTrue(ranked.toString(), ranked.indexOf(order.get(0)) < ranked.indexOf(order.get(1)));
            }
            // Each user's total worth must appear as plain digits.
            assertTrue(ranked.containsAll(Arrays.asList(String.valueOf(worth.get("砸蛋新手")), String.valueOf(worth.get("砸蛋达人")))));
            app.tap(ranks.findViewById(R.id.throwingeggs_cl));

            // the lucky shop: ten smashes gave ten luck points
            Activity shop = app.tap(smash.findViewById(R.id.tbshop));
            assertTrue(String.valueOf(shop), shop instanceof com.example.module_main.throwingeggs.ThShopActivity);
            // Ten smashes at one luck point each give 10.
            assertTrue(AppDriver.texts(shop).toString(), AppDriver.texts(shop).containsAll(Arrays.asList("我的幸运值：10", "幸运值：10", "幸运值：50", "幸运值：100")));
            // a gift that needs more luck is refused
            app.tap(shop.findViewById(R.id.viewgroup1));
            // The refused exchange leaves luck at 10 and records nothing.
            assertEquals("幸运值不足", ShadowToast.getTextOfLatestToast());
            assertEquals(10, eggs.luck("tk-3701"));
            assertTrue(eggs.exchanged("tk-3701").isEmpty());
            // one that it pays for is taken
            app.tap(shop.findViewById(R.id.viewgroup0));
            assertTrue(texts(showingDialog()).contains("幸运星"));
            // Taking the first gift costs the whole 10, leaving 0.
            assertEquals(0, eggs.luck("tk-3701"));
            assertEquals(Collections.singletonList("幸运星"), eggs.exchanged("tk-3701"));
            assertTrue(AppDriver.texts(shop).contains("我的幸运值：0"));
        } finally {
            // Runs even when an assertion fails, so the switches never stay on.
            find.configs.put("egg_switch", 0);
            find.configs.put("luck_shop_switch", false);
        }
    }

    /** A request to the stand-in from another device of a signed-in user. */
    private void post(String path, String token) {
        // A bodyless POST carrying the token in the userToken header. Reading the response sends
        // it, and I/O errors fail the test.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("userToken", token);
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- reading and tapping the screen ----

    /** The texts of the view, its lists read from top to bottom as a person scrolls them. */
    private List<String> listTexts(View root) {
        // Starts with what is visible, then scrolls and rereads a fixed five times.
        List<String> out = texts(root);
        for (int step = 0; step < 5; step++) {
            scrollDown(root);
            app.settle();
            List<String> more = texts(root);
            // Rows starting with "获得" are added only once. Any other text, such as a user's name,
            // is appended again on every reread.
            for (String t : more) if (!out.contains(t) || !t.startsWith("获得")) out.add(t);
        }
        return out;
    }

    private static void scrollDown(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()) {
            android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) v;
            // Scrolls half the list's height, at least one pixel. For example, a height of 800
            // scrolls 400, and a height of 0 scrolls 1.
            r.scrollBy(0, Math.max(1, r.getHeight() / 2));
        }
        if (v instanceof ViewGroup) {
            // Recurses into every child, so nested lists are scrolled as well.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollDown(((ViewGroup) v).getChildAt(i));
        }
    }
}
