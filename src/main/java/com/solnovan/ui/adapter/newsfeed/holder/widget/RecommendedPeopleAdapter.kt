/*
 * Feeds the recommended people widget and routes each row's taps to
 * RecommendedPeopleViewHolder.Listener. Row and avatar taps report the recommended user, a caption
 * tap reports the followed user, and the follow button asks to flip the follow state. Dismissing a
 * row removes it, and when none remain the OnEmptyListener receives emptyPosition.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetRecommendedPeopleItemBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter

class RecommendedPeopleAdapter(people: List<SocialfeedItemPresentation.Widget.RecommendedPeople.User>,
                               private val listener: RecommendedPeopleViewHolder.Listener,
                               private val onEmptyListener: RecommendedPeopleViewHolder.OnEmptyListener,
                               private val emptyPosition: Int)
    : WeBaseRecyclerAdapter<SocialfeedItemPresentation.Widget.RecommendedPeople.User, RecommendedPeopleItemViewHolder>(people) {

    /**
     * Every row uses the same layout, whatever its position.
     */
    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_newsfeed_widget_recommended_people_item
    }

    override fun createViewHolder(itemView: View, position: Int): RecommendedPeopleItemViewHolder {
        return RecommendedPeopleItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecommendedPeopleItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // A new binding is made on every bind only to attach the listeners, while the holder keeps
        // its own binding for display.
        val binding = ItemNewsfeedWidgetRecommendedPeopleItemBinding.bind(holder.itemView)

        // These handlers read adapterPosition at click
        // time, since removals shift later items.
        binding.root.setOnClickListener { onRecommendedClick(holder.adapterPosition, it) }
        // The holder itself is passed, so its position is read only when the dismissal runs.
        binding.closeButton.setOnClickListener { onDismissClick(holder, it) }
        binding.avatar.setOnClickListener { onRecommendedAvatarClick(holder.adapterPosition, it) }
        binding.caption.setOnClickListener { onFollowsClick(holder.adapterPosition, it) }
        binding.followButton.setOnClickListener { onFollowToggle(holder.adapterPosition, it) }

    }

    // Tells the listener once the last suggestion has been dismissed
    private fun onDismissClick(holder: RecommendedPeopleItemViewHolder, view: View) {
        removeItem(holder.adapterPosition)
        // With two rows, the first dismissal leaves one row and the second leaves zero, which
        // fires onEmpty.
        if (getDataCount() == 0) {
            // emptyPosition is passed on unchanged from the constructor.
            onEmptyListener.onEmpty(emptyPosition)
        }
    }

    private fun onRecommendedClick(position: Int, view: View) {
        val item = getItem(position) ?: return
        // If the recommended user or its id is missing, the tap is dropped.
        listener.onShopClick(item.recommended?.id ?: return)
    }

    private fun onRecommendedAvatarClick(position: Int, view: View) {
        val item = getItem(position) ?: return
        listener.onShopClick(item.recommended?.id ?: return)
    }

    private fun onFollowsClick(position: Int, view: View) {
        val item = getItem(position) ?: return
        listener.onLinkClick(item.follows?.id ?: return)
    }

    private fun onFollowToggle(position: Int, view: View) {
        val item = getItem(position)
        // A null follow flag counts as not followed, so false or null requests true and true
        // requests false.
        val isFollowed = item?.recommended?.currentUserFollows ?: false
        listener.onPersonClick(
                item?.recommended ?: return,
                !isFollowed)
    }
}
