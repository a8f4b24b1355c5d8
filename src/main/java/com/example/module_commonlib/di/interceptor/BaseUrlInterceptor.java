package com.example.module_commonlib.di.interceptor;

import com.example.module_commonlib.constants.CommonConstants;
import com.example.module_commonlib.di.config.ApiConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the base URL of the environment chosen under "urlConfig" at the time of
 * the request (ApiConfig.getApiBaseUrl()), so switching the environment needs no new client. The
 * routing header (CommonConstants.BASE_URL_HEADER_KEY) is taken off the request.
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header(CommonConstants.BASE_URL_HEADER_KEY) != null) {
            builder.removeHeader(CommonConstants.BASE_URL_HEADER_KEY);
        }
        HttpUrl base = HttpUrl.parse(ApiConfig.getApiBaseUrl());
        if (base != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            builder.url(url);
        }
        return chain.proceed(builder.build());
    }
}
