/*
 * Second claim step, where the customer picks a merchant for the claim type held by the parent
 * claim fragment. loadMerchantsForType asks a new ClaimStepTwoPresenter for the merchants, or
 * reuses a list cached per claim type, and onMerchantsLoaded shows either the list or a message
 * with a link for raising a claim. Once a non-empty list is shown, a text watcher filters it by
 * merchant name. The clear button and choosing a merchant both restore the header that search
 * focus hides. The chosen merchant is kept here and also written to the parent fragment, which
 * enables submitting.
 */
package com.solnovan.ui.fragment.claim.second_step

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimMerchant
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ClaimStepTwoPresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.settings.databinding.FragmentClaimSecondStepBinding
import com.solnovan.ui.adapter.claim.second_step.ClaimMerchantsAdapter
import com.solnovan.ui.adapter.claim.second_step.IClaimMerchantListener
import com.solnovan.ui.custom.IWeShopClaimHeader
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.claim.IClaimStepFragment
import com.solnovan.ui.fragment.claim.main.IClaimMainFragment
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.util.colorizeWord

/**
 * Provides second step of claim - merchant picking page of the claim form.
 *
 */

class ClaimSecondStepFragment: BaseContentFragment<ClaimStepTwoPresenter>(), IClaimStepFragment, IWeShopClaimHeader,
    IClaimMerchantListener, ClaimStepTwoPresenter.Observer {

    /**
     * Holds binding to UI elements on this page.
     */
    private lateinit var binding: FragmentClaimSecondStepBinding

    /**
     * Fixed step index; getClaimCount returns it.
     */
    private val stepNumber = 2

    /**
     * Taken from the parent's merchant whenever a non-empty list arrives, then overwritten by each
     * pick in onMerchantSelected.
     */
    private var selectedMerchant: ClaimMerchant? = null

    override fun getSelectedMerchant(): ClaimMerchant? = selectedMerchant

    override val progressBarType: ProgressBarType
        get() = ProgressBarType.PANEL

    override fun getClaimCount(): Int = stepNumber

    override fun setClaimCount(value: Int) {
        // Does nothing when there is no parent of type IClaimMainFragment.
        getClaimMainFragment()?.showStep(value)
    }

    override val progressPanel: View
        get() = binding.claimProgressPanel

    /**
     * Opens the customer support link.
     */
    override fun clearClaim() {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    override fun getClaimType(): ClaimType? = getClaimMainFragment()?.claimType

    /**
     * Caches one list per claim type. A stored empty list still counts as loaded, so
     * loadMerchantsForType will not call the presenter again for that type.
     */
    private val merchantsByClaimType = mutableMapOf<ClaimType?, List<ClaimMerchant>>()

    /**
     * Merchants adapter.
     */
    private val merchantsAdapter = ClaimMerchantsAdapter(this, emptyList())

    /**
     * Current page merchants.
     */
    private lateinit var currentListOfMerchants: List<ClaimMerchant>

    /**
     * Search watcher currently attached to the search field.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * Fills view with merchants data and handles they non-existence. Builds presentation list when there are merchants.
     */
    override fun onMerchantsLoaded(merchants: List<ClaimMerchant>?) {
        // A null list is treated the same as an empty one.
        binding.emptyText.visibility = if (merchants.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.merchantsRecycler.visibility = if (merchants.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (!merchants.isNullOrEmpty()) {
            selectedMerchant = getClaimMainFragment()?.merchant
            binding.merchantsRecycler.layoutManager = LinearLayoutManager(context)
            binding.merchantsRecycler.adapter = merchantsAdapter
            merchantsAdapter.replaceData(merchants)
            
            // The cache is written only when a claim type is known, so a list that arrives without
            // one is shown but fetched again next time.
            claimType?.let {
                merchantsByClaimType[it] = merchants
            }

            applyMerchantList(merchants)
        } else {
            showEmptyMessageForType()
            // With nothing to filter, the search container stays hidden.
            binding.itemClaimClearSearchContainer.visibility = View.GONE
            claimType?.let {
                merchantsByClaimType[it] = emptyList()
            }
        }
    }

    /**
     * Any other type, including null, gets an empty message, so only the raise-claim hint shows,
     * after a leading newline.
     */
    private fun showEmptyMessageForType() {
        val message = when (claimType) {
            ClaimType.MISSING_PURCHASE -> getString(R.string.customer_missing_purchase)
            ClaimType.WRONG_AMOUNT -> getString(R.string.customer_wrong_transaction_amount)
            ClaimType.DECLINED_TRANSACTION -> getString(R.string.customer_declined_transaction)
            else -> ""
        }
        showEmptyMessage(message)
    }

    /**
     * Shows the message followed by a highlighted, clickable hint for raising a claim.
     */
    private fun showEmptyMessage(message: String) {
        // The text is the message, a newline, then the hint. The click listener is on the whole
        // text view, not only on the coloured hint.
        val spannable = SpannableStringBuilder("")
        spannable.append(message)
        spannable.append("\n")
        val clickableWord = getString(R.string.customer_raise_claim)
        spannable.append(clickableWord)
        binding.emptyText.text = spannable
        binding.emptyText.colorizeWord(clickableWord, R.color.grape)
        binding.emptyText.setOnClickListener { openRaisingClaimLink() }
    }

    /**
     * Opens link for raising a claim.
     */
    private fun openRaisingClaimLink() {
        getFragmentNavigator()?.goToUrlSimple(context, getString(R.string.customer_raising_a_claim_link))
    }

    /**
     * Stores current merchants, shows the search container and sets up search and clear actions.
     */
    private fun applyMerchantList(merchants: List<ClaimMerchant>) {
        this.currentListOfMerchants = merchants
        binding.itemClaimClearSearchContainer.isVisible = true
        setupSearchWatcher()
        setupClearButton()
    }

    /**
     * Setups search watching for fast search option.
     */
    private fun setupSearchWatcher() = binding.apply {
        // Drops the watcher from the previous load first. Without this, each reload would stack
        // another watcher on the same field.
        searchWatcher?.let { searchView.editText.removeTextChangedListener(it) }
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length!! > 0) {
                    searchView.itemClaimClearSearchIc.isVisible = true

                    // Matching is a case-insensitive substring test, so "coff" matches "Coffee
                    // Shop". Merchants with a null name never match.
                    if (currentListOfMerchants.isNotEmpty()) {
                        val filteredList = currentListOfMerchants.filter {
                            it.merchantName?.contains(editable.toString(), true) ?: false
                        }
                        merchantsAdapter.replaceData(filteredList)

                        // No matches leaves the recycler visible but empty, and shows the
                        // no-result text with the same raise-claim hint.
                        if (filteredList.isEmpty()) {
                            emptyText.isVisible = true
                            showEmptyMessage(getString(R.string.customer_no_result))
                        } else {
                            emptyText.isVisible = false
                        }
                    }
                } else {
                    // An empty query puts back the full stored list and hides the clear icon.
                    emptyText.isVisible = false
                    merchantsAdapter.replaceData(currentListOfMerchants)
                    searchView.itemClaimClearSearchIc.isVisible = false
                }
            }
        }.also { searchView.editText.addTextChangedListener(it) }
    }

    /**
     * Binds actions for the clear icon button.
     */
    private fun setupClearButton() = binding.apply {
        searchView.itemClaimClearSearchIc.setOnClickListener {
            // Clearing the text fires afterTextChanged with length 0, which restores the full list
            // before the header comes back.
            searchView.editText.text?.clear()
            searchView.itemClaimClearSearchIc.isVisible = false
            restoreHeader()
        }
    }

    /**
     * Null when the parent is missing or is not an IClaimMainFragment, so every caller goes
     * through a safe call.
     */
    private fun getClaimMainFragment() = parentFragment as? IClaimMainFragment

    override fun validateStep() {
        IClaimStepFragment.DefaultImpls.validateStep(this)
    }

    override fun invalidate() {
        // invalidate can arrive before onCreateView. This check avoids touching binding while it
        // is still uninitialized.
        if (this::binding.isInitialized) {
            binding.header.refreshState()
            loadMerchantsForType()
        }
    }

    private fun loadMerchantsForType() {
        // Without a parent or a claim type, it returns and leaves the current views unchanged.
        if (getClaimMainFragment() == null || getClaimMainFragment()?.claimType == null) return

        // Hides both the old list and the old message until the new result is shown.
        binding.emptyText.visibility = View.GONE
        binding.merchantsRecycler.visibility = View.GONE
        
        // For example, the first MISSING_PURCHASE load builds a presenter with this fragment as
        // observer and NOTIFY_PROGRESS progress, while a later load for the same type replays the
        // cached list directly.
        if (merchantsByClaimType[getClaimMainFragment()?.claimType] == null) {
            val presenter = buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
            presenter.getMerchants(getClaimMainFragment()?.claimType)
        } else {
            onMerchantsLoaded(merchantsByClaimType[getClaimMainFragment()?.claimType])
        }
    }

    /**
     * Builds the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClaimSecondStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = ClaimStepTwoPresenter(this, progressPolicy)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setup(this, getClaimMainFragment())

        // Focusing the search field hides the header and sets the parent's loading flag;
        // restoreHeader reverses both.
        binding.searchView.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                getClaimMainFragment()?.setLoading(true)
                binding.header.isVisible = false
            }
        }
    }

    /**
     * Fires when customer selects Merchant from list. Stores the selection and enables submitting.
     */
    override fun onMerchantSelected(merchant: ClaimMerchant) {
        selectedMerchant = merchant
        // Stored on the parent as well, so the choice outlives this page's own field.
        getClaimMainFragment()?.merchant = merchant
        // Redraws every row, since the previously highlighted row also changes.
        merchantsAdapter.notifyDataSetChanged()
        getClaimMainFragment()?.setSubmitEnabled(true)
        restoreHeader()
    }

    /**
     * Upper panel in restored.
     */
    fun restoreHeader() {
        // Undoes the focus listener's changes. It hides the keyboard before clearing focus from
        // the search field.
        binding.header.isVisible = true
        getClaimMainFragment()?.setLoading(false)
        hideKeyboardInFragment(binding.searchView.editText)
        binding.searchView.editText.clearFocus()
    }

    companion object {

        /**
         * @return created class instance.
         */
        fun create() = ClaimSecondStepFragment()
    }
}
