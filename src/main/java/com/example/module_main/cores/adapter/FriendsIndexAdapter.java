/*
 * Binds friend-list rows: avatar, name, gender icon and a relation icon chosen by status. It also
 * hides the divider on the last row. convert sends each row to bindItem. Taps on the relation icon
 * and the avatar are registered as child clicks for the owner of the adapter to handle. The list
 * passed to the constructor is kept separately and is used only to find the last row.
 */
package com.example.module_main.cores.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_main.R;

import java.util.List;

public class FriendsIndexAdapter extends BaseQuickAdapter<FriendsIndexResponse.ResultBean, BaseViewHolder> {
    private Context context;
    /**
     * Same list reference as the one passed to the superclass. Its size decides which row counts
     * as last.
     */
    private List<FriendsIndexResponse.ResultBean> friends;
    private int mode;

    public FriendsIndexAdapter(@Nullable List<FriendsIndexResponse.ResultBean> data, int mode) {
        super(R.layout.item_friends_index, data);
        this.mode = mode;
        this.friends = data;
        // Glide loads run on the application context, not on a caller-supplied one.
        context = GApplication.getAppContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsIndexResponse.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, FriendsIndexResponse.ResultBean bean) {

        // A null or empty avatar URL falls back to a fixed default image address.
        String url = TextUtils.isEmpty(bean.getAvatarUrl()) ? "https://cdn.app.example/app/android/images/iconzhijiao.png" : bean.getAvatarUrl();
        Glide.with(context)
                .load(url)//要加载的图片的url地址
                .apply(CommonUtils.getSquareHeadOptions())
                .into((ImageView) helper.getView(R.id.img_head));//显示到哪个控件上
        helper.setText(R.id.tv_name, bean.getUserName());
        // The null check comes first because the later == comparisons unbox gender. A value of 1
        // or 0 picks an icon, and any other value leaves the icon empty.
        Glide.with(context).clear((View) helper.getView(R.id.img_sex));
        if (bean.getGender() != null && StringUtils.isNotNullOrEmpty(""+bean.getGender())) {
            if (bean.getGender() == 1) {
                Glide.with(context)
                        .load(R.mipmap.icon_man)
                        .into((ImageView)helper.getView(R.id.img_sex));
            } else if (bean.getGender() == 0) {
                Glide.with(context)
                        .load(R.mipmap.icon_women)
                        .into((ImageView)helper.getView(R.id.img_sex));
            }
        }

        // Status 1, 3 and 4 each select a relation icon. Any other status loads no image into the
        // view.
        ImageView img_relation = helper.getView(R.id.img_relation);
        if (bean.getStatus() == 1) {
            Glide.with(context)
                    .load(R.mipmap.icon_woguanzhu)
                    .into(img_relation);
        } else if (bean.getStatus() == 3) {
            Glide.with(context)
                    .load(R.mipmap.icon_haoyou)
                    .into(img_relation);
        } else if (bean.getStatus() == 4) {
            Glide.with(context)
                    .load(R.mipmap.icon_guanzhuwo)
                    .into(img_relation);
        }
        // Taps on the relation icon and the avatar go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.img_relation);
        helper.addOnClickListener(R.id.img_head);
        // The last row, where position equals size − 1, hides the divider line and shows the
        // bottom spacer. Every other row does the reverse, because holders are recycled.
        if(helper.getLayoutPosition()==(friends.size()-1)){
            helper.getView(R.id.line).setVisibility(View.GONE);
            helper.getView(R.id.bottonview).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.getView(R.id.bottonview).setVisibility(View.GONE);
        }
    }
}
