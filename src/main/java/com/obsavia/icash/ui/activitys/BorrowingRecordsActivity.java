package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BorrowingRecordsBean;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 借款记录: the user's loans with their states; tapping a row opens or closes its details.
 */
public class BorrowingRecordsActivity extends BaseSwipeBackActivity {

    List<BorrowingRecordsBean.DataBean.ListBean> records = new ArrayList<>();

    /**
     * The open row, or -1 when none is open.
     */
    int selectedPosition = -1;

    ListView listView;
    View emptyImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrowing_records;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("借款记录");
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(new BorrowingRecordsBackListener(this));
        listView = (ListView) findViewById(R.id.lv_borrowing_records);
        emptyImage = findViewById(R.id.ll_borrowing_records_empty);

        HashMap<String, String> params = new HashMap<>();
        params.put("service", "002017");
        params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
        showLoading("加载中...");
        new Thread(new BorrowingRecordsFetchTask(this, params)).start();
    }

    /**
     * Runs on the fetch thread; the list is set up on the main thread.
     */
    void parseRecords(String json) {
        BorrowingRecordsBean bean = JsonUtil.fromJson(json, BorrowingRecordsBean.class);
        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
            records = bean.getData().getList();
        } else if (bean != null) {
            runOnUiThread(() -> showMessage(bean.getMsg()));
        }
        runOnUiThread(new BorrowingRecordsListSetup(this));
    }
}
