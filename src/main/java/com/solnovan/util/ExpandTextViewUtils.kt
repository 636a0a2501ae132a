/*
 * Cuts a TextView to a set number of lines with a clickable expand link, switches to the full text
 * with a collapse link when tapped, and builds styled, clickable captions from parsed parts.
 * makeTextViewResizeable saves the full text in the view's tag and waits for a layout so line
 * breaks are known. It then passes the cut text to makeTextLinksClickable, which builds spans
 * through addClickablePartTextViewResizable. The link's click span puts back the tagged text and
 * calls makeTextViewResizeable again with the opposite state, so the view toggles back and forth.
 * setCaptionClickableProperties stands apart and works only from its list of parts.
 */
package com.solnovan.util

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.solnovan.util.SpannableUtil.makeSpanClickableWithoutUnderlining
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solnovan.R
import com.solnovan.model.abstracted.CaptionBodyModel

/**
 * Util to expand/collapse a Text View
 */

object ExpandTextViewUtils {

    /**
     * Replaces each newline before Html.fromHtml, because HTML parsing treats raw newlines as
     * ordinary whitespace; fromHtml turns this tag back into a line break.
     */
    private const val NEW_LINE_HTML = "<br/>"

    /**
     * Cheat for making TextView "more"/"...more" clickable
     */
    private fun addClickablePartTextViewResizable(
            strSpanned: Spanned, tv: TextView, maxLine: Int, spanableText: String, collapseText: String,
            viewMore: Boolean, highlightColorId: Int?, boldClickableText: Boolean, context: Context? = null,
            onClickHashtagListener: ((hashtag: String) -> Unit)? = null, onClickUsernameListener: ((username: String) -> Unit)? = null, clickable: Boolean): SpannableStringBuilder {
        // str is the plain text, used only to find where the link label sits; ssb keeps the spans
        // produced by Html.fromHtml.
        var str = strSpanned.toString()
        var ssb = SpannableStringBuilder(strSpanned)
        // The expand label is styled when viewMore is true (collapsed state), the collapse label
        // otherwise.
        val hashText = if (viewMore) spanableText else collapseText

        // Mentions are transformed first, then hashtags, and each result replaces ssb; both use
        // the same colour and bold settings as the link, with only the selected-item listener set.
        ssb = SpannableUtil.applySpannableTransformation(context, ssb, highlightColorId, boldClickableText, onClickListener = null, onSelectedClickListener = onClickUsernameListener,
                transformationType = TransformationType.MENTIONS)
        ssb = SpannableUtil.applySpannableTransformation(context, ssb, highlightColorId, boldClickableText, onClickListener = null, onSelectedClickListener = onClickHashtagListener,
                transformationType = TransformationType.HASHTAGS)

        // Only the last occurrence of the link text, the appended link, is styled and made clickable.
        if (str.contains(hashText)) {
            // lastIndexOf is used because the body may itself contain the label, while the
            // appended link is at the end. Example: label "more" in "more fun\n ... more" styles
            // only the final four characters.
            val startIndexOfLink = str.lastIndexOf(hashText)

            if (highlightColorId != null) {
                SpannableUtil.setColourExclusive(ssb, ResourcesUtils.getColor(context, highlightColorId), startIndexOfLink, startIndexOfLink + hashText.length)
            }

            if (boldClickableText) {
                SpannableUtil.setBold(ssb, tv.context, startIndexOfLink, startIndexOfLink + hashText.length)
            }

            if (clickable) {
                ssb.setSpan(object : SpannableUtil.WeClickableSpan() {
                    override fun onClick(widget: View) {
                        // Assigning the same layout params again requests a new layout, so the
                        // listener that makeTextViewResizeable registers below gets a pass to
                        // measure the restored text.
                        tv.layoutParams = tv.layoutParams

                        // The tag holds the full text saved by makeTextViewResizeable; toString
                        // drops its spans before the text is rebuilt.
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)

                        tv.invalidate()

                        // Passes !viewMore so the next build shows the other label; resetTag false
                        // leaves the saved full text in the tag.
                        makeTextViewResizeable(tv, maxLine, spanableText, collapseText, !viewMore, highlightColorId, boldClickableText, context,
                                onClickHashtagListener, onClickUsernameListener, clickable = true, resetTag = false)

                    }
                }, startIndexOfLink, startIndexOfLink + hashText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return ssb
    }

    /**
     * Puts the link on its own line by adding a newline and a space, unless the text already ends
     * with a newline. Example: "abc" with "... more" gives "abc\n ... more".
     */
    private fun getClickableTextAtTheEnd(text: String, linkText: String): String {
        return if (!text.endsWith("\n")) {
            "$text\n $linkText"
        }else {
            "$text $linkText"
        }
    }

    @Suppress("DEPRECATION")
    internal fun makeTextLinksClickable(tv: TextView, text: String?, maxLine: Int, expandText: String, collapseText: String,
                                       showMore: Boolean, highlightColorId: Int?, boldClickableText: Boolean, context: Context?,
                                       onClickHashtagListener: ((hashtag: String) -> Unit)?, onClickUsernameListener: ((username: String) -> Unit)?, clickable: Boolean) {
        // LinkMovementMethod lets taps reach the ClickableSpans that are added to the text below.
        tv.movementMethod = LinkMovementMethod.getInstance()

        // transform newline characters
        val transformedString = text?.let { TextUtils.htmlEncode(it) }?.replace("\n", NEW_LINE_HTML)

        // Because the text was HTML-encoded first, fromHtml shows characters such as < and & as
        // literal text, and only the inserted break tags become line breaks.
        val spannableStringBuilder = addClickablePartTextViewResizable(Html.fromHtml(transformedString), tv, maxLine, expandText,
                collapseText, showMore, highlightColorId, boldClickableText, context, onClickHashtagListener, onClickUsernameListener, clickable)

        tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Truncates the text view to [maxLine] lines and adds a clickable expand/collapse text.
     */
    fun makeTextViewResizeable(
            tv: TextView?, maxLine: Int, expandText: String, collapseText: String, showMore: Boolean,
            highlightColorId: Int?, boldClickableText: Boolean, context: Context? = null,
            onClickHashtagListener: ((hashtag: String) -> Unit)? = null, onClickUsernameListener: ((username: String) -> Unit)? = null, clickable: Boolean = true, resetTag: Boolean = false) {
        tv ?: return
        // The tag is written only when empty or when resetTag is true, so it keeps the full text
        // across toggles; a view reused for new text keeps its old tag unless resetTag is true.
        if (tv.tag == null || resetTag) {
            tv.tag = tv.text
        }
        val vto = tv.viewTreeObserver
        // Line counts and line end offsets exist only after layout, so the work runs in a global
        // layout listener.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                val textToAdd = if (showMore) expandText else collapseText
                // In the collapsed state (showMore true) the text is cut to maxLine lines; -1
                // makes getTextForMaxLines keep every line and add the collapse label.
                val lineCount = if (showMore) maxLine else -1

                val obs = tv.viewTreeObserver
                // The listener is removed first so the setText below, which triggers another
                // layout, does not run it again.
                obs.removeOnGlobalLayoutListener(this)

                var text: String
                // Text that fits within maxLine lines is used as it is, with no link appended.
                if (tv.lineCount > maxLine) {
                    text = getTextForMaxLines(tv, lineCount, textToAdd)
                } else {
                    text = tv.text.toString()
                }

                makeTextLinksClickable(tv, text, maxLine, expandText, collapseText, showMore, highlightColorId,
                        boldClickableText, context, onClickHashtagListener, onClickUsernameListener, clickable)
            }
        })
        // When a layout already exists, runs the listener at once against it instead of waiting
        // for the next layout pass.
        if (tv.layout != null) {
            tv.viewTreeObserver.dispatchOnGlobalLayout()
        }
    }

