/*
 * Fills grid cells for voice-room search results: convert casts each item to a room result and
 * bindGridItem loads the rounded cover, then writes the tagged room name and the room number.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

/**
 * 类描述：语音搜索-宫格
 */

public class SearchVoiceGridAdapter extends BaseQuickAdapter {


    private List<SearchIndexResponse.RoomBean.ResultBean> beans;

    public SearchVoiceGridAdapter(@Nullable List data) {
        super(R.layout.item_search_voice_grid_lay, data);
        beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGridItem(helper, (SearchIndexResponse.RoomBean.ResultBean) item);
    }

    protected void bindGridItem(BaseViewHolder holder, SearchIndexResponse.RoomBean.ResultBean bean) {
        // Passes head_img_normal and a corner value of 8; the list version of this adapter passes
        // 4 in the same call.
        ImageLoadHelper.loadRoundCorners(mContext, bean.getCoverUrl(), R.mipmap.head_img_normal,(ImageView) holder.getView(R.id.iv_cover),8);
        // The tag goes in brackets ahead of the room name, so tag "Music" and room "Night" show
        // "[Music]Night"; String.format prints a null part as "null".
        holder.setText(R.id.tv_name, String.format("[%s]%s", bean.getTagName(), bean.getRoomName()));
        holder.setText(R.id.tv_id, String.format("ID: %s", bean.getRoomNumber()));

    }

}
