/*
 * An ImageView that carries a TaggableProductModel and keeps it across view state save and
 * restore. onSaveInstanceState wraps the parent state and the product in a SavedState. SavedState
 * writes the product with Java serialization after the parent data.
 */
package com.solnovan.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solnovan.model.TaggableProductModel

class TagView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attributeSet, defStyleAttr) {
    var product: TaggableProductModel? = null

    override fun onRestoreInstanceState(state: Parcelable) {
        // State of any other type goes straight to the parent. A saved null product leaves the
        // current product in place.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            product = state.savedProduct ?: product
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelState = SavedState(super.onSaveInstanceState())
        parcelState.savedProduct = product
        return parcelState
    }

    class SavedState : View.BaseSavedState {
        var savedProduct: TaggableProductModel? = null

        constructor(parcelable: Parcelable?) : super(parcelable)
        /**
         * Reads in the same order that writeToParcel writes: parent state first, then the
         * serialized product. A value that is not a TaggableProductModel becomes null.
         */
        constructor(parcel: Parcel) : super(parcel) {
            savedProduct = parcel.readSerializable() as? TaggableProductModel
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSerializable(savedProduct)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
