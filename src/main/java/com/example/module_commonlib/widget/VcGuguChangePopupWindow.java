/*
 * A bottom popup for choosing a recharge package and a payment method. The constructor inflates
 * and configures the window; the caller then passes the package and payment lists to setDatas and
 * shows it with showBottom. setDatas selects the first package and keeps rechargeItemId in step
 * with each tap in the three-column grid. The recharge button opens a payment dialog whose
 * callback posts an EventBus event carrying that id and then dismisses the window, which restores
 * the Activity's background alpha.
 */
package com.example.module_commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.b.PermissionCallback;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.commonadapter.PopupWindowAdapter;
import com.example.module_commonlib.commonadapter.VcRechargeItemAdapter;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.eventbusbean.VoiceGogoRechargeEvent;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VcGuguChangePopupWindow extends PopupWindow {

    private Activity activity;
    private int width;
    private int height;
    private RecyclerView rechargeRecycler;
    private TextView rechargeTv;
    private TextView balanceTv;
    private double guguBalance;
    private String rechargeItemId;
    private View contentView;
    private int rechargeType;
    private PopupWindowAdapter adapter;
    private List<PaywayResponse.payWayBean> payList = new ArrayList<>();

    /**
     * initPopupWindow runs before guguBalance and rechargeType are assigned; it does not read
     * them, as they are used only later by setDatas and the pay callback.
     */
    public VcGuguChangePopupWindow(Activity activity,double guguBalance,int rechargeType) {
        super(activity);
        this.activity = activity;
        initPopupWindow();
        this.guguBalance = guguBalance;
        this.rechargeType = rechargeType;
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null root, so the layout root's own layout params are not applied; the
        // size comes from setWidth and setHeight below.
        contentView = inflater.inflate(R.layout.common_voice_guguchange_popup_lay, null);
        setContentView(contentView);
        rechargeRecycler = contentView.findViewById(R.id.gugu_recharge_recycler);
        rechargeTv = contentView.findViewById(R.id.gugu_recharge_tv);
        balanceTv = contentView.findViewById(R.id.gugu_recharge_balance_tv);


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Focusable and outside-touchable, with the empty BitmapDrawable as a non-null background,
        // a tap outside the content or the back key dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new BitmapDrawable());

        int outLocation[] = new int[2];
        contentView.getLocationOnScreen(outLocation);
        // Restores full opacity of the Activity window however the popup closes, including the
        // dismiss in the pay callback.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                DensityUtils.setBackgroundAlpha(activity,1f);
            }
        });
        mandatoryDraw();
    }

    /**
     * vcItemInfos must hold at least one item, since get(0) throws on an empty list. payList
     * replaces the list the pay dialog reads later.
     */
    public void setDatas(final List<GuGuPriceCardResponse> vcItemInfos, List<PaywayResponse.payWayBean> payList) {
        this.payList = payList;
        // guguBalance is converted with DecimalUtils.centsToYuan and then formatted for display;
        // the value given to the constructor is what appears.
        balanceTv.setText(DecimalUtils.formatNumber(DecimalUtils.centsToYuan(guguBalance).doubleValue()));
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rechargeRecycler.setLayoutManager(layoutManager);
        vcItemInfos.get(0).setChecked(true);
        rechargeItemId = vcItemInfos.get(0).getRechargeItemId();
        final VcRechargeItemAdapter vcRechargeItemAdapter = new VcRechargeItemAdapter(R.layout.common_gugu_recharge_item_lay, vcItemInfos);
        // Single selection: every item is unchecked, the tapped one is checked, the adapter is
        // refreshed, and rechargeItemId follows the tap. For example, tapping position 2 leaves
        // only item 2 checked and stores its id.
        vcRechargeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rechargeItemId = vcItemInfos.get(position).getRechargeItemId();
                for (GuGuPriceCardResponse gu : vcItemInfos) {
                    gu.setChecked(false);
                }
                vcItemInfos.get(position).setChecked(true);
                vcRechargeItemAdapter.updateData(vcItemInfos);
            }
        });
        rechargeTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog(activity);
            }
        }));
        rechargeRecycler.setAdapter(vcRechargeItemAdapter);
    }

    private void showPayDialog(Activity activity) {
        DialogUtils.showPayChooseDialog(activity, payList, new PermissionCallback() {
            @Override
            public void granted(int payType,String payUrl) {
                // payType 2 goes to a web page. The URL is payUrl followed by a query starting
                // with "?" that carries the stored token and the selected rechargeItemId, posted
                // as a CoEvent tagged paywayweb. Any other payType posts a VoiceGogoRechargeEvent
                // with the item id, the constructor's rechargeType and the payType.
                if(payType==2){
                    String url=payUrl+"?token="+ PreferenceUtil.getString("token")+"&rechargeId="+rechargeItemId;
                    EventBus.getDefault().post(new CoEvent("paywayweb",url));
                }else{
                    EventBus.getDefault().post(new VoiceGogoRechargeEvent(rechargeItemId, rechargeType,payType));
                }
                // Dismissing fires the dismiss listener, so the background alpha is restored after
                // either branch.
                dismissPopu();
            }
        });
    }

    private void dismissPopu() {
        dismiss();
    }

    // 预先测量内容视图的尺寸
    private void mandatoryDraw() {
        // measure(0, 0) passes UNSPECIFIED specs (mode and size both 0), giving the content's
        // natural size, which is kept in width and height.
        contentView.measure(0, 0);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
    }

    public void showBottom(View parent) {
        // Anchors the popup to the bottom of the window that holds parent, with no offset; with
        // MATCH_PARENT width it spans that window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
