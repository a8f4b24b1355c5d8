/*
 * Fills list rows for voice-room search results: convert casts each item to the same room result
 * type the grid uses, and bindListItem adds the owner's nickname and a live-status line. A
 * liveStatus of 1 shows the room's time info with the offline icon; any other value shows "开播中"
 * with the online icon.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

/**
 * 类描述：语音搜索-列表
 */

public class SearchVoiceListAdapter extends BaseQuickAdapter{

    private List<SearchIndexResponse.RoomBean.ResultBean> beans;

    public SearchVoiceListAdapter(@Nullable List data) {
        super(R.layout.item_search_voice_list_lay, data);
        beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindListItem(helper, (SearchIndexResponse.RoomBean.ResultBean)item);
    }

    protected void bindListItem(BaseViewHolder holder, SearchIndexResponse.RoomBean.ResultBean bean){
        ImageLoadHelper.loadRoundCorners(mContext, bean.getCoverUrl(), R.mipmap.head_img_normal,(ImageView) holder.getView(R.id.iv_cover),4);
        // Writes the tagged room name, room ID and owner nickname in one chained call, in the same
        // "[tag]name" and "ID: " formats as the grid cells.
        holder.setText(R.id.tv_name, String.format("[%s]%s", bean.getTagName(), bean.getRoomName()))
                .setText(R.id.tv_id, String.format("ID: %s", bean.getRoomNumber()))
                .setText(R.id.tv_user_name, String.format("昵称:%s", bean.getUserName()));
        int liveStatus = bean.getLiveStatus();
        // Only status 1 takes this branch; 0, 2 or any other number counts as live. The time info
        // passes through ClipboardUtils.emptyIfNull before display.
        if (1 == liveStatus) {
            holder.setText(R.id.tv_online_text, ClipboardUtils.emptyIfNull(bean.getTimeInfo()));
        } else {
            holder.setText(R.id.tv_online_text, "开播中");
        }

        // The icon test is the same liveStatus == 1 check as the text above, so the text and the
        // icon always agree.
        holder.setImageResource(R.id.iv_online_state, liveStatus == 1 ?
                R.mipmap.main_module_voice_offline_icon : R.mipmap.main_module_voice_online_icon);
    }


}
