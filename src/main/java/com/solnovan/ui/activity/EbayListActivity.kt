/*
 * Hosts the eBay list screen: it reads its inputs from the launching intent, shows an
 * EbayListFragment and sends the product lists back as the activity result. onCreate calls
 * readIntentExtras before anything else, which fills the fields that the IEbayListActivity getters
 * hand to the fragment. The Done menu item calls returnResult, which reads the same fields back
 * through getItems and getSelectedItems. Back also finishes with RESULT_OK, but with no data
 * intent.
 */
package com.solnovan.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.ui.fragment.ebay.EbayListFragment
import com.solnovan.ui.fragment.ebay.IEbayListActivity
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.setToolbarLogo
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.viewbinding.ActivityInflaterViewBindingDelegate
import java.io.Serializable

class EbayListActivity : BaseActivity(), IEbayListActivity {

    @State var searchFilters: FilterState? = null
    private val bindingDelegate = ActivityInflaterViewBindingDelegate(ActivityBaseBinding::inflate, this)
    private val binding: ActivityBaseBinding by bindingDelegate
    @State var query: String? = null
    private var addedProducts: ArrayList<*>? = null
    @State var isCommentMode: Boolean? = null
    private var passedProducts: ArrayList<*>? = null

    private fun readIntentExtras() {
        intent?.extras?.run {
            restoreQuery(this)
            restoreSearchFilters(this)
            restoreAddedProducts(this)
            restorePassedProducts(this)
            restoreIsSingle(this)
        }
    }

    private fun restoreAddedProducts(bundle: Bundle) {
        if (!bundle.containsKey("added_products")) return
        // On API 33 and up the typed getSerializable is used, and below that the deprecated
        // untyped one. In both cases the as? cast turns a value of the wrong type into null rather
        // than throwing.
        addedProducts =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("added_products", ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("added_products")
            } as? ArrayList<*>
    }

    private fun restoreIsSingle(bundle: Bundle) {
        if (!bundle.containsKey("is_single")) return
        // The is_single extra is stored unchanged and later exposed through isMultiSelect.
        isCommentMode = bundle.getBoolean("is_single")
    }

    private fun restorePassedProducts(bundle: Bundle) {
        if (!bundle.containsKey("passed_products")) return
        passedProducts =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("passed_products", ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("passed_products")
            } as? ArrayList<*>
    }

    private fun restoreQuery(bundle: Bundle) {
        if (!bundle.containsKey("query")) return
        query = bundle.getString("query")
    }

    private fun restoreSearchFilters(bundle: Bundle) {
        if (!bundle.containsKey("EXTRA_SEARCH_FILTERS")) return
        searchFilters =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_SEARCH_FILTERS", FilterState::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("EXTRA_SEARCH_FILTERS")
            } as? FilterState
    }

    private fun returnResult() {
        setResult(
            RESULT_OK,
            Intent().apply {
                // ArrayList implements Serializable, so these casts hold for any non-null list,
                // and a null list is put as a null extra.
                putExtra("added_products", getItems() as Serializable?)
                putExtra("passed_products", getSelectedItems() as Serializable?)
            }
        )
    }

    override fun isMultiSelect(): Boolean? = isCommentMode

    override fun getSelectedItems(): ArrayList<*>? = passedProducts

    override fun getItems(): ArrayList<*>? = addedProducts

    override fun getSearchQuery(): String? = query

    override fun getFilters(): FilterState? = searchFilters

    private fun setupToolbar() {
        setupActivityToolbar(
            useBack = true,
            toolbar = binding.toolbar.toolbar
        )

        setToolbarLogo(
            binding.toolbar.logo,
            R.drawable.ic_ebay
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this) {
            // The result is OK with null data, so the caller sees success but receives neither
            // product list.
            setResult(Activity.RESULT_OK, null)
            finish()
        }

        // restore passed arguments from intent
        readIntentExtras()

        // handle a restore case, if fragment already exists system will reattach it
        if (savedInstanceState == null) {
            // The fragment is created empty and pulls its data from this activity through the
            // IEbayListActivity getters.
            switchFragmentInActivity(
                fragment = EbayListFragment.newInstance()
            )
        }

        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // no items
        if (getItems() == null && getSelectedItems() == null) return true

        menuInflater.inflate(R.menu.activity_album_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuActionDone -> {
                // The result is set before finish so that it reaches the caller, and the event
                // then still falls through to super.
                returnResult()
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
