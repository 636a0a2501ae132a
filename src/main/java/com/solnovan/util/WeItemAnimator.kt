/*
 * Sends DefaultItemAnimator's pending animations through MethodUtils.trySilent instead of running
 * them directly.
 */
package com.solnovan.util

import androidx.recyclerview.widget.DefaultItemAnimator

class WeItemAnimator : DefaultItemAnimator() {
    override fun runPendingAnimations() {
        MethodUtils.trySilent {
            super.runPendingAnimations()
        }
    }
}
