/*
 * Shared base for the line and card post holders, keeping the nullable listener public so their
 * click handlers can reach it.
 */
package com.solnovan.ui.adapter.products.adapter

import android.view.View
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.ProductsAdapterListener

abstract class ProductPostViewHolder(itemView: View, val listener: ProductsAdapterListener?)
    : WeBaseViewHolder<FeedProductModel>(itemView)
