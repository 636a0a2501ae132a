/*
 * Throwable raised when server-side transcoding fails, holding only a message.
 */
package com.solnovan.exception

class ServerSideTranscodeFailureException(message: String) : Throwable(message)
