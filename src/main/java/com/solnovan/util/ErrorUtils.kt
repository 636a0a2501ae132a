/*
 * Turns failures from network calls into error values and the message strings shown to the user.
 * Exceptions are first sorted into client errors by connectivity and exception type. inferError
 * then settles on one error: an existing client error comes first, then a server code from the
 * response body, then the HTTP status, and finally an unknown error. getDisplayMessageFromError
 * renders that error, optionally with a debug-only prefix. Other helpers detect 401 and 451
 * responses and pull the body and status out of retrofit's HttpException.
 */
package com.solnovan.util

import android.content.Context
import com.solnovan.BuildTypes
import com.solnovan.exception.AuthException
import com.solnovan.exception.ClientError
import com.solnovan.exception.ClientReadableException
import com.solnovan.exception.HttpBaseError
import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.ErrorResponse
import com.solnovan.rest.enums.NetworkError
import com.solnovan.rest.enums.WeShopClientReadableError
import com.solnovan.rest.enums.WeShopHttpError
import com.solnovan.rest.enums.WeShopServerError
import com.solnovan.rest.enums.WeShopValidationError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object ErrorUtils {
    private const val DEBUG_ONLY_NOTIFICATION_PREFIX = "YOU'LL SEE THIS ERROR ONLY ON DEBUG: "

    private fun getErrorFromHttpCode(code: Int): HttpBaseError? {
        return getHttpErrorFromCode(code, WeShopHttpError.entries.toTypedArray())
    }

    private fun getErrorFromResponse(response: ErrorResponse?): WeShopBaseError? {
        return getWeShopBaseErrorFromResponse(response, WeShopServerError.entries.toTypedArray())
    }

    /**
     * Linear scan that returns the first entry whose errorCode equals the given code; a null array
     * or no match yields null.
     */
    private fun getHttpErrorFromCode(errorCode: Int, errors: Array<out HttpBaseError>?): HttpBaseError? {
        errors?.let {
            for (error in it) {
                if (error.errorCode == errorCode) {
                    return error
                }
            }
        } ?: return null
        return null
    }

    private fun getWeShopBaseErrorFromResponse(response: ErrorResponse?, errors: Array<out WeShopBaseError>?): WeShopBaseError? {
        errors?.let {
            for (error in it) {
                // The code is read again on each pass, and a null response gives -1, so only an
                // entry whose errorCode is -1 could match it.
                val code: Int = getWeBaseErrorCode(response)
                if (error.errorCode == code) {
                    return error
                }
            }
        } ?: return null
        return null
    }

    /**
     * Falls through three sources in order and never returns null. For example, with no client
     * error, no response body and httpErrorCode 404, the result is the WeShopHttpError entry with
     * code 404 if one exists, else UNKNOWN_ERROR.
     */
    fun inferError(errorResponse: ErrorResponse?, httpErrorCode: Int, clientError: ClientError?): WeShopBaseError {
        var clientError: WeShopBaseError? = clientError

        clientError ?: let {
            clientError = errorResponse?.let { getErrorFromResponse(it) }
            true
        }
        clientError ?: let {
            // A value of -1 is the sentinel that getHttpErrorCodeFromThrowable returns when there
            // is no HTTP status, so it skips the lookup.
            if (httpErrorCode > -1) {
                clientError = getErrorFromHttpCode(httpErrorCode)
            }
            true
        }
        clientError ?: let {
            clientError = WeShopClientReadableError.UNKNOWN_ERROR
            true
        }

        return clientError!!
    }

    fun getValidationErrorFromResponse(errorCode: Int?): WeShopBaseError? {
        val validationErrors: List<WeShopValidationError> = WeShopValidationError.entries
        // A null errorCode matches nothing, so the result is null.
        return validationErrors.firstOrNull({ it -> errorCode != null && it.errorCode == errorCode })
    }

    /**
     * This method accept an exception and try
     * to extract the client readable error code.
     *
     * @param throwable         error contains the cause.
     * @return      the matched errorStatus given
     * from the throwable arguments.
     */
    fun getClientErrorFromThrowable(throwable: Throwable?, context: Context?): ClientError? {
        throwable ?: return null

        return when {
            // Connectivity is checked first, so while offline even a ClientReadableException or a
            // timeout reports NO_NETWORK; a null result from isConnected also counts as offline.
            NetworkUtils.isConnected(context) != true || throwable is ConnectException -> {
                NetworkError.NO_NETWORK
            }

            throwable is ClientReadableException -> {
                return throwable.clientError
            }

            // A timeout on the throwable itself or on its direct cause, or an unresolved host, is
            // reported as a connection timeout.
            throwable is SocketTimeoutException ||
            throwable.cause is SocketTimeoutException || throwable is UnknownHostException -> {
                NetworkError.CONNECTION_TIMEOUT
            }

            else -> {
                return null
            }
        }
    }

    fun getDisplayMessageFromError(weShopBaseError: WeShopBaseError,
                                   context: Context?,
                                   includeDebugPrefix: Boolean): String {
        // A null or empty message is turned into an empty string, so the ifEmpty below can
        // substitute the unknown-error text.
        val errorMessageString = weShopBaseError.getErrorMessageString().let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                it
            }
        }

        val errorDisplay = errorMessageString.ifEmpty {
            ResourcesUtils.getString(context, WeShopClientReadableError.UNKNOWN_ERROR.errorMessageRes)
        }

        val prefix: String =
                when {
                    // The prefix is added only when the build is debug and the caller also asks
                    // for it.
                    BuildTypes.isDebug() && includeDebugPrefix -> DEBUG_ONLY_NOTIFICATION_PREFIX
                    else -> ""
                }

        return prefix + errorDisplay
    }

    @JvmOverloads
    fun getDisplayMessageFromThrowable(throwable: Throwable?,
                                       context: Context?,
                                       includeDebugPrefix: Boolean = false): String {
        val error: ClientError? = getClientErrorFromThrowable(throwable, context)

        // Any throwable that cannot be classified, including null, falls back to the unknown-error
        // message.
        return getDisplayMessageFromError(
                error ?: WeShopClientReadableError.UNKNOWN_ERROR, context, includeDebugPrefix)
    }

    /**
     * Only the throwable and one level of cause are inspected, so a 401 wrapped deeper is not
     * detected.
     */
    fun isAuthException(throwable: Throwable): Boolean {
        (throwable as? HttpException)?.let {
            if (it.code() == 401) {
                return true
            }
        }

        (throwable.cause as? HttpException)?.let {
            if (it.code() == 401) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same one-level check as isAuthException, but for status 451.
     */
    fun isDisplayTermsAndConditionsException(throwable: Throwable): Boolean {
        (throwable as? HttpException)?.let {
            if (it.code() == 451) {
                return true
            }
        }

        (throwable.cause as? HttpException)?.let {
            if (it.code() == 451) {
                return true
            }
        }
        return false
    }

    fun getErrorResponseFromThrowable(throwable: Throwable): ErrorResponse? {
        // The body is parsed only for an HttpException that carries a response; everything else
        // gives null.
        if (throwable is HttpException && throwable.response() != null) {
            return SerializerUtils.INSTANCE.getErrorFromHttpResponse(throwable.response())
        }
        return null
    }

    fun getWeBaseErrorCode(response: ErrorResponse?) = response?.errorCode ?: -1

    /**
     * An AuthException maps to 401, which inferError then looks up like any status; other non-HTTP
     * throwables give the -1 sentinel.
     */
    fun getHttpErrorCodeFromThrowable(throwable: Throwable): Int {
        if (throwable is HttpException) {
            return throwable.response()?.code() ?: -1
        }
        if (throwable is AuthException) {
            return 401
        }
        return -1
    }
}
