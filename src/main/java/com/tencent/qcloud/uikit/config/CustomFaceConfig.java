/*
 * Collects custom face groups through a chainable add method that creates its list on first use;
 * getFaceGroups returns that same list, or null if nothing was added.
 */
package com.tencent.qcloud.uikit.config;

import com.tencent.qcloud.uikit.common.component.face.CustomFaceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表情
 */
public class CustomFaceConfig {

    private List<CustomFaceGroup> mFaceConfigs;

    public CustomFaceConfig addFaceGroup(CustomFaceGroup faceGroup) {
        if (mFaceConfigs == null) {
            mFaceConfigs = new ArrayList<>();
        }
        mFaceConfigs.add(faceGroup);
        return this;
    }

    public List<CustomFaceGroup> getFaceGroups() {
        return mFaceConfigs;
    }
}
