/*
 * Runs a job once after a delay in milliseconds; each refresh cancels the pending Timer and starts
 * a new one, so only the latest job runs.
 */
package com.solnovan.util.handlers

import java.util.Timer
import java.util.TimerTask

class TimerWatchDog(private val timeout: Long) {

    private var timer: Timer? = null

    fun cancel() = timer?.cancel()

    fun refresh(job: () -> Unit) {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                job()
            }
        }, timeout)
    }
}
