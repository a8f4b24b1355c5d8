/*
 * Holds one shared Volley request queue for the app, built from the application context of the
 * first caller. getInstance creates the singleton, whose constructor stores that context and then
 * creates the queue; addToRequestQueue applies a fixed retry policy before queuing.
 */
package com.example.module_main.kuangshi;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private RequestQueue requestQueue;
    private static Context appContext;
    private static RequestManager instance;

    private RequestManager(Context context) {
        appContext = context.getApplicationContext();
        requestQueue = getRequestQueue();
    }

    /**
     * Only the first caller's application context is stored. Later contexts are ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            if (appContext == null) {
                return null;
            }
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> boolean addToRequestQueue(Request<T> req) {
        if (getRequestQueue() == null) {
            return false;
        }
        // 10000 ms initial timeout, 0 retries, backoff multiplier 1.0: each request gets one
        // attempt, which fails after ten seconds without a response.
        req.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0,
                1.0f));
        getRequestQueue().add(req);
        return true;
    }

    public void releaseQueue(){
        if (getRequestQueue() != null) {
            // Cancels only requests tagged with the application context object; requests with
            // other tags or none keep running.
            getRequestQueue().cancelAll(appContext.getApplicationContext());
        }
    }
}
