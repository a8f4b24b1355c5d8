/*
 * Drives app sessions under Robolectric by starting screens directly by intent over whatever
 * activity is showing, then checks both what the screens display and what the shared server object
 * recorded. Each test seeds users, commodities, orders, accounts or skill applications through the
 * endpoint helpers built in start(). It then signs in, either through launchSignedIn or by writing
 * the token and userId preferences itself, taps through the screen with the AppDriver, and asserts
 * order states, complaints, comments, results and wallet money. start() must run before any helper
 * because it creates the driver and endpoints, and closeTheApp finishes every tracked activity so
 * the next test begins with no screens left over. The picture helpers write a real PNG to the
 * cache directory and hand it back through Robolectric's activity-result delivery.
 */
package com.example.module_main;

import static com.example.module_main.AppDriver.rowWith;
import static com.example.module_main.AppDriver.showingDialog;
import static com.example.module_main.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.OrderDetailsParam;
import com.example.module_main.cores.activity.order.orderconment.OrderConmentActivity;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.example.module_main.cores.activity.order.orderresults.OrderResultsCommintActivity;
import com.example.module_main.cores.activity.order.rejectorder.OrderRejectActivity;
import com.example.module_main.cores.activity.order.taskcenter.TaskCenterActivity;
import com.example.module_main.cores.activity.orderappeal.OrderAppealActivity;
import com.example.module_main.cores.activity.orderappeal.OrderAppealOkamiActivity;
import com.example.module_main.cores.activity.wallets.OkAmiIncomeActivity;
import com.example.module_main.cores.fragment.Add8PicFragment;
import com.example.module_main.cores.fragment.community.SendVoiceCardActivity;
import com.example.module_main.cores.fragment.community.SingASongFragment;
import com.example.module_main.cores.fragment.community.VoiceCardRecodingFragment;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.example.module_main.cores.order.ordermanage.OrderManageIndexActivity;
import com.example.module_main.cores.login.CodeLoginActivity;
import com.example.module_main.cores.mine.auth.AuthGrActivity;
import com.example.module_main.cores.mine.auth.AuthProcessActivity;
import com.example.module_main.cores.mine.auth.AuthSkillTwoActivity;
import com.example.module_main.cores.mine.auth.AuthSfActivity;
import com.example.module_main.cores.mine.auth.AuthSuccessActivity;
import com.example.module_main.cores.mine.skillcenter.EditSkillCardActivity;
import com.example.module_main.cores.mine.skillcenter.EditSkillCardResultActivity;
import com.example.server.AccountEndpoints;
import com.example.server.CommunityEndpoints;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Screens that nothing in the app starts, started by the host (as Android can) in a signed-in
 * app with the extras their code reads: the companion's order management (job 17: list, accept,
 * turn down with a reason, start, report the result, answer an appeal), the buyer's appeal and
 * comment, the task center, the income list (job 20) and sending a voice card (job 24); and, in
 * an app not signed in, the SMS code login (job 5); signed in, the steps screen before the
 * identity form with the review and success screens (job 18) and the skill card editor (job 19).
 */
