/*
 * Base client that takes its production flag from the build type, where debug or QA counts as not
 * production, and its environment config from WeShopEnvironmentConfigUtils. The interceptor list
 * is built anew on every read of interceptors, so each caller gets a fresh list.
 */
package com.solnovan.rest

import com.solnovan.BuildTypes
import com.solnovan.client.BaseApiClient
import com.solnovan.enums.EnvironmentConfig
import com.solnovan.rest.interceptor.AdditionalRequestFunctionalitiesInterceptor
import com.solnovan.rest.interceptor.ClientSignerRequestInterceptor
import com.solnovan.rest.interceptor.VerifySessionResponseInterceptor
import com.solnovan.util.LogRequestsInterceptor
import com.solnovan.util.WeShopEnvironmentConfigUtils
import okhttp3.Interceptor

open class WeShopBaseApiClient(
    private val verifySession: Boolean = true
) : BaseApiClient() {

    override val isProduction get() = !BuildTypes.isDebugOrQa()

    override val environmentConfig: EnvironmentConfig
        get() = WeShopEnvironmentConfigUtils.getApiConfig()

    override val interceptors: MutableList<Interceptor> get() {
        val interceptors = mutableListOf<Interceptor>()
        interceptors.add(ClientSignerRequestInterceptor())
        interceptors.add(AdditionalRequestFunctionalitiesInterceptor())
        interceptors.add(LogRequestsInterceptor())

        // Session verification is on by default; constructing with false leaves this interceptor
        // out.
        if (verifySession) interceptors.add(VerifySessionResponseInterceptor())

        // The parent's interceptors are appended after this class's three or four, so signing,
        // extra functionality and logging come ahead of them in the list.
        interceptors.addAll(super.interceptors)
        return interceptors
    }
}
