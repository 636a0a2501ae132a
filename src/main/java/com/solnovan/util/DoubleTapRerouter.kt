package com.solnovan.util

import com.solnovan.ui.activity.BaseActivity

/**
 * Holds no state, so one instance serves any activity.
 */
class DoubleTapRerouter {

    /**
     * Reroutes the double tap event; currently does nothing
     */
    fun reroute(activity: BaseActivity) {
    }

}
