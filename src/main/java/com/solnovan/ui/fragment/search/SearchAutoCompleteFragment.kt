/*
 * Shows autocomplete suggestions for the host activity's current query, and shows recent searches
 * or a no-content widget when the query is empty. The host supplies the query and the search mode
 * through Listener. fetchDataFromServer asks the presenter for hints, and onHintsLoaded filters
 * and trims them, stores them in searchAutoCompleteItems and pushes them into the suggestion
 * adapter. Clicks on a suggestion or a recent entry hide the keyboard and are handed to the host.
 * The stored list is kept across recreation through @State, so isFetchNeeded can report that no
 * new fetch is needed.
 */
package com.solnovan.ui.fragment.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentSearchAutoCompleteBinding
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.model.response.ApiSearchResultType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SearchAutoCompletePresenter
import com.solnovan.ui.adapter.RecentSearchesAdapter
import com.solnovan.ui.adapter.SearchAutoCompleteAdapter
import com.solnovan.ui.adapter.decoration.SimpleOffsetItemDecoration
import com.solnovan.ui.adapter.listener.RecentSearchesListener
import com.solnovan.ui.adapter.listener.SearchAutoCompleteListener
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.search.SearchFragment.SearchMode
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.UserUtils
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.events.SearchEvent
import com.solnovan.util.events.logFragmentEvent
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.util.Locale

