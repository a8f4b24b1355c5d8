package com.example.module_commonlib;

import com.example.module_commonlib.di.config.ModuleInjector;

/**
 * Writes GApplication's injected member, in the shape Dagger generates.
 */
public final class GApplication_MembersInjector {

    private GApplication_MembersInjector() {
    }

    public static void injectComponent(GApplication instance, ModuleInjector component) {
        instance.component = component;
    }
}
