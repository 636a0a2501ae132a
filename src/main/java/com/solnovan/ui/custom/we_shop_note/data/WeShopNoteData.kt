/*
 * Holds optional drawable and string resource IDs plus a style for a note; Serializable, so it can
 * be placed in a Bundle.
 */
package com.solnovan.ui.custom.we_shop_note.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class WeShopNoteData(
    @DrawableRes val noteImageRes: Int?,
    @DrawableRes val noteImageSmallRes: Int?,
    @StringRes val noteTitleRes: Int?,
    @StringRes val noteMessageRes: Int?,
    @StringRes val noteButtonOneRes: Int?,
    @StringRes val noteButtonTwoRes: Int?,
    val style: WeShopNoteStyle?
) : Serializable
