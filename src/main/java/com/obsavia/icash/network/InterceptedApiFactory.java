/*
 * Builds an ApiService whose request bodies are encrypted by a BodyEncodingInterceptor and whose
 * responses are parsed by JsonConverterFactory. Each call creates a new OkHttpClient with a
 * 20-second write timeout, 30-second connect and read timeouts, and retry on connection failure.
 */
package com.obsavia.icash.network;

import com.obsavia.icash.util.AesUtil;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * 代码描述：生成网络请求数据解析
 */
public class InterceptedApiFactory {

    public static ApiService create() {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setRetryOnConnectionFailure(true);
        okHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);

        // The interceptor encrypts every request body with the fixed secret.
        String secret = AesUtil.buildSecret();
        BodyEncodingInterceptor interceptor = new BodyEncodingInterceptor(secret);

        // Registered as an application interceptor, so it wraps the JSON body that
        // RequestBodyConverter produces before the request is sent.
        okHttpClient.interceptors().add(interceptor);

        // Uses the same base URL as ApiFactory. The converter stamps BaseRequest fields first, so
        // those fields are encrypted along with the rest of the body.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiFactory.baseUrl())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }
}
