/*
 * Lets the user edit search filters and hands them back to the caller as an activity result.
 * onCreate reads the display mode, filter mode, filter state and search type from the launching
 * intent, then wires the toolbar reset button, the apply and save buttons, and shows a
 * SearchProductsFiltersFragment. The state is exposed through ISearchFiltersActivity, and the
 * fragment is reached back through ISearchFiltersFragment. Reset, apply and a successful save all
 * end in returnResult, which packs the filters, display mode and a changed flag into a RESULT_OK
 * intent and finishes, while back press hides the keyboard and calls requestFinish instead.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.ActivitySearchFiltersBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmFilterHelper
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.hideKeyboardInActivity
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.showToastResource
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.search.SearchFragment.SearchContentType
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.fragment.search.filters.SearchProductsFiltersFragment
import com.solnovan.ui.fragment.search.filters.isStatePriceRangeValid
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class SearchFiltersActivity :
  BaseContentActivity<UIPresenter<*>>(),
  ISearchFiltersActivity {

  private val binding by ActivityBinderViewBindingDelegate(ActivitySearchFiltersBinding::bind, this)
  /**
   * Looked up on every access; it is null when no fragment is shown or the fragment does not
   * implement the interface, so every use goes through a safe call.
   */
  private val currentFragment: ISearchFiltersFragment?
    get() = findActivityFragment() as? ISearchFiltersFragment

  /**
   * searchType and filters carry the State annotation so they survive recreation, while filterMode
   * has none and is set again from the intent in initData.
   */
  @State
  var searchType: SearchContentType = SearchContentType.PRODUCTS
  @State
  private var filters: FilterState = FilterState()
  private var filterMode: FilterMode = FilterMode.REGULAR_SEARCH

  override fun getFilters(): FilterState = filters

  override fun getFilterMode(): FilterMode = filterMode

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_search_filters)

    onBackPressedDispatcher.addCallback(this) {
      hideKeyboardInActivity(getContentChildView())
      requestFinish()
    }

    // initData must run before setupViews, because the toolbar and save button branch on
    // filterMode and the reset button's enabled state reads filters.
    initData()
    setupViews()
  }

  override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

  private fun initData() {
    readIntentExtras()
  }

  private fun setupViews() {
    setupToolbar()
    setupApplyButton()
    setupSaveButton()
    setupFiltersFragment()
  }

  private fun setupToolbar() {
    setupActivityToolbar(true, binding.toolbar.toolbar)
    with(binding.toolbar) {
      title.text = getString(R.string.search_filter_filters)
      resetButton.text = getString(R.string.search_filter_reset)
      val isRetailerDetailMode = filterMode == FilterMode.RETAILER_DETAIL
      resetButton.setOnClickListener {
        // Clears the shared FilterState in place, passing the retailer flag, before the result is
        // built from it.
        filters.clear(isRetailerDetailMode)
        currentFragment?.setLoading(true)
        if (filterMode == FilterMode.REGULAR_SEARCH) {
          // Persisted filters in Realm are cleared only for regular search, so other modes leave
          // them untouched.
          RealmFilterHelper.clearFilterState()
        }
        returnResult()
      }
      // Set once from the initial filters; setFiltersVisible can change it later.
      resetButton.isEnabled = filters.hasActiveIds(isRetailerDetailMode)
    }
  }

  private fun setupSaveButton() = with(binding) {
    // Saving is offered only in regular search; in other modes the button is removed from the
    // layout.
    if (filterMode == FilterMode.REGULAR_SEARCH) {
      saveFiltersBtn.setOnClickListener {
        currentFragment?.onFiltersReset()
        // With an invalid price range nothing is saved and the screen stays open with a toast.
        if (filters.isStatePriceRangeValid()) {
          RealmFilterHelper.saveFilterState(filters)
          returnResult()
        } else {
          showToastResource(R.string.error_invalid_price_range_to_value_should_be_greater)
        }
      }
    } else {
      saveFiltersBtn.visibility = View.GONE
    }
  }

  private fun setupApplyButton() = with(binding) {
    // Same validation as save, but the filters are only returned and never persisted.
    applyFiltersButton.setOnClickListener {
      currentFragment?.onFiltersReset()
      if (filters.isStatePriceRangeValid()) {
        returnResult()
      } else {
        showToastResource(R.string.error_invalid_price_range_to_value_should_be_greater)
      }
    }
  }

  private fun setupFiltersFragment() {
    val fragment = SearchProductsFiltersFragment.newInstance()

    switchFragmentInActivity(fragment)
  }

  private fun returnResult() {
    val intent = Intent().also {filterResultIntent ->
      filterResultIntent.putExtra("EXTRA_SEARCH_FILTERS", filters)
      // Read back from shared preferences, so this is the value written by readDisplayModeExtra or
      // any later change.
      filterResultIntent.putExtra("extra-search-display-mode", getProductsDisplayMode())
      filterResultIntent.putExtra(
        "extra-search-filters-were-changed", currentFragment?.isFiltersApplied ?: false
      )
    }

    setResult(RESULT_OK, intent)
    finish()
  }

  override fun setFiltersVisible(visible: Boolean) {
    binding.toolbar.resetButton.isEnabled = visible
  }

  /**
   * Backed by shared preferences, so the mode outlives this activity.
   */
  override fun getProductsDisplayMode(): ProductsDisplayMode = WeShopSharedPrefsManager.productSearchMode

  private fun setProductsDisplayMode(value: ProductsDisplayMode) {
    WeShopSharedPrefsManager.productSearchMode = value
  }


  @Suppress("DEPRECATION")
  private fun readSearchTypeExtra(): Unit = with(intent) {
    // API 33 and later use the typed overload; older versions cast with as?, which yields null for
    // a missing or wrongly typed extra.
    val searchTypeExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getSerializableExtra("EXTRA_SEARCH_CONTENT_TYPE", SearchContentType::class.java)
    } else {
      getSerializableExtra("EXTRA_SEARCH_CONTENT_TYPE") as? SearchContentType
    }

    // Default search type is set to the searchType variable default property value.
    searchTypeExtra?.let {
      searchType = it
    }
  }

  @Suppress("DEPRECATION")
  private fun readDisplayModeExtra() = with(intent) {
    val displayModeExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getSerializableExtra("extra-search-display-mode", ProductsDisplayMode::class.java)
    } else {
      getSerializableExtra("extra-search-display-mode") as? ProductsDisplayMode
    }

    // A missing extra is not ignored: a previously stored mode is overwritten with GRID.
    setProductsDisplayMode(displayModeExtra ?: ProductsDisplayMode.GRID)
  }

  @Suppress("DEPRECATION")
  private fun readFilterModeExtra() = with(intent) {
    val filterModeExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getSerializableExtra("extra-filter-mode", FilterMode::class.java)
    } else {
      getSerializableExtra("extra-filter-mode") as? FilterMode
    }

    // Falls back to REGULAR_SEARCH, which enables saving and Realm clearing on reset.
    filterMode = filterModeExtra ?: FilterMode.REGULAR_SEARCH
  }

  @Suppress("DEPRECATION")
  private fun readFiltersExtra(): Unit = with(intent) {
    val filtersExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getSerializableExtra("EXTRA_SEARCH_FILTERS", FilterState::class.java)
    } else {
      getSerializableExtra("EXTRA_SEARCH_FILTERS") as? FilterState
    }

    // Default filters are set to the filters variable default property value.
    filtersExtra?.let {
      filters = it
    }
  }

  /**
   * Each reader keeps the property's default when its extra is absent, except the display mode
   * reader, which writes GRID to preferences.
   */
  private fun readIntentExtras() {
    readDisplayModeExtra()
    readFilterModeExtra()
    readFiltersExtra()
    readSearchTypeExtra()
  }

  companion object
}
