/*
 * Turns views into (view, transitionName) pairs for shared-element transitions, in the given
 * order, dropping views whose transition name is null or empty.
 */
package com.solnovan.util

import android.util.Pair
import android.view.View

object MaterialUtil {

    fun generateTransitionPairsFromViews(vararg transitionViews: View): Array<Pair<View, String>> {
        return transitionViews
                .filter {
                    it.transitionName != null && it.transitionName.isNotEmpty()
                }
                .map {
                    Pair<View, String>(it, it.transitionName)
                }.toTypedArray()
    }

}
