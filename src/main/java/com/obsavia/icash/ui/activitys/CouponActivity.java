package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.ServerToAppCouponBean;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券页面. Opened from the loan page (pref "isloanactivitycoupon" true, extras cash and day) it
 * lists the coupons usable for that loan (001018), and tapping one returns it with result code 1
 * (extras coupon, type, id). Opened from the "me" page it only lists the user's coupons (the
 * service in extra "server_coupon", 001017).
 */
public class CouponActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {

    String cash;
    String day;
    String service = "001018";

    /**
     * True when the loan page asks for a coupon; false when browsing.
     */
    boolean pickForLoan;

    ListView listView;
    final List<ServerToAppCouponBean.ListEnable> enableList = new ArrayList<>();
    final List<ServerToAppCouponBean.ListUnable> unableList = new ArrayList<>();

    @Override
    protected void readArguments(Bundle args) {
        cash = args.getString("cash");
        day = args.getString("day");
        if (args.getString("server_coupon") != null) {
            service = args.getString("server_coupon");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initViews() {
        pickForLoan = EncryptedPrefs.getInstance(getApplicationContext()).getBoolean("isloanactivitycoupon", false);

        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("优惠券");
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(v -> finish());

        listView = (ListView) findViewById(R.id.lv_coupon);
        listView.setEmptyView(findViewById(R.id.tv_coupon_empty));
        listView.setOnItemClickListener(this);

        loadCoupons();
    }

    private void loadCoupons() {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", service);
        params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
        if (pickForLoan) {
            params.put("loan_money", cash);
            params.put("loan_days", day);
        }
        showLoading("加载中...");
        new Thread(new CouponFetchTask(this, params)).start();
    }

    /**
     * Called on the worker thread with the raw reply; the list is filled on the main thread.
     */
    void parseCoupons(String json) {
        final ServerToAppCouponBean bean = JsonUtil.fromJson(json, ServerToAppCouponBean.class);
        runOnUiThread(() -> showCoupons(bean));
    }

    void showCoupons(ServerToAppCouponBean bean) {
        if (bean == null || !TextUtils.equals(bean.code, "000")) {
            if (bean != null) showMessage(bean.msg);
            return;
        }
        enableList.clear();
        unableList.clear();
        if (bean.data != null && bean.data.enable != null && bean.data.enable.list != null) {
            enableList.addAll(bean.data.enable.list);
        }
        // The used and expired coupons are shown only when browsing.
        if (!pickForLoan && bean.data != null && bean.data.unable != null && bean.data.unable.list != null) {
            unableList.addAll(bean.data.unable.list);
        }
        listView.setAdapter(new CouponAdapter());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!pickForLoan || position >= enableList.size()) {
            return;
        }
        ServerToAppCouponBean.ListEnable coupon = enableList.get(position);
        Intent intent = new Intent();
        intent.putExtra("coupon", String.valueOf(coupon.cash));
        intent.putExtra("type", coupon.type);
        intent.putExtra("id", coupon.id);
        setResult(1, intent);
        finish();
    }

    /**
     * Rows: the usable coupons first, then (when browsing) the used or expired ones in grey.
     */
    class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return enableList.size() + unableList.size();
        }

        @Override
        public Object getItem(int position) {
            return position < enableList.size() ? enableList.get(position) : unableList.get(position - enableList.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_coupon, parent, false);
            }
            TextView cashView = (TextView) convertView.findViewById(R.id.tv_coupon_cash);
            TextView descView = (TextView) convertView.findViewById(R.id.tv_coupon_desc);
            TextView dateView = (TextView) convertView.findViewById(R.id.tv_coupon_date);
            boolean usable = position < enableList.size();
            if (usable) {
                ServerToAppCouponBean.ListEnable coupon = enableList.get(position);
                cashView.setText(coupon.cash + "元现金券");
                descView.setText(pickForLoan ? "点击使用" : "可用");
                dateView.setText(coupon.beginDate + " 至 " + coupon.endDate);
            } else {
                ServerToAppCouponBean.ListUnable coupon = unableList.get(position - enableList.size());
                cashView.setText(coupon.cash + "元现金券");
                descView.setText(TextUtils.equals(coupon.isExpire, "1") ? "已过期" : "已使用");
                dateView.setText(coupon.beginDate + " 至 " + coupon.endDate);
            }
            cashView.setTextColor(getResources().getColor(usable ? R.color.coupon_font_color : R.color.usedcoupon_font_color));
            descView.setTextColor(getResources().getColor(usable ? R.color.coupon_desc_font_color : R.color.usedcoupon_desc_font_color));
            dateView.setTextColor(getResources().getColor(usable ? R.color.coupon_date_font_color : R.color.usedcoupon_date_font_color));
            return convertView;
        }
    }
}
