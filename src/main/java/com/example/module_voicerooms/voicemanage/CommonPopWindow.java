/*
 * Shows a small popup of mic-seat actions and forwards each tap to an IMicCHangeTypeManage
 * callback; which group of buttons is revealed depends on type. The constructor builds one shared
 * click listener and attaches it to all twelve buttons. It then makes at most one layout group
 * visible according to type and sets the inflated view as content. Every tap, whichever button,
 * ends by dismissing the popup.
 */
package com.example.module_voicerooms.voicemanage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

public class CommonPopWindow extends PopupWindow {
    /**
     * Defaults to "-1" until setUserid is called; this class reads it only through getUserid.
     */
    private String userid = "-1";


    /**
     * type picks the button group to reveal: 1 to 7 each make a group visible, while 0, 8 and any
     * other value change no visibility and leave the layout's defaults.
     */
    public CommonPopWindow(Context context,int type, final IMicCHangeTypeManage iMicCHangeTypeManage) {
        super(context);
        // One listener serves all buttons and dispatches on the clicked view's id, so adding a
        // button means both wiring it below and adding its id here.
        View.OnClickListener itemOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // A tap on bt_baoxia calls baoxia, the same as bt_baoxia1.
                if (id == R.id.bt_baoxia) {
                    iMicCHangeTypeManage.baoxia();
                } else {
                    if (id == R.id.bt_baomai) {
                        iMicCHangeTypeManage.baomai();
                    } else if (id == R.id.bt_baoxia1) {
                        iMicCHangeTypeManage.baoxia();
                    } else if (id == R.id.bt_jiemai) {
                        iMicCHangeTypeManage.jiemai();
                    } else if (id == R.id.bt_jiesuo) {
                        iMicCHangeTypeManage.jiesuo();
                    } else if (id == R.id.bt_jinmai) {
                        iMicCHangeTypeManage.jinmai();
                    } else if (id == R.id.bt_suowei) {
                        iMicCHangeTypeManage.suowei();
                    } else if (id == R.id.bt_xiamai) {
                        iMicCHangeTypeManage.xiamai();
                    } else if (id == R.id.bt_shangmai) {
                        iMicCHangeTypeManage.shangmai();
                    } else if (id == R.id.bt_shangmai1) {
                        iMicCHangeTypeManage.shangmai();
                    } else if (id == R.id.bt_daojishi || id == R.id.bt_daojishi1) {
                        iMicCHangeTypeManage.countDown();
                    }
                }
                //隐藏弹窗视图
                dismiss();


            }
        };
        // Wrap-content size lets the popup take the inflated layout's own size.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true); // 设置PopupWindow外部是否可点击
        setFocusable(true);
        // A non-null transparent background, together with outside-touchable and focusable, lets a
        // tap outside the popup or the back key dismiss it without drawing a frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent, so no container's layout params are applied to the root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_popwindow_lay, null, false);
        // Measuring with zero (unspecified) specs fills the content's measured width and height,
        // so they can be read before the popup is shown.
        inflate.measure(0,0);
        LinearLayout ll_item = inflate.findViewById(R.id.ll_item);
        LinearLayout ll_baoxia_jinmai = inflate.findViewById(R.id.ll_baoxia_jinmai);
        LinearLayout ll_baoxia_jiemai = inflate.findViewById(R.id.ll_baoxia_jiemai);
        LinearLayout ll_baomai_suowei = inflate.findViewById(R.id.ll_baomai_suowei);
        LinearLayout ll_jiesuo = inflate.findViewById(R.id.ll_jiesuo);
        LinearLayout ll_xiamai = inflate.findViewById(R.id.ll_xiamai);
        LinearLayout ll_shangmai = inflate.findViewById(R.id.ll_shangmai);
        View line = inflate.findViewById(R.id.line);
        LinearLayout bt_baoxia = inflate.findViewById(R.id.bt_baoxia);
        LinearLayout bt_baomai = inflate.findViewById(R.id.bt_baomai);
        LinearLayout bt_baoxia1 = inflate.findViewById(R.id.bt_baoxia1);
        LinearLayout bt_jiemai = inflate.findViewById(R.id.bt_jiemai);
        LinearLayout bt_jiesuo = inflate.findViewById(R.id.bt_jiesuo);
        LinearLayout bt_jinmai = inflate.findViewById(R.id.bt_jinmai);
        LinearLayout bt_suowei = inflate.findViewById(R.id.bt_suowei);
        LinearLayout bt_xiamai = inflate.findViewById(R.id.bt_xiamai);
        LinearLayout bt_shangmai = inflate.findViewById(R.id.bt_shangmai);
        LinearLayout bt_shangmai1 = inflate.findViewById(R.id.bt_shangmai1);
        LinearLayout bt_daojishi = inflate.findViewById(R.id.bt_daojishi);
        LinearLayout bt_daojishi1 = inflate.findViewById(R.id.bt_daojishi1);

        bt_baoxia.setOnClickListener(itemOnClick);
        bt_baomai.setOnClickListener(itemOnClick);
        bt_baoxia1.setOnClickListener(itemOnClick);
        bt_jiemai.setOnClickListener(itemOnClick);
        bt_jiesuo.setOnClickListener(itemOnClick);
        bt_jinmai.setOnClickListener(itemOnClick);
        bt_suowei.setOnClickListener(itemOnClick);
        bt_xiamai.setOnClickListener(itemOnClick);
        bt_shangmai.setOnClickListener(itemOnClick);
        bt_shangmai1.setOnClickListener(itemOnClick);
        bt_daojishi.setOnClickListener(itemOnClick);
        bt_daojishi1.setOnClickListener(itemOnClick);

        switch (type){
            case 0:
                break;
                case 1:
                    ll_baoxia_jinmai.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ll_baoxia_jiemai.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ll_baomai_suowei.setVisibility(View.VISIBLE);
                    // For type 3 the isHost preference decides whether bt_shangmai and its divider
                    // line show: a host sees neither, anyone else sees both.
                    if (PreferenceUtil.getBoolean("isHost")){
                        bt_shangmai.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }else {
                        bt_shangmai.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    ll_jiesuo.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    ll_xiamai.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    ll_shangmai.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    // Type 7 reuses the type-3 group but hides bt_suowei and the line instead of
                    // consulting isHost.
                    ll_baomai_suowei.setVisibility(View.VISIBLE);
                    bt_suowei.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    break;
                case 8:
                    break;
        }

        // The visibility changes above were made on the detached view, so they are already in
        // place when it becomes the content.
        this.setContentView(inflate);
    }
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
