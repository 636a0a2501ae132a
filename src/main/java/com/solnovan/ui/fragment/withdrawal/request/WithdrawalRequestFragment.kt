/*
 * Hosts the withdrawal request as a four-page pager and moves the user through it one step at a
 * time. Each tab has a step record in steps that holds whether it was opened and its progress.
 * Page changes, checkbox toggles and setActionsEnabled each replace that record, and every
 * replacement re-evaluates whether the submit button is enabled. Pressing the button checks the
 * amount on the shares page against limits read from the hosting activity, then advances, or
 * submits on the review page. Back selects the previous tab, or clears the form on the first.
 */
package com.solnovan.ui.fragment.withdrawal.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.solnovan.BuildTypes
import com.solnovan.model.WithdrawalRequestStep
import com.solnovan.model.WithdrawalRequestStepProgress
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.shares.R
import com.solnovan.shares.databinding.FragmentWithdrawalRequestBinding
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.withdrawal.IWithdrawalRequestFragment
import com.solnovan.ui.fragment.withdrawal.IWithdrawalRequestTabFragment
import com.solnovan.ui.activity.IWithdrawalActivity
import com.solnovan.ui.activity.WithdrawalState
import com.solnovan.ui.adapter.withdrawalrequest.WithdrawalRequestPagerAdapter
import com.solnovan.ui.hideKeyboard
import com.solnovan.ui.showOkDialogInFragment
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.ValueFormat
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.util.Locale

