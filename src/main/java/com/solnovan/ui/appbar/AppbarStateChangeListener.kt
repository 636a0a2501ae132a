/*
 * Turns AppBarLayout offset callbacks into a small state machine that calls onStateChanged only on
 * transitions, tracking the last reported state in a private field.
 */
package com.solnovan.ui.appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppbarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        WANT_EXPAND
    }

    private var mCurrentState = State.EXPANDED

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0 && mCurrentState != State.EXPANDED) {
            mCurrentState = State.EXPANDED
            onStateChanged(appBarLayout, State.EXPANDED)
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange && mCurrentState != State.COLLAPSED) {
            mCurrentState = State.COLLAPSED
            onStateChanged(appBarLayout, State.COLLAPSED)
        }
        else if (mCurrentState == State.COLLAPSED && abs(verticalOffset) <= appBarLayout.totalScrollRange - 10)
            onStateChanged(appBarLayout, State.WANT_EXPAND.also { mCurrentState = it })
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
