/*
 * Shows the dashboard's latest transactions as a recycler list with four sections: purchases,
 * influenced sales, referrals and withdrawals. fetchDataFromServer asks the presenter for the
 * data, and the presenter answers through onTransactionsInfo. That callback builds one Item per
 * section and hands all of them to the adapter, then signals that content is ready. Row clicks
 * come back from the adapter and open a detail dialog, a user profile or a parent comment. "See
 * all" and empty-state buttons are forwarded to the host activity when it implements Listener.
 */
package com.solnovan.ui.fragment.dashboard

import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.exception.ClientError
import com.solnovan.model.DashboardTransactionItem
import com.solnovan.model.DashboardTransactionMetaData
import com.solnovan.model.ErrorResponse
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.navigation.helper.CommentNavigationHelper
import com.solnovan.util.functional.NetworkRequest
import com.solnovan.presenter.DashboardTransactionsPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.requester.ParentCommentRequester
import com.solnovan.ui.adapter.dashboard.transactions.DashboardListTransactionsAdapter
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionsListener
import com.solnovan.ui.adapter.dashboard.transactions.Empty
import com.solnovan.ui.adapter.dashboard.transactions.Item
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView
import com.solnovan.ui.dialog.transaction.detail.TransactionsDetailDialog
import com.solnovan.ui.dialog.transaction.detail.TransactionsDetailDialogData
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.PercentUtils
import com.solnovan.util.getTextOrDefault

