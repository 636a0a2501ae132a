/*
 * A Throwable carrying a message; a non-null cause is attached through initCause.
 */
package com.solnovan.exception

class AuthException(message : String?,
                    cause: Throwable? = null) : Throwable(message) {

    init {
        if (cause != null) {
            initCause(cause)
        }
    }

}
