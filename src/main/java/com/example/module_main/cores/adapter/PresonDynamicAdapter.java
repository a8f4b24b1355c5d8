/*
 * Renders a user's dynamic feed with two row layouts chosen by each item's type: type 1 is a voice
 * post, type 2 a text-and-image post. bindDynamic switches on the holder's view type and delegates
 * to one binder per layout. Both binders set avatar, name, date, like icon and count, and the
 * reply icon's visibility, then register child clicks that the adapter's listener receives. The
 * Activity passed in builds and starts the photo viewer when an image is tapped.
 */
package com.example.module_main.cores.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.bean.PresonDynamicBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.ExpandableTextView;
import com.example.module_commonlib.widget.NestedRecyclerView;
import com.example.module_main.R;
import com.example.module_main.widge.MyPhotoView.PhotoViewActivity;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class PresonDynamicAdapter extends BaseMultiItemQuickAdapter<PresonDynamicBean.ResultBean, BaseViewHolder> {
    /**
     * Intent context for the photo viewer, and the starter for it from the multi-image grid.
     */
    private Activity activity;
    int itemIndex;

    public PresonDynamicAdapter(@Nullable List<PresonDynamicBean.ResultBean> data, Activity activity) {
        // Each row's layout comes from the bean's item type through the two registrations below.
        super(data);
        this.addItemType(TYPE_VOICE, R.layout.fg_preson_dynamic_item1);
        this.addItemType(TYPE_IMAGE, R.layout.fg_preson_dynamic_item2);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PresonDynamicBean.ResultBean item) {
        bindDynamic(helper, item);
    }

    protected void bindDynamic(BaseViewHolder helper, PresonDynamicBean.ResultBean item) {
        // View types other than the two registered ones bind nothing.
        switch (helper.getItemViewType()) {
            case TYPE_VOICE: {
                bindVoiceDynamic(helper, item);
                break;
            }
            case TYPE_IMAGE: {
                bindImageDynamic(helper, item);
                break;
            }
        }
    }

    private static final int TYPE_VOICE = 1;
    private static final int TYPE_IMAGE = 2;

    private void bindImageDynamic(BaseViewHolder helper, PresonDynamicBean.ResultBean item) {
        ImageLoadHelper.loadFitXy(mContext, item.getAvatarUrl(), R.mipmap.img_head_mindle, helper.getView(R.id.dynamic_head_iv));
        helper.setText(R.id.dynamic_nickname_tv, item.getUserName());
        ExpandableTextView expandableTextView = helper.getView(R.id.expandable_text);
        // Empty or null post text hides the expandable view entirely.
        if (StringUtils.isEmpty(item.getContext())) {
            expandableTextView.setVisibility(View.GONE);
        } else {
            expandableTextView.setVisibility(View.VISIBLE);
            // The listener writes the reported expand state into the item through setCollapsed,
            // and setText reads it back with isCollapsed, so a row scrolled away and back keeps
            // its state.
            expandableTextView.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(boolean isExpanded) {
                    item.setCollapsed(isExpanded);
                }
            });
            expandableTextView.setText(item.getContext(), item.isCollapsed());
        }
        NestedRecyclerView nestedRecyclerView = helper.getView(R.id.dynamic_nest_recycler);
        ImageView singleImage = helper.getView(R.id.dynamic_singleimg_iv);

        // Three cases: no URLs hides both image views, one URL shows the single image view, two or
        // more show the nested grid.
        if (ListUtils.isEmpty(item.getImgUrls())) {
            nestedRecyclerView.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
        } else if (item.getImgUrls().size() == 1) {
            nestedRecyclerView.setVisibility(View.GONE);
            singleImage.setVisibility(View.VISIBLE);
            Glide.with(GApplication.getAppContext())
                    .load(item.getImgUrls().get(0))
                    .apply(CommonUtils.singleImageOptions())
                    .into(singleImage);
            singleImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the single image opens the viewer at index 0 with the full URL list.
                    mContext.startActivity(PhotoViewActivity.creatIntent(activity, item.getImgUrls(), 0));
                }
            }));
        } else {
            nestedRecyclerView.setVisibility(View.VISIBLE);
            singleImage.setVisibility(View.GONE);
            // A new DynamicImageAdapter is built on every bind, so the grid shows this item's URLs
            // rather than those of a recycled row.
            CommonUtils.initImageRecycler(GApplication.getAppContext(), nestedRecyclerView);
            DynamicImageAdapter imageAdapter = new DynamicImageAdapter(item.getImgUrls(), 80);
            nestedRecyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the viewer at the tapped grid position, e.g. the third thumbnail opens
                    // at index 2.
                    activity.startActivity(PhotoViewActivity.creatIntent(activity, item.getImgUrls(), position));
                }
            });
        }

        ImageView staImage = helper.getView(R.id.dynamic_start_iv);
        TextView staText = helper.getView(R.id.dynamic_startnum_tv);

        // An isLike of 0 means not liked; any other value shows the liked icon and red count text.
        if (item.getIsLike() == 0) {
            staImage.setImageResource(R.mipmap.icon_dynamic_unlike);
            staText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666));
        } else {
            staImage.setImageResource(R.mipmap.icon_dynamic_like);
            staText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6f6f));
        }

        // The count is likeNum plus initLikeNum; a sum of 0 or less shows the fixed placeholder
        // text instead, e.g. 3 + 2 shows 5 and 0 + 0 shows the placeholder.
        helper.setText(R.id.dynamic_date_tv, ClipboardUtils.emptyIfNull(item.getCreateTimeStr()))
                .setText(R.id.dynamic_startnum_tv, (item.getLikeNum() + item.getInitLikeNum()) > 0 ? String.valueOf((item.getLikeNum() + item.getInitLikeNum())) : "赞");

        /** 回复按钮只对账号 111000 或其动态显示 **/
        if (PreferenceUtil.getString("userId").equals("111000")) {
            // setGone's flag means visible: true shows the icon, false sets it GONE. So a viewer
            // whose stored userId is 111000 sees it on every post, anyone else only on posts whose
            // userId is 111000, and a null item userId hides it.
            helper.setGone(R.id.dynamic_repply_iv, true);
        } else {
            helper.setGone(R.id.dynamic_repply_iv, !"111000".equals(item.getUserId()));
        }

        // Reply and like taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.dynamic_repply_iv).addOnClickListener(R.id.dynamic_start_iv);
    }

    /**
     * Voice posts show no text or images; they add the voice length in seconds and register the
     * voice row as a third child click.
     */
    private void bindVoiceDynamic(BaseViewHolder helper, PresonDynamicBean.ResultBean item) {
        ImageLoadHelper.loadFitXy(mContext, item.getAvatarUrl(), R.mipmap.img_head_mindle, helper.getView(R.id.dynamic_head_iv));
        helper.setText(R.id.dynamic_nickname_tv, item.getUserName())
                .setText(R.id.dynamic_date_tv, ClipboardUtils.emptyIfNull(item.getCreateTimeStr()))
                .setText(R.id.dynamic_startnum_tv, (item.getLikeNum() + item.getInitLikeNum()) > 0 ? String.valueOf((item.getLikeNum() + item.getInitLikeNum())) : "赞")
                .setText(R.id.dynamic_voice_time_tv, item.getVoiceSecond() + "s");
        ImageView staImage = helper.getView(R.id.dynamic_start_iv);
        TextView staText = helper.getView(R.id.dynamic_startnum_tv);

        if (item.getIsLike() == 0) {
            staImage.setImageResource(R.mipmap.icon_dynamic_unlike);
            staText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666));
        } else {
            staImage.setImageResource(R.mipmap.icon_dynamic_like);
            staText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6f6f));
        }

        /** 回复按钮只对账号 111000 或其动态显示 **/
        if (PreferenceUtil.getString("userId").equals("111000")) {
            helper.setGone(R.id.dynamic_repply_iv, true);
        } else {
            helper.setGone(R.id.dynamic_repply_iv, !"111000".equals(item.getUserId()));
        }

        helper.addOnClickListener(R.id.dynamic_repply_iv)
                .addOnClickListener(R.id.dynamic_start_iv)
                .addOnClickListener(R.id.dynamic_voice_rl);
    }
}
