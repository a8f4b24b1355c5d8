/*
 * Declares an empty view/presenter pair that adds nothing to LoadingView and MvpPresenter.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

public class PlaceholderContract {
    interface PlaceholderView extends LoadingView{

    }

    interface PlaceholderPresenter extends MvpPresenter<PlaceholderView>{

    }
}
