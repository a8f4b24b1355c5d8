/*
 * Shows picked image paths as draggable square cells, each a third of the screen width less 46 dp.
 * An empty or null path shows the add-image icon instead of a picture. The cell at layout position
 * 9 hides its image view.
 */
package com.example.module_main.cores.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_main.R;

import java.util.List;

public class DynamicAddImageAdaper extends BaseItemDraggableAdapter<String, BaseViewHolder>{
    /**
     * Context used for every Glide load in this adapter.
     */
    private Context context;
    public DynamicAddImageAdaper(Context context, @Nullable List<String> data) {
        super(R.layout.item_dynamic_add_image, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper,String path){
        LinearLayout ll_item=helper.getView(R.id.ll_item);
        ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
        // The cell is square and sized on each bind. For example, on a 1080 px screen where 46 dp
        // is 138 px, (1080 − 138) / 3 gives 314 px, and integer division drops any remainder.
        int width = ( ScreenUtils.getScreenWidth()-DensityUtils.dpToPx(GApplication.getAppContext(),46.0F))/3;
        layoutParams.width=width;
        layoutParams.height=width;
        ll_item.setLayoutParams(layoutParams);
        ImageView img_add=helper.getView(R.id.img_add);
        // Position 9 is the tenth cell, and its image view is hidden whatever its path. Every
        // other position is made visible again, because a recycled holder may have been hidden
        // before.
        if(helper.getLayoutPosition()==9){
            img_add.setVisibility(View.GONE);
        }else {
            img_add.setVisibility(View.VISIBLE);
            // Real paths load with the getRoundHeadOptions8 rounding. Empty or null paths load the
            // add-image icon without those options.
            if (StringUtils.isNotNullOrEmpty(path)) {
                Glide.with(context)
                        .load(path)//要加载的图片的url地址
                        .apply(CommonUtils.getRoundHeadOptions8())
                        .into(img_add);//显示到哪个控件上
            } else {
                Glide.with(context)
                        .load(R.mipmap.icon_dynamic_addimage)
                        .into(img_add);
            }
        }

    }
}
