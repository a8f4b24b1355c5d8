/*
 * Shows the gifts a user has received, split into limited, privilege and ordinary grid sections.
 * start puts the user id into the launching intent. onCreate binds the views, reads that id and
 * gives each recycler view a three-column grid, then asks the gift presenter to load the gifts.
 * The presenter hands the result back through showReceivedGifts. That callback shows only the
 * non-empty sections, or falls back to the empty layout when nothing came back.
 */
package com.example.module_main.cores.mine.personinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.ReceiveGiftBean;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.ReceiveGiftAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveGiftActivity extends BaseMvpActivity implements GiftContract.GiftView {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.receive_gift_ll)
    LinearLayout receiveGiftll;
    @BindView(R2.id.receive_empty_ll)
    LinearLayout receiveEmptyll;
    @BindView(R2.id.receive_gift_limited_ll)
    LinearLayout receiveLimitedll;
    @BindView(R2.id.receive_gift_privilege_ll)
    LinearLayout receivePrivilegell;
    @BindView(R2.id.receive_gift_ordinary_ll)
    LinearLayout receiveOrdinaryll;
    @BindView(R2.id.receive_gift_limited_rv)
    RecyclerView limitedRv;
    @BindView(R2.id.receive_gift_privilege_rv)
    RecyclerView privilegeRv;
    @BindView(R2.id.receive_gift_ordinary_rv)
    RecyclerView ordinaryRv;

    private String tarUserId;
    /**
     * Key shared by start, which writes the user id into the intent, and initView, which reads it
     * back; both must use the same value.
     */
    private static String INPUT_ID_KEY = "inputId";

    @Override
    protected MvpPresenter createPresenter() {
        // The presenter built here is a GiftPresenterImpl tied to this view, and loadGifts casts
        // presenter to GiftContract.GiftPresenter, so whatever this returns has to implement that
        // interface.
        return newPresenter();
    }

    public static void start(Context context, String inputId) {
        Intent intent = new Intent(context, ReceiveGiftActivity.class);
        intent.putExtra(INPUT_ID_KEY, inputId);
        context.startActivity(intent);
    }

    protected GiftContract.GiftPresenter newPresenter() {
        return new GiftPresenterImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_receive_gift_lay);
        // Binding must come before initView, which touches the title bar and recycler views, and
        // initView must run before loadGifts because it is what sets tarUserId.
        ButterKnife.bind(this);
        initView();
        loadGifts();
    }

    private void initView() {
        titleBar.showCenterTxt("收到的礼物");
        if (getIntent() != null) {
            // If no extra was put under the key, tarUserId stays null.
            tarUserId = getIntent().getStringExtra(INPUT_ID_KEY);
        }
        CommonUtils.setVerticalThreeColumnGrid(activity, limitedRv);
        CommonUtils.setVerticalThreeColumnGrid(activity, privilegeRv);
        CommonUtils.setVerticalThreeColumnGrid(activity, ordinaryRv);
    }

    private void loadGifts() {
        Map<String, Object> map = new HashMap<>();
        // HashMap accepts a null value, so a missing id still reaches the presenter, with
        // tarUserId mapped to null.
        map.put("tarUserId", tarUserId);
        ((GiftContract.GiftPresenter) presenter).loadReceivedGifts(map);
    }

    @Override
    public void showReceivedGifts(ReceiveGiftBean bean) {
        if (bean != null) {
            List<ReceiveGiftBean.GiftsBean> limitedGifts = bean.getLimitedGifts();
            List<ReceiveGiftBean.GiftsBean> ordinaryGifts = bean.getOrdinaryGifts();
            List<ReceiveGiftBean.GiftsBean> privilegeGifts = bean.getPrivilegeGifts();
            // Each section is hidden when ListUtils.isEmpty reports its list empty. For example, 3
            // limited gifts and two empty lists leave only the limited section visible and take
            // the else branch below.
            receiveLimitedll.setVisibility(ListUtils.isEmpty(limitedGifts) ? View.GONE : View.VISIBLE);
            receiveOrdinaryll.setVisibility(ListUtils.isEmpty(ordinaryGifts) ? View.GONE : View.VISIBLE);
            receivePrivilegell.setVisibility(ListUtils.isEmpty(privilegeGifts) ? View.GONE : View.VISIBLE);
            // Only when all three lists are empty is the whole gift area swapped for the empty
            // layout.
            if (ListUtils.isEmpty(limitedGifts) && ListUtils.isEmpty(ordinaryGifts) && ListUtils.isEmpty(privilegeGifts)) {
                receiveGiftll.setVisibility(View.GONE);
                receiveEmptyll.setVisibility(View.VISIBLE);
            } else {
                // Adapters are set for all three lists, including the empty ones whose sections
                // were hidden above.
                ReceiveGiftAdapter limitedAdapter = new ReceiveGiftAdapter(limitedGifts);
                ReceiveGiftAdapter ordinaryAdapter = new ReceiveGiftAdapter(ordinaryGifts);
                ReceiveGiftAdapter privilegeAdapter = new ReceiveGiftAdapter(privilegeGifts);
                limitedRv.setAdapter(limitedAdapter);
                privilegeRv.setAdapter(privilegeAdapter);
                ordinaryRv.setAdapter(ordinaryAdapter);
            }
        } else {
            // A null response is shown the same way as three empty lists.
            receiveGiftll.setVisibility(View.GONE);
            receiveEmptyll.setVisibility(View.VISIBLE);
        }
    }
}
