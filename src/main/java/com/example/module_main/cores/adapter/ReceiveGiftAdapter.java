/*
 * Binds each received gift into the common_receive_gift_item row, showing its icon, name and
 * count.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.ReceiveGiftBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class ReceiveGiftAdapter extends BaseQuickAdapter<ReceiveGiftBean.GiftsBean,BaseViewHolder>{
    public ReceiveGiftAdapter(@Nullable List<ReceiveGiftBean.GiftsBean> data) {
        super(R.layout.common_receive_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveGiftBean.GiftsBean item) {
        bindGift(helper,item);
    }

    protected void bindGift(BaseViewHolder helper, ReceiveGiftBean.GiftsBean item) {
        ImageLoadHelper.loadNoCache(mContext,item.getIconUrl(),helper.getView(R.id.receive_gift_iv));
        // The name passes through emptyIfNull before display; the count goes through
        // String.valueOf because setText with a bare int would be read as a string resource id.
        helper.setText(R.id.receive_gift_name_tv, ClipboardUtils.emptyIfNull(item.getGiftName())).setText(R.id.receive_gift_count_tv,String.valueOf(item.getGiftCount()));
    }
}
