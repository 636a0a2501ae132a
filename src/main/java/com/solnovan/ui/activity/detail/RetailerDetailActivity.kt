/*
 * Hosts the retailer detail screen, where a merchant detail fragment, a search autocomplete
 * fragment and product search results take turns in the fragment container as toolbar and
 * presenter callbacks arrive. The loaded merchant sits in currentRetailer, which is marked for
 * state saving. It is read back to set up the toolbar search menu and to scope product searches to
 * that merchant. Buying from a merchant opens a click-out dialog while the presenter requests a
 * buy link, and the presenter's error and link callbacks are forwarded to that dialog. Pressing
 * back from autocomplete reloads the detail after a short loading state instead of leaving.
 */
package com.solnovan.ui.activity.detail

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import com.evernote.android.state.State
import com.solnovan.model.MerchantShortInfo
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.model.response.ApiSearchResultType
import com.solnovan.model.response.Merchant
import com.solnovan.navigation.activityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.retailer_detail.R
import com.solnovan.retailer_detail.databinding.ActivityRetailerDetailBinding
import com.solnovan.ui.clearFocusAndHideKeyboard
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.dialog.ClickOutDialogFragment
import com.solnovan.ui.fragment.detail.RetailerDetailFragment
import com.solnovan.ui.fragment.search.SearchAutoCompleteFragment
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.fragment.search.results.SearchByProductsResultFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.toolbar.ToolbarRetailerSearchListener
import com.solnovan.util.UserUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.events.NativeEvent
import com.solnovan.util.events.NativeEventKeys
import com.solnovan.util.events.logActivityEvent
import com.solnovan.util.showClickOutDialog
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class RetailerDetailActivity : BaseContentActivity<UIPresenter<*>>(),
    IRetailerDetailActivity,
    ToolbarRetailerSearchListener,
    SearchByProductsResultFragment.ShopDirectListener,
    ClickOutDialogFragment.ClickOutActionDialogListener,
    SearchAutoCompleteFragment.Listener {


    private var retailerId: String? = null
    /**
     * Read by the back handler to decide whether RESULT_OK is set before finishing.
     */
    private var hasResult = false
    private var loadingInProgress = false
    private var searchQuery: String? = null
    private var noteText: String? = null
    /**
     * Read by openContact when each dialog is built, so a change made afterwards only affects the
     * next dialog.
     */
    private var autoOpen = false
    /**
     * The most recently opened click-out dialog. Error and link callbacks go to it and do nothing
     * while it is null.
     */
    private var clickOutDialog: ClickOutDialogFragment? = null

    /**
     * The generated state saver reaches this field through getMerchant and showMerchant rather
     * than directly.
     */
    @State
    private var currentRetailer: Merchant? = null

    private val bindingDelegate = ActivityBinderViewBindingDelegate(
        ActivityRetailerDetailBinding::bind,
        this
    )
    private val binding: ActivityRetailerDetailBinding by bindingDelegate

    /**
     * Reported by getFragmentContainerId and used for search results. Detail and autocomplete
     * fragments name R.id.fragmentRetailer directly, which is the same container while this value
     * is unchanged.
     */
    private var fragmentContainerId = R.id.fragmentRetailer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retailer_detail)

        // From autocomplete, back reloads the detail instead of leaving. From any other fragment
        // the activity finishes, setting RESULT_OK first when hasResult() is true.
        onBackPressedDispatcher.addCallback(this) {
            when (findActivityFragment()) {
                is SearchAutoCompleteFragment -> {
                    showLoadingAndLoadDetail()
                }
                else -> if (hasResult()) {
                    setResult(Activity.RESULT_OK)
                    requestFinish()
                } else {
                    requestFinish()
                }
            }
        }

        // On recreation the fragment manager restores the existing fragments, so the detail
        // fragment is added only on a first start.
        if (savedInstanceState == null) {
            if (intent.hasExtra("retailer_id")) {
                setRetailerId(intent.getStringExtra("retailer_id"))
            }
            switchFragmentInActivity(RetailerDetailFragment.newInstance(), R.id.fragmentRetailer)
        }

        initViews()
    }

    private fun setupToolbar() {
        binding.toolbarMain.setListener(this)
            // Passes false when no merchant is loaded yet or hasOffers is null or false.
            // onMerchantLoaded calls setupSearchMenu again once data arrives.
            binding.toolbarMain.setupSearchMenu(getMerchant()?.hasOffers == true)
    }

    override fun getFragmentContainerId(): Int {
        return fragmentContainerId
    }

    private fun initViews() {
        setupToolbar()
    }

    private fun searchProducts(query: String) {
        binding.toolbarMain.setText(query)
        binding.toolbarMain.title = query
        binding.toolbarMain.clearFocusAndHideKeyboard()
        binding.toolbarMain.setOpenSearchMode(false)

        switchFragmentInActivity(SearchFragment.create(
                query = query,
                retailer = getMerchant().let {
                    FilterState.Filter(
                        id = it?.merchantId,
                        name = it?.name,
                        type = FilterState.Filter.Type.RETAILER
                    )
                },
                mode = getMerchant()?.let { merchant ->
                    when {
                        merchant.isEbay() -> SearchFragment.SearchMode.ONLY_EBAY_PRODUCT_RETAILER
                        else -> SearchFragment.SearchMode.ONLY_PRODUCT_RETAILER
                    }
                } ?: SearchFragment.SearchMode.ONLY_PRODUCT_RETAILER,
                contentType = SearchFragment.SearchContentType.PRODUCTS
            ),
            fragmentContainerId,
            true
        )
    }

    fun hasResult(): Boolean {
        return hasResult
    }

    override fun setLoading(isLoading: Boolean) {
        this.loadingInProgress = isLoading
    }

    /**
     * Swaps in the autocomplete fragment, shows the toolbar in open search mode and hides the
     * note, whatever merchant is passed.
     */
    override fun onMerchantUpdated(retailer: Merchant?) {
        switchFragmentInActivity(SearchAutoCompleteFragment.newInstance(), R.id.fragmentRetailer)
        ViewUtil.setVisible(binding.toolbarMain, true)
        binding.toolbarMain.setOpenSearchMode(true)
        ViewUtil.setVisible(binding.retailerNoteContainer, false)
    }


    /**
     * Hides the toolbar along with the content. showContentState does not show it again, which is
     * left to other callbacks such as onMerchantUpdated.
     */
    private fun showLoadingState() {
        ViewUtil.setVisible(binding.progress, true)
        ViewUtil.setVisible(binding.toolbarMain, false)
        ViewUtil.setVisible(binding.fragmentContainer, false)
        ViewUtil.setVisible(binding.retailerNoteContainer, false)
    }

    private fun showContentState() {
        ViewUtil.setVisible(binding.progress, false)
        ViewUtil.setVisible(binding.fragmentContainer, true)
        ViewUtil.setVisible(binding.retailerNoteContainer, false)
    }

    fun setRetailerId(id: String?) {
        this.retailerId = id
    }

    override fun getMerchantId(): String? = retailerId

    /**
     * The state saver's restore calls this method, so after recreation the merchant comes back
     * through here.
     */
    override fun showMerchant(merchant: Merchant?) {
        currentRetailer = merchant
    }

    override fun onRequestError(e: Throwable?) {
        clickOutDialog?.showError(e)
    }

    override fun getMerchant(): Merchant? {
        return currentRetailer
    }

    override fun showError() {
        ViewUtil.setVisible(binding.toolbarMain, false)
        ViewUtil.setVisible(binding.progress, false)
        binding.toolbarMain.clearFocusAndHideKeyboard()
    }

    override fun onMerchantSelected(note: String?) {
        this.noteText = note
    }

    override fun onRetryClicked() {
        autoOpen = false
    }

    override fun onBackClicked() {
        onBackPressed()
    }


    /**
     * The passed merchant only drives the search menu. currentRetailer is set separately through
     * showMerchant.
     */
    override fun onMerchantLoaded(merchant: Merchant?) {
        showContentState()
        binding.toolbarMain.setupSearchMenu(merchant?.hasOffers == true)
    }

    override fun openContact(
        contactc: String?,
        txtName: String?,
        merchantId: String?
    ) {
        // The dialog is stored and shown before requestBuyMerchant runs, so onRequestError and
        // onIdSelected find it set when the presenter answers.
        clickOutDialog = ClickOutDialogFragment.newInstance(
            MerchantShortInfo(contactc, txtName, merchantId),
            ClickOutDialogFragment.LoadingScenario.RETAILER_SCENARIO, autoOpen
        )
        clickOutDialog?.setListener(this)
        showClickOutDialog(clickOutDialog)

        getPresenter().requestBuyMerchant(
            contactc,
            merchantId
        )
    }

    override fun onMerchantSelected(
        txtName: String?,
        contactc: String?,
        linkUrl: String?
    ) {
        // Set before openContact so this dialog opens the link automatically. onRetryClicked clears it
        // again.
        autoOpen = true
        // linkUrl fills openContact's merchantId slot. It therefore becomes the MerchantShortInfo
        // id and the id sent to requestBuyMerchant.
        openContact(contactc, txtName, linkUrl)
    }

    override fun onIdSelected(id: String?) {
        clickOutDialog?.onLinkReceived(id)
    }

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override val searchMode: SearchFragment.SearchMode
        get() = SearchFragment.SearchMode.ONLY_PRODUCT_RETAILER

    override fun onSearchClosed() {

    }


    override fun onSearchModeChanged(isOpen: Boolean) {

    }

    override fun onQueryChanged(query: String) {
        setSearchQuery(query)
    }

    fun setSearchQuery(query: String?) {
        this.searchQuery = query
    }

    override val query: String?
        get() = searchQuery

    override fun onSearchRequested(query: String?, filter: FilterState?) {
        // Leaves this screen for the eBay products list, carrying the query, the filter and
        // request code 14001.
        activityNavigator?.goToViewAllEbayProducts(this, query, filter, requestCode = 14001)
    }

    /**
     * Searches in place within this merchant and records the query as a recent product search.
     */
    override fun onQuerySubmitted(query: String) {
        searchProducts(query)
        UserUtils.addRecentSearch(SearchAutoCompleteItem(query, resultType = ApiSearchResultType.PRODUCTS))
    }

    override fun onSearchItemSelected(item: SearchAutoCompleteItem) {
        super.onSearchItemSelected(item)
    }

    override fun onBuyLinkReady(buyLink: String?) {
        // The event is logged even when activityNavigator is null, in which case no URL opens.
        logActivityEvent(
            NativeEvent.CLICKED_BUY, mapOf(NativeEventKeys.URL.key to buyLink)
        )
        activityNavigator?.goToUrlSimple(
            this,
            buyLink,
            null
        )
    }

    override fun onSessionExpired(cause: SessionExpireCause) {
    }

    override fun onRecentSearchPicked(item: SearchAutoCompleteItem) {
        // A recent item with a null title runs a search with an empty query.
        searchProducts(item.title.orEmpty())
    }

    private fun showLoadingAndLoadDetail() {
        showLoadingState()
        // The progress view stays up for 500 ms on the main looper before the detail fragment is
        // swapped back in.
        Handler(Looper.getMainLooper()).postDelayed({
            switchFragmentInActivity(RetailerDetailFragment.newInstance(), R.id.fragmentRetailer)
        }, 500)
    }

}
