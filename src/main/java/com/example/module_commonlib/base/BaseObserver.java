package com.example.module_commonlib.base;

/**
 * 封装的baseobserver
 */
public abstract class BaseObserver<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {
}
