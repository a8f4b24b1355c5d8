/*
 * Declares the Dagger component built from ApiModule and NetworkModule; its one inject method
 * fills a ModuleInjector from that object graph.
 */
package com.example.module_commonlib.di.component;

import com.example.module_commonlib.di.config.ModuleInjector;
import com.example.module_commonlib.di.module.ApiModule;
import com.example.module_commonlib.di.module.NetworkModule;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {ApiModule.class, com.example.module_commonlib.di.module.NetworkModule.class})
public interface AppComponent {
    //实现AppComponent的是 DaggerAppComponent
   void inject(ModuleInjector activity);
}
