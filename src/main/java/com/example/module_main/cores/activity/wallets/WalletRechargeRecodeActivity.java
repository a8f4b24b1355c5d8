/*
 * Shows a list of wallet records. After binding, PreferControler.isOkami picks both the title and
 * which presenter load to call. The presenter's reply then builds a fresh adapter with an
 * empty-state image for that mode. The back button just finishes the activity.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.request.WalletRecordIndexRequest;
import com.example.module_commonlib.bean.response.WalletRecordIndexResponse;
import com.example.module_commonlib.manager.PreferControler;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.WalletRechargeRecodeAdapter;

import java.util.List;

@Route(path = "/main/WalletRechargeRecodeActivity")
public class WalletRechargeRecodeActivity extends BaseMvpActivity<RechargeRecordPresenter> implements RechargeRecordContract.RechargeRecordView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private WalletRechargeRecodeAdapter adapter;
    private EmptyView emptyView;
    @Override
    protected RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter(this);
    }

    /**
     * Starts the screen with no extras; everything it shows comes from the preference flag and the
     * server.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,WalletRechargeRecodeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定Activity
        setContentView(R.layout.act_wallet_recharge_recordlay);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because it writes to tvTitle and the recycler view.
        initTitle();
    }

    private void initTitle() {
        // loadRecords makes the same isOkami check to choose its load call, so the title and the
        // data mode follow one flag.
        tvTitle.setText(PreferControler.isOkami(GApplication.getAppContext())?"收入明细":"交易明细");
        loadRecords();
    }

    private void loadRecords() {
        // The layout manager is set before the request, so the adapter attached later has one to
        // lay out with.
        CommonUtils.setVerticalLinearLayout(activity, recyclerView);
        emptyView = new EmptyView(this);

        if (PreferControler.isOkami(GApplication.getAppContext())) {
            // Both branches send WalletRecordIndexRequest(2); only the presenter method differs.
            presenter.loadIncomeRecords(new WalletRecordIndexRequest(2));
        } else {
            presenter.loadExpenseRecords(new WalletRecordIndexRequest(2));
        }
    }



    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void showIncomeRecords(List<WalletRecordIndexResponse> list) {
        // Each reply replaces the adapter instead of updating it, so a repeat load discards the
        // old list.
        adapter = new WalletRechargeRecodeAdapter(list);
        recyclerView.setAdapter(adapter);
        // Each mode sets its own empty-state image, which the adapter shows when the list has no
        // items.
        adapter.setEmptyView(new EmptyView(activity, R.mipmap.img_empty_chongzhi));
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void showExpenseRecords(List<WalletRecordIndexResponse> list) {
        adapter = new WalletRechargeRecodeAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(new EmptyView(activity, R.mipmap.imgempty_tixian));
    }

    @Override
    public void onLoadEnd() {

    }
}
