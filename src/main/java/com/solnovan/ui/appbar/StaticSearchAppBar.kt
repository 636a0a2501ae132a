/*
 * Builds an app bar from an inflated view binding and routes its clicks, search focus, keyboard
 * actions and text edits to nullable listener properties. Setting the profile, help or done
 * listener rebinds the matching click handlers at once. The navigation and search listeners are
 * read only when an event fires, so they can be set at any time. Search text passes through one
 * stored text watcher that forwards the trimmed text and swaps the clear and search icons.
 * Programmatic text updates detach that watcher first, so they raise no callbacks.
 */
package com.solnovan.ui.appbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.solnovan.base.databinding.WidgetStaticSearchAppbarBinding
import com.solnovan.model.response.User
import com.solnovan.realm.RealmUserHelper
import com.solnovan.ui.toolbar.ToolBarHelpListener
import com.solnovan.ui.toolbar.ToolbarDoneListener
import com.solnovan.ui.toolbar.ToolbarOnBackPressedListener
import com.solnovan.ui.toolbar.ToolbarProfileListener
import com.solnovan.ui.toolbar.ToolbarSearchListener
import com.solnovan.util.UserUtils
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate

class StaticSearchAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Read through the binding on each access, so it always returns the view in the inflated
     * layout.
     */
    val widgetInputSearch: TextInputLayout get() = binding.widgetSearch.searchInput

    var navigationListener: ToolbarOnBackPressedListener? = null
    /**
     * The setter captures the new value in the avatar's click lambda and reloads the current
     * user's avatar on every assignment. Assigning null leaves a click handler that does nothing.
     */
    var profileListener: ToolbarProfileListener? = null
        set(value) {
            field = value
            setupProfile(value)
        }
    var helpListener: ToolBarHelpListener? = null
        set(value) {
            field = value
            setupHelpButtons(value)
        }
    var doneListener: ToolbarDoneListener? = null
        set(value) {
            field = value
            setupDoneButton(value)
        }

    var searchListener: ToolbarSearchListener? = null

    /**
     * Keeps the most recently added watcher so removeSearchTextWatcher can detach exactly that
     * instance.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the binding must be
     * declared before the init block that uses it.
     */
    private val bindingDelegate = ViewGroupInflaterViewBindingDelegate(
        WidgetStaticSearchAppbarBinding::inflate, this)
    private val binding by bindingDelegate

    init {
        setupListeners()
    }

    private fun setupListeners() {
        setupSearchInput()

        // Clearing the text also fires the watcher with an empty string, so
        // onSearchTextChanged("") reaches the listener and the icons switch back before
        // onSearchCleared(true) is sent.
        binding.widgetSearch.searchClear.setOnClickListener {
            binding.widgetSearch.searchInput.editText?.text?.clear()
            searchListener?.onSearchCleared(true)
        }
        binding.backButton.setOnClickListener { navigationListener?.onBackPressed() }
        // This runs during construction, when searchListener is still null, so gaining focus here
        // sends no onSearchFocused callback.
        setSearchFocus(hasFocus = true)
    }

    //region Setup
    private fun setupProfile(listener: ToolbarProfileListener?) {
        binding.postUserAvatar.setOnClickListener {
            listener?.onProfileClicked()
        }

        UserUtils.loadAvatar(RealmUserHelper.getCurrentUser(), binding.postUserAvatar)
    }

    private fun setupSearchInput() {
        widgetInputSearch.editText?.apply {

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) searchListener?.onSearchFocused()
            }
            setOnClickListener {
                helpListener?.onSearchClicked()
            }
            addSearchTextWatcher()
            setOnEditorActionListener { _, actionId, _ ->
                val text = text.toString()
                    .trim()

                when {
                    // Returning false lets the keyboard's default handling go ahead. For example,
                    // "  " trims to "" and is never submitted, and neither is any action other
                    // than search.
                    actionId != EditorInfo.IME_ACTION_SEARCH || text.isEmpty() -> false
                    else -> {
                        searchListener?.onSearchSubmitted(text)

                        true
                    }
                }
            }
        }
    }

    private fun setupHelpButtons(listener: ToolBarHelpListener?) = binding.apply {
        helpButton.setOnClickListener {
            listener?.onHelpClicked()
        }
        inboxImage.setOnClickListener {
            listener?.onNotificationsClicked()
        }
        settingsButton.setOnClickListener {
            listener?.onSettingsClicked()
        }
    }

    private fun setupDoneButton(listener: ToolbarDoneListener?) = binding.apply {
        doneButton.setOnClickListener {
            listener?.onDone()
        }
    }
    //endregion

    //region Search
    private fun addSearchTextWatcher() = binding.apply {
        widgetInputSearch.editText?.let {
            // Each call makes a new watcher and overwrites the stored reference, so every add must
            // be paired with removeSearchTextWatcher to keep one watcher attached.
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable.toString()
                        .trim()
                    searchListener?.onSearchTextChanged(text)
                    onSearchTextChanged(text)
                }

                override fun beforeTextChanged(
                    sequence: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    sequence: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit
            }
            this@StaticSearchAppBar.textWatcher = textWatcher
            it.addTextChangedListener(textWatcher)
        }
    }

    private fun onSearchTextChanged(text: String) {
        val isSearchNotEmpty = text.isNotEmpty()

        // Toggling is skipped only when the clear icon is already visible and there is text. For
        // example, "ab" with the clear icon showing changes nothing; "" always calls
        // toggleSearchIcon(false), which hides clear and shows search.
        if (!isSearchClearVisible() || !isSearchNotEmpty) {
            toggleSearchIcon(isSearchNotEmpty)
        }
    }

    // Shows the clear button while there is text, the search button otherwise
    private fun toggleSearchIcon(isSearchNotEmpty: Boolean) {
        getSearchIcon(isReplaced = !isSearchNotEmpty).isVisible = false
        getSearchIcon(isReplaced = isSearchNotEmpty).isVisible = true
    }

    /**
     * isReplaced true selects the clear button, and false selects the search button.
     */
    private fun getSearchIcon(isReplaced: Boolean): AppCompatImageButton = binding.widgetSearch.run {
        if (isReplaced) searchClear else searchSearch
    }

    private fun isSearchClearVisible() = binding.widgetSearch.searchClear.isVisible

    private fun removeSearchTextWatcher() {
        textWatcher?.let {
            widgetInputSearch.editText?.removeTextChangedListener(it)
        }
    }

    // Sets the search text without triggering the text watcher
    fun setTextToSearchSafely(text: String?) {
        // A null text leaves the field and watcher untouched. A non-null text is set while
        // detached, so neither the listener nor the icon toggle sees it.
        text?.let {
            removeSearchTextWatcher()
            widgetInputSearch.editText?.setText(it)
            addSearchTextWatcher()
        }
    }

    /**
     * With hasFocus false, the field is made non-focusable before requestFocus is called, and
     * Android does not give focus to a non-focusable view.
     */
    fun setSearchFocus(hasFocus: Boolean) = binding.apply {
        widgetSearch.searchInput.editText?.apply {
            isCursorVisible = hasFocus
            isFocusableInTouchMode = hasFocus
            isFocusable = hasFocus
        }

        widgetSearch.searchInput.editText?.requestFocus()
    }

    fun clearSearchFocus() = binding.apply {
        widgetSearch.searchInput.editText?.clearFocus()
    }
    //endregion

    fun setTitle(title: String?, centered: Boolean = false) = binding.apply {
        this.title.text = title
        // Passing centered false does not reset the gravity, so an earlier centering stays in
        // place.
        if (centered) this.title.gravity = Gravity.CENTER
    }

    fun setSearchBarVisible(visible: Boolean) = binding.apply {
        searchBarContainer.isVisible = visible
    }

    fun setTitleVisible(visible: Boolean) = binding.apply {
        title.isVisible = visible
    }

    fun setInboxVisible(visible: Boolean) = binding.apply {
        inboxImage.isVisible = visible
    }

    fun setHelpVisible(visible: Boolean) = binding.apply {
        helpButton.isVisible = visible
    }

    fun setSettingsVisible(visible: Boolean) = binding.apply {
        settingsButton.isVisible = visible
    }

    fun setProfileImageVisible(visible: Boolean) = binding.apply {
        // This toggles profileImage, while avatar loading and the profile click target
        // postUserAvatar.
        profileImage.isVisible = visible
    }

    fun setBackVisible(visible: Boolean) = binding.apply {
        backButton.isVisible = visible
    }

    fun setDoneVisible(visible: Boolean) = binding.apply {
        doneButton.isVisible = visible
    }

    fun setDoneEnabled(enabled: Boolean) = binding.apply {
        doneButton.isEnabled = enabled
    }

    /**
     * Loads the given user's avatar, unlike setupProfile, which always uses RealmUserHelper's
     * current user.
     */
    fun setUserProfileImage(user: User?) {
        UserUtils.loadAvatar(user, binding.postUserAvatar)
    }

    /**
     * Takes a Drawable directly, not a resource ID, despite the parameter name.
     */
    fun setBackIcon(imageResourceID: Drawable) = binding.apply {
        backButton.setImageDrawable(imageResourceID)
    }
}
