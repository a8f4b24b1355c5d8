/*
 * Lists quick-send message templates, binding each template's text into one text view per row.
 */
package com.example.module_voicerooms.voiceadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.MessageTemplateResponse;
import com.example.module_voicerooms.R;

import java.util.List;

public class VoiceQuickSendAdapter extends BaseQuickAdapter<MessageTemplateResponse.ListBean, BaseViewHolder> {
    public VoiceQuickSendAdapter(@Nullable List<MessageTemplateResponse.ListBean> data) {
        super(R.layout.item_quick_send_message_lay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTemplateResponse.ListBean item) {
        bindTemplate(helper,item);
    }

    /**
     * 快捷消息
     */
    protected void bindTemplate(BaseViewHolder helper, MessageTemplateResponse.ListBean item){
        // The shown text comes from getContext. The row binds no other views and registers no
        // click handling here.
        helper.setText(R.id.tv_message,item.getContext());
    }
}