@StabilityInferred(parameters = 0)
class SearchAutoCompleteFragment :
    RecyclerViewFragment<SearchAutoCompletePresenter>(),
    SearchAutoCompletePresenter.Observer,
    SearchAutoCompleteListener,
    RecentSearchesListener {

    /**
     * The host activity must implement this to receive callbacks; onAttach only picks it up by
     * casting the context, and when the cast fails every callback is skipped.
     */
    interface Listener {
        val query: String?
        val searchMode: SearchMode?

        fun onSearchItemSelected(searchAutoCompleteItem: SearchAutoCompleteItem) { }
        fun onRecentSearchPicked(item: SearchAutoCompleteItem)
        fun onMerchantSelected(id: String?)
    }
    private val binding by FragmentBinderViewBindingDelegate(FragmentSearchAutoCompleteBinding::bind, this)

    private var listener: Listener? = null
    private var suggestionAdapter: SearchAutoCompleteAdapter? = null
    private var recentAdapter: RecentSearchesAdapter? = null

    /**
     * Null means nothing has been loaded yet or the results were cleared; isFetchNeeded reads it
     * the same way.
     */
    @State
    private var searchAutoCompleteItems: ArrayList<SearchAutoCompleteItem>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_search_auto_complete

    /**
     * Asks for a fetch when there are no stored items or the adapter is empty. With stored items
     * but a null adapter the comparison is null == 0, which is false, so no fetch is asked for.
     */
    override fun isFetchNeeded(): Boolean = searchAutoCompleteItems == null || suggestionAdapter?.itemCount == 0

    private fun filterByMode(
        list: ArrayList<SearchAutoCompleteItem>?
    ): ArrayList<SearchAutoCompleteItem>? {
        if (list == null) {
            return null
        }
        // Regular search, or no mode at all, keeps every item. Any other mode returns a new list
        // without USERS results.
        return when (listener?.searchMode) {
            SearchMode.REGULAR_SEARCH, null -> list
            else -> ArrayList(list.filterNot { it.resultType == ApiSearchResultType.USERS })
        }
    }

    private fun getQuery(): String? {
        return listener?.query
    }

    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        super.fetchDataFromServer(progressPolicy)

        // With no host or no query, only the base fetch runs.
        val query = getQuery() ?: return

        if (query.isNotEmpty()) {
            binding.widgetRecentSearches.root.visibility = View.GONE
            binding.widgetNoContent.root.visibility = View.GONE

            getPresenter().getHintsForQuery(query)
        } else {
            clearResults()
        }
    }

    override fun onDataChanged() {
        super.onDataChanged()
        refreshContent()
    }

    /**
     * With no recent searches, the no-content widget is shown instead. Otherwise the container
     * click clears the stored searches and switches back to no-content. The list is wired up only
     * while a context is available.
     */
    private fun setupRecentSearches() {
        val recent = UserUtils.recentSearchesList
        if (recent.isEmpty()) {
            binding.widgetRecentSearches.root.visibility = View.GONE
            binding.widgetNoContent.root.visibility = View.VISIBLE
            return
        }

        binding.widgetRecentSearches.container.setOnClickListener {
            WeShopSharedPrefsManager.clearRecentSearches()
            binding.widgetRecentSearches.root.visibility = View.GONE
            binding.widgetNoContent.root.visibility = View.VISIBLE
        }

        recentAdapter = RecentSearchesAdapter(recent, this)
        val recyclerView = binding.widgetRecentSearches.recyclerView
        context?.let { ctx ->
            recyclerView.layoutManager = LinearLayoutManager(ctx)
            recyclerView.adapter = recentAdapter
            recyclerView.addItemDecoration(SimpleOffsetItemDecoration(ctx))
        }
    }

    /**
     * This only ever shows the widget; the callers hide it themselves.
     */
    private fun updateRecentVisibility() {
        if (UserUtils.hasRecentSearches()) {
            binding.widgetRecentSearches.root.visibility = View.VISIBLE
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        return DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ResourcesUtils
                .getDrawable(context, R.drawable.divider_wide)
                ?.let(this::setDrawable)
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The adapter starts with any items restored through @State.
        return SearchAutoCompleteAdapter(searchAutoCompleteItems, this)
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return suggestionAdapter
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // An adapter of any other type is stored as null.
        this.suggestionAdapter = adapter as? SearchAutoCompleteAdapter
    }

    override fun getNoContentTextRes(): Int? = R.string.search_welcome_title

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun refreshAdapter() {
        suggestionAdapter?.replaceData(searchAutoCompleteItems)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): SearchAutoCompletePresenter {
        return SearchAutoCompletePresenter(this, progressPolicy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshContent()
        logFragmentEvent(SearchEvent.SEARCH_INPUT_OPENED)
        setupRecentSearches()
    }

    override fun shouldShowNoContent(): Boolean {
        return true
    }

    /**
     * A response for a query that is no longer current is dropped, so a late reply cannot
     * overwrite newer hints. If the query has been emptied in the meantime, the results are
     * cleared instead.
     */
    override fun onHintsLoaded(result: ArrayList<SearchAutoCompleteItem>, query: String?) {
        if (query == getQuery()) {
            // At most four hints, plus one extra entry when the result has four or more
            val newSearchAutoCompleteItems = ArrayList<SearchAutoCompleteItem>().apply {
                filterByMode(result)?.take(4)?.let { addAll(it) }
                // The check uses the unfiltered result. For example, 6 results with 2 USERS in a
                // non-regular mode filter to 4, and take(4) keeps all 4. Since 6 >= 4, an extra
                // entry is added, which gives 5 rows. With 3 results there is no extra entry.
                if (result != null && result.size >= 4) {
                    add(SearchAutoCompleteItem())
                }
            }
            // Looks for a merchant whose title matches the query, ignoring case, among the kept
            // items. Its id is reported to the host, or null if there is no match, on every
            // accepted response.
            val merchant = newSearchAutoCompleteItems.firstOrNull {
                it.resultType == ApiSearchResultType.MERCHANTS
                        && it.title?.lowercase(Locale.getDefault()) == query?.lowercase(Locale.getDefault())
            }

            listener?.onMerchantSelected(merchant?.id)

            searchAutoCompleteItems = newSearchAutoCompleteItems

            // Based on the raw result, so the no-content widget stays hidden if the mode filter
            // removes every hint.
            val visibility = if (result.isNullOrEmpty()) View.VISIBLE else View.GONE

            binding.widgetNoContent.root.visibility = visibility

            refreshAdapter()
        } else if (getQuery().isNullOrEmpty()) {
            clearResults()
        }
    }

    override fun onSearchSuggestionClicked(searchAutoCompleteItem: SearchAutoCompleteItem) {
        hideKeyboardInFragment()
        listener?.onSearchItemSelected(searchAutoCompleteItem)
    }

    override fun onRecentSearchClicked(recentSearch: SearchAutoCompleteItem) {
        hideKeyboardInFragment()
        listener?.onRecentSearchPicked(recentSearch)
    }

    /**
     * Drops the stored and displayed suggestions, then shows recent searches if there are any. The
     * no-content widget is shown only when there are none, so the two widgets never show together
     * here.
     */
    fun clearResults() {
        searchAutoCompleteItems = null
        suggestionAdapter?.replaceData(null)

        notifyAdapterChanged()
        updateRecentVisibility()

        val visibility = if (!UserUtils.hasRecentSearches()) View.VISIBLE else View.GONE
        binding.widgetNoContent.root.visibility = visibility

        refreshContent()
    }

    fun getSearchAutoCompleteItems(): ArrayList<SearchAutoCompleteItem>? {
        return searchAutoCompleteItems
    }

    /**
     * Replaces the stored list without touching the adapter; refreshAdapter pushes it to the
     * screen.
     */
    fun setSearchAutoCompleteItems(searchAutoCompleteItems: ArrayList<SearchAutoCompleteItem>?) {
        this.searchAutoCompleteItems = searchAutoCompleteItems
    }

    companion object {
        fun newInstance(): SearchAutoCompleteFragment {
            return SearchAutoCompleteFragment()
        }
    }
}
