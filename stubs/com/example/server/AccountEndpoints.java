/*
 * Part of the stand-in for the app's own server (see ServerStandIn): the accounts.
 */
package com.example.server;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void install(ServerStandIn server) {
    }
}
