/*
 * Shows the user accounts found by a search as a list and lets the viewer follow or unfollow them
 * or open a profile. The base class builds the adapter and calls setAdapter, which showUsers later
 * fills, and the paging cursor is kept on searchFragment. Guests are stopped, and light-registered
 * users are sent to registration with the user id and a request code. onActivityResult then uses
 * that code to finish the follow or unfollow. onResume re-syncs follow flags once a first result
 * has been shown.
 */
package com.solnovan.ui.fragment.search.results

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solnovan.R
import com.solnovan.base.databinding.FragmentSearchResultTabBinding
import com.solnovan.count.interactors.UserFollowInteractor
import com.solnovan.count.repositories.RealmUserFollowRepository
import com.solnovan.model.response.User
import com.solnovan.presenter.ProfilePresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.adapter.ConcreteUsersAdapter
import com.solnovan.ui.adapter.UsersAdapter
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.decoration.SimpleOffsetItemDecoration
import com.solnovan.util.GuestUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class SearchByAccountsResultFragment : BaseSearchResultFragment<ProfilePresenter>(),
    ProfilePresenter.Observer,
    UsersAdapter.Listener {
    // region Variables
    private val bindingDelegate = FragmentBinderViewBindingDelegate(FragmentSearchResultTabBinding::bind, this)
    private val binding: FragmentSearchResultTabBinding by bindingDelegate

    /**
     * Holds whatever the base class passes to setAdapter; both getters cast it and return null
     * when the cast fails.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Set only by showUsers and never cleared here, so onResume skips the follow re-sync until a
     * result list has been shown once.
     */
    private var hasLoadedUsers: Boolean = false
    // endregion


    // region Override blocks
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bundle = data?.extras
        // Code 0 comes only from onFollowClick; code 1 is what the one-argument
        // showRegistrationWarning sends.
        when (requestCode) {
            // Registration finished for a follow request
            0 -> {
                onRequestRegisterTriggerFollow(resultCode, bundle, true)
            }
            // Registration finished for an unfollow request
            1 -> {
                onRequestRegisterTriggerFollow(resultCode, bundle, false)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ProfilePresenter {
        return ProfilePresenter(this, progressPolicy)
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.searchProductsSwipe
    }

    override fun getAdapter(): WeBaseRecyclerAdapter<*, *>? {
        // Returns null when no adapter has been set yet or it is not a WeBaseRecyclerAdapter, so
        // callers must handle null.
        return adapter as? WeBaseRecyclerAdapter<*, *>
    }

    fun getResultsAdapter(): UsersAdapter? {
        return getAdapter() as? UsersAdapter
    }

    override fun getCursor(): String? {
        // The cursor lives on the parent search fragment and so outlives this fragment; with no
        // parent it reads as null, and setCursor drops the value.
        return searchFragment?.usersCursor
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? =
        context?.let { SimpleOffsetItemDecoration(it) }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_result_tab
    }

    override fun getNoContentTextRes(): Int? {
        return R.string.error_no_users_result
    }

    override fun findRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onProfileLinkClicked(userId: String) {
        // Light-registered users get the registration prompt with request code 1 instead of
        // opening the profile.
        if (SessionUtil.userIsOnlyLightRegistered()) {
            showRegistrationWarning(userId)
        } else {
            listener?.onUserClick(userId)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasLoadedUsers) {
            // Refresh the follow state of every listed user from the stored follows
            userFollowInteractor.fetchFollowedUsers({ followedUserIds ->
                getResultsAdapter()?.data?.let { users ->
                    for (user in users) {
                        getResultsAdapter()?.setFollowState(
                            followedUserIds != null && followedUserIds.contains(user?.id),
                            user
                        )
                    }
                }
            })
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
    }

    override fun setCursor(cursor: String?) {
        searchFragment?.usersCursor = cursor
    }

    override fun shouldShowSwipeRefresh(): Boolean {
        return false
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ConcreteUsersAdapter(this)
    }

    override fun onFollowToggled(user: User) {
        // A null currentUserFollows counts as not followed, so the toggle follows.
        if (user.currentUserFollows == true) onUnfollowClick(user) else onFollowClick(user)
    }

    fun onUnfollowClick(user: User) {
        // When userIsGuest reports a guest, the lambda shows the full registration warning and
        // nothing else happens.
        if (GuestUtils.userIsGuest { with(GuestUtils) { this@SearchByAccountsResultFragment.showFullRegistrationWarning() } }) {
            return
        }
        if (SessionUtil.userIsOnlyLightRegistered()) {
            showRegistrationWarning(user.id)
        } else {
            // The row is changed only inside the callback given to followUser, not right after the
            // call.
            followUser(user, false) {
                updateFollowState(false, user)
            }
        }
    }

    override fun onResultsCleared() {
        super.onResultsCleared()
        toggleNoContentVisibility(true)
    }

    override fun onResultsReset() {
        super.onResultsReset()
        resetRecycler()
    }

    fun onFollowClick(user: User) {
        if (GuestUtils.userIsGuest { with(GuestUtils) { this@SearchByAccountsResultFragment.showFullRegistrationWarning() } }) {
            return
        }
        if (SessionUtil.userIsOnlyLightRegistered()) {
            // Request code 0 lets onActivityResult finish this follow after registration.
            showRegistrationWarning(user.id, 0)
        } else {
            followUser(user, true) {
                updateFollowState(true, user)
            }
        }
    }
    // endregion


    // region Custom
    fun showUsers(
        users: MutableList<User>,
        clearPreviousItems: Boolean,
    ) {
        // With no UsersAdapter the page is dropped and hasLoadedUsers stays false.
        val adapter = getResultsAdapter() ?: return
        hasLoadedUsers = true
        // Pass true for a fresh result set and false to append the next page after the current
        // rows.
        if (clearPreviousItems) adapter.clearData()
        adapter.addItems(users)
        onContentReady()
    }
    // endregion


    // region Helpers
    private fun onRequestRegisterTriggerFollow(resultCode: Int, arguments: Bundle?, followed: Boolean) {
        // Any step that fails returns quietly: registration cancelled, no user_id extra, no
        // adapter data, or the user no longer in the list.
        if (resultCode != Activity.RESULT_OK) return
        val userId = arguments?.getString("user_id") ?: return
        val users = getResultsAdapter()?.data ?: return
        // Matches the first listed user whose id equals the id stored in showRegistrationWarning.
        val targetUser = users.firstOrNull { it?.id == userId } ?: return
        followUser(targetUser, followed) { updateFollowState(followed, targetUser) }
    }

    private fun updateFollowState(followed: Boolean, user: User) {
        getResultsAdapter()?.setFollowState(followed, user)
    }

    private fun showRegistrationWarning(userId: String?) {
        showRegistrationWarning(userId, 1)
    }

    private fun showRegistrationWarning(userId: String?, requestCode: Int) {
        // Holds only the user id, which comes back in the result intent's extras for
        // onRequestRegisterTriggerFollow.
        val arguments = Bundle(1)
        arguments.putString("user_id", userId)
        with(GuestUtils) { this@SearchByAccountsResultFragment.showFullRegistrationWarning(requestCode, arguments) }
    }

    /**
     * Null when the host activity does not implement Listener; profile clicks are then ignored.
     */
    private val listener: Listener? get() = activity as? Listener
    // endregion

    interface Listener {
        fun onUserClick(userId: String?)
    }

    companion object {
        fun newInstance(): SearchByAccountsResultFragment = SearchByAccountsResultFragment()
    }
}
