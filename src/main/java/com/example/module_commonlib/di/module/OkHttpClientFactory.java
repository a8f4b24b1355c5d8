/*
 * Factory that builds the OkHttpClient by taking one instance from each of three interceptor
 * providers and passing them to NetworkModule.provideOkHttpClient. The constructor takes them as
 * header, logging, base-URL, while the module adds them to the client as logging, header,
 * base-URL, so the chain order is set by the module, not here. Each get asks every provider again
 * and builds a new client. The static overload takes interceptors the caller already holds.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.interceptor.BaseUrlInterceptor;
import com.example.module_commonlib.di.interceptor.CommonHeaderInterceptor;
import com.example.module_commonlib.di.interceptor.LoggingInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * InterceptorCFactory matches this type.
   */
  private final Provider<CommonHeaderInterceptor> interceptorCProvider;

  /**
   * InterceptorBFactory matches this type.
   */
  private final Provider<LoggingInterceptor> interceptorBProvider;

  /**
   * CacheFactory matches this type; it supplies the BaseUrlInterceptor.
   */
  private final Provider<BaseUrlInterceptor> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<CommonHeaderInterceptor> interceptorCProvider, Provider<LoggingInterceptor> interceptorBProvider, Provider<BaseUrlInterceptor> cacheProvider) {

    this.module = module;
    this.interceptorCProvider = interceptorCProvider;
    this.interceptorBProvider = interceptorBProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient(){
    // Argument order follows the module's signature; each provider's get runs on every call, so
    // providers that do not cache yield new interceptors for each client.
    return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorCProvider.get(),interceptorBProvider.get(),cacheProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(NetworkModule module,
                                           Provider<CommonHeaderInterceptor> interceptorCProvider,
                                           Provider<LoggingInterceptor> interceptorBProvider,
                                           Provider<BaseUrlInterceptor> cacheProvider){
    return new OkHttpClientFactory(module,interceptorCProvider,interceptorBProvider,cacheProvider);
  }

  /**
   * Same build and null check as the instance method, using interceptors passed in directly
   * instead of providers.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,CommonHeaderInterceptor interceptorC,LoggingInterceptor interceptorB,BaseUrlInterceptor cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptorC,interceptorB,cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
