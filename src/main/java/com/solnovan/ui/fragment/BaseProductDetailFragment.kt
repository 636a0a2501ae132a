/*
 * Base for product detail screens where the user adds a product to a wish list, removes it, or
 * creates a new list through WishListAddProductDialog. The fragment is both that dialog's listener
 * and the presenter's observer. loadProducts asks the presenter for the user's wish lists.
 * onPageLoaded then merges the results into wishLists and wishListItems, removes duplicates and
 * refreshes any open dialog. The add, remove and create actions reset lastExecuteRequestAction to
 * OTHER, and subclasses react through the open hook methods.
 */
package com.solnovan.ui.fragment

import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListItem
import com.solnovan.presenter.ProductPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.dialog.WishListAddProductDialog
import com.solnovan.ui.showOnFragment
import com.solnovan.util.NetworkUtils
import java.util.stream.Collectors

@StabilityInferred(parameters = 0)
abstract class BaseProductDetailFragment<T : ProductPresenter<*>> : BaseContentFragment<T>(),
    WishListAddProductDialog.Listener, ProductPresenter.Observer {
    /**
     * Stays null until the first onPageLoaded creates it, so onWishlistLoaded adds no item before
     * a page has loaded.
     */
    var wishListItems: MutableList<WishListItem>? = null
        private set
    /**
     * Starts empty and keeps growing across loads, because onPageLoaded appends to it and only
     * drops lists whose id is already present.
     */
    var wishLists: MutableList<WishList>? = ArrayList()
        private set

    private var searchTerm: String? = ""
    private var wishListDialog: WishListAddProductDialog? = null


    /**
     * Saved and restored through BaseProductDetailFragment$$StateSaver under the key
     * "LastExecuteRequestAction".
     */
    @State
    var lastExecuteRequestAction: ExecutableRequestAction = ExecutableRequestAction.OTHER

    enum class ExecutableRequestAction {
        FETCH_PRODUCT_AND_WISHLISTS_FIRST_TIME, OTHER
    }



    private fun showNoNetworkSnackBar() {
        WeShopSnackBars.ERROR_NO_NETWORK.snackBar.showOnFragment(this)
    }

    /**
     * If wishlist is null while wishLists exists, the elvis return leaves the whole method after
     * dismissing the dialog, so no item is added and onWishListChangedHook is not called.
     */
    override fun onWishlistLoaded(productId: String?, wishlist: WishList?, title: String?) {
        Toast.makeText(context, R.string.search_product_added_to_wishlist, Toast.LENGTH_LONG).show()
        if (wishListDialog != null) {
            wishListDialog!!.dismiss()
        }
        if (wishLists != null) {
            // Index 0 puts the new list first.
            wishLists!!.add(0, wishlist ?: return)
        }
        if(wishListItems != null) {
            val item = WishListItem(productId, wishlist?.id, title)
            wishListItems!!.add(item)
        }

        onWishListChangedHook()
    }

    open fun onWishListChangedHook() {}

    fun showAddToWishListDialog(productId: String) {
        // Without a signed-in user no dialog is shown.
        val userId = user?.id ?: return
        val dialog = WishListAddProductDialog.create(
            productId,
            userId, this, wishLists, wishListItems, searchTerm
        )
        // Kept so that onWishlistLoaded can dismiss the dialog and onPageLoaded can push new
        // results into it.
        wishListDialog = dialog
        dialog?.show(childFragmentManager, "")
    }

    open fun onProductRemovedHook(productId: String?, wishListId: String?) {

    }

    override fun addProductToWishlist(productId: String?, wishListId: String) {
            lastExecuteRequestAction =
                ExecutableRequestAction.OTHER
            buildPresenter(ProgressPolicy.SILENT_COMPLETELY)
                .saveToWishlist(wishListId, productId)
        // The toast and the hook run as soon as the request is issued, without waiting for its
        // result.
        Toast.makeText(context, R.string.search_product_added_to_wishlist, Toast.LENGTH_SHORT)
            .show()
        onWishListItemAddedHook(productId,wishListId)
    }

    open fun onWishListItemAddedHook(productId: String?, wishListId: String?) {

    }

    override fun removeProductFromWishlist(
        productId: String?, wishListId: String, wishlistItemId: String?
    ) {

        // Comparing with true treats a null result the same as no connection.
        if (NetworkUtils.isConnected(activity) != true) {
            showNoNetworkSnackBar()
            return
        } else {

                lastExecuteRequestAction =
                    ExecutableRequestAction.OTHER
                buildPresenter(ProgressPolicy.SILENT_COMPLETELY)
                    .removeFromWishlist(productId, wishListId, wishlistItemId)

        }
        // This toast and the hook run only once a removal request was sent.
        Toast.makeText(context, R.string.search_product_removed_from_wishlist, Toast.LENGTH_SHORT)
            .show()
        onProductRemovedHook(productId, wishListId)
    }

    override fun createWishlist(
        productId: String?, wishlistTitle: String, wishlistVisibility: String
    ) {
        lastExecuteRequestAction =
            ExecutableRequestAction.OTHER
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
            .createWishlist(wishlistTitle, productId, wishlistVisibility)
    }

    override fun loadProducts(userId: String, query: String) {
        // The query argument is not used, and null is passed as the second argument.
        buildPresenter().getWishlistsForUser(userId, null)
    }

    /**
     * The generic parameters are reused: posts carry WishList objects, users carry WishListItem
     * objects and cursor carries the search term. filterIsInstance drops anything else.
     */
    override fun onPageLoaded(posts: List<*>?, users: List<*>?, cursor: String?) {
        val response = posts?.filterIsInstance<WishList>()
        val products = users?.filterIsInstance<WishListItem>()
        val searchTerm = cursor
        // Items are rebuilt on every load, unlike wishLists, which keeps its earlier entries.
        wishListItems = ArrayList()
        if (wishLists != null) {
            wishLists!!.addAll(
                if (response != null) ArrayList(response) else emptyList()
            )
        }
        if (wishLists != null) {
            // Keeps the first list seen for each id. For example, existing [A(id 1)] plus loaded
            // [A'(id 1), B(id 2)] gives [A, B].
            val unique: MutableSet<Any?> = HashSet()
            wishLists = wishLists!!.stream().filter { e: WishList -> unique.add(e.id) }
                .collect(Collectors.toList())
        }

        if (wishListItems != null) {
            wishListItems!!.addAll(if (products != null) ArrayList(products) else emptyList())
        }
        if (wishListItems != null) {
            // Items count as duplicates when both productId and wishlistId match, and the first
            // occurrence is kept.
            val unique: MutableSet<Any?> = HashSet()
            wishListItems =
                wishListItems!!.stream().filter { e: WishListItem -> unique.add(Pair(e.productId, e.wishlistId)) }
                    .collect(Collectors.toList())
        }
        val wishlistItems = wishListItems
        this.searchTerm = searchTerm

        // Only a dialog that is currently open receives the refreshed data.
        wishListDialog?.updateResults(wishLists, wishlistItems, searchTerm)

    }
}
