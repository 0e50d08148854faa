package com.obsavia.icash.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BorrowingRecordsBean;

import java.util.List;

/**
 * Borrowing records: amount, date and coloured state; a row whose item is expanded also shows
 * the loan's details.
 */
public class BorrowingRecordsAdapter extends BaseAdapter {

    private List<BorrowingRecordsBean.DataBean.ListBean> list;
    private Context context;

    public BorrowingRecordsAdapter(List<BorrowingRecordsBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_borrowing_records, parent, false);
            holder = new ViewHolder();
            holder.money = (TextView) convertView.findViewById(R.id.tv_records_money);
            holder.date = (TextView) convertView.findViewById(R.id.tv_records_date);
            holder.state = (TextView) convertView.findViewById(R.id.tv_records_state);
            holder.detail = (TextView) convertView.findViewById(R.id.tv_records_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BorrowingRecordsBean.DataBean.ListBean item = list.get(position);
        holder.money.setText(item.getLoanMoney() + "元");
        holder.date.setText(item.getLoanDate());
        holder.state.setText(item.getAuditStatusName());
        holder.state.setTextColor(ContextCompat.getColor(context, stateColor(item.getAuditStatus())));
        if (item.expand) {
            holder.detail.setVisibility(View.VISIBLE);
            holder.detail.setText("借款期限：" + item.getLoanDays() + "天"
                    + "\n还款日期：" + item.getReturnDate()
                    + "\n到账金额：" + item.getRealMoney() + "元"
                    + "\n服务费用：" + item.getFeeMoney() + "元"
                    + "\n应还金额：" + item.getDueMoney() + "元"
                    + "\n逾期天数：" + item.getDueDays() + "天"
                    + "\n逾期费用：" + item.getLateFee() + "元"
                    + "\n合同编号：" + item.getContractNo());
        } else {
            holder.detail.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The states follow the home screen's loan status codes: failed (03), failed payout (05),
     * overdue (10) and refused (11) are red, repaid (09) is green, the rest are in progress and blue.
     */
    private int stateColor(String status) {
        if ("03".equals(status) || "05".equals(status) || "10".equals(status)
                || "11".equals(status)) {
            return R.color.borrowing_records_state_red;
        } else if ("09".equals(status)) {
            return R.color.borrowing_records_state_green;
        }
        return R.color.borrowing_records_state_blue;
    }

    static class ViewHolder {
        TextView money;
        TextView date;
        TextView state;
        TextView detail;
    }
}
