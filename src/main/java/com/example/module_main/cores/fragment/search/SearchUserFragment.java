/*
 * Lists users matching the current search text, paged by a counter sent as lostId. A
 * SearchTextEvent stores the keyword, resets the page to 1 and asks SearchIndexPresenter for
 * type-1 results, and showResult replaces the list and adapter. Pulling up at the bottom calls
 * loadMore with the same keyword and the current page, and showMoreResult appends to that list and
 * notifies only the inserted range. The counter moves forward only after a response carries users,
 * so each load asks for the next page.
 */
package com.example.module_main.cores.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.eventbusbean.SearchTextEvent;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.SearchUserAdapter;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends BaseMvpFragment implements SearchUserContract.View2 {
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SearchUserAdapter userAdapter;
    private List<SearchIndexResponse.UserBean.ResultBean> userResults = new ArrayList<>();
    /**
     * After a first page with a non-null list it becomes 2, so the first loadMore sends lostId 2.
     */
    private int page = 1;
    /**
     * Saved from the latest search event so loadMore repeats the same query; it is null until the
     * first event.
     */
    private String keyword;
    int requestCount;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    /**
     * Each event restarts at page 1 with type 1. The cast holds because newPresenter builds a
     * SearchIndexPresenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchTextEvent(SearchTextEvent event) {
        if (event != null) {
            page = 1;
            keyword = event.getSearchStr();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("param", keyword);
            map.put("lostId",page);
            map.put("type",1);
            ((SearchIndexPresenter) presenter).search(map);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        CommonUtils.setVerticalLinearLayout(parentActivity, rvList);
        // Only pull-up loading is enabled, so a new first page comes only from a search event.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * The page is read here but advanced only in showMoreResult, so a request that brings back
     * nothing leaves the page unchanged.
     */
    private void loadMore(){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("param", keyword);
        map.put("lostId",page);
        map.put("type",1);
        ((SearchIndexPresenter) presenter).loadMore(map);
    }

    public SearchIndexPresenter newPresenter() {
        return new SearchIndexPresenter(this);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showResult(SearchIndexResponse response) {
        Logger.d("klzhog",response.toString());
        // A non-null list advances the page, even when it is empty. A null list gives an empty
        // adapter and leaves the page where the last event set it.
        if (response.getUser().getResult() != null) {
            // showMoreResult later appends to this same list object.
            userResults = response.getUser().getResult();
            page++;
        } else {
            userResults = new ArrayList<>();
        }
        userAdapter = new SearchUserAdapter(userResults);
        rvList.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (IMLoginHelper.redirectIfGuest(parentActivity)) return;
                // userId is parsed from a String to long for the profile intent; a non-numeric id
                // throws NumberFormatException.
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, Long.parseLong(userResults.get(position).getUserId()),"用户搜索页面"));
            }
        });
    }

    @Override
    public void showMoreResult(SearchIndexResponse response) {
        // For example, with 20 users shown and 10 more returned, positions 20 to 29 are inserted
        // and the page goes up by one. An empty batch instead ends loading with the no-more-data
        // state.
        if (!ListUtils.isEmpty(response.getUser().getResult())){
            page++;
            int size=userResults.size();
            userResults.addAll(size,response.getUser().getResult());
            userAdapter.notifyItemRangeInserted(size, response.getUser().getResult().size());
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMore();
            // This puts the footer into its no-more-data state after the current load is closed.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind throws if called twice, so it runs once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
