/*
 * Binds skill cards for a profile: each skillModel fills name, finished-order count, price, icon
 * and voice length into item_personal_skillcard. The voice area and order button are registered as
 * child clicks, so playback and ordering are handled by whoever listens on the adapter. The owner
 * id given at construction decides whether the order button is visible.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_main.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.List;

/**
 * 个人中心技能卡片适配器
 */
public class PersonnalInfoSkillCardAdapter extends BaseQuickAdapter<SkillNewInfoResponse.skillModel, BaseViewHolder> {

    /**
     * Id of the profile owner, compared as a string with the stored "userId" preference.
     */
    private long ownerId;

    public PersonnalInfoSkillCardAdapter(@Nullable List<SkillNewInfoResponse.skillModel> data, long ownerId) {
        super(R.layout.item_personal_skillcard, data);
        this.ownerId = ownerId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillNewInfoResponse.skillModel item) {
        bindSkillCard(helper, item);
    }

    /**
     * The shown price is the gift price divided by 100 in long arithmetic, dropping any remainder,
     * so 1550 shows as 15 before the currency and per-minute strings.
     */
    protected void bindSkillCard(BaseViewHolder helper, SkillNewInfoResponse.skillModel item) {
        // 技能名称
        helper.setText(R.id.tv_gameName, item.getName())
                // 已完成订单数
                .setText(R.id.tv_order_number, String.format(mContext.getResources().getString(R.string.person_order_skill_number), item.getFinishOrderNum()))
                // 当前价格
                .setText(R.id.tv_price, item.getGiftPrice().longValue() / 100 + mContext.getString(R.string.wallet_account_balance) + "/" + item.getTimeLength() + mContext.getString(R.string.minute))
                // 播放语音
                .addOnClickListener(R.id.rl_voice)
                // 下单
                .addOnClickListener(R.id.ivorder);

        // 技能图标
        ImageView iconImg = helper.getView(R.id.img_icon);
        Glide.with(GApplication.getAppContext()).load(item.getIconUrl()).into(iconImg);

        // 语音播放
        SVGAImageView voice = helper.getView(R.id.iv_voice);
        // Each bind stops any running voice animation and shows the static icon instead, so a
        // recycled card does not keep animating for a different skill.
        voice.stopAnimation();
        helper.setVisible(R.id.iv_voice, false);
        helper.setVisible(R.id.voiimg, true);
        helper.setText(R.id.tv_voice_time, item.getTalkTime() + "s");

        helper.setVisible(R.id.ivorder, !PreferenceUtil.getString("userId").equals(String.valueOf(ownerId)));//查看自己时隐藏下单按钮
    }
}
