/*
 * Loading row for image albums, using the base holder's progress handling unchanged.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.abstracted.LoadableImageModel

class ImageAlbumProgressViewHolder(view: View) : LazyLoadingViewHolder<LoadableImageModel>(view)
