/*
 * Factory producing the CommonHeaderInterceptor through NetworkModule.provideInterceptorC, with a
 * null check on the result. OkHttpClientFactory accepts it as interceptorCProvider, and its static
 * method offers the same call for a given module.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.interceptor.CommonHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class InterceptorCFactory implements Factory<CommonHeaderInterceptor> {
  private final NetworkModule module;

  public InterceptorCFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CommonHeaderInterceptor get() {
    return provideInterceptorC();
  }


  public CommonHeaderInterceptor provideInterceptorC(){
    // Each call builds a new CommonHeaderInterceptor, because provideInterceptorC constructs one
    // and nothing here stores it.
    return Preconditions.checkNotNull(module.provideInterceptorC(),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorCFactory create(NetworkModule module){
    return new InterceptorCFactory(module);
  }

  public static CommonHeaderInterceptor provideInterceptorCFor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideInterceptorC(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
