/*
 * Overrides the Content-Type header of each OkHttp request with the given value, or passes
 * requests on unchanged when none was given.
 */
package com.solnovan.util

import okhttp3.Interceptor
import okhttp3.Response

class CustomContentTypeRequestInterceptor(private val contentType: String? = null) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    if (contentType == null) return chain.proceed(request)
    return chain.proceed(request.newBuilder().header("Content-Type", contentType).build())
  }
}
