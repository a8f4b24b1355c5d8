package com.tencent.qcloud.uikit.common.component.face;

/**
 * A group of custom faces for CustomFaceConfig.
 */
public class CustomFaceGroup {
}
