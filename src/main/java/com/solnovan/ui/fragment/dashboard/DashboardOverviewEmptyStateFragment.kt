/*
 * Shows an empty-state dashboard panel with three parts: a balance pager that borrows the parent
 * DashboardOverviewFragment's adapter, a horizontal list of merchants from popular retailer
 * groups, and a title, description and button taken from the creation arguments. onCreate copies
 * the arguments into the @State fields. onViewCreated then connects the pager, starts a discover
 * request and binds the texts. The discover result comes back through onDiscoverLoaded, which
 * builds the merchant adapter. A merchant tap opens the retailer detail screen, and a button click
 * is passed to the parent fragment.
 */
package com.solnovan.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentDashboardOverviewEmptyBinding
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.MerchantType
import com.solnovan.model.RetailerGroup
import com.solnovan.model.response.Merchant
import com.solnovan.model.response.MerchantSlide
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.presenter.DiscoverPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.adapter.discover.DiscoverMerchantRegularAdapter
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@StabilityInferred(parameters = 0)
class DashboardOverviewEmptyStateFragment : BaseContentFragment<UIPresenter<*>>(),
    DiscoverPresenter.Observer,
    MerchantBuyListener,
    IDashboardOverviewEmptyStateFragment {

    /**
     * These three fields are written to a Bundle and read back by
     * DashboardOverviewEmptyStateFragment$$StateSaver under the keys "Title", "Description" and
     * "ButtonRes".
     */
    @State var title: String? = null
    @State var description: String? = null

    /**
     * Passed to the button's setText in bindViews, and stays null until readArguments runs with
     * arguments present.
     */
    @DrawableRes
    @State var buttonRes: Int? = null

    /**
     * Stays null until onDiscoverLoaded finds at least one merchant in a popular group.
     */
    private var merchantAdapter: DiscoverMerchantRegularAdapter? = null

    private val binding by FragmentBinderViewBindingDelegate(FragmentDashboardOverviewEmptyBinding::bind, this)

    companion object {

        // The keys written here must match the ones readTitle, readDescription and readButtonRes
        // look up, or the fields stay null.
        fun newInstance(
            title: String,
            description: String,
            @DrawableRes buttonRes: Int
        ): DashboardOverviewEmptyStateFragment {
            val fragment = DashboardOverviewEmptyStateFragment()

            val args = Bundle()
            args.putString("extra_title", title)
            args.putString("extra_description", description)
            args.putInt("extra_button_res", buttonRes)

            fragment.arguments = args

            return fragment
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so bindViews already sees the argument values.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dashboard_overview_empty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        loadMerchants()
        bindViews()
    }

    private fun readArguments() {
        // With no arguments the fields keep whatever values they already hold.
        val args = arguments ?: return
        readTitle(args)
        readDescription(args)
        readButtonRes(args)
    }

    private fun readTitle(args: Bundle) {
        title = args.getString("extra_title")
    }

    private fun readDescription(args: Bundle) {
        description = args.getString("extra_description")
    }

    private fun readButtonRes(args: Bundle) {
        // getInt returns 0 when the key is absent, so after this line buttonRes is never null.
        buttonRes = args.getInt("extra_button_res")
    }

    private fun bindViews() {
        // Each `?: return` stops binding at the first null. A missing title therefore also leaves
        // the description, the button text and the click listener unset.
        binding.title.text = title ?: return
        binding.description.text = description ?: return
        binding.browseRetailersButton.setText(buttonRes ?: return)
        binding.browseRetailersButton.setOnClickListener { onButtonClicked() }
    }

    private fun onButtonClicked() {
        this.actionListener?.onEmptyActionClicked()
    }

    /**
     * Looked up from the parent on every access. If the parent does not implement the interface,
     * the click does nothing.
     */
    private val actionListener: IDashboardEmptyActionListener?
        get() = parentFragment as? IDashboardEmptyActionListener

    private fun loadMerchants() {
        // A new presenter is built on each call with this fragment as its observer, and the result
        // arrives in onDiscoverLoaded.
        DiscoverPresenter(this, ProgressPolicy.NOTIFY_PROGRESS).getDiscover()
    }

    private fun setupPager() {
        // When the parent is not a DashboardOverviewFragment, the adapter is null and the pager
        // shows nothing.
        val fragment = parentFragment as? DashboardOverviewFragment
        val adapter = fragment?.balanceAdapter

        binding.emptyStateBalancePager.adapter = adapter

        val pagePadding = ResourceUtils.getDimensionResource(
            context, R.dimen.offset_16
        ).toInt()
        binding.emptyStateBalancePager.setPadding(
            pagePadding, 0, pagePadding, 0
        )

        binding.emptyStateBalancePager.pageMargin = ResourceUtils.getDimensionResource(
            context, R.dimen.offset_4
        ).toInt()
        // Links the tab strip to the pager so its tabs follow the pager's pages.
        binding.balancePagerTabs.setupWithViewPager(binding.emptyStateBalancePager)
    }

    override fun onDiscoverLoaded(
        featuredShops: ArrayList<MerchantSlide>,
        retailerGroups: List<RetailerGroup>?,
        orderFormatId: String?
    ) {
        // Only merchants from popular retailer groups are shown
        val merchants = ArrayList<Merchant>()
        // Example: groups POPULAR with 3 merchants, another type with 2, then POPULAR with 1 give
        // a list of 4 in group order. Popular groups whose merchants are null add nothing.
        retailerGroups?.forEach { group ->
            if (group.type == MerchantType.POPULAR) {
                group.merchants?.let { merchants.addAll(it) }
            }
        }
        // With no popular merchants the recycler view gets no adapter or layout manager.
        if (merchants.isNotEmpty()) {
            setupMerchantList(merchants)
        }
    }

    private fun setupMerchantList(merchants: ArrayList<Merchant>) {
        this.merchantAdapter = DiscoverMerchantRegularAdapter(
            merchants, this
        )
        binding.retailersRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.retailersRecyclerView.adapter = merchantAdapter
    }

    override fun showEmptyState() {
        // Refreshes only an adapter that already exists, so before any merchants have loaded this
        // does nothing.
        merchantAdapter?.notifyDataSetChanged()
    }

    override val searchRadius: Double? get() {
        return null
    }

    override fun goToMerchant(id: String?) {
        // Does nothing when no navigator is available.
        fragmentNavigator?.goToRetailerDetail(context, id)
    }
}
