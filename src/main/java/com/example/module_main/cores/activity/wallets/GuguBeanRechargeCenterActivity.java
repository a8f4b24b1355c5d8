/*
 * Recharge screen. It shows the balance, a three-column grid of price cards and a row for each
 * payment method. showPayways builds both lists from one response, selects the first card and
 * first method, and keeps the chosen card's price and id plus the chosen method's index.
 * submitRecharge reads these to start WeChat or Alipay payment through the presenter, or to post a
 * web payment URL. The balance is reloaded on every resume and after a "zfbPaySuccess" event.
 * EventBus registration in onCreate is paired with unregistering in onDestroy.
 */
package com.example.module_main.cores.activity.wallets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.Utils.PayUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.GuguBeanRechargeCenterAdapter;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 喵钻充值中心
 */
@Route(path = "/main/GuguBeanRechargeCenterActivity")
public class GuguBeanRechargeCenterActivity extends BaseMvpActivity<WalletRechargePresenter>
        implements WalletRechargeContract.WalletRechargeView {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv2_balance)
    TextView tv2Balance;
    @BindView(R2.id.iv2_list)
    RecyclerView iv2List;
    @BindView(R2.id.tv2_totalprice)
    TextView tv2Totalprice;
    @BindView(R2.id.to_appeal_bt2)
    Button toAppealBt2;
    @BindView(R2.id.tv_right)
    TextView tvRight;


    private String balance;
    /**
     * Inflated payment rows, in the same order as payWays. Each row's tag is its index.
     */
    private List<View> payWayViews = new ArrayList<>();
    private List<PaywayResponse.payWayBean> payWays = new ArrayList<>();
    private GuguBeanRechargeCenterAdapter rechargeAdapter;
    /**
     * Price cards from the last showPayways. Item clicks index into this list by position.
     */
    private List<GuGuPriceCardResponse> priceCards = new ArrayList<>();

    /**
     * Index of the tapped card. It is static, so its value outlives this activity instance and is
     * shared by every instance.
     */
    public static int selectedPosition = 0;
    /**
     * Price of the chosen card, divided by 100.0 for display; for example, 1800 is formatted as
     * 18.00 after "￥".
     */
    private double price;
    private String rechargeItemId;
    /**
     * Index into payWays of the chosen method, taken from the tapped row's tag.
     */
    private int selectedPayWay = 0;
    @BindView(R2.id.buggroup)
    LinearLayout buggroup;

    @Override
    protected WalletRechargePresenter createPresenter() {
        return new WalletRechargePresenter(this);
    }

    /**
     * The "balance" extra is shown as is until showBalance replaces it.
     */
    public static Intent createIntent(Context context, String balance) {
        return new Intent(context, GuguBeanRechargeCenterActivity.class).putExtra("balance", balance);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gugubean_recharge_lay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the screen returns, for example after an external payment
        // app closes.
        presenter.loadBalance();
    }

    private void initView() {
        tvTitle.setText("充值");
        tvRight.setText("喵钻明细");
        balance = getIntent().getStringExtra("balance");
        // Shows the text passed by the caller first, before the server value arrives.
        tv2Balance.setText(balance);
        CommonUtils.setVerticalThreeColumnGrid(activity, iv2List);
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", 2);
        presenter.clearDisposables();

    }

    /**
     * 选择支付方式
     *
     * @param view
     */
    private void onPayWaySelected(View view) {
        if (view == null) {
            return;
        }
        // The tag holds the row's index, so the selection is stored as a position in payWays. The
        // loop then checks only the matching row's radio button and unchecks all others.
        selectedPayWay = (Integer) view.getTag();
        for (int i = 0; i < payWayViews.size(); i++) {
            int wayId = (Integer) payWayViews.get(i).getTag();
            ((RadioButton) payWayViews.get(i).findViewById(R.id.wallet_payment_choose_rb)).setChecked(wayId == selectedPayWay);
        }
    }

    @Override
    public void showPriceCards(List<GuGuPriceCardResponse> priceCardResponse) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void payWithWx(WxPayResponse.DataBean wxOrderResponse) {
        PayUtils.payWithWeChat(wxOrderResponse, activity);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBalance(GuGuBalanceResponse balanceResponse) {
        // The server balance is divided by 100.0, so 2550 becomes 25.50 after formatting.
        tv2Balance.setText(NumberUtils.formatTwoDecimals(balanceResponse.getBalance() / 100.0));
    }

    @Override
    public void onPayFinished() {


    }

    @Override
    public void showMessage(String msg) {
        // The string received here goes straight to PayUtils.payWithAlipay as the Alipay payment
        // input.
        PayUtils.payWithAlipay(msg, this);
    }


    @Override
    public void showPayways(PaywayResponse.DataBean paywayResponse) {
        if (paywayResponse == null) {
            return;
        }


        // Rebuilds the card grid from scratch. The first card's id and price become the default;
        // with no cards, both keep their earlier values.
        priceCards = paywayResponse.getItemList();
        rechargeAdapter = new GuguBeanRechargeCenterAdapter(priceCards);
        iv2List.setAdapter(rechargeAdapter);
        if (!ListUtils.isEmpty(priceCards)) {
            rechargeItemId = priceCards.get(0).getRechargeItemId();
            price = priceCards.get(0).getPrice();
        }
        tv2Totalprice.setText(String.format("￥%s", "" + NumberUtils.formatTwoDecimals(price / 100.0)));

        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Stores the tapped position, then redraws every cell, and updates the price shown
                // and the id sent by submitRecharge.
                selectedPosition = position;
                rechargeAdapter.notifyDataSetChanged();
                price = priceCards.get(position).getPrice();
                tv2Totalprice.setText(String.format("￥%s", "" + NumberUtils.formatTwoDecimals(price / 100.0)));
                rechargeItemId = priceCards.get(position).getRechargeItemId();
            }
        });
        /**
         * 生成支付方式布局
         */
        payWays.clear();
        // payWays keeps its cleared list when the response has no pay list, so no rows are built.
        if (!ListUtils.isEmpty(paywayResponse.getPayList())) {
            payWays = paywayResponse.getPayList();
        }
        // Old rows are removed first, so calling this again does not duplicate the payment rows.
        buggroup.removeAllViews();
        payWayViews.clear();
        for (int i = 0; i < payWays.size(); i++) {
            View paymentView = View.inflate(activity, R.layout.pay_wayitem_layout, null);
            // The tag is the loop index, which onPayWaySelected and submitRecharge use as a
            // position in payWays.
            paymentView.setTag(i);
            payWayViews.add(paymentView);
            buggroup.addView(paymentView);
            paymentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onPayWaySelected(view)));
            ((TextView) paymentView.findViewById(R.id.wallet_payment_method_tv)).setText(payWays.get(i).getName());
            ImageView payView = paymentView.findViewById(R.id.wallet_payment_method_iv);
            GlideEngine.loadImage(payView, payWays.get(i).getIcon(), null);

        }
        // Preselects the first method, so a submit always has a checked row when any row exists.
        if (!payWayViews.isEmpty()) {
            onPayWaySelected(payWayViews.get(0));
        }
    }

    @OnClick({R2.id.tv_back, R2.id.to_appeal_bt2, R2.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            // Both the back arrow and the back key post "refreshWebEvent" before OkFinish.
            EventBus.getDefault().post(new PubEventBusBean("refreshWebEvent"));
            OkFinish();
        } else if (id == R.id.to_appeal_bt2) {
            submitRecharge();
        } else if (id == R.id.tv_right) {
            GuguBeanRechargeRecodeActivity.start(GuguBeanRechargeCenterActivity.this);
        }
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        // Without payment methods there is nothing to index, so the submit stops after a toast.
        if (ListUtils.isEmpty(payWays)) {
            ToastUtils.showShortToast("pay list null");
            return;
        }
        // The method type chooses the route: 0 asks the presenter for a WeChat order, 1 for an
        // Alipay order. Any other type opens a web page.
        PaywayResponse.payWayBean selectedPayway = payWays.get(selectedPayWay);
        if (selectedPayway.getType() == 0) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("channel", 2);
            params.put("rechargeItemId", rechargeItemId);
            presenter.payByWechat(params);

        } else if (selectedPayway.getType() == 1) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("channel", 2);
            params.put("rechargeItemId", rechargeItemId);
            presenter.payByAlipay(params);

        } else {

            String token = PreferenceUtil.getString("token");
            // The web route adds the stored token and the card id as query parameters to the
            // method's H5 URL, and posts the result in a CoEvent tagged "paywayweb".
            String url = selectedPayway.getH5Url() + "?token=" + token + "&rechargeId=" + rechargeItemId;
            EventBus.getDefault().post(new CoEvent("paywayweb", url));

        }

    }

    /**
     * Back键
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new PubEventBusBean("refreshWebEvent"));
        OkFinish();
    }

    /**
     * 注销eventbus订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void zfbPayEvent(PubEventBusBean pubEventBusBean) {
        if (pubEventBusBean != null) {
            if (pubEventBusBean.getParamStr().equals("zfbPaySuccess")) {
                presenter.loadBalance();
            }
        }

    }
}
