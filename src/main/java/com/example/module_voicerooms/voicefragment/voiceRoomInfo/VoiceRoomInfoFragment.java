/*
 * Shows a two-column grid of voice rooms for one tag, paged through pull-to-refresh and load-more
 * gestures. refreshRooms resets pageIndex to 1 and asks the presenter for the first page, and
 * loadMoreRooms sends the current pageIndex. The presenter answers through the success or failure
 * callbacks, which advance pageIndex, fill roomList and drive the adapter. The item click handler
 * reads roomList by position. A VoiceRoomEvent on EventBus forces a refresh, and each refresh
 * republishes the rank list on EventBus.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseLazyFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomInfoBean;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_loglib.AppLogger;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceadapter.VoiceRoomInfoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.bean.VoiceRoomEvent;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class VoiceRoomInfoFragment extends BaseLazyFragment implements
        VoiceRoomInfoContract.View2 {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static final String ROOM_TYPE_KEY = "roomType";

    /**
     * The next page number to request, sent as lostId. It is bumped only when a response has a
     * non-empty result. Example: a refresh sends 1, a non-empty result makes it 2, and the next
     * load more sends 2.
     */
    private int pageIndex = 1;
    /**
     * Every refresh replaces this list and load more appends to it. It stays null until the first
     * successful refresh or load more.
     */
    private List<VoiceRoomInfoBean.ResultBean> roomList;

    private VoiceRoomInfoAdapter roomAdapter;
    private EmptyView emptyView4;

    /**
     * Read from the arguments in onViewCreated. It is sent as tagId on every request and compared
     * with "1" to choose the empty-state icon.
     */
    private String roomId;
    private String roomType;

    int tabIndex;

    public static VoiceRoomInfoFragment newInstance(String param, String param2) {
        VoiceRoomInfoFragment fragment = new VoiceRoomInfoFragment();
        Bundle args = new Bundle();
        args.putString("voice_room_id", param);
        args.putString(ROOM_TYPE_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public VoiceRoomInfoPresenter newPresenter() {
        return new VoiceRoomInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_module_info_fragment_lay;
    }

    /**
     * Runs the first refresh when the base lazy fragment decides to load; refreshRooms skips the
     * request while presenter is null.
     */
    @Override
    protected void lazyLoad() {
        refreshRooms();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // recreated view on the same instance from registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            roomId = getArguments().getString("voice_room_id");
            roomType = getArguments().getString(ROOM_TYPE_KEY);
        }
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        CommonUtils.setVerticalTwoColumnGrid(parentActivity, mRecyclerView);

        roomAdapter = new VoiceRoomInfoAdapter();
        // Only a roomId of exactly "1" gets the first icon; any other value, including null, gets
        // the second.
        if ("1".equals(roomId)) {
            emptyView4 = new EmptyView(getActivity(), R.mipmap.ic_empty_voice_room);
        } else {
            emptyView4 = new EmptyView(getActivity(), R.mipmap.ic_empty_voice_room2);
        }
        emptyView4.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        emptyView4.setIconTop(0);
        roomAdapter.setEmptyView(emptyView4);

        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickGuard.isFastClick()){
                    return;
                }
                //  房间被冻结
                if (roomList.get(position).getRoomStatus() == 2) {
                    ToastUtils.showShortToast("该房间已被冻结，暂不可进入~");
                    return;
                }

                // 判断是否具有进入房间的权限
                if (CommonUtils.checkEnterRoomPermission(parentActivity, roomList.get(position).getUserId() + "", roomList.get(position).getRoomId() + "")) {
                    return;
                }

                VoiceRoomInfoBean.ResultBean roomBean = VoiceRoomInfoFragment.this.roomList.get(position);

                Map<String, String> param = new HashMap<>();
                param.put("voiceRoomId", String.valueOf(roomBean.getRoomId()));
                param.put("voiceRoomIdtype", "main_activity");
                param.put("inputRoomType", roomType);
                param.put("last_referrer", "聊天室列表页面");

                ActToActManager.toActivity("/voice/VoiceRoomActivity", param);

                if (PreferenceUtil.getString("userId").equals(roomBean.getUserId() + "")){//判断是否为自己创建的房间
                    EventTracker.onEvent(parentActivity, "click_list_enter_myroom");
                } else {
                    EventTracker.onEvent(parentActivity, "click_list_enter_chatroom");
                }
                EventTracker2.trackEvent(parentActivity, "LTS-FJDJ", "聊天室-房间点击");
            }
        });
        mRecyclerView.setAdapter(roomAdapter);


        //SmartRefreshLayout 相关
        refreshLayout.setDragRate(0.4f);
        refreshLayout.setPrimaryColorsId(R.color.color_F8F8F8, R.color.color_282828);
        // Load more stays enabled across refreshes; onRefreshSuccess re-arms it with
        // setNoMoreData(false) after an earlier end of data.
        refreshLayout.setEnableLoadMore(true);

        //刷新、加载更多监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshRooms();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreRooms();
            }
        });
    }

    /**
     * Requests the page at the current pageIndex for the same tag and leaves pageIndex for
     * onLoadMoreSuccess to advance.
     */
    private void loadMoreRooms(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", roomId);
        params.put("lostId", pageIndex);
        ((VoiceRoomInfoContract.Presenter) presenter).loadMoreRoomList(params);
    }

    /**
     * Resets paging to the first page and reloads. It is called from lazyLoad, the refresh gesture
     * and roomConfigEvent.
     */
    public void refreshRooms() {
        if (presenter != null) {
            pageIndex = 1;
            HashMap<String, Object> params = new HashMap<>();
            params.put("tagId", roomId);
            params.put("lostId", pageIndex);
            ((VoiceRoomInfoContract.Presenter) presenter).loadRoomList(params);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public void onRefreshSuccess(VoiceRoomInfoBean.DataBean roomBean) {
        AppLogger.log(classTag, "findMoreSuccess");
        // The list is replaced, not cleared, so rows from earlier pages are dropped. If the result
        // is empty, the list stays empty and pageIndex stays at 1, so the next load more asks for
        // page 1 again.
        roomList = new ArrayList<>();
        if (!ListUtils.isEmpty(roomBean.getPage().getResult())) {
            roomList = roomBean.getPage().getResult();
            pageIndex++;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clears any end-of-data state left by a previous load more, so paging can resume.
            refreshLayout.setNoMoreData(false);
        }
        // 通过 EventBus 分发排行榜数据
        if (roomBean.getRankList() != null) {
            // The rank list arrives on the same response and is published for other subscribers;
            // nothing is posted when it is null.
            EventBus.getDefault().post(roomBean.getRankList());
        }
        if (roomAdapter != null) {
            // An empty result reaches the adapter as null rather than as an empty list.
            roomAdapter.setNewData(ListUtils.isEmpty(roomList) ? null : roomList);
        }
    }

    @Override
    public void onRefreshFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreSuccess(VoiceRoomInfoBean.DataBean roomBean) {
        // Returns early when the view is unbound, so a late response changes neither pageIndex nor
        // roomList.
        if (refreshLayout == null) {
            return;
        }
        if (!ListUtils.isEmpty(roomBean.getPage().getResult())) {
            pageIndex++;
            // Appends to roomList, creating it if no refresh has succeeded yet.
            if (this.roomList == null) {
                this.roomList = new ArrayList<>();
                // A new list is handed to the adapter before rows are appended, so the adapter is
                // given the same list object that roomList refers to.
                if (roomAdapter != null) {
                    roomAdapter.setNewData(this.roomList);
                }
            }
            // Appends after the rows already shown. Example: 20 rows plus a page of 20 gives 40,
            // and pageIndex moves up by one.
            int curSize = this.roomList.size();
            this.roomList.addAll(curSize, roomBean.getPage().getResult());
            if (roomAdapter != null) {
                roomAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMore();
        } else {
            // An empty page ends paging: the layout is marked as having no more data until
            // onRefreshSuccess calls setNoMoreData(false).
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        // pageIndex is left unchanged, so a retry asks for the same page.
        if (refreshLayout != null)
            refreshLayout.finishLoadMore();
        if (roomAdapter != null) {
            roomAdapter.loadMoreFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHermesEvent(PubEventBusBean event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any non-null VoiceRoomEvent, whatever its content, reloads the first page on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomConfigEvent(VoiceRoomEvent roomEvent) {
        if (null != roomEvent) {
            AppLogger.log("config_event", "voiceInfo ---> roomEvent" + roomEvent);

            refreshRooms();
        }

    }
}
