package com.obsavia.icash.network;

import com.obsavia.icash.mvp.mode.FaceIDcardBean;
import com.obsavia.icash.mvp.mode.FaceTokenBean;
import com.squareup.okhttp.RequestBody;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

/**
 * 提供人脸识别的数据接口定义
 */
public interface FaceIdService {

    /**
     * 手机端人脸检测
     */
    @Multipart
    @POST("faceid/v1/detect")
    Observable<FaceTokenBean> detectFace(@Part("api_key") RequestBody api_key, @Part("api_secret") RequestBody api_secret, @Part("image\"; filename=\"images.jpg\"") RequestBody image);

    /**
     * 人脸对比接口，使用人脸图片标识进行对比
     */
    @Multipart
    @POST("faceid/v2/verify")
    Observable<Object> verifyFace(@Part("api_key") RequestBody api_key, @Part("api_secret") RequestBody api_secret, @Part("comparison_type") RequestBody comparison_type, @Part("face_image_type") RequestBody face_image_type, @Part("idcard_name") RequestBody idcard_name, @Part("idcard_number") RequestBody idcard_number,@Part("face_token") RequestBody face_token);

    /**
     * 人脸对比接口，上传delta和图片进行对比
     */
    @Multipart
    @POST("faceid/v2/verify")
    Observable<Object> verifyFaceWithImage(@Part("api_key") RequestBody api_key, @Part("api_secret") RequestBody api_secret, @Part("comparison_type") RequestBody comparison_type, @Part("face_image_type") RequestBody face_image_type, @Part("idcard_name") RequestBody idcard_name, @Part("idcard_number") RequestBody idcard_number, @Part("delta") RequestBody delta, @Part("image_best\"; filename=\"null\"") RequestBody image_best);

    /**
     * ocr 解析照片信息
     */
    @Multipart
    @POST("faceid/v1/ocridcard")
    Observable<FaceIDcardBean> ocrIdCard(@Part("api_key") RequestBody api_key, @Part("api_secret") RequestBody api_secret, @Part("image\"; filename=\"1467723269347\"") RequestBody image);

}
