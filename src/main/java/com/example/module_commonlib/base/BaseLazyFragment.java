/*
 * Defers a subclass's one-time lazyLoad until the fragment is both visible to the user and past
 * onActivityCreated, checking from whichever of those two callbacks comes last. It also inflates
 * getLayoutId() and binds ButterKnife views, unbinding them in onDestroyView.
 */
package com.example.module_commonlib.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseLazyFragment<T extends MvpPresenter> extends BaseFragment {

    protected T presenter;

    private boolean isActivityCreated;
    private boolean isLazyLoaded;

    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No view is attached to the presenter in this class.
        presenter = createPresenter();
        isActivityCreated = true;
        tryLazyLoad();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();

    }

    protected void tryLazyLoad() {
        // Example: if the hint turns true before the activity is created, the check fails; once
        // onActivityCreated sets its flag, the call from there loads.
        if (getUserVisibleHint() && isActivityCreated && !isLazyLoaded) {
            lazyLoad();
            // Never reset, so lazyLoad runs at most once per fragment instance, even if the view
            // is recreated.
            isLazyLoaded = true;
        }
    }

    protected abstract void lazyLoad();

    public abstract T createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    protected abstract int getLayoutId();





}
