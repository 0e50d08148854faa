package com.obsavia.icash.ui.activitys;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AddressBean;
import com.obsavia.icash.mvp.mode.JobServiceBean;
import com.obsavia.icash.mvp.mode.StudentBean;
import com.obsavia.icash.mvp.mode.StudentServiceBean;
import com.obsavia.icash.mvp.presenter.JobPresenter;
import com.obsavia.icash.mvp.view.JobView;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.ui.widgets.ChooseAddressWheel;
import com.obsavia.icash.ui.widgets.CustomDialogAsApple;
import com.obsavia.icash.ui.widgets.listener.OnAddressChangeListener;
import com.obsavia.icash.util.AddressPrefs;
import com.obsavia.icash.util.AssetReader;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.JsonUtil;
import com.obsavia.icash.util.ToastUtil;
import com.obsavia.library.util.InputFilterConstants;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生信息: school, enrolment month, school address and detail address. Submitting posts 002011
 * (StudentInfoSubmitTask) and then saves the student identity "SI01" through the presenter.
 */
public class StudentActivity extends BaseActivity implements OnAddressChangeListener, JobView {

    String analyticsPageName = "首页-认证资料页面-职业身份页面-学生信息";

    TextView schoolView;
    TextView enrollTimeView;
    TextView addressView;
    EditText detailAddressEdit;
    TextView titleRightView;

    Drawable iconChecked;
    Drawable iconUnchecked;
    int textColorSelected;
    int textColorNormal;

    JobPresenter presenter;
    CustomDialogAsApple dialog;
    StudentWheelDialog wheel;
    private ChooseAddressWheel addressWheel;

    StudentBean studentBean = new StudentBean();
    String schoolProvince;
    String schoolName;
    String provinceName, cityName, areaName;
    String provinceCode, cityCode, areaCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_info;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initView() {
        presenter = new JobPresenter();
        presenter.attachView(this);

        ((TextView) findViewById(R.id.tv_jobinfo_title)).setText("学生信息");
        titleRightView = (TextView) findViewById(R.id.tv_main_right);
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setOnClickListener(new StudentSubmitClickListener(this));
        findViewById(R.id.ibtn_main_type_manager).setVisibility(View.GONE);
        findViewById(R.id.iv_down_right).setOnClickListener(new StudentBackClickListener(this));
        findViewById(R.id.ibtn_student_change_profession).setOnClickListener(v -> showChangeIdentityDialog());

        iconChecked = ContextCompat.getDrawable(getContext(), R.mipmap.icon_title_bar);
        iconUnchecked = ContextCompat.getDrawable(getContext(), R.mipmap.icon_title_bar_disabled);
        textColorSelected = ContextCompat.getColor(getContext(), R.color.color_primary);
        textColorNormal = ContextCompat.getColor(getContext(), R.color.color_text_secondary);

        schoolView = (TextView) findViewById(R.id.tv_student_school);
        enrollTimeView = (TextView) findViewById(R.id.tv_student_time);
        addressView = (TextView) findViewById(R.id.tv_student_address);
        detailAddressEdit = (EditText) findViewById(R.id.et_student_detailaddress);
        detailAddressEdit.setFilters(new InputFilter[]{InputFilterConstants.SPECIAL_CHAR_FILTER, new InputFilter.LengthFilter(70)});
        detailAddressEdit.setOnFocusChangeListener(new StudentAddressFocusListener(this));

        StudentFormTextWatcher watcher = new StudentFormTextWatcher(this);
        schoolView.addTextChangedListener(watcher);
        enrollTimeView.addTextChangedListener(watcher);
        addressView.addTextChangedListener(watcher);
        detailAddressEdit.addTextChangedListener(watcher);

        addressWheel = new ChooseAddressWheel(this);
        addressWheel.setOnAddressChangeListener(this);
        // 省市区: the cached address dictionary, else assets/addr.json (as PersonInfo and Job do)
        String addressJson = AddressPrefs.getInstance(getApp()).getValue("address_code");
        if (addressJson == null || addressJson.equals("") || addressJson.equals("null")) {
            addressJson = AssetReader.readAsset(this, "addr.json");
        }
        AddressBean addressBean = JsonUtil.fromJson(addressJson, AddressBean.class);
        if (addressBean != null && addressBean.province != null) {
            addressWheel.setProvince(addressBean.province);
            addressWheel.defaultValue(addressBean.Province, addressBean.City, addressBean.Zone);
        }
        presenter.loadStudentInfo();
    }

