/*
 * Binds home-page game cards into act_home_item_lay rows. convert delegates to bindCard, which
 * loads the cover and avatar images and fills the name, skill description and hourly price texts.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.HomeCardListResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class HomeActAdapter extends BaseQuickAdapter<HomeCardListResponse.DataBean.CardsBean, BaseViewHolder> {

    public HomeActAdapter(@Nullable List<HomeCardListResponse.DataBean.CardsBean> data) {
        super(R.layout.act_home_item_lay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCardListResponse.DataBean.CardsBean item) {
        bindCard(helper, item);
    }

    protected void bindCard(BaseViewHolder holder, HomeCardListResponse.DataBean.CardsBean card) {
        // The cover and the user icon are loaded with ImageLoadHelper.loadFitXy. Each has its own
        // placeholder resource, shown while the image loads.
        ImageLoadHelper.loadFitXy(mContext, card.getCoverImg(), R.mipmap.head_img_normal, (ImageView) holder.getView(R.id.gamecard_item_cover_iv));
        ImageLoadHelper.loadFitXy(mContext, card.getUrl(), R.mipmap.img_head_small, (ImageView) holder.getView(R.id.gamecard_item_usericon_iv));
        // ClipboardUtils.emptyIfNull is used on the name and description, so a missing value shows
        // as blank text. The price is printed as received, with no division by 100, followed by
        // "元/小时" (per hour).
        holder.setText(R.id.gamecard_item_username_tv, ClipboardUtils.emptyIfNull(card.getUserName()))
                .setText(R.id.gamecard_item_skilldesc_tv, ClipboardUtils.emptyIfNull(card.getSkillDesc()))
                .setText(R.id.gamecard_item_gameprice_tv, card.getPrice() + "元/小时");
    }
}
