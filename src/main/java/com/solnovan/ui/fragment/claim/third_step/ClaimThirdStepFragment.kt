/*
 * Third step of a claim flow: it lists the merchant's clicks or transactions so the user can pick
 * the one the claim is about. Claim type, merchant and the current selection are read from and
 * written back to the parent fragment through IClaimMainFragment, which is the shared state across
 * steps. Requests go through a new ClaimStepThreePresenter, and results come back through the
 * Observer callbacks, which fill one RecyclerView by swapping between two adapters or show an
 * empty-state message. invalidate does nothing until onCreateView has inflated the binding.
 */
package com.solnovan.ui.fragment.claim.third_step

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimClick
import com.solnovan.model.response.ClaimDuplicates
import com.solnovan.model.response.ClaimMerchant
import com.solnovan.model.response.ClaimTransaction
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ClaimStepThreePresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.settings.databinding.FragmentClaimThirdStepBinding
import com.solnovan.ui.adapter.claim.third_step.ClaimMissingClickAdapter
import com.solnovan.ui.adapter.claim.third_step.ClaimTransactionsClickAdapter
import com.solnovan.ui.adapter.claim.third_step.IClaimClickListener
import com.solnovan.ui.custom.IWeShopClaimHeader
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.claim.IClaimStepFragment
import com.solnovan.ui.fragment.claim.main.IClaimMainFragment
import com.solnovan.util.ViewUtil
import com.solnovan.util.colorizeWord

