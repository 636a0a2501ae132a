/*
 * Runs a tabbed search screen whose pager holds one result page per SearchContentType and sends
 * each search through a SearchPresenter, whose callbacks bring back results, cursors and filter
 * lists. Launch values travel in the arguments bundle built by create. onViewCreated reads them,
 * merges in the host activity's filters and sort, wires up the tabs and buttons, then starts the
 * first fetch. A tab change, a sort change or a return from the filter screen all end in
 * switchContentType, which sets searchType, moves the pager and fetches again. Filters, sort,
 * query and the per-type paging cursors are @State fields, so they survive recreation.
 */
package com.solnovan.ui.fragment.search

import android.app.Activity
import android.content.Intent
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evernote.android.state.State
import com.google.android.material.tabs.TabLayout
import com.solnovan.R
import com.solnovan.base.databinding.FragmentSearchBinding
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.response.Product
import com.solnovan.model.response.Suggestion
import com.solnovan.model.response.Merchant
import com.solnovan.model.response.User
import com.solnovan.model.request.PriceSort
import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.request.SearchRetailersRequest
import com.solnovan.model.request.SearchUsersRequest
import com.solnovan.model.request.Sort
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SearchPresenter
import com.solnovan.realm.RealmFilterHelper
import com.solnovan.ui.activity.FilterMode
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.fragment.search.filters.isNotEmpty
import com.solnovan.ui.fragment.search.results.BaseSearchResultFragment
import com.solnovan.ui.fragment.search.results.SearchByAccountsResultFragment
import com.solnovan.ui.fragment.search.results.SearchByProductsResultFragment
import com.solnovan.ui.fragment.search.results.SearchByRetailersResultFragment
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.ColorUtils
import com.solnovan.util.GuestUtils
import com.solnovan.util.ProductSortActions
import com.solnovan.util.events.SearchEvent
import com.solnovan.util.events.SearchEventKeys
import com.solnovan.util.events.logFragmentEvent
import com.solnovan.util.setDrawableRight
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@Suppress("TooManyFunctions")
class SearchFragment : BaseViewPagerFragment<SearchPresenter>(), SearchPresenter.Observer {
    /**
     * Puts every launch value into the arguments bundle, under the same keys the read*Argument
     * methods look up. readSortArgument reads EXTRA_SORT_BY, which this builder does not write.
     */
    companion object {
        @Suppress("LongParameterList")
        fun create(
            query: String? = null,
            retailer: FilterState.Filter? = null,
            brand: FilterState.Filter? = null,
            category: FilterState.Filter? = null,
            mode: SearchMode = SearchMode.REGULAR_SEARCH,
            contentType: SearchContentType = SearchContentType.RETAILERS,
            startWithGlobal: Boolean = false,
            wishlistProducts: ArrayList<Product>? = null,
            currentlyOpenedWishlist: String? = null,
        ): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_QUERY", query)
                    putSerializable("EXTRA_RETAILER", retailer)
                    putSerializable("EXTRA_BRAND", brand)
                    putSerializable("EXTRA_CATEGORY", category)
                    putSerializable("EXTRA_SEARCH_MODE", mode)
                    putSerializable("EXTRA_CONTENT_TYPE", contentType)
                    // The Boolean is stored as a Serializable. readStartWithGlobalArgument reads
                    // it back with getBoolean and then removes the key, so one argument bundle
                    // starts at most one global search.
                    putSerializable("EXTRA_START_WITH_GLOBAL", startWithGlobal)
                    putSerializable("EXTRA_WISHLIST_PRODUCTS", wishlistProducts)
                    putSerializable(
                        "EXTRA_CURRENTLY_OPENED_WISHLIST",
                        currentlyOpenedWishlist,
                    )
                }
            }
        }
    }

    /**
     * The binding is bound to the fragment's view, so it is only valid between onViewCreated and
     * the destruction of that view.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentSearchBinding::bind, this)

    /**
     * Sent as searchTerm in all three request builders. Null is passed through unchanged.
     */
    @State
    var query: String? = null
    private var wishlistProducts: ArrayList<Product>? = null
    private var currentlyOpenedWishlist: String? = null
    private var startWithGlobal = false
    /**
     * Built lazily and shared by createAdapter and getFragmentForType, so page lookups always use
     * the same adapter's fragment cache.
     */
    private val adapterNewInstance: SearchPagerAdapter by lazy { SearchPagerAdapter(this, childFragmentManager) }

    override fun createAdapter(): WeFragmentViewPagerAdapter = adapterNewInstance
    /**
     * This field can be null after a restore. Code reads it through filtersOrDefault.
     */
    @State
    var filters: FilterState? = FilterState()
    @State
    var productsSortBy: Sort? = null
    /**
     * The ordinal doubles as the pager page index and the tab index.
     */
    @State
    var searchType = SearchContentType.RETAILERS
    @State
    var searchMode: SearchMode? = SearchMode.REGULAR_SEARCH
    /**
     * Null or empty means the first page, because the request builders send orEmpty().
     * updateCursor replaces the value after each response.
     */
    @State
    var productsCursor: String? = null
    @State
    var retailersCursor: String? = null
    @State
    var usersCursor: String? = null
    /**
     * Public and not saved. Only applyFilters sets it, and nothing in this class clears it.
     * startProgressBar reads it to decide whether to show the panel and whether to fetch the first
     * page.
     */
    var filtersChanged = false
    /**
     * If filters is null, each read returns a new FilterState that is never stored back. Any
     * change made through it is lost once that expression ends.
     */
    private val filtersOrDefault get() = filters ?: FilterState()
    /**
     * The labels are lazy because getString needs an attached context. They are also matched
     * against action names, so the dialog text is what picks the sort.
     */
    private val mostRelevantLabel by lazy { getString(R.string.search_sort_most_relevant) }
    private val priceLowToHighLabel by lazy { getString(R.string.search_sort_price_low_high) }
    private val priceHighToLowLabel by lazy { getString(R.string.search_sort_price_high_low) }
    /**
     * Marks the action for the sort that is currently active in the sort dialog.
     */
    private val boldActionStyle by lazy {
        ChooseActionDialogDelegate.ActionStyle(
            isBold = true,
            textColorRes = ColorUtils.getColorResFromAttr(
                requireContext(),
                R.attr.colorPrimary,
            ),
        )
    }

    /**
     * A label that is neither price label counts as the default "most relevant" sort. For example,
     * the most-relevant label matches only when the sort is null, and the low-to-high label
     * matches only Sort(price = ASC).
     */
    private fun isSortMatching(
        label: String?,
        displayableSort: Sort?,
    ) = when (label) {
        priceLowToHighLabel -> displayableSort == Sort(price = PriceSort.ASC)
        priceHighToLowLabel -> displayableSort == Sort(price = PriceSort.DESC)
        else -> displayableSort == null
    }

    /**
     * The old value is copied before the when block so the two can be compared. Example: the
     * current sort is ASC and the user picks low-to-high again; the values are equal and nothing
     * reloads. Picking most relevant changes ASC to null, which clears the eBay products, resets
     * the grid and re-runs applyFilters as changed. An unknown action name leaves the sort as it
     * was.
     */
    private fun onSortActionSelected(action: ChooseActionDialogDelegate.Action) {
        val oldDisplayableSort = productsSortBy?.copy()
        when (action.name) {
            mostRelevantLabel -> productsSortBy = null
            priceLowToHighLabel -> productsSortBy = Sort(price = PriceSort.ASC)
            priceHighToLowLabel -> productsSortBy = Sort(price = PriceSort.DESC)
        }
        if (oldDisplayableSort != productsSortBy) {
            updateProductsDisplayMode(true, (currentResultFragment as? SearchByProductsResultFragment)?.getProductsDisplayMode())
            applyFilters(filtersOrDefault, true)
        }
    }

    /**
     * The stored filters are replaced only when no filter is active, so brand, category or
     * retailer filters added from the arguments are kept. Otherwise the source is the activity
     * listener, then Realm, then an empty state. The sort is always overwritten, with null when
     * there is no listener.
     */
    private fun initFiltersAndSort() {
        if (filtersOrDefault.active.isEmpty()) {
            filters = listener?.filters ?: RealmFilterHelper.getFilterState() ?: FilterState()
        }
        productsSortBy = listener?.sort
    }

    /**
     * Tabs are hidden in product-only and retailer modes and for guests. Titles are set by index,
     * which relies on SearchContentType's declaration order matching the pager pages that the
     * adapter creates through fromPosition.
     */
    private fun setupTabs() {
        val isTabsVisible = !(
            searchMode == SearchMode.ONLY_PRODUCT
                || searchMode?.isRetailerSearch == true
                || GuestUtils.userIsGuest()
            )
        binding.searchTabs.run {
            visibility = if (isTabsVisible) View.VISIBLE else View.GONE
            if (isTabsVisible) {
                setupWithViewPager(viewPager)
                addOnTabSelectedListener(createTabListener())
                SearchContentType.values()
                    .forEachIndexed { position, searchContentType ->
                        getTabAt(position)?.setText(searchContentType.titleRes)
                    }
            }
        }
    }

    /**
     * The arrow points up while the dialog is open and down once it closes. The callback gets null
     * when the dialog is dismissed without a choice, and then nothing changes.
     */
    private fun setupSortButton() {
        binding.searchSortByBtn.setOnClickListener {
            binding.searchSortByBtn.setDrawableRight(R.drawable.ic_arrow_up)
            ChooseActionBottomDialog.newInstance(
                buildSortActions(),
                callback = { action ->
                    binding.searchSortByBtn.setDrawableRight(R.drawable.ic_arrow_down)
                    if (action != null) {
                        onSortActionSelected(action)
                    }
                },
            ).show(childFragmentManager, "")
        }
    }

    /**
     * Opens the filter screen with the current filters, tab type and product display mode. The
     * result comes back through onActivityResult. The display mode falls back to GRID when the
     * current page is not the products page.
     */
    private fun setupFilterButton() {
        binding.searchFilterBtn.setOnClickListener {
            getFragmentNavigator()?.goToSearchFilters(
                context,
                requestCode = 1956,
                filters = filters,
                contentType = searchType,
                mode = (currentResultFragment as? SearchByProductsResultFragment)?.getProductsDisplayMode()
                    ?: ProductsDisplayMode.GRID,
                filterMode = if (searchMode?.isRetailerSearch == true) {
                    FilterMode.RETAILER_DETAIL
                } else {
                    FilterMode.REGULAR_SEARCH
                },
            )
        }
    }

    /**
     * Builds one action per ProductSortActions entry. Only the action whose label matches
     * productsSortBy under isSortMatching gets the bold style.
     */
    private fun buildSortActions() = ArrayList(
        ProductSortActions.values()
            .map {
                val actionName = getString(it.title)
                ChooseActionDialogDelegate.Action(
                    actionName,
                    style = if (isSortMatching(actionName, productsSortBy)) {
                        boldActionStyle
                    } else {
                        null
                    },
                )
            },
    )

    /**
     * Enables or disables the sort button and the filter button together. setFilterEnabled is used
     * when only the filter button should change.
     */
    private fun setSortEnabled(enabled: Boolean) {
        binding.searchSortByBtn.isEnabled = enabled
        setFilterEnabled(enabled)
    }

    private fun setFilterEnabled(enabled: Boolean) {
        binding.searchFilterBtn.isEnabled = enabled
    }

    /**
     * The filters are always stored and the keyboard hidden. Only a real change tells the activity
     * about the new sort and filters, resets the products and users cursors, clears the current
     * page's data, and re-runs switchContentType to fetch from the start.
     */
    private fun applyFilters(
        filters: FilterState,
        filtersChanged: Boolean,
    ) {
        this.filters = filters
        hideKeyboardInFragment(view)
        if (filtersChanged) {
            this.filtersChanged = true
            listener?.applySortAndFilters(productsSortBy, filters)
            productsCursor = null
            usersCursor = null
            currentResultFragment?.getAdapter()?.clearData()
            switchContentType(searchType)
        }
    }

    /**
     * Sort and filter stay enabled only on the products tab.
     */
    private fun updateControlsForType(searchContentType: SearchContentType) {
        when (searchContentType) {
            SearchContentType.RETAILERS -> setSortEnabled(false)
            SearchContentType.PRODUCTS -> setSortEnabled(true)
            SearchContentType.ACCOUNTS -> setSortEnabled(false)
        }
    }

    /**
     * eBay-only mode hides the whole options group. Otherwise show = true refreshes the controls
     * for the current tab, and show = false does nothing.
     */
    private fun updateOptionsVisibility(show: Boolean) {
        if (searchMode?.isEbaySearchOnly == true) {
            binding.searchOptionsGroup.isGone = true
        } else if (show) {
            updateControlsForType(searchType)
        }
    }

    /**
     * Each typed accessor returns null until the pager has created and cached that page, so
     * callers must handle null.
     */
    private val productsFragment: SearchByProductsResultFragment?
        get() = getFragmentForType(SearchContentType.PRODUCTS)
            as SearchByProductsResultFragment?

    private val retailersFragment: SearchByRetailersResultFragment?
        get() = getFragmentForType(SearchContentType.RETAILERS)
            as SearchByRetailersResultFragment?

    private val accountsFragment: SearchByAccountsResultFragment?
        get() = getFragmentForType(SearchContentType.ACCOUNTS)
            as SearchByAccountsResultFragment?

    private fun getFragmentForType(searchContentType: SearchContentType) =
        adapterNewInstance.getPageFragment(searchContentType)

    /**
     * Follows searchType rather than the pager's current position.
     */
    private val currentResultFragment: BaseSearchResultFragment<*>?
        get() = when (searchType) {
            SearchContentType.PRODUCTS -> productsFragment
            SearchContentType.RETAILERS -> retailersFragment
            SearchContentType.ACCOUNTS -> accountsFragment
        }

    /**
     * Null when the host activity does not implement the Listener interface. Every call through
     * listener is then skipped, and filters and sort fall back to Realm or their defaults.
     */
    private val listener
        get() = (activity as? SearchByProductsResultFragment.Listener)

    override val layoutResId: Int get() = R.layout.fragment_search

    override val progressPanel: View get() = binding.progressBar

    override val viewPager: WeViewPager get() = binding.searchPager

    /**
     * Swiping is disabled, so the page changes only through tabs or goToPage.
     */
    override val swipeDirection get() = WeViewPager.SwipeDirection.NONE

    /**
     * The order matters. readArguments must run before initFiltersAndSort, which checks for
     * filters added from the arguments, and before setupTabs, which depends on searchMode.
     * switchContentType starts the first fetch. Sort stays disabled until later calls re-enable
     * it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady()
        readArguments()
        initFiltersAndSort()
        setupTabs()
        setupSortButton()
        setupFilterButton()
        switchContentType(searchType)
        setSortEnabled(false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1956 is the request code the filter button opens the filter screen with
        if (requestCode == 1956 && resultCode == Activity.RESULT_OK) {
            // On TIRAMISU and later the typed overload is used, and the older untyped call is used
            // below that. The as? cast turns a missing or mismatched extra into null.
            val newFilters = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                data?.getSerializableExtra("EXTRA_SEARCH_FILTERS", FilterState::class.java)
            } else {
                data?.getSerializableExtra("EXTRA_SEARCH_FILTERS")
            } as? FilterState
            // A missing flag, or missing data, counts as changed, which forces a reload.
            val filtersChanged = data?.getBooleanExtra("extra-search-filters-were-changed", true) ?: true
            val displayMode = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                data?.getSerializableExtra("extra-search-display-mode", ProductsDisplayMode::class.java)
            } else {
                data?.getSerializableExtra("extra-search-display-mode")
            } as? ProductsDisplayMode
            // The display mode is applied before the null check on the filters, so a result
            // without filters still updates the grid mode.
            updateProductsDisplayMode(false, displayMode)
            newFilters ?: return
            applyFilters(newFilters, filtersChanged)
        }
    }

    /**
     * Does nothing unless the current page is the products page and a mode was given. When
     * resetEbayProducts is true, the eBay list is emptied before the recycler is reset.
     */
    private fun updateProductsDisplayMode(
        resetEbayProducts: Boolean,
        displayMode: ProductsDisplayMode?,
    ) {
        val fragment = currentResultFragment as? SearchByProductsResultFragment
        if (fragment != null && displayMode != null) {
            fragment.setProductsDisplayMode(displayMode)
            if (resetEbayProducts) {
                fragment.setEbayProducts(ArrayList())
            }
            fragment.resetRecycler()
        }
    }

    /**
     * Only selection matters. The type check keeps a selection that matches the current tab, such
     * as one caused by the pager moving, from fetching again.
     */
    private fun createTabListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val newSearchType = SearchContentType.fromPosition(tab.position)
            if (searchType != newSearchType) {
                switchContentType(newSearchType)
            }
        }
    }

    /**
     * searchType is set before goToPage because goToPage refreshes the controls from the field.
     * The page then refetches through fetchDataFromServer.
     */
    private fun switchContentType(searchType: SearchContentType) {
        this.searchType = searchType
        goToPage(searchType.ordinal)
        fetchDataFromServer()
    }

    /**
     * startWithGlobal is read first and removed from the bundle. The content type is read before
     * the query and filters. Nothing is read when there are no arguments.
     */
    private fun readArguments() {
        arguments ?: return
        readStartWithGlobalArgument()
        readContentTypeArgument()
        readQueryArgument()
        readRetailerArgument()
        readBrandArgument()
        readCategoryArgument()
        readSortArgument()
        readSearchModeArgument()
        readWishlistProductsArgument()
        readWishlistOpenedArgument()
    }

    /**
     * A missing or mistyped value keeps the current sort.
     */
    private fun readSortArgument() {
        arguments ?: return
        val sortArg = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_SORT_BY", Sort::class.java)
        } else {
            arguments?.getSerializable("EXTRA_SORT_BY")
        } as? Sort
        sortArg ?: return
        productsSortBy = sortArg
    }

    /**
     * Appends to the active filters. Example: a brand argument with an empty active list leaves
     * one active filter, so initFiltersAndSort keeps these filters instead of loading others.
     */
    private fun readBrandArgument() {
        arguments ?: return
        val brandArg = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_BRAND", FilterState.Filter::class.java)
        } else {
            arguments?.getSerializable("EXTRA_BRAND")
        } as? FilterState.Filter
        brandArg ?: return
        filtersOrDefault.active.add(brandArg)
    }

    /**
     * Like the brand argument, a category filter is added to the active list.
     */
    private fun readCategoryArgument() {
        arguments ?: return
        val categoryArg = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_CATEGORY", FilterState.Filter::class.java)
        } else {
            arguments?.getSerializable("EXTRA_CATEGORY")
        } as? FilterState.Filter
        categoryArg ?: return
        filtersOrDefault.active.add(categoryArg)
    }

    /**
     * Like the brand argument, a retailer filter is added to the active list.
     */
    private fun readRetailerArgument() {
        arguments ?: return
        val retailerArg = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_RETAILER", FilterState.Filter::class.java)
        } else {
            arguments?.getSerializable("EXTRA_RETAILER")
        } as? FilterState.Filter
        retailerArg ?: return
        filtersOrDefault.active.add(retailerArg)
    }

    /**
     * Each query taken from the arguments is also logged as a SEARCH_RESULTS event with the
     * keywords.
     */
    private fun readQueryArgument() {
        val queryArg = arguments?.getString("EXTRA_QUERY") ?: return
        query = queryArg
        logFragmentEvent(
            SearchEvent.SEARCH_RESULTS,
            mapOf(SearchEventKeys.KEYWORDS.key to query),
        )
    }

    private fun readSearchModeArgument() {
        arguments ?: return
        val modeArg = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_SEARCH_MODE", SearchMode::class.java)
        } else {
            arguments?.getSerializable("EXTRA_SEARCH_MODE")
        } as? SearchMode
        modeArg ?: return
        searchMode = modeArg
    }

    /**
     * Also moves the pager to the matching page. searchType is set first, so the controls refresh
     * for that type.
     */
    private fun readContentTypeArgument() {
        arguments ?: return
        val contentTypeArg = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "EXTRA_CONTENT_TYPE",
                SearchContentType::class.java,
            )
        } else {
            arguments?.getSerializable("EXTRA_CONTENT_TYPE")
        } as? SearchContentType
        contentTypeArg ?: return
        searchType = contentTypeArg
        goToPage(searchType.ordinal)
    }

    /**
     * Arguments stay with the fragment across recreation. Removing the key stops a recreated
     * fragment from starting the global search again.
     */
    private fun readStartWithGlobalArgument() {
        startWithGlobal = arguments?.getBoolean("EXTRA_START_WITH_GLOBAL", false) ?: false
        arguments?.remove("EXTRA_START_WITH_GLOBAL")
    }

    private fun readWishlistOpenedArgument() {
        currentlyOpenedWishlist = arguments?.getString("EXTRA_CURRENTLY_OPENED_WISHLIST")
    }

    /**
     * Returns early when the key is absent, which leaves wishlistProducts unchanged. The element
     * type is not checked by the cast.
     */
    private fun readWishlistProductsArgument() {
        if (arguments?.containsKey("EXTRA_WISHLIST_PRODUCTS") != true) return
        val productsArg = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "EXTRA_WISHLIST_PRODUCTS",
                ArrayList::class.java,
            )
        } else {
            arguments?.getSerializable("EXTRA_WISHLIST_PRODUCTS")
        } as? ArrayList<Product>
        wishlistProducts = productsArg
    }

    /**
     * Chooses the single-type load for the current tab.
     */
    private fun fetchDataFromServerForType(searchContentType: SearchContentType) {
        when (searchContentType) {
            SearchContentType.RETAILERS -> loadRetailers()
            SearchContentType.PRODUCTS -> loadProducts()
            SearchContentType.ACCOUNTS -> loadAccounts()
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): SearchPresenter =
        SearchPresenter(this, progressPolicy)

    /**
     * The progress policy passed in is ignored and NOTIFY_PROGRESS is always used. startWithGlobal
     * runs the combined search once, then normal per-tab fetches follow.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        super.fetchDataFromServer(ProgressPolicy.NOTIFY_PROGRESS)
        if (startWithGlobal) {
            loadAllResults()
            startWithGlobal = false
        } else {
            fetchDataFromServerForType(searchType)
        }
    }

    /**
     * Sends all three requests in one globalSearch call. The presenter's callbacks can then switch
     * tabs through their switchTo flags.
     */
    private fun loadAllResults() {
        buildPresenter().globalSearch(
            productSearchRequest = buildProductsRequest(),
            userSearchRequest = buildUsersRequest(),
            retailerSearchRequest = buildRetailersRequest(),
        )
    }

    /**
     * Passes the eBay-only flag from searchMode to the products search.
     */
    private fun loadProducts() {
        buildPresenter().searchProducts(
            buildProductsRequest(),
            isEbayOnly = searchMode?.isEbaySearchOnly == true,
        )
    }

    private fun loadRetailers() {
        buildPresenter().loadRetailers(buildRetailersRequest())
    }

    private fun loadAccounts() {
        buildPresenter().loadUsers(buildUsersRequest())
    }

    /**
     * The label depends only on filtersOrDefault. Example: three active filters give
     * search_filter_count formatted with "3", and none give search_filter_open.
     */
    private fun updateFilterButton(newFilters: FilterState?) {
        binding.searchFilterBtn.text =
            if (filtersOrDefault.active.isEmpty()) {
                getString(R.string.search_filter_open)
            } else {
                getString(R.string.search_filter_count, filtersOrDefault.active.size.toString())
            }
    }

    /**
     * Carries only the query and the retailers cursor, with no filters or sort.
     */
    private fun buildRetailersRequest() = SearchRetailersRequest(
        searchTerm = query,
        cursor = retailersCursor.orEmpty(),
    )

    /**
     * Brand, retailer and category ids are split out of the active filters by type. The price
     * bounds come from the price range, and an empty cursor asks for the first page.
     */
    private fun buildProductsRequest() = SearchProductsRequest(
        searchTerm = query,
        minPrice = filtersOrDefault.price.min,
        maxPrice = filtersOrDefault.price.max,
        brands = filtersOrDefault.getActiveIdsByType(FilterState.Filter.Type.BRAND),
        merchantIds = filtersOrDefault.getActiveIdsByType(FilterState.Filter.Type.RETAILER),
        categories = filtersOrDefault.getActiveIdsByType(FilterState.Filter.Type.CATEGORY),
        cursor = productsCursor.orEmpty(),
        sort = productsSortBy,
    )

    /**
     * sortResultsBy is lowercased. A null value stays null.
     */
    private fun buildUsersRequest() = SearchUsersRequest(
        query,
        filtersOrDefault.sortResultsBy?.lowercase(),
        cursor = usersCursor.orEmpty(),
    )

    /**
     * Ignored until the retailers page exists. The controls are refreshed afterwards.
     */
    override fun showRetailers(
        retailers: List<Merchant>,
        clear: Boolean,
    ) {
        val fragment = retailersFragment ?: return
        fragment.showRetailers(retailers, clear)
        updateControlsForType(searchType)
    }

    /**
     * The tab switch happens first, so the searchType check below already sees ACCOUNTS.
     */
    override fun onUsersReceived(
        users: List<User>,
        clear: Boolean,
        switchToAccountsTab: Boolean,
    ) {
        if (switchToAccountsTab) {
            switchContentType(SearchContentType.ACCOUNTS)
        }
        if (users.isNotEmpty() && searchType == SearchContentType.ACCOUNTS) {
            updateOptionsVisibility(true)
        }
        accountsFragment?.showUsers(users.toMutableList(), clear)
    }

    /**
     * When both lists are empty, the filter button stays enabled only if some filter is set, so
     * the user can loosen it. While a wishlist context exists, eBay products are dropped and the
     * wishlist data goes to the page instead.
     */
    override fun showProducts(
        products: List<Product>,
        ebayProducts: List<Product>,
        suggestions: List<Suggestion>?,
        filtersUpdated: Boolean,
        switchToProductsTab: Boolean,
    ) {
        if (switchToProductsTab) {
            switchContentType(SearchContentType.PRODUCTS)
        }
        // Update filter button if filters have changed
        if (filtersUpdated) {
            updateFilterButton(this.filters)
        }
        // Update search options visibility
        when {
            products.isEmpty() && ebayProducts.isEmpty() -> {
                val isFiltersStateNotEmpty = filtersOrDefault.isNotEmpty()
                setFilterEnabled(isFiltersStateNotEmpty)
            }
            searchType == SearchContentType.PRODUCTS ->
                updateOptionsVisibility(true)
        }
        // Show search results
        productsFragment?.let {
            if (wishlistProducts.isNullOrEmpty() && currentlyOpenedWishlist.isNullOrEmpty()) {
                it.updateProducts(products.toMutableList(), ebayProducts.toMutableList<FeedProductModel>(), filtersUpdated)
            } else {
                it.updateProducts(
                    products.toMutableList(),
                    ArrayList(),
                    filtersUpdated,
                    wishlistProducts,
                    currentlyOpenedWishlist,
                )
            }
        }
    }

    /**
     * This only has an effect in eBay-only mode, where it hides the options group.
     */
    override fun showLoadError() {
        updateOptionsVisibility(false)
    }

    /**
     * Returns false without changes when the pager is already on that position. Otherwise the
     * controls are refreshed for searchType, which the callers set before calling.
     */
    override fun goToPage(position: Int): Boolean {
        if (currentItem == position) {
            return false
        }
        updateControlsForType(searchType)
        return super.goToPage(position)
    }

    /**
     * Forwards the flag to the current result page, if one exists.
     */
    fun setLoading(loading: Boolean) {
        currentResultFragment?.setLoading(loading)
    }

    /**
     * Example: an empty products page with filtersChanged false enables sort, shows no progress
     * and fetches the first page. With filtersChanged true it disables sort, shows the panel and
     * returns before fetching. When there is no current page, hasNoSearchResults is false, so only
     * the panel shows.
     */
    override fun startProgressBar(type: ProgressBarType?) {
        val hasNoSearchResults = currentResultFragment?.hasResults() == false
        val noActionsIfNoResults = hasNoSearchResults && !filtersChanged
        if (currentResultFragment is SearchByProductsResultFragment) {
            setSortEnabled(noActionsIfNoResults)
        }
        super.startProgressBar(if (noActionsIfNoResults) ProgressBarType.NONE else ProgressBarType.PANEL)
        setLoading(false)
        currentResultFragment?.onResultsCleared()
        if (hasNoSearchResults) {
            if (currentResultFragment is SearchByProductsResultFragment && filtersChanged) {
                return
            }
            currentResultFragment?.fetchFirstPage()
        }
    }

    /**
     * An empty id list means every filter from the server. Otherwise only the available filters
     * whose id is listed are kept. The result is sorted case-insensitively by name, with a null
     * name treated as "". For example, "b", "A", "c" becomes A, b, c.
     */
    override fun showFilters(
        allFiltersFromServer: ArrayList<FilterState.Filter>,
        filtersToShow: List<String>,
    ) {
        val newAvailableFilters =
            if (filtersToShow != null && filtersToShow.isEmpty()) {
                allFiltersFromServer
            } else {
                filtersOrDefault.available.filter { filter ->
                    filtersToShow?.contains(filter.id) == true
                }
            }
        val sorted = newAvailableFilters.sortedWith(
            compareBy<FilterState.Filter, String>(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" },
        )
        filtersOrDefault.available = ArrayList(sorted)
    }

    /**
     * Resets the results and the recycler of the current page only.
     */
    fun realmDataChanged() {
        currentResultFragment?.let { fragment ->
            fragment.onResultsReset()
            fragment.resetRecycler()
        }
    }

    /**
     * Each type's cursor goes both to its page and to its field. The field feeds the next request
     * for that type.
     */
    override fun updateCursor(
        contentType: SearchContentType,
        cursor: String?,
    ) {
        when (contentType) {
            SearchContentType.RETAILERS -> {
                retailersFragment?.updateCursor(cursor)
                retailersCursor = cursor
            }
            SearchContentType.PRODUCTS -> {
                productsFragment?.updateCursor(cursor)
                productsCursor = cursor
            }
            SearchContentType.ACCOUNTS -> {
                accountsFragment?.updateCursor(cursor)
                usersCursor = cursor
            }
        }
    }

    /**
     * Declaration order fixes the ordinals, which the tabs, pager pages and fromPosition all use
     * as indices.
     */
    enum class SearchContentType(
        @StringRes val titleRes: Int,
    ) {
        RETAILERS(R.string.search_filter_retailers) {
            override fun getNewInstance() = SearchByRetailersResultFragment.newInstance()
        },
        PRODUCTS(R.string.search_filter_products) {
            override fun getNewInstance() = SearchByProductsResultFragment.newInstance()
        },
        ACCOUNTS(R.string.search_filter_accounts) {
            override fun getNewInstance() = SearchByAccountsResultFragment.newInstance()
        },
        ;

        abstract fun getNewInstance(): Fragment

        companion object {
            /**
             * The count is computed once, when first used.
             */
            private val entryCount by lazy { SearchContentType.values().size }

            fun getCount() = entryCount

            /**
             * A position outside 0..2 throws ArrayIndexOutOfBoundsException.
             */
            fun fromPosition(position: Int) = SearchContentType.values()[position]
        }
    }

    /**
     * Pages are created from SearchContentType by position. getPageFragment returns only an
     * already cached fragment, or null.
     */
    @Suppress("UNCHECKED_CAST")
    class SearchPagerAdapter(
        pagerFragment: BaseViewPagerFragment<*>,
        fm: FragmentManager,
    ) : WeFragmentViewPagerAdapter(pagerFragment, fm) {
        override fun createFragment(position: Int): Fragment {
            return SearchContentType.fromPosition(position).getNewInstance()
        }

        override fun getCount(): Int = SearchContentType.getCount()

        fun getPageFragment(content: SearchContentType): Fragment? =
            getCachedFragment(content.ordinal)
    }

    /**
     * Example: ONLY_EBAY_PRODUCT_RETAILER hides the tabs and the options group, opens the filter
     * screen in RETAILER_DETAIL mode, and asks for an eBay-only product search.
     */
    enum class SearchMode(
        val isRetailerSearch: Boolean = false,
        val isEbaySearchOnly: Boolean = false,
    ) {
        REGULAR_SEARCH,
        ONLY_PRODUCT,
        ONLY_PRODUCT_RETAILER(isRetailerSearch = true),
        ONLY_EBAY_PRODUCT_RETAILER(isRetailerSearch = true, isEbaySearchOnly = true),
    }
}
