/*
 * Shows one tab of a gift picker as a ViewPager of GridViews, eight gifts per page in four
 * columns, built from the gift list passed in through newInstance's arguments. A click on a grid
 * cell goes through the listener from createGiftClickListener. It records the gift id in
 * VoiGiftStore, then either refuses a property-1 gift with no balance or copies the gift's fields
 * into the fragment's selection state. For an accepted gift it also sends that state to the parent
 * NewGiftFragmentDialog and rebuilds every page so only the chosen item is checked. Public methods
 * clearSelection, updateFirstGiftBalance, updatePropertyFourBalance and updateCountdown edit the
 * shared list items in place. Each rebuild cancels the old adapters' countdowns before dropping
 * them.
 */
package com.example.module_voicerooms.voicefragment.voiceGiftFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.Utils.CollectionUtils;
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

public class GiftComFragment extends BaseFragment {

    @BindView(R2.id.vc_gift_vpager)
    ViewPager viewPager;
    private VcViewPagerAdapter pagerAdapter;
    @BindView(R2.id.vc_gift_indicator)
    CirclePageIndicator indicatorVc;

    /**
     * Tab tag read from the arguments, default 1; it is handed back to the parent dialog, and
     * giftTypeTag - 1 is the tab index whose red dot gets refreshed.
     */
    private int giftTypeTag;
    /**
     * Arguments copy of the gifts; every page adapter and every update method shares these same
     * item objects, so setChecked and balance changes are seen on all pages.
     */
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList;
    /**
     * Static, so shared by all instances. The page count is the list size divided by this and
     * rounded up, e.g. 17 gifts give 17 / 8 = 2 remainder 1, so 3 pages.
     */
    public static int pageSize = 8;//每页礼物数量
    public static int columnCount = 4;// 每页列数

    /**
     * Parallel lists rebuilt together, one GridView and its adapter per page in page order; each
     * adapter must have cancelCountDown called before the list is cleared.
     */
    private List<GridView> gridViews = new ArrayList<>();
    public List<GiftGridAdapter> gridAdapters = new ArrayList<>();

    //    礼物数据内容
    private String animeEffectUrl;
    /**
     * Id of the last chosen gift; each click compares against it to decide whether the parent gets
     * new info, and clearSelection resets it to 0.
     */
    private int currentGiftId;
    private String currentGiftName;
    private long currentGugudouPrice;
    private String currentIconUrl;
    /**
     * Defaults to 1 until a gift is selected.
     */
    private int giftProperty = 1;
    private int balanceCount;
    private String giftUrl;
    private int giftType;
    private String jumpUrl = "";
    private long timeTotal;
    /**
     * Position within the page and page index of the checked gift; refreshGridPages turns them
     * into a list index as page * pageSize + position.
     */
    private int selectedIndex;
    private int selectedPage;
    /**
     * Banner mode of the selected gift: 0 hides the notify row, 1 to 3 show it with
     * bannerNoticeName, and any other value leaves the row as it was.
     */
    private int bannerNotification;
    private String bannerNoticeName;


    //传入礼物的OBJ
    private static String giftInfoKey = "giftInfoDatas";
    /**
     * Bundle keys shared by newInstance and onViewCreated; changing one side alone loses the data.
     */
    private static String timeTotalKey = "timeTotal";

    @BindView(R2.id.ll_gift_notify)
    LinearLayout llGiftNotify;
    @BindView(R2.id.tv_gift_notify_gift_name)
    TextView tvGiftNotifyGiftName;

    /**
     * Stores the tag, a fresh ArrayList copy of the gifts and timeTotal in the arguments; giftInfo
     * must not be null, because the ArrayList copy constructor throws on null.
     */
    public static GiftComFragment newInstance(int vcGiftTypeTag,
                                              List<VcGiftInfoBean.GiftListBean.ListBean> giftInfo,
                                              long timeTotal) {
        GiftComFragment fragment = new GiftComFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vcGiftTypeTag", vcGiftTypeTag);
        bundle.putParcelableArrayList(giftInfoKey, new ArrayList<>(giftInfo));
        bundle.putLong(timeTotalKey, timeTotal);
        fragment.setArguments(bundle);
        return fragment;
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
        // Everything below depends on the arguments; without them the pager adapter and gift list
        // stay null.
        if (getArguments() != null) {
            giftTypeTag = getArguments().getInt("vcGiftTypeTag", 1);
            giftList = getArguments().getParcelableArrayList(giftInfoKey);
            timeTotal = getArguments().getLong(timeTotalKey);
            // initPager must run first, because buildGridPages adds its pages to pagerAdapter.
            initPager();
            buildGridPages();
        }

    }


