/*
 * Gson-mapped notification settings: a response holds categories, each with a label, a description
 * and subcategories, and categories and subcategories share one sealed type.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

sealed interface NotificationsSettingsWrapper {
    /**
     * Does not implement the sealed interface, so it cannot sit in a list typed by it.
     */
    data class NotificationsSettingsResponse(
        @SerializedName("settings") var settings: ArrayList<NotificationsSettings>? = null
    )

    data class NotificationsSettings(
        @SerializedName("label") var categoryName: String? = null,
        @SerializedName("description") var categoryDescription: String? = null,
        @SerializedName("settings") var subCategories: ArrayList<NotificationSettingsSubCategory>? = null
    ) : NotificationsSettingsWrapper

    /**
     * isMainCategoryEnabled has no annotation, so Gson reads it only under its own field name.
     */
    data class NotificationSettingsSubCategory(
        @SerializedName("label") var subCategoryName: String? = null,
        @SerializedName("type") var subCategoryType: String? = null,
        @SerializedName("enabled") var isSubCategoryEnabled: Boolean? = null,
        var isMainCategoryEnabled: Boolean? = null
    ) : NotificationsSettingsWrapper
}
