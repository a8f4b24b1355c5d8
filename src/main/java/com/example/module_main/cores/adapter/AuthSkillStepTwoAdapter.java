/*
 * Binds game cards in a three-column grid. Each card is a third of the screen width after
 * subtracting 42dp, and shows the game's name, description and an icon loaded with Glide.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.response.SkillCenterTypeResponse;
import com.example.module_main.R;

import java.util.List;

public class AuthSkillStepTwoAdapter extends BaseQuickAdapter {

    public AuthSkillStepTwoAdapter(@Nullable List data) {
        super(R.layout.item_skill_select_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (SkillCenterTypeResponse.GameJsonBean.GameListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, SkillCenterTypeResponse.GameJsonBean.GameListBean item) {
        LinearLayout tvName = helper.getView(R.id.ll_item);
        ViewGroup.LayoutParams params = tvName.getLayoutParams();
        // Worked example: on a 1080-pixel-wide screen where 42dp converts to 126 pixels, each card
        // is (1080 - 126) / 3 = 318 pixels wide; integer division drops any remainder.
        params.width = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(mContext, 42.0F)) / 3;
        tvName.setLayoutParams(params);

        helper.setText(R.id.tv_gamename, item.getGameName())
                .setText(R.id.tv_gameLevel, item.getDesc());

        ImageView imgHead = helper.getView(R.id.img_gameicon);
        // The icon is loaded with the adapter's context, so the request follows that context.
        Glide.with(mContext)
                .load(item.getIcon())
                .into((ImageView) imgHead);
    }
}
