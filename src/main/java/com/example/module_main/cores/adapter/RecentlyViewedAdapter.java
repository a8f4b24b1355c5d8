/*
 * Binds recently viewed users into item_recently_view rows: avatar, gender icon, name, view time,
 * an activity status pair, and a divider that is hidden on the last row. bindViewedUser sets every
 * optional view in each branch, so recycled rows do not keep a previous user's state.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.RecentlyViewedIndexResponse;
import com.example.module_main.R;

import java.util.List;

public class RecentlyViewedAdapter extends BaseQuickAdapter<RecentlyViewedIndexResponse.ResultBean, BaseViewHolder> {
    /**
     * Holds the list passed to super at construction. The last-row check below reads the adapter's
     * current data instead.
     */
    private List<RecentlyViewedIndexResponse.ResultBean> items;
    public RecentlyViewedAdapter(@Nullable List<RecentlyViewedIndexResponse.ResultBean> data) {
        super(R.layout.item_recently_view, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentlyViewedIndexResponse.ResultBean item) {
        bindViewedUser(helper, item);
    }

    protected void bindViewedUser(BaseViewHolder helper, RecentlyViewedIndexResponse.ResultBean item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageView imgSex = helper.getView(R.id.img_sex);
        ImageView imgOnline = helper.getView(R.id.img_online);
        Glide.with(GApplication.getAppContext()).load(item.getAvatarUrl()).apply(CommonUtils.headImageOptions()).into(imgHead);
        // Gender is compared as a string: "1" shows the man icon, "0" the woman icon, and anything
        // else, null included, hides the icon.
        if ("1".equals(item.getGender())) {
            // 男
            imgSex.setVisibility(View.VISIBLE);
            imgSex.setImageResource(R.mipmap.icon_man);
        } else if ("0".equals(item.getGender())) {
            // 女
            imgSex.setVisibility(View.VISIBLE);
            imgSex.setImageResource(R.mipmap.icon_women);
        } else {
            imgSex.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_date, item.getCreateTime());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // A non-empty activity string shows the online icon and status text: "0" gives the resting
        // text with the offline icon, any other value the active text with the online icon. Null
        // or empty clears the text and hides both views.
        if (StringUtils.isNotNullOrEmpty(item.getActivity())) {
            imgOnline.setVisibility(View.VISIBLE);
            // 在线
            if (item.getActivity().equals("0")) {
                // 未激活
                tvStatus.setText("休息中");
                tvStatus.setVisibility(View.VISIBLE);
                imgOnline.setImageResource(R.mipmap.icon_offline);
            } else {
                // 激活中
                tvStatus.setText("当前活跃");
                tvStatus.setVisibility(View.VISIBLE);
                imgOnline.setImageResource(R.mipmap.icon_online);
            }
        } else {
            // 离线
            tvStatus.setText("");
            tvStatus.setVisibility(View.GONE);
            imgOnline.setVisibility(View.GONE);
        }

        // Compares the layout position with the current data size, so with 5 items only position 4
        // hides its divider; after appending, the old last row shows its divider again once it is
        // rebound.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
