/*
 * Hosts the search screen: a toolbar search bar, an auto-complete fragment shown while typing, and
 * a results fragment that lists products or retailers. Intent extras are read in onCreate, and
 * they decide whether results open at once or the search bar opens empty. Toolbar callbacks and
 * fragment listener callbacks then go through runSearch, performSearch and openSearchResults,
 * which swap in a new SearchFragment. The query, sort, filters and matched retailer are kept
 * across recreation through @State. The wishlist fields, search mode and content type are read
 * again from the intent after recreation.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.ActivitySearchBinding
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.model.request.Sort
import com.solnovan.model.response.ApiSearchResultType
import com.solnovan.model.response.Product
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.clearFocusAndHideKeyboard
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.showKeyboardInActivity
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.search.SearchAutoCompleteFragment
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.fragment.search.results.SearchByAccountsResultFragment
import com.solnovan.ui.fragment.search.results.SearchByProductsResultFragment
import com.solnovan.ui.toolbar.ToolbarOnBackPressedListener
import com.solnovan.ui.toolbar.ToolbarSearchListener
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.UserUtils
import com.solnovan.util.events.NativeEvent
import com.solnovan.util.events.NativeEventKeys
import com.solnovan.util.events.logActivityEvent
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class SearchActivity : BaseActivity(), SearchAutoCompleteFragment.Listener, SearchByProductsResultFragment.Listener, SearchByAccountsResultFragment.Listener {
    /**
     * Set from the content-type extra and used in several ways: it forces product-only searches,
     * it decides whether user and merchant suggestions navigate away, and it is passed negated to
     * SearchFragment.create.
     */
    private var showingProducts: Boolean = false

    /**
     * Raw list from the intent extras; only its Product elements are passed on to the results
     * fragment.
     */
    private var wishlistProducts: ArrayList<*>? = null

    private var openedWishlistId: String? = null

    @State
    override var filters: FilterState? = null

    @State
    var matchedRetailerId: String? = null

    @State
    override var query: String? = null

    @State
    override var sort: Sort? = null

    // Search mode passed in by the caller; falls back to a regular search when missing.
    private var requestedSearchMode: SearchFragment.SearchMode? = null

    /**
     * A binding is only available after setContentView in onCreate has inflated the layout, so
     * this must not be accessed before that.
     */
    private val binding by ActivityBinderViewBindingDelegate(ActivitySearchBinding::bind, this)

    // True when the search runs inside a wishlist context, which suppresses the auto-complete screen.
    private var hasSearchCriteria = true

    private val navigationListener = object : ToolbarOnBackPressedListener {
        override fun onBackPressed() {
            finish()
        }
    }

    /**
     * Routes search bar events: focus starts a new search, typed text drives auto-complete, and
     * submit runs the search.
     */
    private val searchListener = object : ToolbarSearchListener {
        override fun onSearchFocused() {
            handleSearchFocusChange(true)
        }

        override fun onSearchTextChanged(query: String) {
            // Blank text, for example "  ", clears the query and the suggestions instead of
            // querying the server.
            if (!query.isBlank()) {
                handleSearchTextChange(query)
            } else {
                clearSearch()
            }
        }

        override fun onSearchSubmitted(query: String) {
            runSearch(query)
        }

        override fun onSearchCleared(fromUser: Boolean) {
            // Reactivating the bar also nulls the query and shows auto-complete when no wishlist
            // context exists.
            setSearchActive(true)
        }
    }

    private fun applySearchText(text: String?): ActivitySearchBinding {
        return binding.apply {
            searchStaticToolbar.setTextToSearchSafely(text)
        }
    }

    private fun handleIntent(intent: Intent) {
        // readContentTypeExtra must run last, because handleContentType reads the wishlist fields
        // filled by the two calls before it.
        readQueryExtra(intent)
        readSearchModeExtra(intent)
        readWishlistProducts(intent)
        readOpenedWishlist(intent)
        readContentTypeExtra(intent)
    }

    private fun readOpenedWishlist(intent: Intent) {
        openedWishlistId = intent.getStringExtra("EXTRA_CURRENTLY_OPENED_WISHLIST")
    }

    private fun readSearchModeExtra(intent: Intent) {
        // API 33 added the typed getSerializableExtra overload; older versions use the untyped
        // call with a safe cast, so a wrong type yields null.
        val serializableExtra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_SEARCH_MODE", SearchFragment.SearchMode::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_SEARCH_MODE") as? SearchFragment.SearchMode
        }
        requestedSearchMode = serializableExtra
    }

    private fun readWishlistProducts(intent: Intent) {
        val extras = intent.extras
        // When the extras exist but lack the key, the current list is kept unchanged; when there
        // are no extras at all, the list becomes null.
        if (extras != null && !extras.containsKey("EXTRA_WISHLIST_PRODUCTS")) {
            return
        }
        wishlistProducts = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("EXTRA_WISHLIST_PRODUCTS", ArrayList::class.java)
            } else {
                bundle.getSerializable("EXTRA_WISHLIST_PRODUCTS") as? ArrayList<*>
            }
        }
    }

    private fun readQueryExtra(intent: Intent) {
        query = intent.getStringExtra("query")
    }

    private fun handleContentType(contentType: SearchFragment.SearchContentType?) {
        // Any wishlist products or a wishlist id put the screen in wishlist context, and
        // setSearchActive then skips the auto-complete fragment.
        hasSearchCriteria = !wishlistProducts.isNullOrEmpty() || !openedWishlistId.isNullOrEmpty()
        if (contentType != null) {
            showingProducts = contentType == SearchFragment.SearchContentType.PRODUCTS
            // With both a content type and a query, results open at once; otherwise the empty,
            // active search bar is shown.
            if (query != null) {
                openSearchResults(query, contentType)
            } else {
                setSearchActive(true)
            }
        } else {
            setSearchActive(true)
        }
    }

    private fun readContentTypeExtra(intent: Intent) {
        val serializableExtra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_SEARCH_CONTENT_TYPE", SearchFragment.SearchContentType::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_SEARCH_CONTENT_TYPE") as? SearchFragment.SearchContentType
        }
        handleContentType(serializableExtra)
    }

    private fun setupToolbar(): ActivitySearchBinding {
        return binding.apply {
            searchStaticToolbar.searchListener = searchListener
            searchStaticToolbar.navigationListener = navigationListener
            searchStaticToolbar.setBackVisible(true)
        }
    }

    /**
     * Puts the caret after the last character; for example, the text "shoe" gets the selection at
     * index 4.
     */
    fun focusSearchInput() {
        val editText = binding.searchStaticToolbar.widgetInputSearch.editText
        editText?.requestFocus()
        val length = editText?.text?.length
        if (length != null) {
            editText?.setSelection(length)
        }
        showKeyboardInActivity(editText, true)
    }

    override fun onRecentSearchPicked(searchAutoCompleteItem: SearchAutoCompleteItem) {
        // A suggestion without an id clears any matched retailer, so runSearch does not send the
        // user to a merchant page.
        if (searchAutoCompleteItem.id == null) {
            onMerchantSelected(null)
        }
        query = searchAutoCompleteItem.title
        applySearchText(query)
        // Product suggestions run as a plain search with the picked text; the other result types
        // go through the per-type handling in onSearchItemSelected.
        if (searchAutoCompleteItem.resultType == ApiSearchResultType.PRODUCTS) {
            runSearch(query ?: "")
        } else {
            onSearchItemSelected(searchAutoCompleteItem)
        }
    }

    override val searchMode: SearchFragment.SearchMode
        get() = SearchFragment.SearchMode.REGULAR_SEARCH

    override fun applySortAndFilters(sort: Sort?, filters: FilterState?) {
        this.sort = sort
        this.filters = filters
    }

    override fun onSearchRequested(query: String?, filters: FilterState?) {
        // The request code and the current filters go to the navigator, which opens the full
        // product list.
        getActivityNavigator()?.goToViewAllEbayProducts(this, query, filters, requestCode = 14001)
    }

    override fun onUserClick(userId: String?) {
        // Picking the logged-in user ends this screen with a result that asks the caller to switch
        // to its profile tab, instead of opening a separate profile screen.
        if (userId == CommonsSharedPrefsManager.loggedInUserId) {
            val data = Intent()
            data.putExtra("extra_go_to_profile_tab", true)
            setResult(2147, data)
            finish()
        } else {
            getActivityNavigator()?.goToProfile(this, userId)
        }
    }

    override fun onMerchantSelected(matchedRetailerId: String?) {
        this.matchedRetailerId = matchedRetailerId
    }

    override fun onSearchItemSelected(searchAutoCompleteItem: SearchAutoCompleteItem) {
        // A suggestion without a type is treated like submitting the typed text.
        if (searchAutoCompleteItem.type == null) {
            runSearch(query ?: "")
            return
        }
        // Captured before resetSearchBar, because setSearchActive(false) nulls query and the
        // CATEGORIES branch needs the typed text.
        val typedQuery = query
        resetSearchBar()
        UserUtils.addRecentSearch(searchAutoCompleteItem)
        when (searchAutoCompleteItem.resultType) {
            ApiSearchResultType.SEARCH_TERMS -> {
                performSearch(searchAutoCompleteItem.title, explicitSearchType = true, onlyProductsSearch = showingProducts)
            }
            ApiSearchResultType.HASHTAGS -> {
                val title = searchAutoCompleteItem.title
                if (title != null) {
                    getActivityNavigator()?.goToHashtag(this, title)
                }
            }
            ApiSearchResultType.BRANDS -> {
                // A brand suggestion becomes both the query and a BRAND filter built from the
                // title alone, and the search always covers products.
                query = searchAutoCompleteItem.title
                performSearch(
                    query,
                    selectedFilter = FilterState.Filter(searchAutoCompleteItem.title, searchAutoCompleteItem.title, FilterState.Filter.Type.BRAND),
                    explicitSearchType = true,
                    onlyProductsSearch = true
                )
            }
            ApiSearchResultType.CATEGORIES -> {
                // A category keeps the text the user typed and adds a CATEGORY filter built from
                // the suggestion's id and type.
                performSearch(
                    typedQuery,
                    selectedFilter = FilterState.Filter(searchAutoCompleteItem.id, searchAutoCompleteItem.type, FilterState.Filter.Type.CATEGORY),
                    explicitSearchType = true,
                    onlyProductsSearch = showingProducts
                )
            }
            ApiSearchResultType.USERS -> {
                // In products mode, user and merchant suggestions do not navigate; their title
                // runs as a product search instead.
                if (!showingProducts) {
                    onUserClick(searchAutoCompleteItem.id)
                } else {
                    openSearchResults(searchAutoCompleteItem.title, SearchFragment.SearchContentType.PRODUCTS)
                }
            }
            ApiSearchResultType.MERCHANTS -> {
                if (!showingProducts) {
                    goToMerchant(searchAutoCompleteItem.id)
                } else {
                    openSearchResults(searchAutoCompleteItem.title, SearchFragment.SearchContentType.PRODUCTS)
                }
            }
            else -> {}
        }
    }

    private fun runSearch(query: String) {
        resetSearchBar()
        // A retailer matched during auto-complete takes over the submit: the merchant page opens
        // and the text search is skipped.
        if (matchedRetailerId != null) {
            goToMerchant(matchedRetailerId)
            return
        }
        // runOnUiThread runs the block at once on the main thread and posts it from other threads,
        // so the fragment switch always happens on the main thread.
        runOnUiThread {
            performSearch(query, onlyProductsSearch = showingProducts)
        }
    }

    private fun resetSearchBar() {
        setSearchActive(false)
        hideAutoComplete()
    }

    private fun hideAutoComplete() {
        // The pop only happens when an auto-complete fragment is found, so other back stack
        // entries are not removed.
        if (getAutoCompleteFragment() != null) {
            supportFragmentManager.popBackStack()
        }
    }

    private fun handleSearchFocusChange(hasFocus: Boolean) {
        // Gaining focus starts a fresh search, so filters and sort from the previous results are
        // dropped and the bar becomes active.
        if (hasFocus) {
            filters = null
            sort = null
        }
        setSearchActive(hasFocus)
    }

    private fun handleSearchTextChange(text: String) {
        query = text
        val autoCompleteFragment = getAutoCompleteFragment()
        // setSearchActive clears query, so the text is written again after it; once the
        // auto-complete fragment exists, it fetches suggestions for the stored query.
        if (!text.isBlank() && autoCompleteFragment == null) {
            setSearchActive(true)
            query = text
        }
        getAutoCompleteFragment()?.fetchDataFromServer()
    }

    private fun clearSearch() {
        query = null
        // The query is nulled before the fragment clears its list, so nothing is fetched for the
        // old text.
        getAutoCompleteFragment()?.clearResults()
    }

    private fun getAutoCompleteFragment(): SearchAutoCompleteFragment? {
        return findActivityFragment() as? SearchAutoCompleteFragment
    }

    private fun goToMerchant(retailerId: String?) {
        getActivityNavigator()?.goToRetailerDetail(this, retailerId)
        // The match is cleared after navigating, so the next submit runs a normal text search.
        onMerchantSelected(null)
    }

    private fun setSearchActive(isActive: Boolean) {
        // Every state change, active or not, drops the stored query; callers that need the text
        // capture it first or set it again afterwards.
        query = null
        if (isActive) {
            showKeyboardInActivity(binding.searchStaticToolbar)
            // The auto-complete fragment is only added outside a wishlist context; this flag
            // starts out true and is set from the extras before use.
            if (!hasSearchCriteria) {
                switchFragmentInActivity(SearchAutoCompleteFragment.newInstance(), key = "SearchAutoCompleteFragment")
            }
        } else {
            binding.searchStaticToolbar.clearFocusAndHideKeyboard()
        }
    }

    private fun performSearch(
        query: String? = null,
        primaryFilter: FilterState.Filter? = null,
        selectedFilter: FilterState.Filter? = null,
        secondaryFilter: FilterState.Filter? = null,
        explicitSearchType: Boolean = false,
        onlyProductsSearch: Boolean = false
    ) {
        // Only non-null queries are logged, so category searches with no typed text still open
        // results without an event.
        if (query != null) {
            logSearchEvent(query)
        }
        // Explicit searches choose the content type from the flag alone and do not add a
        // recent-search entry here, since onSearchItemSelected records the item.
        if (explicitSearchType) {
            openSearchResults(
                query,
                if (onlyProductsSearch) SearchFragment.SearchContentType.PRODUCTS else SearchFragment.SearchContentType.RETAILERS,
                primaryFilter,
                selectedFilter,
                secondaryFilter
            )
        } else {
            val searchType = if (onlyProductsSearch) {
                SearchFragment.SearchContentType.PRODUCTS
            } else {
                // Keep the content type of the results screen that is currently shown.
                val searchFragment = findActivityFragment() as? SearchFragment
                searchFragment?.searchType ?: SearchFragment.SearchContentType.RETAILERS
            }
            // Typed searches are stored as recent entries with the MERCHANTS result type.
            UserUtils.addRecentSearch(SearchAutoCompleteItem(query, resultType = ApiSearchResultType.MERCHANTS))
            openSearchResults(query, searchType, primaryFilter, selectedFilter, secondaryFilter)
        }
    }

    private fun openSearchResults(
        query: String?,
        contentType: SearchFragment.SearchContentType = SearchFragment.SearchContentType.RETAILERS,
        primaryFilter: FilterState.Filter? = null,
        selectedFilter: FilterState.Filter? = null,
        secondaryFilter: FilterState.Filter? = null
    ) {
        // The requested mode falls back to a regular search; non-Product elements are dropped from
        // the wishlist list, and a null list stays null.
        switchFragmentInActivity(
            SearchFragment.create(
                query,
                primaryFilter,
                selectedFilter,
                secondaryFilter,
                requestedSearchMode ?: SearchFragment.SearchMode.REGULAR_SEARCH,
                contentType,
                !showingProducts,
                wishlistProducts?.filterIsInstance<Product>()?.let { ArrayList(it) },
                openedWishlistId
            )
        )
    }

    private fun logSearchEvent(query: String) {
        logActivityEvent(NativeEvent.SEARCH_PRODUCT, mapOf(NativeEventKeys.QUERY.key to query))
    }

    private fun openUrl(urlString: String) {
        if (!urlString.isBlank()) {
            getActivityNavigator()?.goToHashtagSearch(this, urlString)
        }
    }

    private fun restoreUnsavedFields(intent: Intent) {
        readSearchModeExtra(intent)
        readWishlistProducts(intent)
        readOpenedWishlist(intent)
        hasSearchCriteria = !wishlistProducts.isNullOrEmpty() || !openedWishlistId.isNullOrEmpty()
        val contentType = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_SEARCH_CONTENT_TYPE", SearchFragment.SearchContentType::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_SEARCH_CONTENT_TYPE") as? SearchFragment.SearchContentType
        }
        // Kept as a separate read so that, unlike handleContentType, no results are opened or bar
        // activated on recreation.
        showingProducts = contentType == SearchFragment.SearchContentType.PRODUCTS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The intent is fully handled only on first creation; after recreation the @State fields
        // and the restored fragments are used, and only the unsaved fields are read from extras.
        if (savedInstanceState == null) {
            handleIntent(intent)
        } else {
            restoreUnsavedFields(intent)
        }
        // The listeners are attached after the intent is handled, so toolbar callbacks arrive only
        // once the initial fragment choice is made.
        setupToolbar()
    }
}
