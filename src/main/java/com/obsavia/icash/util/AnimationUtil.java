/*
 * Hides a dialog's title and content, animates its icon shrinking while it drifts upward, and
 * dismisses the dialog once the animation's 2500 ms have passed.
 */
package com.obsavia.icash.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class AnimationUtil {

    /**
     * 动画之后销毁对话框
     */
    public static void animateAndDismiss(final android.support.v7.app.AlertDialog dialog, TextView title, TextView content, ImageView icon) {
        title.setVisibility(View.INVISIBLE);
        content.setVisibility(View.INVISIBLE);

        // Scales from full size to zero on both axes around the icon's own centre, with pivot 0.5,
        // 0.5.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2500);
        //setFillAfter要为true
        scaleAnimation.setFillAfter(true);

        // Moves the icon up by 30% of the parent's height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f);
        translateAnimation.setDuration(2500);
        translateAnimation.setFillAfter(true);

        // Passing true makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        icon.startAnimation(animationSet);

        // The worker thread sleeps the same 2500 ms before dismissing, so the dialog closes as the
        // animation ends.
        new Thread(new DismissDialogTask(dialog)).start();
    }
}
