/*
 * Feeds ProfileStep items into rows, with every view type using item_profile_step and each holder
 * sharing the one StepListener so button taps reach one place.
 */
package com.solnovan.ui.fragment.profile.content

import android.view.View
import com.solnovan.R
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter

class ProfileStepsAdapter(items: List<ProfileStep?>?, private val listener: StepListener?) : WeBaseRecyclerAdapter<ProfileStep, ProfileStepViewHolder>(items) {
    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_profile_step
    }

    override fun createViewHolder(itemView: View, viewType: Int): ProfileStepViewHolder {
        return ProfileStepViewHolder(itemView, listener)
    }
}
