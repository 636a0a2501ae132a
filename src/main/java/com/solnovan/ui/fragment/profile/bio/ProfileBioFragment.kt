/*
 * Shows the bio section of a profile inside a parent profile screen, which supplies the user id,
 * the username and any pending follow-list action. The user is read from a local Realm query, by
 * id or by username when no id is set, whose results arrive through populateUIForQuery. loadUser
 * asks the presenter for the server copy, and bindUser uses both to choose between showing the bio
 * and the unavailable state. checkBlockState runs on each resume and after block or unblock, and
 * keeps that state in line with the block lookup. Follow, share, block and flag actions go through
 * the presenter or helpers, then either reload the user or only refresh the counts.
 */
package com.solnovan.ui.fragment.profile.bio

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver

import com.solnovan.R
import com.solnovan.base.databinding.FragmentProfileBioBinding
import com.solnovan.model.response.User
import com.solnovan.model.settings.enums.SettingsOthersItem
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProfilePresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.navigateWithContext
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.PostDetailBaseListener
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.fragment.profile.IProfileFragment
import com.solnovan.ui.fragment.profile.content.ProfileAction
import com.solnovan.ui.fragment.profile.content.ProfileStep
import com.solnovan.ui.fragment.profile.content.StepsUtil
import com.solnovan.ui.lifecycle.RealmContentLifecycleObserver
import com.solnovan.ui.lifecycle.RealmContentUI
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.GuestUtils
import com.solnovan.util.NumberUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.SpannableUtil
import com.solnovan.util.setVerificationMark
import com.solnovan.util.UserUtils
import com.solnovan.util.setBackgroundTint
import com.solnovan.util.ViewUtil
import com.solnovan.util.events.ReferralEvent
import com.solnovan.util.events.logFragmentEvent
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

import io.realm.RealmResults

/**
 * Acts both as the presenter's observer and as the Realm content UI; the single lifecycle observer
 * it creates receives this fragment as that RealmContentUI.
 */
