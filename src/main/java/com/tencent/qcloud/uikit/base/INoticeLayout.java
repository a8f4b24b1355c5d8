/*
 * Contract for a notice view: it exposes two TextViews the caller fills, takes one click listener,
 * and switches whether it stays visible.
 */
package com.tencent.qcloud.uikit.base;

import android.view.View;
import android.widget.TextView;

public interface INoticeLayout {
    /**
     * 获取显示新消息的Ticker
     */
    TextView getContent();

    /**
     * 获取额外的提示标题，可用于显示SingleList公告等信息
     */
    TextView getContentExtra();

    /**
     * 设置notice被点击后的回调
     */
    void setOnNoticeClickListener(View.OnClickListener listener);

    /**
     * 设置该notice是总是被显示或者在有新消息/extraTitle被更新时才显示
     */
    void alwaysShow(boolean alwaysShow);
}
