/*
 * Users adapter that uses the item_user layout for every row and, on attaching to a RecyclerView,
 * adds a divider decoration tinted with the peridot colour.
 */
package com.solnovan.ui.adapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.ui.adapter.decoration.InBetweenDividerDecoration
import com.solnovan.util.ResourcesUtils

open class ConcreteUsersAdapter(listener: UsersAdapter.Listener) : UsersAdapter(listener) {

    /**
     * Position is ignored; every row gets the same layout.
     */
    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_user
    }

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)
        val context = recycler.context
        val dividerColor = ResourcesUtils.getColor(context, R.color.peridot)

        InBetweenDividerDecoration(context, 1, Rect()).also {
            it.setDividerColor(dividerColor)
            recycler.addItemDecoration(it)
        }
    }
}
