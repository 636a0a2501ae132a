/*
 * Runs the action once, on the owner's next ON_RESUME, then unregisters itself so later resumes do
 * nothing. If added while already resumed, the lifecycle dispatches ON_RESUME at once.
 */
package com.solnovan.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class QueueActionOnResumeLifecycleObserver(private val action: () -> Unit, private val owner: LifecycleOwner) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun executeAction() {
        action.invoke()
        owner.lifecycle.removeObserver(this)
    }
}
