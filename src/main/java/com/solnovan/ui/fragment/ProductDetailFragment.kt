/*
 * Shows a single product's detail page, driven by a Realm query and by presenter callbacks. The
 * product id and source come from the fragment arguments, and the Realm query looks the product up
 * by that id. When content is ready, the fragment finds the default offer's index, binds every
 * section and records the view in recently viewed. The buy button's label and click action depend
 * on the action/target pair that the host activity exposes through Listener. Buying sends a
 * click-out request through a presenter, and the result is shown in ClickOutDialogFragment or
 * opened as a URL. The wishlist hooks keep the save star in step with wishListItems.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.google.android.material.tabs.TabLayoutMediator
import com.solnovan.R
import com.solnovan.enums.PreRegisterActionScreen
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.MerchantShortInfo
import com.solnovan.model.PostType
import com.solnovan.model.response.WishListItem
import com.solnovan.navigation.navigator
import com.solnovan.presenter.ProductDetailFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.product_detail.R as ProductDetailR
import com.solnovan.product_detail.databinding.FragmentProductDetailBinding
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.RealmUserFirstPurchaseHelper
import com.solnovan.realm.model.RealmMerchant
import com.solnovan.realm.model.RealmOffer
import com.solnovan.realm.model.RealmProduct
import com.solnovan.realm.model.RealmTerms
import com.solnovan.ui.BottomNavigationItem
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.adapter.ProductImagesPagerAdapter
import com.solnovan.ui.adapter.ProductInfoPagerTermsAdapter
import com.solnovan.ui.adapter.ProductInfoPagerTermsItem
import com.solnovan.ui.adapter.RecentlyViewedProductsAdapter
import com.solnovan.ui.custom.we_shop_badge.data.WeShopBadgeContent
import com.solnovan.ui.dialog.ClickOutDialogFragment
import com.solnovan.ui.navigateFromFragment
import com.solnovan.ui.lifecycle.RealmContentLifecycleObserver
import com.solnovan.ui.lifecycle.RealmContentUI
import com.solnovan.ui.model.OfferUIModel
import com.solnovan.ui.toolbar.ToolbarView
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.GuestUtils
import com.solnovan.util.InteractableItemsUtil
import com.solnovan.util.PercentUtils
import com.solnovan.util.ProductPresentingUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.ViewUtil
import com.solnovan.util.WebUtil
import com.solnovan.util.events.NativeEvent
import com.solnovan.util.events.NativeEventKeys
import com.solnovan.util.events.SocialQuestionEvent
import com.solnovan.util.events.SocialRecommendationEvent
import com.solnovan.util.events.logFragmentEvent
import com.solnovan.util.setTextOrDefault
import com.solnovan.util.showClickOutDialog
import com.solnovan.util.strikeWord
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmList
import io.realm.RealmResults

/**
 * Acts as the presenter's observer, the Realm content UI, the recently viewed list's listener and
 * the click-out dialog's listener, so callbacks from all four arrive here.
 */
