/*
 * Abstract lazy-loading list of users whose rows are UserViewHolder instances wired to one
 * Listener, with a separate holder for the loading row; setFollowState changes a user's follow
 * flag in place and refreshes that row.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.response.User
import com.solnovan.ui.adapter.holder.UserViewHolder

@StabilityInferred(parameters = 0)
abstract class UsersAdapter(private val listener: Listener)
    : LazyLoadingRecyclerAdapter<User, LazyLoadingViewHolder<User>>(
        ArrayList()) {

    /**
     * Only onProfileLinkClicked must be implemented; the other two callbacks default to doing
     * nothing.
     */
    interface Listener {
        fun onUserSelected(user : User) {

        }

        fun onProfileLinkClicked(link: String)

        fun onFollowToggled(user: User) {

        }
    }

    @StabilityInferred(parameters = 1)
    class UserProgressViewHolder(view: View) : LazyLoadingViewHolder<User>(view)

    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<User> {
        return UserProgressViewHolder(rowView)

    }

    override fun newViewHolder(itemView: View, viewType: Int): UserViewHolder {
        return UserViewHolder(itemView, listener, true)
    }

    /**
     * Skips null users and unchanged states, so updateItem runs only when the flag actually flips.
     */
    fun setFollowState(follows: Boolean, user: User?) {
        if(user == null) return
        if(user.currentUserFollows != follows) {
            user.currentUserFollows = follows
            updateItem(user, true)
        }
    }
}
