/*
 * Empty view and presenter contracts for the find screen, tying FindFragment to FindPresenter
 * through the base MVP types.
 */
package com.example.module_main.cores.fragment.find;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface FindContract {
    interface FindViewContract extends LoadingView {}

    interface FindPresenterContract extends MvpPresenter<FindViewContract> {}
}