class ProductDetailFragment : BaseProductDetailFragment<ProductDetailFragmentPresenter>(),
    ProductDetailFragmentPresenter.Observer, RealmContentUI<RealmProduct>, RecentlyViewedProductsAdapter.Listener,
    ClickOutDialogFragment.ClickOutActionDialogListener {

    /**
     * Set only by populateUIForQuery; product is its first element, so product stays null until
     * the query has delivered.
     */
    private var results: RealmResults<RealmProduct>? = null

    /**
     * Assigned in onAttach only when the host context implements Listener, and cleared in
     * onDetach; every getter that reads it yields null otherwise.
     */
    private var listener: Listener? = null
    private var reloadRequested = false
    private var userIdFetched = false

    /**
     * Filled from the "product_id" argument and used as the key of the Realm query in getQueryInfo
     * and of the server fetch.
     */
    @State
    var productId: String? = null

    @State
    var productIsSavedToRecent: Boolean = false

    /**
     * Filled from the "source" argument; fetchDataFromServer falls back to defaultSource when it
     * is null.
     */
    @State
    var source: String? = null

    /**
     * Implemented by the host activity; action and target choose the buy button branch in
     * bindBuyButton, and the other values feed the private getters further down.
     */
    interface Listener {
        val wishlistId: String?
        val campaignId: String?
        val referrer: String?
        val action: ActivityConstants.ProductDetailAction
        val source: String?
        val target: ActivityConstants.ProductDetailTarget?
        val tagSource: String?
        val commentId: String?
        val wishlistItemId: String?
        val postId: String?
    }

    /**
     * Holds the most recent dialog built in onDataRefreshed; onRequestError and onIdSelected
     * forward to it and do nothing while it is null.
     */
    private var clickOutDialog: ClickOutDialogFragment? = null
    /**
     * Holds the offer id passed to openClickOutRequest; together with lastProductId it lets
     * onMerchantSelected repeat the last click-out request.
     */
    private var lastSource: String? = null
    private var lastProductId: String? = null

    /**
     * Holds products rather than ids and is set by onRecentlyViewedLoaded; while it is null or
     * empty the recently viewed section stays hidden.
     */
    private var recentlyViewedIds: ArrayList<RealmProduct>? = null

    /**
     * Reset in onViewCreated, so a new view shows the section on the first non-empty load; after
     * that only a forced notify refreshes it.
     */
    private var recentlyViewedLoaded = false
    /**
     * Makes applyLayoutConstraints run at most once per fragment instance; the flag is not reset
     * when the view is recreated.
     */
    private var layoutConstrained = false

    /**
     * The index of the currently selected offer for the [product]. If it is less than 0
     * then we are still looking for the default index (the default offer might appear anywhere
     * among the offers).
     * Once we get the default offer, we store its index into offer list and this will start
     * pointing to [RealmProduct.getDefaultOffer]
     */
    private var offerIndex = -1

    /**
     * Evaluated once, when the fragment object is constructed; firstTerms reads its first element.
     */
    private val termsResults: RealmResults<RealmTerms>? = getTermsResults()

    private val binding: FragmentProductDetailBinding by FragmentBinderViewBindingDelegate(
        FragmentProductDetailBinding::bind, this
    )

    /**
     * BUY button action.
     */
    private fun bindBuyButton(offer: OfferUIModel) = binding.apply {
        // With a first-purchase rate the estimate is price times rate, for example 50.0 times 0.1
        // gives 5.0, and a missing price gives null; without a rate the offer's earn-up-to amount
        // is used.
        val userFirstPurchaseRate = RealmUserFirstPurchaseHelper.getFirstPurchaseRate()
        val estimatedEarnings = if (userFirstPurchaseRate != null) {
            // The rate is read again here, and a null from that second read counts as 0.0.
            offer.offer.priceValue?.let { it * (RealmUserFirstPurchaseHelper.getFirstPurchaseRate() ?: 0.0) }
        } else {
            offer.offer.priceEarnUpToAmount
        }
        val earningsText = ProductPresentingUtils.buildPriceText(estimatedEarnings, offer.offer.priceCurrency)
        stockText.text = getString(ProductDetailR.string.product_buy_earn_x, earningsText)
        // Enabled first, so the branches below only need to disable it in the MAXED and historical
        // cases.
        cartButton.isEnabled = true

        // sellerRow.width is 0 before the first layout pass, so this call changes nothing until
        // the row has been measured.
        adjustButtonWidths()

        // The action/target pairs are tested in order and the first match wins; the historical
        // check and the default buy action apply only when no pair matches.
        val actionFromActivity = listener?.action
        val targetFromActivity = listener?.target
        if (actionFromActivity == ActivityConstants.ProductDetailAction.ADD &&
            targetFromActivity == ActivityConstants.ProductDetailTarget.COMMENT
        ) {
            saveToWishlistBtn.visibility = View.GONE
            cartButton.setOnClickListener { sendAddComment() }
            cartButton.text = getString(R.string.product_details_tag_product_in_comment)
        } else if (actionFromActivity == ActivityConstants.ProductDetailAction.ADD &&
            targetFromActivity == ActivityConstants.ProductDetailTarget.POST
        ) {
            saveToWishlistBtn.visibility = View.GONE
            cartButton.setOnClickListener { sendAddPost() }
            cartButton.text = getString(R.string.product_details_tag_product_in_post)
        } else if (actionFromActivity == ActivityConstants.ProductDetailAction.MAXED &&
            targetFromActivity == ActivityConstants.ProductDetailTarget.POST
        ) {
            // No click listener is set in this branch; the disabled button keeps whatever listener
            // it already had.
            cartButton.isEnabled = false
            cartButton.text = getString(R.string.product_details_add_to_post)
        } else if (actionFromActivity == ActivityConstants.ProductDetailAction.REMOVE &&
            targetFromActivity == ActivityConstants.ProductDetailTarget.COMMENT
        ) {
            cartButton.setOnClickListener { sendRemoveComment() }
            cartButton.text = getString(R.string.product_details_remove_from_comment)
        } else if (actionFromActivity == ActivityConstants.ProductDetailAction.REMOVE &&
            targetFromActivity == ActivityConstants.ProductDetailTarget.POST
        ) {
            cartButton.setOnClickListener { sendRemovePost() }
            cartButton.text = getString(R.string.product_details_remove_from_post)
        } else if (product?.isHistorical == true) {
            cartButton.isEnabled = false
            cartButton.text = getString(R.string.product_historical_unavailable)
            saveToWishlistBtn.isEnabled = false
            saveToWishlistBtn.icon = activity?.let { activity ->
                ContextCompat.getDrawable(activity, R.drawable.ic_star)
            }
            productAddToPostBtn.isEnabled = false
            productAddToPostBtn.icon = activity?.let { activity ->
                ContextCompat.getDrawable(activity, R.drawable.ic_more_thick_disabled)
            }
        } else {
            // Default case: tapping the button starts buying this offer through onBuyOffer.
            cartButton.setOnClickListener { onBuyOffer(offer) }
            cartButton.text = getString(R.string.product_details_buy_now)
        }
    }

    /**
     * Show the add-to-post button only for logged-in users coming from a buy action
     */
    private fun bindAddToPost(): FragmentProductDetailBinding = binding.apply {
        // The button stays visible only for a logged-in user whose host action is BUY; in every
        // other case it is hidden.
        val isFromBuying = listener?.action == ActivityConstants.ProductDetailAction.BUY
        if (isUserLoggedIn() && isFromBuying) {

            productAddToPostBtn.setOnClickListener {
                // The guest check runs when the button is tapped, so it uses the user's state at
                // that moment.
                if (GuestUtils.userIsGuest()) {
                    with(GuestUtils) { this@ProductDetailFragment.showFullRegistrationWarning() }
                } else {
                    shareProduct(product)
                }
            }
        } else

            productAddToPostBtn.visibility = View.GONE
    }

    /**
     * Setup users first purchase bar (badge)
     */
    private fun bindBadge(marketingText: String?) = binding.run {
        badge.setupView(WeShopBadgeContent(marketingText))
    }

    /**
     * Estimate earned WeShares and strike through earned percentage text
     */
    private fun bindEarnWeshares(percentage: Double?, weshopUserFirstPurchase: Double?) =
        binding.apply {
            // With a first-purchase rate, the text formats that rate and the normal rate, then
            // strikes through the normal rate; a null percentage becomes an empty string.
            if (weshopUserFirstPurchase != null) {
                val rate = percentage?.let { PercentUtils.asStringPercent(it) } ?: ""
                earnWesharesBtn.setTextOrDefault(
                    ProductDetailR.string.product_buy_first_purchase_earn_x,
                    ProductDetailR.string.product_earn_weshares_default,
                    PercentUtils.asStringPercent(weshopUserFirstPurchase),
                    rate
                )
                earnWesharesBtn.strikeWord(rate)
            } else {
                // listOfNotNull passes the percent as one format argument, or as none when
                // percentage is null.
                earnWesharesBtn.setTextOrDefault(
                    ProductDetailR.string.product_earn_weshares_x,
                    ProductDetailR.string.product_earn_weshares_default,
                    *listOfNotNull(percentage?.let { PercentUtils.asStringPercent(it) }).toTypedArray()
                )
            }
        }

    /**
     * Bind merchant and shareback
     */
    private fun bindMerchant(product: RealmProduct) = binding.apply {
        // The merchant always comes from the default offer, and the card is hidden when there is
        // none.
        val merchant: RealmMerchant? = product.defaultOffer?.merchant
        val isAvailable = merchant?.isAvailable
        retailerCard.visibility = if (merchant != null) View.VISIBLE else View.GONE
        merchant?.let { currentMerchant ->
            if (isAvailable == true) {
                retailerCard.setOnClickListener {
                    onMerchantClick(this@ProductDetailFragment, currentMerchant)
                }
                bindShareback(currentMerchant)
            } else
                retailerCard.isEnabled = false

            WeImageLoader.loadUrl(
                currentMerchant.merchantImageSmall, shopLogo, null,
                WeImageOption.errorPlaceholder(R.drawable.error_weshop_placeholder_64),
                WeImageOption.circle()
            )
            offerTitle.text = currentMerchant.name
        }

    }

    /**
     * Hide the shareback text if the [merchant] doesn't have shareback (reward rate).
     */
    private fun bindShareback(merchant: RealmMerchant) = binding.apply {

        // The shareback text is set below even when the line is hidden because purchaseRewardRate
        // is null.
        retailerShareback.visibility = if (merchant.purchaseRewardRate != null) View.VISIBLE else View.GONE

        retailerShareback.setTextOrDefault(
            ProductDetailR.string.product_buy_get_x,
            null,
            PercentUtils.asStringPercent(merchant.purchaseRewardRate)
        )
    }

    /**
     * Update the save icon based on whether the product is saved or unsaved
     */
    private fun setSaveIcon(isSaved: Boolean) = binding.apply {
        // Without an attached activity the drawable is null, and the button's icon is cleared.
        val drawable = if (isSaved) {
            activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_star_solid) }
        } else {
            activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_star) }
        }
        saveToWishlistBtn.icon = drawable
    }

    /**
     * Bind Save to Wishlist button
     */
    private fun bindSaveToWishlist() = binding.apply {

        // Guests get the full-registration warning; other users go to startPurchase, which opens
        // the add-to-wishlist dialog or the sign-in screen.
        saveToWishlistBtn.setOnClickListener {
            if (GuestUtils.userIsGuest()) {
                with(GuestUtils) { this@ProductDetailFragment.showFullRegistrationWarning() }
            } else {
                startPurchase(product)
            }
        }
    }

    /**
     * Bind recently viewed section. If recent id list size is 0 we don't show the list.
     */
    private fun updateRecentlyViewed() = binding.apply {

        // A null list counts as size 0, which hides the section.
        setRecentlyViewedVisible(recentlyViewedIds?.size ?: 0 > 0)
        // The layout manager and the adapter are created only once per view, so later calls just
        // replace the data.
        if (recentlyViewedRecycler.layoutManager == null) {
            recentlyViewedRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        if (recentlyViewedAdapter == null) {
            val recentlyViewedAdapter = RecentlyViewedProductsAdapter(this@ProductDetailFragment)
            recentlyViewedRecycler.adapter = recentlyViewedAdapter
        }
        // The presenter turns the product list into feed items; a null list is passed through as
        // null.
        val presenter = buildPresenter()
        val feed = presenter.toRecentlyViewedItems(requireContext(),
            recentlyViewedIds as? List<RealmProduct>)
        // Reads the adapter back from the recycler through the recentlyViewedAdapter getter, not
        // from the local created above.
        recentlyViewedAdapter?.replaceData(feed)
    }

    /**
     * Hide or show recently viewed section
     */
    private fun setRecentlyViewedVisible(b: Boolean) = binding.apply {

        recentlyViewedCard.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * Hide the loading indicator of the page
     */
    private fun hidePageProgress() {
        stopProgressBar()
    }

    /**
     * Setup the basic page views
     */
    private fun setupViews() {
        // Runs from onViewCreated and wires only the parts that do not depend on the product;
        // product content is bound later in onContentReady.
        hidePageProgress()

        bindSaveToWishlist()
        bindAddToPost()
        updateRecentlyViewed()
        setupToolbar()
    }

    /**
     * Bind page title
     */
    private fun bindTitle(product: RealmProduct) {
        (activity as? ToolbarView)?.provideToolbar()?.let {
            // Falls back to the generic product details title when the product has no name.
            it.title = product.name ?: getString(R.string.title_product_details_dynamic_feature)
        }
    }

    private fun getDescription(product: RealmProduct): String {
        // Empty when there is no default offer or no description; bindDescription then hides the
        // header.
        return product.defaultOffer?.description ?: ""
    }

    /**
     * Terms to show, or a single "no terms" line when there are none
     */
    private fun getTermsList(terms: RealmTerms?): List<String> {
        // Called with firstTerms, so the terms come from the first entry of termsResults and do
        // not depend on the product passed to getDescriptionAndTerms.
        return terms?.terms ?: listOf(getString(R.string.no_terms_product_page))
    }

    private fun getDescriptionAndTerms(product: RealmProduct): Pair<String, List<String>> {
        return Pair(getDescription(product), getTermsList(firstTerms))
    }

    private val firstTerms: RealmTerms?
        get() = termsResults?.firstOrNull()

    private val product: RealmProduct?
        get() = getResults()?.firstOrNull()

    private fun bindDescription(product: RealmProduct) = binding.run {

        val note = getDescriptionAndTerms(product).first

        // Three cases: HTML goes to the web view with the override domain from the API config as
        // base URL, empty text hides the header, and plain text goes to the subtitle with a
        // more/less toggle.
        if (WebUtil.isHtml(note)) {
            header.visibility = View.VISIBLE
            webView.visibility = View.VISIBLE

            subtitle.visibility = View.GONE
            descriptionToggle.visibility = View.GONE

            webView.loadDataWithBaseURL(CommonsSharedPrefsManager.apiConfig?.overrideDomain, note, "text/html", "UTF-8", null)
        } else if (note.isEmpty()) {
            header.visibility = View.GONE
        } else {
            header.visibility = View.VISIBLE
            webView.visibility = View.GONE

            subtitle.visibility = View.VISIBLE
            // 6 is passed to ViewUtil as the limit for the collapsed text.
            ViewUtil.showMoreOrLessText(subtitle, descriptionToggle, note, 6, requireContext())
        }

        // The terms section is bound after the description on every call.
        bindTermsSection(product)
    }

    /**
     * Show/hide terms section and bind data to the right view.
     */
    private fun bindTermsSection(product: RealmProduct) {
        // The bullet list of important info is used only when the product has neither positive nor
        // negative terms.
        if (product.positiveTerms == null &&
            product.negativeTerms == null
        ) bindImportantInfo(product) else bindTerms(product)
    }

    /**
     * Bind terms of product
     */
    private fun bindTerms(product: RealmProduct) = binding.run {

        importantInfoRecyclerView.visibility = View.GONE
        termsRecycler.visibility = View.VISIBLE

        // The custom terms view receives both lists, and either one may be null.
        termsRecycler.setTerms(
            product.positiveTerms?.terms,
            product.negativeTerms?.terms
        )
    }

    /**
     * Bind important info of product
     */
    private fun bindImportantInfo(product: RealmProduct) = binding.run {
        // Each terms string becomes one bullet item; with no terms the list holds the single "no
        // terms" line.
        val termsList1 = getDescriptionAndTerms(product).second
        val termsList = ArrayList(termsList1.map { s ->
            ProductInfoPagerTermsItem(
                s
            )
        })

        importantInfoRecyclerView.visibility = View.VISIBLE
        termsRecycler.visibility = View.GONE

        // A new layout manager and a new adapter are attached each time this runs.
        importantInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        val bulletedAdapter = ProductInfoPagerTermsAdapter(termsList)
        importantInfoRecyclerView.adapter = bulletedAdapter
    }

    /**
     * Click action when our merchant is tapped
     */
    private fun onMerchantClick(fragment: ProductDetailFragment, merchant: RealmMerchant) {
        // Nothing happens when navigator is null.
        fragment.navigator?.goToRetailerDetail(
            fragment.context,
            merchant.id
        )
    }

    /**
     * Bind product images
     */
    private fun bindImages(product: RealmProduct) = binding.apply {
        // Images come only from the default offer; without one, or without images, the pager keeps
        // its current adapter.
        product.defaultOffer?.let {
            it.images?.let { images ->
                imagesPager.adapter = ProductImagesPagerAdapter(this@ProductDetailFragment, images)

                // Page dots are shown only for two or more images; the mediator's callback is
                // empty, so the tabs get no labels.
                if (images.size > 1) {
                    tabs.visibility = View.VISIBLE
                    TabLayoutMediator(tabs, imagesPager) { _, _ -> }.attach()
                } else {
                    tabs.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Bind product, offers, images and terms
     */
    private fun bindProduct(product: RealmProduct) {
        // Presenter and Realm callbacks can arrive after the fragment is detached, and binding
        // then is skipped.
        if (!isAdded) {
            return
        }

        bindTitle(product)
        bindImages(product)
        val percentage = product.purchaseRewardRate
        bindEarnWeshares(percentage, RealmUserFirstPurchaseHelper.getFirstPurchaseRate())
        bindName(product)
        bindPrice(product)
        bindBadge(RealmUserFirstPurchaseHelper.getFirstPurchaseMarketing())
        bindMerchant(product)
        bindDescription(product)

        // Refreshes the save star as part of every product bind.
        onWishListChangedHook()

        // Moves the sections for one specific retailer name only, and applies the constraints at
        // most once.
        if (product.retailerName == "eBay") {
            if (layoutConstrained) return
            applyLayoutConstraints()
        }
    }

    /**
     * Bind the terms section of the loaded product
     */
    override fun onProductLoaded(product: RealmProduct?) {
        // Makes the same choice between terms and important info as bindTermsSection.
        if (product == null) return

        if (product.positiveTerms == null &&
            product.negativeTerms == null
        ) bindImportantInfo(product) else bindTerms(product)
    }

    /**
     * Bind product name
     */
    private fun bindName(product: RealmProduct) = binding.apply {
        // The name is shown both in the page title view and in the binding's toolbar.
        title.text = product.name
        toolbar.title = product.name
    }

    private fun bindPrice(product: RealmProduct) = binding.apply {

        // The default offer's price and currency are formatted into the sellerRating view.
        sellerRating.text = ProductPresentingUtils
            .buildPriceText(product.defaultOffer?.priceValue, product.defaultOffer?.priceCurrency)
    }

    /**
     * Stack the buttons vertically on medium-width rows
     */
    private fun adjustButtonWidths() = binding.run {
        // Widths are in pixels and the range is inclusive: 600 stacks the buttons, while 300 or
        // 900 leaves them as they are; 0 means the row has not been measured yet.
        val minWidth = 420
        val maxWidth = 800
        val scaledWidth = minWidth..maxWidth
        val currentWidth = sellerRow.width
        if (currentWidth != 0 && currentWidth in scaledWidth) {
            saveToWishlistBtn.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The layout params are assigned back so the change triggers a new layout pass.
                saveToWishlistBtn.layoutParams = this
            }
            productAddToPostBtn.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                productAddToPostBtn.layoutParams = this
            }
            // The row stays vertical from then on; nothing in this file sets it back to
            // horizontal.
            sellerRow.orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * Move the info, description and recently viewed sections below the retailer card
     */
    private fun applyLayoutConstraints() = binding.apply {
        // Each of the three passes clones the constraints currently applied to sellerSection, so
        // each one builds on the one before it; the result is the chain retailer card, info,
        // header, recently viewed, with 16 px top margins.
        val layoutSet1 = ConstraintSet()
        layoutSet1.clone(sellerSection)
        layoutSet1.clear(infoSection.id, ConstraintSet.TOP)
        layoutSet1.connect(infoSection.id, ConstraintSet.TOP, retailerCard.id, ConstraintSet.BOTTOM, 16)
        layoutSet1.applyTo(sellerSection)

        val layoutSet2 = ConstraintSet()
        layoutSet2.clone(sellerSection)
        layoutSet2.clear(header.id, ConstraintSet.TOP)
        layoutSet2.connect(header.id, ConstraintSet.TOP, infoSection.id, ConstraintSet.BOTTOM, 16)
        layoutSet2.applyTo(sellerSection)

        val layoutSet3 = ConstraintSet()
        layoutSet3.clone(sellerSection)
        layoutSet3.clear(recentlyViewedCard.id, ConstraintSet.TOP)
        layoutSet3.connect(recentlyViewedCard.id, ConstraintSet.TOP, header.id, ConstraintSet.BOTTOM, 16)
        layoutSet3.applyTo(sellerSection)
        layoutConstrained = true
    }

    /**
     * Parse product Id and source from the fragment arguments
     */
    private fun readArguments() {
        // Without arguments, productId and source keep their current values.
        val args = arguments ?: return

        readBundle(args)
    }

    private fun readBundle(args: Bundle) {
        // A key that is absent leaves its field unchanged; a key that is present with a null value
        // sets the field to null.
        if (args.containsKey("product_id")) {
            productId = args.getString("product_id")
        }
        if (args.containsKey("source")) {
            source = args.getString("source")
        }
    }

    /**
     * Always asks the base class to fetch from the server.
     */
    override fun isFetchNeeded(): Boolean = true

    /**
     * A new dialog is built for each refresh, and the merchant image is taken from the current
     * product's default offer.
     */
    override fun onDataRefreshed(merchantName: String?, merchantId: String?, url: String?) {
        // reloadRequested tells the new dialog whether this is a repeat after a merchant choice.
        // It is reset in onRetryClicked.
        clickOutDialog = ClickOutDialogFragment.newInstance(
            MerchantShortInfo(merchantId, merchantName, product?.defaultOffer?.merchant?.merchantImageSmall),
            ClickOutDialogFragment.LoadingScenario.BUY_SCENARIO, reloadRequested
        )
        // The listener is set before the dialog is shown, so retry and merchant choices come back
        // to this fragment.
        clickOutDialog?.setListener(this)
        showClickOutDialog(clickOutDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement Listener leaves listener null.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is not bound here; the binding delegate binds it when it is first
        // accessed.
        val view = inflater.inflate(ProductDetailR.layout.fragment_product_detail, container, false /* attachToRoot */)
        setHasOptionsMenu(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset so the first non-empty onRecentlyViewedLoaded after this view was created shows
        // the section.
        recentlyViewedLoaded = false
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // The support action bar is hidden while the fragment is resumed and shown again in
        // onStop.
        updateRecentlyViewed()
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)?.supportActionBar?.show()
    }

    private fun setupToolbar(): FragmentProductDetailBinding = binding.apply {

        // Every menu item click is consumed, but only shareAction does anything.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.shareAction) {
                shareProductId(product?.id)
            }
            return@setOnMenuItemClickListener true
        }

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Start link sharing
     */
    private fun shareProductId(productId: String?) {
        // A logged-in user shares through the presenter; otherwise the product is saved as a
        // pre-register action and the sign-in screen opens.
        if (isUserLoggedIn()) {
            lastExecuteRequestAction = BaseProductDetailFragment.ExecutableRequestAction.OTHER
            buildPresenter().shareProduct(productId)
        } else {
            CommonsSharedPrefsManager.savePreRegisterAction(productId, PreRegisterActionScreen.ProductDetails)

            navigator?.goToSignIn(context, true)
        }
    }

    /**
     * Save the product to a wishlist, or ask a logged-out user to log in first
     */
    private fun startPurchase(product: RealmProduct?) {
        if (product == null) return

        if (isUserLoggedIn()) {
            // A product without an id is passed on as an empty string.
            showAddToWishListDialog(product.id ?: "")
            // Reports result code 10234 through setResult as soon as the dialog is shown.
            setResult(10234)
        } else {
            // Saves the fragment's productId field, not product.id.
            CommonsSharedPrefsManager.savePreRegisterAction(productId, PreRegisterActionScreen.ProductDetails)

            navigator?.goToSignIn(context, true)
        }
    }

    private fun isUserLoggedIn() = SessionUtil.userIsLoggedIn()

    /**
     * Share the product in a recommendation post
     */
    private fun shareProduct(product: RealmProduct?) {
        if (product == null) return

        shareProduct()
    }

    private fun startQuestionPost(productId: String) {
        val event = SocialQuestionEvent.QUESTION_POST_STARTED
        logFragmentEvent(event)

        // The same request code 2032 is handled in onActivityResult, which goes to home when the
        // result code is 20032.
        val activityRequestCode = 2032
        navigator?.goToCreateNewPost(
            context = context, products = arrayListOf(productId),
            requestCode = activityRequestCode, postType = PostType.QUESTION
        )
    }

    private fun startRecommendationPost(productId: String) {
        logFragmentEvent(SocialRecommendationEvent.RECOMMEND_POST_STARTED)

        val activityRequestCode = 2032
        navigator?.goToCreateNewPost(
            context = context,
            products = arrayListOf(productId),
            requestCode = activityRequestCode, postType = PostType.RECOMMENDATION
        )
    }

    private fun shareProduct() {
        // Uses the id from the arguments, not the loaded product's id; with no id nothing happens.
        val productId = this.productId

        if (productId != null) {
            if (SessionUtil.userIsOnlyLightRegistered()) {
                val bundle = Bundle().apply {
                    putString("product_id", productId)
                }
                // onActivityResult handles request code 4 by starting a recommendation post when
                // it receives RESULT_OK.
                navigateFromFragment(4, bundle)
            } else {
                startRecommendationPost(productId)
            }
        }
    }

    /**
     * When a tag or comment is requested with this item
     */
    private fun sendAddComment() {
        finishWithResult(ActivityConstants.ProductDetailAction.ADD, ActivityConstants.ProductDetailTarget.COMMENT)
    }

    /**
     * When a tag or comment is requested with this item
     */
    private fun sendAddPost() {
        finishWithResult(ActivityConstants.ProductDetailAction.ADD, ActivityConstants.ProductDetailTarget.POST)
    }

    /**
     * When a tagged or commented item is requested to be removed
     */
    private fun sendRemoveComment() {
        finishWithResult(ActivityConstants.ProductDetailAction.REMOVE, ActivityConstants.ProductDetailTarget.COMMENT)
    }

    /**
     * When a tagged or commented item is requested to be removed
     */
    private fun sendRemovePost() {
        finishWithResult(ActivityConstants.ProductDetailAction.REMOVE, ActivityConstants.ProductDetailTarget.POST)
    }

    /**
     * Finishes the activity with an intent containing data about the product to add to/remove from
     * comments
     */
    private fun finishWithResult(
        action: ActivityConstants.ProductDetailAction,
        target: ActivityConstants.ProductDetailTarget
    ) {
        // The caller reads the product id, action and target from these extra keys.
        val result = Intent()
        result.putExtra("product_id", product?.id)
        result.putExtra("EXTRA_PRODUCT_DETAIL_ACTION", action)
        result.putExtra("EXTRA_PRODUCT_DETAIL_TARGET", target)
        setResult(Activity.RESULT_OK, result)
        goBack(false)
    }

    /**
     * Null when the recycler has no adapter or one of a different type.
     */
    private val recentlyViewedAdapter: RecentlyViewedProductsAdapter?
        get() = (binding.recentlyViewedRecycler.adapter as? RecentlyViewedProductsAdapter)

    override fun onRecentlyViewedProductClick(
        productId: String, vertical: String?,
        rewardCoinsExpired: String?, publisherType: String?, imageUrl: String?
    ) {
        // Opens the tapped product's detail page; the other parameters are not used.
        navigator?.goToProductDetail(context, productId)
    }

    override fun onRecentlyViewedLoaded(recentlyViewedIds: ArrayList<RealmProduct>, forceNotify: Boolean) {
        // Ignores results that arrive after the fragment is detached.
        if (!isAdded) {
            return
        }

        this.recentlyViewedIds = recentlyViewedIds

        refreshRecentlyViewed(forceNotify)
    }

    /**
     * Show the recently viewed section once there are items, unless it was already shown
     * and no refresh is forced.
     */
    private fun refreshRecentlyViewed(forceNotify: Boolean) {
        // Refreshes when forced or not yet shown; an empty list changes nothing and leaves
        // recentlyViewedLoaded false, so a later non-empty load still shows the section.
        if (forceNotify || !recentlyViewedLoaded) {
            if (recentlyViewedIds != null) {
                if (recentlyViewedIds!!.size > 0) {

                    recentlyViewedLoaded = true
                    setRecentlyViewedVisible(true)
                    updateRecentlyViewed()
                }
            }
        }
    }

    /**
     * These getters read the listener on each access, so they always reflect the current host;
     * reviewSource falls back to defaultSource, which is derived from productId.
     */
    private val tagSource
        get() = listener?.tagSource

    private val reviewSource
        get() = listener?.source ?: defaultSource

    private val wishlistId
        get() = listener?.wishlistId

    private val campaignId
        get() = listener?.campaignId

    private val referrer
        get() = listener?.referrer

    private val defaultSource: String?
        get() = ProductPresentingUtils.getProductSource(productId)

    /**
     * Start buy request for offer
     * @param offer Data model related to layout.
     */
    private fun onBuyOffer(offer: OfferUIModel?) {
        // Guests are sent to light registration with the product and offer ids, not to a click-out.
        if (GuestUtils.userIsGuest()) {
            navigator?.goToLightRegistration(context, product?.id, offer?.offer?.id)
        } else {
            openClickOutRequest(product?.id, offer?.offer?.id)
        }
    }

    /**
     * Call click-out request for a product ID and an offer ID
     */
    private fun openClickOutRequest(
        productId: String?, offerId: String?
    ) {
        // Saved so that onMerchantSelected can repeat exactly this request.
        lastProductId = productId
        lastSource = offerId

        val offer = product?.defaultOffer
        // The retailer name and cover image always come from the default offer, even when offerId
        // belongs to another offer; with no default offer the name is an empty string.
        val retailerName = offer?.retailerName ?: ""
        lastExecuteRequestAction = BaseProductDetailFragment.ExecutableRequestAction.OTHER
        buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).getProductBuyUrl(
            productId, offerId, retailerName,
            offer?.merchant?.coverImageSmall
        )
    }

    /**
     * Show the request error in the click-out dialog
     */
    override fun onRequestError(throwable: Throwable?) {
        clickOutDialog?.showError(throwable)
    }

    /**
     * Reset the reload flag for the next click-out dialog
     */
    override fun onRetryClicked() {
        reloadRequested = false
    }

    override fun onIdSelected(url: String?) {
        clickOutDialog?.onLinkReceived(url)
    }

    override fun getResults(): RealmResults<RealmProduct>? {
        return results
    }

    /**
     * Store the query results
     */
    override fun populateUIForQuery(payload: RealmResults<RealmProduct>?) {
        // Only stores the results; binding happens in onContentReady and updateUIForChanges.
        results = payload
    }

    override fun updateUIForChanges(
        payload: RealmResults<RealmProduct>?,
        changeSet: OrderedCollectionChangeSet?,
        animated: Boolean
    ) {
        // Runs the interface's default change handling first, then rebinds the buy button.
        super<RealmContentUI>.updateUIForChanges(payload, changeSet, animated)

        updateUIForChanges()
    }

    private fun updateUIForChanges() {
        val offers: RealmList<RealmOffer>? = product?.offers

        // getOrNull yields null while offerIndex is still -1 or out of range, so the buy button is
        // not bound until onContentReady has found the default offer; a default offer at position
        // 2 gives offerIndex 2.
        val offer = if (offers?.isNotEmpty() == true) offers.getOrNull(offerIndex) else null

        if (offer != null) {
            //Bind picked up offer
            bindBuyButton(OfferUIModel(offer))
        }
    }

    /**
     * Before wishListItems is available, the star follows the product's own wishlistIds count;
     * afterwards it is solid when any item matches the product's productId.
     */
    override fun onWishListChangedHook() {
        if (wishListItems == null) {
            val wishlistCount = product?.wishlistIds?.size

            if (wishlistCount != null) {
                setSaveIcon(wishlistCount > 0)
            }
        } else {
            var isSaved = false
            val items = wishListItems
            if (items != null && items.isNotEmpty()) {
                for (wishListItem in items) {
                    if (wishListItem.productId == product?.productId) {
                        isSaved = true
                        break
                    }
                }
            }
            setSaveIcon(isSaved)
        }
    }

    /**
     * Queries the RealmProduct whose "id" field equals productId.
     */
    override fun getQueryInfo(): RealmUIQueryInfo<RealmProduct> =
        RealmUIQueryInfo(RealmProduct::class.java, "id", productId)

    override fun getToolbar(): Toolbar? {
        return activity?.findViewById(R.id.toolbarPrimary)
    }

    override fun isContentLoaded(): Boolean {
        // The content counts as loaded once the toolbarText view shows some text.
        return view?.findViewById<TextView>(R.id.toolbarText)?.text?.isNotEmpty() == true
    }

    override fun createContentLifecycleObservers(): Array<LifecycleObserver> {
        return arrayOf(RealmContentLifecycleObserver(this))
    }

    override fun onStatusChanged(productId: String?, wishListId: String?) {

    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ProductDetailFragmentPresenter {
        // Each call creates a new presenter bound to this observer with the given progress policy.
        return ProductDetailFragmentPresenter(this, progressPolicy)
    }

    /**
     * The last action is recorded before the fetch; logged-out users get no fetch at all.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        lastExecuteRequestAction = BaseProductDetailFragment.ExecutableRequestAction.FETCH_PRODUCT_AND_WISHLISTS_FIRST_TIME

        if (isUserLoggedIn()) {
            val presenter = buildPresenter(progressPolicy)
            presenter.getProductByProductId(productId, true, source ?: defaultSource)
        }
    }

    override fun onBuyLinkReady(url: String?) {
        val event = NativeEvent.CLICKED_BUY
        // Logs the buy click together with its URL, then opens the URL.
        logFragmentEvent(event, mapOf(NativeEventKeys.URL.key to url))

        navigator?.goToUrlSimple(activity, url)
    }

    /**
     * Bind the loaded product, pick the default offer and record the view once
     */
    override fun onContentReady() {
        val product = product ?: return

        // The search runs while offerIndex is -1; if the default offer is not found, the index
        // stays -1 and the search repeats on the next call.
        if (offerIndex == -1) {
            var defaultIndex = -1
            var index = 0
            for (offer in product.offers) {
                if (product.defaultOffer?.id == offer.id) {
                    defaultIndex = index
                    break
                }
                index++
            }
            offerIndex = defaultIndex
        }

        bindProduct(product)

        // Records the view at most once, even across recreation, because the flag is saved with
        // @State.
        if (!productIsSavedToRecent) {
            productIsSavedToRecent = true
            buildPresenter().updateRecentlyViewed(product.id, product)
        }

        if (!userIdFetched) {
            userIdFetched = true
            // Nothing is requested when there is no user or no user id, but the flag is set
            // anyway.
            user?.id?.let { buildPresenter().getWishlistsForUser(it, null) }
        }
    }

    override fun onWishListItemAddedHook(productId: String?, wishListId: String?) {
        // Updates the product's wishlist link, increments the matching wishlist's item count and
        // appends the item, then refreshes the star.
        InteractableItemsUtil.addProductToWishlist(product, wishListId)
        wishLists?.let { wishlists ->
            (wishlists.find { it.id == wishListId })?.let { it.itemCount += 1 }
        }

        wishListItems?.add(WishListItem(productId, wishListId))

        // The item was just appended, so whenever wishListItems is non-null the loop finds it and
        // refreshes the star.
        val items = wishListItems
        if (items != null && items.isNotEmpty()) {
            for (wishListItem in items) {
                if (wishListItem.productId == productId) {
                    onWishListChangedHook()
                    break
                }
            }
        }
    }

    override fun onProductRemovedHook(productId: String?, wishListId: String?) {
        InteractableItemsUtil.removeProductFromWishlist(product, wishListId)
        wishLists?.let { wishlists ->
            (wishlists.find { it.id == wishListId })?.let {
                // The item count never goes below 0.
                if (it.itemCount > 0) it.itemCount -= 1
            }
        }
        wishListItems?.let { items ->
            val wishListItem = (wishListItems?.find { it.productId == productId && it.wishlistId == wishListId }) ?: return

            items.remove(wishListItem)
        }
        val filteredList = wishListItems?.filter { it.productId == productId }

        // The star is refreshed only when no item for this product is left.
        if (filteredList.isNullOrEmpty()) {
            onWishListChangedHook()
        }
    }

    override fun onSharedLinkCreated(productId: String?, wishListId: String?, sharedLink: String?) {
        // Only the first matching item that has no wishlistItemId yet receives the shared link.
        val matchingItem = wishListItems?.find { it.wishlistId == wishListId && it.productId == productId && it.wishlistItemId == null }

        matchingItem?.wishlistItemId = sharedLink
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes 4 and 5 start a recommendation post or a question post after a successful result;
        // for code 2032, result code 20032 leads to the home tab.
        when (requestCode) {
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    product?.productId?.let { startRecommendationPost(it) }
                }
            }
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    product?.productId?.let { startQuestionPost(it) }
                }
            }
            2032 -> {
                if (resultCode == 20032) {
                    navigator?.goToMain(context, BottomNavigationItem.HOME)
                }
            }
        }
    }

    override fun onMerchantSelected(merchantId: String?, imageUrl: String?, name: String?) {
        // The flag is set before the request is repeated, so the next dialog is built as a repeat;
        // the merchant parameters are not used.
        reloadRequested = true
        openClickOutRequest(lastProductId, lastSource)

    }

    companion object {
        /**
         * Writes the same keys that readBundle reads.
         */
        fun newInstance(productId: String, source: String?): ProductDetailFragment {
            return ProductDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("product_id", productId)
                    putString("source", source)
                }
            }
        }
    }
}
