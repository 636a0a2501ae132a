/*
 * Shows retailer search results in a list, paging with a cursor kept on the parent search
 * fragment. Results enter through showRetailers, which stamps each Merchant's favorite flag from
 * the Realm favorites store before handing the list to the RetailerGroupAdapter. Once results have
 * been shown, each resume clears and re-stamps those flags and redraws the list, so favorites
 * changed while the fragment was paused appear.
 */
package com.solnovan.ui.fragment.search.results

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solnovan.R
import com.solnovan.base.databinding.FragmentSearchResultTabBinding
import com.solnovan.model.response.Merchant
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProfilePresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.ui.activity.SearchActivity
import com.solnovan.ui.adapter.decoration.SimpleOffsetItemDecoration
import com.solnovan.ui.adapter.listener.RetailerListener
import com.solnovan.ui.adapter.retailer.RetailerGroupAdapter
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class SearchByRetailersResultFragment : BaseSearchResultFragment<ProfilePresenter>(),
    ProfilePresenter.Observer, RetailerListener {

    /**
     * Holds only the list from the latest showRetailers call, not every page in the adapter, so
     * onResume re-stamps just that list.
     */
    private var retailers: List<Merchant>? = null

    private val binding by FragmentBinderViewBindingDelegate(FragmentSearchResultTabBinding::bind, this)
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Set once results are shown and never cleared; until then onResume skips the favorite
     * refresh.
     */
    private var needsRefresh = false

    override fun getCursor(): String? {
        // Null while no parent search fragment is available; setCursor then drops its value.
        return searchFragment?.retailersCursor
    }

    override fun setCursor(cursor: String?) {
        searchFragment?.retailersCursor = cursor
    }

    override fun findRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.searchProductsSwipe
    }

    override fun createAdapter(): RecyclerView.Adapter<*>? {
        // Starts empty, with this fragment as the row click listener; rows come from
        // showRetailers.
        return RetailerGroupAdapter(emptyList(), this, true)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_result_tab
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
    }

    fun getRecyclerAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    override fun getAdapter(): RetailerGroupAdapter? {
        // Null when no adapter is stored or it is another type, which makes showRetailers return
        // without adding rows.
        return getRecyclerAdapter() as? RetailerGroupAdapter
    }

    override fun shouldShowSwipeRefresh(): Boolean {
        return false
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ProfilePresenter {
        return ProfilePresenter(this, progressPolicy)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return context?.let { SimpleOffsetItemDecoration(it) }
    }

    override fun goToMerchant(id: String?) {
        getFragmentNavigator()?.goToRetailerDetail(context, id)
    }

    override fun onNoContentActionTextClick() {
        (activity as? SearchActivity)?.focusSearchInput()
    }

    override fun onResultsCleared() {
        super.onResultsCleared()
        toggleNoContentVisibility(false)
    }

    override fun onResultsReset() {
        super.onResultsReset()
        resetRecycler()
    }

    fun showRetailers(retailers: List<Merchant>, clearAdapter: Boolean) {
        // Runs before the adapter check, so the list is stored even when nothing can show it.
        markFavorites(retailers)
        val adapter = getAdapter()
        if (adapter == null) {
            return
        }
        needsRefresh = true
        // True replaces the current rows; false appends after them.
        if (clearAdapter) {
            adapter.clearData()
        }
        adapter.addItems(this.retailers)
        onContentReady()
    }

    override fun getNoContentText(): CharSequence {
        return getString(
            R.string.error_no_retailers_result,
            searchFragment?.query
        )
    }

    override fun getNoContentActionTextRes(): Int? {
        return R.string.error_action_no_retailers_result
    }

    override fun getNoContentTextRes(): Int? {
        return null
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            retailers?.let {
                // Needed because markFavorites only fills flags that are null; without this, a
                // retailer removed from favorites would still show as one.
                it.forEach { retailer -> retailer.isFavorite = null }
                markFavorites(it)
                getRecyclerAdapter()?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only null flags get set: with favorite ids ["a", "b"], a retailer whose merchantId is "b"
     * becomes true and one with "c" false, while one already false stays false. A null favorites
     * result makes every unset flag false.
     */
    private fun markFavorites(newRetailers: List<Merchant>) {
        val favoriteRetailerIds = RealmRetailerHelper.getFavoriteRetailers()
            ?.map { it.id }
        newRetailers.forEach { retailer ->
            if (retailer.isFavorite == null) {
                retailer.isFavorite = (favoriteRetailerIds != null)
                        && favoriteRetailerIds.contains(retailer.merchantId)
            }
        }
        this.retailers = newRetailers
    }

    companion object {
        fun newInstance(): SearchByRetailersResultFragment {
            return SearchByRetailersResultFragment()
        }
    }
}
