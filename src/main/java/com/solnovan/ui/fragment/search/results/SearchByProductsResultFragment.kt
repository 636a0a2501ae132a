/*
 * Shows product search results in a RecyclerView backed by SearchProductsAdapter, with layout and
 * decoration picked from a display mode kept in shared preferences. The query, filters, paging
 * cursor and search mode live on the parent search fragment, which is reached through
 * getSearchFragment. updateProducts receives each page: a first page resets the highlighted
 * positions and may reserve a highlighted slot for the selected products, while later pages are
 * appended. A horizontal strip of recently viewed products is built when the view is created and
 * shown during loading only if it has items. Wishlist checkbox changes go to a presenter and a
 * local helper, and incoming wishlist data switches the results to LIST mode until onStop writes
 * GRID back.
 */
package com.solnovan.ui.fragment.search.results

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.base.databinding.FragmentSearchResultTabBinding
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.request.Sort
import com.solnovan.model.response.Product
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmProductHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.model.RealmProduct
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.showOnFragment
import com.solnovan.ui.switchChildFragment
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.activity.SearchActivity
import com.solnovan.ui.adapter.RecentlyViewedProductItem
import com.solnovan.ui.adapter.RecentlyViewedProductsAdapter
import com.solnovan.ui.adapter.SearchProductsAdapter
import com.solnovan.ui.adapter.decoration.GridItemDecorFirstRowStyle
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import com.solnovan.ui.adapter.listener.SearchProductsAdapterListener
import com.solnovan.ui.fragment.IProductSwitchableUI
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.SearchResultProductDetailsFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.lifecycle.RealmContentUI
import com.solnovan.util.InteractableItemsUtil
import com.solnovan.util.NetworkUtils
import com.solnovan.util.PostUtil
import com.solnovan.util.PriceUtils
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.events.SearchEvent
import com.solnovan.util.events.SearchEventKeys
import com.solnovan.util.events.logFragmentEvent
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import io.realm.RealmResults

