/*
 * Shows one notification subcategory as a title and a checkbox. The checkbox is enabled and
 * mirrors the subcategory's own flag only while the main category counts as enabled; otherwise it
 * is disabled and unchecked. A click sends the subcategory type, the checkbox state and the item
 * to the listener.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.solnovan.model.response.NotificationsSettingsWrapper
import com.solnovan.settings.databinding.ItemCommunicationSubcategoryBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class CommunicationSettingsSubCategoryViewHolder(
    itemView: View,
    private val listener: ICommunicationSettingsListener
) : WeBaseViewHolder<NotificationsSettingsWrapper>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemCommunicationSubcategoryBinding.bind(itemView)
    }

    /**
     * Belongs to the holder, not the item. A bound item without a main-category flag reuses the
     * value from an earlier bind or from checkSubCategories.
     */
    private var mainCategoryEnabled = false

    override fun bindItem(item: NotificationsSettingsWrapper?) {

        if (item == null) return

        if (item !is NotificationsSettingsWrapper.NotificationSettingsSubCategory) return

        binding.title.text = item.subCategoryName
        val checkbox = binding.checkbox
        val checkBoxEnabled = item.isSubCategoryEnabled == true

        if (item.isMainCategoryEnabled != null) {
            mainCategoryEnabled = item.isMainCategoryEnabled!!
        }

        if (mainCategoryEnabled) {
            checkbox.isEnabled = true
            checkbox.isChecked = checkBoxEnabled
        } else {
            checkbox.isEnabled = false
            checkbox.isChecked = false
        }

        checkbox.setOnClickListener {
            onSubCategoryClicked(item, checkbox, it)
        }
    }

    private fun onSubCategoryClicked(
        category: NotificationsSettingsWrapper.NotificationSettingsSubCategory,
        checkBox: AppCompatCheckBox,
        v: View?
    ) {
        // The checkbox has already toggled when its click listener runs, so isChecked is the new
        // state.
        listener.onSubCategoryToggled(category.subCategoryType, checkBox.isChecked, category)
    }

    fun checkSubCategories(item: NotificationsSettingsWrapper.NotificationsSettings?) {
        // Can only turn the flag on: one enabled subcategory is enough, and an earlier true is
        // never cleared here.
        item?.subCategories!!.forEach {
            if (it.isSubCategoryEnabled == true) {
                mainCategoryEnabled = true
            }
        }
    }
}
