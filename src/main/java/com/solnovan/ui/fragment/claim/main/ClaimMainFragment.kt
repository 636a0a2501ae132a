/*
 * Drives a multi-step claim form hosted in a view pager, collecting a claim type, a merchant, a
 * click or transaction, four text fields, documents and media attachments. Changing the type,
 * merchant, click or transaction through its setter clears or flags the data that depends on it,
 * and most setters re-run the check that enables the submit button. The submit button either moves
 * to the next page, asks the third or fourth step fragment to load data, or on the fifth page
 * sends everything through a ClaimPostPresenter. When the presenter reports the claim as created,
 * the pager jumps to the confirmation page.
 */
package com.solnovan.ui.fragment.claim.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.solnovan.BuildTypes
import com.solnovan.model.claim.ClaimImageWrapper
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimClick
import com.solnovan.model.response.ClaimDuplicates
import com.solnovan.model.response.ClaimMerchant
import com.solnovan.model.response.ClaimPhotoUpload
import com.solnovan.model.response.ClaimResponse
import com.solnovan.model.response.ClaimTransaction
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ClaimPostPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.settings.R
import com.solnovan.settings.databinding.FragmentClaimMainBinding
import com.solnovan.ui.activity.SettingsActivity
import com.solnovan.ui.adapter.claim.main.ClaimMainPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.claim.IClaimStepFragment
import com.solnovan.ui.fragment.claim.dialog.DuplicateClaimFoundDialog
import com.solnovan.ui.fragment.claim.dialog.IDuplicateClaimDialogListener
import com.solnovan.ui.fragment.claim.fourth_step.ClaimFourthStepFragment
import com.solnovan.ui.fragment.claim.third_step.ClaimThirdStepFragment
import com.solnovan.ui.setFragmentToolbarTitleText
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.ViewUtil

