/*
 * Shows a user list in which each row's toggle button blocks or unblocks that user. The adapter
 * passes its Listener to every BlockUserViewHolder it creates. The holder sets the button's colour
 * and labels once, in init. On each bind, it disables the button and shows the unavailable label
 * for suspended users. For other users, it sets the checked state from isBlocked and sends taps to
 * unblockUser or blockUser. The listener returned by createClickListener does nothing, so only the
 * button reacts.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemUserBinding
import com.solnovan.model.response.User
import com.solnovan.ui.adapter.holder.UserViewHolder

class BlockUserAdapter(
    listener: Listener
) : ConcreteUsersAdapter(listener) {
    /**
     * Kept under this Listener type so newViewHolder can hand holders a listener that has
     * blockUser and unblockUser.
     */
    private val blockListener: Listener = listener

    interface Listener : UsersAdapter.Listener {
        fun unblockUser(user: User)

        fun blockUser(user: User)
    }

    class BlockUserViewHolder(
        view: View,
        listener: Listener
    ) : UserViewHolder(view, listener) {

        val blockListener: Listener = listener
        private val binding: ItemUserBinding by lazy(LazyThreadSafetyMode.NONE) { ItemUserBinding.bind(view) }

        init {
            binding.usernameTextView.setTextColor(getColor(R.color.csl_color_primary_emphasis_high_type))
            binding.followButton.longestText = getString(R.string.block_user_unavailable)
            binding.followButton.textChecked = getString(R.string.block_user_unblock)
            binding.followButton.textUnchecked = getString(R.string.block_user_block)
        }

        /**
         * Decides from the item captured at bind time: isBlocked true calls unblockUser, while
         * false or null calls blockUser.
         */
        private fun onToggleClick(user: User, holder: BlockUserViewHolder, view: View) {
            if (user.isBlocked == true)
                holder.blockListener.unblockUser(user)
            else
                holder.blockListener.blockUser(user)
        }

        override fun createClickListener(item: User) =
            View.OnClickListener {
                doNothing(it)
            }

        override fun bindItem(item: User?) {
            super.bindItem(item)
            // A null item stops after the base binding, so the button keeps whatever state the
            // previous bind of this recycled holder set.
            item ?: return

            val isSuspended = item.suspended == true
            binding.followButton.isEnabled = !isSuspended

            if (isSuspended) {
                binding.followButton.text = getString(R.string.block_user_unavailable)
            } else {
                // A null isBlocked shows as unchecked, which matches onToggleClick treating null
                // as not blocked.
                binding.followButton.isChecked = item.isBlocked ?: false
                binding.followButton.setOnClickListener { view ->
                    onToggleClick(item, this@BlockUserViewHolder, view)
                }
            }
        }

        private fun doNothing(view: View) {}
    }

    override fun newViewHolder(itemView: View, viewType: Int): BlockUserViewHolder {
        return BlockUserViewHolder(itemView, blockListener)
    }
}
