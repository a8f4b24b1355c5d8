/*
 * Factory supplying the Gson from NetworkModule.provideGson and rejecting a null result.
 * RetrofitFactory takes such a provider as its gsonProvider.
 */
package com.example.module_commonlib.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public Gson provideGson(){
    // provideGson runs a new GsonBuilder each time, so every call yields a separate Gson with
    // default settings.
    return Preconditions.checkNotNull(module.provideGson(),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonFactory create(NetworkModule module){
    return new GsonFactory(module);
  }

  public static Gson provideGsonFor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
