/*
 * Callbacks from a communication settings list: header expand or collapse, subcategory toggles and
 * save. A static helper lets onCategoryHeaderClicked default its id to null.
 */
package com.solnovan.ui.adapter;

import com.solnovan.model.response.NotificationsSettingsWrapper;

public interface ICommunicationSettingsListener {
    void onCategoryHeaderClicked(String category, boolean isExpanded, String id);
    void onSubCategoryToggled(String category, boolean checked, NotificationsSettingsWrapper.NotificationSettingsSubCategory notificationSettingsSubCategory);
    void onSettingsSaved();

    abstract class DefaultImpls {
        // Bit 4 of the mask means id was left out and defaults to null
        public static void onCategoryHeaderClicked$default(ICommunicationSettingsListener iCommunicationSettingsListener, String category, boolean isExpanded, String id, int mask, Object handler) {
            // Any non-null handler throws UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCategoryHeaderClicked");
            }
            // Example: mask 4 sends null as the id. Mask 0 or 1 keeps the caller's id, because
            // only bit 4 is tested.
            iCommunicationSettingsListener.onCategoryHeaderClicked(category, isExpanded, (mask & 4) != 0 ? null : id);
        }
    }
}
