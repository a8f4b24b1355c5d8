/*
 * Shows a paged, pull-to-refresh list of users who can be invited into the current voice room,
 * loaded through FriendsPresenter and drawn by VoiceInviteroomAdapter. The invite type and room id
 * come from the arguments set by newInstance and go with every list, page and invite-all request.
 * Invite state is shared with the hosting VoiceRoomActivity through its pending-message list:
 * markInvitable flags a loaded user as invitable only if their id is absent there, and a row tap
 * adds the id before sending the request. pageIndex advances only when a page comes back with
 * data.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.module_voicerooms.voiceadapter.VoiceInviteroomAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceInviteInterRoomFragment extends BaseMvpFragment implements FriendsContract.View2 {

    /**
     * Argument keys written by newInstance and read back in initViews; both sides must use these
     * same constants.
     */
    private static final String KEY_INVITE_TYPE = "inviteType";
    private static final String KEY_CURR_ROOM_ID = "currRoomId";

    @BindView(R2.id.invite_room_recycler)
    RecyclerView inviteRecyclerView;
    @BindView(R2.id.invite_all_tv)
    TextView inviteAllTv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    /**
     * Sent as "status" on list requests and as "type" on invite-all; stays 0 if no arguments were
     * set.
     */
    private int inviteType;
    private String currRoomId;
    private VoiceInviteroomAdapter adapter;
    /**
     * Backing list for the adapter: each first-page or refresh reply replaces it, and load-more
     * extends it in place, so adapter positions index straight into it.
     */
    private List<FriendsIndexResponse.ResultBean> inviteList;
    /**
     * Sent as "lostId"; starts at 1 and grows by one after each non-empty page, so after page 1
     * arrives a load-more asks for 2.
     */
    private int pageIndex = 1;

    /**
     * The casts to FriendsPresenter in the request methods hold only because this returns
     * createPresenter's FriendsPresenter.
     */
    public MvpPresenter newPresenter() {
        return createPresenter();
    }

    public FriendsPresenter createPresenter() {
        return new FriendsPresenter(this);
    }

    /**
     * Type and room id travel in the argument bundle, which Android keeps when it re-creates the
     * fragment, rather than in constructor fields.
     */
    public static VoiceInviteInterRoomFragment newInstance(int type, String roomId) {
        Bundle args = new Bundle();
        VoiceInviteInterRoomFragment fragment = new VoiceInviteInterRoomFragment();
        args.putInt(KEY_INVITE_TYPE, type);
        args.putString(KEY_CURR_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_invite_list, container, false);
        // Binding must happen here, before onViewCreated lets initViews touch the annotated views.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: it reads the arguments and creates the adapter that
        // showFriends later fills.
        initViews();
        loadFirstPage();
    }

    private void initViews() {
        // Without arguments, inviteType stays 0 and currRoomId null, and requests are still sent
        // with those values.
        if (getArguments() != null) {
            inviteType = getArguments().getInt(KEY_INVITE_TYPE);
            currRoomId = getArguments().getString(KEY_CURR_ROOM_ID);
        }
        CommonUtils.setVerticalLinearLayout(parentActivity, inviteRecyclerView);
        // Starts with no data; showFriends supplies rows through setNewData.
        adapter = new VoiceInviteroomAdapter(null);
        adapter.setOnItemChildClickListener(createItemClickListener());
        inviteRecyclerView.setAdapter(adapter);
        refreshLayout.setPrimaryColorsId(R.color.color_black96);
        // Load-more and refresh call different presenter methods: loading more keeps pageIndex,
        // refreshing resets it to 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMorePage();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Uses the current pageIndex, still 1 on first creation because no page has yet incremented
     * it.
     */
    private void loadFirstPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("lostId", pageIndex);
        params.put("status", inviteType);
        params.put("roomId", currRoomId);
        ((FriendsPresenter) presenter).loadFriends(params);
    }

    /**
     * Resetting to 1 first means a pull after pages 1 and 2 asks for page 1 again, and showFriends
     * replaces the whole list.
     */
    private void refreshData() {
        pageIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("lostId", pageIndex);
        params.put("status", inviteType);
        params.put("roomId", currRoomId);
        ((FriendsPresenter) presenter).loadFriends(params);
    }

    /**
     * Sends the pageIndex already advanced by the last non-empty page; the reply goes to
     * showMoreFriends, which appends.
     */
    private void loadMorePage() {
        //send request
        Map<String, Object> params = new HashMap<>();
        params.put("lostId", pageIndex);
        params.put("status", inviteType);
        params.put("roomId", currRoomId);
        ((FriendsPresenter) presenter).loadMoreFriends(params);
    }

    private BaseQuickAdapter.OnItemChildClickListener createItemClickListener() {
        return new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the invite button inside a row reacts. The id is added to the activity's
                // pending list before inviteUser runs, so a second tap on the same user, here or
                // after a reload, sends nothing.
                if (view.getId() == R.id.invite_room_tv) {
                    long userId = inviteList.get(position).getUserId();
                    VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) getActivity();
                    if (voiceRoomActivity != null) {
                        List<String> pendingMessages = voiceRoomActivity.getPendingMessages();
                        if (!pendingMessages.contains(String.valueOf(userId))) {
                            //缓存消息
                            voiceRoomActivity.addPendingMessage(String.valueOf(userId));
                            //发送请求
                            inviteUser(String.valueOf(userId));
                        }
                    }
                    // The row is flagged not invitable and redrawn even when the activity is gone
                    // or the user was already pending.
                    inviteList.get(position).setInvite(false);
                    VoiceInviteInterRoomFragment.this.adapter.notifyItemChanged(position);
                }
            }
        };
    }

    @OnClick({R2.id.invite_all_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.invite_all_tv) {
            inviteAll();
        }
    }

    /**
     * Sends room and user id through the presenter's follow call; the local list is changed by the
     * click handler, not here.
     */
    private void inviteUser(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", currRoomId);
        params.put("userId", userId);
        ((FriendsPresenter) presenter).follow(params);
    }

    /**
     * Invites by room and invite type rather than per user, through the presenter's unfollow call;
     * rows keep their flags.
     */
    private void inviteAll() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", currRoomId);
        params.put("type", inviteType);
        ((FriendsPresenter) presenter).unfollow(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views set by ButterKnife.bind; the binding's unbind throws if called twice.
        unbinder.unbind();
    }

    @Override
    public void showFriends(FriendsIndexResponse response) {
        // A null reply is ignored, leaving the refresh indicator and list as they were.
        if (response == null) {
            return;
        }
        // A non-empty result replaces the list and advances the page; an empty one hides the whole
        // refresh layout, so no list shows.
        if (!ListUtils.isEmpty(response.getResult())) {
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            pageIndex++;
            inviteList = markInvitable(response.getResult());
            adapter.setNewData(inviteList);
        } else {
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoreFriends(FriendsIndexResponse response) {
        // Appends after the current last row and announces only the new range: with 20 rows and 10
        // new, positions 20 to 29 are inserted. An empty page switches load-more to its
        // no-more-data state.
        if (!ListUtils.isEmpty(response.getResult())) {
            pageIndex++;
            int insertIndex = inviteList.size();
            inviteList.addAll(insertIndex, markInvitable(response.getResult()));
            adapter.notifyItemRangeInserted(insertIndex, inviteList.size() - insertIndex);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onInviteSent() {
    }

    @Override
    public void clearDisposables() {
        // Turns every loaded row's invite flag off and redraws, then adds every loaded user id to
        // the activity's pending list, so later reloads mark them not invitable.
        if (!ListUtils.isEmpty(inviteList)) {
            for (FriendsIndexResponse.ResultBean item : inviteList) {
                item.setInvite(false);
                adapter.notifyDataSetChanged();
            }
            releaseInvites(inviteList);
        }
    }

    private void releaseInvites(List<FriendsIndexResponse.ResultBean> list) {
        // Does nothing when the fragment is no longer attached to an activity.
        VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) getActivity();
        if (voiceRoomActivity == null) {
            return;
        }
        for (FriendsIndexResponse.ResultBean item : list) {
            String userId = String.valueOf(item.getUserId());
            voiceRoomActivity.addPendingMessage(userId);
        }
    }

    /**
     * Each item's invite flag becomes true only when its id is not in the activity's pending list;
     * with no activity the items are dropped and an empty list is returned.
     */
    private List<FriendsIndexResponse.ResultBean> markInvitable(List<FriendsIndexResponse.ResultBean> list) {
        List<FriendsIndexResponse.ResultBean> newList = new ArrayList<>();
        VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) getActivity();
        if (voiceRoomActivity == null) {
            return newList;
        }
        //是否是缓存
        List<String> pendingMessages = voiceRoomActivity.getPendingMessages();
        for (FriendsIndexResponse.ResultBean item : list) {
            boolean invite = !pendingMessages.contains(String.valueOf(item.getUserId()));
            item.setInvite(invite);
            newList.add(item);
        }
        return newList;
    }
}
