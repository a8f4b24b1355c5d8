/*
 * Dagger component over ConfigModule whose one inject method gives a GApplication the objects that
 * ConfigModule provides.
 */
package com.example.module_commonlib.di.component;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.di.module.ConfigModule;

import javax.inject.Singleton;

/**
 * 使用dagger 将ConfigModule提供的对象注入到GApplication
 */
@Singleton
@dagger.Component(modules = ConfigModule.class)
public interface ApplicationComponent {
    void inject(GApplication application);
}
