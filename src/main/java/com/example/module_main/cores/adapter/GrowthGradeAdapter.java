/*
 * Binds growth-level badges that show "LV." plus each level. The background marks whether the
 * badge's position is at or below the current level. convert passes each row to bindItem.
 * setCurrentLevel changes the threshold used by later binds.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.GrouwingCenterBean;
import com.example.module_main.R;

import java.util.List;

public class GrowthGradeAdapter extends BaseQuickAdapter<GrouwingCenterBean.LevelDtoBean, BaseViewHolder> {
    /**
     * The highest adapter position that gets the reached background.
     */
    private int currentLevel;

    public GrowthGradeAdapter(@Nullable List<GrouwingCenterBean.LevelDtoBean> data, int currentLevel) {
        super(R.layout.item_growth_grade, data);
        this.currentLevel = currentLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrouwingCenterBean.LevelDtoBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GrouwingCenterBean.LevelDtoBean bean) {
        // 位置不超过当前等级的用已达到的背景
        if (helper.getAdapterPosition() > currentLevel)
            helper.setBackgroundRes(R.id.item_tv_title, R.mipmap.module_main_bg_grade_n);
        else
            helper.setBackgroundRes(R.id.item_tv_title, R.mipmap.module_main_bg_grade_p);

        // The level is formatted into the badge label. For example, a level of 5 gives "LV.5".
        helper.setText(R.id.item_tv_title, String.format("LV.%s", bean.getLevel()));

    }

    /**
     * Only the field is updated. Badges already on screen keep their background until they are
     * bound again.
     */
    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }
}
