/*
 * Runs a shop screen with nine fixed slots where gifts are exchanged. setupListeners wires the
 * back button, a record page and each slot, then asks the presenter to load the shop. showShop
 * fills the slots from the returned gift list and shows the luck value. Clicking a filled slot
 * stores its gift in selectedGift and asks the presenter to exchange it; onExchanged then reloads
 * the shop and shows that gift in a ThRewardDialog.
 */
package com.example.module_main.throwingeggs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.LuckShopList;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.R;
import com.example.module_main.customwebview.OpinionWebActivity;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class ThShopActivity extends BaseMvpActivity implements LuckShopContract.LuckShopViewContract {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvluckvaleu)
    TextView tvluckvaleu;

    @BindView(R.id.searchgroup)
    LinearLayout searchgroup;

    /**
     * The three lists hold the nine slots in the same order, so index i in each list refers to one
     * slot and to giftList entry i.
     */
    @BindViews({R.id.viewgroup0,R.id.viewgroup1,R.id.viewgroup2,R.id.viewgroup3,R.id.viewgroup4,R.id.viewgroup5,R.id.viewgroup6
            ,R.id.viewgroup7,R.id.viewgroup8})
    public List<ViewGroup> groupList;

    @BindViews({R.id.shopiv0,R.id.shopiv1,R.id.shopiv2,R.id.shopiv3,R.id.shopiv4,R.id.shopiv5,R.id.shopiv6
            ,R.id.shopiv7,R.id.shopiv8})
    public List<ImageView> ivList;

    @BindViews({R.id.tvname0,R.id.tvname1,R.id.tvname2,R.id.tvname3,R.id.tvname4,R.id.tvname5,R.id.tvname6
            ,R.id.tvname7,R.id.tvname8})
    public List<TextView> tvList;

    int selectedIndex;
    /**
     * Set by the latest showShop and null until the first load; slot clicks made before then are
     * ignored.
     */
    private List<LuckShopList.giftModel> giftList;
    /**
     * Holds the gift of the most recently clicked slot; onExchanged shows whatever it holds when
     * the exchange reply arrives.
     */
    private LuckShopList.giftModel selectedGift;

    @Override
    protected MvpPresenter createPresenter() {
        return createShopPresenter();
    }

    public static void start(Context c) {
        Intent intent = new Intent(c, ThShopActivity.class);
        c.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.zd_luck_shop_layout);
        // Binding must come after setContentView and before setupListeners, which uses every bound
        // view.
        ButterKnife.bind(this);
        setupListeners();
    }

    private void setupListeners() {
        tvTitle.setText(getString(R.string.luck_shop_title));
        tvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));

        searchgroup.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The stored token is put into the record page's query string.
                String token = PreferenceUtil.getString("token");
                String url = ApiConfig.H5_BASE_URL + "/examplepay/smash_egg_record.html?token=" + token;
                OpinionWebActivity.start(activity, url);
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));

        for(int i= 0;i< groupList.size();i++){
            // The tag carries the slot index into the click handler, which reads it back as a
            // string and parses it.
            groupList.get(i).setTag(i);
            groupList.get(i).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    String index = v.getTag().toString();
                    int selIndex = Integer.parseInt(index);

                    // Clicks made before the shop loads, or on slots past the end of a shorter
                    // list, do nothing; with 6 gifts, for example, slots 6 to 8 do nothing.
                    if(giftList == null || selIndex >= giftList.size()){
                        return;
                    }

                    selectedGift = giftList.get(selIndex);

                    ((LuckShopContract.LuckShopPresenterContract) presenter).exchange(PreferenceUtil.getString("userId"), String.valueOf(selectedGift.getGiftId()));
                }

                @Override
                protected void onFastClick(View v) {

                }
            }));
        }
        ((LuckShopContract.LuckShopPresenterContract)presenter).loadShop(PreferenceUtil.getString("userId"));
    }

    protected LuckShopPresenter createShopPresenter() {
        return new LuckShopPresenter(this);
    }

    @Override
    public void showShop(LuckShopList bean) {
        if(bean == null)
            return;
        giftList = bean.getGiftList();

        // A reply without a gift list leaves the previous grid and luck value unchanged.
        if(giftList == null)
            return;
        for(int i =0; i< ivList.size();i++){
            ImageView iv = ivList.get(i);
            TextView tv = tvList.get(i);
            // Slots beyond the list keep their old contents; each filled slot shows the gift's
            // image and its luck price formatted into the luckValue string.
            if(giftList.size() > i){
                if(iv != null) {
                    ImageLoadHelper.loadNoCache(activity, giftList.get(i).getGiftUrl(), iv);
                }
                if(tv != null) {
                    tv.setText(String.format(getString(R.string.luckValue), "" + giftList.get(i).getGiftLuckPrice()));
                }
            }
        }

        tvluckvaleu.setText(String.format(getString(R.string.luck_shop_value),String.valueOf(bean.getLuckNum())));
    }

    @Override
    public void onExchanged() {
        ((LuckShopContract.LuckShopPresenterContract)presenter).loadShop(PreferenceUtil.getString("userId"));
        (new ThRewardDialog(this,R.style.SheetDialogStyle)).showReward(selectedGift);
    }
}
