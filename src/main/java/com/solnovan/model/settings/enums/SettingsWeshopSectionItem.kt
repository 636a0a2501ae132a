/*
 * Lists the rows of the main settings section as SettingsItem entries, each with a title string
 * resource and, except DEBUG, a subtitle. Only DEBUG and ABOUT set isDebugOnly, and only DEBUG
 * sets an image.
 */
package com.solnovan.model.settings.enums

import com.solnovan.R
import com.solnovan.ui.fragment.base.SettingsItem

/**
 * Unlike the other item enums here, imageRes is nullable and defaults to null rather than -1.
 */
enum class SettingsWeshopSectionItem(
    override var textTitleRes: Int,
    override val imageRes: Int? = null,
    override val isHeader: Boolean = false,
    override var textSubTitleRes: Int? = null,
    override val isDebugOnly: Boolean = false
) : SettingsItem {

    /**
     * Declaration order is the order values() returns and the ordinal order, so moving an entry
     * reorders any list built from values().
     */
    CREDENTIALS(
        textTitleRes = R.string.settings_security_title,
        textSubTitleRes = R.string.settings_security_subtitle
    ),

    COMMUNICATION_MANAGER(
        textTitleRes = R.string.settings_communication_title,
        textSubTitleRes = R.string.settings_communication_subtitle
    ),

    SOCIAL_MEDIA(
        textTitleRes = R.string.settings_connected_accounts_title,
        textSubTitleRes = R.string.settings_connected_accounts_subtitle
    ),

    BLACKLIST(
        textTitleRes = R.string.settings_blocked_people_title,
        textSubTitleRes = R.string.settings_blocked_people_subtitle
    ),

    LEGALS(
        textTitleRes = R.string.settings_legal_and_terms_title,
        textSubTitleRes = R.string.settings_legal_and_terms_subtitle
    ),

    SUPPORT(
        textTitleRes = R.string.settings_support_title,
        textSubTitleRes = R.string.settings_support_subtitle
    ),

    TRANSACTION_CLAIMS(
        textTitleRes = R.string.settings_transaction_claims_title,
        textSubTitleRes = R.string.settings_transaction_claims_subtitle
    ),


    /**
     * DEBUG shows a drawable instead of a subtitle.
     */
    DEBUG(
        textTitleRes = R.string.settings_debug,
        imageRes = R.drawable.ic_settings_debug,
        isDebugOnly = true
    ),

    DELETE_ACCOUNT(
        textTitleRes = R.string.settings_delete_account_section_title,
        textSubTitleRes = R.string.settings_delete_account_section_subtitle
    ),

    /**
     * ABOUT is flagged debug-only even though it carries a subtitle like the ordinary rows.
     */
    ABOUT(
        textTitleRes = R.string.settings_about,
        textSubTitleRes = R.string.settings_about_section_subtitle,
        isDebugOnly = true
    ),

    LOG_OUT(
        textTitleRes = R.string.settings_logout_title,
        textSubTitleRes = R.string.settings_logout_subtitle
    ),

}
