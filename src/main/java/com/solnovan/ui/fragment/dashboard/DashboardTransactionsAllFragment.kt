/*
 * Shows a paged list of dashboard transactions for one section type, grouped under month headers.
 * onCreate reads the section type from the arguments, fetchDataFromServer asks the presenter for
 * the page after the stored cursor, and showTransactions turns each result into header and item
 * rows through prepareList before the adapter replaces or extends its data. cursor, canLoadMore
 * and loadedItems are shared by refresh, load-more and grouping, and refreshContent resets all
 * three before reloading. Item clicks open a profile, a detail dialog, or the parent of a comment
 * while a dialog progress is shown.
 */
package com.solnovan.ui.fragment.dashboard

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.model.DashboardSectionType
import com.solnovan.model.DashboardTransactionItem
import com.solnovan.model.DashboardTransactionMetaData
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.navigation.helper.CommentNavigationHelper
import com.solnovan.util.functional.NetworkRequest
import com.solnovan.presenter.DashboardTransactionsAllPresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.requester.ParentCommentRequester
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionAdapterItem
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionsAdapter
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionsListener
import com.solnovan.ui.dialog.transaction.detail.TransactionsDetailDialog
import com.solnovan.ui.dialog.transaction.detail.TransactionsDetailDialogData
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.DateUtils
import com.solnovan.util.ValueFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class DashboardTransactionsAllFragment : RecyclerViewFragment<DashboardTransactionsAllPresenter>(),
    DashboardTransactionsAllPresenter.Observer,
    DashboardTransactionsListener, TransactionsDetailDialog.Listener {

    companion object {
        private const val ARGUMENT_TRANSACTION_TYPE = "ARGUMENT_TRANSACTION_TYPE"

        /**
         * The type is stored in the arguments so that readTransactionType can read it back when
         * the fragment is created again.
         */
        fun newInstance(type: DashboardSectionType): DashboardTransactionsAllFragment {
            val fragment = DashboardTransactionsAllFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARGUMENT_TRANSACTION_TYPE, type)

            fragment.arguments = arguments

            return fragment
        }
    }

    @State
    var cursor: String? = null
    @State
    var type: DashboardSectionType? = null
    @State
    var canLoadMore = true

    /**
     * Every row built by prepareList since the last refresh, kept so a later page can tell whether
     * its first month header is already on screen.
     */
    private val loadedItems: MutableList<DashboardTransactionAdapterItem> = mutableListOf()

    private val dateFormatPattern = "MMMM yyyy"
    /**
     * Gives both the grouping key and the header text, a full month name and a four-digit year in
     * the device locale.
     */
    private val monthYearFormat =
        SimpleDateFormat(dateFormatPattern, Locale.getDefault())

    private var adapter: DashboardTransactionsAdapter? = null

    // Shows the dialog progress while the parent of a selected comment is loading
    private var isLoadingComment = false

    init {
        // The fallback type when the arguments hold no readable type.
        type = DashboardSectionType.PURCHASE
    }

    private fun initArguments() = this.readArguments()

    private fun readArguments() {
        val arguments = this.arguments ?: return

        this.readTransactionType(arguments)
    }

    private fun readTransactionType(arguments: Bundle) {
        if (!arguments.containsKey(ARGUMENT_TRANSACTION_TYPE)) {
            return
        }

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(
                ARGUMENT_TRANSACTION_TYPE,
                DashboardSectionType::class.java
            )
        } else {
            arguments.getSerializable(ARGUMENT_TRANSACTION_TYPE) as? DashboardSectionType
        }

        this.type = type ?: this.type
    }

    /**
     * Sorts newest first, then groups by month. groupBy keeps first-seen order, so groups also
     * come out newest first. A date that fails to parse is grouped under the current month,
     * because Date() stands in for it.
     */
    private fun prepareList(list: List<DashboardTransactionItem>?): List<DashboardTransactionAdapterItem> {
        if (list == null) return listOf()

        val newList: ArrayList<DashboardTransactionAdapterItem> = arrayListOf()

        val groupedList = list.sortedByDescending {
            it.date
        }.groupBy {
            monthYearFormat.format(DateUtils.fromServerStringToDateUKLocale(it.date) ?: Date())
        }

        for (entry in groupedList.entries) {
            // Only the first item's type decides whether a group gets a withdrawal header. For
            // prices 10.0, 5.5 and a null (counted as 0.0), the sum is 15.5 and the header shows
            // the month followed by -15.5 formatted as GBP.
            if (entry.value.first().type == DashboardSectionType.WITHDRAWALS) {
                val sum = entry.value.sumOf {
                    it.price ?: 0.0
                }

                val formatted =
                    ValueFormat.GBP.format(Locale.UK, -abs(sum).toFloat())
                // The info text goes only on the first header of this page.
                val desc =
                    if (newList.isEmpty()) getString(R.string.dashboard_transactions_withdrawals_info) else ""
                newList.add(DashboardTransactionAdapterItem(null, "${entry.key} ($formatted)" to desc))
            } else {
                newList.add(DashboardTransactionAdapterItem(null, entry.key to ""))
            }

            entry.value.forEach { item ->
                newList.add(DashboardTransactionAdapterItem(item, null))
            }
        }

        // An empty page is returned without touching loadedItems.
        if (newList.isEmpty()) return newList

        // Drop the month header when an earlier page already showed the same month
        loadedItems.find { item ->
            item.date != null && item.date?.first == newList.first().date?.first
        }?.let {
            // The first row here is always the first group's header. Dropping it leaves that
            // month's items under the header from the earlier page.
            newList.removeFirst()
        }

        loadedItems.addAll(newList)

        return newList
    }

    override fun onTransactionDetailRequested(detailDialogData: TransactionsDetailDialogData) {
        when (detailDialogData.mode) {
            is TransactionsDetailDialogData.Mode.Referral -> {
                // A referral without a user id opens no dialog.
                if (detailDialogData.mode.userId == null) return
            }

            else -> {}
        }

        val dialog = TransactionsDetailDialog.newInstance(detailDialogData)

        dialog.show(this.childFragmentManager, "")
    }

    override fun getBackgroundColorResId(): Int? {
        return R.color.alabaster
    }

    /**
     * Clearing these before the reload makes the fetch start from the first page. It also stops
     * prepareList from matching headers from the discarded list.
     */
    override fun refreshContent() {
        this.cursor = null
        this.canLoadMore = true
        loadedItems.clear()

        super.refreshContent()
    }

    override fun showTransactions(
        list: List<DashboardTransactionItem>?,
        cursor: String?,
        replace: Boolean,
    ) {
        // The load-more spinner is hidden on every result, whether the page replaces the list or
        // is appended.
        this.hideLoadMoreProgress()

        if (replace) {
            adapter?.replaceData(prepareList(list))
        } else {
            adapter?.addItems(prepareList(list))
        }

        this.cursor = cursor

        // An empty or null page ends paging until the next refresh. A null cursor has the same
        // effect through onLoadMore.
        if (list.isNullOrEmpty()) {
            this.canLoadMore = false
        }
    }

    /**
     * Nothing is requested while type is null.
     */
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        this.type?.let {
            this.getPresenter().fetchTransactions(this.cursor, it)
        }
    }

    override val progressBarType: ProgressBarType? get() {
        // While a comment's parent loads, progress is shown as a dialog instead of the base class
        // default.
        return if (isLoadingComment) ProgressBarType.DIALOG else super.progressBarType
    }

    override fun onTransactionItemClicked(data: DashboardTransactionMetaData?) {
        data?.let {
            // A profile opens only for a user with an id who is not suspended.
            if (it.user?.id != null) {
                if (data.user?.suspended != true) {
                    this.getFragmentNavigator()?.goToProfile(this.context, data.user?.id)
                }
            }
        }
    }

    private fun loadContent() = fetchDataFromServer(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)

    // The adapter's progress row at the end of the list
    private fun showLoadMoreProgress() = adapter?.setLoading(true)

    private fun hideLoadMoreProgress() = adapter?.setLoading(false)

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The cast expects the adapter built by createAdapter and throws for any other type.
        this.adapter = adapter as DashboardTransactionsAdapter
    }

    override fun onLoadMore() {
        // Load-more runs only after a page has returned a cursor and paging has not ended. The
        // spinner row is shown after the request is sent.
        if (this.cursor == null || !canLoadMore) return

        this.loadContent()
        this.showLoadMoreProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.initArguments()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): DashboardTransactionsAllPresenter {
        return DashboardTransactionsAllPresenter(this, progressPolicy)
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    override fun createAdapter(): DashboardTransactionsAdapter {
        return DashboardTransactionsAdapter(this)
    }

    override fun onCommentSelected(commentId: String) {
        isLoadingComment = true
        val navHelper = CommentNavigationHelper(this.getFragmentNavigator(), this.context)

        ParentCommentRequester(this.getPresenter()).observeParentComment(
            commentId,
            {
                // The loading callback clears the flag once loading finishes, so progressBarType
                // falls back to the default.
                if ((it as NetworkRequest.Loading).isFinish) {
                    isLoadingComment = false
                }
            },
            {
                // On success the data is cast to a Parent and handed to the navigation helper
                // together with the comment id.
                navHelper.navigateToParent(commentId, (it as NetworkRequest.Success<*>).data as CommentNavigationHelper.Parent)
            }
        )
    }
}
