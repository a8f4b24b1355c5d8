/*
 * Binds the PK axe marker for each mic seat in a list. The side fixed at construction decides
 * whether the red or the blue axe is shown. A seat that is taken and still in the PK shows that
 * axe, and the axe moves up and down if animation is enabled. An empty or dropped seat hides both
 * axes and stops any motion. convert hands each row to updateAxe.
 */
package com.example.module_voicerooms.voiceadapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_voicerooms.R;

import java.util.List;

public class VoicePkOnMicAxeAdapter extends BaseQuickAdapter<VoiceRoomMcInfoBean, BaseViewHolder> {
    Activity activity;
    /**
     * 1 selects the red axe and 2 the blue axe. Any other value falls to the empty default branch,
     * which leaves both images as the recycled row last had them.
     */
    int axeSide;
    /**
     * When false, the axe is shown still: the animation is still loaded and given its
     * interpolator, but it is never started.
     */
    boolean animate;

    public VoicePkOnMicAxeAdapter(@Nullable List<VoiceRoomMcInfoBean> data, Activity activity, int axeSide, boolean animate) {
        super(R.layout.item_voice_pk_axe, data);
        this.activity = activity;
        this.axeSide = axeSide;
        this.animate = animate;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
        updateAxe(helper,item);
    }

    /**
     * 刷新战斧
     */
    protected void updateAxe(BaseViewHolder helper, VoiceRoomMcInfoBean item){
        ImageView imgRedAxe = helper.getView(R.id.img_red_axe);
        ImageView imgBlueAxe = helper.getView(R.id.img_blue_axe);
        // Each branch hides the other side's axe, so a row only ever shows its own colour.
        switch (axeSide){
            case 1:
                // A userId of "0" marks an empty seat, and pkStatus "2" a seat that has dropped
                // its mic. Both hide the axes. clearAnimation stops any motion left from an
                // earlier bind of this recycled row.
                if ("0".equals(item.getUserId()) || "2".equals(item.getPkStatus())) {//麦位没人或者已经降麦
                    imgRedAxe.clearAnimation();
                    imgRedAxe.setVisibility(View.GONE);
                    imgBlueAxe.setVisibility(View.GONE);
                }else {
                    imgRedAxe.setVisibility(View.VISIBLE);
                    imgBlueAxe.setVisibility(View.GONE);
                    // A fresh Animation is loaded on every bind, so rebinding a visible row
                    // restarts the motion from its first frame.
                    Animation mRedAxe_Amt = AnimationUtils.loadAnimation(GApplication.getAppContext(), R.anim.red_axe_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    mRedAxe_Amt.setInterpolator(lin);
                    if (animate) {
                        imgRedAxe.startAnimation(mRedAxe_Amt);//开始上下移动
                    }
                }
                break;
            case 2:
                if ("0".equals(item.getUserId()) || "2".equals(item.getPkStatus())) {//麦位没人或者已经降麦
                    imgBlueAxe.clearAnimation();
                    imgBlueAxe.setVisibility(View.GONE);
                    imgRedAxe.setVisibility(View.GONE);
                }else{
                    imgBlueAxe.setVisibility(View.VISIBLE);
                    imgRedAxe.setVisibility(View.GONE);
                    Animation mBlueAxe_Amt = AnimationUtils.loadAnimation(GApplication.getAppContext(),R.anim.blue_axe_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    mBlueAxe_Amt.setInterpolator(lin);   // 保持上下移动的匀速
                    if (animate) {
                        imgBlueAxe.startAnimation(mBlueAxe_Amt);
                    }
                }
                break;
            default:
        }
    }
}
