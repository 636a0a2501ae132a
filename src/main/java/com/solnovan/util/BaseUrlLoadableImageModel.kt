/*
 * Wraps one URL as a LoadableImageModel. Both resolution URLs are that URL, width and height are
 * fixed at 100, and placeholderColour is the only mutable value.
 */
package com.solnovan.util

import com.solnovan.model.abstracted.LoadableImageModel
import java.io.Serializable

class BaseUrlLoadableImageModel(val url: String?): LoadableImageModel, Serializable {
	/**
	 * Worked out once and stored, so it is fixed at construction.
	 */
	override val id: String = IdUtil.getUniqueStringId()

	override val height: Int = RATIO_DEFAULT

	override val width: Int = RATIO_DEFAULT

	override val minResolutionUrl: String? = url

	override val maxResolutionUrl: String? = url

	override var placeholderColour: String? = null

	companion object {
		const val RATIO_DEFAULT = 100
	}

}
