/*
 * Implements ApplicationComponent. Its builder requires a ConfigModule, and initialize wraps that
 * module's ModuleInjector factory in a DoubleCheck provider. inject then passes the ModuleInjector
 * to GApplication_MembersInjector for the given application. Because of DoubleCheck, the
 * ModuleInjector is created on the first inject and the same one is handed to every later inject
 * on this component.
 */
package com.example.module_commonlib.di.component;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.GApplication_MembersInjector;
import com.example.module_commonlib.di.config.ModuleInjector;
import com.example.module_commonlib.di.module.ConfigModule;
import com.example.module_commonlib.di.module.ConfigModuleFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent{
    /**
     * Single memoized source of the ModuleInjector; it is assigned in the constructor through
     * initialize, so it is set before any inject can run.
     */
    private Provider<ModuleInjector> injectorProvider;



    private DaggerApplicationComponent(ApplicationComponentBuilder builder) {
        initialize(builder);
    }

    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }
    //使用ConfigModule对应的工厂创建injectorProvider
    private void initialize(final ApplicationComponentBuilder builder) {
        injectorProvider =
                dagger.internal.DoubleCheck.provider(ConfigModuleFactory.create(builder.applicationModule));
    }

    @Override
    public void inject(GApplication instance) {
        injectApplication(instance);
    }

    private GApplication injectApplication(GApplication instance) {
        GApplication_MembersInjector.injectComponent(instance, injectorProvider.get());
        return instance;
    }

    public  static final class ApplicationComponentBuilder {
        private ConfigModule applicationModule;

        private ApplicationComponentBuilder() {
        }

        /**
         * There is no default for ConfigModule, so build throws IllegalStateException unless
         * setApplicationModule was called first.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        //返回当前builder实例
        public ApplicationComponentBuilder setApplicationModule(ConfigModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

    }
}
