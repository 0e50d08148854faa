package com.obsavia.library.base;

import android.view.MotionEvent;

import com.obsavia.library.util.DisplayUtils;

/**
 * 可右滑关闭的页面基类: a drag that starts at the left edge and runs right over a third of the
 * width, more sideways than up or down, closes the page.
 */
public abstract class BaseSwipeBackCompatActivity extends BaseAppCompatActivity {

    private static final int EDGE_DP = 24;

    private boolean tracking;
    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= DisplayUtils.dpToPx(this, EDGE_DP);
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    int width = getWindow().getDecorView().getWidth();
                    if (dx > width / 3f && dx > dy * 2) {
                        finish();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
