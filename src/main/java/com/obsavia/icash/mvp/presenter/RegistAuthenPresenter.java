/*
 * Runs real-name registration. It checks the name and ID number with the app API, reads ID-card
 * images through Face++ OCR, compares a face against the ID number through Face++ and uploads both
 * card sides, encrypted, to the app's upload API. State builds up in fields across calls, such as
 * the images from uploadImage, the OCR results and the name and number from registerUser, and
 * later calls read it, so the order of calls matters. Each request is observed on the main thread
 * and answered by a subscriber class in this package that reaches the view and the result fields
 * directly.
 */
package com.obsavia.icash.mvp.presenter;

import Decoder.BASE64Encoder;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.FaceIDcardBean;
import com.obsavia.icash.mvp.mode.UploadIDCardBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.view.RegistAuthenView;
import com.obsavia.icash.network.ApiFactory;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.network.FaceIdService;
import com.obsavia.icash.network.FaceIdServiceFactory;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.AesUtil;
import com.obsavia.icash.util.EncryptUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import rx.Subscription;

public class RegistAuthenPresenter {


    private ApiService apiService;
    private FaceIdService faceApiService;
    private ApiService idCardApiService;
    MeiJieApplication application;
    public static String TAG = "RegistAuthenPresenter";
    Subscription subscription;


    RegistAuthenView view;
    private String faceApiKey = "YOUR_FACEPP_API_KEY";
    private String appKey = "YOUR_FACEPP_API_SECRET";
    /**
     * Images kept from uploadImage so that uploadFrontSide and uploadBackSide can send them again,
     * Base64-encoded, after recognition.
     */
    byte[] frontImage;
    private byte[] backImage;
    /**
     * Set by registerUser and sent unchanged in the face-token comparison and the front-side
     * upload, so registerUser has to run first for them to carry values.
     */
    private String name;
    private String idNumber;
    /**
     * OCR results that FaceIdCardSubscriber fills for sides 0 and 1.
     */
    FaceIDcardBean frontResult;
    FaceIDcardBean backResult;

    /**
     * 描述:直接发送人脸token进行比对
     */
    void uploadFaceToken(String token) {
        // Creates neither faceApiService nor application, so uploadImage or uploadFaceImage, and a
        // call that takes application from the view, must have run earlier. The image type part is
        // "facetoken", and the token itself goes in the last part.
        RequestBody apiKeyTP = RequestBody.create(MediaType.parse("text/plain"), faceApiKey);
        RequestBody appKeyTP = RequestBody.create(MediaType.parse("text/plain"), appKey);
        RequestBody comparisonType = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody faceImageType = RequestBody.create(MediaType.parse("text/plain"), "facetoken");
        RequestBody textName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody textIdNumber = RequestBody.create(MediaType.parse("text/plain"), idNumber);
        RequestBody faceToken = RequestBody.create(MediaType.parse("text/plain"), token);
        subscription = faceApiService.verifyFace(apiKeyTP, appKeyTP, comparisonType, faceImageType, textName, textIdNumber, faceToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new FaceTokenVerifySubscriber(this));
    }

