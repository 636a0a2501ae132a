/*
 * Opens a share sheet with the user's referral message; when the user has no referral link, it
 * builds one from the username if the fallback feature flag is on, and otherwise shows an error
 * toast.
 */
package com.solnovan.util

import android.content.Context
import android.content.Intent
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.navigation.WeShopIntentProvider
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.showToast

/**
 * Returns silently when context is null, so nothing is shared or shown.
 */
fun onReferUser(context: Context?, user: RealmUser) {
    if (context == null) return
    val refLink = user.joinReferralUrl
    val username = user.username
    val shareMessage = context.getString(R.string.refer_share_message)
    when {
        refLink.isNullOrBlank() -> {
            if (Feature.FALLBACK_REFER_LINK.isEnabled) {
                // The share message format takes the username first, then the link.
                val referralUrl = context.getString(R.string.db_shares_url, username)
                val message = String.format(shareMessage, username, referralUrl)
                context.startActivity(WeShopIntentProvider.shareTextIntent(context, message))
            } else {
                // Without the fallback flag, a null or blank link only logs and shows a generic
                // error.
                Log.e(Intent::class.java.toString(), "Error: api didn't return any valid referral url for current user")
                context.getString(R.string.error_unknown_error).showToast(context = context)
            }
        }
        else -> {
            val message = String.format(shareMessage, username, refLink)
            context.startActivity(WeShopIntentProvider.shareTextIntent(context, message))
        }
    }
}
