/*
 * Client-side network failures with the fixed codes 261186 and 261187, whose messages are read
 * from string resources through the application instance.
 */
package com.solnovan.rest.enums

import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.exception.ClientError

enum class NetworkError(private val errorCode: Int, private val errorMessageRes: Int) : ClientError {
    NO_NETWORK(261186, R.string.error_msg_no_network),
    CONNECTION_TIMEOUT(261187, R.string.error_timeout);

    override fun getErrorCode(): Int = errorCode

    override fun getErrorMessageString(vararg string: String): String? = CommonsApplication.instance.getString(errorMessageRes)
}
