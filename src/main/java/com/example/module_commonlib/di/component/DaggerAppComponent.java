/*
 * Implements AppComponent by building the networking object graph and injecting a RemoteDataSource
 * into a ModuleInjector. The builder collects an ApiModule and a NetworkModule. initialize turns
 * the module factories into providers chained as interceptors, then OkHttpClient, then Retrofit
 * with Gson, then ApiService, then RemoteDataSource. Every provider is wrapped in DoubleCheck, so
 * each object is created once for the life of the component and reused by later gets.
 */
package com.example.module_commonlib.di.component;

import com.example.module_commonlib.di.api.ApiService;
import com.example.module_commonlib.di.interceptor.BaseUrlInterceptor;
import com.example.module_commonlib.di.interceptor.CommonHeaderInterceptor;
import com.example.module_commonlib.di.interceptor.LoggingInterceptor;
import com.example.module_commonlib.di.config.ModuleInjector;
import com.example.module_commonlib.di.config.ModuleInjectorMembers;
import com.example.module_commonlib.di.module.ApiModule;
import com.example.module_commonlib.di.module.ApiServiceFactory;
import com.example.module_commonlib.di.module.CacheFactory;
import com.example.module_commonlib.di.module.GsonFactory;
import com.example.module_commonlib.di.module.InterceptorBFactory;
import com.example.module_commonlib.di.module.InterceptorCFactory;
import com.example.module_commonlib.di.module.NetworkModule;
import com.example.module_commonlib.di.module.OkHttpClientFactory;
import com.example.module_commonlib.di.module.RepositoryFactory;
import com.example.module_commonlib.di.module.RetrofitFactory;
import com.example.module_commonlib.di.network2.RemoteDataSource;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent{
    /**
     * Go by each field's type, not its name: configProvider holds the CommonHeaderInterceptor,
     * appRepositoryProvider the LoggingInterceptor and appCacheProvider the BaseUrlInterceptor.
     */
    private Provider<CommonHeaderInterceptor> configProvider;
    private Provider<LoggingInterceptor> appRepositoryProvider;
    private Provider<BaseUrlInterceptor> appCacheProvider;
    private Provider<OkHttpClient>okHttpClientProvider;
    private Provider<Gson>gsonProvider;
    private Provider<Retrofit>retrofitProvider;
    private Provider<ApiService>apiServiceProvider;
    private Provider<RemoteDataSource>authServiceProvider;
    /**
     * Only reachable through AppComponentBuilder.build, which has already checked or defaulted
     * both modules.
     */
    private DaggerAppComponent(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Callers must call setAppModule before build; setNetworkModule is optional.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }
    /**
     * Order matters: each factory receives provider fields assigned above it, so moving an
     * assignment below its first use would pass null into that factory. The interceptors, client,
     * Gson and Retrofit come from the NetworkModule held in builder.appModule, while ApiService
     * and RemoteDataSource come from the ApiModule held in builder.networkModule.
     */
    private void initialize(final AppComponentBuilder builder) {
        configProvider =
                dagger.internal.DoubleCheck.provider(InterceptorCFactory.create(builder.appModule));
        appRepositoryProvider =
                dagger.internal.DoubleCheck.provider(InterceptorBFactory.create(builder.appModule));
        appCacheProvider =
                dagger.internal.DoubleCheck.provider(CacheFactory.create(builder.appModule));
        okHttpClientProvider =
                dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule, configProvider,appRepositoryProvider,appCacheProvider));
        gsonProvider =
                dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.appModule));
        retrofitProvider =
                dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.appModule, okHttpClientProvider,gsonProvider));
        apiServiceProvider =
                dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofitProvider));
        authServiceProvider =
                dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.networkModule, apiServiceProvider));

    }

    @Override
    public void inject(ModuleInjector activity) {

        injectActivity(activity);
    }

    /**
     * Every inject hands over the same RemoteDataSource, since DoubleCheck builds it only once per
     * component; the returned instance is ignored by inject.
     */
    private ModuleInjector injectActivity(ModuleInjector instance) {
        ModuleInjectorMembers.injectComponent(instance, authServiceProvider.get());
        return instance;
    }
    public static final class AppComponentBuilder {
        private ApiModule networkModule;

        private NetworkModule appModule;

        private AppComponentBuilder() {
        }

        /**
         * A missing NetworkModule (stored as appModule) fails fast with IllegalStateException
         * because the interceptors, client, Gson and Retrofit all depend on it; a missing
         * ApiModule is replaced by a default new ApiModule().
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        NetworkModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new ApiModule();
            }
            return new DaggerAppComponent(this);
        }


        /**
         * checkNotNull throws NullPointerException on null right here, so a bad argument surfaces
         * at the setter rather than at build time.
         */
        public AppComponentBuilder setNetworkModule(ApiModule networkModule) {
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }

        public AppComponentBuilder setAppModule(NetworkModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }


}
