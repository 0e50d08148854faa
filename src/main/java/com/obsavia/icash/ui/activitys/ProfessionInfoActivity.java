/*
 * Lets the user choose between two profession paths, student or salaried worker, on a page with a
 * back icon. initView wires the title bar and then the two choice rows, and a single onClick
 * serves all three views. Each row opens its own follow-up activity and logs an analytics event
 * tagged with this page's id; the back icon simply finishes the page.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.ProfessionBean;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class ProfessionInfoActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout studentItem;
    private RelativeLayout workItem;

    private ProfessionBean professionBean;

    /**
     * Page label sent with each analytics event logged in onClick.
     */
    private String pageId = "首页-认证资料页面-职业身份页面";



    // 初始化标题栏
    private void initTitleBar() {
        TextView titleTextView = (TextView) findViewById(R.id.txt_center);
        titleTextView.setText("职业信息");
        findViewById(R.id.right_arrow_btn).setVisibility(View.GONE);
        findViewById(R.id.left_icon).setOnClickListener(this);
    }


    private void initChoiceItems() {
        // Created when the rows are set up, before any row can be tapped.
        professionBean = new ProfessionBean();
        studentItem = (RelativeLayout) findViewById(R.id.student_item);
        studentItem.setOnClickListener(this);
        workItem = (RelativeLayout) findViewById(R.id.work_item);
        workItem.setOnClickListener(this);
    }



    @Override
    protected void initView() {
        initTitleBar();

        initChoiceItems();
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_professioninfo_layout;
    }


    @Override
    public void onClick(View v) {
        // The student row opens StudentActivity and the work row opens JobActivity, each followed
        // by its analytics event; the back icon finishes without logging anything.
        switch (v.getId()){
            case R.id.student_item:
                openActivity(StudentActivity.class);
                TCAgent.onEvent(getContext(), pageId, "我是学生");
                break;
            case R.id.work_item:
                openActivity(JobActivity.class);
                TCAgent.onEvent(getContext(), pageId, "我是工薪");
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

}
