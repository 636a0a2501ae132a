/*
 * Builds styled Android text by attaching spans (colour, typeface, size, strikethrough, bullet,
 * superscript, image and click handling) to character sequences. Most helpers first turn their
 * input into a Spannable with validateAsSpannable and then pass through setSpanExclusive or
 * setSpanInclusive into the private setSpan, which mutates the Spannable and returns it, so calls
 * can be nested. applySpannableTransformation finds target ranges with a regex chosen by
 * TransformationType, strips square brackets in BRACKETS mode, and then colours, bolds and makes
 * each range clickable. Clickable spans only receive taps when the TextView has a
 * LinkMovementMethod, which only setClickableHighLightedText installs itself.
 */
package com.solnovan.util

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.material.color.MaterialColors
import com.solnovan.R

@Suppress("unused")
object SpannableUtil {

    /**
     * One regex match: text is the matched value handed to onSelectedClickListener, and startIndex
     * and endIndex (exclusive) locate it in the string the spans are applied to.
     */
    private class SquareSelectedText(
        val text: String,
        val startIndex: Int,
        val endIndex: Int
    )

    /**
     * Position codes for formatAsImageSpan: the RETURN variants put a newline between image and
     * text, the other two a non-breaking space and a vertically centred image.
     */
    private const val BEFORE_TEXT_RETURN = 0
    private const val AFTER_TEXT_RETURN = 1
    const val BEFORE_TEXT = 2
    const val AFTER_TEXT = 3

    private const val DEFAULT_TOP_ALIGN_PROPORTION = 0.35f
    private const val QUOTES_SIGNS_COUNT = 2
    private const val BRACKETS_LENGTH = 2

    /**
     * Shrinks the text by proportion and moves the baseline by the change in ascent, so the top of
     * the small glyphs lines up with the top of the surrounding text. Example: ascent -40 at size
     * 50 with proportion 0.35 gives size 17.5 and about -14 ascent, so baselineShift changes by
     * -26 and the text is raised. super is not called, so SuperscriptSpan's own shift is not
     * added.
     */
    class TopAlignSuperscriptSpan @JvmOverloads constructor(
        private val proportion: Float = DEFAULT_TOP_ALIGN_PROPORTION
    ) : SuperscriptSpan() {
        override fun updateDrawState(tp: TextPaint) {
            val ascentBefore = tp.ascent()
            tp.textSize = tp.textSize * proportion
            val ascentAfter = tp.fontMetrics.ascent
            tp.baselineShift += (ascentBefore - ascentAfter).toInt()
        }

        /**
         * Measuring with the same changes makes layout reserve space for the shrunken, shifted
         * text.
         */
        override fun updateMeasureState(tp: TextPaint) {
            updateDrawState(tp)
        }
    }

    /**
     * Resolves the string resource, then delegates with no selected-text listener.
     */
    fun applySpannableTransformation(
        context: Context?,
        @StringRes inputStringRes: Int,
        inputStringTextColor: Int? = null,
        isBoldTextNeeded: Boolean = false,
        onClickListener: ((View) -> Unit)? = null,
        transformationType: TransformationType = TransformationType.BRACKETS,
    ): SpannableStringBuilder = applySpannableTransformation(
        context,
        ResourcesUtils.getString(context, inputStringRes),
        inputStringTextColor,
        isBoldTextNeeded,
        onClickListener,
        null,
        transformationType,
    )

