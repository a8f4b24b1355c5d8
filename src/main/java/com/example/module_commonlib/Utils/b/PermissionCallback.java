/*
 * Declares a callback that receives a request code and a type string through granted().
 */
package com.example.module_commonlib.Utils.b;

/**
 * 权限回调
 */
public interface PermissionCallback {
    void granted(int requestCode, String type);
}
