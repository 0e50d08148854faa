/*
 * Lists the user's bank cards and, depending on the extras, lets the user pick one, manage them,
 * or pay with one. Each resume fetches the list (service 001012) on a background thread.
 * parseCardList parses the reply there and hands the list to BackCardItemSetupTask on the main
 * thread. Tapping a row records selectedCard for the confirm button, and a successful payment
 * reported by the presenter brings back MainActivity.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.ServerToAppBackCardItemBean;
import com.obsavia.icash.mvp.presenter.BackCardItemPresenter;
import com.obsavia.icash.mvp.view.BackCardItemView;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.ui.adapter.BackCardItemAdapter;
import com.obsavia.icash.util.JsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 银行卡列表. Three uses: picking a card for the loan page (result 2), managing the cards from the
 * "me" page (extra "backcard"; "+" adds a card) and paying the bill with the chosen card when the
 * repayment page opens it (extras "isConfimCash" and "cash").
 */
public class BackCardItemActivity extends BaseSwipeBackActivity implements BackCardItemView, AdapterView.OnItemClickListener {

    boolean isConfirmCash;
    String cash;
    boolean fromBackCard;

    BackCardItemPresenter presenter;
    ServerToAppBackCardItemBean.CardList selectedCard;
    List<ServerToAppBackCardItemBean.CardList> cardList;
    BackCardItemAdapter adapter;
    ListView listView;

    @Override
    protected void readArguments(Bundle args) {
        // Missing extras read as false or null, so a plain launch lists cards for picking. The key
        // is spelled isConfimCash and must match what the sender puts.
        isConfirmCash = args.getBoolean("isConfimCash");
        cash = args.getString("cash");
        fromBackCard = args.getBoolean("backcard");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_card_item;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initViews() {
        presenter = new BackCardItemPresenter();
        presenter.attachView(this);

        ((TextView) findViewById(R.id.tv_titlebar_title)).setText(isConfirmCash ? "选择还款银行卡" : "银行卡");
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(new BackCardItemCloseClickListener(this));
        findViewById(R.id.btn_titlebar_photos).setOnClickListener(new BackCardItemAddListener(this));

        listView = (ListView) findViewById(R.id.lv_backcard_item);
        // Single choice keeps at most one row checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);

        View confirm = findViewById(R.id.btn_backcard_item_confirm);
        confirm.setOnClickListener(new BackCardItemConfirmListener(this));
        // Managing the cards picks nothing.
        if (fromBackCard) {
            confirm.setVisibility(View.GONE);
        }
    }

    /**
     * The list is fetched again on every resume, so a card added through "+" shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "001012");
        params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
        showLoading("加载中...");
        new Thread(new BackCardItemFetchTask(this, params)).start();
    }

    /**
     * Runs on the fetch thread; the list is set up on the main thread.
     */
    void parseCardList(String json) {
        final ServerToAppBackCardItemBean bean = JsonUtil.fromJson(json, ServerToAppBackCardItemBean.class);
        // A null parse, a code other than "000" and a missing data element all end here. The
        // message is bean.msg, or null when nothing was parsed.
        if (bean == null || !TextUtils.equals(bean.code, "000") || bean.data == null) {
            // bean is final so the lambda can read it on the main thread.
            runOnUiThread(() -> showMessage(bean == null ? null : bean.msg));
            return;
        }
        // cardList is written on the fetch thread before the setup task is posted, and the task
        // then reads it on the main thread.
        cardList = bean.data.cardList;
        runOnUiThread(new BackCardItemSetupTask(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedCard stays null until a row is tapped, and each tap replaces it.
        selectedCard = (ServerToAppBackCardItemBean.CardList) adapter.getItem(position);
    }

    @Override
    public void onPaySuccess() {
        // 还款完成，回到首页
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and closes the screens
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that initViews created for this instance.
        presenter.release();
    }
}
