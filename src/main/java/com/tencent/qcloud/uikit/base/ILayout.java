/*
 * Lets a layout take an untyped parent and expose its TitleBarLayout.
 */
package com.tencent.qcloud.uikit.base;

import com.tencent.qcloud.uikit.common.widget.TitleBarLayout;

public interface ILayout {

    void setParentLayout(Object parent);

    TitleBarLayout getTitleBar();

}
