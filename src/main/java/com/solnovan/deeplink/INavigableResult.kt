/*
 * Reports whether navigation handled a request and whether the current screen should close, which
 * defaults to false.
 */
package com.solnovan.deeplink

data class INavigableResult(val handled: Boolean, val closeCurrent: Boolean = false)
