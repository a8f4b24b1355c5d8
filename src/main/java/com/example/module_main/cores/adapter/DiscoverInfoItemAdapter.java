/*
 * Binds one commodity cell of the discover grid. bindCommodity sizes the cell to a third of the
 * screen width less a fixed margin, loads a rounded cover and a user avatar, and shows the user
 * name, a gender-coloured price and an online or offline icon.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class DiscoverInfoItemAdapter extends BaseQuickAdapter<DiscoverListBean.DataBean.GameCommodityBean.CommodityListBean, BaseViewHolder> {
    public DiscoverInfoItemAdapter(int layoutResId, @Nullable List<DiscoverListBean.DataBean.GameCommodityBean.CommodityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverListBean.DataBean.GameCommodityBean.CommodityListBean item) {
        bindCommodity(helper, item);
    }

    protected void bindCommodity(BaseViewHolder helper, DiscoverListBean.DataBean.GameCommodityBean.CommodityListBean data) {

        LinearLayout layout = helper.getView(R.id.discover_info_ll);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Width is (screen width minus 48 dp in pixels) / 3, using integer division. For example,
        // a 1080 px screen where 48 dp is 144 px gives 312 px per cell. The params are changed in
        // place and then set back so the view takes the new width.
        layoutParams.width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(mContext, 48.0F))/3 ;

        layout.setLayoutParams(layoutParams);

        // The cover uses rounded corners with a radius argument of 8 and head_img_normal as
        // placeholder; the avatar uses img_head_small.
        ImageLoadHelper.loadRoundCorners(mContext, data.getCoverImg(), R.mipmap.head_img_normal, (ImageView) helper.getView(R.id.discover_info_icon_iv), 8);
        ImageLoadHelper.loadFitXy(mContext, data.getUrl(), R.mipmap.img_head_small, (ImageView) helper.getView(R.id.discover_heard_icon_iv));

        helper.setText(R.id.discover_username_tv, ClipboardUtils.emptyIfNull(data.getUserName()));


        // Gender 0 selects color_FF4D8C for the price; any other value, not only 1, selects
        // color_4DA5FF. Context.getColor(int) requires API level 23.
        if (data.getGender() == 0) {
            helper.setTextColor(R.id.discover_info_price_tv, mContext.getColor(R.color.color_FF4D8C));
        } else {
            helper.setTextColor(R.id.discover_info_price_tv, mContext.getColor(R.color.color_4DA5FF));
        }
        helper.setText(R.id.discover_info_price_tv, ClipboardUtils.emptyIfNull(data.getPriceDisplay()));

        // Only status 1 counts as online; every other value shows icon_offline.
        helper.setImageResource(R.id.img_online, data.getStatus() == 1 ? R.mipmap.icon_online : R.mipmap.icon_offline);

    }
}
