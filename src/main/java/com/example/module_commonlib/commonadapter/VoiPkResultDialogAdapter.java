/*
 * Binds one result row per `VoiPkResultBean` into `common_voi_pkrefult_item`. Each row loads the
 * cropped camp icon with a default head placeholder and shows the camp name. It then picks a tag
 * image from `resTag` and, when `resTag` is 2, from the rank.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.bean.VoiPkResultBean;
import com.example.module_commonlib.helper.ImageLoadHelper;

import java.util.List;

public class VoiPkResultDialogAdapter extends BaseQuickAdapter {


    public VoiPkResultDialogAdapter(@Nullable List data) {
        super(R.layout.common_voi_pkrefult_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindResult(helper, (VoiPkResultBean) item);
    }

    /**
     * 绑定条目
     *
     * @param helper
     * @param item
     */
    protected void bindResult(BaseViewHolder helper, VoiPkResultBean item) {
        // The `img_head_mindle` resource serves as the placeholder while the icon loads or if it
        // is missing.
        ImageLoadHelper.loadCropped(mContext, item.getCampIcon(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.win_head_iv));
        helper.setText(R.id.win_name_tv, item.getCampName());
        // A resource id of 0 clears the tag image. resTag values other than 1 and 2 clear the tag
        // as well, so a recycled view does not keep its earlier image.
        if (item.getResTag() == 1) {//res为1是mvp
            // For `resTag` 1 the MVP image appears only when `isCompMvp` is true; otherwise the
            // tag is cleared.
            helper.setImageResource(R.id.win_head_tag_iv, item.isCompMvp() ? R.mipmap.voice_pk_res_mvp_iconbg : 0);
        } else if (item.getResTag() == 2) {//2是top
            // Ranks 1 to 3 map to their own images; for example, `resTag` 2 with rank 3 shows
            // `voice_pk_res_rank_iconbg_3`.
            switch (item.getOpitRank()) {
                case 1:
                    helper.setImageResource(R.id.win_head_tag_iv, R.mipmap.voice_pk_res_rank_iconbg_1);
                    break;
                case 2:
                    helper.setImageResource(R.id.win_head_tag_iv, R.mipmap.voice_pk_res_rank_iconbg_2);
                    break;
                case 3:
                    helper.setImageResource(R.id.win_head_tag_iv, R.mipmap.voice_pk_res_rank_iconbg_3);
                    break;
                default:
                    // Any rank outside 1 to 3, such as 0 or 4, clears the tag.
                    helper.setImageResource(R.id.win_head_tag_iv, 0);
                    break;
            }
        } else {
            helper.setImageResource(R.id.win_head_tag_iv, 0);
        }

    }
}
