/*
 * Shows a strip of viewer avatars. Each user entry is bound by bindViewer, which loads only the
 * avatar URL, and the caller supplies the row layout at construction.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class CommidityViewerAdapter extends BaseQuickAdapter<CommiditeDataResponse.UserBean, BaseViewHolder> {
    public CommidityViewerAdapter(int layoutResId, @Nullable List<CommiditeDataResponse.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommiditeDataResponse.UserBean item) {
        bindViewer(helper, item);
    }

    protected void bindViewer(BaseViewHolder helper, CommiditeDataResponse.UserBean data) {

        // The layout given to the constructor must contain an ImageView with id
        // commidity_watch_iv, or the cast fails; img_head_mindle is the placeholder.
        ImageLoadHelper.loadFitXy(mContext, data.getAvatarUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.commidity_watch_iv));
    }
}
