/*
 * Supplies every SettingsWeshopSectionItem entry, in declaration order, to the settings list,
 * which drops debug-only entries in release builds and any entries the listener hides.
 */
package com.solnovan.ui.adapter

import com.solnovan.model.settings.enums.SettingsWeshopSectionItem
import com.solnovan.ui.adapter.StaticEnumAdapter.StaticAdapterListener
import com.solnovan.ui.fragment.base.SettingsItem

class SettingsWeshopSectionAdapter(listener: StaticAdapterListener) : SettingsListAdapter(listener) {

    override val settingsItems: Array<out SettingsItem>
        get() = SettingsWeshopSectionItem.entries.toTypedArray()

}
