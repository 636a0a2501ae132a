/*
 * Replaces [img src=name/] tags in text set on this view with ImageSpans of the drawable resource
 * of that name, sized to the line height. setText wraps every non-null text in a Spannable, and
 * the tag scan finds each match, clears ImageSpans lying wholly inside it, looks the name up among
 * drawables and sets a span over the whole tag. A name with no drawable gets a fallback icon
 * instead.
 */
package com.solnovan.ui.custom

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.solnovan.R
import java.util.regex.Pattern

class TextViewWithImages(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    companion object {
        /**
         * \Q and \E quote the literal parts, so "[img src=star/]" matches with group 1 "star";
         * only letters, digits and underscores can form a name.
         */
        private val imgPattern = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E")
    }

    private fun replaceImageTags(context: Context, sp: Spannable, imageSize: Int): Boolean {
        var replaced = false
        val matcher = imgPattern.matcher(sp)

        while (matcher.find()) {
            val spans = sp.getSpans(matcher.start(), matcher.end(), ImageSpan::class.java)
            var allWithin = true
            // remove image spans inside the match; skip the match if one reaches outside it
            for (span in spans) {
                if (sp.getSpanStart(span) >= matcher.start() && sp.getSpanEnd(span) <= matcher.end()) {
                    sp.removeSpan(span)
                } else {
                    allWithin = false
                    break
                }
            }

            val name = trimWhitespaces(sp.subSequence(matcher.start(1), matcher.end(1)).toString())

            // getIdentifier yields 0 for an unknown name, which createImageSpan turns into the
            // fallback drawable.
            val resId = context.resources.getIdentifier(name, "drawable", context.packageName)

            if (allWithin) {
                sp.setSpan(
                    createImageSpan(context, resId, imageSize),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                replaced = true
            }
        }

        return replaced
    }

    /**
     * Drops characters at or below a space from both ends: "  ab " moves start to 2, then end back
     * to 3, giving "ab"; an empty or all-blank string gives an empty string.
     */
    private fun trimWhitespaces(source: String): String {
        var start = 0
        var end = source.length - 1
        var started = false

        while (start <= end) {
            val c = source[if (!started) start else end]
            if (c <= ' ') {
                if (!started) start++ else end--
            } else {
                if (!started) started = true
                else break
            }
        }
        return source.subSequence(start, end + 1).toString()
    }

    private fun buildImageText(context: Context, text: CharSequence, imageSize: Int): Spannable {
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        replaceImageTags(context, spannable, imageSize)

        return spannable
    }

    private fun createImageSpan(context: Context, resId: Int, imageSize: Int): ImageSpan {
        val d = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
        if (d != null) {
            d.mutate()
            d.setBounds(0, 0, imageSize, imageSize) // square of the line height
            return ImageSpan(d)
        } else {
            return ImageSpan(context, R.drawable.ic_your_favorites) // fallback when the drawable is not found
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (text == null)
            return
        val context = getContext()

        // A null text returns early and keeps the current text; otherwise the buffer type is
        // always SPANNABLE, whatever type was passed, and the image size is the current lineHeight
        // in pixels.
        super.setText(buildImageText(context, text, lineHeight), TextView.BufferType.SPANNABLE)
    }
}
