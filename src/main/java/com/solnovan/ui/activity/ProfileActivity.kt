/*
 * Hosts a user's profile screen. onCreate reads the user id, user name and starting content tab
 * from the intent extras, shows a ProfileFragment built from them, and then sets up a
 * back-navigating toolbar titled with the name. Callbacks from the fragment arrive through the
 * listener interfaces and become navigator calls or flag-content dialogs. The four @State fields
 * are saved and restored by the generated StateSaver through the getter and setter pairs at the
 * end of the class.
 */
package com.solnovan.ui.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.evernote.android.state.State
import com.google.android.material.appbar.MaterialToolbar
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.model.response.WishList
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.follow.IFollowListener
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.fragment.profile.ProfileFragment
import com.solnovan.ui.fragment.profile.ProfileListener
import com.solnovan.ui.fragment.profile.content.ProfileContentTab
import com.solnovan.ui.toolbar.ToolbarView
import com.solnovan.util.FlagContentUtils
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

/**
 * The presenter is a plain UIPresenter created in buildPresenterInstance.
 */
class ProfileActivity : BaseContentActivity<UIPresenter<*>>(), ProfileListener, IFollowListener, ToolbarView {

    private val binding: ActivityBaseBinding by ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)

    private var profileUserId: String? = null
    private var profileUserName: String? = null

    @State
    private var openedCommentPostId: String? = null

    /**
     * Read and written only through getBadgeCount and onBadgeCountChanged; the state saver stores
     * it under the key ProfileTabStartOnResume.
     */
    @State
    private var profileTabStartOnResume: Int? = null

    @State
    private var wishlistDataChanged: Boolean = false

    @State
    private var wishlistProductsDataChanged: Boolean = false

    /**
     * Starts as POSTS but can become null when the extra holds something that is not a
     * ProfileContentTab, which is why openProfileFragment falls back to POSTS.
     */
    private var contentTab: ProfileContentTab? = ProfileContentTab.POSTS
    
    private fun readIntentExtras() {
        // Without extras every field keeps its default: null user id and name, and the POSTS tab.
        val bundle: Bundle = intent.extras ?: return

        readUserId(bundle)
        readUserName(bundle)
        readContentState(bundle)
    }
    
    private fun readUserId(bundle: Bundle) {
        if (!bundle.containsKey("user_id")) return

        // A key that is present with a null value keeps the current value, which is null on the
        // first read.
        profileUserId = bundle.getString("user_id") ?: profileUserId
    }
    
    private fun readUserName(bundle: Bundle) {
        if (!bundle.containsKey("user_name")) return

        profileUserName = bundle.getString("user_name") ?: profileUserName
    }
    
    @Suppress("DEPRECATION")
    private fun readContentState(bundle: Bundle) {
        // An absent key leaves the tab as it is, while a present key always overwrites it,
        // possibly with null.
        if (!bundle.containsKey("content_state")) return

        // The typed getSerializable overload is only available from API 33 on
        contentTab = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("content_state", ProfileContentTab::class.java)
        } else {
            // The safe cast turns any other serialized type into null instead of throwing.
            bundle.getSerializable("content_state") as? ProfileContentTab
        }
    }
    
    private fun showProfile() {
        openProfileFragment()
    }
    
    private fun openProfileFragment() {
        // For example, an extra that yields null here still opens the POSTS tab.
        switchFragmentInActivity(
            ProfileFragment.create(profileUserId, profileUserName, contentTab ?: ProfileContentTab.POSTS),
        )
    }
    
    private fun initToolbar() {
        setupToolbar()
    }
    
    private fun initArguments() {
        readIntentExtras()
    }
    
    private fun setupToolbar() {
        val toolbar: MaterialToolbar = binding.toolbar.toolbar
        
        setupActivityToolbar(useBack = true, toolbar = toolbar)
        
        // A missing user name gives an empty title rather than the app's default.
        toolbar.title = profileUserName ?: ""
        toolbar.setTitleCentered(false)
        toolbar.setNavigationIcon(
            ContextCompat.getDrawable(this@ProfileActivity, R.drawable.ic_arrow_back)
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        
        // Must run first, because showProfile and initToolbar both read the id, name and tab it
        // fills in.
        initArguments()
        showProfile()
        initToolbar()
    }
    
    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    /**
     * Also the setter that restore uses for the saved OpenedCommentPostId value.
     */
    override fun onPostShared(postId: String?) {
        openedCommentPostId = postId
    }

    override fun onPostDeleted(hashtag: String) {
        getActivityNavigator(this)?.goToHashtagSearch(this, hashtag)
    }

    override fun onCommentAdded(postId: String?) {
        // A null post id does nothing, and no navigation happens when getActivityNavigator returns
        // null.
        postId?.let { getActivityNavigator(this)?.goToComments(this, it, profileUserName) }
    }

    override fun onReplyEdited(postId: String?, commentId: String?) {
        // Both ids are passed on as they are, even when null, with null as the third argument.
        getActivityNavigator(this)?.goToPostDetail(this, postId, null, commentId)
    }

    override fun onLinkEdited(
        linkName: String?,
        linkType: String?,
    ) {
        // The call is ignored unless both values are present.
        if (linkType != null && linkName != null) {
            getActivityNavigator(this)?.goToLikes(
                this,
                LikesOwner(linkType, LikesOwner.Type.POST, linkName),
            )
        }
    }

    override fun onFollowContentSelected(
        activityId: String?,
        activityTitle: String?,
        contentState: FollowContentTab,
    ) {
        getActivityNavigator(this)?.goToFollowersFollowees(
            this,
            activityId,
            contentState,
            activityTitle,
        )
    }

    override fun onUserTapped(userId: String) {
        // This and onHashtagTapped open the same dialog, differing only in which named argument
        // carries the id.
        FlagContentUtils.openFlagContentDialog(this, userId = userId)
    }

    override fun onHashtagTapped(postId: String) {
        FlagContentUtils.openFlagContentDialog(this, postId = postId)
    }

    override fun onWishListUpdated(wishlist: WishList) {
        // The target user comes from the wishlist itself, not from profileUserId.
        getActivityNavigator(this)?.goToWishlists(
            this,
            wishlist.userId,
            wishlist,
            null,
            false,
            requestCode = 1003
        )
    }

    override fun getToolbar(): Toolbar = binding.toolbar.toolbar

    /**
     * Returns wishlistDataChanged; together with setDataVisible it is the pair the state saver
     * uses for the WishlistDataChanged key.
     */
    override fun isDataLoaded(): Boolean {
        return wishlistDataChanged
    }

    override fun setDataVisible(isVisible: Boolean) {
        wishlistDataChanged = isVisible
    }

    fun setWishlistProductsDataChanged(value: Boolean) {
        wishlistProductsDataChanged = value
    }

    fun isWishlistProductsDataChanged(): Boolean {
        return wishlistProductsDataChanged
    }

    override fun getPostId(): String? {
        return openedCommentPostId
    }

    override fun getBadgeCount(): Int? {
        return profileTabStartOnResume
    }

    /**
     * Restore calls this to put back the saved ProfileTabStartOnResume value.
     */
    override fun onBadgeCountChanged(badgeCount: Int?) {
        profileTabStartOnResume = badgeCount
    }
}
