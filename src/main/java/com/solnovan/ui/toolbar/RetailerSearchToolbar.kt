/*
 * Turns a MaterialToolbar into a retailer search bar with a single search input and an open/close
 * search menu pair. Focus, text changes, IME search submits and back-navigation clicks all go to
 * one optional ToolbarRetailerSearchListener. The searchOpen flag holds the mode, and
 * setOpenSearchMode or the menu items change it. Each change then syncs which menu item is
 * visible, whether the search layout is shown, and the input's focus, keyboard and text.
 * searchOpen starts true, but nothing is applied until setupSearchMenu or setOpenSearchMode runs.
 */
package com.solnovan.ui.toolbar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.solnovan.R
import com.solnovan.retailer_detail.databinding.ToolbarRetailerSearchBinding
import com.solnovan.ui.clearFocusAndHideKeyboard
import com.solnovan.ui.showKeyboardForView
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate

class RetailerSearchToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val bindingDelegate = ViewGroupInflaterViewBindingDelegate(ToolbarRetailerSearchBinding::inflate, this)
    private val binding: ToolbarRetailerSearchBinding by bindingDelegate
    private var listener: ToolbarRetailerSearchListener? = null

    private val menuResId = R.menu.retailer_search_toolbar_menu
    /**
     * Only takes effect on the next updateMenuVisibility or updateSearchViewState call, since init
     * does not apply it.
     */
    private var searchOpen = true

    init {
        bindSearchField()

        // The colour is read from the theme's colorSecondary attribute once, at construction, so
        // later theme changes are not picked up.
        background = ColorDrawable(MaterialColors.getColor(this, R.attr.colorSecondary))

        setNavigationOnClickListener {
            listener?.onBackClicked()
        }
    }


    fun setListener(searchListener: ToolbarRetailerSearchListener) {
        listener = searchListener
    }

    fun setOpenSearchMode(isOpen: Boolean) {
        searchOpen = isOpen
        updateSearchViewState()
    }

    fun setText(text: String) {
        binding.searchInput.setText(text)
    }

    /**
     * Must run before the menu items exist, because updateMenuVisibility otherwise finds no items
     * and its safe calls do nothing.
     */
    fun setupSearchMenu(visible: Boolean) {
        refreshMenu()
        updateMenuVisibility(visible)
    }

    /**
     * Only the two search item ids count as handled, so any other item id returns false.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        var handled = false

        when (item.itemId) {
            R.id.actionOpenSearch -> {
                setOpenSearchMode(true)
                handled = true
            }

            R.id.actionCloseSearch -> {
                setOpenSearchMode(false)
                // The text cleared by setOpenSearchMode(false) is reported through onQueryChanged
                // before this close callback fires.
                listener?.onSearchClosed()
                handled = true
            }
        }
        return handled
    }

    private fun refreshMenu() {
        // inflateMenu adds to the items already present, so the old menu is cleared first to keep
        // repeated calls from duplicating items.
        menu?.clear()

        inflateMenu(menuResId)
        setOnMenuItemClickListener(menuClickListener)
    }

    private fun bindSearchField() {
        binding.searchInput.apply {
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) listener?.onSearchModeChanged(true)
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Leading and trailing spaces are dropped, so "  shoes " is reported as
                    // "shoes".
                    val query = s.toString().trim()
                    listener?.onQueryChanged(query)
                }
            })

            // The action is consumed only for the IME search key; returning false lets other
            // editor actions keep their default handling.
            this.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = this.text.toString().trim()
                    listener?.onQuerySubmitted(query)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun updateMenuVisibility(visible: Boolean) {

        val openSearchItem = menu.findItem(R.id.actionOpenSearch)
        val closeSearchItem = menu.findItem(R.id.actionCloseSearch)


        // When visible, exactly one item shows: searchOpen true shows the close item and false
        // shows the open item.
        if (visible) {
            closeSearchItem?.isVisible = searchOpen
            openSearchItem?.isVisible = !searchOpen
        } else {
            closeSearchItem?.isVisible = false
            openSearchItem?.isVisible = false
        }
    }

    private fun updateSearchViewState() {
        // Always passes true, so toggling the mode re-shows the menu items even after
        // setupSearchMenu(false) hid them.
        updateMenuVisibility(true)


        binding.searchLayout.isVisible = searchOpen


        binding.searchInput.apply {
            if (searchOpen) {
                // Gaining focus here also fires the focus listener above, which sends
                // onSearchModeChanged(true).
                requestFocus()
                showKeyboardForView()
            } else {
                clearFocusAndHideKeyboard()
                text?.clear()
            }
        }
    }

    /**
     * This field is initialized after the init block, so it must not be read from init; only
     * refreshMenu uses it, on later calls.
     */
    private val menuClickListener = Toolbar.OnMenuItemClickListener { item -> onMenuItemSelected(item) }

}
