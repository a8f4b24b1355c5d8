/*
 * Factory producing the LoggingInterceptor through NetworkModule.provideInterceptorB, with a null
 * check on the result. OkHttpClientFactory accepts it as interceptorBProvider, and its static
 * method offers the same call for a given module.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.interceptor.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class InterceptorBFactory implements Factory<LoggingInterceptor> {
  private final NetworkModule module;

  public InterceptorBFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return provideInterceptorB();
  }

  public LoggingInterceptor provideInterceptorB(){
    // The module constructs a new LoggingInterceptor per call; nothing here keeps it, so each get
    // gives a new instance.
    return Preconditions.checkNotNull(module.provideInterceptorB(),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorBFactory create(NetworkModule module){
    return new InterceptorBFactory(module);
  }

  public static LoggingInterceptor provideInterceptorBFor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideInterceptorB(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
