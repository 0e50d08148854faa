package com.obsavia.icash.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.MyInvitationBean;

import java.util.ArrayList;

/**
 * Invited friends: masked mobile and the time of the invitation.
 */
public class InvitationAdapter extends BaseAdapter {

    private ArrayList<MyInvitationBean.ListBean> list;
    private Context context;

    public InvitationAdapter(ArrayList<MyInvitationBean.ListBean> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invitation, parent, false);
            holder = new ViewHolder();
            holder.mobile = (TextView) convertView.findViewById(R.id.tv_invitation_mobile);
            holder.time = (TextView) convertView.findViewById(R.id.tv_invitation_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyInvitationBean.ListBean bean = list.get(position);
        String mobile = bean.getMobile();
        // 138****1234
        if (mobile != null && mobile.length() == 11) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        holder.mobile.setText(mobile);
        holder.time.setText(bean.getInsertTime());
        return convertView;
    }

    static class ViewHolder {
        TextView mobile;
        TextView time;
    }
}
