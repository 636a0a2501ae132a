/*
 * Lists the legal and terms rows as StaticEnumAdapter.StaticItem entries, each pairing a string
 * resource that holds a link with one for its title. Every entry keeps the constructor defaults
 * for image, subtitle and header.
 */
package com.solnovan.model.settings.enums

import androidx.annotation.StringRes

import com.solnovan.R
import com.solnovan.ui.adapter.StaticEnumAdapter

/**
 * Enumerator class for legals and terms section item types
 */
enum class LegalsAndTermsItem(
    @StringRes val urlRes: Int,
    override var textTitleRes: Int,
    override val imageRes: Int = -1,
    override var textSubTitleRes: Int? = null,
    override val isHeader: Boolean = false
) : StaticEnumAdapter.StaticItem {

    /**
     * The link lives in string resources, so changing an address needs no code change here.
     */
    TERMS_OF_USE(
        urlRes = R.string.terms_of_use_link,
        textTitleRes = R.string.settings_legals_terms_of_use
    ),

    PRIVACY_POLICY(
        urlRes = R.string.privacy_policy_link,
        textTitleRes = R.string.settings_legals_privacy_policy
    ),

    COOKIE_POLICY(
        urlRes = R.string.cookie_policy_link,
        textTitleRes = R.string.settings_legals_cookie_policy
    ),

    ACKNOWLEDGEMENTS(
        urlRes = R.string.acknowledgements_link,
        textTitleRes = R.string.settings_legals_acknowledgements
    ),

    COMMUNITY_GUIDELINES(
        urlRes = R.string.community_guidelines_link,
        textTitleRes = R.string.settings_legals_comunity_guidelines
    )
}