class DashboardTransactionsFragment : RecyclerViewFragment<DashboardTransactionsPresenter>(),
    DashboardTransactionsPresenter.Observer,
    DashboardTransactionsListener,
    DashboardFragment.DashboardResettableFragment,
    TransactionsDetailDialog.Listener {

    /**
     * Set to true when a parent-comment lookup starts in onCommentSelected, and set back to false
     * once the loading callback reports that it has finished.
     */
    private var awaitingCommentLoad = false

    /**
     * Held here instead of in the base class; setAdapter fills it and getAdapter returns it. While
     * it is null, the adapter calls in onTransactionsInfo and refreshContent do nothing.
     */
    private var transactionsAdapter: DashboardListTransactionsAdapter? = null

    /**
     * Looked up on every access. It is null when the fragment is detached or the activity does not
     * implement Listener, and then every button action quietly does nothing.
     */
    private val listener
        get() = this.activity as? Listener

    /**
     * The info text gets the user's maxPurchaseRewardRate twice, once as a percent string and once
     * as a plain string. When the rate is null, listOfNotNull gives no format arguments. When
     * context is null, both texts are null.
     */
    private fun buildPurchasesItem(transactions: List<Any>): Item {
        val rewardRate = context?.getTextOrDefault(
            R.string.dashboard_your_purchases_info,
            R.string.dashboard_your_purchases_info_default,
            *listOfNotNull(
                user?.maxPurchaseRewardRate?.let { PercentUtils.asStringPercent(it) },
                user?.maxPurchaseRewardRate?.let { PercentUtils.asString(it) }
            ).toTypedArray()
        )
        val emptyText = context?.getTextOrDefault(
            R.string.dashboard_transactions_empty_purchases_text,
            R.string.dashboard_transactions_empty_purchases_text_default,
            *listOfNotNull(
                user?.maxPurchaseRewardRate?.let { PercentUtils.asStringPercent(it) }
            ).toTypedArray()
        )
        return Item(
            title = R.string.dashboard_transactions_purchases_title,
            loadMore = R.string.dashboard_transactions_purchases_all,
            loadMoreAction = { listener?.openPurchase() },
            info = rewardRate,
            data = transactions.toMutableList(),
            empty = Empty(
                text = emptyText,
                buttonText = R.string.dashboard_transactions_empty_purchases_button_text,
                buttonAction = { listener?.onPurchasesEmptyButtonClicked() }
            )
        )
    }

    /**
     * Follows the purchases builder but uses influenceRewardRate for the info text and the
     * empty-state text.
     */
    private fun buildInfluencesItem(transactions: List<Any>): Item {
        val rewardRate = context?.getTextOrDefault(
            R.string.dashboard_influenced_sales_info,
            R.string.dashboard_influenced_sales_info_default,
            *listOfNotNull(
                user?.influenceRewardRate?.let { PercentUtils.asStringPercent(it) },
                user?.influenceRewardRate?.let { PercentUtils.asString(it) }
            ).toTypedArray()
        )
        val emptyText = context?.getTextOrDefault(
            R.string.dashboard_transactions_empty_influenced_text,
            R.string.dashboard_transactions_empty_influenced_text_default,
            *listOfNotNull(
                user?.influenceRewardRate?.let { PercentUtils.asStringPercent(it) }
            ).toTypedArray()
        )
        return Item(
            title = R.string.dashboard_transactions_influences_title,
            loadMore = R.string.dashboard_transactions_influences_all,
            loadMoreAction = { listener?.openInfluence() },
            info = rewardRate,
            data = transactions.toMutableList(),
            empty = Empty(
                text = emptyText,
                buttonText = R.string.dashboard_transactions_empty_influenced_button_text,
                buttonAction = { listener?.onInfluencesEmptyButtonClicked() }
            )
        )
    }

    private fun buildReferralsItem(transactions: List<Any>): Item {
        val emptyText = context?.getTextOrDefault(
            R.string.dashboard_transactions_empty_referrals_text,
            R.string.dashboard_transactions_empty_referrals_text_default,
            *listOfNotNull(
                user?.rewardRate?.toDoubleOrNull()?.let { PercentUtils.asStringPercent(it) }
            ).toTypedArray()
        )
        return Item(
            title = R.string.dashboard_transactions_referrals_title,
            loadMore = R.string.dashboard_transactions_referrals_all,
            loadMoreAction = { listener?.openReferral() },
            info = "",
            data = transactions.toMutableList(),
            empty = Empty(
                text = emptyText,
                buttonText = R.string.dashboard_transactions_empty_referrals_button_text,
                buttonAction = { listener?.onReferralsEmptyButtonClicked() }
            )
        )
    }

    /**
     * getString needs an attached fragment, unlike the context?-based calls in the other builders.
     * This section forces its info visible, and its Empty block has no buttonAction.
     */
    private fun buildWithdrawalsItem(transactions: List<Any>): Item {
        val rewardInfo = getString(R.string.dashboard_transactions_withdrawals_info)
        return Item(
            title = R.string.dashboard_transactions_withdrawals_title,
            loadMore = R.string.dashboard_transactions_withdrawals_all,
            loadMoreAction = { listener?.onWithdrawalsAllClicked() },
            info = rewardInfo,
            data = transactions.toMutableList(),
            empty = Empty(
                text = context?.getTextOrDefault(
                    R.string.dashboard_transactions_empty_withdrawals_text,
                    R.string.dashboard_transactions_empty_withdrawals_text
                ),
                buttonText = R.string.dashboard_transactions_empty_referrals_button_text
            ),
            infoIsVisible = true
        )

    }

    /**
     * The presenter reports back to this fragment as its Observer.
     */
    override fun buildPresenter(policy: ProgressPolicy) =
        DashboardTransactionsPresenter(
            this,
            policy
        )

    // The error view lives in the parent fragment's layout.
    override val errorView: WeShopErrorView? get() {
        // Gives null when there is no parent fragment, or when the parent has no view yet.
        return if (parentFragment == null) null else {
            parentFragment!!.view?.findViewById<WeShopErrorView>(R.id.weShopError)
        }
    }

    override fun onTransactionDetailRequested(detailDialogData: TransactionsDetailDialogData) {
        // Referral details with no userId are dropped, and no dialog opens.
        if (detailDialogData.mode is TransactionsDetailDialogData.Mode.Referral && detailDialogData.mode.userId == null) return

        // Shown through childFragmentManager, so the dialog belongs to this fragment's lifecycle.
        TransactionsDetailDialog.newInstance(detailDialogData).show(childFragmentManager, "")
    }

    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        // The base fetch runs first, then the presenter is asked for the four transaction lists.
        super.fetchDataFromServer(progressPolicy)
        getPresenter().getTransactionsInfo()
    }

    /**
     * Looks up the parent of the chosen comment, then navigates to it. The casts assume the
     * requester sends a Loading to the first callback and a Success carrying a Parent to the
     * second. Any other type throws ClassCastException.
     */
    override fun onCommentSelected(commentId: String) {
        awaitingCommentLoad = true
        val helper = CommentNavigationHelper(fragmentNavigator, context)
        ParentCommentRequester(getPresenter()).observeParentComment(
            commentId,
            { loading ->
                if ((loading as NetworkRequest.Loading).isFinish) {
                    awaitingCommentLoad = false
                }
            }
        ) { success ->
            helper.navigateToParent(commentId, (success as NetworkRequest.Success<*>).data as CommentNavigationHelper.Parent)
        }
    }

    override fun onTransactionItemClicked(metaData: DashboardTransactionMetaData?) {
        // A null metaData, a missing user id or a suspended user all end here, and nothing is
        // opened.
        if (metaData?.user?.id == null || metaData.user?.suspended == true) return
        fragmentNavigator?.goToProfile(context, metaData.user?.id)
    }

    override fun onTransactionsInfo(
        lastCustomerTransactions: List<DashboardTransactionItem>?,
        lastInfluencedTransactions: List<DashboardTransactionItem>?,
        lastReferrals: List<DashboardTransactionItem>?,
        lastWithdrawals: List<DashboardTransactionItem>?
    ) {
        // Null lists become empty ones, so all four sections are still built with zero rows and
        // carry their Empty state.
        val purchases = lastCustomerTransactions.orEmpty()
        val influences = lastInfluencedTransactions.orEmpty()
        val referrals = lastReferrals.orEmpty()
        val withdrawals = lastWithdrawals.orEmpty()
        // The sections are passed in a fixed order: purchases, influences, referrals, withdrawals.
        transactionsAdapter?.addItems(
            listOf(
                buildPurchasesItem(purchases),
                buildInfluencesItem(influences),
                buildReferralsItem(referrals),
                buildWithdrawalsItem(withdrawals)
            )
        )
        // Called only after the adapter has been given its items.
        onContentReady()
    }

    override fun reset() {
        // Called through DashboardResettableFragment. It scrolls back to the first row before
        // reloading.
        findRecyclerView()?.scrollToPosition(0)
        refreshContent()
    }

    override fun createAdapter(): RecyclerView.Adapter<*> =
        DashboardListTransactionsAdapter(this)


    override fun refreshContent() {
        // The old sections are cleared before the base refresh fetches again, so the next
        // onTransactionsInfo result is not added on top of stale items.
        transactionsAdapter?.clearData()
        super.refreshContent()
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // An adapter of any other type is stored as null, and the adapter calls in this class then
        // do nothing.
        transactionsAdapter = adapter as? DashboardListTransactionsAdapter
    }

    override fun onDataLoadError(
        errors: ErrorResponse?,
        code: Int,
        errorType: ClientError?,
        canRetry: Boolean
    ) {
        // Does nothing beyond the base class; the error view it uses comes from the parent layout.
        super.onDataLoadError(errors, code, errorType, canRetry)
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = transactionsAdapter

    companion object {

        fun create() = DashboardTransactionsFragment()
    }

    /**
     * Implemented by the host activity. The open and all-clicked methods serve the "see all"
     * links, and the EmptyButtonClicked methods serve the empty-state buttons. Withdrawals have
     * only the "see all" callback.
     */
    interface Listener {
        fun openPurchase()
        fun onPurchasesEmptyButtonClicked()

        fun openInfluence()
        fun onInfluencesEmptyButtonClicked()

        fun openReferral()
        fun onReferralsEmptyButtonClicked()

        fun onWithdrawalsAllClicked()

    }

}
