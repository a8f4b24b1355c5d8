/*
 * Binds voice-room rows for a game page: tag, room name, host name and cover image. It then shows
 * a time or an online count depending on the live status. convert sends each row to bindItem.
 * Status 1 puts an offline image on the indicator view. Status 2 plays a looping Lottie animation
 * on that same view. Other statuses leave the status text and the indicator untouched.
 */
package com.example.module_main.cores.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.GameInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class GameVoiceInfoAdapter extends BaseQuickAdapter<GameInfoBean.DataBean.RoomBean, BaseViewHolder> {

    /**
     * Context passed to ImageLoadHelper for the cover load.
     */
    private Context context;

    public GameVoiceInfoAdapter(Context context, List<GameInfoBean.DataBean.RoomBean> data) {
        super(R.layout.module_room_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfoBean.DataBean.RoomBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, GameInfoBean.DataBean.RoomBean bean) {
        // emptyIfNull is applied to each text so that a null field does not reach setText.
        helper.setText(R.id.tv_room_item_lable, ClipboardUtils.emptyIfNull(bean.getTagName()));//标签
        helper.setText(R.id.tv_room_name, ClipboardUtils.emptyIfNull(bean.getRoomName()));//标题
        helper.setText(R.id.tv_room_notice, ClipboardUtils.emptyIfNull(bean.getUserName()));
        // The cover is loaded through ImageLoadHelper.loadNoCache into the cover image view.
        ImageLoadHelper.loadNoCache(context, bean.getCoverUrl(), (ImageView) helper.getView(R.id.iv_room_item_pic));
        int status = bean.getLiveStatus();
//        1休息中===离线
        if (1 == status) {
            // An offline room shows its time info and the static offline icon.
            helper.setText(R.id.tv_room_item_online_text, ClipboardUtils.emptyIfNull(bean.getTimeInfo()));//时间
            helper.setImageResource(R.id.ltaiv_item_bofang, R.mipmap.ic_room_offline);
//            2直播中
        } else if (2 == status) {
            // A live room shows its online count with a people suffix. For example, an online
            // number of 12 becomes "12人".
            helper.setText(R.id.tv_room_item_online_text, String.format("%s人", ClipboardUtils.emptyIfNull(bean.getOnlineNumber())));//在线人数
            // The indicator view that received the offline image in status 1 is used as a Lottie
            // view here. It loops the voice animation without end.
            LottieAnimationView livelive = helper.getView(R.id.ltaiv_item_bofang);
            livelive.setAnimation(R.raw.homepage_voice);
            livelive.setRepeatCount(ValueAnimator.INFINITE);
            livelive.playAnimation();
        }
    }
}
