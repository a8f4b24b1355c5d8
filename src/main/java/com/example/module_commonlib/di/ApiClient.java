package com.example.module_commonlib.di;

import com.example.module_commonlib.di.network2.RemoteDataSource;

/**
 * The shared RemoteDataSource for presenters that take it statically; GApplication sets it when
 * it builds the network graph (the same instance as GApplication.getAppComponent().component).
 */
public final class ApiClient {
    public static RemoteDataSource apiService;

    private ApiClient() {
    }
}
