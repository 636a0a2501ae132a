/*
 * OkHttp interceptor that hands each request down the chain unchanged and returns its response.
 */
package com.solnovan.rest.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AdditionalRequestFunctionalitiesInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return chain.proceed(request)
    }

}
