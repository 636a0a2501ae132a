/*
 * Shows one retailer's detail screen: banner and cover images, description, favorite toggle, shop
 * button, reward rates, tracking time, mobile app status and expandable terms, with share, support
 * and FAQ links. Once the view exists, loadMerchant either takes the merchant the host activity
 * already holds or asks RetailerDetailPresenter to fetch it by id. Both paths end in
 * onRetailerLoaded, which binds every section or swaps in an error view when the retailer is not
 * available. Favorite state is read from the Realm helper and changed through the presenter, whose
 * onFavoriteChanged callback refreshes the icon. The host activity, reached through
 * IRetailerDetailActivity, supplies the id and merchant and handles navigation and loading state,
 * and its support action bar is hidden while the fragment is resumed so the fragment's own toolbar
 * is used.
 */
package com.solnovan.ui.fragment.detail

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.solnovan.R
import com.solnovan.common.WeShopRetailerSnackBars
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.image.WeImageRequest
import com.solnovan.model.request.ShareRequestType
import com.solnovan.model.response.Merchant
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.RetailerDetailPresenter
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.realm.RealmUserFirstPurchaseHelper
import com.solnovan.retailer_detail.databinding.FragmentRetailerDetailBinding
import com.solnovan.retailer_detail.databinding.RetailersAdditionalDetailsLayoutBinding
import com.solnovan.ui.activity.detail.IRetailerDetailActivity
import com.solnovan.ui.appbar.AppbarStateChangeListener
import com.solnovan.ui.custom.we_shop_badge.data.WeShopBadgeContent
import com.solnovan.ui.custom.we_shop_error.common.WeShopErrorType
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.showOnFragment
import com.solnovan.util.ColorUtils
import com.solnovan.util.PercentUtils
import com.solnovan.util.strikeWord
import com.solnovan.util.ViewUtil
import com.solnovan.util.ViewUtil.setVisible

/**
 * Acts both as the content fragment that drives its presenter and as that presenter's observer, so
 * the presenter's results come back through the overridden callbacks below.
 */
