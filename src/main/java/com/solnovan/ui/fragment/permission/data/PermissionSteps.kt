/*
 * Maps each permission step to the note content shown for it, so a view pager can turn a page
 * position into a step and build that step's NoteFragment.
 */
package com.solnovan.ui.fragment.permission.data

import com.solnovan.R
import com.solnovan.ui.custom.we_shop_note.data.WeShopNoteData
import com.solnovan.ui.custom.we_shop_note.data.WeShopNoteStyle
import com.solnovan.ui.fragment.note.NoteFragment

enum class PermissionSteps(private val weShopNoteData: WeShopNoteData) {
    PERMISSIONS_STEP_NOTIFICATIONS(
        WeShopNoteData(
            null,
            R.drawable.ic_notifications_active,
            R.string.permissions_step_notifications_title,
            R.string.permissions_step_notifications_message,
            R.string.permissions_generic_continue,
            null,
            WeShopNoteStyle.PERMISSION_STYLE
        )
    )
    ;

    /**
     * This is a getter, so each read builds a new fragment instance instead of reusing one.
     */
    val newInstance get() = NoteFragment.newInstance(weShopNoteData)

    companion object {
        // The pager position is taken as the enum ordinal; with one constant only index 0 is
        // valid, and any other index throws ArrayIndexOutOfBoundsException.
        fun fromViewPagerPosition(index: Int) = values()[index]
    }
}
