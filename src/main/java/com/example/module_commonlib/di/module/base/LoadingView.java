/*
 * Callbacks a screen implements for showing and hiding progress and reporting errors.
 */
package com.example.module_commonlib.di.module.base;

public interface LoadingView {
    void showLoadingView(); // 显示加载进度条
    void hideLoadingView(); // 隐藏加载进度条
    void showErrorView(boolean toast); //显示错误
}
