/*
 * Gives an API client whose request interceptors replace the base client's list instead of
 * extending it, so signing, session checks and the default logger are not used. getAmazonApi
 * builds the AmazonApi service for ApiVersion.V3.
 */
package com.solnovan.rest

import com.solnovan.api.AmazonApi
import com.solnovan.enums.ApiVersion
import com.solnovan.util.CustomContentTypeRequestInterceptor
import com.solnovan.util.LogRequestsInterceptor
import okhttp3.Interceptor

class CustomApiClient(private var contentType: String? = null) : WeShopBaseApiClient() {

    override val networkInterceptors: List<Interceptor>
        get() = ArrayList()

    override val interceptors: MutableList<Interceptor> get() {
        // A null or blank content type yields just the logger; otherwise the content-type
        // interceptor comes first and the logger second.
        return contentType?.takeIf { it.isNotBlank() }?.let {
            mutableListOf<Interceptor>(
                CustomContentTypeRequestInterceptor(it),
                LogRequestsInterceptor(false)
            )
        } ?: mutableListOf<Interceptor>(LogRequestsInterceptor(false))
    }

    fun getAmazonApi(): AmazonApi = createService(AmazonApi::class.java, ApiVersion.V3)
}
