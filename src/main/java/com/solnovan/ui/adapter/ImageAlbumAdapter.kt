/*
 * Shows images in a lazy-loading list where every item row uses the same big photo layout and a
 * WeImageViewHolder that forwards taps to the photo click listener. The loading row comes from
 * ImageAlbumProgressViewHolder.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.ui.adapter.holder.WeImageViewHolder
import com.solnovan.ui.adapter.listener.PhotoClickListener

open class ImageAlbumAdapter(list: List<LoadableImageModel>, private val photoClickListener: PhotoClickListener?)
    : LazyLoadingRecyclerAdapter<LoadableImageModel, LazyLoadingViewHolder<LoadableImageModel>>(list) {

    override fun newViewHolder(itemView: View, viewType: Int) = WeImageViewHolder(itemView, photoClickListener)

    /**
     * Supplies the row that the base class shows while more images are loading.
     */
    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<LoadableImageModel> = ImageAlbumProgressViewHolder(rowView)

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_photo_album_big

}
