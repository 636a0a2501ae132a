/*
 * Starts CommonsApplication from the given context, which must itself be a CommonsApplication or
 * the cast throws.
 */
package com.solnovan.util

import android.content.Context
import com.solnovan.CommonsApplication

class ApplicationInitializer : LeafInitializer {
    override fun create(context: Context) {
        CommonsApplication.init(context as CommonsApplication)
    }
}
