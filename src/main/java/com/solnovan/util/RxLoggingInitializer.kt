/*
 * Installs a global RxJava error handler that logs undelivered errors as warnings instead of
 * crashing.
 */
package com.solnovan.util

import android.content.Context
import io.reactivex.plugins.RxJavaPlugins

class RxLoggingInitializer : LeafInitializer {
    override fun create(context: Context) {
        RxJavaPlugins.setErrorHandler { throwable: Throwable? -> Log.w("WeShopApplication Retrofit error.", throwable) }
    }
}
