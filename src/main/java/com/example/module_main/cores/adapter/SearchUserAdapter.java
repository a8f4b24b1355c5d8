/*
 * Binds user search results into list rows: convert casts each item to a user result and bindUser
 * fills the avatar, name, ID line, gender icon and a divider line. The divider is hidden on the
 * last row, judged against the list given to the constructor, and is shown again on every tenth
 * row.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_main.R;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter {

    /**
     * Holds the list passed to the constructor; bindUser reads only its size, to find the last
     * row.
     */
    private List<SearchIndexResponse.UserBean.ResultBean> beans;

    public SearchUserAdapter(@Nullable List data) {
        super(R.layout.item_search_index_lay, data);
        beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUser(helper, (SearchIndexResponse.UserBean.ResultBean)item);
    }

    protected void bindUser(BaseViewHolder holder, SearchIndexResponse.UserBean.ResultBean pojo){
        // The avatar goes through Glide with the application context and the shared head-image
        // options from CommonUtils.
        Glide.with(GApplication.getAppContext()).load(pojo.getAvatarUrl()).apply(CommonUtils.getHeadImageOptions()).into((ImageView) holder.getView(R.id.img_head));
        holder.setText(R.id.tv_name, pojo.getUserName())
                .setText(R.id.tv_id, String.format("ID: %s", pojo.getUserNumber()));
        ImageView sex = holder.getView(R.id.img_sex);
        // Gender "1" picks the man icon and "0" the women icon; any other value, null included,
        // clears the image.
        if ("1".equals(pojo.getGender())) {
            sex.setImageResource(R.mipmap.icon_man);
        } else if ("0".equals(pojo.getGender())) {
            sex.setImageResource(R.mipmap.icon_women);
        } else {
            sex.setImageDrawable(null);
        }
        ImageView line = holder.getView(R.id.line);
        // The last row is the one whose layout position equals size minus one; with 5 users,
        // position 4 hides the line.
        if (holder.getLayoutPosition() == beans.size() - 1) {
            //最后一条,隐藏分割线
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // 第10个显示分割线
        if ((holder.getLayoutPosition() + 1) % 10 == 0) {
            line.setVisibility(View.VISIBLE);
        }

    }
}
