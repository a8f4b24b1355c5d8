/*
 * Abstracts a one-tap login: open the auth page with a callback, and close that page again on
 * request.
 */
package com.example.module_main.cores.login;

import android.support.v7.app.AppCompatActivity;

public interface LoginAuthProvider {

    void requestLoginAuth(AppCompatActivity activity, LoginAuthFactory.LoginAuthCallback callback);

    void dismissAuthPage();

}
