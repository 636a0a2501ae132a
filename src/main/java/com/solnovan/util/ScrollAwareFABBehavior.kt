/*
 * A CoordinatorLayout behavior that hides the floating action button while the content scrolls
 * down and shows it again when the content scrolls up. It reacts to vertical nested scrolls that
 * it accepts in onStartNestedScroll.
 */
package com.solnovan.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ScrollAwareFABBehavior(context: Context, attrs: AttributeSet) :
    FloatingActionButton.Behavior(context, attrs) {

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: FloatingActionButton,
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target,
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type
        )
        // A positive dyConsumed means the content scrolled down, for example by 12 pixels, so the
        // button hides. A negative value shows it again.
        if (dyConsumed > 0 && child.visibility == View.VISIBLE) {
            child.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                @SuppressLint("RestrictedApi")
                override fun onHidden(fab: FloatingActionButton) {
                    super.onHidden(fab)
                    // The button is set to INVISIBLE rather than GONE because CoordinatorLayout
                    // skips GONE children when it dispatches nested scrolls. Without this the
                    // button would never be shown again.
                    fab.visibility = View.INVISIBLE
                }
            })
        } else if (dyConsumed < 0 && child.visibility != View.VISIBLE) {
            child.show()
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton, directTargetChild: View, target: View,
        nestedScrollAxes: Int, type: Int
    ): Boolean {
        // Only a value exactly equal to the vertical axis is accepted here. Any other combination
        // of axes is left to the default behavior.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(
            coordinatorLayout, child, directTargetChild,
            target, nestedScrollAxes, type
        ))
    }
}
