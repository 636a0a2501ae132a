/*
 * Bottom sheet that lets the user add the product `pid` to a wishlist, remove it from one, or
 * create a new wishlist, passing every data action to the host through `Listener`. When the view
 * is created it requests the first page through `loadProducts` with `queryParam`. The host sends
 * each page back through `updateResults`, which builds the adapter once, submits the lists and
 * keeps or clears `pageToken`. The scroll listener then asks for more pages with the stored token,
 * and a null token stops paging. Items from the constructor and from every page are kept so that a
 * removal can find its wishlist item id.
 */
package com.solnovan.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solnovan.R
import com.solnovan.base.databinding.DialogWishlistBinding
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListItem
import com.solnovan.model.response.WishListVisibility
import com.solnovan.ui.hideKeyboard
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import com.solnovan.ui.adapter.listener.WishListAddProductListener
import com.solnovan.ui.adapter.wishlist.WishListAddProductAdapter
import com.solnovan.ui.fragment.PaginationScrollListener
import com.solnovan.util.ResourcesUtils

/**
 * Each callback in the default `Listener` does nothing, so a dialog built without a host listener
 * makes no requests.
 */
class WishListAddProductDialog(
    private var pid: String? = null,
    private var userId: String = "",
    private val fragmentListener: Listener = object : Listener {
        override fun loadProducts(userId: String, query: String) {}
        override fun removeProductFromWishlist(productId: String?, wishlistId: String, wishlistItemId: String?) {}
        override fun addProductToWishlist(productId: String?, wishlistId: String) {}
        override fun createWishlist(productId: String?, name: String, visibility: String) {}
    },
    private val wishLists: List<WishList>? = null,
    private val wishListItems: List<WishListItem>? = null,
    private val queryParam: String? = ""
) : BaseBottomSheetDialogFragment<DialogWishlistBinding>(), WishListAddProductListener {

    private var adapter: WishListAddProductAdapter? = null
    var pageToken: String? = null
        private set
    private var listener: PaginationScrollListener? = null
    // Filled by every `updateResults` call and never cleared, so item ids from later pages stay
    // available to `onWishlistAddCancelled`.
    private val loadedWishListItems = mutableListOf<WishListItem>()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The create button is enabled only while the title holds non-blank text.
            updateSubmitEnabled(s?.toString().orEmpty().isNotBlank())
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onWishlistAddCancelled(wishListId: String) {
        // Looks in the constructor items first, then in the loaded ones, and takes the first item
        // whose wishlist and product match. If nothing matches, a null item id is passed on.
        val wishListItemId = (wishListItems.orEmpty() + loadedWishListItems).firstOrNull { wishListItem ->
            wishListItem.wishlistId == wishListId && wishListItem.productId == pid
        }?.wishlistItemId

        fragmentListener.removeProductFromWishlist(pid, wishListId, wishListItemId)
        // Unlike `dismiss`, this still closes the sheet when the call comes after the fragment
        // state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onWishlistAddRequested(wishListId: String) {
        fragmentListener.addProductToWishlist(pid, wishListId)
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens at half height instead of fully expanded.
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    override fun createBinding(): DialogWishlistBinding =
        DialogWishlistBinding.inflate(layoutInflater)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the host after the base dismissal has run; the interface's default body is empty.
        fragmentListener.onWishListDialogDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is shown only when a product id is set, and `updateResults` hides it.
        if (pid != null) {
            binding.progress.isVisible = true
        }
        binding.refreshLayout.isEnabled = false

        binding.wishlistTitle.isFocusable = true
        binding.wishlistTitle.addTextChangedListener(textWatcher)

        // `queryParam` defaults to "", so the first load runs unless null is passed. Later pages
        // send the page token in this same query parameter.
        queryParam?.let {
            fragmentListener.loadProducts(userId, it)
        }

        binding.createNewWishlistButton.setOnClickListener {
            // Turns off the field's focus and the button before submitting, so a second tap cannot
            // send a duplicate request.
            binding.wishlistTitle.isFocusable = false
            binding.createNewWishlistButton.isEnabled = false
            hideKeyboard(requireActivity(), binding.wishlistTitle)
            submitNewWishList()
        }
        // Sets the first button state from any text the field already holds.
        updateSubmitEnabled(binding.wishlistTitle.text?.toString().orEmpty().isNotBlank())

        binding.closeDialogButton.setOnClickListener {
            dismiss()
        }

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.wishlistRecycler.layoutManager = layoutManager
        binding.wishlistRecycler.addItemDecoration(
            SpaceDecoration(ResourcesUtils.getDimension(context, R.dimen.offset_10).toInt())
        )
        listener = object : PaginationScrollListener(layoutManager) {
            // Set to true while a page request is pending and reset by `updateResults`.
            override var isLoading = false

            override fun loadNextPage() {
                // When the token is null, scrolling to the end loads nothing.
                pageToken?.let {
                    fragmentListener.loadProducts(userId, it)
                    isLoading = true
                    binding.progress.isVisible = true
                }
            }
        }
        binding.wishlistRecycler.addOnScrollListener(listener as PaginationScrollListener)
        // `pageToken` is still null here, so inside `updateResults` null equals null and the token
        // stays null. Constructor data alone therefore never starts paging.
        if (!wishLists.isNullOrEmpty()) updateResults(wishLists, wishListItems, pageToken)
    }

    private fun submitNewWishList() {
        binding.wishlistTitle.text.let {
            // `createWishlist` is called without a visibility, so the interface default, the
            // public server string, is used.
            if (it.isNullOrBlank()) return
            fragmentListener.createWishlist(pid, it.toString())
        }
    }

    private fun updateSubmitEnabled(enabled: Boolean) {
        binding.createNewWishlistButton.isEnabled = enabled
    }

    fun updateResults(
        wishLists: List<WishList>?,
        wishListItems: List<WishListItem>?,
        pageToken: String?
    ) {
        // Items are added even when the wishlist page is empty.
        wishListItems?.let { loadedWishListItems.addAll(it) }
        // An empty or null list hides the progress indicator, clears the loading state and ends
        // paging without touching the adapter.
        if (wishLists.isNullOrEmpty()) {
            listener?.isLoading = false
            binding.progress.isGone = true
            this@WishListAddProductDialog.pageToken = null
            return
        }

        binding.progress.isGone = true
        binding.wishlistRecycler.isVisible = true
        // The adapter is created on the first non-empty page and reused for later pages.
        if (adapter == null) {
            adapter = WishListAddProductAdapter(pid, this)
            binding.wishlistRecycler.adapter = adapter
        }
        listener?.isLoading = false
        binding.progress.isGone = true
        adapter?.submitLists(wishLists, wishListItems)
        // The same token arriving again ends paging
        if (this@WishListAddProductDialog.pageToken == pageToken) {
            this@WishListAddProductDialog.pageToken = null
        } else {
            // Example: with "A" stored, an incoming "B" is kept and the next scroll loads "B"; if
            // "B" arrives again it is cleared. An incoming null is also stored as null, which ends
            // paging.
            this@WishListAddProductDialog.pageToken = pageToken
        }
    }

    interface Listener {

        fun onWishListDialogDismissed() {}

        /**
         * `query` holds either the first search query or a page token from `updateResults`.
         */
        fun loadProducts(userId: String, query: String)

        fun removeProductFromWishlist(productId: String?,
                                      wishlistId: String,
                                      wishlistItemId: String?)

        fun addProductToWishlist(productId: String?,
                                 wishlistId: String
        )

        // Create new wishlist
        fun createWishlist(
            productId: String?,
            name: String,
            visibility: String = WishListVisibility.PUBLIC.serverString
        )
    }


    companion object {
        /**
         * Passes each argument straight to the constructor, in the same order.
         */
        fun create(
            pid: String?,
            userId: String,
            fragmentListener: Listener,
            wishLists: List<WishList>?,
            wishListItems: List<WishListItem>?,
            query: String?
        ) = WishListAddProductDialog(
            pid,
            userId,
            fragmentListener,
            wishLists,
            wishListItems,
            query
        )
    }
}
