/*
 * Base RxJava SingleObserver for presenter calls. It registers its subscription with the
 * presenter, processes successful results, and turns failures into presenter error displays.
 * Success values that are, or contain, ApiResponse objects have their entities attached and may be
 * persisted before loading is cleared. An ErrorResponse that arrives as a success is displayed as
 * an error instead. Progress and error display follow a policy taken from the constructor, else
 * from the presenter, else NOTIFY_PROGRESS.
 */
package com.solnovan.presenter

import com.solnovan.BuildTypes
import com.solnovan.exception.ApiHttpException
import com.solnovan.model.ErrorResponse
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.persister.ResponsePersister
import com.solnovan.realm.utils.ApiResponseUtils
import com.solnovan.util.ErrorUtils
import com.solnovan.util.Log
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException

abstract class WeShopSingleObserver<T>(
  private val presenter: WeShopBasePresenter<*>?,
  private val progressPolicy: ProgressPolicy?,
  private val shouldPersist: Boolean?
) : SingleObserver<T> {

  private fun getProgressPolicy() : ProgressPolicy =
    progressPolicy ?: (presenter?.progressPolicy ?: ProgressPolicy.NOTIFY_PROGRESS)

  private fun logError(throwable: Throwable?, response: ErrorResponse?) {
    val dbgThrowable = if (throwable is HttpException) {
      ApiHttpException.fromHttpException(throwable, response)
    } else {
      throwable
    }

    // Timeouts and stream resets count as retryable and are not logged. Any other non-null
    // throwable is logged, and HTTP failures are first wrapped so the log carries the parsed error
    // body.
    val retriableException = isRetryableError(throwable)
    val sendForFeedback = dbgThrowable != null && !retriableException
    if (sendForFeedback) {
      Log.e(WeShopSingleObserver::class.java.name, throwable = dbgThrowable)
    }
  }

  /**
   * Handles a lone ApiResponse, every ApiResponse element of an Iterable, and each ApiResponse
   * side of a Pair. All other values pass through without processing.
   */
  open fun handleResult(t: T) {
    when(t) {
      is ApiResponse -> handleResponse(t)
    }

    if (t is Iterable<*>) {
      t.filterIsInstance<ApiResponse>().forEach { handleResponse(it) }
    } else if (t is Pair<*, *>) {
      (t.first as? ApiResponse)?.let { handleResponse(it) }
      (t.second as? ApiResponse)?.let { handleResponse(it) }
    }
  }

  /**
   * persistResponse reports its failures back through this observer's onError rather than throwing
   * them.
   */
  private fun handleResponse(apiResponse: ApiResponse) {
    persistResponse(apiResponse, shouldPersist, this)
  }

  open fun showProgress(progressBarType: ProgressBarType?) {
    presenter?.callback?.setProgressBar(getProgressPolicy(), progressBarType)
  }

  open fun setLoading(loading: Boolean) {
    presenter?.callback?.showProgress(loading, getProgressPolicy())
  }

  override fun onSubscribe(d: Disposable) {
    presenter?.setDisposable(d)
  }

  override fun onError(exception: Throwable) {
    val httpErrorCode = ErrorUtils.getHttpErrorCodeFromThrowable(exception)
    val errorResponse = ErrorUtils.getErrorResponseFromThrowable(exception)
    val clientErrorException = ErrorUtils.getClientErrorFromThrowable(exception, presenter?.context)
    val isDebug = BuildTypes.isDebug()

    val silentError = isSilentError(exception)
    val silenceError = silentError || !getProgressPolicy().displayError
    // Silenced errors are shown only in a debug build, as debug-only notifications
    val isDisplayError = isDebug || !silenceError
    if (isDisplayError) {
      // Any HTTP code above -1, a parsed error body, or a client error selects the detailed
      // display. An error with code -1, no body and no client error falls through to
      // displayFailure.
      if (httpErrorCode > -1 || errorResponse != null || clientErrorException != null) {
        presenter?.displayError(errorResponse, httpErrorCode, clientErrorException, silenceError)
      } else {
        presenter?.displayFailure(silenceError)
      }
    }

    // Logging and clearing the loading state happen whether or not the error was displayed.
    logError(exception, errorResponse)

    setLoading(false)
  }

  /**
   * ErrorResponse values are shown through displayError and skip result handling and persistence.
   */
  override fun onSuccess(t: T & Any) {
    if (t is ErrorResponse) {
      presenter?.displayError(t)
    } else {
      handleResult(t)
      setLoading(false)
    }
  }

  companion object {
    /**
     * Entries are matched with isInstance, so subclasses also count. InterruptedException makes an
     * error silent, while timeouts and stream resets are retryable.
     */
    private val nonRetryableExceptions = ArrayList<Class<*>>()
    private val retryableExceptions = ArrayList<Class<*>>()

    init {
      // Non-retryable errors
      nonRetryableExceptions.add(InterruptedException::class.java)

      // Retryable errors
      retryableExceptions.add(SocketTimeoutException::class.java)
      retryableExceptions.add(StreamResetException::class.java)
    }

    private fun isRetryableError(t: Throwable?) = retryableExceptions.any { it.isInstance(t) }

    /**
     * An error is silent if it is an InterruptedException or ErrorUtils classes it as a
     * terms-and-conditions error. Outside debug builds, silent errors are never displayed.
     */
    private fun isSilentError(t: Throwable) = nonRetryableExceptions.any { it.isInstance(t) } || ErrorUtils.isDisplayTermsAndConditionsException(t)

    /**
     * A null response triggers onError and returns null. Otherwise entities are attached and the
     * response is persisted only when shouldPersist is true, with null treated as false. The same
     * response is returned even if one of those steps threw, after the exception has been passed
     * to the observer's onError.
     */
    fun persistResponse(apiResponse: ApiResponse?, shouldPersist: Boolean?, observer: WeShopSingleObserver<*>?): ApiResponse? {
      if (apiResponse == null) {
        observer?.onError(Exception("Returned null response"))
        return null
      }
      try {
        ApiResponseUtils.attachAllEntities(apiResponse)
        if (shouldPersist == true) {
          ResponsePersister.persistResponse(apiResponse)
        }
      } catch (e: Exception) {
        observer?.onError(e)
      }
      return apiResponse
    }
  }
}
