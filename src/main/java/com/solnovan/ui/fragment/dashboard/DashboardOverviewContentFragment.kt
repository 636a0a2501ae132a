/*
 * Shows a dashboard overview list whose content depends on two inputs pushed in from outside:
 * share totals via setSharesData and an eligibility flag via onBalancePageChanged. When the flag
 * is false, onInit rebuilds the list from the stored shares data: three balance rows if the
 * summary total is nonzero, otherwise one empty-state row holding popular merchants that are
 * fetched through DiscoverPresenter. When the flag is true, pages are requested through the parent
 * fragment's IDashboardOverviewContentRequest using a cursor. They come back in setOverviewItems,
 * are cached in allItems, and are shown with a JISA_GET_STARTED row kept after them. onRefresh
 * resets the cursor, paging flag and cache so the next fetch starts from the first page, and
 * scroll events tell the parent when pull-to-refresh may be enabled.
 */
package com.solnovan.ui.fragment.dashboard

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentDashboardOverviewContentBinding
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.model.MerchantType
import com.solnovan.model.RetailerGroup
import com.solnovan.model.response.Merchant
import com.solnovan.model.response.MerchantSlide
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.DiscoverPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewAdapter
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem.DashboardOverviewItemType
import com.solnovan.ui.adapter.dashboard.overview.IDashboardOverview
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.ui.fragment.ServerPaginationRecyclerViewFragment
import com.solnovan.util.PercentUtils
import com.solnovan.util.getTextOrDefault
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.io.Serializable

open class DashboardOverviewContentFragment : ServerPaginationRecyclerViewFragment<UIPresenter<*>>(), IDashboardOverview, DiscoverPresenter.Observer, MerchantBuyListener, DashboardOverviewFragment.IDashboardOverviewContentUpdate {
    private var overviewAdapter: DashboardOverviewAdapter? = null
    /**
     * Null until setSharesData is first called, which is what lets that call decide whether
     * popular retailers still have to be loaded.
     */
    private var sharesData: DashboardWeSharesDataPresentation? = null
    /**
     * Set by onBalancePageChanged; it chooses between paged mode and the shares-balance rows in
     * onInit and gates fetchNextPage.
     */
    private var jisaEligible = false

    private val binding by FragmentBinderViewBindingDelegate(FragmentDashboardOverviewContentBinding::bind, this)

    override fun findRecyclerView(): RecyclerView? = binding.dashboardItemsRecycler

    /**
     * If popular merchants are already held, it rebuilds at once; otherwise it requests discover
     * data, and onDiscoverLoaded calls onInit only if it finds POPULAR merchants.
     */
    private fun loadPopularRetailers() {
        if (items.isNotEmpty()) {
            onInit()
        } else {
            DiscoverPresenter(this, ProgressPolicy.NOTIFY_PROGRESS).getDiscover()
        }
    }

    override fun setSharesData(data: DashboardWeSharesDataPresentation) {
        // Only an exact zero total counts as no balance; a null summary gives null != 0.0, so it
        // counts as having one. Example: total 0.0 makes this false and leads to the empty-state
        // row.
        hasSharesBalance = data.summary?.total != 0.toDouble()
        // Only the first delivery can trigger the discover request; later deliveries just store
        // the new data and rebuild.
        if (sharesData == null) {
            sharesData = data
            if (!hasSharesBalance) {
                loadPopularRetailers()
            } else {
                onInit()
            }
        } else {
            sharesData = data
            onInit()
        }
    }

    protected override fun getLayoutResId(): Int {
            return R.layout.fragment_dashboard_overview_content
        }

    /**
     * Kept across instance-state saves; a blank cursor turns it off and only onRefresh turns it
     * back on.
     */
    @State
    var canLoadNextPage: Boolean = true

    /**
     * Popular merchants from the last discover result that found any; copied into the empty-state
     * row.
     */
    private var items = ArrayList<Merchant>()

    /**
     * Every page item received since the last refresh, in arrival order, without the get-started
     * row.
     */
    private var allItems = arrayListOf<DashboardOverviewItem>()

