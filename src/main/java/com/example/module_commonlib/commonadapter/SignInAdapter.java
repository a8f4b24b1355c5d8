/*
 * Renders a sign-in day grid using two row layouts, registered against view types 1 and 2.
 * `BaseMultiItemQuickAdapter` picks the layout for each row by its view type. `bindSignInItem`
 * compares each row's adapter position with `currentPosition`. Rows before it show the signed-in
 * text and received image, the row at it is highlighted, and rows at or after it show their
 * description and not-received image. Both layouts follow the same rules and differ only in
 * container id and highlight background.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.bean.response.SignInBean;
import com.example.module_commonlib.helper.ImageLoadHelper;

import java.util.List;

public class SignInAdapter extends BaseMultiItemQuickAdapter {
    private static final int TYPE_SIGN_IN = 1;
    private static final int TYPE_SIGN_IN2 = 2;
    /**
     * Adapter position of the highlighted day. It is assigned only in the constructor, so moving
     * the highlight needs a new adapter.
     */
    private int currentPosition;

    public SignInAdapter(@Nullable List<SignInBean> data, int currentPosition) {
        super(data);

        // Maps each view type to its layout; an item whose type is neither 1 nor 2 has no
        // registered layout here.
        addItemType(TYPE_SIGN_IN, R.layout.item_sign_in);
        addItemType(TYPE_SIGN_IN2, R.layout.item_sign_in2);
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSignInItem(helper, (SignInBean) item);
    }

    /**
     * 绑定签到条目
     *
     * @param helper
     * @param item
     */
    protected void bindSignInItem(BaseViewHolder helper, SignInBean item) {
        // The `default` branch binds nothing, so rows of any other view type are left as inflated.
        switch (helper.getItemViewType()) {
            case TYPE_SIGN_IN:
                // Concatenating with "" yields a String, so the text overload of `setText` is used
                // rather than the one that treats an int as a string resource id.
                helper.setText(R.id.tv_num, "" + item.getDay());
                // Example with `currentPosition` 2: row 2 gets the highlight background and orange
                // text. Rows 0 and 1 get the plain background, grey text, "已签到" and the received
                // image. Rows 2 and later show `getDesc()` and the not-received image.
                if (helper.getAdapterPosition() == currentPosition) {
                    helper.setBackgroundRes(R.id.ll_dailog_signin1, R.mipmap.bg_dialog_sign_in_p1);
                } else {
                    helper.setBackgroundRes(R.id.ll_dailog_signin1, R.drawable.ll_conner5_f8f8f8);
                }
                // Strict less-than: the current row itself still counts as not yet signed in.
                if (helper.getAdapterPosition() < currentPosition) {
                    helper.setText(R.id.tv_name, "已签到");
                    ImageLoadHelper.loadNoCache(mContext, item.getReceivedImg(), (ImageView) helper.getView(R.id.iv_icon));
                } else {
                    helper.setText(R.id.tv_name, item.getDesc());
                    ImageLoadHelper.loadNoCache(mContext, item.getNotReceivedImg(), (ImageView) helper.getView(R.id.iv_icon));
                }
                // Each branch sets both text colors, so a recycled row never keeps an earlier
                // highlight color.
                if (helper.getAdapterPosition() == currentPosition) {
                    helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_ffa400));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_ffa400));
                } else {
                    helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_c9c9c9));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_c9c9c9));
                }
                break;
            // Same rules as type 1, except the background for `ll_dailog_signin2` is chosen
            // together with the text colors.
            case TYPE_SIGN_IN2:
                helper.setText(R.id.tv_num, "" + item.getDay());
                if (helper.getAdapterPosition() < currentPosition) {
                    helper.setText(R.id.tv_name, "已签到");
                    ImageLoadHelper.loadNoCache(mContext, item.getReceivedImg(), (ImageView) helper.getView(R.id.iv_icon));
                } else {
                    helper.setText(R.id.tv_name, item.getDesc());
                    ImageLoadHelper.loadNoCache(mContext, item.getNotReceivedImg(), (ImageView) helper.getView(R.id.iv_icon));
                }
                if (helper.getAdapterPosition() == currentPosition) {
                    helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_ffa400));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_ffa400));
                    helper.setBackgroundRes(R.id.ll_dailog_signin2, R.mipmap.bg_dialog_sign_in_p2);
                } else {
                    helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_c9c9c9));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_c9c9c9));
                    helper.setBackgroundRes(R.id.ll_dailog_signin2, R.drawable.ll_conner5_f8f8f8);
                }
                break;

            default:
                break;
        }
    }


}
