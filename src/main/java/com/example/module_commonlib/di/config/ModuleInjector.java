package com.example.module_commonlib.di.config;

import com.example.module_commonlib.di.component.DaggerAppComponent;
import com.example.module_commonlib.di.module.NetworkModule;
import com.example.module_commonlib.di.network2.RemoteDataSource;

import javax.inject.Inject;

/**
 * Holds the app's network graph: built for one base URL, it receives the shared RemoteDataSource
 * from DaggerAppComponent. Presenters reach it through GApplication.getAppComponent().
 */
public class ModuleInjector {
    @Inject
    public RemoteDataSource component;

    /**
     * @param name the base URL the network graph is built for
     */
    public ModuleInjector(String name) {
        DaggerAppComponent.builder()
                .setAppModule(new NetworkModule(name))
                .build()
                .inject(this);
    }
}
