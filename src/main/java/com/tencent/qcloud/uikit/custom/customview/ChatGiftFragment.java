/*
 * Shows a chat gift picker: gifts are split into pages of item_grid_num cells in a ViewPager, a
 * popup list offers preset send counts plus an "other" entry that opens a number keyboard, and the
 * balance is shown in yuan. onCreateView must run initView, then initDatas, then initGiftNumData,
 * because each step uses views or lists the previous one set up. Gift taps, count choices and
 * keyboard input all write the shared curr* fields, which makeGiftSendBean reads when the send
 * button is pressed. Recharge and send are not handled here; both are posted on the default
 * EventBus as a ChatGiftInfoEvent with type 1 or 2.
 */
package com.tencent.qcloud.uikit.custom.customview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.bean.ChatGiftInfoEvent;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNumBean;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.utils.MTACountUtils;
import com.tencent.qcloud.uikit.common.widget.NumberKeyboardView;
import com.tencent.qcloud.uikit.custom.VcGiftNumAdapter;
import com.tencent.qcloud.uikit.custom.VcGridViewAdapter;
import com.tencent.qcloud.uikit.custom.VcViewPagerAdapter;
import com.tencent.qcloud.uikit.custom.timvcpagerindicator.TIMCircleTIMPageIndicator;
import com.tendcloud.dot.DotOnclickListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChatGiftFragment extends BaseFragment implements NumberKeyboardView.IOnKeyboardListener{
    /**
     * Non-final and public, so changing it at runtime changes both the page count and the page *
     * item_grid_num + index lookup in refreshGiftView.
     */
    public static int item_grid_num = 8;          // 一页大小
    public static int number_columns = 4;         // 列数
    private static String GIFT_MCUSER_INFO_DATAS = "giftMcUserInfoDatas";
    private static String GIFT_INFO_DATAS = "giftInfoDatas";
    private static String GIFT_GUGU_CARDS = "giftGuguCards";   // 古古卡片信息
    private static String GIFT_GUGU_BANLANCE = "giftBanlance";  // 古古余额
    private View mView;
    private VcViewPagerAdapter vcViewPagerAdapter;
    private TIMCircleTIMPageIndicator giftIndicator;            // 圈圈指示器
    private LinearLayout giftRechargell;                        // 充值框
    private LinearLayout giftPresentll;                         // 礼物数量框
    private TextView giftBalanceTv;                             // 古古余额
    private TextView giftPresentNumTv, giftPresentTv;           // 礼物直接数量 ，送出
    private ViewPager giftViewPage;                             // 礼物viewpage
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftInfoList = new ArrayList<>();
    private List<GuGuPriceCardResponse> guguCards = new ArrayList<>();
    /**
     * Starts at 1, so sending without choosing a count sends one gift.
     */
    private int currGiftCount = 1;                              // 当前赠送数量
    private int giftPropertyCur = 1;                            // 当前礼物属性
    private List<GridView> gridList = new ArrayList<>();
    private RecyclerView giftPopupRecycler;
    /**
     * Passed to showGiftPopup, which shows the popup when true and then flips the flag, so taps
     * alternate show and hide; it tracks the popup by this flag, not by the view's visibility.
     */
    private boolean popupShow = true;
    private List<String> vcGiftNums;
    private List<String> vcGiftNames;
    private int currGiftId;
    private String currGiftName;
    private long currGugudouPrice;
    private NumberKeyboardLayout numberKeyboardLayout;
    private double guguBalance;

    /**
     * giftInfo must be non-null because it is copied into a new ArrayList. guguCards must be a
     * Serializable list such as ArrayList, or the cast throws ClassCastException.
     */
    public static ChatGiftFragment newInstance(List<VcGiftInfoBean.GiftListBean.ListBean> giftInfo, List<GuGuPriceCardResponse> guguCards, double gugubalance) {
        Bundle args = new Bundle();
        ChatGiftFragment fragment = new ChatGiftFragment();
        args.putParcelableArrayList(GIFT_INFO_DATAS, new ArrayList<>(giftInfo));
        args.putSerializable(GIFT_GUGU_CARDS, (Serializable) guguCards);
        args.putDouble(GIFT_GUGU_BANLANCE, gugubalance);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view must exist first, because initView looks up every child through mView.
        mView = inflater.inflate(R.layout.chat_gift_frag_lay, container, false);
        initView();
        initDatas();
        initGiftNumData();
        return mView;
    }

    private void initView() {

        if (getArguments() != null) {
            guguBalance = getArguments().getDouble(GIFT_GUGU_BANLANCE);
            // If the list is empty, the curr* fields below keep their defaults: id 0, name null,
            // price 0 and property 1.
            giftInfoList = getArguments().getParcelableArrayList(GIFT_INFO_DATAS);
            guguCards = (List<GuGuPriceCardResponse>) getArguments().getSerializable(GIFT_GUGU_CARDS);

            if (giftInfoList.size() > 0) {
                VcGiftInfoBean.GiftListBean.ListBean listBean = giftInfoList.get(0);
                currGiftId = listBean.getGiftId();
                currGiftName = listBean.getGiftName();
                currGugudouPrice = listBean.getGugudou();
                giftPropertyCur = listBean.getGiftProperty();
            }
        }

        // 数量数据
        vcGiftNums = Arrays.asList(getResources().getStringArray(R.array.voice_gift_num_array));
        // initGiftNumData reads both arrays at the same index, so this array must be at least as
        // long as the count array.
        vcGiftNames = Arrays.asList(getResources().getStringArray(R.array.voice_gift_name_array));

        giftViewPage = mView.findViewById(R.id.chat_gift_frag_viewpager);
        giftIndicator = mView.findViewById(R.id.chat_gift_frag_indicator);
        giftRechargell = mView.findViewById(R.id.chat_gift_frag_recharge_ll);
        giftRechargell.setOnClickListener(DotOnclickListener.getDotOnclickListener(rechargeClickListener()));
        giftBalanceTv = mView.findViewById(R.id.chat_gift_frag_gugu_balance_tv);
        giftBalanceTv.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.tim_color_B3B8BF));
        giftPresentll = mView.findViewById(R.id.chat_gift_frag_presenter_num_ll);
        giftPresentll.setOnClickListener(DotOnclickListener.getDotOnclickListener(giftNumClickListener()));
        giftPresentNumTv = mView.findViewById(R.id.chat_gift_frag_presenter_num_tv);
        giftPresentNumTv.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.tim_color_B3B8BF));
        giftPresentTv = (TextView) mView.findViewById(R.id.chat_gift_frag_presenter_tv);
        giftPresentTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(presentClickListener()));

        giftPopupRecycler = mView.findViewById(R.id.chat_gift_frag_popup_recycler);

        vcViewPagerAdapter = new VcViewPagerAdapter();
        giftViewPage.setAdapter(vcViewPagerAdapter);
        giftIndicator.setVisibility(View.VISIBLE);
        // The indicator is bound once here; later page rebuilds reuse the same pager and adapter.
        giftIndicator.setViewPager(giftViewPage);
    }

    private void initDatas() {
        if (gridList.size() > 0) gridList.clear();
        // Rounds the page count up. With 17 gifts, 17 % 8 = 1, so 17 / 8 + 1 = 3 pages; 16 gifts
        // give 2; an empty list gives 0 pages.
        int pageTotle = giftInfoList.size() % item_grid_num == 0 ? giftInfoList.size() / item_grid_num : giftInfoList.size() / item_grid_num + 1;
        for (int i = 0; i < pageTotle; i++) {
            GridView grid = new GridView(ChatGiftFragment.this.getActivity());
            // Each adapter gets the whole gift list plus its page index i, and the click listener
            // is told the same page.
            final VcGridViewAdapter adapter = new VcGridViewAdapter(ChatGiftFragment.this.getActivity(), giftInfoList, i, 2);
            adapter.setVcGiftItemClickListener(itemGiftClickListener(), i);
            grid.setNumColumns(number_columns);
            grid.setAdapter(adapter);
            gridList.add(grid);
        }
        // The same gridList object is passed each time; refreshGiftView clears and refills this
        // list before passing it again.
        vcViewPagerAdapter.add(gridList);

        updataGGbalance(guguBalance);
    }

    /**
     * Public and null-guarded, so a host can push a new balance before onCreateView has found the
     * TextView; the call is then ignored.
     */
    public void updataGGbalance(double balance) {
        if (giftBalanceTv != null)
        giftBalanceTv.setText(killling(fenToYuan(balance)));
    }

    /**
     * Drops a trailing ".0": 12.0 becomes "12" and 12.5 stays "12.5". The int cast saturates, so
     * 3e9 is compared with Integer.MAX_VALUE, the test fails, and it returns "3.0E9".
     */
    private static String killling(double number){
        int num= (int) number;  //强制转化
        if(number==num){   //相等说明无小数点
            return num+"";
        }else{
            return number+"";
        }
    }

    /**
     *
     * @param price 分单位
     * @return  元单位
     */
    private static Double fenToYuan(double price) {
        // Zero or negative input returns 0.0 without formatting. For 1234 fen, 12.34 is formatted
        // as "12.34" and parsed back to 12.34; 1200 gives "12.00", then 12.0, which killling
        // prints as "12".
        Double yuanPrice = 0.0;
        if (price>0){
            yuanPrice = Double.valueOf(formatPointValue(price/100,2));
        }
        return yuanPrice;
    }

    /**
     * Locale.US forces '.' as the decimal separator, so the Double.valueOf call in fenToYuan can
     * parse the result in any device locale.
     */
    private static String formatPointValue(double pointValue, int pointNum) {
        // For pointNum 2 this builds the pattern "0.00", which always prints two decimal places,
        // rounding any extra digits.
        StringBuilder sb = new StringBuilder("0.");
        for (int i = 0; i < pointNum; i++) sb.append("0");//添加小数点0占位
        DecimalFormat df = new DecimalFormat(sb.toString(), new DecimalFormatSymbols(Locale.US));
        return df.format(pointValue);
    }

    private VcGridViewAdapter.VcGiftItemClickListener itemGiftClickListener() {
        return new VcGridViewAdapter.VcGiftItemClickListener() {
            @Override
            public void onGiftItemClick(VcGiftInfoBean.GiftListBean.ListBean giftBean, int index, int page) {
                // These four fields are the selection that makeGiftSendBean copies into the send
                // event.
                currGiftId = giftBean.getGiftId();
                currGiftName = giftBean.getGiftName();
                currGugudouPrice = giftBean.getGugudou();
                giftPropertyCur = giftBean.getGiftProperty();
                refreshGiftView(page, index);
            }
        };
    }

    // 刷新礼物列表
    private void refreshGiftView(int page, int index) {
        // Unchecks every gift first, so only the tapped one ends up marked.
        for (VcGiftInfoBean.GiftListBean.ListBean vcGiftBean : giftInfoList)
            vcGiftBean.setChecked(false);

        if (gridList.size() > 0) gridList.clear();

        // Uses the same round-up page count as initDatas.
        int pageTotal = giftInfoList.size() % item_grid_num == 0 ? giftInfoList.size() / item_grid_num : giftInfoList.size() / item_grid_num + 1;

        for (int i = 0; i < pageTotal; i++) {
            if (page == i) {
                // Converts the page-local index to a position in the full list: page 1, index 3
                // gives 1 * 8 + 3 = 11.
                giftInfoList.get(page * item_grid_num + index).setChecked(true);
            }
            // Every page's grid and adapter is rebuilt on each tap, not just the affected page.
            GridView grid = new GridView(ChatGiftFragment.this.getActivity());
            final VcGridViewAdapter adapter = new VcGridViewAdapter(ChatGiftFragment.this.getActivity(), giftInfoList, i, 2);
            adapter.setVcGiftItemClickListener(itemGiftClickListener(), i);
            grid.setNumColumns(number_columns);
            grid.setAdapter(adapter);
            gridList.add(grid);
        }
        vcViewPagerAdapter.add(gridList);
    }

    private void initGiftNumData() {
        List<VcGiftNumBean> vcGiftNumBeans = new ArrayList<>();

        // Builds one popup entry per preset count from the two resource arrays.
        for (int i = 0; i < vcGiftNums.size(); i++) {
            VcGiftNumBean vcGiftNumBean = new VcGiftNumBean();
            vcGiftNumBean.setGiftNum(vcGiftNums.get(i));
            vcGiftNumBean.setGiftName(vcGiftNames.get(i));
            vcGiftNumBeans.add(vcGiftNumBean);
        }
        // 额外添加一个“其他”
        VcGiftNumBean vcGiftNumBean = new VcGiftNumBean();
        // The empty count marks the "other" entry; its position equals vcGiftNums.size(), which
        // the click handler checks.
        vcGiftNumBean.setGiftNum("");
        vcGiftNumBean.setGiftName("其他数量");
        vcGiftNumBeans.add(vcGiftNumBean);

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity(),WrapContentLinearLayoutManager.VERTICAL,false);
        giftPopupRecycler.setLayoutManager(wrapContentLinearLayoutManager);
        VcGiftNumAdapter vcGiftNumAdapter = new VcGiftNumAdapter(R.layout.common_gift_num_item_lay, vcGiftNumBeans);
        vcGiftNumAdapter.setOnItemClickListener(itemGiftNumClickListener());
        giftPopupRecycler.setAdapter(vcGiftNumAdapter);
    }

    private BaseQuickAdapter.OnItemClickListener itemGiftNumClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is visible when an entry is tapped, so popupShow is false here and
                // this hides it.
                showGiftPopup(popupShow);

                // 点击到“其他数量”
                if (position >= vcGiftNums.size()) {
                    keyboardNum();
                } else {
                    giftPresentNumTv.setText(vcGiftNums.get(position));
                    // Throws NumberFormatException if a preset in the resource array is not an
                    // integer.
                    currGiftCount = Integer.valueOf(vcGiftNums.get(position));
                }
            }
        };
    }

    /**
     * Public and shared with the keyboard confirm path. Input over int range, such as
     * "99999999999", makes Integer.valueOf throw; the label is set before the parse, so it would
     * already show the text.
     */
    public void setCurrGiftCount(String giftNumStr) {
        this.giftPresentNumTv.setText(giftNumStr);
        this.currGiftCount = Integer.valueOf(giftNumStr);
    }

    private void showGiftPopup(boolean isShow) {
        giftPopupRecycler.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Flips the flag whatever the argument, so callers pass popupShow to keep the flag and the
        // view in step.
        popupShow = !popupShow;
    }

    private View.OnClickListener rechargeClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("recharge");
                ChatGiftInfoEvent chatGiftInfoEvent = new ChatGiftInfoEvent();
                // Only the type is set; a subscriber to ChatGiftInfoEvent decides what recharge
                // does.
                chatGiftInfoEvent.setChatGiftType(1);    // 充值
                EventBus.getDefault().post(chatGiftInfoEvent);
            }
        };
    }

    private View.OnClickListener giftNumClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MTACountUtils.count(getActivity(),"click_chat_gift_amount");
                // The same toggle is used by popup entry taps, so either path can close the popup.
                showGiftPopup(popupShow);
            }
        };
    }

    private View.OnClickListener presentClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MTACountUtils.count(getActivity(),"click_chat_give");
                // Takes a snapshot of the current selection, then marks it as type 2 before
                // posting.
                ChatGiftInfoEvent chatGiftInfoEvent = makeGiftSendBean();
                chatGiftInfoEvent.setChatGiftType(2);  // 赠送
                EventBus.getDefault().post(chatGiftInfoEvent);
            }
        };
    }

    private ChatGiftInfoEvent makeGiftSendBean() {
        // Only the curr* fields vary; send type, gift type and channel are the same fixed values
        // on every send.
        ChatGiftInfoEvent chatGiftInfoEvent = new ChatGiftInfoEvent();
        chatGiftInfoEvent.setGiftId(currGiftId);
        chatGiftInfoEvent.setGiftName(currGiftName);
        chatGiftInfoEvent.setGiftCount(currGiftCount);
        chatGiftInfoEvent.setGugudou(currGugudouPrice);
        chatGiftInfoEvent.setSendType(2);
        chatGiftInfoEvent.setGiftType(1);
        chatGiftInfoEvent.setChannel(2);   // 聊天页面
        chatGiftInfoEvent.setGiftProperty(giftPropertyCur); // 道具属性
        return chatGiftInfoEvent;
    }

    /*
    数字键盘
     */
    private void keyboardNum() {
        // The keyboard is created and attached once, then reused on later openings.
        if (numberKeyboardLayout == null) {
            numberKeyboardLayout = new NumberKeyboardLayout(getActivity());
            numberKeyboardLayout.setIOnKeyboardListener(this);
            numberKeyboardLayout.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = numberKeyboardLayout.getInputStr();
                    // Empty input leaves the current count unchanged, but the keyboard still
                    // closes.
                    if (!TextUtils.isEmpty(s)) {
                        setCurrGiftCount(s);
                    }
                    numberKeyboardLayout.hide();
                }
            });
            // Added over the whole activity content at match_parent size, not inside this
            // fragment's layout.
            getActivity().addContentView(numberKeyboardLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The input is reset on each opening, so text from an earlier session does not carry over.
        numberKeyboardLayout.setDefaultInputStr();
        numberKeyboardLayout.show(getActivity());
    }

    /**
     * The keyboard calls back through the listener set when it was created, and each key is passed
     * to the layout's input buffer.
     */
    @Override
    public void onInsertKeyEvent(String text) {
        LogUtil.d("onInsertKeyEvent_" + text);
        numberKeyboardLayout.addInputChar(text);
    }

    @Override
    public void onDeleteKeyEvent() {
        LogUtil.d("onDeleteKeyEvent_***");
        numberKeyboardLayout.deleteInputChar();
    }

    /**
     * Cancel does nothing here: the count and keyboard input are left as they are.
     */
    @Override
    public void onCancel() {
    }
}
