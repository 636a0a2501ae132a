package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R

/** Divider decorator to show up dividing lines between elements **/
open class SimpleDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_simple_line)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // One less than the item count, so an empty adapter gives -1 and the loop never runs.
        val childCount = (parent.adapter?.itemCount ?: 0) - 1

        for (i in 0 until childCount) {
            // Indices past the attached children return null and are skipped.
            val child = parent.getChildAt(i) ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The line starts below the child's bottom margin, spans the full parent width, and is
            // as tall as the drawable; a null drawable draws nothing.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(0, dividerTop, parent.width, dividerBottom)
            divider?.draw(c)
        }
    }
}
