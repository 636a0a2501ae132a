/*
 * Settings entry for StaticEnumAdapter lists, with a debug-only flag.
 */
package com.solnovan.ui.fragment.base

import com.solnovan.ui.adapter.StaticEnumAdapter

interface SettingsItem : StaticEnumAdapter.StaticItem {
    val isDebugOnly: Boolean
}
