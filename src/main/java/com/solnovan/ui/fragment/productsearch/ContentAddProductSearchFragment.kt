/*
 * Runs product search for the post editor. The toolbar query, the sort dialog and the filter
 * screen build a SearchProductsRequest, which ContentAddProductSearchPresenter runs. Its Observer
 * callbacks then fill a CheckableSearchProductsAdapter one cursor page at a time. Two lists are
 * kept: searchResults, copied from the parent search fragment, and addedProducts, taken from the
 * parent. Together they are capped at six products. In comment mode a chosen product closes the
 * screen at once as its result and joins neither list. The product detail, filter and view-all
 * screens are opened with request codes, and onActivityResult applies what they return.
 */
package com.solnovan.ui.fragment.productsearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.ContentAddProductSearchPresenter
import com.solnovan.R
import com.solnovan.model.SearchProduct
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.request.PriceSort
import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.request.Sort
import com.solnovan.model.response.Suggestion
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.posteditor.R as PostEditorR
import com.solnovan.posteditor.databinding.FragmentProductSearchContentBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmProductHelper
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.AddProductActivity
import com.solnovan.ui.activity.FilterMode
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.CheckableSearchProductsAdapter
import com.solnovan.ui.adapter.decoration.GridItemDecorFirstRowStyle
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.fragment.search.filters.isNotEmpty
import com.solnovan.ui.hideKeyboard
import com.solnovan.ui.showKeyboardInFragment
import com.solnovan.ui.showToastForFragment
import com.solnovan.ui.toolbar.ToolbarDoneListener
import com.solnovan.ui.toolbar.ToolbarOnBackPressedListener
import com.solnovan.ui.toolbar.ToolbarSearchListener
import com.solnovan.util.ColorUtils
import com.solnovan.util.KeyboardObservableUI
import com.solnovan.util.KeyboardState
import com.solnovan.util.NumberUtils
import com.solnovan.util.ProductSortActions
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.setDrawableRight
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.util.ArrayList