    open fun onInit() {
        // The adapter is emptied first in both modes, so rows from the other mode never remain.
        stopPaginationProgressBar()
        overviewAdapter?.replaceData(emptyList())
        if (jisaEligible) {
            // No cached pages yet, so the first page is fetched and setOverviewItems fills the
            // list.
            if (allItems.isEmpty()) {
                fetchNextPage()
            } else {
                val overviewItems = ArrayList<DashboardOverviewItem>()
                overviewItems.addAll(allItems)
                // The adapter was just emptied, so this lookup runs on an empty list; the
                // get-started row is then appended after the cached items.
                val getStarted = overviewAdapter?.indexOfFirst { it.type == DashboardOverviewItemType.JISA_GET_STARTED }
                overviewAdapter?.removeItem(getStarted)

                overviewItems.add(DashboardOverviewItem(type = DashboardOverviewItemType.JISA_GET_STARTED))

                overviewAdapter?.addItems(overviewItems)
            }
        } else {
            // buildOverviewItems returns an empty list while sharesData is null, so the list stays
            // blank until shares data arrives.
            overviewAdapter?.replaceData(buildOverviewItems(sharesData))
        }
    }

    override fun onBalancePageChanged(eligible: Boolean) {
        jisaEligible = eligible
        onInit()
    }

    override fun onDiscoverLoaded(
        merchants: ArrayList<MerchantSlide>,
        groups: List<RetailerGroup>?,
        category: String?
    ) {
        // Gathers merchants from every POPULAR group and skips groups with no merchant list; the
        // slides and category are not used. If none are found, items and the displayed list stay
        // unchanged.
        val popularRetailers = ArrayList<Merchant>()
        if (groups != null) {
            for (group in groups) {
                if (group.type == MerchantType.POPULAR) {
                    val groupMerchants = group.merchants
                    if (groupMerchants != null) {
                        popularRetailers.addAll(groupMerchants)
                    }
                }
            }
        }
        if (popularRetailers.isNotEmpty()) {
            items = popularRetailers

            onInit()
        }
    }

    override val searchRadius: Double? get() {
        return null
    }

    protected override fun createAdapter(): RecyclerView.Adapter<*> {
        return DashboardOverviewAdapter(this, this)
    }

    private var hasSharesBalance = true

    /**
     * Read once when the fragment is constructed and replaced by setUser; supplies the rates in
     * the influence and referral subtitles.
     */
    private var overviewUser: RealmUser? = RealmUserHelper.getCurrentUser()

    /**
     * The overview adapter, or null if the created adapter is of another type.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? = overviewAdapter

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Any adapter that is not a DashboardOverviewAdapter is stored as null, which turns every
        // overviewAdapter?. call in this class into a no-op.
        overviewAdapter = adapter as? DashboardOverviewAdapter
    }

    override fun setUser(user: RealmUser) {
        this.overviewUser = user
    }

    override fun goToMerchant(merchantId: String?) {
        val navigator = getFragmentNavigator()
        navigator?.goToRetailerDetail(context, merchantId)
    }

    /**
     * The first page since a refresh replaces the adapter contents; later pages remove the
     * trailing get-started row and append the page plus a new one. Example: pages of 3 and then 2
     * items show 4 rows, then 6.
     */
    override fun setOverviewItems(dashboardOverviewItems: List<DashboardOverviewItem>, cursor: String?) {
        val items = mutableListOf<DashboardOverviewItem>()
        items.addAll(dashboardOverviewItems)
        setCursor(cursor)
        // A null or blank cursor marks the last page, after which fetchNextPage stops sending
        // requests.
        if (getCursor().isNullOrBlank()) {
            canLoadNextPage = false
        }
        if (allItems.isEmpty()) {
            items.add(DashboardOverviewItem(type = DashboardOverviewItemType.JISA_GET_STARTED))
            overviewAdapter?.replaceData(items)
        } else {
            val getStarted = overviewAdapter?.indexOfFirst { it.type == DashboardOverviewItemType.JISA_GET_STARTED }
            overviewAdapter?.removeItem(getStarted)

            items.add(DashboardOverviewItem(type = DashboardOverviewItemType.JISA_GET_STARTED))

            overviewAdapter?.addItems(items)
        }
        // The cache is updated only after the emptiness check above, so that check tells whether
        // this is the first page since the refresh.
        allItems.addAll(dashboardOverviewItems)
        stopPaginationProgressBar()
    }

    override fun onOverviewItemClicked(item: DashboardOverviewItem) {
        // The empty-state row opens shopping through the host activity and every other row goes to
        // the parent fragment; if either does not implement its interface, the click does nothing.
        if (item.type == DashboardOverviewItemType.DEFAULT_EMPTY) {
            val listener = this.listener
            listener?.openStartShopping()
        } else {
            val request = getRequest()
            request?.onOverviewItemClicked(item)
        }
    }

