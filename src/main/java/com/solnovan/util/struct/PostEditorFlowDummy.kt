/*
 * Stands in where an IPostEditorFlow is required but none should be used: all step and position
 * members throw IllegalStateException through error. It can still be parceled, writing one int
 * that the CREATOR reads back and discards before returning the single instance.
 */
package com.solnovan.util.struct

import android.os.Parcel
import android.os.Parcelable

data object PostEditorFlowDummy : IPostEditorFlow {
    override val steps: List<IPostEditorFlow.Step>
        get() = error("Dummy IPostEditorFlow is used")

    override var current: IPostEditorFlow.Step
        get() = error("Dummy IPostEditorFlow is used")
        set(value) = error("Dummy IPostEditorFlow is used")

    override val ordinal: Int
        get() = error("Dummy IPostEditorFlow is used")

    override fun hasNext(): Boolean {
        error("Dummy IPostEditorFlow is used")
    }

    override fun hasPrevious(): Boolean {
        error("Dummy IPostEditorFlow is used")
    }

    override fun describeContents(): Int = 0

    /**
     * The CREATOR skips this int without checking its value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<PostEditorFlowDummy> = object : Parcelable.Creator<PostEditorFlowDummy> {
        override fun newArray(size: Int) = arrayOfNulls<PostEditorFlowDummy>(size)

        override fun createFromParcel(parcel: Parcel): PostEditorFlowDummy {
            parcel.readInt()
            return PostEditorFlowDummy
        }
    }
}
