/*
 * Shows one PK team's mic queue and lets the user act on it. newInstance packs the list, team,
 * micId and role flag into the arguments; onViewCreated reads them back and setupAdapter picks the
 * adapter by role. When isHostOrRoomer is true each row offers an invite, sent through inviteUser,
 * otherwise a cancel, sent through cancelJoin; both build a parameter map and call
 * UpMicPkListPresenterImpl, which reports back through the two view callbacks.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.module_voicerooms.voiceadapter.BaoMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.UpMicIndexAdapter;
import com.tencent.qcloud.uikit.common.utils.MTACountUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VoiceUpMicPkListFragment extends BaseMvpFragment implements UpMicPkListContract.UpMicPkListView{
    @BindView(R2.id.rl_list)
    RecyclerView rlList;
    Unbinder unbinder;
    private List<VoiceRoomMcInfoBean> mcInfoList;
    private UpMicIndexAdapter upMicAdapter;
    private BaoMicIndexAdapter baoMicAdapter;
    /**
     * Passed as micType in both requests and picks the event label: 1 gives the red label, any
     * other value the blue one.
     */
    private int team;// 红蓝队
    private VoiceRoomActivity activity3;
    private boolean isHostOrRoomer;// true麦主or房主pk
    /**
     * Sent with invites; -1 leaves micId out of the request.
     */
    private int micId;

    @Override
    public void clearDisposables() {

    }

    @Override
    public void onCancelJoinSuccess() {

    }

    @Override
    public MvpPresenter createPresenter() {
        // The casts of presenter in inviteUser and cancelJoin expect the UpMicPkListPresenterImpl
        // created here.
        return newPresenter();
    }

    public static VoiceUpMicPkListFragment newInstance(List<VoiceRoomMcInfoBean> data, int team, boolean isHostOrRoomer, int micId) {
        VoiceUpMicPkListFragment fragment = new VoiceUpMicPkListFragment();
        Bundle args = new Bundle();
        // The cast needs a List implementation that is also Serializable, such as ArrayList;
        // otherwise newInstance throws ClassCastException.
        args.putSerializable("data", (Serializable) data);
        args.putInt("team", team);
        args.putInt("micId", micId);
        args.putBoolean("isHostOrRoomer", isHostOrRoomer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout's own layout_* attributes are not applied, and the view is
        // returned unattached.
        View view = inflater.inflate(R.layout.fragment_voice_up_mic_pk_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keys must match newInstance exactly; a missing key yields null, 0 or false.
        mcInfoList = (List<VoiceRoomMcInfoBean>) getArguments().getSerializable("data");
        team = getArguments().getInt("team");
        micId = getArguments().getInt("micId");
        isHostOrRoomer = getArguments().getBoolean("isHostOrRoomer");
        // The host must be a VoiceRoomActivity, because cancelJoin reads roomId from it.
        activity3 = (VoiceRoomActivity) getActivity();
        CommonUtils.setVerticalLinearLayout(getActivity(), rlList);
        setupAdapter(mcInfoList);
    }

    public void inviteUser(int type, int micId, String targetUid, int micType) {
        HashMap<String, Object> params = new HashMap<>();
        // roomId comes from PreferenceUtil here, whereas cancelJoin takes it from the host
        // activity.
        params.put("roomId", PreferenceUtil.getString("roomId"));
        params.put("type", type);
        // Example: inviteUser(1, -1, uid, 2) sends roomId, type 1, micType 2 and targetUid, with
        // no micId.
        if (micId != -1) {
            params.put("micId", micId);
        }
        params.put("micType", micType);
        params.put("targetUid", targetUid);
        ((UpMicPkListPresenterImpl) presenter).inviteUser(params);
    }

    public void setupAdapter(List<VoiceRoomMcInfoBean> mcInfoList) {
        if (isHostOrRoomer) {//if麦主/房主
            baoMicAdapter = new BaoMicIndexAdapter(mcInfoList);
            // The adapter and its listener are still set up when rlList is null; only attaching it
            // is skipped.
            if (rlList != null) {
                rlList.setAdapter(baoMicAdapter);
            }
            baoMicAdapter.setEmptyView(new EmptyView(getActivity(), "暂无用户申请～"));
            baoMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the mcInfoList passed to setupAdapter, which the adapter
                    // was built from; the invite uses type 1 with this fragment's micId and team.
                    inviteUser(1, micId, mcInfoList.get(position).getUserId(), team);
                    if (team == 1) {// 1 为红队
                        MTACountUtils.count(parentActivity, "click_invite_red");
                    } else {
                        MTACountUtils.count(parentActivity, "click_invite_blue");
                    }
                }
            });
        } else {
            upMicAdapter = new UpMicIndexAdapter(mcInfoList);
            if (rlList != null) {
                rlList.setAdapter(upMicAdapter);
            }
            upMicAdapter.setEmptyView(new EmptyView(getActivity(), "趁还没有人排队，快上麦～"));
            upMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Cancel ignores which row was tapped: it sends type 2 with the team as
                    // micType and no user id.
                    cancelJoin(2, team);
                    if (team == 1) {
                        MTACountUtils.count(parentActivity, "click_red_tab_cancel_join");
                    } else {
                        MTACountUtils.count(parentActivity, "click_blue_tab_cancel_join");
                    }
                }
            });
        }
    }

    public void cancelJoin(int type, final int micType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", activity3.roomId);
        params.put("type", type);
        params.put("micType", micType);
        ((UpMicPkListPresenterImpl) presenter).cancelJoin(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView; unbinding clears rlList, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public UpMicPkListPresenterImpl newPresenter() {
        return new UpMicPkListPresenterImpl(this);
    }
}
