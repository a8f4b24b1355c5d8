/*
 * Binds the game list of the refresh-price screen into item_refre_skill_game rows, showing each
 * game name, either an arrow or the tv_qidai label depending on state, and a divider on every row
 * but the last.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.RefreshSkillPriceIndexResponse;
import com.example.module_main.R;

import java.util.List;

/**
 * 刷新价格Adapter
 */
public class RefreshSkillPriceAdapter extends BaseQuickAdapter<RefreshSkillPriceIndexResponse.GameListBean, BaseViewHolder> {

    /**
     * Kept from the constructor; the last-row check reads its size, not getData().
     */
    private List<RefreshSkillPriceIndexResponse.GameListBean> items;

    public RefreshSkillPriceAdapter(@Nullable List<RefreshSkillPriceIndexResponse.GameListBean> data) {
        super(R.layout.item_refre_skill_game, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefreshSkillPriceIndexResponse.GameListBean item) {
        bindGame(helper, item);
    }

    protected void bindGame(BaseViewHolder helper, RefreshSkillPriceIndexResponse.GameListBean item) {
        helper.setText(R.id.tv_name, item.getGameName());

        ImageView imgRight = helper.getView(R.id.img_right);
        TextView tvQiDai = helper.getView(R.id.tv_qidai);
        // State 1 shows the arrow and hides tv_qidai; any other state does the reverse.
        if (item.getState() == 1) {
            imgRight.setVisibility(View.VISIBLE);
            tvQiDai.setVisibility(View.GONE);
        } else {
            imgRight.setVisibility(View.GONE);
            tvQiDai.setVisibility(View.VISIBLE);
        }

        // With 4 games only position 3 hides its divider; the else branch restores it on recycled
        // rows.
        if (helper.getLayoutPosition() == items.size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
