/*
 * Shows one tab of a user's profile (posts, questions or wishlists) as a swipe-refreshable
 * two-column staggered grid, and picks the adapter, the presenter request and the empty-state
 * texts from currentContentState. The tab comes from the fragment arguments, read in onCreate. The
 * viewed user id comes from the parent IProfileFragment, and comparing it with the logged-in id
 * turns on the own-profile behaviour. loadContent asks a new ProfilePresenter for the page at
 * cursor; the presenter answers through onPostsLoaded, onQuestionsLoaded or onWishlistsLoaded,
 * which drop results meant for another tab, sort them newest first, replace or append the adapter
 * data and store the next cursor that onLoadMore continues from.
 */
package com.solnovan.ui.fragment.profile.content

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentProfileContentBinding
import com.solnovan.model.PostType
import com.solnovan.model.RealmInteractableItem
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListVisibility
import com.solnovan.model.settings.enums.SettingsOthersItem
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProfilePresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmUser
import com.solnovan.realm.transformer.UserTransformer
import com.solnovan.ui.activity.MainActivity
import com.solnovan.ui.adapter.LazyLoadingRecyclerAdapter
import com.solnovan.ui.adapter.ProfilePostsAdapter
import com.solnovan.ui.adapter.ProfilePostsListener
import com.solnovan.ui.adapter.ProfileQuestionsAdapter
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.decoration.GridItemDecoration
import com.solnovan.ui.adapter.wishlist.WishListAdapter
import com.solnovan.ui.dialog.WishListAddProductDialog
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.profile.IProfileFragment
import com.solnovan.ui.fragment.profile.ProfileListener
import com.solnovan.ui.navigateFromFragment
import com.solnovan.ui.runIfAttached
import com.solnovan.ui.showToastForFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.GuestUtils
import com.solnovan.util.MethodUtils
import com.solnovan.util.PercentUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.events.SocialQuestionEvent
import com.solnovan.util.events.SocialRecommendationEvent
import com.solnovan.util.events.logFragmentEvent
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import okhttp3.internal.format

/**
 * Has following Variants
 *
 * Own Profile:
 * Type: Post
 * Type: Question
 * Type: Wishlist
 *
 * Other Profile:
 * Type: Post
 * Type: Question
 * Type: Wishlist
 */