class ProfileBioFragment : BaseContentFragment<ProfilePresenter>(), ProfilePresenter.Observer,
        RealmContentUI<RealmUser> {

    private val binding by FragmentBinderViewBindingDelegate(FragmentProfileBioBinding::bind, this)

    /**
     * Latest Realm results for the query from getQueryInfo; currentUser is their first element, so
     * null results and an empty set both read as no cached user.
     */
    private var userResults: RealmResults<RealmUser>? = null
    /**
     * Null until bindUser first runs, so neither branch of checkBlockState can fire before then;
     * UNBLOCKED after a successful bind, BLOCKED_OR_SUSPENDED otherwise.
     */
    private var profileState: ProfileState? = null
    /**
     * Set when the block lookup finds this user while the bio is shown; it keeps the actions menu
     * available and makes the dialog offer Unblock once the bio is hidden.
     */
    private var blockedByViewer = false
    /**
     * True while bindUser shows the unavailable state; showActionDialog then withholds share,
     * block and flag even if a cached Realm user exists.
     */
    private var userMissing = false

    /**
     * Server copy from the last bindUser call; for another user's profile the options menu
     * inflates only when this is non-null or the viewer blocked them.
     */
    private var loadedUser: User? = null

    /**
     * Compares the block lookup with profileState. A missing block entry while the unavailable
     * state is shown triggers a full reload. A found entry while the bio is shown switches to the
     * unavailable state with blockedByViewer set. Any other pairing, including a null
     * profileState, changes nothing.
     */
    private fun checkBlockState() {
        userBlockInteractor.fetchBlockedUser(userId ?: "", onSuccess = { it ->
            if (it == null && profileState == ProfileState.BLOCKED_OR_SUSPENDED) {
                loadUser()
            } else if (it != null && profileState == ProfileState.UNBLOCKED) {
                blockedByViewer = true
                bindUser(null)
            }
        })

        // Own profile: refresh the counts when the interactor reports true
        if (userId == CommonsSharedPrefsManager.loggedInUserId) {
            // loadUser with wasBlocked = true skips bindUser, so the bio and profileState stay as
            // they are, and the unavailable state is excluded from this refresh.
            userFollowInteractor.execute(onSuccess = { wasBlocked ->
                if (wasBlocked == true && profileState != ProfileState.BLOCKED_OR_SUSPENDED) {
                    loadUser(wasBlocked = true)
                }
            })
        }
    }

    /**
     * Each call builds a new presenter carrying the given progress policy.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy): ProfilePresenter =
            ProfilePresenter(this, progressPolicy)

    override fun isFetchNeeded(): Boolean = currentUser == null || !isContentLoaded()

    /**
     * Uses the username only when the parent has no user id, the same order loadUser follows for
     * its server request.
     */
    override fun getQueryInfo(): RealmUIQueryInfo<RealmUser> {
        return if (userId == null) {
            RealmUIQueryInfo(RealmUser::class.java,
                    "username", parentUsername)
        } else {
            RealmUIQueryInfo(RealmUser::class.java,
                    "id", userId)
        }
    }

    /**
     * Only stores the results; currentUser reads them back through getResults.
     */
    override fun populateUIForQuery(results: RealmResults<RealmUser>?) {
        userResults = results
    }

    override fun onRealmReset() {
    }

    override fun createContentLifecycleObservers(): Array<LifecycleObserver> {
        return arrayOf(RealmContentLifecycleObserver<RealmUser>(this))
    }

    override fun getResults(): RealmResults<RealmUser>? {
        return userResults
    }

    @DrawableRes
    override fun getNoContentImageRes(): Int? {
        return R.drawable.image_followings_nocontent
    }

    @StringRes
    override fun getNoContentTextRes(): Int? {
        return R.string.user_profile_account_unavailable
    }

    /**
     * Skips the network when a cached user exists, unless the error view is visible, so a retry
     * after a failure still reloads.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        if (currentUser == null || errorView?.let { ViewUtil.isVisible(it) } == true) {
            loadUser(progressPolicy)
        }
    }

    /**
     * Clears the parent's loading flag and the no-content view when the error view goes away;
     * onBeforeErrorShown sets the flag again.
     */
    override fun onBeforeErrorHidden() {
        super.onBeforeErrorHidden()
        toggleNoContentVisibility(false)
        profileParent?.setLoading(false)
    }

    override fun onBeforeErrorShown() {
        super.onBeforeErrorShown()
        profileParent?.setLoading(true)
    }

    /**
     * 1001 reloads only when the result extras hold wishlist_deleted set to true. 1005 is the
     * request code passed by onEditProfileClick, so returning from profile editing always reloads.
     * The superclass still receives every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bundle = data?.extras
        when (requestCode) {
            1001 -> {
                val deleted = bundle?.getBoolean("wishlist_deleted")
                if (deleted == true) {
                    loadUser()
                }
            }
            1005 -> {
                loadUser()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only another user's profile gets the actions menu, and only after a server user has loaded
     * or the viewer blocked them; bindUser invalidates the menu so this runs again after each
     * bind.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
       if(!isOwnProfile&&(loadedUser!=null||blockedByViewer)){
           inflater.inflate(R.menu.fragment_wishlist_produces_menu, menu) //re use for User actions
       }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_profile_bio, container, false)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuActionActions) {
            showActionDialog()

        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * On every resume, including the first, the follow toggle is re-read from Realm and the block
     * state is checked again.
     */
    override fun onResume() {
        super.onResume()
        binding.followButton.isChecked = isFollowing()

        checkBlockState()
    }

    /**
     * The error view lives in the parent fragment's layout, so this is null while the parent has
     * no view.
     */
    override val errorView: WeShopErrorView? get() =
            parentFragment?.view?.findViewById(R.id.weShopError)

    private val isOwnProfile: Boolean
        get() = userId == CommonsSharedPrefsManager.loggedInUserId

    private val profileParent: IProfileFragment?
        get() = parentFragment as? IProfileFragment

    private val handle: String?
        get() = (parentUsername ?: currentUser?.username)?.trim()?.let {
            return@let if (it.isBlank()) {
                null
            } else {
                if (it.contains("@")) {
                    return@let it
                } else {
                    return@let "@$it"
                }
            }
        }

    private val userId: String?
        get() = profileParent?.userId

    private val parentUsername: String?
        get() = profileParent?.userName

    /**
     * Pending follow-list request held by the parent; the first loadUser callback acts on it and
     * then sets it to null.
     */
    private var action: ProfileAction?
        get() = profileParent?.action
        set(newAction) {
            profileParent?.action = newAction
        }

    private val currentUser: RealmUser?
        get() = getResults()?.firstOrNull()

    /**
     * With wasBlocked true the callback only refreshes the counts from the cached Realm user and
     * leaves the bio and profileState alone; otherwise it rebinds with the server data. In both
     * cases a pending FOLLOWERS or FOLLOWINGS action then opens that tab and is cleared. Nothing
     * is requested when the parent has neither an id nor a username.
     */
    fun loadUser(
            progressPolicy: ProgressPolicy = ProgressPolicy.NOTIFY_PROGRESS,
            wasBlocked: Boolean = false,
    ) {
        val callBack: (loadedUserData: User?) -> Unit = { loadedUserData ->
            if (wasBlocked) {
                updateCounts(currentUser)
            } else {
                bindUser(loadedUserData)
            }

            when (action) {
                ProfileAction.FOLLOWERS -> profileParent?.showFollowContent(userId,
                        parentUsername,
                        FollowContentTab.FOLLOWERS)
                ProfileAction.FOLLOWINGS -> profileParent?.showFollowContent(userId,
                        parentUsername,
                        FollowContentTab.FOLLOWINGS)
                else -> {}
            }
            action = null
        }

        if (userId != null) {
            // userId is a getter that reads the parent again on each access, so the null check
            // gives no smart cast and the !! is needed.
            buildPresenter(progressPolicy).getUserById(userId!!, callBack)
        } else if (parentUsername != null) {
            buildPresenter(progressPolicy).getUserByName(parentUsername!!, callBack)
        }
    }

    /**
     * A cached user who is not in the unavailable state gets Share, Block and Flag. Otherwise only
     * a block by the viewer adds Unblock, so the list can be empty.
     */
    private fun showActionDialog() {
        val actions = mutableListOf<ChooseActionDialogDelegate.Action>()
        if (currentUser != null && !userMissing) {
            //add share, block, flag
            actions.add(ChooseActionDialogDelegate.Action(getString(OptionItem.SHARE_USER.resId)))
            actions.add(ChooseActionDialogDelegate.Action(getString(OptionItem.BLOCK_USER.resId)))
            actions.add(ChooseActionDialogDelegate.Action(getString(OptionItem.FLAG_USER.resId)))
        } else if (blockedByViewer) {
            actions.add(ChooseActionDialogDelegate.Action(getString(OptionItem.UNBLOCK_USER.resId)))
            //add unblock
        }
        ChooseActionBottomDialog.newInstance(
                actions = ArrayList(actions),
                callback = { action ->
                    val optionItem = OptionItem.fromLabel(action?.name, context)
                    handleMenuAction(optionItem?.id)
                },
        ).show(childFragmentManager, "")
    }

    /**
     * Pairs each label resource with the numeric id that handleMenuAction switches on.
     */
    enum class OptionItem(@StringRes val resId: Int, val id: Int) {
        SHARE_USER(R.string.share_user_menu, 0),
        BLOCK_USER(R.string.post_detail_block_user_menu, 1),
        UNBLOCK_USER(R.string.post_detail_unblock_user_menu, 2),
        FLAG_USER(R.string.flag_user_menu, 3);

        companion object {
            /**
             * Compares the label with each item's localized string, ignoring case; a null context
             * or an unmatched label gives null, and handleMenuAction then does nothing.
             */
            fun fromLabel(label: String?, context: Context?): OptionItem? {
                return entries.firstOrNull {
                    context?.getString(it.resId).equals(label, ignoreCase = true)
                }
            }
        }
    }

    /**
     * Block passes request code 401 and the cached user to UserUtils. Both block and unblock
     * finish with checkBlockState so the view matches the new block state. Unblock and flag return
     * early when there is no user id.
     */
    private fun handleMenuAction(actionId: Int?) {
        when (actionId) {
            OptionItem.SHARE_USER.id -> {
                buildPresenter().shareUser(userId)
            }
            OptionItem.BLOCK_USER.id -> {
                UserUtils.blockUser(this, 401, currentUser) {
                    checkBlockState()
                }
            }
            OptionItem.UNBLOCK_USER.id -> {
                val blockUserId = userId ?: return
                buildPresenter().unblockUser(blockUserId) {
                    checkBlockState()
                }
            }
            OptionItem.FLAG_USER.id -> {
                val flagUserId = userId ?: return
                (activity as? PostDetailBaseListener)?.onUserTapped(flagUserId)
            }
        }
    }

    /**
     * Light-registered sessions always see "0" in place of the real count.
     */
    private fun formatCountText(count: Int?): String {
        return if (SessionUtil.userIsOnlyLightRegistered()) {
            0.toString()
        } else {
            NumberUtils.formatCount(count)
        }
    }

    private fun formatCountString(@StringRes resId: Int, count: Int?): String {
        return getString(resId, formatCountText(count))
    }

    /**
     * Guests see the full-registration warning and stop here. Light-registered users go through
     * navigateWithContext with 1 when already following, 0 otherwise, and the user id in the
     * bundle. Everyone else follows or unfollows through the presenter, whose callback refreshes
     * only the counts.
     */
    private fun onFollowClick(v: View) {
        if (GuestUtils.userIsGuest {
                    with(GuestUtils) { this@ProfileBioFragment.showFullRegistrationWarning() }
                }) {
            return
        }

        val userId = userId

        if (userId != null) {
            if (SessionUtil.userIsOnlyLightRegistered()) {
                val followState = if (isFollowing()) 1 else 0
                val bundle = Bundle(1)
                bundle.putString("user_id", userId)
                context.navigateWithContext(followState, bundle)
            } else {
                if (isFollowing()) {
                    buildPresenter().unfollowUser(userId) {
                        loadUser(wasBlocked = true)
                    }
                } else {
                    buildPresenter().followUser(userId) {
                        loadUser(wasBlocked = true)
                    }
                }
                UserUtils.handleFollow(this.context, userId)
                binding.followButton.isChecked = isFollowing()
            }
        }
    }

    private fun onAvatarClick(avatarUrl: String, v: View) {
        getFragmentNavigator(this)?.goToFullScreenImage(context, avatarUrl,
                sharedView = binding.avatarImageView)
    }

    private fun onEditProfileClick(v: View?) {
        getFragmentNavigator(this)?.goToAccountSettings(context,
                SettingsOthersItem.EDIT_PROFILE,
                1005)
    }

    private fun onInviteClick(v: View) {
        logFragmentEvent(
                ReferralEvent.USER_REFERREE)
        buildPresenter().shareUser(userId)
    }

    /**
     * Does nothing without a cached user. Another user's profile gets the follow toggle and a
     * tinted share button, while your own profile gets the edit and complete-profile buttons. The
     * bio collapses after three lines with a read-more button, and an empty bio on your own
     * profile shows a prompt instead.
     */
    private fun populateBio(currentUser: RealmUser?) {
        if (currentUser == null) {
            return
        }

        val isOwnProfile = isOwnProfile

        binding.shareButton.setOnClickListener(this::onInviteClick)

        if (!isOwnProfile) {
            ViewUtil.setVisible(binding.followButton, true)
            binding.followButton.setAllCaps(true)
            binding.shareButton.setBackgroundTint(R.color.magnolia)
            binding.profileShareImage.setColorFilter(ContextCompat.getColor(requireContext(),
                    R.color.btn_primary),
                    PorterDuff.Mode.SRC_IN)
        }

        ViewUtil.setVisible(binding.editProfileBtn, isOwnProfile)

        // The avatar opens full screen only when the user has an image URL; otherwise no listener
        // is set.
        currentUser.userAvatar?.imageUrl?.let {
            binding.avatarImageView.setOnClickListener { v -> onAvatarClick(it, v) }
        }

        if (isOwnProfile) {
            val onEditProfile = View.OnClickListener(::onEditProfileClick)
            updateEditButtons()
            ViewUtil.setOnClickListener(onEditProfile,
                    binding.editProfileBtn,
                    binding.completeProfileBtn)
        } else {
            binding.followButton.isChecked = isFollowing()
            binding.followButton.setOnClickListener(this::onFollowClick)
        }

        UserUtils.loadAvatar(currentUser, binding.avatarImageView, true)
        // Light-registered sessions see a complete-account prompt in place of the name.
        binding.nameTextView.text =
                if (SessionUtil.userIsOnlyLightRegistered()) context?.getString(R.string.guest_complete_your_account) else {
                    currentUser.fullName
                }

        if (currentUser.verified == true) {
            binding.nameTextView.setVerificationMark()
        }
        ViewUtil.showMoreOrLessText(binding.userDescriptionTextView, binding.profileBioReadMoreBtn,
                if (currentUser.bio.isNullOrEmpty() && isOwnProfile) {
                    context?.getString(R.string.profile_bio_empty)
                } else {
                    currentUser.bio
                }, 3, requireContext())

        updateCounts(currentUser)
    }

    /**
     * Builds the followers count, the separator and the following count as one spannable, each
     * count opening its own tab; LinkMovementMethod makes those clickable spans react to taps. The
     * user is also handed to the parent. A null user changes nothing.
     */
    private fun updateCounts(currentUser: RealmUser?) {
        if (currentUser != null) {
            val countSpan = SpannableStringBuilder("")
            val followersCountText =
                    formatCountString(R.string.profile_number_followers,
                            currentUser.followersCount)
            val followingsCountText =
                    formatCountString(R.string.profile_number_following,
                            currentUser.followingCount)

            SpannableUtil.addClickableText(countSpan,
                    followersCountText) { openFollowList(FollowContentTab.FOLLOWERS) }

            countSpan.append(getString(R.string.profile_number_separator))

            SpannableUtil.addClickableText(countSpan,
                    followingsCountText) { openFollowList(FollowContentTab.FOLLOWINGS) }

            binding.profileFollowersFollowings.movementMethod =
                    LinkMovementMethod.getInstance()
            binding.profileFollowersFollowings.text = countSpan
            profileParent?.setUser(currentUser)
        }
    }

    /**
     * Light-registered sessions cannot open the follow lists.
     */
    private fun openFollowList(initialFollowTab: FollowContentTab) {
        if (!SessionUtil.userIsOnlyLightRegistered()) {
            profileParent?.showFollowContent(userId, parentUsername, initialFollowTab)
        }
    }

    /**
     * False when there is no follow record for this user or its flag is not true.
     */
    private fun isFollowing() =
            RealmUserHelper.getUserFollows(userId)?.firstOrNull()?.userFollows == true

    /**
     * Guests are bound against an empty RealmUser rather than the cached one. The bio shows only
     * when both the server data and a user are present. Otherwise the unavailable state is shown
     * and profileState becomes BLOCKED_OR_SUSPENDED, which lets checkBlockState reload later.
     */
    private fun bindUser(loadedUserData: User?) {
        val currentUser = if (GuestUtils.userIsGuest())
            RealmUser()
        else
            this.currentUser

        loadedUser = loadedUserData

        if (loadedUserData != null && currentUser != null) {
            userMissing = false
            ViewUtil.setVisible(binding.userBioContainer, true)
            profileParent?.setProfileTitle(handle)
            populateBio(currentUser)
            profileParent?.setFollowButtonVisible(false)
            toggleNoContentVisibility(false)
            profileState = ProfileState.UNBLOCKED
        } else {
            userMissing = true
            ViewUtil.setVisible(binding.userBioContainer, false)
            profileParent?.setProfileTitle(getString(R.string.user_profile_missing_person))
            profileParent?.setFollowButtonVisible(true)
            toggleNoContentVisibility(true)
            profileState = ProfileState.BLOCKED_OR_SUSPENDED
        }

        activity?.invalidateOptionsMenu() //to show/remove the user actions menu
    }

    /**
     * The default argument queries Realm for the user on each call. On your own profile, Edit
     * shows when the BIO and PHOTO steps are complete and Complete Profile shows otherwise; for
     * other profiles the buttons are left as they are.
     */
    fun updateEditButtons(user: RealmUser? = RealmUserHelper.queryUser(userId)?.firstOrNull()) {
        if (isOwnProfile) {
            val profileSteps = user?.let { StepsUtil.buildSteps(it) }

            val areStepsComplete =
                    StepsUtil.areStepsComplete(profileSteps, ProfileStep.BIO, ProfileStep.PHOTO)
            ViewUtil.setVisible(binding.editProfileBtn, areStepsComplete)
            ViewUtil.setVisible(binding.completeProfileBtn, areStepsComplete.not())
        }
    }

    companion object {
        fun newInstance() = ProfileBioFragment()
    }
}
