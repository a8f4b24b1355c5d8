/*
 * Shows combined search results: a grid of voice rooms and a list of users, refreshed whenever a
 * SearchTextEvent arrives on the main thread. The event handler builds a type-0 request for page 1
 * and passes it to SearchAllPresenter, which calls back showResult or showError. When a room list
 * is present, showResult sets section visibility and posts a SearchEmptyEvent saying whether both
 * lists came back empty. It then rebuilds both adapters with tap handlers that open a room or a
 * profile. The two "more" headers switch the host SearchIndexActivity to another tab.
 */
package com.example.module_main.cores.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.eventbusbean.SearchEmptyEvent;
import com.example.module_commonlib.eventbusbean.SearchTextEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.SearchUserAdapter;
import com.example.module_main.cores.adapter.SearchVoiceGridAdapter;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.example.module_main.cores.search.SearchIndexActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllFragment extends BaseMvpFragment implements SearchAllContract.View2 {
    @BindView(R.id.rlv_search_voice)
    RecyclerView rlvVoice;
    @BindView(R.id.rlv_search_user)
    RecyclerView rlvUser;
    @BindView(R.id.ll_search_voice)
    LinearLayout llSearchVoice;
    @BindView(R.id.ll_search_user)
    LinearLayout llSearchUser;
    private SearchVoiceGridAdapter voiceAdapter;
    private SearchUserAdapter userAdapter;
    Unbinder unbinder;
    /**
     * Reset to 1 on each search event and sent as lostId; nothing in this class advances it.
     */
    private int page = 1;
    private List<SearchIndexResponse.RoomBean.ResultBean> voiceResults = new ArrayList<>();
    private List<SearchIndexResponse.UserBean.ResultBean> userResults = new ArrayList<>();

    int requestCount;

    @Override
    public MvpPresenter createPresenter() {
        // searchTextEvent casts the presenter field to SearchAllPresenter, so this must keep
        // returning one.
        return newPresenter();
    }

    public static SearchAllFragment newInstance() {
        return new SearchAllFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views; onViewCreated uses
        // rlvVoice and rlvUser, which are bound here first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the EventBus call in onDestroyView, so no event reaches unbound views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Layout managers are set once here with a grid spacing of 11; showResult later only swaps
        // adapters on these RecyclerViews.
        CommonUtils.setVerticalThreeColumnGridWithSpacing(parentActivity, rlvVoice, 11);
        CommonUtils.setVerticalLinearLayout(parentActivity, rlvUser);
    }

    public SearchAllPresenter newPresenter() {
        return new SearchAllPresenter(this);
    }

    /**
     * Delivered on the main thread because the result path touches views. Every event starts over
     * at page 1; param, lostId and type make up the request, and type 0 selects the combined
     * search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchTextEvent(SearchTextEvent event) {
        if (event != null) {
            page = 1;
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("param", event.getSearchStr());
            map.put("lostId",page);
            map.put("type",0);
            ((SearchAllPresenter) presenter).search(map);
        }
    }


    @Override
    public void showResult(SearchIndexResponse response) {
        // The user list the taps read is the one the user adapter shows. The room list and the
        // section visibility change only when a room list is present. The adapters below are
        // rebuilt either way.
        userResults = response.getUser().getResult();
        // With a null room list, none of the visibility or SearchEmptyEvent steps run, so both
        // sections keep their state from the previous search.
        if (response.getRoom().getResult() != null) {
            voiceResults = response.getRoom().getResult();
            if (CollectionUtils.isEmpty(voiceResults)) {
                llSearchVoice.setVisibility(View.GONE);
            } else {
                llSearchVoice.setVisibility(View.VISIBLE);
            }
            if (CollectionUtils.isEmpty(userResults)) {
                llSearchUser.setVisibility(View.GONE);
            } else {
                llSearchUser.setVisibility(View.VISIBLE);
            }
            // The toast and SearchEmptyEvent(true) happen only when both lists are empty. For
            // example, 0 rooms and 3 users posts false.
            if (CollectionUtils.isEmpty(voiceResults) && CollectionUtils.isEmpty(userResults)) {
                ToastUtils.showShortToast("没搜到哟～重新输入一遍试试");
                EventBus.getDefault().post(new SearchEmptyEvent(true));
            } else {
                EventBus.getDefault().post(new SearchEmptyEvent(false));
            }

        }
        // A new adapter is built for each result, so earlier lists and click listeners are
        // replaced rather than merged.
        voiceAdapter = new SearchVoiceGridAdapter(response.getRoom().getResult());
        rlvVoice.setAdapter(voiceAdapter);
        userAdapter = new SearchUserAdapter(response.getUser().getResult());
        rlvUser.setAdapter(userAdapter);

        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A guest is redirected and the tap stops. If checkEnterRoomPermission returns
                // true, the tap also stops before any navigation.
                if (IMLoginHelper.redirectIfGuest(parentActivity)) return;
                if (CommonUtils.checkEnterRoomPermission(parentActivity, voiceResults.get(position).getUserId(), voiceResults.get(position).getRoomId()))
                    return;
                // The room id is sent as a string under voiceRoomId, with this page's referrer
                // label under last_referrer.
                Map map = new HashMap<>();
                map.put("voiceRoomId", String.valueOf(voiceResults.get(position).getRoomId()));
                map.put("last_referrer","All搜索页面");
                ActToActManager.toActivity("/voice/VoiceRoomActivity", map);
            }
        });
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (IMLoginHelper.redirectIfGuest(parentActivity)) return;
                // userId arrives as a String and is parsed to long for the profile intent; a
                // non-numeric id throws NumberFormatException.
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, Long.parseLong(userResults.get(position).getUserId()),"All搜索页面"));
            }
        });
    }

    @OnClick({R.id.ll_search_voice_more, R.id.ll_search_user_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_voice_more:
                ((SearchIndexActivity) getActivity()).selectTab(2);
                break;
            case R.id.ll_search_user_more:
                ((SearchIndexActivity) getActivity()).selectTab(1);
                break;
        }
    }


    @Override
    public void showError(Throwable ex) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind throws IllegalStateException if called a second time, so it must run exactly once
        // per onCreateView.
        unbinder.unbind();
    }
}
