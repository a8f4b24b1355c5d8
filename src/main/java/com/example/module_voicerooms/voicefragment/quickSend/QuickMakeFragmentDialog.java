/*
 * Shows a full-screen dialog that lists quick-send awards and lets the user add, edit and submit
 * them. New rows start as a single pending award created by the make button. The adapter reports
 * edits and submits through AwardActionListener, and buildAward turns each one into a flattened
 * copy for QuickSendCallback. Count options live in giftNumBeans: the resource pairs come first,
 * then custom counts, then a trailing entry. Custom counts come from the number keyboard or from
 * loaded awards. showWithPack calls setPackInfo before refreshList, so gift labels exist before
 * rows are bound. show registers with EventBus and dismiss unregisters, so the keyboard event
 * reaches the dialog only while it is showing.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CloneUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_commonlib.recycleview.LRecyclerViewAdapter;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.customwebview.PubWebActivity;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNumBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.common.widget.NumberKeyboardView;
import com.tencent.qcloud.uikit.custom.customview.NumberKeyboardLayout;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickMakeFragmentDialog extends Dialog implements LRecyclerView.LRecyclerViewScrollListener, NumberKeyboardView.IOnKeyboardListener  {

    @BindView(R2.id.emotytv)
    TextView                 emotytv;
    @BindView(R2.id.makebtn)
    TextView                 makebtn;
    @BindView(R2.id.tvcancle)
    ImageView                tvcancle;
    @BindView(R2.id.tvabout)
    ImageView                tvabout;
    @BindView(R2.id.recyclerView)
    LRecyclerView            recyclerView;
    @BindView(R2.id.vc_gift_number_keyboard_kbl)
    NumberKeyboardLayout     numberKeyboardLayout;
    /**
     * The remaining fields are filled by initViews, setAwards and setPackInfo.
     */
    private View                 contentView;
    private QuickSendCallback    listener;
    /**
     * initViews builds the adapters only while this is null.
     */
    private LRecyclerViewAdapter wrapperAdapter  = null;
    private QuickMakeAdapter     awardAdapter = null;
    /**
     * setAwards stores the caller's list reference itself, so dismiss removes rows from the
     * caller's list.
     */
    private List<QuickSendResponse.VoiQuickAward> awards = new ArrayList<>();
    private VcGiftPackInfoBean packInfo;
    int                          pendingCount;
    /**
     * The unsaved row added by the make button; while it is non-null, another row cannot be added.
     */
    private QuickSendResponse.VoiQuickAward pendingAward;
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftBeans = new ArrayList<>();
    private List<String>                           giftNums;
    private List<String>                           giftLabels  = new ArrayList<>();
    /**
     * Count options handed to the adapter; the last element is always the trailing empty-count
     * entry.
     */
    private List<VcGiftNumBean>                    giftNumBeans      = new ArrayList<>();
    /**
     * Holds the action type of the last award sent to the listener; onAwardSubmit also stores 3.
     * refreshList reads it to decide whether to drop the pending row.
     */
    private int                                    actionType           = 0;// 操作类型：1-添加 2-修改
    protected BaseActivity activity;
    private List<String> giftNames;
    /**
     * The context is cast to BaseActivity, so it must be one. ButterKnife.bind runs after
     * setContentView because the bound views must already be inflated. The window then fills the
     * screen with no dimming behind it.
     */
    public QuickMakeFragmentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        activity = (BaseActivity) context;
        setContentView(View.inflate(context, R.layout.common_quickmake_fragment_lay, null));
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams AttributesParams = dialogWindow.getAttributes();
        AttributesParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        AttributesParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(AttributesParams);
        initViews();
    }

    /**
     * Returns a deep clone of award whose flat gift and doubleGift fields are rebuilt from the
     * nested gift1 and doubleGift1, which are then nulled. Both callers return early on null.
     * Example: with type 2 and doubleFee 1, only doubleGift survives; with type 2 and doubleFee 0,
     * both are null, so it toasts and returns null.
     */
    private QuickSendResponse.VoiQuickAward buildAward(QuickSendResponse.VoiQuickAward award){
        QuickSendResponse.VoiQuickAward buildAward = CloneUtils.deepClone(award, QuickSendResponse.VoiQuickAward.class);
        QuickSendResponse.qGiftBean gift1 = award.getGift1();
        QuickSendResponse.qGiftBean doubleGift1 = award.getDoubleGift1();
        // gift1 and doubleGift1 are read from the argument, not from the result of CloneUtils.deepClone.
        if (gift1 == null || buildAward.getType() == 2) {
            buildAward.setGift(null);
        } else {
            QuickSendResponse.QuickAwardGift gift = new QuickSendResponse.QuickAwardGift();
            // gift1.getGift() is dereferenced, so a non-null gift1 must carry its gift.
            gift.setGiftId(gift1.getGift().getGiftId());
            gift.setGiftName(gift1.getGift().getGiftName());
            gift.setCount(gift1.getCount());
            buildAward.setGift(gift);
        }
        // The double gift is kept only when doubleFee is exactly 1.
        if (doubleGift1 == null || buildAward.getDoubleFee() != 1) {
            buildAward.setDoubleGift(null);
        } else {
            QuickSendResponse.QuickAwardGift doubleGift = new QuickSendResponse.QuickAwardGift();
            doubleGift.setGiftId(doubleGift1.getGift().getGiftId());
            doubleGift.setGiftName(doubleGift1.getGift().getGiftName());
            doubleGift.setCount(doubleGift1.getCount());
            buildAward.setDoubleGift(doubleGift);
        }
        if(buildAward.getGift()==null&&buildAward.getDoubleGift()==null) {
            ToastUtils.showShortToast("data error");
            return  null;
        }
        // The nested forms are cleared so the listener receives only the flat gift fields.
        buildAward.setDoubleGift1(null);
        buildAward.setGift1(null);
        return buildAward;
    }
    private void initViews() {
        if (wrapperAdapter == null) {
                CommonUtils.setVerticalLinearLayout(activity, recyclerView);
                awardAdapter = new QuickMakeAdapter(activity, new AwardActionListener() {
                    @Override
                    public void onAwardSubmit(QuickSendResponse.VoiQuickAward award, int position) {
                        // An empty id marks the unsaved pending row, so submitting it only removes
                        // it locally and frees the make button.
                        if(TextUtils.isEmpty(award.getId())) {
                            awardAdapter.removeAward(position);
                            pendingAward = null;
                        }else {
                            QuickSendResponse.VoiQuickAward buildAward = buildAward(award);
                            if(buildAward==null)return;
                            // Action type 3 is used for awards that already have an id.
                            buildAward.setActionType(3);
                            actionType = buildAward.getActionType();
                            if (listener != null) {
                                listener.onAwardChosen(buildAward);
                            }
                        }
                    }

                    @Override
                    public void onAwardChange(QuickSendResponse.VoiQuickAward award,int position) {
                        QuickSendResponse.VoiQuickAward buildAward = buildAward(award);
                        if(buildAward==null)return;
                        // A row without an id is sent as an add (1), and one with an id as a
                        // modify (2).
                        if(TextUtils.isEmpty(award.getId())){
                            buildAward.setActionType(1);
                        }else buildAward.setActionType(2);
                        actionType = buildAward.getActionType();
                        if (listener != null) {
                            listener.onAwardChosen(buildAward);
                        }
                    }
                });
                wrapperAdapter = new LRecyclerViewAdapter(activity, awardAdapter);
                recyclerView.setAdapter(wrapperAdapter);
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.setLScrollListener(this);

        }

        makebtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Adding stops once the adapter already reports 8 or more items.
                if(awardAdapter.getItemCount()>=8){
                    ToastUtils.showShortToast(activity.getResources().getString(R.string.quicknomore));
                    return;
                }
                if(pendingAward!=null){
                    ToastUtils.showShortToast(activity.getResources().getString(R.string.quicknewadd));
                    return;
                }
                // The new row starts with doubleFee 1, so buildAward keeps its double gift when
                // one is chosen.
                pendingAward = new QuickSendResponse.VoiQuickAward();
                pendingAward.setStatus(0);
                pendingAward.setDoubleFee(1);
                emotytv.setVisibility(View.GONE);
                awardAdapter.addAward(pendingAward);
                recyclerView.refreshComplete();
                // Scrolls to the position equal to the item count, which brings the appended row
                // into view.
                recyclerView.scrollToPosition(awardAdapter.getItemCount());
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));

        tvabout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The help page is the web base URL plus the rule path from resources.
                String helpUrl  = ApiConfig.WEB_BASE_URL+ activity.getString(R.string.url_quickrule);
                Intent intent = PubWebActivity.buildIntent(activity, helpUrl, true,"");
                activity.startActivity(intent);
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));

        // The two arrays are read pairwise by index, so the name array needs at least as many
        // entries as the count array.
        giftNums = Arrays.asList(activity.getResources().getStringArray(R.array.voice_gift_num_array));
        giftNames = Arrays.asList(activity.getResources().getStringArray(R.array.voice_gift_name_array));
        // Clearing first keeps repeated calls from duplicating the options.
        giftNumBeans.clear();
        for (int i=0;i<giftNums.size();i++) {
            VcGiftNumBean vcGiftNumBean = new VcGiftNumBean();
            vcGiftNumBean.setGiftNum(giftNums.get(i));
            vcGiftNumBean.setGiftName(giftNames.get(i));
            giftNumBeans.add(vcGiftNumBean);
        }
        // 最后一项为"添加其他数量"入口，自定义数量插在它之前
        VcGiftNumBean vcGiftNumBean = new VcGiftNumBean();
        vcGiftNumBean.setGiftNum("");
        vcGiftNumBean.setGiftName("添加其他数量");
        giftNumBeans.add(vcGiftNumBean);

        numberKeyboardLayout.init(getContext());
        numberKeyboardLayout.setIOnKeyboardListener(this);
        numberKeyboardLayout.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty entry is inserted just before the trailing entry. For example, with
                // 5 options it goes at index 4, and the trailing entry moves to 5.
                String inputStr = numberKeyboardLayout.getInputStr();
                if (!TextUtils.isEmpty(inputStr)) {
                    VcGiftNumBean vcGiftNumBean = new VcGiftNumBean();
                    vcGiftNumBean.setGiftNum(inputStr);
                    vcGiftNumBean.setGiftName(activity.getString(R.string.quickselfmake));
                    giftNumBeans.add(giftNumBeans.size()-1,vcGiftNumBean);
                    awardAdapter.setGiftNums(giftNumBeans);
                }
                numberKeyboardLayout.hide();
            }
        });
        // Any hide, confirmed or not, pushes the current options back to the adapter.
        numberKeyboardLayout.setHideListener(() -> {
            if(awardAdapter!=null)
                awardAdapter.setGiftNums(giftNumBeans);
        });
        tvcancle.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));
    }

    /**
     * voiQuickAwards has size() called on it, so it must be non-null even though setAwards ignores
     * null. setPackInfo must have run first so giftBeans and giftLabels are current.
     */
    public void refreshList(List<QuickSendResponse.VoiQuickAward> voiQuickAwards, Boolean isclear) {
        setAwards(voiQuickAwards);
        emotytv.setVisibility(ListUtils.isEmpty(voiQuickAwards) ? View.VISIBLE : View.GONE);
        awardAdapter.setData(voiQuickAwards, giftBeans, giftLabels, giftNumBeans);
        recyclerView.refreshComplete();
        // The button text gets the current row count and the limit of 8.
        makebtn.setText(String.format(activity.getString(R.string.makecell), String.valueOf(voiQuickAwards.size()),"8"));
        // The pending row is forgotten only after a refresh that follows an add (type 1). That add
        // has then become a saved row.
        if (isclear && actionType == 1) {pendingAward=null;}
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrolled(int position, int vScrollDistance) {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * QuickMakeAdapter calls these when a row is edited or submitted; position is the row's index
     * in the adapter.
     */
    public interface AwardActionListener {
        void onAwardChange(QuickSendResponse.VoiQuickAward voiQuickAward, int position);
        void onAwardSubmit(QuickSendResponse.VoiQuickAward voiQuickAward, int position);
    }
    public QuickSendCallback getListener() {
        return listener;
    }

    public void setListener(QuickSendCallback listener) {
        this.listener = listener;
    }

    public List<QuickSendResponse.VoiQuickAward> getAwards() {
        return awards;
    }

    /**
     * For each award, finds the option whose count text equals gift1's and doubleGift1's counts
     * and stores its index as countPos. Missing counts are inserted before the trailing entry.
     * Example: options are "1", "10", "" and both counts are 66. gift1 gets countPos 2 and "66"
     * goes in at index 2. The double count matches gift1's, so it takes size−2, which is also 2.
     */
    public void setAwards(List<QuickSendResponse.VoiQuickAward> awards) {
        if(awards==null)return;
        this.awards = awards;
        String inputOtherTxt = activity.getString(R.string.quickselfmake);
        for (QuickSendResponse.VoiQuickAward award : this.awards) {
            String  gift1Num = award.getGift1()!=null? String.valueOf(award.getGift1().getCount()):"";
            String doubleGift1Num = award.getDoubleGift1()!=null? String.valueOf(award.getDoubleGift1().getCount()):"";
            boolean isFindGift1 = false;
            boolean isFindDoubleGift1 = false;
            // The scan runs before any insertion for this award. A count shared by both gifts is
            // therefore unmatched for both when it is new.
            for(int i = 0;i<giftNumBeans.size();i++){
                if(award.getGift1()!=null&&gift1Num.equals(giftNumBeans.get(i).getGiftNum()))
                {
                    award.getGift1().setCountPos(i);
                    isFindGift1 = true;
                }
                if(award.getDoubleGift1()!=null&&doubleGift1Num.equals(giftNumBeans.get(i).getGiftNum()))
                {
                    award.getDoubleGift1().setCountPos(i);
                    isFindDoubleGift1 = true;
                }
            }
            // The index is taken before insertion because the new option lands at the trailing
            // entry's old index.
            if(!isFindGift1&&!TextUtils.isEmpty(gift1Num)) {
                VcGiftNumBean vcGiftNumBean = new VcGiftNumBean();
                vcGiftNumBean.setGiftNum(gift1Num);
                vcGiftNumBean.setGiftName(inputOtherTxt);
                award.getGift1().setCountPos(giftNumBeans.size()-1);
                giftNumBeans.add(giftNumBeans.size() - 1, vcGiftNumBean);
            }
            // A distinct double count gets its own option; an identical one reuses the option just
            // added for gift1.
            if(!isFindDoubleGift1&&!gift1Num.equals(doubleGift1Num)&&!TextUtils.isEmpty(doubleGift1Num)) {
                VcGiftNumBean vcGiftNumBean = new VcGiftNumBean();
                vcGiftNumBean.setGiftNum(doubleGift1Num);
                vcGiftNumBean.setGiftName(inputOtherTxt);
                award.getDoubleGift1().setCountPos(giftNumBeans.size()-1);
                giftNumBeans.add(giftNumBeans.size() - 1, vcGiftNumBean);
            } else if(!isFindDoubleGift1&&!TextUtils.isEmpty(doubleGift1Num)) {
                // The shared count was just inserted for the main gift, right before the trailing item.
                award.getDoubleGift1().setCountPos(giftNumBeans.size()-2);
            }
        }
       // Pushes the possibly extended option list to the adapter.
       awardAdapter.setGiftNums(giftNumBeans);
    }

    public VcGiftPackInfoBean getPackInfo() {
        return packInfo;
    }

    /**
     * Rebuilds giftBeans from the classic and privileged lists. It keeps only gifts with
     * getGugudou() above 0, sorts them ascending by that value and makes one label per gift in the
     * same order. packInfo must be non-null.
     */
    public void setPackInfo(VcGiftPackInfoBean packInfo) {
        this.packInfo = packInfo;
        giftBeans.clear();
        giftLabels.clear();
        VcGiftInfoBean.GiftListBean classice = packInfo.getClassice();
        VcGiftInfoBean.GiftListBean privileges = packInfo.getPrivileges();
        int i;
        if (classice != null && !ListUtils.isEmpty(classice.getList())) {
            for (i = 0; i < classice.getList().size(); i++) {
                if (classice.getList().get(i).getGugudou() > 0) {
                    giftBeans.add(classice.getList().get(i));
                }
            }
        }
        if (privileges != null && !ListUtils.isEmpty(privileges.getList())) {
            for (i = 0; i < privileges.getList().size(); i++) {
                if (privileges.getList().get(i).getGugudou() > 0) {
                    giftBeans.add(privileges.getList().get(i));
                }
            }
        }
        // Sorts ascending by the difference of the two values cast to int.
        Collections.sort(giftBeans,
                (VcGiftInfoBean.GiftListBean.ListBean bean, VcGiftInfoBean.GiftListBean.ListBean beanl) ->
                        (int) (bean.getGugudou() - beanl.getGugudou()));
        for (VcGiftInfoBean.GiftListBean.ListBean giftBean : giftBeans) {
            // Each label is the gift name, a space, getGugudou() divided by 100, and the wallet
            // balance string.
            giftLabels.add(giftBean.getGiftName().concat(" ").concat(String.valueOf(giftBean.getGugudou() / 100)).concat(activity.getResources().getString(R.string.wallet_account_balance)));
        }
    }

    /**
     * Delivered on the main thread; only a param string of "shownumbord" opens the keyboard.
     * getParamStr() must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PubEventBusBean eventsBean) {
        if (eventsBean != null && eventsBean.getParamStr().equals("shownumbord")) {
            showNumberKeyboard();
        }
    }
    public void showWithPack(List<QuickSendResponse.VoiQuickAward> voiQuickAwards, VcGiftPackInfoBean packinfo) {
        setPackInfo(packinfo);
        refreshList(voiQuickAwards, false);
        show();
    }

    @Override
    public void show() {
        // Registration follows super.show(), and dismiss undoes it, so calls to the two must
        // alternate.
        super.show();
        EventBus.getDefault().register(this);
    }

    /**
     * Removes the first award with an empty id from awards, then clears pendingAward so the next
     * opening can add a row.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        for (int i = 0;i<awards.size();i++){
            if(TextUtils.isEmpty(awards.get(i).getId())){
               awards.remove(i);
               break;
            }
        }
        pendingAward = null;
        EventBus.getDefault().unregister(this);
    }
    private void showNumberKeyboard() {
        // The input is reset to its default before each showing.
        numberKeyboardLayout.setDefaultInputStr();
        numberKeyboardLayout.show(activity);
    }

    @Override
    public void onInsertKeyEvent(String inputStr) {
        // Key presses from the keyboard view are forwarded into the layout's input buffer.
        numberKeyboardLayout.addInputChar(inputStr);
    }

    @Override
    public void onDeleteKeyEvent() {
        numberKeyboardLayout.deleteInputChar();
       }

    @Override
    public void onCancel() {

    }
}
