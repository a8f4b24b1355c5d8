/*
 * Shows one order's details, fetched by order number, in one of two layouts chosen by the isPlayer
 * extra. onCreate reads the extras and then asks the presenter to load the order. The presenter's
 * showOrderDetails callback fills the shared header (avatar, name, colored status, number and
 * time), then fills either the player section or the seller section. The loaded bean also supplies
 * userId and userName, which the chat and avatar clicks use; both stay null until a load succeeds.
 * startOrderDetails and newIntent omit the role extra, so those launches show the seller layout.
 */
package com.example.module_main.cores.activity.order.orderdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.OrderDetailsInfoBean;
import com.example.module_commonlib.bean.OrderDetailsParam;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc  订单详情
 */

public class OrderDetailsNewActivity extends BaseMvpActivity implements OrderDetailsContract.View2 {

    /**
     * Carries the order number despite its name; ORDER_TYPE_KEY carries the isPlayer boolean.
     */
    private static String ORDER_COMMODITY_ID_KEY="order_commodity_id";
    private static String ORDER_TYPE_KEY="order_type";


    @BindView(2131494124)
    ImageView odUserIconIv;
    @BindView(R2.id.main_module_od_username_tv)
    TextView odUserNameTv;
    @BindView(R2.id.main_module_od_orderstatus_tv)
    TextView odOrderStatusTv;
    @BindView(2131494117)
    TextView odOrderNumTv;
    @BindView(R2.id.main_module_od_maketime_tv)
    TextView odOrderMakeTimeTv;
    @BindView(R2.id.main_module_od_ordericon_iv)
    ImageView odOrderUserIconTv;
    @BindView(R2.id.main_module_od_skillduty_tv)
    TextView odSkillDescTv;
    @BindView(R2.id.main_module_od_skillname_tv)
    TextView odSkillTitleTv;
    @BindView(R2.id.order_details_seller_ll)
    LinearLayout orderSeller_ll;
    @BindView(R2.id.order_details_player_ll)
    LinearLayout orderPlayer_ll;

    @BindView(2131494123)
    CardView userCard_cv;



    @BindView(R2.id.player_times_tv)
    TextView playerTimesTv;
    @BindView(R2.id.player_order_price)
    TextView playerOdpriceTv;
    @BindView(R2.id.player_order_money_tv)
    TextView playerOdmoneyTv;

    @BindView(R2.id.player_make_time_tv)
    TextView playerMakeTimeTv;


    @BindView(R2.id.player_pay_tv)
    TextView playerPayCoinTv;

    @BindView(R2.id.seller_game_type_tv)
    TextView sellerGameTypeTv;
    @BindView(R2.id.seller_order_times_tv)
    TextView sellerTimesTv;

    @BindView(R2.id.seller_order_money_tv)
    TextView sellerOdMoneyTv;
    @BindView(R2.id.seller_order_income_tv)
    TextView sellerOdIncomeTv;
    @BindView(R2.id.seller_make_time_tv)
    TextView sellerMakeTimeTv;


    private String orderNumber;//订单号
    private OrderDetailsParam orderDetailsParam;
    /**
     * Defaults to false when the role extra is absent, which selects the seller section.
     */
    private boolean isPlayer;//true为付款表示是玩家，false为收款表示是卖家

    private String userName; //玩家昵称
    /**
     * Set together with userName from the loaded bean in bindOrderDetails; both are null before
     * that.
     */
    private String userId;//玩家id；
    private String buyerName;
    private String orderId;

