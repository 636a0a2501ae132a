/*
 * Shows the users who liked something owned by a LikesOwner, in a paged list fed by a
 * LikesPresenter, and lets the viewer follow or unfollow each one. onViewCreated reads the owner
 * from the arguments that newInstance stores, sets the toolbar title and starts the first request.
 * Each request sends the saved cursor, and onLikesLoaded stores the next cursor, copies each
 * user's follow flag into the follow interactor and fills the adapter. Follow taps either call
 * followUser directly or, for light-registered sessions, navigate with a request code and resume
 * the action in onActivityResult using the user id carried back in the result extras.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentRecyclerEmptyviewBinding
import com.solnovan.count.interactors.UserFollowInteractor
import com.solnovan.count.repositories.RealmUserFollowRepository
import com.solnovan.model.response.User
import com.solnovan.presenter.LikesPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmUserHelper
import com.solnovan.ui.activity.LikesOwner
import com.solnovan.ui.adapter.ConcreteUsersAdapter
import com.solnovan.ui.adapter.UsersAdapter
import com.solnovan.ui.navigateFromFragment
import com.solnovan.ui.runIfAttached
import com.solnovan.ui.toolbar.ToolbarView
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@StabilityInferred(parameters = 0)
class LikesFragment : ServerPaginationRecyclerViewFragment<LikesPresenter>(),
    LikesPresenter.Observer, UsersAdapter.Listener {
    /**
     * Set only while attached, and only when the hosting context implements Listener; otherwise it
     * stays null.
     */
    private var listener: Listener? = null

    private var adapter: ConcreteUsersAdapter? = null
    /**
     * Becomes true after the first response arrives; onResume checks it so follow state is
     * refreshed only once rows exist.
     */
    private var hasLoaded = false
        set(value) {
            field = value
        }

    /**
     * Saved with instance state, but onViewCreated overwrites it from the arguments each time the
     * view is created.
     */
    @State
    var likesOwner: LikesOwner? = null

    private val binding by FragmentBinderViewBindingDelegate(FragmentRecyclerEmptyviewBinding::bind, this)

    /**
     * Stays true until a response brings a blank cursor or no users; once false, fetchNextPage
     * does nothing.
     */
    @State
    var canLoadNextPage = true
        set(value) {
            field = value
        }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ConcreteUsersAdapter(this)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): LikesPresenter {
        return LikesPresenter(this, progressPolicy)
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // A value that is not a ConcreteUsersAdapter is stored as null rather than throwing.
        this.adapter = adapter as? ConcreteUsersAdapter
    }

    override fun fetchDataFromServer(policy: ProgressPolicy) {
        requestFirstPage()
    }

    /**
     * Gated by canLoadNextPage; the request sends the cursor from the last response, so it
     * continues from there.
     */
    override fun fetchNextPage() {
        if (canLoadNextPage) {
            requestFirstPage()
        }
    }

    private fun requestFirstPage() {
        // A new presenter is built for every request, always with the SILENT_PROGRESS_NOTIFY_ERROR
        // policy.
        buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).getLikes(likesOwner, cursor)
        setShouldFetchNextPage(true)
        binding.swipeRefresh.isEnabled = false
    }

    override fun onLikesLoaded(users: List<User>?, cursor: String?, hasMore: Boolean) {
        hasLoaded = true
        this.cursor = cursor
        // For example, three users with a null or blank cursor still end paging, as does a null or
        // empty list with any cursor.
        if (cursor.isNullOrBlank() || users == null || users.isEmpty()) {
            canLoadNextPage = false
        }
        // Copies each user's follow flag into the interactor; a null flag is not true, so
        // unfollowUser is called for that user.
        users?.forEach {
            if (it.currentUserFollows == true) {
                userFollowInteractor.followUser(it.id)
            } else {
                userFollowInteractor.unfollowUser(it.id)
            }
        }
        if (hasMore) {
            if (users != null && users.isNotEmpty()) {
                adapter?.replaceData(users)
            } else {
                canLoadNextPage = false
                hideProgress()
            }
        } else {
            adapter?.addItems(users)
        }
        // Runs on every response, including empty ones.
        stopPaginationProgressBar()
    }

    override fun getBackgroundColorResId(): Int? {
        return R.color.white
    }

    interface Listener {
        fun onProfileLinkClicked(profileId: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun showProgress(visible: Boolean, progressPolicy: ProgressPolicy) {
        super.showProgress(visible, progressPolicy)
        // The pagination spinner is stopped whenever the base progress indicator is shown or
        // hidden.
        stopPaginationProgressBar()
    }

    override fun getNoContentTextRes(): Int? {
        return R.string.empty_no_likes
    }

    private fun buildTitle(): CharSequence {
        var human = ""
        // Looks the owner up in the local Realm store; if the id is not found there, humOwner is
        // null.
        val humOwner = RealmUserHelper.queryUser(likesOwner?.userId)?.firstOrNull()
        if (likesOwner?.userId != null) {
            // Example: an owner who is the current user gives the "yourself" string; an owner with
            // a first name gives that name plus the suffix string; no local record or no first
            // name gives an empty string.
            human = if (humOwner?.isMe() == true) {
                getString(R.string.likes_header_owner_yourself)
            } else {
                if (humOwner?.firstName != null) {
                    humOwner.firstName + getString(R.string.likes_header_suffix)
                } else {
                    ""
                }
            }
        }
        val headerText = ResourcesUtils.getString(context, R.string.likes_header_prefix)
        val ownerType = likesOwner?.ownerType
        // The prefix resource is a format string that receives the owner text first and the owner
        // type's name second; a null owner type passes null into it.
        return String.format(headerText, human, ownerType?.typeName)
    }

    override fun onContentReady() {
        super.onContentReady()
        // Sets the title only when the host activity implements ToolbarView; otherwise the title
        // is left unchanged.
        val toolbar = (activity as? ToolbarView)?.toolbar
        toolbar?.title = buildTitle()
    }

    override fun onResume() {
        super.onResume()

        // Re-reads the followed set for rows already shown; a row is marked followed only if its
        // id is in that set, and a null set marks every row unfollowed.
        if (hasLoaded) {
            userFollowInteractor.fetchFollowedUsers(onSuccess = { followedUsers ->
                adapter?.data?.forEach { user ->
                    adapter?.setFollowState(
                        followedUsers?.contains(user?.id) ?: false,
                        user
                    )
                }
            })
            userFollowInteractor.fetchFollowedUsers(onSuccess = { followedUsers ->
                followedUsers?.forEach {
                }
                adapter?.data?.forEach { user ->
                    adapter?.setFollowState(
                        followedUsers?.contains(user?.id) ?: false,
                        user
                    )
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the compiler smart-cast arguments to non-null. The TIRAMISU branch
        // uses the typed getSerializable overload added in API 33, and older versions use the cast
        // form.
        val arguments = arguments
        likesOwner = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(EXTRA_LIKES_OWNER, LikesOwner::class.java)
            } else {
                arguments.getSerializable(EXTRA_LIKES_OWNER) as? LikesOwner
            }
        } else {
            null
        }
        (activity as? ToolbarView)?.toolbar?.title = buildTitle()
        // Runs after likesOwner is set, because each request sends it.
        fetchDataFromServer()
    }

    override fun onFollowToggled(user: User) {
        // The tap toggles from the row's current flag: a followed user is unfollowed, and any
        // other value, including null, is followed.
        if (user.currentUserFollows == true) onUnfollowClick(user) else onFollowClick(user)
    }

    fun onFollowClick(user: User) {
        runIfAttached {
            when {
                // Light-registered users are sent through navigation first; the user id travels in
                // a one-entry bundle and is read back in onRequestRegisterTriggerFollow.
                SessionUtil.userIsOnlyLightRegistered() -> {
                    navigateFromFragment(REQUEST_CODE_FOLLOW,
                        Bundle(1).apply { putString(USER_ID, user.id) }
                    )
                }

                else -> {
                    // The row is updated from the callback passed to followUser, not straight
                    // away.
                    followUser(user, true) {
                        adapter?.setFollowState(true, user)
                    }
                }
            }
        }
    }

    /**
     * Mirrors onFollowClick, with REQUEST_CODE_UNFOLLOW and false.
     */
    fun onUnfollowClick(user: User) {
        runIfAttached {
            when {
                SessionUtil.userIsOnlyLightRegistered() -> {
                    navigateFromFragment(REQUEST_CODE_UNFOLLOW,
                        Bundle(1).apply { putString(USER_ID, user.id) }
                    )
                }

                else -> {
                    followUser(user, false) {
                        adapter?.setFollowState(false, user)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val extras = data?.extras
        when (requestCode) {
            REQUEST_CODE_FOLLOW ->
                onRequestRegisterTriggerFollow(resultCode, extras, true)

            REQUEST_CODE_UNFOLLOW ->
                onRequestRegisterTriggerFollow(resultCode, extras, false)
        }
        // The base class still receives every result, including the two request codes handled
        // here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Acts only on RESULT_OK; a missing user id, or an id no longer found in the adapter, ends it
     * silently. The followed flag picks whether the resumed action follows or unfollows.
     */
    private fun onRequestRegisterTriggerFollow(resultCode: Int, extras: Bundle?, followed: Boolean) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val extraUserId = extras?.getString(USER_ID) ?: return
                val targetUser = adapter?.findFirst { it?.id == extraUserId } ?: return
                followUser(targetUser, followed) {
                    adapter?.setFollowState(followed, targetUser)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_LIKES_OWNER = "extra_likes_owner"
        /**
         * These codes tell onActivityResult which action to resume, so the two values must differ.
         */
        private const val REQUEST_CODE_FOLLOW = 0
        private const val REQUEST_CODE_UNFOLLOW = 1
        private const val USER_ID = "user_id"

        /**
         * Stores the owner in the arguments under EXTRA_LIKES_OWNER, where onViewCreated reads it
         * back.
         */
        fun newInstance(likesOwner: LikesOwner) = LikesFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_LIKES_OWNER, likesOwner)
            }
        }
    }

    /**
     * Forwards a row's profile link tap to the host, or drops it when no Listener is attached.
     */
    override fun onProfileLinkClicked(userId: String) {
        listener?.onProfileLinkClicked(userId)
    }
}
