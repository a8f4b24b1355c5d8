/*
 * Factory that produces a ModuleInjector through ConfigModule.provideConfig. get delegates to the
 * instance method, and the static variant does the same for a given module; both throw
 * NullPointerException if the module returns null.
 */
package com.example.module_commonlib.di.module;

import com.example.module_commonlib.di.config.ModuleInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 为component提供 方法  通过module的模块，传入的参数，返回需要生成结果,此类似一个建造者
 */
public final class ConfigModuleFactory implements Factory<ModuleInjector> {
  private final ConfigModule module;

  public ConfigModuleFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ModuleInjector get() {
    return provideConfig();
  }

  public ModuleInjector provideConfig(){
    // Each call builds a new ModuleInjector from the module's name, since neither this class nor
    // provideConfig keeps a copy.
    return Preconditions.checkNotNull(module.provideConfig(),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigModuleFactory create(ConfigModule module){
    return new ConfigModuleFactory(module);
  }

  public static ModuleInjector provideConfigFor(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideConfig(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
