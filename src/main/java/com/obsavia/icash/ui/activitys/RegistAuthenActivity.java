/*
 * Runs the ID-card step of registration: the user scans the front and then the back of a card,
 * each scan is shown and uploaded through RegistAuthenPresenter, and the typed name and card
 * number are submitted once both sides are recognized. Four booleans carry progress between the
 * click handler, the scan result and the presenter callbacks. onClick checks them in order (front
 * scanned, back scanned, both recognized) before it calls registerUser. The presenter reports back
 * through onIdCardRecognized, resetState and onRegisterSuccess. At start a background thread
 * checks the scanner's cached license and posts the outcome to a Handler that closes the loading
 * dialog.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.FaceIDcardBean;
import com.obsavia.icash.mvp.presenter.RegistAuthenPresenter;
import com.obsavia.icash.mvp.view.RegistAuthenView;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.ui.widgets.CustomDialogAsApple;
import com.obsavia.icash.util.RegexConstant;
import com.obsavia.icash.util.ToastUtil;
import com.obsavia.library.util.InputFilterConstants;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

public class RegistAuthenActivity extends BaseSwipeBackActivity implements RegistAuthenView{
    @Bind(R.id.students_title_bar_rl)
    RelativeLayout rlTitleBar;
    @Bind(R.id.students_register_authen_content)
    LinearLayout layoutContent;
    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;
    @Bind(R.id.iv_regist_sfzzm)
    ImageView ivRegistSfzzm;
    @Bind(R.id.iv_register_sfzfm)
    ImageView ivRegisterSfzfm;
    @Bind(R.id.btn_regist_authen_commit)
    Button btnRegistAuthenCommit;
    @Bind(R.id.et_regist_authen_name)
    EditText etRegistAuthenName;
    @Bind(R.id.et_regist_authen_cardid)
    EditText etRegistAuthenCardid;
    @Bind(R.id.tv_regist_authen_remind)
    TextView tvRegistAuthenRemind;
    @Bind(R.id.ll_regist_infoswitch)
    LinearLayout llRegistInfoswitch;
    @Bind(R.id.iv_regist_sfzzm_1)
    ImageView ivRegistSfzzm1;
    @Bind(R.id.iv_register_sfzfm_1)
    ImageView ivRegisterSfzfm1;
    /**
     * Created and attached in initViews and detached in onDestroy. Every upload and every submit
     * goes through it.
     */
    private RegistAuthenPresenter presenter;
    /**
     * Used as the event id for each TCAgent.onEvent call here, with a separate label for each
     * tapped element.
     */
    String eventPageName = "注册-实名认证页面";
    /**
     * Scan flags are set when the scanner is launched, not when a result comes back. The
     * recognized flags are set only from onIdCardRecognized. resetState clears all four.
     */
    private boolean frontUploaded = false;
    private boolean backUploaded = false;
    private boolean frontRecognized = false;
    private boolean backRecognized = false;
    /**
     * Rebuilt each time showLeaveDialog runs, so it holds only the most recent dialog.
     */
    CustomDialogAsApple leaveDialog;
    /**
     * The same one-element filter array is set on both the name field and the card number field.
     */
    InputFilter[] inputFilters = new InputFilter[]{
            InputFilterConstants.NAME_ID_CARD_FILTER
    };

    @Override
    protected void initViews() {
        // Attaching first makes the presenter ready before any scan result or click can reach it.
        presenter = new RegistAuthenPresenter();
        presenter.attachView(this);
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.titlebar_bg_color));
        btnTitlebarMenu.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.titlebar_back_grey));
        tvTitlebarTitle.setText("注册");
        tvTitlebarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.titlebar_title_color));
        btnTitlebarPhotos.setVisibility(View.GONE);
        etRegistAuthenName.setFilters(inputFilters);
        // These focus checks only show a warning when the field loses focus. Submit does not
        // repeat the regex tests; it checks only that the fields are not empty.
        etRegistAuthenName.setOnFocusChangeListener(new TextView.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String name = etRegistAuthenName.getText().toString().trim();
                    if(!name.matches(RegexConstant.REGEX_NAME)){
                        showMessage("请填写正确的姓名");
                    }
                }
            }
        });
        etRegistAuthenCardid.setFilters(inputFilters);
        etRegistAuthenCardid.setOnFocusChangeListener(new TextView.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String id = etRegistAuthenCardid.getText().toString().trim();
                    if(!id.matches(RegexConstant.REGEX_ID_CARD)){
                        showMessage("请填写正确的身份证号码");
                    }
                }
            }
        });
        // Starts the license check. The loading dialog shown there stays up until the handler
        // receives a result.
        registerExitReceiver();
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Nullable
    @Override
    protected View getContentView() {
        return layoutContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_students_register_authen;
    }

    /**
     * Receives the camera permission result. A grant opens the scanner for side 0 in vertical
     * mode; a denial shows the rationale and leaves frontUploaded unchanged.
     */
    void scanFrontSide(Boolean isGranted){
        if (isGranted) {
            Bundle bundle = new Bundle();
            bundle.putInt("side", 0);// 0为正面，1为反面
            bundle.putBoolean("isvertical", true);
            startActivityForResult(IDCardScanActivity.class, 100, bundle);
            frontUploaded = true;
        }else{
            showPermissionRationale();
        }
    }

    /**
     * Uses the same request code as the front scan. onActivityResult tells the two sides apart by
     * the "side" extra the scanner returns, not by the request code.
     */
    void scanBackSide(Boolean isGranted){
        if (isGranted) {
            Bundle bundle = new Bundle();
            bundle.putInt("side", 1);// 0为正面，1为反面
            bundle.putBoolean("isvertical", true);
            startActivityForResult(IDCardScanActivity.class, 100, bundle);
            backUploaded = true;
        }else{
            showPermissionRationale();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: a result with side 1 puts the decoded bitmap on the back-side view, sets the
        // placeholder drawable on its companion view, and then uploads the bytes with side 1. A
        // result with no "side" extra counts as the front, because the default is 0.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the images and flags as they were.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            int side = data.getIntExtra("side", 0);
            byte[] bytes = data.getByteArrayExtra("idcardImg");
            // The bitmap is only for display. The raw bytes, not the bitmap, are what gets
            // uploaded.
            Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Drawable defaultDrawable = ContextCompat.getDrawable(getContext(),R.mipmap.web_moren);
            if(side==0) {
                ivRegistSfzzm.setImageBitmap(bm);
                ivRegistSfzzm1.setImageDrawable(defaultDrawable);
            }else{
                ivRegisterSfzfm.setImageBitmap(bm);
                ivRegisterSfzfm1.setImageDrawable(defaultDrawable);
            }
            // Recognition happens after upload. frontRecognized and backRecognized change only
            // when the presenter calls onIdCardRecognized.
            presenter.uploadImage(bytes,side);
        }
    }

    /**
     * The submit branch checks its conditions in a fixed order and shows the first one that fails.
     * Example: both sides scanned but only the front recognized gives the "being verified, please
     * wait" message, and nothing is sent.
     */
    @OnClick({R.id.btn_titlebar_menu, R.id.iv_regist_sfzzm, R.id.iv_register_sfzfm, R.id.btn_regist_authen_commit})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.btn_titlebar_menu:
                showLeaveDialog();
                break;
            case R.id.iv_regist_sfzzm:
                // Permission is requested again on every tap, and the result goes to
                // scanFrontSide. The analytics event is logged straight after subscribing,
                // whatever the user grants.
                RxPermissions.getInstance(this)
                        .request(new String[]{ Manifest.permission.CAMERA})
                        .subscribe(granted -> scanFrontSide(granted));
                TCAgent.onEvent(this, eventPageName, "身份证正面区域");
                break;
            case R.id.iv_register_sfzfm:
                // The back scan is allowed only after the front scanner has been launched.
                if(!frontUploaded){
                    showMessage("请您先上传正面身份证照");
                }else {
                    RxPermissions.getInstance(this)
                            .request(new String[]{Manifest.permission.CAMERA})
                            .subscribe(granted -> scanBackSide(granted));
                    TCAgent.onEvent(this, eventPageName, "身份证反面区域");
                }
                break;
            case R.id.btn_regist_authen_commit:
                if(!frontUploaded) {
                    showMessage("请扫描身份证正面");
                }else if(!backUploaded){
                    showMessage("请扫描身份证反面");
                }else if(!frontRecognized || !backRecognized){
                    showMessage("上传的身份证照正在校验请稍等");
                }else{
                    // Both values are trimmed, and the only check is for emptiness. Recognition
                    // may already have filled them, but the user can still edit them.
                    String name = etRegistAuthenName.getText().toString().trim();
                    String idstr = etRegistAuthenCardid.getText().toString().trim();
                    if(TextUtils.isEmpty(name)){
                        showMessage("请您填写身份证上的姓名");
                        return;
                    }
                    if(TextUtils.isEmpty(idstr)){
                        showMessage("请您填写身份证上的身份号码");
                        return;
                    }
                    // The outcome arrives later through onRegisterSuccess; this method does not
                    // wait for it.
                    presenter.registerUser(name, idstr);
                    TCAgent.onEvent(this, eventPageName, "提交按钮");
                }
            default:
                break;
        }
    }

    /**
     * Runs the license check on a new thread and reports through handler messages, so the dialog
     * changes happen on the handler's thread and not on the worker thread.
     */
    void registerExitReceiver() {
        showLoadingDialog(true, "正在联网授权中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                IDCardQualityLicenseManager idcardLicenseManager = new IDCardQualityLicenseManager(getContext());
                // message 1: license valid, message 2: license check failed
                if (idcardLicenseManager
                        .checkCachedLicense() > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * Both outcomes close the loading dialog, but only a failure adds a message. Any other message
     * code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    showLoadingDialog(false);
                    break;
                }
                case 2: {
                    showLoadingDialog(false);
                    showMessage("抱歉，安卓注册认证校验失败 请核对身份证信息");
                    break;
                }
            }
        }
    };

    /**
     * Used by both the title-bar back button and the hardware back key. The left button finishes
     * the activity, and cancel only dismisses the dialog.
     */
    private void showLeaveDialog() {
        leaveDialog = new CustomDialogAsApple(getContext(), new CustomDialogAsApple.ConfirmationListener() {
            @Override
            public void onConfirm(CustomDialogAsApple.Type material, View view) {
                finish();
            }

            @Override
            public void onCancel(CustomDialogAsApple.Type material, View v) {
            }
        });
        leaveDialog.setContent("您的资料尚未提交，确认现在离开？");
        leaveDialog.setLeft("确定");
        leaveDialog.setRight("取消");
        leaveDialog.show();
    }

    /**
     * Returns the screen to its starting state: all four flags are false, the placeholder card
     * images come back, the hint is shown, the info section is hidden and the companion views are
     * cleared. After this the user has to scan the front again before the back.
     */
    @Override
    public void resetState() {
        frontUploaded = false;
        frontRecognized = false;
        backUploaded = false;
        backRecognized = false;
        tvRegistAuthenRemind.setVisibility(View.VISIBLE);
        llRegistInfoswitch.setVisibility(View.GONE);
        ivRegistSfzzm.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.web_sfz01));
        ivRegisterSfzfm.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.web_sfz02));
        ivRegistSfzzm1.setImageDrawable(null);
        ivRegisterSfzfm1.setImageDrawable(null);
    }

    /**
     * Any side other than "back", including null, counts as the front. A front result overwrites
     * whatever the user typed in the name and card number fields.
     */
    @Override
    public void onIdCardRecognized(FaceIDcardBean bean) {
        if(!TextUtils.equals(bean.getSide(), "back")){
            frontRecognized = true;
            tvRegistAuthenRemind.setVisibility(View.GONE);
            llRegistInfoswitch.setVisibility(View.VISIBLE);
            etRegistAuthenName.setText(bean.getName());
            etRegistAuthenCardid.setText(bean.getId_card_number());
        }else{
            backRecognized = true;
        }
    }

    /**
     * Saves "1" as the checked-ID-card value and opens RegistSuccessActivity with an image
     * resource id under "registauthen". This activity is not finished here.
     */
    @Override
    public void onRegisterSuccess() {
        ToastUtil.showToast(this, "注册信息提交成功");
        UserInfoManager.getInstance().saveCheckedIdCard("1");
        Bundle bundle = new Bundle();
        bundle.putInt("registauthen", R.mipmap.student_regist_success_authen);
        startActivity(RegistSuccessActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Only the first back-key event, with a repeat count of 0, opens the leave dialog and consumes
     * the event. Repeats from a held key go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showLeaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
