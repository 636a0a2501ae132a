/*
 * Binds the recently viewed feed widget by giving a RecentlyViewed presentation a horizontal
 * nested list of its products and passing the Listener on to RecentlyViewedAdapter. Each holder
 * attaches a space decoration to that list at most once.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetRecentlyViewedBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.decoration.SpaceDecoration

class RecentlyViewedViewHolder(itemView: View, private val listener: Listener)
    : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetRecentlyViewedBinding.bind(itemView)
    }

    /**
     * This is kept per holder because RecyclerView keeps its decorations in a list, so adding one
     * on every bind would stack the spacing.
     */
    private var spaceDecoration: SpaceDecoration? = null

    override fun bind(presentation: SocialfeedItemPresentation?) {
        // Any other presentation type leaves the nested list as it was.
        if (presentation !is SocialfeedItemPresentation.Widget.RecentlyViewed) return

        with(binding.recycler) {
            // A new layout manager and adapter replace the old ones on every bind.
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = RecentlyViewedAdapter(presentation.products, listener)

            // The decoration is added only once, as holders are reused
            if (spaceDecoration == null) {
                spaceDecoration = SpaceDecoration(
                        itemView.context,
                        null,
                        R.dimen.offset_8,
                        groupEdges = true)
                addItemDecoration(spaceDecoration!!)
            }
        }
    }

    interface Listener {
        fun onProductSelected(productId: String)
    }
}
