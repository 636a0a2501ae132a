package com.solnovan.presenter

import com.solnovan.model.DashboardSectionType
import com.solnovan.model.DashboardTransactionItem
import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.request.PurchasesRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.transformer.DashboardTransactionTransformer

import io.reactivex.Single

/**
 * Dashboard transactions all presenter
 *
 * @property observer Observer for dashboard transactions all data
 */
class DashboardTransactionsAllPresenter(
        val observer: Observer,
        policy: ProgressPolicy
) : UIPresenter<DashboardTransactionsAllPresenter.Observer>(observer, policy) {

    /**
     * Dashboard transactions all observer
     *
     */
    interface Observer : WeShopUICallback {
        /**
         * Show dashboard transactions
         *
         * @param items Transactions list
         * @param nextCursor Next page cursor
         * @param isFirstPage If it is first requested page
         */
        fun showTransactions(items: List<DashboardTransactionItem>?, nextCursor: String?, isFirstPage: Boolean)
    }

    /**
     * Fetch user transactions
     *
     * @param cursor Next page cursor
     */
    fun fetchTransactions(cursor: String?, type: DashboardSectionType) {
        val api = getCommonV3Api()
        val paginationRequest = PaginationRequest(cursor)
        // Both request objects carry the same cursor, though only the one matching the section
        // type is used.
        val purchaseRequest = PurchasesRequest(includeApprovedDeclines = true, cursor = cursor)

        // Each section type has its own endpoint and mapper. Any other type sends no request and
        // never calls the observer.
        when (type) {
            DashboardSectionType.PURCHASE -> fetchPurchases(api.getUserPurchases(purchaseRequest), type, cursor)
            DashboardSectionType.INFLUENCED -> fetchPurchases(api.getInfluencedSales(purchaseRequest), type, cursor)
            DashboardSectionType.REFERRALS -> fetchReferrals(api.getReferredFriends(paginationRequest), cursor)
            DashboardSectionType.WITHDRAWALS -> fetchWithdrawals(api.getWithdrawals(cursor), cursor)
            else -> {}
        }
    }

    /**
     * Fetch referrals
     *
     * @param request Request to be executed
     * @param cursor Next page cursor
     */
    private fun fetchReferrals(request: Single<ApiResponse>, cursor: String?) {
        executeAndSubscribeUI(request, actionOnSuccess = {
            val nextCursor = it?.results?.pagination?.cursor
            val list = it?.entities?.users?.map { user ->
                DashboardTransactionTransformer.transformReferral(user)
            }
            // isFirstPage is true only when no cursor was passed, so the observer can tell the
            // first page from a later one. The list is null when the response or its users are
            // missing.
            observer.showTransactions(list, nextCursor, cursor == null)
        })
    }

    /**
     * Fetch purchases
     *
     * @param request Request to be executed
     * @param sectionType Section type PURCHASE or INFLUENCED
     * @param cursor Next page cursor
     */
    private fun fetchPurchases(request: Single<ApiResponse>, sectionType: DashboardSectionType, cursor: String?) {
        executeAndSubscribeUI(request, actionOnSuccess = {
            val nextCursor = it?.results?.pagination?.cursor
            // Only PURCHASE and INFLUENCED are routed here, so the else branch handles influenced
            // sales. The transformers also receive the whole response.
            val list = it?.entities?.purchases?.map { purchase ->
                when (sectionType) {
                    // Purchases
                    DashboardSectionType.PURCHASE -> DashboardTransactionTransformer.transformPurchase(purchase, it, context)
                    // Influenced sales
                    else -> DashboardTransactionTransformer.transformInfluenced(purchase, it, context)
                }
            }

            // A null list means the response or its purchases were missing. Whatever cursor the
            // response returns is passed on as the next page cursor.
            observer.showTransactions(list, nextCursor, cursor == null)
        })
    }

    /**
     * Fetch withdrawals
     *
     * @param request Request to be executed
     * @param cursor Next page cursor
     */
    private fun fetchWithdrawals(request: Single<ApiResponse>, cursor: String?) {
        executeAndSubscribeUI(request, actionOnSuccess = {
            val nextCursor = it?.results?.pagination?.cursor
            val list = it?.entities?.withdrawals?.map { withdrawal ->
                DashboardTransactionTransformer.transformWithdrawal(withdrawal, context)
            }
            // Withdrawals follow the same paging rule: first page when cursor is null, next cursor
            // from the response pagination.
            observer.showTransactions(list, nextCursor, cursor == null)
        })
    }
}
