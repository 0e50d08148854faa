/*
 * Lists system messages that MessageSystemPresenter fetches page by page and reports back through
 * the MessageSystemView callbacks. pageNo is the state they share: onRefresh resets it to 1,
 * onLoad advances it, and showMessages clears the rows only when it is 1 before appending. Each
 * bean becomes a title/time map in messages, which the SimpleAdapter reads directly, so
 * notifyDataSetChanged has to follow each change. stopLoading ends both spinners and steps pageNo
 * back when the server reports no next page. The presenter is attached in onCreateView and
 * detached in onDestroyView.
 */
package com.obsavia.icash.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.MessageBean;
import com.obsavia.icash.mvp.presenter.MessageSystemPresenter;
import com.obsavia.icash.mvp.view.MessageSystemView;
import com.obsavia.icash.ui.activitys.MessageItemActivity;
import com.obsavia.icash.ui.widgets.PullUpListView;
import com.obsavia.icash.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息：分页加载（每页 10 条），下拉刷新，滑到底部加载更多，点击查看详情
 */
public class MessageSystemFragment extends Fragment implements MessageSystemView, SwipeRefreshLayout.OnRefreshListener, PullUpListView.OnLoadListener, AdapterView.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private PullUpListView listView;
    private TextView emptyText;
    private MessageSystemPresenter presenter;
    private SimpleAdapter adapter;
    /**
     * This same list instance is given to the SimpleAdapter, so it must be cleared and refilled,
     * never replaced.
     */
    private List<Map<String, String>> messages = new ArrayList<>();
    private int pageNo = 1; //页码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_system, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_message_system);
        listView = (PullUpListView) view.findViewById(R.id.lv_message_system);
        emptyText = (TextView) view.findViewById(R.id.tv_message_system_empty);
        // The keys "title" and "time" must match those written in showMessages; they fill text1
        // and text2 of each row.
        adapter = new SimpleAdapter(getActivity(), messages, android.R.layout.simple_list_item_2,
                new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        presenter = new MessageSystemPresenter();
        presenter.attachView(this);
        // The first load goes through onRefresh, so it starts at page 1 and shows the refresh
        // spinner.
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        refreshLayout.setRefreshing(true);
        presenter.loadMessages(pageNo);
    }

    @Override
    public void onLoad() {
        // pageNo is raised before the request; stopLoading steps it back if that page turns out
        // not to exist.
        pageNo++;
        presenter.loadMessages(pageNo);
    }

    @Override
    public void showMessages(List<MessageBean> list) {
        // Page 1 replaces the rows, so a pull to refresh drops what was loaded before; later pages
        // only append.
        if (pageNo == 1) {
            messages.clear();
        }
        if (list != null) {
            for (MessageBean bean : list) {
                Map<String, String> row = new HashMap<>();
                row.put("title", bean.getMessageTitle());
                row.put("time", bean.getMessageTime());
                messages.add(row);
            }
        }
        // 不足一页说明没有下一页了
        listView.setLoadEnabled(list != null && list.size() >= 10);
        if (list == null || list.isEmpty()) {
            // The footer text changes only for an empty or null page; a short page that still has
            // rows turns loading off and leaves the footer text as it was.
            listView.setFooterText(false, "没有更多数据了");
        }
        adapter.notifyDataSetChanged();
        // The empty text depends on the whole list, not the last page, so an empty later page
        // still shows the earlier rows.
        emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setRefreshing(false);
        listView.loadingCompleted();
    }

    @Override
    public void stopLoading(int pageNo, boolean isHaveNext) {
        if (!isHaveNext) {
            // For example, a failed page 3 sets pageNo back to 2, so the next onLoad asks for page
            // 3 again; page 1 stays 1.
            this.pageNo = pageNo != 1 ? pageNo - 1 : 1;
        }
        refreshLayout.setRefreshing(false);
        listView.loadingCompleted();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at positions past the loaded messages, such as a footer row, are ignored.
        if (position < messages.size()) {
            startActivity(new Intent(getActivity(), MessageItemActivity.class));
        }
    }

    @Override
    public void showLoading(String message) {
        // The message text is not shown; only the refresh spinner signals loading.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public void showMessage(String message) {
        // showMessage and showToast both end in the same toast.
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public MeiJieApplication getApp() {
        // The cast needs the host application to be a MeiJieApplication.
        return (MeiJieApplication) getActivity().getApplication();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching with the view means presenter callbacks arriving later are not sent to views
        // that are gone.
        presenter.detachView();
    }
}
