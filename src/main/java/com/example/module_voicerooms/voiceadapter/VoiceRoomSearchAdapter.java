/*
 * Binds user search results for adding room managers, reusing the manager row layout. Each row
 * shows head, name, gender and user number. The action button reflects the user's room role. The
 * divider under the last row is hidden, but every tenth row always shows it.
 */
package com.example.module_voicerooms.voiceadapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.VoiceRoomManagerSearchBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;

import java.util.List;

public class VoiceRoomSearchAdapter extends BaseQuickAdapter<VoiceRoomManagerSearchBean.PageBean.ResultBean, BaseViewHolder> {
    /**
     * Holds the same list passed to the base adapter; its size decides which row counts as last.
     */
    private List<VoiceRoomManagerSearchBean.PageBean.ResultBean> results;
    public VoiceRoomSearchAdapter(List<VoiceRoomManagerSearchBean.PageBean.ResultBean> data) {
        super(R.layout.voice_module_item_manage_lay, data);
        this.results = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomManagerSearchBean.PageBean.ResultBean item) {
        bindSearchResult(helper,item);
    }

    /**
     * 绑定列表
     */
    protected void bindSearchResult(BaseViewHolder helper, VoiceRoomManagerSearchBean.PageBean.ResultBean searchBean){
        ImageView imgHead=helper.getView(R.id.img_head);
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), searchBean.getIcon(), R.mipmap.img_head_mindle,imgHead);
        helper.setText(R.id.tv_name,searchBean.getUserName());
        if (StringUtils.isNotNullOrEmpty(searchBean.getGender()+"")) {
            // Only gender 1 and 0 load an icon; other values keep whatever iv_sex showed before.
            if(searchBean.getGender() == 1){
                Glide.with(GApplication.getAppContext()).load(R.mipmap.icon_man).into((ImageView) helper.getView(R.id.iv_sex));
            }else if(searchBean.getGender() == 0){
                Glide.with(GApplication.getAppContext()).load(R.mipmap.icon_women).into((ImageView) helper.getView(R.id.iv_sex));
            }
        }
        //用户id
        helper.setGone(R.id.tv_state,true);
        helper.setText(R.id.tv_state,String.format("ID:%s", searchBean.getUserNumber()));
        // Role 3 shows a grey already-added label, role 5 shows a yellow add-manager button, and
        // any other role hides the button with setGone(false).
        if (3 == searchBean.getRoomRole()) {
            helper.setGone(R.id.tv_compile, true);
            helper.setText(R.id.tv_compile, "已添加");
            helper.setBackgroundRes(R.id.tv_compile, R.drawable.ll_conner15_eeeff2);
            helper.setTextColor(R.id.tv_compile, mContext.getResources().getColor(R.color.color_9c));
        }else if (5 == searchBean.getRoomRole()){
            helper.setGone(R.id.tv_compile,true );
            helper.setText(R.id.tv_compile,"添加管理员");
            helper.setBackgroundRes(R.id.tv_compile, R.drawable.ll_conner15_ffdb00);
            helper.setTextColor(R.id.tv_compile, mContext.getResources().getColor(R.color.color_454545));
        }else {
            helper.setGone(R.id.tv_compile,false );
        }
        // The click listener is registered for every row, including rows whose button is hidden.
        helper.addOnClickListener(R.id.tv_compile);

        View v_line = helper.getView(R.id.line);

        // Example with 20 results: position 19 is last and is hidden here, but 19+1 is a multiple
        // of 10, so the check below shows it again. With 15 results, position 14 stays hidden.
        if (helper.getLayoutPosition() == results.size()-1){
            v_line.setVisibility(View.GONE);
        }else {
            v_line.setVisibility(View.VISIBLE);
        }
        // Rows at positions 9, 19, 29 and so on always show the divider, whatever the check above
        // decided.
        if ((helper.getLayoutPosition()+1) % 10 == 0){
            v_line.setVisibility(View.VISIBLE);
        }
    }
}
