/*
 * Moves the attached view down by its own height, or back to zero, as vertical nested scrolls pass
 * through a CoordinatorLayout. Each animator is built on first use, reused afterwards, and runs
 * for 200 ms.
 */
package com.dalmelia.ajid.smaos.widget.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    public BottomNavigationBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        if (dy > 0) {
            if (showAnimator == null) {
                // The end value is the height read at this first use. For example, a 56 px view
                // then always animates from 0 to 56.
                showAnimator = ObjectAnimator.ofFloat(child, "translationY", 0f, child.getHeight());
                showAnimator.setDuration(200);
            }
            // Starts only when the view is fully in place. Further scroll events, or a direction
            // change during the animation, do not restart it.
            if (!showAnimator.isRunning() && child.getTranslationY() <= 0) {
                showAnimator.start();
            }
        } else if (dy < 0) {
            if (hideAnimator == null) {
                hideAnimator = ObjectAnimator.ofFloat(child, "translationY", child.getHeight(), 0f);
                hideAnimator.setDuration(200);
            }
            if (!hideAnimator.isRunning() && child.getTranslationY() >= child.getHeight()) {
                hideAnimator.start();
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only a purely vertical axis value accepts the scroll. When this returns false, no
        // pre-scroll callbacks reach this behavior.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
