/*
 * Shows a complete-profile widget row with a progress bar and percentage text, and reports taps on
 * the whole row to its Listener.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.base.databinding.ItemNewsfeedWidgetCompleteProfileBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder

@StabilityInferred(parameters = 0)
class CompleteProfileViewHolder(
    rootView: View,
    private val listener: Listener
) : LazyLoadingViewHolder<SocialfeedItemPresentation>(rootView) {

    /**
     * Binding is created on first access from bindItem; NONE skips synchronisation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemNewsfeedWidgetCompleteProfileBinding.bind(itemView) }

    override fun bindItem(presentation: SocialfeedItemPresentation?) {
        when (presentation) {
            is SocialfeedItemPresentation.Widget.CompleteProfile -> {
                // Set on every bind, replacing the previous listener on the root view.
                binding.root.setOnClickListener(::onProfileClick)
                binding.progressBar.progress = presentation.percentage
                // A percentage of 40 shows as "40%".
                binding.progress.text = "${presentation.percentage}%"
            }
            else -> {}
        }
    }

    /**
     * Takes a View so it matches the click listener signature used through ::onProfileClick.
     */
    private fun onProfileClick(view: View) {
        listener.onCompleteProfileClicked()
    }

    interface Listener {
        fun onCompleteProfileClicked()
    }
}
