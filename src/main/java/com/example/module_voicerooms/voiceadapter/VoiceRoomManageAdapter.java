/*
 * Binds room manager rows: head image, name, gender icon, a real-name status label, and a remove
 * button whose clicks are routed to the adapter's item-child click listener.
 */
package com.example.module_voicerooms.voiceadapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.VoiceRoomManagerInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;

import java.util.List;

public class VoiceRoomManageAdapter extends BaseQuickAdapter<VoiceRoomManagerInfoBean, BaseViewHolder> {

    public VoiceRoomManageAdapter(List<VoiceRoomManagerInfoBean> data) {
        super(R.layout.voice_module_item_manage_lay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomManagerInfoBean item) {
        bindManageItem(helper,item);
    }

    /**
     * 绑定列表
     */
    protected void bindManageItem(BaseViewHolder helper, VoiceRoomManagerInfoBean manageInfoBean){
        ImageView imgHead=helper.getView(R.id.img_head);
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), manageInfoBean.getIcon(), R.mipmap.img_head_mindle,imgHead);
        helper.setText(R.id.tv_name,manageInfoBean.getUserName());
        if (StringUtils.isNotNullOrEmpty(manageInfoBean.getGender()+"")) {
            // Only gender 1 loads the male icon and 0 the female icon. Other values leave iv_sex
            // as the recycled row last had it.
            if(manageInfoBean.getGender() == 1){
                Glide.with(GApplication.getAppContext()).load(R.mipmap.icon_man).into((ImageView) helper.getView(R.id.iv_sex));
            }else if(manageInfoBean.getGender() == 0){
                Glide.with(GApplication.getAppContext()).load(R.mipmap.icon_women).into((ImageView) helper.getView(R.id.iv_sex));
            }
        }
        //用户id
        helper.setGone(R.id.tv_state,true);
        helper.setText(R.id.tv_state,String.format("ID:%s",manageInfoBean.getUserId()));
        // Every manager row gets the same yellow remove button.
        helper.setText(R.id.tv_compile,"移除");
        helper.setBackgroundRes(R.id.tv_compile, R.drawable.ll_conner15_ffdb00);
        helper.setTextColor(R.id.tv_compile, mContext.getResources().getColor(R.color.color_454545));
        //是否是实名
        if(1==manageInfoBean.getIsRoomRealName()){
            helper.setText(R.id.tv_state,"已实名");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext,R.color.color_9c));
            helper.setGone(R.id.tv_state,false);
        }else{
            helper.setText(R.id.tv_state,"待实名");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext,R.color.color_FE6C6C));
            helper.setGone(R.id.tv_state,true);
        }
        // Button clicks go to the adapter's item-child click listener, where the caller decides
        // what to do with the row.
        helper.addOnClickListener(R.id.tv_compile);
    }
}
