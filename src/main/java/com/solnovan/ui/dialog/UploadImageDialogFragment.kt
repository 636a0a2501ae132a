/*
 * Configures an upload-choice list dialog from fragment arguments and answers the listener and
 * base-class queries about what it may offer. create packs the camera and pick codes, the
 * multi-select, video and pattern flags, the title and the social import items into a Bundle, and
 * onCreate unpacks them into fields. shouldHideItem checks the stored social imports so that
 * social rows stay visible only for the import types passed in. The video and pattern setters
 * overwrite the values read from the arguments.
 */
package com.solnovan.ui.dialog

import android.os.Build
import android.os.Bundle
import com.solnovan.model.response.SocialAccountType
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.ui.adapter.UploadAdapter
import com.solnovan.util.SocialImportItem

class UploadImageDialogFragment : BaseContextDialogFragment(), UploadImageListener {

    /**
     * These defaults hold until onCreate reads the arguments.
     */
    private var allowMultiSelect = false
    private var allowedVideo = false
    private var allowedPatterns = false
    private var customCameraCode = 0
    private var customPickCode = 0
    private var socialImports: ArrayList<SocialImportItem>? = null
    private var dialogTitle: String? = null

    /**
     * Only UploadAdapterItem rows that carry a social import item can be hidden; rows without one
     * and other item types are never hidden here.
     */
    override fun shouldHideItem(genericItem: StaticEnumAdapter.StaticItem): Boolean =
        when (genericItem) {
            is UploadAdapter.UploadAdapterItem -> {
                // run makes the item's socialImportItem the receiver passed to
                // hasSocialImportType, and a null item falls through the elvis to false.
                genericItem.socialImportItem?.run {
                    !hasSocialImportType(this)
                } ?: false
            }
            else -> {
                false
            }
        }

    /**
     * A null list counts as no match. For example, an empty array given to create stores no key,
     * socialImports stays null, and every social row is hidden.
     */
    private fun hasSocialImportType(importType: SocialAccountType): Boolean =
        socialImports?.any {
            it.socialImportType == importType
        } ?: false

    override fun createAdapter(): StaticEnumAdapter = UploadAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle getters return 0, false or null for absent keys, so fields read from missing keys
        // end up at those values.
        arguments?.let { arguments ->
            customCameraCode = arguments.getInt("upload_custom_camera_code")

            customPickCode = arguments.getInt("upload_custom_pick_code")

            allowedVideo = arguments.getBoolean("upload_allowed_video")
            allowedPatterns = arguments.getBoolean("upload_allowed_patterns")

            dialogTitle = arguments.getString("dialog_title")

            allowMultiSelect = arguments.getBoolean("upload_allow_multi_select")

            // The key is written only for a non-empty array, so when it is absent socialImports
            // stays null.
            if (arguments.containsKey("upload_allowed_social_imports")) {
                @Suppress("UNCHECKED_CAST")
                socialImports = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("upload_allowed_social_imports", ArrayList::class.java) as? ArrayList<SocialImportItem>
                } else {
                    arguments.getSerializable("upload_allowed_social_imports") as? ArrayList<SocialImportItem>
                }
            }
        }
    }

    override fun isAllowedVideo() = allowedVideo

    /**
     * A value set before onCreate is replaced by the argument read whenever arguments exist.
     */
    fun setAllowedVideo(allowedVideo: Boolean) {
        this.allowedVideo = allowedVideo
    }

    override fun isAllowedPatterns() = allowedPatterns

    fun setAllowedPatterns(allowedPatterns: Boolean) {
        this.allowedPatterns = allowedPatterns
    }

    /**
     * The dialog title argument is returned as the message.
     */
    override fun getMessage(): String? = dialogTitle

    fun getCustomCameraCode() = customCameraCode

    fun getCustomPickCode() = customPickCode

    companion object {

        fun create(
            customCameraCode: Int,
            customPickCode: Int,
            allowMultiSelect: Boolean,
            allowedVideo: Boolean,
            allowedPatterns: Boolean,
            socialImportItems: Array<SocialImportItem>,
            dialogTitle: String?
        ) =
            UploadImageDialogFragment().apply {
                Bundle().apply {
                    // Negative codes are left out of the bundle; for example, -1 is skipped and
                    // onCreate then reads 0.
                    if (customCameraCode > -1) {
                        putInt("upload_custom_camera_code", customCameraCode)
                    }
                    if (customPickCode > -1) {
                        putInt("upload_custom_pick_code", customPickCode)
                    }

                    putBoolean("upload_allow_multi_select", allowMultiSelect)
                    putBoolean("upload_allowed_video", allowedVideo)
                    putBoolean("upload_allowed_patterns", allowedPatterns)
                    putString("dialog_title", dialogTitle)

                    if (socialImportItems.isNotEmpty()) {
                        // The spread copies the array into an ArrayList, which is Serializable and
                        // so can be stored in the Bundle.
                        putSerializable("upload_allowed_social_imports", arrayListOf(*socialImportItems))
                    }
                }.let {
                    // The built bundle replaces any arguments the fragment already had.
                    arguments = it
                }
            }
    }
}
