/*
 * Shows a user's profile as a bio child fragment above a tabbed pager of content lists, with a
 * UIPresenter built for it. Creation arguments carry the user id, name, starting tab and an
 * action; onCreate reads them into @State fields, which ProfileFragment$$StateSaver saves and
 * restores only through the public getters and setters. Overrides from IProfileFragment such as
 * setUser, setLoading and setProfileTitle update the views and fields. The tab titles live in one
 * list shared with the pager adapter, so setUser rewrites them in place and then rebinds the tabs.
 */
package com.solnovan.ui.fragment.profile

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentProfileBinding
import com.solnovan.base.databinding.WidgetProgressPanelBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.switchChildFragment
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.fragment.profile.bio.ProfileBioFragment
import com.solnovan.ui.fragment.profile.content.IProfileContentFragment
import com.solnovan.ui.fragment.profile.content.ProfileAction
import com.solnovan.ui.fragment.profile.content.ProfileContentTab
import com.solnovan.ui.toolbar.ToolbarView
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.ColorUtils
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.MethodUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ProfileFragment : BaseViewPagerFragment<UIPresenter<*>>(), IProfileFragment {

  companion object {
    /**
     * Absent userName and action are not put at all, so readArguments leaves those fields at their
     * defaults; userId is put even when null, and a null read back is skipped the same way.
     */
    fun create(
      userId: String? = null,
      userName: String? = null,
      tab: ProfileContentTab = ProfileContentTab.POSTS,
      action: ProfileAction? = null
    ): ProfileFragment {
      return ProfileFragment().apply {
        arguments = Bundle().apply {
          putString("extra_user_id", userId)
          userName?.let {
            putString("extra_user_name", it)
          }
          putSerializable("extra_content_state", tab)
          action?.let {
            putSerializable("extra_action", it)
          }
        }
      }
    }
  }

  private val profileBindingDelegate = FragmentBinderViewBindingDelegate(FragmentProfileBinding::bind, this)
  private val profileBinding: FragmentProfileBinding by profileBindingDelegate
  /**
   * Indexed by ProfileContentTab ordinal; the same list object is handed to ProfilePagerAdapter,
   * so setUser's in-place writes become the pager titles.
   */
  private val tabTitles = arrayListOf(
    getContext()?.getString(ProfileContentTab.POSTS.titleRes).orEmpty(),
    getContext()?.getString(ProfileContentTab.QUESTIONS.titleRes).orEmpty(),
    getContext()?.getString(ProfileContentTab.WISHLISTS.titleRes).orEmpty()
  )

  /**
   * Nullable, but getContentTabOrDefault falls back to POSTS when it is null.
   */
  @State
  private var currentContentState: ProfileContentTab? = ProfileContentTab.POSTS

  @State
  private var action: ProfileAction? = null

  @State
  private var title: String? = null

  @State
  private var userId: String? = null

  @State
  private var userName: String? = null

  private val whiteContentColor by lazy { ColorUtils.getColor(context, R.color.white) }
  private val transparentContentColor by lazy { ColorUtils.getColor(context, R.color.transparent) }

  private lateinit var progressPanelBinding: WidgetProgressPanelBinding

  /**
   * Null when the host activity doesn't implement ProfileListener, in which case the listener
   * calls are skipped.
   */
  private val listener: ProfileListener?
    get() = activity as? ProfileListener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is inflated here because onContentReady and setLoading use it. As a lateinit, it fails
    // if touched before onCreate.
    progressPanelBinding = WidgetProgressPanelBinding.inflate(layoutInflater)
    readArguments()
  }

  override fun onResume() {
    super.onResume()
    listener?.apply {
      // A non-null badge count is used as the index of the tab to select, and the count is then
      // reported back as null through onBadgeCountChanged.
      getBadgeCount()?.toInt()?.let { tabStartIndex ->
        MethodUtils.trySilent {
          profileBinding.profileTabs
            .getTabAt(tabStartIndex)?.select()
        }
        this@ProfileFragment.listener?.onBadgeCountChanged(null)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Shows the progress panel first, then binds the tabs and selects the starting tab, then adds
    // the bio fragment to its container.
    onContentReady()
    setupTabs()
    showBioFragment()
  }

  override fun setAction(action: ProfileAction?) {
    this.action = action
  }

  override fun setLoading(isLoading: Boolean) {
    progressPanelBinding
      .progressPanel
      .isVisible = false
    // While loading, the app bar is forced open and the tabs and pager are hidden on a white
    // background; once done, the background turns transparent and the tabs and pager show again.
    profileBinding.htabAppbar.apply {
      isVisible = true
      if (isLoading) {
        setExpanded(true)
      }
    }
    profileBinding.profileTabs.isVisible = !isLoading
    profileBinding.profilePager.isVisible = !isLoading
    profileBinding.profileContent
      .setBackgroundColor(if (isLoading) whiteContentColor else transparentContentColor)
    // Uses the last title given to setProfileTitle, or the generic profile string when none is
    // set.
    updateToolbarTitle(getTitle())
  }

  override fun setProfileTitle(title: String?) {
    this.title = title
  }

  override fun setFollowButtonVisible(visible: Boolean) {
    profileBinding.profileContent
      .isVisible = !visible
  }

  override fun getUserId(): String? {
    return userId
  }

  override fun getUserName(): String? {
    return userName
  }

  override fun getAction(): ProfileAction? {
    return action
  }

  /**
   * Posts use recommendationCount and questions use questionCount; wishlists count every list on
   * one's own profile but only public ones on another user's.
   */
  override fun setUser(user: RealmUser) {
    // Collect Profile Content Stats
    val mealsCount = user.recommendationCount?.formatCount()
    val eventsCount = user.questionCount?.formatCount()
    val wishlistCount = if (isOwnProfile()) {
      user.wishlistCount?.formatCount()
    } else {
      user.publicWishlistCount?.formatCount()
    }

    // Create Profile Content Tab titles
    tabTitles[ProfileContentTab.POSTS.ordinal] = formatTabTitle(R.string.profile_posts_tab_with_count, mealsCount)
    tabTitles[ProfileContentTab.QUESTIONS.ordinal] = formatTabTitle(R.string.profile_questions_tab_with_count, eventsCount)
    tabTitles[ProfileContentTab.WISHLISTS.ordinal] = formatTabTitle(R.string.profile_wishlists_tab_with_count, wishlistCount)
    // Rebinding makes the TabLayout reread page titles from the adapter, which holds the tabTitles
    // list just updated.
    profileBinding.profileTabs.setupWithViewPager(viewPager)
  }

  override fun showFollowContent(userId: String?, userName: String?, contentState: FollowContentTab) {
    listener?.onFollowContentSelected(userId, userName, contentState)
  }

  override fun setUserDetails(userDetails: RealmUser?) {
    // Does nothing until showBioFragment has added the bio fragment.
    findProfileBioFragment()?.updateEditButtons(userDetails)
  }

  override fun onContentReady() {
    progressPanelBinding
      .progressPanel
      .isVisible = true
    super.onContentReady()
  }

  override fun onBeforeErrorShown() {
    super.onBeforeErrorShown()
    findProfileBioFragment()?.onBeforeErrorShown()
  }

  override fun onBeforeErrorHidden() {
    super.onBeforeErrorHidden()
    // Besides leaving the error state, the bio fragment reloads its content.
    findProfileBioFragment()?.onBeforeErrorHidden()
    findProfileBioFragment()?.refreshContent()
  }

  override val viewPager: WeViewPager
    get() = profileBinding.profilePager

  override fun refreshProfile() {
    findProfileBioFragment()?.refreshContent()
  }

  override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

  override fun createAdapter(): ProfilePagerAdapter {
    return ProfilePagerAdapter(tabTitles, this, childFragmentManager)
  }

  override val layoutResId: Int get() = R.layout.fragment_profile

  fun getCurrentContentState(): ProfileContentTab? = currentContentState

  fun getTitle(): String? = title

  /**
   * Compares with the logged-in id from shared prefs; setUser uses this to pick which wishlist
   * count to show.
   */
  fun isOwnProfile(): Boolean {
    return getUserId() == CommonsSharedPrefsManager.loggedInUserId
  }

  fun reloadContentTab() {
    findProfileContentFragment()?.reloadContent()
  }

  /**
   * True when this fragment's child back stack holds no entries.
   */
  fun isOnRoot(): Boolean = childFragmentManager.backStackEntryCount == 0

  fun scrollToTop() {
    profileBinding.htabAppbar.setExpanded(true, true)
  }

  private fun findProfileBioFragment(): ProfileBioFragment? {
    // Takes the first matching child and returns null when none is attached yet.
    return childFragmentManager.fragments.firstOrNull { it is ProfileBioFragment } as? ProfileBioFragment
  }

  private fun findProfileContentFragment(): IProfileContentFragment? {
    return childFragmentManager.fragments.firstOrNull { it is IProfileContentFragment } as? IProfileContentFragment
  }

  /**
   * Light-registered sessions always show "0"; otherwise the number as text, e.g. 12 becomes "12",
   * and a null receiver becomes an empty string.
   */
  private fun Int?.formatCount(): String {
    return when {
      SessionUtil.userIsOnlyLightRegistered() -> "0"
      else -> this?.toString().orEmpty()
    }
  }

  private fun formatTabTitle(@StringRes titleRes: Int, count: String?): String {
    // A null count reaches the string resource as the integer 0, so a missing wishlist count
    // renders with 0 in its place.
    return String.format(getString(titleRes, count ?: 0))
  }

  private fun readArguments() {
    // Without arguments every field keeps its declared default.
    val arguments = arguments ?: return
    restoreContentState(arguments)
    restoreUserId(arguments)
    restoreUserName(arguments)
    restoreAction(arguments)
  }

  private fun restoreContentState(bundle: Bundle) {
    // API 33 and up use the typed getSerializable; older versions cast, so a value of another type
    // becomes null and, like a missing key, leaves the field unchanged.
    val contentState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      bundle.getSerializable("extra_content_state", ProfileContentTab::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle.getSerializable("extra_content_state") as? ProfileContentTab
    } ?: return
    currentContentState = contentState
  }

  private fun restoreUserId(bundle: Bundle) {
    // A missing or null id leaves userId as it was.
    setUserId(bundle.getString("extra_user_id") ?: return)
  }

  private fun restoreUserName(bundle: Bundle) {
    setUserName(bundle.getString("extra_user_name") ?: return)
  }

  private fun restoreAction(bundle: Bundle) {
    // Same API split as restoreContentState; a missing or mistyped action leaves the field
    // unchanged.
    val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      bundle.getSerializable("extra_action", ProfileAction::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle.getSerializable("extra_action") as? ProfileAction
    } ?: return
    setAction(action)
  }

  private fun showBioFragment() {
    switchChildFragment(
      ProfileBioFragment.newInstance(),
      R.id.profileBioFragmentContainer
    )
  }

  private fun setupTabs() {
    profileBinding.profileTabs.setupWithViewPager(viewPager)
    // Selects the tab whose index equals the stored tab's ordinal, or POSTS when none is set.
    profileBinding.profileTabs.getTabAt(getContentTabOrDefault().ordinal)?.select()
  }

  private fun getContentTabOrDefault(): ProfileContentTab {
    return currentContentState ?: ProfileContentTab.POSTS
  }

  private fun updateToolbarTitle(title: String?) {
    // Stops early at each missing piece: a host that isn't a ToolbarView, no toolbar, or no app
    // bar layout.
    val toolbarView = activity as? ToolbarView ?: return
    val toolbar = toolbarView.toolbar ?: return
    toolbar.title = title ?: getString(R.string.profile_generic)
    val appBarLayout = toolbarView.appBarLayout ?: return
    // Keeps the app bar from lifting and removes the toolbar outline, so no elevation shadow is
    // drawn under it.
    appBarLayout.setLiftable(false)
    toolbar.outlineProvider = null
  }

  fun setCurrentContentState(currentContentState: ProfileContentTab?) {
    this.currentContentState = currentContentState
  }

  fun setUserId(userId: String?) {
    this.userId = userId
  }

  fun setUserName(userName: String?) {
    this.userName = userName
  }
}
