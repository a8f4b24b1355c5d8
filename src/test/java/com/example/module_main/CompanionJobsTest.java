package com.example.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.cores.activity.wallets.CharmRcordActivity;
import com.example.module_main.cores.activity.wallets.GuguBeanRechargeCenterActivity;
import com.example.module_main.cores.activity.wallets.GuguBeanRechargeRecodeActivity;
import com.example.module_main.cores.activity.wallets.WalletActivity;
import com.example.module_main.cores.activity.wallets.WalletRechargeCenterActivity;
import com.example.module_main.cores.activity.wallets.WalletRechargeRecodeActivity;
import com.example.server.AccountEndpoints;
import com.example.server.EggEndpoints;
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
import java.util.Map;

/**
 * Jobs 18, 19 and 20: becoming a companion, the skill center and the wallet, from the Mine tab of
 * a signed-in start against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionJobsTest {
    private ServerStandIn server;
    private WalletEndpoints wallet;
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        wallet = WalletEndpoints.of(server);
        server.startAd = null;
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
    }

    /** A session of an earlier login on this device: the account logs in once, its token is kept. */
    private String session(String phone) {
        AccountEndpoints accounts = AccountEndpoints.of(server);
        if (accounts.userId(phone) == null) accounts.addAccount(phone, "pass1234");
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + server.port() + "/login/pass").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("mobile=" + phone + "&pass=pass1234").getBytes("UTF-8"));
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String token = accounts.token(phone);
        PreferenceUtil.setString("token", token);
        PreferenceUtil.setString("userId", accounts.userId(phone));
        PreferenceUtil.setString("userSig", "sig-" + accounts.userId(phone));
        return token;
    }

    /** Starts the app signed in and opens the Mine tab. */
    private Activity mineTab() {
        Activity main = app.launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return app.tap(main.findViewById(R.id.mineclicked));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the rows of the list with this id. */
    private List<String> rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the row of the list with this id at the position. */
    private Activity tapRow(Activity a, int id, int position) {
        rows(a, id);
        RecyclerView list = a.findViewById(id);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return app.tap(holder.itemView);
    }

    private Activity back(Activity a) {
        a.finish();
        return app.settle();
    }

    @Test
    public void job20_walletShowsTheBalancesRechargesStayUnpaidAndTheRecordsShowThem() {
        String token = session("13800002001");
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
        assertEquals("￥6.00", text(r, R.id.tv_totalprice));
        tapRow(r, R.id.iv_list, 1);
        assertEquals("￥30.00", text(r, R.id.tv_totalprice));
        app.tap(r.findViewById(R.id.to_appeal_bt));
        assertEquals("未安装微信，支付未完成", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> orders = wallet.rechargeRecords(token);
        assertEquals(1, orders.size());
        assertEquals("r3000", orders.get(0).get("rechargeId"));
        assertEquals(0, orders.get(0).get("payState"));
        assertEquals(12.5, wallet.money(token), 0.001);
        Activity records = app.tap(r.findViewById(R.id.tv_right));
        assertTrue(String.valueOf(records), records instanceof WalletRechargeRecodeActivity);
        assertEquals("交易明细", text(records, R.id.tv_title));
        List<String> shown = rows(records, R.id.recyclerview);
        assertTrue(shown.toString(), shown.contains("充值(微信)") && shown.contains("+30.00"));
        back(records);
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
        assertEquals("￥6.00", text(beans, R.id.tv2_totalprice));
        app.tap(beans.findViewById(R.id.to_appeal_bt2));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(30, EggEndpoints.of(server).beans(token), 0.001);
        assertEquals("充值60喵钻(支付宝)", wallet.beanRecords(token).get(0).get("recordMsg"));
        Activity beanRecords = app.tap(beans.findViewById(R.id.tv_right));
        assertTrue(String.valueOf(beanRecords), beanRecords instanceof GuguBeanRechargeRecodeActivity);
        assertTrue(rows(beanRecords, R.id.recyclerview).contains("充值60喵钻(支付宝)"));
        back(beanRecords);
        w = back(beans);

        // charm records: the gift received, and the month's total
        Activity charm = app.tap(w.findViewById(R.id.ll_charm));
        assertTrue(String.valueOf(charm), charm instanceof CharmRcordActivity);
        assertEquals("8.80", text(charm, R.id.tv_totalIncome));
        assertTrue(rows(charm, R.id.recyclerview).contains("收到礼物 玫瑰"));
    }
}
