/*
 * Logs one line before each request and one after its answer, timing the call with the monotonic
 * nanoTime clock.
 */
package com.example.module_commonlib.di.interceptor;

import com.example.module_loglib.AppLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes each request's method and URL, and the answer's code and time, to the app log.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        AppLogger.log(TAG, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logs and rethrows, so callers still see the same failure.
            AppLogger.log(TAG, "<-- FAILED " + request.url() + " " + e);
            throw e;
        }
        // Integer division truncates: 2,700,000 ns logs as 2ms.
        long ms = (System.nanoTime() - start) / 1000000L;
        // response.request() is the request that produced this answer, which can differ from
        // request after redirects.
        AppLogger.log(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + ms + "ms)");
        return response;
    }
}
