/*
 * Shows the screen reached after registration is submitted, or a repayment notice when it is
 * started with payCash set to true. Both of its buttons lead to MainActivity.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.activitys.base.BaseActivity;

public class RegistSuccessActivity extends BaseActivity{
    @Bind(R.id.students_title_bar_rl)
    RelativeLayout rlTitleBar;
    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;
    @Bind(R.id.btn_regist_success_back)
    Button btnRegistSuccessBack;
    @Bind(R.id.tv_titlebar_submit)
    TextView tvTitlebarSubmit;
    @Bind(R.id.iv_regist_pic)
    ImageView ivRegistPic;
    @Bind(R.id.iv_regist_text)
    TextView ivRegistText;
    private int registType;
    private boolean payCash;

    /**
     * A missing key reads as 0 or false. RegistAuthenActivity passes only "registauthen", so
     * payCash is false when this screen is opened from there.
     */
    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        registType = extras.getInt("registauthen");
        payCash = extras.getBoolean("payCash");
    }

    @Override
    protected void initViews() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.titlebar_bg_color));
        btnTitlebarPhotos.setVisibility(View.GONE);
        tvTitlebarTitle.setVisibility(View.GONE);
        // With payCash false, the title stays hidden and the layout's own picture and text are
        // kept. With payCash true, the title reads as a repayment prompt and the text view is
        // emptied and hidden.
        if(payCash){
            tvTitlebarTitle.setVisibility(View.VISIBLE);
            tvTitlebarTitle.setText("还款提示");
            ivRegistText.setText("");
            ivRegistText.setVisibility(View.GONE);
            ivRegistPic.setImageResource(R.mipmap.repayment_prompt);
        }
    }

    @Override
    protected boolean usesDefaultBackground() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_students_regist_success;
    }

    /**
     * Both buttons start MainActivity, and neither one finishes this activity here.
     */
    @OnClick({R.id.btn_titlebar_menu, R.id.btn_regist_success_back})
    public void onClick(View view){
        switch(view.getId()) {
            case R.id.btn_regist_success_back:
                startActivity(MainActivity.class);
                break;
            case R.id.btn_titlebar_menu:
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }
}
