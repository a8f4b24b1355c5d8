/*
 * Binds a draggable grid of image slots, each entry a string, and sets every cell to a square of
 * the given size. An entry that passes StringUtils.isNotNullOrEmpty is loaded as a rounded image,
 * and any other entry shows the add-photo placeholder. Positions from 8 on hide the image view, so
 * at most eight slots show an image.
 */
package com.example.module_main.cores.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_main.R;

import java.util.List;

public class AddImageAdaper extends BaseItemDraggableAdapter {

    private Context context;
    /**
     * Side length in pixels, applied to both the width and the height of every cell.
     */
    private int size = 0;
    private int unusedCount = 0;

    public AddImageAdaper(Context context, @Nullable List<String> data, int size, int unusedCount) {
        super(R.layout.item_add_image, data);
        this.context = context;
        this.size = size;
        this.unusedCount = unusedCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (String) item);
    }

    protected void bindItem(BaseViewHolder helper, String item) {
        LinearLayout tvName = helper.getView(R.id.ll_item);
        ViewGroup.LayoutParams params = tvName.getLayoutParams();
        // Width and height both take size, so each cell is square; with size 300, a cell is 300 by
        // 300 pixels.
        params.width = size;
        params.height = size;
        tvName.setLayoutParams(params);

        ImageView addView = helper.getView(R.id.img_add);
        //限制添加图片的最大数量
        if (helper.getLayoutPosition() >= 8) {
            // With nine entries, positions 0 to 7 show images and position 8 goes GONE, so its
            // cell keeps its size but shows no image.
            addView.setVisibility(View.GONE);
        } else {
            addView.setVisibility(View.VISIBLE);
            if (StringUtils.isNotNullOrEmpty(item)) {
                Glide.with(context).load(item).apply(CommonUtils.getRoundedCornerOptions()).into(addView);
            } else {
                Glide.with(context).load(R.mipmap.img_tianjiazhanshizhapopian).apply(CommonUtils.getRoundedCornerOptions()).into(addView);
            }
        }
    }
}
