package com.solnovan.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Content that needs no server data is populated on every resume.
 */
open class SimplePopulateLifecycleObserver(val contentUI: SimpleContentUI) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun executeAction() {
        contentUI.onContentReady()
    }
}
