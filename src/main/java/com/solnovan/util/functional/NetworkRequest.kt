/*
 * Represents a request as loading, failed with an exception or succeeded with data; Nothing lets
 * the first two fit any result type.
 */
package com.solnovan.util.functional

sealed class NetworkRequest<out R> {

    data class Loading(val isFinish: Boolean) : NetworkRequest<Nothing>()

    data class Failure(val exception: Exception) : NetworkRequest<Nothing>()

    data class Success<out T>(val data: T) : NetworkRequest<T>()
}
