/*
 * Wraps a Retrofit HttpException in an exception whose message describes the failed call, and
 * picks a subtype by status code. buildExceptionMessage runs during construction. It reads the raw
 * OkHttp request from the response and adds the status, method, URL and any readable request body.
 * When an ErrorResponse is given, it then appends that response's message and the code from
 * ErrorUtils. fromHttpException is the entry point that chooses which subtype to build.
 */
package com.solnovan.exception

import android.text.TextUtils

import com.solnovan.model.ErrorResponse
import com.solnovan.util.ErrorUtils
import com.solnovan.util.MethodUtils

import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

import retrofit2.HttpException

open class ApiHttpException(httpException: HttpException, response : ErrorResponse?) : Exception(buildExceptionMessage(httpException, response)) {

    companion object {

        /**
         * Copies the body into an okio Buffer and decodes it as UTF-8. Any exception while writing
         * gives null, so a failing body only drops that part of the message.
         */
        private fun readBodyAsString(request: RequestBody): String? {
            return try {
                val buffer = Buffer()
                request.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                null
            }

        }

        private fun buildExceptionMessage(httpException: HttpException, response : ErrorResponse?): String {
            val sb = StringBuilder()

            var request: Request? = null

            // If this block does not set request, it stays null and the whole HTTP section below
            // is skipped.
            MethodUtils.trySilent {
                request = httpException.response()?.raw()?.request
            }

            if (request != null) {
                val code = httpException.response()?.code()
                val message = httpException.response()?.message()
                sb.append("HTTP $code $message")
                sb.append("\n")
                sb.append(" occurred while trying to execute ${request?.method} ${request?.url.toString()}\n")
                sb.append("\n")

                request?.body?.let { requestBody ->
                    val requestBodyString = readBodyAsString(requestBody)
                    // Null or empty bodies add nothing.
                    if (!TextUtils.isEmpty(requestBodyString)) {
                        sb.append(". Request body: $requestBodyString")
                    }
                }

                sb.append("\n")
            }

            if (response != null) {
                sb.append(". WeShop error message: ${response.message}\n")
                sb.append(". WeShop error code: ${ErrorUtils.getWeBaseErrorCode(response)}\n")
            }

            return sb.toString()
        }

        fun fromHttpException(httpException: HttpException?,
                              response: ErrorResponse?): ApiHttpException? {
            // Null input returns null. Codes with a dedicated subtype map to it directly. For
            // example, 505 reaches the generic class through the early return, while 400 or 422
            // return null.
            return if (httpException == null) {
                null
            } else {
                when (httpException.code()) {
                    401 -> ApiHttpUnauthorisedException(httpException, response)
                    500 -> ApiHttpInternalServerException(httpException, response)
                    404 -> ApiHttpNotFoundException(httpException, response)
                    403 -> ApiHttpForbiddenException(httpException, response)
                    451 -> ApiNoLegalTermsSatisfiedException(httpException, response)
                    429 -> ApiTooManyRequestsException(httpException, response)
                    502 -> ApiHttpBadGatewayException(httpException, response)
                    503 -> ApiHttpServiceUnavailableException(httpException, response)
                    504 -> ApiHttpGatewayTimeoutException(httpException, response)
                    else -> {
                        if (httpException.code() > 500) {
                            // Other server errors map to the generic exception
                            return ApiHttpException(httpException, response)
                        }
                        null
                    }
                }
            }
        }

    }

}
