package com.solnovan.ui.fragment.stepcontent

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.ProductsStepContentPresenter
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.request.PurchasesRequest
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.posteditor.databinding.FragmentStepContentProductsBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmProductHelper
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.ActivityConstants.ProductDetailAction
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.PostEditorStepContentProductsAdapter
import com.solnovan.ui.adapter.PostEditorStepContentProductsListener
import com.solnovan.ui.adapter.RecentPurchasesAdapter
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import com.solnovan.ui.adapter.products.adapter.CheckableProductsAdapter
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener
import com.solnovan.ui.fragment.ServerPaginationRecyclerViewFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.R
import java.util.ArrayList

/**
 * Step content fragment used for products selection.
 */
class ProductsStepContentFragment :
    ServerPaginationRecyclerViewFragment<ProductsStepContentPresenter>(),
    ProductsStepContentPresenter.Observer,
    IStepContentProductsFragment {

    /**
     * The view binding.
     */
    private lateinit var binding: FragmentStepContentProductsBinding

    /**
     * The current recent purchases recycler adapter.
     */
    private var recentPurchasesAdapter: CheckableProductsAdapter? = null

    /**
     * The current selected products recycler adapter.
     */
    private val selectedProductsAdapter: PostEditorStepContentProductsAdapter = PostEditorStepContentProductsAdapter(
        mutableListOf(),
        object : PostEditorStepContentProductsListener {

            private var displayMode = ProductsDisplayMode.GRID

            private var selectedProducts: MutableList<TaggableProductModel>? = null

            // Never assigned in this class, so getSelectionLimit always returns null here.
            private var selectionLimit: Int? = null

            /**
             * Selected products are always checked.
             */
            override fun isProductChecked(product: FeedProductModel): Boolean = true

            /**
             * A product has been selected or unselected, so update the selected products.
             */
            override fun setProductChecked(product: FeedProductModel, checked: Boolean): Boolean =
                updateSelectedProduct(product, checked)

            /**
             * Whether the product is among the selected products.
             */
            override fun canCheckProduct(product: FeedProductModel): Boolean =
                selectedProductsAdapter.data?.any { it?.productId == product.productId } ?: false

            /**
             * Always display products in a grid.
             */
            override fun getProductsDisplayMode(): ProductsDisplayMode = displayMode

            /**
             * A product has been pressed. Go to the product detail activity.
             */
            override fun onProductIdSelected(productId: String) {
                // Resolved before navigating so the detail page opens with add, remove or maxed,
                // matching the product's current state in the post.
                val detailAction = resolveDetailAction(productId)

                // The request code 999 must match the check in onActivityResult, or the returned
                // action is ignored.
                this@ProductsStepContentFragment
                    .getFragmentNavigator()
                    ?.goToProductDetail(
                        context = context,
                        productId = productId,
                        requestCode = 999,
                        action = detailAction,
                        target = ActivityConstants.ProductDetailTarget.POST
                    )
            }

            /**
             * There is no limit to the amount of products that can be selected.
             */
            override fun getSelectionLimit(): Int? = selectionLimit

            /**
             * Return the current selected products.
             */
            override fun getSelectedProducts(): MutableList<TaggableProductModel>? =
                selectedProducts
        }
    )

    init {
        // One observer is shared so that a change in either adapter recomputes the divider.
        val observer = createAdapterDataObserver()
        recentPurchasesAdapter?.registerAdapterDataObserver(observer)
        selectedProductsAdapter.registerAdapterDataObserver(observer)
    }

    /**
     * The cursor to use when retrieving additional recent purchases.
     * This is null if there are no more purchases that can be fetched.
     */
    @State
    var recentPurchasesCursor: String? = null

    /**
     * Null when the parent fragment is not an IStepContentFragment; every parent call below then
     * does nothing.
     */
    private val parentStepContent: IStepContentFragment?
        get() = parentFragment as? IStepContentFragment

    private val postEditorActivity: IPostEditorActivity?
        get() = activity as? IPostEditorActivity

    /**
     * Without a parent, a fresh empty list is returned on each call, so additions to it are not
     * kept.
     */
    override fun getAddedProducts(): ArrayList<*> =
        parentStepContent?.addedProducts ?: arrayListOf<TaggableProductModel>()

    override fun onProductsCleared() {
        // Rebinds every recent purchase so each checkmark is re-evaluated against the post.
        recentPurchasesAdapter?.notifyDataSetChanged()
    }

    /**
     * Apply the result of the product detail page: add the returned product to the
     * selected products or remove it from them.
     *
     * @param data The intent data containing the extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 999 is the request code used when opening the product detail page.
        if (requestCode == 999) {
            // The typed getSerializableExtra overload exists only from API 33. Older versions use
            // the untyped form with a safe cast, so a missing or wrong-typed extra gives null.
            val detailAction = data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("EXTRA_PRODUCT_DETAIL_ACTION", ProductDetailAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("EXTRA_PRODUCT_DETAIL_ACTION") as? ProductDetailAction
                }
            }

            val productId = data?.getStringExtra("product_id")
            val product = RealmProductHelper.getProduct(productId)

            // MAXED or a null action changes nothing.
            when (detailAction) {
                ProductDetailAction.ADD -> {
                    updateSelectedProduct(product, true)
                    parentStepContent?.onProductsCleared()
                }
                ProductDetailAction.REMOVE -> {
                    updateSelectedProduct(product, false)
                    parentStepContent?.onProductsCleared()
                }
                else -> Unit
            }
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ProductsStepContentPresenter =
        ProductsStepContentPresenter(this, progressPolicy)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentStepContentProductsBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupViews, which reads selectedProductsAdapter.hasItems() to decide
        // whether recent purchases are shown.
        loadInitialProducts()
        setupViews()

        parentStepContent?.onNextStep()

        // Set the recently purchased products if they exist.
        parentStepContent?.taggedProducts?.let {
            // Passes the cursor restored from saved state, so paging continues where it stopped.
            showProductsWithMessage(it, recentPurchasesCursor)
        }
    }

    override fun onRecentPurchasesLoaded(products: List<TaggableProductModel?>?, cursor: String?) {
        // Stored before finishing the load, because a null cursor is what stops fetchNextPage.
        recentPurchasesCursor = cursor
        stopPaginationProgressBar()

        // An empty page only ends the load; nothing is added.
        if (!products.isNullOrEmpty()) {
            recentPurchasesAdapter?.addItems(products.filterNotNull())
        }
    }

    override fun fetchNextPage() {
        if (recentPurchasesCursor != null) {
            startPaginationProgressBar()
            // A new presenter is built for each page. recentPurchasesCursor is a mutable property
            // and cannot be smart-cast, so the empty-string fallback only satisfies the non-null
            // parameter after the check above.
            buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)
                .fetchMoreRecentPurchases(
                    PurchasesRequest(true, false, recentPurchasesCursor ?: "")
                )
        }
    }

    /**
     * Create the observer that shows the divider while both adapters have content.
     *
     * @return The adapter observer.
     */
    private fun createAdapterDataObserver() = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            binding.run {
                // The divider shows only when both lists are visible; with no recent purchases
                // adapter it stays hidden.
                divider.isVisible = recentPurchasesAdapter?.hasItems() == true
                        && selectedProductsAdapter.hasItems()
            }
        }
    }

    /**
     * Load any pre-existing selected products.
     */
    private fun loadInitialProducts() {
        selectedProductsAdapter.replaceData(parentStepContent?.products?.filterIsInstance<TaggableProductModel>() ?: arrayListOf())
    }

    /**
     * Set up the recyclers, search button, etc.
     */
    private fun setupViews() {
        setupSearchButton()
        setupRecentPurchasesRecycler()
        setupProductsRecycler()
        updateRecentlyPurchasedVisibility(selectedProductsAdapter.hasItems())
    }

    /**
     * Set up the search field, which opens the product search when clicked.
     */
    private fun setupSearchButton() {
        val search = binding.searchBar.search
        // Not focusable, so a tap opens the product search instead of the keyboard.
        search.isFocusable = false
        search.setOnClickListener {
            postEditorActivity?.onPostDiscarded()
        }
    }

    /**
     * Set up the horizontal recycler of recent purchases.
     */
    private fun setupRecentPurchasesRecycler() {
        val recycler = binding.recentPurchasesRecycler
        // Without a context, for example when detached, the recycler is left without a layout
        // manager or adapter.
        val context = context ?: return
        val decoration = SpaceDecoration(context, null, R.dimen.offset_8, null, null, true)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = recentPurchasesAdapter
        recycler.addItemDecoration(decoration)
    }

    /**
     * Set up the vertical recycler of selected products.
     */
    private fun setupProductsRecycler() {
        val recycler = binding.productsRecycler
        val context = context ?: return
        val decoration = SpaceDecoration(context, R.dimen.offset_16)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = selectedProductsAdapter
        recycler.addItemDecoration(decoration)
    }

    /**
     * Update the visibility of any recently purchased products.
     *
     * @param productsVisible Whether any products should be visible.
     */
    private fun updateRecentlyPurchasedVisibility(productsVisible: Boolean) {
        // Example: with selected products visible but no visible recent purchases adapter, the
        // group is still hidden.
        val visibility = productsVisible && recentPurchasesAdapter?.hasItems() == true
        binding.recentlyPurchasedGroup.isGone = !visibility
    }

    override fun findRecyclerView(): RecyclerView = binding.recentPurchasesRecycler

    override fun createAdapter(): RecyclerView.Adapter<*> =
        RecentPurchasesAdapter(
            mutableListOf(),
            object : CheckableProductsListener {

                private var displayMode = ProductsDisplayMode.GRID

                private var selectedProducts: MutableList<TaggableProductModel>? = null

                private var selectionLimit: Int? = null

                override fun isProductChecked(product: FeedProductModel): Boolean = true

                override fun setProductChecked(product: FeedProductModel, checked: Boolean): Boolean {
                    val products = recentPurchasesAdapter?.data ?: return false
                    // Computed before the type check; -1 when the product is not in the recent
                    // purchases list.
                    val index = products.indexOfFirst { it?.productId == product.productId }
                    if (product !is TaggableProductModel) {
                        return false
                    }
                    return if (checked) {
                        // Checking succeeds only if the parent accepts the tag; with no parent it
                        // fails.
                        parentStepContent?.canTagProduct(index, product) ?: false
                    } else {
                        // Unchecking always reports success once removal is requested.
                        parentStepContent?.removeProduct(product)
                        true
                    }
                }

                // A recent purchase counts as checkable only if one of the post images already
                // carries its product ID; null images means false.
                override fun canCheckProduct(product: FeedProductModel): Boolean =
                    postEditorActivity?.images?.any {
                        (it as? FeedProductModel)?.productId == product.productId
                    } ?: false

                override fun getProductsDisplayMode(): ProductsDisplayMode = displayMode

                override fun onProductIdSelected(productId: String) {
                    val detailAction = resolveDetailAction(productId)

                    // Loading is set only when opening from recent purchases, not from the
                    // selected list.
                    postEditorActivity?.setPostLoading(true)

                    this@ProductsStepContentFragment
                        .getFragmentNavigator()
                        ?.goToProductDetail(
                            context = context,
                            productId = productId,
                            requestCode = 999,
                            action = detailAction,
                            target = ActivityConstants.ProductDetailTarget.POST
                        )
                }

                override fun getSelectionLimit(): Int? = selectionLimit

                override fun getSelectedProducts(): MutableList<TaggableProductModel>? =
                    selectedProducts
            }
        )

    /**
     * Resolve the action to perform for the products detail page.
     * Retrieve the images for the post, checking if this product currently exists within the post.
     * If so, this product must be removed. If the post already holds six products, no more can be added.
     *
     * @param productId The ID of the clicked product.
     * @return The product detail action.
     */
    private fun resolveDetailAction(productId: String): ProductDetailAction {
        // With null images the result is always ADD, whatever the count. REMOVE takes precedence
        // over MAXED. Example: product not in the post with 6 added products gives MAXED, with 5
        // gives ADD.
        postEditorActivity?.images?.let {
            if (it.any { (it as? FeedProductModel)?.productId == productId }) {
                return ProductDetailAction.REMOVE
            } else if (addedProducts.size >= 6) {
                return ProductDetailAction.MAXED
            }
        }
        return ProductDetailAction.ADD
    }

    override fun setLoading(isLoading: Boolean) {
        binding.recentPurchasesProgress.isVisible = isLoading
    }

    /**
     * If the product has been checked, insert it at the top of the selected products
     * (unless it is already there). Otherwise remove it from the selected products.
     *
     * @param product The clicked product.
     * @param checked Whether the product was selected or unselected.
     * @return If the product has been tagged.
     */
    private fun updateSelectedProduct(product: FeedProductModel?, checked: Boolean): Boolean {
        // Returns false when the adapter data or the product is null.
        selectedProductsAdapter.data?.let { products ->
            product?.let {
                val taggableProduct = TaggableProductModel.fromFeedProductModel(it)

                return if (checked) {
                    // Duplicates are detected by productId; an existing product is not inserted
                    // again, and false is returned.
                    if (products.none { selected -> selected?.productId == product.productId }) {
                        selectedProductsAdapter.insertAndNotify(0, taggableProduct)
                        // Newest selections go to the top. The result is the parent's answer for
                        // index 0, or false without a parent.
                        parentStepContent?.isProductTagged(0, taggableProduct) ?: false
                    } else {
                        false
                    }
                } else {
                    // Unchecking always returns true, whether or not anything was removed.
                    selectedProductsAdapter.removeObject(taggableProduct)
                    parentStepContent?.addProduct(taggableProduct)
                    recentPurchasesAdapter?.removeProduct(taggableProduct)
                    true
                }
            }
        }
        return false
    }

    override fun showProducts(products: List<*>?) {
        selectedProductsAdapter.replaceData(products?.filterIsInstance<TaggableProductModel>())
    }

    override fun showProductsWithMessage(
        products: List<*>?,
        cursor: String?
    ) {
        recentPurchasesAdapter?.replaceData(products?.filterIsInstance<TaggableProductModel>())
        // The given cursor replaces the stored one; passing null ends paging.
        recentPurchasesCursor = cursor
        updateRecentlyPurchasedVisibility(!products.isNullOrEmpty())
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = recentPurchasesAdapter

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Only a RecentPurchasesAdapter is accepted; any other adapter, or null, makes this cast
        // throw.
        recentPurchasesAdapter = adapter as RecentPurchasesAdapter
    }

    override fun getCursor(): String? = recentPurchasesCursor

    override fun setCursor(cursor: String?) {
        recentPurchasesCursor = cursor
    }

    override fun onPurchasesFailed() {
        // Clearing the cursor stops fetchNextPage from requesting more pages after a failure.
        recentPurchasesCursor = null
        stopPaginationProgressBar()
    }

    companion object {

        /**
         * Return a new instance of products step content fragment.
         *
         * @return A step content fragment.
         */
        fun create(): ProductsStepContentFragment = ProductsStepContentFragment()
    }
}
