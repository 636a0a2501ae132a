/*
 * Shows one user's wishlists in a two-column grid and loads them page by page through a presenter
 * that reports back via the Observer callbacks. A refresh clears the stored cursor and asks for
 * the first page. Each later page is requested with the cursor that the previous response
 * returned, and load-more stops once that cursor is null. The user id and cursor are kept in saved
 * state, so a recreated fragment keeps the same profile and position. Edits made to a wishlist
 * elsewhere arrive as an activity-level fragment result and replace the matching row in place.
 */
package com.solnovan.ui.fragment.wishlist

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentWishlistsBinding
import com.solnovan.base.databinding.WidgetNoContentGreyBinding
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListVisibility
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WishlistPresenter
import com.solnovan.realm.RealmUserHelper
import com.solnovan.ui.runIfAttached
import com.solnovan.ui.setFragmentToolbarTitleText
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.ui.adapter.decoration.GridItemDecoration
import com.solnovan.ui.adapter.wishlist.WishListAdapter
import com.solnovan.ui.dialog.WishListAddProductDialog
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * Serves as the presenter's Observer, the adapter's Callback and the add dialog's Listener, so
 * user actions and server responses for this screen all come back into this class.
 */
class WishlistFragment : RecyclerViewFragment<WishlistPresenter>(), WishlistPresenter.Observer, WishListAdapter.Callback, WishListAddProductDialog.Listener {

    private val wishlistBinding by FragmentBinderViewBindingDelegate(FragmentWishlistsBinding::bind, this)
    private val noContentViewBinding by FragmentBinderViewBindingDelegate(WidgetNoContentGreyBinding::bind, this)

    /**
     * Set in onCreateView from the argument, or from the logged-in user if there is none; while it
     * is null, fetchWishlists does nothing.
     */
    @State
    var userId: String? = null

    /**
     * Null before the first response and after a response that returns no cursor;
     * fetchDataFromServer also clears it before a refresh.
     */
    @State
    var paginationCursor: String? = null

    private var addProductDialog: WishListAddProductDialog? = null
    private var adapter: WishListAdapter? = null

