/*
 * Defines the two entries of the communication settings menu. Each entry supplies subtitle and
 * title string resources, while imageRes, isHeader and isDebugOnly keep their defaults.
 */
package com.solnovan.ui.fragment.communication

import com.solnovan.R
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.ui.fragment.base.SettingsItem

enum class CommunicationTypes(
    override val imageRes: Int? = null,
    override var textSubTitleRes: Int?,
    override var textTitleRes: Int,
    override val isHeader: Boolean = false,
    override val isDebugOnly: Boolean = false
) : StaticEnumAdapter.StaticItem, SettingsItem {
        /**
         * CommunicationManagementFragment looks entries up by row position, so reordering them
         * changes which entry a row yields.
         */
        PUSH_NOTIFICATIONS(
            null,
            R.string.communication_push_notifications_subtitle,
            R.string.communication_push_notifications_title
        ),
        EMAIL_NOTIFICATIONS(
            null,
            R.string.communication_email_notifications_subtitle,
            R.string.communication_email_notifications_title
        )
    }
