package com.solnovan

import android.app.Application
import android.content.Context
import java.util.Locale

abstract class CommonsApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Sets the static instance. Reading instance or context before this line runs throws
        // UninitializedPropertyAccessException.
        instance = this
    }

    companion object {
        private val Log_TAG = CommonsApplication::class.java.name

        /**
         * Provides the currently loaded instance of the CommonsApplication class.
         */
        @JvmStatic
        lateinit var instance: CommonsApplication

        /**
         * Provides the currently loaded instance of the CommonsApplication class as an Android Context object.
         */
        @JvmStatic
        val context: Context
            get() = instance

        /**
         * Provides the TAG used to log error messages for this application.
         */
        @JvmStatic
        fun getTag() = Log_TAG

        /**
         * Sets the instance before onCreate, from the first App Startup initializer.
         */
        fun init(app: CommonsApplication) {
            instance = app
        }

        fun getAppContext(): Context = instance

        /**
         * Process-wide locale shared by everything that reads it. It is UK until reassigned.
         */
        var locale: Locale = Locale.UK

    }
}
