/*
 * Lists the recharge history. On create it sets the title and a vertical list, then asks the
 * presenter for records. showGuguRecords builds a new adapter for each list it gets, with an
 * empty-state image for an empty result.
 */
package com.example.module_main.cores.activity.wallets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.GuguBeanRecordResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.GuguBeanRechargeRecodeAdapter;

import java.util.List;

/**
 * 喵钻充值记录
 */
public class GuguBeanRechargeRecodeActivity extends BaseMvpActivity<GuguRecordPresenter>
        implements GuguRecordContract.GuguRecordView {


    /**
     * Rebuilt on every showGuguRecords call, not updated in place.
     */
    private GuguBeanRechargeRecodeAdapter recordAdapter;
    private EmptyView emptyView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected GuguRecordPresenter createPresenter() {
        return new GuguRecordPresenter(this);
    }

    /**
     * Opens the history screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GuguBeanRechargeRecodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet_recharge_recordlay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("喵钻明细");
        loadRecords();


    }

    private void loadRecords() {
        // The layout manager is set before the request, so the adapter can be attached as soon as
        // data arrives.
        CommonUtils.setVerticalLinearLayout(activity, recyclerView);
        emptyView = new EmptyView(this);
        presenter.loadGuguRecords();
    }

    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void showEmptyState() {

    }

    @Override
    public void showGuguRecords(List<GuguBeanRecordResponse.DataBean> dataBeans) {
        // Each call replaces the adapter with one built on the given list. The EmptyView with the
        // recharge image shows when that list is empty.
        recordAdapter = new GuguBeanRechargeRecodeAdapter(dataBeans);
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(new EmptyView(activity, R.mipmap.img_empty_chongzhi));


    }
}
