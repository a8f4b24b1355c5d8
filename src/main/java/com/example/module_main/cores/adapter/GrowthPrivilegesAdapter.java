/*
 * Binds growth-centre privilege rows, each with a title and an icon. A display value of 1 shows
 * the icon untinted with a dark title. Any other value tints the icon and the title grey. convert
 * passes each row to bindItem.
 */
package com.example.module_main.cores.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.GrouwingCenterBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class GrowthPrivilegesAdapter extends BaseQuickAdapter<GrouwingCenterBean.PrivilegesBean, BaseViewHolder> {

    public GrowthPrivilegesAdapter(@Nullable List<GrouwingCenterBean.PrivilegesBean> data) {
        super(R.layout.item_growth_privileges, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrouwingCenterBean.PrivilegesBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, GrouwingCenterBean.PrivilegesBean bean) {
        helper.setText(R.id.tv_item_privileges_title, bean.getName());
        ImageLoadHelper.loadNoCache(mContext, bean.getUrl(), (ImageView) helper.getView(R.id.iv_item_privileges));

        ImageView ivPrivileges = helper.getView(R.id.iv_item_privileges);

        // A display of 1 clears any grey tint a recycled view may carry and uses the 282828 title
        // colour. Every other value applies the 9C9C9C tint and title colour.
        if (1 == bean.getDisplay()) {
            ivPrivileges.setImageTintList(null);
            helper.setTextColor(R.id.tv_item_privileges_title,ContextCompat.getColor(mContext,R.color.color_282828));
        } else {
            ivPrivileges.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_9C9C9C)));
            helper.setTextColor(R.id.tv_item_privileges_title,ContextCompat.getColor(mContext,R.color.color_9C9C9C));
        }

    }
}
