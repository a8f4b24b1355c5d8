/*
 * Binds announcement messages in one of two layouts, chosen by item view type: type 1 shows an
 * image with title and content, and type 2 shows text only. In both, a details row is shown when
 * the message's jump type is nonzero. Tapping the item's root layout passes the message to the
 * listener set through setOnMessageClickListener, if any.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.AnnouncementHistoryBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class AnnoucementAdapter extends BaseMultiItemQuickAdapter {
    /**
     * View type values that must match what each item reports as its type; addItemType maps them
     * to the two layouts.
     */
    private static final int TYPE_IMAGE_TEXT = 1;
    private static final int TYPE_TEXT = 2;

    int unusedCount;
    /**
     * Read at click time, not at bind time, so a listener set after binding still receives clicks
     * on rows already on screen.
     */
    public OnMessageClickListener listener;

    public AnnoucementAdapter(@Nullable List data) {
        super(data);
        addItemType(TYPE_IMAGE_TEXT, R.layout.module_announce_item_type2);
        addItemType(TYPE_TEXT, R.layout.module_announce_item_type3);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AnnouncementHistoryBean.MessageBean) item);
    }

    /**
     * 图文类型的item
     *
     * @param helper
     * @param messageBean
     */
    private void bindImageText(BaseViewHolder helper, final AnnouncementHistoryBean.MessageBean messageBean) {
        //跳转类型：0=不跳转
        helper.setGone(R.id.view_details_ll, messageBean.getJumpType() != 0);

        //图片
        ImageView iv = helper.getView(R.id.iv_annoucement_imgtext_titleimg_item_type2);
        ImageLoadHelper.loadNoCache(mContext, messageBean.getImage(), iv);

        helper.setText(R.id.tv_annoucement_content_item_type2, ClipboardUtils.emptyIfNull(messageBean.getContent()));
        helper.setText(R.id.tv_annoucement_imgtext_notif_item_type2, ClipboardUtils.emptyIfNull(messageBean.getTitle()));

        // The click listener is set on every bind so it captures this row's messageBean; a
        // recycled row never reports the message it showed before.
        helper.setOnClickListener(R.id.ll_annoucement_item_type2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMessageClick(messageBean);
                }
            }
        });


    }

    /**
     * 纯文字类型
     *
     * @param helper
     * @param messageBean
     */
    private void bindText(BaseViewHolder helper, final AnnouncementHistoryBean.MessageBean messageBean) {
        //跳转类型：0=不跳转
        helper.setGone(R.id.view_details_ll, messageBean.getJumpType() != 0);

        helper.setText(R.id.tv_annoucement_title_item_type3, ClipboardUtils.emptyIfNull(messageBean.getTitle()));
        helper.setText(R.id.tv_annoucement_content_item_type3, ClipboardUtils.emptyIfNull(messageBean.getContent()));
        helper.setOnClickListener(R.id.ll_annoucement_item_type3, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMessageClick(messageBean);
                }
            }
        });
    }


    protected void bindItem(BaseViewHolder helper, AnnouncementHistoryBean.MessageBean messageBean) {
        // Chooses by the view type the holder was created for; a type other than 1 or 2 matches no
        // case, so nothing is bound.
        switch (helper.getItemViewType()) {
            case TYPE_IMAGE_TEXT://图文

                bindImageText(helper, messageBean);
                break;
            case TYPE_TEXT://纯文字

                bindText(helper, messageBean);
                break;

        }
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tap on a message row; it receives the message bean of the tapped row.
     */
    public interface OnMessageClickListener {
        void onMessageClick(AnnouncementHistoryBean.MessageBean messageBean);
    }
}
