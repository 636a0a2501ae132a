/*
 * Contract through which the post editor reads the caption page, updates its counter, forwards
 * hints and requests focus.
 */
package com.solnovan.ui.fragment.bottomnavigation

import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.ui.views.WeTokenUICallback

interface IBottomNavigationCaptionFragment {

    fun getCaption(): String

    fun updateCharacterCount(sequence: CharSequence?)

    /**
     * These two methods have empty default bodies, so implementers may leave them out.
     */
    fun requestCaptionFocus(flag: Boolean) { }

    fun setUiCallback(callback: WeTokenUICallback) { }

    fun onHashtagHintsLoaded(hashtags: List<HashtagModel>?)

    fun onUserHintsLoaded(users: List<UserModel>?)

}
