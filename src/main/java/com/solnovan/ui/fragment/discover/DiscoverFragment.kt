/*
 * Shows the discover screen: a badge banner, a horizontal carousel of merchant slides and a
 * vertical list of retailer sections, all filled from one DiscoverPresenter response.
 * fetchDataFromServer and setUserData both start a request, and onDiscoverLoaded then applies the
 * badge, the carousel and the sections in that order. The fragment-level groups list is shared by
 * setupRetailers and onResume, and its slot 0 is always the favorites group built from locally
 * stored favorites. On each resume after content has loaded, the favorites row is shown as loading
 * and rebuilt 1.5 s later, and every merchant's isFavorite flag is synced to it.
 */
package com.solnovan.ui.fragment.discover

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.base.databinding.FragmentDiscoverBinding
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.GroupState
import com.solnovan.model.RetailerGroup
import com.solnovan.model.response.Merchant
import com.solnovan.model.response.MerchantSlide
import com.solnovan.model.response.User
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.DiscoverPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.realm.RealmUserFirstPurchaseHelper
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.getFragmentHandler
import com.solnovan.ui.adapter.CarouselDiscoverMerchantsAdapter
import com.solnovan.ui.adapter.decoration.ExtraHorizontalItemsDecoration
import com.solnovan.ui.adapter.discover.DiscoverMerchantsSectionsAdapter
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.ui.custom.we_shop_badge.data.WeShopBadgeContent
import com.solnovan.ui.fragment.IUserDataFragment
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.EntityExt
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class DiscoverFragment : RecyclerViewFragment<DiscoverPresenter>(), DiscoverPresenter.Observer, MerchantBuyListener, IUserDataFragment {

    private val binding by FragmentBinderViewBindingDelegate(FragmentDiscoverBinding::bind, this)

    /**
     * Stored through the setAdapter and getAdapter overrides; the safe cast leaves it null if an
     * adapter of another type is passed in.
     */
    private var sectionsAdapter: DiscoverMerchantsSectionsAdapter? = null
    private var carouselAdapter: CarouselDiscoverMerchantsAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_discover
    override fun getRecyclerMode(): RecyclerViewFragment.RecyclerMode = RecyclerViewFragment.RecyclerMode.GRID
    override fun findRecyclerView(): RecyclerView? = binding.retailersRecyclerview
    override fun getGridColumnCount(): Int = 5
    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    private fun setupViews() {
        // A just-registered user is sent to onboarding, but the rest of the setup still runs so
        // the fragment is usable on return.
        if (CommonsSharedPrefsManager.isUserJustRegistered) {
            getFragmentNavigator()?.goToOnboardingWithResult(context)
        }
        // The retailer sections are stacked as one vertical list here.
        binding.retailersRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.retailersRecyclerview.adapter = sectionsAdapter
        binding.requestNewRetailerWidget.requestNewRetailerButton.setOnClickListener { v: View? -> requestNewRetailer() }
        // Creates carouselAdapter; until this runs, setupCarousel's replaceData call on the null
        // adapter does nothing.
        setupCarouselRecyclerView()
    }

    private fun currentUserOrDefault(): RealmUser? {
        // Prefers the fragment's own user and falls back to the stored current user; both may be
        // null.
        return user ?: RealmUserHelper.getCurrentUser()
    }

    private fun requestDiscover() {
        getPresenter().getDiscover()
    }

    private fun requestNewRetailer() {
        val url = ResourcesUtils.getString(context, R.string.request_new_retailer_url)
        getFragmentNavigator()?.goToUrlSimple(activity, url)
    }

    private fun setupBadge(badgeText: String?) {
        binding.badgeBanner.setupView(WeShopBadgeContent(badgeText))
    }

    /**
     * A null or empty list hides the carousel and its background but leaves the adapter's old
     * slides in place; otherwise both are shown and the slides are replaced.
     */
    private fun setupCarousel(merchants: ArrayList<MerchantSlide>?): FragmentDiscoverBinding {
        return binding.apply {
            if (!merchants.isNullOrEmpty()) {
                carouselRecyclerview.visibility = View.VISIBLE
                carouselBackground.visibility = View.VISIBLE
                carouselAdapter?.replaceData(merchants)
            } else {
                carouselRecyclerview.visibility = View.GONE
                carouselBackground.visibility = View.GONE
            }
        }
    }

    private fun setupCarouselRecyclerView(): FragmentDiscoverBinding {
        return binding.apply {
            carouselRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            carouselAdapter = CarouselDiscoverMerchantsAdapter(arrayListOf(), this@DiscoverFragment)
            carouselRecyclerview.adapter = carouselAdapter

            // The dimension is truncated to whole pixels before being passed to the decoration.
            val extraOffset = ResourceUtils.getDimensionResource(carouselRecyclerview.context, R.dimen.offset_8).toInt()
            carouselRecyclerview.addItemDecoration(ExtraHorizontalItemsDecoration(extraOffset))
        }
    }

    /**
     * Rebuilds groups as favorites followed by the server groups, e.g. 3 server groups give 4
     * sections with favorites at index 0. A null or empty list only hides progress, so groups and
     * the adapter keep their previous content.
     */
    private fun setupRetailers(groups: List<RetailerGroup>?): FragmentDiscoverBinding {
        return binding.apply {
            val retailersList = groups
            if (!retailersList.isNullOrEmpty()) {
                this@DiscoverFragment.groups.clear()
                divider.visibility = View.VISIBLE
                requestNewRetailerWidget.badgeContent.visibility = View.VISIBLE
                // The favorites group comes from locally stored favorites plus the user's
                // maxPurchaseRewardRate, which is null when there is no user.
                val favorites = EntityExt.getFavoritesOrDefault(RealmRetailerHelper.getFavoriteRetailers(), currentUserOrDefault()?.maxPurchaseRewardRate)
                this@DiscoverFragment.groups.add(0, favorites)
                this@DiscoverFragment.groups.addAll(retailersList)
                sectionsAdapter?.replaceData(this@DiscoverFragment.groups)
            } else {
                hideProgress()
            }
        }
    }

    override fun onDiscoverLoaded(carousel: ArrayList<MerchantSlide>, groups: List<RetailerGroup>?, badgeText: String?) {
        // First-purchase marketing text takes priority; the server's badge text is used only when
        // the helper returns null.
        val message = RealmUserFirstPurchaseHelper.getFirstPurchaseMarketing() ?: badgeText
        setupBadge(message)
        setupCarousel(carousel)
        setupRetailers(groups)
    }

    override val progressPanel: View?
        get() = view?.findViewById(R.id.discoverProgressPanel)

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return DiscoverMerchantsSectionsAdapter(initData = listOf(), buyListener = this)
    }

    /**
     * The progress policy is ignored; every fetch goes through the same getDiscover call.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        requestDiscover()
    }

    /**
     * Reports the user's maxPurchaseRewardRate, or null when no user is available.
     */
    override val searchRadius: Double? get() {
        return currentUserOrDefault()?.maxPurchaseRewardRate
    }

    override fun getNoContentTextRes(): Int? = R.string.empty_no_discover

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        sectionsAdapter = adapter as? DiscoverMerchantsSectionsAdapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return sectionsAdapter
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): DiscoverPresenter {
        return DiscoverPresenter(observer = this, progressPolicy = progressPolicy)
    }

    /**
     * The user argument is not read; any user update triggers a fresh discover request.
     */
    override fun setUserData(user: User?) {
        requestDiscover()
    }

    override fun goToMerchant(merchantId: String?) {
        getFragmentNavigator()?.goToRetailerDetail(context, merchantId)
    }

    override fun onBuyClicked() {
        getFragmentNavigator()?.goToRetailerFavorites(context, false)
    }

    override fun onAddToCartClicked() {
        val fragment = parentFragment
        // Acts only when this fragment sits inside ShoppingViewPagerFragment; under any other
        // parent the click does nothing.
        if (fragment is ShoppingViewPagerFragment) {
            fragment.goToNextPage()
        }
    }

    override fun onBuyOptionSelected(groupId: String?, slug: String?) {
        getFragmentNavigator()?.goToRetailerGroup(context, groupId, slug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Shared by setupRetailers and onResume; index 0 holds the favorites group once setupRetailers
     * has filled it.
     */
    private val groups = mutableListOf<RetailerGroup>()

    override fun onResume() {
        super.onResume()
        // The resume refresh runs only after content has loaded, because it reads and overwrites
        // groups[0].
        if (isContentLoaded()) {
            // resetting favorites section
            groups[0].groupState = GroupState.LOADING
            sectionsAdapter?.notifyChangedSafely(0)

            getFragmentHandler().postDelayed({
                // Favorites are read again so changes made on other screens since the last load
                // are picked up.
                val merchant = EntityExt.getFavoritesOrDefault(RealmRetailerHelper.getFavoriteRetailers(), currentUserOrDefault()?.maxPurchaseRewardRate)
                merchant.groupState = GroupState.LOADED
                groups[0] = merchant

                var isNeedOverrideData = false
                // Every merchant in every section, the favorites section included, gets isFavorite
                // set to whether its id is in the new favorites. For example, a merchant that was
                // true and has been removed gets false, so a full refresh is flagged. If the
                // favorites group has no merchant list, the flag becomes null.
                for (item in groups) {
                    val retailers = item.merchants
                    retailers?.forEach {
                        val isFavorite = merchant.merchants?.any { value -> value.merchantId == it.merchantId }
                        if (it.isFavorite != isFavorite) {
                            isNeedOverrideData = true
                        }
                        it.isFavorite = isFavorite
                    }
                }

                // A full data replace is done only when some flag changed; otherwise only the
                // favorites row is redrawn.
                if (isNeedOverrideData) {
                    sectionsAdapter?.replaceData(groups)
                } else {
                    sectionsAdapter?.notifyChangedSafely(0)
                }
            }, 1500L)
        }
    }

    companion object {

        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }
}
