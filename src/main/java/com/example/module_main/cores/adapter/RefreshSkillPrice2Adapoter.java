package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.RefreshSkillPriceIndexResponse;
import com.example.module_main.R;

import java.util.List;

/**
 * 刷新价格 第二页段位设置 适配器
 */
public class RefreshSkillPrice2Adapoter extends BaseQuickAdapter<RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean, BaseViewHolder> {

    /**
     * Same list instance as the adapter data passed to the constructor.
     */
    private List<RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean> items;

    public RefreshSkillPrice2Adapoter(@Nullable List<RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean> data) {
        super(R.layout.item_refresh_skill_price, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean item) {
        bindCompetitiveModel(helper, item);
    }

    protected void bindCompetitiveModel(BaseViewHolder helper, RefreshSkillPriceIndexResponse.GameListBean.CompetitiveModelsBean item) {
        // The price text is getUnitPrice() divided by 100 with the suffix "币".
        helper.setText(R.id.tv_name, item.getBigLevelName())
                .setText(R.id.tv_price, item.getUnitPrice()/100 + "币");
        // The last row hides its bottom divider. This compares the layout position with the size
        // of the adapter's current data.
        if (helper.getLayoutPosition() == getData().size() -1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
