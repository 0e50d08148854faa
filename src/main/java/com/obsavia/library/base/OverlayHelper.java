/*
 * Swaps a page's target view with a single overlay that shows a spinner, a message and a retry
 * button in any mix, and swaps back on hide; the overlay is inflated on the first show and reused
 * after that.
 */
package com.obsavia.library.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obsavia.icash.R;

/**
 * Puts a loading, empty or retry view in the place of a page's target view, and puts the target
 * back when the overlay is hidden.
 */
final class OverlayHelper {

    private final View target;
    private View overlay;

    OverlayHelper(View target) {
        this.target = target;
    }

    boolean isFor(View view) {
        return target == view;
    }

    void show(boolean loading, String message, View.OnClickListener retryListener) {
        if (overlay == null) {
            overlay = LayoutInflater.from(target.getContext()).inflate(R.layout.library_overlay, null);
        }
        overlay.findViewById(R.id.overlay_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        TextView messageView = (TextView) overlay.findViewById(R.id.overlay_message);
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        Button retryButton = (Button) overlay.findViewById(R.id.overlay_retry);
        retryButton.setOnClickListener(retryListener);
        retryButton.setVisibility(retryListener == null ? View.GONE : View.VISIBLE);
        // When the overlay is already showing, the target has no parent, so swap does nothing and
        // only the overlay's contents change.
        swap(target, overlay);
    }

    void hide() {
        if (overlay != null) swap(overlay, target);
    }

    /**
     * The new view takes the old one's index and layout params, so it fills the same slot in the
     * parent; a detached view leaves the tree unchanged.
     */
    private static void swap(View from, View to) {
        ViewGroup parent = (ViewGroup) from.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(from);
        ViewGroup.LayoutParams params = from.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(to, index, params);
    }
}
