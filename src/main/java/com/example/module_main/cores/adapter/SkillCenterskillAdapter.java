/*
 * Binds skill certification rows: convert casts each item to AuditGameBean and bindSkill writes
 * the game, level and date, maps the audit status to a label and colour, and shows a listing
 * switch. The label's original colours are saved once as a view tag and restored on every bind, so
 * a red colour from one item does not carry over to a recycled row. The switch only displays the
 * listing state, and taps on ll_switch go through the base adapter's child-click callback.
 */
package com.example.module_main.cores.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.bean.response.SkillCenterResponse;
import com.example.module_main.R;

import java.util.List;

/**
 *技能中心
 */

public class SkillCenterskillAdapter extends BaseQuickAdapter {
    public SkillCenterskillAdapter(@Nullable List data) {
        super(R.layout.item_skill_center_skill_index, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSkill(helper,(SkillCenterResponse.AuditGameBean)item);
    }
    /**
     * The date column keeps the first ten characters of createTime, the date part of a "yyyy-MM-dd
     * ..." string; a null or shorter string makes the chained setText call throw.
     */
    protected void bindSkill(BaseViewHolder holder, SkillCenterResponse.AuditGameBean item) {
        /**
         * 审核Status 状态（0提交资料中,1审核中 2审核成功 3审核失败）
         */
        holder.setText(R.id.tv_gamename, item.getGameName())
                .setText(R.id.tv_authlevel, item.getLevelName())
                .setText(R.id.tv_authdate, item.getCreateTime().substring(0,10));
        TextView authstatue = holder.getView(R.id.tv_authstatue);
        // On the first bind, the view's own text colours are stored under its own id as a tag;
        // every later bind restores them before the status may repaint the label.
        if (authstatue.getTag(R.id.tv_authstatue) == null) {
            authstatue.setTag(R.id.tv_authstatue, authstatue.getTextColors());
        }
        authstatue.setTextColor((ColorStateList) authstatue.getTag(R.id.tv_authstatue));

        View ll_resubmit = holder.getView(R.id.ll_resubmit);
        // The resubmit block is hidden by default, and only status 3 shows it. A status outside 0
        // to 3 sets no label text.
        ll_resubmit.setVisibility(View.GONE);
        if(item.getAuditStatus() == 0){
            holder.setText(R.id.tv_authstatue, "资料提交中");
        }else if(item.getAuditStatus() == 1){
            holder.setText(R.id.tv_authstatue, "审核中");
            authstatue.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_FF6C59));
        }else if(item.getAuditStatus() == 2){
            holder.setText(R.id.tv_authstatue, "正常");
        }else if(item.getAuditStatus() == 3){
            ll_resubmit.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_authstatue, "审核失败");
            authstatue.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_FF6C59));
        }

        // Commodity status "0" shows the switch off, "1" shows it on, and any other string hides
        // it; a null status throws at equals.
        Switch imageSwitch = holder.getView(R.id.image_switch);
        // The switch is not clickable, so its checked state comes only from the data.
        imageSwitch.setClickable(false);
        //商品状态：0下架1上架
        if(item.getCommodityStatus().equals("0")){
            imageSwitch.setVisibility(View.VISIBLE);
            imageSwitch.setChecked(false);
        }else if(item.getCommodityStatus().equals("1")){
            imageSwitch.setChecked(true);
            imageSwitch.setVisibility(View.VISIBLE);
        }else{
            imageSwitch.setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.ll_switch);


        ImageView img_gameicon = holder.getView(R.id.img_gameicon);
        // The game icon is loaded with plain Glide and no head-image options, unlike the avatars
        // in the other adapters.
        Glide.with(GApplication.getAppContext()).load(item.getGameIcon()).into(img_gameicon);
    }

}
