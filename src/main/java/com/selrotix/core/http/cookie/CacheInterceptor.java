/*
 * Rewrites each response passing through so OkHttp's cache treats it as public and fresh for
 * MAX_AGE seconds, whatever caching headers the server sent.
 */
package com.selrotix.core.http.cookie;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络拦截器：改写响应的Cache-Control，使OkHttp可以把响应存进缓存
 */
public class CacheInterceptor implements Interceptor {
    private static final int MAX_AGE = 60;// 缓存有效期，秒

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE)
                .build();
    }
}
