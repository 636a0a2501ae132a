/*
 * Fetches four dashboard feeds together (purchases, influenced sales, referred friends and
 * withdrawals), maps each into a list of DashboardTransactionItem and delivers all four to the
 * observer in one call. The success action reads the zipped results by index, so the order of the
 * zip sources, of the lists it builds and of the onTransactionsInfo parameters must stay aligned.
 */
package com.solnovan.presenter

import com.solnovan.model.DashboardTransactionItem
import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.request.PurchasesRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.transformer.DashboardTransactionTransformer
import io.reactivex.Single

class DashboardTransactionsPresenter(
    observer: Observer,
    policy: ProgressPolicy
) : UIPresenter<DashboardTransactionsPresenter.Observer>(observer, policy) {

    /**
     * Non-null reference to the constructor observer, which the success action calls directly
     * instead of going through a null-checked callback.
     */
    val transactionsObserver: Observer = observer

    fun getTransactionsInfo() {
        // One request object, flagged unverified, is shared by the purchases and influenced-sales
        // calls, so both feeds use the same filter.
        val purchasesRequest = PurchasesRequest(unverified = true)
        val usersRequest = PaginationRequest()

        // Single.zip emits only after all four calls succeed; if any one fails, the whole zip
        // errors and no list reaches the observer, even for feeds that loaded.
        executeAndSubscribeUI(Single.zip(
            getCommonV3Api().getUserPurchases(purchasesRequest),
            getCommonV3Api().getInfluencedSales(purchasesRequest),
            getCommonV3Api().getReferredFriends(usersRequest),
            getCommonV3Api().getWithdrawals()
        ) { purchases: ApiResponse, influenced: ApiResponse, friends: ApiResponse, withdrawals: ApiResponse ->
            listOf(purchases, influenced, friends, withdrawals)
        }, actionOnSuccess = { responses ->
            val currentContext = context
            val listOfList = arrayListOf<List<DashboardTransactionItem>?>()
            val purchases = responses?.get(0)
            val influenced = responses?.get(1)
            val friends = responses?.get(2)
            val withdrawals = responses?.get(3)

            listOfList.add(purchases?.entities?.purchases?.map { transaction ->
                DashboardTransactionTransformer.transformPurchase(transaction, purchases, currentContext)
            })
            listOfList.add(influenced?.entities?.purchases?.map { transaction ->
                DashboardTransactionTransformer.transformInfluenced(transaction, influenced, currentContext)
            })
            listOfList.add(friends?.entities?.users?.map { user ->
                DashboardTransactionTransformer.transformReferral(user)
            })
            listOfList.add(withdrawals?.entities?.withdrawals?.map { withdrawal ->
                DashboardTransactionTransformer.transformWithdrawal(withdrawal, currentContext)
            })

            transactionsObserver.onTransactionsInfo(listOfList[0], listOfList[1], listOfList[2], listOfList[3])
        })
    }

    interface Observer : WeShopUICallback {
        /**
         * Each list is null when its own response, entities or inner collection was null,
         * independently of the others; for example a withdrawals response without entities yields
         * lastWithdrawals = null while the other three stay filled.
         */
        fun onTransactionsInfo(
            lastCustomerTransactions: List<DashboardTransactionItem>?,
            lastInfluencedTransactions: List<DashboardTransactionItem>?,
            lastReferrals: List<DashboardTransactionItem>?,
            lastWithdrawals: List<DashboardTransactionItem>?
        )
    }
}
