/*
 * Binds one discover result row in act_home_item_lay. bindInfo loads a cover and an avatar, sets
 * the user name and skill title, and builds a price string from the price and unit. It then
 * colours that price by gender and sets an online or offline icon.
 */
package com.example.module_main.cores.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.response.DiscoverInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class DiscoverInfoLinerAdapter extends BaseQuickAdapter<DiscoverInfoBean.DataBean.ResultBean, BaseViewHolder> {
    public DiscoverInfoLinerAdapter(List<DiscoverInfoBean.DataBean.ResultBean> data) {
        super(R.layout.act_home_item_lay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverInfoBean.DataBean.ResultBean item) {
        bindInfo(helper, item);
    }

    protected void bindInfo(BaseViewHolder helper, DiscoverInfoBean.DataBean.ResultBean data) {
        ImageLoadHelper.loadFitXy(mContext, data.getCoverImg(), R.mipmap.head_img_normal, (ImageView) helper.getView(R.id.gamecard_item_cover_iv));
        ImageLoadHelper.loadFitXy(mContext, data.getUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.gamecard_item_usericon_iv));
        helper.setText(R.id.gamecard_item_username_tv, ClipboardUtils.emptyIfNull(data.getUserName()));
        helper.setText(R.id.gamecard_item_skilldesc_tv, ClipboardUtils.emptyIfNull(data.getSkillTitle()));
        // The price is formatted by DecimalUtils.formatDefault, parsed back to a double and
        // reformatted by formatNumber. It is then placed into order_coin_price_format and suffixed
        // with "/" and the unit, so a null unit leaves just the slash. formatDefault's output must
        // be text that Double.parseDouble accepts, or binding throws NumberFormatException.
        String price = String.format(mContext.getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(data.getPrice())))) + "/" + ClipboardUtils.emptyIfNull(data.getUnit());
        helper.setText(R.id.gamecard_item_gameprice_tv, price);
        // As in the grid cell, gender 0 uses color_FF4D8C and every other value uses color_4DA5FF.
        if (data.getGender() == 0) {
            helper.setTextColor(R.id.gamecard_item_gameprice_tv, mContext.getColor(R.color.color_FF4D8C));
        } else {
            helper.setTextColor(R.id.gamecard_item_gameprice_tv, mContext.getColor(R.color.color_4DA5FF));
        }
        // Only status 1 shows icon_online; every other value shows icon_offline.
        helper.setImageResource(R.id.img_online, data.getStatus() == 1 ? R.mipmap.icon_online : R.mipmap.icon_offline);

    }
}
