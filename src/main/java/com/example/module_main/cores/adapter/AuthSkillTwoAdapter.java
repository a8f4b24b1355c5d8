/*
 * Binds a skill form where each field is an input row (type 1) or a choice row (type 2), picked by
 * item view type. Both show the title, with an asterisk appended when required. They also show the
 * field's display value, or an empty text with the default value as hint. Choice rows register the
 * value view for child clicks, so the adapter's item-child click listener handles their taps.
 */
package com.example.module_main.cores.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.SKillInfoResponse;
import com.example.module_main.R;

import java.util.List;

public class AuthSkillTwoAdapter extends BaseMultiItemQuickAdapter {

    private static final int FORM_TYPE_INPUT = 1;
    private static final int FORM_TYPE_CHOICE = 2;

    public AuthSkillTwoAdapter(List data) {
        super(data);
        addItemType(FORM_TYPE_INPUT, R.layout.item_auth_skill_two_type1);
        addItemType(FORM_TYPE_CHOICE, R.layout.item_auth_skill_two_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (SKillInfoResponse.FormListBean) item);
    }


    protected void bindItem(BaseViewHolder helper, SKillInfoResponse.FormListBean listBean) {
        // A view type other than the two form types matches no case and binds nothing.
        switch (helper.getItemViewType()) {
            case FORM_TYPE_INPUT://输入框

                bindInput(helper, listBean);
                break;
            case FORM_TYPE_CHOICE://选择框

                bindChoice(helper, listBean);
                break;

        }
    }

    /**
     * 输入框
     *
     * @param helper
     * @param listBean
     */
    private void bindInput(BaseViewHolder helper, SKillInfoResponse.FormListBean listBean) {
        // Example: a required field titled Rank shows "Rank*"; an optional one shows "Rank".
        helper.setText(R.id.tv_title, listBean.isRequired() ? listBean.getTitle() + "*" : listBean.getTitle());
        TextView tvDefaultValue = helper.getView(R.id.tv_defaultValue);
        if (StringUtils.isNotNullOrEmpty(listBean.getDisplayValue())) {
            tvDefaultValue.setText(listBean.getDisplayValue());
        } else {
            // Clearing the text lets the hint show, since a TextView shows its hint only while
            // empty; without it a recycled row would show the previous field's value.
            tvDefaultValue.setText("");
            tvDefaultValue.setHint(listBean.getDefaultValue());
        }
    }

    /**
     * 选择框
     *
     * @param helper
     * @param listBean
     */
    private void bindChoice(BaseViewHolder helper, SKillInfoResponse.FormListBean listBean) {
        helper.setText(R.id.tv_title, listBean.isRequired() ? listBean.getTitle() + "*" : listBean.getTitle())
                .addOnClickListener(R.id.tv_defaultValue);
        TextView tvDefaultValue = helper.getView(R.id.tv_defaultValue);
        if (StringUtils.isNotNullOrEmpty(listBean.getDisplayValue())) {
            tvDefaultValue.setText(listBean.getDisplayValue());
        } else {
            tvDefaultValue.setText("");
            tvDefaultValue.setHint(listBean.getDefaultValue());
        }
    }
}
