/*
 * Binds share-platform rows in a list. `convert` casts each item to
 * `SharePlatBean.ShareTypeArrayBean` and passes it to `bindShareItem`. That method picks an icon
 * from the platform type code, fills in the platform name and wires a row click. The click
 * forwards the bean and its position to whatever listener `setListener` stored. The handler reads
 * the `listener` field when the click happens, so the listener may be set before or after rows are
 * bound.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.SharePlatBean;

import java.util.List;

public class SharePlatDialogAdapter extends BaseQuickAdapter {
    int layoutResId;
    public ItemClickListener listener;

    public SharePlatDialogAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw `List` constructor accepts any element type, so the list must hold only
        // `ShareTypeArrayBean` items or this cast throws `ClassCastException`.
        bindShareItem(helper, (SharePlatBean.ShareTypeArrayBean) item);
    }

    protected void bindShareItem(final BaseViewHolder holder, final SharePlatBean.ShareTypeArrayBean bean) {
        // Only the codes "1" to "4" set an image; any other code leaves the image view as it was.
        switch (bean.getPlatformType()) {//1.微信 2.微信朋友圈 3.qq 4.复制链接
            case "1":
                holder.setImageResource(R.id.share_item_iv, R.mipmap.icon_wechatshare);
                break;
            case "2":
                holder.setImageResource(R.id.share_item_iv, R.mipmap.icon_wechatpengyouquan);
                break;
            case "3":
                holder.setImageResource(R.id.share_item_iv, R.mipmap.icon_qqshare);
                break;
            case "4":
                holder.setImageResource(R.id.share_item_iv, R.mipmap.icon_copy_link);
                break;
        }
        holder.setText(R.id.share_item_tv, ClipboardUtils.emptyIfNull(bean.getPlatformName()));
        holder.setOnClickListener(R.id.share_plat_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until `setListener` has been called. The position is read at
                // click time, so it reflects where the row sits then, not where it sat when bound.
                if (listener != null) {
                    listener.onItemClick(bean, holder.getLayoutPosition());
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(SharePlatBean.ShareTypeArrayBean bean, int position);
    }
}
