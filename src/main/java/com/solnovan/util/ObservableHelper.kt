/*
 * Wraps polling, image download, text download, image saving and error remapping as RxJava
 * Singles. The polling helper resubscribes to its source until a predicate accepts a response,
 * then may turn that response into a failure. The local-image download chains the bitmap download
 * into MediaUtil.saveImage. Only the text download sets io and main-thread schedulers here.
 */
package com.solnovan.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.util.concurrent.TimeUnit

object ObservableHelper {
    private const val DEFAULT_POLLING_SECONDS = 1L

    fun <T> createPollingRequest(
        originalRequest: Single<T>,
        onSuccess: ((response: T) -> Boolean),
        onError: ((response: T) -> Boolean)? = null,
        errorException: Throwable? = null,
        pollingTime: Long = DEFAULT_POLLING_SECONDS,
    ): Single<T> {
        // repeatWhen resubscribes pollingTime seconds after each success; takeUntil stops at the
        // first response either predicate accepts, and filter drops the rest so firstOrError emits
        // that one response.
        return originalRequest.repeatWhen { obs -> obs.delay(pollingTime, TimeUnit.SECONDS) }.takeUntil {
            onSuccess.invoke(it) || (onError?.invoke(it) == true)
        }.filter {
            onSuccess.invoke(it) || (onError?.invoke(it) == true)
        }.firstOrError().flatMap {
            // errorException is raised only when onError also accepts the response, so with
            // onError null every accepted response succeeds.
            if (errorException != null && onError?.invoke(it) == true)
                Single.error(errorException)
            else
                Single.just(it)
        }
    }

    /**
     * Method meant to only emit the [elem] param to the subscriber if it is not null
     */
    fun <T> emitElemAndComplete(
        elem: T?,
        subscriber: SingleObserver<in T>,
    ) {
        // A null elem calls neither onSuccess nor onError, so the subscriber gets no signal.
        elem?.let {
            subscriber.onSuccess(it)
        }
    }

    fun getDownloadBitmapFromRemoteUrlObservable(remoteUri: Uri): Single<Bitmap> {
        return ReactiveUtils.toEmitActionSingle {
            val url = URL(remoteUri.toString())
            val connection = url.openConnection()
            // use closes the stream whether decoding returns or throws.
            connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        }
    }

    fun getDownloadImageToLocalUriFromRemoteUriObservable(
        remoteUri: Uri,
        context: Context?,
    ): Single<Uri> {
        return getDownloadBitmapFromRemoteUrlObservable(remoteUri).flatMap {
            Single.just(
                MediaUtil.saveImage(
                    context,
                    it,
                    cropType = BitmapUtils.CropType.CENTER,
                ).uri
            )
        }
    }

    fun getDownloadStringObservable(url: String): Single<String> {
        return ReactiveUtils.toEmitActionSingle {
            // A null download result becomes an empty string, so callers cannot tell missing text
            // from empty text.
            WebUtil.downloadTextFromUrl(url) ?: ""
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSaveImageObservable(context: Context?, bitmap: Bitmap?): Single<Uri> {
        // saveImage runs when this method is called, not on subscription, because its result is
        // passed in as a value.
        return ReactiveUtils.toEmitSingle(MediaUtil.saveImage(context, bitmap).uri)
    }

    /**
     * Meant to help with essentially `catch X and throw Y`.
     * Pass in a non-null exception to have it activate, else it will just act as a pass through
     */
    fun <T> throwCustomExceptionOnError(originalObservable: Single<T>, customException: Exception?): Single<T> {
        // The same exception instance is reused on every error, so only the first error becomes
        // its cause; a null customException returns the source unchanged.
        return customException?.let { errorInstance ->
            originalObservable.onErrorResumeNext {
                if (errorInstance.cause == null)
                    errorInstance.initCause(it)
                Single.error(errorInstance)
            }
        } ?: originalObservable
    }
}
