/*
 * ViewModel that holds one dialog payload and splits it into mode and content LiveData streams.
 */
package com.solnovan.ui.dialog.transaction.detail

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

@StabilityInferred(parameters = 0)
class TransactionsDetailViewModel : ViewModel() {

    private val source: MutableLiveData<TransactionsDetailDialogData> =
        MutableLiveData<TransactionsDetailDialogData>()

    val mode: LiveData<TransactionsDetailDialogData.Mode> =
        source.map { it -> it.mode }

    val content: LiveData<TransactionsDetailDialogData.Content> =
        source.map { it -> it.content }

    /**
     * setValue must run on the main thread. Each call makes both mapped streams emit again while
     * they are observed, even if the data is equal.
     */
    fun postData(data: TransactionsDetailDialogData) {
        source.value = data
    }
}
