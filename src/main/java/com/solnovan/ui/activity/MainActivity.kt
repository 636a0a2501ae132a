/*
 * Hosts the signed-in main screen: the home feed, dashboard, shopping and profile tabs plus a
 * create-content panel, swapping one cached fragment per tab into a single container as the bottom
 * navigation changes. Tab taps go through onNavigationItemSelected to per-tab methods that apply
 * guest and light-registration checks, build each fragment once, record it in currentFragment and
 * restyle the toolbars, while repeat taps go to the on*Reselected methods. The IMainNavigableUI
 * go* methods either store a pending tab, section or action (dashboardTab, profileContentTab,
 * profileAction) and select a tab, or start another screen with a request code that
 * onActivityResult handles. onCreate reads intent extras, sets up permissions, push token, back
 * handling and views, then dispatches the intent and restores the saved tab. Every presenter call
 * uses a freshly built MainActivityPresenter whose observer is this activity.
 */
package com.solnovan.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.solnovan.BuildTypes
import com.solnovan.CommonsApplication
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.base.databinding.ActivityMainBinding
import com.solnovan.deeplink.IMainNavigableUI
import com.solnovan.deeplink.INavigableDashboardSection
import com.solnovan.deeplink.INavigableLinksDispatcher
import com.solnovan.deeplink.INavigableProfileSection
import com.solnovan.deeplink.WeShopDeepLink
import com.solnovan.deeplink.WeShopWebLink
import com.solnovan.enums.PreRegisterActionScreen
import com.solnovan.model.PostType
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.navigation.helper.CommentNavigationHelper
import com.solnovan.presenter.MainActivityPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.requester.ParentCommentRequester
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.realm.RealmUserHelper
import com.solnovan.share.ShareStep
import com.solnovan.share.WeShopShareHelper
import com.solnovan.ui.BottomNavigationItem
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.ui.adapter.create.CreateNewContentAdapter
import com.solnovan.ui.adapter.listener.RetailerListener
import com.solnovan.ui.appbar.CollapsingSearchAppbar
import com.solnovan.ui.appbar.MainAppbarStates
import com.solnovan.ui.applyBottomUpTransition
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.enableNetworkLogging
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.findFragmentInActivity
import com.solnovan.ui.fragment.ActivityFeedTabFragment
import com.solnovan.ui.fragment.ApiMainFeedFragment
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.BaseFeedFragment
import com.solnovan.ui.fragment.GuestHomeFragment
import com.solnovan.ui.fragment.IUserDataFragment
import com.solnovan.ui.fragment.MainFeedTabFragment
import com.solnovan.ui.fragment.dashboard.DashboardFragment
import com.solnovan.ui.fragment.dashboard.DashboardOverviewFragment
import com.solnovan.ui.fragment.dashboard.DashboardTransactionsFragment
import com.solnovan.ui.fragment.discover.DiscoverFragment
import com.solnovan.ui.fragment.discover.ShoppingViewPagerFragment
import com.solnovan.ui.fragment.follow.IFollowListener
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.fragment.profile.ProfileFragment
import com.solnovan.ui.fragment.profile.ProfileListener
import com.solnovan.ui.fragment.profile.content.ProfileAction
import com.solnovan.ui.fragment.profile.content.ProfileContentTab
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.lifecycle.FirebaseTokenChangeListener
import com.solnovan.ui.lifecycle.FirebaseTokenObserver
import com.solnovan.ui.replaceFragment
import com.solnovan.ui.showCompleteRegistration
import com.solnovan.ui.showUpdateDialog
import com.solnovan.ui.toolbar.ToolBarHelpListener
import com.solnovan.ui.toolbar.ToolBarVisibilityListener
import com.solnovan.ui.toolbar.ToolbarOnSearchRequestListener
import com.solnovan.ui.toolbar.ToolbarProfileListener
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.FlagContentUtils
import com.solnovan.util.GuestUtils
import com.solnovan.util.InAppReviewUtil
import com.solnovan.util.Log
import com.solnovan.util.MethodUtils
import com.solnovan.util.PriceUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.ShortcutUtils
import com.solnovan.util.WaitingListUtils
import com.solnovan.util.WithdrawalUtils
import com.solnovan.util.events.BottomNavigationEvent
import com.solnovan.util.events.SocialQuestionEvent
import com.solnovan.util.events.SocialRecommendationEvent
import com.solnovan.util.events.logActivityEvent
import com.solnovan.util.functional.NetworkRequest
import com.solnovan.util.onReferUser
import com.solnovan.util.permission.PermissionFunctionality
import com.solnovan.util.permission.PermissionsHelper
import com.solnovan.util.shouldWeAskForNotifications
import com.solnovan.util.viewbinding.ActivityInflaterViewBindingDelegate

/**
 * The deep-link annotation lists the app-scheme paths this activity accepts; brace segments such
 * as {postId} or {query} mark the parts that vary. handleIntent passes each intent and this
 * activity to INavigableLinksDispatcher.checkDeepLink, and the activity offers its go* methods
 * through IMainNavigableUI.
 */
@WeShopDeepLink(
    "display/alerts",
    "display/alerts/following",
    "display/alerts/you",
    "display/comment/{commentId}",
    "display/comment/{commentId}/likes",
    "display/dashboard",
    "display/dashboard/transactions",
    "display/dashboard/referred-friends",
    "display/dashboard/purchase-influenced",
    "display/dashboard/your-purchases",
    "display/dashboard/weinvites",
    "display/discover",
    "display/help",
    "display/home",
    "display/post/{postId}",
    "display/merchants/{merchant-id}",
    "display/merchant-groups/by-id/{group-id}",
    "display/merchant-groups/by-slug/{slug}",
    "display/post/{postId}/comments",
    "display/post/{postId}/likes",
    "display/product/{product-id}",
    "display/profile",
    "display/profile/followers",
    "display/profile/following",
    "display/profile/posts",
    "display/profile/questions",
    "display/profile/recommendations",
    "display/profile/wishlists",
    "display/user/{userId}",
    "display/user/{userId}/followers",
    "display/user/{userId}/following",
    "display/user/{userId}/posts",
    "display/user/{userId}/questions",
    "display/user/{userId}/recommendations",
    "display/user/{userId}/wishlist/{wishlist-id}",
    "display/user/{userId}/wishlists",
    "display/user/{userId}/wishlist/{wishlist-id}/comments",
    "display/user/{userId}/wishlist/{wishlist-id}/likes",
    "display/a-z-retailer-list",
    "search/product?query={query}",
    "search/user?query={query}",
    "create/question",
    "create/recommendation"
)
/**
 * The web-link annotation lists the web paths routed to this activity, with the same brace
 * notation for the variable parts.
 */
@WeShopWebLink(
    "s/home-feed",
    "s/newsfeed/following",
    "s/newsfeed/me",
    "s/products/{product-id}",
    "s/me",
    "s/dashboard",
    "s/dashboard/weinvites",
    "s/dashboard/your-purchases",
    "s/purchase-influenced",
    "s/referred-friends",
    "{postId}",
    "s/merchants/{merchant-id}",
    "s/merchant-groups/{group-id}",
    "s/merchant-groups/by-slug/{slug}",
    "s/home-feed/{postId}",
    "u/{your-username}",
    "u/{your-username}/wishlists",
    "s/search?query={query}",
    "s/wishlists/{wishlist-id}",
    "s/password/reset/{requestId}",
    "s/password/change/{requestId}",
    "s/discover-search",
    "s/discover",
    "s/edit-post",
    "s/create-post",
    "s/create-question",
    "s/edit-question"
)
/**
 * Implements the listener interfaces of its tab fragments, the bottom navigation, the presenter
 * observer and the token observer, so those callbacks all arrive here and are turned into tab
 * switches or navigator calls.
 */
