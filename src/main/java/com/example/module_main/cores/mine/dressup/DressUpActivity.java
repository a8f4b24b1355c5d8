/*
 * Shows the user's decorations and mounts, lets them preview, buy and save choices, and reaches
 * the server only through DressUpPresenter. onCreate binds views and runs initView, which sets up
 * both vertical lists, creates the list callbacks and calls loadData. The presenter answers
 * through showDressUp and showBalance. Saving walks jsonList for selected items, refuses if any
 * has state "3", then sends their ids and, if a mount was picked, a wear request. Buying compares
 * days times price with the cached balance and opens either the wallet or a confirm dialog. Each
 * success reloads data and balance.
 */
package com.example.module_main.cores.mine.dressup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_main.R;
import com.example.module_main.cores.activity.wallets.WalletActivity;
import com.example.module_main.cores.adapter.DressUpAdapter;
import com.example.module_main.cores.adapter.DressZjAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装扮
 */
@Route(path = "/main/DressUpActivity")
public class DressUpActivity extends BaseMvpActivity implements DressUpContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_dressup_head)
    ImageView imgDressupHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.zj_list)
    RecyclerView zjList;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.animation_svga)
    SVGAImageView animationSvga;

    //装饰列表
    private DressUpAdapter dressAdapter;
    private DressZjAdapter zjAdapter;

    /**
     * Parallel lists rebuilt on every save click: index i of dressStates holds the state of the
     * item whose id is at index i of dressIds.
     */
    private List<String> dressIds = new ArrayList<>();
    private List<String> dressStates = new ArrayList<>();
    private boolean firstLoad = true;
    private DressItemListener dressListener;
    /**
     * Replaced by showDressUp and by onJsonListUpdated; the save loop reads whichever list was set
     * last.
     */
    private List<DressUpResponse.JsonListBean> jsonList = new ArrayList<>();
    private ZjActionListener zjListener;
    /**
     * Set by the mount list's onSelect and kept until another selection; a non-null value makes
     * saving also send a wear request.
     */
    private DressUpResponse.zjBean selectedZj;
    /**
     * Stays 0 until the first showBalance arrives, so a paid purchase tried before then is sent to
     * the wallet.
     */
    private double balance = 0;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, DressUpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dress_up);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Protected so a subclass can return another DressUpPresenter; the casts in this class assume
     * presenter is one.
     */
    protected DressUpPresenter buildPresenter() {
        return new DressUpPresenter(this);
    }

    private void initView() {
        tvTitle.setText("我的装扮");
        CommonUtils.setVerticalLinearLayout(activity, rlList);
        CommonUtils.setVerticalLinearLayout(activity, zjList);
        PreferenceUtil.setString("newStatus_wdzb", "newStatusZB");
        dressListener = new DressItemListener() {
            @Override
            public void onItemSelected(DressUpResponse.JsonListBean.ListBean item) {
                // Type "01" previews a head frame only when the item is now selected; type "07"
                // previews the nickname frame from its Android URL; other types change no preview.
                if (item.getType().equals("01")) {
                    if (item.isSelect()) {
                        Glide.with((Activity) activity).load(item.getUrl()).into(imgDressupHead);
                    }
                } else if (item.getType().equals("07")) {
                    CommonUtils.loadNinePatchBackground(activity, llNickname, item.getAndroidUrl());
                }
            }

            @Override
            public void onJsonListUpdated(List<DressUpResponse.JsonListBean> updatedList) {
                jsonList = updatedList;

            }


        };
        zjListener = new ZjActionListener() {

            @Override
            public void onSelect(DressUpResponse.zjBean data) {
                selectedZj = data;
            }

            @Override
            public void onPreview(DressUpResponse.zjBean data) {
                String svgaLink = data.getSvgaUrl();
                // Only URLs ending in ".svga" go to the player; anything else just shows a toast.
                if (svgaLink.endsWith(".svga")) {
                    CommonUtils.playSvgaFromUrl(activity, svgaLink, animationSvga, 1);
                } else {
                    ToastUtils.showShortToast("格式错误");
                }
            }

            @Override
            public void onBuy(DressUpResponse.zjBean data) {
                // Cost is days times unit price. For example, 30 days at 2.0 gives 60.0: with a
                // balance of 50 the user goes to the wallet, and with exactly 60 the dialog opens,
                // since only a larger amount is refused.
                double amount = data.getBuyDays() * data.getPrice();
                if (amount > balance) {
                    ToastUtils.showShortToast("余额不足");
                    Intent intent = WalletActivity.getStartIntent(activity);
                    // Request code 1001 is what onActivityResult checks to refresh the balance
                    // after the wallet closes.
                    startActivityForResult(intent, 1001);
                } else {
                    // A new dialog is built per purchase; confirming asks the presenter to buy the
                    // item by id, and onBuySuccess later reloads the screen.
                    new BuySureDialog(DressUpActivity.this, R.style.DialogTheme).open(data, new BuyConfirmListener() {
                        @Override
                        public void onConfirm(DressUpResponse.zjBean data) {
                            ((DressUpPresenter) presenter).buyDress(data.getId());
                        }
                    });
                }
            }
        };
        loadData();

    }

    /**
     * Requests dress data and balance together; each result comes back on its own through
     * showDressUp or showBalance.
     */
    private void loadData() {
        ((DressUpPresenter) presenter).loadDressUp();
        ((DressUpPresenter) presenter).loadBalance(new HashMap<String, Object>());
    }




    /**
     * Sends the collected dressIds; wearing the mount is a separate request, made only when a
     * mount was selected.
     */
    private void saveDressSelection() {
        Map<String, Object> param = new HashMap<>();
        param.put("dressIds", dressIds);
        ((DressUpPresenter) presenter).saveDressIds((HashMap<String, Object>) param);
        if (selectedZj != null) {
            ((DressUpPresenter) presenter).wearDress(selectedZj.getId());
        }
    }

    @Override
    public void showDressUp(DressUpResponse data) {
        // The adapter below gets this same list object, which the save loop later walks.
        jsonList = data.getJsonList();
        tvNickname.setText(data.getUserName());
        Glide.with(activity).load(data.getIcon()).apply(CommonUtils.getHeadImageOptions()).into(imgHead);
        Glide.with(activity).load(data.getSeatFrame()).into(imgDressupHead);

        // Both bubble URLs are written to preferences on every load, overwriting earlier values.
        PreferenceUtil.setString("selfbubbles", data.getAndChaBubble());
        PreferenceUtil.setString("selfbubbles_big", data.getAndroidBigUrl());
        // A fresh adapter replaces the old one on each load, including reloads after saving or
        // buying.
        dressAdapter = new DressUpAdapter(jsonList, dressListener);
        rlList.setAdapter(dressAdapter);


        List<DressUpResponse.JsonListBean> zjJsonList = new ArrayList<>();
        // The mount adapter takes a list of groups, so the mount list is wrapped in one new group
        // and zjJsonList always has exactly one element.
        DressUpResponse.JsonListBean jsonListBean = new DressUpResponse.JsonListBean();
        jsonListBean.setZuoQiList(data.getZuoQiList());
        zjJsonList.add(jsonListBean);

        zjAdapter = new DressZjAdapter(zjJsonList, zjListener);
        zjList.setAdapter(zjAdapter);

//        昵称框
        CommonUtils.loadNinePatchBackground(activity, llNickname, data.getAndroidNameFrame());
    }

    //    装扮
    @Override
    public void onDressSuccess() {
        ToastUtils.showShortToast("装扮成功，赶紧去聊天室看看效果吧！");
        // Reloading after the save makes the lists show the state the server now holds.
        loadData();
    }

    @Override
    public void onBuySuccess() {
        ToastUtils.showShortToast("购买成功!");

        // The reload also refreshes the balance that the next onBuy check compares against.
        loadData();
    }


    @OnClick({R.id.tv_back, R.id.ll_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
            // The back button and the system back key both post this event, so either way of
            // leaving sends it.
            EventBus.getDefault().post(new PubEventBusBean("mineBackStatusTag"));
        } else if (id == R.id.ll_save) {
            EventTracker.onEvent(activity, "click_save_privilege");
            dressIds.clear();
            dressStates.clear();
            // Example: group A with a selected item in state 1 and group B with a selected item in
            // state 3 give dressIds [idA, idB] and dressStates ["1", "3"], so the save is refused.
            for (int i = 0; i < jsonList.size(); i++) {
                for (int j = 0; j < jsonList.get(i).getList().size(); j++) {
                    if (jsonList.get(i).getList().get(j).isSelect()) {
                        dressIds.add(jsonList.get(i).getList().get(j).getDressId());
                        // Appending "" turns the state into text so the contains("3") check below
                        // compares strings.
                        dressStates.add(jsonList.get(i).getList().get(j).getState() + "");
                    }
                }
            }
            // One selected item in state 3 blocks the whole save, and nothing is sent.
            if (dressStates.contains("3")) {
                ToastUtils.showShortToast("含有不可用的装扮，请重新选择吧~");
                return;
            }

            saveDressSelection();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new PubEventBusBean("mineBackStatusTag"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the wallet launch uses 1001; the balance is reloaded whatever resultCode the wallet
        // returns.
        if (requestCode == 1001) {
            ((DressUpPresenter) presenter).loadBalance(new HashMap<String, Object>());
        }
    }




    @Override
    public void showBalance(GuGuBalanceResponse data) {
        // Replaces the cached balance that onBuy compares against.
        balance = data.getBalance();
    }



    /**
     * Callbacks from the mount list: pick the mount to wear on save, play its animation, or start
     * a purchase.
     */
    public interface ZjActionListener {
        void onSelect(DressUpResponse.zjBean data);

        void onPreview(DressUpResponse.zjBean data);

        void onBuy(DressUpResponse.zjBean data);
    }

    /**
     * Called by BuySureDialog on confirm, with the item that was passed to open().
     */
    public interface BuyConfirmListener {
        void onConfirm(DressUpResponse.zjBean data);
    }
}
