/*
 * List adapter that binds each skill model to one row, loading its icon into skill_img and its
 * name into skill_name; the row layout and data list come from the constructor.
 */
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;

import java.util.List;

public class UserSkillAdapter extends BaseQuickAdapter<SkillNewInfoResponse.skillModel,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SkillNewInfoResponse.skillModel skillNewInfo) {
        // Null items are skipped, so the recycled row keeps its previous icon and name.
        if(skillNewInfo != null){
            // Loads the icon as a bitmap with the app context, showing the default head image
            // while loading and when the load fails.
            Glide.with(TUIKit.getAppContext()).asBitmap().load(skillNewInfo.getIconUrl())
                    .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.img_head_mindle)).error(R.mipmap.img_head_mindle))
                    .into((ImageView)baseViewHolder.getView(R.id.skill_img));
            baseViewHolder.setText(R.id.skill_name,skillNewInfo.getName());
        }
    }

    public UserSkillAdapter(int layoutResId, @Nullable List<SkillNewInfoResponse.skillModel> data) {
        super(layoutResId, data);
    }
}
