package com.example.module_commonlib.base;

import com.example.module_commonlib.di.module.base.LoadingView;

/**
 * Mvp 中Presenter的基本接口
 */
public interface MvpPresenter<T extends LoadingView> {
  /**
   * 挂载View
   */
  void attachView(T view);

  /**
   * 分离View
   */
  void detachView();

}