class MainActivity : BaseContentActivity<MainActivityPresenter>(),
    MainActivityPresenter.Observer,
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    ApiMainFeedFragment.Listener,
    SessionActivity,
    DashboardOverviewFragment.Listener,
    IFollowListener,
    ProfileListener,
    FirebaseTokenChangeListener,
    DashboardTransactionsFragment.Listener,
    IMainNavigableUI,
    RetailerListener,
    StaticEnumAdapter.StaticAdapterListener {

    // The binding supplies the create-content panel, the bottom navigation and two toolbars:
    // mainAnimatedToolbar, a collapsing app bar used on the home feed, and
    // mainDefaultStaticToolbar, used on the other tabs.
    private val binding by ActivityInflaterViewBindingDelegate(ActivityMainBinding::inflate, this)

    // Cached tab fragments. Each is built on the first selection of its tab and reused afterwards;
    // the dashboard and profile ones are dropped or rebuilt when a specific tab or action has to
    // be shown.
    private var mainFeedFragment: MainFeedTabFragment? = null
    private var dashboardFragment: DashboardFragment? = null
    private var shoppingFragment: ShoppingViewPagerFragment? = null
    private var profileFragment: ProfileFragment? = null
    // The fragment this class last put into the container for a tab. Reselect handling, toolbar
    // setup and the back handler all branch on its type. It is not a @State field, so it starts as
    // null after recreation.
    private var currentFragment: BaseContentFragment<*>? = null

    // Fields marked @State are saved and restored with the instance state by the android-state
    // library, unlike the fragment caches above.
    @State
    private var wishlistDataChanged = false

    @State
    private var wishlistProductsDataChanged = false

    companion object

    private var initialized = false

    // Stored by onBadgeCountChanged and handed back by getBadgeCount; this class reads it nowhere
    // else.
    @State
    private var profileTabStartOnResume: Int? = null

    // Taken from the "extra-url" intent extra, or set through setStartUrl, and exposed through
    // getStartUrl.
    @State
    private var startUrl: String? = null

    // Stored by onPostShared and handed back by getPostId.
    @State
    private var openedCommentPostId: String? = null

    // Set by goToRetailersList. It is passed to ShoppingViewPagerFragment.newInstance only when
    // that fragment is first created, and while it is true onShoppingItemSelected skips its
    // toolbar update, because goToRetailersList sets up the discover toolbar itself;
    // onShoppingItemSelected clears it after showing the fragment.
    private var showRetailersList = false

    // The feed source exposed through setFeedSource and getFeedSource. The request-code 2032
    // branch of onActivityResult also stores the created post id here when the home feed is not
    // the current fragment.
    private var currentQuery: String? = null

    // Guards handleSessionSwitch so it jumps to home only once until setSessionSwitched(false)
    // re-arms it.
    @State
    private var sessionSwitched = false

    // The last tab accepted by onNavigationItemSelected, or the one read from the "menu-item"
    // extra. restoreBottomNavItem and onNewIntent select it again.
    @State
    private var bottomNavItem = BottomNavigationItem.HOME

    // Pending requests consumed when a fragment is built. A non-null dashboardTab makes
    // createDashboardFragment open on that tab and is cleared once the dashboard is shown.
    // showProfileFragment consumes profileContentTab and profileAction and then resets them to
    // POSTS and null. pendingDialogMode comes from the "update_dialog_mode" extra and makes
    // onCreate show the update dialog.
    private var dashboardTab: DashboardFragment.DashboardTab? = null
    private var profileContentTab: ProfileContentTab = ProfileContentTab.POSTS
    private var profileAction: ProfileAction? = null
    private var pendingDialogMode: WeShopAlertDialogFragment.DialogMode? = null

    private fun initWithdrawal() {
        WithdrawalUtils.initWithdrawalEnabled(this)
    }

    // Reads the current messaging registration token. A successful task hands it to
    // registerPushToken, while an unsuccessful completion and the failure listener both go to
    // onTokenFailure. It runs from setUp and again after the notification permission is granted.
    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    registerPushToken(task.result)
                } else {
                    Log.e("Firebase error:", "Unknown error in task: $task")
                    onTokenFailure(task.toString())
                }
            }
            .addOnFailureListener { exception ->
                Log.e("Firebase error: $exception")
                onTokenFailure(exception.message)
            }
    }

    // A null token is ignored. The token is sent through a presenter built with the
    // SILENT_COMPLETELY policy, so no progress UI is requested.
    private fun registerPushToken(token: String?) {
        if (token == null) return
        buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).registerPushToken(token)
    }

    // Token failures are only logged.
    private fun onTokenFailure(message: String?) {
    }

    // Called once from onCreate before the views are set up. The permission request also starts
    // the token fetch, and the FirebaseTokenObserver added to the lifecycle reports later token
    // changes to onTokenChanged.
    private fun setUp() {
        initialized = true
        requestPermissionsIfNeeded()
        initWithdrawal()
        lifecycle.addObserver(FirebaseTokenObserver(this))
        MethodUtils.trySilent {
            ShortcutUtils.updateAppShortcutsState(this)
        }
    }

    // The app bar listeners have to be in place before setUpBottomNavigation, because that method
    // calls onHomeItemSelected, which expands the animated toolbar and shows the home fragment.
    private fun setUpViews() {
        setUpAppbar()
        setUpBottomNavigation()
        setUpCreateNewContentList()
    }

    private fun setUpCreateNewContentList() {
        binding.createNewContent.createNewContentList.apply {
            // Vertical scrolling is turned off so the list behaves as a fixed set of rows inside
            // the panel.
            layoutManager = object : LinearLayoutManager(this@MainActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = CreateNewContentAdapter(this@MainActivity)
        }
        // Closing the panel also moves the highlight back to the tab of currentFragment, since
        // opening the panel through the create item leaves that item highlighted.
        binding.createNewContent.closeButton.setOnClickListener {
            toggleCreateContentPanel(true)
        }
    }

    // Adapter row click from the create-content panel. The panel is hidden and the highlight is
    // moved back first. The position indexes CreateNewContentItem.entries, so the adapter's row
    // order has to follow the enum's declaration order; a position past the end returns without
    // action.
    override fun onItemClick(position: Int) {
        binding.createNewContent.root.visibility = View.GONE
        selectNavItemForFragment()
        val clickedItem = CreateNewContentAdapter.CreateNewContentItem.entries.getOrNull(position)
                ?: return
        when (clickedItem) {
            CreateNewContentAdapter.CreateNewContentItem.CREATE_NEW_RECOMMENDATION -> onCreateRecommendationSelected()
            CreateNewContentAdapter.CreateNewContentItem.CREATE_NEW_QUESTION -> onCreateQuestionSelected()
            CreateNewContentAdapter.CreateNewContentItem.CREATE_NEW_WISHLIST -> {
                goToCreateWishlist()
                // Only on API level 34 exactly is overrideActivityTransition used for the slide-up
                // animation; every other level goes through applyBottomUpTransition.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.bottom_up,
                        R.anim.nothing
                    )
                } else {
                    applyBottomUpTransition(this)
                }
            }

            else -> {}
        }
    }

    // Bottom sheet offering recommendation or question, reached from the request-code 3 result
    // after registration is completed. The callback matches the selected action against the two
    // instances built here using equals, so an action it does not recognise does nothing.
    private fun showCreatePostTypeDialog() {
        val recommendAction = ChooseActionDialogDelegate.Action(
            getString(R.string.create_post_choose_type_recommend_a_product)
        )
        val questionAction = ChooseActionDialogDelegate.Action(
            getString(R.string.create_post_choose_type_ask_a_question)
        )
        val actions = arrayListOf(recommendAction, questionAction)
        ChooseActionBottomDialog.newInstance(actions, callback = { selectedAction ->
            when (selectedAction) {
                recommendAction -> onCreateRecommendationSelected()
                questionAction -> onCreateQuestionSelected()
            }
        }).show(supportFragmentManager, "")
    }

    // Request code 2032 is the one onActivityResult matches to refresh or update the feed after
    // the post screen returns.
    private fun navigateToCreatePost(type: PostType) {
        getActivityNavigator()?.goToCreateNewPost(
            this,
            requestCode = 2032,
            postType = type
        )
    }

    // Flips the panel between shown and hidden. It always returns true, so when
    // onNavigationItemSelected calls it the create item becomes highlighted; passing true moves
    // the highlight back to the current fragment's tab.
    private fun toggleCreateContentPanel(selectCurrentNavItem: Boolean): Boolean {
        binding.createNewContent.root.visibility =
            if (binding.createNewContent.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        if (selectCurrentNavItem) selectNavItemForFragment()
        return true
    }

    private fun onCreateQuestionSelected() {
        goToCreateQuestion()
        applyBottomUpTransition(this)
    }

    private fun onCreateRecommendationSelected() {
        goToCreateRecommendation()
        applyBottomUpTransition(this)
    }

    private fun openCustomerSupport() {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    // A null tint list keeps the icons' own colours. Home is shown directly here rather than
    // through selectedItemId, so the feed is in the container before restoreBottomNavItem in
    // onCreate switches to any saved tab.
    private fun setUpBottomNavigation() {
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemSelectedListener(this)
        binding.bottomNavigation.setOnItemReselectedListener(this)
        onHomeItemSelected()
        disableBottomNavHapticsAndLongClick()
    }

    private fun consumeLongClick(view: View): Boolean = true

    // Relies on the first child of the bottom navigation view being the menu view that holds one
    // view per item. Returning true from the long-click listener marks the long press as handled,
    // so the item's own long-press behaviour does not run.
    private fun disableBottomNavHapticsAndLongClick() {
        val menuView = binding.bottomNavigation.getChildAt(0) as ViewGroup

        for (i in 0 until menuView.childCount) {
            val itemView = menuView.getChildAt(i)

            itemView.setOnLongClickListener(::consumeLongClick)

            itemView.isHapticFeedbackEnabled = false
        }
    }

    // Goes through selectNavItem with the default skip, so nothing runs when the saved tab is
    // already highlighted.
    private fun restoreBottomNavItem() {
        selectNavItem(bottomNavItem)
    }

    private fun setUpDiscoverToolbar() = binding.apply {
        mainDefaultStaticToolbar.setSearchBarVisible(true)
        mainDefaultStaticToolbar.setTitleVisible(false)
        mainDefaultStaticToolbar.setHelpVisible(true)
        mainDefaultStaticToolbar.setSettingsVisible(false)
        mainDefaultStaticToolbar.setInboxVisible(false)
        mainDefaultStaticToolbar.setProfileImageVisible(true)
    }

    private fun setUpDashboardToolbar() = binding.apply {
        mainDefaultStaticToolbar.setInboxVisible(false)
        mainDefaultStaticToolbar.setSettingsVisible(false)
        mainDefaultStaticToolbar.setSearchBarVisible(false)
        mainDefaultStaticToolbar.setHelpVisible(true)
        mainDefaultStaticToolbar.setProfileImageVisible(true)
        mainDefaultStaticToolbar.setTitleVisible(true)
        mainDefaultStaticToolbar.setTitle(resources.getString(R.string.menu_dashboard))
    }

    // The @-prefixed title uses the username of the stored current user and falls back to the
    // username kept in shared preferences.
    private fun setUpProfileToolbar() = binding.apply {
        val userName = RealmUserHelper.getCurrentUser()?.username
            ?: CommonsSharedPrefsManager.loggedInUsername
        val displayText = "@${userName}"

        mainDefaultStaticToolbar.setInboxVisible(false)
        mainDefaultStaticToolbar.setTitleVisible(true)
        mainDefaultStaticToolbar.setHelpVisible(false)
        mainDefaultStaticToolbar.setTitle(displayText)
        mainDefaultStaticToolbar.setProfileImageVisible(false)
        mainDefaultStaticToolbar.setSettingsVisible(true)
        mainDefaultStaticToolbar.setSearchBarVisible(false)
        mainDefaultStaticToolbar.setInboxVisible(true)
    }

    // A repeat tap on profile scrolls to the top only when the profile is on its root, on the
    // posts tab, and no action is pending. In any other case the tab is rebuilt. For example,
    // after goToUserProfile stores WISHLISTS for the signed-in user, showProfileFragment sees the
    // non-default tab and creates a new fragment.
    private fun onProfileReselected(currentFragment: BaseContentFragment<*>) {
        when (currentFragment) {
            is ProfileFragment -> {
                val isOnProfileRoot = currentFragment.isOnRoot()
                if (isOnProfileRoot && profileContentTab == ProfileContentTab.POSTS && profileAction == null) {
                    currentFragment.scrollToTop()
                } else {
                    onProfileItemSelected()
                }
            }

            else -> {
                onProfileItemSelected()
            }
        }
    }

    // A guest stops here. A light-registered user is sent to complete registration with code 8,
    // and on RESULT_OK onActivityResult calls this method again. Anyone else opens notifications
    // with code 2149, whose result can name a dashboard section to open.
    private fun onAlertsItemSelected() {
        logActivityEvent(BottomNavigationEvent.NOTIFICATIONS_NAVIGATION_CLICKED)
        if (GuestUtils.userIsGuest { with(GuestUtils) { this@MainActivity.showFullRegistrationWarning() } }) return
        if (SessionUtil.userIsOnlyLightRegistered()) {
            showCompleteRegistration(8, null)
        } else {
            getActivityNavigator()?.goToNotifications(this, 2149)
        }
    }

    // Returns false for a guest, so a bottom-nav caller would not highlight anything. Registration
    // code 3 resumes in onActivityResult with the post type dialog instead of going straight to a
    // recommendation.
    private fun onCreatePostItemSelected(): Boolean {
        logActivityEvent(BottomNavigationEvent.SOCIAL_POST_NAVIGATION_CLICKED)
        if (GuestUtils.userIsGuest { with(GuestUtils) { this@MainActivity.showFullRegistrationWarning() } }) return false
        if (SessionUtil.userIsOnlyLightRegistered()) {
            showCompleteRegistration(3, null)
        } else {
            onCreateRecommendationSelected()
        }
        return true
    }

    // With no pending tab, a repeat tap resets the cached dashboard page. With a pending tab, it
    // goes through onDashboardItemSelected, which builds a fresh fragment on that tab because
    // goToDashboard has already dropped the cached one.
    private fun onDashboardReselected(currentFragment: BaseContentFragment<*>) {
        when (currentFragment) {
            is DashboardFragment -> if (dashboardTab == null) {
                dashboardFragment?.resetPage(true)
            } else {
                onDashboardItemSelected()
            }

            else -> onDashboardItemSelected()
        }
    }

    // Returns false for guests and light-registered users, so the tab is not accepted and
    // bottomNavItem keeps its old value; code 7 re-runs this method after registration. The
    // fragment is replaced only when it is not already current, and dashboardTab is then cleared
    // so later plain selections do not force a tab.
    private fun onDashboardItemSelected(): Boolean {
        logActivityEvent(BottomNavigationEvent.SHARES_NAVIGATION_CLICKED)
        if (GuestUtils.userIsGuest { with(GuestUtils) { this@MainActivity.showFullRegistrationWarning() } }) return false
        if (SessionUtil.userIsOnlyLightRegistered()) {
            showCompleteRegistration(7, null)
            return false
        } else {
            if (dashboardFragment == null) dashboardFragment = createDashboardFragment()
            if (currentFragment != dashboardFragment) {
                replaceFragment(
                    dashboardFragment,
                    tag = if (dashboardFragment != null) DashboardFragment::class.java.name else null
                )
                currentFragment = dashboardFragment!!
                updateToolbarForFragment()
                dashboardTab = null
            }
        }
        return true
    }

    private fun onShoppingReselected(currentFragment: BaseContentFragment<*>) {
        when (currentFragment) {
            is DiscoverFragment -> currentFragment.scrollRecyclerToTop()
            else -> onShoppingItemSelected()
        }
    }

    // Unlike the other tabs there is no guest check here; only light registration is blocked, with
    // code 9. showRetailersList affects newInstance only on the first build of the shopping
    // fragment.
    private fun onShoppingItemSelected(): Boolean {
        if (SessionUtil.userIsOnlyLightRegistered()) {
            showCompleteRegistration(9, null)
            return false
        } else {
            if (shoppingFragment == null) {
                shoppingFragment = ShoppingViewPagerFragment.newInstance(showRetailersList)
            }
            if (currentFragment != shoppingFragment) {
                replaceFragment(
                    shoppingFragment,
                    tag = if (shoppingFragment != null) ShoppingViewPagerFragment::class.java.name else null
                )
                currentFragment = shoppingFragment!!
                if (!showRetailersList) {
                    updateToolbarForFragment()
                } else {
                    showRetailersList = false
                }
            }
        }
        return true
    }

    // The guest check comes before the event is logged, so a blocked guest tap is not recorded.
    // showProfileFragment decides whether the cached fragment can be reused.
    private fun onProfileItemSelected(): Boolean {
        if (GuestUtils.userIsGuest { with(GuestUtils) { this@MainActivity.showFullRegistrationWarning() } }) return false
        logActivityEvent(BottomNavigationEvent.PROFILE_NAVIGATION_CLICKED)
        if (profileFragment == null) {
            profileFragment = createProfileFragment()
        }
        showProfileFragment()
        return true
    }

    // API 33 and above use the typed getSerializable. Older versions cast the untyped value, so a
    // value of the wrong type becomes null and leaves bottomNavItem unchanged.
    private fun readMenuItemFromBundle(bundle: Bundle) {
        if (!bundle.containsKey("menu-item")) return
        val item =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable(
                    "menu-item",
                    BottomNavigationItem::class.java
                )
            else
                @Suppress("DEPRECATION")
                bundle.getSerializable("menu-item") as? BottomNavigationItem
        item?.let { bottomNavItem = it }
    }

    // Same version split as readMenuItemFromBundle. A missing or unreadable value leaves
    // pendingDialogMode as it was.
    private fun readDialogMode(bundle: Bundle) {
        if (!bundle.containsKey("update_dialog_mode")) {
            return
        }
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                "update_dialog_mode",
                WeShopAlertDialogFragment.DialogMode::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("update_dialog_mode") as? WeShopAlertDialogFragment.DialogMode
        }
        mode?.let { pendingDialogMode = it }
    }

    // The key is removed from the bundle it was read from once the URL is stored.
    private fun readStartUrl(bundle: Bundle) {
        if (!bundle.containsKey("extra-url")) return
        startUrl = bundle.getString("extra-url")
        bundle.remove("extra-url")
    }

    // A repeat tap while a feed fragment is current scrolls the cached home feed to the top;
    // otherwise home is shown again.
    private fun onHomeReselected(currentFragment: BaseContentFragment<*>) {
        when (currentFragment) {
            is BaseFeedFragment -> mainFeedFragment?.scrollToTop()
            else -> onHomeItemSelected()
        }
    }

    // The animated app bar is shown and expanded before the feed is placed, because the home feed
    // uses that toolbar. Always returns true, so the home tab is always accepted.
    private fun onHomeItemSelected(): Boolean {
        expandAppbar()
        logActivityEvent(BottomNavigationEvent.HOME_NAVIGATION_CLICKED)
        showHomeFragment()
        return true
    }

    // Detaching the selected listener means that setting selectedItemId inside the block only
    // moves the highlight and does not run onNavigationItemSelected; the reselected listener stays
    // attached.
    private fun runWithoutNavListener(block: () -> Unit) {
        binding.bottomNavigation.setOnItemSelectedListener(null)
        block()
        binding.bottomNavigation.setOnItemSelectedListener(this)
    }

    // Setting selectedItemId with the listeners attached runs the matching selected or reselected
    // handler. For example, closing the panel while on profile calls onProfileItemSelected, which
    // returns early because the profile fragment is already current. A null or other fragment type
    // changes nothing.
    private fun selectNavItemForFragment() {
        when (currentFragment) {
            is MainFeedTabFragment -> {
                binding.bottomNavigation.selectedItemId = R.id.action_feed
            }

            is ShoppingViewPagerFragment -> {
                binding.bottomNavigation.selectedItemId = R.id.action_discover
            }

            is DashboardFragment -> {
                binding.bottomNavigation.selectedItemId = R.id.action_dashboard
            }

            is ProfileFragment -> {
                binding.bottomNavigation.selectedItemId = R.id.action_profile
            }
        }
    }

    // Used by the back handler to highlight the right tab. Any fragment type not listed gives
    // null, so no highlight change is made.
    private fun menuIdForFragment(fragment: BaseContentFragment<*>): Int? {
        return when (fragment) {
            is MainFeedTabFragment -> BottomNavigationItem.HOME.menuId
            is DashboardFragment -> BottomNavigationItem.DASHBOARD.menuId
            is DiscoverFragment -> BottomNavigationItem.SHOPPING.menuId
            is ActivityFeedTabFragment -> BottomNavigationItem.CREATE.menuId
            is ProfileFragment -> BottomNavigationItem.PROFILE.menuId
            else -> null
        }
    }

    fun getBottomNavItem(): BottomNavigationItem {
        return bottomNavItem
    }

    private fun onHashtagClicked(hashtag: String) {
        if (hashtag.isNotBlank()) {
            getActivityNavigator()?.goToHashtag(this, hashtag)
        }
    }

    // The default request code 1003 is the one onActivityResult reads for a newly created
    // wishlist.
    fun goToCreateWishlist(requestCode: Int? = 1003) {
        getActivityNavigator()?.goToCreateWishlist(this, requestCode)
    }

    private fun openWishlist(wishList: WishList) {
        getActivityNavigator()?.goToWishlists(
            this,
            wishList = wishList,
            fromProfile = false
        )
    }

    // Opens the wishlist screen for the wishlist's owner, without comments, also under code 1003.
    override fun onWishListUpdated(wishList: WishList) {
        getActivityNavigator()?.goToWishlists(
            this,
            wishList.userId,
            wishList,
            openComments = false,
            requestCode = 1003
        )
    }

    override fun setFeedSource(query: String?) {
        currentQuery = query
    }

    override fun getFeedSource(): String? = currentQuery

    // Setting selectedItemId runs onNavigationItemSelected, so the shopping tab's registration
    // check still applies.
    override fun openStartShopping() {
        binding.bottomNavigation.selectedItemId = BottomNavigationItem.SHOPPING.menuId
    }

    override fun openReferral() = goToDashboard(INavigableDashboardSection.SECTION_REFERRED)

    override fun openInfluence() =
        goToDashboard(INavigableDashboardSection.SECTION_INFLUENCED)

    override fun openPurchase() =
        goToDashboard(INavigableDashboardSection.SECTION_PURCHASES)

    override fun onWithdrawalsAllClicked() {
        goToDashboard(INavigableDashboardSection.SECTION_WITHDRAWALS)
    }

    override fun onFollowContentSelected(
        userId: String?,
        username: String?,
        contentTab: FollowContentTab
    ) {
        getActivityNavigator()?.goToFollowersFollowees(this, userId, contentTab, username)
    }

    // The user comes from userDataListener; with no user nothing happens.
    override fun onReferralsEmptyButtonClicked() {
        val user = userDataListener.queryUser()
        if (user != null) {
            onReferUser(this, user)
        }
    }

    override fun onInfluencesEmptyButtonClicked() {
        onCreatePostItemSelected()
    }

    // setDataVisible and isDataLoaded share the wishlistDataChanged field, so one writes what the
    // other returns.
    override fun setDataVisible(visible: Boolean) {
        wishlistDataChanged = visible
    }

    override fun isDataLoaded(): Boolean = wishlistDataChanged

    override fun onBadgeCountChanged(profileTabStartOnResume: Int?) {
        this.profileTabStartOnResume = profileTabStartOnResume
    }

    override fun getBadgeCount(): Int? = profileTabStartOnResume

    // Presenter callback for normalizeShortUrl. A null result is ignored; otherwise the resolved
    // URL is opened with a fixed package name.
    override fun onUrlNormalized(url: String?) {
        url ?: return
        getActivityNavigator()?.goToUrlSimple(this, url, packageName = "com.solnovan")
    }

    override fun isWishlistProductsDataChanged(): Boolean = wishlistProductsDataChanged

    override fun setWishlistProductsDataChanged(dataChanged: Boolean) {
        wishlistProductsDataChanged = dataChanged
    }

    // Presenter callback with user data. It updates the avatar on both toolbars and the balance
    // subtitle, and passes the user to the visible child page of the dashboard and shopping
    // fragments only when that page implements IUserDataFragment.
    override fun onUserLoaded(user: User?) {
        binding.mainDefaultStaticToolbar.setUserProfileImage(user)
        binding.mainAnimatedToolbar.setUserProfileImage(user)
        updateWeSharesSubtitle(user)
        (dashboardFragment?.currentFragment as? IUserDataFragment)?.setUserData(user)
        (shoppingFragment?.currentFragment as? IUserDataFragment)?.setUserData(user)
    }

    // A null user leaves the subtitle unchanged. A missing balanceChange passes nulls into the
    // PriceUtils helpers. The sign of the change percentage chooses the colour attribute, and the
    // current total is formatted into the introduction_you_weshares string.
    private fun updateWeSharesSubtitle(user: User?) {
        user ?: return
        val balanceChange = user.balanceChange
        val weSharePercentage = balanceChange?.changePercent
        val weShareEarned = user.balanceChange?.change
        val currentTotal = user.balanceChange?.currentTotal
        val priceUtils = PriceUtils
        val state = priceUtils.makeWeShareMarginSign(weSharePercentage)
        val weSharesText = CommonsApplication.instance.getString(
            R.string.introduction_you_weshares,
            priceUtils.makeWeSharePrice(currentTotal, true)
        )
        val weShareSubtitle = priceUtils.makeWeShareMargin(weSharePercentage, weShareEarned)
        val weShareTextColor = priceUtils.getWeShareMarginSignColorAttr(state)
        binding.mainAnimatedToolbar.expandedSubtitle = (
            CollapsingSearchAppbar.WeSharesSubtitle(
                weSharesText,
                weShareSubtitle,
                weShareTextColor
            )
        )
    }

    override fun onHashtagTapped(hashtag: String) {
        onHashtagClicked(hashtag)
    }

    override fun onUserTapped(userId: String) {
        FlagContentUtils.openFlagContentDialog(this, userId = userId)
    }

    override fun onPostDeleted(postId: String) {
        FlagContentUtils.openFlagContentDialog(this, postId = postId)
    }

    // Both ids are required; the likes screen is opened for the post with the comment id attached.
    override fun onLinkEdited(commentId: String?, postId: String?) {
        if (postId != null && commentId != null) {
            goToLikes(LikesOwner(postId, LikesOwner.Type.POST, commentId))
        }
    }

    // Guests and light-registered users get the guest home, which is replaced only when it is not
    // already shown. In that case currentFragment is left as it was, which is why the back handler
    // checks for the guest home through findActivityFragment. For full users the cached feed is
    // put back on every call, even when it is already shown.
    private fun showHomeFragment() {
        val frg = findFragmentInActivity(getFragmentContainerId())
        val isGuest = GuestUtils.userIsGuest() || SessionUtil.userIsOnlyLightRegistered()

        if (isGuest) {
            if (frg !is GuestHomeFragment) {
                replaceFragment(GuestHomeFragment(), tag = "FRAGMENT_TAG_TRENDING")
            }
            return
        }

        if (mainFeedFragment == null) {
            mainFeedFragment = createMainFeedFragment()
        }

        replaceFragment(
            mainFeedFragment,
            tag = if (mainFeedFragment != null) MainFeedTabFragment::class.java.name else null
        )

        currentFragment = mainFeedFragment!!
    }

    private fun createMainFeedFragment(): MainFeedTabFragment {
        return MainFeedTabFragment.create()
    }

    // Network logging is attached to the animated toolbar only in debug builds with the
    // LOG_NETWORK_INTO_REALM feature on.
    private fun setUpAppbar() {
        if (BuildTypes.isDebug() && Feature.LOG_NETWORK_INTO_REALM.isEnabled) {
            binding.mainAnimatedToolbar.enableNetworkLogging(this)
        }
        setUpAppbarListeners()
        setUpAppbarOffsetListener()
    }

    // The animated toolbar gets all four listeners and starts in the Home state; the static
    // toolbar takes only the help and profile listeners.
    private fun setUpAppbarListeners() = binding.apply {
        mainAnimatedToolbar.searchRequestListener = searchRequestListener
        mainAnimatedToolbar.profileListener = profileListener
        mainAnimatedToolbar.helpListener = helpListener
        mainAnimatedToolbar.visibilityListener = visibilityListener
        mainAnimatedToolbar.state = MainAppbarStates.Home

        mainDefaultStaticToolbar.helpListener = helpListener
        mainDefaultStaticToolbar.profileListener = profileListener
    }

    // Search opens with code 2147; a result carrying extra_go_to_profile_tab sends the user to
    // their own posts.
    private var searchRequestListener = object : ToolbarOnSearchRequestListener {
        override fun onSearchRequested() {
            getActivityNavigator()?.goToSearchActivity(this@MainActivity, requestCode = 2147)
        }
    }

    // The animated toolbar reports its own visibility, and the matching toolbar is chosen by
    // whether the home feed is current. For example, if it hides while the dashboard is current,
    // the static toolbar is shown.
    private val visibilityListener = object : ToolBarVisibilityListener {

        override fun onVisible() {
            if (isMainFeedShown()) {
                showAnimatedToolbar()
            }
        }

        override fun onHidden() {
            if (!isMainFeedShown())
                showStaticToolbar()
        }
    }

    private val profileListener = object : ToolbarProfileListener {
        override fun onProfileClicked() {
            goToMyProfile(INavigableProfileSection.TAB_POSTS)
        }
    }

    // The notifications button follows the same guest and registration checks as
    // onAlertsItemSelected.
    private val helpListener = object : ToolBarHelpListener {
        override fun onSearchClicked() {
            getActivityNavigator()?.goToSearchActivity(this@MainActivity, requestCode = 2147)
        }

        override fun onHelpClicked() {
            goToHelp()
        }

        override fun onSettingsClicked() {
            getActivityNavigator()?.goToSettings(this@MainActivity, requestCode = 1005)
        }

        override fun onNotificationsClicked() {
            onAlertsItemSelected()
        }
    }

    private fun isMainFeedShown(): Boolean {
        return currentFragment is MainFeedTabFragment
    }

    private fun showAnimatedToolbar() = binding.apply {
        mainDefaultStaticToolbar.isVisible = false
        mainAnimatedToolbar.isVisible = true
    }

    private fun showStaticToolbar() = binding.apply {
        mainAnimatedToolbar.isVisible = false
        mainDefaultStaticToolbar.isVisible = true
    }

    // The app bar offset runs from 0 when expanded to minus totalScrollRange when collapsed, so
    // negating it and dividing gives motion progress from 0 to 1. For example, a range of 200 and
    // an offset of -50 give 0.25.
    private fun setUpAppbarOffsetListener() {
        val appBarLayout: AppBarLayout = binding.mainAnimatedToolbar
        val motionLayout = binding.mainAnimatedToolbar.motionLayout
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            motionLayout.progress = -offset / appBarLayout.totalScrollRange.toFloat()
        })
    }

    override fun onPurchasesEmptyButtonClicked() {
        binding.bottomNavigation.selectedItemId = BottomNavigationItem.SHOPPING.menuId
    }

    override fun onCommentAdded(userId: String?) {
        goToUserProfile(userId, null, INavigableProfileSection.TAB_POSTS)
    }

    // Only the first call goes home; later calls do nothing until setSessionSwitched(false) clears
    // the saved flag.
    fun handleSessionSwitch() {
        if (!sessionSwitched) {
            onHomeItemSelected()
            sessionSwitched = true
        }
    }

    override fun goToAlerts() {
        onAlertsItemSelected()
    }

    override fun goToDiscover() {
        selectNavItem(BottomNavigationItem.SHOPPING)
    }

    override fun goHome() {
        selectNavItem(BottomNavigationItem.HOME)
    }

    override fun goToHelp() {
        openCustomerSupport()
    }

    // While the waiting list is active, REFER_EARN is shown as OVERVIEW. A tab is stored, the
    // cached dashboard is dropped so createDashboardFragment builds one on that tab, and DASHBOARD
    // is selected even when already highlighted, in which case onDashboardReselected rebuilds it.
    // A section with no tab opens a separate screen. With neither, nothing happens.
    override fun goToDashboard(section: INavigableDashboardSection) {
        var tab = section.tab
        if (WaitingListUtils.isWaitingListActive(this) &&
            section.tab == DashboardFragment.DashboardTab.REFER_EARN
        ) {
            tab = DashboardFragment.DashboardTab.OVERVIEW
        }
        val sectionType = section.section
        if (tab != null) {
            dashboardTab = tab
            if (dashboardFragment != null) {
                dashboardFragment = null
            }
            selectNavItem(BottomNavigationItem.DASHBOARD, false)
        } else if (sectionType != null) {
            getActivityNavigator()?.goToDashboardSection(this, sectionType)
        }
    }

    // Uses the signed-in user id from shared preferences, so goToUserProfile takes its own-profile
    // branch.
    override fun goToMyProfile(section: INavigableProfileSection) {
        goToUserProfile(
            userId = CommonsSharedPrefsManager.loggedInUserId,
            slug = null,
            section = section
        )
    }

    // Started with the application instance and no request code here, so no search result comes
    // back through the 2147 branch.
    override fun goToProductSearch(query: String?) {
        getActivityNavigator()?.goToSearchActivity(
            CommonsApplication.instance,
            query
        )
    }

    override fun goToUserSearch(query: String?) {
        getActivityNavigator()?.goToSearchActivity(
            CommonsApplication.instance,
            query,
            SearchFragment.SearchContentType.ACCOUNTS
        )
    }

    override fun goToWishlistProducts(wishlistId: String?) {
        getActivityNavigator()?.goToWishlists(
            this,
            wishlistId = wishlistId,
            fromProfile = false
        )
    }

    // The parent comment is requested through a presenter. The loading callback shows the loading
    // dialog while isFinish is false and dismisses it through onRequestError once it is true. The
    // success callback passes the parent data to CommentNavigationHelper, which opens the matching
    // screen.
    override fun goToCommentById(commentId: String?) {
        val activityNavigator = getActivityNavigator()
        val navigationHelper = CommentNavigationHelper(activityNavigator, CommonsApplication.instance)
        ParentCommentRequester(buildPresenterInstance(ProgressPolicy.NOTIFY_PROGRESS)).observeParentComment(
            commentId,
            { loading ->
                if (!(loading as NetworkRequest.Loading).isFinish) {
                    onLoadingStarted()
                } else {
                    onRequestError()
                }
            },
            { parentComment ->
                navigationHelper.navigateToParent(commentId, (parentComment as NetworkRequest.Success<*>).data as CommentNavigationHelper.Parent)
            }
        )
    }

    // Code 1596 makes onActivityResult pass extra_created_post_id back to the home feed when the
    // feed is current.
    override fun goToComments(
        commentsTargetId: String?,
        title: String?,
        commentOwnerId: String?
    ) {
        getActivityNavigator()?.goToComments(
            this,
            commentsTargetId,
            title,
            commentOwnerId = commentOwnerId,
            requestCode = 1596
        )
    }

    override fun goToLikes(likesOwner: LikesOwner) {
        getActivityNavigator()?.goToLikes(this, likesOwner)
    }

    override fun goToPostDetail(postId: String?) {
        getActivityNavigator()?.goToPostDetail(this, postId)
    }

    override fun goToProductDetail(productId: String, merchantId: String?) {
        getActivityNavigator()?.goToProductDetail(
            this,
            productId
        )
    }

    override fun goToCreateQuestion() {
        logActivityEvent(SocialQuestionEvent.QUESTION_POST_STARTED)
        navigateToCreatePost(PostType.QUESTION)
    }

    override fun goToCreateRecommendation() {
        logActivityEvent(SocialRecommendationEvent.RECOMMEND_POST_STARTED)
        navigateToCreatePost(PostType.RECOMMENDATION)
    }

    // A guest stops here. The direct branch runs unless userId is null or blank while slug is not
    // blank; only that case resolves the slug through the presenter and re-enters with the loaded
    // id. Follower and following sections become actions, wishlists and questions become tabs, and
    // every other section keeps posts. The signed-in user's id stores the pending tab and action
    // and forces the profile tab. Any other id opens a follower list or a profile screen. A null
    // userId with a blank slug does nothing.
    override fun goToUserProfile(
        userId: String?,
        slug: String?,
        section: INavigableProfileSection
    ) {
        if (GuestUtils.userIsGuest { with(GuestUtils) { this@MainActivity.showFullRegistrationWarning() } }) return

        if (!userId.isNullOrBlank() || slug.isNullOrBlank()) {
            var profileContentTab = ProfileContentTab.POSTS
            var profileContentAction: ProfileAction? = null

            when (section) {
                INavigableProfileSection.SECTION_FOLLOWERS -> profileContentAction =
                    ProfileAction.FOLLOWERS

                INavigableProfileSection.SECTION_FOLLOWING -> profileContentAction =
                    ProfileAction.FOLLOWINGS

                INavigableProfileSection.TAB_WISHLISTS -> profileContentTab =
                    ProfileContentTab.WISHLISTS

                INavigableProfileSection.TAB_QUESTIONS -> profileContentTab =
                    ProfileContentTab.QUESTIONS

                else -> {}
            }

            if (userId != null) {
                if (userId == CommonsSharedPrefsManager.loggedInUserId) {
                    this.profileContentTab = profileContentTab
                    this.profileAction = profileContentAction
                    selectNavItem(BottomNavigationItem.PROFILE, false)
                } else {
                    getActivityNavigator()?.run {
                        when (profileContentAction) {
                            ProfileAction.FOLLOWERS ->
                                goToFollowersFollowees(
                                    CommonsApplication.instance,
                                    userId,
                                    FollowContentTab.FOLLOWERS
                                )

                            ProfileAction.FOLLOWINGS ->
                                goToFollowersFollowees(
                                    CommonsApplication.instance,
                                    userId,
                                    FollowContentTab.FOLLOWINGS
                                )

                            else ->
                                goToProfile(
                                    CommonsApplication.instance,
                                    userId,
                                    tab = profileContentTab
                                )
                        }
                    }
                }
            }
            return
        }

        buildPresenterInstance(ProgressPolicy.NOTIFY_PROGRESS).getUserIdByName(slug) { loadedUserId ->
            goToUserProfile(loadedUserId, section = section)
        }
    }

    // The animated app bar is collapsed without animation first. The flag is set before the tab is
    // selected so that onShoppingItemSelected can read it, and the discover toolbar is then set up
    // here.
    override fun goToRetailersList() {
        showRetailersList = true
        binding.mainAnimatedToolbar.setExpanded(false, false)
        selectNavItem(BottomNavigationItem.SHOPPING)
        setUpDiscoverToolbar()
    }

    override fun goToMerchantGroup(id: String?) {
        getActivityNavigator()?.goToRetailerGroup(this, id, null)
    }

    override fun goToMerchantGroupBySlug(slug: String?) {
        getActivityNavigator()?.goToRetailerGroup(this, null, slug)
    }

    override fun goToMerchant(id: String?) {
        getActivityNavigator()?.goToRetailerDetail(this, id)
    }

    // onLoadingStarted and onRequestError show and dismiss the same loading dialog, which
    // goToCommentById relies on for the whole request.
    override fun onLoadingStarted() {
        showLoadingDialogOnUiThread()
    }

    override fun onRequestError() {
        dismissLoadingDialog()
    }

    // Each call builds a new presenter whose observer is this activity, so separate calls such as
    // getOutageInfo and refreshLoggedInUserData in onCreate each use their own instance.
    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): MainActivityPresenter {
        return MainActivityPresenter(this)
    }

    // Same effect as onPurchasesEmptyButtonClicked, for callers from the transactions page.
    fun onPurchasesEmptyButtonClickedFromTransactions() {
        binding.bottomNavigation.selectedItemId = BottomNavigationItem.SHOPPING.menuId
    }

    override fun onReplyEdited(postId: String?, commentOwnerId: String?) {
        goToComments(postId, commentOwnerId = commentOwnerId)
    }

    // The presenter resolves the URL and the result comes back through onUrlNormalized.
    override fun normalizeShortUrl(url: String?) {
        buildPresenterInstance().normalizeShortUrl(url)
    }

    // Dispatches screen results by request code; codes not listed are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Codes 2, 3, 6, 7, 8 and 9 come back from showCompleteRegistration. On RESULT_OK the
            // action that needed full registration runs again. Code 3 offers the post type choice
            // rather than opening a recommendation directly.
            2 -> if (resultCode == RESULT_OK) {
                getActivityNavigator()?.goToSettings(this)
            }

            3 -> if (resultCode == RESULT_OK) {
                showCreatePostTypeDialog()
            }

            6 -> if (resultCode == RESULT_OK) {
                onProfileItemSelected()
            }

            7 -> if (resultCode == RESULT_OK) {
                onDashboardItemSelected()
            }

            8 -> if (resultCode == RESULT_OK) {
                onAlertsItemSelected()
            }

            9 -> if (resultCode == RESULT_OK) {
                selectNavItem(BottomNavigationItem.SHOPPING)
            }

            // Code 1003 acts only when the result marks a newly created wishlist, and the result
            // code is not checked. Profile is selected once if its fragment was never built, the
            // wishlist screen is opened, WISHLISTS is stored as the pending profile tab, and the
            // highlight is synced without running a tab switch.
            1003 -> if (data != null && data.getBooleanExtra("newly_created_wishlist", false)) {
                val wishList = data.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getSerializable("wishlist", WishList::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getSerializable("wishlist") as? WishList
                    }
                }
                if (wishList != null) {
                    if (profileFragment == null) {
                        onProfileItemSelected()
                    }
                    openWishlist(wishList)
                    profileContentTab = ProfileContentTab.WISHLISTS
                    runWithoutNavListener {
                        selectNavItemForFragment()
                    }
                }
            }

            // Runs whatever the result code is; with no data a null id reaches updatePost.
            1596 -> {
                val createdPostId = data?.getStringExtra("extra_created_post_id")
                (currentFragment as? MainFeedTabFragment)?.updatePost(createdPostId)
            }

            // HOME is selected even when already highlighted, which on the feed goes through
            // onHomeReselected and scrolls to the top. A new post refreshes the feed and scrolls
            // to it, and an edited post updates in place. If the feed is not current, for instance
            // when the guest home was shown and currentFragment stayed unchanged, the id is kept
            // as the feed source.
            2032 -> if (resultCode == 20032) {
                val createdPostId = data?.getStringExtra("extra_created_post_id")
                val isNewPost = data?.getBooleanExtra("extra_is_new_post", false) ?: false
                selectNavItem(BottomNavigationItem.HOME, false)
                val fragment = currentFragment
                if (fragment is MainFeedTabFragment) {
                    if (isNewPost) {
                        fragment.refreshFeed()
                        (currentFragment as MainFeedTabFragment).scrollToNewPost(createdPostId)
                    } else {
                        fragment.updatePost(createdPostId)
                    }
                } else {
                    setFeedSource(createdPostId)
                }
            }

            2147 -> if (data?.getBooleanExtra("extra_go_to_profile_tab", false) == true) {
                goToMyProfile(INavigableProfileSection.TAB_POSTS)
            }

            // The notifications screen can return a dashboard section, read with the same API 33
            // split as the bundle readers, and it is opened through goToDashboard.
            2149 -> {
                val section = data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializableExtra(
                            "extra_inbox_dashboard_view_selected",
                            INavigableDashboardSection::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra("extra_inbox_dashboard_view_selected") as? INavigableDashboardSection
                    }
                }
                if (section != null) {
                    goToDashboard(section)
                }
            }

            // When a withdrawal has started, the cached dashboard is dropped so
            // onDashboardItemSelected builds a fresh one.
            2323 -> if (data?.getBooleanExtra("extra_is_withdraw_process_started", false) == true) {
                if (dashboardFragment != null) {
                    dashboardFragment = null
                }
                onDashboardItemSelected()
            }

            // After a successful result the auto-disposable is attached to the lifecycle again and
            // the signed-in user's data is refreshed silently.
            14002 -> if (resultCode == RESULT_OK) {
                getAutoDisposable().attach(lifecycle)
                buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).refreshLoggedInUserData()
            }
        }
    }

    // Extras are read before setUp so the saved tab, start URL and dialog mode are in place, and
    // handleIntent later reads them again. setUpViews shows the home feed, the intent is then
    // dispatched, and restoreBottomNavItem switches to any saved tab. Pending shared items that
    // are present but empty load share data; non-empty ones at the LOGOUT step open a
    // recommendation. Update dialog tag 1 is matched in onDialogButtonClicked.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            readIntentExtras(intent)
        }
        setUp()
        // Back first closes an open create panel and re-highlights the tab. On the home feed it
        // finishes the task with finishAffinity, and in every other case it goes through the
        // bottom-navigation back handling.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.createNewContent.root.isVisible) {
                binding.createNewContent.root.isVisible = false
                selectNavItemForFragment()
                return@addCallback
            }
            if (currentFragment is MainFeedTabFragment) {
                finishAffinity()
            }
            handleBottomNavigationBackPressed()
        }
        setUpViews()
        handleIntent(intent)
        restoreBottomNavItem()
        val sharedItems = WeShopShareHelper.getPendingUris()
        if (sharedItems != null && sharedItems.isEmpty()) {
            buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).loadShareData()
        }
        requestRefresh()
        pendingDialogMode?.let { showUpdateDialog(1, it) }
        buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).getOutageInfo()
        buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).refreshLoggedInUserData()
        if (!WeShopShareHelper.getPendingUris().isNullOrEmpty() &&
            WeShopShareHelper.getCurrentStep() == ShareStep.LOGOUT
        ) {
            goToCreateRecommendation()
        }
    }

    // Unknown menu ids are ignored. A repeat tap on create toggles the panel, so it closes the
    // panel when it is open.
    override fun onNavigationItemReselected(item: MenuItem) {
        val tab = item.toBottomNavigationItem() ?: return

        when (tab) {
            BottomNavigationItem.HOME -> currentFragment?.let { onHomeReselected(it) }
            BottomNavigationItem.DASHBOARD -> currentFragment?.let { onDashboardReselected(it) }
            BottomNavigationItem.SHOPPING -> currentFragment?.let { onShoppingReselected(it) }
            BottomNavigationItem.CREATE -> toggleCreateContentPanel(false)
            BottomNavigationItem.PROFILE -> currentFragment?.let { onProfileReselected(it) }
        }
    }

    // Any tab switch hides the create panel first. bottomNavItem changes only when the tab's
    // handler accepts; returning false tells the bottom navigation to keep the previous item
    // highlighted. For example, a light-registered user tapping the dashboard gets code 7 and the
    // tab stays on its old item.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = item.toBottomNavigationItem() ?: return false
        binding.createNewContent.root.isVisible = false
        val allowSelection = when (tab) {
            BottomNavigationItem.HOME -> onHomeItemSelected()
            BottomNavigationItem.DASHBOARD -> onDashboardItemSelected()
            BottomNavigationItem.SHOPPING -> onShoppingItemSelected()
            BottomNavigationItem.CREATE -> toggleCreateContentPanel(false)
            BottomNavigationItem.PROFILE -> onProfileItemSelected()
        }
        if (allowSelection) {
            bottomNavItem = tab
        }
        return allowSelection
    }

    // Volume keys are also sent to the home feed when it is in the container, and the event still
    // goes to super, so this method does not consume it.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (findActivityFragment() is MainFeedTabFragment) {
                (findActivityFragment() as? MainFeedTabFragment)?.onVolumeKeyPressed(keyCode)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // The toolbar home or up item is consumed here and does nothing.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun MenuItem.toBottomNavigationItem(): BottomNavigationItem? =
        BottomNavigationItem.fromMenuId(itemId)

    // By default a tab that is already highlighted is left alone. Passing false sets it again,
    // which the bottom navigation routes to the reselected listener; goToDashboard and
    // goToUserProfile rely on that to rebuild an open tab.
    private fun selectNavItem(item: BottomNavigationItem, skipWhenAlreadySelected: Boolean = true) {
        val menuId = item.menuId

        if (!skipWhenAlreadySelected || binding.bottomNavigation.selectedItemId != menuId) {
            binding.bottomNavigation.selectedItemId = menuId
        }
    }

    // Uses the pending dashboardTab when one is set, otherwise the fragment's default tab.
    private fun createDashboardFragment(): DashboardFragment {
        return if (dashboardTab != null) {
            DashboardFragment.newInstance(dashboardTab ?: DashboardFragment.DashboardTab.OVERVIEW)
        } else {
            DashboardFragment.newInstance()
        }
    }

    // Always for the signed-in user, opened on the pending profile tab and action.
    private fun createProfileFragment(): ProfileFragment {
        return ProfileFragment.create(
            userId = CommonsSharedPrefsManager.loggedInUserId,
            tab = profileContentTab,
            action = profileAction
        )
    }

    // On the guest home, back closes the task. The fragment in the container is compared with
    // currentFragment by class simple name. When they match, or when currentFragment is not the
    // feed, the app returns home. The highlight is then moved to the tab of the resulting root
    // fragment, without running a tab switch, and the animated toolbar state is set to match. For
    // example, back on the dashboard shows the feed, highlights HOME and sets the matching toolbar
    // state.
    private fun handleBottomNavigationBackPressed() {
        if (findActivityFragment() is GuestHomeFragment) {
            finishAffinity()
            return
        }
        var rootTab = findActivityFragment() as? BaseContentFragment<*>
            ?: return
        if (rootTab.javaClass.simpleName == currentFragment?.javaClass?.simpleName) {
            rootTab = mainFeedFragment!!
            onHomeItemSelected()
        } else if (currentFragment !is MainFeedTabFragment) {
            rootTab = mainFeedFragment as BaseContentFragment<*>
            onHomeItemSelected()
        }

        runWithoutNavListener {
            menuIdForFragment(rootTab)?.let { menuId ->
                binding.bottomNavigation.selectedItemId = menuId
                BottomNavigationItem.fromMenuId(menuId)
                    ?.also { binding.mainAnimatedToolbar.state = it.mapToAppbarState() }
            }
        }
    }

    fun getStartUrl() = startUrl

    // The intent becomes the activity's current intent before the extras are read. When the link
    // dispatcher says the link replaces this screen, the activity finishes.
    private fun handleIntent(intent: Intent?) {
        setIntent(intent)
        readIntentExtras(intent)
        if (INavigableLinksDispatcher.checkDeepLink(intent, this).closeCurrent) {
            finish()
        }
    }

    // A null intent or one without extras changes nothing.
    private fun readIntentExtras(intent: Intent?) {
        intent?.extras?.let {
            readMenuItemFromBundle(it)
            readDialogMode(it)
            readStartUrl(it)
        }
    }

    override fun onDialogButtonClicked(
        dialog: BaseDialogFragment,
        buttonId: Int
    ) {
        super.onDialogButtonClicked(dialog, buttonId)
        // Tag 1 is the update dialog shown from onCreate; button id 1 on it opens the store page
        // for the configured package name.
        if (dialog.dialogTag == 1 && buttonId == 1) {
            getActivityNavigator()
                ?.goToAppStorePage(this, getString(R.string.store_package_name))
        }
    }

    // Asks for the notification permission with code 1010 when the helper says so. The token is
    // fetched either way, and again from onRequestPermissionsResult once the permission is
    // granted.
    private fun requestPermissionsIfNeeded() {
        if (shouldWeAskForNotifications()) {
            PermissionsHelper.requestPermissions(
                this,
                PermissionFunctionality.POST_NOTIFICATIONS,
                1010
            )
        }
        fetchFcmToken()
    }

    // The animated toolbar is made visible before it is expanded, because the home feed always
    // uses it.
    private fun expandAppbar() {
        if (binding.mainAnimatedToolbar.visibility != View.VISIBLE) {
            showAnimatedToolbar()
        }
        binding.mainAnimatedToolbar.setExpanded(true, true)
    }

    private fun isAppbarCollapsed(): Boolean = binding.mainAnimatedToolbar.isCollapsed()

    // A collapsed app bar is collapsed again with animation; otherwise the static toolbar is
    // shown. The static toolbar is then set up for the current tab, and the home feed gets no
    // setup here.
    private fun updateToolbarForFragment() {
        if (isAppbarCollapsed()) {
            binding.mainAnimatedToolbar.setExpanded(false, true)
        } else {
            showStaticToolbar()
        }
        when (currentFragment) {
            is ShoppingViewPagerFragment -> setUpDiscoverToolbar()
            is ProfileFragment -> setUpProfileToolbar()
            is DashboardFragment -> setUpDashboardToolbar()
        }
    }

    // Runs on every resume. A stored action for the profile page shows the profile, clears the
    // action and skips the review check. Otherwise a product-search action, or a product id whose
    // detail screen is opened, clears it; because of the short-circuit, a product-search action
    // with an id does not open the product. needToBuy also requests the buy URL. An action that is
    // not cleared stays stored for the next resume and the review check still runs.
    private fun handlePreRegisterAction() {
        val preRegisterAction = CommonsSharedPrefsManager.preRegisterAction
        if (preRegisterAction != null && preRegisterAction.needToPerformAction == true) {
            if (preRegisterAction.preRegisterActionScreen == PreRegisterActionScreen.ProfilePage) {
                showProfileFragment()
                CommonsSharedPrefsManager.clearPreRegisterAction()
                return
            }

            val productId = preRegisterAction.productId
            val shouldClearAction = preRegisterAction.preRegisterActionScreen ==
                    PreRegisterActionScreen.ProductSearch
                    || productId?.let {
                goToProductDetail(it)
                true
            } == true

            if (preRegisterAction.needToBuy) {
                buildPresenterInstance().getProductBuyUrl(productId, preRegisterAction.mainOfferId)
            }

            if (shouldClearAction) {
                CommonsSharedPrefsManager.clearPreRegisterAction()
                return
            }
        }
        checkShouldShowAppReview()
    }

    // InAppReviewUtil decides whether the rating prompt is due and starts it from this activity.
    private fun checkShouldShowAppReview() {
        InAppReviewUtil.run {
            if (shouldShowAppRating()) start(this@MainActivity)
        }
    }

    // A non-default pending tab or action forces a new fragment so it opens there; otherwise the
    // cached one is reused and the method returns if it is already shown. After showing, the
    // pending values go back to POSTS and null. For example, QUESTIONS builds a questions-tab
    // fragment, and the next plain profile tap then reuses that fragment.
    private fun showProfileFragment() {
        if (profileContentTab != ProfileContentTab.POSTS || profileAction != null) {
            profileFragment = createProfileFragment()
        }
        if (currentFragment == profileFragment) return
        replaceFragment(
            profileFragment,
            tag = if (profileFragment != null) ProfileFragment::class.java.name else null
        )
        currentFragment = profileFragment!!
        updateToolbarForFragment()
        profileContentTab = ProfileContentTab.POSTS
        profileAction = null
    }

    // Called through FirebaseTokenObserver when the messaging token changes; the new token is
    // registered the same way as a fetched one.
    override fun onTokenChanged(newToken: String) {
        registerPushToken(newToken)
    }

    // onPostShared and getPostId share openedCommentPostId.
    override fun onPostShared(postId: String?) {
        openedCommentPostId = postId
    }

    override fun getPostId(): String? {
        return openedCommentPostId
    }

    // Only code 1010 is handled; the token is fetched again once the notification permission is
    // granted.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1010 -> {
                if (PermissionsHelper.areAllGranted(
                        this,
                        PermissionFunctionality.POST_NOTIFICATIONS
                    )
                ) {
                    fetchFcmToken()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        handlePreRegisterAction()
    }

    // The "discover/trending" action only selects home and does not replace the current intent.
    // Any other intent is dispatched as a link, and the saved tab, which the intent's "menu-item"
    // extra may have changed, is selected again.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.action == "discover/trending") {
            selectNavItem(BottomNavigationItem.HOME)
        } else {
            setIntent(intent)
            handleIntent(intent)
            selectNavItem(bottomNavItem)
        }
    }

    // Refreshes the signed-in user's data without progress UI; the result comes back through the
    // presenter observer.
    fun requestRefresh() {
        buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).refreshLoggedInUserData()
    }

    // Only stores the tab. It takes effect on the next restoreBottomNavItem, new intent or tab
    // selection.
    fun setBottomNavItem(bottomNavItem: BottomNavigationItem) {
        this.bottomNavItem = bottomNavItem
    }

    fun setStartUrl(startUrl: String?) {
        this.startUrl = startUrl
    }

    fun isSessionSwitched(): Boolean = sessionSwitched

    // Passing false lets the next handleSessionSwitch call go home again.
    fun setSessionSwitched(sessionSwitched: Boolean) {
        this.sessionSwitched = sessionSwitched
    }
}
