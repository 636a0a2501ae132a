/*
 * Receives dashboard transaction clicks in two forms. A plain item click gets the transaction
 * metadata, and a detail request gets prepared dialog data.
 */
package com.solnovan.ui.adapter.dashboard.transactions;

import com.solnovan.model.DashboardTransactionMetaData;
import com.solnovan.ui.dialog.transaction.detail.TransactionsDetailDialogData;

public interface DashboardTransactionsListener {

    void onTransactionItemClicked(DashboardTransactionMetaData transactionData);

    void onTransactionDetailRequested(TransactionsDetailDialogData transactionData);
}
