/*
 * Lists voice rooms matching the current search, paging the room results with a lostId counter. A
 * SearchTextEvent saves the keyword, resets the page to 1 and calls
 * SearchPagePresenter.loadSearchIndex with type 2, which answers in showSearchIndex. Pulling up at
 * the bottom calls loadSearchResults, answered in showSearchResults, which appends rooms and
 * notifies only the inserted range. A tap on a room opens the voice room screen unless the user is
 * a guest or the room entry check stops it.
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
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.eventbusbean.SearchTextEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.SearchVoiceListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVoiceFragment extends BaseMvpFragment implements SearchContract.View2 {
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SearchVoiceListAdapter voiceListAdapter;
    private List<SearchIndexResponse.RoomBean.ResultBean> voiceResults = new ArrayList<>();
    private int page = 1;
    private String keyword;

    int requestCount;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static SearchVoiceFragment newInstance() {
        return new SearchVoiceFragment();
    }

    /**
     * Unlike searchTextEvent, this neither stores the keyword nor adds a type key, so a later
     * loadMore still uses the keyword from the last event.
     */
    public void search(String searchStr) {
        page = 1;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("param", searchStr);
        map.put("lostId", page);
        ((SearchPagePresenter) presenter).loadSearchIndex(map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the user tab's layout, which provides the rv_list and refreshLayout ids that the
        // binding looks up.
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard prevents a second registration, which EventBus rejects with an exception if
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CommonUtils.setVerticalLinearLayout(parentActivity, rvList);
        // Only pull-up loading is enabled, so a new first page comes only from a search event or
        // search().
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
     * Each event restarts at page 1 with type 2 and stores the keyword for later pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchTextEvent(SearchTextEvent event) {
        if (event != null) {
            keyword = event.getSearchStr();
            page = 1;
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("param", keyword);
            map.put("lostId", page);
            map.put("type", 2);
            ((SearchPagePresenter) presenter).loadSearchIndex(map);
        }
    }

    /**
     * Sends the stored keyword and current page. The page is advanced only in showSearchResults
     * after rooms arrive.
     */
    private void loadMore() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("param", keyword);
        map.put("lostId", page);
        map.put("type", 2);
        ((SearchPagePresenter) presenter).loadSearchResults(map);
    }

    public SearchPagePresenter newPresenter() {
        return new SearchPagePresenter(this);
    }

    @Override
    public void onSearchStarted() {

    }

    @Override
    public void showSearchIndex(SearchIndexResponse response) {
        // A non-null room list advances the page, even when it is empty, so the first loadMore
        // asks for page 2. A null list shows an empty adapter.
        if (response.getRoom().getResult() != null) {
            voiceResults = response.getRoom().getResult();
            page++;
        } else {
            voiceResults = new ArrayList<>();
        }
        voiceListAdapter = new SearchVoiceListAdapter(voiceResults);
        rvList.setAdapter(voiceListAdapter);
        voiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (IMLoginHelper.redirectIfGuest(parentActivity)) return;
                // If checkRoomEntryForActivity returns true, the tap stops before navigation; this
                // check uses only the room id.
                if (CommonUtils.checkRoomEntryForActivity(parentActivity, voiceResults.get(position).getRoomId()))
                    return;
                // The room id goes as a string under voiceRoomId, with this tab's referrer label
                // under last_referrer.
                Map map = new HashMap<>();
                map.put("voiceRoomId", String.valueOf(voiceResults.get(position).getRoomId()));
                map.put("last_referrer", "聊天室搜索页面");
                ActToActManager.toActivity("/voice/VoiceRoomActivity", map);

            }
        });
    }

    @Override
    public void showSearchResults(SearchIndexResponse response) {
        // For example, with 15 rooms shown and 15 more returned, positions 15 to 29 are inserted
        // and the page goes up by one. An empty batch ends loading in the no-more-data state.
        if (!ListUtils.isEmpty(response.getRoom().getResult())) {
            page++;
            int size = voiceResults.size();
            // Appends in place to the list object that showSearchIndex stored.
            voiceResults.addAll(size, response.getRoom().getResult());
            voiceListAdapter.notifyItemRangeInserted(size, response.getRoom().getResult().size());
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onSearchFinished() {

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
