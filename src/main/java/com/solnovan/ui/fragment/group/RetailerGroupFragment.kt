/*
 * Displays a retailer group: a collapsing header with image, title and subtitle, above a list of
 * its merchants. onViewCreated asks the presenter for the group using the slug and id from the
 * host activity. The presenter calls back onMerchantGroupsLoaded, which stores the group and binds
 * it to the views. The toolbar title listener and the share action read the stored group when they
 * fire, so they use the last loaded group.
 */
package com.solnovan.ui.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.RetailerGroup
import com.solnovan.model.request.ShareRequestType
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.RetailersGroupPresenter
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.retailer_detail.databinding.FragmentRetailerGroupBinding
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.activity.group.IRetailerGroupActivity
import com.solnovan.ui.adapter.listener.RetailerListener
import com.solnovan.ui.adapter.retailer.RetailerGroupAdapter
import com.solnovan.ui.appbar.AppbarStateChangeListener
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class RetailerGroupFragment : BaseContentFragment<RetailersGroupPresenter>(),
    RetailersGroupPresenter.Observer,
    RetailerListener {
    companion object {
        fun newInstance(): RetailerGroupFragment = RetailerGroupFragment()
    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentRetailerGroupBinding::bind, this)
    private var group: RetailerGroup? = null

    /**
     * Null when the host activity doesn't implement IRetailerGroupActivity; both lookup values
     * passed to the presenter are then null.
     */
    private val groupActivity: IRetailerGroupActivity?
        get() = activity as? IRetailerGroupActivity

    private fun createCollapseListener() = object : AppbarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            // Only the collapsed and about-to-expand states change the title. Any other state
            // leaves the title that was last set.
            when (state) {
                State.COLLAPSED -> {
                    binding.toolbar.title = group?.toolbarTitle
                }
                State.WANT_EXPAND -> {
                    binding.toolbar.title = ""
                }
                else -> {}
            }
        }
    }

    /**
     * The layout is inflated without attaching, because the fragment manager adds the returned
     * view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_retailer_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadGroup()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): RetailersGroupPresenter {
        return RetailersGroupPresenter(this, progressPolicy)
    }

    private fun loadGroup() {
        getPresenter().getMerchantGroups(groupActivity?.getSlug(), groupActivity?.getGroupId())
    }

    override fun onMerchantGroupsLoaded(group: RetailerGroup?) {
        this.group = group
        bindGroup(group)
    }

    private fun bindGroup(group: RetailerGroup?) {
        binding.retailerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val favorites = RealmRetailerHelper.getFavoriteRetailers()

        // fill in the favorite flag of merchants that don't have one set, from the stored favorites
        group?.merchants?.forEach {
            if (it.isFavorite == null) {
                // If the stored favorites list is null, the flag stays null. Otherwise it is true
                // only when some favorite's id equals this merchant's id: merchant "a" against
                // favorites "a" and "b" gives true, and merchant "c" gives false.
                it.isFavorite = favorites?.any { favorite -> favorite.id == it.merchantId }
            }
        }

        val adapter =
            RetailerGroupAdapter(group?.merchants, this@RetailerGroupFragment)
        binding.retailerList.adapter = adapter
        // If loading fails, the default retailer banner is shown; a loaded image is center-cropped
        // to the header.
        WeImageLoader
            .loadUrl(
                group?.toolbarBackgroundImg,
                binding.groupImage,
                null,
                WeImageOption.centerCrop(),
                WeImageOption.errorPlaceholder(R.drawable.background_retailer_banner)
            )
        binding.titleText.text = group?.toolbarTitle
        binding.subtitleText.text = group?.toolbarSubtitle

        setupListeners()
    }

    private fun setupListeners() {
        binding.appBar.addOnOffsetChangedListener(createCollapseListener())
        // Every menu click is reported as handled. Only the share item acts, sharing the current
        // group's id, which is null before a group has loaded.
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.share -> getPresenter().shareRetailer(ShareRequestType.MERCHANT_GROUP, group?.id)
            }
            true
        }
        // Closing requires the host activity to be a BaseActivity; the cast throws otherwise.
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as BaseActivity).requestFinish()
        }
    }

    override fun goToMerchant(merchantId: String?) {
        // Nothing happens when no fragment navigator is available.
        getFragmentNavigator(this)?.goToRetailerDetail(context, merchantId)
    }
}
