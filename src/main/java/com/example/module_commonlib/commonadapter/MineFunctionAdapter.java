/*
 * Binds the grid of "mine" functions: each MineFunctionBean's type code picks one icon and label,
 * and its flags toggle an unread dot and a "new" marker. A tap anywhere on the item is forwarded
 * to the listener set through setFunctionClickListener or the public field, if there is one.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.bean.MineFunctionBean;

import java.util.List;

public class MineFunctionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    int layoutResId;
    /**
     * Public and also settable through setFunctionClickListener; both write the same field.
     */
    public OnFunctionClickListener listener;

    /**
     * The layout passed in is handed to the base adapter, so it must contain every view id that
     * renderFunction uses.
     */
    public MineFunctionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderFunction(helper,(MineFunctionBean)item);
    }

    protected void renderFunction(BaseViewHolder helper, final MineFunctionBean item){
        // Codes 1 to 10 each set their own icon and label. Any other code sets neither, so the row
        // keeps whatever icon and text the view already had.
        switch (item.getFunctionType()){
            case 1:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_zhuangban);
                helper.setText(R.id.mine_function_item_tv,"我的装扮");
                break;
            case 2:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_dengji);
                helper.setText(R.id.mine_function_item_tv,"我的等级");
                break;
            case 3:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_renzheng);
                helper.setText(R.id.mine_function_item_tv,"技能认证");
                break;
            case 4:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_voiceroom);
                // The label depends on getRoomRealName: 2 gives "我的聊天室"; any other value gives
                // "申请聊天室".
                helper.setText(R.id.mine_function_item_tv,item.getRoomRealName()==2?"我的聊天室":"申请聊天室");
                break;
            case 5:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_yaoqing);
                helper.setText(R.id.mine_function_item_tv,"邀请分享");
                break;
            case 6:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_kefu);
                helper.setText(R.id.mine_function_item_tv,"常见问题");
                break;
            case 7:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_shezhi);
                helper.setText(R.id.mine_function_item_tv,"设置");
                break;
            case 8:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_qsnms);
                helper.setText(R.id.mine_function_item_tv,"青少年模式");
                break;
            case 9:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_gandge);
                helper.setText(R.id.mine_function_item_tv,"贵宾徽章");
                break;
            case 10:
                helper.setImageResource(R.id.mine_function_item_iv,R.mipmap.common_mine_hdyy);
                helper.setText(R.id.mine_function_item_tv,"互动技能");
                break;
        }
        // Both markers are set on every bind, so a reused row never keeps the previous item's dot
        // or marker.
        helper.setVisible(R.id.unread_red_point,item.isUnRead());
        helper.setVisible(R.id.new_status_iv,item.isNewStatus());
        // The listener is read when the click happens, not when the row is bound, so a listener
        // set after binding still receives clicks. While it is null, clicks are ignored.
        helper.setOnClickListener(R.id.mine_function_item_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onFunctionClick(item);
                }
            }
        });
    }

    public void setFunctionClickListener(OnFunctionClickListener listener){
        this.listener=listener;
    }
    public interface OnFunctionClickListener{
        void onFunctionClick(MineFunctionBean item);
    }
}
