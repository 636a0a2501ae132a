/*
 * Defines further settings items; both entries keep every constructor default, including the -1
 * title and image and the false debug-only flag.
 */
package com.solnovan.model.settings.enums

import com.solnovan.ui.fragment.base.SettingsItem

/**
 * Enumerator class for "other" section item types
 */
enum class SettingsOthersItem(
    override var textTitleRes: Int = -1,
    override val imageRes: Int = -1,
    override var textSubTitleRes: Int? = null,
    override val isHeader: Boolean = false,
    override val isDebugOnly: Boolean = false
) : SettingsItem {

    SETTINGS_LIST,

    EDIT_PROFILE,

}
