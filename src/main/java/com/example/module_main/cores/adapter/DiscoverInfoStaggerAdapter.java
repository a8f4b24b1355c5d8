/*
 * Binds one discover entry into a staggered grid cell sized to half the real screen width. The
 * cover image's height keeps the cover's aspect ratio, capped at 600 px, with a 300 px fallback
 * when no cover height is given. The method then fills the avatar, name, skill title and a price
 * line, colours the price by gender and shows an online or offline icon from the status.
 */
package com.example.module_main.cores.adapter;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.response.DiscoverInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class DiscoverInfoStaggerAdapter extends BaseQuickAdapter<DiscoverInfoBean.DataBean.ResultBean,BaseViewHolder> {


    public DiscoverInfoStaggerAdapter(List<DiscoverInfoBean.DataBean.ResultBean> data) {
        super(R.layout.module_games_staggered_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,  DiscoverInfoBean.DataBean.ResultBean data) {
        bindResult(helper, data);
    }

    protected void bindResult(BaseViewHolder holder, DiscoverInfoBean.DataBean.ResultBean bean) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        // The real metrics include system-bar areas, so the base is half the full physical width,
        // for example 1080 / 2 = 540.
        int screemWitch=metrics.widthPixels/2;

        // Height follows the cover's ratio: with 540 and a 800 x 1200 cover, 540 * (1200 / 800) =
        // 810.
        double height=screemWitch*((double)bean.getCoverImgHeight()/(double)bean.getCoverImgWidth());//计算得到新的图片高度
        ImageView imageview=holder.getView(R.id.stagger_cover_image_item);
        ViewGroup.LayoutParams lp=imageview.getLayoutParams();

        // A cover height of 0 would make the ratio 0, so a fixed 300 px is used instead.
        if(bean.getCoverImgHeight()==0){
            lp.height=300;//设置图片高度
        }else{
            // The computed height is capped and truncated: 810 becomes 600, while 412.7 becomes
            // 412.
            lp.height= (int) ((height>600)?600:height);//设置图片高度，最高600
        }
        imageview.setLayoutParams(lp);
        ImageLoadHelper.loadImage(mContext, bean.getCoverImg(),R.mipmap.head_img_normal, holder.getView(R.id.stagger_cover_image_item));
        ImageLoadHelper.loadImage(mContext, bean.getUrl(), R.mipmap.img_head_mindle, holder.getView(R.id.stagger_heard_icon_iv));
        holder.setText(R.id.stagger_user_name_tv, ClipboardUtils.emptyIfNull(bean.getUserName()));
        holder.setText(R.id.stagger_skill_desc_tv, ClipboardUtils.emptyIfNull(bean.getSkillTitle()));
        // The price passes through DecimalUtils.centsToYuan and formatNumber before it fills the
        // shared coin-price format string.
        String price = String.format(mContext.getString(R.string.order_coin_price_format), DecimalUtils.formatNumber(DecimalUtils.centsToYuan(bean.getPrice()).doubleValue()));
        // The unit is appended after a slash, or nothing follows the slash when the unit is null.
        price += ("/" + ClipboardUtils.emptyIfNull(bean.getUnit()));
        holder.setText(R.id.discover_info_desc_tv, price);
        // Gender 0 gets the pink tone, and every other value, unknown ones included, gets the blue
        // tone.
        holder.setTextColor(R.id.discover_info_desc_tv,
                bean.getGender() == 0 ? mContext.getColor(R.color.color_FF4D8C) : mContext.getColor(R.color.color_4DA5FF));
        // Only status 1 counts as online, and any other status shows the offline icon.
        holder.setImageResource(R.id.img_online,  bean.getStatus() ==1? R.mipmap.icon_online : R.mipmap.icon_offline);

    }

}
