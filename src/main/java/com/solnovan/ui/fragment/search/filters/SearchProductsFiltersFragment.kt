/*
 * Edits the product-search filters held by the host activity: a min/max price range, multi-select
 * brand and retailer lists picked in a bottom dialog, and a list/grid display mode kept in shared
 * preferences. The host activity, its filter state and its filter mode are each fetched lazily on
 * first use, so they need the fragment to be attached by then. Every user edit goes through
 * setLoading(true), which raises the pending-changes flag read by isFiltersApplied and asks the
 * activity to show the filters. Dialog choices come back through onConfirm, which changes the
 * shared active list in place and refreshes the section labels.
 */
package com.solnovan.ui.fragment.search.filters

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.base.databinding.FragmentSearchProductsFiltersBinding
import com.solnovan.ui.activity.FilterMode
import com.solnovan.ui.activity.ISearchFiltersActivity
import com.solnovan.ui.activity.ISearchFiltersFragment
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.dialog.OptionsBottomDialog
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.PriceUtils
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@StabilityInferred(parameters = 0)
class SearchProductsFiltersFragment : BaseFragment(), ISearchFiltersFragment,
    OptionsBottomDialog.Callback<FilterState.Filter> {

    companion object {
        fun newInstance(): SearchProductsFiltersFragment {
            return SearchProductsFiltersFragment()
        }
    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentSearchProductsFiltersBinding::bind, this)

    /**
     * The cast runs only on first access and is then reused; it fails if the fragment is not
     * attached to an activity implementing ISearchFiltersActivity at that moment.
     */
    private val searchActivityLazy = lazy { activity as ISearchFiltersActivity }

    /**
     * The same FilterState object stays cached for the fragment's lifetime, so edits here change
     * the activity's state directly.
     */
    private val filtersLazy = lazy { searchActivity.filters }

    private val filterModeLazy = lazy { searchActivity.filterMode }

    /**
     * Set by setLoading and returned by isFiltersApplied; nothing in this fragment clears it
     * except a setLoading(false) call from outside.
     */
    private var hasPendingChanges = false

    /**
     * Read from preferences on every access, so it always reflects the last saved mode.
     */
    private val displayMode: ProductsDisplayMode
        get() = WeShopSharedPrefsManager.productSearchMode

    private val filterMode: FilterMode
        get() = filterModeLazy.value

    private val searchActivity: ISearchFiltersActivity
        get() = searchActivityLazy.value

    private val filters: FilterState
        get() = filtersLazy.value

    private fun setupBrandsClick() = with(binding) {
        brandFilter.setOnClickListener {
            val postfix = getString(R.string.search_filter_postfix_brands)
            val emptyText = getString(R.string.search_filter_section_brands_empty)
            showOptionsDialog(
                filters.available.filter { it.type == FilterState.Filter.Type.BRAND },
                filters.active,
                postfix,
                emptyText
            )
            // Marks pending changes as soon as the dialog opens, before any choice is confirmed.
            setLoading(true)
        }
    }

    private fun updateSectionLabels() = with(binding) {
        // For example, two active retailer ids give the "selected" string formatted with "2"; zero
        // falls back to the plain section title.
        val retailersCount = filters.getActiveIdsByType(FilterState.Filter.Type.RETAILER).size
        retailersFilterLabel.text = if (retailersCount == 0) {
            getString(R.string.search_filter_section_retailers)
        } else {
            getString(R.string.search_filter_section_retailers_selected, retailersCount.toString())
        }

        val brandsCount = filters.getActiveIdsByType(FilterState.Filter.Type.BRAND).size
        brandFilterLabel.text = if (brandsCount == 0) {
            getString(R.string.search_filter_section_brands)
        } else {
            getString(R.string.search_filter_section_brands_selected, brandsCount.toString())
        }
    }

    private fun setupDisplayModeButtons() = with(binding) {
        selectListTextView.setOnClickListener { applyDisplayMode(ProductsDisplayMode.LIST) }
        selectGridTextView.setOnClickListener { applyDisplayMode(ProductsDisplayMode.GRID) }

        // Applies the stored mode at startup, which also writes that same mode back to
        // preferences.
        applyDisplayMode(displayMode)
    }

    private fun saveDisplayMode(mode: ProductsDisplayMode) {
        WeShopSharedPrefsManager.productSearchMode = mode
    }

    private fun setupMaxPriceInput() = with(binding) {
        priceFilterMaxInput.hint = getString(R.string.search_filter_max_price, PriceUtils.currencySymbol)
        // A null maximum shows an empty field so the hint stays visible. The text is set before
        // the watcher is added, so this initial fill does not trigger setLoading.
        priceFilterMaxInput.setText(filters.price.max?.toString() ?: "")

        priceFilterMaxInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {/*ignored*/
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every text change, including deletions, marks pending changes.
                setLoading(true)
            }

            override fun afterTextChanged(text: Editable?) {
                /*ignored*/
            }
        })
    }

    private fun setupMinPriceInput() = with(binding) {
        priceFilterMinInput.hint = getString(R.string.search_filter_min_price, PriceUtils.currencySymbol)
        // Same pattern as the max field: a null minimum becomes empty text, and it is set before
        // the watcher is attached.
        priceFilterMinInput.setText(filters.price.min?.toString() ?: "")

        priceFilterMinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {/*ignored*/
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setLoading(true)
            }

            override fun afterTextChanged(text: Editable?) {
                /*ignored*/
            }
        })
    }

    private fun setupPriceInputs() {
        setupMinPriceInput()
        setupMaxPriceInput()
    }

    private fun setupRetailersClick() = with(binding) {
        // In retailer-detail mode the retailer row is shown disabled; the click listener below is
        // still installed.
        if (filterMode == FilterMode.RETAILER_DETAIL) {
            retailersFilter.isEnabled = false
            retailerLabel.isEnabled = false
            retailersFilterArrow.isEnabled = false
            retailersFilterArrow.isEnabled = false
        }

        retailersFilter.setOnClickListener {
            val postfix = getString(R.string.search_filter_postfix_retailers)
            val emptyText = getString(R.string.search_filter_section_retailers_empty)
            showOptionsDialog(
                filters.available.filter { it.type == FilterState.Filter.Type.RETAILER },
                filters.active,
                postfix,
                emptyText
            )
            setLoading(true)
        }
    }

    /**
     * The price fields are filled from the current filters before the labels and display mode are
     * set.
     */
    private fun setupViews() {
        setupPriceInputs()
        setupBrandsClick()
        setupRetailersClick()

        updateSectionLabels()
        setupDisplayModeButtons()
    }

    private fun showOptionsDialog(
        available: List<FilterState.Filter>,
        selected: List<FilterState.Filter>,
        postfix: String,
        emptyText: String
    ) {
        // An option is pre-checked when an equal filter is already in the active list.
        val optionItems = available.map { option ->
            OptionsBottomDialog.OptionItem(
                data = option,
                displayedText = option.name,
                isChecked = selected.any { it == option }
            )
        }

        val dialogParams = OptionsBottomDialog.DialogParams.Searchable(
            confirmBtnTextPostfix = postfix,
            noContentText = emptyText,
        )

        // Passing this fragment as the callback routes the confirmed selection to onConfirm.
        OptionsBottomDialog
            .create(this, optionItems, dialogParams)
            .show(childFragmentManager, "")
    }

    /**
     * Updates the selected state of both buttons, then always saves the mode, even for values
     * other than LIST and GRID.
     */
    private fun applyDisplayMode(mode: ProductsDisplayMode) = with(binding) {// update ui
        when (mode) {
            ProductsDisplayMode.LIST -> {
                selectListTextView.isSelected = true
                selectGridTextView.isSelected = false
            }
            ProductsDisplayMode.GRID -> {
                selectListTextView.isSelected = false
                selectGridTextView.isSelected = true
            }
            else -> { /*ignored*/
            }
        }
        // and save setting
        saveDisplayMode(mode)
    }

    /**
     * Checked options are added only when no equal filter is already active, which keeps
     * duplicates out; unchecked ones are removed. For example, with active [A] and the dialog
     * returning A unchecked and B checked, the list becomes [B].
     */
    override fun onConfirm(options: List<OptionsBottomDialog.OptionItem<FilterState.Filter>>) {
        // simply apply all selections
        options.forEach {
            if (it.isChecked) {
                if (!filters.active.any { f -> f == it.data }) {
                    // add only missed
                    filters.active.add(it.data)
                }
            } else {
                // remove from active
                filters.active.remove(it.data)
            }
        }

        updateSectionLabels()
    }

    override fun onFiltersReset() = with(binding) {
        // Non-numeric, decimal or empty text parses to null, so "12.5" or "" leave that bound
        // unset.
        val minPrice = priceFilterMinInput.text?.toString()?.toIntOrNull()
        val maxPrice = priceFilterMaxInput.text?.toString()?.toIntOrNull()
        filters.setPriceRange(minPrice, maxPrice)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_products_filters, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the counts in case the active filters changed while the fragment was paused.
        updateSectionLabels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun setLoading(isLoading: Boolean) {
        // The same flag drives both the pending-changes state and the activity's filter
        // visibility.
        hasPendingChanges = isLoading
        searchActivity.setFiltersVisible(isLoading)
    }

    override fun isFiltersApplied(): Boolean {
        return hasPendingChanges
    }
}
