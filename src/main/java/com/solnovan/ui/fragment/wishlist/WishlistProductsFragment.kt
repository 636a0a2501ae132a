/*
 * Shows the products of one wishlist in a paginated list, together with a likes, comments and
 * share panel, an actions menu for the owner, a first-use tooltip and an empty state. Its
 * WishlistProductsState arrives serialized in the arguments and is read in onViewCreated. onResume
 * then updates the title, checks the database and fetches from the server, which resets the cursor
 * and asks ProductPresenter for the first page of items and for the wishlist. The presenter
 * replies through showWishlistProducts and showWishlist. Removals change the list at once and then
 * call the presenter, and handleWishlistChange turns each change into a fragment result and an
 * activity result.
 */
package com.solnovan.ui.fragment.wishlist

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.base.databinding.FragmentWishlistProductsBinding
import com.solnovan.model.response.Product
import com.solnovan.model.response.WishList
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProductPresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.model.RealmWishlist
import com.solnovan.ui.runIfAttached
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.ui.activity.LikesOwner
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import com.solnovan.ui.adapter.wishlist.WishlistProductsAdapter
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.dialog.ConfirmActionDialog
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.InteractableItemsUtil
import com.solnovan.util.PresentingUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.io.Serializable

class WishlistProductsFragment :
    RecyclerViewFragment<ProductPresenter<*>>(),
    WishlistProductsAdapter.Callback,
    ProductPresenter.Observer {
    /**
     * Serializable so it can travel in the arguments bundle and in saved instance state; the
     * companion factories set either wishlist or wishlistId, never both.
     */
    class WishlistProductsState : Serializable {
        var wishlistId: String? = null

        var wishlist: WishList? = null

        var selectedProduct: Product? = null

        var userId: String? = null

        /**
         * While set, loadProducts opens the comments screen instead of loading, and openComments
         * clears it after navigating, so the redirect happens once.
         */
        var focusedCommentId: String? = null
    }

    interface WishlistProductsListener {
        // Not named userId: an activity cannot declare getUserId(), which Context already has.
        val wishlistOwnerId: String?
    }

    private var adapter: RecyclerView.Adapter<*>? = null

    private val binding by FragmentBinderViewBindingDelegate(FragmentWishlistProductsBinding::bind, this)

    /**
     * Together with itemCountInitialized: the first wishlist seen only records its count, and a
     * later different count marks the wishlist as modified.
     */
    private var lastItemCount = 0
    private var itemCountInitialized = false

    private fun checkDatabase() {
        // The panel is bound again only when the interactor reports exactly true; false or null
        // leave it as it is.
        commentInteractor.execute ({ exists ->
            if (exists == true) {
                populateInteractionPanel()
            }
        })
    }

    /**
     * Example: the first call with itemCount 5 stores 5, a second call with 5 does nothing, and a
     * call with 4 stores 4 and sets currentlyViewedWishlist, so the following handleWishlistChange
     * publishes.
     */
    private fun trackItemCount(wishlist: WishList) {
        if (!itemCountInitialized) {
            lastItemCount = wishlist.itemCount
            itemCountInitialized = true
        } else if (lastItemCount != wishlist.itemCount) {
            lastItemCount = wishlist.itemCount
            currentlyViewedWishlist = true
        }
    }

    /**
     * True when any product has at least one wishlist item with isPurchased true, checked over all
     * of the product's wishlist items; a null or empty list gives false.
     */
    private fun hasPurchasedItems(products: ArrayList<Product>?): Boolean {
        return products?.firstOrNull { product ->
            product.wishlistItems?.firstOrNull { wi ->
                wi.isPurchased == true
            } != null
        } != null
    }

    private fun openEditWishlist() {
        getFragmentNavigator(this)?.goToEditWishlist(context, wishlist, 9001)
    }

    private val listener: WishlistProductsListener?
        get() = activity as? WishlistProductsListener

    private fun loadProducts() {
        // With a focused comment no products are requested on this pass; the click runs the
        // listener set in populateInteractionPanel, which leads to openComments.
        if (state?.focusedCommentId != null) {
            // simulate click to open comment screen
            binding.itemWishlistProductsInteractions.btnComments.callOnClick()
        } else {
            val wishlistId = wishlistId
            if (wishlistId != null) {
                // The items request uses the current cursor, which fetchDataFromServer resets to
                // null for a first page and showWishlistProducts advances.
                buildPresenter().getWishlistItems(wishlistId, paginationCursor)
                buildPresenter().getWishlistForUser(wishlistId, userId)
            }
        }
    }

    private val wishlistAdapter: WishlistProductsAdapter?
        get() = adapter as? WishlistProductsAdapter

    /**
     * Owner id from the activity wins, then the wishlist's userId, then the id in state; with none
     * of them it is the empty string, which openComments treats as missing.
     */
    private val userId: String
        get() = listener?.wishlistOwnerId ?: wishlist.userId ?: state?.userId ?: ""

    /**
     * Returns the id of the product's wishlist item that belongs to the current wishlist, or null
     * if the product has none for it.
     */
    private fun findWishlistItemId(product: Product?): String? {
        return product?.wishlistItems?.find { i ->
            i.wishlistId == wishlistId
        }?.wishlistItemId
    }

    /**
     * Recomputed on every access: the wishlist object in state wins, otherwise it is looked up by
     * the wishlist id from state.
     */
    private val wishlist: WishList
        get() = state?.wishlist ?: PresentingUtils.getApiWishlistById(state?.wishlistId)

    private val wishlistId: String?
        get() = wishlist.id ?: state?.wishlistId

    /**
     * Set when this screen or a returned result changed the wishlist; handleWishlistChange then
     * publishes, and publishWishlistModified resets it. The state saver keeps it across
     * recreation.
     */
    var currentlyViewedWishlist: Boolean = false

    /**
     * Cursor for the next page; fetchDataFromServer sets it to null to request the first page, and
     * onLoadMore does nothing while it is null.
     */
    var paginationCursor: String? = null

    /**
     * Passes a copy of the loaded products and the id of the wishlist object in state, which is
     * null when the fragment was created from an id only.
     */
    private fun openSearch() {
        getFragmentNavigator(this@WishlistProductsFragment)?.goToSearchActivity(
            context,
            null,
            SearchFragment.SearchContentType.PRODUCTS,
            SearchFragment.SearchMode.ONLY_PRODUCT,
            null,
            ArrayList(selectedProducts),
            state?.wishlist?.id
        )
    }

    private fun publishWishlistModified(wishlist: WishList?) {
        // The fragment result carries the wishlist under "wishlist"; the activity result is set
        // too, and the flag is cleared so the same change is not published twice.
        requireActivity().supportFragmentManager.setFragmentResult("wishlist_modified", bundleOf("wishlist" to wishlist))
        setResultModified()
        currentlyViewedWishlist = false
    }

    private fun hideTooltip() {
        binding.tooltip.isVisible = false
        val id = wishlistId
        id?.let {
            // Persisting the id keeps shouldShowTooltip false for this wishlist on later visits;
            // nothing is stored when the id is null.
            val ids = CommonsSharedPrefsManager.wishlistIdsWithHiddenTooltip.toMutableList()
            ids.add(it)
            CommonsSharedPrefsManager.wishlistIdsWithHiddenTooltip = ids
        }
    }

    private val isOwnWishlist
        get() = userId == CommonsSharedPrefsManager.loggedInUserId

    private fun onActionSelected(action: ChooseActionDialogDelegate.Action?) {
        if (action == null) {
            return
        }

        // Actions are matched by their localized names, which showActionsDialog builds from the
        // same string resources.
        when (action.name) {
            getString(R.string.profile_delete_this_product) -> {
                showConfirmDialog(getString(R.string.profile_delete_this_product_confirmation)) {
                    // The product id is read when the user confirms, not when the menu was opened.
                    val productId = state?.selectedProduct?.productId

                    productId?.let {
                        removeProductFromWishlist(productId)
                    }
                }
            }
            getString(R.string.profile_share_this_product) -> {
                buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)
                    .shareProduct(state?.selectedProduct?.productId)
            }
            getString(R.string.profile_delete_this_collection) -> {
                showConfirmDialog(getString(R.string.profile_delete_this_collection_confirmation)) {
                    deleteWishlist()
                }
            }
            getString(R.string.profile_edit_collection) -> {
                openEditWishlist()
            }
        }
    }

    private fun openComments() {
        val wishlistId = wishlistId
        // Needs a non-empty wishlist id and user id; otherwise nothing happens and
        // focusedCommentId is kept.
        if (!wishlistId.isNullOrEmpty() && userId.isNotEmpty()) {
            getFragmentNavigator(this@WishlistProductsFragment)?.goToComments(
                context,
                null,
                wishlistId,
                null,
                userId,
                state?.focusedCommentId,
                null
            )

            // Clearing it lets the next loadProducts fetch products instead of reopening the
            // comments.
            state?.focusedCommentId = null
        }
    }

    private fun toggleWishlistLike() {
        wishlistId?.let { id ->
            buildPresenter().shareWishlist(id)
        }
    }

    private fun populateInteractionPanel() {
        this@WishlistProductsFragment.runIfAttached {
            val wishlistId = wishlistId
            // The locally stored Realm copy of the wishlist, found by id, is the source of the
            // like and comment counts bound below.
            val rw = RealmQueryDAO.instance.findFirst(RealmWishlist::class.java, "id", wishlistId)

            InteractableItemsUtil.bindInteractionsToRealm(
                binding.itemWishlistProductsInteractions.btnLikesCount,
                binding.itemWishlistProductsInteractions.imgLikesIcon,
                binding.itemWishlistProductsInteractions.txtCommentsCount,
                rw,
                { liked, _ ->
                    buildPresenter(ProgressPolicy.SILENT_COMPLETELY).likeWishlist(wishlistId, liked)
                },
                true
            )

            ViewUtil.setOnClickListener(
                View.OnClickListener { openComments() },
                binding.itemWishlistProductsInteractions.txtCommentsCount,
                binding.itemWishlistProductsInteractions.btnComments
            )

            // Long press opens the likes list for this wishlist; returning true consumes the long
            // click so no regular click follows.
            binding.itemWishlistProductsInteractions.btnLikesCount.setOnLongClickListener {
                wishlistId?.let {
                    getFragmentNavigator(this@WishlistProductsFragment)?.goToLikes(context, LikesOwner(userId, LikesOwner.Type.WISHLIST, it))
                }
                true
            }

            binding.itemWishlistProductsInteractions.imgShareIcon.setOnClickListener {
                toggleWishlistLike()
            }
        }
    }

    /**
     * The change is applied locally first: the count drops by one but not below zero (0 stays 0),
     * the change is published, the row is removed, and only then is the server asked to remove the
     * item.
     */
    private fun removeProductFromWishlist(productId: String) {
        wishlist.let { wishlist ->
            wishlist.itemCount = maxOf(wishlist.itemCount - 1, 0)
            currentlyViewedWishlist = true
            handleWishlistChange(wishlist)
            // The row's product is captured before the posted removal, so findWishlistItemId can
            // still read its wishlist items.
            val model = wishlistAdapter?.data?.find {
                it?.productId == productId
            }
            runActionOnUiThread {
                // Posting to the recycler view runs the removal on the UI thread after the current
                // layout pass.
                recyclerView?.post {
                    this.hideAdapterProgress()
                    this.wishlistAdapter?.removeObject(model)
                    this.selectedProducts.remove(model)
                }
            }
            val wishlistItemId = findWishlistItemId(model)
            buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).removeFromWishlist(
                productId,
                wishlistId,
                wishlistItemId,
            )
        }
    }

    private fun deleteWishlist() {
        buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).removeWishlist(wishlistId)
    }

    /**
     * Only one branch runs: this screen's own change is published in full; otherwise, if a
     * different wishlist is recorded as edited, only the activity result is set and the record is
     * cleared. Example: edited id "a" while viewing "b" counts as pending.
     */
    private fun handleWishlistChange(wishlist: WishList?) {
        when {
            currentlyViewedWishlist -> publishWishlistModified(wishlist)
            isEditedWishlistPending() -> {
                setResultModified()
                CommonsSharedPrefsManager.editedWishListID = ""
            }
        }
    }

    private fun showEmptyState() {
        binding.tooltip.isVisible = false
        binding.wishlistProductEmptyView.root.isVisible = true
        // set empty view
        if (isOwnWishlist) {
            binding.wishlistProductEmptyView.txtTitle.text = getString(R.string.wishlist_empty_view_title)
            binding.wishlistProductEmptyView.txtMessage.text = getString(R.string.wishlist_empty_view_subtitle)
            binding.wishlistProductEmptyView.wishlistEmptyAddProductsBtn.isVisible = true
            binding.wishlistProductEmptyView.wishlistEmptyAddProductsBtn.setOnClickListener {
                openSearch()
            }
        }
    }

    override fun findRecyclerView(): RecyclerView? = binding.wishlistProductsRecyclerView

    private val selectedProducts = mutableSetOf<Product?>()

    override fun showWishlistProducts(
        products: ArrayList<Product>?,
        paginationCursor: String?,
        reloaded: Boolean
    ) {
        // Cleared on a reload and refilled with each page's products, and openSearch passes it
        // along.
        if (reloaded) {
            selectedProducts.clear()
        }

        // The interaction panel is shown only when a full wishlist object is in state, not when
        // only an id was given.
        if (state?.wishlist != null) {
            binding.wishlistInteractionPanel.isVisible = true
        }

        // Tooltip appears only for the owner, only if not hidden before for this wishlist, and
        // only when no product in this page is purchased.
        if (shouldShowTooltip() && !hasPurchasedItems(products)) {
            binding.tooltip.isVisible = true
            setupTooltipDismiss()
        } else {
            hideTooltip()
        }

        // A reload replaces the rows and switches between empty state and list; a further page is
        // appended and never shows the empty state.
        if (reloaded) {
            wishlistAdapter?.replaceData(products)
            if (products?.isEmpty() == true) {
                showEmptyState()
            } else {
                products?.let { selectedProducts.addAll(products) }
                binding.wishlistProductEmptyView.root.isVisible = false
                setLikesPanelVisible(true)
            }
        } else {
            wishlistAdapter?.addItems(products)
            products?.let { selectedProducts.addAll(products) }
        }
        hideAdapterProgress()

        // Storing the returned cursor lets onLoadMore request the next page; a null cursor ends
        // pagination.
        this.paginationCursor = paginationCursor
        loadingComplete = true
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = ProductPresenter(this, progressPolicy)

    /**
     * Whatever the status, an adapter with no rows switches to the empty state and hides the likes
     * block.
     */
    override fun onStatusChanged(status: String?, message: String?) {
        if (wishlistAdapter?.data?.isEmpty() == true) {
            showEmptyState()
            setLikesPanelVisible(false)
        }
    }

    /**
     * Ownership is read once, when the adapter is created.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = WishlistProductsAdapter(
        this,
        isOwnWishlist
    )

    override fun shouldShowSwipeRefresh(): Boolean {
        return true
    }

    var loadingComplete = false

    override fun fetchDataFromServer(policy: ProgressPolicy) {
        super.fetchDataFromServer(policy)
        // Resetting the cursor makes loadProducts request the first page, which
        // showWishlistProducts then treats as a reload.
        paginationCursor = null
        loadProducts()
    }

    override val progressBarType get() = ProgressBarType.SWIPE_REFRESH

    var state: WishlistProductsState? = null

    override fun onRemoveClick(item: String) {
        buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).shareProduct(item)
    }

    override fun onProductClick(item: Product) {
        getFragmentNavigator(this@WishlistProductsFragment)?.goToProductDetail(
            context,
            item.productId ?: "",
            9001,
            null,
            null,
            findWishlistItemId(item),
            null,
            null,
            null,
            null
        )
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
    }

    fun onRealmContentChanged() {
        refreshContent()
    }

    override fun onLoadMore() {
        // Loads the next page only while a cursor exists and the adapter is not in selection mode.
        paginationCursor?.let { pc ->
            if (wishlistAdapter?.selectionMode != true) {
                loadProducts()
            }
        }
    }

    override fun showWishlist(wishlist: WishList?) {
        // A null wishlist is neither stored nor counted, but the adapter refresh, title update and
        // change handling still run.
        if (wishlist != null) {
            state?.wishlist = wishlist
        }
        if (wishlist != null) {
            trackItemCount(wishlist)
        }

        adapter?.notifyDataSetChanged()

        updateTitle()
        handleWishlistChange(wishlist)
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    override fun startProgressBar(progressBarType: ProgressBarType?) {
        // With rows already shown, loading shows the pagination indicator instead of the full
        // progress bar.
        if ((wishlistAdapter?.getDataCount() ?: 0) > 0) {
            startPaginationProgressBar()
        } else {
            super.startProgressBar(progressBarType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9001 is the request code passed to goToEditWishlist and goToProductDetail. On result
        // 10234 the wishlist and its items are reloaded and marked as modified.
        if (requestCode == 9001 &&
            resultCode == 10234
        ) {
            currentlyViewedWishlist = true
            wishlistId?.apply {
                // Requests both the wishlist and its first page of items with a null cursor.
                val presenter = buildPresenter()
                presenter.getWishlistForUser(this, userId)
                presenter.getWishlistItems(this, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_wishlist_produces_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wishlist_products, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menuActionActions) {
            showActionsDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The actions menu is hidden for wishlists of other users.
        if (!isOwnWishlist) {
            menu.findItem(R.id.menuActionActions)?.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()

        updateTitle()
        checkDatabase()
        fetchDataFromServer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // API 33 and later use the typed getSerializable; older versions use the deprecated call
        // with a safe cast, and missing arguments leave the state null.
        state = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(EXTRA_STATE, WishlistProductsState::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable(EXTRA_STATE) as? WishlistProductsState
            }
        } else {
            null
        }

        setupToolbar()
        // Binding the panel here, before onResume fetches, makes sure the comments button already
        // has its listener when loadProducts clicks it.
        populateInteractionPanel()
        setupRecyclerView()
    }

    override fun onWishlistRemoved(wishlistId: String?) {
        runIfAttached {
            Intent().let {
                // The caller receives RESULT_OK with "wishlist_deleted" set to true, and then the
                // screen closes.
                it.putExtra("wishlist_deleted", true)
                activity?.setResult(Activity.RESULT_OK, it)
                goBack(false)
            }
        }
    }

    // The row's delete panel reports through onMoveToCartClick.
    override fun onMoveToCartClick(productID: String) {
        showConfirmDialog(getString(R.string.profile_delete_this_product_confirmation)) {
            productID?.let {
                removeProductFromWishlist(it)
            }
        }
    }

    private fun updateTitle() {
        binding.mainToolbar.toolbar.title = state?.wishlist?.title
    }

    private fun isEditedWishlistPending(): Boolean {
        val editedWishListID = CommonsSharedPrefsManager.editedWishListID
        // Pending means another wishlist's id was recorded as edited; a blank record or the
        // current wishlist's id do not count.
        return !editedWishListID.isNullOrBlank() && editedWishListID != wishlistId
    }

    companion object {
        private const val EXTRA_STATE = "extra_state"

        /**
         * Builds a fragment for a known wishlist object; the owner id then comes from the wishlist
         * or the activity.
         */
        fun newInstanceForWishlist(wishlist: WishList): WishlistProductsFragment {
            return WishlistProductsState().apply {
                this.wishlist = wishlist
            }.let(::createWithState)
        }

        /**
         * Builds a fragment from an id only, with an optional owner id and a comment to open
         * first.
         */
        fun newInstanceForUser(
            wishlistId: String,
            userId: String?,
            focusedCommentId: String?
        ): WishlistProductsFragment {
            return WishlistProductsState().apply {
                this.wishlistId = wishlistId
                this.userId = userId
                this.focusedCommentId = focusedCommentId
            }.let(::createWithState)
        }

        private fun createWithState(state: WishlistProductsState): WishlistProductsFragment {
            return WishlistProductsFragment().apply {
                // The state is put in the arguments under EXTRA_STATE, where onViewCreated reads
                // it back.
                arguments = bundleOf(EXTRA_STATE to state)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.wishlistProductsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.wishlistProductsRecyclerView.addItemDecoration(
            SpaceDecoration(
                requireContext(),
                R.dimen.offset_4,
                R.dimen.offset_16,
                R.dimen.offset_16
            )
        )
    }

    private fun setResultModified() {
        activity?.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // Tells the calling activity that the wishlist changed, with RESULT_OK and
                // "wishlist_modified" set to true.
                putExtra("wishlist_modified", true)
            }
        )
    }

    private fun setupToolbar() {
        val toolbar = binding.mainToolbar.toolbar
        setupFragmentToolbar(true, toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
        toolbar.isTitleCentered = false
    }

    private fun setupTooltipDismiss() {
        with(binding) {
            wishlistProductsTipIcon.setOnClickListener {
                hideTooltip()
            }
        }
    }

    private fun showActionsDialog() {
        ChooseActionBottomDialog.newInstance(
            arrayListOf(
                ChooseActionDialogDelegate.Action(ResourcesUtils.getString(context, R.string.profile_delete_this_collection)),
                ChooseActionDialogDelegate.Action(ResourcesUtils.getString(context, R.string.profile_edit_collection))
            ),
            true,
            { onActionSelected(it) }
        ).show(childFragmentManager, "")
    }

    private fun showConfirmDialog(message: String, onConfirm: () -> Unit) {
        val dialog = ConfirmActionDialog.newInstance(message)
        dialog.addConfirmListener(onConfirm)
        dialog.show(childFragmentManager, "")
    }

    private fun shouldShowTooltip(): Boolean =
        isOwnWishlist && !CommonsSharedPrefsManager.wishlistIdsWithHiddenTooltip.contains(state?.wishlist?.id)

    private fun hideAdapterProgress() {
        wishlistAdapter?.notifyHeadersChanged()
    }

    private fun setLikesPanelVisible(visible: Boolean) {
        // Does nothing for other users' wishlists.
        if (!isOwnWishlist) return

        binding.itemWishlistProductsInteractions.layoutLikesPanelBlock.root.isVisible = visible

        // Visible gives a white background and wires the search button; hidden switches the panel
        // to the partly oval drawable.
        if (visible) {
            binding.itemWishlistProductsInteractions.llLikesPanel.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.white),
            )
            binding.itemWishlistProductsInteractions.layoutLikesPanelBlock.btnSearchProduct.setOnClickListener {
                openSearch()
            }
        } else {
            binding.itemWishlistProductsInteractions.llLikesPanel.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_partly_oval_small)
        }
    }
}
