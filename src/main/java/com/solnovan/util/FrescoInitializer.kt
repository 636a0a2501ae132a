/*
 * Initializes Fresco with the given context when this initializer runs.
 */
package com.solnovan.util

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco

class FrescoInitializer : LeafInitializer {
    override fun create(context: Context) {
        Fresco.initialize(context)
    }
}
