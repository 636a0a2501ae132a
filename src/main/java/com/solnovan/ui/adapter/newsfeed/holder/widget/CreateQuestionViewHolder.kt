/*
 * Shows a create-question widget row with a search term, and reports that term to its Listener
 * when either the term text or the start-post button is tapped.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.base.databinding.ItemNewsfeedWidgetCreateQuestionBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder

@StabilityInferred(parameters = 0)
class CreateQuestionViewHolder(
    itemView: View,
    private val listener: Listener
) : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    /**
     * Binding is created lazily on first use in bindItem, without synchronisation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemNewsfeedWidgetCreateQuestionBinding.bind(itemView) }

    override fun bindItem(presentation: SocialfeedItemPresentation?) {
        when (presentation) {
            is SocialfeedItemPresentation.Widget.CreateQuestion -> {
                // The term is copied into a local so both click lambdas hold this bind's term;
                // rebinding with another item sets new lambdas.
                val term = presentation.term
                binding.term.text = term
                binding.term.setOnClickListener { onTermClick(term, it) }
                binding.startPostBtn.setOnClickListener { onSearchClick(term, it) }
            }
            else -> {}
        }
    }

    private fun onTermClick(term: String, view: View) {
        listener.onTermSelected(term)
    }

    /**
     * Same outcome as onTermClick: both report onTermSelected.
     */
    private fun onSearchClick(term: String, view: View) {
        listener.onTermSelected(term)
    }

    interface Listener {
        fun onTermSelected(term: String)
        fun onTermRemoved(term: String)
    }
}
