/*
 * Base view holder for the app's lists, with resource helpers. Callers use bind, which by default
 * forwards to bindItem, so subclasses override either one. The contravariant type parameter lets a
 * holder for a supertype bind a subtype item.
 */
package com.solnovan.ui.adapter.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.CommonsApplication
import com.solnovan.util.ColorUtils
import com.solnovan.util.ResourcesUtils

abstract class WeBaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: T?) {
        bindItem(item)
    }

    @Suppress("UNUSED_PARAMETER")
    open fun bindItem(item: T?) {
    }

    /**
     * Passes the item view and its context, so the colour can follow that view's theme. The
     * string, dimension and drawable helpers use the application context instead.
     */
    fun getColor(@ColorRes colorId: Int, type: ColorUtils.Type = ColorUtils.Type.DEFAULT): Int {
        return ColorUtils.getColor(itemView.context, colorId, itemView, type)
    }

    val appContext: Context
        get() = CommonsApplication.getAppContext()

    protected fun getDimension(resId: Int): Float {
        return ResourcesUtils.getDimension(appContext, resId)
    }

    protected fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ResourcesUtils.getDrawable(appContext, resId)
    }

    protected fun getString(resId: Int?): String {
        return ResourcesUtils.getString(appContext, resId)
    }
}
