package com.solnovan.util

import android.content.Context
import android.os.Build
import android.widget.Toast

/**
 * A proxy class to provide a unified toast usability across Android versions.
 * On API 30 and above [ToastProxyImpl30] is used, otherwise [ToastProxyImplDefault].
 */
abstract class ToastProxy {

    var toast: Toast? = null
        protected set

    var text: CharSequence? = null
        protected set

    /**
     * Tracked by the proxy itself; the implementations set and clear it.
     */
    var isShowing: Boolean = false
        protected set

    abstract fun show(): Boolean

    companion object {

        fun makeText(
            context: Context?,
            text: CharSequence?,
            duration: Int = Toast.LENGTH_SHORT
        ): ToastProxy {
            // The implementation is chosen by API level once, when the proxy is created.
            val instance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ToastProxyImpl30()
            } else {
                ToastProxyImplDefault()
            }
            // The Toast is built here, so show() only displays an existing instance.
            instance.toast = Toast.makeText(context, text, duration)
            instance.text = text
            return instance
        }
    }
}
