/*
 * Holds one setting, the custom face config, behind a setter that returns this so configuration
 * calls can be chained.
 */
package com.tencent.qcloud.uikit;

import com.tencent.qcloud.uikit.config.CustomFaceConfig;

/**
 * Settings passed to TUIKit.init.
 */
public class BaseUIKitConfigs {

    private CustomFaceConfig faceConfig;

    /**
     * Each call gives a fresh instance whose face config stays null until set.
     */
    public static BaseUIKitConfigs getDefaultConfigs() {
        return new BaseUIKitConfigs();
    }

    public CustomFaceConfig getFaceConfig() {
        return faceConfig;
    }

    public BaseUIKitConfigs setFaceConfig(CustomFaceConfig faceConfig) {
        this.faceConfig = faceConfig;
        return this;
    }
}
