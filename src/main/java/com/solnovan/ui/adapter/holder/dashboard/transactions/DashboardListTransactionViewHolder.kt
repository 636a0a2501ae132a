/*
 * Binds a dashboard card that previews a few transactions in a nested list, with a title, a
 * collapsible info text, a load-more button and an empty state. The init block makes taps on the
 * title and info toggle the info text, and starts with the info hidden. Each bind fills the empty
 * state and the transaction section from the same Item and builds a fresh adapter for the preview
 * rows. Whether the raw data is null or empty decides if the empty state shows or the list and
 * load-more button show.
 */
package com.solnovan.ui.adapter.holder.dashboard.transactions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.base.databinding.ItemDashboardListTransactionBinding
import com.solnovan.model.DashboardTransactionItem
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionAdapterItem
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionsAdapter
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionsListener
import com.solnovan.ui.adapter.dashboard.transactions.Empty
import com.solnovan.ui.adapter.dashboard.transactions.Item
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ViewUtil
import kotlin.math.min

class DashboardListTransactionViewHolder(
    itemView: View,
    private val listener: DashboardTransactionsListener,
) : WeBaseViewHolder<Item>(itemView) {

    companion object {
        /**
         * Cap on preview rows: with 5 transactions, only the first 3 reach the adapter.
         */
        private const val MAX_VISIBLE_ROWS = 3
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemDashboardListTransactionBinding.bind(itemView) }

    init {
        with(ViewUtil) {
            setOnClickListener({ toggleInfo() }, binding.info, binding.title)
            binding.list.layoutManager = LinearLayoutManager(itemView.context)
            setVisible(binding.info, false)
        }
    }

    override fun bind(item: Item?) {
        if (item == null) return
        bindEmpty(item.empty)
        bindTransactions(item)
    }

    private fun bindEmpty(empty: Empty?) {
        // A null empty returns early, so a recycled view keeps the previous row's empty-state text
        // and handlers.
        if (empty == null) return
        binding.emptyState.emptyText.setText(empty.text)
        binding.emptyState.emptyButton.setText(empty.buttonText)
        binding.emptyState.emptyButton.setOnClickListener { view ->
            onEmptyButtonClick(view, empty)
        }
        // The button shows only when there is an action for it to run.
        ViewUtil.setVisible(binding.emptyState.emptyButton, empty.buttonAction != null)
    }

    private fun onEmptyButtonClick(view: View, empty: Empty) {
        empty.buttonAction?.invoke()
    }

    private fun bindTransactions(item: Item) {
        binding.title.setText(item.title)
        binding.loadMore.setText(item.loadMore)
        binding.loadMore.setOnClickListener { view -> onLoadMoreClick(view, item) }
        // Null or empty info swaps the info and title click handlers for no-ops; non-empty info
        // sets the toggle again.
        item.info?.takeIf(CharSequence::isNotEmpty)?.let { info ->
            ViewUtil.setOnClickListener({ toggleInfo() }, binding.info, binding.title)
            binding.info.setText(info)
        } ?: ViewUtil.setOnClickListener({ /*do nothing*/ }, binding.info, binding.title)
        // infoIsVisible sets visibility again on each bind and overrides any toggle made on the
        // previous row.
        ViewUtil.setVisible(binding.info, item.infoIsVisible)
        // Entries are filtered to DashboardTransactionItem before the preview is taken, so other
        // entries don't count toward the three rows.
        binding.list.adapter = DashboardTransactionsAdapter(listener).also { adapter ->
            adapter.addItems(takePreview(item.data?.filterIsInstance<DashboardTransactionItem>().toAdapterItems()))
        }

        (item.data == null || item.data.isEmpty()).let { isEmptyDataSet ->
            ViewUtil.setVisible(binding.emptyState.root, isEmptyDataSet)
            ViewUtil.setVisible(binding.loadMore, !isEmptyDataSet)
            ViewUtil.setVisible(binding.list, !isEmptyDataSet)
        }
    }

    private fun onLoadMoreClick(view: View, item: Item) {
        item.loadMoreAction?.invoke()
    }

    private fun toggleInfo() {
        ViewUtil.setVisible(binding.info, binding.info.visibility != View.VISIBLE)
    }

    /**
     * min keeps the end index in range: 2 items give subList(0, 2) and 7 give subList(0, 3).
     */
    private fun takePreview(list: List<DashboardTransactionAdapterItem>) = list.run {
        subList(0, min(count(), MAX_VISIBLE_ROWS))
    }

    /**
     * A null list becomes an empty list, so takePreview always gets a list; each row is wrapped
     * with null as its second argument.
     */
    private fun List<DashboardTransactionItem>?.toAdapterItems() =
        this?.map { item -> DashboardTransactionAdapterItem(item, null) } ?: emptyList()
}
