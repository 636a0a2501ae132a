/*
 * Binds a notification category header with its title, its description and a master toggle whose
 * state comes from the category's sub-categories. A click on the toggle reports the category name
 * and checked state to the listener. It adds the first sub-category's type only for names starting
 * with "Marketing".
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.response.NotificationsSettingsWrapper
import com.solnovan.model.response.NotificationsSettingsWrapper.NotificationsSettings
import com.solnovan.settings.databinding.ItemCommunicationCategoryHeaderBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import kotlin.LazyThreadSafetyMode

internal class CommunicationSettingsCategoryHeaderViewHolder(
    itemView: View,
    private val listener: ICommunicationSettingsListener,
) : WeBaseViewHolder<NotificationsSettingsWrapper>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemCommunicationCategoryHeaderBinding.bind(itemView) }

    override fun bind(item: NotificationsSettingsWrapper?) {
        if (item is NotificationsSettings) {
            binding.title.text = item.categoryName
            binding.description.text = item.categoryDescription

            // If subCategories is null or empty, the loop never runs and the toggle keeps whatever
            // state a recycled holder last had.
            item.subCategories?.let { subcat ->
                for (subCategory in subcat) {
                    // The "Account" category is forced checked and disabled on every pass, so it
                    // never reaches the enabled check.
                    if (item.categoryName == "Account") {
                        binding.toggle.isEnabled = false
                        binding.toggle.isChecked = true
                        continue
                    }

                    // The first enabled sub-category checks the toggle and stops the loop; for
                    // example [false, true, false] ends checked, while [false, false] ends
                    // unchecked.
                    if (subCategory.isSubCategoryEnabled == true) {
                        binding.toggle.isChecked = true
                        break
                    } else {
                        binding.toggle.isChecked = false
                    }
                }
            }

            val headerSwitch = binding.toggle
            // Each bind replaces the listener, so clicks report the item bound most recently, and
            // isChecked is read at the moment of the click.
            headerSwitch.setOnClickListener {
                if (item.categoryName?.startsWith("Marketing") == true) {
                    listener.onCategoryHeaderClicked(
                        item.categoryName,
                        headerSwitch.isChecked,
                        item.subCategories?.firstOrNull()?.subCategoryType
                    )
                } else {
                    listener.onCategoryHeaderClicked(item.categoryName, headerSwitch.isChecked, null)
                }
            }
        }
    }
}
