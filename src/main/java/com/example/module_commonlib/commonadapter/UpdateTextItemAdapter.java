/*
 * Shows a list of strings in `item_update_string_text` rows. `convert` casts each item to String
 * and `bindText` writes it into `tv_text`.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;

import java.util.List;

public class UpdateTextItemAdapter extends BaseQuickAdapter {
    public UpdateTextItemAdapter(@Nullable List data) {
        super(R.layout.item_update_string_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindText(helper, (String)item);
    }

    /**
     * 绑定文本条目
     *
     * @param helper
     * @param item
     */
    protected void bindText(BaseViewHolder helper, String item) {
        // The leading spaces indent each line. A null item appears as "null", because string
        // concatenation turns null into that text.
        helper.setText(R.id.tv_text, "       " + item);
    }
}
