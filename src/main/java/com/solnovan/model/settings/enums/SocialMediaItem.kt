/*
 * Describes each social network the app can link, pairing a SocialAccountType with label and icon
 * resources. connected and mustBeAdded are var fields on enum constants, so a change to either is
 * seen by every user of that constant for the life of the process.
 */
package com.solnovan.model.settings.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.model.response.SocialAccountType

/**
 * Social media connection item model
 *
 */
enum class SocialMediaItem(
    val type: SocialAccountType,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    var connected: Boolean = false,
    /**
     * True if this item can be added to socials
     */
    var mustBeAdded: Boolean = true
) {

    /**
     * mustBeAdded takes the value of Feature.FACEBOOK_AUTH.isEnabled when the enum is first
     * initialized, while GOOGLE keeps the default true.
     */
    FACEBOOK(
        type = SocialAccountType.FACEBOOK,
        labelRes = R.string.social_connections_social_network_facebook,
        iconRes = R.drawable.ic_facebook,
        mustBeAdded = Feature.FACEBOOK_AUTH.isEnabled
    ),

    GOOGLE(
        type = SocialAccountType.GOOGLE,
        labelRes = R.string.social_connections_social_network_google,
        iconRes = R.drawable.ic_google
    ),
}
