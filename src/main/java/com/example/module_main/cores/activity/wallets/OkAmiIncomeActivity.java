/*
 * Shows a month's income records with a total, paging more rows in as the user pulls up. initViews
 * sets the query month to the current month and then requests page one. Results arrive through two
 * view callbacks: showOkamiExpense creates the adapter, replaces records and sets the total, while
 * showOkamiIncome appends a page to records and updates the load-more footer. pageNo, queryMonth
 * and records are the shared state. pageNo goes out as lostId and is advanced by the callbacks,
 * and picking a month resets it to 1 before reloading.
 */
package com.example.module_main.cores.activity.wallets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.OkamiInconmeResponse;
import com.example.module_commonlib.bean.response.WalletRecordIndexResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.WalletRechargeRecodeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OkAmiIncomeActivity extends BaseMvpActivity<OkamiIncomePresenter> implements OkamiIncomeContract.OkamiIncomeView {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 记录分页页数
     */
    private int pageNo = 1;

    /**
     * 存放分页数据
     */
    private List<WalletRecordIndexResponse> records = new ArrayList<>();
    private WalletRechargeRecodeAdapter adapter;
    /**
     * The month being queried, in yyyy-MM form. It is sent as createTime and also used to
     * preselect the picker.
     */
    private String queryMonth;
    /**
     * The latest month the picker allows. Only initViews sets it, so it stays fixed to the month
     * the screen opened in.
     */
    private String endMonth;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OkAmiIncomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_ami_income);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        tvTitle.setText("收益明细");
        // The label uses the yyyy年MM月 display pattern while queryMonth keeps yyyy-MM for the
        // request. Both come from the same current time, so they name the same month.
        tvDate.setText(DateTimeUtils.formatNow("yyyy年MM月"));
        queryMonth = DateTimeUtils.formatNow("yyyy-MM");
        endMonth = DateTimeUtils.formatNow("yyyy-MM");

        CommonUtils.setVerticalLinearLayout(activity, recyclerview);
        // Pull-down refresh is off, so after the first request only pull-up load-more and a month
        // pick start new requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        // Runs after the layout manager and load-more listener are in place, so the first result
        // can be shown and paged.
        loadFirstPage();
    }

    private void loadFirstPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lostId", pageNo);
        params.put("createTime", queryMonth);
        presenter.loadOkamiIncome(params);
    }

    /**
     * Builds the same lostId/createTime map as loadFirstPage. It is called after a month pick has
     * reset pageNo to 1.
     */
    private void reloadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lostId", pageNo);
        params.put("createTime", queryMonth);
        presenter.loadOkamiIncome(params);
    }

    /**
     * Uses loadOkamiExpense rather than loadOkamiIncome. pageNo already points past the last
     * page received.
     */
    private void loadNextPage() {
        HashMap<String, Object> params = new HashMap<>();
        // The page counter goes out under the lostId key, as in the other two request builders.
        params.put("lostId", pageNo);
        params.put("createTime", queryMonth);
        presenter.loadOkamiExpense(params);
    }

    /**
     * 显示日期选择窗口
     */
    private void showDatePicker() {
        //设置选中的日期
        Calendar currentDate = Calendar.getInstance();
        // Appending -01 turns yyyy-MM into a full date the helpers can parse. Calendar months are
        // zero-based, so a month of 5 from getMonth is set as 4.
        currentDate.set(DateTimeUtils.getYear(queryMonth + "-01"), DateTimeUtils.getMonth(queryMonth + "-01") - 1, DateTimeUtils.getDayOfMonth(queryMonth + "-01"));
        // 起始时间
        Calendar startTime = Calendar.getInstance();
        // Lower bound of the picker range. The month argument is zero-based, so 2 means the third
        // month.
        startTime.set(2019, 2, 1);

        // 结束时间
        Calendar endTime = Calendar.getInstance();
        // The upper bound is the month held in endMonth, so no month after the opening month can
        // be picked.
        endTime.set(DateTimeUtils.getYear(endMonth + "-01"), DateTimeUtils.getMonth(endMonth + "-01") - 1, DateTimeUtils.getDayOfMonth(endMonth + "-01"));

        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateTimeUtils.formatDateWithPattern(date, "yyyy年MM月"));
                queryMonth = DateTimeUtils.formatDateWithPattern(date, "yyyy-MM");
                // Resetting pageNo before reloadData makes the request ask for the first page of
                // the newly chosen month.
                pageNo = 1;
                reloadData();
            }
        });

        //年月日时分秒 的显示与否
        builder.setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", null, null, null, null)
                .setSubmitColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_4a))
                .setCancelColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_85898f))
                .setTextColorCenter(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_4a))
                .setTextColorOut(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_a8a8a9))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.8f)
                .setSubCalSize(18)//确定和取消文字大小
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .setDate(currentDate);

        // build() applies the settings chained above. Only the year and month wheels show, because
        // setType enables just the first two fields.
        builder.build().show();
    }

    @Override
    protected OkamiIncomePresenter createPresenter() {
        return new OkamiIncomePresenter(this);
    }

    @Override
    public void showOkamiIncome(OkamiInconmeResponse data) {
        // An empty result list is treated as the end of the data.
        if(!ListUtils.isEmpty(data.getPage().getResult())){
            // pageNo only advances when rows arrive, so an empty page leaves the counter where it
            // was.
            pageNo++;
            // Rows are inserted at the old size and only that range is notified. For example, with
            // 20 rows held and 10 received, startIndex is 20 and the notified count is 10.
            int startIndex = records.size();
            records.addAll(startIndex, data.getPage().getResult());
            adapter.notifyItemRangeInserted(startIndex, records.size() - startIndex);
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishLoadMore();
            // Switches the footer to its no-more-data state after ending the current load.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void showOkamiExpense(OkamiInconmeResponse data) {
        // Advances pageNo so the next load-more asks for the page after this one.
        pageNo++;
        // A new adapter is built on each call, so the shown list is replaced rather than appended
        // to.
        adapter = new WalletRechargeRecodeAdapter(data.getPage().getResult());
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView( new EmptyView(activity) );
        // records now refers to the same list object handed to the adapter, so later appends in
        // showOkamiIncome go into that list.
        records = data.getPage().getResult();
        // The total passes through two helpers. formatDefault yields a string, which is parsed
        // back to a double, and formatNumber gives the text shown.
        tvTotalIncome.setText(DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(data.getTotalRecv()))));
    }

    /**
     * One handler serves both bound ids: the back view finishes the screen and the date row opens
     * the month picker.
     */
    @OnClick({R.id.tv_back, R.id.ll_selectdate})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.ll_selectdate) {
            showDatePicker();
        }
    }
}
