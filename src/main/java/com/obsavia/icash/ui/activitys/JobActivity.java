/*
 * Runs the work-information form. It loads address, industry and profession data, restores entries
 * cached for the current user, and then asks the presenter for the server copy, which arrives in
 * showJobInfo. Address picks from the wheel arrive in onAddressChange, which stores both the names
 * and the codes. On submit, collectInputs turns the shown industry and profession labels back into
 * values through industryMap and professionMap, and submitJob sends them on a background thread
 * together with the other fields and the address names and codes. Cached entries use a fixed
 * prefix plus the user's mobile as their key, and clearCachedInputs removes them when
 * onPhaseZeroSubmitted is called.
 */
package com.obsavia.icash.ui.activitys;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AddressBean;
import com.obsavia.icash.mvp.mode.JobBean;
import com.obsavia.icash.mvp.mode.JobServiceBean;
import com.obsavia.icash.mvp.mode.StudentServiceBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.presenter.JobPresenter;
import com.obsavia.icash.mvp.view.JobView;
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
import com.obsavia.library.util.InputFilterConstants;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JobActivity extends BaseActivity implements View.OnClickListener, OnAddressChangeListener, JobView {

    TextView addressText;

    EditText companyNameInput;

    EditText detailAddressInput;

    private EditText companyPhoneInput;

    EditText incomeInput;

    TextView industryText;

    TextView professionText;

    TextView submitButton;
    private ImageButton backButton;

    Drawable activeDrawable;
    Drawable inactiveDrawable;
    int activeColor;
    int inactiveColor;
    JobPresenter presenter;
    private EncryptedPrefs encryptedPrefs;

    /**
     * These maps go from a label shown on screen, which is also what the selection wheels list, to
     * the value that is submitted for it. loadAddressData parses both from JSON kept in
     * encryptedPrefs.
     */
    private Map<String, String> industryMap;
    private Map<String, String> professionMap;

    /**
     * collectInputs fills this with the form values just before submitJob reads them.
     * restoreCachedInputs also puts the cached industry and position values here.
     */
    private JobBean jobBean;

    /**
     * Codes and names of the picked province, city and area are kept apart because submitJob sends
     * both. They are null until restoreCachedInputs, onAddressChange or showJobInfo assigns them.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    private String provinceName;
    private String cityName;
    private String areaName;

    private UserInfoBean userInfo;

    private AddressPrefs addressPrefs;

    /**
     * Page label passed with every analytics event this class sends through TCAgent.
     */
    String pageTitle = "首页-认证资料页面-职业身份页面-工作信息";

    /**
     * Stays null until initAddressWheel runs. loadAddressData and jobClick both call into it, so
     * it must be built first.
     */
    private ChooseAddressWheel addressWheel = null;

    CustomDialogAsApple dialog;
    CustomWheelAsApple wheel;

    /**
     * Copies the trimmed screen values into jobBean. Industry and profession are looked up by
     * their shown label, so a label that is not a key of its map leaves that field null.
     */
    private void collectInputs() {

        jobBean.companyindustry = industryMap.get(industryText.getText().toString().trim());

        jobBean.position = professionMap.get(professionText.getText().toString().trim());

        jobBean.monthincome = incomeInput.getText().toString().trim();

        jobBean.companyname = companyNameInput.getText().toString().trim();

        jobBean.address = detailAddressInput.getText().toString().trim();

        jobBean.companyPhone = companyPhoneInput.getText().toString().trim();

    }

    /**
     * Refills the form from encryptedPrefs. Each key is a fixed prefix plus the user's mobile, so
     * each user has separate cached entries, and nothing is restored when there is no user info.
     * Every key read here has a matching remove in clearCachedInputs, and the two lists must be
     * kept in step.
     */
    private void restoreCachedInputs() {
        if (userInfo != null) {
            industryText.setText(encryptedPrefs.getString("jobBean.tv_job_industry" + userInfo.getMobile()));

            professionText.setText(encryptedPrefs.getString("jobBean.tv_job_profession" + userInfo.getMobile()));

            incomeInput.setText(encryptedPrefs.getString("jobBean.tv_job_monthincome" + userInfo.getMobile()));

            companyNameInput.setText(encryptedPrefs.getString("jobBean.et_jobinfo_company" + userInfo.getMobile()));

            addressText.setText(encryptedPrefs.getString("jobBean.tv_job_addressthree" + userInfo.getMobile()));

            detailAddressInput.setText(encryptedPrefs.getString("jobBean.et_jobinfo_detailaddress" + userInfo.getMobile()));

            companyPhoneInput.setText(encryptedPrefs.getString("jobBean.et_jobinfo_compangyphone" + userInfo.getMobile()));

            provinceCode = encryptedPrefs.getString("jobBean.provinceNameCode" + userInfo.getMobile());
            cityCode = encryptedPrefs.getString("jobBean.cityNameCode" + userInfo.getMobile());
            areaCode = encryptedPrefs.getString("jobBean.areaNameCode" + userInfo.getMobile());

            provinceName = encryptedPrefs.getString("jobBean.provinceStr" + userInfo.getMobile());
            cityName = encryptedPrefs.getString("jobBean.cityStr" + userInfo.getMobile());
            areaName = encryptedPrefs.getString("jobBean.areaStr" + userInfo.getMobile());

            // The stored industry and position values go straight into jobBean, but collectInputs
            // replaces them from the labels at submit time.
            jobBean.companyindustry = encryptedPrefs.getString("jobBean.companyindustry" + userInfo.getMobile());

            jobBean.position = encryptedPrefs.getString("jobBean.position" + userInfo.getMobile());
        }

    }

    /**
     * Finds the form views, limits what can be typed and attaches the click and focus listeners.
     * The industry and profession labels and the change-profession button all send their clicks to
     * onClick.
     */
    private void initInputViews() {
        addressText = (TextView) findViewById(R.id.tv_job_addressthree);

        companyNameInput = (EditText) findViewById(R.id.et_jobinfo_company);

        detailAddressInput = (EditText) findViewById(R.id.et_jobinfo_detailaddress);

        companyPhoneInput = (EditText) findViewById(R.id.et_jobinfo_compangyphone);

        incomeInput = (EditText) findViewById(R.id.et_jobinfo_monthincome);

        // Company name and detailed address take at most 70 characters after the special-character
        // filter, the same limit validateInputs checks. Company phone is capped at 11.
        companyNameInput.setFilters(new InputFilter[]{InputFilterConstants.SPECIAL_CHAR_FILTER, new InputFilter.LengthFilter(70)});
        companyPhoneInput.setFilters(new InputFilter[]{InputFilterConstants.SPECIAL_CHAR_FILTER, new InputFilter.LengthFilter(11)});

        detailAddressInput.setFilters(new InputFilter[]{InputFilterConstants.SPECIAL_CHAR_FILTER, new InputFilter.LengthFilter(70)});


        ImageButton imgBtnTypeManager = (ImageButton) findViewById(R.id.ibtn_job_change_profession);
        imgBtnTypeManager.setOnClickListener(this);

        backButton = (ImageButton) this.findViewById(R.id.iv_down_right);
        /**@ 选择所在行业 */
        industryText = (TextView) this.findViewById(R.id.tv_job_industry);
        industryText.setOnClickListener(this);
        /**@ 选择职业 */
        professionText = (TextView) this.findViewById(R.id.tv_job_profession);
        professionText.setOnClickListener(this);
        // 监听器

        /**@ 选择 所在行业 */
        industryText.setOnClickListener(this);
        /**@ 选择 职业 */
        professionText = (TextView) this.findViewById(R.id.tv_job_profession);
        professionText.setOnClickListener(this);
        /**@ 提交 */
        submitButton.setOnClickListener(new JobSubmitClickListener(this));
        // The back icon uses a JobBackListener directly, while the back key reaches one wrapped in
        // the exit dialog.
        backButton.setOnClickListener(new JobBackListener(this));


        incomeInput.setOnFocusChangeListener(new MonthlyIncomeFocusListener(this));
        companyNameInput.setOnFocusChangeListener(new CompanyNameFocusListener(this));
        companyPhoneInput.setOnFocusChangeListener(new CompanyPhoneFocusListener(this));
        detailAddressInput.setOnFocusChangeListener(new DetailAddressFocusListener(this));

    }

    /**
     * Validate all inputs in this page
     * 验证所有输入是否规范
     *
     * @return true if information valid
     */
    final boolean validateInputs() {
        // Fields are checked in screen order, and checking stops at the first failure, so only one
        // toast is shown. Company phone is not checked here.
        // /////// 职业身份验证 ///////
        // 选择行业
        String industry = industryText.getText().toString().trim();
        if (TextUtils.isEmpty(industry)) {
            ToastUtil.showToast(this, "请选择从事行业");
            return false;
        }
        // 选择职业
        String profession = professionText.getText().toString().trim();
        if (TextUtils.isEmpty(profession)) {
            ToastUtil.showToast(this, "请选择职业");
            return false;
        }
        // 月收入
        String monthlyIncome = incomeInput.getText().toString().trim();
        // The pattern ^[0-9]*$ admits only digits, so 5000 passes while 5000.5 or -1 fails. The
        // isEmpty test is needed because the pattern alone also admits an empty string.
        if (TextUtils.isEmpty(monthlyIncome) || !InputFilterConstants.matches("^[0-9]*$", monthlyIncome)) {
            ToastUtil.showToast(this, "请输入正确的月收入");
            return false;
        }

        // 公司名称
        String companyName = companyNameInput.getText().toString().trim();
        // A name longer than 70 characters gets the same prompt as an empty one.
        if (TextUtils.isEmpty(companyName) || companyName.length() > 70) {
            ToastUtil.showToast(this, "请输入公司名称");
            return false;
        }

        // 地址
        String address = addressText.getText().toString().trim();
        // Only the wheel, the cache or the server fill the address line, so an empty one means no
        // area was picked.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast(this, "请选择单位所在地");
            return false;
        }

        // 详细地址
        String detailAddress = detailAddressInput.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress) || detailAddress.length() > 70) {
            ToastUtil.showToast(this, getString(R.string.error_detail_address_input));
            return false;
        }

        return true;
    }

    /**
     * 离开当前资料填写页
     */
    void showExitDialog() {
        // Each call builds a new dialog into the dialog field. Its clicks are handled by
        // ExitDialogClickListener wrapping a JobBackListener.
        dialog = new CustomDialogAsApple(getContext(), new ExitDialogClickListener(new JobBackListener(this)));
        dialog.setContent("您的资料尚未提交，确认现在离开？");
        dialog.setLeft("确定");
        dialog.setRight("取消");
        dialog.show();
    }

    /**
     * 删除缓存的输入数据
     */
    private void clearCachedInputs() {
        // This key has no mobile suffix, so it is removed even when no user info is present.
        encryptedPrefs.remove("chooseprofessionwork");
        if (userInfo != null) {

            encryptedPrefs.remove("jobBean.tv_job_industry" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.tv_job_profession" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.tv_job_monthincome" + userInfo.getMobile());


            encryptedPrefs.remove("jobBean.et_jobinfo_company" + userInfo.getMobile());

            encryptedPrefs.remove("jobBean.tv_job_addressthree" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.et_jobinfo_detailaddress" + userInfo.getMobile());

            encryptedPrefs.remove("jobBean.et_jobinfo_compangyphone" + userInfo.getMobile());

            encryptedPrefs.remove("jobBean.companyindustry" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.position" + userInfo.getMobile());

            encryptedPrefs.remove("jobBean.provinceNameCode" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.cityNameCode" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.areaNameCode" + userInfo.getMobile());

            encryptedPrefs.remove("jobBean.provinceStr" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.cityStr" + userInfo.getMobile());
            encryptedPrefs.remove("jobBean.areaStr" + userInfo.getMobile());
        }
    }

    /**
     * Gives the address wheel its province data and default pick, loads the industry and
     * profession maps, restores the cached inputs, and only then attaches the text watcher.
     */
    private void loadAddressData() {
        //加载缓存数据
        String cachedAddress = addressPrefs.getValue("address_code");
        String addressJson;
        // The cached address JSON is used unless it is null, empty or the literal text null, in
        // which case the bundled addr.json asset is read instead.
        if (cachedAddress == null || cachedAddress.equals("") || cachedAddress.equals("null")) {
            addressJson = AssetReader.readAsset(this, "addr.json");
        } else {
            addressJson = cachedAddress;
        }
        AddressBean addressBean = JsonUtil.fromJson(addressJson, AddressBean.class);
        // A parse that gives null skips the wheel setup. The wheel gets a default only when the
        // bean also carries its province list.
        if (addressBean != null) {
            addressText.setText(addressBean.Province + " " + addressBean.City + " " + addressBean.Zone);
            if (addressBean.province != null) {
                addressWheel.setProvince(addressBean.province);
                addressWheel.defaultValue(addressBean.Province, addressBean.City, addressBean.Zone);
            }
        }

        addressText.setText("");
        String industryJson = encryptedPrefs.getString("emptype_code");
        String professionJson = encryptedPrefs.getString("occupationtype_code");

        // Both JSON strings are parsed with the one map type from JobMapTypeToken.
        Type type = new JobMapTypeToken(this).getType();
        industryMap = JsonUtil.fromJsonType(industryJson, type);
        professionMap = JsonUtil.fromJsonType(professionJson, type);

        // Restoring before the watcher is attached keeps the restored text from reaching
        // textWatcher. Later changes, including those from showJobInfo, do reach it.
        restoreCachedInputs();

        // Six fields are watched, and company phone is not one of them.
        industryText.addTextChangedListener(textWatcher);
        professionText.addTextChangedListener(textWatcher);
        incomeInput.addTextChangedListener(textWatcher);
        companyNameInput.addTextChangedListener(textWatcher);
        addressText.addTextChangedListener(textWatcher);
        detailAddressInput.addTextChangedListener(textWatcher);

    }

    /**
     * Registers this activity as the wheel's listener, so each pick arrives in onAddressChange.
     */
    private void initAddressWheel() {
        addressWheel = new ChooseAddressWheel(this);
        addressWheel.setOnAddressChangeListener(this);
    }

    /**
     * Builds the upload request from the current screen. collectInputs runs first so that jobBean
     * holds what is shown now, not what was cached.
     */
    final void submitJob() {

        collectInputs();

        Map<String, String> params = new HashMap<>();
        // Fixed service code for this request, sent with the signed-in user's id.
        params.put("service", "002003");
        params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());

        params.put("companyname", jobBean.companyname);
        params.put("companyindustry", jobBean.companyindustry);
        params.put("monthincome", jobBean.monthincome);
        // Address names and codes come from the fields, not from the screen text. A value never
        // assigned is put as null, which HashMap accepts.
        params.put("addrProvinceName", provinceName);
        params.put("addrCityName", cityName);
        params.put("addrCountyName", areaName);
        params.put("addrProvince", provinceCode);
        params.put("addrCity", cityCode);
        params.put("addrCounty", areaCode);
        params.put("address", jobBean.address);

        params.put("position", jobBean.position);
        params.put("companyPhone", jobBean.companyPhone);

        // The request runs on a new thread, off the UI thread, and JobSubmitTask is handed the
        // params map.
        new Thread(new JobSubmitTask(this, params)).start();
    }

    @Override
    public void onJobInfoUploaded() {
        showMessage("提交成功");
        // Shows the success message and closes the form.
        finish();
    }

    @Override
    public void showJobInfo(JobServiceBean jobServiceBean) {

        // A null bean or result leaves the form as it was restored from the cache. Industry and
        // profession arrive only as labels, and collectInputs turns them back into values at
        // submit time.
        if (jobServiceBean != null) {

            JobServiceBean.ResultBean resultBean = jobServiceBean.getResult();
            if (resultBean != null) {
                industryText.setText(resultBean.getCompanyindustryName());
                professionText.setText(resultBean.getPositionName().trim());
                incomeInput.setText(resultBean.getMonthincome());
                companyNameInput.setText(resultBean.getCompanyname());
                provinceName = resultBean.getAddrProvinceName();
                cityName = resultBean.getAddrCityName();
                areaName = resultBean.getAddrCountyName();
                addressText.setText(provinceName + " " + cityName + " " + areaName);
                detailAddressInput.setText(resultBean.getAddress());
                companyPhoneInput.setText(resultBean.getCompanyPhone());
                provinceCode = resultBean.getAddrProvince();
                cityCode = resultBean.getAddrCity();
                areaCode = resultBean.getAddrCounty();
            }

        }

    }

    @Override
    public void showStudentInfo(StudentServiceBean studentServiceBean) {
        // The work form loads no student information.
    }

    @Override
    protected void initData() {
        // Both preference stores are built from the application object.
        encryptedPrefs = EncryptedPrefs.getInstance(getApp());
        addressPrefs = AddressPrefs.getInstance(getApp());

        presenter = new JobPresenter();
        // The view is attached before loadJobInfo, at the end of this method, can call back.
        presenter.attachView(this);
        jobBean = new JobBean();

        // initTitleBar must run before initInputViews, because initInputViews attaches the submit
        // listener to the button found in initTitleBar.
        initTitleBar();
        // userInfo must be read before loadAddressData, because its restoreCachedInputs needs the
        // mobile to build its keys.
        userInfo = UserInfoManager.getInstance().getUserInfo();
        initInputViews();
        // The wheel is built before loadAddressData hands it the province data.
        initAddressWheel();
        loadAddressData();
        // Server data is requested last, so showJobInfo overwrites the cached values it receives.
        presenter.loadJobInfo();
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @OnClick(R.id.layout_job_address)
    public void jobClick(View view) {
        // The keyboard is hidden before the wheel opens, anchored to the tapped view.
        hideKeyboard();

        // 选择所在地
        addressWheel.show(view);
        TCAgent.onEvent(getContext(), pageTitle, "单位所在地");

    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_jobinfo_title)).setText("工作信息");
        // The title bar's right-hand text is made visible and serves as the submit button.
        submitButton = (TextView) findViewById(R.id.tv_main_right);
        submitButton.setVisibility(View.VISIBLE);

        findViewById(R.id.ibtn_main_type_manager).setVisibility(View.GONE);

        // Active and inactive icons and colors are resolved once here into package-visible fields.
        activeDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_title_bar);
        inactiveDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_title_bar_disabled);

        activeColor = ContextCompat.getColor(getContext(), R.color.color_primary);
        inactiveColor = ContextCompat.getColor(getContext(), R.color.color_text_secondary);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_info;
    }

    /**
     * 监听地址的改变
     *
     * @param provinceName
     * @param provinceCode
     * @param cityName
     * @param cityCode
     * @param areaName
     * @param areaCode
     */
    @Override
    public void onAddressChange(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode) {
        // Names are joined with single spaces, so Guangdong, Shenzhen and Nanshan show as
        // Guangdong Shenzhen Nanshan, while the codes are kept only in the fields.
        addressText.setText(provinceName + " "
                + cityName + " " + areaName);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;

        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 选择所在行业
            case R.id.tv_job_industry:

                // The wheel lists the map's labels. The same list instance goes to the confirm
                // listener, so both see the entries in the same order.
                ArrayList<String> industryEntries = new ArrayList<>(industryMap.keySet());
                wheel = new CustomWheelAsApple(getContext(), new JobSelectorConfirmListener(this, industryEntries));
                wheel.setTitle("选择从事行业");
                wheel.setRight("确定");
                wheel.setData(industryEntries);
                wheel.show();
                TCAgent.onEvent(getContext(), pageTitle, "从事行业");
                break;
            // 选择职业
            case R.id.tv_job_profession:
                ArrayList<String> professionEntries = new ArrayList<>(professionMap.keySet());
                // Profession uses the trimming variant of the confirm listener but follows the
                // same list pattern.
                wheel = new CustomWheelAsApple(getContext(), new JobSelectorTrimConfirmListener(this, professionEntries));
                wheel.setTitle("选择职业");
                wheel.setRight("确定");
                wheel.setData(professionEntries);
                wheel.show();
                TCAgent.onEvent(getContext(), pageTitle, "职业");
                break;
            // 更换职业身份
            case R.id.ibtn_job_change_profession:
                // Confirming is handled by JobDialogConfirmListener. The dialog warns that
                // changing the profession identity deletes the current entries.
                dialog = new CustomDialogAsApple(this, new JobDialogConfirmListener(this));
                dialog.setContent("更换职业身份将会删除当前信息");
                dialog.setTitle("提示");
                dialog.setLeft("确定");
                dialog.setRight("取消");
                dialog.show();
                TCAgent.onEvent(getContext(), pageTitle, "更换职业信息");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the platform teardown.
        presenter.release();
    }

    @Override
    public void onPhaseZeroSubmitted() {
        // 删除缓存数据
        clearCachedInputs();
        // The cache is cleared before moving on to ProfessionInfoActivity, so a later visit has no
        // cached entries to restore.
        startPage(ProfessionInfoActivity.class);
    }

    /**
     * 监听返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a press with repeat count zero opens the exit dialog and is consumed. Repeats from
        // a held key and all other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The field initializer creates this during construction, so it already exists when
     * loadAddressData attaches it from initData.
     */
    TextWatcher textWatcher = new JobTextWatcher(this);
}
