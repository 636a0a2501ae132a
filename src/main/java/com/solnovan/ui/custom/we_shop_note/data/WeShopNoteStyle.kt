/*
 * Enum of colour resource sets for a note's title, message and two buttons.
 */
package com.solnovan.ui.custom.we_shop_note.data

import androidx.annotation.ColorRes
import com.solnovan.R

/**
 * Colours of a WeShopNote; a null colour keeps the one from the layout.
 */
enum class WeShopNoteStyle(
    @ColorRes val noteTitleColorRes: Int? = null,
    @ColorRes val noteMessageColorRes: Int? = null,
    @ColorRes val noteButtonOneTextColorRes: Int? = null,
    @ColorRes val noteButtonOneBackgroundColorRes: Int? = null,
    @ColorRes val noteButtonTwoTextColorRes: Int? = null,
    @ColorRes val noteButtonTwoBackgroundColorRes: Int? = null
) {
    /**
     * Sets the title, message and first button colours; the second button keeps its layout
     * colours.
     */
    PERMISSION_STYLE(
        noteTitleColorRes = R.color.text_primary,
        noteMessageColorRes = R.color.text_secondary,
        noteButtonOneTextColorRes = R.color.btn_primary_solid_text,
        noteButtonOneBackgroundColorRes = R.color.btn_primary
    )
}
