/*
 * Downloads typefaces through the Android downloadable fonts provider and applies them to text
 * views, trying a font's fallback queries when a request fails. fetchFont builds a FontRequest
 * from the current query. The request callback then either caches the typeface and notifies
 * listeners, or hands off to onFetchFontFailed, which retries with the next fallback query and
 * reports failure only when none remain. setTypeface serves views from the shared in-memory cache
 * when possible and otherwise starts that chain, while the Rx methods wrap the same chain into
 * Singles.
 */
package com.solnovan.util

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.solnovan.data.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

object FontsProvider {

    fun getFontsAvailabilityRequest(
            context: Context,
            downloadableFonts: List<DownloadableFont>?,
            successListener: ((Typeface) -> Unit)? = null,
            failureListener: ((Throwable) -> Unit)? = null
    ): Single<List<FontAvailabilityResponse>> {
        // Each font maps to a request that never errors, so the resulting list holds one
        // availability entry per font. A null font list gives an empty list.
        return Single.merge(downloadableFonts.orEmpty().map {
            getFontAvailabilityRequest(context, it, successListener, failureListener)
        }).toList()
    }

    /**
     * Never errors: a fetched typeface maps to available = true, and any failure, including
     * FetchFontException, maps to available = false for the same font.
     */
    fun getFontAvailabilityRequest(context: Context,
                                   font: DownloadableFont,
                                   successListener: ((Typeface) -> Unit)? = null,
                                   failureListener: ((Throwable) -> Unit)? = null): Single<FontAvailabilityResponse> {
        return getFetchFontRequest(context, font, successListener, failureListener)
                .map { FontAvailabilityResponse(font, true) }
                .onErrorReturn { FontAvailabilityResponse(font, false) }
    }

