package com.solnovan.ui.fragment.follow

interface IFollowFragment {
    /**
     * Follow takes an explicit id, independent of what userId holds.
     */
    fun followUser(userId: String?)

    val userId: String?
}
