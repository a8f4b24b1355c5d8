/*
 * DialogFragment base that creates a presenter in onCreate, without attaching a view, and detaches
 * and drops it in onDestroy. It forwards view creation and visibility changes to
 * DotFragmentManager.
 */
package com.example.module_commonlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.tendcloud.dot.DotFragmentManager;

public abstract class BaseMvpDialogFragment<T extends MvpPresenter> extends DialogFragment {
    int dialogFlag;
    protected T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();

    }

    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.detachView();
            presenter = null;
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports driven by the lifecycle pass false as the last argument and fire only while the
        // user visible hint is true.
        if (getUserVisibleHint())
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint())
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports driven by the hint pass true as the last argument and fire only while resumed,
        // so a hint change before resume is left to onResume.
        if (isResumed())
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
    }
}