class ClaimThirdStepFragment : BaseContentFragment<ClaimStepThreePresenter>(),
    IClaimStepFragment, IWeShopClaimHeader, IClaimClickListener, ClaimStepThreePresenter.Observer {

    private lateinit var binding: FragmentClaimThirdStepBinding
    /**
     * Returned by getClaimCount, so this fragment always reports itself as step 3.
     */
    private val stepNumber = 3

    private var claimClick: ClaimClick? = null
    private var claimTransaction: ClaimTransaction? = null
    override fun getClaim(): ClaimClick? {
        return claimClick
    }

    fun setClaimClick(click: ClaimClick?) {
        claimClick = click
    }

    fun setClaimTransaction(t: ClaimTransaction?) {
        claimTransaction = t
    }

    /**
     * Both adapters start empty and are kept for the fragment's life; only their data is replaced,
     * and this fragment receives their row selections.
     */
    private var missingClickAdapter = ClaimMissingClickAdapter(this, emptyList())
    private var transactionsClickAdapter = ClaimTransactionsClickAdapter(this, emptyList())

    private fun loadStepData() {
        // Missing-purchase claims skip the duplicate check entirely; other types send the parent's
        // claim type and the selected transaction's saleId.
        if (getClaimType() != ClaimType.MISSING_PURCHASE) {
            buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).checkForDuplicateClaims(
                getClaimMainFragment()?.getClaimType(),
                getClaimMainFragment()?.getTransaction()?.saleId
            )
        }
    }

    private fun getClaimMainFragment(): IClaimMainFragment? {
        // The safe cast yields null when there is no parent or it does not implement
        // IClaimMainFragment, and every caller then silently does nothing.
        return parentFragment as? IClaimMainFragment
    }

    private fun refreshMerchantClicks() {
        getClaimMainFragment()?.let { mainFragment ->
            mainFragment.getClaimType()?.let { type ->
                ViewUtil.setVisible(binding.emptyText, false)
                ViewUtil.setVisible(binding.clicksRecycler, false)
                buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).getClicks(
                    getClaimMainFragment()?.getClaimType(),
                    getMerchant()?.merchantId
                )
            }
        }
    }

    private fun showEmptyState() {
        val text = SpannableStringBuilder("")
        var title = ""

        // let on a nullable result still runs with null, which falls to else and leaves the title
        // empty, so the text then starts with a bare newline.
        getClaimMainFragment()?.getClaimType().let {
            when (it) {
                ClaimType.DECLINED_TRANSACTION -> {
                    title = getString(R.string.claim_click_empty)
                }
                ClaimType.MISSING_PURCHASE -> {
                    title = getString(R.string.claim_trx_missing)
                }
                ClaimType.WRONG_AMOUNT -> {
                    title = getString(R.string.claim_amount_missing)
                }
                else -> {
                }
            }
        }

        text.append(title)
        text.append("\n")

        val needHelp = getString(R.string.claim_need_help)

        text.append(needHelp)

        binding.emptyText.text = text
        // The help sentence is tinted, and tapping anywhere on the text opens the claim help link.
        binding.emptyText.colorizeWord(needHelp, R.color.grape)

        binding.emptyText.setOnClickListener {
            getFragmentNavigator(this)?.goToUrlSimple(context, getString(R.string.customer_raising_a_claim_link))
        }
    }

    override val progressBarType: ProgressBarType get() {
        return ProgressBarType.PANEL
    }

    override val progressPanel: View get() {
        return binding.claimProgressPanel
    }

    override fun getClaimCount(): Int {
        return stepNumber
    }

    override fun showErrorToast(error: WeShopBaseError?, showToast: Boolean) {
        // A 404 is not shown as a toast; any other error, including a null error whose code is
        // null, goes to the base handling.
        if (error?.errorCode != 404) {
            super.showErrorToast(error, showToast)
        }
    }

    override fun getTransaction(): ClaimTransaction? {
        return claimTransaction
    }

    override fun setClaimCount(count: Int) {
        getClaimMainFragment()?.showStep(count)
    }

    override fun onDuplicatesFound(claimDuplicities: ClaimDuplicates?) {
        if (claimDuplicities == null) {
            // No duplicates means the parent can move on, here to step 3.
            getClaimMainFragment()?.showStep(3)
        } else {
            getClaimMainFragment()?.setDuplicates(claimDuplicities)
        }
    }

    override fun getClaimType(): ClaimType? {
        return getClaimMainFragment()?.getClaimType()
    }

    override fun clearClaim() {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    override fun onTransactionsLoaded(transactions: List<ClaimTransaction>?) {
        // The empty text and the list are always shown exclusively: a null or empty list shows the
        // message, anything else shows the list.
        ViewUtil.setVisible(binding.emptyText, transactions == null || transactions.isEmpty())
        ViewUtil.setVisible(binding.clicksRecycler, transactions != null && !transactions.isEmpty())
        if (transactions != null && !transactions.isEmpty()) {
            // The fragment's selection is resynced from the parent so a transaction chosen earlier
            // stays current after reloading.
            setClaimTransaction(getClaimMainFragment()?.getTransaction())
            binding.clicksRecycler.layoutManager = LinearLayoutManager(context)
            // Passing true makes the RecyclerView drop the views of the previous adapter, since
            // clicks and transactions share this one list.
            binding.clicksRecycler.swapAdapter(transactionsClickAdapter, true)
            transactionsClickAdapter.replaceData(transactions)
        } else {
            showEmptyState()
        }
    }

    override fun onClicksLoaded(clicks: List<ClaimClick>?) {
        ViewUtil.setVisible(binding.emptyText, clicks == null || clicks.isEmpty())
        ViewUtil.setVisible(binding.clicksRecycler, clicks != null && !clicks.isEmpty())
        if (clicks != null && !clicks.isEmpty()) {
            // Mirrors onTransactionsLoaded, but keeps the parent's chosen click and shows the
            // clicks adapter.
            setClaimClick(getClaimMainFragment()?.getClaimClick())
            binding.clicksRecycler.layoutManager = LinearLayoutManager(context)
            binding.clicksRecycler.swapAdapter(missingClickAdapter, true)
            missingClickAdapter.replaceData(clicks)
        } else {
            showEmptyState()
        }
    }

    fun getMerchant(): ClaimMerchant? {
        return getClaimMainFragment()?.getMerchant()
    }

    /**
     * A transaction and a click are mutually exclusive: picking a transaction clears the parent's
     * click and enables submit. notifyDataSetChanged rebinds every row so they can reflect the new
     * choice.
     */
    override fun onTransactionClicked(claimTransaction: ClaimTransaction) {
        setClaimTransaction(claimTransaction)
        getClaimMainFragment()?.setTransaction(claimTransaction)
        getClaimMainFragment()?.setClaimClick(null)
        getClaimMainFragment()?.setSubmitEnabled(true)
        transactionsClickAdapter.notifyDataSetChanged()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ClaimStepThreePresenter {
        // Each call builds a fresh presenter with the given progress policy instead of reusing
        // one.
        return ClaimStepThreePresenter(this, progressPolicy)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClaimThirdStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The header gets both this step and the parent, which can be null if the parent is not an
        // IClaimMainFragment.
        binding.headerView.setup(this, getClaimMainFragment())
    }

    override fun validateStep() {
        // Delegates to the default body declared on IClaimStepFragment.
        IClaimStepFragment.DefaultImpls.validateStep(this)
    }

    override fun invalidate() {
        // The parent may call invalidate before the view exists; touching the lateinit binding
        // then would throw, so the refresh is skipped.
        if (::binding.isInitialized) {
            binding.headerView.refreshState()
            refreshMerchantClicks()
        }
    }

    fun reloadData() {
        loadStepData()
    }

    /**
     * Reverse of onTransactionClicked: picking a click clears the parent's transaction, so only
     * one selection is ever held.
     */
    override fun onClaimClicked(claimClick: ClaimClick) {
        setClaimClick(claimClick)
        getClaimMainFragment()?.setClaimClick(claimClick)
        getClaimMainFragment()?.setTransaction(null)
        getClaimMainFragment()?.setSubmitEnabled(true)
        missingClickAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Takes no arguments; the step gets all its state from the parent fragment at runtime.
         */
        fun create(): ClaimThirdStepFragment {
            return ClaimThirdStepFragment()
        }
    }
}
