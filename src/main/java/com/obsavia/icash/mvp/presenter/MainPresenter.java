/*
 * Drives the main screen. Each load method builds a request bean with a service code, posts it
 * through ApiService, observes on the Android main thread and subscribes on the application's
 * scheduler. The reply goes to a dedicated subscriber that calls back into view. Subscribers reach
 * back through the package-private fields view, application and codeStore. codeTableJson carries
 * the code table from CodeTableSubscriber to parseCodeTable. attachView must be called before any
 * load method.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.CodeTableBean;
import com.obsavia.icash.mvp.mode.MainBean;
import com.obsavia.icash.mvp.mode.UserLevelBean;
import com.obsavia.icash.mvp.view.MainView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.AddressPrefs;
import com.obsavia.icash.util.EncryptUtils;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter {
    public static String TAG = "MainPresenter";
    /**
     * Set by the load methods from view.getApp(). Subscribers use it to resolve error strings, so
     * it stays null until a load method has run.
     */
    MeiJieApplication application;

    MainView view;
    private ApiService apiService;
    /**
     * Holds only the latest main-screen request, since each call overwrites it. loadCodeTables
     * does not store its requests here.
     */
    private rx.Subscription subscription;
    /**
     * Set by loadCodeTables. parseCodeTable writes into it, so parsing requires loadCodeTables to
     * have run first.
     */
    EncryptedPrefs codeStore;
    /**
     * JSON text of the code table, filled by CodeTableSubscriber from either the server reply or
     * the allcode.json asset.
     */
    String codeTableJson;

    public void attachView(MainView view) {
        this.view = view;
    }

    public void loadUserInfo() {
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        // UserInfoManager must already hold a user. Its user id goes into the request and into the
        // string passed to EncryptUtils.encrypt for serKey.
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        MainBean bean = new MainBean();
        bean.setService("001003");
        bean.setUserId(userId);
        bean.setSerKey(EncryptUtils.encrypt(userId + "YOUR_SERVICE_KEY"));
        // Sends the same request as loadMainData. Only the subscriber differs: this one saves
        // check flags instead of showing data.
        subscription =
                apiService.postJson(bean)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(new UserInfoSubscriber(this));
    }

    public void loadMainData() {
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        MainBean bean = new MainBean();
        bean.setService("001003");
        bean.setUserId(userId);
        bean.setSerKey(EncryptUtils.encrypt(userId + "YOUR_SERVICE_KEY"));
        subscription =
                apiService.postJson(bean)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(new MainDataSubscriber(this));
    }

    /**
     * Does not refresh application or apiService. An earlier load call must already have set both,
     * as closeFinishedLoan does before ReloadSubscriber calls this.
     */
    public void loadMainNewData() {
        view.showLoading("加载中...");
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        MainBean bean = new MainBean();
        bean.setService("002014");
        bean.setUserId(userId);
        // No serKey is set for this request, unlike in loadUserInfo and loadMainData.
        subscription = apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new MainNewDataSubscriber(this));
    }

    public void loadUserLevel() {
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        UserLevelBean bean = new UserLevelBean();
        bean.setService("008001");
        // The product code is fixed, so every call asks about the same product.
        bean.setProductcd("5501");
        bean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        subscription =
                apiService.postJson(bean)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(new UserLevelSubscriber(this));
    }

    public void closeFinishedLoan() {
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        MainBean bean = new MainBean();
        bean.setService("002019");
        bean.setUserId(userId);
        // After a successful close, ReloadSubscriber requests the main data again through
        // loadMainNewData.
        subscription =
                apiService.postJson(bean)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(new ReloadSubscriber(this));
    }

    public void loadCodeTables() {

        application = view.getApp();
        apiService = application.getApiService();
        // Must be assigned before either request is sent, because CodeTableSubscriber reads
        // codeStore on completion and on error.
        codeStore = EncryptedPrefs.getInstance(application);
        AddressPrefs addressPrefs =  AddressPrefs.getInstance(application);

        MainBean bean = new MainBean();
        bean.setService("002007");
        // The two requests run independently and their subscriptions are not kept, so their
        // replies may arrive in either order.
        apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new CodeTableSubscriber(this));

        //地址
        MainBean addressBean = new MainBean();
        addressBean.setService("004001");
        apiService.postJson(addressBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new AddressCodeSubscriber(this, addressPrefs));
    }

    //将json分割,存入本地Store
    void parseCodeTable(String s) {
        // When fromJson yields null, nothing is written and the tables stored earlier stay in
        // place.
        CodeTableBean codeTableBean = JsonUtil.fromJson(s, CodeTableBean.class);
        if (codeTableBean != null) {
            // getResult must not be null once the bean exists, because size() is called on it
            // directly.
            List<CodeTableBean.ResultBean> resultBeanList = codeTableBean.getResult();
            int size = resultBeanList.size();
            Map<String, String> houseTypeMap = new HashMap<>();
            Map<String, String> educationTypeMap = new HashMap<>();
            Map<String, String> maritalStatusMap = new HashMap<>();
            Map<String, String> empTypeMap = new HashMap<>();
            Map<String, String> occupationTypeMap = new HashMap<>();
            Map<String, String> relationshipMap = new HashMap<>();
            // A LinkedHashMap keeps the beginYear entries in the order the server listed them; the
            // other maps have no defined order.
            Map<String, String> beginYearMap = new LinkedHashMap<>();

            // Groups entries by typecode into name-to-code maps and skips unknown typecodes. A
            // repeated name within one type keeps the last code: two HouseType rows named A with
            // codes 1 then 2 store A=2.
            for (int i = 0; i < size; i++) {
                CodeTableBean.ResultBean resultBean = resultBeanList.get(i);
                String typecode = resultBean.getTypecode();
                if (TextUtils.equals(typecode, "HouseType")) {
                    houseTypeMap.put(resultBean.getName(), resultBean.getCode());
                } else if (TextUtils.equals(typecode, "EducationType")) {
                    educationTypeMap.put(resultBean.getName(), resultBean.getCode());
                } else if (TextUtils.equals(typecode, "MaritalStatus")) {
                    maritalStatusMap.put(resultBean.getName(), resultBean.getCode());
                } else if (TextUtils.equals(typecode, "EmpType")) {
                    empTypeMap.put(resultBean.getName(), resultBean.getCode());
                } else if (TextUtils.equals(typecode, "OccupationType")) {
                    occupationTypeMap.put(resultBean.getName(), resultBean.getCode());
                } else if (TextUtils.equals(typecode, "Relationship")) {
                    relationshipMap.put(resultBean.getName(), resultBean.getCode());
                } else if (TextUtils.equals(typecode, "beginYear")) {
                    beginYearMap.put(resultBean.getName(), resultBean.getCode());
                }
            }

            // Every map is written, even an empty one, so a type missing from the reply overwrites
            // its earlier value with the serialized empty map.
            codeStore.putString("housetype_code", JsonUtil.toJson(houseTypeMap));
            codeStore.putString("educationtype_code", JsonUtil.toJson(educationTypeMap));
            codeStore.putString("maritalstatus_code", JsonUtil.toJson(maritalStatusMap));
            codeStore.putString("emptype_code", JsonUtil.toJson(empTypeMap));
            codeStore.putString("occupationtype_code", JsonUtil.toJson(occupationTypeMap));
            codeStore.putString("relationship_code", JsonUtil.toJson(relationshipMap));
            codeStore.putString("beginyear_code", JsonUtil.toJson(beginYearMap));
        }
    }
}
