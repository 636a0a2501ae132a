package com.solnovan.util

import android.content.Context
import com.solnovan.data.R
import java.io.Serializable
import java.util.Locale

interface DownloadableFont : Serializable {
    val fontName: String?
    val fontWeight: Long?
    val fontSlug: String?
    val fontType: FontType?
    var fallback: String?

    /**
     * Name variants to try when the main font query finds nothing.
     * @return [List] of the non-null variants, led by the plain font name if [includePrimary] is set
     */
    @Suppress("unused")
    private fun generateFallbackNames(includePrimary: Boolean = false) : List<String> {
        val fontNames = ArrayList<String?>()

        fontNames.add(fontName.wrapInQuotes())
        fontNames.add(fontName.noSpaces())
        fontNames.add(fontName?.lowercase())
        fontNames.add(fontName?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
        fontNames.add(fontSlug)
        fontNames.add(fallback)

        // The plain name goes first so it is tried before its variants; getFallbackQueries leaves
        // it out because the main query already covers it.
        if (includePrimary) fontNames.add(0, fontName)

        // Null variants are dropped, but equal ones are kept, so the same query can appear twice.
        return fontNames.filterNotNull()
    }

    /**
    Builds a font query from the given name, the font weight plus [weightDelta] and, for italic font types, the italic flag.
    @return [String] font query
     */
    @Suppress("unused")
    private fun generateQueryInternal(context: Context, queryName: String?, weightDelta: Long = 0) : String {
        val fontNameQualified = context.getString(R.string.font_query_name)
        val fontWeightQualified = context.getString(R.string.font_query_weight)
        // A non-zero delta shifts the resolved weight, e.g. 400 with a delta of 100 queries 500.
        val weight = this.resolvedWeight() + weightDelta
        val fontType = this.fontType
        // The italic flag carries its own trailing "&" so the suffix follows it directly; for
        // upright types nothing is added.
        val italic = if (fontType != null && fontType.italic) context.getString(R.string.font_query_italic) + "1&" else ""
        return "$fontNameQualified$queryName&$fontWeightQualified$weight&${italic}${context.getString(R.string.font_query_suffix)}"
    }

    /** Get font weight from the font type, else from the font weight
     * @return [Long] Font weight value or 400 if neither is set
     */
    @Suppress("unused")
    private fun resolvedWeight(): Long {
        // A weight from the font type beats fontWeight: type 700 with fontWeight 300 gives 700.
        return this.fontType?.weight ?: this.fontWeight ?: FontsProviderKt.TYPE_DEFAULT_WEIGHT
    }

    @Suppress("unused")
    fun getMainQuery(context: Context) : String {
        return generateQueryInternal(context, this.fontName)
    }

    @Suppress("unused")
    fun getFallbackQueries(context: Context) : List<String> {
        val fontQueries = ArrayList<String>()
        fontQueries.addAll(
            this.generateFallbackNames().map { query ->
                this.generateQueryInternal(context, query)
            }
        )
        return fontQueries
    }
}
