/*
 * Reads the duration, a middle frame and the frame size of a local video with
 * MediaMetadataRetriever. Each public method opens its own retriever through createRetriever,
 * reads inside MethodUtils.trySilent, releases the retriever, and returns null when a value is
 * missing. getVideoAspectRatio builds on getVideoSize. getVideoFramePreview calls
 * getVideoDurationMs, which opens a second retriever on the same source.
 */
package com.solnovan.util.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.solnovan.exception.UnsupportedVideoSourceException
import com.solnovan.util.MethodUtils
import java.io.IOException

object VideoInfoExtractor
{
    // Any failure from setDataSource becomes UnsupportedVideoSourceException, so callers handle
    // one exception type for sources that can't be read.
    private fun createRetriever(uri: Uri?, context: Context?): MediaMetadataRetriever {
        return try {
            MediaMetadataRetriever().apply {
                setDataSource(context, uri)
            }
        }
        catch(e: Exception)
        {
            throw UnsupportedVideoSourceException("Unsupported video format")
        }
    }

    fun getVideoDurationMs(uri: Uri?, context: Context?) : Long?
    {
        val retriever = createRetriever(uri, context)
        var duration: Long? = null

        MethodUtils.trySilent {
            val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The metadata value is text in milliseconds, and a missing key leaves duration null.
            duration = durationText?.toLong()
        }

        retriever.release()

        return duration
    }

    fun getVideoFramePreview(uri: Uri?, context: Context?) : Bitmap?
    {
        val retriever = createRetriever(uri, context)
        val duration =  getVideoDurationMs(uri, context) ?: 0L

        var thumbnail: Bitmap? = null

        // Takes the frame nearest the midpoint: a 10_000 ms video gives 5_000_000 µs, and an
        // unknown duration falls back to time 0.
        MethodUtils.trySilent {
            // getFrameAtTime expects microseconds, the duration is in milliseconds
            thumbnail = retriever.getFrameAtTime(duration * 1000 / 2, MediaMetadataRetriever.OPTION_CLOSEST)
        }

        retriever.release()

        return thumbnail
    }

    @Throws(IOException::class)
    fun getVideoAspectRatio(uri: Uri?, context: Context?) : Float?
    {
        val sizes = getVideoSize(uri, context)

        val width = sizes?.first
        val height = sizes?.second

        // Divides width by height, so 1920 by 1080 gives about 1.78.
        return if(width != null && height != null)
        {
            (width / height)
        }
        else
        {
            null
        }
    }

    @Throws(IOException::class)
    fun getVideoSize(uri: Uri?, context: Context?) : Pair<Float, Float>?
    {
        val retriever = createRetriever(uri, context)
        var width: Float? = null
        var height: Float? = null

        MethodUtils.trySilent {
            val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            width = videoWidth?.toFloat()

            val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            height = videoHeight?.toFloat()
        }

        retriever.release()

        return if(width != null && height != null) {
            // The !! is there because vars assigned inside a lambda can't be smart-cast, even
            // after the null check.
            Pair(width!!, height!!)
        } else {
            null
        }
    }
}