class WithdrawalRequestFragment : BaseViewPagerFragment<UIPresenter<*>>(),
    ViewPager.OnPageChangeListener,
    IWithdrawalRequestFragment {

    companion object {
        fun newInstance() = WithdrawalRequestFragment()
    }

    private val binding: FragmentWithdrawalRequestBinding by FragmentBinderViewBindingDelegate(
        FragmentWithdrawalRequestBinding::bind,
        this
    )

    /**
     * The shown page, kept in step with the pager by onPageChangedHook; it picks the step, the
     * confirmation and the button label.
     */
    private var currentTab = WithdrawalRequestContentTab.INFO
    /**
     * One step per tab, always looked up by tab rather than position. SHARES starts with
     * isConfirmationChecked true because its page hides the checkbox, and REVIEW starts with the
     * first progress flag set.
     */
    private val steps: ArrayList<WithdrawalRequestStep> = arrayListOf(
        WithdrawalRequestStep(currentTab),
        WithdrawalRequestStep(WithdrawalRequestContentTab.PAYMENT),
        WithdrawalRequestStep(
            tab = WithdrawalRequestContentTab.SHARES,
            progress = WithdrawalRequestStepProgress(isConfirmationChecked = true)
        ),
        WithdrawalRequestStep(
            tab = WithdrawalRequestContentTab.REVIEW,
            progress = WithdrawalRequestStepProgress(true)
        )
    )

    private fun getProgressFor(tab: WithdrawalRequestContentTab) = findStep(tab)?.progress

    private fun findStep(tab: WithdrawalRequestContentTab) = steps.find { it.tab == tab }

    private val withdrawalActivity get() = activity as? IWithdrawalActivity

    private fun findTabFragment(): IWithdrawalRequestTabFragment? {
        // Returns the child shown on the current page when it implements the tab interface, or null
        // otherwise.
        val adapter = viewPager.adapter ?: return null
        // Brackets instantiateItem with startUpdate and finishUpdate, as the PagerAdapter contract
        // requires, so any fragment transaction the adapter opens is finished.
        adapter.startUpdate(viewPager)
        val fragment = adapter.instantiateItem(viewPager, viewPager.currentItem)
        adapter.finishUpdate(viewPager)
        return fragment as? IWithdrawalRequestTabFragment
    }

    /**
     * False when the host activity is not an IWithdrawalActivity.
     */
    private val isWithdrawalAllowed
        get() = withdrawalActivity?.isSubmitEnabled() ?: false

    private fun updateButton() {
        runActionOnUiThread {
            val step: WithdrawalRequestStep? = findStep(currentTab)
            // The button is enabled only when the step exists and its progress reports completion;
            // a missing step or null progress disables it.
            binding.submitButton.isEnabled = step?.progress?.isProgressCompleted() == true
        }
    }

    private fun setTab(tab: WithdrawalRequestContentTab) {
        this.currentTab = tab
        // Every tab change rebuilds the controls and re-registers the click and checkbox
        // listeners.
        setupControls()
    }

    private fun setupTab() {
        with(binding.tabLayout) {
            // Old tab listeners are removed before the layout is linked to the pager, so selection
            // listeners do not pile up.
            clearOnTabSelectedListeners()
            setupWithViewPager(viewPager)
            getTabAt(currentTab.ordinal)?.select()
        }
    }

    private fun setupControls() {
        with(binding) {
            with(submitButton) {
                setOnClickListener { onContinueClicked(it) }
            }
            // The confirmation block is shown only for tabs that define a confirmation.
            ViewUtil.setVisible(confirmationContent, currentTab.confirmation != null)
            with(checkBox) {
                setOnCheckedChangeListener { _, checked ->
                    onConfirmationChecked(checked)
                }
            }
            // With no confirmation, titleText keeps whatever text it had before.
            currentTab.confirmation?.confirmationText?.let { titleText.setText(it) }
            // Only REVIEW gets the confirm-and-submit label; every other tab shows Next.
            when (currentTab) {
                WithdrawalRequestContentTab.REVIEW -> {
                    submitButton.text = getString(R.string.button_confirm_and_submit)
                }
                else -> {
                    submitButton.text = getString(R.string.button_next)
                }
            }
        }
    }

    private fun onContinueClicked(view: View) {
        // The lower limit. With no host activity, the limit and the amount both default to 0.0, so
        // neither SHARES check below stops the flow.
        val value = withdrawalActivity?.minimum ?: 0.0

        if (currentTab === WithdrawalRequestContentTab.SHARES) {
            val minimumAmount = withdrawalActivity?.amount ?: 0.0
            // For example, an amount of 20.0 with a minimum of 50.0 shows the limit dialog with
            // the minimum formatted in pounds, and the pager does not advance.
            if (minimumAmount < value) {
                val dialogTitle = getString(R.string.dialog_title_withdraw_error_limit)
                val message =
                    getString(R.string.dialog_message_withdraw_error_limit, ValueFormat.GBP.format(Locale.UK, value.toFloat()))
                showOkDialogInFragment(message = message, title = dialogTitle)
                return
            }
        }

        // Holds relativeMaximum, the upper bound; on SHARES, an amount above it, such as 120.0
        // over 100.0, shows the insufficient-funds dialog and stops.
        val minimumWithdrawal = withdrawalActivity?.relativeMaximum ?: 0.0
        if (currentTab === WithdrawalRequestContentTab.SHARES) {
            val maximumAmount = withdrawalActivity?.amount ?: 0.0
            if (maximumAmount > minimumWithdrawal) {
                val dialogTitle = getString(R.string.dialog_title_withdraw_error_insufficient_funds)
                val message = getString(
                    R.string.dialog_message_withdraw_error_insufficient_funds,
                    ValueFormat.GBP.format(Locale.UK, minimumWithdrawal.toFloat())
                )
                showOkDialogInFragment(message = message, title = dialogTitle)
                return
            }
        }

        // The not-allowed dialog does not block outright: its listener still advances when the
        // dialog reports button 1.
        if (currentTab === WithdrawalRequestContentTab.INFO && !isWithdrawalAllowed) {
            val dialogTitle = getString(R.string.dialog_title_withdraw_not_allowed)
            showOkDialogInFragment(message = getString(R.string.dialog_message_withdraw_not_allowed), title = dialogTitle, additionalListeners = *arrayOf<AlertDialogListener>(object: AlertDialogListener {
                override fun onDialogButtonClicked(dialog: BaseDialogFragment, button: Int) {
                    if (button == 1) moveNext()
                }
            }))
        } else if (currentTab === WithdrawalRequestContentTab.REVIEW) {
            // REVIEW hands off to the activity and leaves the pager where it is.
            withdrawalActivity?.submitWithdrawal()
        } else {
            moveNext()
        }
    }

    private fun onConfirmationChecked(isChecked: Boolean) {
        val progress = getProgressFor(currentTab)
        // If the step has no progress, the copy yields null and updateStep keeps the existing null
        // progress.
        updateStep(currentTab, progress = progress?.copy(isConfirmationChecked = isChecked))
    }

    private fun updateStep(
        tab: WithdrawalRequestContentTab,
        opened: Boolean? = null,
        progress: WithdrawalRequestStepProgress? = null,
    ) {
        // Null arguments mean keep the current value, so no field can be cleared through this
        // method. The step is replaced at its own index, so list order holds, and the button is
        // then refreshed. A tab without a step is ignored.
        val step = findStep(tab) ?: return
        val index = steps.indexOf(step)
        val replacement = step.copy(
            isOpened = opened ?: step.isOpened,
            progress = progress ?: step.progress
        )
        steps[index] = replacement
        updateButton()
    }

    /**
     * The range runs through tabCount inclusive; getTabAt returns null for the last index, so that
     * index is skipped. Tabs are clickable only in non-release builds.
     */
    private fun updateTabsEnabled() {
        (0..binding.tabLayout.tabCount).forEach { i ->
            binding.tabLayout.getTabAt(i)?.let {
                it.view.isEnabled = !BuildTypes.isRelease()
            }
        }
    }

    override val viewPager: WeViewPager get() = binding.requestPager

    override fun onPageChangedHook(position: Int, previousPosition: Int) {
        // Order matters: the new page is told it was selected, the keyboard is hidden, currentTab
        // moves to the new position, its step is marked opened, and the checkbox is restored from
        // that step. If the restored value differs, setting isChecked fires the checkbox listener,
        // which writes the same value back into the step.
        super.onPageChangedHook(position, previousPosition)
        val tabFragment = findTabFragment()
        // Only an attached tab fragment is notified.
        if (tabFragment is BaseFragment && tabFragment.isAdded) {
            tabFragment.onTabSelected()
        }
        hideKeyboard(activity)
        setTab(WithdrawalRequestContentTab.fromIndex(position))
        updateStep(currentTab, opened = true)
        binding.checkBox.isChecked = getProgressFor(currentTab)?.isConfirmationChecked ?: false
        updateTabsEnabled()
    }

    override fun setActionsEnabled(actionsEnabled: Boolean) {
        val findStep = findStep(currentTab)
        val value = findStep?.progress?.isConfirmationChecked ?: false
        // Replaces the current step's progress: the first flag takes actionsEnabled and the
        // checkbox state carries over, so the button can switch state at once.
        updateStep(
            currentTab, progress = WithdrawalRequestStepProgress(actionsEnabled, value)
        )
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

    override fun createAdapter() = WithdrawalRequestPagerAdapter(context, this, childFragmentManager)

    override fun handleBackPressed(): Boolean {
        // On INFO the form is cleared. Elsewhere the previous tab is selected, and the linked
        // pager follows it. Both paths return false.
        if (currentTab === WithdrawalRequestContentTab.INFO) {
            withdrawalActivity?.clearForm()
        } else {
            binding.tabLayout.getTabAt(currentTab.ordinal - 1)?.select()
        }
        return false
    }

    //
    // Fragment
    //
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_withdrawal_request, container, false)

    override fun onResume() {
        // The host is told it is in the REQUEST state before the base resume runs.
        withdrawalActivity?.setState(WithdrawalState.REQUEST)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab setup needs the created view, because both the binding and the pager come from it.
        setupTab()
        setSwipeRefreshEnabled(false)
    }

    /**
     * Swipe paging is turned off for this pager.
     */
    override val swipeDirection get() = WeViewPager.SwipeDirection.NONE
}
