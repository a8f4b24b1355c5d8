/*
 * Shows one game name per VoiceCardGamesBean in the item_voice_card_games_lay row layout, with
 * convert delegating to bindGameName.
 */
package com.example.module_main.cores.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.VoiceCardGamesBean;
import com.example.module_main.R;

import java.util.List;

public class VoiceCardGamesAdapter extends BaseQuickAdapter<VoiceCardGamesBean, BaseViewHolder> {
    public VoiceCardGamesAdapter(List<VoiceCardGamesBean> data) {
        super(R.layout.item_voice_card_games_lay,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VoiceCardGamesBean item) {
      bindGameName(helper,item);
    }

    protected void bindGameName(BaseViewHolder helper, final VoiceCardGamesBean item) {
        // The name is set as returned, with no null substitution, unlike the other adapters here.
        helper.setText(R.id.tv_gameName,item.getGameName());
    }
}
