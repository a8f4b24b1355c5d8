/*
 * Lets the user pick a reason for cancelling an order and send it to the server through the MVP
 * presenter. start packs the commodity id and an identity flag into the Intent, and initView reads
 * them back. onCreate requests the reason list, whose request type depends on the identity. The
 * presenter replies through showCauseList, which builds single-select rows plus a trailing
 * free-text row. submitReject checks the choice and sends it, and onRejectSuccess broadcasts an
 * EventBus event and closes the screen.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.MainModuelOrderJectCauseAdapter;
import com.example.module_main.mainbean.MainModuleOrderRejectBean;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderRejectActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener, RejectOrderContract.View2 {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.order_reject_sample_et)
    EditText rejectSampleEt;
    @BindView(R2.id.order_reject_submit_bt)
    Button orderRejectBt;
    @BindView(R2.id.order_cause_input_ll)
    LinearLayout orderCausell;

    /**
     * These keys are shared by start and initView; both must use the same strings or the extras
     * read back as null and false.
     */
    private static final String EXTRA_COMMODITY_ID = "reject_commodityId";
    private static final String EXTRA_IDENTITY_PLAYER = "reject_identity_player";

    private MainModuelOrderJectCauseAdapter causeAdapter;
    private List<MainModuleOrderRejectBean> causeBeans;
    /**
     * Empty until a row is tapped, which is what submitReject tests to demand a choice.
     */
    private String selectedCause = "";
    /**
     * True only while the last row, the free-text reason, is selected.
     */
    private boolean otherCauseSelected;
    private boolean isPlayerIdentity; //true:玩家身份
    private String commodityId;


    @Override
    protected RejectOrderPresenter createPresenter() {
        return new RejectOrderPresenter(this);
    }

    public static void start(Context context, String commodityId,boolean isPlayerIdentity) {
        Intent starter = new Intent(context, OrderRejectActivity.class);
        starter.putExtra(EXTRA_COMMODITY_ID,commodityId);
        starter.putExtra(EXTRA_IDENTITY_PLAYER,isPlayerIdentity);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_module_reject_order_act_lay);
        ButterKnife.bind(this);
        initView();
        loadCauseList();
    }

    private void initView() {

        // Without the extras, commodityId stays null and the flag defaults to false, so the
        // non-player values are used for both requests.
        if (getIntent() != null) {
            commodityId = getIntent().getStringExtra(EXTRA_COMMODITY_ID);
            isPlayerIdentity = getIntent().getBooleanExtra(EXTRA_IDENTITY_PLAYER, false);
        }

        titleBar.showCenterTxt(R.string.order_cancel);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    }

    private void loadCauseList() {
        HashMap<String, Object> loadMap = new HashMap<>();
        // Player identity asks for reason list type 3, otherwise type 1.
        loadMap.put("type", isPlayerIdentity ? 3 : 1);
        ((RejectOrderContract.Presenter) presenter).loadCauseList(loadMap);
    }

    @OnClick(R2.id.order_reject_submit_bt)
    public void OnClick(View view){
        int id = view.getId();
        // Recheck the id so the handler stays correct if more views are later bound to it.
        if (id == R.id.order_reject_submit_bt) {
            submitReject();
        }
    }

    @Override
    public void showCauseList(CauseListResponse causeListResponse) {
        // A fresh list per response, so every row starts unchecked and the adapter is rebuilt
        // around it.
        causeBeans = new ArrayList<>();
        final List<CauseListResponse.ListBean> list = causeListResponse.getList();
        // Each server cause becomes an unchecked row, in server order.
        if (!ListUtils.isEmpty(list)) {
            for (CauseListResponse.ListBean listBean : list) {
                MainModuleOrderRejectBean reject = new MainModuleOrderRejectBean();
                reject.setCauseReject(listBean.getCause());
                reject.setCheck(false);
                causeBeans.add(reject);
            }

        }

        // Appended last so onItemClick can recognise it by index: with 3 server causes it sits at
        // index 3, the size minus one.
        MainModuleOrderRejectBean rejectBean = new MainModuleOrderRejectBean();
        rejectBean.setCauseReject("其它原因");
        rejectBean.setCheck(false);
        causeBeans.add(rejectBean);

        causeAdapter = new MainModuelOrderJectCauseAdapter(R.layout.common_module_order_reject_cause_item, causeBeans);
        causeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(causeAdapter);
    }

    int pendingIndex;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With 4 rows, tapping position 3 sets this true and any lower position sets it false.
        otherCauseSelected = position == causeBeans.size() - 1;
        // INVISIBLE keeps the input box's space in the layout, so the list does not shift when it
        // toggles.
        orderCausell.setVisibility(otherCauseSelected ? View.VISIBLE : View.INVISIBLE);

        // Clear every other row so only the tapped one is checked.
        for (int i = 0; i < causeBeans.size(); i++) {  //设置选中状态
            if(i == position) {
                causeBeans.get(position).setCheck(true);
            } else {
                causeBeans.get(i).setCheck(false);
            }
        }
        causeAdapter.setNewData(causeBeans);
        // For the free-text row this stores its label, which passes the empty check in
        // submitReject before being replaced by the typed text.
        selectedCause = causeBeans.get(position).getCauseReject();
    }

    private void submitReject(){
        if(TextUtils.isEmpty(selectedCause)){
            ToastUtils.showShort("请选择取消原因");
            return;
        }
        // The free-text row needs non-empty input; the typed text then overwrites the label as the
        // cause sent.
        if(otherCauseSelected){
            if (TextUtils.isEmpty(rejectSampleEt.getText().toString())){
                ToastUtils.showShort("请输入取消原因");
                return;
            }
            selectedCause = rejectSampleEt.getText().toString();
        }
        final HashMap<String, Object> params = new HashMap<>();
        // type is 1 for a player and 2 otherwise; status is 6 for a player and 5 otherwise.
        params.put("type", isPlayerIdentity ? 1:2);
        params.put("status", isPlayerIdentity ? 6:5); //拒绝订单
        params.put("orderCommodityId", commodityId); //商品ID
        params.put("cause", selectedCause);
        ((RejectOrderContract.Presenter) presenter).submitReject(params);
    }

    @Override
    public void onRejectSuccess() {
        LogUtil.d("订单拒接成功");
        // Subscribers match on this exact string to react to the rejection.
        EventBus.getDefault().post(new PubEventBusBean("order_reject_return"));
        // Close only after the event is posted, so listeners are notified before the screen goes.
        finish();
    }
}
