package com.solnovan.util

import java.util.LinkedList

class ResettableLazyManager {
    val managedDelegates: LinkedList<Resettable> = LinkedList()
    /**
     * Register a managed instance.
     *
     * @param managed a [Resettable] to register
     */
    fun register(managed: Resettable) {
        // Delegates register from whichever thread first reads them, so the list is locked.
        synchronized(managedDelegates) {
            managedDelegates.add(managed)
        }
    }

    /**
     * Reset all the managed instances.
     */
    fun reset() {
        synchronized(managedDelegates) {
            for (managedDelegate in managedDelegates) {
                managedDelegate.reset()
            }
            // Each delegate registers itself again on its next read, so the list can be cleared
            // here.
            managedDelegates.clear()
        }
    }
}
