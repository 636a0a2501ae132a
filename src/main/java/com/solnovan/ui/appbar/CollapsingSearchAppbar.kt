/*
 * Provides an AppBarLayout that hosts a search toolbar inside a MotionLayout, along with a
 * greeting, an avatar, a help button and an earnings subtitle. Assigning state pushes the toolbar
 * state and background, and for scrollable states it attaches an offset listener. That listener
 * turns scroll offsets into collapse or expand calls, which leave search mode and notify
 * visibilityListener. The subtitle is redrawn when expandedSubtitle is set and whenever a
 * scrollable state is applied.
 */
package com.solnovan.ui.appbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.base.databinding.ViewCollapsingSearchAppbarBinding
import com.solnovan.model.response.User
import com.solnovan.realm.RealmUserHelper
import com.solnovan.ui.toolbar.SearchToolbar
import com.solnovan.ui.toolbar.SearchToolbarStates
import com.solnovan.ui.toolbar.ToolBarHelpListener
import com.solnovan.ui.toolbar.ToolBarVisibilityListener
import com.solnovan.ui.toolbar.ToolbarOnSearchRequestListener
import com.solnovan.ui.toolbar.ToolbarProfileListener
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.DateUtils
import com.solnovan.util.UserUtils
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate

class CollapsingSearchAppbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Describes one appbar configuration. visible defaults to scrollable, and hasMenu needs both
     * menuIcon and menuListener to be non-null.
     */
    abstract class State(
        private val scrollable: Boolean,
        private val visible: Boolean = scrollable,
        private val toolbarState: SearchToolbar.State,
        private val menuIcon: Int? = null,
        private var menuListener: Toolbar.OnMenuItemClickListener? = null,
        private val weSharesVisible: Boolean = false,
        private val navigationVisible: Boolean = false,
        private var clickListener: View.OnClickListener? = null
    ) {
        fun isScrollable() = scrollable

        fun isVisible() = visible

        fun isWeSharesVisible() = weSharesVisible

        fun getToolbarState() = toolbarState

        fun hasMenu() = menuIcon != null && menuListener != null

        fun isNavigationVisible() = navigationVisible
    }

    /**
     * Initial value of state. Kotlin does not run a property setter for an initializer, so Empty
     * is only applied when assigned explicitly.
     */
    object Empty : State(
        scrollable = false,
        toolbarState = SearchToolbar.Empty
    )

    /**
     * Content for the earnings line. Margin text counts only when earn text is also present, so a
     * margin without earnings keeps the margin chip hidden.
     */
    data class WeSharesSubtitle(
        private val earnText: String?,
        private val marginText: String?,
        @AttrRes private val marginTintAttr: Int?
    ) {
        fun getEarnText() = earnText

        fun hasEarnText() = !earnText.isNullOrEmpty()

        fun hasMarginText() = hasEarnText() && !marginText.isNullOrEmpty()

        fun getMarginText() = marginText

        fun getMarginTintAttr() = marginTintAttr
    }

    /**
     * Every assignment, even of the same object, clears stateDirty and re-applies the whole state.
     */
    var state: State = Empty
        set(value) {
            field = value
            stateDirty = false
            applyState(value)
        }

    /**
     * Attached only while a scrollable state is applied. COLLAPSED and EXPANDED update the flag
     * and notify visibilityListener. WANT_EXPAND only clears the flag, so onVisible waits until
     * the bar is fully open.
     */
    private val collapseListener = object : AppbarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppbarStateChangeListener.State) {
            when (state) {
                AppbarStateChangeListener.State.COLLAPSED -> {
                    setCollapsed(true)
                    visibilityListener?.onHidden()
                }
                AppbarStateChangeListener.State.EXPANDED -> {
                    setCollapsed(false)
                    visibilityListener?.onVisible()
                }
                AppbarStateChangeListener.State.WANT_EXPAND -> {
                    setCollapsed(false)
                }
            }
        }
    }

    /**
     * searchToolbar below reads this binding during construction, so this property must stay
     * declared before it.
     */
    private val binding by ViewGroupInflaterViewBindingDelegate(ViewCollapsingSearchAppbarBinding::inflate, this)

    private val searchToolbar = binding.searchToolbar
    /**
     * Setting it redraws at once, but the earnings views only change when the current state is
     * scrollable and visible.
     */
    var expandedSubtitle: WeSharesSubtitle? = null
        set(value) {
            field = value
            updateSubtitle(value)
        }

    var searchRequestListener: ToolbarOnSearchRequestListener? = null
    var visibilityListener: ToolBarVisibilityListener? = null
    /**
     * Mirrors the last collapse transition and is read by isCollapsed and updateToolbarMode.
     */
    private var collapsed = false
    private var stateDirty = false
    var helpListener: ToolBarHelpListener? = null
        set(value) {
            field = value
            setUpHelpButton(value)
        }
    var profileListener: ToolbarProfileListener? = null
        set(value) {
            field = value
            setupProfile(value)
        }
    /**
     * Cleared by getIntroductionTitle on a blank name and never set back to true in this class.
     */
    private var usernameAvailable = true

    val motionLayout: MotionLayout get() = binding.motionLayout

    private val defaultBackgroundRes = R.drawable.bg_rect

    private val toolbarBackgroundRes = R.drawable.bg_widget_toolbar_main

    /**
     * Search taps are wired once here, while help and profile clicks are wired only when their
     * listeners are assigned.
     */
    init {
        setupSearchClick()
    }

    private fun onSearchClicked(view: View) {
        searchRequestListener?.onSearchRequested()
    }

    private fun onHelpClicked(listener: ToolBarHelpListener?, view: View) {
        listener?.onHelpClicked()
    }

    private fun onProfileClicked(listener: ToolbarProfileListener?, view: View) {
        listener?.onProfileClicked()
    }

    /**
     * The toolbar state is set first, so updateSubtitle copies the new state's title when it
     * rebuilds the greeting.
     */
    private fun applyState(state: State) {
        searchToolbar.state = state.getToolbarState()
        if (state.isScrollable()) {
            addOnOffsetChangedListener(collapseListener)
            updateSubtitle(expandedSubtitle)
        } else {
            removeOnOffsetChangedListener(collapseListener)
        }
        // Navigation-visible states get the toolbar background, and all others get the plain
        // rectangle.
        background = ContextCompat.getDrawable(context, if (state.isNavigationVisible()) toolbarBackgroundRes else defaultBackgroundRes)
    }

    private fun refreshEmptyState() {
    }

    /**
     * Takes the stored user's name first and the saved login name as fallback. It formats both
     * with the day period into the Home toolbar title resource, and a blank name marks the
     * username as unavailable.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getIntroductionTitle(): String {
        val dayPeriod = DateUtils.getDayPeriod()
        val username =
            RealmUserHelper.getCurrentUser()?.username ?: CommonsSharedPrefsManager.loggedInUsername

        if (username.isBlank()) usernameAvailable = false

        return CommonsApplication.instance.getString(
            SearchToolbarStates.Home.titleRes,
            dayPeriod,
            username
        )
    }

    private fun setupSearchClick() {
        // If editText is null, no search tap is wired.
        binding.searchBinding.searchInput.editText?.setOnClickListener(::onSearchClicked)
    }

    /**
     * Acts only for states with a menu, and only a collapsed bar refreshes the toolbar menu.
     */
    private fun updateToolbarMode() {
        if (state.hasMenu()) {
            if (collapsed) searchToolbar.refreshMenu()
            else refreshEmptyState()
        }
    }

    private fun updateSubtitle(subtitle: WeSharesSubtitle?) = with(binding) {

        // Once a blank username is seen, the greeting and the toolbar's title are rebuilt on every
        // subtitle update. This lets a name that arrives later replace it.
        if (!usernameAvailable) {
            binding.greeting.text = getIntroductionTitle()
            searchToolbar.state.title?.let { searchToolbar.title = it }
        }

        // For non-scrollable or invisible states the earnings views keep whatever they last
        // showed.
        if (state.isScrollable()) {
            if (subtitle != null && state.isVisible()) {
                // Empty earn text leaves the previous earnings text in place.
                if (subtitle.hasEarnText()) {
                    weSharesEarnText.text = subtitle.getEarnText()
                }

                subtitle.getMarginTintAttr().let { tintAttr ->
                    if (subtitle.hasMarginText() && tintAttr != null) {
                        weSharesMargin.visibility = View.VISIBLE
                        // Only the positive-shares tint changes the text colour, and other tints
                        // keep the current colour. The chip background always follows tintAttr.
                        if (tintAttr == R.attr.colorPositiveShares)
                            weSharesMargin.setTextColor(ContextCompat.getColor(context, R.color.turquoise_alt))
                        weSharesMargin.text = subtitle.getMarginText()
                        weSharesMargin.backgroundTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(this@CollapsingSearchAppbar, tintAttr)
                        )
                    } else {
                        weSharesMargin.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Expanding always leaves search mode. When WeShares is visible the menu path is skipped, and
     * otherwise updateToolbarMode decides.
     */
    private fun setCollapsed(v: Boolean) {
        collapsed = v
        if (!v) {
            searchToolbar.setSearchMode(false)
        }
        if (state.isWeSharesVisible()) {
            if (!stateDirty) refreshEmptyState()
        } else {
            updateToolbarMode()
        }
    }

    private fun setUpHelpButton(listener: ToolBarHelpListener?) {
        // The lambda captures this listener, so assigning helpListener again replaces the handler.
        binding.helpImage.setOnClickListener { onHelpClicked(listener, it) }
    }

    /**
     * Besides wiring the click, it loads the current user's avatar and rebuilds the greeting, so
     * assigning profileListener refreshes both views.
     */
    private fun setupProfile(listener: ToolbarProfileListener?) {
        binding.postUserAvatar.setOnClickListener { onProfileClicked(listener, it) }
        UserUtils.loadAvatar(RealmUserHelper.getCurrentUser(), binding.postUserAvatar)
        binding.greeting.text = getIntroductionTitle()
    }

    fun isCollapsed() = collapsed

    /**
     * Replaces the avatar loaded by setupProfile with the given user's.
     */
    fun setUserProfileImage(user: User?) {
        UserUtils.loadAvatar(user, binding.postUserAvatar)
    }
}
