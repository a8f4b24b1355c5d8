/*
 * Binds blacklist rows with the blocked user's name, a circular avatar and a submit button whose
 * taps go to the adapter's item-child click listener. Every row but the last shows a divider line.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_main.R;

import java.util.List;

/**
 * 查询黑名单信息列表adapter
 */

public class BlackIndexAdapter extends BaseQuickAdapter {

    /**
     * Holds the same list reference passed to the constructor and is used only to find the last
     * position.
     */
    List<BlackListResponse> blackList;

    public BlackIndexAdapter(@Nullable List data) {
        super(R.layout.item_black_index, data);
        blackList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BlackListResponse) item);
    }

    protected void bindItem(BaseViewHolder helper, BlackListResponse listBean) {
        ImageView line = helper.getView(R.id.line);
        //最后一项不显示分割线
        if (helper.getLayoutPosition() == blackList.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_nickname, listBean.getBlackUserName())
                .addOnClickListener(R.id.cv_submit);

        ImageView imgHead = helper.getView(R.id.img_head);
        // Loads through the application context, not the row's context.
        Glide.with(GApplication.getAppContext())
                .load(listBean.getBlackUserAvatarUrl())
                .apply(RequestOptions.circleCropTransform())
                .apply(CommonUtils.getCircleHeadOptions())
                .into((ImageView) imgHead);
    }
}
