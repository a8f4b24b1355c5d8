/*
 * Factory that supplies the BaseUrlInterceptor built by NetworkModule.provideCache. get delegates
 * to the instance method, which calls the module and rejects a null result, and the static variant
 * does the same for a given module. OkHttpClientFactory accepts such a provider.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.interceptor.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class CacheFactory implements Factory<BaseUrlInterceptor> {
  private final NetworkModule module;

  public CacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlInterceptor get() {
    return provideCache();
  }

  public BaseUrlInterceptor provideCache(){
    // provideCache constructs a new interceptor on every call, and nothing here stores it, so each
    // get returns a fresh object.
    return Preconditions.checkNotNull(module.provideCache(),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(NetworkModule module){
    return new CacheFactory(module);
  }

  public static BaseUrlInterceptor provideCacheFor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
