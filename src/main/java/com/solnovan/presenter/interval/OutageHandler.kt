/*
 * Works out whether a service outage is active and shares the result with the activity and the UI
 * callback. The result comes from a network request, from cached Realm state, or is a made-up "no
 * outage" reply. startPolling runs the check every five minutes from the main thread. Each path
 * ends in applyOutageResponse, which saves the result, refreshes the activity and runs the
 * caller's action when there is no outage.
 */
package com.solnovan.presenter.interval

import com.google.gson.stream.MalformedJsonException
import com.solnovan.WeShopApplication
import com.solnovan.model.response.OutageResponse
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.realm.OutageErrorType
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.util.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class OutageHandler<Callback : WeShopUICallback> (
        private val callback: WeShopUICallback,
        private val presenter: WeShopBasePresenter<*>,
        private val activity: BaseActivity
) {
    /**
     * The interval value and its unit are kept together and read by startPolling.
     */
    private val pollInterval = Pair(5L, TimeUnit.MINUTES)

    private fun reportNoOutage(action: (() -> Unit)?) {
        applyOutageResponse(OutageResponse().apply {
            outageActive = false
        }, action)
    }

    private fun applyOutageResponse(outageResponse: OutageResponse?, action: (() -> Unit)?) {
        RealmOutageHelper.saveOutage(outageResponse)
        // When the app is not in the foreground, the Realm check is put off to
        // activity.pendingResumeAction.
        if (WeShopApplication.isInForeground()) {
            activity.checkRealmOutage()
        } else {
            activity.setPendingResumeAction { activity.checkRealmOutage() }
        }
        callback.onOutageReceived(outageResponse)
        // A null response or an active outage skips the action.
        if (outageResponse?.outageActive == false)
            action?.invoke()
    }

    fun checkOutage(
            presenter: WeShopBasePresenter<*>,
            outageErrorType: OutageErrorType? = null,
            action: (() -> Unit)? = null
    ) {
        // While the outage screen is shown, no check is made and the action runs at once.
        if (RealmOutageHelper.isScreenShown()) {
            action?.invoke()
            return
        }

        when (outageErrorType) {
            OutageErrorType.SERVER_ERROR -> {
                // A server error while an outage is flagged clears the flag and reports no outage.
                // If no outage is flagged, it falls through to the network check.
                if (RealmOutageHelper.isOutageEnabled()) {
                    RealmOutageHelper.setOutageEnabled(false)
                    reportNoOutage(action)
                    return
                }
            }
            OutageErrorType.TIMEOUT_ERROR -> {
                // On a timeout, the last cached outage is re-applied without a request.
                applyOutageResponse(RealmOutageHelper.toOutageResponse(RealmOutageHelper.getOutage()), action)
                return
            }
            else -> {}
        }

        // Skip the request if an outage was already received within the current minute
        val latestOutageReceived = RealmOutageHelper.getOutage()?.latestOutageReceived
        if (latestOutageReceived != null &&
                DateUtils.getDateMinutesDifference(Date(), latestOutageReceived) == 0L)
            return

        presenter.executeAndSubscribeUI(presenter.getOutageSingle(),
                actionOnSuccess = {
                    applyOutageResponse(it, action)
                },
                actionOnError = {
                    if (it is MalformedJsonException) {
                        reportNoOutage(action)
                    }
                },
                isAuthenticatedRequest = false,
                overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)
    }

    fun startPolling() {
        // Interval starts at 0, so the first check fires at once and then every 5 minutes. The
        // tick value is ignored. Checks use the constructor's presenter.
        activity.getAutoDisposable().add(Observable
                .interval(0L, pollInterval.first, pollInterval.second)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkOutage(presenter)
                }
        )
    }
}
