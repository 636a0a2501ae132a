/*
 * Plain holder with no binding logic, used by CheckableProductsAdapter for its progress row.
 */
package com.solnovan.ui.adapter.products.adapter

import android.view.View
import com.solnovan.model.TaggableProductModel
import com.solnovan.ui.adapter.LazyLoadingViewHolder

class PostEditorProductSearchProgressViewHolder(itemView: View): LazyLoadingViewHolder<TaggableProductModel>(itemView)
