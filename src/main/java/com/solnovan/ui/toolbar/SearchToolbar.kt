/*
 * Drives a MaterialToolbar's title, centring, background and menu from a State object. Assigning
 * state runs applyState, which rebuilds the menu, leaves search mode and restyles the bar. A state
 * with menuRes gets that menu and its own click listener, and a state with shouldClearMenu gets an
 * empty menu. Any other state gets the built-in open/close search menu. Those items toggle
 * searchMode, which shows the search input and forwards its focus, text and submits to
 * ToolbarSearchListener.
 */
package com.solnovan.ui.toolbar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.solnovan.R
import com.solnovan.base.databinding.ToolbarSearchBinding
import com.solnovan.ui.clearFocusAndHideKeyboard
import com.solnovan.ui.showKeyboardForView
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate

class SearchToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val bindingDelegate = ViewGroupInflaterViewBindingDelegate(ToolbarSearchBinding::inflate, this)
    private val binding: ToolbarSearchBinding by bindingDelegate
    private var listener: ToolbarSearchListener? = null

    private val menuResId = R.menu.search_toolbar_menu
    private val plainBackgroundRes = R.drawable.bg_rect
    private val mainBackgroundRes = R.drawable.bg_widget_toolbar_main
    /**
     * The initializer writes the backing field directly, so applyState does not run at
     * construction and menu, title and background stay unset until state is first assigned.
     */
    var state: State = Empty
        set(value) {
            field = value
            applyState(value)
        }
    private var searchMode = false

    init {
        bindSearchField()
    }

    fun setSearchMode(enabled: Boolean) {
        searchMode = enabled
        updateSearchViewState()
    }

    private fun applyState(state: State) {
        refreshMenu()
        // Runs after refreshMenu, so the search items of a freshly inflated default menu get their
        // visibility set for closed search.
        setSearchMode(false)
        // An overridden title wins; otherwise titleRes is resolved, which for Empty is
        // R.string.empty.
        title = state.title ?: context.getString(state.titleRes)
        isTitleCentered = state.isTitleCentered
        // isHighlighted selects the main toolbar drawable, and all other states get the plain rect
        // drawable.
        val background = if (state.isHighlighted) mainBackgroundRes else plainBackgroundRes
        setBackground(ContextCompat.getDrawable(context, background))
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        var handled = false

        when (item.itemId) {
            R.id.actionOpenSearch -> {
                setSearchMode(true)
                handled = true
            }

            R.id.actionCloseSearch -> {
                setSearchMode(false)
                // Any text cleared by setSearchMode(false) has already been reported through
                // onSearchTextChanged before this call.
                listener?.onSearchCleared(true)
                handled = true
            }
        }
        return handled
    }


    fun refreshMenu() {

        // The branches take precedence in order: clearing wins over a custom menu, and only states
        // with neither get the default search menu.
        val clearMenu = state.shouldClearMenu

        if (clearMenu) {
            menu?.clear()
        } else if (state.hasMenu) {
            // hasMenu was just checked true, which means menuRes is non-null here.
            val menuId = state.menuRes!!
            // May be null, as for every state in SearchToolbarStates, in which case the inflated
            // items have no click handler.
            val listener = state.menuClickListener
            replaceMenu(menuId, listener)
        } else {
            resetMenu()
        }
    }

    private fun replaceMenu(@MenuRes menuId: Int, listener: Toolbar.OnMenuItemClickListener?) {
        // Cleared first because inflateMenu adds to the existing items rather than replacing them.
        menu?.clear()
        inflateMenu(menuId)
        setOnMenuItemClickListener(listener)
    }

    private fun resetMenu() {
        replaceMenu(menuResId, menuClickListener)
        // Runs after inflation so the new items reflect the current searchMode.
        updateMenuVisibility()
    }

    private fun bindSearchField() {
        binding.searchInput.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) listener?.onSearchFocused()
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString().trim()
                    listener?.onSearchTextChanged(query)
                }
            })

            this.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = this.text.toString().trim()
                    listener?.onSearchSubmitted(query)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun updateMenuVisibility() {
        val openSearchItem = menu.findItem(R.id.actionOpenSearch)
        val closeSearchItem = menu.findItem(R.id.actionCloseSearch)

        closeSearchItem?.isVisible = searchMode
        openSearchItem?.isVisible = !searchMode
    }

    private fun updateSearchViewState() {
        // States with their own menu don't show the search field
        val hasMenu = state.hasMenu
        if (hasMenu) return

        // Exactly one of the two search items becomes visible: searchMode true shows the close
        // item.
        updateMenuVisibility()

        binding.searchInputLayout.isVisible = searchMode

        binding.searchInput.apply {
            if (searchMode) {
                requestFocus()
                showKeyboardForView()
            } else {
                clearFocusAndHideKeyboard()
                // Clearing fires afterTextChanged, so the listener receives onSearchTextChanged
                // with an empty query.
                text?.clear()
            }
        }
    }

    /**
     * This field is initialized after init, which is fine because only later refreshMenu calls
     * reach resetMenu.
     */
    private val menuClickListener = Toolbar.OnMenuItemClickListener { item -> onMenuItemSelected(item) }

    abstract class State(
        @StringRes val titleRes: Int = R.string.empty,
        val menuRes: Int? = null,
        val menuClickListener: Toolbar.OnMenuItemClickListener? = null,
        val isHighlighted: Boolean = false,
        val isTitleCentered: Boolean = false,
        val shouldClearMenu: Boolean = false,
    ) {
        /**
         * Subclasses override this with a getter, so the title is recomputed each time applyState
         * reads it.
         */
        open val title: String? = null

        val hasMenu get() = menuRes != null
    }

    /**
     * Uses every default, so it gets the default search menu and no highlight.
     */
    object Empty : State()

}
