/*
 * Lists game-commodity entries in `item_voice_personal_info_skill` rows. `convert` casts each item
 * to `PersonnalInfoResponse.GameCommodityBean` and `bindSkill` shows only its game name; no other
 * bean field is displayed.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;

import java.util.List;

public class VoicePersonalInfoAdapter extends BaseQuickAdapter {
    public VoicePersonalInfoAdapter(@Nullable List data) {
        super(R.layout.item_voice_personal_info_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw `List` constructor accepts any element type, so any item that is not a
        // `GameCommodityBean` throws `ClassCastException` here.
        bindSkill(helper, (PersonnalInfoResponse.GameCommodityBean) item);
    }

    /**
     * 绑定技能条目
     *
     * @param helper
     * @param item
     */
    protected void bindSkill(BaseViewHolder helper, PersonnalInfoResponse.GameCommodityBean item) {
        helper.setText(R.id.tv_gameName, item.getGameName());
    }
}
