package com.obsavia.icash.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AuthenticBean;

import java.util.ArrayList;

/**
 * Certification steps: icon, name, description and state.
 */
public class AuthenticAdapter extends BaseAdapter {

    private ArrayList<AuthenticBean> list;
    private Context context;

    public AuthenticAdapter(ArrayList<AuthenticBean> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_authentic, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_authentic_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_authentic_name);
            holder.message = (TextView) convertView.findViewById(R.id.tv_authentic_message);
            holder.state = (TextView) convertView.findViewById(R.id.tv_authentic_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AuthenticBean bean = list.get(position);
        holder.icon.setImageDrawable(bean.getIcon());
        holder.name.setText(bean.getToolName());
        holder.message.setText(bean.getMessage());
        holder.state.setText(bean.getToolState());
        holder.state.setTextColor(ContextCompat.getColor(context,
                "已认证".equals(bean.getToolState()) ? R.color.authentic_font : R.color.textGreyColor));
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView message;
        TextView state;
    }
}
