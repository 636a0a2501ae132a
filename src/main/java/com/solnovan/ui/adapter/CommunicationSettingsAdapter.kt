/*
 * Shows communication settings as sections, where each category key of the LinkedHashMap, kept in
 * insertion order, becomes a header row and its sub-category list becomes item rows, plus an
 * optional main footer. The base class obtains layouts and holders through the overrides here.
 * Each bind method checks the holder's concrete type before calling into it, so a holder of
 * another type is left unbound. Whether the footer exists follows the expanded flag, which
 * setExpanded changes.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.response.NotificationsSettingsWrapper
import com.solnovan.model.response.NotificationsSettingsWrapper.NotificationSettingsSubCategory
import com.solnovan.model.response.NotificationsSettingsWrapper.NotificationsSettings
import com.solnovan.settings.R
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

internal class CommunicationSettingsAdapter(
    settings: LinkedHashMap<NotificationsSettings, ArrayList<NotificationSettingsSubCategory>>,
    private val listener: ICommunicationSettingsListener
) :
    MapSectionsRecyclerAdapter<WeBaseViewHolder<NotificationsSettingsWrapper>, NotificationSettingsSubCategory, NotificationsSettings>(
        settings
    ) {

    /**
     * Starts false, so hasMainFooter reports no footer until setExpanded(true) is called.
     */
    private var expanded = false

    override fun getItemLayoutRes(): Int = R.layout.item_communication_settings

    override fun getSectionLayoutRes() = R.layout.item_communication_category_header

    override fun getMainFooterLayoutRes() = R.layout.item_communication_manage_system_footer

    override fun hasMainFooter() = expanded

    override fun createItemViewHolder(itemHolderView: View): WeBaseViewHolder<NotificationsSettingsWrapper> {
        return CommunicationSettingsSubCategoryViewHolder(itemHolderView, listener)
    }

    override fun createSectionViewHolder(sectionHolderView: View): WeBaseViewHolder<NotificationsSettingsWrapper> {
        return CommunicationSettingsCategoryHeaderViewHolder(sectionHolderView, listener)
    }

    override fun createMainFooterViewHolder(sectionHolderView: View): WeBaseViewHolder<NotificationsSettingsWrapper> {
        return CommunicationFooterViewHolder(sectionHolderView, listener)
    }

    override fun onBindItemViewHolder(
        holder: WeBaseViewHolder<NotificationsSettingsWrapper>,
        sectionObject: NotificationsSettings?,
        itemObject: NotificationSettingsSubCategory?
    ) {
        if (holder is CommunicationSettingsSubCategoryViewHolder) {
            // The holder receives the section before the sub-category, and either one may be null.
            holder.checkSubCategories(sectionObject)
            holder.bind(itemObject)
        }
    }

    override fun onBindSectionViewHolder(
        holder: WeBaseViewHolder<NotificationsSettingsWrapper>,
        sectionObject: NotificationsSettings?
    ) {
        if (holder is CommunicationSettingsCategoryHeaderViewHolder) {
            holder.bind(sectionObject)
        }
    }

    override fun onBindMainFooterViewHolder(holder: WeBaseViewHolder<NotificationsSettingsWrapper>) {
        if (holder is CommunicationFooterViewHolder) {
            holder.bindClickListener()
        }
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        // A full refresh makes the adapter re-read hasMainFooter and rebind every row, since the
        // footer's presence has changed.
        notifyDataSetChanged()
    }
}
