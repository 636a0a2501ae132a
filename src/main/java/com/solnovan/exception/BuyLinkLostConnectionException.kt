/*
 * A BuyLinkException subtype that passes its message and optional cause straight through.
 */
package com.solnovan.exception

class BuyLinkLostConnectionException(message : String?,
                                     cause: Throwable? = null) : BuyLinkException(message, cause)
