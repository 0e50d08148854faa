/*
 * Drives the personal-information screen. It loads and saves the profile through the app's JSON
 * API, uploads ID-card images to the encrypted upload API and sends a live face image to the
 * Face++ comparison service. Each request runs on the application scheduler, is observed on the
 * Android main thread and reports to a subscriber class in this package. That subscriber reads the
 * view, the application and the upload state from this presenter's package-private fields.
 * attachView must be called before any request.
 */
package com.obsavia.icash.mvp.presenter;

import Decoder.BASE64Encoder;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.MainBean;
import com.obsavia.icash.mvp.mode.PersonInfoBean;
import com.obsavia.icash.mvp.mode.UploadIDCardBean;
import com.obsavia.icash.mvp.view.PersonInfoView;
import com.obsavia.icash.network.ApiFactory;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.network.FaceIdService;
import com.obsavia.icash.network.FaceIdServiceFactory;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.AesUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 描述:个人信息Presenter
 */
public class PersonInfoPresenter {


    private ApiService apiService;
    private FaceIdService faceApiService;
    private ApiService idCardApiService;
    MeiJieApplication application;
    public static String TAG = "PersonInfoPresenter";
    /**
     * Holds only the most recently started request, because every method that sends one overwrites
     * it.
     */
    Subscription subscription;
    private String faceApiKey = "YOUR_FACEPP_API_KEY";
    private String appKey = "YOUR_FACEPP_API_SECRET";

    PersonInfoView view;
    //定义n张（这里是四张）图,固定key
    Map<String, Boolean> uploadedImages = new HashMap<>();
    /**
     * uploadedImages and finishedUploads are written by UploadIdCardSubscriber. A side is marked
     * true when its upload returns code 000, and the counter grows with each completed upload; at
     * four, the loading indicator is hidden.
     */
    int finishedUploads = 0;

    public void detach() {
        this.view = null;
        if (subscription != null) {
            // Unsubscribed on this (the main) thread: no reply already queued reaches the cleared view.
            new PersonInfoUnsubscribeTask(this).run();
        }
    }

    public void loadPersonInfo() {
        view.showLoading("加载中...");
        // application is assigned here from the view, and the subscribers and uploadIdCard read it
        // later, so a view-based call like this one has to run before them.
        application = view.getApp();
        apiService = application.getApiService();
        MainBean requestBean = new MainBean();
        requestBean.setService("002005");//获取个人信息查询
        //得到本人的Id
        requestBean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        subscription = apiService
                .postJson(requestBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new PersonInfoSubscriber(this));
    }

    public void attachView(PersonInfoView view) {
        this.view = view;
    }

    public void savePersonInfo(PersonInfoBean bean) {
        // Saving is refused while any recorded entry is false. An empty map, before any upload has
        // been recorded, lets the save through.
        for (Map.Entry<String, Boolean> entry : uploadedImages.entrySet()) {
            if (!entry.getValue()) {
                view.showToast("请先上传头像信息");
                return;
            }
        }
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        bean.setService("002002");//个人信息保存
        subscription = apiService
                .postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new SavePersonInfoSubscriber(this, bean));
    }

    /**
     * Sends the name, ID number and token as text/plain parts, and the bytes stored under
     * "image_best" as an octet-stream part. The comparison type "1" and the image type "meglive"
     * are fixed for this call.
     */
    public void verifyFace(String name, String idNumber, String token, Map<String, byte[]> imageMap) {
        view.showLoading("进行中...");
        application = view.getApp();
        faceApiService = FaceIdServiceFactory.create();
        RequestBody apiKeyTP = RequestBody.create(MediaType.parse("text/plain"), faceApiKey);
        RequestBody appKeyTP = RequestBody.create(MediaType.parse("text/plain"), appKey);
        RequestBody comparisonType = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody faceImageType = RequestBody.create(MediaType.parse("text/plain"), "meglive");
        RequestBody textName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody textIdNumber = RequestBody.create(MediaType.parse("text/plain"), idNumber);
        RequestBody delta = RequestBody.create(MediaType.parse("text/plain"), token);

        byte[] imageBest = imageMap.get("image_best");
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), imageBest);
        subscription = faceApiService.verifyFaceWithImage(apiKeyTP, appKeyTP, comparisonType, faceImageType, textName, textIdNumber, delta, requestFile)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new FaceVerifySubscriber(this));
    }

    /**
     * Shows no loading indicator and does not set application, so a call that assigns application,
     * such as loadPersonInfo, must come first. The upload client is created once and reused for
     * later sides.
     */
    public void uploadIdCard(final String type, byte[] image) {

        if (idCardApiService == null) {
            idCardApiService = ApiFactory.createForUpload();
        }

        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();

        UploadIDCardBean bean = new UploadIDCardBean();
        bean.setService("001013");
        bean.setUserId(userId);
        bean.setSide(type);
        // The image is Base64-encoded into the bean, the bean is serialised to JSON, and the JSON
        // is AES-encrypted with AesUtil.buildSecret(). The request body is only the resulting
        // ciphertext string.
        bean.setImgData(new BASE64Encoder().encode(image));
        String json = new Gson().toJson(bean);

        String encryptData = AesUtil.encrypt(json, AesUtil.buildSecret());

        // type is handed to the subscriber, which uses it as the key it sets to true in
        // uploadedImages.
        subscription = idCardApiService.postJsonData(encryptData)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new UploadIdCardSubscriber(this,type));
    }

}
