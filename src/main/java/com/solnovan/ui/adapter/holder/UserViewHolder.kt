/*
 * Binds a user row in a list: avatar, name, optional verified mark, nickname and a follow toggle.
 * Profile clicks come from createClickListener, which subclasses can override. Follow and profile
 * actions go to the UsersAdapter.Listener. Binding runs through bindItem, the hook that
 * LazyLoadingViewHolder subclasses override.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import com.solnovan.R
import com.solnovan.base.databinding.ItemUserBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.model.response.User
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.UsersAdapter
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.UserUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.clearVerificationMark
import com.solnovan.util.setVerificationMark

open class UserViewHolder(itemView: View, open val listener: UsersAdapter.Listener, private val showVerificationMark: Boolean = false) : LazyLoadingViewHolder<User>(itemView) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemUserBinding.bind(itemView) }

    override fun bindItem(user: User?) {
        if (user == null) {
            return
        }

        // A null currentUserFollows counts as not following.
        val currentUserFollowsUser = user.currentUserFollows == true

        // Suspended users get a fixed placeholder image instead of their avatar.
        if (user.suspended == true) {
            WeImageLoader.loadDrawable(ResourcesUtils.getDrawable(appContext, R.drawable.suspend_weshop_placeholder),
                binding.avatarImageView)
        } else {
            UserUtils.loadAvatar(user, binding.avatarImageView)
        }
        // The same listener goes on the root, avatar, name and username, so a tap on any of them
        // opens the profile.
        ViewUtil.setOnClickListener(createClickListener(user), binding.root, binding.avatarImageView, binding.nameTextView, binding.usernameTextView)
        binding.nameTextView.text = user.fullName
        // The mark is cleared in the other case because a recycled row may still have the mark
        // from an earlier user.
        if (showVerificationMark && user.verified == true) {
            binding.nameTextView.setVerificationMark()
        } else {
            binding.nameTextView.clearVerificationMark()
        }
        binding.usernameTextView.text = UserUtils.formatUserNickName(user)
        binding.followButton.setChecked(currentUserFollowsUser)
        binding.followButton.setOnClickListener {
            if (currentUserFollowsUser) {
                listener.onFollowToggled(user)
            } else {
                listener.onFollowToggled(user)
            }
        }
        // The follow button is hidden on the current user's own row.
        binding.followButton.isVisible = !user.isMe()
    }

    open fun createClickListener(user: User): View.OnClickListener {
        return View.OnClickListener {
            // A missing id is passed as an empty string instead of null.
            listener.onProfileLinkClicked(user.id ?: "")
        }
    }
}
