/*
 * Abstraction for supplying a configured Retrofit instance.
 */
package com.example.module_commonlib.di.network.retrofit;

import retrofit2.Retrofit;

public interface RetrofitFactory {
    Retrofit createRetrofit();
}
