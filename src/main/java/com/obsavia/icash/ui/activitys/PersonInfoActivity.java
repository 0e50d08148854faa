/*
 * Collects and submits a user's personal identity details: the masked name and ID number, housing
 * status, province/city/district, the detailed address, education, marriage, and a liveness face
 * check. initView wires the views, loads address data and the label-to-code dictionaries, and
 * restores values saved for this mobile number. It then asks PersonInfoPresenter for the server
 * record, and showPersonInfo overwrites the restored values with it. Tapping the head requests
 * camera permission; handleAuthResult starts the license check, and face data arriving in
 * onActivityResult goes to the presenter for verification. Submit validates every field, uploads
 * the face images if there are any, maps the chosen labels back to codes and saves through the
 * presenter; onSaveSuccess then stores the values locally and finishes.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AddressBean;
import com.obsavia.icash.mvp.mode.PersonInfoBean;
import com.obsavia.icash.mvp.mode.PersonInfoServiceBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.view.PersonInfoView;
import com.obsavia.icash.mvp.presenter.PersonInfoPresenter;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.ui.widgets.ChooseAddressWheel;
import com.obsavia.icash.ui.widgets.CustomDialogAsApple;
import com.obsavia.icash.ui.widgets.CustomWheelAsApple;
import com.obsavia.icash.ui.widgets.listener.OnAddressChangeListener;
import com.obsavia.icash.util.AddressPrefs;
import com.obsavia.icash.util.AssetReader;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.JsonUtil;
import com.obsavia.icash.util.ToastUtil;
import com.obsavia.library.util.InputFilters;
import com.megvii.livenesslib.util.SerializableMap;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, PersonInfoView, OnAddressChangeListener {

    private ImageView headImage;

    TextView addressView;
    /**
     * Region codes sent to the server. Each is set together with its matching name field by
     * onAddressChange, showPersonInfo or loadSavedInfo.
     */
    private String provinceCode, cityCode, areaCode;
    private String provinceName, cityName, areaName;

    /**
     * Created in initAddressWheel. initView calls that before loadAddressAndDicts, so the wheel
     * exists when province data is handed to it.
     */
    private ChooseAddressWheel addressWheel = null;

    TextView submitView;
    private ImageButton backButton;

    CustomWheelAsApple wheelDialog;
    TextView housingView;
    /**
     * Label-to-code dictionary parsed in loadAddressAndDicts. Its keys fill the housing wheel, and
     * submitInfo looks up the chosen label to get the code, so a label missing from the map gives
     * a null code.
     */
    private Map<String, String> housingMap;//存储居住状况
    private String housingName;
    private String housingCode;
    TextView educationView;
    /**
     * Same label-to-code shape and use as housingMap, for the education wheel.
     */
    private Map<String, String> educationMap;//存储学历信息
    private String educationName;
    private String educationCode;
    TextView marriageView;
    EditText addressDetailEdit;//居住详细地址

    Drawable iconEnabled;
    Drawable iconDisabled;
    int colorEnabled;
    int colorDisabled;

    /**
     * Same label-to-code shape and use as housingMap, for the marriage wheel.
     */
    private Map<String, String> marriageMap;//存储婚姻信息
    private String marriageName;
    private String marriageCode;


    /**
     * Current user, read once in initView; loadSavedInfo and saveToStore do nothing when it is
     * null.
     */
    private UserInfoBean userInfo;
    private PersonInfoBean personInfo;
    /**
     * Liveness photos keyed by name. They are set only in onActivityResult, so this stays null
     * unless a capture finished during this visit, and in that case submitInfo skips the uploads.
     */
    private Map<String, byte[]> faceImages;
    /**
     * Holds both the form values saved per mobile number and the three dictionary JSON strings.
     */
    private EncryptedPrefs preferenceStore;
    private AddressPrefs codeStore;
    CustomDialogAsApple exitDialog;
    private PersonInfoPresenter presenter;

    private TextView nameView;
    private TextView idCardView;


    /**
     * Restores the form from keys made of a personInfoBean prefix plus the mobile number, so each
     * account sees only its own data; for example, mobile M gives the key personInfoBean.addressM.
     * It runs before the text watcher is attached, so these setText calls do not reach the
     * watcher.
     */
    private void loadSavedInfo() {
        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            nameView.setText(userInfo.getName());
            String idCard = userInfo.getIDCard();
            if (!TextUtils.isEmpty(idCard)) {
                // Drops the last four characters, and the setText below appends four asterisks in
                // their place; an 18-character ID shows its first 14 characters followed by ****.
                // An empty ID is not cut.
                idCard = idCard.substring(0, idCard.length() - 4);
            }

            idCardView.setText(idCard + "****");
            String provinceCity = preferenceStore.getString("personInfoBean.addressthree" + mobile);
            addressView.setText(provinceCity);
            String address = preferenceStore.getString("personInfoBean.address" + mobile);
            addressDetailEdit.setText(address);
            // A non-empty headverify value marks a face check saved earlier, and saveToStore
            // writes 1 there. Only the image changes here: faceVerified stays false, so
            // validateInput still asks for a face check until the server record or a new check
            // sets it.
            boolean isVerified = !TextUtils.isEmpty(preferenceStore.getString("personInfoBean.headverify" + mobile));
            if (isVerified) {
                headImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_head_bg));
            }
            String residential = preferenceStore.getString("personInfoBean.housing" + mobile);
            housingView.setText(residential);

            String education = preferenceStore.getString("personInfoBean.education" + mobile);
            educationView.setText(education);

            String marry = preferenceStore.getString("personInfoBean.marry" + mobile);
            marriageView.setText(marry);


            // Codes are restored apart from the labels shown. submitInfo recomputes the housing,
            // education and marriage codes from labels, but the address codes come only from these
            // fields or from a new wheel pick.
            housingCode = preferenceStore.getString("personInfoBean.housingCode" + mobile);
            provinceCode = preferenceStore.getString("personInfoBean.provinceNameCode" + mobile);//获取省市区以 code
            cityCode = preferenceStore.getString("personInfoBean.cityNameCode" + mobile);
            areaCode = preferenceStore.getString("personInfoBean.areaNameCode" + mobile);
            provinceName = preferenceStore.getString("personInfoBean.provinceStr" + mobile);
            cityName = preferenceStore.getString("personInfoBean.cityStr" + mobile);
            areaName = preferenceStore.getString("personInfoBean.areaStr" + mobile);
            educationCode = preferenceStore.getString("personInfoBean.educationCode" + mobile);
            marriageCode = preferenceStore.getString("personInfoBean.marryCode" + mobile);
        }

    }

    /**
     * A granted camera permission starts the liveness license flow; a refusal goes to
     * onPermissionDenied.
     */
    void handleAuthResult(Boolean granted) {
        if (granted) {
            startFaceAuth();
        } else {
            onPermissionDenied();
        }
    }

    // 初始化标题栏、提交按钮及其样式资源
    private void initTitleBar() {
        TextView titleTextView = (TextView) findViewById(R.id.txt_center);
        titleTextView.setText("个人身份信息");
        submitView = (TextView) findViewById(R.id.txt_time);
        submitView.setVisibility(View.VISIBLE);
        findViewById(R.id.right_arrow_btn).setVisibility(View.GONE);
        iconEnabled = ContextCompat.getDrawable(getContext(), R.drawable.shape_colorfull_bg);
        iconDisabled = ContextCompat.getDrawable(getContext(), R.drawable.shape_colorfull_bg_disabled);
        colorEnabled = ContextCompat.getColor(getContext(), R.color.colorBrightTitle);
        colorDisabled = ContextCompat.getColor(getContext(), R.color.colorMildFont);
    }

    @Override
    protected void onDestroy() {
        // Ends the attachView pairing made in initView.
        super.onDestroy();
        presenter.detach();
    }

    /**
     * One watcher instance shared by five inputs; initView attaches it only after the saved values
     * are restored.
     */
    TextWatcher textWatcher = new PersonInfoActivityTextWatcher(this);

    private void initAddressWheel() {
        addressWheel = new ChooseAddressWheel(this);
        addressWheel.setOnAddressChangeListener(this);
    }

    /**
     * Fills the form from the server record when its result is non-null, replacing the locally
     * restored values. A stored record counts as face-verified, so faceVerified is set and
     * validateInput will not ask for a new check.
     */
    @Override
    public void showPersonInfo(PersonInfoServiceBean responseBody) {
        PersonInfoServiceBean.ResultBean bean = responseBody.getResult();
        if (bean != null) {
            faceVerified = true;
            String name = bean.getName();
            nameView.setText(String.valueOf(name));
            String identification = bean.getIdEncry();
            // Same masking as in loadSavedInfo: the last four characters become ****.
            if (!TextUtils.isEmpty(identification)) {
                identification = identification.substring(0, identification.length() - 4);
            }
            idCardView.setText(String.valueOf(identification + "****"));
            String housingStatus = bean.getHousingName();//获取居住状况
            housingView.setText(String.valueOf(housingStatus));
            headImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_head_bg));
            provinceName = bean.getAddrProvinceName();//获取省市区名称
            cityName = bean.getAddrCityName();
            areaName = bean.getAddrCountyName();
            addressView.setText(provinceName + " " + cityName + " " + areaName);//设置省市区
            String address = bean.getAddress();//获取居住详细地址
            addressDetailEdit.setText(String.valueOf(address));
            String education = bean.getEducationName();//获取学历
            educationView.setText(String.valueOf(education));
            String marriage = bean.getMarriedName();//获取婚姻信息
            marriageView.setText(String.valueOf(marriage));


            // Codes are kept alongside the shown names so that a submit without new picks still
            // sends the address codes.
            provinceCode = bean.getAddrProvince();//获取省市区地址以code
            cityCode = bean.getAddrCity();
            areaCode = bean.getAddrCounty();
            housingCode = bean.getHousing();
            educationCode = bean.getEducation();
            marriageCode = bean.getMarried();
        }
    }

    @Override
    public void onFaceVerified() {//人脸认证成功后操作
        // This flag is the first thing validateInput checks.
        faceVerified = true;
        headImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_head_bg));
    }

    @Override
    public void onSaveSuccess() {
        showMessage("提交成功");
        // Saving must come before finish. It relies on personInfo having been built by submitInfo.
        saveToStore();
        finish();
    }

    @OnClick(R.id.layout_address)
    public void addressClick(View v) {
        // The keyboard is hidden first, then the province/city/district wheel is shown for the
        // tapped row, which the ViewBinder wired to this method.
        hideKeyboard();
        addressWheel.show(v);
        TCAgent.onEvent(getContext(), pageId, "居住所在地");
    }

    @Override
    protected void initView() {
        // The presenter is attached first so that the load at the end of this method has a view to
        // report to.
        presenter = new PersonInfoPresenter();
        presenter.attachView(this);

        // Both stores must exist before loadAddressAndDicts and loadSavedInfo read from them.
        preferenceStore = EncryptedPrefs.getInstance(getApp());
        codeStore = AddressPrefs.getInstance(getApp());
        userInfo = UserInfoManager.getInstance().getUserInfo();

        initTitleBar();
        headImage = (ImageView) findViewById(R.id.imgHead);
        headImage.setOnClickListener(this);
        addressView = (TextView) findViewById(R.id.tv_address);
        findViewById(R.id.txt_time).setOnClickListener(this);


        nameView = (TextView) findViewById(R.id.edit_name);
        idCardView = (TextView) findViewById(R.id.tv_identification);


        addressDetailEdit = (EditText) findViewById(R.id.edit_address);
        addressDetailEdit.setOnFocusChangeListener(new PersonInfoActivityDetailAddressFocusListener(this));
        // The detailed address is limited by the library text filter and to at most 70 characters.
        addressDetailEdit.setFilters(new InputFilter[]{InputFilters.TEXT_FILTER, new InputFilter.LengthFilter(70)});


        backButton = (ImageButton) findViewById(R.id.left_icon);

        backButton.setOnClickListener(this);
        findViewById(R.id.tv_head).setOnClickListener(this);
        headImage = (ImageView) findViewById(R.id.imgHead);

        // Must come before loadAddressAndDicts, which hands province data to this wheel.
        initAddressWheel();//初始化省市区选择器

        loadAddressAndDicts();//加载地址代码控件等

        housingView = (TextView) findViewById(R.id.txt_live_status);//居住状况
        housingView.setOnClickListener(this);
        educationView = (TextView) findViewById(R.id.txt_xueli);//学历
        educationView.setOnClickListener(this);
        marriageView = (TextView) findViewById(R.id.txt_hunli);//婚姻
        marriageView.setOnClickListener(this);

        // Runs after every view it writes to has been found, and before the watcher is attached.
        loadSavedInfo();

        // Watchers are added after restoring, so only later changes reach them, including the
        // presenter's server data.
        housingView.addTextChangedListener(textWatcher);
        addressView.addTextChangedListener(textWatcher);
        addressDetailEdit.addTextChangedListener(textWatcher);
        educationView.addTextChangedListener(textWatcher);
        marriageView.addTextChangedListener(textWatcher);
        /**
         * 加载个人信息
         */
        presenter.loadPersonInfo();

    }


    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_info_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled; other results go no further than super.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            // When the images map is present, it is kept in faceImages for submitInfo and sent,
            // with the delta string, name and ID number, to the presenter for verification.
            // onFaceVerified is the view callback for a successful check. The result message is
            // shown either way.
            SerializableMap myMap = (SerializableMap) data.getSerializableExtra("images");
            try {
                if (myMap != null) {
                    String delta = data.getStringExtra("delta");
                    faceImages = myMap.getMap();
                    presenter.verifyFace(userInfo.getName(), userInfo.getIDCard(), delta, faceImages);//人脸识别
                }
                showMessage(result);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Checks run in a fixed order (face check, housing, region, detailed address, education,
     * marriage) and stop at the first failure, so one message is shown per tap. Trimmed text is
     * tested, so input that is only whitespace counts as empty.
     */
    private boolean validateInput() {
        if (!faceVerified) {
            showMessage("请进行人脸识别");
            return false;
        }
        if (TextUtils.isEmpty(housingView.getText().toString().trim())) {
            ToastUtil.showToast(PersonInfoActivity.this, "请选择居住状况");
            return false;
        }
        if (TextUtils.isEmpty(addressView.getText().toString().trim())) {
            ToastUtil.showToast(PersonInfoActivity.this, "请选择居住所在地");
            return false;
        }
        if (TextUtils.isEmpty(addressDetailEdit.getText().toString().trim())) {
            ToastUtil.showToast(PersonInfoActivity.this, getString(R.string.string_input_residence_address));
            return false;
        }
        if (TextUtils.isEmpty(educationView.getText().toString().trim())) {
            ToastUtil.showToast(PersonInfoActivity.this, "请选择学历");
            return false;
        }
        if (TextUtils.isEmpty(marriageView.getText().toString().trim())) {
            ToastUtil.showToast(PersonInfoActivity.this, "请选择婚姻状况");
            return false;
        }
        return true;
    }

    private void showExitDialog() {
        // A new dialog is built on every call. The close listener gets this activity and handles
        // the two buttons.
        exitDialog = new CustomDialogAsApple(getContext(), new PersonInfoActivityCloseDialogListener(this));
        exitDialog.setContent("您的资料尚未提交，确认现在离开？");
        exitDialog.setLeft("确定");
        exitDialog.setRight("取消");
        exitDialog.show();
    }

    /**
     * Set by showPersonInfo or onFaceVerified and never reset in this class.
     */
    boolean faceVerified = false;
    /**
     * Page label passed with every analytics event this activity logs.
     */
    String pageId = "首页-认证资料页面-个人身份信息页面";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean shouldClose = false;
        // Only the first back press, with repeat count 0, opens the exit dialog and returns true
        // to consume it, so back never closes the page directly. Auto-repeats and other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            shouldClose = true;
        } else {
            shouldClose = super.onKeyDown(keyCode, event);
        }
        return shouldClose;
    }

    private void startFaceAuth() {

        // Shows a loading dialog that cannot be cancelled, then runs the license check on a new
        // thread. The handler created here is given to the runnable to carry the outcome back to
        // this activity.
        showLoading("正在联网授权中...");
        this.setLoadingCancelable(false);
        setLoadingKeyListener();
        PersonInfoActivityLivenessHandler handler = new PersonInfoActivityLivenessHandler(this);
        Runnable runnable = new PersonInfoActivityLicenseRunnable(this, handler);
        new Thread(runnable).start();

    }

    /**
     * Saves the submitted form under the per-mobile keys that loadSavedInfo reads, and sets
     * headverify to 1 so a later visit shows the verified head image. The detailed address is
     * taken from personInfo, so this may run only after submitInfo has built it.
     */
    private void saveToStore() {
        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            preferenceStore.putString("personInfoBean.headverify" + mobile, "1");

            preferenceStore.putString("personInfoBean.residential" + mobile, housingView.getText().toString().trim());
            preferenceStore.putString("personInfoBean.addressthree" + mobile, addressView.getText().toString().trim());
            preferenceStore.putString("personInfoBean.address" + mobile, personInfo.getAddress());

            preferenceStore.putString("personInfoBean.housingCode" + mobile, housingCode);
            preferenceStore.putString("personInfoBean.provinceNameCode" + mobile, provinceCode);
            preferenceStore.putString("personInfoBean.cityNameCode" + mobile, cityCode);
            preferenceStore.putString("personInfoBean.areaNameCode" + mobile, areaCode);
            preferenceStore.putString("personInfoBean.provinceStr" + mobile, provinceName);
            preferenceStore.putString("personInfoBean.cityStr" + mobile, cityName);
            preferenceStore.putString("personInfoBean.areaStr" + mobile, areaName);
            preferenceStore.putString("personInfoBean.educationCode" + mobile, educationCode);
            preferenceStore.putString("personInfoBean.marryCode" + mobile, marriageCode);
            preferenceStore.putString("personInfoBean.housing" + mobile, housingName);
            preferenceStore.putString("personInfoBean.education" + mobile, educationName);
            preferenceStore.putString("personInfoBean.marry" + mobile, marriageName);
        }
    }

    private void submitInfo() {

        // When face images exist, all four must be non-null and non-empty; otherwise the submit
        // stops with a message before any upload. Complete images are uploaded under face1 to
        // face4, and the save follows.
        if (faceImages != null) {
            byte[] img1 = faceImages.get("image_action1");
            byte[] img2 = faceImages.get("image_action2");
            byte[] img3 = faceImages.get("image_action3");
            byte[] img4 = faceImages.get("image_best");
            boolean isNull = img1 == null || img2 == null || img3 == null || img4 == null
                    || img1.length == 0 || img2.length == 0 || img3.length == 0 || img4.length == 0;

            if (isNull) {
                showMessage("请重新进行设置人脸照片操作");
                return;
            }
            presenter.uploadIdCard("face1", img1);
            presenter.uploadIdCard("face2", img2);
            presenter.uploadIdCard("face3", img3);
            presenter.uploadIdCard("face4", img4);
        }


        String realName = nameView.getText().toString().trim();
        housingName = housingView.getText().toString().trim();
        // Each shown label is looked up in its dictionary; for example, a housing label L picked
        // from the wheel becomes housingMap.get(L). Text that is not a key gives a null code.
        housingCode = housingMap.get(housingName);
        String address = addressDetailEdit.getText().toString().trim();
        marriageName = marriageView.getText().toString().trim();
        marriageCode = marriageMap.get(marriageName);
        educationName = educationView.getText().toString().trim();
        educationCode = educationMap.get(educationName);


        // User id, mobile and ID number come from the current user record, not from the masked ID
        // text on screen.
        UserInfoBean user = UserInfoManager.getInstance().getUserInfo();
        personInfo = new PersonInfoBean();
        personInfo.setUserId(user.getUserId());
        personInfo.setMobile(user.getMobile());
        personInfo.setName(realName);

        personInfo.setIdEncry(user.getIDCard());
        personInfo.setHousing(housingCode);
        personInfo.setAddrProvinceName(provinceName);
        personInfo.setAddrCityName(cityName);
        personInfo.setAddrCountyName(areaName);
        personInfo.setAddrProvince(provinceCode);
        personInfo.setAddrCity(cityCode);
        personInfo.setAddrCounty(areaCode);
        personInfo.setAddress(address);
        personInfo.setMarried(marriageCode);
        personInfo.setEducation(educationCode);

        // Sends the built bean; onSaveSuccess is the view callback that stores it and closes the
        // page.
        presenter.savePersonInfo(personInfo);
    }

    @Override
    public void onAddressChange(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode) { //当省市区选择完成后会调用该方法
        // Names and codes are stored together so that submit and save send the same region the
        // text shows.
        addressView.setText(provinceName + " " + cityName + " " + areaName);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
    }


    /**
     * 加载居住状况地址以及婚姻、学历等枚举类型
     * 加载省市区地址Json（优先读取缓存，否则读取 assets/addr.json）
     */
    private void loadAddressAndDicts() {
        String addressStr = codeStore.getValue("address_code");
        String addressJson = addressStr == null || addressStr.equals("") || addressStr.equals("null") ? AssetReader.readAsset(PersonInfoActivity.this, "addr.json") : addressStr;
        // Parsed address data sets the wheel's province list and its default selection, but only
        // when the province list is non-null.
        AddressBean addressBean = JsonUtil.fromJson(addressJson, AddressBean.class);
        if (addressBean != null) {
            addressView.setText(addressBean.Province + " " + addressBean.City + " " + addressBean.Zone);
            if (addressBean.province != null) {
                addressWheel.setProvince(addressBean.province);
                addressWheel.defaultValue(addressBean.Province, addressBean.City, addressBean.Zone);
            }
        }

        // Cleared after the defaults are applied, so the field starts empty and is filled only by
        // loadSavedInfo, the server record or a wheel pick.
        addressView.setText("");


        // The type token gives a Map<String, String> shape. Each of the three preference strings
        // holds the label-to-code JSON for one wheel.
        Type stringMapType = new PersonInfoActivityMapTypeToken(this).getType();//居住状况、学历、婚姻数据
        String housing = preferenceStore.getString("housetype_code");
        String education = preferenceStore.getString("educationtype_code");
        String marriage = preferenceStore.getString("maritalstatus_code");
        housingMap = JsonUtil.fromJsonType(housing, stringMapType);
        educationMap = JsonUtil.fromJsonType(education, stringMapType);
        marriageMap = JsonUtil.fromJsonType(marriage, stringMapType);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head://进行人脸识别
            case R.id.imgHead:
                // tv_head and imgHead fall through to this one camera permission request, whose
                // result is handled by the callback built for this activity.
                RxPermissions.getInstance(this).request(new String[]{"android.permission.CAMERA"}).subscribe(PersonInfoActivityPermissionCallback.create(this));
                TCAgent.onEvent(getContext(), pageId, "人脸照片");
                break;
            case R.id.left_icon:
                // The back icon asks for confirmation through the same dialog as the back key.
                showExitDialog();
                break;
            case R.id.txt_live_status:
                // Wheel labels are the dictionary keys, in the map's iteration order. The listener
                // is given the same list that fills the wheel.
                ArrayList<String> housingData = new ArrayList<>(housingMap.keySet());
                wheelDialog = new CustomWheelAsApple(getContext(), new PersonInfoActivityHousingListener(this, housingData));
                wheelDialog.setTitle("选择居住状况");
                wheelDialog.setRight("确定");
                wheelDialog.setData(housingData);
                wheelDialog.show();
                TCAgent.onEvent(getContext(), pageId, "居住状况");
                break;

            case R.id.txt_hunli:
                //获取婚姻信息
                ArrayList<String> marriageData = new ArrayList<>(marriageMap.keySet());
                // Built the same way as the housing wheel, from the marriage dictionary's keys.
                wheelDialog = new CustomWheelAsApple(getContext(), new PersonInfoActivityMarriageListener(this, marriageData));
                wheelDialog.setTitle("选择婚姻");
                wheelDialog.setRight("确定");
                wheelDialog.setData(marriageData);
                wheelDialog.show();
                TCAgent.onEvent(getContext(), pageId, "婚姻");
                break;
            case R.id.txt_xueli:
                //获取学历信息
                ArrayList<String> educationData = new ArrayList<>(educationMap.keySet());
                // Built the same way as the housing wheel, from the education dictionary's keys.
                wheelDialog = new CustomWheelAsApple(getContext(), new PersonInfoActivityEducationListener(this, educationData));
                wheelDialog.setTitle("选择学历");
                wheelDialog.setRight("确定");
                wheelDialog.setData(educationData);
                wheelDialog.show();
                TCAgent.onEvent(getContext(), pageId, "学历");
                break;
            case R.id.txt_time:
                // Submits only when every check in validateInput passes. The analytics
                // event is logged only for a submit that went through.
                boolean valid = validateInput();
                if (valid) {
                    submitInfo();
                    TCAgent.onEvent(getContext(), pageId, "提交按钮");
                }
                break;
        }
    }

    public static String personInfoBeanKey = "personInfoBean";

}
