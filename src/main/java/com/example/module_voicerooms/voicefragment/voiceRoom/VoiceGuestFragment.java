/*
 * Lists the guests in a voice room page by page and shows the viewer's own row. onViewCreated
 * reads roomId and the owner flag, builds the empty-view join action, sets up the list and
 * requests page 1. Replies arrive through showGuestRooms, which replaces the list, and
 * showGuestRoomsByType, which appends to it; both advance the shared page counter only when rows
 * come back, so the next load-more request asks for the following page.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomGuestResponse;
import com.example.module_commonlib.commonadapter.GuestAdapter;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.IOpenGiftManage;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceGuestFragment extends BaseMvpFragment implements VoiceRoomContract.View2{
    @BindView(R2.id.rl_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.img_head)
    ImageView imgHead;
    @BindView(R2.id.ll_self)
    LinearLayout llSelf;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Next page to request, sent as lostId; 1 is the first page.
     */
    private int page = 1;
    private GuestAdapter guestAdapter;
    /**
     * The same list instance is handed to the adapter on every update, so row clicks can index
     * into it directly.
     */
    private List<VoiceRoomGuestResponse.PageBean.ResultBean> guestList = new ArrayList<>();
    private String roomId;
    private IOpenGiftManage openGiftManage;
    private boolean isOwner;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * roomId and whether the viewer owns the room are put in the arguments.
     */
    public static VoiceGuestFragment newInstance(String roomId, boolean isOwner) {
        VoiceGuestFragment fragment = new VoiceGuestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isowner", isOwner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_guest_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        roomId = getArguments().getString("roomId");
        isOwner = getArguments().getBoolean("isowner");

        // Runs when the empty view invokes openGift, joining the same way as tv_gogift but with a
        // different event label.
        openGiftManage = new IOpenGiftManage() {
            @Override
            public void openGift() {
                joinGuestSeat();
                EventTracker.onEventWithLabel(parentActivity, "click_guibin_seat_empty_join");
            }
        };


        // initView needs isOwner and openGiftManage set above, and must run before loadFirstPage
        // so the adapter exists for the reply.
        initView();

        loadFirstPage();
    }

    public void loadFirstPage() {
        // Resetting page to 1 makes this a fresh load from the first page.
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("lostId", page);
        ((VoiceRoomPresenter) presenter).loadGuestRooms(params);
    }

    public void loadNextPage() {
        // page is not changed here; it only advances when a reply with rows is shown, so repeating
        // a load-more before a reply asks for the same page again.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("lostId", page);
        ((VoiceRoomPresenter) presenter).loadGuestRoomsByType(params);
    }

    private void initView() {
        CommonUtils.setVerticalLinearLayout(parentActivity, mRecyclerView);
        // Built with no data; rows come later through setNewData(guestList).
        guestAdapter = new GuestAdapter(null);
        mRecyclerView.setAdapter(guestAdapter);

        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is turned off, so paging only moves forward through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });

        //嘉宾头像监听
        guestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // The userId must be a decimal number string; Long.parseLong throws
                // NumberFormatException on anything else.
                map.put("userId", Long.parseLong(guestList.get(position).getUserId()));
                map.put("last_referrer", "聊天室排行榜");
                ActToActManager.toActivity("/main/PersonnalInfoActivity", map);
                EventTracker.onEventWithLabel(getActivity(), "click_guibin_seat_head");
            }
        });

        // The empty view gets the join action and isOwner, so both must be set before this line
        // runs.
        guestAdapter.setEmptyView(new EmptyView(getActivity(), openGiftManage, "暂时没有贵宾在房间里，快来抢沙发～", "加入", isOwner));
    }

    public VoiceRoomPresenter newPresenter() {
        return new VoiceRoomPresenter(this);
    }

    @Override
    public void showGuestRooms(VoiceRoomGuestResponse data) {
        // An empty first page hides the self row and empties guestList. page is left as it was.
        if (CollectionUtils.isEmpty(data.getPage().getResult())) {
            llSelf.setVisibility(View.GONE);
            guestList.clear();
            guestAdapter.setNewData((List) guestList);
            guestAdapter.notifyDataSetChanged();
        } else {
            // isRoomVip of 1 shows the viewer's own row and any other value hides it; imgHead is
            // loaded either way.
            if (1 == data.getIsRoomVip()) {
                llSelf.setVisibility(View.VISIBLE);
            } else {
                llSelf.setVisibility(View.GONE);
            }
            // page moves past the page just shown. Example: page 1 returns rows, page becomes 2,
            // and the next loadNextPage asks for 2.
            page++;
            ImageLoadHelper.loadCropped(parentActivity, data.getAvatarUrl(), R.mipmap.img_head_mindle, imgHead);
            List<VoiceRoomGuestResponse.PageBean.ResultBean> result = data.getPage().getResult();
            // 首页数据替换旧列表，避免刷新后重复
            guestList.clear();
            guestList.addAll(result);
            guestAdapter.setNewData((List) guestList);
            guestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGuestRoomsByType(VoiceRoomGuestResponse data) {
        // Appends to the rows already shown; an empty result leaves page unchanged and tells the
        // layout no more data is available.
        if (!ListUtils.isEmpty(data.getPage().getResult())) {
            page++;
            List<VoiceRoomGuestResponse.PageBean.ResultBean> result = data.getPage().getResult();
            guestList.addAll(result);
            guestAdapter.setNewData((List) guestList);
            guestAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views and detaches the tv_gogift listener; it must happen only
        // once per bind.
        unbinder.unbind();
    }

    @OnClick(R2.id.tv_gogift)
    public void onViewClicked() {
        joinGuestSeat();
        EventTracker.onEventWithLabel(parentActivity, "click_guibin_seat_join");
    }

    private void joinGuestSeat() {
        // getActivity is null once the fragment is detached, so the join is skipped then.
        VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) getActivity();
        if (voiceRoomActivity == null) {
            return;
        }
        voiceRoomActivity.resetRoomDialogs();
    }

}
