/*
 * A ListView that shows a footer and calls a load listener when the user scrolls to its last row.
 * The constructor inflates the footer once, measures it and hides it with a negative top padding
 * equal to its height. When scrolling stops or flings at the bottom, onScrollStateChanged sets
 * isLoading, expands the footer through refreshLoadState, then calls onLoad. The caller must call
 * loadingCompleted afterwards to clear the flag and collapse the footer, or no further load is
 * triggered.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.R;

public class PullUpListView extends ListView implements AbsListView.OnScrollListener {

    private View mFooterView;
    private int mFooterHeight;

    private boolean isLoadEnabled = true;// 是否开启上拉加载数据的功能
    /**
     * Blocks repeated onLoad calls while a load is running; only loadingCompleted sets it back to
     * false.
     */
    private boolean isLoading = false;// ListView是否在加载数据
    private OnLoadListener mListener;

    public PullUpListView(Context context) {
        this(context, null);
    }

    public PullUpListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initFooterView();

        // The list keeps a single scroll listener, so a later external setOnScrollListener call
        // would replace this one and stop bottom detection.
        setOnScrollListener(this); // 监听自身的滚动状态
    }

    /**
     * 私有化footView，多次调用setAdapter只执行一次
     */
    private void initFooterView() {
        mFooterView = View.inflate(getContext(), R.layout.pullup_footer_layout, null);
        // Zero specs mean UNSPECIFIED, so the measured height is the footer's natural height,
        // which is reused as the hiding offset.
        mFooterView.measure(0, 0);
        // 获取到view的高度
        mFooterHeight = mFooterView.getMeasuredHeight();
        // 隐藏后追加到LV的底部
        mFooterView.setPadding(0, -mFooterHeight, 0, 0);
        // With a footer added, getAdapter returns a wrapper whose count includes the footer.
        addFooterView(mFooterView);
    }

    public void setFooterText(boolean isSuccess, String text) {
        if (mFooterView != null && !TextUtils.isEmpty(text)) {
            // An empty text leaves the footer unchanged; isSuccess chooses between a running
            // loading image and a hidden, cleared image.
            TextView tv = (TextView) mFooterView.findViewById(R.id.text);
            tv.setText(text);

            ImageView upIv = (ImageView) mFooterView.findViewById(R.id.image);
            if (isSuccess) {
                upIv.setVisibility(View.VISIBLE);
                upIv.setImageResource(R.drawable.loading);
                Animation loadingAnim = AnimationUtils.loadAnimation(getContext(),
                        R.anim.refresh_loading_anim);
                loadingAnim.setInterpolator(new LinearInterpolator());
                if (loadingAnim != null) {
                    upIv.startAnimation(loadingAnim);
                }
            } else {
                upIv.setVisibility(View.GONE);
                upIv.setImageDrawable(null);
            }
        }
    }

    /**
     * 接口回调
     */
    public interface OnLoadListener {
        void onLoad();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    public void setLoadEnabled(boolean isLoadEnabled) {
        this.isLoadEnabled = isLoadEnabled;
    }

    public boolean isLoadEnabled() {
        return isLoadEnabled;
    }

    /**
     * Runs only on scroll state changes. With 20 data rows the wrapped count is 21, so a last
     * visible position of 20 means the footer row is in view.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 最后一个条目是否可见
        boolean isLVBottom = getLastVisiblePosition() == getAdapter().getCount() - 1;

        // 到达最后一个条目, 并且在滚动空闲或者惯性状态下才加载数据
        if (isLoadEnabled && isLVBottom && !isLoading
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)) {
            // 1.标记正在加载
            isLoading = true;
            // 2.显示底部View
            refreshLoadState(isLoading);
            // 3.执行回调
            if (mListener != null) {
                // The footer is already expanded when the listener runs.
                mListener.onLoad();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    /** 更新当前加载数据的状态 */
    public void refreshLoadState(boolean isLoad) {
        if (isLoad) {// 正在加载
            // Zero padding gives the footer its full height, and the selection call then moves the
            // list toward its end.
            mFooterView.setPadding(0, 0, 0, 0);
            setSelection(getAdapter().getCount() + 1);
        } else {// 加载结束
            // Restores the negative offset so the footer takes no visible space.
            mFooterView.setPadding(0, -mFooterHeight, 0, 0);
        }
    }

    /** 标识加载结束 */
    public void loadingCompleted() {
        // 加载结束,恢复标记位
        isLoading = false;
        // 恢复底部View的位置
        refreshLoadState(isLoading);
    }

}