    // Replaces the modified wishlist in the adapter's data, matched by id.
    private fun onWishlistModified(key: String, bundle: Bundle) {
        // The typed getSerializable overload exists only from API 33. Older versions use the
        // untyped call with a safe cast, so a value of the wrong type becomes null.
        val wishlist = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("wishlist", WishList::class.java)
        } else {
            bundle.getSerializable("wishlist") as? WishList
        }
        var index = -1
        // Only the first match is kept: with ids [a, b, b] and an incoming wishlist b, index is 1.
        adapter?.data?.forEachIndexed { i, item ->
            if (index == -1 && item?.id == wishlist?.id) {
                index = i
            }
        }
        // With no match, for example when the list is not loaded, the result is dropped.
        if (index != -1) {
            (adapter?.data as? ArrayList<WishList?>)?.set(index, wishlist)
            adapter?.notifyItemChanged(index)
        }
    }

    private fun updateWishlists(wishlists: List<WishList>?, paginationCursor: String?, firstPage: Boolean) {
        // Newest first. A null first-page response clears the adapter instead of keeping the old rows.
        // A next page, requested from a stored cursor, is appended to the rows already shown.
        val list = wishlists?.sortedByDescending { it.createdAt } ?: emptyList()
        // With rows [A, B] shown and a next page [C, D], the result is [A, B, C, D]. Each page is
        // sorted on its own, so the newest-first order holds only within a page, and null rows are
        // dropped.
        val merged = if (!firstPage) adapter?.data.orEmpty().filterNotNull() + list else list
        adapter?.replaceData(ArrayList(merged))
        // Any load ends selection mode, which lets fetches and load-more run again, since both
        // return early while selecting.
        adapter?.selectionMode = false
        this.paginationCursor = paginationCursor
    }

    private fun getWishlistsListener(): WishlistsListener? {
        return activity as? WishlistsListener
    }

    /**
     * True when no user argument was given, because userId then falls back to the logged-in id.
     */
    private fun isOwnProfile(): Boolean {
        return userId == CommonsSharedPrefsManager.loggedInUserId
    }

    private fun fetchWishlists(policy: ProgressPolicy) {
        if (adapter?.selectionMode == true) return
        if (userId == null) return
        startPaginationProgressBar()
        // A null cursor requests the first page.
        buildPresenter(policy).loadWishlists(userId, paginationCursor)
    }

    override fun createWishlist(prefix: String?, title: String, visibility: String) {
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).createWishlist(title, prefix, visibility)
    }

    override fun addProductToWishlist(productSku: String?, wishlistId: String) {}

    override fun removeProductFromWishlist(productSku: String?, wishlistId: String, variantId: String?) {}

    /**
     * Whatever the status, the dialog is closed and the list reloads from the first page.
     */
    override fun onWishlistLoaded(statusCode: String?, wishlist: WishList?, message: String?) {
        addProductDialog?.dismiss()
        fetchDataFromServer()
    }

    override fun onWishlistsLoaded(wishlists: List<WishList>?, paginationCursor: String?, fromCache: Boolean) {
        // The presenter's third argument is true for a first-page request (no cursor sent).
        updateWishlists(wishlists, paginationCursor, fromCache)
        stopPaginationProgressBar()
    }

    /**
     * Returns early when no cursor is stored (nothing loaded yet, or the last page was reached),
     * when a page is already loading, or while selecting.
     */
    override fun onLoadMore() {
        if (paginationCursor == null) return
        if (isPaginating()) return
        if (adapter?.selectionMode == true) return
        fetchWishlists(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)
    }

    override fun loadProducts(userId: String, query: String) {
        // The query is not used. This loads the first page for the given user without touching the
        // stored cursor.
        buildPresenter().loadWishlists(userId, null)
    }

    override fun onItemClick(wishlist: WishList) {
        getWishlistsListener()?.onWishlistOpened(wishlist)
    }

    override fun onAddClick() {
        runIfAttached {
            // The dialog gets this fragment as its Listener, so its create requests come back
            // through createWishlist.
            addProductDialog = WishListAddProductDialog(null, userId!!, this)
            addProductDialog?.show(childFragmentManager, "")
        }
    }

    override fun onItemLongClick(wishlist: WishList): Boolean {
        // The long-press is consumed only for the owner's private wishlists; a public list on
        // one's own profile returns false.
        return isOwnProfile() && wishlist.visibility == WishListVisibility.PRIVATE.serverString
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The owner flag is read once, when the adapter is created.
        return WishListAdapter(this, isOwnProfile())
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter as? WishListAdapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    /**
     * Clearing the cursor first makes the request start from the first page.
     */
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        paginationCursor = null
        fetchWishlists(policy)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): WishlistPresenter {
        return WishlistPresenter(this, progressPolicy)
    }

    override fun getNoContentTextRes(): Int? {
        return R.string.error_wishlists_none
    }

    override val noContentTextView: TextView get() {
        return noContentViewBinding.noContentText
    }

    override val noContentView: View get() {
        return noContentViewBinding.noContent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before onViewCreated, which needs userId for the title and the ownership check.
        userId = arguments?.getString(ARG_USER_ID) ?: CommonsSharedPrefsManager.loggedInUserId
        return inflater.inflate(R.layout.fragment_wishlists, container, false)
    }

    override fun onResume() {
        super.onResume()
        refreshContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profile = if (isOwnProfile()) {
            getString(R.string.wishlist_screen_self_title)
        } else {
            // For another user, the title uses the username found in Realm; if there is none, the
            // generic collections title is shown.
            RealmUserHelper.queryUser(userId)?.firstOrNull()?.username
        }
        setupFragmentToolbar(true, wishlistBinding.mainToolbar.toolbar)
        setFragmentToolbarTitleText(
                if (profile != null) {
                    getString(R.string.wishlist_screen_title, profile)
                } else {
                    getString(R.string.profile_collections)
                }, wishlistBinding.mainToolbar.toolbar
        )
        // Registered on the activity's fragment manager, so a "wishlist_modified" result set by
        // any fragment there arrives here. It is bound to the view lifecycle and is removed when
        // the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("wishlist_modified", viewLifecycleOwner, this::onWishlistModified)
        val layoutManager = GridLayoutManager(context, NUM_COLUMNS, RecyclerView.VERTICAL, false)
        wishlistBinding.recyclerView.layoutManager = layoutManager
        wishlistBinding.recyclerView.addItemDecoration(GridItemDecoration(resources.getDimensionPixelSize(R.dimen.offset_10), layoutManager, adapter, true))
    }

    /**
     * Implemented by the host activity; if the activity does not implement it, item clicks do
     * nothing.
     */
    interface WishlistsListener {
        fun onWishlistOpened(wishlist: WishList?)
    }

    companion object {

        private const val ARG_USER_ID: String = "extra_user_id"
        private const val NUM_COLUMNS: Int = 2

        fun newInstance(userId: String?): WishlistFragment {
            // Stored with putSerializable and read back with getString in onCreateView; a null id
            // falls back to the logged-in user.
            return WishlistFragment().apply { arguments = Bundle().apply { putSerializable(ARG_USER_ID, userId) } }
        }
    }
}
