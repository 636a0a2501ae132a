/*
 * Describes an ordered, parcelable sequence of post-editor steps with a current position. Steps
 * parcel by enum name. next and previous index the list from ordinal, so they throw at the ends,
 * and the OrNull variants guard them with hasNext and hasPrevious.
 */
package com.solnovan.util.struct

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.solnovan.R

interface IPostEditorFlow : Parcelable {
    enum class Step(
        @StringRes val titleRes: Int
    ) : Parcelable {
        PRODUCTS(R.string.post_editor_tab_products),
        UPLOAD(R.string.post_editor_tab_upload),
        CAPTION(R.string.post_editor_tab_caption);

        /**
         * Gives -1 when the step is not part of the flow.
         */
        fun ordinalIn(flow: IPostEditorFlow) = flow.steps.indexOf(this)

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Step> = object : Parcelable.Creator<Step> {
                override fun newArray(size: Int) = arrayOfNulls<Step>(size)

                // A null string fails on !!, and a name with no matching constant makes valueOf
                // throw.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            }

            fun getStepAt(
                index: Int,
                flow: IPostEditorFlow
            ) = flow.steps[index]
        }
    }

    val steps: List<Step>

    var current: Step
    val ordinal: Int
    val next
        get() = steps[ordinal + 1]

    fun hasNext(): Boolean
    val previous
        get() = steps[ordinal - 1]

    fun hasPrevious(): Boolean

    fun getNextOrNull() = if (!hasNext()) null else next
    fun getPreviousOrNull() = if (!hasPrevious()) null else previous

}
