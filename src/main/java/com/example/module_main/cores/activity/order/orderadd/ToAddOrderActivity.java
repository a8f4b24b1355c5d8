/*
 * Shows an order confirmation screen for one commodity, prices it, applies a coupon and pays
 * through a presenter. Launch extras carry a CommidityPlayTypeFragBean and a commodity id.
 * onCreate reads them, picks model 1 (time-based, jsyw views) or model 2 (level-based, jjsf
 * views), and asks the presenter for a preview. The preview reply flows into bindCommodity, which
 * stores the commodity and totalPrice and then requests coupons; the coupon reply may preselect
 * the first coupon. Pressing pay fetches the balance and opens a pay dialog; with enough balance
 * it submits the order, then opens the details screen and finishes. totalPrice, couponMinusPrice
 * and userCouponId are shared across these steps and are redrawn together whenever one changes.
 */
package com.example.module_main.cores.activity.order.orderadd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.request.CouponChooseIndexRequest;
import com.example.module_commonlib.bean.request.PayModelJJSFBean;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.CouponChooseIndexResponse;
import com.example.module_commonlib.bean.response.CreateOrderBean;
import com.example.module_commonlib.bean.response.ToAddOrderResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.example.module_main.cores.activity.wallets.WalletRechargeCenterActivity;
import com.example.module_main.cores.adapter.CouponChooseIndexAdapter;
import com.example.module_main.mainbean.CommidityPlayTypeFragBean;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilderTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectChangeListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerViewTx;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through the router path as well as through start and createIntent. Every request
 * method casts presenter to ToAddOrderContract.ToAddOrderPresenter, so createPresenter must return
 * that type.
 */
@Route(path = "/main/ToAddOrderActivity")
public class ToAddOrderActivity extends BaseMvpActivity implements ToAddOrderContract.ToAddOrderView {

    /**
     * Extra key for the commodity id. initData reads it back with getLongExtra, so callers must
     * put a long, as start and createIntent do.
     */
    private static String PLAY_COMMIDITY_ID_KEY = "playCommidityId";
    /**
     * Extra key for the optional input type, passed only by the four-argument start; initData
     * reads 0 when it is absent.
     */
    private static String PLAY_INPUT_TYPE_KEY = "playInputType";
    /**
     * Grade picker keys. They are final because showGradePicker uses them as switch case labels,
     * which must be compile-time constants.
     */
    private static final String GRADE_START_KEY = "grade_start";
    private static final String GRADE_END_KEY = "grade_end";

