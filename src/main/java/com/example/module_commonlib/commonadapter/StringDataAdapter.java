/*
 * List adapter for String items. `convert` casts each item to String and hands it to `bindString`,
 * whose body is empty, so rows show their layout unchanged unless a subclass overrides
 * `bindString`.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StringDataAdapter extends BaseQuickAdapter {
    public StringDataAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindString(helper, (String) item);
    }

    protected void bindString(BaseViewHolder helper, String item) {
    }
}
