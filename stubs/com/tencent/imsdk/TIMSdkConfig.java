// Stand-in for Tencent IM's TIMSdkConfig: the app id the SDK is set up with (the in-process hub
// needs nothing else).
package com.tencent.imsdk;

public class TIMSdkConfig {

    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
