/*
 * Callback that receives one combined yes/no result for a multi-permission request.
 */
package com.example.module_commonlib.Utils.permission;

public interface PermissionAllowedCallback {
    void onAllowed(boolean isAllowed);
}
