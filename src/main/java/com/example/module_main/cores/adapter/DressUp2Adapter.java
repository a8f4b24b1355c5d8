/*
 * Binds one dress-up item into a tile one third of the usable screen width. How the tile looks
 * depends on three values: level 0 shows a placeholder state, and for other levels the item type
 * sets the image padding while the state chooses the ownership badge. The isSelect flag picks the
 * border colour. Taps on the tile are exposed as child clicks, so the parent adapter that
 * registers an OnItemChildClickListener handles selection.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_main.R;
import com.example.module_main.cores.mine.dressup.DressItemListener;

import java.util.List;

public class DressUp2Adapter extends BaseQuickAdapter<DressUpResponse.JsonListBean.ListBean, BaseViewHolder> {

    DressItemListener callback;


    public DressUp2Adapter(@Nullable List<DressUpResponse.JsonListBean.ListBean> data, DressItemListener callback) {
        super(R.layout.item_dressup_two, data);
        this.callback = callback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DressUpResponse.JsonListBean.ListBean data) {
        bindDress(helper, data);
    }

    protected void bindDress(BaseViewHolder holder, DressUpResponse.JsonListBean.ListBean bean) {
        ImageView dress = holder.getView(R.id.img_dress);

        LinearLayout ll_item = holder.getView(R.id.ll_item);

        ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
        // Three tiles share the screen width minus 55 dp: on a 1080 px screen at density 3, 55 dp
        // is 165 px, so each tile is (1080 - 165) / 3 = 305 px.
        int w = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(GApplication.getAppContext(), 55.0F)) / 3;

        layoutParams.width = w;
        ll_item.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_name, bean.getDressName()).setText(R.id.tv_level, bean.getLevelName());


        LinearLayout ll_level = holder.getView(R.id.ll_level);
        TextView tv_xian = holder.getView(R.id.tv_xian);
        TextView tv_default = holder.getView(R.id.tv_default);

        //未拥有
        if (bean.getLevel() == 0) {
            tv_default.setVisibility(View.VISIBLE);
            tv_xian.setVisibility(View.GONE);
            ll_level.setVisibility(View.GONE);
            dress.setPadding(0, 0, 0, 0);
            // Type "03" still has a real image to load, while every other unowned type falls back
            // to the bundled default icon.
            if (bean.getType().equals("03")) {

                //本来就有图的
                Glide.with(GApplication.getAppContext()).load(bean.getUrl()).into(dress);
            } else {
                //没图的
                dress.setImageResource(R.mipmap.icon_dress_defalut);
            }

        } else {
            // Owned items get side padding by type, 13 dp for "07" and 4 dp for "03", and all
            // others are reset to zero because views are recycled.
            if (bean.getType().equals("07")) {

                dress.setPadding(DensityUtils.dp2px(GApplication.getAppContext(), 13.0F), 0, DensityUtils.dp2px(GApplication.getAppContext(), 13.0F), 0);
            } else if (bean.getType().equals("03")) {
                dress.setPadding(DensityUtils.dp2px(GApplication.getAppContext(), 4.0F), 0, DensityUtils.dp2px(GApplication.getAppContext(), 4.0F), 0);
            } else {
                dress.setPadding(0, 0, 0, 0);
            }
            tv_default.setVisibility(View.GONE);
            Glide.with(GApplication.getAppContext()).load(bean.getUrl()).into(dress);
            // State 1 shows the level badge on a gradient, 2 shows only the limited-time tag, and
            // 3 shows the badge on a gray gradient; any other state leaves both views as a
            // previous binding set them.
            switch (bean.getState()) {

                case 1://拥有
                    ll_level.setVisibility(View.VISIBLE);
                    tv_xian.setVisibility(View.GONE);
                    ll_level.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_jianbian_conner3_dressup));
                    break;
                case 2://限时拥有
                    ll_level.setVisibility(View.GONE);
                    tv_xian.setVisibility(View.VISIBLE);

                    break;
                case 3://过期
                    ll_level.setVisibility(View.VISIBLE);
                    tv_xian.setVisibility(View.GONE);
                    ll_level.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_jianbian_conner3_dressup_gray));
                    break;

                default:
                    break;
            }
        }

        // Each bind sets one of the two borders, so recycled tiles never keep a stale highlight.
        if (bean.isSelect()) {
            ll_item.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner12_strock_ffcc07));
        } else {
            ll_item.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner12_strock_f9f9f9));
        }


        // This only registers the id; the tap is delivered to the OnItemChildClickListener that
        // the parent adapter installs.
        holder.addOnClickListener(R.id.ll_item);
    }

}
