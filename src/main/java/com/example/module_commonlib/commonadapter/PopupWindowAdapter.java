/*
 * Binds a popup list of strings and shows a check mark on the single row whose position matches
 * the stored selection.
 */
package com.example.module_commonlib.commonadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;

import java.util.List;

public class PopupWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The position of the row that gets the check mark; a value that matches no row, such as -1,
     * shows no mark.
     */
    private int  lastSelectPosition;
    private Context context;

    public PopupWindowAdapter(Context context, @Nullable List<String> data, int selectPosition) {
        super(R.layout.module_popupwindow_itemlay, data);
        this.context = context;
        this.lastSelectPosition = selectPosition;
    }

    /**
     * Only stores the index; rows already on screen keep their old marks until the caller triggers
     * a rebind, for example with notifyDataSetChanged.
     */
    public void setSelectedIndex(int index) {
        lastSelectPosition = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        renderItem(helper,item);
    }

    protected void renderItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_data_tv,item);
        // The mark is visible only when layout position equals the stored selection, so at most
        // one row shows it.
        helper.setVisible(R.id.choose_item_iv,helper.getLayoutPosition()==lastSelectPosition);
    }
}
