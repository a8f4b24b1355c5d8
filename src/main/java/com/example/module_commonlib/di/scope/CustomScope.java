package com.example.module_commonlib.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 自定义Scope
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomScope {
}
