/*
 * Shows the paged list of recently viewed users, loads more pages on scroll and lets the user
 * clear the history. The activity asks its RecentlyViewedPresenter for data. The presenter calls
 * back showList for the first page, showMoreList for later pages and refreshList after a clear,
 * and refreshList simply reloads page one, which rebuilds the adapter. The page field is the
 * shared cursor: loadFirstPage resets it to 1, and each accepted response moves it forward before
 * the next loadNextPage sends it as "lostId".
 */
package com.example.module_main.cores.mine.recently;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.RecentlyViewedIndexResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.RecentlyViewedAdapter;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentlyViewedActivity extends BaseMvpActivity
        implements RecentlyViewedContract.View2 {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RecentlyViewedAdapter adapter;
    private List<RecentlyViewedIndexResponse.ResultBean> resultList;
    /**
     * Next page number to request; starts at 1 and is advanced only by showList and by a non-empty
     * showMoreList result.
     */
    private int page = 1;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RecentlyViewedActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_viewed);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * A separate protected factory that createPresenter returns; the casts elsewhere in this class
     * expect the presenter to be a RecentlyViewedPresenter.
     */
    protected RecentlyViewedPresenter newPresenter() {
        return new RecentlyViewedPresenter(this);
    }

    private void initView() {
        tvTitle.setText("最近浏览");
        tvRight.setText("清空");
        CommonUtils.setVerticalLinearLayout(activity,rvList);
        loadFirstPage();
        // Pull-to-refresh is off, so page one is reloaded only after history is cleared; paging is
        // driven by the load-more listener below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    @OnClick({R2.id.tv_back, R2.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            OkFinish();
        } else if (id == R.id.tv_right) {
            // Only the confirm button gets a listener here: it dismisses the dialog first and then
            // asks the presenter to clear the history.
            Dialog dialog = DialogUtils.showSubmitCancelDialog(activity, "确认清空所有浏览记录吗？");
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ((RecentlyViewedPresenter) presenter).clearHistory();
                }
            }));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        OkFinish();
    }

    //加载第一页
    private void loadFirstPage() {
        // Resetting to 1 makes the reload after a clear start from the first page, however far
        // paging had gone.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("lostId", page);
        ((RecentlyViewedPresenter) presenter).loadFirstPage(map);
    }

    //加载下一页
    private void loadNextPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("lostId", page);
        ((RecentlyViewedPresenter) presenter).loadNextPage(map);
    }

    @Override
    public void showList(RecentlyViewedIndexResponse response) {
        resultList = response.getResult();
        // Every first-page result builds a fresh adapter and item listener, so rows from earlier
        // pages are dropped on reload.
        adapter = new RecentlyViewedAdapter(response.getResult());
        rvList.setAdapter(adapter);
        // After the first page, page becomes 2, the value the next loadNextPage sends.
        page++;
        if (CollectionUtils.isEmpty(response.getResult())) {
            tvTips.setVisibility(View.GONE);
            adapter.setEmptyView(new EmptyView(activity,R.mipmap.img_empety_rencently));
        }
        // Load-more is enabled only when the first page holds more than 20 items: exactly 20
        // disables it, while 21 enables it.
        if (response.getResult().size() > 20) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventTracker.onEvent(activity,"click_recentvisit_page");
                startActivity(PersonnalInfoActivity.newIntent(activity,response.getResult().get(position).getUserId(),"最近浏览页面"));
            }
        });
    }

    @Override
    public void refreshList() {
        loadFirstPage();
    }

    @Override
    public void showMoreList(RecentlyViewedIndexResponse response) {
        if (!ListUtils.isEmpty(response.getResult())) {
            page++;
            // New rows go after the current end: with 21 rows and 10 arriving, the adapter is told
            // 10 rows were inserted starting at position 21.
            int originIndex = resultList.size();
            resultList.addAll(originIndex, response.getResult());
            adapter.notifyItemRangeInserted(originIndex, response.getResult().size());
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }
}
