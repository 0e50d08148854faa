package com.obsavia.icash.network;

import com.squareup.okhttp.OkHttpClient;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * 使用Retrofit 构造网络接口对象
 */
public class FaceIdServiceFactory {

    /**
     * Builds a new client on each call. All paths in FaceIdService resolve against the base URL,
     * which the system property icash.faceid.url sets.
     */
    public static FaceIdService create() {

        OkHttpClient okHttpClient = new OkHttpClient();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("icash.faceid.url", "https://api.faceid.com/"))
                //添加Gson解析库支持Json数据
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(FaceIdService.class);
    }

}