    /**
     * ButterKnife fills these views in onCreate; before ButterKnife.bind runs, every one of them
     * is null.
     */
    @BindView(R.id.main_module_addorder_jsyw_time_tv)
    TextView jsywTimeTv;
    @BindView(R.id.main_module_addorder_jsyw_time_unit_tv)
    TextView jsywTimeUnitTv;
    @BindView(R.id.main_module_addorder_total_price_tv)
    TextView orderTatalTv;
    @BindView(R.id.to_pay_tv)
    TextView toPaytv;
    /**
     * Container for the model 1 views; refreshPlayTime shows it for every model except 2.
     */
    @BindView(R.id.jsyw_ll)
    LinearLayout jsyw_ll;
    /**
     * Container for the model 2 level views; it is visible only when model is 2.
     */
    @BindView(R.id.jjsf_ll)
    LinearLayout jjsf_ll;
    @BindView(R.id.main_module_addorder_jsyw_game_name_tv)
    TextView jsywGameNameTv;
    @BindView(R.id.main_module_addorder_jsyw_price_tv)
    TextView jsywPriceTv;
    @BindView(R.id.main_module_addorder_jsyw_coupons_tv)
    TextView jsywCouponsTv;
    @BindView(R.id.main_module_addorder_jsyw_paly_time_tv)
    TextView jsywPlayTimeTv;
    @BindView(R.id.main_module_addorder_jjsf_game_name_tv)
    TextView jjsfGameNameTv;
    @BindView(R.id.addOd_jjsf_currLevel_tv)
    TextView jjsfCurrLevelTv;
    @BindView(R.id.addOd_jjsf_targetLever_tv)
    TextView jjsfTargetLevelTv;
    @BindView(R.id.addOd_jjsf_star_tv)
    TextView jjsfStarNumTv;
    @BindView(R.id.addOd_jjsf_odPrice_tv)
    TextView jjsfOdPriceTv;
    @BindView(R.id.addOd_jjsf_coupons_tv)
    TextView jjsfCouponsTv;
    @BindView(R.id.addOd_jjsf_currLevel_rl)
    RelativeLayout addOdJjsfCurrLevel_rl;
    @BindView(R.id.addOd_jjsf_targetLever_rl)
    RelativeLayout addOdJjsfTargetLevel_rl;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.user_head_img)
    ImageView userHeadIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    /**
     * Despite its id and name, this image shows the gender icon chosen in bindCommodity.
     */
    @BindView(R.id.my_wallet_desc_iv)
    ImageView userSexIv;
    @BindView(R.id.star_num_tv)
    TextView starTv;
    @BindView(R.id.user_icon_iv)
    ImageView userIconIv;
    @BindView(R.id.shill_title_tv)
    TextView shilltitleTv;
    @BindView(R.id.shill_desc_tv)
    TextView shilldescTv;

    /**
     * Commodity from the latest preview reply. It is null until bindCommodity runs, so submitOrder
     * skips model 1 before then, and changeTime and the level updates need it set first.
     */
    private ToAddOrderResponse.CommodityBean commodity;

    /**
     * Holds the most recently created instance; onDestroy sets it back to null.
     */
    public static ToAddOrderActivity instance = null;
    int commodityIndex;

    /**
     * Amount of the applied coupon, taken from its minus_price, or 0 when none is applied. The
     * screen shows it divided by 100. It is added to totalPrice for the shown total, the pay
     * dialog cost and the submitted price.
     */
    private double couponMinusPrice = 0;

    // 陪玩陪练
    private double hour; // 最小时间
    /**
     * Number of time steps ordered. It starts from the launch bean, and changeTime sets it to the
     * new time divided by hour, e.g. time 6 with hour 2 gives 3.
     */
    private double orderNum = 1;
    /**
     * Launch parameters. When the extra is missing, createDefaultBean supplies a replacement.
     */
    private CommidityPlayTypeFragBean commodityPlayBean;
    /**
     * Id read from the launch extra. Model 1 sends it as commodityId and model 2 as
     * orderCommodityId in the preview request.
     */
    private long commodityId;
    /**
     * Copied from the commodity in bindCommodity and sent with every coupon request, together with
     * gameId.
     */
    private long userId;
    /**
     * Price before the coupon amount is added. It is the commodity price after a preview,
     * unitPrice times orderNum after changeTime, or the level sum after updateTotalPrice.
     */
    private double totalPrice; // 总价
    private int inputType = 0;
    /**
     * 1 selects the time-based path and 2 the level-based path. Any other value falls through
     * every switch on this field, so no preview is requested and submitting does nothing.
     */
    private int model;
    /**
     * Coupon list from the last coupon reply; its isCheck flags drive the single selection in the
     * coupon dialog.
     */
    private List<CouponChooseIndexResponse.ListBean> coupons = new ArrayList<>();
    private String gameId;
    /**
     * Id of the applied coupon, or empty after clearing; submitOrder sends it as userCouponId.
     */
    private String userCouponId;
    private CouponChooseIndexAdapter couponAdapter;
    /**
     * Position last tapped in the coupon dialog; each coupon reply resets it to 0.
     */
    private int selectedCouponIndex;
    /**
     * Start time sent as orderRegin. refreshPlayTime sets it to the current minute for model 1,
     * and the play time picker replaces it.
     */
    private String orderTime;


    /**
     * Both indices point into levelNames and into the commodity's competitive models, which share
     * the same order.
     */
    private int nowLevelIndex = 0; // 当前段位
    private int targetLevelIndex = 0; // 目标段位
    private int totalStars;
    /**
     * Order commodity id from the preview commodity; model 2 submits with this value, not with
     * commodityId.
     */
    private String orderCommodityId;
    /**
     * Level names in the order of the competitive models, built in bindCommodity for model 2.
     * showGradePicker returns early while ListUtils reports this list empty.
     */
    private List<String> levelNames;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the presenter bound to this view; it is protected so a subclass can return another
     * implementation of the contract.
     */
    protected ToAddOrderPresenterImpl newPresenter() {
        return new ToAddOrderPresenterImpl(this);
    }

    /**
     * Opens the screen with caller-prepared launch parameters; the commodity id goes under
     * PLAY_COMMIDITY_ID_KEY as a long.
     */
    public static void start(Context from, CommidityPlayTypeFragBean addParamsBean, long orderCommodityId) {
        Intent intent = new Intent(from, ToAddOrderActivity.class);
        intent.putExtra("order_addorder_param", addParamsBean);
        intent.putExtra(PLAY_COMMIDITY_ID_KEY, orderCommodityId);
        from.startActivity(intent);
    }

    /**
     * Same as the three-argument start, but also passes resultType, which initData reads into
     * inputType.
     */
    public static void start(Context from, CommidityPlayTypeFragBean addParamsBean, long orderCommodityId, int resultType) {
        Intent intent = new Intent(from, ToAddOrderActivity.class);
        intent.putExtra("order_addorder_param", addParamsBean);
        intent.putExtra(PLAY_COMMIDITY_ID_KEY, orderCommodityId);
        intent.putExtra(PLAY_INPUT_TYPE_KEY, resultType);
        from.startActivity(intent);
    }

    /**
     * Builds an Intent with a fresh bean: the model is parsed from the string (empty or null
     * becomes 0), orderNum is 1, both level indices are 0 and order times are empty. A non-numeric
     * model string makes Integer.parseInt throw NumberFormatException. A model of 0 matches no
     * case, so the screen requests no preview.
     */
    public static Intent createIntent(Context context, long commodityId, String model) {
        CommidityPlayTypeFragBean commidityPlayTypeFragBean = new CommidityPlayTypeFragBean();
        commidityPlayTypeFragBean.setModel(Integer.parseInt(TextUtils.isEmpty(model) ? "0" : model));
        commidityPlayTypeFragBean.setOrderNum(1);
        commidityPlayTypeFragBean.setNowLevelIndex(0);
        commidityPlayTypeFragBean.setTargetLevelIndex(0);
        commidityPlayTypeFragBean.setOrderTimes("");
        // 初始化为0
        Intent intent = new Intent(context, ToAddOrderActivity.class);
        intent.putExtra("order_addorder_param", commidityPlayTypeFragBean);
        intent.putExtra(PLAY_COMMIDITY_ID_KEY, commodityId);
        return intent;
    }

    /**
     * Order matters here. Views must be bound before initData touches them, and initData must set
     * commodityPlayBean and model before requestCommodityInfo reads them. The EventBus
     * registration here is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_module_act_add_order_lay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        instance = this;
        initData();
        requestCommodityInfo();
    }

    /**
     * 接收传过来的数据，包括生成订单参数 页面状态等
     */
    private void initData() {
        addOdJjsfCurrLevel_rl.setEnabled(false);
        addOdJjsfTargetLevel_rl.setEnabled(false);

        Intent data = getIntent();
        if (data != null) {
            // A missing parcel is replaced by createDefaultBean, which chooses model 1.
            commodityPlayBean = data.getParcelableExtra("order_addorder_param");
            commodityId = data.getLongExtra(PLAY_COMMIDITY_ID_KEY, 0);
            inputType = data.getIntExtra(PLAY_INPUT_TYPE_KEY, 0);
            if (commodityPlayBean == null) {
                commodityPlayBean = createDefaultBean();
            }
            model = commodityPlayBean.getModel();
            // 赋值
            orderNum = commodityPlayBean.getOrderNum();
            nowLevelIndex = commodityPlayBean.getNowLevelIndex();
            targetLevelIndex = commodityPlayBean.getTargetLevelIndex();
        }
        // Runs after model is known, because it decides which layout block is visible.
        refreshPlayTime();
        titleBar.showCenterTxt(R.string.order_confirm);
    }

    /**
     * Fallback parameters: model 1, one unit, level indices 0 and empty order times. Unlike
     * createIntent, which yields 0 for an empty model string, this default gives a time-based
     * order.
     */
    private CommidityPlayTypeFragBean createDefaultBean() {
        CommidityPlayTypeFragBean commidityPlayTypeFragBean = new CommidityPlayTypeFragBean();
        commidityPlayTypeFragBean.setModel(1);
        commidityPlayTypeFragBean.setOrderNum(1);
        commidityPlayTypeFragBean.setNowLevelIndex(0);
        commidityPlayTypeFragBean.setTargetLevelIndex(0);
        commidityPlayTypeFragBean.setOrderTimes("");
        return commidityPlayTypeFragBean;
    }

    /**
     * Shows the block for the current model. For model 1 only, it sets orderTime to the current
     * minute and puts the bean's order times, or 0, in the time field. bindCommodity later
     * replaces that text with hour when the bean's order times are empty.
     */
    private void refreshPlayTime() {
        jjsf_ll.setVisibility(model == 2 ? View.VISIBLE : View.GONE);
        jsyw_ll.setVisibility(model != 2 ? View.VISIBLE : View.GONE);
        switch (model) {
            case 1: // 娱乐
                // SimpleDateFormat here uses the device's default locale and time zone.
                orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
                jsywPlayTimeTv.setText(orderTime);

                if (commodityPlayBean != null) {
                    jsywTimeTv.setText(TextUtils.isEmpty(commodityPlayBean.getOrderTimes()) ? "0" : commodityPlayBean.getOrderTimes());
                }
                break;
            default:
                break;
        }


    }

    /**
     * Model 1 asks for a preview with commodityId and orderNum. Model 2 sends the same launch id
     * as orderCommodityId through refreshOrderPreview. Both replies end in bindCommodity. The
     * model key comes from the bean, which initData keeps equal to the field.
     */
    private void requestCommodityInfo() {
        Map<String, Object> reqDetailParams = new HashMap<>();
        reqDetailParams.put("model", commodityPlayBean.getModel());
        switch (model) {
            case 1: // 娱乐
                reqDetailParams.put("commodityId", commodityId);
                reqDetailParams.put("orderNum", commodityPlayBean.getOrderNum());
                ((ToAddOrderContract.ToAddOrderPresenter) presenter).loadOrderPreview(reqDetailParams);
                break;
            case 2: // 竞技
                reqDetailParams.put("orderCommodityId", commodityId);
                ((ToAddOrderContract.ToAddOrderPresenter) presenter).refreshOrderPreview(reqDetailParams);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for coupons that match the current price. Both variants send gameId, the model as a
     * string, userId, a fixed "2" and totalPrice cast to int, which drops the fraction, e.g. 12.9
     * becomes 12. Model 1 also sends the time field parsed as a double, so that text must be
     * numeric or parseDouble throws.
     */
    private void requestCoupons() {
        switch (model) {
            case 1: // 娱乐
                ((ToAddOrderContract.ToAddOrderPresenter) presenter).loadCouponChoices(new CouponChooseIndexRequest(gameId, model + "", userId, "2", Double.parseDouble(jsywTimeTv.getText().toString()), (int) totalPrice));
                break;
            case 2: // 竞技
                ((ToAddOrderContract.ToAddOrderPresenter) presenter).loadCouponChoices(new CouponChooseIndexRequest(gameId, model + "", userId, "2", (int) totalPrice));
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches every bound tap: pay, time minus and plus, the play time row, and either coupon
     * row.
     */
    @OnClick({R.id.to_pay_tv, R.id.main_module_addorder_jsyw_time_minus, R.id.main_module_addorder_jsyw_time__add,
            R.id.main_module_addorder_jsyw_paly_time_rl,
            R.id.main_module_addorder_jsyw_coupons_rl, R.id.main_module_addorder_jjsf_coupons_rl})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.to_pay_tv) {
            EventTracker.onEvent(activity, "click_pay_now");
            // Blocks payment when the target index is below the current one, e.g. current 3 and
            // target 1. Otherwise the balance is fetched, and its reply, showBalancePrice, opens
            // the pay dialog.
            if (targetLevelIndex < nowLevelIndex) {
                ToastUtils.showShortToast("请选择正确段位");
                return;
            }
            ((ToAddOrderContract.ToAddOrderPresenter) presenter).loadBalancePrice(new BalancePriceRequest(1));
        } else if (id == R.id.main_module_addorder_jsyw_time_minus) { // 时间减
            EventTracker.onEvent(activity, "change_time");
            // hour is the step for both buttons.
            changeTime(jsywTimeTv, 0, hour);
        } else if (id == R.id.main_module_addorder_jsyw_time__add) { // 时间加
            EventTracker.onEvent(activity, "change_time");
            changeTime(jsywTimeTv, 1, hour);
        } else if (id == R.id.main_module_addorder_jsyw_coupons_rl // 优惠券
                || id == R.id.main_module_addorder_jjsf_coupons_rl) {
            // With an empty coupon list, no dialog opens and only a toast is shown.
            if (coupons.size() == 0) {
                ToastUtils.showShortToast("无可用优惠券");
            } else {
                EventTracker.onEvent(activity, "choose_ticket");
                // Each opening builds a new adapter over the current coupons list. Check flags
                // therefore persist between openings until the next coupon reply replaces the
                // list.
                final Dialog dialog = DialogUtils.showCouponChooseDialog(activity);
                RecyclerView mRecyclerView = dialog.findViewById(R.id.rl_list);
                CommonUtils.setVerticalLinearLayout(activity, mRecyclerView);
                couponAdapter = new CouponChooseIndexAdapter(coupons);
                mRecyclerView.setAdapter(couponAdapter);
                couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Selection is single: tapping a checked coupon unchecks it, and tapping
                        // another clears all flags first. selectedCouponIndex follows the last tap
                        // even when that tap unchecked the item.
                        selectedCouponIndex = position;
                        if (coupons.get(position).isCheck()) {
                            coupons.get(position).setCheck(false);
                        } else {
                            for (int i = 0; i < coupons.size(); i++) {
                                coupons.get(i).setCheck(false);
                            }
                            coupons.get(position).setCheck(true);
                        }
                        couponAdapter.notifyDataSetChanged();
                    }
                });
                dialog.findViewById(R.id.cv_submit).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Confirm looks only at the last tapped coupon. If it is checked it is
                        // applied; otherwise the coupon is dropped. For example, tapping coupon 1
                        // twice leaves it unchecked, so confirming applies no coupon.
                        if (coupons.get(selectedCouponIndex).isCheck()) {
                            // Shown as minus_price divided by 100 with 币 appended, e.g. 500
                            // appears as 5.0币, while the stored amount stays 500.
                            couponMinusPrice = coupons.get(selectedCouponIndex).getMinus_price();
                            jjsfCouponsTv.setText((couponMinusPrice / 100) + "币");
                            jsywCouponsTv.setText((couponMinusPrice / 100) + "币");
                            // The shown total is totalPrice plus the coupon amount, rounded and
                            // formatted by DecimalUtils.
                            String totalPriceStr = String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(totalPrice + couponMinusPrice))));
                            orderTatalTv.setText(totalPriceStr);
                            userCouponId = coupons.get(selectedCouponIndex).getId();
                        } else { // 不使用优惠券
                            // This flag makes the coupon reply triggered next show the coupon
                            // count instead of reapplying the first coupon.
                            couponCleared = true;
                            couponMinusPrice = 0;
                            userCouponId = "";
                            requestCoupons();
                            String totalPriceStr = String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(totalPrice + couponMinusPrice))));
                            orderTatalTv.setText(totalPriceStr);
                        }
                    }
                }));
            }
        } else if (id == R.id.main_module_addorder_jsyw_paly_time_rl) { // 希望陪玩时间
            showPlayTimePicker();
        }
    }

    /**
     * Bottom sheet that compares the balance with cost = totalPrice + couponMinusPrice. If the
     * balance is smaller, the pay icon hides, the shortfall row shows and the button opens the
     * recharge screen; otherwise the button submits. Example: cost 30 and balance 20 show a
     * shortfall of 10 and 去充值, while a balance of exactly 30 counts as payable.
     */
    private void showPayDialog(double mycoin) {
        double costCoin = totalPrice + couponMinusPrice;
        final Dialog dialog = new Dialog(this, R.style.AppDialog_Transparent);
        dialog.setContentView(R.layout.main_module_add_order_dialog_lay);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding plus MATCH_PARENT width let the sheet span the full screen width at
        // the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        TextView costTv = dialog.findViewById(R.id.order_cost_tv);
        TextView bancleTv = dialog.findViewById(R.id.user_bancle_tv);
        ImageView payIv = dialog.findViewById(R.id.order_pay_iv);
        LinearLayout marginLl = dialog.findViewById(R.id.coin_margin_ll);
        TextView marginTv = dialog.findViewById(R.id.coin_margin_tv);
        TextView payTv = dialog.findViewById(R.id.order_pay_tv);
        payIv.setVisibility(mycoin < costCoin ? View.GONE : View.VISIBLE);
        marginLl.setVisibility(mycoin < costCoin ? View.VISIBLE : View.GONE);
        costTv.setText(DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(costCoin))));
        bancleTv.setText(String.format(getResources().getString(R.string.order_pay_bancle_format), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(mycoin)))));

        // 可支付
        final boolean isPayableFinal;
        // isPayableFinal is fixed when the dialog is built; both buttons read this snapshot rather
        // than a fresh balance.
        if (mycoin < costCoin) {
            isPayableFinal = false;
            String marginNumStr = String.format(getResources().getString(R.string.order_price), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(costCoin - mycoin))));
            marginTv.setText(marginNumStr);
            payTv.setText("去充值");
        } else {
            isPayableFinal = true;
            payTv.setText("确认支付");
        }

        dialog.findViewById(R.id.dialog_close_iv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing logs an event only when the balance was short.
                if (!isPayableFinal) {
                    EventTracker.onEvent(activity, "click_recharge_back");
                }
                dialog.dismiss();
            }
        }));
        payTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPayableFinal) {
                    submitOrder();
                } else {
                    EventTracker.onEvent(activity, "click_pay_recharge");
                    startActivity(WalletRechargeCenterActivity.newIntent(ToAddOrderActivity.this, ""));
                }
                // The dialog is dismissed after either action, so paying again needs a new tap on
                // the pay button.
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    /**
     * Model 1 does nothing until a preview has set commodity. It then sends the coupon amount,
     * userCouponId, channel 2, price = totalPrice + couponMinusPrice, orderNum, unit price, price
     * display, start time and time text to submitOrder. Model 2 sends orderCommodityId, the coupon
     * fields, channel 2 and the same price to loadPayModel. The replies arrive in showOrderCreated
     * and showPayModel.
     */
    private void submitOrder() {
        switch (model) {
            case 1: // 娱乐
                if (commodity == null) {
                    break;
                }
                HashMap<String, Object> requestData = new HashMap<>();
                requestData.put("commodityId", commodityId);
                requestData.put("model", commodityPlayBean.getModel());
                requestData.put("minus_price", couponMinusPrice); // 优惠价格
                requestData.put("userCouponId", userCouponId);
                requestData.put("channel", 2);
                requestData.put("price", totalPrice + couponMinusPrice); // 原价
                requestData.put("orderNum", orderNum);
                requestData.put("unitPrice", commodity.getUnitPrice());
                requestData.put("orderRegin", orderTime);
                requestData.put("priceDisplay", commodity.getPriceDisplay());
                // The duration is sent as the displayed text, a string, while orderNum goes as a
                // double.
                requestData.put("hour", jsywTimeTv.getText().toString()); // 时长
                ((ToAddOrderContract.ToAddOrderPresenter) presenter).submitOrder(requestData);
                break;
            case 2: // 竞技
                HashMap<String, Object> icreateOrderParams = new HashMap<>();
                icreateOrderParams.put("orderCommodityId", orderCommodityId);
                icreateOrderParams.put("minus_price", couponMinusPrice);
                icreateOrderParams.put("userCouponId", userCouponId);
                icreateOrderParams.put("channel", 2);
                icreateOrderParams.put("price", totalPrice + couponMinusPrice);
                ((ToAddOrderContract.ToAddOrderPresenter) presenter).loadPayModel(icreateOrderParams);
                break;
            default:
                break;
        }

    }

    /**
     * @param operateCode 0 减，1加
     * @param stepLen     增加步长
     */
    private void changeTime(TextView textView, int operateCode, double stepLen) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);

        if (textView.getText().toString().isEmpty()) {
            textView.setText(String.valueOf(stepLen));
        } else {
            Double num = NumberUtils.parseDouble(textView.getText().toString());
            switch (operateCode) {
                case 0: // minus
                    // Minus is refused at or below one step: time 2 with step 2 shows the minimum
                    // hint and returns before any coupon request.
                    if (num <= stepLen) {
                        ToastUtils.showShortToast(String.format(getString(R.string.order_playtime_min_hint), String.valueOf(stepLen)));
                        return;
                    }
                    textView.setText(String.valueOf(DecimalUtils.subtract2(num, stepLen)));
                    double newnum = DecimalUtils.subtract2(num, stepLen) / stepLen;
                    double newTotalPrice = commodity.getUnitPrice() * newnum;
                    String totalPrice = String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(newTotalPrice))));
                    orderTatalTv.setText(totalPrice);
                    // this. is needed because the local String named totalPrice hides the field in
                    // this branch.
                    this.totalPrice = newTotalPrice;
                    this.orderNum = newnum;
                    break;
                case 1: // add
                    textView.setText(String.valueOf(DecimalUtils.add2(num, stepLen)));
                    double addnum = DecimalUtils.add2(num, stepLen) / stepLen;
                    double addTotalPrice = commodity.getUnitPrice() * addnum;

                    String addTotalPriceStr = String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(addTotalPrice))));
                    orderTatalTv.setText(addTotalPriceStr);
                    this.totalPrice = addTotalPrice;
                    this.orderNum = addnum;
                    break;
            }
        }
        requestCoupons();
    }

    /**
     * 弹出段位选择框
     */
    private void showGradePicker(final String grade_key) {
        // Returns early until a model 2 preview has built the names.
        if (ListUtils.isEmpty(levelNames)) return;

        OptionsPickerBuilderTx builderTx = new OptionsPickerBuilderTx(this, new OnOptionsSelectListenerTx() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String gradeName = levelNames.get(options1);
                switch (grade_key) {
                    case GRADE_START_KEY:
                        nowLevelIndex = options1;
                        jjsfCurrLevelTv.setText(gradeName);
                        break;
                    case GRADE_END_KEY:
                        targetLevelIndex = options1;
                        jjsfTargetLevelTv.setText(gradeName);
                        break;
                }
                updateStarNum(nowLevelIndex, targetLevelIndex);
                updateTotalPrice(nowLevelIndex, targetLevelIndex);
                requestCoupons();
            }
        });
        OptionsPickerViewTx pvOptions = builderTx.build();
        pvOptions.setPicker(levelNames, null, null);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 10001:
                OkFinish();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        EventBus.getDefault().unregister(this);
    }

    /************************************
     * MvpView Callback
     ************************************/
    @Override
    public void showOrderPreview(ToAddOrderResponse response) {
        LogUtil.d(TAG_A, response.getModel());
        bindCommodity(response);
    }

    @Override
    public void showRefreshedPreview(ToAddOrderResponse response) {
        bindCommodity(response);
    }

    @Override
    public void showOrderCreated(CreateOrderBean data) {
        ToastUtils.showShortToast("支付成功");
        OrderDetailsNewActivity.startOrderDetailsWithRole(this.activity, data.getOrderCommodityId(), true);
        this.finish();
    }

    @Override
    public void showBalancePrice(BalanceResponse.DataBean data) {
        showPayDialog(data.getBalance());
    }

    /**
     * Set when the user confirms without a coupon, and cleared only by the next non-empty coupon
     * reply. While it is false, each non-empty reply applies the first coupon automatically.
     */
    private boolean couponCleared;

    @Override
    public void showCouponChoices(CouponChooseIndexResponse response) {
        coupons.clear();
        coupons = response.getList();
        selectedCouponIndex = 0;
        if (coupons.size() == 0) {
            couponMinusPrice = 0;
            userCouponId = "";
            jsywCouponsTv.setText("无可用优惠券");
            jjsfCouponsTv.setText("无可用优惠券");
        } else if (!couponCleared) {
            couponMinusPrice = coupons.get(0).getMinus_price();
            coupons.get(0).setCheck(true);
            jjsfCouponsTv.setText((couponMinusPrice / 100) + "币");
            jsywCouponsTv.setText((couponMinusPrice / 100) + "币");
            String totalPriceStr = String.format(getResources().getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(totalPrice + couponMinusPrice))));
            orderTatalTv.setText(totalPriceStr);
            userCouponId = coupons.get(0).getId();
        } else {
            jsywCouponsTv.setText(coupons.size() + "可用优惠券");
            jjsfCouponsTv.setText(coupons.size() + "可用优惠券");
            couponCleared = false;
        }
    }

    @Override
    public void showPayModel(PayModelJJSFBean payModelJJSFBean) {
        ToastUtils.showShortToast("支付成功");
        OrderDetailsNewActivity.startOrderDetailsWithRole(this.activity, payModelJJSFBean.getOrderCommodityId(), true);
        this.finish();
    }

    /**
     * bind common Data
     */
    private void bindCommodity(ToAddOrderResponse response) {
        gameId = response.getCommodity().getGameId();
        userId = response.getCommodity().getUserId();
        commodity = response.getCommodity();
        orderCommodityId = commodity.getOrderCommodityId();
        hour = commodity.getHour();
        // hour replaces the time text only when the launch bean brought no order times, e.g. empty
        // times and hour 2 show 2.0.
        if (TextUtils.isEmpty(commodityPlayBean.getOrderTimes())) {
            jsywTimeTv.setText(String.valueOf(hour));
        }
        ImageLoadHelper.loadFitXy(this, commodity.getUrl(), R.mipmap.img_head_mindle, userHeadIv);
        userNameTv.setText(commodity.getUserName());
        userSexIv.setImageResource(commodity.getGender() == 1 ? R.mipmap.icon_man : R.mipmap.icon_women);
        // The displayed rating is getScore() plus getShamScore().
        double star = commodity.getScore() + commodity.getShamScore();
        starTv.setText(String.valueOf(star));
        ImageLoadHelper.loadFitXy(this, commodity.getCoverImg(), R.mipmap.img_head_squre, userIconIv);
        shilltitleTv.setText(commodity.getGameName());
        shilldescTv.setText(commodity.getSkillDesc());

        // Switches on the reply's model string, not on the model field.
        switch (response.getModel()) {
            case "1":
                jsywGameNameTv.setText(commodity.getGameName());
                jsywPriceTv.setText(commodity.getPriceDisplay());
                orderTatalTv.setText(String.format(getResources().getString(R.string.order_coin_revenue_format_bi), DecimalUtils.formatDefault(commodity.getPrice())));
                totalPrice = commodity.getPrice();
                break;
            case "2":
                levelNames = new ArrayList<>();
                List<ToAddOrderResponse.CommodityBean.CompetitiveModelsBean> competitiveModels = commodity.getCompetitiveModels();
                // The loop variable shadows the model field inside the loop. levelNames keeps the
                // order of the competitive models, so picker positions equal model indices.
                for (ToAddOrderResponse.CommodityBean.CompetitiveModelsBean model : competitiveModels) {
                    levelNames.add(model.getLevelName());
                }
                jjsfGameNameTv.setText(commodity.getGameName());
                jjsfCurrLevelTv.setText(ClipboardUtils.emptyIfNull(response.getNowLevelName()));
                jjsfTargetLevelTv.setText(ClipboardUtils.emptyIfNull(response.getTargetLevelName()));
                jjsfStarNumTv.setText(ClipboardUtils.emptyIfNull(response.getStars()));
                jjsfOdPriceTv.setText(ClipboardUtils.emptyIfNull(response.getCommodity().getPriceDisplay()));
                orderTatalTv.setText(String.format(getResources().getString(R.string.order_coin_revenue_format_bi), DecimalUtils.formatDefault(response.getCommodity().getPrice())));
                totalPrice = response.getCommodity().getPrice();
                break;
            default:
                break;
        }
        requestCoupons();
    }

    /**
     * Sums the stars of each level from nowIndex to targetIndex inclusive, e.g. stars 3, 4 and 5
     * at indices 0 to 2 give 12. Equal indices show that one level's stars, and a reversed pair
     * shows 0. Stars are strings parsed with Integer.valueOf, so each must be numeric. The result
     * is stored in totalStars.
     */
    private void updateStarNum(int nowIndex, int targetIndex) {
        int stars = 0;
        if (nowIndex < targetIndex) {
            // subList's end bound is exclusive, so targetIndex + 1 includes the target level.
            List<ToAddOrderResponse.CommodityBean.CompetitiveModelsBean> competitiveModelsBeanList = commodity.getCompetitiveModels().subList(nowIndex, targetIndex + 1);
            ArrayList<ToAddOrderResponse.CommodityBean.CompetitiveModelsBean> newArray = new ArrayList<>(competitiveModelsBeanList);
            for (ToAddOrderResponse.CommodityBean.CompetitiveModelsBean competitiveModelsBean : newArray) {
                stars += Integer.valueOf(competitiveModelsBean.getStars());
            }
            jjsfStarNumTv.setText(String.valueOf(stars));
        } else if (nowIndex == targetIndex) {
            ToAddOrderResponse.CommodityBean.CompetitiveModelsBean competitiveModelsBean = commodity.getCompetitiveModels().get(nowIndex);
            jjsfStarNumTv.setText(competitiveModelsBean.getStars());
            stars = Integer.valueOf(competitiveModelsBean.getStars());
        } else {
            jjsfStarNumTv.setText("0");

        }
        totalStars = stars;
    }

    /**
     * Prices the same inclusive range as updateStarNum as the sum of stars × unitPrice per level,
     * e.g. (3 × 10) + (4 × 20) = 110. Equal indices price that one level, and a reversed pair
     * gives 0. The coupon amount is not added here; the coupon reply that follows may redraw the
     * total with it.
     */
    private void updateTotalPrice(int nowIndex, int targetIndex) {
        double price = 0;
        if (nowIndex < targetIndex) {
            List<ToAddOrderResponse.CommodityBean.CompetitiveModelsBean> competitiveModelsBeanList = commodity.getCompetitiveModels().subList(nowIndex, targetIndex + 1);
            ArrayList<ToAddOrderResponse.CommodityBean.CompetitiveModelsBean> newArray = new ArrayList<>(competitiveModelsBeanList);
            for (ToAddOrderResponse.CommodityBean.CompetitiveModelsBean competitiveModelsBean : newArray) {
                Integer stars = Integer.valueOf(competitiveModelsBean.getStars());
                int unitPrice = competitiveModelsBean.getUnitPrice();
                price += (stars * unitPrice);
            }
            orderTatalTv.setText(String.format(getResources().getString(R.string.order_coin_revenue_format_bi), DecimalUtils.formatDefault(price)));
        } else if (nowIndex == targetIndex) {
            ToAddOrderResponse.CommodityBean.CompetitiveModelsBean competitiveModelsBean = commodity.getCompetitiveModels().get(nowIndex);
            Integer stars = Integer.valueOf(competitiveModelsBean.getStars());
            int unitPrice = competitiveModelsBean.getUnitPrice();
            price = (unitPrice * stars);
            orderTatalTv.setText(String.format(getResources().getString(R.string.order_coin_revenue_format_bi), DecimalUtils.formatDefault(price)));
        } else {
            orderTatalTv.setText(String.format(getResources().getString(R.string.order_coin_revenue_format_bi), DecimalUtils.formatDefault(0.0)));
        }
        totalPrice = price;

    }


    /**
     * Builds a three-level day, hour and minute picker from the resource arrays. Day 0 offers only
     * the current hour and minute, day 1 offers hours from the current one onward, and later days
     * offer every hour and minute. The pick becomes orderTime as the day text, a space and
     * hour:minute, and is shown in the play time row.
     */
    private void showPlayTimePicker() {
        final String[] stringD_ps_array = getResources().getStringArray(R.array.playorder_d);
        final List<String> days = Arrays.asList(stringD_ps_array);
        final String[] stringH_ps_array = getResources().getStringArray(R.array.playorder_h);
        final List<String> hours = Arrays.asList(stringH_ps_array);
        final String[] stringM_ps_array = getResources().getStringArray(R.array.playorder_m);
        final List<String> minutes = Arrays.asList(stringM_ps_array);
        // Hour and minute come from the Date getters, which use the device's default time zone.
        Date date = new Date(System.currentTimeMillis());
        int currHour = date.getHours();
        int currMin = date.getMinutes();
        List<String> doUseHour = new ArrayList<>();
        for (String h : hours) {
            // Hours are compared as numbers, e.g. at 14:25 hours 14 and later are kept.
            if (Integer.valueOf(h) >= currHour) {
                doUseHour.add(h);
            }
        }
        // The minute filter applies only to the current hour of the second day.
        List<String> doUseMinutes = new ArrayList<>();
        for (String m : minutes) {
            if (Integer.valueOf(m) >= currMin) {
                doUseMinutes.add(m);
            }
        }
        final List<List<String>> options2List = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            // Day 0 holds one entry built from currHour with String.valueOf, unpadded, so nine
            // o'clock appears as 9.
            if (i == 0) {
                ArrayList<String> hourList = new ArrayList<>(); // 特殊今天
                hourList.add(String.valueOf(currHour));
                options2List.add(hourList);
            } else if (i == 1) {
                options2List.add(doUseHour);
            } else {
                options2List.add(hours);
            }
        }
        final List<List<List<String>>> options3List = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            if (i == 0) {
                List<List<String>> minuteL2 = new ArrayList<>();
                for (int j = 0; j < options2List.get(i).size(); j++) {
                    ArrayList<String> minuteList = new ArrayList<>();
                    minuteList.add(String.valueOf(currMin));
                    minuteL2.add(minuteList);
                }
                options3List.add(minuteL2);
            } else if (i == 1) {
                List<List<String>> minuteL2 = new ArrayList<>();
                for (int j = 0; j < options2List.get(i).size(); j++) {
                    // At 14:25 the hour 14 on day 1 gets minutes from 25 onward; every other hour
                    // gets the full minute list.
                    minuteL2.add(Integer.valueOf(options2List.get(i).get(j)) == currHour ? doUseMinutes : minutes);
                }
                options3List.add(minuteL2);
            } else {
                List<List<String>> minuteL2 = new ArrayList<>();
                // Later days size their minute lists by hours.size(), matching their option2
                // entry, which is the full hour list.
                for (int j = 0; j < hours.size(); j++) {
                    minuteL2.add(minutes);
                }
                options3List.add(minuteL2);
            }
        }

        OptionsPickerBuilderTx pvOptionsBuilder = new OptionsPickerBuilderTx(this, new OnOptionsSelectListenerTx() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = days.get(options1)
                        + "," + options2List.get(options1).get(options2)
                        + ":" + options3List.get(options1).get(options2).get(options3);
                String timeD = "";
                // Day 0 keeps its own label from the days array. Days 1 to 3 use
                // DateTimeUtils.getToday, getTomorrow and getDayAfterTomorrow, and any further day
                // leaves timeD empty.
                switch (options1) {
                    case 0:
                        timeD = days.get(options1);
                        break;
                    case 1:
                        timeD = DateTimeUtils.getToday();
                        break;
                    case 2:
                        timeD = DateTimeUtils.getTomorrow();
                        break;
                    case 3:
                        timeD = DateTimeUtils.getDayAfterTomorrow();
                        break;
                }
                String timeH = options2List.get(options1).get(options2);
                String timeMin = options3List.get(options1).get(options2).get(options3);
                String temp = timeH + ":" + timeMin;
                StringBuffer sb = new StringBuffer();
                sb.append(timeD).append(" ").append(temp);
                // For example, day 2 with hour entry 10 and minute entry 30 gives the getTomorrow
                // text followed by 10:30.
                orderTime = sb.toString();
                jsywPlayTimeTv.setText(orderTime);

                Logger.d(TAG_A, "onOptionsSelect: " + tx);
            }
        });
        OptionsPickerViewTx pvOptions = pvOptionsBuilder.build();
        // This change listener only logs the three indices.
        pvOptionsBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListenerTx() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String tx = "options1: " + options1 + "\n" +
                        "options2: " + options2 + "\n" +
                        "options3: " + options3;
                Logger.d(TAG_A, "onOptionsSelectChanged: " + tx);
            }
        });

        pvOptions.setPicker(days, options2List, options3List);
        pvOptions.show();
    }


    /************************************
     * pubsub
     ************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void odDetailsRetuenEvent(PubEventBusBean bean) { // 订单详情返回信息
        if (bean != null && bean.getParamStr().equals("order_details_return")) {
            LogUtil.d(TAG_A, "订单详情返回");
        }
    }

}