    @Override
    public void onDestroyView() {
        // Stops every page's countdown before the views are torn down, so no timer keeps running
        // for a destroyed grid.
        for (GiftGridAdapter gridAdapter : gridAdapters) {
            gridAdapter.cancelCountDown();
        }
        super.onDestroyView();
    }

    private void initPager() {
        pagerAdapter = new VcViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        indicatorVc.setVisibility(View.VISIBLE);
        // The indicator is attached to the pager once here; later rebuilds only replace the views
        // held by the pager adapter.
        indicatorVc.setViewPager(viewPager);
    }

    /**
     * 创建全部礼物几个页面内容
     */
    private void buildGridPages() {
        if (gridViews.size() > 0) {
            gridViews.clear();
        }
        // Old adapters have their countdowns cancelled before they are dropped, the same as in
        // refreshGridPages.
        if (gridAdapters.size() > 0) {
            for (GiftGridAdapter gridAdapter : gridAdapters) {
                gridAdapter.cancelCountDown();
            }
            gridAdapters.clear();
        }
        if (giftList != null) {
            // Ceiling division: an empty list gives 0 pages, 8 gifts give 1 page, and 9 gifts give
            // 2 pages.
            int pageCount = giftList.size() % pageSize == 0 ? giftList.size() / pageSize : (giftList.size() / pageSize + 1);
            for (int i = 0; i < pageCount; i++) {
                GridView view = new GridView(getActivity());
                // Each page receives the whole list plus its page index i, and a fresh click
                // listener that carries that page index.
                final GiftGridAdapter gridAdapter = new GiftGridAdapter(getActivity(), giftList, i,
                        1, timeTotal);
                gridAdapter.setClickListener(createGiftClickListener(), i);

                view.setVerticalSpacing(10);
                view.setNumColumns(columnCount);
                view.setAdapter(gridAdapter);
                gridViews.add(view);
                gridAdapters.add(gridAdapter);
            }
            // All pages are handed to the pager adapter in a single call after the loop.
            pagerAdapter.add(gridViews);

        }
    }


    private GiftGridAdapter.OnGiftClickListener createGiftClickListener() {
        return new GiftGridAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(VcGiftInfoBean.GiftListBean.ListBean gift, int position, int page) {

                // The id is recorded and the tab red dot refreshed on every click, even when the
                // gift is then refused below.
                updateGiftState(gift.getGiftId());

                // A property-1 gift with zero balance is never selected. In a room whose title is
                // "2", the countdown toast appears only while the received count is below the
                // total.
                if (gift.getGiftProperty() == 1 && gift.getBalanceCount() == 0) {
                    //未领取完时提示礼物正在倒计时
                    if (((VoiceRoomActivity) getActivity()).getRoomTitle().equals("2")) {
                        if (isReceiveIncomplete(gift)) {
                            ToastUtils.showShortToast("礼物倒计时中，请耐心等待噢");
                        }
                    }

                } else {
                    // Compared before the fields are overwritten; only a different id sends new
                    // info to the parent.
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
                    jumpUrl = gift.getJump_url();
                    if (isGiftChanged) {
                        // Always passes 1, so the parent receives this tab's gift info through
                        // applyPrichGift.
                        notifyGiftSelected(1);
                    }

                    // Stored before refreshGridPages so the rebuild checks this cell; e.g. page 1,
                    // position 3 checks list item 1 * 8 + 3 = 11.
                    selectedIndex = position;
                    selectedPage = page;
                    ((NewGiftFragmentDialog) getParentFragment())
                            .clearSelections(giftTypeTag);
                    refreshGridPages(selectedPage, selectedIndex);

                    // Values 1, 2 and 3 all show the row with the banner name, and 0 hides it.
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
            }
        };
    }

    /**
     * 更新是否有按过礼物的小红点
     *
     * @param giftId
     */
    private void updateGiftState(int giftId) {
        // Stores each id only once, so repeated clicks add no duplicates.
        if (!VoiGiftStore.isGiftIdSaved(giftId)) {
            VoiGiftStore.addGiftId(giftId);
        }
        ((NewGiftFragmentDialog) getParentFragment()).refreshTabRedDot(giftTypeTag - 1);
    }


