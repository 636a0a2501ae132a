/*
 * Decides when to ask for an app rating and starts that request. shouldShowAppRating is true once
 * 90 days have passed since the last recorded request, or once five sessions have been added since
 * then. Both checks read values that updateLastRateAppParams writes to CommonsSharedPrefsManager.
 * start runs a flow that depends on the build: Play Store builds ask Play's review manager, and
 * non-Play builds show a toast; both record the request.
 */
package com.solnovan.util

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.solnovan.BuildTypes
import com.solnovan.R
import com.solnovan.image.util.ResourceUtils
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.showToast
import com.solnovan.ui.showToastMessage

object InAppReviewUtil {

    private const val APP_RATING_DAYS_MS: Long = 90L * 24 * 60 * 60 * 1000 //90 days in milliseconds
    private const val APP_RATING_SESSIONS_NUMBER: Int = 5

    private val isOlderThanAppRatingDays: Boolean get() = with(CommonsSharedPrefsManager) {
        TimeUtils.timeIsOlderThan(lastRateAppDateMs, APP_RATING_DAYS_MS)
    }

    private val isOverSessionsThreshold: Boolean  get() = with(CommonsSharedPrefsManager) {
        // For example, if the last request was recorded at session 12, this becomes true from
        // session 17.
        SessionUtil.numberOfSessions() >= lastRateAppSessions + APP_RATING_SESSIONS_NUMBER
    }

    fun shouldShowAppRating(): Boolean = isOlderThanAppRatingDays || isOverSessionsThreshold

    fun start(activity: AppCompatActivity) {
        // Only exceptions thrown while setting up the request reach this catch; code in the
        // completion listeners runs later, outside it.
        try {
            startReviewInternal(activity)
        } catch (e: Exception) {
            (activity as? BaseActivity)?.showToastMessage(
                ResourceUtils.getStringResource(activity, R.string.error_unknown_error)
            )
        }
    }

    private fun startReviewInternal(activity: AppCompatActivity) {
        // When neither build flag is set, nothing is shown and nothing is recorded.
        if (BuildTypes.isPlayStoreBuild) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                val reviewInfo = if (task.isSuccessful) task.result else null
                // The request is recorded as soon as review info arrives, before the flow is
                // launched, whether or not the flow later shows anything.
                if (task.isSuccessful) {
                    //Record when the rating was requested
                    updateLastRateAppParams()
                    manager.launchReviewFlow(activity, task.result).addOnCompleteListener { _ ->
                        //continue with the app flow
                    }
                } else {
                    // Nothing is recorded on failure, so the thresholds stay met and a later call
                    // can try again.
                    Log.d(InAppReviewUtil::class.java.name, "Couldn't request review. Result $reviewInfo")
                }
            }
        } else if (BuildTypes.isNonPlayBuild) {
            "ShowAppRating".showToast(context = activity)
            updateLastRateAppParams()
        }
    }

    private fun updateLastRateAppParams() = with(CommonsSharedPrefsManager) {
        lastRateAppDateMs = TimeUtils.getCurrentDate().time
        lastRateAppSessions = SessionUtil.numberOfSessions()
    }
}
