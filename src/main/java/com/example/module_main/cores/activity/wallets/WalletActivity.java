/*
 * Wallet screen showing three balances, a coupon count and an optional exchange entry, all fetched
 * through BalancePresenter when the screen opens. onCreate registers on the default EventBus,
 * binds views, chooses walletType from PreferControler.isOkami and fires four requests whose
 * results arrive in the show callbacks. Taps open recharge, coupon, charm-record or web exchange
 * screens. The recharge and coupon screens are started with REQUEST_CODE, so an OK result reloads
 * the balances and coupon count. A bus event asking for a web refresh reloads the tv2Balance
 * value, and leaving the screen posts a refresh event of its own.
 */
package com.example.module_main.cores.activity.wallets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.CouponNumResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.manager.PreferControler;
import com.example.module_main.R;
import com.example.module_main.cores.coupon.CouponIndexActivity;
import com.example.module_main.customwebview.OpinionWebActivity;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class WalletActivity extends BaseMvpActivity<BalancePresenter> implements BalanceContract.BalanceView {

    @BindView(R.id.tv_back)
    ImageView tvBack;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_couponNum)
    TextView tv_couponNum;

    @BindView(R.id.ll_mark)
    LinearLayout ll_mark;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.tv2_balance)
    TextView tv2Balance;

    @BindView(R.id.GuguBean_recharge_tv)
    TextView GuguBeanRechargeTv;

    @BindView(R.id.tv_charm_balance)
    TextView tvCharmBalance;

    @BindView(R.id.ll_charm)
    LinearLayout ll_charm;

    @BindView(R.id.viewlayout)
    View viewlayout;

    @BindView(R.id.layoutduihuan)
    LinearLayout layoutduihuan;

    /**
     * The last available-coupon count from showCouponNum, passed to the coupon screen when it
     * opens.
     */
    private int couponCount;
    /**
     * Set to 2 when PreferControler.isOkami is true, otherwise 1. It is sent in every
     * BalancePriceRequest this screen makes.
     */
    private int walletType;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet_lay);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        tvTitle.setText("我的钱包");
        if (PreferControler.isOkami(GApplication.getAppContext())) {
            walletType = 2;
        } else {
            walletType = 1;
        }
        loadBalances();
    }

    private void loadBalances() {
        // Only loadGuGuBalance takes this empty map. The price request takes a
        // BalancePriceRequest, and the other two take nothing.
        HashMap<String, Object> params = new HashMap<>();
        presenter.loadBalancePrice(new BalancePriceRequest(walletType));
        presenter.loadCouponNum();
        presenter.loadGuGuBalance(params);
        // loadConfig runs only here, not after an activity result, so the exchange entry is
        // decided once per screen opening.
        presenter.loadConfig();
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter(this);
    }

    @Override
    public void showBalance(BalanceResponse.DataBean data) {
        // The amount is divided by 100.0 before formatting, so 12345 becomes 123.45.
        tvBalance.setText(NumberUtils.formatTwoDecimals(data.getBalance() / 100.0));
    }

    @Override
    public void showGuGuBalance(GuGuBalanceResponse data) {
        tv2Balance.setText(NumberUtils.formatTwoDecimals(data.getBalance() / 100.0));
    }

    @Override
    public void showGuGuBalanceDetail(GuGuBalanceResponse data) {
        // The charm value is read from the charmWallet field of the same response type and scaled
        // by 100.0 in the same way.
        tvCharmBalance.setText(NumberUtils.formatTwoDecimals(data.getCharmWallet() / 100.0));
    }

    @Override
    public void onRechargeResult() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * 优惠券数量
     */
    @Override
    public void showCouponNum(CouponNumResponse data) {
        couponCount = data.getAvailableCoupon();
        if (couponCount == 0) {
            this.tv_couponNum.setText("0");
        } else {
            this.tv_couponNum.setText(String.valueOf(couponCount));
        }
        // isMark decides whether ll_mark is shown or set to GONE, which also removes its space
        // from the layout.
        if (data.isMark()) {
            ll_mark.setVisibility(View.VISIBLE);
        } else {
            ll_mark.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConfig(ConfigBean data) {
        // layoutduihuan and viewlayout are only ever made visible here, never hidden, so they keep
        // their layout's initial visibility unless the switch is on.
        if (data != null) {
            if (data.isMiaoliang_to_miaozuan_switch()) {
                layoutduihuan.setVisibility(View.VISIBLE);
                viewlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.wallet_recharge_tv, R.id.tv_back, R.id.ll_coupon, R.id.GuguBean_recharge_tv, R.id.ll_charm, R.id.layoutduihuan})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wallet_recharge_tv) {//充值
            // A true result from FastClickGuard.isFastClick ends the tap here, before any tracking
            // or screen start.
            if (FastClickGuard.isFastClick()) {
                return;
            }
            EventTracker.onEvent(GApplication.getAppContext(), "click_recharge");
            // The balance is passed on as the text currently shown, formatting included.
            Intent intent = WalletRechargeCenterActivity.newIntent(activity, tvBalance.getText().toString());
            // Started for a result with REQUEST_CODE, so onActivityResult reloads the balances on
            // an OK return.
            startActivityForResult(intent, REQUEST_CODE);
        } else if (id == R.id.tv_back) {
            // Posts refreshWebEvent before closing so bus subscribers can refresh. onBackPressed
            // does the same.
            EventBus.getDefault().post(new PubEventBusBean("refreshWebEvent"));
            OkFinish();
        } else if (id == R.id.ll_coupon) {
            // presenter.loadRechargeResult is requested before the coupon screen opens. That
            // screen is also started for a result.
            presenter.loadRechargeResult();
            EventTracker.onEvent(activity, "switch_ticket");
            startActivityForResult(CouponIndexActivity.newIntent(activity, couponCount, true), REQUEST_CODE);
        } else if (id == R.id.GuguBean_recharge_tv) {
            if (FastClickGuard.isFastClick()) {
                return;
            }
            EventTracker.onEvent(GApplication.getAppContext(), "click_recharge");
            startActivityForResult(GuguBeanRechargeCenterActivity.createIntent(activity, tv2Balance.getText().toString()), REQUEST_CODE);
        } else if (id == R.id.ll_charm) {
            if (FastClickGuard.isFastClick()) {
                return;
            }
            EventTracker.onEvent(activity, "switch_ticket");
            // The charm record screen is started without REQUEST_CODE, so returning from it does
            // not reload the balances.
            CharmRcordActivity.start(this);
        } else if (id == R.id.layoutduihuan) {//兑换
            // The stored token is appended as the token query parameter of the exchange page URL
            // built on ApiConfig.H5_BASE_URL.
            String token = PreferenceUtil.getString("token");
            String url = ApiConfig.H5_BASE_URL + "/gugupay/exchange.html?token=" + token;
            OpinionWebActivity.start(activity, url);
        }
    }

    /**
     * A request code shared by the recharge and coupon screens. onActivityResult reloads only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return here, before super.onActivityResult is reached.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            // Repeats three of the four startup requests. The config is not fetched again.
            presenter.loadBalancePrice(new BalancePriceRequest(walletType));
            presenter.loadCouponNum();
            presenter.loadGuGuBalance(new HashMap<>());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the refresh event is posted and OkFinish is called,
        // the same steps as the back view.
        super.onBackPressed();
        EventBus.getDefault().post(new PubEventBusBean("refreshWebEvent"));
        OkFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSession(PubEventBusBean pubEventBusBean) {
        if (pubEventBusBean != null) {
            // Only the web_request_refresh string triggers work, and it reloads only the balance
            // shown in tv2Balance.
            if (pubEventBusBean.getParamStr().equals("web_request_refresh")) {
                presenter.loadGuGuBalance(new HashMap<>());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register(this) call in onCreate on the same default bus.
        EventBus.getDefault().unregister(this);
    }
}
