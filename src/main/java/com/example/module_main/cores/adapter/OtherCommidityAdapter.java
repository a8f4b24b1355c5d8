/*
 * Binds a user's other commodities into rows whose layout the caller supplies. bindCommodity loads
 * the cover image, then fills the game name, skill title, a score capped at 5 and the comment
 * count.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class OtherCommidityAdapter extends BaseQuickAdapter<CommiditeDataResponse.CommodityListBean, BaseViewHolder> {
    public OtherCommidityAdapter(int layoutResId, @Nullable List<CommiditeDataResponse.CommodityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommiditeDataResponse.CommodityListBean item) {
        bindCommodity(helper, item);
    }

    protected void bindCommodity(BaseViewHolder holder, CommiditeDataResponse.CommodityListBean bean) {
        // The cover is loaded fit-to-XY, with head_img_normal as the placeholder.
        ImageLoadHelper.loadFitXy(mContext, bean.getCoverImg(), R.mipmap.head_img_normal, (ImageView) holder.getView(R.id.commidity_more_skill_iv));
        holder.setText(R.id.commidity_more_skill_gamename_tv, ClipboardUtils.emptyIfNull(bean.getGameName()))
                .setText(R.id.commidity_more_skill_desc_tv, ClipboardUtils.emptyIfNull(bean.getSkillTitle()));
        double sumScore = bean.getSumScore();
        // The score is clamped to at most 5; values below 5 are kept as they are. For example, 5.8
        // becomes 5.0 and 4.2 stays 4.2, and String.valueOf prints them as "5.0" and "4.2".
        sumScore = sumScore > 5 ? 5 : sumScore;
        holder.setText(R.id.commidity_more_skill_star_tv, String.valueOf(sumScore));
        // The comment count is wrapped as "(12条评论)", which reads "12 comments".
        holder.setText(R.id.commidity_more_skill_comment_tv, "(" + bean.getCommentNum() + "条评论)");
    }
}
