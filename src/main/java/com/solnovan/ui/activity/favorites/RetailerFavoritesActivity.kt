/*
 * Hosts the favorites fragment in a base layout with a toolbar, and tracks a mode (default, edit
 * or search) plus a flag for recorded changes. The fragment calls back through the interface
 * methods to read the mode and toggle menu items, while the activity finds the fragment again on
 * each use. An edit-mode extra is read in onCreate so that the later menu inflation sees it. Back
 * first leaves search mode, and otherwise asks the fragment for confirmation, returning RESULT_OK
 * when changes were recorded.
 */
package com.solnovan.ui.activity.favorites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.common.RetailerFavoritesState
import com.solnovan.common.RetailerFavoritesState.Companion.isEdit
import com.solnovan.common.RetailerFavoritesState.Companion.isSearch
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.favorites.IRetailerFavoritesFragment
import com.solnovan.ui.fragment.favorites.RetailerFavoritesFragment
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class RetailerFavoritesActivity : BaseActivity(), IRetailerFavoritesActivity {

    private val bindingDelegate =
        ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)
    private val binding: ActivityBaseBinding by bindingDelegate

    /**
     * Set only through setFavoriteLoading, and read by isFavorite when the back confirmation
     * decides on RESULT_OK.
     */
    private var hasChanges: Boolean = false
    /**
     * Stays null until onCreateOptionsMenu runs, so item toggles made before then are silently
     * dropped.
     */
    private var menu: Menu? = null
    private var state: RetailerFavoritesState = RetailerFavoritesState.DEFAULT

    /**
     * Returns the first attached fragment that implements the interface, or null if none is
     * attached.
     */
    private fun findFavoritesFragment(): IRetailerFavoritesFragment? = supportFragmentManager
        .fragments
        .firstNotNullOfOrNull { it as? IRetailerFavoritesFragment }

    /**
     * Only an extra that is present and true switches to EDIT; a missing or false extra keeps
     * DEFAULT.
     */
    private fun readEditExtra(extras: Bundle?) {
        extras ?: return
        if (extras.containsKey("is_edit_retailer_favorites").not()) return

        val isEdit = extras.getBoolean("is_edit_retailer_favorites")
        if (isEdit) {
            setState(RetailerFavoritesState.EDIT)
        }
    }

    private fun setupToolbar() {
        val vToolbar = binding.toolbar.toolbar
        setupActivityToolbar(
            useBack = true,
            toolbar = vToolbar
        )
        vToolbar.setTitle(R.string.favorites_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        readEditExtra(intent?.extras)

        // Without an attached fragment, a back press outside search mode does nothing.
        onBackPressedDispatcher.addCallback(this) {
            if (getFavoritesState().isSearch()) {
                exitSearchMode()
                return@addCallback
            }

            findFavoritesFragment()?.showConfirmDialog(
                999,
                {
                    if (isFavorite()) setResult(Activity.RESULT_OK)
                    requestFinish()
                },
                {},
            )
        }

        // After recreation the fragment manager restores the existing fragment, so adding one here
        // would duplicate it.
        if (savedInstanceState == null) {
            switchFragmentInActivity(RetailerFavoritesFragment.newInstance())
        }

        setupToolbar()
    }

    // region MENU

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu file is chosen only at inflation, so a later setState does not swap menus by
        // itself.
        if (getFavoritesState().isEdit()) {
            menuInflater.inflate(R.menu.menu_header_edit, menu)
        } else {
            menuInflater.inflate(R.menu.menu_header_default, menu)
        }
        this.menu = menu

        // A null list, for example when nothing is loaded yet, leaves the item's visibility
        // unchanged.
        findFavoritesFragment()?.getFavorites()?.let {
            if (it.isEmpty()) {
                // Nothing to edit, so hide the edit entry
                setFavorite(false)
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.favorites -> {
                // The result for request code 997 is handled in onActivityResult.
                getActivityNavigator()?.goToRetailerFavorites(
                    baseActivity = this,
                    isEditMode = true,
                    requestCode = 997
                )
            }

            R.id.edit_delete -> {
                findFavoritesFragment()?.whenLoaded {}
            }
        }
        // Always falls through to super, so items such as the toolbar's back arrow still reach the
        // base handling.
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region IRetailerFavoritesActivity

    override fun isFavorite(): Boolean = hasChanges

    override fun setFavoriteLoading(isFavoriteLoading: Boolean) {
        // Stores the change flag read by isFavorite, whatever the parameter name suggests.
        hasChanges = isFavoriteLoading
    }

    override fun setFavorite(isFavorite: Boolean) {
        menu?.findItem(R.id.favorites)?.isVisible = isFavorite
    }

    override fun getFavoritesState(): RetailerFavoritesState = state

    override fun showFavorites() {
        // The guard makes repeated calls no-ops, so the fragment is refreshed only on entering
        // search.
        if (getFavoritesState() == RetailerFavoritesState.SEARCH) return

        setState(RetailerFavoritesState.SEARCH)
        setFavorite(false)

        findFavoritesFragment()?.refreshFavorites()
    }

    fun exitSearchMode() {
        setState(RetailerFavoritesState.DEFAULT)
        // Shows the favorites item only for a non-empty list, and hides it when the fragment or
        // its list is absent.
        setFavorite(findFavoritesFragment()?.getFavorites()?.isNotEmpty() ?: false)

        findFavoritesFragment()?.refreshFavorites()
    }

    fun setState(state: RetailerFavoritesState) {
        this.state = state
    }

    // endregion

    fun setDeleteItemVisible(isVisible: Boolean) {
        menu?.findItem(R.id.edit_delete)?.isVisible = isVisible
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edit screen reported saved changes
        if (requestCode == 997 && resultCode == Activity.RESULT_OK) {
            // Back confirmation will then return RESULT_OK to this screen's caller.
            setFavoriteLoading(true)
        }
    }

    companion object
}
