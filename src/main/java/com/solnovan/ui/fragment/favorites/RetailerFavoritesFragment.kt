/*
 * Shows the user's favorite retailers in one of three states read from the host activity (default,
 * search, edit) and lets favorites be added or removed. In edit mode, tapping an item only removes
 * its row and queues the id in deferredRemoves. whenLoaded sends both deferred lists through a
 * presenter, and onFavoriteStatusUpdated then writes them to Realm and the local list and empties
 * the queues. Loads go through refreshContent or refreshWithDelay and arrive in
 * onFavoriteMerchantsLoaded, which fills favorites and gives the adapter either that list or the
 * filtered search list.
 */
package com.solnovan.ui.fragment.favorites

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.color.MaterialColors
import com.solnovan.R
import com.solnovan.common.RetailerFavoritesState
import com.solnovan.common.RetailerFavoritesState.Companion.isDefault
import com.solnovan.common.RetailerFavoritesState.Companion.isEdit
import com.solnovan.common.RetailerFavoritesState.Companion.isSearch
import com.solnovan.common.WeShopRetailerSnackBars
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.response.Merchant
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.ProgressPolicy.NOTIFY_PROGRESS
import com.solnovan.presenter.ProgressPolicy.SILENT_COMPLETELY
import com.solnovan.presenter.RetailerFavoritePresenter
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.retailer_detail.databinding.FragmentRetailerFavoritesBinding
import com.solnovan.ui.activity.favorites.IRetailerFavoritesActivity
import com.solnovan.ui.activity.favorites.RetailerFavoritesActivity
import com.solnovan.ui.adapter.RetailerFavoritesAdapter
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.listener.RetailerFavoriteListener
import com.solnovan.ui.adapter.retailer.RetailerGroupAdapter
import com.solnovan.ui.clearFocusAndHideKeyboard
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.retailerslist.base.BaseAllRetailersFragment
import com.solnovan.ui.getFragmentHandler
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.ui.showOnFragment
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.actionAfterConfirm
import com.solnovan.util.addIfNotExist
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class RetailerFavoritesFragment :
    BaseAllRetailersFragment<RetailerFavoritePresenter>(),
    RetailerFavoritePresenter.Observer,
    RetailerFavoriteListener,
    IRetailerFavoritesFragment {

    companion object {
        fun newInstance() = RetailerFavoritesFragment()
    }

    /**
     * Bound to the fragment's view, so it is usable only between view creation and view
     * destruction.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentRetailerFavoritesBinding::bind, this)

    /**
     * setAdapter casts to this type, so any other adapter becomes null and later replaceData or
     * clearData calls do nothing.
     */
    private var adapter: WeBaseRecyclerAdapter<Merchant, *>? = null
    /**
     * Replaced as a whole on each non-empty or search load, and changed in place by select, toggle
     * and status updates.
     */
    private var favorites: MutableList<Merchant> = mutableListOf()
    /**
     * Ids removed in edit mode but not yet sent; a non-empty list here or in deferredAdds makes
     * showConfirmDialog ask first and whenLoaded raise the loading flag.
     */
    private var deferredRemoves: MutableList<String> = mutableListOf()
    private var deferredAdds: MutableList<String> = mutableListOf()

    /**
     * Null when the host does not implement the interface, and every use goes through a safe call.
     */
    private val favoritesActivity: IRetailerFavoritesActivity?
        get() = activity as? IRetailerFavoritesActivity

    override fun getFavorites(): MutableList<Merchant> = favorites

    /**
     * With no favorites activity the fragment behaves as DEFAULT.
     */
    override fun getState(): RetailerFavoritesState =
        favoritesActivity?.favoritesState ?: RetailerFavoritesState.DEFAULT

    /**
     * In search the text is built from the query and the resource below is null; outside search
     * the text is null and the resource is used, so exactly one of them is set.
     */
    override fun getNoContentText(): CharSequence? = when {
            getState().isSearch() -> getString(-2046427119, searchQuery)
            else -> null
        }
    override fun getNoContentTextRes(): Int? = when {
            getState().isSearch() -> null
            else -> R.string.fragment_retailer_favorites_no_content
        }
    override fun getNoContentImageRes(): Int? = when {
            getState().isSearch() -> R.drawable.image_content_search
            else -> R.drawable.image_content_empty
        }

    override val progressBarType: ProgressBarType
        get() = ProgressBarType.PANEL

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout = binding.retailerSwipeRefresh

    override fun findRecyclerView(): RecyclerView = binding.favoriteRetailersRecycler

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    override fun setAdapter(value: RecyclerView.Adapter<*>?) {
        adapter = value as? WeBaseRecyclerAdapter<Merchant, *>
    }

    override val noContentTextView: TextView?
        get() = view?.findViewById(R.id.noContentText)

    override val noContentView: View?
        get() = view?.findViewById(R.id.noContent)

    override val progressPanel: View?
        get() = view?.findViewById(R.id.progressPanel)

    override val noContentImageView: ImageView?
        get() = view?.findViewById(R.id.noContentImage)

    override fun getLayoutResId(): Int = R.layout.fragment_retailer_favorites

    override fun buildPresenter(progressPolicy: ProgressPolicy) =
        RetailerFavoritePresenter(this, progressPolicy)

    /**
     * State is read when the adapter is built, so an adapter keeps its type until a new one is
     * created.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = when {
        getState().isDefault() -> RetailerGroupAdapter(getListedMerchants(), this)
        else -> RetailerFavoritesAdapter(getListedMerchants(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // EDIT is the only state that skips the load on creation; the flag is set before
        // super.onViewCreated runs.
        loadOnCreate = getState() != RetailerFavoritesState.EDIT
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // Once content is loaded, it reloads after 1000 ms only when the activity reports
        // favorites, with isLoading false so no indicator appears; before the first load it
        // reloads at once.
        if (isContentLoaded()) {
            if (favoritesActivity?.isFavorite() == true) {
                refreshWithDelay(1000, false)
            }
        } else {
            refreshWithDelay()
        }
    }

    override fun refreshFavorites() {
        if (!getState().isSearch()) {
            // The watcher is detached while the text is reset, so clearing it does not run
            // afterTextChanged and updateUI; it is attached again afterwards.
            binding.searchBinding.searchEditText.removeTextChangedListener(searchWatcher)
            binding.searchBinding.searchEditText.setText("")
            searchQuery = ""
            updateSearchButton(searchQuery.isEmpty())
            binding.searchBinding.searchEditText.addTextChangedListener(searchWatcher)

            binding.searchBinding.searchView.clearFocusAndHideKeyboard()
        }

        initRecyclerViewAndAdapter(true)

        // In default state pending changes are sent first, and when the presenter runs the
        // callback a reload follows after 1 s with the indicator shown.
        if (getState().isDefault()) {
            whenLoaded {
                if (favoritesActivity?.isFavorite() == true) {
                    refreshWithDelay(1000)
                }
            }
        }
    }

    override fun whenLoaded(callback: (() -> Unit)?) {
        // updateFavoriteStatus is called even when both lists are empty; only the loading flag
        // depends on there being pending changes.
        hideProgress()

        if (deferredAdds.isNotEmpty() || deferredRemoves.isNotEmpty()) {
            favoritesActivity?.setFavoriteLoading(true)
        }

        // A callback turns on NOTIFY_PROGRESS; a null callback keeps the call silent.
        buildPresenter(if (callback != null) NOTIFY_PROGRESS else SILENT_COMPLETELY)
            .updateFavoriteStatus(deferredAdds, deferredRemoves, callback)

        activity.setDeleteItemVisible(false)
    }

    override fun showConfirmDialog(
        requestCode: Int,
        proceedAction: (() -> Unit)?,
        cancelAction: (() -> Unit)?
    ) {
        // Nothing pending: go on without asking
        if (deferredAdds.isEmpty() && deferredRemoves.isEmpty()) {
            proceedAction?.invoke()
            return
        }
        val message = ResourcesUtils.getString(context, -2046427123)
        actionAfterConfirm(
            requestCode,
            ResourcesUtils.getString(context, -2046427122),
            message,
            WeShopAlertDialogFragment.DialogMode.OK_CANCEL,
            proceedAction,
            cancelAction
        )
    }

    override fun onFavoriteMerchantsLoaded(merchants: List<Merchant>?) {
        // The loading flag is cleared between the two onDataChanged calls.
        onDataChanged()
        favoritesActivity?.setFavoriteLoading(false)
        onDataChanged()

        favoritesActivity?.let {
            // Only the default state updates the activity's favorite flag: true when the list is
            // non-empty, false for null or empty.
            if (getState().isDefault()) {
                it.setFavorite(merchants.isNullOrEmpty().not())
            }
        }

        when {
            // In search even a null result takes this branch: favorites becomes empty and the
            // adapter gets the filtered list. For empty results outside search the adapter is
            // cleared, but favorites keeps its old contents.
            merchants.isNullOrEmpty().not() || getState().isSearch() -> {
                favorites = merchants?.toMutableList() ?: mutableListOf()
                adapter?.replaceData(getListedMerchants())
                hideProgress()
            }
            else -> {
                adapter?.clearData()
                hideProgress()
            }
        }
    }

    /**
     * Applies the saved changes to the local favorites. Ids are looked up in merchants, so an
     * id that is not there changes nothing locally. Both deferred lists are emptied afterwards, so
     * the next whenLoaded sends nothing.
     */
    override fun onFavoriteStatusUpdated(addedIds: List<String>, removedIds: List<String>) {
        // Realm gets the ids the presenter reports, while the local list below is updated from the
        // deferred queues.
        RealmRetailerHelper.updateFavorites(addedIds, removedIds)

        deferredRemoves.forEach { id ->
            merchants?.find { it.merchantId == id }?.let {
                favorites.remove(it)
            }
        }
        deferredRemoves.clear()

        deferredAdds.forEach { id ->
            merchants?.find { it.merchantId == id }?.let {
                favorites.addIfNotExist(it)
            }
        }
        deferredAdds.clear()

        // Outside edit it reloads after 1 s with the indicator shown; in edit it only shows the
        // saved snackbar.
        if (getState().isEdit().not()) {
            refreshWithDelay(1000)
        }

        if (getState().isEdit()) {
            WeShopRetailerSnackBars.CHANGES_WERE_SAVED.snackBar.showOnFragment(this)
        }
    }

    override fun onFavoriteChanged(merchantId: String?, addToFavorite: Boolean) {
        // Sets the loading flag for both directions; the snackbar depends on addToFavorite.
        favoritesActivity?.setFavoriteLoading(true)

        if (addToFavorite) {
            WeShopRetailerSnackBars.ADDED_TO_FAVORITE.snackBar.showOnFragment(this)
        } else {
            WeShopRetailerSnackBars.REMOVED_FROM_FAVORITE.snackBar.showOnFragment(this)
        }
    }

    override fun onFavoriteSelected(merchant: Merchant?) {
        // The merchant is added locally before the request. A null merchant adds nothing, but
        // updateFavorite still runs with a null id.
        merchant?.let { favorites.add(it) }
        buildPresenter(SILENT_COMPLETELY).updateFavorite(merchant?.merchantId, true) {
            // This lambda reverses the local add by removing every entry with the id and
            // refreshing the row; when it runs is up to the presenter.
            favorites.removeIf { it.merchantId == merchant?.merchantId }
            adapter?.updateItem(merchant, true)
        }
    }

    override fun onFavoriteToggled(merchant: Merchant?) {
        // Mirror of onFavoriteSelected: it removes first, and the lambda adds the merchant back
        // and refreshes its row.
        favorites.removeIf { it.merchantId == merchant?.merchantId }
        buildPresenter(SILENT_COMPLETELY).updateFavorite(merchant?.merchantId, false) {
            merchant?.let { favorites.add(it) }
            adapter?.updateItem(merchant, true)
        }
    }

    private fun getListedMerchants(): List<Merchant> {
        return when {
            // Outside search the favorites list itself is returned, not a filtered one.
            getState().isSearch() -> getFilteredMerchants()
            else -> favorites
        }
    }

    override fun refreshContent() {
        when {
            getState().isSearch() -> {
                // In search, pending changes are sent first, then all retailers are fetched, then
                // favorites are loaded.
                whenLoaded {
                    buildPresenter(SILENT_COMPLETELY).getAllRetailers(true) {
                        buildPresenter(SILENT_COMPLETELY).loadFavoriteMerchants()
                    }
                }
            }

            else -> {
                buildPresenter(SILENT_COMPLETELY).getAllRetailers(true) {
                    // Outside search, unsent deferred changes are discarded once retailers are
                    // fetched, before favorites are reloaded.
                    deferredRemoves.clear()
                    deferredAdds.clear()
                    buildPresenter(SILENT_COMPLETELY).loadFavoriteMerchants()
                }
            }
        }
    }

    override fun onMerchantIdClicked(merchantId: String) {
        // find returns the merchant or null. Only the adapter row is removed; favorites keeps the
        // merchant until onFavoriteStatusUpdated, and a repeated tap queues the same id again.
        val pos = favorites.find { it.merchantId == merchantId }
        adapter?.removeObject(pos)
        hideProgress()
        deferredRemoves.add(merchantId)
        activity.setDeleteItemVisible(true)
    }

    override fun goToMerchant(merchantId: String) {
        when {
            // Edit ignores taps; search sends pending changes and opens the detail page in the
            // callback; default opens it at once.
            getState().isEdit() -> return
            getState().isSearch() -> whenLoaded { goToRetailerDetailPage(merchantId) }
            getState().isDefault() -> goToRetailerDetailPage(merchantId)
        }
    }

    private fun goToRetailerDetailPage(merchantId: String) {
        getFragmentNavigator()?.goToRetailerDetail(context, merchantId, 997)
    }

    /**
     * Casts the host activity to RetailerFavoritesActivity to toggle its delete item.
     */
    private fun FragmentActivity?.setDeleteItemVisible(isVisible: Boolean) {
        (this as RetailerFavoritesActivity).setDeleteItemVisible(isVisible)
    }

    private fun refreshWithDelay(delayMillis: Long = 0L, isLoading: Boolean = true) {
        // The indicator starts only for a non-zero delay with isLoading true. For example,
        // refreshWithDelay(1000) shows it and loads after 1 s, while refreshWithDelay() posts at
        // once without it.
        if (delayMillis != 0L && isLoading) {
            startLoading()
        }
        // Uses the fragment's existing presenter, not a newly built one.
        getFragmentHandler().postDelayed({ getPresenter().loadFavoriteMerchants() }, delayMillis)
    }

    private fun initialize() {
        if (getState().isEdit()) {
            // Edit mode hides the search bar.
            ViewUtil.setVisible(binding.searchBinding.searchView, false)
        }

        binding.searchBinding.searchEditText.apply {
            val searchHint = getString(R.string.search_hint)
            hint = searchHint
        }

        binding.searchBinding.searchClear.setOnClickListener {
            // Clearing the text fires the watcher, which resets the query, the buttons and the
            // list.
            binding.searchBinding.searchEditText.text?.clear()
            hideKeyboardInFragment()
            binding.searchBinding.searchEditText.clearFocus()
        }

        binding.searchBinding.searchEditText.addTextChangedListener(searchWatcher)
        binding.searchBinding.searchEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, focused ->
                if (focused && !getState().isSearch()) {
                    updateUI()
                }
            }

        // The empty-state image is sized to dp_160 in both directions.
        noContentImageView?.layoutParams?.let {
            it.height = ResourceUtils.getDimensionResource(context, R.dimen.dp_160).toInt()
            it.width = ResourceUtils.getDimensionResource(context, R.dimen.dp_160).toInt()
        }

        noContentTextView?.let {
            it.setTextColor(MaterialColors.getColor(it, R.attr.colorSecondary))
            it.setTextAppearance(R.style.TextAppearance_16_Bold)
        }
    }

    /**
     * Created with the fragment so initialize and refreshFavorites can attach and detach the same
     * instance.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Null text counts as an empty query.
            val query = s?.toString() ?: ""
            searchQuery = query
            updateSearchButton(searchQuery.isEmpty())
            updateUI()
        }
    }

    private fun updateSearchButton(isEmpty: Boolean) {
        // The clear button shows while there is text, and the search icon shows while the field is
        // empty.
        ViewUtil.setVisible(binding.searchBinding.searchClear, !isEmpty)
        ViewUtil.setVisible(binding.searchBinding.searchSearch, isEmpty)
    }

    private fun updateUI() {
        favoritesActivity?.showFavorites()
        val searchResults = getListedMerchants()
        when {
            searchResults.isEmpty() -> {
                // Empty results clear the adapter only when it has items; otherwise its data is
                // replaced with the listed merchants.
                adapter?.takeIf { it.hasItems() }?.clearData()
            }
            else -> {
                adapter?.replaceData(searchResults)
            }
        }
        hideProgress()
    }
}
