/*
 * Builds a Retrofit on a fresh OkHttpClient with 60-second connect and read timeouts and retry on
 * connection failure. It is rooted at ApiConfig.API_BASE_URL, returns RxJava 2 types and converts
 * bodies with Gson. Each call creates a new client and a new Retrofit.
 */
package com.example.module_commonlib.di.network.retrofit;

import com.example.module_commonlib.di.config.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DefaultRetrofitFactory implements RetrofitFactory {
    @Override
    public Retrofit createRetrofit() {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(ApiConfig.API_BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();

    }
}
