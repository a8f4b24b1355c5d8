package com.example.module_main;

import static com.example.module_main.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_main.cores.fragment.AudioFragment;
import com.example.module_main.cores.mine.auth.AuthGrActivity;
import com.example.module_main.cores.mine.auth.AuthKillDescActivity;
import com.example.module_main.cores.mine.auth.AuthSkillOneActivity;
import com.example.module_main.cores.mine.auth.AuthSkillTwoActivity;
import com.example.module_main.cores.mine.skillcenter.SkillCenterActivity;
import com.example.module_main.cores.activity.wallets.CharmRcordActivity;
import com.example.module_main.cores.activity.wallets.GuguBeanRechargeCenterActivity;
import com.example.module_main.cores.activity.wallets.GuguBeanRechargeRecodeActivity;
import com.example.module_main.cores.activity.wallets.WalletActivity;
import com.example.module_main.cores.activity.wallets.WalletRechargeCenterActivity;
import com.example.module_main.cores.activity.wallets.WalletRechargeRecodeActivity;
import com.example.server.AccountEndpoints;
import com.example.server.EggEndpoints;
import com.example.server.OrderEndpoints;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.example.server.SkillEndpoints;
import com.example.server.WalletEndpoints;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 18, 19 and 20: becoming a companion, the skill center and the wallet, from the Mine tab of
 * a signed-in start against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionJobsTest {
    private ServerStandIn server;
    private WalletEndpoints wallet;
    /**
     * A fresh driver per test; its launch() destroys the activities every earlier driver still
     * held before starting the app again.
     */
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        wallet = WalletEndpoints.of(server);
        // Cleared for the test's run; closeTheApp() puts an empty map back.
        server.startAd = null;
        // Written before any launch, so the app reads it at start-up.
        PreferenceUtil.setBoolean("have_permission", true);
        // a new process: no recording of an earlier test's app
        AudioFragment.recordFile = null;
        // Created only after the statics above are reset, so the first launch() sees a clean
        // state.
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        // Restored before the activities finish, so anything the app does while it settles already
        // sees the map in place.
        server.startAd = new LinkedHashMap<>();
        // Iterates a copy, so the loop does not rely on the app's activity list staying unchanged
        // while activities finish.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        // Without this settle the finished activities would stay on the driver's stack undestroyed
        // until the next test's launch().
        app.settle();
    }

    /** A session of an earlier login on this device: the account logs in once, its token is kept. */
    private String session(String phone) {
        // The account is created only on the first call for a phone, so a second session() with
        // the same number logs the existing account in again.
        AccountEndpoints accounts = AccountEndpoints.of(server);
        if (accounts.userId(phone) == null) accounts.addAccount(phone, "pass1234");
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + server.port() + "/login/pass").openConnection();
            c.setDoOutput(true);
            // Form-encoded body; the connection sends it when the response stream is opened.
            c.getOutputStream().write(("mobile=" + phone + "&pass=pass1234").getBytes("UTF-8"));
            // Opening the response completes the request; an error status surfaces as the
            // IOException turned into IllegalStateException below.
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Read back after the login, so it is the token this login produced; a later session() for
        // another phone overwrites all three preferences, and the next launch runs as that user.
        String token = accounts.token(phone);
        PreferenceUtil.setString("token", token);
        PreferenceUtil.setString("userId", accounts.userId(phone));
        PreferenceUtil.setString("userSig", "sig-" + accounts.userId(phone));
        // Returned for the wallet and egg helpers, which address a user by token.
        return token;
    }

    /** Starts the app signed in and opens the Mine tab. */
    private Activity mineTab() {
        // Fails with the actual top activity in the message if the launcher lands anywhere but
        // MainActivity.
        Activity main = app.launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Returns whatever activity is on top once the tap has settled, not necessarily
        // MainActivity.
        return app.tap(main.findViewById(R.id.mineclicked));
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity has no such view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The outermost list with this id (rows may hold inner lists under the same id). */
    private static RecyclerView list(Activity a, int id) {
        // Breadth-first, one tree depth at a time: a list at depth 3 is returned before an inner
        // list carrying the same id at depth 6, which a depth-first search could reach first.
        List<View> level = new ArrayList<>();
        level.add(a.getWindow().getDecorView());
        while (!level.isEmpty()) {
            List<View> next = new ArrayList<>();
            for (View v : level) {
                // The first view with the id is cast unchecked: a non-RecyclerView match throws
                // ClassCastException, and null is returned only when nothing matches.
                if (v.getId() == id) return (RecyclerView) v;
                if (v instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) next.add(((ViewGroup) v).getChildAt(i));
                }
            }
            level = next;
        }
        return null;
    }

    /** The texts of the rows of the list with this id. */
    private List<String> rows(Activity a, int id) {
        RecyclerView list = list(a, id);
        // An exact 1080 by 4000 measure and layout makes the list bind its rows off-screen; rows
        // that do not fit in 4000 pixels stay unbound and their texts are missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // AppDriver.texts leaves out invisible and blank texts and trims the rest.
        return texts(list);
    }

    /** Taps the row of the list with this id at the position. */
    private Activity tapRow(Activity a, int id, int position) {
        // Called for its layout only, so the holder for the position is bound when looked up
        // below.
        rows(a, id);
        RecyclerView list = list(a, id);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails when the position lies beyond the rows the fixed layout bound, or beyond the
        // adapter's count.
        assertNotNull("row " + position, holder);
        return app.tap(holder.itemView);
    }


    /**
     * Unlike AppDriver.type, this settles afterwards, so text watchers and anything they post run
     * before the next step.
     */
    private Activity type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        return app.settle();
    }

    /** A picture on the device, as the gallery holds it. */
    private static File picture(String name) throws IOException {
        // Written to the app's cache dir with a .png name; the tests check only that uploaded
        // names end in .png, so a few bytes suffice.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return f;
    }

    /** The picker (Matisse: the system's content picker) hands back the pictures chosen. */
    private Activity picked(Activity a, File... files) {
        // The request the app's picker would have started for result; receiveResult hands the
        // result to this activity's onActivityResult as though the picker had returned it.
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        Intent result = new Intent();
        // One file comes back as the intent's data, several as ClipData with the first as its
        // first item; at least one file is required, since files[0] is always read.
        if (files.length == 1) {
            result.setData(Uri.fromFile(files[0]));
        } else {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            result.setClipData(clip);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        return app.settle();
    }

    /**
     * A single event at the view's centre, with down time and event time both now; callers pair
     * DOWN and UP themselves.
     */
    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static String toast() {
        // Reads Robolectric's text of the latest toast, which is null when no toast has been shown
        // since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    private Activity back(Activity a) {
        // The driver's settle removes the finished entry, resumes the activity below it and
        // delivers any result, then returns the new top.
        a.finish();
        return app.settle();
    }


    @Test
    public void job18_aUserApplysForASkillThroughIdentitySkillFormPicturesAndVoiceIntro() throws Exception {
        // Only a session is seeded: no identity or skill exists yet, so the app must take the
        // whole application path.
        session("13800001801");
        String userId = PreferenceUtil.getString("userId");
        SkillEndpoints skills = SkillEndpoints.of(server);

        // The entry on the Mine tab opens the game picker first for a user with no approved skill.
        Activity pick = app.tapText(mineTab(), "技能认证");
        assertTrue(String.valueOf(pick), pick instanceof AuthSkillOneActivity);
        List<String> shown = AppDriver.texts(pick);
        assertTrue(shown.toString(), shown.contains("手游") && shown.contains("王者荣耀") && shown.contains("英雄联盟"));

        // identity: not yet verified, so the identity form comes first
        Activity id = app.tapText(pick, "王者荣耀");
        assertTrue(String.valueOf(id), id instanceof AuthGrActivity);
        type(id, R.id.et_name, "张三");
        // Fourteen digits on purpose, so the first submit below fails the identity-number check.
        type(id, R.id.et_identynum, "44030119950101");
        type(id, R.id.et_weixinqq, "wx-1801");
        // The birthday picker is confirmed without any change; its default is what the assertion
        // expects.
        app.tap(id.findViewById(R.id.ll_birthday));
        app.tapText(id, "确定");
        assertEquals("1995-01-01", text(id, R.id.tv_birthday));
        app.tap(id.findViewById(R.id.ll_address));
        // Two list dialogs in turn; each click needs a settle before the next dialog exists to be
        // read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(19);
        app.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        app.settle();
        assertEquals("广东省 深圳市", text(id, R.id.tv_address));
        // The submit checks run in a fixed order: identity-number length, then the front photo,
        // then the agreement box; each assertion below fixes one failure and moves to the next.
        app.tap(id.findViewById(R.id.cv_submit));
        assertEquals("请输入正确的身份证号", toast());
        type(id, R.id.et_identynum, "440301199501011234");
        app.tap(id.findViewById(R.id.cv_submit));
        assertEquals("请上传身份证正面照", toast());
        app.tap(id.findViewById(R.id.fl_sf_zhengmian));
        picked(id, picture("id-front"));
        app.tap(id.findViewById(R.id.fl_sf_fanmian));
        picked(id, picture("id-back"));
        app.tap(id.findViewById(R.id.cv_submit));
        assertEquals("请先阅读并同意认证协议", toast());
        assertEquals(null, skills.identity(userId));
        app.tap(id.findViewById(R.id.checkbox));
        // The successful submit both uploads the identity and opens the skill form; the settled
        // top activity is that form.
        Activity form = app.tap(id.findViewById(R.id.cv_submit));
        assertEquals("上传成功", toast());
        Map<String, String> identity = skills.identity(userId);
        assertEquals("张三", identity.get("realName"));
        assertEquals("440301199501011234", identity.get("idCard"));
        // Only the city part of the chosen address is stored.
        assertEquals("深圳市", identity.get("city"));
        assertTrue(identity.get("frontImg"), identity.get("frontImg").endsWith(".png"));

        // the skill's form: level (a choice), area (typed), and the record screenshot
        assertTrue(String.valueOf(form), form instanceof AuthSkillTwoActivity);
        assertEquals("王者荣耀技能认证", text(form, R.id.tv_title));
        // The form's rows come from a list: position 0 is the level row, opened through a dialog,
        // and position 1 is the area row.
        RecyclerView rows = form.findViewById(R.id.rv_list);
        rows(form, R.id.rv_list);
        app.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_defaultValue));
        // Confirmed without picking, so the dialog's default becomes the level asserted later in
        // the stored application.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_defaultValue)).setText("微信区");
        app.tap(form.findViewById(R.id.cv_submit));
        assertEquals("请上传战绩截图", toast());
        app.tap(form.findViewById(R.id.img_add));
        // The add button opens a choice dialog; its photo option starts the picker whose result is
        // handed back next.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo));
        picked(form, picture("record"));
        Activity card = app.tap(form.findViewById(R.id.cv_submit));

        // the skill card: title, description, cover, three more pictures and a recorded voice intro
        assertTrue(String.valueOf(card), card instanceof AuthKillDescActivity);
        type(card, R.id.et_skillTitle, "国服打野带飞");
        type(card, R.id.et_skilldesc, "五年打野，耐心带新手");
        app.tap(card.findViewById(R.id.cv_submit));
        // The card is checked before the cover or other pictures exist; fewer than three other
        // pictures is refused.
        assertEquals("请至少上传三张其他照片", toast());
        app.tap(card.findViewById(R.id.img_person0));
        picked(card, picture("cover"));
        // The other pictures live in an inner list; its last child is the add cell.
        RecyclerView pictures = card.findViewById(R.id.fl_content_image).findViewById(R.id.rv_list);
        View add = pictures.getChildAt(pictures.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        // The cell's centre in the list's own coordinates: child left or top plus half its width
        // or height.
        float x = add.getLeft() + add.getWidth() / 2f, y = add.getTop() + add.getHeight() / 2f;
        // The add cell is reached through touch events dispatched on the list rather than through
        // a click on the cell, sent as DOWN then UP 50 ms apart.
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        // Three files in one result take the ClipData path of picked().
        picked(card, picture("p1"), picture("p2"), picture("p3"));
        View record = card.findViewById(R.id.img_luyin);
        touch(record, MotionEvent.ACTION_DOWN); // the first touch asks for the microphone
        app.settle();
        // Held for over four seconds of real time with Thread.sleep, not on the looper's clock,
        // before the release stops the recording.
        touch(record, MotionEvent.ACTION_DOWN);
        Thread.sleep(4300);
        touch(record, MotionEvent.ACTION_UP);
        app.settle();
        assertEquals("录音结束", toast());
        // the upload fails while the take is not on the device yet: the user is told, nothing is sent
        app.tap(card.findViewById(R.id.cv_submit));
        // The recorder's file does not exist yet, so the submit stops at the voice upload and no
        // application is stored.
        assertEquals("录音上传失败，请重试", toast());
        assertEquals(0, skills.applications(userId).size());
        // what the microphone recorded into the recorder's file
        File voice = AudioFragment.recordFile;
        voice.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        app.tap(card.findViewById(R.id.cv_submit));
        // AppDriver.texts includes a dialog showing over the activity, which is where the success
        // text appears.
        List<String> dialog = AppDriver.texts(card);
        assertTrue(dialog.toString(), dialog.contains("提交成功"));

        List<Map<String, Object>> applied = skills.applications(userId);
        assertEquals(1, applied.size());
        Map<String, Object> a = applied.get(0);
        assertEquals("WZRY0", a.get("gameId"));
        assertEquals(1, a.get("auditStatus"));
        assertEquals("国服打野带飞", a.get("skillTitle"));
        assertEquals("五年打野，耐心带新手", a.get("skillDes"));
        assertEquals("钻石", a.get("level"));
        assertEquals("微信区", a.get("area"));
        // The three other pictures are stored as one comma-joined string.
        assertEquals(3, String.valueOf(a.get("otherImg")).split(",").length);
        assertTrue(String.valueOf(a.get("coverImg")).endsWith("cover.png") || String.valueOf(a.get("coverImg")).endsWith(".png"));
        assertTrue(String.valueOf(a.get("achievementImg")).endsWith(".png"));
        assertTrue(String.valueOf(a.get("audioUrl")), String.valueOf(a.get("audioUrl")).endsWith(".aac"));

        // once staff approve it, the user is a companion and the skill stands in the skill center
        skills.approve((Long) a.get("applyId"));
        // The dialog's button leads back to MainActivity.
        Activity main = app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cv_submit));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // With an approved skill, the same Mine tab entry now opens the skill center instead of
        // the game picker.
        Activity center = app.tapText(app.tap(main.findViewById(R.id.mineclicked)), "技能认证");
        assertTrue(String.valueOf(center), center instanceof SkillCenterActivity);
        List<String> mySkills = rows(center, R.id.rv_list);
        assertTrue(mySkills.toString(), mySkills.contains("王者荣耀") && mySkills.contains("钻石") && mySkills.contains("正常"));
    }

    @Test
    public void job19_theSkillCenterListsMySkillsWithTheirStateAndPutsAnApprovedOneUpAndDown() {
        session("13800001901");
        String userId = PreferenceUtil.getString("userId");
        SkillEndpoints skills = SkillEndpoints.of(server);
        // Seeds one approved and one pending application; the list shows game names for these ids
        // and one state per row.
        long approved = skills.addApplication(userId, "WZRY0", "国服打野", "带你上分");
        skills.approve(approved);
        skills.addApplication(userId, "CJZC0", "刚枪王", "稳定吃鸡");

        // a companion's entry opens the skill center
        Activity center = app.tapText(mineTab(), "技能认证");
        assertTrue(String.valueOf(center), center instanceof SkillCenterActivity);
        RecyclerView list = list(center, R.id.rv_list);
        List<String> shown = rows(center, R.id.rv_list);
        assertTrue(shown.toString(), shown.contains("王者荣耀") && shown.contains("正常")
                && shown.contains("和平精英") && shown.contains("审核中"));
        // Row 0 is the approved skill and row 1 the pending one, in the order they were added; the
        // switch starts off.
        android.widget.Switch up = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_switch);
        assertFalse(up.isChecked());

        // put the approved skill up, then down again
        app.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_switch));
        rows(center, R.id.rv_list);
        up = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_switch);
        assertTrue(up.isChecked());
        assertEquals("1", skills.applications(userId).get(0).get("commodityStatus"));
        app.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_switch));
        rows(center, R.id.rv_list);
        assertFalse(((android.widget.Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_switch)).isChecked());
        assertEquals("0", skills.applications(userId).get(0).get("commodityStatus"));

        // one under review can't go up
        app.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_switch));
        assertEquals("技能审核通过后才能上架", toast());
        assertEquals("0", skills.applications(userId).get(1).get("commodityStatus"));
        // with no verified identity yet, a skill opens the identity form first
        rows(center, R.id.rv_list);
        // Tapping the pending row itself, with no identity on record, opens the identity form.
        Activity identity = app.tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(String.valueOf(identity), identity instanceof AuthGrActivity);

        // put up again, it is on sale: another user orders an hour from its skill page (a find banner)
        identity.finish();
        // Up again, so the seller's skill is on sale for the buyer below.
        app.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_switch));
        com.example.server.FindEndpoints find = com.example.server.FindEndpoints.of(server);
        // The campaign's payload names the approved application's id as the commodity to open.
        find.addCampaign("http://127.0.0.1/skill.png", 3, "{\"commodityId\":" + approved + "}");
        try {
            // Overwrites the stored login with the buyer's, and gives the buyer a wallet balance
            // to pay from.
            wallet.setBalance(session("13800001902"), 100);
            // A second launch ends the seller's app as a new process would and starts again signed
            // in as the buyer.
            ViewGroup banner = app.launch().findViewById(R.id.descover_banner);
            // The banner's first page; its first child is the picture that answers taps.
            Activity page = app.tap(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
            List<String> texts = AppDriver.texts(page);
            assertTrue(texts.toString(), texts.contains("国服打野") && texts.contains("20币/1小时") && texts.contains("竞技上分"));
            Activity add = app.tap(page.findViewById(R.id.commidity_add_order_tv));
            app.tap(add.findViewById(R.id.to_pay_tv));
            app.tap(AppDriver.showingDialog().findViewById(R.id.order_pay_tv));
            // Read for the buyer, whose id the second session stored.
            List<OrderEndpoints.Order> bought = OrderEndpoints.of(server).ordersOf(PreferenceUtil.getString("userId"));
            assertEquals(1, bought.size());
            assertEquals(userId, bought.get(0).commodity.sellerId);
            // Consistent with amounts held in hundredths: an hour at 20 coins costs 2000.
            assertEquals(2000, bought.get(0).cost, 0.001);
        } finally {
            // Cleared even when an assertion fails, so later tests' banners are not affected.
            find.campaigns.clear();
        }
    }

    /** The rows of the order list of the order center's page (0 bought, 1 taken). */
    private List<String> orderRows(Activity center, int page) {
        // Fragments are picked by index in the fragment manager's order.
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentActivity) center).getSupportFragmentManager().getFragments().get(page);
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        // the list loads from the server: wait for it as a person would
        for (int i = 0; i < 20 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            app.settle();
        }
        // Same fixed layout as rows(), so every loaded row is bound before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    @Test
    public void job19_theOrderCenterShowsOrdersBoughtAndTakenAndDeletesTheChosenOnes() {
        session("13800001911");
        String me = PreferenceUtil.getString("userId");
        com.example.server.RoomEndpoints.of(server).addUser("1912", "小鹿");
        com.example.server.RoomEndpoints.of(server).addUser("1913", "阿杰");
        OrderEndpoints orders = OrderEndpoints.of(server);
        // Two commodities of another user for my purchases, one of mine for the taken list.
        orders.addCommodity(19121, "1912", "王者荣耀", 1500, 1).skillDesc = "王者荣耀陪玩";
        orders.addCommodity(19122, "1912", "英雄联盟", 2000, 1).skillDesc = "英雄联盟陪玩";
        orders.addCommodity(19131, me, "和平精英", 1500, 1);
        // Two hours of the 1500 commodity: the bought list's expected "30" matches 1500 × 2 / 100.
        OrderEndpoints.Order done = orders.placeOrder(me, 19121, 2);
        // States "4", "2" and "3" are the ones the assertions pair with the finished, to-start and
        // in-progress texts.
        done.state = "4";
        OrderEndpoints.Order open = orders.placeOrder(me, 19122, 1);
        open.state = "2";
        // Another user's order of my commodity, so it appears only on the taken page.
        orders.placeOrder("1913", 19131, 1).state = "3";

        Activity center = app.tap(mineTab().findViewById(R.id.ll_order));
        assertEquals("订单中心", text(center, R.id.tv_title));
        List<String> bought = orderRows(center, 0);
        assertTrue(bought.toString(), bought.contains("英雄联盟陪玩") && bought.contains("待开始")
                && bought.contains("王者荣耀陪玩") && bought.contains("已完成") && bought.contains("小鹿") && bought.contains("30"));
        assertFalse(bought.toString(), bought.contains("和平精英陪玩"));
        List<String> taken = orderRows(center, 1);
        assertTrue(taken.toString(), taken.contains("和平精英") && taken.contains("进行中") && taken.contains("阿杰"));

        // manage the bought orders: nothing chosen, then the finished one
        app.tap(center.findViewById(R.id.tv_right));
        // The right-hand title button switches the page into its manage mode and changes its own
        // text.
        assertEquals("完成", text(center, R.id.tv_right));
        android.support.v4.app.Fragment buy = ((android.support.v4.app.FragmentActivity) center).getSupportFragmentManager().getFragments().get(0);
        // Delete with no row selected is refused with a toast and nothing is sent.
        app.tap(buy.getView().findViewById(R.id.ll_delete));
        assertEquals("请选择你要删除的订单", toast());
        RecyclerView list = buy.getView().findViewById(R.id.recyclerview);
        // Row 1 is the finished order, as the assertions below show: the later-placed order is
        // listed first.
        app.tap(list.findViewHolderForAdapterPosition(1).itemView);
        app.tap(buy.getView().findViewById(R.id.ll_delete));
        // Deletion is recorded per user on the order rather than removing it.
        assertTrue(done.deletedBy.contains(me));
        assertTrue(open.deletedBy.isEmpty());
        bought = orderRows(center, 0);
        assertFalse(bought.toString(), bought.contains("王者荣耀陪玩"));
        assertTrue(bought.toString(), bought.contains("英雄联盟陪玩"));
    }

    @Test
    public void job19_theOrdersBoughtBeyondTheFirstPageLoadWhenScrolledToTheEnd() {
        session("13800001914");
        String me = PreferenceUtil.getString("userId");
        com.example.server.RoomEndpoints.of(server).addUser("1915", "小鹿");
        OrderEndpoints orders = OrderEndpoints.of(server);
        orders.addCommodity(19151, "1915", "王者荣耀", 1500, 1).skillDesc = "王者荣耀陪玩";
        // Twelve orders, two more than the first page holds.
        for (int i = 0; i < 12; i++) orders.placeOrder(me, 19151, 1).state = "4";

        Activity center = app.tap(mineTab().findViewById(R.id.ll_order));
        orderRows(center, 0);
        android.support.v4.app.Fragment buy = ((android.support.v4.app.FragmentActivity) center).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = buy.getView().findViewById(R.id.recyclerview);
        // Only the first page of ten has loaded so far.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        // the person scrolls down to the last row: the rest of the orders load
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // A 600-pixel-high layout leaves the list scrollable, so the large scroll below reaches
        // its end and triggers the next page.
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        app.settle();
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void job19_aRejectedSkillIsSubmittedAgainWithItsCardFilledIn() {
        session("13800001921");
        String userId = PreferenceUtil.getString("userId");
        SkillEndpoints skills = SkillEndpoints.of(server);
        // An identity on record, so no identity form comes first.
        skills.addIdentity(userId, "李四", "440301199001011234");
        skills.approve(skills.addApplication(userId, "WZRY0", "国服打野", "带你上分"));
        long rejected = skills.addApplication(userId, "YXLM0", "峡谷中单", "稳");
        skills.reject(rejected);

        Activity center = app.tapText(mineTab(), "技能认证");
        List<String> shown = rows(center, R.id.rv_list);
        assertTrue(shown.toString(), shown.contains("英雄联盟") && shown.contains("审核失败") && shown.contains("重新提交"));
        // Row 1 is the rejected application, the second one added.
        Activity form = app.tap(list(center, R.id.rv_list).findViewHolderForAdapterPosition(1).itemView);
        assertTrue(String.valueOf(form), form instanceof AuthSkillTwoActivity);
        assertEquals("英雄联盟技能认证", text(form, R.id.tv_title));
        // the earlier answers and screenshot stand: go straight on to the card, filled in as before
        Activity card = app.tap(form.findViewById(R.id.cv_submit));
        assertTrue(String.valueOf(card), card instanceof AuthKillDescActivity);
        assertEquals("峡谷中单", text(card, R.id.et_skillTitle));
        type(card, R.id.et_skillTitle, "峡谷中单，带飞上分");
        // The counter shows the title's length: the new title has nine characters, its comma
        // included.
        assertEquals("9", text(card, R.id.tv_skilltitle));
        app.tap(card.findViewById(R.id.cv_submit));
        assertTrue(AppDriver.texts(card).contains("提交成功"));

        Map<String, Object> again = skills.applications(userId).get(1);
        // The same application is resubmitted under its id rather than added as a new one.
        assertEquals(rejected, again.get("applyId"));
        assertEquals(1, again.get("auditStatus"));
        assertEquals("峡谷中单，带飞上分", again.get("skillTitle"));
        assertEquals("白银", again.get("level"));
        assertEquals("file:///p1.png,file:///p2.png,file:///p3.png", again.get("otherImg"));
    }

    @Test
    public void job20_walletShowsTheBalancesRechargesStayUnpaidAndTheRecordsLeaveThemOut() {
        String token = session("13800002001");
        // Seeded balances come back with two decimals: 12.5 shows as "12.50".
        wallet.setBalance(token, 12.5);
        EggEndpoints.of(server).setBalance(token, 30);
        wallet.addCharm(token, 8.8, "收到礼物 玫瑰");

        Activity w = app.tap(mineTab().findViewById(R.id.ll_wallet));
        assertTrue(String.valueOf(w), w instanceof WalletActivity);
        assertEquals("12.50", text(w, R.id.tv_balance));
        assertEquals("30.00", text(w, R.id.tv2_balance));
        assertEquals("8.80", text(w, R.id.tv_charm_balance));

        // money recharge: the second card, WeChat (the default) answers unpaid
        Activity r = app.tap(w.findViewById(R.id.wallet_recharge_tv));
        assertTrue(String.valueOf(r), r instanceof WalletRechargeCenterActivity);
        assertEquals("12.50", text(r, R.id.tv_balance));
        // The total for the card chosen by default; tapping card 1 below changes it.
        assertEquals("￥6.00", text(r, R.id.tv_totalprice));
        tapRow(r, R.id.iv_list, 1);
        assertEquals("￥30.00", text(r, R.id.tv_totalprice));
        app.tap(r.findViewById(R.id.to_appeal_bt));
        // No payment app is installed under Robolectric, so the payment cannot start.
        assertEquals("未安装微信，支付未完成", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> orders = wallet.rechargeRecords(token);
        assertEquals(1, orders.size());
        assertEquals("r3000", orders.get(0).get("rechargeId"));
        assertEquals(0, orders.get(0).get("payState"));
        assertEquals(12.5, wallet.money(token), 0.001);
        Activity records = app.tap(r.findViewById(R.id.tv_right));
        assertTrue(String.valueOf(records), records instanceof WalletRechargeRecodeActivity);
        assertEquals("交易明细", text(records, R.id.tv_title));
        // the unpaid recharge is no money in: not listed
        List<String> shown = rows(records, R.id.recyclerview);
        // The unpaid order is left out of the records screen.
        assertFalse(shown.toString(), shown.contains("充值(微信)") || shown.contains("+30.00"));
        back(records);
        // Back twice: the records screen, then the recharge center, leaving the wallet on top.
        w = back(r);
        assertTrue(String.valueOf(w), w instanceof WalletActivity);

        // bean recharge: the pay ways come from the stand-in; Alipay answers unpaid
        Activity beans = app.tap(w.findViewById(R.id.GuguBean_recharge_tv));
        assertTrue(String.valueOf(beans), beans instanceof GuguBeanRechargeCenterActivity);
        assertEquals("30.00", text(beans, R.id.tv2_balance));
        ViewGroup ways = beans.findViewById(R.id.buggroup);
        assertEquals(2, ways.getChildCount());
        assertEquals("支付宝", ((TextView) ways.getChildAt(1).findViewById(R.id.wallet_payment_method_tv)).getText().toString());
        app.tap(ways.getChildAt(1));
        tapRow(beans, R.id.iv2_list, 1);
        // Card 1 of the bean list totals 6.00.
        assertEquals("￥6.00", text(beans, R.id.tv2_totalprice));
        app.tap(beans.findViewById(R.id.to_appeal_bt2));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Bean balance unchanged: the attempt never completed.
        assertEquals(30, EggEndpoints.of(server).beans(token), 0.001);
        assertEquals("充值60喵钻(支付宝)", wallet.beanRecords(token).get(0).get("recordMsg"));
        Activity beanRecords = app.tap(beans.findViewById(R.id.tv_right));
        assertTrue(String.valueOf(beanRecords), beanRecords instanceof GuguBeanRechargeRecodeActivity);
        assertFalse(rows(beanRecords, R.id.recyclerview).contains("充值60喵钻(支付宝)"));
        back(beanRecords);
        w = back(beans);

        // charm records: the gift received, and the month's total
        Activity charm = app.tap(w.findViewById(R.id.ll_charm));
        assertTrue(String.valueOf(charm), charm instanceof CharmRcordActivity);
        // The single seeded charm entry is also the month's total.
        assertEquals("8.80", text(charm, R.id.tv_totalIncome));
        assertTrue(rows(charm, R.id.recyclerview).contains("收到礼物 玫瑰"));
    }

    @Test
    public void job20_giftsReceivedRaiseMyCharmAndAnOrderIServedRaisesMyBalance() {
        String token = session("13800002011");
        String me = PreferenceUtil.getString("userId");
        RoomEndpoints rooms = RoomEndpoints.of(server);
        rooms.signIn("tk-2012", "2012", "送礼的人");
        EggEndpoints.of(server).setBalance("tk-2012", 50);
        // a chat gift (玫瑰, 10 beans) and a room gift (棒棒糖 x2, 10 beans each), as the app sends them
        Map<String, String> gift = new java.util.HashMap<>();
        gift.put("sendType", "2");
        gift.put("giftId", "102");
        gift.put("giftCount", "1");
        gift.put("accepterId", me);
        // Sent straight to the endpoint as the giving user's token, bypassing the app, the way the
        // app would send it.
        server.endpoint("voi/voiGift/sendGift").answer(gift, "tk-2012");
        rooms.addRoom("2012", "送礼房", "9", "2012"); // a type no tab lists: the Rooms tab of the other tests stays as it was
        // The same map is reused: giftId and accepterId stay, only the type, room and count
        // change.
        gift.put("sendType", "1");
        gift.put("roomId", "2012");
        gift.put("giftCount", "2");
        server.endpoint("voi/voiGift/sendGift").answer(gift, "tk-2012");
        // Charm is held in hundredths: 10 + 2 × 10 = 30 coins is 3000.
        assertEquals(3000, wallet.charm(token), 0.001);
        // an order of my skill: the buyer pays 20, I accept and start it, the buyer finishes it
        OrderEndpoints orders = OrderEndpoints.of(server);
        orders.addCommodity(20111, me, "王者荣耀", 2000, 1);
        rooms.signIn("tk-2013", "2013", "老板");
        wallet.setBalance("tk-2013", 50);
        Map<String, String> order = new java.util.HashMap<>();
        order.put("commodityId", "20111");
        // The buyer's order, created by calling the endpoint with the buyer's token.
        server.endpoint("coin/order/createOrder").answer(order, "tk-2013");
        order.put("id", orders.ordersOf("2013").get(0).orderNumber);
        // Each move pairs an operation type with the token of the user who performs it.
        for (String[] move : new String[][]{{"1", token}, {"2", token}, {"3", "tk-2013"}}) {
            order.put("type", move[0]);
            server.endpoint("voi/oneVsOne/operationOrder").answer(order, move[1]);
        }
        // Completion pays me the 20 and leaves the buyer 50 − 20 = 30.
        assertEquals(20, wallet.money(token), 0.001);
        assertEquals(30, wallet.money("tk-2013"), 0.001);

        Activity w = app.tap(mineTab().findViewById(R.id.ll_wallet));
        assertEquals("20.00", text(w, R.id.tv_balance));
        assertEquals("30.00", text(w, R.id.tv_charm_balance));
        Activity charm = app.tap(w.findViewById(R.id.ll_charm));
        assertEquals("30.00", text(charm, R.id.tv_totalIncome));
        List<String> shown = rows(charm, R.id.recyclerview);
        assertTrue(shown.toString(), shown.contains("收到礼物 棒棒糖x2") && shown.contains("+20.00")
                && shown.contains("收到礼物 玫瑰x1") && shown.contains("+10.00"));
    }

    @Test
    public void job19_anApprovedSkillIsEditedFromItsSkillPageAndResubmitted() {
        session("13800001931");
        String userId = PreferenceUtil.getString("userId");
        SkillEndpoints skills = SkillEndpoints.of(server);
        skills.addIdentity(userId, "王五", "440301199202021234");
        long id = skills.addApplication(userId, "WZRY0", "国服打野", "带你上分");
        skills.approve(id);

        // the approved skill opens its skill page, with the edit bar
        Activity center = app.tapText(mineTab(), "技能认证");
        // An approved skill's row opens its skill page, not the form.
        Activity page = app.tap(list(center, R.id.rv_list).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(String.valueOf(page), page instanceof com.example.module_main.cores.activity.commidity.CommidityInfoNewAct);
        List<String> shown = AppDriver.texts(page);
        assertTrue(shown.toString(), shown.contains("国服打野") && shown.contains("带你上分"));
        // Opened from the skill center, the page hides its voice-room label.
        assertEquals(View.GONE, page.findViewById(R.id.voice_room_label_lay).getVisibility());
        Activity form = app.tap(page.findViewById(R.id.ll_edit));
        assertTrue(String.valueOf(form), form instanceof AuthSkillTwoActivity);
        assertEquals("王者荣耀技能认证", text(form, R.id.tv_title));
        // The form comes back filled, so a bare submit opens the card.
        Activity card = app.tap(form.findViewById(R.id.cv_submit));
        assertTrue(String.valueOf(card), card instanceof AuthKillDescActivity);
        assertEquals("国服打野", text(card, R.id.et_skillTitle));
        // an emptied title is refused
        type(card, R.id.et_skillTitle, "");
        app.tap(card.findViewById(R.id.cv_submit));
        assertEquals("请填写技能卡标题", toast());
        type(card, R.id.et_skillTitle, "巅峰打野");
        type(card, R.id.et_skilldesc, "节奏带飞，包教包会");
        app.tap(card.findViewById(R.id.cv_submit));
        assertTrue(AppDriver.texts(card).contains("提交成功"));

        Map<String, Object> edited = skills.applications(userId).get(0);
        assertEquals(id, edited.get("applyId"));
        assertEquals("巅峰打野", edited.get("skillTitle"));
        assertEquals("节奏带飞，包教包会", edited.get("skillDes"));
        // An edited approved skill is stored with auditStatus 2, where a first submission was
        // stored with 1.
        assertEquals(2, edited.get("auditStatus"));
        assertEquals("file:///p1.png,file:///p2.png,file:///p3.png", edited.get("otherImg"));
        assertEquals("钻石", edited.get("level"));
        assertEquals(null, edited.get("area")); // the area row left empty sends no placeholder

        // the skill center and the skill page show the edited card
        Activity main = app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cv_submit));
        center = app.tapText(app.tap(main.findViewById(R.id.mineclicked)), "技能认证");
        assertTrue(String.valueOf(center), center instanceof SkillCenterActivity);
        // The edited skill still shows as normal in the center.
        assertTrue(rows(center, R.id.rv_list).contains("正常"));
        page = app.tap(list(center, R.id.rv_list).findViewHolderForAdapterPosition(0).itemView);
        shown = AppDriver.texts(page);
        assertTrue(shown.toString(), shown.contains("巅峰打野") && shown.contains("节奏带飞，包教包会"));
    }
}
