/*
 * Loads the dashboard balance data and pushes presentation models to the observer, also loading a
 * page of JISA requests when the JISA feature flag is on. With the flag off, only the dashboard
 * call runs and its response feeds updateWeSharesViews. With it on, the dashboard and JISA
 * requests are zipped and the JISA page is appended to the caller's list. The combined
 * presentation then goes either to showJisaUpdate alone or through updateWeSharesViews.
 * updateWeSharesViews always calls showBalances, and for a pre-withdrawal fetch it also calls
 * showWithdrawalLimits when the response carries limits.
 */
package com.solnovan.presenter

import com.solnovan.Feature
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.JISARequest

import io.reactivex.Single

/**
 * Dashboard presenter
 *
 */
class DashboardOverviewPresenter(
        private val observer: Observer,
        policy: ProgressPolicy
) : UIPresenter<DashboardOverviewPresenter.Observer>(observer, policy) {

    /**
     * Get the weshares data for the dashboard
     *
     * @param isPreWithdrawalFetch also show the withdrawal limits after getting the weshares data
     */
    fun fetchDashboardWeSharesData(
            isPreWithdrawalFetch: Boolean = false,
            isJISAUpdateOnly: Boolean = false,
            jisaCursor: String? = null,
            jisaRequests: ArrayList<JISARequest>? = null
    ) {
        // With the flag off, all JISA arguments are ignored and showBalances receives a null
        // estimated-balance presentation.
        if (!Feature.JISA.isEnabled) {
            executeAndSubscribeUI(getCommonV3Api().dashboard, actionOnSuccess = { apiResponse: ApiResponse? ->
                if (apiResponse != null) {
                    updateWeSharesViews(isPreWithdrawalFetch, apiResponse, null)
                }
            })
            return
        }
        val dashboardCall = getCommonV3Api().dashboard
        // Requests up to 20 JISA requests, starting from jisaCursor.
        val jisaRequestsCall = getPlatformJsApi().getJISAList(jisaCursor, 20)
        // Zip emits only when both calls succeed. It puts the dashboard response at index 0 and
        // the JISA response at index 1, and the success handler reads them by those positions.
        val request: Single<List<ApiResponse>> = Single.zip(dashboardCall, jisaRequestsCall, { a, b -> listOf(a, b) })
        // Mutates the caller's jisaRequests list by appending each fetched page. For example, 20
        // already held plus 20 new gives 40 before makeJISA reads it. When the list is null,
        // nothing is kept.
        executeAndSubscribeUI(request, actionOnSuccess = { responses ->
            if (responses == null) return@executeAndSubscribeUI

            val dashboardResponse = responses[0]
            val jisaResponse = responses[1]
            jisaRequests?.addAll(jisaResponse.jisaRequests.orEmpty())

            val dashboardData = DashboardWeSharesDataPresentation.makeJISA(
                dashboardResponse,
                jisaResponse,
                jisaRequests
            )

            if (isJISAUpdateOnly) {
                // A JISA-only refresh skips balances and withdrawal limits, and passes the cursor
                // for the next page.
                observer.showJisaUpdate(dashboardData, jisaResponse.pagination?.cursor)
            } else {
                updateWeSharesViews(isPreWithdrawalFetch, dashboardResponse, dashboardData)
            }
        })
    }

    private fun updateWeSharesViews(
            isPreWithdrawalFetch: Boolean,
            apiResponse: ApiResponse,
            dashboardWeSharesDataPresentation: DashboardWeSharesDataPresentation?,
    ) {
        val yourBalance =
            DashboardWeSharesDataPresentation.makeYourBalance(apiResponse)
        val wesharesAvailable =
            apiResponse.entities?.wesharesAvailable?.availableAmount
        val availableShares =
            DashboardWeSharesDataPresentation.makeAvailableShares(apiResponse)

        observer.showBalances(yourBalance, dashboardWeSharesDataPresentation, availableShares)

        // Withdrawal limits are shown only when the caller asked for them and the response
        // contains withdrawalLimits. Otherwise only the balances are shown.
        if (isPreWithdrawalFetch) {
            apiResponse.entities?.withdrawalLimits?.let {
                observer.showWithdrawalLimits(
                    wesharesAvailable,
                    availableShares,
                    it.relativeMaximum,
                    it.minimum
                )
            }
        }
    }

    /**
     * Dashboard presenter observer
     *
     */
    interface Observer : WeShopUICallback {
        /**
         * Show data for the user weshares (balance, estimated balance, available shares)
         */
        fun showBalances(
            yourBalance: DashboardWeSharesDataPresentation,
            estimatedBalance: DashboardWeSharesDataPresentation?,
            availableShares: DashboardWeSharesDataPresentation
        )

        /**
         * Show withdrawal limits
         *
         * @param availableShares available weshares amount
         * @param availableSharesText available shares presentation
         * @param relativeMaximum relative maximum of the withdrawal limits
         * @param minimumCash minimum of the withdrawal limits
         */
        fun showWithdrawalLimits(
                availableShares: Double?,
                availableSharesText: DashboardWeSharesDataPresentation,
                relativeMaximum: Float?,
                minimumCash: Float?
        )

        fun showJisaUpdate(
            jisaData: DashboardWeSharesDataPresentation?,
            newCursor: String?
        )
    }
}
