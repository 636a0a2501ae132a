/*
 * Holds a header row in an Image list and adds nothing to WeBaseViewHolder.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.response.Image
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

@StabilityInferred(parameters = 1)
class PatternHeader(itemView: View) : WeBaseViewHolder<Image>(itemView)
