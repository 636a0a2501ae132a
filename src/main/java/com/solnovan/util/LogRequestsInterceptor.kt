/*
 * Intercepts OkHttp calls and may copy the request body into a string with credential fields
 * masked. It builds a curl-style line from the method, headers, body and URL. When the Realm
 * feature is on, it inserts a row under a random UUID before the call proceeds, then updates that
 * same row with the masked response body and code. After that it trims the oldest row. TAG is the
 * only instance state, and rows are shared through RealmQueryDAO.
 */
package com.solnovan.util

import com.solnovan.BuildTypes
import com.solnovan.Feature
import com.solnovan.model.RealmLoggableRequest
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.utils.RealmUtils

import io.realm.Sort
import io.realm.kotlin.deleteFromRealm

import java.nio.charset.Charset
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

/**
 * Logs every request as a curl command, except in production builds. With LOG_NETWORK_INTO_REALM
 * on, it also stores the request and response in Realm, capped near a hundred rows.
 */
class LogRequestsInterceptor(private val logBody: Boolean = true) : Interceptor {

    private val TAG = LogRequestsInterceptor::class.java.name

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var requestBody: String? = null
        if (logBody) {
            val copy: Request = request.newBuilder().build()
            // Starts as "{}" so that if an OutOfMemoryError is thrown while reading, the curl line
            // still shows "{}" as the body; only OutOfMemoryError is caught here, so other
            // exceptions propagate.
            requestBody = "{}"
            try {
                val body = copy.body
                if (body != null) {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    val charset: Charset = Charset.defaultCharset()
                    requestBody = maskCredentials(buffer.readString(charset))
                } else {
                    // A null body becomes null, so buildRequestCurlString omits both the
                    // Content-Type header and -d.
                    requestBody = null
                }
            } catch (ignore: OutOfMemoryError) {
            }
        }
        val curlString = buildRequestCurlString(request, requestBody)

        // Calls android.util.Log directly, so Log.init's screen flag and reporter don't apply
        // here. Production builds skip it, since the line carries headers and body.
        if (BuildTypes.isDebugOrQa()) android.util.Log.d(TAG, curlString)

        // The same id is used for both insertOrUpdate calls, so the second call updates the row
        // the first one created.
        val uuid = UUID.randomUUID().toString()

        val response: Response

        if (Feature.LOG_NETWORK_INTO_REALM.isEnabled) {
            val realmRequest = RealmLoggableRequest()
            realmRequest.id = uuid
            realmRequest.requestUrl = request.url.toString()
            realmRequest.requestMethod = request.method
            realmRequest.requestCurl = curlString
            realmRequest.timestamp = System.currentTimeMillis()
            // The row is written before proceed, so a call that throws leaves a row with no
            // response body or code.
            RealmQueryDAO.getInstance().insertOrUpdate(realmRequest)

            response = chain.proceed(request)

            // peekBody copies the whole body into memory without consuming the stream the caller
            // will read.
            val responseBody = maskCredentials(response.peekBody(Long.MAX_VALUE).string())
            RealmQueryDAO.getInstance().insertOrUpdate(realmRequest.apply {
                this.responseBody = responseBody
                responseCode = response.code
            })

            shouldClearIfMoreThanHundredRequests()
        } else {
            response = chain.proceed(request)
        }

        return response
    }

    /**
     * Rows are sorted by ascending timestamp, so the first one is the oldest, and at most one row
     * is deleted per call. For example, 101 rows drop to 100, and since each logged request adds
     * one row, the count stays near 100.
     */
    private fun shouldClearIfMoreThanHundredRequests() {
        val realm = RealmUtils.getRealmForClass(RealmLoggableRequest::class.java)
        val requestResults = realm
                .where(RealmLoggableRequest::class.java)
                .sort("timestamp", Sort.ASCENDING)
                .findAll()

        if (requestResults.count() > 100) {
            realm.executeTransaction {
                requestResults.firstOrNull()?.deleteFromRealm()
            }
        }

        // Closes the Realm instance obtained at the top of this method, on every path.
        realm.close()
    }

    /**
     * Produces, for example: curl --compressed -X POST -H 'Authorization: ***' -H 'Content-Type:
     * application/json' -d '{"password":"***"}' 'URL'.
     */
    private fun buildRequestCurlString(request: Request, body: String?): String {
        val builder = StringBuilder()
        builder.append("curl ")
        builder.append("--compressed -X " + request.method)

        val headers = request.headers
        // A repeated header name prints once, with the value headers.get returns, or *** for
        // credential headers.
        for (name in headers.names()) {
            val value = if (isCredentialHeader(name)) "***" else headers.get(name)
            builder.append(" -H '" + name + ": " + value + "'")
        }

        if (body != null && body.isNotEmpty()) {
            val contentType = request.body?.contentType()
            // If the body has no content type, this prints "Content-Type: null".
            builder.append(" -H 'Content-Type: $contentType'")
            builder.append(" -d '" + body + "'")
        }
        builder.append(" '" + request.url + "'")
        return builder.toString()
    }

    /**
     * Header names compare case-insensitively, so "cookie" and "COOKIE" are both masked.
     */
    private fun isCredentialHeader(name: String): Boolean =
            name.equals("Authorization", ignoreCase = true) ||
                    name.equals("Proxy-Authorization", ignoreCase = true) ||
                    name.equals("Cookie", ignoreCase = true)

    companion object {
        private const val CREDENTIAL_KEY = "password|newPassword|pinCode|token|oauthTempToken|verificationToken|" +
                "access_token|refresh_token|client_secret|code|authorizationCode"
        // Group 1 keeps the quoted key, the colon and any spaces, and only a double-quoted string
        // value, escapes included, is replaced. So {"PinCode" : "1\"2"} becomes {"PinCode" :
        // "***"}, while a numeric value such as "code": 123 is left as it is.
        private val JSON_CREDENTIAL = Regex("(\"(?:$CREDENTIAL_KEY)\"\\s*:\\s*)\"(?:[^\"\\\\]|\\\\.)*\"", RegexOption.IGNORE_CASE)
        // The key must sit at the start or follow &, and the value runs to the next &. So
        // a=1&password=x&b=2 becomes a=1&password=***&b=2.
        private val FORM_CREDENTIAL = Regex("((?:^|&)(?:$CREDENTIAL_KEY)=)[^&]*", RegexOption.IGNORE_CASE)

        /**
         * Replaces the string values of the password, PIN, token, secret and code fields of a JSON
         * or form body with ***.
         */
        fun maskCredentials(text: String): String =
                text.replace(JSON_CREDENTIAL, "$1\"***\"").replace(FORM_CREDENTIAL, "$1***")
    }
}
