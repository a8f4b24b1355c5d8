// Stand-in for the Reyun Tracking SDK under its obfuscated name (a(account) = report the signed-in
// account): nothing is sent; no-op.
package com.reyun.tracking.sdk;

public class Tracking {

    public static void a(String accountId) {
    }
}