    /**
     * Neither fetches nor clears the adapter here; the next onInit or fetchNextPage then starts
     * again from the first page.
     */
    override fun onRefresh() {
        canLoadNextPage = true
        setCursor(null)
        allItems.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after super.onViewCreated so the bound recycler view already exists.
        attachScrollListener()
    }

    private fun attachScrollListener() {
        val recyclerView = binding.dashboardItemsRecycler
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only allowed while the list is at its very top
                val childCount = recyclerView.childCount
                // With no child views there is nothing scrolled away, so the list counts as being
                // at its top.
                if (childCount == 0) {
                    getRequest()?.setRefreshing(true)
                } else {
                    val isFirstItemVisible = layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    // Checks the first child's top edge as well, so a first row that is fully
                    // visible but shifted does not enable refreshing.
                    val firstItemScrolledToTop = recyclerView.getChildAt(0).top >= 0
                    if (isFirstItemVisible && firstItemScrolledToTop) {
                        getRequest()?.setRefreshing(true)
                    } else {
                        getRequest()?.setRefreshing(false)
                    }
                }
            }
        })
    }

    override fun fetchNextPage() {
        // Does nothing outside paged mode or after the last page; results come back through
        // setOverviewItems.
        if (!jisaEligible) {
            return
        }

        if (!canLoadNextPage) {
            return
        }

        startPaginationProgressBar()
        val request = getRequest()
        // Passes the stored cursor, which is null on the first page after a refresh.
        request?.loadOverviewData(getCursor())
    }

    protected fun getRequest(): IDashboardOverviewContentRequest? {
        // Returns null when the parent fragment does not implement the interface, and callers then
        // skip the request.
        return parentFragment as? IDashboardOverviewContentRequest
    }

    private val listener: DashboardOverviewFragment.Listener?
        get() = activity as? DashboardOverviewFragment.Listener

    /**
     * Builds the rows from the shares data, choosing balance rows or the single empty-state row by
     * hasSharesBalance as set in setSharesData.
     */
    private fun buildOverviewItems(sharesData: DashboardWeSharesDataPresentation?): List<DashboardOverviewItem> {
        if (sharesData == null) {
            return emptyList<DashboardOverviewItem>()
        }

        val items: MutableList<DashboardOverviewItem>
        if (hasSharesBalance) {
            items = ArrayList<DashboardOverviewItem>()
            items.add(
                DashboardOverviewItem(
                    title = getString(R.string.dashboard_overview_purchase_title),
                    subTitle = getString(R.string.dashboard_overview_purchase_sub_title),
                    value = sharesData.purchasesBalance,
                    type = DashboardOverviewItemType.PURCHASE
                )
            )

            val context = context
            // With no user or no rate, an empty string is placed into the subtitle.
            val influenceCommissionRate = overviewUser?.influenceRewardRate?.let { PercentUtils.asStringPercent(it) } ?: ""
            items.add(
                DashboardOverviewItem(
                    title = getString(R.string.dashboard_overview_influence_title),
                    subTitle = context?.getTextOrDefault(
                        R.string.dashboard_overview_influence_sub_title,
                        R.string.dashboard_overview_influence_sub_title,
                        influenceCommissionRate
                    ),
                    value = sharesData.influencedBalance,
                    type = DashboardOverviewItemType.INFLUENCE
                )
            )

            // rewardRate is parsed from text; a value that is not a valid number also gives an
            // empty string.
            val rewardRateString = overviewUser?.rewardRate?.toDoubleOrNull()?.let { PercentUtils.asStringPercent(it) } ?: ""
            items.add(
                DashboardOverviewItem(
                    title = getString(R.string.dashboard_overview_referred_title),
                    subTitle = context?.getTextOrDefault(
                        R.string.dashboard_overview_referred_sub_title,
                        R.string.dashboard_overview_referred_sub_title,
                        rewardRateString
                    ),
                    value = sharesData.referralsBalance,
                    type = DashboardOverviewItemType.REFERRAL
                )
            )
        } else {
            items = mutableListOf<DashboardOverviewItem>()
            items.add(
                DashboardOverviewItem(
                    type = DashboardOverviewItemType.DEFAULT_EMPTY,
                    mostPopularMerchants = ArrayList<Serializable>(this.items)
                )
            )
        }

        return items
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        // A plain UIPresenter bound to this fragment with the given progress policy.
        return UIPresenter(this, progressPolicy)
    }

    companion object {
        fun create(): DashboardOverviewContentFragment {
            return DashboardOverviewContentFragment()
        }
    }
}
