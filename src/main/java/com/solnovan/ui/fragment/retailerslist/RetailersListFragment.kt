/*
 * Shows retailers grouped under index headers in one list, with a second, compact list of those
 * headers beside it that scrolls the main list to a chosen section. Refresh and fetch both call
 * the presenter's getAllRetailers, and the result comes back through onRetailersLoaded. That
 * callback stores the merchants, hides the empty-state view, and rebuilds both lists from
 * getIndexedMerchants through updateSections. The header adapter is built in setupRecycler before
 * the base view setup runs, and the main adapter is kept only when it is a RetailerListAdapter.
 * Buy actions are passed on to MerchantBuyListener's own default bodies.
 */
package com.solnovan.ui.fragment.retailerslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solnovan.R
import com.solnovan.base.databinding.FragmentRetailersListBinding
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.model.response.Merchant
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.ui.fragment.retailerslist.adapters.RetailerListAdapter
import com.solnovan.ui.fragment.retailerslist.adapters.RetailerListSectionsAdapter
import com.solnovan.ui.fragment.retailerslist.adapters.RetailerSectionsListener
import com.solnovan.ui.fragment.retailerslist.base.BaseAllRetailersFragment
import com.solnovan.ui.fragment.retailerslist.base.BaseRetailerPresenter
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class RetailersListFragment :
    BaseAllRetailersFragment<BaseRetailerPresenter<*>>(), MerchantBuyListener,
    RetailerSectionsListener {

    private val binding by FragmentBinderViewBindingDelegate(FragmentRetailersListBinding::bind, this)
    private var adapter: RetailerListAdapter? = null
    /**
     * Lets a non-empty load hide the empty-state view only once; an empty or null load sets it
     * back to false so the next non-empty load hides the view again.
     */
    private var noContentHidden = false
    private var sectionsAdapter: RetailerListSectionsAdapter? = null

    override fun buildPresenter(progressPolicy: ProgressPolicy): BaseRetailerPresenter<*> {
        return BaseRetailerPresenter(this, progressPolicy)
    }

    override fun isContentLoaded(): Boolean {
        // True only when an adapter exists and holds at least one row; a null adapter gives false.
        return adapter?.itemCount?.let { it > 0 } ?: false
    }

    private val retailersRecycler: RecyclerView
        get() = binding.retailersRecycler

    override fun findRecyclerView(): RecyclerView? = retailersRecycler

    override fun createAdapter(): RecyclerView.Adapter<*> = RetailerListAdapter(null, this)

    /**
     * Starts the header list with an empty list, which updateSections fills after each non-empty
     * load.
     */
    private fun setupRecycler() {
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(context)
        sectionsAdapter = RetailerListSectionsAdapter(mutableListOf(), this)
        binding.sectionsRecycler.adapter = sectionsAdapter
    }

    /**
     * Fills the main adapter first, then copies its section keys, so the header list shows exactly
     * the sections the main list groups by; a null main adapter leaves both lists untouched.
     */
    private fun updateSections() {
        adapter?.setSections(getIndexedMerchants())
        adapter?.getSectionKeys()?.let { sectionsAdapter?.replaceData(it.toList()) }
    }

    override fun refreshContent() {
        loadRetailers()
    }

    /**
     * progressPolicy is ignored, so a fetch takes the same path as a pull-to-refresh.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        loadRetailers()
    }

    override fun onRetailersLoaded(merchants: List<Merchant>?) {
        // An empty or null result keeps the previous merchants and adapter contents, and only
        // stops the progress indicator.
        if (merchants.isNullOrEmpty()) {
            hideProgress()
            noContentHidden = false
            return
        }
        this.merchants = merchants
        if (!noContentHidden) {
            noContentHidden = true
            ViewUtil.setVisible(binding.retailersNoContent, false)
        }
        updateSections()
    }

    private fun loadRetailers() {
        getPresenter().getAllRetailers(true)
    }

    override fun onRetailerSelected(section: RetailerItemPresentation?) {
        // Gives -1 when there is no adapter or the tapped item is not an Index.
        val i = adapter?.indexOfSection(section as? RetailerItemPresentation.Index) ?: -1
        val lm = retailersRecycler.layoutManager as? LinearLayoutManager
        // Without a LinearLayoutManager both bounds are 0, so the span added below is 0 and dest
        // stays at i.
        val first = lm?.findFirstVisibleItemPosition() ?: 0
        val last = lm?.findLastCompletelyVisibleItemPosition() ?: 0
        var dest = i
        // Scrolling down: offset by the visible span so the section ends up near the top
        if (dest >= first) {
            // For example, with first = 10, last = 15 and i = 20, dest becomes 25, so scrolling 25
            // into view leaves row 20 near the top; when i is above first, scrollToPosition(i)
            // already puts it at the top.
            dest += last - first
        }
        // When i is -1, dest may have been shifted, but nothing scrolls.
        if (i >= 0) {
            retailersRecycler.scrollToPosition(
                dest.coerceAtMost((adapter?.itemCount ?: 0) - 1)
            )
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Any adapter that is not a RetailerListAdapter is stored as null, which makes
        // isContentLoaded false and updateSections do nothing.
        this.adapter = adapter as? RetailerListAdapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    override val progressPanel: View get() {
        return binding.retailersProgressPanel
    }

    override fun getNoContentTextRes(): Int? {
        return R.string.retailer_list_no_content
    }

    override val noContentView: View get() {
        return binding.retailersNoContent
    }

    override val noContentTextView: TextView get() {
        return binding.retailersNoContentText
    }

    override fun goToMerchant(merchantId: String?) {
        getFragmentNavigator()?.goToRetailerDetail(context, merchantId)
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.retailerSwipeRefresh
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_retailers_list, container, false)
    }

    override fun onAddToCartClicked() {
        // The qualified super call runs MerchantBuyListener's default body for this action.
        super<MerchantBuyListener>.onAddToCartClicked()
    }

    override fun onBuyOptionSelected(merchantId: String?, url: String?) {
        super<MerchantBuyListener>.onBuyOptionSelected(merchantId, url)
    }

    /**
     * Returns true whether or not content is already loaded.
     */
    override fun isFetchNeeded(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        // setupRecycler runs first so sectionsAdapter exists before base setup; if a load ended
        // while it was still null, the null-safe call in updateSections would leave the header
        // list empty.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBuyClicked() {
        super<MerchantBuyListener>.onBuyClicked()
    }

    companion object {
        fun newInstance(): RetailersListFragment {
            return RetailersListFragment()
        }
    }
}
