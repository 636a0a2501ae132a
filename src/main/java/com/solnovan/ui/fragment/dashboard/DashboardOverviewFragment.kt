/*
 * Shows the shares dashboard: a swipeable balance carousel, collapsible FAQ cards, and JISA
 * sign-up and attention panels, and it forwards the user's taps to navigation or to the host
 * activity. A DashboardOverviewPresenter fetches the data and reports back through the Observer
 * callbacks showBalances, showJisaUpdate and showWithdrawalLimits. The fragment turns those
 * results into the balanceData page list for the pager and pushes shares data, the user and
 * overview items to a child content fragment through IDashboardOverviewContentUpdate. The pager
 * listener keeps balancePageSelected current, and refreshContent uses it to pick a refresh path.
 * The items list persists across paged JISA loads until a shares refresh clears it.
 */
package com.solnovan.ui.fragment.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.evernote.android.state.State
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.base.databinding.FragmentDashboardOverviewBinding
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.DashboardCarouselItem
import com.solnovan.model.DashboardCarouselItemOverlay
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.model.response.User
import com.solnovan.model.settings.enums.SettingsWeshopSectionItem
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.presenter.DashboardOverviewPresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.model.RealmUser
import com.solnovan.realm.transformer.UserTransformer
import com.solnovan.ui.activity.MainActivity
import com.solnovan.ui.adapter.dashboard.faq.DashboardFaqRecyclerviewAdapter
import com.solnovan.ui.adapter.dashboard.overview.BalanceViewPagerAdapter
import com.solnovan.model.response.JISARequest
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewPagerAdapter
import com.solnovan.ui.adapter.holder.dashboard.faq.DashboardFaqViewHolder
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.IUserDataFragment
import com.solnovan.ui.showAlertDialogInFragment
import com.solnovan.ui.switchChildFragment
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.PriceUtils
import com.solnovan.util.SingleClickListener
import com.solnovan.util.WithdrawalUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class DashboardOverviewFragment :
    BaseViewPagerFragment<DashboardOverviewPresenter>(),
    DashboardOverviewPresenter.Observer,
    DashboardFragment.DashboardResettableFragment,
    IDashboardEmptyActionListener,
    IUserDataFragment,
    DashboardFaqViewHolder.Listener,
    IDashboardCarouselItemActionListener,
    IDashboardCarouselOverlayItemActionListener,
    IDashboardOverviewContentRequest {

    companion object {
        fun create(): DashboardOverviewFragment {
            return DashboardOverviewFragment()
        }
    }

    private val binding: FragmentDashboardOverviewBinding
        by FragmentBinderViewBindingDelegate(FragmentDashboardOverviewBinding::bind, this)

    @State
    var balanceData: ArrayList<DashboardWeSharesDataPresentation>? = ArrayList()

    /**
     * bindBalancePager rebuilds this on every bind. The loading toggles use it to reach cached
     * page fragments.
     */
    internal var balanceAdapter: BalanceViewPagerAdapter? = null
    /**
     * Set by the pager listener, which is registered only when JISA is enabled. When true,
     * refreshContent reloads shares data instead of running the base refresh.
     */
    private var balancePageSelected = false
    /**
     * Kept so that the next bind removes the old listener before adding a new one. Without this,
     * listeners would pile up on the same pager.
     */
    private var balancePageListener: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dashboard_overview, container, false)
    }

    private fun addContentFragment() {
        switchChildFragment(DashboardOverviewContentFragment.create(), binding.fragmentContainer.id, false)
    }

    override fun createAdapter(): DashboardOverviewPagerAdapter {
        return DashboardOverviewPagerAdapter(this, childFragmentManager)
    }

    /**
     * Looks up the error view in the parent fragment's layout, not in this one. It is null when
     * there is no parent, the parent has no view, or the id is not found.
     */
    override val errorView: WeShopErrorView? get() {
        val parentFragment = parentFragment
        return parentFragment?.view?.findViewById(R.id.weShopError)
    }

    /**
     * The base class runs first, then any previous error is hidden before the new shares request
     * starts.
     */
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        super.fetchDataFromServer(policy)
        errorView?.hide()
        presenter.fetchDashboardWeSharesData()
    }

    override fun showWithdrawalLimits(
        currentBalance: Double?,
        availableShares: DashboardWeSharesDataPresentation,
        minWithdrawalLimit: Float?,
        maxWithdrawalLimit: Float?
    ) {
        // The available balance page, the last one, is put into a loading state by onCarouselItemClicked. It is cleared
        // here whichever branch follows, and only if that page fragment is cached.
        val balanceFragment = balanceAdapter?.getCachedFragment(balanceData?.lastIndex ?: 1) as? DashboardOverviewBalanceFragment
        balanceFragment?.setLoading(false, availableShares.dashboardCarouselItem)

        if (maxWithdrawalLimit != null && currentBalance != null && currentBalance < maxWithdrawalLimit) {
            val formattedLimitAmount = PriceUtils.makeWeSharePrice(maxWithdrawalLimit.toDouble())
            showAlertDialogInFragment(
                dialogMode = WeShopAlertDialogFragment.DialogMode.OK,
                message = getString(R.string.db_overview_available_balance_error_dialog_message, formattedLimitAmount),
                title = getString(R.string.dashboard_overview_available_balance_error_dialog_title)
            )
        } else {
            // Reached when a limit or the balance is missing, or when the balance is at least the
            // maximum limit.
            fragmentNavigator?.goToWithdrawal(context, availableShares, minWithdrawalLimit, maxWithdrawalLimit, 2323)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the JISA flow started from the overlay
        if (requestCode == 14003 && resultCode == Activity.RESULT_OK) {
            // 14003 is the same request code that setupJisaListeners passes to goToJisa.
            refreshSharesData()
        }
    }

    /**
     * Scrolls the pull-to-refresh container back to the top before refreshing, so a reset also
     * restores the scroll position.
     */
    override fun reset() {
        binding.sharesRefresh.apply {
            scrollTo(0, 0)
        }
        refreshContent()
    }

    override fun refreshContent() {
        if (balancePageSelected) {
            refreshSharesData()
        } else {
            super.refreshContent()
            (activity as? MainActivity)?.requestRefresh()
        }
    }

    /**
     * Order: the progress panel is shown, the first fetch starts, and click listeners are wired
     * before the content child fragment is added. Until that child exists,
     * getContentUpdateFragment returns null and content updates are skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressPanel?.visibility = View.VISIBLE
        fetchDataFromServer(ProgressPolicy.NOTIFY_PROGRESS)

        setupJisaListeners()
        setupSupportListeners()

        addContentFragment()
    }

    override val viewPager: WeViewPager get() {
        return binding.pager
    }

    /**
     * Refetches shares data, converts the user to a RealmUser for the content child, and asks any
     * child that implements the empty-state interface to show its empty state.
     */
    override fun setUserData(userData: User?) {
        presenter.fetchDashboardWeSharesData()
        pushUserToContent(UserTransformer().transformIfValid(userData, null) as RealmUser)
        getEmptyStateFragment()?.showEmptyState()
    }

    override val progressBarType: ProgressBarType get() {
        return ProgressBarType.SWIPE_REFRESH
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.sharesRefresh
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        val swipeRefreshLayout = findSwipeRefreshLayout()
        swipeRefreshLayout.isEnabled = isRefreshing
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): DashboardOverviewPresenter {
        return DashboardOverviewPresenter(this, progressPolicy)
    }

    /**
     * Called by the presenter. The three presentations are passed on to bindShares in the order
     * used for the balance pages.
     */
    override fun showBalances(
        yourBalance: DashboardWeSharesDataPresentation,
        estimatedBalance: DashboardWeSharesDataPresentation?,
        availableShares: DashboardWeSharesDataPresentation
    ) {
        val sharesData: DashboardWeSharesDataPresentation? = yourBalance
        val jisaData = estimatedBalance
        val additionalData: DashboardWeSharesDataPresentation? = availableShares
        // A null summary or total also gives true, because null != 0.0, so the refresh container
        // stays visible in that case.
        val hasShares = sharesData?.summary?.total != 0.0

        sharesData?.run { bindShares(this, jisaData, additionalData) }
        setSharesRefreshVisible(hasShares)
        // The bottom JISA card is only ever made visible here. Nothing in this method hides it
        // again.
        if (Feature.JISA.isEnabled) {
            binding.bottomJisaGetStarted.root.visibility = View.VISIBLE
        }
    }

    /**
     * Built lazily with NOTIFY_PROGRESS, and used for the first load and for setUserData. The
     * refresh, JISA paging and pre-withdrawal fetches each build a new presenter instead.
     */
    private val presenter: DashboardOverviewPresenter by lazy { buildPresenter(ProgressPolicy.NOTIFY_PROGRESS) }
    /**
     * This list is shared with every presenter this class builds. Those loads fill it, and
     * refreshSharesData clears it first so a refresh starts empty.
     */
    private val items = ArrayList<JISARequest>()

    /**
     * Clears the accumulated JISA requests and tells the content child a refresh began. It then
     * fetches through a newly built presenter, not the lazy one.
     */
    private fun refreshSharesData() {
        items.clear()
        getContentUpdateFragment()?.onRefresh()
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).fetchDashboardWeSharesData()
    }

    /**
     * Fills the balance pager first and then the FAQ section, then hands the shares data to the
     * content child if one is attached.
     */
    private fun bindShares(sharesData: DashboardWeSharesDataPresentation, jisaData: DashboardWeSharesDataPresentation?, additionalData: DashboardWeSharesDataPresentation?) {
        bindBalancePager(sharesData, jisaData, additionalData)
        bindFaqCards(sharesData.dashboardFaqCard)

        getContentUpdateFragment()?.setSharesData(sharesData)
    }

    /**
     * Page order is balance, then JISA (only when the feature is on and the data is non-null),
     * then the additional data. With all three present the list holds 3 pages and lastIndex is 2.
     * With JISA off it holds 2 pages and lastIndex is 1.
     */
    private fun bindBalancePager(balance: DashboardWeSharesDataPresentation, jisa: DashboardWeSharesDataPresentation?, additional: DashboardWeSharesDataPresentation?) {
        balanceData = arrayListOf(balance)
        if (Feature.JISA.isEnabled && jisa != null) {
            balanceData?.add(jisa)
        }

        if (additional != null) {
            balanceData?.add(additional)
        }

        val pager = binding.balancePager
        val indicator = binding.balancePagerTabs

        // A new adapter is built for every bind, so page fragments cached by an earlier adapter
        // are no longer reached through balanceAdapter.
        balanceData?.let { data ->
            balanceAdapter = BalanceViewPagerAdapter(this, data, childFragmentManager)
        }
        pager.adapter = balanceAdapter
        // Turning off clipping and adding 16dp-resource side padding with a 4dp-resource page gap
        // lets the neighbouring pages show at the edges.
        pager.clipToPadding = false
        val padding = ResourceUtils.getDimensionResource(context, R.dimen.offset_16).toInt()
        pager.setPadding(padding, 0, padding, 0)
        val margin = ResourceUtils.getDimensionResource(context, R.dimen.offset_4).toInt()
        pager.pageMargin = margin

        if (Feature.JISA.isEnabled) {
            balancePageListener?.let { pager.removeOnPageChangeListener(it) }
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    balancePageSelected = (position == 1)

                    getContentUpdateFragment()?.onBalancePageChanged(balancePageSelected)
                }
            }.also { balancePageListener = it })
        }

        // The tab indicator is attached after the adapter is set, so it takes its tabs from the
        // current pages.
        setupPagerTouch(pager)
        indicator.setupWithViewPager(pager)
    }

    /**
     * Returns the bound adapter if there is one. Otherwise it builds one from balanceData without
     * storing it, so each call in that state makes a new adapter. It returns null when both are
     * null.
     */
    fun getBalanceAdapter(): BalanceViewPagerAdapter? {
        return balanceAdapter ?: balanceData?.let { data ->
            BalanceViewPagerAdapter(this, data, childFragmentManager)
        }
    }

    /**
     * The pager's current position is mapped to a DashboardItems entry by ordinal. Only
     * START_SHOPPING triggers an action; every other page ignores the click.
     */
    override fun onEmptyActionClicked() {
        val itemType = DashboardOverviewPagerAdapter.DashboardItems.fromOrdinal(binding.pager.currentItem)
        when (itemType) {
            DashboardOverviewPagerAdapter.DashboardItems.START_SHOPPING -> getListener()?.openStartShopping()
            else -> {
            }
        }
    }

    override fun onOverviewItemClicked(item: DashboardOverviewItem) {
        when (item.type) {
            DashboardOverviewItem.DashboardOverviewItemType.PURCHASE -> getListener()?.openPurchase()
            DashboardOverviewItem.DashboardOverviewItemType.INFLUENCE -> getListener()?.openInfluence()
            DashboardOverviewItem.DashboardOverviewItemType.REFERRAL -> getListener()?.openReferral()
            // For JISA items, the status string comes from the subtitle. Only REQUESTED opens the
            // attention panel, which setupSupportListeners wires.
            DashboardOverviewItem.DashboardOverviewItemType.JISA -> when (DashboardOverviewItem.JISAStatus.fromServerString(item.subTitle)) {
                DashboardOverviewItem.JISAStatus.REQUESTED -> binding.jisaAttention.root.visibility = View.VISIBLE
                else -> {
                }
            }
            else -> {
            }
        }
    }

    /**
     * A null list leaves the FAQ section untouched. An empty list hides the whole card. A
     * non-empty list shows the card with its carousel collapsed, because the checkbox is reset to
     * unchecked and the recycler is hidden.
     */
    private fun bindFaqCards(faqCards: List<DashboardWeSharesDataPresentation.DashboardFaqCard>?) {
        val faqAdapter = faqCards ?: return
        faqVisibilityCheckButton.isChecked = false
        binding.faqItem.root.visibility = if (faqAdapter.isNotEmpty()) View.VISIBLE else View.GONE
        faqView.visibility = View.GONE
        faqView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = DashboardFaqRecyclerviewAdapter(faqAdapter, this@DashboardOverviewFragment)
        }
        // The checkbox is the single switch for visibility: tapping the title toggles the
        // checkbox, and the checkbox listener shows or hides the recycler.
        faqVisibilityCheckButton.setOnCheckedChangeListener { _, isChecked -> setFaqVisible(isChecked) }
        faqChevron.setOnClickListener { faqVisibilityCheckButton.toggle() }
        faqButton.setOnClickListener {
            val faqUrl = getString(R.string.dashboard_overview_faq_button_link)
            fragmentNavigator?.goToUrlSimple(context, faqUrl)
        }
    }

    private fun setFaqVisible(visible: Boolean) {
        binding.faqItem.faqCardsRecyclerview.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onUrlClick(url: String) {
        fragmentNavigator?.goToUrlSimple(context, url)
    }

    /**
     * Despite the name, each known carousel item opens its own info URL. Nothing happens if no
     * navigator is available.
     */
    override fun onCarouselItemDismissed(dashboardCarouselItem: DashboardCarouselItem) {
        val nav = fragmentNavigator ?: return

        when (dashboardCarouselItem) {
            DashboardCarouselItem.YOUR_BALANCE -> nav.goToUrlSimple(context, getString(R.string.dashboard_overview_your_balance_info_url))
            DashboardCarouselItem.JISA -> nav.goToUrlSimple(context, getString(R.string.dashboard_overview_jisa_info_url))
            DashboardCarouselItem.AVAILABLE_BALANCE -> nav.goToUrlSimple(context, getString(R.string.dashboard_overview_available_shares_info_url))
            else -> {
            }
        }
    }

    /**
     * YOUR_BALANCE opens transaction claims in account settings, and JISA opens the get-started
     * panel.
     */
    override fun onCarouselItemClicked(dashboardCarouselItem: DashboardCarouselItem) {
        when (dashboardCarouselItem) {
            DashboardCarouselItem.YOUR_BALANCE -> fragmentNavigator?.goToAccountSettings(context, SettingsWeshopSectionItem.TRANSACTION_CLAIMS, 1005)
            DashboardCarouselItem.JISA -> binding.jisaGetStartedContent.root.visibility = View.VISIBLE
            DashboardCarouselItem.AVAILABLE_BALANCE -> {
                // When withdrawals are disabled, the available balance link opens in the browser
                // and no loading state is set.
                if (!WithdrawalUtils.isWithdrawalEnabled) {
                    val balanceUrl = getString(R.string.dashboard_overview_available_balance_button_link)
                    fragmentNavigator?.goToUrlSimple(context, balanceUrl)
                    return
                }

                // Looks up the cached fragment at the last balance index. It falls back to index 1
                // only when balanceData is null.
                val availableBalanceFragment = balanceAdapter?.getCachedFragment(balanceData?.lastIndex ?: 1) as? DashboardOverviewBalanceFragment
                availableBalanceFragment?.setLoading(true, dashboardCarouselItem)

                // After one second on the main thread, a silent pre-withdrawal fetch starts.
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshSilently()
                }, 1000)
            }
            else -> {
            }
        }
    }

    /**
     * Dismissing the overlay opens the JISA terms URL. Clicking it opens the get-started panel
     * instead.
     */
    override fun onOverlayItemDismissed(dashboardCarouselItemOverlay: DashboardCarouselItemOverlay) {
        val termsUrl = getString(R.string.dashboard_jisa_terms_url)
        fragmentNavigator?.goToUrlSimple(context, termsUrl)
    }

    override fun onOverlayItemClicked(dashboardCarouselItemOverlay: DashboardCarouselItemOverlay) {
        binding.jisaGetStartedContent.root.visibility = View.VISIBLE
    }

    /**
     * Runs a JISA-only fetch using the given cursor and the shared items list, so later pages add
     * to the requests already gathered until refreshSharesData clears them.
     */
    override fun loadOverviewData(url: String?) {
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).fetchDashboardWeSharesData(isJISAUpdateOnly = true, jisaCursor = url, jisaRequests = items)
    }

    /**
     * SILENT_COMPLETELY means this fetch runs without the progress shown by the other fetches.
     */
    private fun refreshSilently() {
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).fetchDashboardWeSharesData(isPreWithdrawalFetch = true)
    }

    /**
     * A null result leaves the pager and the content child unchanged.
     */
    override fun showJisaUpdate(data: DashboardWeSharesDataPresentation?, message: String?) {
        if (data == null) {
            return
        }

        // Replaces the second balance page in place and notifies the adapter, without rebuilding
        // the pager the way bindBalancePager does.
        balanceData?.set(1, data)
        balanceAdapter?.notifyDataSetChanged()

        // A missing overview item list is sent as an empty list, along with the message.
        getContentUpdateFragment()?.setOverviewItems(data.dashboardOverviewItems ?: emptyList(), message)
    }

    /**
     * Does nothing when JISA is disabled, so the get-started and panel buttons keep no listeners
     * in that case.
     */
    private fun setupJisaListeners() {
        if (!Feature.JISA.isEnabled) {
            return
        }

        // SingleClickListener is used here, while the panel's other buttons use plain click
        // lambdas.
        binding.bottomJisaGetStarted.getStartedButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.jisaGetStartedContent.root.visibility = View.VISIBLE
            }
        })

        binding.jisaGetStartedContent.closeDialogButton.setOnClickListener { binding.jisaGetStartedContent.root.visibility = View.GONE }
        // Hides the panel before starting the JISA flow. Its result returns through
        // onActivityResult with the same request code.
        binding.jisaGetStartedContent.setupButton.setOnClickListener {
            binding.jisaGetStartedContent.root.visibility = View.GONE
            fragmentNavigator?.goToJisa(context, 14003)
        }
        binding.jisaGetStartedContent.terms.setOnClickListener {
            val termsUrl = getString(R.string.dashboard_jisa_terms_url)
            fragmentNavigator?.goToUrlSimple(context, termsUrl)
        }
    }

    /**
     * Returns null when the host activity does not implement Listener, and every open call is then
     * skipped.
     */
    private fun getListener(): Listener? {
        return activity as? Listener
    }

    private val faqVisibilityCheckButton: CheckBox
        get() = binding.faqItem.manageDashboardChevron
    private val faqView: RecyclerView
        get() = binding.faqItem.faqCardsRecyclerview
    private val faqChevron: View
        get() = binding.faqItem.manageDashboardTitle
    private val faqButton: View
        get() = binding.faqItem.manageDashboardButton

    /**
     * Implemented by the host activity. It receives the navigation requests for overview items and
     * the empty-state action.
     */
    interface Listener {
        fun openReferral()
        fun openPurchase()
        fun openInfluence()
        fun openStartShopping()
    }

    private fun setupSupportListeners() {
        binding.jisaAttention.closeDialogButton.setOnClickListener { binding.jisaAttention.root.visibility = View.GONE }
        binding.jisaAttention.contactButton.setOnClickListener {
            val supportUrl = getString(R.string.customer_support_link)
            fragmentNavigator?.goToUrlSimple(context, supportUrl)
        }
    }

    private fun setSharesRefreshVisible(visible: Boolean) {
        binding.sharesRefresh.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The listener returns false, so it only watches events and the pager still receives each
     * touch for its own swiping.
     */
    private fun setupPagerTouch(pager: WeViewPager) {
        pager.setOnTouchListener { _, event ->
            handleRefreshTouch(event)
            false
        }
    }

    // Pull-to-refresh is blocked while the balance pager is being dragged
    private fun handleRefreshTouch(event: MotionEvent) {
        // MOVE turns pull-to-refresh off. UP or CANCEL turns it back on, so a drag that ends
        // either way releases the block.
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                binding.sharesRefresh.isEnabled = true
            }
            MotionEvent.ACTION_MOVE -> {
                binding.sharesRefresh.isEnabled = false
            }
        }
    }

    private fun pushUserToContent(user: RealmUser) {
        getContentUpdateFragment()?.setUser(user)
    }

    /**
     * Finds the first child fragment that implements the interface. It returns null if none is
     * attached, and each caller then skips its update.
     */
    private fun getContentUpdateFragment(): IDashboardOverviewContentUpdate? {
        return childFragmentManager.fragments.find { it is IDashboardOverviewContentUpdate } as? IDashboardOverviewContentUpdate
    }

    private fun getEmptyStateFragment(): IDashboardOverviewEmptyStateFragment? {
        return childFragmentManager.fragments.find { it is IDashboardOverviewEmptyStateFragment } as? IDashboardOverviewEmptyStateFragment
    }

    /**
     * Implemented by the content child fragment. This class pushes shares data, the user,
     * page-selection changes, JISA overview items and refresh starts to it.
     */
    interface IDashboardOverviewContentUpdate {
        fun setSharesData(sharesData: DashboardWeSharesDataPresentation)
        fun onBalancePageChanged(balancePageSelected: Boolean)
        fun setUser(user: RealmUser)
        fun setOverviewItems(items: List<DashboardOverviewItem>, message: String?)
        fun onRefresh()
    }
}
