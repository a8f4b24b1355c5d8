package com.example.module_commonlib.Utils;

import com.example.module_commonlib.widget.RippleBackground;

/**
 * 麦位上说话的人的水波纹: 适配器把该麦位的水波纹 view 交给它(由 CommonUtils.createRippleCallback 创建)
 */
public interface RippleCallback {
    void onRippleReady(RippleBackground ripple);
}
