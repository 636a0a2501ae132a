/*
 * Turns a long TextView into an expandable text with a tappable "more" or "less" link at its end.
 * makeTextViewResizeable keeps the full text in the view's tag and waits for the next layout pass.
 * Once the line count is known, getTextWithForMaxLines builds the new string, either cut down or
 * full. addClickablePartTextViewResizable then turns the link words into a clickable span. A tap
 * on the span restores the tag text and calls makeTextViewResizeable again with viewMore flipped,
 * so each tap switches between the collapsed and expanded states.
 */
package com.solnovan.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView

object TextViewUtil {



    /**
     * is used for "View More" and "View Less" options on lengthy texts.
     * When "Max lines" configuration ends up not have enough space to show the text,
     * then this function will cut the words short and append either a "View More" or
     * "View Less" text.
     */
    internal fun getTextWithForMaxLines(
        desc:TextView,
        maxLine:Int,
        spannableText:String
    ): String {
        var text:String
        // Reads desc.layout, so it is only called after layout, from the listener below. When
        // maxLine is 0 or negative, or the text already fits, the else branch appends the link to
        // the whole laid-out text.
        if (maxLine > 0 && desc.lineCount > maxLine) {
            // Character offset just past the last character shown on line maxLine.
            val lineEnd = desc.layout.getLineEnd(maxLine - 1)
            val sepLen = spannableText.length
            // Leaves room for "... " (4 chars) plus the link text so the result still ends on line
            // maxLine. With lineEnd 120 and "View More" (9 chars), the cut is at 107 and 107 + 4 +
            // 9 = 120. When lineEnd is below 4 + the link's length, the cut is at 0.
            val index = (lineEnd - sepLen - 4).coerceAtLeast(0)
            text = desc.text.subSequence(0, index).toString() + "... " + spannableText
        } else {
            val lineEnd = desc.layout.getLineEnd(desc.layout.lineCount - 1)
            text = desc.text.subSequence(0, lineEnd).toString() + " " + spannableText
        }
        return text
    }



    /**
     * Finds the first occurrence of the link words in spanned, colours or bolds them as asked, and
     * attaches the toggle click span. If the words are absent, the text comes back unchanged with
     * no span.
     */
    internal fun addClickablePartTextViewResizable(
        spanned: Spanned,
        desc:TextView,
        maxLine:Int,
        expandText:String,
        narrowText:String,
        viewMore:Boolean,
        colorIdClickableText:Int?,
        boldClickableText:Boolean
    ): SpannableStringBuilder {
        val spannableText = if (viewMore) expandText else narrowText
        val text = spanned.toString()
        val ssb = SpannableStringBuilder(spanned)
        if (text.contains(spannableText)) {
            val end = text.indexOf(spannableText) + spannableText.length
            val start = end - spannableText.length
            if (colorIdClickableText != null) {
                SpannableUtil.setColourExclusive(ssb, colorIdClickableText, start, end)
            }
            if (boldClickableText) {
                SpannableUtil.setBold(ssb, desc.context, start, end)
            }
            ssb.setSpan(
                object : SpannableUtil.WeClickableSpan() {
                    override fun onClick(view: View) {
                        // Setting the layout params again requests a new layout, so the global
                        // layout listener added by the call below gets a pass to run on.
                        desc.layoutParams = desc.layoutParams
                        // The tag holds the full text saved on the first call, so each toggle
                        // starts again from the whole text.
                        desc.setText(desc.tag.toString(), TextView.BufferType.SPANNABLE)
                        desc.invalidate()
                        makeTextViewResizeable(
                            desc,
                            maxLine,
                            expandText,
                            narrowText,
                            !viewMore,
                            colorIdClickableText,
                            boldClickableText
                        )
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }

    fun makeTextViewResizeable(
        desc:TextView?,
        maxLine:Int,
        expandText:String,
        narrowText:String,
        viewMore:Boolean,
        colorIdClickableText:Int?,
        boldClickableText:Boolean
    ) {
        if (desc == null) return
        // Only the first call saves the text, because later calls find the view showing text that
        // has already been cut.
        if (desc.tag == null) {
            desc.tag = desc.text
        }
        desc.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val spannableText = if (viewMore) expandText else narrowText
                // -1 makes getTextWithForMaxLines take its full-text branch when the view is being
                // expanded.
                val maxL = if (viewMore) maxLine else -1
                // Removed before any setText, because setText triggers another layout that would
                // run this listener again.
                desc.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (desc.lineCount > maxLine) {
                    desc.text = getTextWithForMaxLines(desc, maxL, spannableText)
                    // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
                    desc.movementMethod = LinkMovementMethod.getInstance()
                    val sp = SpannableString(desc.text.toString())
                    desc.setText(
                        addClickablePartTextViewResizable(
                            sp,
                            desc,
                            maxLine,
                            expandText,
                            narrowText,
                            viewMore,
                            colorIdClickableText,
                            boldClickableText
                        ), TextView.BufferType.SPANNABLE
                    )
                }
            }
        })
    }
}