@RunWith(RobolectricTestRunner.class)
public class HostStartedJobsTest {
    /**
     * The one server object the app talks to, taken from AppDriver.server(); the tests read order,
     * wallet and post state from it after each tap.
     */
    private ServerStandIn server;
    private RoomEndpoints rooms;
    private OrderEndpoints orders;
    private WalletEndpoints wallet;
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        rooms = RoomEndpoints.of(server);
        orders = OrderEndpoints.of(server);
        wallet = WalletEndpoints.of(server);
        // Cleared before the driver is created, so launch() runs with startAd null; closeTheApp
        // puts an empty map back afterwards.
        server.startAd = null;
        // Preset before the driver exists, so the app reads have_permission as true from its first
        // screen.
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        // Leaves startAd non-null and empty, because this server object is shared across tests and
        // would otherwise keep the null set in start().
        server.startAd = new LinkedHashMap<>();
        // Iterates a copy because finishing an activity may change BaseActivity.activities while
        // the loop runs.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        // Lets the pending finish calls and their lifecycle callbacks run before the next test
        // starts.
        app.settle();
    }

    /**
     * Registers the user with the room endpoints, writes the token and userId preferences the app
     * reads, and launches. It then advances the driver 500 at a time, at most ten times, until
     * MainActivity is on top, and fails with the top activity's string otherwise.
     */
    private Activity launchSignedIn(String token, String userId, String name) {
        rooms.signIn(token, userId, name);
        PreferenceUtil.setString("token", token);
        PreferenceUtil.setString("userId", userId);
        Activity a = app.launch();
        for (int i = 0; i < 10 && !(a instanceof MainActivity); i++) a = app.advance(500);
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return a;
    }

    /** The host starts the activity of the intent over the app, as Android does. */
    private Activity host(Intent intent) {
        // Starting from the top activity places the new screen above it, so finishing the new
        // screen returns to the old one, which tests check with assertSame; settle returns
        // whatever ends up on top.
        app.top().startActivity(intent);
        return app.settle();
    }

    /** The order list of the order management's page (0 未完成, 1 进行中, 2 已完成). */
    private static View page(Activity manage, int index) {
        // Pages are told apart by their statue argument, which is one more than the index: index 0
        // finds the fragment with statue 1, and index 2 the one with statue 3.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) manage).getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("statue") == index + 1) return f.getView();
        }
        // Reached when no fragment carries that statue, so a missing page fails the test with its
        // index.
        throw new AssertionError("no page " + index);
    }

    /** A picture on the device, as the gallery holds it. */
    private static Uri picture(Activity a, String name) throws IOException {
        // The file sits in the activity's cache directory, so Uri.fromFile gives a file: address;
        // job17's result check expects exactly that prefix.
        File png = new File(a.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 bitmap is enough for a decodable PNG; the quality value 100 has no effect
            // on the lossless PNG format.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(png);
    }

    /** The system's picture chooser hands the picture back to the activity that asked for one. */
    private Activity picked(Activity a, String name) throws IOException {
        // Robolectric delivers the result only to a pending for-result request whose intent
        // matches this one, so the action, category and type must equal what the screen asked for.
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        // The result carries the picture as its data Uri, the way a gallery answers.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture(a, name)));
        return app.settle();
    }

    /** Adds a picture through the screen's picture grid: a finger on its add cell, then the chooser. */
    private Activity addPicture(Activity a, String name) throws IOException {
        // If several Add8PicFragment instances are attached, this keeps the list of the last one,
        // since the loop does not stop at the first.
        android.support.v7.widget.RecyclerView grid = null;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof Add8PicFragment) grid = f.getView().findViewById(R.id.rv_list);
        }
        // The grid's last child is taken as the add cell, so any pictures already added sit before
        // it.
        View add = grid.getChildAt(grid.getChildCount() - 1);
        // Down and up share one point at the cell's centre and are 50 ms apart, forming a short
        // press rather than a drag.
        long now = SystemClock.uptimeMillis();
        float x = add.getLeft() + add.getWidth() / 2f, y = add.getTop() + add.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Settling lets the screen register its chooser request before picked answers it; with no
        // pending request, the result would have nowhere to go.
        app.settle();
        return picked(a, name);
    }

    @Test
    public void job17_theCompanionAcceptsOneOrderAndTurnsAnotherDownWithAReason() {
        rooms.addUser("2101", "老板甲");
        rooms.addUser("2102", "老板乙");
        orders.addCommodity(21001, "2110", "王者荣耀", 2000, 1);
        // The first order is for two hours and the second for one; at a price argument of 2000,
        // the one-hour row shows 20.00.
        OrderEndpoints.Order first = orders.placeOrder("2101", 21001, 2);
        OrderEndpoints.Order second = orders.placeOrder("2102", 21001, 1);
        launchSignedIn("tk-2110", "2110", "陪玩阿星");
        // Index 0 opens the order management on its first page, the fragment with statue 1.
        Activity manage = host(OrderManageIndexActivity.createIntent(app.top(), 0));
        assertTrue(String.valueOf(manage), manage instanceof OrderManageIndexActivity);
        View row = rowWith(page(manage, 0), "老板乙");
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("待接单", "王者荣耀", "1.0小时", "20.00")));

        Activity reject = app.tap(row.findViewById(R.id.tv_refuse));
        assertTrue(String.valueOf(reject), reject instanceof OrderRejectActivity);
        app.tapText(reject, "时间冲突");
        // Submitting the reason closes the reject screen and returns to the same management
        // activity instance; the server then holds the second order in state 8 with the chosen
        // cause.
        assertSame(manage, app.tap(reject.findViewById(R.id.order_reject_submit_bt)));
        assertEquals("8", second.state);
        assertEquals("时间冲突", orders.cancelCauses.get(second.orderNumber));
        // the list comes again from the server: the order turned down has left it
        assertNull(rowWith(page(manage, 0), "老板乙"));

        row = rowWith(page(manage, 0), "老板甲");
        assertTrue(texts(row).toString(), texts(row).contains("2.0小时"));
        // Accepting goes straight into the single chat screen and sets the first order's state to
        // 2.
        Activity chat = app.tap(row.findViewById(R.id.tv_takeOrder));
        assertTrue(String.valueOf(chat), chat instanceof SingleChatActivity);
        assertEquals("2", first.state);
    }

    @Test
    public void job17_theCompanionStartsAnOrderAndReportsItsResult() throws IOException {
        rooms.addUser("2121", "老板丙");
        orders.addCommodity(21201, "2120", "和平精英", 3000, 1);
        OrderEndpoints.Order order = orders.placeOrder("2121", 21201, 2);
        // Seeded in state 2, which is what accepting sets in the previous test, so the row offers
        // to start the order.
        order.state = "2";
        launchSignedIn("tk-2120", "2120", "陪玩小七");
        // Read before the order runs, so the later check measures only this order's income.
        double before = wallet.money("tk-2120");
        Activity manage = host(OrderManageIndexActivity.createIntent(app.top(), 0));
        View row = rowWith(page(manage, 0), "老板丙");
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("待开始", "订单开始")));
        // The same bt_other button changes role with the state: in state 2 it starts the order,
        // moving it to 3, and in state 3 it opens the result screen.
        app.tap(row.findViewById(R.id.bt_other));
        assertEquals("3", order.state);
        row = rowWith(page(manage, 0), "老板丙");
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("进行中", "确认结果")));

        Activity result = app.tap(row.findViewById(R.id.bt_other));
        assertTrue(String.valueOf(result), result instanceof OrderResultsCommintActivity);
        // Tapping the picture slot opens a dialog; its ll_photo choice starts the picker request
        // that picked then answers with a file picture.
        app.tap(result.findViewById(R.id.order_result_person_iv));
        app.tap(showingDialog().findViewById(R.id.ll_photo));
        picked(result, "win2120");
        // The first status button is chosen before ending, and the two-hour order is reported with
        // doneNumber 2.
        app.tap(result.findViewById(R.id.order_status_rbutt1));
        Activity details = app.tap(result.findViewById(R.id.end_order_bt));
        assertTrue(String.valueOf(details), details instanceof OrderDetailsNewActivity);
        // Ending moves the order to state 4 and credits the companion: on the same scale as 2000
        // showing as 20.00, 3000 over two hours is the 60 the wallet gains.
        assertEquals("4", order.state);
        assertTrue(orders.results.get(order.orderNumber).get("img").startsWith("file:"));
        assertEquals("2", orders.results.get(order.orderNumber).get("doneNumber"));
        // the service is done: its cost is the companion's income
        assertEquals(before + 60, wallet.money("tk-2120"), 0.001);
    }

    @Test
    public void job17_theBuyerAppealsAnOrderAndTheCompanionAnswersTheAppeal() throws IOException {
        rooms.addUser("2130", "陪玩阿九");
        orders.addCommodity(21301, "2130", "英雄联盟", 2000, 1);
        // The buyer 2131 is not added as a room user here; launchSignedIn registers it at sign-in.
        OrderEndpoints.Order order = orders.placeOrder("2131", 21301, 1);
        // State 4 is where the result step above leaves an order, so the appeal starts from a
        // finished order.
        order.state = "4";
        launchSignedIn("tk-2131", "2131", "老板丁");
        OrderDetailsParam param = new OrderDetailsParam();
        param.setOrderCommodityId(order.orderNumber);
        param.setSkillTitle("英雄联盟");
        param.setSkillDesc("中单");
        // The param carries the order number and skill texts the appeal screen shows; the cover is
        // left empty.
        param.setCoverImage("");
        Activity appeal = host(OrderAppealActivity.getStartIntent(app.top(), param));
        assertTrue(String.valueOf(appeal), appeal instanceof OrderAppealActivity);
        // The cause comes from a dialog: tapping the cause text opens it, a cause is tapped by its
        // text, and cv_submit confirms it.
        app.tap(appeal.findViewById(R.id.appeal_cause_tv));
        app.tapText(showingDialog().getWindow().getDecorView(), "服务态度差");
        app.tap(showingDialog().findViewById(R.id.cv_submit));
        ((EditText) appeal.findViewById(R.id.appeal_cause_edit)).setText("陪玩全程不说话也不配合打野");
        addPicture(appeal, "appeal2131");
        app.tap(appeal.findViewById(R.id.to_appeal_bt));
        assertTrue(texts(showingDialog().getWindow().getDecorView()).contains("提交成功了"));
        // Appealing moves the order to state 6 and stores the chosen cause under complainCause.
        assertEquals("6", order.state);
        assertEquals("服务态度差", orders.complaints.get(order.orderNumber).get("complainCause"));

        // the companion's order management offers to answer it
        launchSignedIn("tk-2130", "2130", "陪玩阿九");
        // Index 2 opens the page with statue 3, where the appealed order is listed with its answer
        // button.
        Activity manage = host(OrderManageIndexActivity.createIntent(app.top(), 2));
        View row = rowWith(page(manage, 2), "老板丁");
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("申诉中", "提交资料")));
        Activity answer = app.tap(row.findViewById(R.id.bt_other));
        assertTrue(String.valueOf(answer), answer instanceof OrderAppealOkamiActivity);
        assertTrue(texts(answer).contains("老板丁"));
        ((EditText) answer.findViewById(R.id.appeal_cause_edit)).setText("老板中途退出了游戏");
        addPicture(answer, "answer2130");
        app.tap(answer.findViewById(R.id.to_appeal_bt));
        assertTrue(texts(showingDialog().getWindow().getDecorView()).contains("提交成功了"));
        // The answer is stored in the same complaint record as the buyer's, under
        // sellerComplainDesc.
        assertEquals("老板中途退出了游戏", orders.complaints.get(order.orderNumber).get("sellerComplainDesc"));
    }

    @Test
    public void job17_theBuyerCommentsAFinishedOrder() {
        rooms.addUser("2140", "陪玩十一");
        orders.addCommodity(21401, "2140", "王者荣耀", 2000, 1);
        OrderEndpoints.Order order = orders.placeOrder("2141", 21401, 1);
        order.state = "4";
        launchSignedIn("tk-2141", "2141", "老板戊");
        // The extras are the commodity id, the order number, an empty string, the companion's
        // name, the skill and the companion's user id, in the order newIntent takes them.
        Activity comment = host(OrderConmentActivity.newIntent(app.top(), 21401, order.orderNumber, "", "陪玩十一", "王者荣耀", "2140"));
        assertTrue(texts(comment).contains("陪玩十一"));
        ((EditText) comment.findViewById(R.id.order_conment_edit)).setText("带飞，声音好听");
        // Submitting without tapping any rating stores appraise 5, and the screen ends with
        // MainActivity on top and a toast shown.
        Activity after = app.tap(comment.findViewById(R.id.to_conment_bt));
        assertTrue(String.valueOf(after), after instanceof MainActivity);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("提交成功"));
        assertEquals("5", order.state);
        assertEquals(5, order.appraise);
        assertEquals("带飞，声音好听", orders.comments.get(order.orderNumber));
    }

    @Test
    public void job17_theTaskCenterAcceptsOneWaitingOrderAndTurnsAnotherDown() {
        rooms.addUser("2151", "老板己");
        rooms.addUser("2152", "老板庚");
        orders.addCommodity(21501, "2150", "和平精英", 1500, 1);
        OrderEndpoints.Order first = orders.placeOrder("2151", 21501, 1);
        // The second order is three hours at 1500, which the row shows as 45: 15 per hour times 3.
        OrderEndpoints.Order second = orders.placeOrder("2152", 21501, 3);
        launchSignedIn("tk-2150", "2150", "陪玩十三");
        Activity tasks = host(TaskCenterActivity.createIntent(app.top()));
        View row = rowWith(tasks.getWindow().getDecorView(), "老板庚");
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("和平精英", "3小时", "45币")));
        // Rejecting from the task center sets state 8, and the row leaves the list without the
        // test reloading anything.
        app.tap(row.findViewById(R.id.task_center_order_reject_bt));
        assertEquals("8", second.state);
        assertNull(rowWith(tasks.getWindow().getDecorView(), "老板庚"));
        // Accepting here sets state 2, the same as accepting from the order management.
        app.tap(rowWith(tasks.getWindow().getDecorView(), "老板己").findViewById(R.id.task_center_order_accept_bt));
        assertEquals("2", first.state);
    }

    @Test
    public void job17_theTaskCenterEmptiesWhenItsLastWaitingOrderIsAccepted() {
        rooms.addUser("2181", "老板辛");
        orders.addCommodity(21801, "2180", "王者荣耀", 2000, 1);
        OrderEndpoints.Order only = orders.placeOrder("2181", 21801, 1);
        launchSignedIn("tk-2180", "2180", "陪玩十八");
        Activity tasks = host(TaskCenterActivity.createIntent(app.top()));
        // Covers the list losing its only entry, so the screen ends with no rows at all.
        app.tap(rowWith(tasks.getWindow().getDecorView(), "老板辛").findViewById(R.id.task_center_order_accept_bt));
        assertEquals("2", only.state);
        assertNull(rowWith(tasks.getWindow().getDecorView(), "老板辛"));
    }

    @Test
    public void job20_theIncomeListShowsTheMonthsIncome() {
        launchSignedIn("tk-2160", "2160", "陪玩十六");
        // Income is added after sign-in but before the screen starts, so the screen's first load
        // already sees both entries.
        wallet.addIncome("tk-2160", 30, "订单收入 王者荣耀 1小时");
        wallet.addIncome("tk-2160", 12.5, "订单收入 和平精英 1小时");
        Activity income = host(OkAmiIncomeActivity.getStartIntent(app.top()));
        List<String> texts = texts(income);
        // The total is 30 plus 12.5, shown as 42.5, while each row shows its amount with a plus
        // sign and two decimals.
        assertTrue(texts.toString(), texts.containsAll(List.of("42.5", "订单收入 王者荣耀 1小时", "+30.00", "订单收入 和平精英 1小时", "+12.50")));
    }

    @Test
    public void job24_aSongSentAsAVoiceCardShowsAmongMyPosts() throws Exception {
        AccountEndpoints accounts = AccountEndpoints.of(server);
        String phone = "13800002170";
        // Uses a full account instead of launchSignedIn, so the token is the one accounts.signIn
        // issued and the user id the one the server assigned.
        accounts.addAccount(phone, "secret2170");
        String me = accounts.userId(phone);
        PreferenceUtil.setString("token", accounts.signIn(phone));
        PreferenceUtil.setString("userId", me);
        Activity main = app.launch();
        // Polls as launchSignedIn does, but without asserting; the top activity found is the one
        // used to start the send screen.
        for (int i = 0; i < 10 && !(main instanceof MainActivity); i++) main = app.advance(500);
        Activity send = host(SendVoiceCardActivity.getStartIntent(main));
        // the song and the lines to read come from the server, not the layout's placeholder
        List<String> texts = texts(send);
        assertTrue(texts.toString(), texts.containsAll(List.of("小幸运", "我听见雨滴落在青青草地", "大话西游", "曾经有一份真挚的感情放在我面前")));
        // The placeholder text must be gone, which shows the server's texts replaced it.
        assertTrue(texts.toString(), !texts.contains("commonText"));
        app.tapText(send, "唱首歌");
        // Takes the last SingASongFragment attached once the sing-a-song tab is tapped.
        SingASongFragment song = null;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) send).getSupportFragmentManager().getFragments()) {
            if (f instanceof SingASongFragment) song = (SingASongFragment) f;
        }
        // ll_refre loads another song, whose first line must then be shown.
        app.tap(song.getView().findViewById(R.id.ll_refre));
        assertTrue(texts(song.getView()).contains("故事的小黄花，从出生那年就飘着"));

        // The recording fragment and its recordedFile are read straight from the song fragment's
        // fields.
        VoiceCardRecodingFragment recorder = song.recordingFragment;
        app.tap(recorder.getView().findViewById(R.id.iv_record)); // asks for the microphone, then records
        // Real time, not the driver's clock, passes between the start and stop taps.
        Thread.sleep(5300);
        app.tap(recorder.getView().findViewById(R.id.iv_record));
        // what the microphone recorded into the recorder's file
        recorder.recordedFile.getParentFile().mkdirs();
        // Four bytes go into recordedFile, after its directory is created, so the send step finds
        // a non-empty file.
        try (FileOutputStream out = new FileOutputStream(recorder.recordedFile)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        Activity after = app.tap(recorder.getView().findViewById(R.id.ll_send));
        // Waits up to 20 steps of 100 for the send screen to finish, keeping the last top
        // activity.
        for (int i = 0; i < 20 && !send.isFinishing(); i++) after = app.advance(100);
        assertTrue(String.valueOf(after), after instanceof MainActivity);
        // The newest post is the last in the server's list; this send produces postType 1 with
        // subPostType 2.
        CommunityEndpoints.Post card = CommunityEndpoints.of(server).posts.get(CommunityEndpoints.of(server).posts.size() - 1);
        assertEquals(me, card.userId);
        assertEquals(1, card.postType);
        assertEquals(2, card.subPostType);

        // my page's posts list it as a voice row
        Activity mine = app.tap(after.findViewById(R.id.mineclicked));
        // From the mine tab's personal-info entry to its posts tab, the row shows the card's
        // voiceSecond followed by s.
        Activity page = app.tap(mine.findViewById(R.id.ll_personnalinfo));
        assertTrue(String.valueOf(page), page instanceof PersonnalInfoActivity);
        app.tapText(page, "动态");
        assertTrue(texts(page).toString(), texts(page).contains(card.voiceSecond + "s"));
    }

    @Test
    public void job5_logInWithAnSmsCodeOnTheCodeLoginScreen() throws IOException {
        AccountEndpoints accounts = AccountEndpoints.of(server);
        String phone = "13800002180";
        accounts.addAccount(phone, "secret2180");
        // an earlier login on another device completed the profile
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port() + "/edit/info").openConnection();
        c.setRequestProperty("userToken", accounts.signIn(phone));
        c.setDoOutput(true);
        c.getOutputStream().write("userName=阿码&gender=1".getBytes("UTF-8"));
        // Reading the response makes the request go out and finish before the app starts.
        c.getInputStream().close();
        app.launch();
        // The app was launched with no token stored, so the code login is started over whatever
        // screen that shows.
        Activity login = host(CodeLoginActivity.createIntent(app.top(), false));
        assertTrue(String.valueOf(login), login instanceof CodeLoginActivity);
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText(phone);
        // Asking for a code makes the server record it, which lastCode reads back.
        app.tap(login.findViewById(R.id.tv_getcode));
        String sent = accounts.lastCode(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(sent.equals("0000") ? "1111" : "0000");
        // A wrong code keeps the same login screen on top and shows a toast.
        assertSame(login, app.tap(login.findViewById(R.id.bt_login)));
        assertEquals("验证码错误", AppDriver.lastToast());
        ((EditText) login.findViewById(R.id.et_code)).setText(sent);
        Activity main = app.tap(login.findViewById(R.id.bt_login));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // A right code stores the account's token and user id in the same preferences the
        // signed-in tests write themselves.
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
        assertEquals(accounts.userId(phone), PreferenceUtil.getString("userId"));
    }

    @Test
    public void job18_theStepsScreenLeadsToTheIdentityStepAndTheReviewAndSuccessScreensShow() throws IOException {
        launchSignedIn("tk-2190", "2190", "想当陪玩");
        Activity steps = host(AuthSfActivity.createIntent(app.top()));
        // Submitting before the agreement box is ticked keeps the steps screen and shows a toast
        // asking the user to agree.
        assertSame(steps, app.tap(steps.findViewById(R.id.cv_submit)));
        assertEquals("请先同意《入驻协议》", AppDriver.lastToast());
        app.tap(steps.findViewById(R.id.checkbox));
        Activity id = app.tap(steps.findViewById(R.id.cv_submit));
        assertTrue(String.valueOf(id), id instanceof AuthGrActivity);
        ((EditText) id.findViewById(R.id.et_name)).setText("李四");
        ((EditText) id.findViewById(R.id.et_identynum)).setText("440301199602021234");
        ((EditText) id.findViewById(R.id.et_weixinqq)).setText("qq-2190");
        // The birthday picker is accepted with its shown date by tapping its confirm text.
        app.tap(id.findViewById(R.id.ll_birthday));
        app.tapText(id, "确定");
        app.tap(id.findViewById(R.id.ll_address));
        // The address is chosen in two dialogs in a row, each answered with its first item and
        // settled before the next; the identity stored on the server then carries that city.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.settle();
        // The front and back photos each go through their own frame and the picker helper.
        app.tap(id.findViewById(R.id.fl_sf_zhengmian));
        picked(id, "front2190");
        app.tap(id.findViewById(R.id.fl_sf_fanmian));
        picked(id, "back2190");
        app.tap(id.findViewById(R.id.checkbox));
        // Submitting with the box ticked sends the identity to the server and opens the skill
        // step.
        Activity form = app.tap(id.findViewById(R.id.cv_submit));
        assertTrue(String.valueOf(form), form instanceof AuthSkillTwoActivity);
        java.util.Map<String, String> identity = SkillEndpoints.of(server).identity("2190");
        assertEquals("李四", identity.get("realName"));
        assertEquals("440301199602021234", identity.get("idCard"));
        assertEquals("北京市", identity.get("city"));

        Activity review = host(AuthProcessActivity.createIntent(app.top()));
        assertTrue(texts(review).contains("认证审核中"));
        // The review screen's back button returns to the skill step below it, the same activity
        // instance.
        assertSame(form, app.tap(review.findViewById(R.id.tv_back)));
        Activity success = host(AuthSuccessActivity.getStartIntent(app.top()));
        assertTrue(texts(success).toString(), texts(success).containsAll(List.of("申请成功", "认证成功")));
        Activity main = app.tap(success.findViewById(R.id.cv_submit));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    @Test
    public void job19_aSkillCardEditedAndSavedIsTheServersNewCard() throws Exception {
        SkillEndpoints skills = SkillEndpoints.of(server);
        // The application is seeded and approved before sign-in, so the editor loads an approved
        // card by its id passed as a string.
        long applyId = skills.addApplication("2200", "WZRY0", "国服打野", "五年打野");
        skills.approve(applyId);
        launchSignedIn("tk-2200", "2200", "陪玩二十");
        Activity edit = host(EditSkillCardActivity.newIntent(app.top(), String.valueOf(applyId)));
        assertTrue(texts(edit).contains("编辑技能卡"));
        ((EditText) edit.findViewById(R.id.et_skillTitle)).setText("巅峰打野教学");
        ((EditText) edit.findViewById(R.id.et_skilldesc)).setText("带你上王者，语音教学");
        // Deleting the cover makes the saved coverImg an empty string.
        app.tap(edit.findViewById(R.id.img_person_del_0)); // the cover goes
        Activity done = app.tap(edit.findViewById(R.id.cv_submit));
        assertTrue(String.valueOf(done), done instanceof EditSkillCardResultActivity);
        java.util.Map<String, Object> card = skills.applications("2200").get(0);
        assertEquals("巅峰打野教学", card.get("skillTitle"));
        assertEquals("带你上王者，语音教学", card.get("skillDes"));
        assertEquals("", card.get("coverImg"));
        // After saving, the server's first application for this user has auditStatus 2.
        assertEquals(2, card.get("auditStatus"));

        // saved again with a new voice: the recording is uploaded and the card takes its address
        edit = host(EditSkillCardActivity.newIntent(app.top(), String.valueOf(applyId)));
        // Granting RECORD_AUDIO first lets the hold-to-record key start recording without a
        // permission request.
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View key = edit.findViewById(R.id.img_luyin);
        try {
            // Down and up on img_luyin are 4200 ms apart in real time, and the events carry the
            // same 4200 gap in their times.
            key.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            Thread.sleep(4200);
            key.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 4200, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
            app.settle();
            // the upload fails while the take is not on the device yet: the user is told, nothing is sent
            assertSame(edit, app.tap(edit.findViewById(R.id.cv_submit)));
            assertEquals("录音上传失败，请重试", AppDriver.lastToast());
            // Writes into the static recordFile the key set up, so the second submit has a file to
            // upload.
            try (FileOutputStream out = new FileOutputStream(com.example.module_main.cores.fragment.AudioFragment.recordFile)) {
                out.write(new byte[]{1, 2, 3, 4}); // what the microphone recorded
            }
            done = app.tap(edit.findViewById(R.id.cv_submit));
            assertTrue(String.valueOf(done), done instanceof EditSkillCardResultActivity);
            // The card's audioUrl ends with the uploaded file's name.
            assertTrue(String.valueOf(skills.applications("2200").get(0).get("audioUrl")).endsWith("resultaudio.aac"));
        } finally {
            // recordFile is static, so it is cleared even when an assertion throws, keeping it out
            // of other tests.
            com.example.module_main.cores.fragment.AudioFragment.recordFile = null;
        }
    }
}
