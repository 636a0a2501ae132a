/*
 * Binds a recommended-people feed widget into a horizontal nested list. When the item carries
 * people, the holder installs a fresh RecommendedPeopleAdapter over a copy of them. When the list
 * is empty, it reports its adapter position through OnEmptyListener and binds nothing. The click
 * Listener, the empty listener and this holder's position are handed on to the nested adapter.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetRecommendedPeopleBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.model.response.User
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.decoration.SpaceDecoration

class RecommendedPeopleViewHolder(
    itemView: View,
    private val listener: Listener,
    private val onEmptyListener: OnEmptyListener
) : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race with another
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetRecommendedPeopleBinding.bind(itemView)
    }
    private var spaceDecoration: SpaceDecoration? = null

    override fun bindItem(item: SocialfeedItemPresentation?) {
        // Items of any other kind return early, so the views keep whatever the previous bind set.
        if (item !is SocialfeedItemPresentation.Widget.RecommendedPeople) return

        with(item) {
            if (people.isEmpty()) {
                // The position is reported before any view is touched, so an empty widget leaves
                // the nested list as it was.
                onEmptyListener.onEmpty(adapterPosition)
                return
            }

            with(binding.recycler) {
                // A new layout manager and adapter are set on every bind, so the nested list is
                // rebuilt for each item this holder shows.
                layoutManager = LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = RecommendedPeopleAdapter(
                    people.toList(),
                    listener,
                    onEmptyListener,
                    adapterPosition
                )
                // The decoration is added once per holder. Without this guard, each rebind would
                // stack another spacing decoration on the same RecyclerView.
                if (spaceDecoration == null) {
                    spaceDecoration = SpaceDecoration(
                        binding.root.context,
                        null,
                        R.dimen.offset_8,
                        groupEdges = true,
                    ).also {
                        addItemDecoration(it)
                    }
                }
            }
        }
    }

    interface Listener {
        fun onPersonClick(user: User, follow: Boolean)
        fun onShopClick(shortName: String)
        fun onLinkClick(websiteAddress: String)
    }

    interface OnEmptyListener {
        fun onEmpty(position: Int)
    }
}
