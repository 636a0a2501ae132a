/*
 * Holds fonts and color strings and implements Parcelable by hand: writeToParcel writes a null
 * flag, a count and each serialized font, then the color list, and Creator.createFromParcel must
 * read them back in that same order.
 */
package com.solnovan.model

import android.os.Parcel
import android.os.Parcelable
import com.solnovan.model.response.FontResponse

data class FontData(
    var fonts: ArrayList<FontResponse>? = null,
    var fontColors: ArrayList<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val fonts = this.fonts
        // Flag 0 marks a null list, so an empty list is written as flag 1 and count 0, and it
        // comes back empty rather than null.
        if (fonts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fonts.size)
            fonts.forEach {
                out.writeSerializable(it)
            }
        }
        // Written after the fonts, so the reader takes the colors last; a null list comes back as
        // null.
        out.writeStringList(fontColors)
    }

    class Creator : Parcelable.Creator<FontData> {
        override fun createFromParcel(parcel: Parcel): FontData {
            var fontsList: ArrayList<FontResponse>? = null
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                fontsList = ArrayList(count)
                for (i in 0..count - 1) {
                    fontsList.add(parcel.readSerializable() as FontResponse)
                }
            }
            return FontData(
                fonts = fontsList,
                fontColors = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FontData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontData> = Creator()
    }
}
