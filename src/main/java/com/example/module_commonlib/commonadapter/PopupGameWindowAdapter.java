/*
 * Binds a popup list of game titles: each row shows its title string and an image whose URL comes
 * from a second list at the same index. The constructor also stores a selection index, and
 * setSelectedIndex replaces it.
 */
package com.example.module_commonlib.commonadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.helper.ImageLoadHelper;

import java.util.List;

public class PopupGameWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Parallel to the data list. It must be non-null and hold an entry for every row position, or
     * renderItem throws.
     */
    private List<String>   altList;
    private int  lastSelectPosition;
    private Context context;

    public PopupGameWindowAdapter(Context context, @Nullable List<String> data, @Nullable List<String> altList, int selectPosition) {
        super(R.layout.module_popupwindow_game_itemlay, data);
        this.context = context;
        this.altList = altList;
        this.lastSelectPosition = selectPosition;
    }

    public void setSelectedIndex(int index) {
        lastSelectPosition = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        renderItem(helper,item);
    }

    protected void renderItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_title,item);
        // altList is indexed by the holder's layout position, so titles and images stay paired
        // only while layout positions equal data indices. A corner radius of 30 is passed to
        // loadRoundCorners.
        ImageLoadHelper.loadRoundCorners(context, altList.get(helper.getLayoutPosition()), R.mipmap.head_img_normal,
                ((ImageView) helper.getView(R.id.iv_item_bg)), 30);
    }
}
