/*
 * Shows how far a user has got through profile setup and lets them browse or dismiss the remaining
 * steps. bindUser builds the step list from the user and counts completed steps. That count picks
 * the title, the colour and the expand or close button, and the steps then fill a horizontal
 * RecyclerView whose adapter reports picks back through onStepSelected. The holder can be bound
 * many times, by the adapter and by updateHeader, so recycler setup runs once and the scroll
 * position carries across binds.
 */
package com.solnovan.ui.adapter

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.base.databinding.HeaderPartialProfileFinishBinding
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.RealmInteractableItem
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import com.solnovan.ui.fragment.profile.content.ProfileStep
import com.solnovan.ui.fragment.profile.content.ProfileStepsAdapter
import com.solnovan.ui.fragment.profile.content.StepListener
import com.solnovan.ui.fragment.profile.content.StepsUtil
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.PercentUtils
import com.solnovan.util.ViewUtil

open class ProfilePostsCompletionHeaderViewHolder(
    itemView: View,
    private var listener: ProfilePostsListener
) : LazyLoadingViewHolder<RealmInteractableItem>(itemView), StepListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        HeaderPartialProfileFinishBinding.bind(itemView)
    }

    /**
     * Layout state of the steps list, captured on every scroll and reapplied at the end of each
     * bindUser, so a rebind or a new adapter keeps the scroll position. It stays null until the
     * first scroll.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Steps last handed to ProfileStepsAdapter, compared by list equality to decide whether a new
     * adapter is needed.
     */
    private var boundSteps: List<ProfileStep>? = null

    /**
     * Held so the decoration and scroll listener are added only once, however often the holder is
     * rebound.
     */
    private var spaceDecoration: RecyclerView.ItemDecoration? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The item is ignored; the panel always shows the listener's current user.
     */
    override fun bindItem(item: RealmInteractableItem?) {
        val user = listener.realmUser
        bindUser(user)
    }

    fun bindUser(user: RealmUser?) {
        // A null user gives null steps, which counts as zero completed and keeps the empty-posts
        // view hidden.
        val steps = user?.let { StepsUtil.buildSteps(it) }
        val completed = steps?.count { it.complete } ?: 0
        binding.tasksComplete.text = String.format(getString(R.string.profile_finish_tasks_complete), completed)

        val postStep = steps?.find { it === ProfileStep.POST }
        // The empty-posts prompt appears only when a POST step exists and is still incomplete.
        if (postStep == null || postStep.complete) {
            ViewUtil.setVisible(binding.profileNotFinishedEmptyView.root, false)
        } else {
            ViewUtil.setVisible(binding.profileNotFinishedEmptyView.root, true)
            val rate = user?.influenceRewardRate?.let { PercentUtils.asStringPercent(it) }
            // Falls back to the default message when there is no user or no influence reward rate.
            binding.profileNotFinishedEmptyView.noContentProfileNotFinishedTxt.text = if (rate != null) {
                appContext.getString(R.string.profile_empty_posts_message, rate)
            } else {
                getString(R.string.profile_empty_posts_message_default)
            }

            binding.profileNotFinishedEmptyView.noContentProfileNotFinishedButton.setOnClickListener { onProfileFinishClick(it) }
        }

        // With fewer than 3 done, the list defaults to open. For 2 completed, isCollapsed is true,
        // so if the listener gives no value the steps show and the button turns 180 degrees. For 4
        // completed they start hidden.
        val isCollapsed = completed < 3
        updateStepsVisibility(isCollapsed)

        // 6 completed steps means the profile is fully set up
        when {
            // Sets a flag for the next display. Once the close tap stores profileFinishDismissed,
            // this branch stops running, and with 6 completed no other branch matches, so these
            // views keep what they last showed.
            completed == 6 && !CommonsSharedPrefsManager.profileFinishDismissed -> {
                CommonsSharedPrefsManager.dismissProfileOnNextDisplay = true
                binding.finishSetup.text = getString(R.string.profile_finish_all_sorted)
                binding.tasksComplete.setTextColor(ResourceUtils.getColorResource(appContext, R.color.turquoise))
                ViewUtil.setVisible(binding.expandButton, true)
                binding.expandButton.setImageDrawable(ResourceUtils.getDrawableResource(appContext, R.drawable.ic_close))
                binding.expandButton.setOnClickListener { onDismissClick(it) }
            }
            completed in 3..5 -> {
                binding.finishSetup.text = getString(R.string.profile_finish_setting_up)
                binding.tasksComplete.setTextColor(ResourceUtils.getColorResource(appContext, R.color.grape))
                ViewUtil.setVisible(binding.expandButton, true)
                binding.expandButton.setImageDrawable(
                    ResourceUtils.getDrawableResource(
                        appContext,
                        R.drawable.ic_expand_more
                    )
                )
                // isCollapsed is captured at this bind, so a later tap uses the count from bind
                // time unless the listener supplies its own value.
                binding.expandButton.setOnClickListener { onExpandClick(isCollapsed, it) }
            }
            completed in 0..2 -> {
                binding.tasksComplete.setTextColor(ResourceUtils.getColorResource(appContext, R.color.grape))
                binding.finishSetup.text = getString(R.string.profile_finish_setting_up)
                ViewUtil.setVisible(binding.expandButton, false)
            }
        }

        val stepsList = binding.stepsRecyclerView
        setupStepsRecycler(steps, stepsList)
        val savedLayoutState = this.savedLayoutState
        if (savedLayoutState != null) {
            stepsList.layoutManager?.onRestoreInstanceState(savedLayoutState)
        }
    }

    /**
     * Passes the negation of the current resolved state to setPostsLoading and then re-reads it,
     * so the list toggles only when the listener's getPostsCount reflects that value.
     */
    private fun updateExpansion(isCollapsed: Boolean) {
        val postCount = resolveExpanded(isCollapsed)
        listener.setPostsLoading(!postCount)
        updateStepsVisibility(isCollapsed)
    }

    private fun onProfileFinishClick(v: View) {
        listener.onPostsRefresh()
    }

    /**
     * Stores the dismissal before notifying the listener, so any rebind that onProfileLoaded
     * triggers already sees it.
     */
    private fun onDismissClick(v: View) {
        CommonsSharedPrefsManager.profileFinishDismissed = true
        listener.onProfileLoaded()
    }

    private fun onExpandClick(isCollapsed: Boolean, v: View) {
        updateExpansion(isCollapsed)
    }

    private fun updateStepsVisibility(isCollapsed: Boolean) {
        val expanded = resolveExpanded(isCollapsed)
        val stepsRecyclerView = binding.stepsRecyclerView
        ViewUtil.setVisible(stepsRecyclerView, expanded)
        binding.expandButton.setRotation(if (expanded) 180f else 0f)
    }

    private fun setupStepsRecycler(
        steps: List<ProfileStep>?,
        stepsRecyclerView: RecyclerView
    ) {
        if (stepsRecyclerView.layoutManager == null) {
            stepsRecyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        }

        if (spaceDecoration == null) {
            spaceDecoration = SpaceDecoration(appContext, null, R.dimen.offset_8).also { decoration ->
                stepsRecyclerView.addItemDecoration(decoration)
            }
        }

        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@ProfilePostsCompletionHeaderViewHolder.savedLayoutState = stepsRecyclerView.layoutManager?.onSaveInstanceState()
                }
            }.also { listener ->
                stepsRecyclerView.addOnScrollListener(listener)
            }
        }

        if (stepsRecyclerView.adapter == null || steps != boundSteps) {
            // A new adapter is created when there is none or the steps list changes. Later binds
            // with the same steps just notify the existing adapter.
            boundSteps = steps
            stepsRecyclerView.adapter = ProfileStepsAdapter(steps, this)
        } else {
            stepsRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    // The listener's state wins over the default derived from the completed count
    private fun resolveExpanded(isCollapsed: Boolean): Boolean {
        // For example, getPostsCount returning false hides the steps even when only 1 step is
        // complete.
        return listener.getPostsCount() ?: isCollapsed
    }

    override fun onStepSelected(step: ProfileStep) {
        listener.onStepSelected(step)
    }
}