    /**
     * School and enrolment-month rows: each opens the two-column wheel with its pick listener.
     */
    @OnClick({R.id.layout_student_school, R.id.layout_student_time})
    public void studentClick(View view) {
        hideKeyboard();
        if (view.getId() == R.id.layout_student_school) {
            // 省份 - 学校 (assets/school.json: province -> schools)
            Map<String, List<String>> schools = JsonUtil.fromJsonType(AssetReader.readAsset(this, "school.json"),
                    new TypeToken<LinkedHashMap<String, List<String>>>() {
                    }.getType());
            ArrayList<String> provinces = new ArrayList<>();
            ArrayList<List<String>> schoolLists = new ArrayList<>();
            if (schools != null) {
                provinces.addAll(schools.keySet());
                schoolLists.addAll(schools.values());
            }
            wheel = new StudentWheelDialog(getContext(), new StudentRegionPickListener(this));
            wheel.setTitle("选择学校");
            wheel.setData(provinces, schoolLists);
            wheel.show();
            TCAgent.onEvent(getContext(), analyticsPageName, "学校名称");
        } else {
            // 年份 (code table beginyear_code) - 月份
            Map<String, String> years = JsonUtil.fromJsonType(EncryptedPrefs.getInstance(getApp()).getString("beginyear_code"),
                    new StudentMapTypeToken(this).getType());
            ArrayList<String> yearList = new ArrayList<>();
            if (years != null) {
                yearList.addAll(years.keySet());
            }
            List<String> months = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add(i + "月");
            }
            ArrayList<List<String>> monthLists = new ArrayList<>();
            for (int i = 0; i < yearList.size(); i++) {
                monthLists.add(months);
            }
            wheel = new StudentWheelDialog(getContext(), new StudentMonthPickListener(this));
            wheel.setTitle("选择入学时间");
            wheel.setData(yearList, monthLists);
            wheel.show();
            TCAgent.onEvent(getContext(), analyticsPageName, "入学时间");
        }
    }

    /**
     * School address row: the province/city/area wheel.
     */
    @OnClick(R.id.layout_student_address)
    public void addressClick(View view) {
        hideKeyboard();
        addressWheel.show(view);
        TCAgent.onEvent(getContext(), analyticsPageName, "学校所在地");
    }

    @Override
    public void onAddressChange(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode) {
        addressView.setText(provinceName + " " + cityName + " " + areaName);
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.areaName = areaName;
        this.areaCode = areaCode;
    }

    boolean validateForm() {
        if (TextUtils.isEmpty(schoolView.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择学校");
            return false;
        }
        if (TextUtils.isEmpty(enrollTimeView.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择入学时间");
            return false;
        }
        if (TextUtils.isEmpty(addressView.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择学校所在地");
            return false;
        }
        if (TextUtils.isEmpty(detailAddressEdit.getText().toString().trim())) {
            ToastUtil.showToast(this, getString(R.string.error_detail_address_input));
            return false;
        }
        return true;
    }

    void submit() {
        // The pick listeners fill the activity fields; the submit task reads studentBean.
        studentBean.schoolProvince = schoolProvince;
        studentBean.school = schoolName;
        studentBean.address = detailAddressEdit.getText().toString().trim();
        new Thread(new StudentInfoSubmitTask(this)).start();
    }

    /**
     * 离开当前资料填写页: asks before leaving (left button confirms).
     */
    void showExitDialog() {
        dialog = new CustomDialogAsApple(getContext(), new StudentExitDialogListener(this));
        dialog.setContent("您的资料尚未提交，确认现在离开？");
        dialog.setLeft("确定");
        dialog.setRight("取消");
        dialog.show();
    }

    private void showChangeIdentityDialog() {
        dialog = new CustomDialogAsApple(this, new StudentConfirmDialogListener(this));
        dialog.setContent("更换职业身份将会删除当前信息");
        dialog.setTitle("提示");
        dialog.setLeft("确定");
        dialog.setRight("取消");
        dialog.show();
        TCAgent.onEvent(getContext(), analyticsPageName, "更换职业信息");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onJobInfoUploaded() {
        showMessage("提交成功");
        finish();
    }

    @Override
    public void onPhaseZeroSubmitted() {
        openActivity(ProfessionInfoActivity.class);
        finish();
    }

    @Override
    public void showJobInfo(JobServiceBean jobServiceBean) {
        // The student form loads no work information.
    }

    /**
     * Fills the form with what 002011 saved, keeping the names and codes that submit sends again.
     */
    @Override
    public void showStudentInfo(StudentServiceBean studentServiceBean) {
        StudentServiceBean.ResultBean result = studentServiceBean == null ? null : studentServiceBean.getResult();
        if (result != null) {
            schoolProvince = result.getSchoolProvince();
            schoolName = result.getSchool();
            schoolView.setText(schoolProvince + "-" + schoolName);
            studentBean.begin = result.getBegin();
            enrollTimeView.setText(result.getBegin());
            onAddressChange(result.getAddrProvinceName(), result.getAddrProvince(), result.getAddrCityName(),
                    result.getAddrCity(), result.getAddrCountyName(), result.getAddrCounty());
            detailAddressEdit.setText(result.getAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }
}
