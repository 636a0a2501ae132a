/*
 * Lists the three social networks that can be connected, as StaticItem rows for StaticEnumAdapter.
 * Each entry is tied to a SocialAccountType and has title, icon and disconnect text resources.
 * None of the entries sets a subtitle or the header flag, so as declared their subtitles stay
 * hidden and every row is clickable. findByServerName maps a server-side name back to an entry.
 */
package com.solnovan.ui.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solnovan.R
import com.solnovan.model.response.SocialAccountType
import com.solnovan.ui.adapter.StaticEnumAdapter.StaticItem

enum class SocialsNetworksAdapterItem(
    val socialItem: SocialAccountType,
    @field:StringRes @param:StringRes override var textTitleRes: Int,
    @field:DrawableRes @param:DrawableRes override val imageRes: Int,
    @field:StringRes @param:StringRes override var textSubTitleRes: Int? = null,
    override val isHeader: Boolean = false,
    @field:StringRes @param:StringRes var disconnectTextRes: Int
) : StaticItem {
    INSTAGRAM(
        SocialAccountType.INSTAGRAM,
        R.string.onboarding_instagram_connect,
        R.drawable.ic_instagram_round,
        disconnectTextRes = R.string.settings_instagram_disconnect
    ),
    FACEBOOK(
        SocialAccountType.FACEBOOK,
        R.string.onboarding_facebook_connect,
        R.drawable.ic_facebook,
        disconnectTextRes = R.string.settings_facebook_disconnect
    ),
    GOOGLE(
        SocialAccountType.GOOGLE,
        R.string.onboarding_google_connect,
        R.drawable.ic_google,
        disconnectTextRes = R.string.settings_google_disconnect
    );

    companion object {
        /**
         * Returns the first entry whose account type's serverName equals name, or null when no
         * entry matches.
         */
        fun findByServerName(name: String?): SocialsNetworksAdapterItem? {
            return entries.firstOrNull { it.socialItem.serverName == name }
        }
    }

}
