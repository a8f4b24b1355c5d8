package com.example.module_commonlib.di.interceptor;

import com.example.module_commonlib.Utils.SignUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every API request carries (see RequestHeader): the signed-in user's token, the
 * platform, and a timestamp with its signature.
 */
public class CommonHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String timestamp = SignUtils.getTimestamp();
        Request request = chain.request().newBuilder()
                .header("userToken", PreferenceUtil.getString("token"))
                .header("platform", "android")
                .header("timestamp", timestamp)
                .header("tsign", SignUtils.signSha1(timestamp))
                .build();
        return chain.proceed(request);
    }
}
