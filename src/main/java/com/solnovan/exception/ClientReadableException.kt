/*
 * Abstract exception whose subclasses supply clientError; a null message becomes empty.
 */
package com.solnovan.exception

abstract class ClientReadableException @JvmOverloads constructor(message: String? = null) :
    Exception(message.orEmpty()) {
    abstract val clientError: ClientError
}
