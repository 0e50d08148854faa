/*
 * Paged invitation list. Pull-to-refresh reloads page 1 and reaching the list end loads the next
 * page, both through the presenter, which reports back via showInvitations and onLoadResult.
 * pageIndex is the shared cursor: onRefresh resets it, onLoad advances it before requesting, and
 * onLoadResult steps it back when there is no next page. Results go into the invitations list that
 * the adapter reads directly, so the list is changed first and then notified.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.view.MyInvitationView;
import com.obsavia.icash.mvp.mode.MyInvitationBean;
import com.obsavia.icash.mvp.presenter.MyInvitationPresenter;
import com.obsavia.icash.ui.adapter.InvitationAdapter;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.ui.widgets.PullUpListView;
import com.obsavia.library.refresh.CustomRefreshLayout;
import com.obsavia.library.refresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyInvitationActivity extends BaseActivity implements MyInvitationView, PullUpListView.OnLoadListener, OnRefreshListener {
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;
    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;


    @Bind(R.id.lv_myinvitation)
    PullUpListView lvMyinvitation;
    @Bind(R.id.invitation_crl_refresh)
    CustomRefreshLayout invitationCrlRefresh;
    @Bind(R.id.invitation_ll_content)
    LinearLayout invitationLlContent;

    /**
     * Page number of the latest request. It starts at 1.
     */
    private int pageIndex = 1; //页码标识
    /**
     * The adapter reads this same list. Page 1 replaces its contents and later pages append to it.
     */
    private ArrayList<MyInvitationBean.ListBean> invitations = new ArrayList<>();
    private MyInvitationPresenter presenter;
    private InvitationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinvitation;
    }

    @Override
    protected View getContentView() {
        return invitationLlContent;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }


    @Override
    protected void initViews() {
        presenter = new MyInvitationPresenter();
        presenter.attachView(this);
        tvTitlebarTitle.setText("我的邀请");
        btnTitlebarPhotos.setVisibility(View.GONE);
        invitationCrlRefresh.setOnRefreshListener(this);
        lvMyinvitation.setOnLoadListener(this);
        // The adapter shares the invitations list, so later changes only need
        // notifyDataSetChanged.
        adapter = new InvitationAdapter(invitations, getActivityContext());
        lvMyinvitation.setAdapter(adapter);
        // The first load starts only after the presenter is attached and the listeners and adapter
        // exist. The refresh spinner is then turned on for it.
        onRefresh();//获取数据
        invitationCrlRefresh.setRefreshing(true);

    }

    @OnClick(R.id.btn_titlebar_menu)
    public void onClick() {
        finish();
    }

    @Override
    public void showInvitations(List<MyInvitationBean.ListBean> data) {
        // An empty first page shows the empty view. An empty later page only changes the footer
        // text. A non-empty page replaces the list when on page 1 and appends otherwise.
        if (pageIndex == 1 && (data == null || data.isEmpty())) {
            showEmptyView(true, "暂无邀请记录", null);
        } else if (data != null && !data.isEmpty()) {
            if (pageIndex == 1 && !invitations.isEmpty()) {
                invitations.clear();
            }
            // 15 items count as a full page. A page of 15 keeps load-more on, while a page of 7
            // turns it off.
            if (data.size() < 15) {
                lvMyinvitation.setLoadEnabled(false);
            } else {
                lvMyinvitation.setLoadEnabled(true);
            }
            invitations.addAll(data);
            adapter.notifyDataSetChanged();
            if (lvMyinvitation != null) {
                lvMyinvitation.loadingCompleted();
            }
            lvMyinvitation.setFooterText(true, getString(R.string.pull_to_refresh_footer_label));
        } else {
            lvMyinvitation.setFooterText(false, "没有更多数据了");
        }
        // The refresh spinner is stopped in every branch.
        if (invitationCrlRefresh != null) {
            invitationCrlRefresh.setRefreshing(false);
        }

    }


    @Override
    public void onLoadResult(int currentPage, boolean isHaveNext) {
        if (!isHaveNext) {
            // For example, currentPage 3 with no next page sets pageIndex to 2, so the next onLoad
            // asks for 3 again. Page 1 stays at 1.
            pageIndex = currentPage != 1 ? currentPage - 1 : 1;
        }
        if (invitationCrlRefresh != null) {
            invitationCrlRefresh.setRefreshing(false);
        }
        if (lvMyinvitation != null) {
            lvMyinvitation.loadingCompleted();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onLoad() {
        // The page number is advanced before the request. onLoadResult undoes this if that page
        // was the last.
        pageIndex++;
        presenter.loadInvitations(pageIndex);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showInvitations clear the old rows when data arrives.
        pageIndex = 1;
        presenter.loadInvitations(pageIndex);
    }

}
