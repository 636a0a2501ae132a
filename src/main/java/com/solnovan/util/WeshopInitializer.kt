/*
 * An androidx.startup Initializer whose create does nothing. Its role is to list the other
 * initializers in dependencies, because the startup library runs each dependency before the
 * initializer that names it.
 */
package com.solnovan.util

import android.content.Context
import androidx.startup.Initializer

class WeshopInitializer : Initializer<Unit> {

    override fun create(context: Context) {}

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf(
            ApplicationInitializer::class.java,
            FirebaseInitializer::class.java,
            RxLoggingInitializer::class.java,
            FacebookInitializer::class.java,
            FabricInitializer::class.java,
            CrashlyticsInitializer::class.java,
            StateSaverInitializer::class.java,
            FrescoInitializer::class.java,
            LokaliseInitializer::class.java,
            RealmInitializer::class.java
        )
    }
}
