/*
 * Lays out post images as square grid cells. Each cell's side is (screen width − paddingDp) / 3,
 * and each image loads into the cell with the getRoundHeadOptions6 rounding through Glide on the
 * application context. DynamicAdapter builds one of these per multi-image post, with a padding of
 * 46.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_main.R;

import java.util.List;

public class DynamicImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Horizontal space in dp subtracted from the screen width before it is split into three
     * columns. DynamicAdapter passes 46.
     */
    private int paddingDp;

    public DynamicImageAdapter(@Nullable List<String> data, int padding) {
        super(R.layout.item_dynamic_image_lay, data);
        this.paddingDp = padding;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, String url) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
        // The dp value is converted to pixels, subtracted from the screen width and divided by 3
        // with integer division. For example, a 1080 px screen with 138 px of padding gives 314 px
        // per cell.
        int width = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(GApplication.getAppContext(), paddingDp))/3;
        layoutParams.width = width;
        layoutParams.height = width;
        ll_item.setLayoutParams(layoutParams);
        ImageView iv_commonImage = helper.getView(R.id.iv_commonImage);
        Glide.with(GApplication.getAppContext())
                .load(url)//要加载的图片的url地址
                .apply(CommonUtils.getRoundHeadOptions6())
                .into(iv_commonImage);//显示到哪个控件上
    }
}
