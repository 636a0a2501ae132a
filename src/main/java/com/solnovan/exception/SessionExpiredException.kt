/*
 * Throwable signalling an expired session, holding only its message.
 */
package com.solnovan.exception

class SessionExpiredException(message: String) : Throwable(message)
