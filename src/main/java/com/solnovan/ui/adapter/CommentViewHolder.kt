package com.solnovan.ui.adapter

import android.view.View

/**
 * ViewHolder for the comment item.
 */
internal class CommentViewHolder (itemView: View, listener: ICommentsListener) : BaseCommentViewHolder(itemView, listener)
