package com.obsavia.icash.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.ServerToAppBackCardItemBean;

import java.util.List;

/**
 * Bank cards: bank name and the account's last four digits. Rows carry a check mark for the
 * list's single choice, except in mode "2" (managing the cards), where nothing is picked.
 */
public class BackCardItemAdapter extends BaseAdapter {

    private List<ServerToAppBackCardItemBean.CardList> list;
    private Context context;
    private String mode = "";

    public BackCardItemAdapter(List<ServerToAppBackCardItemBean.CardList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setMode(String mode) {
        this.mode = mode;
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_back_card, parent, false);
        }
        CheckedTextView row = (CheckedTextView) convertView;
        ServerToAppBackCardItemBean.CardList card = list.get(position);
        String account = card.bankAccount == null ? "" : card.bankAccount;
        String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
        row.setText(card.bankName + "\n储蓄卡  **** **** **** " + tail);
        if ("2".equals(mode)) {
            row.setCheckMarkDrawable(null);
        }
        return convertView;
    }
}
