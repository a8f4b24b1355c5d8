package com.tencent.qcloud.uikit.common;

import android.support.v4.app.Fragment;

/**
 * Base of the UI kit's fragments.
 */
public class BaseFragment extends Fragment {
}
