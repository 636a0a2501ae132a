/*
 * Open OkHttp interceptor that forwards requests unchanged so that subclasses can override
 * intercept.
 */
package com.solnovan.rest.interceptor

import okhttp3.Interceptor
import okhttp3.Response

open class VerifySessionResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return chain.proceed(request)
    }

}
