/*
 * Receives the outcome of a single permission request, one method per outcome.
 */
package com.example.module_commonlib.Utils.permission;

public interface PermissionCallback {

    void onPermissionGranted(String permission);

    void onPermissionRationale(String permission);

    void onPermissionDenied(String permission);
}
