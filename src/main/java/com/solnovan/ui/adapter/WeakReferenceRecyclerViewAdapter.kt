/*
 * A RecyclerView adapter base that keeps weak references to each holder it creates. Subclasses can
 * reach live holders through viewHolders without keeping them alive. Holder creation goes through
 * newViewHolder, and detaching a holder calls onHolderDetached and then drops any references that
 * have been cleared.
 */
package com.solnovan.ui.adapter

import android.view.View

import com.solnovan.ui.adapter.holder.WeBaseViewHolder

import java.lang.ref.WeakReference

abstract class WeakReferenceRecyclerViewAdapter<T, Z : WeBaseViewHolder<T>>(list: List<T>?) : WeBaseRecyclerAdapter<T, Z>(list) {

    open val references: ArrayList<WeakReference<Z>>? = ArrayList()

    override fun createViewHolder(
        itemView: View,
        position: Int,
    ): Z {
        val viewHolder = newViewHolder(itemView, position)
        references?.add(WeakReference(viewHolder))
        return viewHolder
    }

    abstract fun newViewHolder(
        view: View,
        position: Int,
    ): Z

    open val viewHolders: List<Z?>?
        get() = references?.map { it.get() }

    override fun onViewDetachedFromWindow(holder: Z) {
        super.onViewDetachedFromWindow(holder)
        onHolderDetached(holder)
        references?.removeAll { it.get() == null }
    }

    abstract fun onHolderDetached(holder: Z?)
}
