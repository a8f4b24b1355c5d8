/*
 * Shows one relation list, picked by the status argument, in a RecyclerView with load-more paging
 * and a follow button on each row. onViewCreated asks the presenter for page 1; showFriends builds
 * the adapter and turns load-more on when 20 or more rows arrive, and each load-more asks for the
 * current page, whose reply showMoreFriends appends. A tap on a row's relation icon sends a follow
 * or unfollow request and records the row in clickedPosition, which updateFollowStatus and
 * handleUnfollow later change. page, friends, clickedPosition and adapter are shared by these
 * callbacks.
 */
package com.example.module_main.cores.fragment.friends;

import android.app.Dialog;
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
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.FriendsIndexRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.FriendsIndexAdapter;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class FriendsIndexFragment extends BaseMvpFragment implements FriendsIndexContract.View2 {
    /**
     * The list kind read from the arguments in onViewCreated; it is passed to every list request,
     * to the adapter and to updateEmptyView.
     */
    private int status;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FriendsIndexAdapter adapter;
    private int clickedPosition;
    /**
     * Next page to request; it starts at 1 and rises by one after each reply that has data, so the
     * first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Rows behind the adapter; after the first reply it is that reply's list, and later pages are
     * appended to it.
     */
    private List<FriendsIndexResponse.ResultBean> friends = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores status in the arguments; a fragment created any other way has null arguments, and
     * onViewCreated would then throw when it reads them.
     */
    public static FriendsIndexFragment newInstance(int status) {
        FriendsIndexFragment friendsIndexFragment = new FriendsIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        friendsIndexFragment.setArguments(bundle);
        return friendsIndexFragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_index, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = getArguments().getInt("status");
        ((FriendsIndexPresenter) presenter).loadFriends(new FriendsIndexRequest(1, status));
        CommonUtils.setVerticalLinearLayout(parentActivity, rvList);
        // Pull-to-refresh is off, so only the load-more gesture fetches more data, and showFriends
        // decides whether that gesture is enabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((FriendsIndexPresenter) presenter).loadMoreFriends(new FriendsIndexRequest(page, status));
            }
        });
    }

    public FriendsIndexPresenter newPresenter() {
        return new FriendsIndexPresenter(this);
    }

    @Override
    public void onRefreshStart() {

    }

    /**
     * Only statuses 1, 3 and 4 get an empty image; any other status leaves the adapter without an
     * empty view.
     */
    private void updateEmptyView(int status) {
        switch (status) {
            case 1:
                adapter.setEmptyView(new EmptyView(parentActivity, R.mipmap.img_empety_woguanzhu));
                break;
            case 3:
                adapter.setEmptyView(new EmptyView(parentActivity, R.mipmap.img_empety_haoyou));
                break;
            case 4:
                adapter.setEmptyView(new EmptyView(parentActivity, R.mipmap.img_empety_guanzhuwo));
                break;
            default:
                break;
        }
    }

    @Override
    public void showFriends(final FriendsIndexResponse response) {
        // A null result leaves friends, page and the load-more switch unchanged, yet the adapter
        // below is still built from it.
        if (response.getResult() != null) {
            friends = response.getResult();
            page++;
            // Fewer than 20 rows is treated as the last page and turns load-more off; 20 or more,
            // for example exactly 20, turns it on.
            if (response.getResult().size() >= 20) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }

        // A new adapter replaces any earlier one each time this runs.
        adapter = new FriendsIndexAdapter(response.getResult(), status);
        rvList.setAdapter(adapter);
        updateEmptyView(status);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            int position;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved only when a follow request is sent, because the result
                // arrives later. updateFollowStatus and handleUnfollow apply to that position.
                if (view.getId() == R.id.img_relation) {
                    // Rows with status 1 or 3 ask for confirmation before unfollowing, rows with
                    // status 4 are followed at once, and any other status does nothing.
                    if(response.getResult().get(position).getStatus()==1||response.getResult().get(position).getStatus()==3){
                        final Dialog dialog = DialogUtils.showSubmitCancelDialog(parentActivity,"不再关注对方？");
                        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Recorded only on confirm, so cancelling the dialog leaves the
                                // earlier position in place.
                                clickedPosition = position;
                                ((FriendsIndexPresenter) presenter).cancelFollow(new RelationFollowRequest(response.getResult().get(position).getUserId(),response.getResult().get(position).getStatus()));
                            }
                        }));
                        // This event is logged when the dialog opens, before the user confirms or
                        // cancels.
                        EventTracker.onEvent(parentActivity,"click_cancle_follow");
                    }else if(response.getResult().get(position).getStatus()==4){
                        EventTracker.onEvent(parentActivity,"click_follow");
                        clickedPosition = position;
                        ((FriendsIndexPresenter) presenter).followUser(new RelationFollowRequest(response.getResult().get(position).getUserId()));
                    }
                }else if (view.getId()==R.id.img_head){
                    // A tap on the avatar opens a single chat with that row's user id turned into
                    // a string.
                    SingleChatActivity.start(parentActivity, friends.get(position).getUserId()+"",friends.get(position).getUserName(), false, "好友列表页面");
                }
            }
        });
    }

    @Override
    public void showMoreFriends(FriendsIndexResponse response) {
        // A missing or empty page ends paging: page is not advanced and the layout is told no more
        // data follows.
        if(response==null||ListUtils.isEmpty(response.getResult())){
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        page++;
        friends.addAll(response.getResult());
        // The whole list, with the new rows appended, is handed back to the adapter.
        adapter.setNewData(friends);
        refreshLayout.finishLoadMore();

    }

    @Override
    public void onRefreshEnd() {

    }

    /**
     * clickedPosition holds only the row tapped most recently, so this reply is applied to that
     * row.
     */
    @Override
    public void updateFollowStatus(RelationFollowResponse response) {
        //更新关注状态
        friends.get(clickedPosition).setStatus(response.getStatus());
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void onFollowStart() {

    }

    /**
     * Applies the unfollow reply to the row at clickedPosition; a status other than 2 or 4 leaves
     * the list unchanged.
     */
    @Override
    public void handleUnfollow(RelationFollowResponse response) {
        if(response.getStatus()==2){
            // 变为 2 时删除该项
            friends.remove(clickedPosition);
            adapter.notifyItemRemoved(clickedPosition);
        }else if(response.getStatus()==4){
            // 变为 4 时更新状态
            friends.get(clickedPosition).setStatus(response.getStatus());
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onFollowEnd() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; after this rvList and refreshLayout are null.
        unbinder.unbind();
    }
}
