/*
 * Binds a list of loan status beans to rows of item_loan_status, filling each row's name, message
 * and update time from one bean. getCount treats a null list as empty, while getItem and getView
 * index the list directly. Rows are recycled: a row is inflated only when convertView is null, and
 * its three TextViews are cached in a ViewHolder kept as the row's tag.
 */
package com.obsavia.icash.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.ServerToAppMainNewBean;

import java.util.ArrayList;

/**
 * Progress of the current loan on the home screen: one row per status, with its message and time.
 */
public class LoanStatusAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ServerToAppMainNewBean.ListBean> list;

    public LoanStatusAdapter(Context context, ArrayList<ServerToAppMainNewBean.ListBean> list) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it appear after
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never calls getView on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_loan_status, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_loan_status_name);
            holder.message = (TextView) convertView.findViewById(R.id.tv_loan_status_message);
            holder.time = (TextView) convertView.findViewById(R.id.tv_loan_status_time);
            // The holder rides on the row so a recycled row skips the three findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServerToAppMainNewBean.ListBean bean = list.get(position);
        holder.name.setText(bean.getStatusName());
        holder.message.setText(bean.getMessage());
        holder.time.setText(bean.getUpdateTime());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView message;
        TextView time;
    }
}
