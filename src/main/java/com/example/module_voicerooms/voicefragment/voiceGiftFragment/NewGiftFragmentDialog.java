/*
 * Shows a bottom-anchored dialog where a voice-room user picks a gift, a quantity and target mic
 * users, then sends the gift. onViewCreated runs initViews, loadArguments and initGiftNumPopup in
 * that order to build the mic strip, the tabbed gift pages and the quantity popup from the
 * arguments packed by newInstance. Gift pages report a selection through applyPrichGift, and the
 * send button or the Lottie combo button call sendGift. sendGift checks stock or balance, then
 * plays a click animation or opens a 3-second combo window, and hands reward beans to the hosting
 * activity. The GiftSendEvent is posted on EventBus by flushPendingSend, which runs on tab or mic
 * changes, a new gift selection, animation end and timer fire, and once more in onDismiss. All of
 * these share the current-gift fields, singleNum, clickNum, pendingSend, canSend and the recipient
 * id strings.
 */
package com.example.module_voicerooms.voicefragment.voiceGiftFragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.CountdownTimer;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.VoiGiftStore;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.EnterVoiceRoomResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.commonadapter.VcGiftMcUserAdapter;
import com.example.module_commonlib.commonadapter.GiftGridAdapter;
import com.example.module_commonlib.eventbusbean.GiftSendEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_commonlib.widget.VcGuguChangePopupWindow;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.module_voicerooms.voicebean.SendGiftBean;
import com.example.module_voicerooms.voicebean.VcPrichGiftInfo;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNumBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.widget.NumberKeyboardView;
import com.tencent.qcloud.uikit.custom.VcGiftNumAdapter;
import com.tencent.qcloud.uikit.custom.customview.NumberKeyboardLayout;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotFragmentManager;
import com.tendcloud.dot.DotOnclickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewGiftFragmentDialog extends DialogFragment implements NumberKeyboardView.IOnKeyboardListener {

    @BindView(R2.id.vc_gift_presenter_num_tv)
    TextView giftPresenterNumTv;

    @BindView(R2.id.vc_gift_recycler)
    RecyclerView giftPopupRecycler;

    @BindView(R2.id.vc_new_user_info_ll)
    LinearLayout vc_new_user_info_ll;

    @BindView(R2.id.vc_new_user_recycler_view)
    RecyclerView userRecyclerView;

    @BindView(R2.id.vc_new_gudou_tv)
    TextView guguBalanceTv;

    @BindView(R2.id.vc_gift_tab)
    TabLayout vcGiftTab;


    @BindView(R.layout.module_findgross_tabitem_lay)
    ViewPager vcGiftVpager;

    @BindView(R2.id.vc_gift_pre_rl)
    RelativeLayout  giftPreRl;

    @BindView(R2.id.vc_gift_presenter_ll)
    LinearLayout giftPresentll;

    @BindView(R2.id.vc_gift_presenter_tv)
    TextView giftUseTv;

    @BindView(R2.id.iv_gift_tab)
    ImageView iv_gift_tab;

    /**
     * Bundle keys shared by newInstance (writing) and loadArguments (reading); a key changed in
     * one place must change in both.
     */
    private static String giftMcUserInfoKey = "giftMcUserInfoDatas";
    private static String giftInfoKey="giftInfoDatas";
    private static String giftGuguCardsKey="giftGuguCards";
    private static String giftPayListKey="giftPayList";
    private static String giftBalanceKey="giftBanlance";
    private static String timeTotalKey="timeTotal";
    private static String giftPackInfoKey="giftPackInfo";
    private static String currTempKey="giftCurrTemp";
    private static String senderIdKey="sendid";
    private static String senderNameKey="sendname";
    @BindView(R.layout.module_discover_item_lay)
    LottieAnimationView giftTimeLottie;

    @BindView(R2.id.voi_gift_number_keyboard_layout)
    NumberKeyboardLayout numberKeyboardLayout;


    private TabsAdapter tabsAdapter;
    private View rootView;
    private VcGiftMcUserAdapter mcUserAdapter;
    private List<String> numList;
    private List<String> nameList;
    /**
     * Index 0 is treated as the "select all" entry by toggleMcUser and skipped by buildMcIdString;
     * real mic users start at index 1.
     */
    private List<VoiceRoomMcInfoBean> mcList=new ArrayList<>();
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList=new ArrayList<>();
    private List<GuGuPriceCardResponse> priceCards=new ArrayList<>();
    private List<PaywayResponse.payWayBean> payWays=new ArrayList<>();
    /**
     * Quantity per tap, set from the quantity popup or the number keyboard; multiplied by clickNum
     * to give the event's gift count.
     */
    private int singleNum=1;
    private double guguBalance;
    /**
     * Comma-separated recipient ids; starts as the senderIdKey argument and is rebuilt from the
     * selected mics on each send-button press.
     */
    private String accepterIds="";
    /**
     * Drives the send path: 4 turns the button into "use" and opens the callboard page, 2 and 5
     * are paid from guguBalance, 1 and 3 are limited by balanceCount.
     */
    private int giftProperty=1;
    private int giftType;
    private int balanceCount;
    private String iconUrl;
    private String currentGiftName;
    private long currentGugudouPrice;
    private String animeEffectUrl;
    private String giftUrl;
    /**
     * Gift id of the running combo window; startCountdown compares it with currentGiftId to decide
     * between extending the combo and posting the old one.
     */
    private int lastGiftId =0;
    private int currentGiftId;
    private int userLevel;
    private List<VcGiftInfoBean.GiftListBean.ListBean> privilegeList=new ArrayList<>();
    private List<VcGiftInfoBean.GiftListBean.ListBean> parcelList=new ArrayList<>();
    private List<VcGiftInfoBean.GiftListBean.ListBean> crazyList=new ArrayList<>();
    /**
     * tabCategory is the 1-based category of the visible tab and pageType the category of the page
     * whose gift is selected; the send button works only when they match.
     */
    private int tabCategory=1;
    private int pageType=1;
    private VcGiftPackInfoBean packInfo;
    private List<String> tabTitles;
    private long timeTotal;
    private GiftComFragment giftComFragment;
    private GiftPackFragment privilegeFragment;
    private GiftPackFragment parcelFragment;
    private GiftPackFragment crazyFragment;
    /**
     * Gifts whose price divided by 100 (integer division) is at most this value take the animation
     * path instead of the combo timer.
     */
    private long priceThreshold=0;
    int pendingCount;
    /**
     * Taps counted in the current combo; reset to 1 each time flushPendingSend posts an event.
     */
    private int clickNum=1;
    private int currTemp;
    private EnterVoiceRoomResponse.UserBean userBean;
    private String senderName="";
    /**
     * Cost of the last accepted paid send, computed in sendGift and subtracted from guguBalance by
     * flushPendingSend, then reset to 0.
     */
    private long totalCost=0;
    private CountdownTimer countdownTimer;
    /**
     * Flipped on every togglePopup call; callers pass it in as the visibility to apply, so calls
     * alternate between showing and hiding.
     */
    private boolean popupVisible=true;
    /**
     * True while an event waits to be posted; flushPendingSend acts only when it is set, so
     * repeated flushes post at most once.
     */
    private boolean pendingSend =false;
    /**
     * Event snapshot taken when a combo window opens; posted only if a different gift interrupts
     * the window.
     */
    private GiftSendEvent pendingEvent;
    /**
     * Set false when stock runs out so further combo taps are ignored; most user actions set it
     * back to true.
     */
    boolean canSend=true;
    /**
     * Recipient ids read by dispatchGiftToMics; updated together with accepterIds on send-button
     * presses.
     */
    private String recipientIds = "";
    /**
     * Snapshot of mcList taken on each send-button press; dispatchGiftToMics uses it to look up
     * nicknames and treats an empty copy as "no mic selection made".
     */
    private List<VoiceRoomMcInfoBean> mcListCopy=new ArrayList<>();



    /**
     * Packs every argument into a Bundle. The mic and gift lists are copied into new ArrayLists
     * for putParcelableArrayList, while priceCards and payList are cast to Serializable, so
     * callers must pass list types that implement it, such as ArrayList.
     */
    public static NewGiftFragmentDialog newInstance(List<VoiceRoomMcInfoBean> mcDatas, List<VcGiftInfoBean.GiftListBean.ListBean> giftDatas,
                                                    List<GuGuPriceCardResponse> priceCards, List<PaywayResponse.payWayBean> payList, double balance, long timeTotal, VcGiftPackInfoBean packInfo, int currTemp,String senderId,String senderName) {
        Bundle bundle=new Bundle();
        NewGiftFragmentDialog fragment=new NewGiftFragmentDialog();
        bundle.putParcelableArrayList(giftMcUserInfoKey,new ArrayList<>(mcDatas));
        bundle.putParcelableArrayList(giftInfoKey,new ArrayList<>(giftDatas));
        bundle.putSerializable(giftGuguCardsKey,(Serializable)priceCards);
        bundle.putSerializable(giftPayListKey,(Serializable)payList);
        bundle.putDouble(giftBalanceKey,balance);
        bundle.putLong(timeTotalKey,timeTotal);
        bundle.putParcelable(giftPackInfoKey,packInfo);
        bundle.putInt(currTempKey,currTemp);
        bundle.putString(senderIdKey,senderId);
        bundle.putString(senderNameKey,senderName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the frameless transparent style is set before the dialog object is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Transparent);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so its window can be anchored to the bottom at full width
        // with no dim and no decor padding.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.common_vcgift_fragment_lay,container);
        // Views must be bound here before initViews touches any of them in onViewCreated.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DotFragmentManager.onViewCreated(
                NewGiftFragmentDialog.this,
                view,
                savedInstanceState);
        // Order matters: initViews creates mcUserAdapter, which loadArguments fills, and
        // loadArguments loads numList and nameList, which initGiftNumPopup reads.
        initViews();
        loadArguments();
        initGiftNumPopup();

    }


    private void initViews() {
        // The Lottie view doubles as the combo button shown during a send; each tap adds one to
        // clickNum and calls sendGift(false), which keeps the previous recipients.
        giftTimeLottie.setOnClickListener(DotOnclickListener.getDotOnclickListener(createGiftClickListener()));
        numberKeyboardLayout.init(getContext());
        numberKeyboardLayout.setIOnKeyboardListener(this);
        // An empty keyboard input leaves the quantity unchanged; otherwise setGiftNum parses it.
        // The keyboard hides in both cases.
        numberKeyboardLayout.setConfirmListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String numStr = numberKeyboardLayout.getInputStr();
                if (!TextUtils.isEmpty(numStr)) {
                    setGiftNum(numStr);
                }
                numberKeyboardLayout.hide();
            }
        });
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        userRecyclerView.setLayoutManager(manager);
        mcUserAdapter=new VcGiftMcUserAdapter(R.layout.common_gift_mcuser_item_lay, null);
        mcUserAdapter.setOnItemClickListener(createUserClickListener());
        userRecyclerView.setAdapter(mcUserAdapter);

    }

    /**
     * Reads the Bundle, takes the three pack lists from packInfo when present, then takes the
     * current-gift fields from the checked entry of giftList. If several entries are checked, the
     * last one wins; if none is, currentGiftId stays 0 and giftProperty stays 1.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            guguBalance=getArguments().getDouble(giftBalanceKey);
            mcList=getArguments().getParcelableArrayList(giftMcUserInfoKey);
            giftList=getArguments().getParcelableArrayList(giftInfoKey);
            priceCards=(List)getArguments().getSerializable(giftGuguCardsKey);
            payWays=(List)getArguments().getSerializable(giftPayListKey);
            timeTotal=getArguments().getLong(timeTotalKey);
            packInfo=getArguments().getParcelable(giftPackInfoKey);
            currTemp=getArguments().getInt(currTempKey);
            accepterIds= getArguments().getString(senderIdKey);
            senderName=getArguments().getString(senderNameKey);
            // Copied so that dispatchGiftToMics has recipients even when only the combo button is
            // used and buildMcIdString has not run yet.
            recipientIds =accepterIds;

            if (packInfo!=null){
                userLevel=packInfo.getUserLevel();
                if (packInfo.getParcel()!=null){
                    parcelList=packInfo.getParcel().getList();
                }
                if (packInfo.getPrivileges()!=null){
                    privilegeList=packInfo.getPrivileges().getList();
                }
                if (packInfo.getCrazy()!=null){
                    crazyList=packInfo.getCrazy().getList();
                }
            }


            if (giftList!=null&&giftList.size()>0){
                for (VcGiftInfoBean.GiftListBean.ListBean bean:giftList){
                    if (bean.isChecked()){
                        animeEffectUrl=bean.getAnimeEffectUrl();
                        currentGiftId=bean.getGiftId();
                        currentGiftName=bean.getGiftName();
                        currentGugudouPrice=bean.getGugudou();
                        iconUrl=bean.getIconUrl();
                        giftProperty=bean.getGiftProperty();
                        balanceCount=bean.getBalanceCount();
                        giftType=bean.getGiftType();
                        giftUrl=bean.getGiftUrl();
                        // Keeps the button label ("use" or "send") in line with the preselected
                        // gift's property.
                        updateUseLabel(giftProperty);

                    }
                }
            }


        }

        // The two arrays are paired by index; initGiftNumPopup reads nameList at every numList
        // index, so nameList must be at least as long.
        numList= Arrays.asList(getResources().getStringArray(R.array.voice_gift_num_array));
        nameList= Arrays.asList(getResources().getStringArray(R.array.voice_gift_name_array));

        // The mic strip is hidden when the argument list is empty; the adapter is still given the
        // empty list.
        if (mcList.size()<=0){
            vc_new_user_info_ll.setVisibility(View.GONE);
        }
        mcUserAdapter.setNewData(mcList);

        // setGuguBalance stores the value only when the balance view is bound, which holds here
        // because binding happened in onCreateView.
        setGuguBalance(guguBalance);
        // setupTabs and updateTabTag read packInfo without a null check, so the pack-info argument
        // must be non-null.
        setupTabs();

    }

    @OnClick({R2.id.vc_gift_presenter_num_ll,R2.id.vc_gift_presenter_tv,R2.id.vc_gift_recharge_ll})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.vc_gift_presenter_num_ll) {
            // Tracking events fire only when the stored "isOwner" preference equals "0".
            if (PreferenceUtil.getString("isOwner").equals("0")){
                EventTracker.onEvent(getActivity(), "click_amount_gift");
            }
            togglePopup(popupVisible);

        } else if (id==R.id.vc_gift_presenter_tv){
            // Property 4 gifts are not sent; the button opens the callboard page instead.
            if (giftProperty==4){
                openCallboard();
            }else {
                if (pageType== tabCategory) {
                    // Any pending event of an earlier send is posted first, so this press starts
                    // from clickNum 1 with a fresh count.
                    flushPendingSend();
                    canSend=true;
                    sendGift(true);
                } else {
                    // Shown when the selected gift belongs to a different tab from the one being
                    // viewed.
                    ToastUtils.showShortToast("请选择礼物");
                }
            }

        } else if (id == R.id.vc_gift_recharge_ll) {
            if (PreferenceUtil.getString("isOwner").equals("0")){
                EventTracker.onEvent(getActivity(), "click_recharge_gift");
            }

            showRechargePopup(giftPreRl);

        }
    }


    /**
     * Opens the recharge popup only when there are price cards, with the first card preselected by
     * getPriceCards.
     */
    private void showRechargePopup(View view) {
        EventTracker2.trackEvent(getActivity(), "FJN-WQCZ", "房间内-送礼物自动拉起充值");
        if (!ListUtils.isEmpty(getPriceCards())){
            VcGuguChangePopupWindow popupWindow=new VcGuguChangePopupWindow(getActivity(),guguBalance,1);
            popupWindow.setDatas(getPriceCards(),payWays);
            popupWindow.showBottom(view);
        }
    }

    /**
     * Marks index 0 as checked and every other card unchecked on the shared list each time it is
     * called, then returns that same list.
     */
    private List<GuGuPriceCardResponse> getPriceCards(){
        if(priceCards != null) {
            for (int i=0;i<priceCards.size();i++){
                priceCards.get(i).setChecked(i==0);
            }
        }
        return priceCards;
    }

    /**
     * Shows the quantity list when checked is true, hides it otherwise, and flips popupVisible.
     * Starting from true, the first call shows the list and the next call hides it.
     */
    private void togglePopup(boolean checked){
        giftPopupRecycler.setVisibility(checked?View.VISIBLE:View.GONE);
        popupVisible=!popupVisible;
    }


    /**
     * Builds three fixed tabs from the string array, plus a fourth tab named by packInfo when its
     * crazy section says to show. The pages get categories 1 to 4, matching the tabCategory values
     * set in the tab listener.
     */
    private void setupTabs() {
        tabsAdapter=new TabsAdapter(getChildFragmentManager());
        tabTitles= new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.vc_gift_type_tab)));
        if (packInfo.getCrazy()!=null&&packInfo.getCrazy().isShow()){
            tabTitles.add(packInfo.getCrazy().getTabName());
            tabsAdapter.setTitles(tabTitles);
            // Keeps every page alive, so the fragment references used by clearSelections and
            // refreshGiftList stay attached while the dialog is open.
            vcGiftVpager.setOffscreenPageLimit(tabTitles.size());
            giftComFragment = GiftComFragment.newInstance(1,giftList,timeTotal);
            privilegeFragment = GiftPackFragment.newInstance(2,privilegeList,userLevel);
            parcelFragment = GiftPackFragment.newInstance(3,parcelList,userLevel);
            crazyFragment = GiftPackFragment.newInstance(4,crazyList,userLevel);
            tabsAdapter.addFragments(giftComFragment,privilegeFragment,parcelFragment,crazyFragment);
            vcGiftVpager.setAdapter(tabsAdapter);
        }else {
            tabsAdapter.setTitles(tabTitles);
            vcGiftVpager.setOffscreenPageLimit(tabTitles.size());
            giftComFragment = GiftComFragment.newInstance(1,giftList,timeTotal);
            privilegeFragment = GiftPackFragment.newInstance(2,privilegeList,userLevel);
            parcelFragment = GiftPackFragment.newInstance(3,parcelList,userLevel);
            tabsAdapter.addFragments(giftComFragment,privilegeFragment,parcelFragment);
            vcGiftVpager.setAdapter(tabsAdapter);
        }

        // The TabLayout's first child is the strip holding the tab views; dividers are drawn
        // between tabs with 12dp padding.
        LinearLayout linearLayout = (LinearLayout)vcGiftTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(SizeUtils.dp2px(12.0F));
        // setupWithViewPager recreates the tabs, so refreshTabViews must run after it or the
        // custom tab views would be lost.
        vcGiftTab.setupWithViewPager(vcGiftVpager);
        //动态替换添加Tab内容区域
        refreshTabViews();
        // On selection the title is highlighted, the "new" tag is re-evaluated, any pending event
        // is posted, and tabCategory becomes position + 1.
        vcGiftTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView()==null){
                    tab.setCustomView(R.layout.module_voi_giftwind_tab_title_lay);
                }
                TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                View newLabel = tab.getCustomView().findViewById(R.id.voi_gift_new_tag_view);
                tabTitle.setTextColor(ColorUtils.getColor(R.color.color_50E2C2));
                updateTabTag(tab.getPosition(),newLabel);
                flushPendingSend();
                switch (tab.getPosition()){
                    case 0:
                        tabCategory=1;
                        EventTracker.onEvent(getContext(), "click_gift_common");
                        break;

                    case 1:
                        tabCategory=2;
                        EventTracker.onEvent(getContext(), "click_gift_privile");
                        break;
                    case 2:
                        tabCategory=3;
                        EventTracker.onEvent(getContext(), "click_gift_pack");
                        break;
                    // The fourth tab reports the same tracking event as the third.
                    case 3:
                        tabCategory=4;
                        EventTracker.onEvent(getContext(), "click_gift_pack");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView()==null){
                    tab.setCustomView(R.layout.module_voi_giftwind_tab_title_lay);
                }
                TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                View newLabel = tab.getCustomView().findViewById(R.id.voi_gift_new_tag_view);
                updateTabTag(tab.getPosition(),newLabel);
                tabTitle.setTextColor(ColorUtils.getColor(R.color.color_white60));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView()==null){
                    tab.setCustomView(R.layout.module_voi_giftwind_tab_title_lay);
                }
                TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                View newLabel = tab.getCustomView().findViewById(R.id.voi_gift_new_tag_view);
                tabTitle.setTextColor(ColorUtils.getColor(R.color.color_50E2C2));
                updateTabTag(tab.getPosition(),newLabel);
            }
        });
        // The first tab is highlighted in refreshTabViews, so the pager is put on page 0 to match.
        vcGiftVpager.setCurrentItem(0);
    }


    /**
     * Installs the adapter's custom view on every tab, highlights tab 0 and dims the rest, and
     * sets each tab's "new" tag.
     */
    private void refreshTabViews() {
        for (int i = 0; i < vcGiftTab.getTabCount(); i++) {
            TabLayout.Tab tab = vcGiftTab.getTabAt(i);
            if (tab!=null){
                tab.setCustomView(tabsAdapter.getGiftTabView(i, getContext()));
                View customView = tab.getCustomView();
                if (i==0){
                    TextView textView =  customView.findViewById(android.R.id.text1);
                    View tagView = customView.findViewById(R.id.voi_gift_new_tag_view);
                    textView.setTextColor(ColorUtils.getColor(R.color.color_50E2C2));
                    updateTabTag(tab.getPosition(),tagView);

                }else {
                    TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                    View newLabel = tab.getCustomView().findViewById(R.id.voi_gift_new_tag_view);
                    tabTitle.setTextColor(ColorUtils.getColor(R.color.color_white60));
                    updateTabTag(tab.getPosition(),newLabel);
                }
            }

        }
    }

    /**
     * Shows the tag when any gift in the tab's list has an id not yet saved in VoiGiftStore.
     * Position 1 has no case and so stays hidden. The lists for positions 0, 2 and 3 must exist
     * when those tabs exist.
     */
    private void updateTabTag(int pos,View tagView){
        boolean showNewTag = false;
        switch (pos){
            case 0:
                showNewTag  = hasUnsavedGifts(packInfo.getClassice().getList());
                break;
            case 2:
                showNewTag  = hasUnsavedGifts(packInfo.getParcel().getList());
                break;
            case 3:
                showNewTag  = hasUnsavedGifts(packInfo.getCrazy().getList());
                break;
            default:
                break;
        }
        tagView.setVisibility(showNewTag?View.VISIBLE:View.GONE);
    }


    /**
     * Re-evaluates the "new" tag of one tab after a gift of that tab was clicked (tab index =
     * gift type tag - 1).
     */
    public void refreshTabRedDot(int position){
        // Positions outside the current tab count are ignored, for example 3 when only three tabs
        // were built.
        if (vcGiftTab!=null && position>=0 && position<vcGiftTab.getTabCount()){
            TabLayout.Tab tab = vcGiftTab.getTabAt(position);
            if (tab!=null && tab.getCustomView()!=null){
                updateTabTag(position, tab.getCustomView().findViewById(R.id.voi_gift_new_tag_view));
            }
        }
    }

    /**
     * The position must be an existing tab index, since the tab returned by getTabAt is used
     * directly.
     */
    public void selectTab(int position){
        if (vcGiftTab!=null){
            vcGiftTab.getTabAt(position).select();
        }
    }

    /**
     * A null or empty list gives false; otherwise the loop returns true at the first gift id not
     * found in VoiGiftStore.
     */
    private boolean hasUnsavedGifts(List<VcGiftInfoBean.GiftListBean.ListBean> listBeans){
        if (!ListUtils.isEmpty(listBeans)){
            for (VcGiftInfoBean.GiftListBean.ListBean bean:listBeans){
                if (!VoiGiftStore.isGiftIdSaved(bean.getGiftId())){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The value is converted with DecimalUtils.centsToYuan, then formatted for display. Before the
     * view is bound, the call is ignored and the field is left unchanged too.
     */
    public void setGuguBalance(double balance){

        if (guguBalanceTv!=null){
            guguBalance=balance;
            guguBalanceTv.setText(DecimalUtils.formatNumber(DecimalUtils.centsToYuan(guguBalance).doubleValue()));
        }

    }


    private BaseQuickAdapter.OnItemClickListener createUserClickListener() {

        // A change of recipients ends the current combo: the pending event is posted with the old
        // recipients and sending is re-enabled.
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleMcUser(position);
                flushPendingSend();
                canSend=true;

            }
        };
    }

    /**
     * Tapping entry 0 sets every entry to the opposite of entry 0's state, but only when at least
     * one real mic exists. Tapping another entry flips it, then entry 0 is checked only if entries
     * 1..n are all checked. Example: [all, A on, B off]; tapping B gives B on and sets all to on.
     */
    private void toggleMcUser(int pos){
        if (pos==0){
            EventTracker.onEvent(getActivity(),"click_room_all");
            if (mcList.size()>1){
                boolean isChecked = mcList.get(0).isIschoose();
                for (VoiceRoomMcInfoBean mc:mcList){
                    mc.setIschoose(!isChecked);
                }
            }
        }
        else {
            boolean isHasSelectAll = true;
            boolean isChecked = mcList.get(pos).isIschoose();
            mcList.get(pos).setIschoose(!isChecked);

            for(int i=1; i<mcList.size(); i++){
                if(!mcList.get(i).isIschoose()){
                    isHasSelectAll = false;
                    break;
                }
            }
            mcList.get(0).setIschoose(isHasSelectAll);
        }
        mcUserAdapter.setNewData(mcList);
    }

    /**
     * Joins the user ids of the checked entries from index 1 on. A comma is skipped only after the
     * list's final entry. Example: [all, A on, B on, C off] gives "A,B,"; callers split on ",",
     * which drops the trailing empty piece and yields [A, B].
     */
    private String buildMcIdString(List<VoiceRoomMcInfoBean> datas){

        StringBuffer buffer=new StringBuffer();
        for (int i=1;i<datas.size();i++){
          if (datas.get(i).isIschoose()){
              if (i<datas.size()-1){
                  buffer.append(datas.get(i).getUserId()+",");
              }
              else {
                  buffer.append(datas.get(i).getUserId());
              }
          }
        }
        return buffer.toString();
    }

    /**
     * Adds a final "other amount" entry with an empty number after the paired array entries. Its
     * index equals numList.size(), which the click listener uses to open the keyboard.
     */
    private void initGiftNumPopup() {
        List<VcGiftNumBean> datas = new ArrayList<>();
        for (int i = 0; i < numList.size(); i++) {
            VcGiftNumBean bean = new VcGiftNumBean();
            bean.setGiftNum(numList.get(i));
            bean.setGiftName(nameList.get(i));
            datas.add(bean);
        }
        VcGiftNumBean bean = new VcGiftNumBean();
        bean.setGiftNum("");
        bean.setGiftName("其他数量");
        datas.add(bean);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        giftPopupRecycler.setLayoutManager(manager);
        VcGiftNumAdapter giftNumAdapter = new VcGiftNumAdapter(R.layout.common_gift_num_item_lay,datas);
        giftNumAdapter.setOnItemClickListener(createNumClickListener());
        giftPopupRecycler.setAdapter(giftNumAdapter);

    }


    private BaseQuickAdapter.OnItemClickListener createNumClickListener() {

        return new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Called while the list is open, so this hides it again.
                togglePopup(popupVisible);
                if(position >= numList.size()) {
                    showKeyboard();
                } else {
                    giftPresenterNumTv.setText(numList.get(position));
                    // Array entries are parsed with Integer.valueOf, so every entry of the number
                    // array must be numeric.
                    singleNum=Integer.valueOf(numList.get(position));
                    canSend=true;
                }
            }
        };
    }

    /**
     * Non-numeric text or text beyond the int range makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void setGiftNum(String numStr) {
        giftPresenterNumTv.setText(numStr);
        singleNum=Integer.valueOf(numStr);
    }

    private void showKeyboard(){
        // Resets the keyboard's input before showing it, so each "other amount" entry starts
        // fresh.
        numberKeyboardLayout.setDefaultInputStr();
        numberKeyboardLayout.show(getActivity());
    }



    @Override
    public void onInsertKeyEvent(String kbButton) {
        LogUtil.d("onInsertKeyEvent_"+kbButton);
        numberKeyboardLayout.addInputChar(kbButton);
    }

    @Override
    public void onDeleteKeyEvent() {
        LogUtil.d("onDeleteKeyEvent_***");
        numberKeyboardLayout.deleteInputChar();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Plays the click animation once. Earlier listeners are removed first so repeated taps do not
     * stack callbacks. The start callback marks the send as pending and swaps the send row for the
     * combo button; the end callback posts the event.
     */
    private void startGiftAnimation(){
        giftTimeLottie.setAnimation("LottieGiftClick.json");
        giftTimeLottie.setRepeatCount(0);
        giftTimeLottie.removeAllAnimatorListeners();
        giftTimeLottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                super.onAnimationStart(animation);
                pendingSend =true;
                giftTimeLottie.setVisibility(View.VISIBLE);
                giftPresentll.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                flushPendingSend();
                canSend=true;
            }
        });
        giftTimeLottie.playAnimation();
    }


    /**
     * Combo window. A tap on the same gift while the timer runs restarts it and adds one to
     * clickNum. A tap on a different gift first hands the earlier gift's pendingEvent to EventBus.getDefault().post,
     * then starts a new window. The timer fires once, after 3000 ms.
     */
    private void startCountdown(){

        // On the first tap there is no timer, so neither the combo count nor the posting branch
        // runs.
        if (countdownTimer!=null){
            countdownTimer.cancel();
            if (currentGiftId==lastGiftId){
                clickNum+=1;
            }
            else {
                if (pendingEvent!=null){
                    // Posts the earlier gift's snapshot, which still carries that gift's id and
                    // counts; flushPendingSend is not involved here.
                    EventBus.getDefault().post(pendingEvent);
                }
            }
        }
        lastGiftId =currentGiftId;
        // Snapshot uses the clickNum and recipients in effect at this tap.
        pendingEvent=buildGiftEvent();
        countdownTimer=new CountdownTimer();
        countdownTimer.scheduleOnce(3000, createTickListener());

    }

    private CountdownTimer.TickListener createTickListener() {
        // Fires once when the window expires: it marks the send pending so flushPendingSend builds
        // and posts a fresh event from the current fields, then clears the timer and snapshot so
        // the next tap opens a new window.
        return new CountdownTimer.TickListener() {
            @Override
            public void onTick(long remainingTimeMs) {
                pendingSend =true;
                flushPendingSend();
                canSend=true;
                countdownTimer=null;
                pendingEvent=null;
            }
        };
    }

    private View.OnClickListener createGiftClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(getActivity(),"click_room_give");
                // Counts the tap before sendGift checks stock or balance; a failed check takes the
                // count back down by one.
                clickNum+=1;
                sendGift(false);
            }
        };
    }


    /**
     * triggerBySend is true for the send button and false for combo taps. Only the button rebuilds
     * the recipients from the mic selection and refreshes mcListCopy.
     */
    private void sendGift(boolean triggerBySend) {
      if (!canSend){
          return;
      }
      // -999 marks "no gift selected"; such a press shows a toast and nothing else happens.
      if (currentGiftId==-999){
          ToastUtils.showShortToast("请选择赠送礼物");
      }
      else {
          if (triggerBySend){
              if (mcList.size()>0){
                  recipientIds = buildMcIdString(mcList);
                  accepterIds= buildMcIdString(mcList);
              }
              mcListCopy.clear();
              mcListCopy.addAll(mcList);
          }
          if (TextUtils.isEmpty(accepterIds)){
              ToastUtils.showShortToast("请选择赠送麦位");
          }
          else {
              // Recipient count comes from splitting accepterIds; a trailing comma adds no extra
              // entry.
              List<String>mcArray=Arrays.asList(accepterIds.split(","));
              if (giftProperty!=2&&giftProperty!=5){
                  // Stock check for properties 1 and 3. Example: 10 per tap, clickNum 2 and 3
                  // recipients need 60; with balanceCount 50 this fails, clickNum drops to 1 and
                  // canSend becomes false until another action resets it.
                  if (giftProperty==1||giftProperty==3){
                      if (singleNum*clickNum*mcArray.size()>balanceCount){
                          ToastUtils.showShortToast("礼物不足啦");
                          clickNum= clickNum>1?clickNum-1:clickNum;
                          resetPresentView();
                          canSend=false;
                          return;
                      }
                  }
              }else {
                  // Cost check for properties 2 and 5. Example: quantity 1, price 500, clickNum 1
                  // and 2 recipients cost 1000; with a balance of 800 the recharge popup opens.
                  // canSend stays true here. Other properties skip both checks.
                  totalCost=singleNum*currentGugudouPrice*clickNum*mcArray.size();
                  if (totalCost>guguBalance){

                      ToastUtils.showShortToast("余额不足");
                      clickNum= clickNum>1?clickNum-1:clickNum;
                      resetPresentView();
                      showRechargePopup(giftPreRl);
                      return;
                  }

              }

              // Integer division: with threshold 0, a price of 99 gives 0 and plays the animation,
              // while 100 gives 1 and uses the combo timer.
              if (currentGugudouPrice/100<= priceThreshold){
                  startGiftAnimation();
              }
              else {
                  startCountdown();
              }
              // Reward beans go to the activity on every accepted tap, before the event itself is
              // posted.
              dispatchGiftToMics();

          }
      }
    }




    /**
     * Builds the event from the current fields. The gift count is singleNum × clickNum, and the
     * sender id comes from the "userId" preference.
     */
    private GiftSendEvent buildGiftEvent(){
        String userId= PreferenceUtil.getString("userId");
        GiftSendEvent giftSendEvent=new GiftSendEvent();
        giftSendEvent.setGiftId(currentGiftId);
        giftSendEvent.setGiftName(currentGiftName);
        giftSendEvent.setGiftCount(singleNum*clickNum);
        giftSendEvent.setGugudou(currentGugudouPrice);
        giftSendEvent.setSenderId(userId);
        giftSendEvent.setAccepterId(accepterIds);
        giftSendEvent.setSendType(1);
        giftSendEvent.setGiftType(giftType);
        giftSendEvent.setChannel(2);
        giftSendEvent.setClickNum(clickNum);
        giftSendEvent.setSingleNum(singleNum);
        giftSendEvent.setAnimeEffectUrl(animeEffectUrl);
        giftSendEvent.setGiftProperty(giftProperty);
        return giftSendEvent;
    }

    /**
     * Posts once per pending send and restores the send row. The local stock and balance are
     * reduced by what was just sent, so later checks in sendGift see the lower values, then
     * totalCost and clickNum are reset.
     */
    public void flushPendingSend() {
        if (pendingSend) {
            pendingSend = false;

            giftTimeLottie.setVisibility(View.GONE);
            giftPresentll.setVisibility(View.VISIBLE);

            GiftSendEvent giftSendEvent=buildGiftEvent();

            // Fires an extra tracking event when the gift name contains a fixed keyword.
            if (giftSendEvent.getGiftName().contains("宝箱")){
                EventTracker2.trackEvent(getContext(), "FJN-ZSBX", "房间内-点击赠送宝箱");
            }
            balanceCount=balanceCount-giftSendEvent.getGiftCount();
            guguBalance=guguBalance-totalCost;
            totalCost=0;
            EventBus.getDefault().post(giftSendEvent);
            clickNum = 1;
        }
    }


    /**
     * Called when a gift page selects a gift. The pending event is flushed first, so it is still
     * built from the previous gift's fields before they are overwritten below.
     */
    public void applyPrichGift(VcPrichGiftInfo prichGiftInfo, int pageType) {
        this.pageType=pageType;
        flushPendingSend();
        this.canSend=true;
        balanceCount= prichGiftInfo.getBalanceCount();
        currentGiftId= prichGiftInfo.getCurrGiftId();
        currentGiftName= prichGiftInfo.getCurrGiftName();
        currentGugudouPrice= prichGiftInfo.getCurrGugudouPrice();
        animeEffectUrl= prichGiftInfo.getAnimeEffectUrl();
        giftProperty= prichGiftInfo.getGiftPropertyCur();
        iconUrl= prichGiftInfo.getGiftIconUrl();
        giftUrl= prichGiftInfo.getGiftUrl();
        giftType= prichGiftInfo.getGiftType();
        updateUseLabel(giftProperty);
        String jump_url = prichGiftInfo.getJump_url();
        // The side icon appears only when the selected gift carries a jump url, and its listener
        // is replaced on each such selection.
        iv_gift_tab.setVisibility(TextUtils.isEmpty(jump_url) ? View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(jump_url)){
            // CustomClickListener splits clicks into single and fast ones; only single clicks open
            // the web page, and fast repeats do nothing.
            iv_gift_tab.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if(StringUtils.isNotNullOrEmpty(jump_url)){
                        Map<String, Object> params = new HashMap<>();
                        params.put("webUrl", jump_url);
                        ActToActManager.toActivity("/main/PubWebActivity",
                                params);
                    } else {
                        ToastUtils.showShortToast("jump url must not null !");
                    }
                }

                @Override
                protected void onFastClick(View v) {

                }
            }));
        }

    }

    /**
     * Property 4 gifts show "use" on the button; all others show "send".
     */
    private void updateUseLabel(int giftProperty){
        if (giftProperty==4){
            giftUseTv.setText("使用");
        }else {
            giftUseTv.setText("赠送");
        }
    }

    /**
     * Opens the callboard web route with the gift's url and closes the dialog. With an empty url
     * nothing happens.
     */
    private void openCallboard(){

        if (!TextUtils.isEmpty(giftUrl)){
            Map<String, Object> params= new HashMap<>();
            params.put("callborad_webUrl", giftUrl);
            params.put("callborad_native",false);
            ActToActManager.toActivity("/main/CallboradWebViewActivity",
                    params);
            dismiss();
        }
    }


    /**
     * Restores the normal send row when a check in sendGift rejects the tap.
     */
    private void resetPresentView(){
        giftTimeLottie.setVisibility(View.GONE);
        giftPresentll.setVisibility(View.VISIBLE);
    }



    /**
     * The hosting activity must be a VoiceRoomActivity for this cast. The first two ids go
     * straight to putReward, and later ids are queued in the activity's pendingGifts. Example:
     * "11,22,33" rewards 11 and 22 and queues 33. Ids must parse as ints.
     */
    private void dispatchGiftToMics(){
        VoiceRoomActivity activity = (VoiceRoomActivity) getActivity();
        if (activity != null) {
            String senderNick=PreferenceUtil.getString("userNickName");
    List<String> mcIds = Arrays.asList(recipientIds.split(","));
            List<String> bossIds=new ArrayList<>();
            List<String> userIds=new ArrayList<>();

            for (int i=0;i<mcIds.size();i++){

                if (i<2){
                    bossIds.add(mcIds.get(i));
                }
                else {
                    userIds.add(mcIds.get(i));
                }
            }
            if (!ListUtils.isEmpty(bossIds)){
                // With no mic snapshot (the send button never pressed), only the first id is
                // rewarded, using senderName as the recipient name. The method then returns, so
                // any remaining ids are not handled.
                if ( mcListCopy.size()<=0){
                    activity.putReward(new SendGiftBean(Integer.parseInt(bossIds.get(0)), currentGiftId, senderNick,senderName,iconUrl,singleNum, 2700));
                    bossIds.remove(0);
                    return;
                }
                // Nicknames come from the snapshot entry whose user id matches. Removing the id
                // stops a second entry for the same user from producing another bean.
                for (VoiceRoomMcInfoBean mcInfoBean: mcListCopy){
                    if (bossIds.contains(mcInfoBean.getUserId())){
                        activity.putReward(new SendGiftBean(Integer.parseInt(mcInfoBean.getUserId()), currentGiftId, senderNick,mcInfoBean.getNickName(),iconUrl,singleNum, 2700));
                        bossIds.remove(mcInfoBean.getUserId());
                    }
                }

            }

            if (!ListUtils.isEmpty(userIds)){
                if ( mcListCopy.size()<=0){
                    activity.putReward(new SendGiftBean(Integer.parseInt(userIds.get(0)), currentGiftId, senderNick,senderName, iconUrl,singleNum, 2700));
                    userIds.remove(0);
                    return;
                }
                for (VoiceRoomMcInfoBean mcInfoBean: mcListCopy){
                    if (userIds.contains(mcInfoBean.getUserId())){
                        SendGiftBean sendGiftBean = new SendGiftBean(Integer.parseInt(mcInfoBean.getUserId()), currentGiftId, senderNick,mcInfoBean.getNickName(), iconUrl,singleNum, 2700);
                       activity.pendingGifts.add(sendGiftBean);
                        userIds.remove(mcInfoBean.getUserId());
                    }
                }

            }

        }

    }




    /**
     * position is the category of the page that just took a selection. The other three pages are
     * cleared so only one gift stays selected across tabs, and category 2 also reports a tracking
     * event.
     */
    public void clearSelections(int position){
        switch (position){
            case 1:

                if (privilegeFragment!=null){
                    privilegeFragment.clearSelection();
                }
                if (parcelFragment!=null){
                    parcelFragment.clearSelection();
                }

                if (crazyFragment!=null){
                    crazyFragment.clearSelection();
                }
                break;
            case 2:
                EventTracker.onEvent(getActivity(),"click_privilege_gift");
                if (giftComFragment!=null){

                    giftComFragment.clearSelection();

                }
                if (parcelFragment!=null){
                    parcelFragment.clearSelection();
                }

                if (crazyFragment!=null){
                    crazyFragment.clearSelection();
                }

                break;
            case 3:

                if (giftComFragment!=null){

                        giftComFragment.clearSelection();

                }
                if (privilegeFragment!=null){
                    privilegeFragment.clearSelection();
                }

                if (crazyFragment!=null){
                    crazyFragment.clearSelection();
                }

                break;
            case 4:
                if (giftComFragment!=null){

                    giftComFragment.clearSelection();

                }
                if (privilegeFragment!=null){
                    privilegeFragment.clearSelection();
                }

                if (parcelFragment!=null){
                    parcelFragment.clearSelection();
                }

                break;
            default:
                break;

        }

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A send still waiting when the dialog closes is posted here so it is not lost, as long as
        // recipients are set.
        if (!TextUtils.isEmpty(accepterIds)&& pendingSend){
            GiftSendEvent giftSendEvent=buildGiftEvent();
            EventBus.getDefault().post(giftSendEvent);
        }

        // Stops the grid countdowns of the common and privilege pages, empties every page's
        // adapter list and drops the fragment references. Later calls such as updateCountdown or
        // refreshGiftList then do nothing.
        if (giftComFragment!=null){

            if (!ListUtils.isEmpty(giftComFragment.gridAdapters)){
                for (GiftGridAdapter adapter:giftComFragment.gridAdapters){
                    adapter.cancelCountDown();
                }
            }
            giftComFragment.gridAdapters.clear();
        }
        giftComFragment =null;


        if (privilegeFragment!=null){

            if (!ListUtils.isEmpty(privilegeFragment.gridAdapters)){
                for (GiftGridAdapter adapter:privilegeFragment.gridAdapters){
                    adapter.cancelCountDown();
                }
            }
           privilegeFragment.gridAdapters.clear();
        }
        privilegeFragment =null;

        if (parcelFragment!=null){
            parcelFragment.gridAdapters.clear();
        }
        parcelFragment =null;

        if (crazyFragment!=null){
            crazyFragment.gridAdapters.clear();

        }
        crazyFragment =null;

        giftList.clear();

    }

   /**
    * Category 1 updates the first common gift's count, and categories 3 and 4 replace their page's
    * list. Any other category is ignored.
    */
   public void refreshGiftList(int total,List<VcGiftInfoBean.GiftListBean.ListBean> listBeans,int categoryType ){
       switch (categoryType){

           case 1:
               updateFirstGiftBalance(total);
               break;
           case 3:
               if (parcelFragment!=null){
                   parcelFragment.setGiftList(listBeans);
               }
               break;
           case 4:
                if (crazyFragment!=null){
                    crazyFragment.setGiftList(listBeans);
                }
               break;

       }

   }


    /**
     * Looks only at index 0 of giftList and acts only if it is a property 1 gift whose count
     * differs from total. Example: count 5 and total 3 set the bean and balanceCount to 3 and tell
     * the common page. Without a common page, adapters or gifts, it returns early.
     */
    private void updateFirstGiftBalance(int total){
        if (giftComFragment==null||ListUtils.isEmpty(giftComFragment.gridAdapters)||ListUtils.isEmpty(giftList)){
            return;
        }
        boolean hasChanged=false;

        if (giftList!=null&&giftList.size()>0){
            for (int i=0;i<giftList.size();i++){

                VcGiftInfoBean.GiftListBean.ListBean bean=giftList.get(i);
                if (i==0&&bean.getGiftProperty()==1){
                    if (bean.getBalanceCount()!=total){
                        bean.setBalanceCount(total);

                        balanceCount=total;
                        hasChanged=true;
                        break;
                    }

                }
            }
        }
        if (hasChanged){
            if (giftComFragment!=null){
                giftComFragment.updateFirstGiftBalance(total);
            }
        }
    }


    public void updatePropertyFourBalance(int total){

        if (giftComFragment!=null){
            giftComFragment.updatePropertyFourBalance(total);
        }

    }


    /**
     * Set by the host before sends; with the default 0, only prices below 100 take the animation
     * path.
     */
    public void setPriceThreshold(long priceThreshold) {
        this.priceThreshold = priceThreshold;
    }

    public void setUserBean(EnterVoiceRoomResponse.UserBean userBean) {
        this.userBean = userBean;
    }
    public void updateCountdown(long timeTotal) {

        if (giftComFragment!=null){
            giftComFragment.updateCountdown(timeTotal);
        }
    }

    /**
     * Works only after the view exists. It keeps the first two current entries (the "all" entry
     * and the first mic), then for each incoming mic reuses the old bean with the same user id and
     * mic location, so its checked state survives. Unmatched mics are added as new beans.
     */
    public void updateMcList(List<VoiceRoomMcInfoBean> mcInfoBeanList) {
        if(mcUserAdapter != null) {
            List<VoiceRoomMcInfoBean> list = new ArrayList<>();
            if (mcList.size()>1){
                list.add(mcList.get(0));
                list.add(mcList.get(1));
            }

            for (VoiceRoomMcInfoBean newBean:mcInfoBeanList){
                boolean isNewMc=true;
                for (VoiceRoomMcInfoBean oldBean:mcList){
                    if (oldBean.getUserId().equals(newBean.getUserId())&&newBean.getMcLocation().equals(oldBean.getMcLocation())){
                        isNewMc=false;
                        list.add(oldBean);
                        break;
                    }
                }
                if (isNewMc){
                    list.add(newBean);
                }
            }

            mcList.clear();
            mcList.addAll(list);
            mcUserAdapter.setNewData(mcList);
        }

    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from showing, for example after the host's state is saved, is
        // swallowed, and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // ignore
        }
    }



    /**
     * Lifecycle visibility is reported to DotFragmentManager only while the fragment is marked
     * visible to the user.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(
                    NewGiftFragmentDialog.this,
                    false,
                    false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(
                    NewGiftFragmentDialog.this,
                    true,
                    false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes are reported only while resumed, with the last flag true to mark that the
        // change came from the hint rather than from the lifecycle.
        if(isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(
                    NewGiftFragmentDialog.this,
                    isVisibleToUser,
                    true);
        }
    }
}
