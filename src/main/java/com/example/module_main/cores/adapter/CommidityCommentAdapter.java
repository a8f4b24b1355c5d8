/*
 * Fills one comment row per entry. convert passes each entry to bindComment, which writes the
 * commenter's avatar, name, date, comment text and star rating into the item_comment_list_lay
 * views.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.bean.response.CommentBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.common.widget.CustomRatingBar;

import java.util.List;

public class CommidityCommentAdapter extends BaseQuickAdapter<CommentBean.PageBean.ResultBean, BaseViewHolder> {
    public CommidityCommentAdapter(@Nullable List<CommentBean.PageBean.ResultBean> data) {
        super(R.layout.item_comment_list_lay, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentBean.PageBean.ResultBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder helper, CommentBean.PageBean.ResultBean data) {
        // img_head_mindle is passed as the placeholder resource for the avatar load.
        ImageLoadHelper.loadFitXy(mContext, data.getCommentUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.comment_user_icon_iv));
        // The name and comment text go through ClipboardUtils.emptyIfNull before being set on
        // their views.
        helper.setText(R.id.comment_user_name_tv, ClipboardUtils.emptyIfNull(data.getCommentName()));
        // createTime is read as milliseconds, and the yyyy-MM-dd pattern keeps only the day,
        // dropping the time of day.
        helper.setText(R.id.tv_copmmont_date, DateTimeUtils.formatMillisWithPattern(data.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.comment_user_desc_tv, ClipboardUtils.emptyIfNull(data.getComment()));

        CustomRatingBar ratingBar = (CustomRatingBar) helper.getView(R.id.ratingbar);
        // The star count from the entry goes straight to the CustomRatingBar, with no range check
        // here.
        ratingBar.setStarMark(data.getStar());
    }
}
