/*
 * Keeps at most one item of a selectable list marked as selected by moving the flag from the
 * current item to the clicked one and refreshing both rows.
 */
package com.solnovan.ui.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.abstracted.SelectableModel
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

@StabilityInferred(parameters = 4)
@Suppress("UNCHECKED_CAST")
abstract class BaseRadioGroupAdapter<T : SelectableModel, VH : WeBaseViewHolder<T>>(data: List<T>?) : WeBaseRecyclerAdapter<T, VH>(data) {

	/**
	 * Takes the first selected item as the current one. If the same item is clicked and
	 * ignoreSameClick is false, the item is set true and then false, so it ends up unselected.
	 * Null arguments are skipped by safe calls.
	 */
	fun selectItem(itemToSelect: SelectableModel?, ignoreSameClick: Boolean = false) {
		val currentSelected: SelectableModel? = data?.firstOrNull { (it as SelectableModel).isSelected }
		if (ignoreSameClick && itemToSelect == currentSelected) {
			return
		}
		itemToSelect?.isSelected = true
		currentSelected?.isSelected = false
		updateItem(itemToSelect as? T, true)
		updateItem(currentSelected as? T, true)
	}

}
