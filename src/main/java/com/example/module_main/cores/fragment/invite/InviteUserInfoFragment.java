/*
 * Shows a pull-to-refresh, paged list of invite users for one label, loading page 1 lazily when
 * the fragment is first shown. Refresh and load-more each build an InviteListRequest from labelId
 * and a page number and send it through the presenter. The presenter's callbacks end the refresh
 * layout's animation and, on success, replace or extend items and rebuild the adapter. pageNumber
 * tracks the next page and advances only after a non-empty page, so a failed load-more asks for
 * the same page again. Views are bound in onCreateView and unbound in onDestroyView, after which
 * late callbacks see null views.
 */
package com.example.module_main.cores.fragment.invite;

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
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseLazyFragment;
import com.example.module_commonlib.bean.request.InviteListRequest;
import com.example.module_commonlib.bean.response.InviteListInfoResponse;
import com.example.module_commonlib.bean.response.ResultItem;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class InviteUserInfoFragment extends BaseLazyFragment implements InviteListContract.InviteListView {
    private static final String LABEL_ID_KEY = "label_id";
    @BindView(R2.id.invite_user_info_rcv)
    RecyclerView inviteUserInfoRcv;
    @BindView(R2.id.invite_user_info_refresh)
    SmartRefreshLayout inviteUserInfoRefresh;
    Unbinder unbinder2;
    /**
     * Sent as the request id; it stays "0" when the fragment has no arguments.
     */
    private String labelId = "0";
    /**
     * The next page to request. It becomes 2 after a non-empty refresh and is advanced only after a
     * non-empty page, e.g. page 1 loads, then load-more asks for 2.
     */
    private int pageNumber = 1;
    /**
     * Rows shown in the list. A refresh replaces it with the response's list, and load-more
     * appends to that list.
     */
    private List<ResultItem> items = new ArrayList<>();
    private InviteUserInfoAdapter adapter;

    @Override
    public InviteListContract.InviteListPresenter createPresenter() {
        return new InviteListPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_user_info;
    }

    @Override
    protected void lazyLoad() {
        requestFirstPage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null)
            labelId = getArguments().getString(LABEL_ID_KEY);
        initViews();
    }

    private void initViews() {
        //recycler初始化
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        inviteUserInfoRcv.setLayoutManager(linearLayoutManager);
        initAdapter();
        inviteUserInfoRefresh.setDragRate(0.4f);
        inviteUserInfoRefresh.setPrimaryColorsId(R.color.color_F8F8F8, R.color.color_282828);
        inviteUserInfoRefresh.setEnableLoadMore(true);
        inviteUserInfoRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestFirstPage();
            }
        });
        inviteUserInfoRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage(pageNumber);
            }
        });

    }

    private EmptyView emptyView2;

    private void initAdapter() {

        adapter = new InviteUserInfoAdapter();
        // Each call makes a new adapter and empty view, so any state held by the old adapter,
        // including its voice playback fields, is left behind with it.
        emptyView2=new EmptyView(getActivity(), R.mipmap.ic_invite_empty_bg);

        emptyView2.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        emptyView2.setIconTop(0);
        adapter.setEmptyView(emptyView2);
        // The position indexes the current adapter's data. Two tracking events fire before the
        // profile of that row's user opens.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转用户中心
                EventTracker2.trackEvent(parentActivity, "YL-DJYD", "约恋-点击约单");
                EventTracker2.trackEvent(parentActivity, "YL-DJBQ", "约恋-点击进入个人信息");
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, ((ResultItem) InviteUserInfoFragment.this.adapter.getItem(position)).getUserId(), "技能详情页面"));
            }
        });
        inviteUserInfoRcv.setAdapter(adapter);
    }

    /**
     * Always asks for page 1; pageNumber becomes 2 only when the response has rows.
     */
    public void requestFirstPage() {
        InviteListRequest request = new InviteListRequest();
        request.setId(labelId);
        request.setPageNumber(1);
        ((InviteListContract.InviteListPresenter) presenter).requestList(request);
    }

    private void loadNextPage(int page) {
        InviteListRequest request = new InviteListRequest();
        request.setId(labelId);
        request.setPageNumber(page);
        ((InviteListContract.InviteListPresenter) presenter).requestMoreList(request);
    }

    @Override
    public void onRefreshSuccess(InviteListInfoResponse result) {
        // A null or empty first page only ends the refresh animation; the rows already shown and
        // pageNumber stay as they were.
        if (result == null || result.getResult() == null || result.getResult().size() <= 0) {
            if (inviteUserInfoRefresh != null)
                inviteUserInfoRefresh.finishRefresh();
            return;
        }
        // A null refresh layout means onDestroyView has already unbound the views, so the response
        // is dropped.
        if (inviteUserInfoRefresh == null)
            return;
        // The response's own list is kept, and later pages are appended to it in place.
        items = result.getResult();
        pageNumber = 2;
        if (inviteUserInfoRefresh != null) {
            inviteUserInfoRefresh.finishRefresh();
            // Clearing the no-more-data flag re-enables load-more after an earlier empty page.
            inviteUserInfoRefresh.setNoMoreData(false);
        }
        // initAdapter attaches a fresh adapter before the data is set, so the list is drawn again
        // from scratch.
        initAdapter();
        if (adapter != null)
            adapter.setNewData(ListUtils.isEmpty(items) ? null : items);
    }

    @Override
    public void onRefreshFailed() {
        if (inviteUserInfoRefresh != null)
            inviteUserInfoRefresh.finishRefresh();
    }

    @Override
    public void onLoadMoreSuccess(InviteListInfoResponse result) {
        // Checked first, so a response that arrives after the views are unbound is ignored.
        if (inviteUserInfoRefresh == null)
            return;
        // An empty page ends load-more and marks that there is no more data. pageNumber does not
        // advance, and only a refresh clears the mark.
        if (result == null || result.getResult() == null || result.getResult().size() <= 0) {
            inviteUserInfoRefresh.finishLoadMore();
            inviteUserInfoRefresh.finishLoadMoreWithNoMoreData();
            return;
        }

        items.addAll(result.getResult());
        pageNumber++;
        initAdapter();
        if (adapter != null) {
            adapter.setNewData(items);
            // Scrolls to the first new row: for example, 10 old rows plus 10 new ones give an
            // items.size() of 20, so the position is 10.
            inviteUserInfoRcv.scrollToPosition(items.size() - result.getResult().size());
        }
        inviteUserInfoRefresh.finishLoadMore();
    }

    @Override
    public void onLoadMoreFailed() {
        // pageNumber is unchanged here, so the next load-more requests the same page again.
        if (inviteUserInfoRefresh != null)
            inviteUserInfoRefresh.finishLoadMore();
        if (adapter != null)
            adapter.loadMoreFail();
    }

    public static InviteUserInfoFragment newInstance(String labelId) {
        Bundle args = new Bundle();
        InviteUserInfoFragment fragment = new InviteUserInfoFragment();
        fragment.setArguments(args);
        args.putString(LABEL_ID_KEY, labelId);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the callbacks above check before they touch
        // them.
        unbinder2.unbind();
    }
}