    fun applySpannableTransformation(
        context: Context?,
        inputString: CharSequence,
        inputStringTextColor: Int? = null,
        isBoldTextNeeded: Boolean = false,
        onClickListener: ((View) -> Unit)? = null,
        onSelectedClickListener: ((String) -> Unit)? = null,
        transformationType: TransformationType = TransformationType.BRACKETS
    ): SpannableStringBuilder {
        // Targets are found in the original string and then shifted, because brackets are removed
        // only afterwards.
        val spannableTarget = getSpannableTarget(inputString.toString(), transformationType)
        // Only BRACKETS changes the text; hashtag and mention ranges already match the input,
        // whose existing spans the builder copies, while toString() in the bracket branch drops
        // them.
        val stringWithRemovedBrackets = if (transformationType == TransformationType.BRACKETS) {
            removeSquareBrackets(inputString.toString())
        } else inputString

        return SpannableStringBuilder(stringWithRemovedBrackets).apply {
            for (selectedText in spannableTarget) {
                val startIndex = selectedText.startIndex
                val endIndex = selectedText.endIndex

                // The value is a colour resource id resolved through ResourcesUtils, not a colour
                // int.
                inputStringTextColor?.let {
                    setColourExclusive(
                        this,
                        ResourcesUtils.getColor(context, it),
                        startIndex,
                        endIndex
                    )
                }
                if (isBoldTextNeeded) {
                    setBold(this, context, startIndex, endIndex)
                }
                // A click span is added even when both listeners are null; WeClickableSpan keeps
                // the range from being drawn as an underlined link.
                setSpan(object : WeClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickListener?.invoke(widget)
                        onSelectedClickListener?.invoke(selectedText.text)
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun getSpannableTarget(
        text: String,
        transformationType: TransformationType
    ): List<SquareSelectedText> {
        return when (transformationType) {
            TransformationType.BRACKETS -> getSquareBracketsSpannableTarget(text)
            // Hashtags and mentions share one matcher and differ only in their pattern.
            TransformationType.HASHTAGS, TransformationType.MENTIONS -> getHashTagSpannableTarget(
                text,
                transformationType.pattern
            )
        }
    }

    /**
     * Blank matches are skipped, and range.last + 1 makes the end exclusive: "#tag" at 5..8 gives
     * 5 and 9.
     */
    private fun getHashTagSpannableTarget(text: String, pattern: String): List<SquareSelectedText> {
        return Regex(pattern).findAll(text)
            .filter { !it.value.isBlank() }
            .map {
                SquareSelectedText(
                    text = it.value,
                    startIndex = it.range.first,
                    endIndex = it.range.last + 1
                )
            }
            .toList()
    }

    /**
     * The arithmetic assumes each match includes its two brackets. For "[ab] [cd]": the first
     * match 0..3 with counter 0 gives 0 and 2, and the second 5..8 with counter 1 gives 3 and 5,
     * which are the ranges of "ab" and "cd" in "ab cd". counter counts only matches that passed
     * the length filter.
     */
    private fun getSquareBracketsSpannableTarget(text: String): List<SquareSelectedText> {
        return Regex(TransformationType.BRACKETS.pattern).findAll(text)
            .filter { it.value.length > BRACKETS_LENGTH }
            .mapIndexed { counter, match ->
                // every earlier match has lost its two brackets
                SquareSelectedText(
                    text = match.value,
                    startIndex = match.range.first - QUOTES_SIGNS_COUNT * counter,
                    endIndex = match.range.last - (QUOTES_SIGNS_COUNT * counter + 1)
                )
            }
            .toList()
    }

    /**
     * The image rides on a single appended space; with a null context nothing is appended and the
     * builder comes back unchanged.
     */
    private fun appendImageSpan(
        context: Context?,
        @DrawableRes imageRes: Int,
        builder: SpannableStringBuilder,
        isCenteredVertically: Boolean = false,
    ): SpannableStringBuilder {
        context?.let {
            val span = if (isCenteredVertically) {
                CenteredImageSpan(it, imageRes)
            } else ImageSpan(it, imageRes)
            builder.append(" ", span, 0)
        }
        return builder
    }

    /**
     * Adds a bullet with a 10 px gap over the range; the default range is the whole sequence.
     */
    fun formatAsListItem(
        sequence: CharSequence?,
        start: Int = 0,
        end: Int? = sequence?.length
    ): CharSequence = setSpanExclusive(sequence.validateAsSpannable(), BulletSpan(10), start, end)

    /**
     * Formats the retailer into the from/via string, then colours and bolds from the length of the
     * separate prefix string to the end, so the styled part begins right after that prefix only if
     * the formatted string starts with it. A null context gives an empty string and a start of 0.
     */
    fun getProductCellRetailer(context: Context?, retailer: String?, isFrom: Boolean = true) =
        SpannableStringBuilder(
            context?.getString(
                if (isFrom) {
                    R.string.profile_product_retailer_from
                } else R.string.profile_product_retailer_via,
                retailer
            ).orEmpty()
        ).let { spannable ->
            val fromVia = context?.getString(
                if (isFrom) {
                    R.string.profile_product_retailer_from_prefix
                } else R.string.profile_product_retailer_via_prefix
            )
            val count = fromVia?.length ?: 0
            setBold(
                setColourExclusive(
                    spannable,
                    ResourcesUtils.getColor(context, R.color.indigo_dark_n),
                    count
                ),
                context,
                count
            )
        }

    /**
     * Applies the bold typeface from TypefaceManager over the range, excluding text later inserted
     * at its edges.
     */
    fun setBold(
        sequence: CharSequence?,
        context: Context?,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable = setSpanExclusive(
        sequence.validateAsSpannable(),
        CustomTypefaceSpan("", TypefaceManager.getBoldMaxTypeface(context)),
        start,
        end
    )

    /**
     * Colours the whole sequence with the theme's colorPrimary, falling back to black if the
     * attribute is not resolved; without a context the sequence is only converted.
     */
    private fun setColorAccentExclusive(sequence: CharSequence?, context: Context?) = context?.let {
        setColourExclusive(
            sequence,
            MaterialColors.getColor(it, R.attr.colorPrimary, Color.BLACK),
        )
    } ?: sequence.validateAsSpannable()

    /**
     * Bold is applied first and the colour goes onto the Spannable it returns.
     */
    fun setBoldAndColorAccentExclusive(sequence: CharSequence?, context: Context?) =
        setColorAccentExclusive(
            setBold(sequence, context),
            context
        )

    /**
     * The bold range covers the last ending.length characters, widened by 2 when containingSpace
     * is set. For "Hello world" with ending "world" it is 6..11, or 4..11 with containingSpace.
     */
    fun setBoldEnding(
        sequence: CharSequence?,
        context: Context?,
        ending: CharSequence?,
        containingSpace: Boolean = false
    ): Spannable = setSpanExclusive(
        sequence.validateAsSpannable(),
        CustomTypefaceSpan(
            "",
            TypefaceManager.getBoldMaxTypeface(context)
        ),
        (sequence?.length ?: 0) - (ending?.length ?: 0) - if (containingSpace) 2 else 0,
        sequence?.length ?: 0
    )

    /**
     * An inclusive span, so text typed at either edge also takes the size.
     */
    private fun setSizePx(
        sequence: CharSequence?,
        size: Int,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable = setSpanInclusive(
        sequence.validateAsSpannable(),
        AbsoluteSizeSpan(size),
        start,
        end
    )

    /**
     * Central helper: a null end means the whole length. The span is set on the Spannable that
     * validateAsSpannable returns and that same object is returned. Indices outside the text make
     * Spannable.setSpan throw.
     */
    private fun setSpan(
        sequence: CharSequence,
        span: Any,
        flags: Int,
        start: Int = 0,
        end: Int? = sequence.length
    ): Spannable {
        sequence.validateAsSpannable().run {
            setSpan(span, start, end ?: length, flags)
            return this
        }
    }

    /**
     * Text inserted at either boundary is not covered by the span.
     */
    private fun setSpanExclusive(
        sequence: Spannable,
        span: Any,
        start: Int = 0,
        end: Int? = sequence.length
    ) = setSpan(sequence, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, start, end)

    /**
     * Text inserted at either boundary is covered by the span.
     */
    private fun setSpanInclusive(
        sequence: Spannable,
        span: Any,
        start: Int = 0,
        end: Int? = sequence.length
    ) = setSpan(sequence, span, Spannable.SPAN_INCLUSIVE_INCLUSIVE, start, end)

    /**
     * Only the piece just appended becomes clickable, without underline; the value action returns
     * is ignored.
     */
    fun addClickableText(
        builder: SpannableStringBuilder,
        text: String,
        action: () -> Any
    ) {
        builder.append(text)
        // The span covers the copy of text that was just appended at the end of the builder.
        val start = builder.length - text.length
        val end = start + text.length
        builder.setSpan(
            object : WeClickableSpan() {
                override fun onClick(widget: View) {
                    action.invoke()
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Joins the sequences with one space between each pair and none at the end;
     * SpannableStringBuilder.append keeps their spans, and no arguments give an empty result.
     */
    fun concatAndIntersectWithWhiteSpace(
        vararg charSequences: CharSequence
    ): CharSequence {
        val builder = SpannableStringBuilder()

        charSequences.forEachIndexed { index, charSequence ->
            builder.append(charSequence)
            if (index != charSequences.lastIndex) {
                builder.append(" ")
            }
        }

        return builder
    }

    /**
     * AFTER codes put text, separator, image; BEFORE codes put image, separator, text; any other
     * value yields only the image. With a null context the image is missing but the separator
     * stays, so AFTER_TEXT gives "text" plus a non-breaking space.
     */
    fun formatAsImageSpan(
        context: Context?,
        sequence: CharSequence?,
        @DrawableRes imageRes: Int,
        position: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        if (position == AFTER_TEXT_RETURN || position == AFTER_TEXT) {
            builder.append(sequence)
            if (position == AFTER_TEXT_RETURN) {
                builder.append('\n')
            } else {
                // A non-breaking space keeps the image on the same line as the text.
                builder.append("\u00a0")
            }
        }

        // The same builder object comes back, with the image appended.
        val imageSpanAppendedBuilder = appendImageSpan(
            context,
            imageRes,
            builder,
            isCenteredVertically = position == BEFORE_TEXT || position == AFTER_TEXT
        )

        if (position == BEFORE_TEXT_RETURN || position == BEFORE_TEXT) {
            if (position == BEFORE_TEXT_RETURN) {
                imageSpanAppendedBuilder.append('\n')
            } else {
                imageSpanAppendedBuilder.append("\u00a0")
            }
            imageSpanAppendedBuilder.append(sequence)
        }

        return imageSpanAppendedBuilder
    }

    /**
     * Removes every square bracket, matched or not.
     */
    fun removeSquareBrackets(text: String): String =
        text.replace("[", "", ignoreCase = false)
            .replace("]", "", ignoreCase = false)

    /**
     * The italic range starts at the prefix length, so the separating space and the query are
     * italic and the prefix is not.
     */
    fun makeActualQueryString(query: String?, context: Context?): Spannable {
        val firstPart = context?.getString(R.string.no_search_actual_query)
        return setItalic(
            SpannableStringBuilder("$firstPart $query"),
            context,
            firstPart?.length ?: 0
        )
    }

    /**
     * A plain ClickableSpan over the whole text, so it keeps the default link colour and
     * underline, unlike WeClickableSpan.
     */
    fun makeClickable(sequence: CharSequence?, action: () -> Any): CharSequence = setSpanExclusive(
        sequence.validateAsSpannable(),
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                action.invoke()
            }
        }
    )

    /**
     * The span ends at length - 1, so the receiver needs at least one character.
     */
    fun Spannable.makeSpanClickableWithoutUnderlining(action: () -> Unit): Spannable {
        setSpan(
            object : WeClickableSpan() {
                override fun onClick(widget: View) {
                    action.invoke()
                }
            },
            0,
            length - 1, // the last character stays unclickable
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    /**
     * Wraps the query in brackets so applySpannableTransformation strips them and colours the
     * query with indigo_dark_n and makes it clickable; the builder's spans are lost when it is
     * turned into a String.
     */
    fun makeSuggestionQueryString(
        query: String?,
        context: Context?,
        onClick: (View) -> Unit
    ) = applySpannableTransformation(
        context,
        SpannableStringBuilder("${context?.getString(R.string.no_search_suggested_query)} [$query]?"),
        R.color.indigo_dark_n,
        onClickListener = onClick
    )

    /**
     * Spans every occurrence of textToHighlight, including overlapping ones, because each search
     * resumes one character after the previous hit: "aaa" with "aa" gives 0..2 and 1..3. With no
     * occurrence the TextView is left untouched.
     */
    fun setClickableHighLightedText(tv: TextView, textToHighlight: String, listener: View.OnClickListener?) {
        val tvt = tv.text.toString()
        var ofe = tvt.indexOf(textToHighlight, 0)
        // A factory, because a span object set twice on one Spannable is only moved, so each
        // occurrence needs a new instance.
        val clickableSpan = { object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (listener != null) {
                    listener.onClick(textView)
                }
            }
        } }
        val wordToSpan: Spannable = SpannableString(tv.text)
        var ofs = 0
        while (ofs < tvt.length && ofe != -1) {
            ofe = tvt.indexOf(textToHighlight, ofs)
            if (ofe == -1) break else {
                wordToSpan.setSpan(clickableSpan(), ofe, ofe + textToHighlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The text and movement method are reapplied after each span, so the TextView ends
                // up with all of them.
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE)
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
            ofs = ofe + 1
        }
    }

    /**
     * Foreground colour over the range, excluding text inserted at its edges.
     */
    fun setColourExclusive(
        sequence: CharSequence?,
        @ColorInt color: Int,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable = setSpanExclusive(
        sequence.validateAsSpannable(),
        ForegroundColorSpan(color),
        start,
        end
    )

    /**
     * Foreground colour that also covers text inserted at the range edges.
     */
    fun setColourInclusive(
        sequence: CharSequence?,
        @ColorInt color: Int,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable = setSpanInclusive(
        sequence.validateAsSpannable(),
        ForegroundColorSpan(color),
        start,
        end
    )

    /**
     * Strikethrough over the range, default the whole sequence.
     */
    fun setCrossedOut(
        sequence: CharSequence?,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable =
        setSpanExclusive(sequence.validateAsSpannable(), StrikethroughSpan(), start, end)

    /**
     * Italic typeface from TypefaceManager over the range.
     */
    fun setItalic(
        sequence: CharSequence?,
        context: Context?,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable {
        return setSpanExclusive(
            sequence.validateAsSpannable(),
            CustomTypefaceSpan("", TypefaceManager.getItalicTypeface(context)),
            start,
            end
        )
    }

    /**
     * Regular typeface with exclusive bounds; setRegularTypeface below is the inclusive form.
     */
    fun setNormal(
        sequence: CharSequence?,
        context: Context?,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable {
        return setSpanExclusive(
            sequence.validateAsSpannable(),
            CustomTypefaceSpan("", TypefaceManager.getRegularTypeface(context)),
            start,
            end
        )
    }

    fun setRegularTypeface(
        sequence: CharSequence?,
        context: Context?,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable {
        return setSpanInclusive(
            sequence.validateAsSpannable(),
            CustomTypefaceSpan("", TypefaceManager.getRegularTypeface(context)),
            start,
            end
        )
    }

    /**
     * Converts dp to pixels via DisplayUtil and applies an inclusive size span.
     */
    fun setSizeDp(
        sequence: CharSequence?,
        size: Int,
        context: Context?,
        start: Int = 0,
        end: Int? = sequence?.length
    ): Spannable = setSizePx(sequence, DisplayUtil.dpToPixels(context, size), start, end)

    /**
     * Returns the receiver itself when it is already Spannable, so callers' objects get mutated;
     * otherwise a new SpannableString copy, with null treated as empty.
     */
    fun CharSequence?.validateAsSpannable(): Spannable =
        this as? Spannable ?: SpannableString(this ?: "")

    /**
     * Overrides updateDrawState without calling super, so the range gets neither ClickableSpan's
     * underline nor its link colour; the default onClick does nothing.
     */
    open class WeClickableSpan : ClickableSpan() {
        override fun onClick(view: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

}
