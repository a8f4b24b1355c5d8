/*
 * Factory that yields the ApiService by calling ApiModule.provideApiService with a Retrofit taken
 * from its provider. It keeps no reference to what it returns, so each get call runs
 * retrofit.create again and yields a new proxy. The static helper makes the same call for a caller
 * that already holds a Retrofit.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  /**
   * RetrofitFactory matches this type; get is called on it once for each ApiService produced.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService();
  }

  public ApiService provideApiService(){
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider){
    return new ApiServiceFactory(module,retrofitProvider);
  }

  /**
   * Skips the provider and uses the Retrofit given, with the same null check.
   */
  public static ApiService provideApiServiceFor(ApiModule instance,Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
