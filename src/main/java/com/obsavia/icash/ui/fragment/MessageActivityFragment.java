/*
 * Shows the titles from the message_activity_titles array in a plain list and opens a detail page
 * for the tapped row. The order of the titles in that array decides which title sits at position 0
 * and so opens the level page.
 */
package com.obsavia.icash.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.activitys.MessageItemActivity;
import com.obsavia.icash.ui.activitys.MessageItemLevelActivity;

/**
 * 活动消息：会员等级活动与平台活动，点击查看详情
 */
public class MessageActivityFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_activity, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_message_activity);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.message_activity_titles)));
        // The fragment itself handles taps, through onItemClick.
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 第一条是会员等级活动，其余是平台活动
        if (position == 0) {
            startActivity(new Intent(getActivity(), MessageItemLevelActivity.class));
        } else {
            // Every row after the first opens the same MessageItemActivity with no extras, so the
            // opened page is not told which row was tapped.
            startActivity(new Intent(getActivity(), MessageItemActivity.class));
        }
    }
}
