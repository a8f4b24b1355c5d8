/*
 * Dagger module that assembles the HTTP stack: a default Gson, three interceptors, an OkHttpClient
 * that chains them, and a Retrofit bound to the base URL given to the constructor. Data flows from
 * the interceptors into the OkHttpClient, then from the OkHttpClient and Gson into Retrofit, from
 * which ApiModule builds the service. Every provider is @Singleton, so the component shares one
 * instance of each.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.interceptor.BaseUrlInterceptor;
import com.example.module_commonlib.di.interceptor.CommonHeaderInterceptor;
import com.example.module_commonlib.di.interceptor.LoggingInterceptor;
import com.example.module_commonlib.di.didata.customgson.CustomGsonConverterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * module
 */
@Module
public class NetworkModule {
    /**
     * The client allows up to 120 s per read on a connection before the call fails.
     */
    public static final int READ_TIMEOUT_SECONDS = 120;

    /**
     * Opening a connection is allowed 10 s before the call fails.
     */
    private static final int CONNECT_TIMEOUT_SECONDS = 10;
    /**
     * Retrofit's baseUrl rejects a URL whose path does not end in "/", so a bad value fails when
     * provideRetrofit runs, not in this constructor.
     */
    private final String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

//---------------------------- JSON解析 ----------------------------------------------

    @Provides
    @Singleton
    Gson provideGson() {
        // A builder with no options produces the same settings as new Gson().
        GsonBuilder builder = new GsonBuilder();
        return builder.create();
    }

//---------------------------- OkHttp ----------------------------------------------

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(CommonHeaderInterceptor commonHeaderInterceptor,
                                     LoggingInterceptor loggingInterceptor,
                                     BaseUrlInterceptor baseUrlInterceptor) {
        // OkHttp runs application interceptors in the order they are added on the way out and in
        // reverse on the way back, so the logging interceptor sees each request before the header
        // and base-URL interceptors have acted on it; changing this order changes what it sees.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(commonHeaderInterceptor)
                .addInterceptor(baseUrlInterceptor);
        // Connect and read timeouts are set here; the write timeout keeps OkHttp's default.
        builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return builder.build();
    }


//---------------------------- Interceptor ----------------------------------------------

    @Provides
    @Singleton
    LoggingInterceptor provideInterceptorB() {
        return new LoggingInterceptor();
    }

    @Provides
    @Singleton
    CommonHeaderInterceptor provideInterceptorC() {
        return new CommonHeaderInterceptor();
    }

    @Provides
    @Singleton
    BaseUrlInterceptor provideCache() {
        return new BaseUrlInterceptor();
    }


//---------------------------- Retrofit ----------------------------------------------

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Responses are converted by CustomGsonConverterFactory using the injected Gson, and
        // RxJava2CallAdapterFactory lets ApiService methods return RxJava 2 types; build throws if
        // the base URL is invalid.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

}
