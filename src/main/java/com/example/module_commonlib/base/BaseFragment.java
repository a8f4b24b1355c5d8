/*
 * Base fragment that must be hosted by a BaseActivity: it caches the host in two fields between
 * attach and detach, creates a hidden match-parent EmptyView, and implements LoadingView with a
 * lazily created loading dialog and an error dialog, as BaseActivity does.
 */
package com.example.module_commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.module_commonlib.di.module.base.LoadingView;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_commonlib.widget.ErrorDialog;
import com.example.module_commonlib.widget.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements LoadingView {
    public final String classTag = getClassTag();
    protected BaseActivity activity;
    protected BaseActivity parentActivity;

    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;

    public EmptyView emptyView;


    public String getClassTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity; both fields point
        // to the same host object.
        activity = (BaseActivity) getActivity();
        parentActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化EmptyView
        LinearLayout.LayoutParams emptyLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // getContext() is the host here because onCreate runs after onAttach; the view is never
        // added to a layout in this class.
        emptyView = new EmptyView(getContext());
        emptyView.setLayoutParams(emptyLp);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so code running later must not dereference either field.
        activity = null;
        parentActivity = null;
    }

    @Override
    public void showLoadingView() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void hideLoadingView() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }


    @Override
    public void showErrorView(boolean finishPage) {
        // Built with the first finishPage value; the setter makes each call's value the one used.
        if (errorDialog == null) errorDialog = new ErrorDialog(getActivity(), finishPage);
        errorDialog.setNeedFinishActivity(finishPage);
        errorDialog.show();
    }
}
