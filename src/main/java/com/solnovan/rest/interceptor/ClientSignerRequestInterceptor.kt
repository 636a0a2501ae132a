/*
 * Rebuilds every outgoing request with client identification headers before passing it down the
 * OkHttp chain. Each ApiRequestHeader entry whose shouldBeAdded() is true adds its header, along
 * with a User-Agent from buildUserAgent.
 */
package com.solnovan.rest.interceptor

import android.os.Build
import com.solnovan.rest.enums.ApiRequestHeader
import com.solnovan.util.DeviceUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ClientSignerRequestInterceptor : Interceptor {

    companion object {

        // Format: "<device>; Android <release> <display> ; <app name> <version name and code>"
        fun buildUserAgent() =
                "${DeviceUtil.getDeviceName()}; Android ${Build.VERSION.RELEASE} ${Build.DISPLAY} ; ${DeviceUtil.getAppName()} ${DeviceUtil.getAppVersionNameAndCode()}"
    }

    private fun addClientHeaders(request: Request): Request {
        var request = request
        ApiRequestHeader.entries.filter { it.shouldBeAdded() }.forEach {
            // header() replaces the User-Agent on each pass, so it appears only once, while
            // addHeader appends; a null entry value is sent empty.
            request = request.newBuilder()
                    .header("User-Agent", buildUserAgent())
                    .addHeader(it.headerName, "${it.value ?: ""}")
                    .build()
        }
        return request
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addClientHeaders(chain.request()))
    }

}
