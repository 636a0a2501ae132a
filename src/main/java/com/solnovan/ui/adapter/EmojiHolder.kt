/*
 * Holds one emoji row, adding nothing to the base holder.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class EmojiHolder(itemView: View) : WeBaseViewHolder<String>(itemView)