class ContentAddProductSearchFragment : RecyclerViewFragment<ContentAddProductSearchPresenter>(),
    IProductSearchContentFragment, ContentAddProductSearchPresenter.Observer, KeyboardObservableUI,
    CheckableProductsListener {

    /**
     * Paging cursor from the last page received. While it is null the next request starts at the
     * first page, and buildSearchRequest sends it as an empty string.
     */
    @State
    var cursor: String? = null

    /**
     * Holds both the user's active filters and the available ones that each result page reports;
     * buildSearchRequest reads the active ones.
     */
    @State
    var filters: FilterState = createDefaultFilters()

    companion object {

        // The argument keys written here are the ones onViewCreated reads back; singleProductMode
        // becomes isCommentMode.
        fun newInstance(
            singleProductMode: Boolean,
            action: ActivityConstants.ProductDetailAction,
            target: ActivityConstants.ProductDetailTarget?
        ): ContentAddProductSearchFragment {
            // A new fragment with a Bundle rather than constructor parameters, so the values
            // survive the fragment being recreated.
            val fragment = ContentAddProductSearchFragment()
            val args = Bundle()
            args.putBoolean("single_product_mode", singleProductMode)
            args.putSerializable("EXTRA_PRODUCT_DETAIL_ACTION", action)
            args.putSerializable("EXTRA_PRODUCT_DETAIL_TARGET", target)
            fragment.arguments = args
            return fragment
        }

    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentProductSearchContentBinding::bind, this)
    private var adapter: CheckableSearchProductsAdapter? = null
    override fun getNoContentImageRes(): Int? {
        return R.drawable.image_search_nocontent
    }

    /**
     * Looked up from the root view on each access, so the result is null before the view exists or
     * when the layout lacks that id.
     */
    override val noContentImageView: ImageView? get() {
        return view?.findViewById<View>(R.id.noContentImage) as? ImageView
    }

    /**
     * Null means the empty state shows no button.
     */
    override fun getNoContentButtonRes(): Int? {
        return null
    }

    override val noContentButton: Button? get() {
        return view?.findViewById<View>(R.id.noContentButton) as? Button
    }

    override fun getNoContentTextRes(): Int? {
        return R.string.post_editor_search_products_empty_view
    }

    override val noContentTextView: TextView? get() {
        return view?.findViewById<View>(R.id.noContentText) as? TextView
    }

    override val noContentView: View? get() {
        return view?.findViewById<View>(R.id.noContent)
    }

    override val progressPanel: View get() {
        return binding.progressPanel
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The adapter gets addedProducts, the parent's list, and this fragment as the listener for
        // check, selection and product-tap events.
        return CheckableSearchProductsAdapter(addedProducts, this)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Any adapter that is not a CheckableSearchProductsAdapter is stored as null, which turns
        // every adapter?. call in this class into a no-op.
        this.adapter = adapter as? CheckableSearchProductsAdapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    override fun findRecyclerView(): RecyclerView {
        return binding.searchResultsRecycler
    }

    override fun getRecyclerMode(): RecyclerViewFragment.RecyclerMode {
        // The mode follows productsDisplayMode, read from shared preferences, so applyDisplayMode
        // changes it before resetRecycler.
        return productsDisplayMode.associatedRecyclerMode
    }

    override fun onLayoutManagerSet(layoutManager: RecyclerView.LayoutManager, view: RecyclerView?) {}

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return when (getRecyclerMode()) {
            // In list mode the positions in spanCounts get no spacing from SpaceDecoration; in
            // grid mode those leading items are laid out as the ONE_AND_HALF first row.
            RecyclerViewFragment.RecyclerMode.LIST -> SpaceDecoration(
                context,
                R.dimen.offset_12,
                R.dimen.offset_12,
                excludedPositions = spanCounts
            )
            else -> getGridItemDecoration(GridItemDecorFirstRowStyle.ONE_AND_HALF, spanCounts)
        }
    }

    /**
     * Set from the "single_product_mode" argument. When true, a checked product finishes the
     * screen instead of being added.
     */
    @State
    var isCommentMode = false

    override fun createContentLifecycleObservers(): Array<LifecycleObserver> {
        return emptyArray()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(PostEditorR.layout.fragment_product_search_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments =
            arguments

        if (arguments != null) {
            if (arguments.containsKey("single_product_mode")) {
                isCommentMode = arguments.getBoolean("single_product_mode")
            }
            if (arguments.containsKey("EXTRA_PRODUCT_DETAIL_ACTION")) {
                // API 33 and later use the typed getSerializable; older versions use the untyped
                // call plus a safe cast.
                action =
                    (if (Build.VERSION.SDK_INT >= 33) arguments.getSerializable(
                        "EXTRA_PRODUCT_DETAIL_ACTION",
                        ActivityConstants.ProductDetailAction::class.java
                    ) else arguments.getSerializable(
                        "EXTRA_PRODUCT_DETAIL_ACTION"
                    ) as? ActivityConstants.ProductDetailAction) as ActivityConstants.ProductDetailAction
            }
            if (arguments.containsKey("EXTRA_PRODUCT_DETAIL_TARGET")) {
                target =
                    if (Build.VERSION.SDK_INT >= 33) arguments.getSerializable(
                        "EXTRA_PRODUCT_DETAIL_TARGET",
                        ActivityConstants.ProductDetailTarget::class.java
                    ) else arguments.getSerializable(
                        "EXTRA_PRODUCT_DETAIL_TARGET"
                    ) as? ActivityConstants.ProductDetailTarget
            }
            // newInstance never puts "EXTRA_SORT_BY", so sortBy only changes here when a caller
            // adds that key itself; a missing key leaves the current sort in place.
            val sort = if (Build.VERSION.SDK_INT >= 33) arguments.getSerializable(
                "EXTRA_SORT_BY",
                Sort::class.java
            ) else arguments.getSerializable(
                "EXTRA_SORT_BY"
            ) as? Sort
            sort?.let {
                sortBy = it
            }
        }

        binding.toolbar.searchListener = searchListener
        binding.toolbar.navigationListener = navigationListener
        // A comment target gets neither the done listener nor the close icon and Done button.
        if (!isCommentTarget) {
            binding.toolbar.doneListener = doneListener
            configureToolbar()
        }
        setupSortByView()
        setupFilterButton()
        // With forceShow false the controls stay invisible until the adapter or resultList has
        // items.
        updateControlsVisibility(forceShow = false)
    }

    private fun setupSortByView() {
        binding.searchSortByBtn.setOnClickListener {
            // The arrow is flipped while the dialog opens and set back by onShowListener.
            binding.searchSortByBtn.setDrawableRight(R.drawable.ic_arrow_up)
            val fragmentManager = childFragmentManager
            val actions = ProductSortActions.entries.map { sortAction ->
                val title = getString(sortAction.title)
                // Titles are compared by their localized text, so the entry for the current sort
                // is shown bold in the primary color.
                val actionStyle = if (isSortOptionSelected(title, sortBy)) boldActionStyle else null
                ChooseActionDialogDelegate.Action(title, style = actionStyle)
            }
            ChooseActionBottomDialog.newInstance(
                ArrayList(actions),
                true,
                { action ->
                    if (action != null) {
                        // A null action is ignored, and the current sort stays.
                        onSortActionSelected(action)
                    }
                },
                onShowListener = {
                    binding.searchSortByBtn.setDrawableRight(R.drawable.ic_arrow_down)
                }
            ).show(fragmentManager, "")
        }
    }

    private fun createDefaultFilters() = FilterState()

    /**
     * Lazy because it needs an attached context; it is first read inside the sort button's click
     * handler.
     */
    private val boldActionStyle: ChooseActionDialogDelegate.ActionStyle by lazy {
        val selectedColor =
            ColorUtils.getColorResFromAttr(requireContext(), R.attr.colorPrimary)
        ChooseActionDialogDelegate.ActionStyle(true, textColorRes = selectedColor)
    }


    /**
     * The close icon is used for the back button.
     */
    private fun configureToolbar() = with(binding) {
        val navigationDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_close_white, null)
        navigationDrawable?.let { toolbar.setBackIcon(it) }

        toolbar.setDoneVisible(true)
    }

    /**
     * Typing only stores the query. The search itself runs on submit through refreshContent, or
     * when the user clears the text and resetSearch runs.
     */
    private val searchListener: ToolbarSearchListener = object : ToolbarSearchListener {
        override fun onSearchFocused() {
            showKeyboardInFragment(binding.toolbar)
        }

        override fun onSearchTextChanged(query: String) {
            // Blank input such as "   " sets the query to null, and fetchDataFromServer then skips
            // the request.
            if (query.isNotBlank()) {
                this@ContentAddProductSearchFragment.query = query
            } else {
                isContentLoaded()
                this@ContentAddProductSearchFragment.query = null
            }
        }

        override fun onSearchCleared(fromUser: Boolean) {
            resetSearch()
        }

        override fun onSearchSubmitted(query: String) {
            binding.toolbar.clearSearchFocus()
            hideKeyboard(activity, binding.toolbar)
            // Focus and the keyboard are dropped first, so the results are not covered when they
            // arrive.
            refreshContent()
        }

    }

    private val navigationListener: ToolbarOnBackPressedListener = object : ToolbarOnBackPressedListener {
        override fun onBackPressed() {
            // Pops the hosting activity's back stack at once instead of closing the activity.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    private val doneListener: ToolbarDoneListener = object : ToolbarDoneListener {
        override fun onDone() {
            val fragment = parentFragment
            // Done is handed to the parent's resetSearch; nothing happens if the parent does not
            // implement IProductSearchFragment.
            if (fragment is IProductSearchFragment) {
                fragment.resetSearch()
            }
        }
    }

    /**
     * These labels are matched against the dialog action names in onSortActionSelected and
     * isSortOptionSelected, so the dialog titles must come from the same strings.
     */
    private val mostRelevantLabel by lazy { getString(R.string.search_sort_most_relevant) }
    private val priceHighToLowLabel by lazy { getString(R.string.search_sort_price_high_low) }
    private val priceLowToHighLabel by lazy { getString(R.string.search_sort_price_low_high) }

    /**
     * Products already chosen before this search. They count toward the six-product limit and can
     * be removed, but this class does not add to them.
     */
    private var searchResults: ArrayList<TaggableProductModel> = ArrayList()

    override fun getSearchResults(): ArrayList<TaggableProductModel> = searchResults

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copied on attach, so the parent's list changes only through the view-all result
        // handling.
        searchResults = copySelectedProducts()
    }

    /**
     * Without a parent IProductSearchFragment holding an ArrayList, each call returns a new empty
     * list, and changes made through it are not kept between calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAddedProducts(): ArrayList<TaggableProductModel> =
        parentSearchFragment?.addedProducts as? ArrayList<TaggableProductModel> ?: ArrayList()

    private val parentSearchFragment: IProductSearchFragment?
        get() = parentFragment as? IProductSearchFragment

    /**
     * Any refresh starts from the first page, because the cursor is cleared before the request is
     * built.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        super.fetchDataFromServer(progressPolicy)
        cursor = null
        // Nothing is requested for a null or empty query; the current contents stay.
        if (query.orEmpty().isNotEmpty()) {
            adapter?.clearData()
            clearResults()
            adapter?.notifyDataSetChanged()
            updateControlsVisibility(forceShow = false)
            setLoading(false)
            // A new presenter is built per request, with the given progress policy.
            buildPresenter(progressPolicy).searchProducts(buildSearchRequest())
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ContentAddProductSearchPresenter {
        return ContentAddProductSearchPresenter(this, progressPolicy)
    }

    /**
     * Exposed as the selection limit. It is null until the first result, -1 when there are no
     * initial products, and otherwise the first-row size.
     */
    private var itemCount: Int? = null

    override fun getSelectionLimit(): Int? = itemCount

    /**
     * Clearing the cursor makes isFetchNeeded return false once content is loaded, so paging
     * stops.
     */
    override fun onEmptyResults() {
        cursor = null
        stopPaginationProgressBar()
    }

    override fun onSearchResultsLoaded(
        searchProducts: List<SearchProduct>?,
        initialProducts: List<SearchProduct>?,
        cursor: String?,
        resultsTotalCount: Int,
        productModelsFilters: ArrayList<FilterState.Filter>?,
        addedProducts: List<Suggestion>?
    ) {
        // The filter list is replaced on every page, so filters missing from the latest response
        // drop out of the available set.
        updateAvailableFilters(productModelsFilters ?: ArrayList())
        updateResultCountText(resultsTotalCount)
        updateFilterButtonText(this.filters)
        this.cursor = cursor
        adapter?.clearData()
        // Initial products become resultList, which getSelectedProducts returns. The first row is
        // sized from the search page, at most four: 10 results give 4, 2 results give 2.
        if (initialProducts != null && !initialProducts.isEmpty()) {
            resultList = initialProducts.map { TaggableProductModel(it) }
            val firstRowCount = (searchProducts?.size ?: 0).coerceAtMost(4)
            itemCount = firstRowCount
            spanCounts = intArrayOf(firstRowCount)
            shouldInitDecor(true)
        } else {
            // Without initial products no first row is set up; spanCounts keeps its earlier value.
            itemCount = -1
        }
        // Controls show when either list came back non-empty, even if the paged list is empty.
        val hasResults = (searchProducts != null && !searchProducts.isEmpty()) ||
                (initialProducts != null && !initialProducts.isEmpty())
        updateControlsVisibility(hasResults)
        notifyAdapterChanged()
        updateViewsForResults(searchProducts, addedProducts)
        // Only for an empty page that still has initial products; setLoading(false) then leaves
        // visibility as it is.
        if (searchProducts != null && searchProducts.isEmpty() && initialProducts != null && initialProducts.isNotEmpty()) {
            setLoading(false)
        }
        // Items are appended after clearData above, so this page replaces any earlier contents.
        if (!searchProducts.isNullOrEmpty()) {
            adapter?.addItems(searchProducts.map { TaggableProductModel(it) })
        }
    }

    private fun updateAvailableFilters(filters: ArrayList<FilterState.Filter>) {
        // Sorts by name ignoring case, with null names treated as empty strings, so they come
        // first: "nike", "Adidas", "zara" become "Adidas", "nike", "zara".
        val sortedFilters = filters.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" })
        this.filters.available = ArrayList(sortedFilters)
    }

    private var resultList: List<TaggableProductModel>? = null

    override fun getSelectedProducts(): List<TaggableProductModel>? = resultList

    // Number of leading items the item decorations lay out as a first row
    private var spanCounts: IntArray? = null

    /**
     * Adds the next page without clearing anything, and advances the cursor for the following
     * onLoadMore.
     */
    override fun onMoreProductsLoaded(
        searchProducts: List<SearchProduct>?,
        cursor: String?,
        productModelsFilters: ArrayList<FilterState.Filter>
    ) {
        updateAvailableFilters(productModelsFilters)

        this.cursor = cursor
        stopPaginationProgressBar()
        if (!searchProducts.isNullOrEmpty()) {
            adapter?.addItems(searchProducts.map { TaggableProductModel(it) })
        }
    }

    override fun setProductChecked(product: FeedProductModel, isChecked: Boolean): Boolean {
        return onProductStateChange(product, isChecked)
    }

    /**
     * Returns whether the change took effect, which the adapter uses to decide the checked state.
     */
    private fun onProductStateChange(product: FeedProductModel?, isChecked: Boolean): Boolean {
        if (product == null) return false
        val finalStateProduct = TaggableProductModel.fromFeedProductModel(product)
        // In comment mode the product is returned at once on the UI thread, and the lists stay as
        // they are.
        if (isCommentMode) {
            runActionOnUiThread { finishWithSelectedProduct(finalStateProduct) }
            return true
        }
        if (isChecked) {
            // The limit covers both lists: with 4 search results and 1 added product, 5 < 6 and
            // the add goes through; at 6 a toast is shown and false is returned.
            if (searchResults.size + addedProducts.size < 6) {
                return addedProducts.add(finalStateProduct)
            }
            showToastForFragment(R.string.products_max_products_reached)
            return false
        }
        // Removal matches by productId in addedProducts when that list holds an equal model, and
        // otherwise in searchResults.
        val list = if (addedProducts.contains(finalStateProduct))
            addedProducts else
            searchResults
        return list.removeAll { it.productId == finalStateProduct.productId }
    }

    override fun getProductsDisplayMode(): ProductsDisplayMode =
        WeShopSharedPrefsManager.Companion.productSearchMode

    /**
     * Opens the filter screen with request code 1956 and the current filters; the result is
     * applied in onActivityResult.
     */
    private fun setupFilterButton() = with(binding) {
        searchFilterBtn.setOnClickListener {
            getFragmentNavigator()?.goToSearchFilters(
                context,
                1956,
                filters,
                SearchFragment.SearchContentType.PRODUCTS,
                productsDisplayMode,
                FilterMode.POST_EDITOR
            )
        }
    }

    private fun updateFilterButtonText(filtersState: FilterState) {
        // Shows the plain open label with no active filters, otherwise the count, for example "3"
        // for three active filters.
        binding.searchFilterBtn.text = if (filtersState.active.isEmpty()) {
            getString(R.string.search_filter_open)
        } else {
            getString(R.string.search_filter_count, filtersState.active.size)
        }
    }

    override fun shouldShowNoContent(): Boolean {
        // The empty view appears only once a query or a cursor exists, so the screen stays blank
        // before the first search.
        return (cursor != null || query != null) && super.shouldShowNoContent()
    }

    /**
     * In the normal flow an empty result focuses the search field and hides Done. For a comment
     * target the header and the activity title are set instead.
     */
    private fun updateEmptyState(isEmpty: Boolean) = with(binding) {
        if (!isCommentTarget) {
            toolbar.setSearchFocus(isEmpty)
            toolbar.setDoneVisible(!isEmpty)
            toolbar.setTextToSearchSafely(query)
        } else {
            searchResultInstructionHeader.text =
                resources.getString(PostEditorR.string.app_bar_you_already_added_this_product)

            query?.let { productQuery ->
                (activity as? AddProductActivity)?.setToolbarTitle(productQuery)
            }
        }
    }

    private fun updateResultCountText(resultsCount: Int) = with(binding) {
        // Only exactly 1 uses the singular string; 0 and larger counts use the plural one.
        val countText = if (resultsCount == 1) {
            R.string.search_filters_result_count_single
        } else {
            R.string.search_filters_result_count
        }
        searchResultCount.text = getString(countText, NumberUtils.formatCount(resultsCount))
    }

    private fun updateControlsVisibility(forceShow: Boolean) = with(binding) {
        // INVISIBLE instead of GONE keeps the controls' layout space, so the list does not jump
        // when they appear.
        val visible = adapter?.hasItems() == true || !resultList.isNullOrEmpty() || forceShow
        val controlsVisibility = if (visible) View.VISIBLE else View.INVISIBLE
        searchSortByBtn.visibility = controlsVisibility
        searchFilterBtn.visibility = controlsVisibility
        searchResultCount.visibility = controlsVisibility
        searchResultInstructionHeader.visibility = controlsVisibility
    }

    private fun updateViewsForResults(
        searchProducts: List<SearchProduct>?,
        addedProducts: List<Suggestion>?
    ) {
        // Loading is passed as true for an empty page, which only matters when filters are set
        // (see setLoading).
        setLoading(searchProducts.isNullOrEmpty())
        setSearchToolbarEnabled(searchProducts != null && !searchProducts.isEmpty() && !isCommentTarget)
        updateEmptyState(searchProducts.isNullOrEmpty())
    }

    override fun isProductChecked(product: FeedProductModel): Boolean {
        return true
    }

    /**
     * True when the product is in either list by productId; resolveDetailAction uses this to offer
     * removal.
     */
    override fun canCheckProduct(product: FeedProductModel): Boolean {
        val isPending: Boolean =
            addedProducts.any { it.productId == product.productId }
        val isSelected: Boolean =
            searchResults.any { it.productId == product.productId }
        return isPending || isSelected
    }

    @State
    var target: ActivityConstants.ProductDetailTarget? = null

    @State
    var action: ActivityConstants.ProductDetailAction = ActivityConstants.ProductDetailAction.BUY

    /**
     * Without a locally stored product the result is ADD. Otherwise it is REMOVE for a product
     * already in a list, MAXED when 6 or more are chosen, and ADD otherwise.
     */
    private fun resolveDetailAction(productId: String): ActivityConstants.ProductDetailAction {
        val product = RealmProductHelper.getProduct(productId)
        if (product != null) {
            if (canCheckProduct(product)) {
                return ActivityConstants.ProductDetailAction.REMOVE
            }
            if (searchResults.size + addedProducts.size >= 6) {
                return ActivityConstants.ProductDetailAction.MAXED
            }
        }
        return ActivityConstants.ProductDetailAction.ADD
    }

    /**
     * The detail screen opens with request code 999, and the action it returns is applied in
     * onActivityResult.
     */
    override fun onProductIdSelected(productId: String) {
        val detailAction = resolveDetailAction(productId)
        getFragmentNavigator()?.goToProductDetail(
            context,
            productId,
            999,
            action = detailAction,
            target = target
        )
    }

    /**
     * Opens the view-all screen with request code 14001, passing the query, the filters, the mode
     * and both lists; the edited lists come back in onActivityResult.
     */
    override fun onSelectionChanged() {
        getFragmentNavigator()?.goToViewAllEbayProducts(
            context,
            query,
            filters,
            isCommentMode,
            addedProducts,
            searchResults,
            14001
        )
    }

    override fun onKeyboardStateChange(keyboardState: KeyboardState) {
    }

    private fun onSortActionSelected(action: ChooseActionDialogDelegate.Action) {
        // The old sort is copied before any change so that equality can be checked afterwards.
        val oldSort = sortBy?.copy()
        when (action.name) {
            mostRelevantLabel -> {
                sortBy = null
            }
            priceLowToHighLabel -> {
                sortBy = Sort(PriceSort.ASC)
            }
            priceHighToLowLabel -> {
                sortBy = Sort(PriceSort.DESC)
            }
        }
        // Choosing the sort that is already active makes no request.
        if (oldSort == sortBy) return
        refreshContent()
    }

    /**
     * Any label other than the two price labels counts as the most-relevant option, which is
     * selected when no sort is set.
     */
    private fun isSortOptionSelected(actionName: String, sort: Sort?): Boolean {
        return when (actionName) {
            priceLowToHighLabel -> sort == Sort(PriceSort.ASC)
            priceHighToLowLabel -> sort == Sort(PriceSort.DESC)
            else -> sort == null
        }
    }

    /**
     * The request codes match those passed in onProductIdSelected (999), setupFilterButton (1956)
     * and onSelectionChanged (14001).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Product detail screen
            999 -> {
                // The action is null when no data came back, and then the when below does nothing.
                val action: ActivityConstants.ProductDetailAction? = if (data == null) null else if (Build.VERSION.SDK_INT >= 33) data.getSerializableExtra(
                    "EXTRA_PRODUCT_DETAIL_ACTION",
                    ActivityConstants.ProductDetailAction::class.java
                ) else data.getSerializableExtra(
                    "EXTRA_PRODUCT_DETAIL_ACTION"
                ) as? ActivityConstants.ProductDetailAction
                val productId = data?.getStringExtra("product_id")
                val product = RealmProductHelper.getProduct(productId)

                // Only ADD and REMOVE change the lists. Each updates the model, then hands the
                // adapter the id, plus a callback to notifyEbayProductChanged for the same id.
                when (action) {
                    ActivityConstants.ProductDetailAction.ADD -> {
                        onProductStateChange(product, true)
                        adapter?.notifyProductItemChangedById(productId) { adapter?.notifyEbayProductChanged(productId) }
                    }

                    ActivityConstants.ProductDetailAction.REMOVE -> {
                        onProductStateChange(product, false)
                        adapter?.notifyProductItemChangedById(productId) { adapter?.notifyEbayProductChanged(productId) }
                    }

                    else -> {}
                }
            }

            // Search filters screen
            1956 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val filterState = if (data == null) null else if (Build.VERSION.SDK_INT >= 33) data.getSerializableExtra(
                        "EXTRA_SEARCH_FILTERS",
                        FilterState::class.java
                    ) else data.getSerializableExtra("EXTRA_SEARCH_FILTERS") as? FilterState
                    // A missing extra counts as a change, so the results are refreshed.
                    val filtersWereChanged = data?.getBooleanExtra("extra-search-filters-were-changed", true) ?: true
                    val displayMode = if (data == null) null else if (Build.VERSION.SDK_INT >= 33) data.getSerializableExtra(
                        "extra-search-display-mode",
                        ProductsDisplayMode::class.java
                    ) else data.getSerializableExtra("extra-search-display-mode") as? ProductsDisplayMode
                    // The display mode is applied even when the filter state is missing and the
                    // method returns early.
                    applyDisplayMode(displayMode)
                    if (filterState == null) return
                    onFiltersUpdatedInternal(filterState, filtersWereChanged)
                }
            }

            // Product search screen
            14001 -> {
                // Back from the list returns no data: the lists, or the comment's search, stay.
                if (resultCode != Activity.RESULT_OK || data == null) return
                // A comment-mode result is passed straight on as this screen's own result.
                if (isCommentMode) {
                    val selectedTag = if (data == null) null else if (Build.VERSION.SDK_INT >= 33) data.getSerializableExtra(
                        "extra_search_products",
                        FeedProductModel::class.java
                    )
                    else data.getSerializableExtra("extra_search_products") as? FeedProductModel
                    finishWithSelectedProduct(selectedTag)
                } else {
                    // Both returned lists replace the current ones in place, and a missing list
                    // leaves its target empty. Because addedProducts is the parent's list, the
                    // parent sees the change.
                    @Suppress("UNCHECKED_CAST")
                    val newAddedProducts = (if (data == null) null else if (Build.VERSION.SDK_INT >= 33) data.getSerializableExtra(
                        "added_products",
                        ArrayList::class.java
                    )
                    else data.getSerializableExtra("added_products") as? ArrayList<*>) as ArrayList<TaggableProductModel>?
                    @Suppress("UNCHECKED_CAST")
                    val newPassedProducts = (if (data == null) null else if (Build.VERSION.SDK_INT >= 33) data.getSerializableExtra(
                        "passed_products",
                        ArrayList::class.java
                    )
                    else data.getSerializableExtra("passed_products") as? ArrayList<*>) as ArrayList<TaggableProductModel>?
                    addedProducts.clear()
                    addedProducts.addAll(newAddedProducts ?: ArrayList())
                    searchResults.clear()
                    searchResults.addAll(newPassedProducts ?: ArrayList())
                    getAdapter()?.notifyDataSetChanged()
                }
            }

            else -> {}
        }
    }

    /**
     * The mode is saved to shared preferences before resetRecycler, so getRecyclerMode reads the
     * new value.
     */
    private fun applyDisplayMode(displayMode: ProductsDisplayMode?) {
        if (displayMode != null) {
            WeShopSharedPrefsManager.Companion.productSearchMode = displayMode
            resetRecycler()
        }
    }

    /**
     * New filters are always stored; a new search runs only when the filter screen reported a
     * change.
     */
    private fun onFiltersUpdatedInternal(
        filters: FilterState,
        filtersWereChanged: Boolean
    ) {
        this.filters = filters
        if (filtersWereChanged) {
            refreshContent()
        }
    }

    @State
    var query: String? = null

    @State
    var sortBy: Sort? = null

    /**
     * A new ArrayList, so later changes to searchResults do not touch the parent's list.
     */
    private fun copySelectedProducts(): ArrayList<TaggableProductModel> {
        @Suppress("UNCHECKED_CAST")
        val existingProducts = parentSearchFragment?.searchResults as? ArrayList<TaggableProductModel> ?: ArrayList()
        return ArrayList(existingProducts)
    }

    /**
     * Also clears addedProducts, which is the parent's list when one is present.
     */
    private fun clearResults() {
        searchResults = copySelectedProducts()
        resultList = null
        itemCount = -1
        addedProducts.clear()
    }

    private fun buildSearchRequest(): SearchProductsRequest {

        val brandItems = filters.getActiveIdsByType(FilterState.Filter.Type.BRAND)
        val supplierItems = filters.getActiveIdsByType(FilterState.Filter.Type.RETAILER)
        val categoryItems = filters.getActiveIdsByType(FilterState.Filter.Type.CATEGORY)

        // Only active brand, retailer and category ids are sent, with the retailer ids as
        // merchantIds; a null cursor goes out as an empty string.
        return SearchProductsRequest(
            query, minPrice = filters.price.min, maxPrice = filters.price.max,
            brands = brandItems, categories = categoryItems, merchantIds = supplierItems,
            cursor = cursor ?: "", sort = sortBy
        )
    }

    /**
     * Comment targets use different toolbar and empty-state handling from the normal flow.
     */
    private val isCommentTarget
        get() = target == ActivityConstants.ProductDetailTarget.COMMENT

    /**
     * Puts the product under "extra_search_products" with RESULT_OK before goBack, the same key
     * the 14001 branch reads.
     */
    private fun finishWithSelectedProduct(selectedTag: FeedProductModel?) {
        val intent = Intent()
        intent.putExtra("extra_search_products", selectedTag)
        setResult(Activity.RESULT_OK, intent)
        goBack(false)
    }

    /**
     * Returns the query, cursor, sort and filters to their defaults, and disables Done until new
     * results arrive.
     */
    private fun resetSearch() {
        clearResults()
        adapter?.notifyDataSetChanged()
        query = null
        cursor = null
        sortBy = null
        filters = createDefaultFilters()
        adapter?.clearData()
        updateControlsVisibility(forceShow = false)
        setLoading(false)
        setSearchToolbarEnabled(false)
    }

    private fun setSearchToolbarEnabled(isEnabled: Boolean) = with(binding) {
        toolbar.setDoneEnabled(isEnabled)
    }

    /**
     * Only forces sorting and filtering visible; passing false never hides anything.
     */
    private fun setLoading(loading: Boolean) {
        // Keep sorting and filtering reachable while filters are applied
        if (loading && filters.isNotEmpty()) {
            binding.searchSortByBtn.visibility = View.VISIBLE
            binding.searchFilterBtn.visibility = View.VISIBLE
            binding.searchResultInstructionHeader.visibility = View.VISIBLE
        }
    }

    /**
     * The next page uses the current cursor with silent progress, so paging shows no full-screen
     * loader.
     */
    override fun onLoadMore() {
        if (!isFetchNeeded()) return
        buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)
            .searchProducts(buildSearchRequest())
    }

    /**
     * True only in two cases: nothing loaded and no cursor (the first page), or content loaded
     * with a cursor left (a further page). A loaded screen without a cursor gets false.
     */
    override fun isFetchNeeded(): Boolean {
            val neverLoaded = cursor == null && !isContentLoaded()
            val loadedMore = cursor != null && isContentLoaded()
            return (cursor != null || !isContentLoaded()) && (neverLoaded || loadedMore)
        }

}