    private List<String> tagList;

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.to_chat_bt)
    Button toChatBt;
    private String orderRemark;

    private long playerId;


    @Override
    protected MvpPresenter createPresenter() {
        return createPresenter4();
    }

    protected OrderDetailsPresenter createPresenter4() {
        return new OrderDetailsPresenter(this);
    }


    /**
     * Adds no role extra, so isPlayer reads false on this path.
     */
    public static void startOrderDetails(Context context,String orderNumber) {
        Intent intent = new Intent(context, OrderDetailsNewActivity.class);
        intent.putExtra(ORDER_COMMODITY_ID_KEY, orderNumber);
        context.startActivity(intent);
    }

    public static void startOrderDetailsWithRole(Context context,String orderNumber,boolean isPlayer) {
        Intent intent = new Intent(context, OrderDetailsNewActivity.class);
        intent.putExtra(ORDER_COMMODITY_ID_KEY, orderNumber);
        intent.putExtra(ORDER_TYPE_KEY, isPlayer);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context,String orderNumber) {
        return new Intent(context, OrderDetailsNewActivity.class)
                .putExtra(ORDER_COMMODITY_ID_KEY,orderNumber);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_module_order_details_lay);
        ButterKnife.bind(this);
        initIntentData();
        requestOrderDetails();
    }

    private void initIntentData(){
        if(getIntent()!=null){
            orderNumber = getIntent().getStringExtra(ORDER_COMMODITY_ID_KEY);
            buyerName = getIntent().getStringExtra("buyername");
            isPlayer=getIntent().getBooleanExtra(ORDER_TYPE_KEY,false);
        }
        titleBar.showCenterTxt(R.string.order_details);
    }

    /**
     * Sends only the order number; when the extra is absent, the value in the map is null.
     */
    private void requestOrderDetails(){
        Map<String,Object> map = new HashMap<>();
        map.put("orderNumber",orderNumber);
        ((OrderDetailsContract.Presenter) presenter).loadOrderDetails(map);
    }

    @OnClick({2131494480, 2131494113, 2131494868, 2131494123, 2131494124})
    public void onClick(View view) {
        // Dispatches on view id; an id matched by no branch does nothing.
        int i = view.getId();
        if (i == R.id.public_iv_left) {
            finish();
        }else if (i == R.id.to_chat_bt) {
            SingleChatActivity.start(this, userId, userName,
                    false, "订单详情页面");

        }else if(i == R.id.main_module_od_copy_iv) {
            // Copies only when the displayed order number is non-empty, which is after details
            // have been bound.
            if (!TextUtils.isEmpty(odOrderNumTv.getText().toString())) {
                StringUtils.copyToClipboard(activity,odOrderNumTv.getText().toString());
                ToastUtils.showShort("复制成功");
            }
        }else if(i == R.id.main_module_usericon_iv) {  //玩家头像
                // userId is null until details load, so avatar taps are ignored until then.
                if (TextUtils.isEmpty(userId)) return;
                startActivity(PersonnalInfoActivity.newIntent(activity,
                        Long.parseLong(userId), "订单详情页面"));
        }
    }

    @Override
    public void showOrderDetails(OrderDetailsInfoBean bean) {
        bindOrderDetails(bean);
    }

    private void bindOrderDetails(OrderDetailsInfoBean bean){
        // A null bean leaves the screen unchanged.
        if(bean==null)return;
        userId = bean.getUserId();
        userName = bean.getUserName();
        ImageLoadHelper.loadFitXy(this,bean.getUserIcon(),
                R.mipmap.img_head_mindle,odUserIconIv);
        odUserNameTv.setText(ClipboardUtils.emptyIfNull(bean.getUserName()));
        // States 1, 3, 4, 5 and 7 get color_FF6C59; every other state gets color_454545.
        if(bean.getState().equals("1")||bean.getState().equals("3")||bean.getState().equals("4")||bean.getState().equals("5" ) || bean.getState().equals("7")){
            odOrderStatusTv.setTextColor(getResources().getColor(R.color.color_FF6C59));
        }else {
            odOrderStatusTv.setTextColor(getResources().getColor(R.color.color_454545));
        }
        odOrderStatusTv.setText(ClipboardUtils.emptyIfNull(StringUtils.getOrderStatusText(bean.getState())));
        odOrderNumTv.setText(ClipboardUtils.emptyIfNull(bean.getOrderNumber()));
        odOrderMakeTimeTv.setText(bean.getOrderTime());
        //根据是否是谈端决定的权限改变UI
        bindRoleSection(isPlayer,bean);
    }

    @SuppressLint("SetTextI18n")
    private void bindRoleSection(boolean isPlayer,OrderDetailsInfoBean bean){
        //是否显示用户头像
        userCard_cv.setVisibility(isPlayer?View.VISIBLE:View.GONE);
        // Seller branch: the user card is hidden, and the seller block is shown with game name,
        // times, price, income and time taken from the bean.
        if(!isPlayer){
            orderSeller_ll.setVisibility(View.VISIBLE);
            sellerGameTypeTv.setText(ClipboardUtils.emptyIfNull(bean.getOrderName()));//游戏
            // Integer division gives the unit count, e.g. totalTime 120 and timeLength 30 give
            // 4*30分钟, while 100 and 30 give 3*30分钟.
            String times = bean.getTotalTime()/bean.getTimeLength()+"*"+bean.getTimeLength()+"分钟";
            sellerTimesTv.setText(times);//游戏时间

            // cost is divided by 100.0 before formatting, e.g. 1234 becomes 12.34; the income line
            // below uses the same cost value and template.
            String  sell_order_price =String.format(getResources().getString(R.string.order_detail_order_price),
                    NumberUtils.formatTwoDecimals(bean.getCost()/100.0));
            sellerOdMoneyTv.setText(sell_order_price); //游戏币价格
            String seller_pay_price =String.format(getResources().getString(R.string.order_detail_order_price),
                    NumberUtils.formatTwoDecimals(bean.getCost()/100.0));
            sellerOdIncomeTv.setText(seller_pay_price);//实得

            sellerMakeTimeTv.setText(ClipboardUtils.emptyIfNull(bean.getOrderTime()));

        } else {
            //玩家订单
            ImageLoadHelper.loadFitXy(this,bean.getUploadUrl(),
                    R.mipmap.img_head_squre,odOrderUserIconTv);
            odSkillDescTv.setText(ClipboardUtils.emptyIfNull(bean.getExplain()));//描述
            odSkillTitleTv.setText(ClipboardUtils.emptyIfNull(bean.getOrderName()));

            // Player branch: the item image, description and title are filled first, then the
            // player block is shown and its price fields are filled.
            orderPlayer_ll.setVisibility(View.VISIBLE);
            // Fills the template with the price of one unit and timeLength, e.g. cost 3000 for
            // totalTime 2 and timeLength 1 give 15 and 1.
            String order_coin_price =String.format(getResources().getString(R.string.order_detail_coin_price), Integer.valueOf(bean.getCost()*bean.getTimeLength()/bean.getTotalTime()/100),Integer.valueOf(bean.getTimeLength()));
            playerOdpriceTv.setText(order_coin_price);//单价
            // Same unit count as the seller branch but labelled 小时, e.g. totalTime 6 and
            // timeLength 2 give 3*2小时.
            String times = bean.getTotalTime()/bean.getTimeLength()+"*"+bean.getTimeLength()+"小时";

            playerTimesTv.setText(times);//游戏时间
            // The order price and the paid amount both use cost/100.0 with the same template, so
            // both lines show the same figure.
            String  player_order_price=String.format(getResources().getString(R.string.order_detail_order_price)
                    , NumberUtils.formatTwoDecimals(bean.getCost()/100.0));
            playerOdmoneyTv.setText(player_order_price); //游戏币价格
            String  player_pay_price=String.format(getResources().getString(R.string.order_detail_order_price)
                    , NumberUtils.formatTwoDecimals(bean.getCost()/100.0));
            playerPayCoinTv.setText(player_pay_price); //游戏币到账
            playerMakeTimeTv.setText(ClipboardUtils.emptyIfNull(bean.getOrderTime()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
