/*
 * A static adapter item that also flags itself as debug-only or not.
 */
package com.solnovan.ui.fragment.base;

import com.solnovan.ui.adapter.StaticEnumAdapter;

public interface SettingsItem extends StaticEnumAdapter.StaticItem {
    boolean isDebugOnly();
}
