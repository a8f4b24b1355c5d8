/*
 * Binds ranking rows: rankType picks the text color scheme, and countType (with flowType for gift
 * rows) picks how the count is worded and whether a gift icon shows. The first three positions get
 * medal images and colored backgrounds, while later rows show a plain number. After that, every
 * row gets its avatar, nobility icon, nickname frame, name, number and level.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.RankIndexBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;

import java.util.List;

public class RankListTotalAdapter extends BaseQuickAdapter<RankIndexBean, BaseViewHolder> {
    /**
     * Both are compared as strings. A null rankType makes the switch in renderRank throw
     * NullPointerException, while a null countType matches no branch.
     */
    private String rankType,countType;
    /**
     * The three-argument constructor leaves this at 0, so gift rows built that way read "送出".
     */
    private int flowType;

    public RankListTotalAdapter(@Nullable List<RankIndexBean> data, String rankType, String countType) {
        super(R.layout.item_rank_list_total, data);
        this.rankType = rankType;
        this.countType = countType;

    }

    public RankListTotalAdapter(@Nullable List<RankIndexBean> data, String rankType, String countType,int flowType) {
        super(R.layout.item_rank_list_total, data);
        this.rankType = rankType;
        this.countType = countType;
        this.flowType = flowType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankIndexBean item) {
        renderRank(helper,item);
    }

    protected void renderRank(BaseViewHolder helper, RankIndexBean item){
        ImageView imgNum = helper.getView(R.id.img_num);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageView imgLevel = helper.getView(R.id.img_level);
        ImageView ivLw=helper.getView(R.id.iv_lw);
        TextView tvLevel=helper.getView(R.id.tv_level);
        LinearLayout llNumbg=helper.getView(R.id.ll_numbg);
        LinearLayout llNickname=helper.getView(R.id.ll_nickname);//昵称框
        TextView tvGuestName = helper.getView(R.id.tv_guest_name);
        TextView tvGuestLevel = helper.getView(R.id.tv_guest_lv);
        ImageView ivGuestGrade = helper.getView(R.id.iv_guest_grade);
        RelativeLayout rlGuestLevel= helper.getView(R.id.rl_guest_level);//贵气值
        // "1" uses color_9c text and "2" uses white text. Any other rankType skips styling, count
        // text and gift-icon handling, so those views keep their previous contents.
        switch (rankType){
            case "1":
                tvNum.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_9c));
                tvName.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_9c));
                tvCount.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_9c));
                // Under rankType "1": countType "1" shows 贡献值 and "2" shows 魅力值, both without the
                // gift icon. "4" shows the gift icon with a verb chosen by flowType. Any other
                // value, including "3" or null, shows the gift icon with "送出".
                if("1".equals(countType)){
                    helper.setGone(R.id.iv_lw,false);
                    // The threshold is strictly greater than 10000: 9999 reads "9999 贡献值" and
                    // 10000 reads "10000 贡献值". Only 10001 and above are divided by 10000 through
                    // DecimalUtils.divideHalfUp and suffixed "w 贡献值".
                    helper.setText(R.id.tv_count,item.getCount()>10000L?DecimalUtils.divideHalfUp(item.getCount(),10000L)+"w 贡献值":item.getCount()+" 贡献值");
                }else if("2".equals(countType)) {
                    helper.setGone(R.id.iv_lw,false);
                    helper.setText(R.id.tv_count,item.getCount()>10000L?DecimalUtils.divideHalfUp(item.getCount(),10000L)+"w 魅力值":item.getCount()+" 魅力值");
                }else if("4".equals(countType)){
                    // The boolean argument to setGone is visibility, so true here shows the gift
                    // icon and false hides it.
                    helper.setGone(R.id.iv_lw,true);
                    ImageLoadHelper.loadFitXy(GApplication.getAppContext(), item.getIconUrl(), R.mipmap.img_head_rank,ivLw );
                    // flowType 4 reads "收到" (received); any other value reads "送出".
                    String strSend=flowType==4?"收到":"送出";
                    helper.setText(R.id.tv_count,item.getCount()>10000L?strSend+DecimalUtils.divideHalfUp(item.getCount(),10000L)+"w":strSend+item.getCount());
                }else {
                    helper.setGone(R.id.iv_lw,true);
                    ImageLoadHelper.loadFitXy(GApplication.getAppContext(), item.getIconUrl(), R.mipmap.img_head_rank,ivLw );
                    helper.setText(R.id.tv_count,item.getCount()>10000L?"送出"+DecimalUtils.divideHalfUp(item.getCount(),10000L)+"w":"送出"+item.getCount());
                }
                break;
                case "2":
                    tvNum.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.white));
                    tvName.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.white));
                    tvCount.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.white));
                    if("1".equals(countType)){
                        helper.setGone(R.id.iv_lw,false);
                        helper.setText(R.id.tv_count,item.getCount()>10000L?DecimalUtils.divideHalfUp(item.getCount(),10000L)+"w 贡献值":item.getCount()+" 贡献值");
                    }else if("2".equals(countType)){
                        helper.setGone(R.id.iv_lw,false);
                        helper.setText(R.id.tv_count,item.getCount()>10000L?DecimalUtils.divideHalfUp(item.getCount(),10000L)+"w 魅力值":item.getCount()+" 魅力值");
                    }else if("3".equals(countType)){
                        helper.setGone(R.id.iv_lw,false);
                        helper.setText(R.id.tv_count,item.getCount()>10000L?DecimalUtils.divideHalfUp(item.getCount(),10000L)+"w 贵气值":item.getCount()+" 贵气值");
                    }
                // The guest level row is shown only when getIsVipValue returns 1. Under rankType
                // "1" this row is never touched, so it keeps its previous visibility.
                if (1==item.getIsVipValue()){
                    rlGuestLevel.setVisibility(View.VISIBLE);
                    LevelUtils.setGuestLevelImage(item.getVipLevel(),ivGuestGrade);
                    tvGuestLevel.setText(item.getVipLevel() + "");
                    tvGuestName.setText(item.getVipBadge());
                }else {
                    rlGuestLevel.setVisibility(View.GONE);
                }
                break;
        }
        // Positions 0 to 2 show a medal image instead of the number. Later rows also clear
        // llNumbg's background, because a reused view could still carry a medal color.
        if(helper.getLayoutPosition()==0||helper.getLayoutPosition()==1||helper.getLayoutPosition()==2){
            tvNum.setVisibility(View.GONE);
            imgNum.setVisibility(View.VISIBLE);
        }else {
            tvNum.setVisibility(View.VISIBLE);
            imgNum.setVisibility(View.GONE);
            llNumbg.setBackground(null);
        }
        // Each of the top three gets its own medal image and rounded background color; the switch
        // has no case for later rows, since the block above already cleared them.
        switch (helper.getLayoutPosition()){
            case 0:
                imgNum.setImageResource(R.mipmap.img_num_one_icon);
                llNumbg.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(),R.drawable.ll_conner36_ffd501));
                break;
            case 1:
                imgNum.setImageResource(R.mipmap.img_num_two_icon);
                llNumbg.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(),R.drawable.ll_conner36_b2d6dc));
                break;
            case 2:
                imgNum.setImageResource(R.mipmap.img_num_three_icon);
                llNumbg.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(),R.drawable.ll_conner36_f5b960));
                break;
        }
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), item.getIcon(), R.mipmap.img_head_rank, imgHead);
        // The nobility icon is chosen from getLevel here, the same value shown after "LV." in
        // tv_level.
        CommonUtils.setNobilityLevelIcon(item.getLevel(),imgLevel);
        CommonUtils.loadNinePatchBackgroundWithPadding(GApplication.getAppContext(), llNickname,item.getAndroidNameFrame() , tvName);
        // tv_num is set for every row, even though it is hidden for the top three, so it reads
        // position plus one (for example "4" at position 3).
        helper.setText(R.id.tv_name,item.getUserName())
                .setText(R.id.tv_num,(helper.getLayoutPosition() + 1)+"")
                .setText(R.id.tv_level,"LV."+item.getLevel());
        helper.addOnClickListener(R.id.img_head);
    }
}
