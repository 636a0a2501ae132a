/*
 * Shows one tab of a user's follow list, either followers or followings, in a paged,
 * swipe-refreshable recycler view. The tab comes from the fragment arguments in onCreate, and the
 * profile's user id comes from the parent IFollowFragment. fetchDataFromServer clears the cursor
 * and loadContent asks a new presenter for a page, while onLoadMore asks for the next page with
 * the stored cursor. Pages come back through onFollowListLoaded, which drops results for the other
 * tab, records follow flags through userFollowInteractor when the list belongs to the logged-in
 * user, and replaces or appends adapter rows. After a load, each onResume removes blocked users
 * and refreshes follow flags from the interactors.
 */
package com.solnovan.ui.fragment.follow.content

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentFollowContentBinding
import com.solnovan.count.interactors.UserFollowInteractor
import com.solnovan.count.repositories.RealmUserFollowRepository
import com.solnovan.model.response.User
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.presenter.FollowersFolloweePresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.model.RealmPost
import com.solnovan.ui.adapter.ConcreteUsersAdapter
import com.solnovan.ui.adapter.UsersAdapter
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.follow.IFollowFragment
import com.solnovan.ui.navigateFromFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.SessionUtil
import com.solnovan.util.onReferUser
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * Acts as the presenter's Observer, so it receives pages, and as the adapter's Listener, so it
 * receives follow toggles and profile clicks.
 */
