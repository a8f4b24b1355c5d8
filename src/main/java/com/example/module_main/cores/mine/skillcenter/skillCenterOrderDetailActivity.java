/*
 * Detail page for one order, filled only from the intent. createIntent puts the OrdersItem in as a
 * serializable extra. onCreate reads it back under the same key and writes its fields into the
 * views. Nothing is fetched from the network.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.response.OrdersItem;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.custom.CircleImageView;

/**
 * 技能中心 订单详情: shows one order of the skill center lists as it was passed in. Prices are kept
 * in cents and shown in yuan.
 */
public class skillCenterOrderDetailActivity extends BaseActivity {
    /**
     * createIntent and onCreate both use this key, so changing it in one place alone loses the
     * order.
     */
    private static final String EXTRA_ORDER = "order";

    TextView tvTitle;
    CircleImageView imgUserhead;
    TextView tvOrderId;
    TextView tvOrderStatue;
    ImageView imgBuyerhead;
    TextView tvGametype;
    TextView tvSingleprice;
    TextView tvHour;
    TextView tvOrdertime;
    TextView tvPaytime;
    TextView tvTotalprice;
    TextView tvPayprice;
    TextView tvUsername;
    TextView tvBuyerskilldec;
    TextView tvPingfen;
    TextView tvGameName;

    public static Intent createIntent(Context context, OrdersItem order) {
        return new Intent(context, skillCenterOrderDetailActivity.class).putExtra(EXTRA_ORDER, order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_center_order_detail);
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        // If the extra is missing, the views keep whatever the layout gives them and only the
        // title is set.
        OrdersItem order = (OrdersItem) getIntent().getSerializableExtra(EXTRA_ORDER);
        if (order != null) {
            showOrder(order);
        }
    }

    private void showOrder(OrdersItem order) {
        Glide.with(activity).load(order.getUserIcon()).apply(CommonUtils.getHeadImageOptions()).into(imgUserhead);
        tvUsername.setText(order.getUserName());
        tvOrderId.setText(order.getOrderNumber());
        tvOrderStatue.setText(StringUtils.getOrderStatusText(order.getState()));
        tvGameName.setText(order.getOrderName());
        // The game name and game type labels both show the order name.
        tvGametype.setText(order.getOrderName());
        // Duration is given in minutes: a total time of 60 shows as 60分钟.
        tvHour.setText(order.getTotalTime() + "分钟");
        tvOrdertime.setText(order.getOrderTime());
        // Both price labels show the same amount. Adding "" makes the text a string, so setText
        // does not take the number as a resource id.
        tvTotalprice.setText(order.getCost() / 100 + "");
        tvPayprice.setText(order.getCost() / 100 + "");
        tvBuyerskilldec.setText(order.getExplain());
    }

    /**
     * Back closes the page; submit closes it with RESULT_OK so the opener can reload its list.
     */
    public void onViewClicked(View view) {
        // Only the back and submit ids do anything; clicks from any other view are ignored.
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.cv_submit) {
            OkFinish();
        }
    }
}
