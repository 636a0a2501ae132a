/*
 * Supplies the option rows for an upload chooser built on StaticEnumAdapter, taking them from the
 * UploadAdapterItem enum in declaration order. getItems filters that enum twice, first by what the
 * listener permits and then by each entry's enabled flag. getTitleText rewrites only the album
 * entry's title so that it names the allowed media.
 */
package com.solnovan.ui.adapter

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.model.response.SocialAccountType
import com.solnovan.ui.dialog.UploadImageListener
import com.solnovan.util.ResourcesUtils

@StabilityInferred(parameters = 1)
class UploadAdapter(listener: UploadImageListener?) : StaticEnumAdapter(listener) {

    /**
     * Example: if isAllowedPatterns() is false, the Facebook flag is off and the Instagram flag is
     * on, the result is TAKE_PHOTO, IMPORT_IMAGE, INSTAGRAM_IMPORT.
     */
    override fun getItems(): Array<out StaticEnumAdapter.StaticItem> =
        UploadAdapterItem.entries
        // import pattern is offered only when the listener allows it
        .filter { 
            // A null listener, or one that is not an UploadImageListener, counts as refusing
            // patterns.
            if(it == UploadAdapterItem.IMPORT_PATTERN){
                (getListener() as? UploadImageListener)?.isAllowedPatterns() ?: false
            } else true
        }
        // drop items whose feature flag is off
            .filter { it.enabled }
            .toTypedArray()

    /**
     * Only the two social entries take enabled from a Feature flag, read when the enum is first
     * loaded; the other entries keep the default of true.
     */
    enum class UploadAdapterItem(
            @StringRes override var textTitleRes: Int,
            @DrawableRes override val imageRes: Int,
            override val isHeader: Boolean,
            @StringRes override var textSubTitleRes: Int? = null,
            var socialImportItem: SocialAccountType?,
            var enabled: Boolean = true
    ) : StaticEnumAdapter.StaticItem {
        IMPORT_PATTERN(R.string.social_connections_pick_from_our_gallery, R.drawable.ic_create_image_gray, false,
                socialImportItem = null),
        TAKE_PHOTO(R.string.social_connections_take_photo, R.drawable.ic_camera_new_gray, false,
                socialImportItem = null),
        IMPORT_IMAGE(R.string.social_connections_pick_from_your_album, R.drawable.ic_gallery, false,
                socialImportItem = null),
        FACEBOOK_IMPORT(R.string.social_connections_facebook_import, R.drawable.ic_facebook, false,
                socialImportItem = SocialAccountType.FACEBOOK,
                enabled = Feature.FACEBOOK_IMPORT.isEnabled),
        INSTAGRAM_IMPORT(R.string.social_connections_instagram_import, R.drawable.ic_instagram_login, false,
                socialImportItem = SocialAccountType.INSTAGRAM,
                enabled = Feature.INSTA_IMPORT.isEnabled);

        companion object {
            /**
             * Scans entries one by one; an ordinal outside 0..4, such as 5 or -1, gives null.
             */
            fun fromOrdinal(ordinal: Int): UploadAdapterItem? {
                return entries.firstOrNull { it.ordinal == ordinal }
            }
        }
    }

    override fun getTitleText(item: StaticEnumAdapter.StaticItem, context: Context): CharSequence? = when (item) {
        UploadAdapterItem.IMPORT_IMAGE -> {
            // A missing listener means video is not allowed, so the title gets "photo"; the title
            // string resource must hold a format placeholder for this text.
            var isVideoEnabled = (getListener() as? UploadImageListener)?.isAllowedVideo() ?: false
            val mediaTypeText = if (isVideoEnabled) "photo or video" else "photo"
            String.format(ResourcesUtils.getString(context, item.textTitleRes), mediaTypeText)
        }
        else -> super.getTitleText(item, context)
    }
}
