/*
 * Shows the images picked for a claim as a scrolling list, followed by one extra "add image" row.
 * The shared list feeds the image rows, each built as a ClaimUploadImageViewHolder. The extra row
 * is built by ClaimUploadImageHeaderViewHolder, which is told its position and shows a limit
 * notice when that position is 3. Both kinds of row pass their taps to the same
 * IClaimImageClickListener, so the screen decides what an image tap or an add tap does.
 */
package com.solnovan.ui.adapter.claim.fourth_step

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.claim.ClaimImageWrapper
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.removeItemDecorations

class ClaimUploadImageAdapter(
        private val imageClickListener: IClaimImageClickListener,
        selectedImages: MutableList<ClaimImageWrapper>
) : WeBaseRecyclerAdapter<ClaimImageWrapper, WeBaseViewHolder<ClaimImageWrapper>>(selectedImages) {

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)

        // Both sizes are read once per attach, and the decoration below captures them.
        val topOffset = recycler.context.resources.getDimensionPixelOffset(R.dimen.offset_6)
        val sideOffset = recycler.context.resources.getDimensionPixelOffset(R.dimen.offset_4)

        // Runs before addItemDecoration, so re-attaching the same RecyclerView does not pile up
        // another set of offsets each time.
        recycler.removeItemDecorations()

        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, child: View, recycler: RecyclerView, state: RecyclerView.State) {
                // Layout position 0 gets a top gap and only a right gap. Every later row gets
                // equal left and right gaps.
                if (recycler.getChildLayoutPosition(child) == 0) {
                    outRect.top = topOffset
                    outRect.right = sideOffset
                } else {
                    outRect.right = sideOffset
                    outRect.left = sideOffset
                }
            }
        })
    }

    override fun getFooterLayout(): Int {
        return R.layout.item_claim_upload_image_header
    }

    override fun createFooterViewHolder(itemView: View): WeBaseViewHolder<ClaimImageWrapper>? {
        return ClaimUploadImageHeaderViewHolder(itemView, imageClickListener)
    }

    override fun onBindHeaderViewHolder(holder: WeBaseViewHolder<ClaimImageWrapper>) {
        // The cast holds because createFooterViewHolder only ever returns this type.
        val uploadImageHeaderViewHolder = holder as ClaimUploadImageHeaderViewHolder
        // This passes the last adapter position, so if itemCount counts this row, three images
        // give 4 rows and position 3, which turns the limit text on.
        uploadImageHeaderViewHolder.setPosition(itemCount - 1)
        uploadImageHeaderViewHolder.bind(null)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_claim_image_upload
    }

    override fun createViewHolder(itemView: View, viewType: Int): ClaimUploadImageViewHolder {
        return ClaimUploadImageViewHolder(itemView, imageClickListener)
    }
}
