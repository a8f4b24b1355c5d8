// Stand-in for RxPermissions 0.9's Permission, under the obfuscated field names the code reads:
// a = name, b = granted, c = shouldShowRequestPermissionRationale.
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String a;
    public final boolean b;
    public final boolean c;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
