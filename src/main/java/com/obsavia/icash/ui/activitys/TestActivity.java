package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.activitys.base.BaseActivity;

/**
 * 调试页面：两个按钮，点击后提示点了哪一个
 */
public class TestActivity extends BaseActivity {
    @Bind(R.id.btn_test_first)
    Button btnTestFirst;
    @Bind(R.id.btn_test_second)
    Button btnTestSecond;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @OnClick({R.id.btn_test_first, R.id.btn_test_second})
    public void onClick(View view) {
        showMessage(((Button) view).getText().toString());
    }
}
