package com.obsavia.icash.network;

import com.obsavia.icash.mvp.mode.BaseResponse;
import com.google.gson.JsonElement;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Headers;
import retrofit.http.POST;

import rx.Observable;

/**
 * 代码描述：网络请求api
 */
public interface ApiService {

    /**
     * 使用表单提交
     */
    @FormUrlEncoded
    @POST("facade/post.do")
    Observable<BaseResponse<JsonElement>> postJsonData(@Field("jsonData") String body);

    /**
     * 使用body提交
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("facade/post.do")
    Observable<BaseResponse<JsonElement>> postJson(@Body Object body);
}
