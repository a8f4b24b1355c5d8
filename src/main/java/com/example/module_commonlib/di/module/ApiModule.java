/*
 * Dagger module that turns the shared Retrofit into an ApiService and wraps that service in a
 * RemoteDataSource; both are @Singleton, so the component builds each one once.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.api.ApiService;
import com.example.module_commonlib.di.network2.RemoteDataSource;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * module
 */
@Module
public class ApiModule {

//---------------------------- ApiService ----------------------------------------------

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        // Retrofit.create returns a proxy whose base URL, converter and call adapter come from the
        // Retrofit passed in.
        return retrofit.create(ApiService.class);
    }

//---------------------------- repository ----------------------------------------------

    @Provides
    @Singleton
    RemoteDataSource provideRepository(ApiService apiService) {
        return new RemoteDataSource(apiService);
    }


}
