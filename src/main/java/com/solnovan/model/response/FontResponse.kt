package com.solnovan.model.response

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.solnovan.model.abstracted.SelectableModel
import com.solnovan.util.DownloadableFont
import com.solnovan.util.FontType
import java.io.Serializable
import java.util.Locale

class FontResponse : Serializable, DownloadableFont, SelectableModel {
    @SerializedName("enabled")
    var enabled: Boolean? = null

    @SerializedName("fallback")
    override var fallback: String? = null

    @SerializedName("fontFamily")
    override var fontName: String? = null

    @SerializedName("fontWeight")
    override var fontWeight: Long? = null

    override var isSelected: Boolean = false

    override var fontType: FontType = FontType.NORMAL

    /**
     * Example: "Open Sans" at weight 700 gives "open-sans-700". A null name or weight becomes the
     * text "null". Lowercasing is locale-independent, so results are the same in every locale.
     */
    override val fontSlug: String
        get() = "$fontName $fontWeight".replace(' ', '-').lowercase(Locale.ROOT)
}
