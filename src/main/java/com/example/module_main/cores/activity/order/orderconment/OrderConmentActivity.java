/*
 * Shows the rated player's avatar and name, lets the user pick a whole-star rating and type a
 * comment, and submits both for one order through OrderConmentPresenter. newIntent packs the order
 * and player details into extras. initViews reads those extras back once in onCreate, after
 * ButterKnife has bound the views. starCount is shared state: the rating bar listener overwrites
 * it, the submit click sends it, and reportCommentEvent reports it after a successful submit. On
 * success the presenter calls onCommentSuccess, which posts a refresh event, shows a toast,
 * reports the rating and then calls OkFinish.
 */
package com.example.module_main.cores.activity.order.orderconment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_loglib.AppLogger;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.MineActivityManager;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.common.widget.CustomRatingBar;
import com.tencent.qcloud.uikit.eventbean.LVEventBusBean;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发表评论界面
 */

public class OrderConmentActivity extends BaseMvpActivity implements OrderConmentContract.View2,
        CustomRatingBar.OnStarChangeListener {
    /**
     * Extra keys shared by newIntent and initViews; the other four extras use inline literals that
     * must match exactly between those two methods.
     */
    private static final String CURR_GAME_NAME_KEY = "currGameName";
    private static final String CURR_USER_ID_KEY = "currUserId";
    @BindView(R2.id.to_conment_bt)
    Button appealBt;
    @BindView(R2.id.user_info_image)
    ImageView userInfoIv;
    @BindView(R2.id.user_name_tv)
    TextView userNameTv;
    @BindView(R2.id.ratingbar)
    CustomRatingBar ratingBar;
    @BindView(R2.id.order_conment_edit)
    EditText conmentEdit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * Filled only from the launching intent; commodityId falls back to 0 and the strings to null
     * when an extra is missing.
     */
    private long commodityId;
    private String orderId;
    private String userIcon;//玩家头像
    private String userName;//玩家姓名
    private String gameName;//游戏名称
    private String userId;//当前玩家id
    /**
     * Starts at 5, so submitting without touching the bar sends a five-star rating; initViews
     * shows five stars to match.
     */
    private int starCount = 5;

    /**
     * The extra keys written here must stay identical to the ones initViews reads, including the
     * literal user-name key as spelled.
     */
    public static Intent newIntent(Context context, long commodityId, String orderId, String userIcon, String userName
            , String gameName, String userId) {
        return new Intent(context, OrderConmentActivity.class)
                .putExtra("order_conment_commodity_id", commodityId)
                .putExtra("order_conment_order_id", orderId)
                .putExtra("order_conment_user_icon", userIcon)
                .putExtra("order_conment_iser_name", userName)
                .putExtra(CURR_GAME_NAME_KEY,gameName)
                .putExtra(CURR_USER_ID_KEY,userId);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return createPresenter3();
    }

    /**
     * Returns the concrete OrderConmentPresenter, the type onClick casts presenter back to before
     * calling submitComment.
     */
    protected OrderConmentPresenter createPresenter3() {
        return new OrderConmentPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_conment_lay);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("订单评价");

        if (getIntent() != null) {
            commodityId = getIntent().getLongExtra("order_conment_commodity_id", 0);
            orderId = getIntent().getStringExtra("order_conment_order_id");
            userIcon = getIntent().getStringExtra("order_conment_user_icon");
            userName = getIntent().getStringExtra("order_conment_iser_name");
            gameName = getIntent().getStringExtra(CURR_GAME_NAME_KEY);
            userId = getIntent().getStringExtra(CURR_USER_ID_KEY);
        }

        // The mipmap head image is passed as the fallback; userIcon is null when the launching
        // intent had no icon extra.
        ImageLoadHelper.loadFitXy(this, userIcon
                , R.mipmap.img_head_mindle, userInfoIv);
        userNameTv.setText(userName);
        ratingBar.setIntegerMark(true);//这里是控制整颗星还是半颗星
        ratingBar.setIndicator(true);
        // Shows the initial starCount, so the displayed rating matches the value sent if the user
        // never changes it.
        ratingBar.setStarMark(starCount);
        ratingBar.setOnStarChangeListener(this);//设置星星改变事件
    }

    @OnClick(R2.id.to_conment_bt)
    public void onClick(View view) {
        if (view.getId() == R.id.to_conment_bt) {
            String cotentData = conmentEdit.getText().toString();
            // TextUtils.isEmpty only checks for null or zero length, so a comment made of spaces
            // passes this check and is sent.
            if (TextUtils.isEmpty(cotentData)) {
                ToastUtils.showShort("请输入评论内容");
                return;
            }

            // Request body: orderCommodityId carries orderId, and star is the integer rating held
            // in starCount, e.g. 4.
            Map<String, Object> map = new HashMap<>();
            map.put("commodityId", commodityId);
            map.put("orderCommodityId", orderId);
            map.put("star", starCount);
            map.put("comment", cotentData);

            ((OrderConmentPresenter) presenter).submitComment(map);
        }
    }

    @Override
    public void onCommentSuccess() {
        // Posted before OkFinish so any subscriber to the order_details_refresh event can reload
        // its order data.
        EventBus.getDefault().post(new PubEventBusBean("order_details_refresh"));
        ToastUtils.showShort("提交成功");
        reportCommentEvent();
        OkFinish();
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onCommentFailed() {
    }

    @Override
    public void onStarChange(float count) {
        AppLogger.log(LOG_TAG, "评论星: " + count);
        // The cast truncates, so a value of 3.5 would be stored as 3; setIntegerMark(true) in
        // initViews sets the bar up for whole stars.
        starCount = (int) count;
    }

    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void lvDialogEvent(LVEventBusBean beanData) {
        if (beanData == null) return;

        // The level-up dialog is shown only while this activity is on top; an event arriving while
        // another screen covers it shows nothing here.
        if (MineActivityManager.isActivityTop(OrderConmentActivity.class, this)) {
            DialogUtils.showLevelUpDialog(this, beanData);
        }
    }

    /**
     * 评价事件上报
     */
    private void reportCommentEvent(){
        // Reports the game name and player id from the launching intent, plus the submitted star
        // count, under the event name comment_player.
        Map<String, Object> map = new HashMap<>();
        map.put("game_type", gameName);
        map.put("start_count", starCount);
        map.put("playerID", userId);
        EventTracker2.trackEvent(this, "comment_player", map);
    }
}
