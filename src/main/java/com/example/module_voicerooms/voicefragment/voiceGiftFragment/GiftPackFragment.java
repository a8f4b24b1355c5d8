/*
 * Shows one tab of the gift picker for gifts passed in through the arguments, eight per GridView
 * page in four columns, with a pair of views toggled by whether the list has items. Clicks go
 * through createGiftClickListener: tag 2 gates each gift on the user's level, and other tags
 * refuse property-1 gifts with no balance. Accepted gifts go to selectGift, which copies the
 * gift's fields, informs the parent NewGiftFragmentDialog and rebuilds every page with only that
 * cell checked. setGiftList can later replace the list, keeping the selection only when every old
 * gift id is still present.
 */
package com.example.module_voicerooms.voicefragment.voiceGiftFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.VoiGiftStore;
import com.example.module_commonlib.base.BaseFragment;
import com.example.module_commonlib.commonadapter.GiftGridAdapter;
import com.example.module_commonlib.widget.vcpagerindicator.CirclePageIndicator;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.module_voicerooms.voicebean.VcPrichGiftInfo;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.custom.VcViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftPackFragment extends BaseFragment {

    @BindView(R2.id.vc_gift_vpager)
    ViewPager viewPager;
    private VcViewPagerAdapter pagerAdapter;
    @BindView(R2.id.vc_gift_indicator)
    CirclePageIndicator indicatorVc;

    private int giftTypeTag;
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList;
    public static int pageSize = 8;//每页礼物数量
    public static int columnCount = 4;// 每页列数

    private List<GridView> gridViews = new ArrayList<>();
    public List<GiftGridAdapter> gridAdapters = new ArrayList<>();


    /**
     * Read from the arguments, passed to every page adapter, and compared with each gift's
     * levleLock on tag 2.
     */
    private int selfLevel;//自身等级

    //    礼物数据内容
    private String animeEffectUrl;
    private int currentGiftId;
    private String currentGiftName;
    private long currentGugudouPrice;
    private String currentIconUrl;
    private int giftProperty = 1;
    private int balanceCount;
    private String giftUrl;
    private int giftType;

    private int selectedIndex;
    /**
     * Starts at -1, so the first rebuild checks no cell.
     */
    private int selectedPage = -1;

    /**
     * Shown when the list is empty and hidden otherwise; giftContIv does the opposite.
     */
    @BindView(R2.id.vc_gift_cont_fl)
    FrameLayout giftContFl;
    @BindView(R2.id.vc_gift_cont_iv)
    ImageView giftContIv;
    @BindView(R2.id.ll_gift_notify)
    LinearLayout llGiftNotify;
    @BindView(R2.id.tv_gift_notify_gift_name)
    TextView tvGiftNotifyGiftName;
    private int bannerNotification;
    private String bannerNoticeName;


    //传入礼物的OBJ
    private static String giftInfoKey = "giftInfoDatas";
    /**
     * Bundle keys shared by newInstance and onViewCreated.
     */
    private static String selfLevelKey = "giftSelfLevel";

    /**
     * Copies giftInfo into a new ArrayList for the arguments, so giftInfo must not be null.
     */
    public static GiftPackFragment newInstance(int vcGiftTypeTag, List<VcGiftInfoBean.GiftListBean.ListBean> giftInfo, int selfLevel) {
        GiftPackFragment fragment = new GiftPackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vcGiftTypeTag", vcGiftTypeTag);
        bundle.putParcelableArrayList(giftInfoKey, new ArrayList<>(giftInfo));
        bundle.putInt(selfLevelKey, selfLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setGiftList(List<VcGiftInfoBean.GiftListBean.ListBean> giftInfo) {
        // An empty new list, or a call before onViewCreated has set giftList, only switches to the
        // empty-state view and changes nothing else.
        if (ListUtils.isEmpty(giftInfo) || this.giftList == null) {
            showGiftImage(false);
            return;
        }

        boolean updateCurrGiftList = true;

        // Tag 2 keeps its current list and only rebuilds, so the incoming list is not stored;
        // other tags adopt the new list.
        if (giftTypeTag != 2) {
            // Ids are joined as ",5,12," and each old id is searched as ",id,", so id 2 does not
            // falsely match inside 12.
            String giftIds = buildGiftIdString(giftInfo);
            for (VcGiftInfoBean.GiftListBean.ListBean listBean : this.giftList) {
                String tmp = "," + listBean.getGiftId() + ",";
                if (!giftIds.contains(tmp)) {
                    updateCurrGiftList = false;
                    break;
                }
            }
            // The reference moves to the new list; the old list object is left as it is.
            this.giftList = giftInfo;
            showGiftImage(true);
            // If every old id is still present, the current page and index are kept; otherwise the
            // first gift becomes selected.
            if (updateCurrGiftList) {
                refreshGridPages(selectedPage, selectedIndex);
                return;
            }
            if (this.giftList.size() > 0) {
                selectedIndex = 0;
                // selectGift sets the page and index to 0 and rebuilds the pages itself.
                selectGift(this.giftList.get(selectedIndex), selectedIndex, 0);
                refreshGridPages(selectedPage, selectedIndex);
            } else {
                // With no gifts, the id is set to -999 and the rebuild gets page -1, so no item is
                // checked.
                currentGiftId = -999;
                refreshGridPages(-1, selectedIndex);
            }
            // Reaches applyPrichGift only when giftTypeTag is 1 or 3.
            notifyGiftSelected(giftTypeTag);
            return;
        }
        refreshGridPages(selectedPage, selectedIndex);
    }

    private String buildGiftIdString(List<VcGiftInfoBean.GiftListBean.ListBean> list) {
        if (list == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(",");
        for (VcGiftInfoBean.GiftListBean.ListBean item : list) {
            buffer.append(String.valueOf(item.getGiftId()));
            buffer.append(",");
        }
        return buffer.toString();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_gifttype_lay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            giftTypeTag = getArguments().getInt("vcGiftTypeTag", 1);
            giftList = getArguments().getParcelableArrayList(giftInfoKey);
            selfLevel = getArguments().getInt(selfLevelKey);
            // initPager must run before buildGridPages, which adds its pages to pagerAdapter;
            // initPager also sets the empty-state views.
            initPager();
            buildGridPages();
        }
    }


    private void initPager() {
        pagerAdapter = new VcViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        indicatorVc.setVisibility(View.VISIBLE);
        indicatorVc.setViewPager(viewPager);

        boolean hasData = ListUtils.isNotEmpty(giftList);
        showGiftImage(hasData);
    }

    /**
     * true hides giftContFl and shows giftContIv; false does the reverse.
     */
    private void showGiftImage(boolean hasData) {
        giftContFl.setVisibility(hasData ? View.GONE : View.VISIBLE);
        giftContIv.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }


    /**
     * 创建全部礼物几个页面内容
     */
    private void buildGridPages() {
        if (gridViews.size() > 0) {
            gridViews.clear();
        }
        if (giftList != null) {
            // Ceiling division, e.g. 9 gifts give 9 / 8 = 1 remainder 1, so 2 pages; an empty list
            // gives none.
            int pageCount = giftList.size() % pageSize == 0 ? giftList.size() / pageSize : (giftList.size() / pageSize + 1);
            for (int i = 0; i < pageCount; i++) {
                GridView view = new GridView(getActivity());
                // Each adapter receives the full shared list, its page index i, the tab tag and
                // selfLevel.
                final GiftGridAdapter gridAdapter = new GiftGridAdapter(getActivity(), giftList, i, giftTypeTag, selfLevel);
                gridAdapter.setClickListener(createGiftClickListener(), i);

                view.setVerticalSpacing(10);
                view.setNumColumns(columnCount);
                view.setAdapter(gridAdapter);
                gridViews.add(view);
                gridAdapters.add(gridAdapter);

            }
            pagerAdapter.add(gridViews);
        }
    }

    private GiftGridAdapter.OnGiftClickListener createGiftClickListener() {
        return new GiftGridAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(VcGiftInfoBean.GiftListBean.ListBean gift, int position, int page) {

                // Recorded on every click, including clicks that are then refused.
                updateGiftStateForId(gift.getGiftId());

                //判断等级
                if (giftTypeTag == 2) {
                    // A gift is selectable only when selfLevel is at least its levleLock; e.g.
                    // level 5 passes against lock 5, but lock 6 gives a toast instead.
                    int levleLock = gift.getLevleLock();
                    if (selfLevel >= levleLock) { //等级解锁
                        selectGift(gift, position, page);
                    } else {
                        ToastUtils.showShortToast("等级不足!");
                    }
                } else {

                    if (gift.getGiftProperty() == 1 && gift.getBalanceCount() == 0) {
                        // Property-1 gifts with zero balance are never selected. The countdown
                        // toast appears only in a room titled "2" while fewer than the total have
                        // been received.
                        if (((VoiceRoomActivity) getActivity()).getRoomTitle().equals("2")) {
                            //未领取完时提示礼物正在倒计时
                            if (isReceiveIncomplete(gift)) {
                                ToastUtils.showShortToast("礼物倒计时中，请耐心等待噢");
                            }
                        }
                    } else
                        selectGift(gift, position, page);
                }
            }
        };
    }

    /**
     * 更新是否有按过礼物的小红点
     *
     * @param giftId
     */
    private void updateGiftStateForId(int giftId) {
        // Each id is stored only once; giftTypeTag - 1 is the tab index whose red dot the parent
        // refreshes.
        if (!VoiGiftStore.isGiftIdSaved(giftId)) {
            VoiGiftStore.addGiftId(giftId);
        }
        ((NewGiftFragmentDialog) getParentFragment()).refreshTabRedDot(giftTypeTag - 1);
    }


    /**
     * Copies the gift's fields into the selection state and informs the parent only when the id
     * has changed. It then stores the page and position, rebuilds the pages and sets the notify
     * row.
     */
    private void selectGift(VcGiftInfoBean.GiftListBean.ListBean gift, int position, int page) {
        // Evaluated before currentGiftId is overwritten.
        boolean isGiftChanged = currentGiftId != gift.getGiftId();

        animeEffectUrl = gift.getAnimeEffectUrl();
        currentGiftId = gift.getGiftId();
        currentGiftName = gift.getGiftName();
        currentGugudouPrice = gift.getGugudou();
        currentIconUrl = gift.getIconUrl();
        giftProperty = gift.getGiftProperty();
        balanceCount = gift.getBalanceCount();
        giftUrl = gift.getGiftUrl();
        giftType = gift.getGiftType();
        bannerNotification = gift.getBannerNotification();
        bannerNoticeName = gift.getBannerNoticeName();

        if (isGiftChanged) {
            // Passing 1 always qualifies, so the parent gets applyPrichGift with this tab's
            // giftTypeTag.
            notifyGiftSelected(1);
        }
        selectedIndex = position;
        selectedPage = page;
        ((NewGiftFragmentDialog) getParentFragment()).clearSelections(giftTypeTag);
        // The rebuild uses the fields just set; e.g. page 2, position 1 checks list item 2 * 8 + 1
        // = 17.
        refreshGridPages(selectedPage, selectedIndex);
        // 0 hides the notify row, while 1, 2 and 3 all show it with bannerNoticeName; any other
        // value leaves the row unchanged.
        if (bannerNotification == 0) {
            llGiftNotify.setVisibility(View.GONE);
        } else if (1 == bannerNotification) {
            llGiftNotify.setVisibility(View.VISIBLE);
            tvGiftNotifyGiftName.setText(bannerNoticeName);
        } else if (2 == bannerNotification) {
            llGiftNotify.setVisibility(View.VISIBLE);
            tvGiftNotifyGiftName.setText(bannerNoticeName);
        } else if (3 == bannerNotification) {
            llGiftNotify.setVisibility(View.VISIBLE);
            tvGiftNotifyGiftName.setText(bannerNoticeName);
        }
    }


    /**
     * Does nothing before the view is built or when there is no list. Otherwise it resets
     * selectedPage to -1 and currentGiftId to 0, so the next click counts as a change.
     */
    public void clearSelection() {
        if (pagerAdapter != null && giftList != null) {
            for (VcGiftInfoBean.GiftListBean.ListBean item : this.giftList) {
                item.setChecked(false);
            }
            selectedPage = -1;
            currentGiftId = 0;
            pagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns without changes when the fragment has no activity. Otherwise it unchecks all items,
     * refreshes property-1 timers, and cancels and drops the old adapters. It then builds fresh
     * pages with the selected cell checked.
     */
    private void refreshGridPages(int selectedPage, int selectedIndex) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (giftList != null) {
            for (VcGiftInfoBean.GiftListBean.ListBean item : giftList) {
                item.setChecked(false);
                if (item.getGiftProperty() == 1) {
                    VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) getActivity();
                    if (voiceRoomActivity != null && voiceRoomActivity.getRoomTitle().equals("2")) {
                        // In a room titled "2", property-1 timers come from MusicManager's
                        // loopTimeCount times 1000, computed in long arithmetic.
                        item.setNativeTimer(MusicManager.getInstance().loopTimeCount() * 1000L);
                    }
                }
            }


            if (gridViews.size() > 0) {
                gridViews.clear();
            }

            if (gridAdapters.size() > 0) {
                for (GiftGridAdapter gridAdapter : gridAdapters) {
                    gridAdapter.cancelCountDown();
                }
                gridAdapters.clear();
            }

            int pageTotal = giftList.size() % pageSize == 0 ? giftList.size() / pageSize : (giftList.size() / pageSize + 1);
            for (int i = 0; i < pageTotal; i++) {

                if (selectedPage == i) {
                    int position = selectedPage * pageSize + selectedIndex;
                    // Skips the check when the computed position is past the end, e.g. page 0,
                    // index 5 with only 3 gifts.
                    if (position < giftList.size())
                        giftList.get(position).setChecked(true);
                }

                GridView view = new GridView(activity);
                final GiftGridAdapter gridAdapter = new GiftGridAdapter(activity, giftList, i, giftTypeTag, selfLevel);
                gridAdapter.setClickListener(createGiftClickListener(), i);

                view.setVerticalSpacing(10);
                view.setNumColumns(columnCount);
                view.setAdapter(gridAdapter);
                gridViews.add(view);
                gridAdapters.add(gridAdapter);
            }
            pagerAdapter.add(gridViews);
        }
    }

    /**
     * Tags 1 and 3 send the built info to the parent; any other tag sends nothing.
     */
    private void notifyGiftSelected(int vcGiftTypeTag) {
        NewGiftFragmentDialog dialog = (NewGiftFragmentDialog) getParentFragment();
        if (dialog != null) {
            if (vcGiftTypeTag == 1
                    || vcGiftTypeTag == 3) {
                dialog.applyPrichGift(buildPrichGiftInfo(), giftTypeTag);
            }

        }
    }

    /**
     * Snapshot of the selection fields for the parent; the banner fields are not included.
     */
    private VcPrichGiftInfo buildPrichGiftInfo() {
        VcPrichGiftInfo prichGiftInfo = new VcPrichGiftInfo();
        prichGiftInfo.setAnimeEffectUrl(animeEffectUrl);
        prichGiftInfo.setCurrGiftId(currentGiftId);
        prichGiftInfo.setCurrGiftName(currentGiftName);
        prichGiftInfo.setCurrGugudouPrice(currentGugudouPrice);
        prichGiftInfo.setGiftIconUrl(currentIconUrl);
        prichGiftInfo.setGiftPropertyCur(giftProperty);
        prichGiftInfo.setBalanceCount(balanceCount);
        prichGiftInfo.setGiftUrl(giftUrl);
        prichGiftInfo.setGiftType(giftType);
        return prichGiftInfo;
    }

    private boolean isReceiveIncomplete(VcGiftInfoBean.GiftListBean.ListBean listBean) {

        // Null counts are read as 0; e.g. total 4 with 4 received gives false.
        Integer sumCnt = listBean.getSumCnt() == null ? 0 : listBean.getSumCnt();
        Integer haveToReceiveCnt = listBean.getHaveToReceiveCnt() == null ? 0 : listBean.getHaveToReceiveCnt();
        return haveToReceiveCnt < sumCnt;
    }

}
