/*
 * Factory that creates the RemoteDataSource by giving ApiModule.provideRepository an ApiService
 * from its provider, with a null check on the result. The static variant does the same for a
 * service the caller already holds.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.api.ApiService;
import com.example.module_commonlib.di.network2.RemoteDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class RepositoryFactory implements Factory<RemoteDataSource> {
  private final ApiModule module;

  /**
   * ApiServiceFactory matches this type; chaining the two means each get here also causes a new
   * retrofit.create call.
   */
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryFactory(ApiModule module, Provider<ApiService> apiServiceProvider) {

    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteDataSource get() {
    return provideRepository();
  }

  public RemoteDataSource provideRepository(){
    // The provider is queried on every call, so each RemoteDataSource wraps whatever ApiService
    // that provider returns at that moment.
    return Preconditions.checkNotNull(module.provideRepository(apiServiceProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory create(ApiModule module, Provider<ApiService> apiServiceProvider){
    return new RepositoryFactory(module,apiServiceProvider);
  }

  /**
   * Skips the provider and wraps the ApiService given.
   */
  public static RemoteDataSource provideRepositoryFor(ApiModule instance,ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideRepository(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