    /**
     * Unchecks every item and sets selectedPage to -1, so later rebuilds check no cell.
     * currentGiftId goes to 0 so the next click counts as a change. Does nothing until initPager
     * has run.
     */
    public void clearSelection() {
        if (pagerAdapter != null) {
            for (VcGiftInfoBean.GiftListBean.ListBean item : giftList) {
                item.setChecked(false);
            }
            selectedPage = -1;
            currentGiftId = 0;
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the balance on the first list item, so the list must not be empty, then rebuilds the
     * pages keeping the current selection.
     */
    public void updateFirstGiftBalance(int balanceCount) {
        VcGiftInfoBean.GiftListBean.ListBean listBean = giftList.get(0);
        listBean.setBalanceCount(balanceCount);
        refreshGridPages(selectedPage, selectedIndex);
    }

    /**
     * Only the first property-4 gift gets the balance, and the pages are rebuilt only when such a
     * gift was found.
     */
    public void updatePropertyFourBalance(int balanceCount) {
        boolean updateGiftList = false;
        for (VcGiftInfoBean.GiftListBean.ListBean listBean : giftList) {
            if (listBean.getGiftProperty() == 4) {
                updateGiftList = true;
                listBean.setBalanceCount(balanceCount);
                break;
            }
        }
        if (updateGiftList) {
            refreshGridPages(selectedPage, selectedIndex);
        }
    }

    /**
     * For each property-4 gift, stores countDownTime * 1000 as its timer, e.g. 30 becomes 30000.
     * When the gift's receive type is 1, it is also marked receivable once the time is at or below
     * zero.
     */
    public void updateCountdown(long countDownTime) {
        if (CollectionUtils.isNotEmpty(giftList)) {
            for (VcGiftInfoBean.GiftListBean.ListBean listBean : giftList) {
                if (listBean.getGiftProperty() != 4) {
                    continue;
                }
                // A null receive type is read as 2, which leaves canReceive untouched.
                if ((listBean.getReceiveType() == null ? 2 : listBean.getReceiveType()) == 1)
                {
                    listBean.setCanReceive(countDownTime <= 0);
                }
                listBean.setNativeTimer(countDownTime * 1000);
            }
            if (gridAdapters != null) {
                // Only the first page's adapter is notified.
                gridAdapters.get(0).notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds all pages from scratch. It unchecks every item, refreshes property-1 timers and
     * cancels and drops the old adapters. It then checks the item at selectedPage * pageSize +
     * selectedIndex and hands the new grids to the pager adapter.
     */
    private void refreshGridPages(int selectedPage, int selectedIndex) {
        for (VcGiftInfoBean.GiftListBean.ListBean item : giftList) {
            item.setChecked(false);
            if (item.getGiftProperty() == 1) {
                VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) getActivity();
                if (voiceRoomActivity!=null&& voiceRoomActivity.getRoomTitle().equals("2"))
                {
                    // In a room titled "2", property-1 gifts take their timer from MusicManager's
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
            // When selectedPage is -1, no page matches and no item is checked.
            if (selectedPage == i) {
                int position = selectedPage * pageSize + selectedIndex;
                giftList.get(position).setChecked(true);
            }

            GridView view = new GridView(getActivity());
            final GiftGridAdapter gridAdapter = new GiftGridAdapter(getActivity(), giftList, i,
                    1, timeTotal);
            gridAdapter.setClickListener(createGiftClickListener(), i);

            view.setVerticalSpacing(10);
            view.setNumColumns(columnCount);
            view.setAdapter(gridAdapter);
            gridViews.add(view);
            gridAdapters.add(gridAdapter);
        }
        pagerAdapter.add(gridViews);
    }

    /**
     * Only tag 1 reaches applyPrichGift, and the parent receives this tab's own giftTypeTag.
     */
    private void notifyGiftSelected(int vcGiftTypeTag) {
        NewGiftFragmentDialog dialog = (NewGiftFragmentDialog) getParentFragment();
        if (dialog != null) {
            if (vcGiftTypeTag == 1) {
                dialog.applyPrichGift(buildPrichGiftInfo(), giftTypeTag);
            }
        }
    }

    /**
     * Snapshot of the selection fields including jumpUrl; the banner fields are not included.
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
        prichGiftInfo.setJump_url(jumpUrl);
        return prichGiftInfo;
    }

    /**
     * Null counts are read as 0; e.g. total 3 with 1 received gives true, and both null gives
     * false.
     */
    private boolean isReceiveIncomplete(VcGiftInfoBean.GiftListBean.ListBean listBean) {

        Integer sumCnt = listBean.getSumCnt() == null ? 0 : listBean.getSumCnt();
        Integer haveToReceiveCnt = listBean.getHaveToReceiveCnt() == null ? 0 : listBean.getHaveToReceiveCnt();
        return haveToReceiveCnt < sumCnt;
    }

}
