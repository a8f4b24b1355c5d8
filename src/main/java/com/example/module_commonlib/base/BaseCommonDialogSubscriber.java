/*
 * Registered by BaseActivity on each resume, it answers a BaseCommonDialogEventBean by opening
 * CommonSubCelDialogActivity with a fixed confirm/cancel prompt about leaving the room, then
 * unregisters itself until the next resume.
 */
package com.example.module_commonlib.base;

import android.content.Context;

import com.example.module_commonlib.widget.CommonSubCelDialogActivity;
import com.tencent.qcloud.uikit.bean.BaseCommonDialogEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 普通弹框
 */

public class BaseCommonDialogSubscriber {
    private Context context;

    public BaseCommonDialogSubscriber(Context context) {
        this.context = context;
    }
    @Subscribe
    public void onEvnet(BaseCommonDialogEventBean eventBus) {
        Context finalContext = context;
        context.startActivity(CommonSubCelDialogActivity.creatIntent(finalContext, "你当前作为队员在座位上，\n确定要退出房间吗？", "确定","取消"));
        if(EventBus.getDefault()!=null){
            EventBus.getDefault().unregister(this);
        }
    }
}
