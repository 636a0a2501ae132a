/*
 * Gives each image item a negative left offset so that neighbouring images overlap inside the
 * RecyclerView.
 */
package com.solnovan.ui.adapter.wishlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomWishListImagesItemDecorator(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            // Overlap the images when there is more than one
            if (parent.childCount != 1) {
                // With spacing 8 the left offset becomes -8, which pulls the item over its
                // neighbour. A lone child gets no offset.
                left = spacing * -1
            }
        }
    }
}
