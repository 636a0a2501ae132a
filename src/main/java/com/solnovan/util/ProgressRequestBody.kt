/*
 * Wraps an OkHttp RequestBody so that writing it reports cumulative bytes sent to a Listener.
 * writeTo puts a buffer over a CountingSink, which counts each chunk that reaches it and calls the
 * listener with the running total and contentLength. The companion factory adapts this to a
 * PublishSubject that emits the sent fraction together with a caller-supplied tag.
 */
package com.solnovan.util

import androidx.annotation.NonNull
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: Listener
) : RequestBody() {

    companion object {
        fun <T> createProgressRequestBody(
            requestBody: RequestBody,
            subject: PublishSubject<ProgressWrapper<T>>? = null,
            o: T
        ) : RequestBody {
            // Without a subject the body is returned unwrapped and no progress is reported.
            if (subject == null) return requestBody
            return ProgressRequestBody(
                requestBody,
                object : Listener {
                    override fun onRequestProgress(bytes: Long, total: Long) {
                        // An unknown length (-1) or a zero length emits nothing; 512 of 2048 bytes
                        // emits 0.25.
                        if (total <= 0L) return
                        subject.onNext(ProgressWrapper(bytes * 1.0 / total, o))
                    }
                }
            )
        }
    }

    interface Listener {
        fun onRequestProgress(bytes: Long, total: Long)
    }

    override fun contentLength(): Long {
        // An IOException is reported as the unknown length -1, which the factory's listener
        // ignores.
        return try {
            delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1L
        }
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(@NonNull sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        // The delegate writes into this buffer, so the counting sink sees the chunks as the buffer
        // passes them on, not each write the delegate makes.
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        bufferedSink.flush()  // Must flush, or bytes might remain in the buffer.
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        /**
         * The count starts at zero for each writeTo call, because each call creates a new
         * CountingSink.
         */
        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(@NonNull source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // contentLength() is asked of the delegate again on every chunk.
            listener.onRequestProgress(bytesWritten, contentLength())
        }
    }
}