class ClaimMainFragment : BaseViewPagerFragment<ClaimPostPresenter>(), IClaimMainFragment,
    ClaimPostPresenter.Observer,
    IDuplicateClaimDialogListener {
    /**
     * Backing storage for the claim properties exposed through the getters and setters below.
     */
    private var type: ClaimType? = null
    private var claimMerchant: ClaimMerchant? = null
    private var click: ClaimClick? = null
    private var claimTransaction: ClaimTransaction? = null
    /**
     * The pairing is not by name: comment backs claimId, reference backs claimReason, purchaseId
     * backs claimDescription and details backs claimTitle.
     */
    private var comment: String? = null
    private var reference: String? = null
    private var purchaseId: String? = null
    private var details: String? = null

    /**
     * Only setLoading writes this, and outside code reads it through isPending.
     */
    private var pending: Boolean = false
    val isPending: Boolean
        get() = pending
    /**
     * getDocuments and getMediaAttachments return these same list instances, so the clear() calls
     * in setMerchant and setClaimType empty the lists any caller already holds.
     */
    private var items = ArrayList<ClaimImageWrapper>()
    private var attachments = ArrayList<ClaimPhotoUpload>()

    private lateinit var binding: FragmentClaimMainBinding
    /**
     * Assigned in onCreateOptionsMenu. goToNextStep, goToPreviousStep and showStep change its
     * icon, so they throw UninitializedPropertyAccessException if they run before the menu exists.
     */
    private lateinit var menuItem: MenuItem

    /**
     * For MISSING_PURCHASE claims the third page never counts as active.
     */
    private val isThirdStepActive
        get() = claimType != ClaimType.MISSING_PURCHASE &&
            currentItem == ClaimMainContentTab.indexOf(ClaimMainContentTab.THIRD_STEP)
    /**
     * Because && binds tighter than ||, this is true on the active third page when a click or
     * transaction is set, or on the fourth page for a MISSING_PURCHASE claim with a click or
     * transaction set. For example, WRONG_AMOUNT on page three with a transaction gives true,
     * while MISSING_PURCHASE on page three always gives false.
     */
    private val isSubmitStep
        get() = isThirdStepActive && (claimClick != null ||
            transaction != null) ||
            currentItem == ClaimMainContentTab.indexOf(ClaimMainContentTab.FOURTH_STEP) &&
            (
                claimClick != null ||
                    transaction != null
                ) &&
            claimType == ClaimType.MISSING_PURCHASE

    override fun getDocuments(): ArrayList<ClaimImageWrapper> = items

    override fun getMediaAttachments(): ArrayList<ClaimPhotoUpload> = attachments

    /**
     * Swiping is disabled, so pages change only through the button and step methods.
     */
    override val swipeDirection: WeViewPager.SwipeDirection
        get() = WeViewPager.SwipeDirection.NONE

    override fun setLoading(loading: Boolean) {
        pending = loading
    }

    override fun getTransaction(): ClaimTransaction? = claimTransaction

    /**
     * When a transaction replaces an earlier one with a different non-null clickId, the fourth
     * step is flagged with setPendingReset(true). The first assignment, a null value or a null
     * clickId never sets the flag.
     */
    override fun setTransaction(value: ClaimTransaction?) {
        if (claimTransaction != null && value != null && value.clickId != null &&
            value.clickId != claimTransaction?.clickId
        ) {
            getFourthStepFragment()?.setPendingReset(true)
        }
        claimTransaction = value
    }

    override fun setDuplicates(duplicateData: ClaimDuplicates) {
        // Without an attached activity the duplicate dialog is silently skipped.
        val fragmentManager = activity?.supportFragmentManager ?: return
        DuplicateClaimFoundDialog.newInstance(duplicateData, merchant?.merchantName, this)
            .show(fragmentManager, "")
    }

    override fun getMerchant(): ClaimMerchant? = claimMerchant

    /**
     * Choosing a merchant with a different merchantId clears every later choice and both lists.
     * Setting the first merchant, null, or the same id keeps them.
     */
    override fun setMerchant(value: ClaimMerchant?) {
        if (claimMerchant != null && value != null && value.merchantId != null &&
            value.merchantId != claimMerchant?.merchantId
        ) {
            // These assignments go through the property setters. transaction = null therefore
            // calls setTransaction(null), which raises no reset flag, and each text setter also
            // calls submitClaim.
            claimClick = null
            transaction = null
            claimId = null
            claimReason = null
            claimDescription = null
            claimTitle = null
            documents.clear()
            mediaAttachments.clear()
        }
        claimMerchant = value
    }

    override fun getClaimType(): ClaimType? = type

    /**
     * Same rule as setMerchant, compared on requestString, but it also clears the merchant.
     */
    override fun setClaimType(value: ClaimType?) {
        if (type != null && value != null && value.requestString != null &&
            value.requestString != type?.requestString
        ) {
            // merchant = null calls setMerchant(null), which clears nothing because the value is
            // null, so the later fields are cleared explicitly here.
            merchant = null
            claimClick = null
            transaction = null
            claimId = null
            claimReason = null
            claimDescription = null
            claimTitle = null
            documents.clear()
            mediaAttachments.clear()
        }
        type = value
    }

    override fun getClaimClick(): ClaimClick? = click

    override fun setClaimClick(value: ClaimClick?) {
        // Same reset rule as setTransaction, comparing the new clickId against the current click's
        // clickId.
        if (click != null && value != null && value.clickId != null && value.clickId != click?.clickId) {
            getFourthStepFragment()?.setPendingReset(true)
        }
        click = value
    }

    override fun getClaimId(): String? = comment

    override fun setClaimId(value: String?) {
        comment = value
        // submitClaim only re-evaluates whether the submit button is enabled for the current page.
        // It does not send the claim.
        submitClaim()
    }

    override fun getClaimDescription(): String? = purchaseId

    override fun setClaimDescription(value: String?) {
        purchaseId = value
        submitClaim()
    }

    override fun getClaimReason(): String? = reference

    override fun setClaimReason(value: String?) {
        reference = value
        submitClaim()
    }

    override fun getClaimTitle(): String? = details

    override fun setClaimTitle(value: String?) {
        details = value
        submitClaim()
    }

    override val viewPager: WeViewPager
        get() = binding.claimViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentClaimMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.menu_claim, menu)
        // The first item of menu_claim is kept so its icon can switch between the info icon on
        // page 0 and claim_info_btn on later pages.
        menuItem = menu.getItem(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On page 0 the info item shares a deep link, with the production or debug string chosen
        // by BuildTypes.isProduction(). On any other page it opens the customer support link
        // instead.
        if (item.itemId == R.id.claim_info_menu_item) {
            if (currentItem == 0) {
                val link =
                    getString(
                        if (BuildTypes.isProduction()) {
                            com.solnovan.R.string.claim_deep_link_prod
                        } else {
                            com.solnovan.R.string.claim_deep_link_debug
                        },
                    )
                val navigator = getFragmentNavigator()
                navigator?.goToShareLink(
                    requireContext(),
                    getString(R.string.claim_share_message),
                    link,
                )
            } else {
                goToUrlInternal(getString(com.solnovan.R.string.customer_support_link))
            }
        }
        // The return value is always super's result, whichever item was tapped.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun goToNextStep() {
        // The keyboard is hidden only when leaving the fourth page.
        if (currentItem == ClaimMainContentTab.indexOf(ClaimMainContentTab.FOURTH_STEP)) {
            getFourthStepFragment()?.hideKeyboard()
        }
        viewPager.goToNextPage(false)
        submitClaim()
        // Once past page 0, the menu icon becomes claim_info_btn.
        if (currentItem != 0) {
            menuItem.setIcon(R.drawable.claim_info_btn)
        }
    }

    fun goToPreviousStep() {
        movePreviousWithAnimation(false)
        // currentItem - 1 is taken as the page being returned to, both for the icon and for
        // re-checking whether the submit button should be enabled.
        if (currentItem - 1 == 0) {
            menuItem.setIcon(R.drawable.menu_info_icon)
        }
        setSubmitEnabled(isStepComplete(currentItem - 1))
    }

    /**
     * Every type except DECLINED_TRANSACTION passes. DECLINED_TRANSACTION needs a length above
     * zero, so a null or empty title (length 0) fails.
     */
    private fun isDeclinedInputValid(length: Int): Boolean {
        return claimType != ClaimType.DECLINED_TRANSACTION || length > 0
    }

    private fun getStepFragment(position: Int): IClaimStepFragment? {
        // Returns null when there is no adapter, the page is not cached, or the cached fragment
        // does not implement IClaimStepFragment.
        return pagerAdapter?.getCachedFragment(position) as? IClaimStepFragment
    }

    private fun getFourthStepFragment(): ClaimFourthStepFragment? {
        val fragmentManager = childFragmentManager
        // Searches the child fragment manager for the first fragment of this class, and returns
        // null until that page's fragment has been added.
        return fragmentManager.fragments.firstOrNull { it is ClaimFourthStepFragment } as? ClaimFourthStepFragment
    }

    private fun getThirdStepFragment(): ClaimThirdStepFragment? {
        val fragmentManager = childFragmentManager
        return fragmentManager.fragments.firstOrNull { it is ClaimThirdStepFragment } as? ClaimThirdStepFragment
    }

    private fun isFourthStepComplete(): Boolean {
        // The id, reason and description must be non-empty, at least one document must be
        // attached, and the declined-transaction rule must hold.
        if (claimId.isNullOrEmpty() || claimReason.isNullOrEmpty() ||
            claimDescription.isNullOrEmpty() ||
            !isDeclinedInputValid(claimTitle?.length ?: 0) ||
            documents.isEmpty()
        ) {
            return false
        }
        // After those checks, WRONG_AMOUNT passes even with an empty title, but every other type
        // needs a non-empty title. For example, MISSING_PURCHASE with a blank title returns false
        // here.
        if (claimType == ClaimType.WRONG_AMOUNT || !claimTitle.isNullOrEmpty()) return true
        else return false
    }

    private fun isStepComplete(position: Int): Boolean {
        // The first three pages each fail only when their one selection is missing and otherwise
        // fall through to true. The CONFIRMATION page is always true, and any unknown index is
        // false.
        if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.FIRST_STEP)) {
            if (claimType == null) {
                return false
            }
        } else if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.SECOND_STEP)) {
            if (merchant == null) {
                return false
            }
        } else if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.THIRD_STEP)) {
            if (claimClick == null && transaction == null) {
                return false
            }
        } else if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.FOURTH_STEP)) {
            return isFourthStepComplete()
        } else if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.FIFTH_STEP)) {
            // The fifth page depends only on the confirmation checkbox.
            return binding.confirmation.isChecked
        } else if (position != ClaimMainContentTab.indexOf(ClaimMainContentTab.CONFIRMATION)) {
            return false
        }
        return true
    }

    override fun submitClaim() {
        setSubmitEnabled(isStepComplete(currentItem))
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ClaimPostPresenter {
        return ClaimPostPresenter(this, progressPolicy)
    }

    private fun bindNextButton() {
        binding.submitButton.setOnClickListener {
            // On the confirmation page the button closes the form through SettingsActivity, and
            // does nothing if the host is some other activity.
            if (currentItem == ClaimMainContentTab.indexOf(ClaimMainContentTab.CONFIRMATION)) {
                (activity as? SettingsActivity)?.popOrFinish()
                return@setOnClickListener
            }
            if (isSubmitStep) {
                // On a submit step the button does not advance. It asks the third step to
                // reloadData or the fourth step to fetchClaimDetails.
                if (isThirdStepActive) {
                    getThirdStepFragment()?.reloadData()
                } else {
                    getFourthStepFragment()?.fetchClaimDetails()
                }
            } else {
                getStepFragment(currentItem)?.validateStep()
                if (currentItem == ClaimMainContentTab.indexOf(ClaimMainContentTab.FIFTH_STEP)) {
                    // For WRONG_AMOUNT an empty title is turned into null, so null is passed to
                    // the presenter instead of an empty string.
                    if (claimType == ClaimType.WRONG_AMOUNT && claimTitle?.isEmpty() == true) {
                        claimTitle = null
                    }
                    // Each press on the fifth page builds a new presenter with NOTIFY_PROGRESS,
                    // and the outcome comes back through the Observer callbacks such as
                    // onClaimCreated.
                    buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).onPrepareNewClaim(
                        user?.id,
                        claimType?.requestString,
                        claimClick?.clickId,
                        transaction?.saleId,
                        claimReason,
                        claimDescription,
                        claimTitle,
                        mediaAttachments,
                        claimId,
                    )
                } else {
                    goToNextStep()
                }
            }
        }
    }

    private fun setupView() {
        setupFragmentToolbar(true)
        setFragmentToolbarTitleText(getString(R.string.claim_toolbar_title))
        setHasOptionsMenu(true)
        bindNextButton()
    }

    override fun createAdapter(): ClaimMainPagerAdapter {
        return ClaimMainPagerAdapter(this, childFragmentManager)
    }

    /**
     * The response is not inspected. Any call moves straight to the confirmation page.
     */
    override fun onClaimCreated(response: ClaimResponse?) {
        goToPageAnimated(
            ClaimMainContentTab.indexOf(ClaimMainContentTab.CONFIRMATION),
            false,
        )
    }

    override fun onPageChangedHook(
        position: Int,
        previousPosition: Int,
    ) {
        super.onPageChangedHook(position, previousPosition)
        // Each page change invalidates that page's step fragment, refreshes the tip and footer,
        // and relabels the button: fifth page confirm, confirmation page finish, first page
        // previous claims, and every other page continue.
        getStepFragment(position)?.invalidate()
        updateStepViews(position)

        if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.FIFTH_STEP)) {
            binding.submitButton.setText(R.string.claim_new_confirm)
        } else if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.CONFIRMATION)) {
            binding.submitButton.setText(R.string.claim_finish)
        } else if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.FIRST_STEP)) {
            binding.submitButton.setText(R.string.claim_view_previous_claims_btn)
        } else {
            binding.submitButton.setText(R.string.claim_continue)
        }
    }

    override fun showStep(position: Int) {
        // Enablement is computed for the target position rather than for currentItem, while the
        // keyboard check below reads currentItem after the jump.
        goToPageAnimated(position, false)
        setSubmitEnabled(isStepComplete(position))

        if (position == 0) {
            menuItem.setIcon(R.drawable.menu_info_icon)
        }
        if (currentItem == ClaimMainContentTab.indexOf(ClaimMainContentTab.FOURTH_STEP)) {
            getFourthStepFragment()?.hideKeyboard()
        }
    }

    private fun updateStepViews(position: Int) {
        // The tip is shown only on the second and fifth pages.
        ViewUtil.setVisible(
            binding.claimTip,
            position == ClaimMainContentTab.indexOf(ClaimMainContentTab.SECOND_STEP) || position == ClaimMainContentTab.indexOf(
                ClaimMainContentTab.FIFTH_STEP,
            ),
        )

        if (position == ClaimMainContentTab.indexOf(ClaimMainContentTab.FIFTH_STEP)) {
            ViewUtil.setVisible(binding.footerMessage, false)
            ViewUtil.setVisible(binding.confirmation, true)
            // The listener is re-attached on each visit to the fifth page, so toggling the
            // checkbox re-runs submitClaim, which reads isChecked for that page.
            binding.confirmation.setOnCheckedChangeListener { _, _ -> submitClaim() }
        } else {
            ViewUtil.setVisible(binding.footerMessage, true)
            ViewUtil.setVisible(binding.confirmation, false)
            // Every type other than MISSING_PURCHASE and WRONG_AMOUNT, including null, gets the
            // third footer text.
            val resId = when (claimType) {
                ClaimType.MISSING_PURCHASE -> R.string.claim_step_three_title
                ClaimType.WRONG_AMOUNT -> R.string.claim_step_three2_title
                else -> R.string.claim_step_three3_title
            }

            binding.footerMessage.setText(resId)
        }
    }

    override fun onDuplicateClaimConfirmed() {
        // Confirming the duplicate dialog finishes the whole activity, not just this fragment.
        activity?.finish()
    }

    override fun onDuplicateClaimDismissed() {
        // Dismissing the duplicate dialog hands control to onRetry from the base class.
        onRetry()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    fun canGoBack(): Boolean {
        // Back navigation inside the form is allowed on every page except the first.
        return currentItem != 0
    }

    companion object {
        /**
         * The fragment takes no arguments, and all claim state arrives later through the setters.
         */
        fun newInstance(): ClaimMainFragment {
            return ClaimMainFragment()
        }
    }
}
