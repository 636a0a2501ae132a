/*
 * Holds a hero item using only the base holder's behavior, with no binding of its own.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class WidgetHotProductsHeroViewHolder(itemView: View) :
    WeBaseViewHolder<Product>(itemView = itemView)
