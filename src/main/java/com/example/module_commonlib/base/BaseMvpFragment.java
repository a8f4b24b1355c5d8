/*
 * Adds a presenter to BaseFragment: created in onCreate with no view attached here, then detached
 * and dropped in onDestroy before the superclass teardown.
 */
package com.example.module_commonlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseMvpFragment<T extends MvpPresenter> extends BaseFragment {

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
}
