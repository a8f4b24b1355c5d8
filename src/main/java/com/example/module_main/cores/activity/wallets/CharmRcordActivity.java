/*
 * Shows the income records for one month, with a month picker. The load-more gesture and month
 * changes build a request map holding the page number and the month, and send it to the presenter.
 * The presenter answers through two callbacks: showExpenseRecords replaces the list, adapter and
 * total income, and showIncomeRecords appends a page to that list. pageNo and selectedMonth are
 * shared by every request, so a month change resets pageNo to 1 before it reloads.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.CharmRcordResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.CharmRecodeAdapter;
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

/**
 * 收益明细
 */
@Route(path = "/main/CharmRcordActivity")
public class CharmRcordActivity extends BaseMvpActivity<CharmRecordPresenter>
        implements CharmRecordContract.CharmRecordView {

    /**
     * Page number sent to the server under the key "lostId". It starts at 1, goes up in each show
     * callback that gets results, and is reset to 1 when a new month is picked.
     */
    private int pageNo = 1;
    /**
     * Month being viewed, as yyyy-MM. It is sent as "createTime" and sets where the picker opens.
     */
    private String selectedMonth;
    /**
     * Latest month the picker allows, set to the current month when the screen is built.
     */
    private String endMonth;
    private CharmRecodeAdapter adapter;
    /**
     * Rows behind the list. showExpenseRecords replaces it and showIncomeRecords appends to it, so
     * its size is where the next page is inserted.
     */
    private List<CharmRcordResponse.CharmRecordIndexResponse> records = new ArrayList<>();
    @BindView(R2.id.tv_back)
    ImageView tvBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_totalIncome)
    TextView tvTotalIncome;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected CharmRecordPresenter createPresenter() {
        return new CharmRecordPresenter(this);
    }

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CharmRcordActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charm_rcord);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("收益明细");
        // The label uses Chinese year-month text and the query value uses yyyy-MM. Both start at
        // the current month.
        tvDate.setText(DateTimeUtils.formatNow("yyyy年MM月"));
        selectedMonth = DateTimeUtils.formatNow("yyyy-MM");
        endMonth = DateTimeUtils.formatNow("yyyy-MM");
        CommonUtils.setVerticalLinearLayout(activity, recyclerview);
        // Pull-to-refresh is off, so only the load-more gesture fetches more data, through
        // loadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        loadFirstPage();
    }

    /**
     * Requests page pageNo (1 at startup) of the selected month through
     * presenter.loadIncomeRecords.
     */
    private void loadFirstPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lostId", pageNo);
        params.put("createTime", selectedMonth);
        presenter.loadIncomeRecords(params);

    }

    /**
     * Sends the same request as loadFirstPage. It runs after a month change, once pageNo is back
     * at 1.
     */
    private void refreshRecords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lostId", pageNo);
        params.put("createTime", selectedMonth);
        presenter.loadIncomeRecords(params);

    }

    /**
     * Unlike the other two loaders, this one calls presenter.loadExpenseRecords, with the current
     * pageNo and month.
     */
    private void loadMore() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lostId", pageNo);
        params.put("createTime", selectedMonth);
        presenter.loadExpenseRecords(params);
    }

    /**
     * 时间选择器
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Adding "-01" turns yyyy-MM into a full date that DateTimeUtils can split. The month is
        // reduced by one because Calendar months count from 0, so month 3 becomes index 2.
        selectedDate.set(DateTimeUtils.getYear(selectedMonth + "-01"), DateTimeUtils.getMonth(selectedMonth + "-01") - 1, DateTimeUtils.getDayOfMonth(selectedMonth + "-01"));
        Calendar startDate = Calendar.getInstance();
        // Fixed earliest month the picker offers. The month argument here is also a zero-based
        // index.
        startDate.set(2019, 6, 1);
// 结束时间
        Calendar endDate = Calendar.getInstance();
        // Latest selectable month, built from endMonth with the same -01 and minus-one steps as
        // selectedDate.
        endDate.set(DateTimeUtils.getYear(endMonth + "-01"), DateTimeUtils.getMonth(endMonth + "-01") - 1, DateTimeUtils.getDayOfMonth(endMonth + "-01"));

        // The flags passed to setType show only the year and month columns. The range is limited
        // to startDate through endDate, and the picker opens on the current selection. On confirm
        // it updates the label and selectedMonth, resets pageNo to 1 and reloads the month.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateTimeUtils.formatDateWithPattern(date, "yyyy年MM月"));
                selectedMonth = DateTimeUtils.formatDateWithPattern(date, "yyyy-MM");
                pageNo = 1;
                refreshRecords();

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", null, null, null, null)
                .setSubmitColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_4a))
                .setCancelColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_85898f))
                .setTextColorCenter(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_4a))
                .setTextColorOut(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_a8a8a9))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.8f)
                .setSubCalSize(18)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build().show();
    }

    @OnClick({R2.id.tv_back, R2.id.ll_selectdate})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation binds with R2 ids, but the runtime check compares with R, whose values
        // match in a library module.
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.ll_selectdate) {
            showDatePicker();
        }
    }

    @Override
    public void showIncomeRecords(CharmRcordResponse charmRcordResponse) {
        // Precondition: adapter must already exist, and only showExpenseRecords creates it. A
        // non-empty page advances pageNo and appends its rows; for example, 10 rows plus 5 new
        // ones notify an insert at positions 10 to 14. An empty page ends the spinner and marks
        // that there is no more data, which stops further load-more triggers.
        if (!ListUtils.isEmpty(charmRcordResponse.getPage().getResult())) {
            pageNo++;
            int oldSize = records.size();
            records.addAll(oldSize, charmRcordResponse.getPage().getResult());
            adapter.notifyItemRangeInserted(oldSize, charmRcordResponse.getPage().getResult().size());
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void showExpenseRecords(CharmRcordResponse charmRcordResponse) {
        // Replaces the list with a new adapter, whose EmptyView shows for an empty result, and
        // points records at the same list. The total is getTotalRecv divided by 100.0, so 12345 is
        // formatted as 123.45.
        pageNo++;
        adapter = new CharmRecodeAdapter(charmRcordResponse.getPage().getResult());
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(new EmptyView(activity));
        records = charmRcordResponse.getPage().getResult();
        tvTotalIncome.setText(NumberUtils.formatTwoDecimals(charmRcordResponse.getTotalRecv() / 100.0));
    }


}
