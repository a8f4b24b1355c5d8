/*
 * Dagger module that holds a name fixed at construction and supplies one @Singleton ModuleInjector
 * built from that name.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.config.ModuleInjector;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * module
 */
@Module
public class ConfigModule {
    private final String name;
    public ConfigModule(String name) {
        this.name = name;
    }

//---------------------------- 初始化 ----------------------------------------------

    @Provides
    @Singleton
    ModuleInjector provideConfig() {
        return new ModuleInjector(name);
    }
}
