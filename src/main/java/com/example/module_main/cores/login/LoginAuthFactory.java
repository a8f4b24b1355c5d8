/*
 * Hands out the login-auth provider, which is always a new JiguangLoginAuth, and defines the
 * callback that provider reports through.
 */
package com.example.module_main.cores.login;

public class LoginAuthFactory {

    public static LoginAuthProvider createHelper() {
        return new JiguangLoginAuth();
    }

    public interface LoginAuthCallback {
        void onLoginAuthSuccess(String token);
        void onLoginAuthCancel();
    }
}