class RetailerDetailFragment : BaseContentFragment<RetailerDetailPresenter>(),
    RetailerDetailPresenter.Observer {

    /**
     * Assigned in onCreateView; because the property is lateinit, any use before that throws.
     */
    private lateinit var binding: FragmentRetailerDetailBinding

    /**
     * Set in onRetailerLoaded and read later by the app bar listener, so the collapsed toolbar
     * title shows the latest loaded name; it stays empty until the first load.
     */
    private var retailerName: String = ""
    /**
     * Kept only so that onStop can cancel a cover image load that is still in flight.
     */
    private var coverImageRequest: WeImageRequest? = null
    /**
     * Shared by both terms toggles so the checkbox and the container stay in step; setupTerms
     * resets it to collapsed on each bind.
     */
    private var termsExpanded = false
    /**
     * Last favorite value read from Realm by updateFavoriteIcon.
     */
    private var favorite: Boolean = false

    /**
     * Read through the host activity on every access, so it is null whenever the fragment is
     * detached or the activity does not implement IRetailerDetailActivity.
     */
    private val retailerId: String?
        get() = retailerActivity?.getMerchantId()

    private val retailerActivity: IRetailerDetailActivity?
        get() = (this.activity as? IRetailerDetailActivity)

    override fun getToolbar(): Toolbar? =
        activity?.findViewById(R.id.toolbarPrimary)

    /**
     * Reads the favorite flag from Realm at call time instead of using the cached field, then
     * passes it to the callback.
     */
    private fun invokeWithRetailer(function: (isFavorite: Boolean) -> Unit) {
        val isFavorite = RealmRetailerHelper.isFavorite(retailerId)
        function(isFavorite)
    }

    /**
     * Installs a fresh behavior whose drag callback refuses every drag, so after an error the
     * collapsed app bar cannot be pulled open by hand.
     */
    private fun disableDragForToolbar() {
        val appBarLayoutParams = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams)
        val behavior = AppBarLayout.Behavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        appBarLayoutParams.behavior = behavior
    }

    private fun setupBadge(firstPurchaseRate: String?) {
        val badgeDataModel = WeShopBadgeContent(firstPurchaseRate)
        binding.badgeView.setupView(badgeDataModel)
    }

    private fun setupListeners() {
        // Attached before any merchant is bound, so the title logic already runs when the first
        // data arrives.
        binding.appBar.addOnOffsetChangedListener(appBarStateChangeListener)
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClicked)
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBackClicked)
    }

    /**
     * Only the deals item has an action here: it hides the fragment's toolbar and passes the
     * activity's current merchant back to the activity. Returning true marks every menu click as
     * handled, including items with no action.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_deals) {
            setVisible(binding.toolbar, false)
            retailerActivity?.onMerchantUpdated(retailerActivity?.getMerchant())
        }
        return true
    }

    private fun onNavigateBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * A null or empty status returns before any view is touched. "supported" and "unsupported"
     * both give the first label the same formatted text and differ only in the icon. "no-app"
     * hides the icon, and any other value leaves the views as the layout defines them.
     */
    private fun updateMobileAppAvailability(merchant: Merchant) {
        val mobileAppStatus = merchant.mobileAppAvailability
        if (mobileAppStatus.isNullOrEmpty())
            return

        when (mobileAppStatus) {
            "no-app" -> {
                setVisible(binding.additionalDetails.retailerMobileAppAvailabilityImg, false)
            }
            "supported" -> {
                setMobileAppSupported(merchant)
                binding.additionalDetails.retailerMobileAppAvailabilityImg.setImageResource(R.drawable.ic_app_available)
            }
            "unsupported" -> {
                setMobileAppSupported(merchant)
                binding.additionalDetails.retailerMobileAppAvailabilityImg.setImageResource(R.drawable.ic_app_not_available)
            }
            else -> {
                // nothing show
            }
        }
    }

    private fun setMobileAppSupported(merchant: Merchant) {
        val mobileAppText = getString(
            R.string.retailer_detail_mobile_app_supported, merchant.name
        )
        binding.additionalDetails.firstLabel.text = mobileAppText
    }

    /**
     * Leaves the third value untouched when the merchant has no tracking time; otherwise it
     * formats the quantity and unit into the string resource.
     */
    private fun setTrackingTime(merchant: Merchant) {
        if (merchant.merchantTrackingTime == null)
            return

        val trackingText = getString(
            R.string.retailer_detail_shareback_track_days,
            merchant.merchantTrackingTime?.timeQuantity, merchant.merchantTrackingTime?.timeUnit
        )
        binding.additionalDetails.thirdValue.text = trackingText
    }

    /**
     * Runs the binders in a fixed order; setupRetailer relies on retailerName, which
     * onRetailerLoaded sets just before calling this.
     */
    private fun bindMerchant(merchant: Merchant) {
        setupSpecialRetailer(merchant)
        loadImages(merchant)
        setupRetailer(merchant)
        setupBadge(RealmUserFirstPurchaseHelper.getFirstPurchaseMarketing())
        setupShopButton(merchant)
        bindAdditionalDetails(merchant)
        setupTerms(merchant)
        hideUnavailableMenuItem(merchant)
        setupShareButtons()
    }

    /**
     * With no first-purchase rate, the second label just shows the merchant's reward rate. When
     * one exists, the second label shows that rate in the theme's error color, and a separate text
     * shows the usual reward rate struck through, so the first-purchase rate replaces it. The
     * tracking time and app status rows are then filled in on the same binding.
     */
    private fun bindAdditionalDetails(merchant: Merchant): RetailersAdditionalDetailsLayoutBinding {
        return binding.additionalDetails.apply {
            val firstPurchaseRate = RealmUserFirstPurchaseHelper.getFirstPurchaseRate()
            val sharebackRatePercent = merchant.purchaseRewardRate
            if (firstPurchaseRate == null) {
                secondLabel.text = PercentUtils.asStringPercent(sharebackRatePercent)
            } else {
                val numberAsPercent = PercentUtils.asStringPercent(firstPurchaseRate)
                secondLabel.text = numberAsPercent
                secondLabel.setTextColor(
                    ColorUtils.getColor(context, android.R.attr.colorError, type = ColorUtils.Type.ANDROID_ATTRIBUTE)
                )
                val crossedRate = PercentUtils.asStringPercent(sharebackRatePercent)
                val firstPurchaseText = getString(
                    R.string.retailer_detail_first_purchase_cross,
                    crossedRate
                )
                setVisible(retailerFirstSharebackPercentageTxt, true)
                retailerFirstSharebackPercentageTxt.text = firstPurchaseText
                // strikeWord receives an empty string when the percent text is null.
                retailerFirstSharebackPercentageTxt.strikeWord(crossedRate ?: "")
            }

            setTrackingTime(merchant)
            updateMobileAppAvailability(merchant)
        }
    }

    /**
     * The action card starts a share, while the footer and bottom layouts open the support and FAQ
     * pages inside the app.
     */
    private fun setupShareButtons() {
        binding.actionCard.setOnClickListener(this::onShareClicked)
        binding.footerLayout.setOnClickListener(this::onSupportClicked)
        binding.bottomLayout.setOnClickListener(this::onFaqClicked)
    }

    private fun onShareClicked(view: View?) {
        // Passes the id read from the activity at click time, which may be null.
        getPresenter().shareRetailer(ShareRequestType.MERCHANT, retailerId)
    }

    private fun onSupportClicked(view: View?) {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    private fun onFaqClicked(view: View?) {
        goToUrlInternal(getString(R.string.customer_faq_link))
    }

    /**
     * Used when the loaded retailer is not available. It collapses the app bar with animation,
     * replaces the scroll content with the error view and then locks dragging so the bar stays
     * collapsed.
     */
    private fun showError() {
        binding.appBar.setExpanded(false, true)
        binding.weShopError.showError(WeShopErrorType.ERROR, this)
        setVisible(binding.nestedScrollView, false)
        setVisible(binding.weShopError, true)
        disableDragForToolbar()
    }

    private fun setupRetailer(merchant: Merchant) {
        binding.hoursText.text = retailerName
        ViewUtil.showMoreOrLessText(
            binding.nameText,
            binding.titleText,
            merchant.description,
            2,
            requireContext()
        )
        updateFavoriteIcon()
        binding.logoCard.setOnClickListener(this::onFavoriteClicked)
        // The label is only changed when there is label text; otherwise it keeps its layout
        // visibility. Colour strings must be in a form Color.parseColor accepts, such as
        // "#RRGGBB", and a null colour leaves the default in place.
        val hasText = !merchant.labelText.isNullOrEmpty()
        if (hasText) {
            merchant.isSpecialRetailer
            binding.retailerLabel.visibility = View.VISIBLE
            binding.retailerLabel.text = merchant.labelText

            merchant.labelTextColour?.let {
                binding.retailerLabel.setTextColor(Color.parseColor(it))
            }
            merchant.labelBackgroundColour?.let {
                binding.retailerLabel.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor(it))
                )
            }
        }
    }

    /**
     * Asks the presenter for the opposite of the stored state; the icon changes only when
     * onFavoriteChanged reports back.
     */
    private fun onFavoriteClicked(view: View?) {
        invokeWithRetailer {
            getPresenter().updateFavorite(retailerId, !it)
        }
    }

    /**
     * Copies the id, name and small image out of the merchant now, so the click handler uses the
     * values from this bind. Without custom button text, the layout's text stays.
     */
    private fun setupShopButton(merchant: Merchant) {
        val merchantId = merchant.merchantId
        val merchantName = merchant.merchantName
        val merchantImageSmall = merchant.merchantImageSmall
        if (!merchant.shopButtonText.isNullOrEmpty()) {
            binding.actionButton.text = merchant.shopButtonText
        }
        binding.actionButton.setOnClickListener {
            onShopClicked(merchantId, merchantName, merchantImageSmall, it)
        }
    }

    private fun onShopClicked(merchantId: String?, merchantName: String?, merchantImageSmall: String?, view: View?) {
        retailerActivity?.openContact(merchantId, merchantName, merchantImageSmall)
    }

    /**
     * The banner view gets the merchant image cropped to a circle, with a small placeholder on
     * error; the logo view gets the cover image with a large placeholder. Only the second request
     * is stored for cancellation.
     */
    private fun loadImages(merchant: Merchant) {
        val imageLoader = WeImageLoader.instance

        val merchantImageSrc = merchant.merchantImageSrc
        imageLoader.loadUrl(merchantImageSrc, binding.bannerImage, null,
            WeImageOption.errorPlaceholder(R.drawable.error_weshop_placeholder_64),
            WeImageOption.centerCrop(),
            WeImageOption.circle()
            )

        val coverImageSmall = merchant.coverImageSmall
        coverImageRequest = imageLoader.loadUrl(
            coverImageSmall, binding.logoImage, null,
            WeImageOption.centerCrop(),
            WeImageOption.errorPlaceholder(R.drawable.weshop_error_large)
        )
    }

    /**
     * Non-special merchants leave the warning as the layout has it; the close button only hides
     * the warning, and nothing here shows it again until the next bind.
     */
    private fun setupSpecialRetailer(merchant: Merchant) {
        if (merchant.isSpecialRetailer == true) {
            binding.specialWarning.closeButton.setOnClickListener(this::hideSpecialRetailer)
            setVisible(binding.specialWarning.root, true)
        }
    }

    private fun hideSpecialRetailer(view: View) {
        setVisible(binding.specialWarning.root, false)
    }

    /**
     * Captures the container's collapsed height once, at bind time, and both click handlers
     * restore that value when collapsing. A checkbox tap uses toggleTerms and leaves the box's
     * checked state to its own click handling. A container tap also sets the checkbox to match the
     * new state.
     */
    private fun setupTerms(merchant: Merchant) {
        termsExpanded = false
        val params = binding.termsContainer.layoutParams
        val height = params.height
        val positiveTerms = merchant.positiveTerms
        val negativeTerms = merchant.negativeTerms
        binding.termsList.setTerms(positiveTerms, negativeTerms)
        binding.agreeCheckBox.setOnClickListener {
            toggleTerms(params, height)
        }
        binding.termsContainer.setOnClickListener {
            toggleTermsWithCheckbox(params, height)
        }
    }

    /**
     * Example: starting collapsed, a container tap sets WRAP_CONTENT, checks the box and sets
     * termsExpanded to true; a second tap restores the saved height and unchecks it.
     */
    private fun toggleTermsWithCheckbox(params: ViewGroup.LayoutParams, height: Int) {
        if (termsExpanded) {
            termsExpanded = false
            params.height = height
            binding.termsContainer.setLayoutParams(params)
            binding.termsContainer.requestLayout()
            binding.agreeCheckBox.setChecked(false)
        } else {
            termsExpanded = true
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.termsContainer.setLayoutParams(params)
            binding.termsContainer.requestLayout()
            binding.agreeCheckBox.setChecked(true)
        }
    }

    /**
     * Same height switch as toggleTermsWithCheckbox, without touching the checkbox.
     */
    private fun toggleTerms(params: ViewGroup.LayoutParams, height: Int) {
        if (termsExpanded) {
            termsExpanded = false
            params.height = height
            binding.termsContainer.setLayoutParams(params)
            binding.termsContainer.requestLayout()
        } else {
            termsExpanded = true
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.termsContainer.setLayoutParams(params)
            binding.termsContainer.requestLayout()
        }
    }

    /**
     * The deals item is hidden for eBay merchants or when hasOffers is explicitly false; a null
     * hasOffers keeps it visible.
     */
    private fun hideUnavailableMenuItem(merchant: Merchant) {
        if (merchant.isEbay() || merchant.hasOffers == false) {
            binding.toolbar.menu.findItem(R.id.menu_item_deals).isVisible = false
        }
    }

    /**
     * Sets up the listeners first, then uses the activity's cached merchant directly. Without one,
     * the presenter loads the merchant by id and answers through onRetailerLoaded.
     */
    private fun loadMerchant() {
        setupListeners()

        val merchant = retailerActivity?.getMerchant()
        if (merchant == null) {
            val retailerId = retailerId
            getPresenter().getRetailerById(retailerId)
        } else {
            onRetailerLoaded(merchant)
        }
    }

    /**
     * A value from the presenter is drawn directly; with no argument, the state is reread from
     * Realm and cached in favorite first.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean? = null) {
        if (isFavorite != null) {
            setFavoriteIcon(isFavorite)
        } else {
            invokeWithRetailer {
                favorite = it
                setFavoriteIcon(favorite)
            }
        }
    }

    private fun setFavoriteIcon(favorite: Boolean) {
        val iconColor = getLikeColor(favorite)
        binding.logoCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), iconColor))
        binding.favoriteIcon.setImageResource(getLikeIcon(favorite))
    }

    /**
     * Filled heart for a favorite, empty heart otherwise.
     */
    @DrawableRes
    fun getLikeIcon(selected: Boolean) =
        if (selected) {
            R.drawable.ic_like_red_32
        } else {
            R.drawable.ic_like_empty_red
        }

    /**
     * Background color resource for the favorite card, paired with getLikeIcon.
     */
    @ColorRes
    fun getLikeColor(selected: Boolean) =
        if (selected) {
            R.color.red_light_100
        } else {
            R.color.light_stone
        }

    /**
     * A failed load finishes the host activity instead of showing an error view inside the
     * fragment.
     */
    override fun onLoadError() {
        activity?.finish()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): RetailerDetailPresenter =
        RetailerDetailPresenter(this, progressPolicy)

    override fun onShareError() {
        // Both overrides only forward to the Observer interface's own implementation.
        super<RetailerDetailPresenter.Observer>.onShareError()
    }

    override fun onRetailersLoaded(retailers: List<Merchant>?) {
        super<RetailerDetailPresenter.Observer>.onRetailersLoaded(retailers)
    }

    /**
     * Hands the retailer to the activity first, then picks the display name: name, then
     * merchantName, or empty if both are null. Unless available is true (null included), the error
     * screen replaces the bound content.
     */
    override fun onRetailerLoaded(retailer: Merchant) {
        retailerActivity?.showMerchant(retailer)
        retailerActivity?.onMerchantLoaded(retailer)
        retailerName = retailer.name ?: retailer.merchantName ?: ""
        if (retailer.available == true) {
            bindMerchant(retailer)
        } else {
            showError()
        }
    }

    /**
     * Sets the retailer name as the toolbar title only when the bar is fully collapsed and clears
     * it on WANT_EXPAND; other states leave the title as it is.
     */
    private val appBarStateChangeListener: AppbarStateChangeListener = object : AppbarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppbarStateChangeListener.State) {
            when (state) {
                AppbarStateChangeListener.State.COLLAPSED -> binding.toolbar.setTitle(retailerName)
                AppbarStateChangeListener.State.WANT_EXPAND -> binding.toolbar.setTitle("")
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to the container because the fragment host adds the view itself.
        val binding = FragmentRetailerDetailBinding.inflate(layoutInflater, container, false)
        setHasOptionsMenu(true)
        this.binding = binding
        return binding.root
    }

    /**
     * While resumed, the fragment's toolbar is shown and the activity's action bar is hidden;
     * onStop shows the action bar again.
     */
    override fun onResume() {
        super.onResume()
        setVisible(binding.toolbar, true)
        retailerActivity?.showError()
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)?.supportActionBar?.show()
        // Cancels a pending cover load so it does not write into a view that is going away.
        coverImageRequest?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only once the view and binding exist, since every binder writes to
        // binding.
        loadMerchant()
    }

    /**
     * Called by the presenter after a favorite change. It draws the icon from the reported value
     * rather than rereading Realm, then shows the matching snackbar.
     */
    override fun onFavoriteChanged(merchantName: String?, isFavorite: Boolean) {
        updateFavoriteIcon(isFavorite)
        if (isFavorite) WeShopRetailerSnackBars.ADDED_TO_FAVORITE.snackBar.showOnFragment(this)
        else WeShopRetailerSnackBars.REMOVED_FROM_FAVORITE.snackBar.showOnFragment(this)
        // The toggle has completed, so loading is switched off.
        retailerActivity?.setLoading(false)
    }

    /**
     * Takes no arguments; the fragment gets its retailer id and merchant from the host activity
     * instead.
     */
    companion object {
        fun newInstance(): RetailerDetailFragment =
            RetailerDetailFragment()
    }
}
