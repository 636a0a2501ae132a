/*
 * Shows server-paged eBay product search results in a checkable list or grid, and keeps the
 * selection state in the host activity rather than here. Each fetch builds a new EbayListPresenter
 * from the current filters and cursor. onProductsLoaded stores the next cursor and appends the
 * wrapped products, and fetchNextPage only goes on while that cursor is non-null. When the host
 * implements IEbayListActivity, its items and selectedItems lists drive checking, the six-product
 * cap and the detail action. In multi-select mode, checking a product instead returns it as the
 * activity result.
 */
package com.solnovan.ui.fragment.ebay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.response.Product
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.EbayListPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmProductHelper
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.decoration.GridItemDecorFirstRowStyle
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import com.solnovan.ui.adapter.decoration.TopDecoration
import com.solnovan.ui.adapter.products.adapter.CheckableProductsAdapter
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.ServerPaginationRecyclerViewFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.runIfAttached
import com.solnovan.ui.showToastForFragment
import com.solnovan.util.WeShopSharedPrefsManager

class EbayListFragment : ServerPaginationRecyclerViewFragment<EbayListPresenter>(), EbayListPresenter.Observer,
        CheckableProductsListener {
    companion object {
        fun newInstance(): EbayListFragment {
            return EbayListFragment()
        }
    }

    @State
    var filters: FilterState = FilterState()
    @State
    var query: String? = null
    private var checkableAdapter: CheckableProductsAdapter? = null
    private var pageCount: Int? = null
    private var productList: List<FeedProductModel>? = null

    /**
     * This is null whenever the host activity does not implement IEbayListActivity, so every
     * selection check below then behaves as if there were no lists.
     */
    private val ebayActivity: IEbayListActivity?
        get() {
            val activity = activity
            return if (activity !is IEbayListActivity) null else activity

        }

    @State
    var productsCursor: String? = null

    override fun getAdapter(): RecyclerView.Adapter<*>? = checkableAdapter

    override fun getCursor(): String? = productsCursor

    /**
     * LIST mode gets a SpaceDecoration built from offset_12 on both axes. Every other mode uses
     * the grid decoration with the ONE_AND_HALF first-row style.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
            val decor: RecyclerView.ItemDecoration?
            when (getRecyclerMode()) {
                RecyclerViewFragment.RecyclerMode.LIST -> decor = SpaceDecoration(context, R.dimen.offset_12, R.dimen.offset_12)
                else -> decor = getGridItemDecoration(GridItemDecorFirstRowStyle.ONE_AND_HALF)
            }
            return decor
        }

    override fun getRecyclerMode(): RecyclerViewFragment.RecyclerMode = getProductsDisplayMode().associatedRecyclerMode

    override fun getSelectedProducts(): List<TaggableProductModel>? = productList?.filterIsInstance<TaggableProductModel>()

    override fun getProductsDisplayMode(): ProductsDisplayMode = WeShopSharedPrefsManager.productSearchMode

    override fun getSelectionLimit(): Int? = pageCount

    override fun buildPresenter(progressPolicy: ProgressPolicy): EbayListPresenter = EbayListPresenter(this, progressPolicy)

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return CheckableProductsAdapter(ArrayList<TaggableProductModel>(), this)
    }

    /**
     * True only when the host exposes at least one list and the product's id is found in one of
     * them.
     */
    override fun isProductChecked(product: FeedProductModel): Boolean {
        return hasSelectionLists() && canCheckProduct(product)
    }

    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        super.fetchDataFromServer(progressPolicy)
        // The activity's filters win over this fragment's saved filters. The search text also
        // comes from the activity, not from the query field.
        val filters = ebayActivity?.filters ?: this.filters
        buildPresenter(progressPolicy).fetchEbayProducts(SearchProductsRequest(
            ebayActivity?.searchQuery,
            filters.price.min,
            filters.price.max,
            filters.getActiveIdsByType(FilterState.Filter.Type.BRAND),
            filters.getActiveIdsByType(FilterState.Filter.Type.CATEGORY),
            filters.getActiveIdsByType(FilterState.Filter.Type.RETAILER),
            productsCursor ?: "",
            null,
            null
        ))
    }

    /**
     * Without host lists the action is BUY. A product missing from Realm gives ADD. A product
     * already in a list gives REMOVE. Otherwise the combined list size decides: 4 selected plus 2
     * items makes 6, which gives MAXED, while 5 gives ADD.
     */
    private fun getDetailAction(productId: String): ActivityConstants.ProductDetailAction {
        if (hasSelectionLists()) {
            val product = RealmProductHelper.getProduct(productId)
            return if (product != null) {
                if (canCheckProduct(product)) {
                    ActivityConstants.ProductDetailAction.REMOVE
                } else if ((ebayActivity?.selectedItems ?: ArrayList<Any?>()).plus(
                        ebayActivity?.items ?: ArrayList<Any?>()
                    ).size >= 6) {
                    ActivityConstants.ProductDetailAction.MAXED
                } else {
                    ActivityConstants.ProductDetailAction.ADD
                }
            } else {
                ActivityConstants.ProductDetailAction.ADD
            }
        } else return ActivityConstants.ProductDetailAction.BUY
    }

    /**
     * The target is only set when selection lists exist: COMMENT in multi-select mode, otherwise
     * POST.
     */
    private fun getDetailTarget(): ActivityConstants.ProductDetailTarget? {
        return if (hasSelectionLists()) {
            if (ebayActivity?.isMultiSelect == true) {
                ActivityConstants.ProductDetailTarget.COMMENT
            } else {
                ActivityConstants.ProductDetailTarget.POST
            }
        } else {
            null
        }
    }

    /**
     * In multi-select mode the product goes back under the extra_search_products key and the
     * activity finishes. The method returns true even if the fragment is not attached.
     */
    override fun setProductChecked(product: FeedProductModel, checked: Boolean): Boolean {
        if (ebayActivity?.isMultiSelect == true) {
            runIfAttached {
                val resultIntent = Intent()
                resultIntent.putExtra("extra_search_products", product)
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                activity?.finish()
            }
            return true
        } else {
            val selectedItems =
                    ebayActivity?.selectedItems ?: ArrayList<Any?>()
            val items = ebayActivity?.items ?: ArrayList<Any?>()
            if (checked) {
                // Can't go over limit of 6
                return if (product is TaggableProductModel && selectedItems.plus(items).size < 6) {
                    items.add(product)
                } else {
                    showToastForFragment(R.string.products_max_products_reached)
                    false
                }
            } else {
                // Remove from whichever list it's in
                return (if (items.contains(product)) {
                    items
                } else {
                    selectedItems
                }).removeAll { (it as? FeedProductModel)?.productId == product.productId }
            }
        }
    }

    override fun canCheckProduct(product: FeedProductModel): Boolean {
        // Find the product within the lists of items currently
        return ebayActivity?.items?.any { (it as? FeedProductModel)?.productId == product.productId } == true
                || ebayActivity?.selectedItems?.any { (it as? FeedProductModel)?.productId == product.productId } == true
    }

    /**
     * The action and target are computed when the product is opened, so they reflect the host
     * lists at that moment.
     */
    override fun onProductIdSelected(productId: String) {
        val action = getDetailAction(productId)
        val target = getDetailTarget()
        getFragmentNavigator(this)?.goToProductDetail(context, productId, action = action, target = target)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addTopDecoration()
    }

    /**
     * Any adapter that is not a CheckableProductsAdapter is stored as null.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.checkableAdapter = adapter as? CheckableProductsAdapter
    }

    override fun shouldShowSwipeRefresh(): Boolean {
        return false
    }

    override fun fetchNextPage() {
        // A null cursor means the server reported no further page. The progress bar started here
        // is stopped in onProductsLoaded.
        if (productsCursor != null) {
            fetchDataFromServer()
            startPaginationProgressBar()
        }
    }

    override fun setCursor(cursor: String?) {
        productsCursor = cursor
    }

    override fun onProductsLoaded(nextProducts: List<Product>, nextCursor: String?) {
        // The cursor is replaced before the products are appended, so the next fetchNextPage asks
        // for the page after this one. A null value ends pagination.
        productsCursor = nextCursor

        // Each Product is wrapped in a TaggableProductModel so the checkable adapter can track it.
        val taggableProducts = ArrayList<TaggableProductModel>(nextProducts.size)
        for (product in nextProducts) {
            taggableProducts.add(TaggableProductModel(product))
        }


        (getAdapter() as? CheckableProductsAdapter)?.addItems(taggableProducts)
        stopPaginationProgressBar()
    }

    private fun addTopDecoration() {
        // Only LIST mode adds the top decoration. Grid modes rely on the first-row style set in
        // createItemDecoration.
        if (getRecyclerMode() == RecyclerViewFragment.RecyclerMode.LIST) {
            recyclerView?.addItemDecoration(TopDecoration(context, R.dimen.offset_12, intArrayOf(0)))
        }
    }

    private fun hasSelectionLists(): Boolean {
        // True when either host list is non-null, and false when the host is not an
        // IEbayListActivity.
        return !(ebayActivity?.items == null && ebayActivity?.selectedItems == null)
    }
}