    /**
     * Bridges the callback chain into a Single that emits the first typeface retrieved, or errors
     * with FetchFontException carrying the last failure reason once every query has failed.
     * Subscribing on the main thread makes fetchFont run there, so the request Handler is bound to
     * the main looper.
     */
    fun getFetchFontRequest(context: Context,
                            font: DownloadableFont,
                            onSuccessListener: ((Typeface) -> Unit)? = null,
                            onFailureListener: ((Throwable) -> Unit)? = null): Single<Typeface> {
        return Single.create<Typeface> { emitter ->
            fetchFont(
                    context,
                    font,
                    onSuccessListener,
                    onFailureListener,
                    object : DownloadableFontListener {

                        override fun onTypefaceRequestFailed(font: DownloadableFont, reason: Int) {
                            emitter.onError(FetchFontException(reason))
                        }

                        override fun onTypefaceRetrieved(font: DownloadableFont, typeface: Typeface) {
                            emitter.onSuccess(typeface)
                        }
                    }
            )
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    // QUESTION Does that automatically get removed after leaking? (after each app restart)
    private val internalTypefaceCache = HashMap<DownloadableFont, Typeface?>()

    /**
     * isFallbackRequest chooses between the main query and the fallback list, fallbackIndex picks
     * the fallback entry, and reason keeps the last failure code for the final report. Example
     * with a main query and two fallbacks that all fail: the main query fails, then fallback 0,
     * then fallback 1; fallback 2 is absent, so failure is reported with fallback 1's reason.
     */
    private fun fetchFont(context: Context,
                          font: DownloadableFont,
                          onSuccessListener: ((Typeface) -> Unit)? = null,
                          onFailureListener: ((Throwable) -> Unit)? = null,
                          fontListener: DownloadableFontListener? = null,
                          isFallbackRequest: Boolean = false,
                          useFallbacksIfAvailable: Boolean = true,
                          fallbackIndex: Int = 0,
                          reason: Int? = null) {
        // Prepare the query
        val query = inferQuery(context, font, isFallbackRequest, fallbackIndex)

        // If there is no query at null position (or no fallback at the current fallback position), fail now
        if (query.isNullOrEmpty()) {
            // Forcing useFallbacksIfAvailable to false ends the chain and reports failure, with 0
            // when no request has run yet. An empty main query therefore fails without trying any
            // fallback.
            onFetchFontFailed(context, font, onSuccessListener, onFailureListener, fontListener,
                    isFallbackRequest, false, fallbackIndex, reason
                    ?: 0)
            return
        }

        // Fire the request, backed by callbacks (onTypefaceRetrieved/onTypefaceRequestFailed)
        FontsContractCompat.requestFont(
                context, FontRequest(
                context.getString(R.string.font_provider_authority),
                context.getString(R.string.font_provider_package),
                query,
                R.array.font_provider_certificates
        ),
                getFontRequestCallback(context, font, onSuccessListener, onFailureListener, fontListener,
                        isFallbackRequest, useFallbacksIfAvailable, fallbackIndex),
                Handler(inferValidRequestLooper())
        )
    }

    // As an exception, this method can return a nullable, as the query may exist only in fallbacks queries list.

    private fun inferQuery(context: Context, font: DownloadableFont, isFallbackRequest: Boolean = false, fallbackIndex: Int = 0) =
            if (isFallbackRequest) font.getFallbackQueries(context).getOrNull(fallbackIndex)
            else font.getMainQuery(context)

    private fun getFontRequestCallback(context: Context,
                                       font: DownloadableFont,
                                       onSuccessListener: ((Typeface) -> Unit)? = null,
                                       onFailureListener: ((Throwable) -> Unit)? = null,
                                       fontListener: DownloadableFontListener? = null,
                                       isFallbackRequest: Boolean = false,
                                       useFallbacksIfAvailable: Boolean = true,
                                       fallbackIndex: Int = 0) = object : FontsContractCompat.FontRequestCallback() {
        override fun onTypefaceRequestFailed(reason: Int) {
            onFetchFontFailed(context, font, onSuccessListener, onFailureListener, fontListener, isFallbackRequest,
                    useFallbacksIfAvailable, fallbackIndex, reason)
        }

        // Success ends the chain, and caching under the font lets later setTypeface calls skip the
        // download.
        override fun onTypefaceRetrieved(typeface: Typeface) {
            onSuccessListener?.invoke(typeface)
            // Adding this font to the local cache,
            internalTypefaceCache[font] = typeface
            // Notifying the listener
            fontListener?.onTypefaceRetrieved(font, typeface)

            // Logs the main query even when the typeface came from a fallback query.
            Log.d(TAG, "Query ${font.getMainQuery(context)} successfully executed")
        }
    }

    /**
     * Uses the calling thread's looper, so provider callbacks arrive on the thread that started
     * the request.
     */
    private fun inferValidRequestLooper() = Looper.myLooper()
            ?: run {
                Looper.prepare()
                Looper.loop()

                Looper.myLooper()
            }!!

    /**
     * The first failure of the main query moves to fallback index 0, while a failing fallback
     * moves to index + 1; for example, a failing fallback 1 leads to fallback 2. Recursive calls
     * always pass true, so the listeners are told only by the call that ends the chain.
     */
    internal fun onFetchFontFailed(context: Context,
                                   font: DownloadableFont,
                                   onSuccessListener: ((Typeface) -> Unit)? = null,
                                   onFailureListener: ((Throwable) -> Unit)? = null,
                                   fontListener: DownloadableFontListener? = null,
                                   isFallbackRequest: Boolean = false,
                                   useFallbacksIfAvailable: Boolean = true,
                                   fallbackIndex: Int = 0,
                                   reason: Int) {
        if (useFallbacksIfAvailable) fetchFont(
                context,
                font,
                onSuccessListener,
                onFailureListener,
                fontListener,
                true,
                true,
                if (isFallbackRequest) fallbackIndex + 1 else fallbackIndex,
                reason
        )
        else {
            onFailureListener?.invoke(FetchFontException(reason))
            fontListener?.onTypefaceRequestFailed(font, reason)
        }

        // Logs the query that just failed, not the one started above.
        Log.d(TAG, "Query ${inferQuery(context, font, isFallbackRequest, fallbackIndex)} failed for reason $reason")
    }

    /**
     * Does nothing unless view, font and fontName are all present. With hideBeforeLoad, the view
     * stays INVISIBLE until a typeface is set or the chain fails, and then gets back the
     * visibility it had on entry, so a view that was GONE stays GONE.
     */
    fun setTypeface(view: TextView?,
                    font: DownloadableFont?,
                    hideBeforeLoad: Boolean = true,
                    listener: DownloadableFontListener? = null,
                    displayDefaultErrorOnFailure: Boolean = false) {
        if (font != null && font.fontName != null && view != null) {
            val initialVisibility = view.visibility

            if (hideBeforeLoad) {
                view.visibility = View.INVISIBLE
            }
            // Looking for the cached Typeface
            if (internalTypefaceCache.containsKey(font)) {
                // A cache hit applies the typeface and notifies the listener synchronously,
                // without any provider request.
                view.typeface = internalTypefaceCache[font]

                listener?.onTypefaceRetrieved(font, view.typeface)

                if (hideBeforeLoad) view.visibility = initialVisibility
            } else {
                // On a miss the listener becomes fontListener and learns the outcome from the end
                // of the chain.
                fetchFont(
                        view.context,
                        font,
                        onSuccessListener = { typeface ->
                            view.typeface = typeface

                            if (hideBeforeLoad) view.visibility = initialVisibility
                        },
                        onFailureListener = {
                            if (displayDefaultErrorOnFailure) MethodUtils.trySilent {
                                // Posted to the main looper so the toast is shown on the UI
                                // thread, whatever thread the failure callback runs on.
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(view.context, R.string.font_loading_error, Toast.LENGTH_SHORT).show()
                                }
                            }

                            if (hideBeforeLoad) view.visibility = initialVisibility
                        },
                        fontListener = listener
                )
            }
        }
    }

    /**
     * Reports the final outcome of a font's query chain; reason is the last provider failure code,
     * or 0 when no request ran.
     */
    interface DownloadableFontListener {

        fun onTypefaceRetrieved(font: DownloadableFont, typeface: Typeface)

        fun onTypefaceRequestFailed(font: DownloadableFont, reason: Int)
    }

    /**
     * Pairs a font with whether any of its queries produced a typeface.
     */
    class FontAvailabilityResponse(val font: DownloadableFont, val available: Boolean)

    private const val TAG = "FontsProvider"
}