    internal fun getTextForMaxLines(tv: TextView, lineCount: Int, textToAdd: String): String {
        // Example: lineCount 3 on a five-line layout cuts at getLineEnd(2), the end offset of the
        // third line, and appends "... " plus the label.
        val text = if (lineCount > 0 && tv.lineCount > lineCount) {
            val lineEndIndex = tv.layout.getLineEnd(lineCount - 1)
            getClickableTextAtTheEnd(tv.text.subSequence(0, lineEndIndex).toString(), "... $textToAdd")
        } else {
            // Otherwise the text is kept through the last laid-out line, which is all of it, and
            // the label gets a "^ " prefix.
            val lineEndIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
            getClickableTextAtTheEnd(tv.text.subSequence(0, lineEndIndex).toString(), "^ $textToAdd")
        }
        return text
    }

    /**
     * Appends each caption part in list order. URLs, hashtags and unblocked mentions get the theme
     * primary colour, bold and a click action. Plain text, blocked mentions and all other parts
     * are appended without styling.
     */
    fun setCaptionClickableProperties(context: Context, captionPartsList: ArrayList<CaptionBodyModel>, onClickHashtagListener: ((hashtag: String) -> Unit)?,
                                      onClickUsernameListener: ((username: String) -> Unit)?, onClickUrlListener: ((url: String) -> Unit)?): SpannableStringBuilder {
        val captionSpannableStringBuilder = SpannableStringBuilder()
        val appColor = ContextCompat.getColor(context, R.color.theme_primary)
        // The flag is true after a hashtag or mention and false after plain text; while it is
        // true, the next hashtag or mention gets a leading space. Example: text "Hi ", then #a,
        // then #b gives "Hi #a #b". URL parts leave the flag unchanged.
        var isFirstElementPrinted = false

        captionPartsList.forEach { captionBodyModel ->
            when {
                captionBodyModel.isUrl() -> {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // Start offsets are taken before appending, so the spans cover exactly the
                    // appended part, including any leading space; INCLUSIVE_EXCLUSIVE keeps later
                    // appends at the end out of the span.
                    val boldStart = captionSpannableStringBuilder.length
                    val colorSpan = ForegroundColorSpan(appColor)
                    val colorstart = captionSpannableStringBuilder.length
                    captionBodyModel.url?.run {
                        captionSpannableStringBuilder.append(this)
                    }
                    captionSpannableStringBuilder.setSpan(colorSpan, colorstart, captionSpannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    captionSpannableStringBuilder.setSpan(boldSpan, boldStart, captionSpannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The click action passes the part's url to the URL listener and does nothing
                    // when either one is null.
                    captionSpannableStringBuilder.makeSpanClickableWithoutUnderlining {
                        captionBodyModel.url?.run {
                            onClickUrlListener?.invoke(this)
                        }
                    }
                }
                captionBodyModel.isItHashtag() -> {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val boldStart = captionSpannableStringBuilder.length
                    val colorSpan = ForegroundColorSpan(appColor)
                    val colorstart = captionSpannableStringBuilder.length
                    captionBodyModel.hashtag?.run {
                        if (isFirstElementPrinted) {
                            captionSpannableStringBuilder.append(" $this")
                        } else {
                            isFirstElementPrinted = true
                            captionSpannableStringBuilder.append(this)
                        }
                    }
                    captionSpannableStringBuilder.setSpan(colorSpan, colorstart, captionSpannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    captionSpannableStringBuilder.setSpan(boldSpan, boldStart, captionSpannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    captionSpannableStringBuilder.makeSpanClickableWithoutUnderlining {
                        captionBodyModel.hashtag?.run {
                            onClickHashtagListener?.invoke(this)
                        }
                    }
                }
                // Plain text resets the flag, so a hashtag or mention right after it gets no added
                // space.
                captionBodyModel.isTextOrMentionBlockedUser() -> {
                    captionBodyModel.text?.run {
                        captionSpannableStringBuilder.append(this)
                        isFirstElementPrinted = false
                    }
                }
                captionBodyModel.isMentionNonBlockedUser() -> {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val boldStart = captionSpannableStringBuilder.length
                    val colorSpan = ForegroundColorSpan(appColor)
                    val colorstart = captionSpannableStringBuilder.length
                    captionBodyModel.username?.run {
                        if (isFirstElementPrinted) {
                            captionSpannableStringBuilder.append(" $this")
                        } else {
                            isFirstElementPrinted = true
                            captionSpannableStringBuilder.append(this)
                        }
                    }

                    captionSpannableStringBuilder.setSpan(colorSpan, colorstart, captionSpannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    captionSpannableStringBuilder.setSpan(boldSpan, boldStart, captionSpannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    captionSpannableStringBuilder.makeSpanClickableWithoutUnderlining {
                        // The click reports userId, not the username shown, trimmed and with a
                        // leading "@" removed; for example " @user1 " becomes "user1".
                        captionBodyModel.userId?.run {
                            onClickUsernameListener?.invoke(this.trim().removePrefix("@"))
                        }
                    }
                }
                else -> {
                    // Any other part is appended as plain username text and resets the spacing
                    // flag.
                    captionBodyModel.username?.run {
                        captionSpannableStringBuilder.append(this)
                        isFirstElementPrinted = false
                    }
                }
            }
        }

        return captionSpannableStringBuilder
    }
}
