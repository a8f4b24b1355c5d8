/*
 * Shows a dialog anchored to the bottom of the screen with two tabbed pages of mic queue lists,
 * one for the red side and one for the blue side, built from the lists passed to newInstance.
 * onViewCreated reads the arguments, builds two VoiceUpMicPkListFragment pages in a ViewPager
 * linked to a TabLayout, and picks the starting page from micId. The chosen tab is tracked in
 * selectedTab and sent to the hosting VoiceRoomActivity when the submit text is clicked.
 * updateRedList and updateBlueList let the activity push new lists later, and each one refreshes
 * the title and the submit visibility.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.commonadapter.CommonfragmentAdapter;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.tendcloud.dot.DotFragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyDialogFragment extends DialogFragment {
    Unbinder viewUnbinder;
    @BindView(R2.id.tb_upmic)
    TabLayout tbUpmic;
    @BindView(R2.id.vp_upmic_list)
    ViewPager vpUpmicList;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private List<VoiceRoomMcInfoBean> redMcList;
    private List<VoiceRoomMcInfoBean> blueMcList;
    private VoiceUpMicPkListFragment redListFragment;
    private VoiceUpMicPkListFragment blueListFragment;
    private VoiceRoomActivity roomActivity;
    /**
     * 1 stands for the red tab and 2 for the blue tab, the same side numbers given to the list
     * pages; it is changed only in onTabSelected.
     */
    private int selectedTab=1;

    /**
     * Packs both lists, the host flag and micId into the arguments bundle so they survive fragment
     * recreation; each list must implement Serializable, or the cast throws ClassCastException.
     */
    public static MyDialogFragment newInstance(List<VoiceRoomMcInfoBean> beanList, List<VoiceRoomMcInfoBean> bilist, boolean b,int micId) {
        MyDialogFragment myFragment = new MyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("upMicListred", (Serializable) beanList);
        bundle.putSerializable("upMicListblue", (Serializable) bilist);
        bundle.putBoolean("isHostOrRoomer", b);
        bundle.putInt("micId", micId);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, which sets the dialog's content
        // view, because requesting a window feature after content is set throws.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The window setup needs the dialog to exist, so it runs here: the window sits at the
        // bottom center, closes on an outside touch, is transparent with no dimming, and is full
        // width and 326 dp tall.
        WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 326.0F));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which onCreate
        // satisfies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_voice_upmic_pk_index, container, false);
        viewUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Valid only after onViewCreated has created redListFragment and while the views are bound;
     * earlier, the null field makes this throw.
     */
    public void updateRedList(List<VoiceRoomMcInfoBean> mcInfoBeans) {
        redListFragment.setupAdapter(mcInfoBeans);
        refreshTitle();
    }

    public void updateBlueList(List<VoiceRoomMcInfoBean> mcInfoBeans) {
        blueListFragment.setupAdapter(mcInfoBeans);
        refreshTitle();
    }

    private boolean hostOrRoomer;
    private int micId;
    /**
     * Hosts and room owners get the invite title and never see the submit button; other users see
     * it only while roomActivity reports that they are neither on a mic nor showing the panel.
     */
    private void refreshTitle() {
        if (hostOrRoomer) {
            tvSubmit.setVisibility(View.GONE);
            tvTitle.setText("邀请上座");
        } else {
            tvTitle.setText("");
            if (roomActivity.isImOnMic() || roomActivity.isImPanelShown()) {
                tvSubmit.setVisibility(View.GONE);
            } else {
                tvSubmit.setVisibility(View.VISIBLE);
            }
            tvTitle.setText("排队列表");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.tendcloud.dot.DotFragmentManager.onViewCreated(this, view, savedInstanceState);
        // roomActivity must be set before refreshTitle below, because the non-host branch calls
        // it; the cast also requires the host activity to be a VoiceRoomActivity.
        roomActivity = (VoiceRoomActivity) getActivity();
        redMcList = (List<VoiceRoomMcInfoBean>) getArguments().getSerializable("upMicListred");
        blueMcList = (List<VoiceRoomMcInfoBean>) getArguments().getSerializable("upMicListblue");
        hostOrRoomer = getArguments().getBoolean("isHostOrRoomer");
        micId = getArguments().getInt("micId");
        refreshTitle();
        // The titles follow the same order as the fragments list, so index 0 is the red page and
        // index 1 is the blue page.
        String[] titleText = {"红方", "蓝方"};
        List<Fragment> fragments = new ArrayList<>();
        // Side numbers 1 and 2 are the same values stored in selectedTab and sent by
        // onViewClicked.
        redListFragment = VoiceUpMicPkListFragment.newInstance(redMcList, 1, hostOrRoomer,micId);
        blueListFragment = VoiceUpMicPkListFragment.newInstance(blueMcList, 2, hostOrRoomer,micId);
        fragments.add(redListFragment);
        fragments.add(blueListFragment);
        CommonfragmentAdapter commonfragmentAdapter = new CommonfragmentAdapter(getChildFragmentManager(), fragments, titleText);
        vpUpmicList.setAdapter(commonfragmentAdapter);
        // Mic ids up to 4 open the red page and higher ids open the blue page; for example, micId
        // 3 shows page 0 and micId 6 shows page 1.
        if (micId <= 4) {
            vpUpmicList.setCurrentItem(0);
        } else {
            vpUpmicList.setCurrentItem(1);
        }
        // A limit of 2 keeps both pages alive, so the list fragments stay in place for later
        // updateRedList and updateBlueList calls.
        vpUpmicList.setOffscreenPageLimit(2);
        tbUpmic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab layout is attached on first use, and either callback may be the
                // first to touch a tab, so both check for it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.voice_tab_my_dialog_item);//添加自定義布置
                }
                TextView tvSelectText = tab.getCustomView().findViewById(android.R.id.text1);//獲取布置裏面的控件
                tvSelectText.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.white));
               LinearLayout llXiahua=tab.getCustomView().findViewById(R.id.ll_xiahua);
                llXiahua.setVisibility(View.VISIBLE);
                // Besides styling the tab it receives, this restyles the other tab as unselected
                // and records the choice: tab 0 gives selectedTab 1, and tab 1 gives 2.
                if(tbUpmic.getTabAt(0).isSelected()){
                    onTabUnselected(tbUpmic.getTabAt(1));
                    selectedTab=1;
                }else {
                    onTabUnselected(tbUpmic.getTabAt(0));
                    selectedTab=2;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未被选中
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.voice_tab_my_dialog_item);//添加自定義布置
                }
               TextView tvSelectText =  tab.getCustomView().findViewById(android.R.id.text1);//獲取布置裏面的控件
                tvSelectText.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white20));
                LinearLayout llXiahua=tab.getCustomView().findViewById(R.id.ll_xiahua);
                llXiahua.setVisibility(View.GONE);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tbUpmic.setupWithViewPager(vpUpmicList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so any later updateRedList or updateBlueList
        // call would fail inside refreshTitle.
        viewUnbinder.unbind();
    }

    @OnClick(R2.id.tv_submit)
    public void onViewClicked() {
        // Passes 1 and the current side to the activity, then logs a click event for that side.
        roomActivity.onPkSeatChanged(1,selectedTab);
        if (selectedTab == 1) {
            EventTracker.onEvent(GApplication.getAppContext(), "click_red_tab_join");
        } else {
            EventTracker.onEvent(GApplication.getAppContext(), "click_blue_tab_join");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Visibility is reported to DotFragmentManager only while the fragment is marked visible
        // to the user, so a hidden page is not counted on pause or resume.
        if (getUserVisibleHint()) com.tendcloud.dot.DotFragmentManager.onVisibilityChangedToUser(this, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) com.tendcloud.dot.DotFragmentManager.onVisibilityChangedToUser(this, true, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes are reported only while the fragment is resumed; before that, onResume
        // reports the state instead.
        if (isResumed()) com.tendcloud.dot.DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
    }
}
