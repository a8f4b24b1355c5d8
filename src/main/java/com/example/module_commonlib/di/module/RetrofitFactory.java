/*
 * Factory that yields the Retrofit by passing an OkHttpClient and a Gson from its two providers to
 * NetworkModule.provideRetrofit. Each get pulls both again and builds a new Retrofit, so its base
 * URL is always the one held by the module. The static variant does the same with objects the
 * caller supplies.
 */
package com.example.module_commonlib.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * OkHttpClientFactory matches this type; each get on it builds a new client along with its
   * interceptors.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * GsonFactory matches this type.
   */
  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {

    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit(){
    // Client comes first and Gson second, matching the module's parameters; a null Retrofit throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get(),gsonProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
    return new RetrofitFactory(module,okHttpClientProvider,gsonProvider);
  }

  public static Retrofit provideRetrofitFor(NetworkModule instance,OkHttpClient okHttpClient,Gson gson) {
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient,gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
