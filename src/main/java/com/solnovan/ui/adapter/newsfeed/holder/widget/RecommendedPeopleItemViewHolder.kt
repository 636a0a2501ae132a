/*
 * Displays one recommended user row with the recommended user's avatar and full name, a caption
 * built from the followed user's username, and the follow toggle's checked state.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetRecommendedPeopleItemBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.UserUtils

class RecommendedPeopleItemViewHolder(itemView: View)
    : WeBaseViewHolder<SocialfeedItemPresentation.Widget.RecommendedPeople.User>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetRecommendedPeopleItemBinding.bind(itemView)
    }

    override fun bind(user: SocialfeedItemPresentation.Widget.RecommendedPeople.User?) {
        if (user == null) return

        val context = binding.root.context ?: return

        UserUtils.loadAvatar(user.recommended, binding.avatar)

        binding.username.text = user.recommended.fullName
        // The caption is the string resource formatted with follows.username.
        binding.caption.text = context.getString(
                R.string.newsfeed_widget_recommended_people_item_caption,
                user.follows.username
        )
        // Comparing with true shows a null follow flag as unchecked, which matches the adapter
        // treating null as not followed when toggling.
        binding.followButton.isChecked = user.recommended.currentUserFollows == true
    }
}