class FollowContentFragment :
    RecyclerViewFragment<FollowersFolloweePresenter>(),
    FollowersFolloweePresenter.Observer,
    UsersAdapter.Listener {
    /* models */
    @State
    private var tab: FollowContentTab? = null

    /* pagination */
    @State
    private var cursor: String? = null

    /* views */
    private val binding by FragmentBinderViewBindingDelegate(FragmentFollowContentBinding::bind, this)

    /**
     * Kept as UsersAdapter because setAdapter casts; an adapter of any other type is stored as
     * null, and every adapter call then does nothing.
     */
    private var adapter: UsersAdapter? = null

    // Set once a list has been loaded; the local follow/block state is re-checked on resume
    private var isDbCheckNeeded = false

    /**
     * The fragment is passed in as listener, so row clicks reach onFollowToggled and
     * onProfileLinkClicked.
     */
    override fun createAdapter(): Adapter<*> {
        return ConcreteUsersAdapter(this)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter = adapter as? UsersAdapter
    }

    override fun getAdapter(): Adapter<*>? {
        return this.adapter
    }

    override fun shouldShowSwipeRefresh(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_follow_content
    }

    override fun findRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): FollowersFolloweePresenter {
        return FollowersFolloweePresenter(this, progressPolicy)
    }

    /**
     * When rows are already shown, the full progress bar is stopped rather than started, so a
     * refresh or next page keeps the list visible; the empty view is hidden in both cases.
     */
    override fun startProgressBar(type: ProgressBarType?) {
        noContentView?.visibility = View.GONE

        if (isContentLoaded()) {
            stopProgressBar()
        } else {
            super.startProgressBar(type)
        }
    }

    override fun onLoadMore() {
        // A null cursor means no further page is available. The adapter and isPaginating checks
        // stop a second request from starting while one is still running.
        if (cursor != null && adapter?.isLoading() != true && !isPaginating()) {
            loadContent(ProgressPolicy.NOTIFY_PROGRESS)
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    /**
     * Whatever policy is passed, the request uses NOTIFY_PROGRESS, and the null cursor is sent as
     * on a first load.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        cursor = null
        loadContent(ProgressPolicy.NOTIFY_PROGRESS)
    }

    private fun loadContent(progressPolicy: ProgressPolicy) {
        // With a null tab, for example before readArguments has run, no request is made.
        when (tab) {
            FollowContentTab.FOLLOWERS -> loadFollowers(progressPolicy)
            FollowContentTab.FOLLOWINGS -> loadFollowings(progressPolicy)
            else -> {}
        }
    }

    private fun loadFollowers(progressPolicy: ProgressPolicy) {
        // Skips the request while the adapter reports a load in progress; without a parent
        // IFollowFragment, userId is null and nothing is requested.
        if (adapter?.isLoading() == true) {
            return
        }

        val userId = userId ?: return

        // Each request builds a new presenter with the given policy, and that presenter reports
        // back to this fragment.
        buildPresenter(progressPolicy).getFollowers(userId, cursor)
    }

    private fun loadFollowings(progressPolicy: ProgressPolicy) {
        if (adapter?.isLoading() == true) {
            return
        }

        val userId = userId ?: return

        buildPresenter(progressPolicy).getFollowees(userId, cursor)
    }

    override fun onFollowListLoaded(
        items: List<User>?,
        cursor: String?,
        replaceData: Boolean,
        usersType: FollowContentTab
    ) {
        if (tab != usersType) {
            /** they don't match, it's important were to dismiss this action*/
            return
        }

        // Marks that onResume should now check blocked and followed users against this list.
        isDbCheckNeeded = true

        // Only on the logged-in user's own profile: each returned user is recorded as followed or
        // unfollowed from its currentUserFollows flag, so a user with the flag null or false is
        // unfollowed.
        if (userId == CommonsSharedPrefsManager.loggedInUserId) {
            items?.forEach {
                if (it.currentUserFollows == true) {
                    userFollowInteractor.followUser(it.id)
                } else {
                    userFollowInteractor.unfollowUser(it.id)
                }
            }
        }

        // This becomes the token for the next onLoadMore; a null value ends paging.
        this.cursor = cursor

        // The profile owner is left out of the list
        val itemsStrip = ArrayList(items?.filter { user -> user.id != userId } ?: emptyList())

        // If the page is empty after filtering, the adapter is left as it was, even when
        // replaceData is true, so the old rows stay.
        if (itemsStrip.size > 0) {
            if (replaceData) {
                adapter?.replaceData(itemsStrip)
            } else {
                adapter?.addItems(itemsStrip)
            }
        }
    }

    override fun isContentLoaded(): Boolean {
        // A null adapter counts as zero rows, which lets startProgressBar show the full progress
        // bar.
        return (adapter?.getDataCount() ?: 0) > 0
    }

    override fun onDataChanged() {
        super.onDataChanged()
        notifyAdapterChanged()
    }

    /**
     * Resets the recycler and redraws the adapter after the local data has changed.
     */
    fun onRealmContentChanged() {
        resetRecycler(true)
        notifyAdapterChanged()
    }


    /**
     * With null arguments the tab is left unchanged. A missing or wrong-typed value falls back to
     * FOLLOWERS. API 33 and above use the typed getSerializable, and older versions use a cast.
     */
    private fun readArguments() {
        arguments.takeUnless { it == null }?.let { arguments ->
            val tabsSerializable = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(
                    "ARGUMENT_CONTENT_TAB",
                    FollowContentTab::class.java
                )
            } else {
                arguments.getSerializable("ARGUMENT_CONTENT_TAB") as? FollowContentTab
            }

            tab = tabsSerializable as? FollowContentTab ?: FollowContentTab.FOLLOWERS
        }
    }

    /**
     * Only clears the cursor and the rows; it makes no request.
     */
    private fun reloadContent() {
        cursor = null
        adapter?.clearData()
    }

    /**
     * The clicked user id is passed on to the parent's followUser.
     */
    override fun onProfileLinkClicked(userId: String) {
        getFollowFragment()?.followUser(userId)
    }

    private val userId: String?
        get() = getFollowFragment()?.userId

    /**
     * Blocked users from userBlockInteractor are removed one by one, and the progress is hidden
     * once the adapter has no rows left.
     */
    private fun checkUserInDatabase() {
        userBlockInteractor.fetchBlockedUsers({
            it?.forEach { userId ->
                adapter?.removeItem(adapter?.indexOfFirst {
                    it.id == userId
                })

                if (adapter?.data.isNullOrEmpty()) {
                    hideProgress()
                }
            }
        })

        // Each row's follow state is set to whether its id appears in the fetched list; a null
        // list marks every row as not followed.
        userFollowInteractor.fetchFollowedUsers({

            adapter?.data?.forEach { user ->
                adapter?.setFollowState(
                    it?.contains(user?.id) == true,
                    user
                )
            }
        })
    }

    private fun getFollowFragment(): IFollowFragment? {
        return parentFragment as? IFollowFragment
    }

    /**
     * Picks the action from the row's current flag, so a null flag leads to a follow.
     */
    override fun onFollowToggled(user: User) {
        if (user.currentUserFollows == true) onUnfollowClick(user) else onFollowClick(user)
    }

    fun onUnfollowClick(user: User) {
        if (!isAdded) {
            return
        }

        // Light-registered users are sent away with request code 1 and the user id, and
        // onActivityResult repeats the unfollow on success.
        if (SessionUtil.userIsOnlyLightRegistered()) {
            navigateFromFragment(1,
                bundleOf("user_id" to user.id)
            )
        } else {
            // The row is updated in the callback given to followUser rather than straight away.
            followUser(user, false) {
                updateFollowState(false, user)
            }
        }
    }

    fun onFollowClick(user: User) {
        if (!isAdded) {
            return
        }

        // Same flow as onUnfollowClick, with request code 0 for a follow.
        if (SessionUtil.userIsOnlyLightRegistered()) {
            navigateFromFragment(0,
                bundleOf("user_id" to user.id)
            )
        } else {
            followUser(user, true) {
                updateFollowState(true, user)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateFollowState(isFollowing: Boolean, user: User?) {
        (adapter as? UsersAdapter)?.setFollowState(isFollowing, user)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val extras = data?.extras

        // Request codes as passed by onFollowClick (0) and onUnfollowClick (1)
        when (requestCode) {
            0 -> onRequestRegisterTriggerFollow(
                resultCode,
                extras,
                true
            )

            1 -> onRequestRegisterTriggerFollow(
                resultCode,
                extras,
                false
            )
        }
        // The result is passed on to the superclass after the follow codes are handled.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRequestRegisterTriggerFollow(resultCode: Int, data: Bundle?, followed: Boolean) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val userId =
            data?.getString("user_id")
                ?: return

        val targetUser = (adapter as? UsersAdapter)?.data?.firstOrNull {
            it?.id == userId
        } ?: return

        followUser(targetUser, followed) {
            updateFollowState(followed, targetUser)
        }
    }

    override fun getNoContentButtonRes(): Int? {

        // The referral button shows only on the logged-in user's own followers tab.
        return if (this.isOwnProfile && tab == FollowContentTab.FOLLOWERS) {
            R.string.profile_empty_followers_button_text
        } else {
            null
        }
    }

    override fun getNoContentImageRes(): Int? {

        return when (tab) {
            FollowContentTab.FOLLOWINGS -> R.drawable.image_followings_nocontent
            FollowContentTab.FOLLOWERS -> R.drawable.image_followers_nocontent
            else -> null
        }
    }

    override fun getNoContentTextRes(): Int? {
        // Other profiles get the generic empty message on either tab; on the user's own profile, a
        // null tab gives no text.
        return if (this.isOwnProfile) {
            when (tab) {
                FollowContentTab.FOLLOWERS -> R.string.profile_empty_followers_message
                FollowContentTab.FOLLOWINGS -> R.string.profile_empty_followings_message
                else -> {
                    return null
                }
            }
        } else {
            R.string.error_generic_empty_message
        }
    }

    override fun onNoContentTextButtonClick() {
        // Opens the terms-of-use link from resources.
        fragmentNavigator?.goToUrlSimple(context, getString(R.string.terms_of_use_link))
    }

    override fun onNoContentButtonClick() {
        // Referral starts only when the inherited user is the logged-in user.
        if (user?.isMe() == true) {
            user?.let { onReferUser(context, it) }
        }
    }

    override fun getNoContentTextButtonRes(): Int? {
        return if (this.isOwnProfile && tab == FollowContentTab.FOLLOWERS) {
            R.string.profile_empty_followers_text_button_text
        } else {
            null
        }
    }

    /**
     * Any displayed info id triggers the same full refresh.
     */
    override fun onInfoDisplayed(id: String) {
        refreshContent()
    }

    /**
     * Changing the tab after loading makes later pages for the old tab get dropped in
     * onFollowListLoaded.
     */
    fun setTab(tab: FollowContentTab?) {
        this.tab = tab
    }

    fun getCursor(): String? {
        return this.cursor
    }

    fun setCursor(cursor: String?) {
        this.cursor = cursor
    }

    fun getTab(): FollowContentTab? {
        return this.tab
    }

    override fun onResume() {
        super.onResume()
        // Skipped until a page has loaded, so the first resume does no lookups.
        if (isDbCheckNeeded) {
            checkUserInDatabase()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts from the first page with an empty list, for example when returning
        // from the back stack.
        reloadContent()
        onContentReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * False when there is no parent IFollowFragment, unless the logged-in id is also null.
     */
    private val isOwnProfile: Boolean
        get() = this.userId == CommonsSharedPrefsManager.loggedInUserId

    companion object {
        /**
         * The tab is stored under the key that readArguments reads.
         */
        fun newInstance(tab: FollowContentTab): FollowContentFragment {
            return FollowContentFragment().apply {
                arguments = bundleOf("ARGUMENT_CONTENT_TAB" to tab)
            }
        }
    }
}
