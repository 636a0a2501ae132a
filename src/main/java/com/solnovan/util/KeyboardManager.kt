/*
 * Emits keyboard open or closed states for an activity by measuring, on each global layout pass,
 * how much of the content view lies below the visible window frame. Repeated states are dropped,
 * and the layout listener is removed when the subscription is disposed.
 */
package com.solnovan.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable

class KeyboardManager(private val activity: Activity) {

    fun status(): Observable<KeyboardState> {
        // The keyboard counts as open when it hides more than 15% of the content view
        return Observable.create<KeyboardState> { emitter ->
            val contentView = activity.findViewById<View>(android.R.id.content)!!
            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val insetRect = Rect()
                contentView.getWindowVisibleDisplayFrame(insetRect)
                // Example: a content height of 2000 and a visible bottom of 1200 give a difference
                // of 800, which is above 300, so OPEN is emitted.
                val heightDiff = contentView.height - insetRect.bottom
                if (heightDiff > contentView.height * 0.15) emitter.onNext(KeyboardState.OPEN) else emitter.onNext(KeyboardState.CLOSED)
            }
            contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            emitter.setCancellable {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }.distinctUntilChanged()
    }

}