class SearchByProductsResultFragment: BaseSearchResultFragment<UIPresenter<*>>(),
    SearchProductsAdapterListener,
    RecentlyViewedProductsAdapter.Listener,
    IProductSwitchableUI,
    RealmContentUI<RealmProduct> {

    private val binding by FragmentBinderViewBindingDelegate(FragmentSearchResultTabBinding::bind, this)
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Set only from a first page whose selected list is non-empty in a non-retailer search, and
     * dropped in onResultsCleared only when the parent reports changed filters;
     * getSelectedProducts exposes it.
     */
    private var ebayProducts: MutableList<FeedProductModel>? = null
    /**
     * Index of the highlighted slot, or -1 when there is none; getSelectionLimit returns it.
     */
    private var ebayPosition: Int? = null
    private var wishlistProducts: ArrayList<Product>? = null
    private var wishlistId: String? = null
    private var realmResults: RealmResults<RealmProduct>? = null
    /**
     * Becomes true once updateResults has applied wishlist data; later pages then skip
     * updateResults, and onStop resets the stored mode to GRID.
     */
    private var resultsShown = false
    private var recentlyViewedEmpty = false

    /**
     * Looked up on the hosting activity at every access, so it is null whenever the activity does
     * not implement the interface.
     */
    private val listener:Listener? get() = activity as? Listener
    private val shopDirectListener:ShopDirectListener? get() = activity as? ShopDirectListener

    override fun getLayoutResId(): Int = R.layout.fragment_search_result_tab

    override fun findRecyclerView(): RecyclerView?  = binding.recyclerView

    fun getRecyclerAdapter(): RecyclerView.Adapter<*>? = adapter

    private val recentlyViewedAdapter by lazy { RecentlyViewedProductsAdapter(this) }

    /**
     * Adapter positions that createItemDecoration treats specially. They are copied into an array
     * when the decoration is built, so later edits need shouldInitDecor to take effect.
     */
    private val highlightedPositions = mutableListOf<Int>()

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout = binding.searchProductsSwipe

    override fun getRecyclerMode(): RecyclerViewFragment.RecyclerMode = getProductsDisplayMode().getAssociatedRecyclerMode()

    /**
     * LIST mode passes the highlighted positions to SpaceDecoration. Other modes use the grid
     * decoration with a ONE_AND_HALF first row, and retailer search also passes rows 1 and 2 as
     * evenRows.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? = when(getRecyclerMode()) {
        RecyclerViewFragment.RecyclerMode.LIST -> SpaceDecoration(context, R.dimen.offset_4, R.dimen.offset_16, R.dimen.offset_16, highlightedPositions.toIntArray())
        else -> {
            val evenRows = if(getSearchMode()?.isRetailerSearch == true) intArrayOf(1, 2) else intArrayOf()
            getGridItemDecoration(GridItemDecorFirstRowStyle.ONE_AND_HALF, highlightedPositions.toIntArray(), evenRows)
        }
    }

    /**
     * The selected products survive a clear unless the parent's filtersChanged flag is set. The
     * strip is hidden and progress is shown with NOTIFY_PROGRESS until new content arrives.
     */
    override fun onResultsCleared() {
        getSearchFragment()?.let {
            if(it.filtersChanged) {
                setEbayProducts(null)
            }
        }
        setRecentlyViewedVisible(false)
        super.onResultsCleared()
        onRealmReset()
        showProgress(true, ProgressPolicy.NOTIFY_PROGRESS)
    }

    /**
     * Resetting filtersChanged after the reload means the next clear keeps the selected products
     * unless the filters change again.
     */
    override fun onResultsReset() {
        super.onResultsReset()
        onRealmContentChanged()
        getSearchFragment()?.filtersChanged = false
    }

    /**
     * The display mode is stored globally in shared preferences, so without this reset the LIST
     * mode forced by wishlist data would carry over to the next results.
     */
    override fun onStop() {
        if(resultsShown) {
            setProductsDisplayMode(ProductsDisplayMode.GRID)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openDetailsFragment()
        setupRecentlyViewed()
    }

    private fun openDetailsFragment() {
        switchChildFragment(SearchResultProductDetailsFragment.newInstance(), runNow = false)
    }

    /**
     * Both listeners get the same query and filters; each is skipped when the activity does not
     * implement it.
     */
    override fun onSelectionChanged() {
        listener?.onSearchRequested(getSearchFragment()?.query, getSearchFragment()?.filters)
        shopDirectListener?.onSearchRequested(getSearchFragment()?.query, getSearchFragment()?.filters)
    }

    override fun onNoContentActionTextClick() {
        (activity as? SearchActivity)?.focusSearchInput()
    }

    override val noContentImageView: ImageView? get() = null

    override fun getNoContentTextRes(): Int? = null

    override fun getNoContentText(): CharSequence {
        // The query comes from the parent and is formatted into the message even when it is null.
        return getString(R.string.error_no_search_result, getSearchFragment()?.query)
    }

    override fun getNoContentActionTextRes(): Int?  = R.string.error_action_no_retailers_result

    fun isEmptyViewEnabled(): Boolean = false

    override fun shouldShowSwipeRefresh(): Boolean = false

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

    /**
     * The cursor is kept on the parent search fragment rather than here, and it reads as null when
     * no parent is found.
     */
    override fun getCursor(): String? = getSearchFragment()?.productsCursor

    override fun setCursor(cursor: String?) {
        getSearchFragment()?.productsCursor = cursor
    }

    override fun getResults(): RealmResults<RealmProduct>? = realmResults

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = SearchProductsAdapter(mutableListOf(), this)

    override fun getAdapter(): SearchProductsAdapter? = getRecyclerAdapter() as? SearchProductsAdapter

    /**
     * Only stores the results. The wishlist helpers look up products by id in them later.
     */
    override fun populateUIForQuery(results: RealmResults<RealmProduct>?) {
        realmResults = results
    }

    override fun getQueryInfo(): RealmUIQueryInfo<RealmProduct> = TODO("Provide the return value")

    private fun getFirstResultProduct(): RealmProduct? = getResults()?.firstOrNull()

    override fun getSelectedProducts(): MutableList<FeedProductModel>? = ebayProducts

    /**
     * Read from shared prefs on every call, so getRecyclerMode and createItemDecoration follow the
     * latest stored value.
     */
    override fun getProductsDisplayMode(): ProductsDisplayMode = WeShopSharedPrefsManager.productSearchMode

    fun getSearchMode(): SearchFragment.SearchMode? = getSearchFragment()?.searchMode

    /**
     * This is the same value as the highlighted slot index. For example, a first page of 2
     * products gives 2, one of 7 gives 4, and -1 means no slot.
     */
    override fun getSelectionLimit(): Int? = ebayPosition

    override fun getCurrentlyOpenedWishlistID(): String? = wishlistId

    override fun getWishlistProducts(): ArrayList<Product>? = wishlistProducts

    fun setEbayProducts(ebayProducts: MutableList<FeedProductModel>?) {
        this.ebayProducts = ebayProducts
    }

    fun setEbayPosition(ebayPosition: Int?) {
        this.ebayPosition = ebayPosition
    }

    fun setProductsDisplayMode(value: ProductsDisplayMode) {
        WeShopSharedPrefsManager.productSearchMode = value
    }

    fun setWishlistProducts(wishlistProducts: ArrayList<Product>?) {
        this.wishlistProducts = wishlistProducts
    }

    interface Listener {
        fun applySortAndFilters(sort: Sort?, filters: FilterState?)
        fun onSearchRequested(query: String?, filters: FilterState?)
        val sort: Sort?
        val filters: FilterState?
    }

    interface ShopDirectListener {
        fun onSearchRequested(query: String?, filters: FilterState?)
    }

    /**
     * The presenter call uses SILENT_COMPLETELY. The local product passed to the helper is null if
     * the id is not among the current results.
     */
    private fun addToWishlist(wishListId: String, productId: String?) {
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).saveToWishlist(wishListId, productId)
        InteractableItemsUtil.addProductToWishlist(getResults()?.firstOrNull { it.productId == productId }, wishListId)
        Toast.makeText(context, R.string.search_product_added_to_wishlist, Toast.LENGTH_SHORT).show()
    }

    private fun removeFromWishlist(productId: String?, wishListId: String, titleId: String?) {
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).removeFromWishlist(productId, wishListId, titleId)
        InteractableItemsUtil.removeProductFromWishlist(getResults()?.firstOrNull { it.productId == productId }, wishListId)
        Toast.makeText(context, R.string.search_product_removed_from_wishlist, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs once from onViewCreated. Nothing in this class rebuilds the strip's data afterwards.
     */
    private fun setupRecentlyViewed() = with(binding.recentlyViewedRecycler) {
        layoutManager = LinearLayoutManager(this@SearchByProductsResultFragment.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = recentlyViewedAdapter
        val data = buildRecentlyViewedItems()
        // Remembered here because setLoading uses it later to decide whether to show the group.
        recentlyViewedEmpty = data.isEmpty()
        recentlyViewedAdapter.replaceData(data)
    }

    private fun buildRecentlyViewedItems(): List<RecentlyViewedProductItem> {
        val recent = RealmProductHelper.getRecentlyViewed()
        val products = ArrayList<RealmProduct>()
        if (recent != null && recent.isNotEmpty()) {
            // only the three most recent entries are shown
            val limitedRecentlyViewed =
                    recent.subList(0, recent.size.coerceIn(0, 3))
            for (productView in limitedRecentlyViewed) {
                // Entries whose product is null are skipped, so the strip can hold fewer items
                // than the entries taken.
                productView.product?.let {
                    products.add(it)
                }
            }
        }
        val recentlyViewedItems = ArrayList<RecentlyViewedProductItem>(products.size)
        for (product in products) {
            recentlyViewedItems.add(RecentlyViewedProductItem(
                product.productId,
                PostUtil.getMainFeedImage(product),
                product.name,
                PriceUtils.makePriceString(product).toString(),
                product.retailerName))
        }
        return recentlyViewedItems
    }

    /**
     * Caps the slot index at 4. For example, 2 gives 2 and 10 gives 4.
     */
    private fun clampToMaxColumns(value: Int): Int {
        return if(value >= 4) 4 else value
    }

    fun setWishlistId(wishlistId: String?) {
        this.wishlistId = wishlistId
    }

    /**
     * isFirst marks the first page of a new result set. Only that page resets the highlights, the
     * slot index and the adapter data.
     */
    fun updateProducts(products: MutableList<out FeedProductModel>, ebayProducts: MutableList<FeedProductModel>, isFirst: Boolean, wishListProducts: ArrayList<Product>? = null, wishListId: String? = null) {
        if(isFirst) {
            highlightedPositions.clear()
            shouldInitDecor(true)
            // The comparison is == false, so a null search mode counts as non-retailer only if it
            // is explicitly false. With no search fragment, no slot is reserved.
            val canSelect = ebayProducts.isNotEmpty() && getSearchMode()?.isRetailerSearch == false
            if(canSelect) {
                setEbayProducts(ebayProducts)
                val ebayIndex = clampToMaxColumns(products.size)
                setEbayPosition(ebayIndex)
                // createItemDecoration reads highlightedPositions. shouldInitDecor marks the
                // decoration to be rebuilt so the new position is picked up.
                highlightedPositions.add(ebayIndex)
                shouldInitDecor(true)
            } else {
                // No slot is reserved. Retailer search instead highlights position 0.
                setEbayPosition(-1)
                if(getSearchMode()?.isRetailerSearch == true) {
                    highlightedPositions.add(0)
                    shouldInitDecor(true)
                }
            }
        }
        // Applied on every page, so retailer search never keeps a slot index, even one set
        // earlier.
        if(getSearchMode()?.isRetailerSearch == true) {
            setEbayPosition(-1)
        }
        // Without an adapter the method returns here. The selection state above is already
        // updated, but no items are added and any wishlist data in this call is not applied.
        val productsAdapter = getAdapter() ?: return
        if(isFirst) {
            productsAdapter.clearData()
        }
        // An empty page stops further paging requests.
        if(products.isEmpty()) {
            setShouldFetchNextPage(false)
        }
        productsAdapter.addItems(products)
        setupNoContentView(true)
        // When an empty page arrives while selected products exist, loading is ended explicitly.
        if(products.isEmpty() && getSelectedProducts()?.isNotEmpty() == true) {
            setLoading(false)
        }
        // Wishlist data is applied only until it has been shown once.
        if(!resultsShown) {
            updateResults(wishListProducts, wishListId)
        }
    }

    /**
     * Enabling loading shows the strip only if it had items. Disabling leaves its visibility as it
     * is, and hiding is done in onResultsCleared.
     */
    override fun setLoading(enabled: Boolean) {
        super.setLoading(enabled)
        if(enabled) {
            setRecentlyViewedVisible(!recentlyViewedEmpty)
        }
    }

    private fun setRecentlyViewedVisible(enabled: Boolean) {
        binding.recentlyViewedGroup.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun updateResults(wishListProducts: ArrayList<Product>?, wishListId: String?) {
        // Either a non-empty list or a non-blank id is enough. For example, id "w1" with a null
        // list stores null products and "w1", then switches to LIST.
        if(!wishListProducts.isNullOrEmpty() || !wishListId.isNullOrBlank()) {
            setWishlistProducts(wishListProducts)
            setWishlistId(wishListId)
            if(getProductsDisplayMode() != ProductsDisplayMode.LIST) {
                setProductsDisplayMode(ProductsDisplayMode.LIST)
                // The layout manager is rebuilt only when the stored mode actually changes.
                setupLayoutManager(true)
            }
            resultsShown = true
        }
    }

    /**
     * A null connectivity result fails the == true check and is treated as offline, so the error
     * snackbar is shown.
     */
    override fun onProductCheckBoxClicked(wishlistId: String, productId: String?, titleId: String?, isChecked: Boolean) {
        if(NetworkUtils.isConnected(activity) == true) {
            if(isChecked) {
                addToWishlist(wishlistId, productId)
            } else {
                removeFromWishlist(productId, wishlistId, titleId)
            }
        } else {
            WeShopSnackBars.ERROR_NO_NETWORK.snackBar.showOnFragment(this)
        }
    }

    override fun goToMerchant(retailerId: String?) {
        getFragmentNavigator()?.goToRetailerDetail(context, retailerId)
    }

    /**
     * The rank is the item's index in the adapter data, -1 when it is absent or "null" when there
     * is no adapter. It is logged before the id check, so items without an id are logged but not
     * opened.
     */
    override fun onProductItemClick(item: FeedProductModel) {
        val itemIndex = getAdapter()?.data?.indexOf(item)
        logFragmentEvent(
            SearchEvent.SEARCH_RESULTS_CLICKED,
            mapOf(SearchEventKeys.LIST_RANK.key to itemIndex.toString()))
        val productId = item.productId ?: return
        getFragmentNavigator()?.goToProductDetail(
            context=context,
            productId=productId)
    }

    /**
     * Navigation here uses the application instance as its context, unlike onProductItemClick,
     * which passes the fragment's context.
     */
    override fun onRecentlyViewedProductClick(productId: String, image: String?, name: String?, price: String?, retailer: String?) {
        getFragmentNavigator()?.apply {
            goToProductDetail(context = CommonsApplication.instance, productId = productId)
        }
    }

    companion object {
        fun newInstance(): SearchByProductsResultFragment =
            SearchByProductsResultFragment()
    }

}