    /**
     * 描述:直接上传人脸照片进行识别
     */
    void uploadFaceImage(byte[] image) {
        // application is not set here, so this relies on an earlier call such as uploadImage
        // having taken it from the view.
        faceApiService = FaceIdServiceFactory.create();
        RequestBody apiKeyTP = RequestBody.create(MediaType.parse("text/plain"), faceApiKey);
        RequestBody appKeyTP = RequestBody.create(MediaType.parse("text/plain"), appKey);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), image);
        subscription = faceApiService.detectFace(apiKeyTP, appKeyTP, requestFile)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new FaceDetectSubscriber(this));
    }

    /**
     * 描述:上传身份证反面
     */
    void uploadBackSide(FaceIDcardBean checkResult) {
        // Uses idCardApiService, which only uploadFrontSide creates, so the back side can be sent
        // only after uploadFrontSide has run. It sends no name or ID number, only the side, the
        // check result and backImage.
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        UploadIDCardBean idCardBean = new UploadIDCardBean();
        idCardBean.setService("001013");
        idCardBean.setUserId(userId);
        idCardBean.setSide("back");
        idCardBean.setCheckResult(checkResult);
        idCardBean.setImgData(new BASE64Encoder().encode(backImage));
        String json = new Gson().toJson(idCardBean);

        String encryptData = AesUtil.encrypt(json, AesUtil.buildSecret());

        subscription = idCardApiService.postJsonData(encryptData)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new BackSideUploadSubscriber(this));
    }

    //上传身份证正面
    void uploadFrontSide(Object result) {
        // Shows the loading indicator and creates a fresh upload client on each call. The front
        // upload also carries the name and ID number stored by registerUser.
        view.showLoading("注册中...");
        application = view.getApp();
        idCardApiService = ApiFactory.createForUpload();
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        UploadIDCardBean idCardBean = new UploadIDCardBean();
        idCardBean.setService("001013");
        idCardBean.setUserId(userId);
        idCardBean.setName(name);
        idCardBean.setIDCard(idNumber);
        idCardBean.setSide("front");
        idCardBean.setCheckResult(result);
        idCardBean.setImgData(new BASE64Encoder().encode(frontImage));
        String json = new Gson().toJson(idCardBean);

        // The whole JSON, image included, is AES-encrypted with AesUtil.buildSecret() and posted
        // as a single string.
        String encryptData = AesUtil.encrypt(json, AesUtil.buildSecret());

        subscription = idCardApiService.postJsonData(encryptData)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new FrontSideUploadSubscriber(this));
    }

    public void detach() {
        this.view = null;
        if (subscription != null) {
            // Unsubscribed on this (the main) thread: no reply already queued reaches the cleared view.
            new RegistAuthenUnsubscribeTask(this).run();
        }
    }

    public void attachView(RegistAuthenView view) {
        this.view = view;
    }

    //实名认证
    public void registerUser(String userName, String idCard) {
        // Name and number are stored before the request so that the later uploads and the face
        // comparison send the same values.
        this.name = userName;
        this.idNumber = idCard;
        view.showLoading("注册中...");
        application = view.getApp();
        apiService = application.getApiService();
        //得到本人的Id
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        UserInfoBean requestBean = new UserInfoBean();
        requestBean.setService("001008");//实名认证
        requestBean.setUserId(userId);
        requestBean.setName(userName);
        requestBean.setIDCard(idCard);
        // serKey is a digest of the user id, the ID number and a fixed suffix, joined in that
        // order; changing the order or any part changes the key the server receives.
        requestBean.setSerKey(EncryptUtils.digest(userId + idCard + "YOUR_SER_KEY_SALT"));
        subscription = apiService
                .postJson(requestBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new RealNameSubscriber(this));
    }

    //上传身份证照片进行识别
    public void uploadImage(byte[] image, int side) {
        // Side 0 keeps the image as frontImage and any other side as backImage, while
        // FaceIdCardSubscriber stores a result only for sides 0 and 1.
        if (side == 0) {
            this.frontImage = image;
        } else {
            this.backImage = image;
        }
        view.showLoading("进行中...");
        application = view.getApp();
        // A new Face++ client is created on each call and left in faceApiService for the later
        // face requests.
        faceApiService = FaceIdServiceFactory.create();
        RequestBody apiKeyTP = RequestBody.create(MediaType.parse("text/plain"), faceApiKey);
        RequestBody appKeyTP = RequestBody.create(MediaType.parse("text/plain"), appKey);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), image);
        subscription = faceApiService.ocrIdCard(apiKeyTP, appKeyTP, requestFile)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new FaceIdCardSubscriber(this, side));
    }
}
