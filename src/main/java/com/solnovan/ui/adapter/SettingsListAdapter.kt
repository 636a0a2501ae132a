/*
 * Shows the settings entries a subclass supplies, in the shared settings row layout, and draws
 * dividers between the rows. Debug-only entries are dropped in release builds.
 * populateViewHolderWithItem stores the current row's binding in a field before the base class
 * fills the row. getTitleView and getSubtitleView read that field, so they point only at the row
 * being bound at that moment.
 */
package com.solnovan.ui.adapter

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.BuildTypes
import com.solnovan.R
import com.solnovan.settings.databinding.ItemSettingsListBinding
import com.solnovan.ui.adapter.StaticEnumAdapter.StaticAdapterListener
import com.solnovan.ui.adapter.StaticEnumAdapter.StaticItem
import com.solnovan.ui.adapter.decoration.InBetweenDividerDecoration
import com.solnovan.ui.fragment.base.SettingsItem
import com.solnovan.util.ResourcesUtils

abstract class SettingsListAdapter(listener: StaticAdapterListener) : StaticEnumAdapter(listener) {

    /**
     * Holds the binding of the row currently being bound; each populateViewHolderWithItem call
     * replaces it.
     */
    private lateinit var binding: ItemSettingsListBinding

    /**
     * Keeps every non-debug item, and a debug-only item only when the build is not a release
     * build. In a release build, a debug-only entry maps to null and filterNotNull drops it, so
     * [A, debugB, C] becomes [A, C].
     */
    override fun getItems(): Array<StaticItem> =
        settingsItems
            .asSequence()
            .map { item -> item.takeIf { !it.isDebugOnly } ?: item.takeUnless { BuildTypes.isReleaseBuild() } }
            .filterNotNull()
            .toList<StaticItem>()
            .toTypedArray()

    @LayoutRes
    final override fun getLayoutRes(): Int = R.layout.item_settings_list

    /**
     * Ignores itemView and reads the binding set in populateViewHolderWithItem, so this is only valid during a
     * bind.
     */
    final override fun getSubtitleView(itemView: View): TextView {
        return binding.settingsSubTitle
    }

    /**
     * The base constructor reads this through getItems before subclass fields are initialized, so
     * implementations return it from a getter, as SettingsWeshopSectionAdapter does.
     */
    protected abstract val settingsItems: Array<out SettingsItem>

    final override fun getTitleView(itemView: View): TextView {
        return binding.settingsItemText
    }

    override fun populateViewHolderWithItem(item: StaticItem?, itemView: View) {
        val viewBinding by lazy(LazyThreadSafetyMode.NONE) { ItemSettingsListBinding.bind(itemView) }
        // Must be assigned before super.populateViewHolderWithItem, because that call reaches getTitleView and
        // getSubtitleView.
        binding = viewBinding
        super.populateViewHolderWithItem(item, itemView)
    }

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)

        val context = recycler.context
        val dividerColor = ResourcesUtils.getColor(context, R.color.divider_gallery)
        // Adds a vertical divider decoration with zero insets, tinted with the divider_gallery
        // color, when the adapter is attached.
        recycler.addItemDecoration(
            InBetweenDividerDecoration(
                context,
                DividerItemDecoration.VERTICAL,
                Rect(0, 0, 0, 0)
            ).apply {
                setDividerColor(dividerColor)
            }
        )
    }
}
