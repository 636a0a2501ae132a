/*
 * Holds a question's text, text styling and image, compares two questions by content, and writes
 * itself to and reads itself from an Android Parcel. writeToParcel and Creator.createFromParcel
 * must keep the same field order. Each writes or reads an int flag before fontData and before
 * textSize to show whether a value follows.
 */
package com.solnovan.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.solnovan.util.DownloadableFont
import io.reactivex.Single

data class QuestionData(
    var fontData: FontData? = null,
    var image: ImageMediaModel? = null,
    var text: String? = null,
    var textColor: String? = null,
    var textFont: DownloadableFont? = null,
    var textSlug: String? = null,
    var textSize: Float? = null
) : Parcelable {
    /**
     * This is not a constructor property, so it is left out of parceling, compare and the
     * data-class equals.
     */
    var imageUriGeneratorSingle: Single<Uri>? = null

    /**
     * fontData and textFont are ignored here, and the image is compared only by its upload
     * reference. When neither question has an image, that term matches because null equals null.
     */
    fun compare(data: QuestionData?): Boolean {
        if (data == null) return false
        return text == data.text
                && image?.uploadRef == data.image?.uploadRef
                && textColor == data.textColor
                && textSlug == data.textSlug
                && textSize == data.textSize
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 when there is no font data, or 1 followed by the font data; createFromParcel
        // reads it back through the matching branch.
        if (fontData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fontData?.writeToParcel(out, flags)
        }
        out.writeSerializable(image)
        out.writeString(text)
        out.writeString(textColor)
        out.writeSerializable(textFont)
        out.writeString(textSlug)
        // writeFloat takes a primitive float, so a 0/1 flag first marks whether a float follows.
        if (textSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            textSize?.let {
                out.writeFloat(it)
            }
        }
    }

    class Creator : Parcelable.Creator<QuestionData> {
        override fun createFromParcel(parcel: Parcel): QuestionData {
            return QuestionData(
                fontData = if (parcel.readInt() == 0) {
                    null
                } else {
                    FontData.CREATOR.createFromParcel(parcel)
                },
                image = parcel.readSerializable() as ImageMediaModel?,
                text = parcel.readString(),
                textColor = parcel.readString(),
                textFont = parcel.readSerializable() as DownloadableFont?,
                textSlug = parcel.readString(),
                textSize = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                }
            )
        }

        override fun newArray(size: Int): Array<QuestionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionData> = Creator()
    }
}
