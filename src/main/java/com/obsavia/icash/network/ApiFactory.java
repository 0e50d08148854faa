/*
 * Builds Retrofit ApiService clients on the backend base URL that decode responses with plain Gson
 * and return RxJava Observables. Each public create method configures its own OkHttpClient
 * timeouts and hands the client to the shared private builder, so every call yields a new client.
 */
package com.obsavia.icash.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * 代码描述：基本网络连接
 */
public class ApiFactory {
    /**
     * 后台地址：系统属性 icash.api.url，默认为 https://api.lending.example/api/
     */
    public static String baseUrl() {
        // The property is read on every call, so setting it before a client is built changes where
        // that client points. Relative paths such as facade/post.do resolve against this URL.
        return System.getProperty("icash.api.url", "https://api.lending.example/api/");
    }

    /**
     * 后台唯一的接口地址，FormPoster 的调用方都用它
     */
    public static String postUrl() {
        return baseUrl() + "facade/post.do";
    }

    /**
     * General client with 20-second write, connect and read timeouts and retry on connection
     * failure. No body encryption is added here, unlike in InterceptedApiFactory.
     */
    public static ApiService create(){
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setRetryOnConnectionFailure(true);
        okHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(20, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(20, TimeUnit.SECONDS);

        return create(okHttpClient);
    }

    /**
     * 上传图片用：调用方已自行加密 jsonData，所以不加 BodyEncodingInterceptor，只用 Gson 解析返回
     */
    public static ApiService createForUpload() {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setRetryOnConnectionFailure(true);
        // Upload limits are 60 seconds to write and read and 30 to connect, against 20 for each in
        // create().
        okHttpClient.setWriteTimeout(60, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(60, TimeUnit.SECONDS);

        return create(okHttpClient);
    }

    /**
     * The plain Gson client on the backend's URL, shared by create and createForUpload.
     */
    private static ApiService create(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }
}
