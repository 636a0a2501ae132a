/*
 * Keeps a sectioned list of notification settings in step with a pending update request.
 * buildSettingsMap turns a response into an ordered category-to-subcategories map, which must be
 * stored in settingsMap before setupAdapter runs. Toggles then come in through
 * onCategoryHeaderClicked and updateSubCategory, which change subcategory flags in place, write
 * values into request.settings and tell the adapter what to refresh.
 */
package com.solnovan.ui.fragment.communication

import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.model.request.NotificationSettingsUpdateRequest
import com.solnovan.model.response.NotificationsSettingsWrapper.NotificationSettingsSubCategory
import com.solnovan.model.response.NotificationsSettingsWrapper.NotificationsSettings
import com.solnovan.model.response.NotificationsSettingsWrapper.NotificationsSettingsResponse
import com.solnovan.presenter.UIPresenter
import com.solnovan.settings.databinding.FragmentCommunicationSettingsBinding
import com.solnovan.ui.adapter.CommunicationSettingsAdapter
import com.solnovan.ui.adapter.ICommunicationSettingsListener
import com.solnovan.ui.fragment.BaseSettingsFragment
import com.solnovan.ui.fragment.communication.pushnotifications.CommunicationPushNotificationsFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

abstract class CommunicationSettingsBaseFragment : BaseSettingsFragment<UIPresenter<*>>(),
    ICommunicationSettingsListener {

    private val binding by FragmentBinderViewBindingDelegate(FragmentCommunicationSettingsBinding::bind, this)
    open val request = NotificationSettingsUpdateRequest()
    open var settingsMap: LinkedHashMap<NotificationsSettings, ArrayList<NotificationSettingsSubCategory>>? =
        null
    private var adapter: CommunicationSettingsAdapter? = null

    override fun getLayoutResId() = -2096758773

    override fun getTitleResId() = R.string.settings_communication_title

    fun updateSubCategory(
        settingsSubCategory: NotificationSettingsSubCategory,
        subCategoryType: String,
        b: Boolean
    ) {
        // If no section holds this subcategory, entry is null and nothing below has any effect.
        val entry = settingsMap?.entries?.firstOrNull { it.value.contains(settingsSubCategory) }
        val notificationsSettings: NotificationsSettings? = entry?.key
        val item: MutableList<NotificationSettingsSubCategory>? = entry?.value
        // Only the in-memory flag changes here. The request is touched below only when the whole
        // section ends up disabled.
        item?.firstOrNull { subCategoryType == it.subCategoryType }?.isSubCategoryEnabled = b
        if (notificationsSettings != null) {
            // A null list yields null and skips this branch, while an empty list counts as none
            // enabled. Example: with A enabled and B disabled, turning A off leaves none enabled.
            // Both A and B are then put into the request as false.
            if (hasEnabledSubCategory(item) == false) {
                adapter?.notifySectionChanged(notificationsSettings)
                item?.forEach { applyCategoryState(false, it) }
            }
        }
    }

    private fun getLayoutManager(): LinearLayoutManager {
        return object : LinearLayoutManager(requireContext()) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
    }

    /**
     * With a null settingsMap, the adapter is null and the list shows nothing.
     */
    fun setupAdapter() {
        val adapter =
            settingsMap?.let { CommunicationSettingsAdapter(it, this) }
        this.adapter = adapter
        // Only the push-notification subclass starts with its sections expanded.
        val expanded = this is CommunicationPushNotificationsFragment
        adapter?.setExpanded(expanded)
        binding.recyclerView.layoutManager = getLayoutManager()
        binding.recyclerView.adapter = adapter
    }

    private fun hasEnabledSubCategory(list: List<NotificationSettingsSubCategory>?): Boolean? {
        return list?.any {
            it.isSubCategoryEnabled == true
        }
    }

    /**
     * The value is recorded only when the row has a subCategoryType, but both flags are always
     * set.
     */
    private fun applyCategoryState(b: Boolean, notificationSettingsSubCategory: NotificationSettingsSubCategory) {
        notificationSettingsSubCategory.subCategoryType?.let { request.settings.put(it,b) }
        notificationSettingsSubCategory.isSubCategoryEnabled = b
        notificationSettingsSubCategory.isMainCategoryEnabled = b
        adapter?.notifyItemsChangedForSection(notificationSettingsSubCategory)
    }

    override fun onCategoryHeaderClicked(categoryName: String?, b: Boolean, subCategoryType: String?) {
        // A non-blank subCategoryType means a single row was toggled. Only its value is recorded,
        // and no flags or views change.
        if (!subCategoryType.isNullOrBlank()) {
            putSetting(subCategoryType, b)
        } else {
            //it's a header were interested in
            val item = settingsMap?.entries?.firstOrNull{categoryName==it.key.categoryName}
            item?.value?.forEach {
                applyCategoryState(b, it)
            }
        }
    }

    private fun putSetting(key: String, b: Boolean) {
        request.settings.put(key,b)
    }

    /**
     * LinkedHashMap keeps the response's category order. "Account" and names starting with
     * "Marketing" (for example "Marketing Emails") map to an empty list. The !! checks throw
     * NullPointerException on a null response, settings list, element or needed subCategories.
     */
    fun buildSettingsMap(response: NotificationsSettingsResponse?): LinkedHashMap<NotificationsSettings, ArrayList<NotificationSettingsSubCategory>> {
        val map = LinkedHashMap<NotificationsSettings, ArrayList<NotificationSettingsSubCategory>>()
        response!!.settings!!.forEach {
            val settings = it!!
            val item = if(settings.categoryName==CATEGORY_NAME_ACCOUNT
                || settings.categoryName?.startsWith(CATEGORY_NAME_MARKETING) == true)
                java.util.ArrayList() else settings.subCategories!!
            map[settings] = item
        }
        return map
    }

    companion object {

        private const val CATEGORY_NAME_ACCOUNT = "Account"

        private const val CATEGORY_NAME_MARKETING = "Marketing"
    }
}
