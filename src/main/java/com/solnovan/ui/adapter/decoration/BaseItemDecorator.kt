/*
 * Supplies subclasses with three spacing sizes read from the dimension resources offset_16,
 * offset_8 and offset_4, each resolved lazily on first use and falling back to 0 when the lookup
 * yields null.
 */
package com.solnovan.ui.adapter.decoration

import android.content.Context
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R

abstract class BaseItemDecorator(private val context: Context) : RecyclerView.ItemDecoration() {
	private fun readDimensionOffset(@DimenRes resId: Int): Int? =
		context.resources?.getDimensionPixelOffset(resId)

	protected val doubleSpacePx by lazy {
		readDimensionOffset(R.dimen.offset_16) ?: 0
	}

	protected val spacePx by lazy {
		readDimensionOffset(R.dimen.offset_8) ?: 0
	}

	protected val halfSpacePx by lazy {
		readDimensionOffset(R.dimen.offset_4) ?: 0
	}
}
