/*
 * Shows the recharge screen. On create it displays the balance passed in the intent and requests
 * the price cards, and each resume reloads the balance from the server. The presenter calls back
 * into showPriceCards, showBalancePrice, showWxPay and showAlipayParams. The chosen card's
 * rechargeId, together with the payType picked by the two payment rows, decides which payment
 * request startRecharge sends. The activity stays on the default EventBus from onCreate until
 * onDestroy, so an Alipay success event triggers another balance load.
 */
package com.example.module_main.cores.activity.wallets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.Utils.PayUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.request.PriceCardRequest;
import com.example.module_commonlib.bean.request.WxPayRequest;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.PriceCardResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.WalletRechargeCenterAdapter;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/WalletRechargeCenterActivity")
public class WalletRechargeCenterActivity extends BaseMvpActivity<RechargeCenterPresenter> implements RechargeCenterContract.RechargeCenterView {


    @BindView(R.id.iv_list)
    RecyclerView ivList;
    @BindView(R.id.to_appeal_bt)
    Button toAppealBt;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wallet_payment_choose_wx_rb)
    RadioButton payChooseRb_wx;
    @BindView(R.id.wallet_payment_choose_zfb_rb)
    RadioButton payChooseRb_zfb;



    private String balance;
    private WalletRechargeCenterAdapter adapter;

    /**
     * Id of the chosen card, sent with either payment request; it stays null until the cards load.
     */
    private String rechargeId;
    /**
     * Card price as the server sends it; it is divided by 100.0 only for display.
     */
    private double price;
    // 0 = WeChat Pay, 1 = Alipay
    private Integer payType= 0;
    /**
     * Static, so the selected card index is shared by every instance; it is reset to the first
     * card whenever the price cards load.
     */
    public static int selectedPosition = 0;
    int flag;


    @Override
    protected RechargeCenterPresenter createPresenter() {
        return new RechargeCenterPresenter(this);
    }

    /**
     * onCreate's initView reads the "balance" extra back; without the extra the balance text stays
     * empty until the server balance arrives.
     */
    public static Intent newIntent(Context context, String balance) {
        return new Intent(context, WalletRechargeCenterActivity.class)
                .putExtra("balance", balance);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定Activity
        setContentView(R.layout.act_wallet_recharge_lay);
        // Paired with the unregister in onDestroy; without it zfbPayEvent would never receive the
        // Alipay success event.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from another screen, so
        // the balance shown is refreshed from the server.
        presenter.loadBalancePrice(new BalancePriceRequest(1));
    }

    private void initView() {
        tvTitle.setText("充值");
        tvRight.setText("交易明细");
        payChooseRb_wx.setChecked(true);
        payChooseRb_zfb.setChecked(false);

        balance = getIntent().getStringExtra("balance");

        tvBalance.setText(balance);
        CommonUtils.setVerticalThreeColumnGrid(activity, ivList);
        presenter.loadPriceCards(new PriceCardRequest(2));
    }

    @Override
    public void showPriceCards(List<PriceCardResponse.DataBean> list) {
        // Resets the shared selection, because the new list replaces whatever an earlier instance
        // or load had selected.
        selectedPosition = 0;
        adapter = new WalletRechargeCenterAdapter(list);
        ivList.setAdapter(adapter);
        // Assumes a non-empty list: the first card becomes the default selection, matching
        // selectedPosition 0.
        rechargeId = list.get(0).getRechargeId();
        //默认选择第一个item
        price = list.get(0).getPrice();
        // Example: a price of 600 becomes 6.0 before NumberUtils.formatTwoDecimals formats it for
        // the ￥ label.
        tvTotalprice.setText(String.format("￥%s", "" + NumberUtils.formatTwoDecimals(price/100.0)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener indexes the same list captured in this call, so its positions line
                // up with the adapter's data; notifyDataSetChanged then redraws every item after
                // the selection moves.
                selectedPosition = position;
                WalletRechargeCenterActivity.this.adapter.notifyDataSetChanged();
                price = list.get(position).getPrice();
                tvTotalprice.setText(String.format("￥%s", "" + NumberUtils.formatTwoDecimals(price/100.0)));
                rechargeId = list.get(position).getRechargeId();
            }
        });
    }

    @Override
    public void onPayStart() {

    }

    @Override
    public void showWxPay(WxPayResponse.DataBean data) {
        PayUtils.payWithWeChat(data, activity);
    }

    @Override
    public void onPayError() {

    }

    @Override
    public void showBalancePrice(BalanceResponse.DataBean data) {
        // The server balance replaces the intent value and is divided by 100.0 the same way card
        // prices are; for example, 1250 is shown from 12.5.
        tvBalance.setText(NumberUtils.formatTwoDecimals(data.getBalance()/100.0));
    }

    @Override
    public void onPayFinish() {

    }

    @Override
    public void showAlipayParams(String errStr) {
        // The string from the presenter is passed unchanged to PayUtils.payWithAlipay with this
        // activity.
        PayUtils.payWithAlipay(errStr,this);
    }


    @OnClick({R.id.tv_back, R.id.tv_right, R.id.to_appeal_bt,R.id.pay_wx_ll,R.id.pay_zfb_ll})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Back posts refreshWebEvent before finishing, the same as onBackPressed.
        if (viewId == R.id.tv_back) {
            EventBus.getDefault().post(new PubEventBusBean("refreshWebEvent"));
            OkFinish();
        } else if (viewId == R.id.to_appeal_bt) {
            startRecharge();
        } else if (viewId == R.id.tv_right) {
            WalletRechargeRecodeActivity.start(this);
        } else if (viewId == R.id.pay_wx_ll) {
            // Each payment row checks its own radio button, clears the other and sets payType, so
            // the two buttons and payType stay in step.
            payChooseRb_wx.setChecked(true);
            payChooseRb_zfb.setChecked(false);
            payType = 0;
        } else if (viewId == R.id.pay_zfb_ll) {
            payChooseRb_wx.setChecked(false);
            payChooseRb_zfb.setChecked(true);
            payType = 1;
        }
    }

    private void startRecharge() {
        EventTracker2.trackEvent(activity,"ZS-CZ","钻石充值");
        // Unboxes payType; this class only ever assigns 0 or 1, so each tap sends exactly one
        // request.
        switch (payType) {
            case 0:
                presenter.requestWxPay(new WxPayRequest(2,rechargeId));
                break;
            case 1:
                HashMap<String, Object> payParams = new HashMap<>();
                // Alipay sends the same channel value 2 as the WeChat request, but as a map
                // instead of a request object; if the cards have not loaded, rechargeId is still
                // null.
                payParams.put("channel", 2);
                payParams.put("rechargeId", rechargeId);
                presenter.requestAlipay(payParams);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new PubEventBusBean("refreshWebEvent"));
        OkFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void zfbPayEvent(PubEventBusBean eventBean) {
        // Only the zfbPaySuccess event reloads the balance; every other PubEventBusBean is
        // ignored, including the refreshWebEvent this activity posts itself.
        if (eventBean != null && eventBean.getParamStr().equals("zfbPaySuccess")) {
            presenter.loadBalancePrice(new BalancePriceRequest(1));
        }
    }
}
