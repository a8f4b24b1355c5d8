/*
 * Binds each dynamic-feed post into an item_dynamic_lay row: avatar, name and age, like and
 * message controls, an in-room badge, foldable text, a gender badge, and either one image or a
 * three-column image grid. convert passes every row to bindItem, which reads the bean and sets the
 * views of the recycled row. Image taps open PhotoViewActivity through the Activity held by the
 * adapter. Fold, unfold and photo taps are counted through MTACountUtils. Taps on the like area,
 * reply icon, avatar, message area and room badge are registered as child clicks, for whoever owns
 * the adapter to handle.
 */
package com.example.module_main.cores.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_commonlib.widget.ExpandableTextView;
import com.example.module_commonlib.widget.NestedRecyclerView;
import com.example.module_main.R;
import com.example.module_main.widge.MyPhotoView.PhotoViewActivity;
import com.tencent.qcloud.uikit.common.utils.MTACountUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicIndexResponse.ResultBean, BaseViewHolder> {
    /**
     * Used to start the photo viewer, to resolve the like colours and as the context for analytics
     * counts.
     */
    private Activity activity;
    int index;

    public DynamicAdapter(@Nullable List<DynamicIndexResponse.ResultBean> data, Activity activity) {
        super(R.layout.item_dynamic_lay, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicIndexResponse.ResultBean item) {
        bindItem(helper, item);
    }


    /**
     * The bean is final because the anonymous listeners set below capture it. Each bind installs
     * listeners that point at this row's current bean.
     */
    protected void bindItem(BaseViewHolder helper,final DynamicIndexResponse.ResultBean  bean) {
        ImageView imgHead = helper.getView(R.id.iv_head);
        Glide.with(GApplication.getAppContext())
                .load(bean.getAvatarUrl())//要加载的图片的url地址
                .apply(CommonUtils.getHeadImageOptions())
                .into(imgHead);//显示到哪个控件上
        helper.setText(R.id.tv_nickname, bean.getUserName()).setText(R.id.tv_age, bean.getAge() + "岁");
        NestedRecyclerView rl_list = helper.getView(R.id.rl_list);
        ImageView iv_singleimg = helper.getView(R.id.iv_singleimg);
        ImageView iv_gender = helper.getView(R.id.iv_gender);
        LinearLayout ll_gender_bg = helper.getView(R.id.ll_gender_bg);
        LinearLayout ll_message = helper.getView(R.id.ll_message);
        LinearLayout llInroom = helper.getView(R.id.ll_inroom);
        ImageView iv_like = helper.getView(R.id.iv_like);
        ImageView iv_message = helper.getView(R.id.iv_message);
        TextView tv_message = helper.getView(R.id.tv_message);
        TextView tv_like = helper.getView(R.id.tv_like);
        View view1 = helper.getView(R.id.view1);
        LottieAnimationView lottieRoomOnlineStatus = helper.getView(R.id.lottie_room_online_status);
        // The two like counts are summed before the comparison. With 0 and 0 the label shows the
        // word for like. With 3 and 2 it shows "5", because the sum is computed before the empty
        // string is appended.
        tv_like.setText(bean.getLikeNum() + bean.getInitLikeNum() == 0 ? "赞" : bean.getLikeNum()+ bean.getInitLikeNum() + "");
        // When the stored user id matches the post author, the message icon and text are drawn in
        // grey. Every other post gets the normal icon and the 666 text colour.
        if (PreferenceUtil.getString("userId").equals(bean.getUserId())) {
            iv_message.setImageResource(R.mipmap.icon_dynvmic_unmessage);
            tv_message.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_c9c9c9));
        } else {
            iv_message.setImageResource(R.mipmap.icon_dynvmic_message);
            tv_message.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_666));
        }
        // An isLike of 0 shows the unliked icon. Any other value shows the liked icon with the
        // ff6f6f text colour.
        if (bean.getIsLike() == 0) {
            iv_like.setImageResource(R.mipmap.icon_dynamic_unlike);
            tv_like.setTextColor(ContextCompat.getColor(activity, R.color.color_666));
        } else {
            iv_like.setImageResource(R.mipmap.icon_dynamic_like);
            tv_like.setTextColor(ContextCompat.getColor(activity, R.color.color_ff6f6f));
        }
        // A non-empty room id shows the in-room badge and loops the voice animation without end. A
        // null or empty id removes the badge from the layout.
        if (StringUtils.isNotNullOrEmpty(bean.getRoomId())) {
            llInroom.setVisibility(View.VISIBLE);
            lottieRoomOnlineStatus.setAnimation(R.raw.homepage_voice);
            lottieRoomOnlineStatus.setRepeatCount(ValueAnimator.INFINITE);
            lottieRoomOnlineStatus.playAnimation();
        } else {
            llInroom.setVisibility(View.GONE);
        }

        ExpandableTextView expand = helper.getView(R.id.expandable_text);
        // Setting a new listener replaces the one left by the previous bind of this recycled view.
        // The listener logs a fold or unfold event and writes the new state into the bean, so the
        // next bind of this row passes it to setText.
        expand.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpand) {
                if (isExpand) {
                    MTACountUtils.count(activity, "click_moment_unfold");
                } else {
                    MTACountUtils.count(activity, "click_moment_fold");
                }
                bean.setCollapsed(isExpand);
            }
        });
        expand.setText(bean.getContext(), bean.isCollapsed());
        // The text is set before the visibility check, so null or empty content is still handed to
        // the view and then hidden.
        expand.setVisibility(StringUtils.isNotNullOrEmpty(bean.getContext()) ? View.VISIBLE : View.GONE);
        // Gender 0 and 1 each pick an icon and a coloured pill background. Any other value hides
        // only the icon and leaves the background as it was.
        if (bean.getGender() == 0) {
            iv_gender.setVisibility(View.VISIBLE);
            iv_gender.setImageResource(R.mipmap.icon_girl);
            ll_gender_bg.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner9_ff4d8c));
        } else if (bean.getGender() == 1) {
            iv_gender.setVisibility(View.VISIBLE);
            iv_gender.setImageResource(R.mipmap.icon_boy);
            ll_gender_bg.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner9_4da5ff));
        } else {
            iv_gender.setVisibility(View.GONE);
        }
        // A single URL shows the lone image view and hides the grid. Two or more URLs show the
        // grid and hide the lone view. An empty list hides both. Each branch sets both views
        // because rows are recycled.
        if (bean.getImgUrls().size() == 1) {
            rl_list.setVisibility(View.GONE);
            iv_singleimg.setVisibility(View.VISIBLE);
            Glide.with(GApplication.getAppContext())
                    .load(bean.getImgUrls().get(0))//要加载的图片的url地址
                    .apply(CommonUtils.getRoundHeadOptions6())
                    .into(iv_singleimg);//显示到哪个控件上
            // The click is wrapped by DotOnclickListener. A tap opens the viewer on the full list,
            // starting at index 0.
            iv_singleimg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(PhotoViewActivity.creatIntent(activity, bean.getImgUrls(), 0));
                }
            }));
        } else if (bean.getImgUrls().size() > 1) {
            rl_list.setVisibility(View.VISIBLE);
            iv_singleimg.setVisibility(View.GONE);
            // A new grid layout and a new image adapter are attached on every bind of a
            // multi-image post.
            CommonUtils.setVerticalThreeColumnGrid(GApplication.getAppContext(), rl_list);
            // The padding of 46 dp sets the cell width to (screen width − 46 dp) / 3. For example,
            // if 46 dp converts to 138 px on a 1080 px screen, each cell is 314 px square.
            DynamicImageAdapter mAdapter = new DynamicImageAdapter(bean.getImgUrls(), 46);
            rl_list.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MTACountUtils.count(activity, "click_moment_photo");
                    // Both events are counted on every grid photo tap, before the viewer opens at
                    // the tapped position.
                    MTACountUtils.count(activity, "click_moment_photo_close");
                    activity.startActivity(PhotoViewActivity.creatIntent(activity, bean.getImgUrls(), position));
                }
            });
        } else if (CollectionUtils.isEmpty(bean.getImgUrls())) {
            rl_list.setVisibility(View.GONE);
            iv_singleimg.setVisibility(View.GONE);
        }
        // These views forward taps to the adapter's item-child click listener. Here they are only
        // registered, and the handling is done by the code that sets that listener.
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.iv_repply);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ll_message);
        helper.addOnClickListener(R.id.ll_inroom);
    }


}
