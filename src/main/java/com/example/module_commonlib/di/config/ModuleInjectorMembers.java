package com.example.module_commonlib.di.config;

import com.example.module_commonlib.di.network2.RemoteDataSource;

/**
 * Writes the injected member of ModuleInjector, in the shape Dagger generates.
 */
public final class ModuleInjectorMembers {

    private ModuleInjectorMembers() {
    }

    public static void injectComponent(ModuleInjector instance, RemoteDataSource component) {
        instance.component = component;
    }
}
