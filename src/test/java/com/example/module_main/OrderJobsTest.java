/*
 * Drives the ordering flows from the app's start: the skill page reached from the find tab's
 * banner, placing and paying orders with or without coupons, both sides' order lists and details,
 * the chat's order banner through accept, start, finish and rating, and the coupon tabs and codes.
 * Each test seeds users, commodities, coupons and balances through the endpoint helpers on
 * ServerStandIn. It then enters the app either through launchSignedIn or through the login screen
 * with logIn, and checks screen texts against the server's order, coupon and wallet records.
 * Commodity prices and order costs are in hundredths of the wallet's unit: a price of 2000 shows
 * as "20币", and paying 3500 from a balance of 100 leaves 65. closeTheApp finishes every open
 * screen and clears the banners, so each test starts with nothing on screen.
 */
package com.example.module_main;

import static com.example.module_main.AppDriver.find;
import static com.example.module_main.AppDriver.lastToast;
import static com.example.module_main.AppDriver.rowWith;
import static com.example.module_main.AppDriver.showingDialog;
import static com.example.module_main.AppDriver.texts;
import static com.example.module_main.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.cores.activity.commidity.CommidityInfoNewAct;
import com.example.module_main.cores.activity.order.orderadd.ToAddOrderActivity;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.example.server.FindEndpoints;
import com.example.server.OrderEndpoints;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.example.server.WalletEndpoints;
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
 * Jobs 16, 17 and 32: a companion's skill page, placing and paying an order, the orders and the
 * coupons, from the app's start against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Set from AppDriver.server() before each test; the four helpers below all wrap it.
     */
    private ServerStandIn server;
    private RoomEndpoints rooms;
    private OrderEndpoints orders;
    private WalletEndpoints wallet;
    private FindEndpoints find;
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        rooms = RoomEndpoints.of(server);
        orders = OrderEndpoints.of(server);
        wallet = WalletEndpoints.of(server);
        find = FindEndpoints.of(server);
        // The start ad is switched off for the test; closeTheApp puts an empty map back
        // afterwards.
        server.startAd = null;
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        find.campaigns.clear();
        // Loops over a copy of BaseActivity.activities, so the loop still works if finishing a
        // screen removes it from the list; the settle then lets the closes complete.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
    }

    /**
     * Registers the token on the server and stores token and userId before launching, so the
     * launch starts signed in.
     */
    private Activity launchSignedIn(String token, String userId, String name) {
        rooms.signIn(token, userId, name);
        PreferenceUtil.setString("token", token);
        PreferenceUtil.setString("userId", userId);
        Activity a = app.launch();
        // the splash goes on to the main screen once its requests are answered
        for (int i = 0; i < 10 && !(a instanceof MainActivity); i++) a = app.advance(500);
        return a;
    }

    /**
     * A signed-in start whose find tab shows one banner, of type 3 (a skill page) naming the
     * commodity; the banner is tapped as a finger would and the skill page opens.
     */
    private Activity skillPageFromTheFindBanner(String token, String userId, String name, long commodityId) {
        find.campaigns.clear();
        // Banner type 3 with a JSON commodityId is the kind whose tap opens that commodity's skill
        // page.
        find.addCampaign("http://127.0.0.1/skill.png", 3, "{\"commodityId\":" + commodityId + "}");
        Activity main = launchSignedIn(token, userId, name);
        main = app.tap(main.findViewById(R.id.findclicked));
        // The banner's first child is the pager; exactly one page must exist, since only one
        // campaign was added.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.descover_banner)).getChildAt(0);
        assertEquals(1, pager.getChildCount());
        return app.tap(pager.getChildAt(0));
    }

    /**
     * Seeds a companion, a 20-an-hour skill and a coupon of 5 off from 30, orders two hours from
     * the balance, and checks the cost, balance, coupon, details and the order card sent to the
     * companion.
     */
    @Test
    public void job16_orderTwoHoursWithACouponAndPayFromTheBalance() {
        rooms.addUser("1601", "陪玩小月");
        orders.addCommodity(16001, "1601", "王者荣耀", 2000, 1).skillDesc = "国服打野";
        orders.addCoupon("cp1602", "1602", "新人券", 500, 3000);
        Activity skill = skillPageFromTheFindBanner("tk-1602", "1602", "下单者", 16001);
        // The balance is set after the launch and before paying; the pay dialog reads it from the
        // server then.
        wallet.setBalance("tk-1602", 100);
        assertTrue(String.valueOf(skill), skill instanceof CommidityInfoNewAct);
        List<String> texts = AppDriver.texts(skill);
        assertTrue(texts.contains("陪玩小月"));
        assertTrue(texts.contains("20币/1小时"));
        assertTrue(texts.contains("20币"));
        // two hours instead of one: the price doubles
        app.tap(skill.findViewById(R.id.commidity_play_jsyw_add_iv));
        texts = AppDriver.texts(skill);
        assertTrue(texts.contains("2.0"));
        assertTrue(texts.contains("40币"));

        Activity add = app.tap(skill.findViewById(R.id.commidity_add_order_tv));
        assertTrue(String.valueOf(add), add instanceof ToAddOrderActivity);
        texts = AppDriver.texts(add);
        // the coupon (5 off from 30) is taken: 40 - 5
        assertTrue(texts.contains("-5.0币"));
        // Two hours at 2000 each is 4000, minus the coupon's 500, so 3500 is charged and shown as
        // "3500币".
        assertTrue(texts.contains("3500币"));

        app.tap(add.findViewById(R.id.to_pay_tv));
        Dialog pay = showingDialog();
        assertEquals("确认支付", ((TextView) pay.findViewById(R.id.order_pay_tv)).getText().toString());
        Activity details = app.tap(pay.findViewById(R.id.order_pay_tv));
        assertTrue(String.valueOf(details), details instanceof OrderDetailsNewActivity);
        List<OrderEndpoints.Order> placed = orders.ordersOf("1602");
        assertEquals(1, placed.size());
        assertEquals(3500, placed.get(0).cost, 0.001);
        // The balance of 100 minus 35.00 leaves 65.
        assertEquals(65, wallet.money("tk-1602"), 0.001);
        assertTrue(orders.coupons.get("cp1602").used);
        texts = AppDriver.texts(details);
        assertTrue(texts.contains(placed.get(0).orderNumber));
        assertTrue(texts.contains("待确定"));
        assertTrue(texts.contains("35.00币"));
        // the buyer's view of the details: two hours of one hour each
        assertTrue(texts.toString(), texts.contains("2*1小时") && !texts.contains("2*60分钟"));
        // the order-state message reached the chat hub: the companion holds an order card with the skill
        assertTrue(orderCardTo("1601", "1602").contains("\"commodityId\":16001"));
    }

    /**
     * A resting skill refuses the order with a toast. An affordable-looking one-hour order falls
     * below the coupon's minimum and then cannot be paid from a balance of 10, so no order, charge
     * or coupon use happens.
     */
    @Test
    public void job16_tooLittleBalanceOffersARechargeAndACouponBelowItsLeastIsNotOffered() {
        rooms.addUser("1611", "陪玩阿星");
        orders.addCommodity(16011, "1611", "和平精英", 2000, 1);
        // Status 2 is what puts the skill page into its "休息中" state, as the check below shows.
        orders.addCommodity(16012, "1611", "英雄联盟", 2000, 1).status = 2;
        orders.addCoupon("cp1612", "1612", "满减券", 500, 3000);
        // a resting skill takes no order
        Activity resting = skillPageFromTheFindBanner("tk-1612", "1612", "穷玩家", 16012);
        wallet.setBalance("tk-1612", 10);
        assertTrue(AppDriver.texts(resting).contains("休息中"));
        // The tap leaves the same skill page on screen; only the toast answers it.
        assertTrue(app.tap(resting.findViewById(R.id.commidity_add_order_tv)) == resting);
        assertEquals("大神休息中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Activity skill = skillPageFromTheFindBanner("tk-1612", "1612", "穷玩家", 16011);
        Activity add = app.tap(skill.findViewById(R.id.commidity_add_order_tv));
        // one hour costs 20, under the coupon's least of 30: no coupon
        assertTrue(AppDriver.texts(add).contains("无可用优惠券"));
        app.tap(add.findViewById(R.id.to_pay_tv));
        Dialog pay = showingDialog();
        List<String> texts = texts(pay);
        assertTrue(texts.contains("去充值"));
        // The balance of 10 is shown in hundredths, as "1000币", against the 2000 the order needs.
        assertTrue(texts.contains("余额：1000币"));
        assertTrue(orders.ordersOf("1612").isEmpty());
        assertEquals(10, wallet.money("tk-1612"), 0.001);
        assertFalse(orders.coupons.get("cp1612").used);
    }

    /**
     * Takes the coupon at two hours, then drops back to one hour; the coupon no longer qualifies,
     * so the full 20 is paid and the coupon stays unused.
     */
    @Test
    public void job16_aCouponThatNoLongerAppliesIsDroppedAndTheFullPriceIsPaid() {
        rooms.addUser("1621", "陪玩小北");
        orders.addCommodity(16021, "1621", "王者荣耀", 2000, 1);
        orders.addCoupon("cp1622", "1622", "满减券", 500, 3000);
        Activity skill = skillPageFromTheFindBanner("tk-1622", "1622", "改主意的人", 16021);
        wallet.setBalance("tk-1622", 100);
        app.tap(skill.findViewById(R.id.commidity_play_jsyw_add_iv));
        Activity add = app.tap(skill.findViewById(R.id.commidity_add_order_tv));
        assertTrue(AppDriver.texts(add).contains("-5.0币"));
        // back to one hour: 20 is under the coupon's least of 30
        app.tap(add.findViewById(R.id.main_module_addorder_jsyw_time_minus));
        List<String> texts = AppDriver.texts(add);
        assertTrue(texts.contains("无可用优惠券"));
        assertTrue(texts.contains("2000币"));
        // the coupon chosen before no longer rides with the order: the full price is paid
        app.tap(add.findViewById(R.id.to_pay_tv));
        Activity shown = app.tap(showingDialog().findViewById(R.id.order_pay_tv));
        assertTrue(String.valueOf(shown), shown instanceof OrderDetailsNewActivity);
        assertEquals(1, orders.ordersOf("1622").size());
        assertEquals(2000, orders.ordersOf("1622").get(0).cost, 0.001);
        // The balance of 100 minus the full 20.00 leaves 80.
        assertEquals(80, wallet.money("tk-1622"), 0.001);
        assertFalse(orders.coupons.get("cp1622").used);
    }

    /**
     * With two coupons that both qualify at 4000, the second is picked. After going back to one
     * hour only the no-minimum coupon is left, now first in a shorter list, and it still applies
     * when the list is confirmed.
     */
    @Test
    public void job16_aCouponPickedFurtherDownTheListStillAppliesWhenTheListGetsShorter() {
        rooms.addUser("1641", "陪玩小南");
        orders.addCommodity(16041, "1641", "王者荣耀", 2000, 1);
        orders.addCoupon("cp1642a", "1642", "满减券", 500, 3000);
        // A minimum of 0 lets this coupon apply at any price, which is why it alone survives the
        // drop to 2000.
        orders.addCoupon("cp1642b", "1642", "无门槛券", 300, 0);
        Activity skill = skillPageFromTheFindBanner("tk-1642", "1642", "挑券的人", 16041);
        wallet.setBalance("tk-1642", 100);
        app.tap(skill.findViewById(R.id.commidity_play_jsyw_add_iv));
        Activity add = app.tap(skill.findViewById(R.id.commidity_add_order_tv));
        assertTrue(AppDriver.texts(add).contains("-5.0币"));
        // the second coupon of the two is picked
        app.tap(add.findViewById(R.id.main_module_addorder_jsyw_coupons_rl));
        Dialog choose = showingDialog();
        app.tap(AppDriver.rowWith(choose.getWindow().getDecorView(), "无门槛券"));
        app.tap(choose.findViewById(R.id.cv_submit));
        assertTrue(AppDriver.texts(add).contains("-3.0币"));
        // back to one hour: only that coupon is left, and the list is confirmed as it is
        app.tap(add.findViewById(R.id.main_module_addorder_jsyw_time_minus));
        app.tap(add.findViewById(R.id.main_module_addorder_jsyw_coupons_rl));
        app.tap(showingDialog().findViewById(R.id.cv_submit));
        List<String> texts = AppDriver.texts(add);
        // One hour at 2000 minus the 300 coupon gives 1700.
        assertTrue(texts.toString(), texts.contains("-3.0币") && texts.contains("1700币"));
        app.tap(add.findViewById(R.id.to_pay_tv));
        Activity shown = app.tap(showingDialog().findViewById(R.id.order_pay_tv));
        assertTrue(String.valueOf(shown), shown instanceof OrderDetailsNewActivity);
        assertEquals(1700, orders.ordersOf("1642").get(0).cost, 0.001);
        // The balance of 100 minus 17.00 leaves 83.
        assertEquals(83, wallet.money("tk-1642"), 0.001);
        assertTrue(orders.coupons.get("cp1642b").used);
    }

    /**
     * A price of 1550 must show in the details with its cents, as "15.50币", and not rounded down
     * to "15.00币".
     */
    @Test
    public void job16_anOrderWhosePriceHasCentsShowsThemInItsDetails() {
        rooms.addUser("1651", "陪玩小南");
        orders.addCommodity(16051, "1651", "王者荣耀", 1550, 1);
        Activity skill = skillPageFromTheFindBanner("tk-1652", "1652", "买家小西", 16051);
        wallet.setBalance("tk-1652", 100);
        Activity add = app.tap(skill.findViewById(R.id.commidity_add_order_tv));
        app.tap(add.findViewById(R.id.to_pay_tv));
        Activity details = app.tap(showingDialog().findViewById(R.id.order_pay_tv));
        assertTrue(String.valueOf(details), details instanceof OrderDetailsNewActivity);
        assertEquals(1550, orders.ordersOf("1652").get(0).cost, 0.001);
        List<String> texts = AppDriver.texts(details);
        assertTrue(texts.toString(), texts.contains("15.50币") && !texts.contains("15.00币"));
    }

    /**
     * On the ranked-play tab the order button asks the price in the chat: an order in state "0" at
     * the first level's price is created, the balance is left alone, and an inquiry card goes to
     * the companion.
     */
    @Test
    public void job16_rankedPlayAsksThePriceInTheChat() {
        rooms.addUser("1631", "陪玩上分王");
        OrderEndpoints.Commodity c = orders.addCommodity(16031, "1631", "王者荣耀", 2000, 1);
        // Each level entry holds a name, a number and a price; the inquiry's cost of 500 matches
        // the third value of the 黄金 entry.
        c.levels.add(new Object[]{"黄金", 4, 500});
        c.levels.add(new Object[]{"铂金", 5, 800});
        Activity skill = skillPageFromTheFindBanner("tk-1632", "1632", "想上分的人", 16031);
        wallet.setBalance("tk-1632", 100);
        skill = app.tapText(skill, "竞技上分");
        // ranked play: from 黄金 0星 to 黄金 1星 is one star, and the price is asked, not paid
        assertEquals("询价上分", ((TextView) skill.findViewById(R.id.commidity_add_order_tv)).getText().toString());
        assertTrue(AppDriver.texts(skill).contains("黄金"));
        Activity chat = app.tap(skill.findViewById(R.id.commidity_add_order_tv));
        assertTrue(String.valueOf(chat), chat instanceof com.example.module_main.cores.im.chat.SingleChatActivity);
        List<OrderEndpoints.Order> asked = orders.ordersOf("1632");
        assertEquals(1, asked.size());
        assertEquals("0", asked.get(0).state);
        assertEquals(500, asked.get(0).cost, 0.001);
        assertEquals(100, wallet.money("tk-1632"), 0.001);
        assertTrue(orderCardTo("1631", "1632").contains("竞技上分询价"));
    }

    /**
     * Places a two-hour order directly on the server, then checks it in the buyer's bought list
     * and details, then in the companion's taken list and details.
     */
    @Test
    public void job17_theOrderStandsInTheBuyersAndTheCompanionsOrdersWithItsDetails() {
        rooms.addUser("1701", "陪玩小雨");
        orders.addCommodity(17001, "1701", "王者荣耀", 1500, 1).skillDesc = "带飞";
        OrderEndpoints.Order order = orders.placeOrder("1702", 17001, 2);
        Activity main = launchSignedIn("tk-1702", "1702", "买家小王");
        main = app.tap(main.findViewById(R.id.mineclicked));
        Activity center = app.tap(main.findViewById(R.id.ll_order));
        View row = rowWith(center.getWindow().getDecorView(), "陪玩小雨");
        // The buyer's list shows the duration as "2 * 60分钟"; the companion's list below shows the
        // same order as "120分钟".
        assertTrue("my bought orders list the order", row != null && find(row, "待确定") != null && find(row, "2 * 60分钟") != null);
        Activity details = app.tap(row);
        assertTrue(String.valueOf(details), details instanceof OrderDetailsNewActivity);
        List<String> texts = AppDriver.texts(details);
        assertTrue(texts.contains(order.orderNumber));
        assertTrue(texts.contains("待确定"));
        // two hours at 15 an hour: 30 in all
        assertTrue(texts.toString(), texts.contains("30.00币") && texts.contains("15币/1小时") && texts.contains("2*1小时"));

        // the companion finds it among the orders taken
        Activity companion = launchSignedIn("tk-1701", "1701", "陪玩小雨");
        companion = app.tap(companion.findViewById(R.id.mineclicked));
        center = app.tap(companion.findViewById(R.id.ll_order));
        center = app.tapText(center, "我接的单");
        row = rowWith(center.getWindow().getDecorView(), "买家小王");
        assertTrue("the companion's orders list the order", row != null && find(row, "待确定") != null && find(row, "120分钟") != null);
        details = app.tap(row);
        texts = AppDriver.texts(details);
        assertTrue(texts.toString(), texts.contains(order.orderNumber) && texts.contains("2*60分钟") && texts.contains("30.00币"));
        // The companion's taken list must hold no row under the companion's own name.
        assertEquals(null, rowWith(center.getWindow().getDecorView(), "陪玩小雨"));
    }

    /**
     * Seeds one unused and one used coupon plus a code worth a coupon, checks the wallet count and
     * the list order, then redeems the code.
     */
    @Test
    public void job32_theCouponsShowByTabAndACodeGivesANewOne() {
        orders.addCoupon("cp3201", "3201", "满减券", 500, 3000);
        orders.addCoupon("cp3202", "3201", "旧的券", 300, 0).used = true;
        orders.addCommand("HAPPY32", "口令券", 800, 5000);
        Activity main = launchSignedIn("tk-3201", "3201", "攒券的人");
        main = app.tap(main.findViewById(R.id.mineclicked));
        Activity wallet = app.tap(main.findViewById(R.id.ll_wallet));
        // The wallet's coupon count includes only the unused coupon, so it reads "1".
        assertEquals("1", ((TextView) wallet.findViewById(R.id.tv_couponNum)).getText().toString());
        Activity coupons = app.tap(wallet.findViewById(R.id.ll_coupon));
        List<String> texts = AppDriver.texts(coupons);
        assertTrue(texts.contains("未使用(1)"));
        // The unused coupon is listed ahead of the used one.
        assertTrue(texts.indexOf("满减券") >= 0 && texts.indexOf("满减券") < texts.indexOf("旧的券"));

        type(coupons, R.id.et_code, "HAPPY32");
        app.tap(coupons.findViewById(R.id.bt_change));
        assertEquals("兑换成功", lastToast());
        assertTrue(AppDriver.texts(coupons).contains("口令券"));
        // A redeemed code creates a coupon under the key "cmd-" + code + "-" + owner id, here
        // "cmd-HAPPY32-3201".
        assertTrue(orders.coupons.containsKey("cmd-HAPPY32-3201"));
        assertEquals(2, orders.coupons.values().stream().filter(c -> c.ownerId.equals("3201") && !c.used).count());
    }

    /**
     * Sends an unknown code, then a valid one, then the same one again with the field unchanged;
     * only the middle attempt adds a coupon.
     */
    @Test
    public void job32_aWrongOrRepeatedCodeIsRefused() {
        orders.addCommand("ONCE32", "一次券", 300, 0);
        Activity main = launchSignedIn("tk-3211", "3211", "试口令的人");
        main = app.tap(main.findViewById(R.id.mineclicked));
        Activity wallet = app.tap(main.findViewById(R.id.ll_wallet));
        assertEquals("0", ((TextView) wallet.findViewById(R.id.tv_couponNum)).getText().toString());
        Activity coupons = app.tap(wallet.findViewById(R.id.ll_coupon));
        type(coupons, R.id.et_code, "WRONG");
        app.tap(coupons.findViewById(R.id.bt_change));
        assertEquals("口令无效", lastToast());
        type(coupons, R.id.et_code, "ONCE32");
        app.tap(coupons.findViewById(R.id.bt_change));
        assertEquals("兑换成功", lastToast());
        app.tap(coupons.findViewById(R.id.bt_change));
        assertEquals("该口令已兑换过", lastToast());
        assertEquals(1, orders.coupons.values().stream().filter(c -> c.ownerId.equals("3211")).count());
    }

    /** The newest order card (a type-4128 message) that the companion holds from the buyer, read in the chat hub. */
    private static String orderCardTo(String companionId, String buyerId) {
        // The hub's current user is saved and restored in finally, so the test goes on as the user
        // it was before the read.
        com.tencent.imsdk.TIMManager hub = com.tencent.imsdk.TIMManager.getInstance();
        String was = hub.getLoginUser();
        hub.login(companionId, "", null);
        try {
            com.tencent.imsdk.TIMMessage card = hub.getConversation(com.tencent.imsdk.TIMConversationType.C2C, buyerId).getLastMsg();
            // The first element of the newest message must be a custom element, or the cast fails.
            String data = new String(((com.tencent.imsdk.TIMCustomElem) card.getElement(0)).getData());
            assertTrue(data, data.contains("\"msgType\":4128"));
            return data;
        } finally {
            hub.login(was, "", null);
        }
    }

    /**
     * Creates real accounts so both sides can use the login screen. The buyer pays one hour; the
     * companion accepts and starts from the chat banner; the buyer finishes and gives four stars.
     * The server's order state moves 1, 2, 3, 4, 5 along the way.
     */
    @Test
    public void job17_theChatsOrderBannerTakesAPaidOrderThroughAcceptStartFinishAndRating() {
        com.example.server.AccountEndpoints accounts = com.example.server.AccountEndpoints.of(server);
        accounts.addAccount("13800001711", "secret1711");
        accounts.addAccount("13800001712", "secret1712");
        String companionId = accounts.userId("13800001711");
        String buyerId = accounts.userId("13800001712");
        rooms.addUser(companionId, "陪玩小夏");
        rooms.addUser(buyerId, "老板小陈");
        orders.addCommodity(17101, companionId, "王者荣耀", 2000, 1);
        // the buyer pays one hour from the balance on the skill page from the find banner
        find.addCampaign("http://127.0.0.1/skill.png", 3, "{\"commodityId\":17101}");
        Activity main = logIn("13800001712", "secret1712");
        // The balance is set by the account's token, which exists from addAccount onward, so it is
        // in place before the buyer reaches the pay dialog.
        wallet.setBalance(accounts.token("13800001712"), 100);
        main = app.tap(main.findViewById(R.id.findclicked));
        Activity skill = app.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.descover_banner)).getChildAt(0)).getChildAt(0));
        Activity add = app.tap(skill.findViewById(R.id.commidity_add_order_tv));
        app.tap(add.findViewById(R.id.to_pay_tv));
        assertTrue(app.tap(showingDialog().findViewById(R.id.order_pay_tv)) instanceof OrderDetailsNewActivity);
        OrderEndpoints.Order order = orders.ordersOf(buyerId).get(0);
        // A paid order stands in state "1", and 20.00 is taken from the balance of 100.
        assertEquals("1", order.state);
        assertEquals(80, wallet.money(accounts.token("13800001712")), 0.001);

        // the companion opens the chat with the buyer from the messages: the banner offers to accept
        Activity chat = chatFromMessages("13800001711", "secret1711", "新订单：王者荣耀 1小时，待接单");
        List<String> texts = AppDriver.texts(chat);
        assertTrue(texts.toString(), texts.contains("订单号：" + order.orderNumber) && texts.contains("王者荣耀")
                && texts.contains("等待陪玩接单") && texts.contains(label(chat, R.string.order_detail_action_confirm)));
        app.tap(find(chat.getWindow().getDecorView(), label(chat, R.string.order_detail_action_confirm)));
        assertEquals("2", order.state);
        assertTrue(AppDriver.texts(chat).contains(label(chat, R.string.order_detail_action_start)));
        app.tap(find(chat.getWindow().getDecorView(), label(chat, R.string.order_detail_action_start)));
        assertEquals("3", order.state);
        View doing = find(chat.getWindow().getDecorView(), label(chat, R.string.order_detail_action_doing));
        // After the start, the companion's button is present but disabled until the buyer acts.
        assertTrue("the companion waits for the buyer", doing != null && !doing.isEnabled());

        // the buyer's chat with the companion: finish, then rate four stars
        chat = chatFromMessages("13800001712", "secret1712", "陪玩已开始服务");
        View finish = find(chat.getWindow().getDecorView(), label(chat, R.string.order_detail_action_finish));
        assertTrue(AppDriver.texts(chat).toString(), finish != null && finish.isEnabled());
        app.tap(finish);
        assertEquals("4", order.state);
        assertTrue(AppDriver.texts(chat).contains("服务已完成，待评价"));
        app.tap(find(chat.getWindow().getDecorView(), label(chat, R.string.order_detail_action_rate_pay)));
        Dialog rate = showingDialog();
        assertTrue(texts(rate).contains("为本次服务评分"));
        View stars = rate.findViewById(R.id.order_rate_bar);
        // The touch lands 81 dp from the rating bar's left edge, converted to pixels by the screen
        // density; at density 1 that is 81 px, and it must count as four stars.
        float fourth = 81 * chat.getResources().getDisplayMetrics().density;
        // Down and up at the same point, 50 ms apart, make one tap on the bar.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, fourth, 5, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, fourth, 5, 0));
        app.tap(rate.findViewById(R.id.order_rate_confirm));
        assertEquals(4, order.appraise);
        assertEquals("5", order.state);
        assertFalse(rate.isShowing());
        // Once the order is rated, the banner's order number no longer shows in the chat.
        assertFalse("the banner is gone", AppDriver.texts(chat).contains("订单号：" + order.orderNumber));
    }

    /**
     * The buyer's text makes the chat show up in the companion's messages. The order's state is
     * then changed on the server behind the screen's back, so the accept is refused with a toast
     * and the state stays as set.
     */
    @Test
    public void job17_anActionOnAnOrderThatChangedMeanwhileIsRefusedAndTheStateStays() {
        com.example.server.AccountEndpoints accounts = com.example.server.AccountEndpoints.of(server);
        accounts.addAccount("13800001721", "secret1721");
        String companionId = accounts.userId("13800001721");
        rooms.addUser("1722", "老板小李");
        orders.addCommodity(17201, companionId, "和平精英", 2000, 1);
        OrderEndpoints.Order order = orders.placeOrder("1722", 17201, 1);
        com.tencent.imsdk.TIMMessage hello = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMTextElem text = new com.tencent.imsdk.TIMTextElem();
        text.setText("接单吗");
        hello.addElement(text);
        // Delivered as a one-to-one text from buyer to companion, so the chat has a row with that
        // text in the messages tab.
        com.tencent.imsdk.TIMManager.getInstance().deliver("1722", com.tencent.imsdk.TIMConversationType.C2C, companionId, hello);
        Activity chat = chatFromMessages("13800001721", "secret1721", "接单吗");
        View accept = find(chat.getWindow().getDecorView(), label(chat, R.string.order_detail_action_confirm));
        assertTrue(AppDriver.texts(chat).toString(), accept != null);
        // the buyer's order was cancelled meanwhile: the server refuses the accept
        order.state = "8";
        app.tap(accept);
        assertEquals("订单状态已变更，请刷新", lastToast());
        assertEquals("8", order.state);
    }

    /**
     * Resolves a string resource through the screen, so button labels are matched in the app's own
     * language.
     */
    private static String label(Activity a, int id) {
        return a.getString(id);
    }

    /** Logs in with the phone and password on the login screen (which logs in to the chat hub too). */
    private Activity logIn(String phone, String password) {
        // Every open screen is closed and the token emptied, so the launch that follows shows the
        // login screen and not the main screen.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
        PreferenceUtil.setString("token", "");
        Activity a = app.launch();
        a = app.tap(a.findViewById(R.id.tv_dialog_login_type_account));
        type(a, R.id.et_phoneNum, phone);
        type(a, R.id.et_psw, password);
        Activity main = app.tap(a.findViewById(R.id.bt_login));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    /** The user logs in and opens, from the messages tab, the chat whose row shows the text. */
    private Activity chatFromMessages(String phone, String password, String text) {
        // Logs in again, even if that user is already signed in, and then opens the messages tab.
        Activity main = app.tap(logIn(phone, password).findViewById(R.id.messclicked));
        View row = rowWith(main.getWindow().getDecorView(), text);
        // Fails with the tab's texts when no row shows the given text.
        assertTrue(AppDriver.texts(main).toString(), row != null);
        Activity chat = app.tap(row);
        assertTrue(String.valueOf(chat), chat instanceof com.example.module_main.cores.im.chat.SingleChatActivity);
        return chat;
    }
}