class ProfileTabFragment :
    RecyclerViewFragment<ProfilePresenter>(),
    IProfileContentFragment,
    ProfilePresenter.Observer,
    ProfilePostsListener,
    WishListAdapter.Callback,
    WishListAddProductDialog.Listener, StepListener {

    private val binding by FragmentBinderViewBindingDelegate(FragmentProfileContentBinding::bind, this)
    /**
     * Holds only a WeBaseRecyclerAdapter, because setAdapter casts what it gets; an adapter of any
     * other type leaves this null, and the data-count checks then read as zero items.
     */
    private var adapter: WeBaseRecyclerAdapter<*, *>? = null
    private var loaded = false
    @State
    var completeProfilePanelExpanded: Boolean? = null
    /**
     * Page cursor from the last loaded response. While it is null, onLoadMore does nothing;
     * fetchDataFromServer clears it so the next request starts without a cursor.
     */
    @State
    var cursor: String? = null
    /**
     * Stays POSTS when the arguments hold no ProfileContentTab under the content-state key.
     */
    @State
    var currentContentState: ProfileContentTab? = ProfileContentTab.POSTS

    /**
     * Read from the parent on every access. It is null when the parent is not an IProfileFragment,
     * and loadContent then does nothing.
     */
    private val userId: String?
        get() {
            val fragment = parentProfileFragment
            return fragment?.userId
        }
    private val parentProfileFragment: IProfileFragment?
        get() = parentFragment as? IProfileFragment
    private val profileListener: ProfileListener?
        get() = activity as? ProfileListener
    private val isListenerDataLoaded: Boolean
        get() = profileListener?.isDataLoaded() ?: false
    private val isOwnProfile: Boolean
        get() {
            return userId == CommonsSharedPrefsManager.loggedInUserId
        }
    /**
     * While this is true, loadContent and onLoadMore return early. That covers a lazy-loading
     * adapter that reports a load in progress and a wishlist adapter in selection mode, so a
     * reload cannot swap items under an active selection.
     */
    private val isAdapterBusy: Boolean
        get() {
            if((adapter as? LazyLoadingRecyclerAdapter<*, *>)?.isLoading() == true) {
                return true
            }
            if((adapter as? WishListAdapter)?.selectionMode == true) {
                return true
            }
            return false
        }

    override fun getLayoutResId(): Int = R.layout.fragment_profile_content
    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter
    /**
     * A null tab falls back to LIST mode.
     */
    override fun getRecyclerMode(): RecyclerViewFragment.RecyclerMode = currentContentState?.recyclerMode ?: RecyclerViewFragment.RecyclerMode.LIST
    override val progressBarType: ProgressBarType
        get() = ProgressBarType.SWIPE_REFRESH
    override fun shouldShowSwipeRefresh() = true

    override fun getRealmUser(): RealmUser? = user
    /**
     * A fetch is needed only while the adapter holds no items; see isContentLoaded.
     */
    override fun isFetchNeeded(): Boolean = !isContentLoaded()


    /**
     * Returns the panel flag that setPostsLoading stores; it is null until that is first called.
     */
    override fun getPostsCount(): Boolean? {
        return completeProfilePanelExpanded;
    }

    override fun setPostsLoading(completeProfilePanelExpanded: Boolean) {
        this.completeProfilePanelExpanded = completeProfilePanelExpanded
    }


    /**
     * Light-registered users get the complete-account button on every tab. Otherwise only the own
     * posts and own questions tabs get a button; wishlists, and every tab of another user's
     * profile, get null.
     */
    override fun getNoContentButtonRes(): Int? {
        if(SessionUtil.userIsOnlyLightRegistered()) return R.string.guest_complete_your_account

        if (isOwnProfile){
            when(currentContentState){
                ProfileContentTab.POSTS -> {
                    return R.string.profile_empty_posts_button
                }
                ProfileContentTab.QUESTIONS -> {
                    return R.string.profile_empty_questions_button
                }
                else -> {}
            }
        }
        return null
    }

    /**
     * Only posts and questions have an empty-state image; wishlists and a null tab get none.
     */
    override fun getNoContentImageRes(): Int? {
        return when (currentContentState) {
            ProfileContentTab.POSTS -> R.drawable.image_profile_posts_nocontent
            ProfileContentTab.QUESTIONS -> R.drawable.image_profile_questions_nocontent
            else -> null
        }
    }

    override fun getNoContentTitle(): String? {
        if(isOwnProfile){
            when(currentContentState){
                ProfileContentTab.WISHLISTS -> {
                    return getString(R.string.profile_empty_my_wishlists_title)
                }
                else -> {
                    return null
                }
            }
        } else {
            when(currentContentState){
                ProfileContentTab.WISHLISTS -> {
                    val user = RealmUserHelper.queryUser(userId)?.firstOrNull()
                    val username = user?.username
                    if(username != null){
                        val baseString = getString(R.string.profile_empty_wishlists_title)
                        val string = format(baseString, "@$username")
                        return string.toString()
                    }
                }
                else -> {}
            }
        }
        return null
    }



    /**
     * A subtitle exists only on the wishlists tab, with one text for the own profile and another
     * for other users.
     */
    override fun getNoContentSubtitle(): String? {
        if(isOwnProfile){
            when(currentContentState){
                ProfileContentTab.WISHLISTS -> {
                    return getString(R.string.profile_empty_my_wishlists_subtitle)
                }
                else -> {
                    return null
                }
            }
        } else {
            when(currentContentState){
                ProfileContentTab.WISHLISTS -> {
                    return getString(R.string.profile_empty_wishlists_subtitle)
                }
                else -> {
                    return null
                }
            }
        }
    }

    /**
     * Only the own posts tab has free text. When the user has an influence reward rate, it is
     * formatted as a percent and inserted into the message; with no rate, the default message is
     * used. Other profiles always get null.
     */
    override fun getNoContentText(): CharSequence? {
        if(isOwnProfile){
            when(currentContentState){
                ProfileContentTab.POSTS -> {
                    val percentage = user?.influenceRewardRate?.let { PercentUtils.asStringPercent(it) }
                    return if(percentage != null) getString(R.string.profile_empty_posts_message, percentage) else getString(R.string.profile_empty_posts_message_default)
                }
                else -> {
                    return null
                }
            }
        } else {
            when(currentContentState){
                else -> {
                    return null
                }
            }
        }
    }

    /**
     * Resource-based text: questions on the own profile, and posts or questions on another user's
     * profile. The own posts text comes from getNoContentText instead.
     */
    override fun getNoContentTextRes(): Int? {
        if(isOwnProfile){
            when(currentContentState){
                ProfileContentTab.QUESTIONS -> {
                    return R.string.profile_empty_questions_message
                }
                else -> {
                    return null
                }
            }
        } else {
            when(currentContentState){
                ProfileContentTab.POSTS -> {
                    return R.string.profile_empty_posts_message_other
                }
                ProfileContentTab.QUESTIONS -> {
                    return R.string.profile_empty_questions_message_other
                }
                else -> {
                    return null
                }
            }
        }
    }

    /**
     * Name, photo and bio steps open the edit-profile settings with request code 1005, which
     * onActivityResult answers by refetching the current user; light-registered users get no
     * navigation. The post, shop and wishlist steps switch sections through MainActivity. Any
     * other non-null step shows its action text as a toast, and null is ignored.
     */
    override fun onStepSelected(step: ProfileStep?) {
        when (step) {
            ProfileStep.NAME, ProfileStep.PHOTO, ProfileStep.BIO -> {
                if (!SessionUtil.userIsOnlyLightRegistered()) {
                    getFragmentNavigator(this)?.goToAccountSettings(context, SettingsOthersItem.EDIT_PROFILE, 1005)
                }
            }
            ProfileStep.POST -> {
                (activity as? MainActivity)?.goHome()
            }
            ProfileStep.SHOP -> {
                (activity as? MainActivity)?.goToDiscover()
            }
            ProfileStep.WISHLIST -> {
                (activity as? MainActivity)?.goToCreateWishlist()
            }
            else -> {
                if (step != null) {
                    Toast.makeText(context, step.action, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Light-registered users are sent to navigation target 6 instead of the post composer. Other
     * users get the composer for the current tab, and wishlists do nothing.
     */
    override fun onNoContentButtonClick() {
        if(SessionUtil.userIsOnlyLightRegistered()) {
            navigateFromFragment(6, null)
            return
        }
        when(currentContentState){
            ProfileContentTab.POSTS -> {
                openRecommendationPost()
            }
            ProfileContentTab.QUESTIONS -> {
                openQuestionPost()
            }
            else -> {}
        }
    }

    /**
     * The posts and questions adapters get this fragment as their listener. A null tab falls back
     * to a WishListAdapter, the same as the wishlists tab.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
                return when (currentContentState) {
            ProfileContentTab.POSTS -> {
                ProfilePostsAdapter(null, this)
            }
            ProfileContentTab.QUESTIONS -> {
                ProfileQuestionsAdapter(null, this)
            }
            ProfileContentTab.WISHLISTS -> {
                WishListAdapter(this, isOwnProfile)
            }
            else -> {
                 WishListAdapter(this, isOwnProfile)
            }
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter as? WeBaseRecyclerAdapter<*, *>
    }

    /**
     * Own posts are refetched before the wishlist button and the grid are set up; the user result
     * arrives later in onUserLoaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshOwnPosts()
        setupNewWishlistButton()
        setupRecyclerLayout()
    }

    /**
     * Only on the own posts tab: fetches the current user silently, reporting only errors, so that
     * onUserLoaded can refresh the posts header and the parent's user details.
     */
    private fun refreshOwnPosts() {
        if(currentContentState == ProfileContentTab.POSTS && isOwnProfile) {
            buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).getCurrentUser()
        }
    }

    /**
     * Each call creates a new presenter with the given policy. loadContent and createWishlist use
     * this, while loadProducts uses getPresenter instead.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy): ProfilePresenter {
        return ProfilePresenter(this, progressPolicy)
    }

    /**
     * The recommendation and question composers differ only in the logged event and the PostType;
     * both use request code 2032.
     */
    private fun openRecommendationPost() {
        logFragmentEvent(SocialRecommendationEvent.RECOMMEND_POST_STARTED)
        getFragmentNavigator(this)?.goToCreateNewPost(context, null, 2032, null, null, PostType.RECOMMENDATION, null, null)
    }

    private fun openQuestionPost() {
        logFragmentEvent(SocialQuestionEvent.QUESTION_POST_STARTED)
        getFragmentNavigator(this)?.goToCreateNewPost(context, null, 2032, null, null, PostType.QUESTION, null, null)
    }

    /**
     * Runs after every delivered page: it stops the pagination spinner and re-evaluates whether
     * the empty state should show.
     */
    private fun refreshRecycler() {
        stopPaginationProgressBar()
        setupNoContentView()
    }

    private fun readArguments() {
        val args = arguments ?: return
        readContentStateFromBundle(args)
    }

    private fun readContentStateFromBundle(bundle: Bundle) {
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a safe cast, so a value of another type becomes null.
        val contentState = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("extra_content_state", ProfileContentTab::class.java) else (bundle.getSerializable("extra_content_state") as? ProfileContentTab)
        if (contentState is ProfileContentTab) {
            currentContentState = contentState
        }
    }

    /**
     * Refreshes the parent profile header, then reloads the first page with visible progress. The
     * passed policy is not used; NOTIFY_PROGRESS is always applied.
     */
    override fun fetchDataFromServer(pOptionalPolicy: ProgressPolicy) {
        parentProfileFragment?.refreshProfile()
        cursor = null
        loadContent(ProgressPolicy.NOTIFY_PROGRESS)
    }

    override fun reloadContent() {
        refreshContent()
    }

    override val showImage: Boolean
        get() = loaded

    /**
     * The default silent policy is the one pagination uses. Each tab sets the create-wishlist
     * button, which shows only on the own profile's wishlists tab. A null tab requests nothing.
     */
    private fun loadContent(pPolicy: ProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR) {
        if (isAdapterBusy || userId == null) {
            return
        }

        when(currentContentState){
            ProfileContentTab.POSTS -> {
                buildPresenter(pPolicy).getPostList(userId, cursor, false)
                setNewWishlistButtonVisible(false)
            }
            ProfileContentTab.QUESTIONS -> {
                buildPresenter(pPolicy).getPostList(userId, cursor, true)
                setNewWishlistButtonVisible(false)
            }
            ProfileContentTab.WISHLISTS -> {
                buildPresenter(pPolicy).getWishlists(userId, cursor)
                setNewWishlistButtonVisible(isOwnProfile)
            }
            else -> {}
        }
    }

    /**
     * Loaded means the adapter holds at least one item, so a list that loaded empty still counts
     * as not loaded.
     */
    override fun isContentLoaded(): Boolean {
        return (adapter?.getDataCount() ?: 0) > 0
    }

    /**
     * Both this button and the adapter's onAddClick go through the companion helper, which opens
     * wishlist creation with request code 1003.
     */
    private fun setupNewWishlistButton() {
        binding.createNewWishlistBtn.setOnClickListener{ onNewWishlistClicked(this, it) }
    }

    private fun setNewWishlistButtonVisible(visible: Boolean) {
        binding.fragmentProfileContentCreateNewWishlistBtnContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun notifyProfileDataChanged(doFetchWithProgress: Boolean) {
        profileListener?.setDataVisible(doFetchWithProgress)
    }

    /**
     * Two vertical staggered columns with spacing from the offset_10 dimension. Guests cannot pull
     * to refresh, although shouldShowSwipeRefresh returns true.
     */
    private fun setupRecyclerLayout() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(GridItemDecoration(resources.getDimensionPixelSize(R.dimen.offset_10), layoutManager, adapter, false))
        if (GuestUtils.userIsGuest()) {
            binding.swipeRefresh.isEnabled = false
        }
    }

    /**
     * Re-evaluates the empty state after the base class has handled the data change.
     */
    override fun onDataChanged() {
        super.onDataChanged()
        setupNoContentView()
    }

    override fun onRefresh() {
        super.onRefresh()
        stopPaginationProgressBar()
    }

    /**
     * Used only on the own profile: the network user is transformed into a RealmUser, which
     * updates the posts adapter header and the parent's user details. For other profiles the
     * result is ignored.
     */
    override fun onUserLoaded(user: User?) {
        if(isOwnProfile){
            val realmUser = UserTransformer().transformIfValid(user, null)
            (adapter as? ProfilePostsAdapter)?.updateHeader(realmUser)
            parentProfileFragment?.setUserDetails(realmUser)
        }
    }

    override fun onProfileLoaded() {
        (adapter as? ProfilePostsAdapter)?.notifyDataSetChanged()
    }

    /**
     * A response for a tab that is no longer current is dropped. Example: posts created at t1 < t2
     * < t3 are shown as t3, t2, t1. A null list becomes empty, so a refresh with null clears the
     * adapter. The new cursor is stored even when null, which ends pagination.
     */
    override fun onPostsLoaded(posts: List<RealmPost>?, cursor: String?, isRefresh: Boolean) {
        if(currentContentState != ProfileContentTab.POSTS) {
            return
        }
        val sortedByLatest = posts?.sortedByDescending { it.createdAt }
        val results = ArrayList<RealmInteractableItem>(sortedByLatest ?: emptyList())

        (adapter as? ProfilePostsAdapter)?.apply {
            if (isRefresh) replaceData(results) else addItems(results)
        }

        this.cursor = cursor
        refreshRecycler()
    }

    /**
     * Same flow as onPostsLoaded, for the questions tab and the ProfileQuestionsAdapter.
     */
    override fun onQuestionsLoaded(questions: List<RealmPost>?, cursor: String?, isRefresh: Boolean) {
        if(currentContentState != ProfileContentTab.QUESTIONS) {
            return
        }
        val sortedByLatest = questions?.sortedByDescending { it.createdAt }
        val results = ArrayList<RealmInteractableItem>(sortedByLatest ?: emptyList())

        (adapter as? ProfileQuestionsAdapter)?.apply {
            if (isRefresh) replaceData(results) else addItems(results)
        }

        this.cursor = cursor
        refreshRecycler()
    }

    /**
     * Same flow for wishlists, sorted by their createdAt newest first and passed to the
     * WishListAdapter.
     */
    override fun onWishlistsLoaded(wishlists: List<WishList>?, cursor: String?, isRefresh: Boolean) {
        if(currentContentState != ProfileContentTab.WISHLISTS) {
            return
        }
        val sortedByLatest = wishlists?.sortedByDescending { it.createdAt }
        val results = ArrayList<WishList>(sortedByLatest ?: emptyList())

        (adapter as? WishListAdapter)?.apply {
            if (isRefresh) replaceData(results) else addItems(results)
        }

        this.cursor = cursor
        refreshRecycler()
    }

    /**
     * Runs only while the fragment is attached, and trySilent wraps the work. The toast always
     * shows. On the own posts tab the deleted post is removed locally by id and the headers are
     * refreshed; if the post is not among the loaded items, the whole list is reloaded instead.
     */
    override fun onPostRemoved(realmPost: RealmPost) {
        runIfAttached {
            MethodUtils.trySilent {
                showToastForFragment(R.string.post_detail_delete_post_confirmation_message)
                if(currentContentState == ProfileContentTab.POSTS && isOwnProfile && adapter is ProfilePostsAdapter){
                    val item = (adapter as? ProfilePostsAdapter)?.data?.firstOrNull { (it as RealmInteractableItem?)?.id == realmPost.id } as RealmInteractableItem?
                    if(item!= null){
                        (adapter as? ProfilePostsAdapter)?.removeObject(item)
                        (adapter as? ProfilePostsAdapter)?.notifyHeadersChanged()
                    } else {
                        reloadContent()
                    }
                }
            }
        }
    }

    /**
     * Header rows are refreshed separately from the item data.
     */
    override fun onContentReady() {
        adapter?.notifyHeadersChanged()
    }

    fun onShowHomeTab() {
        (activity as? MainActivity)?.goHome()
    }

    fun onProfileChanged() {
        refreshOwnPosts()
    }

    fun onStepsPanelClosed() {}

    /**
     * True only on the own posts tab until the profile-finish panel has been dismissed for good.
     * While it is true, shouldShowNoContent hides the empty state.
     */
    override fun hasMorePosts(): Boolean {
        return (currentContentState == ProfileContentTab.POSTS) && isOwnProfile && !CommonsSharedPrefsManager.profileFinishDismissed
    }

    /**
     * Uses the shared presenter from getPresenter and passes query in the position where
     * loadContent passes the cursor, with the questions flag false.
     */
    override fun loadProducts(userId: String, query: String) {
        getPresenter().getPostList(userId, query, false)
    }

    /**
     * A tapped wishlist is handed to the activity's ProfileListener, if the activity is one.
     */
    override fun onItemClick(wishlist: WishList) {
        profileListener?.onWishListUpdated(wishlist)
    }

    fun hasExtraHeader(): Boolean {
        return false
    }

    override fun shouldShowNoContent(): Boolean {
        return super.shouldShowNoContent() && !hasMorePosts()
    }

    /**
     * Pagination starts only when a next cursor exists and no load or pagination is already
     * running. It uses loadContent's silent default policy.
     */
    override fun onLoadMore() {
        if (cursor == null || isAdapterBusy || isPaginating()) {
            return
        }
        loadContent()
    }

    /**
     * When items are already shown, the empty view is hidden and no swipe spinner starts; the base
     * progress bar runs only for an empty list.
     */
    override fun startProgressBar(progressBarType: ProgressBarType?) {
        if ((adapter?.getDataCount() ?: 0) > 0) {
            toggleNoContentVisibility(false)
        } else {
            super.startProgressBar(progressBarType)
        }
    }

    override fun addProductToWishlist(productId: String?, wishlistId: String) {
    }

    override fun removeProductFromWishlist(productId: String?, wishlistId: String, wishlistItemId: String?) {
    }

    override fun onPostsRefresh() {
        reloadContent()
    }

    override fun onAddClick() {
        onNewWishlistClicked(this, null)
    }

    /**
     * Opens post detail with request code 1002, so a deletion or edit there comes back to
     * onActivityResult as a reload.
     */
    override fun onPostFilterChanged(postId: String?) {
        getFragmentNavigator(this)?.goToPostDetail(context, postId, null, null, 1002)
    }

    override fun onInfoDisplayed(id: String) {
        reloadContent()
    }

    /**
     * Long press is accepted only for the user's own wishlists whose visibility equals the PRIVATE
     * server string.
     */
    override fun onItemLongClick(wishlist: WishList): Boolean {
        return isOwnProfile && wishlist.visibility == WishListVisibility.PRIVATE.serverString
    }

    /**
     * Request codes map to their launches: 1002 is post detail, 1003 is wishlist creation and 1005
     * is profile editing. The result code is not checked; only the extras decide whether to
     * reload. The base class is called last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bundle = data?.extras
        when (requestCode) {
            1002 -> {
                if (bundle?.getBoolean("post_deleted") == true || bundle?.getBoolean("post_modified") == true) {
                    reloadContent()
                }
            }
            1003 -> {
                if (bundle?.getBoolean("wishlist_deleted") == true || bundle?.getBoolean("wishlist_modified") == true) {
                    reloadContent()
                }
            }
            1005 -> {
                refreshOwnPosts()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Arguments are read in onCreate, which runs before the view exists, so the tab is set before
     * onViewCreated uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * Only tabs flagged doDataChangeOnResumeIfNotified reload on resume, and only once the
     * activity listener reports its data as loaded; the listener's data-visible flag is set to
     * false before the reload.
     */
    override fun onResume() {
        super.onResume()
        if(currentContentState?.doDataChangeOnResumeIfNotified == true && isListenerDataLoaded) {
            notifyProfileDataChanged(false)
            reloadContent()
        }
    }

    companion object {
        /**
         * The tab is stored under the same key that readContentStateFromBundle reads; a null state
         * leaves the POSTS default.
         */
        fun newInstance(state: ProfileContentTab?): ProfileTabFragment {
            return ProfileTabFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("extra_content_state", state)
                }
            }
        }
        /**
         * A companion helper, so it takes the fragment explicitly; requireContext throws if the
         * fragment is not attached.
         */
        private fun onNewWishlistClicked(scope: ProfileTabFragment, view: View?){
            getFragmentNavigator(scope)?.goToCreateWishlist(scope.requireContext(), 1003)
        }
    }

    /**
     * Any wishlist load result reloads the list, including one that carries an error.
     */
    override fun onWishlistLoaded(wishListId: String?, wishList: WishList?, error: String?) {
        reloadContent()
    }

    /**
     * On the posts tab a pending dismissal becomes permanent: the one-shot flag is cleared and
     * profileFinishDismissed is set, which turns hasMorePosts false from then on.
     */
    override fun onStop() {
        super.onStop()
        if(currentContentState == ProfileContentTab.POSTS) {
            if (CommonsSharedPrefsManager.dismissProfileOnNextDisplay) {
                CommonsSharedPrefsManager.dismissProfileOnNextDisplay = false
                CommonsSharedPrefsManager.profileFinishDismissed = true
            }
        }
    }

    /**
     * The presenter takes the title before the id, the reverse of this method's parameter order;
     * progress is shown while the wishlist is created.
     */
    override fun createWishlist(wishlistId: String?, wishlistTitle: String, wishlistVisibility: String) {
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).createWishlist(wishlistTitle, wishlistId, wishlistVisibility)
    }
}
