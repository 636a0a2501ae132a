package com.solnovan.ui.views

import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel

/**
 * Only onTextChanged must be implemented. The rest default to no-ops.
 */
interface WeTokenUICallback {
    fun onTextChanged(spannable: CharSequence)
    fun onUsersSuggestionsLoaded(results: List<UserModel>?) {}
    fun getUserHintsForTag(query: String) {}
    fun onHashTagHintsLoaded(results: List<HashtagModel>?) {}
    fun getHashTagsForTag(query: String) {}
    /**
     * totalLinesCount holds the lines added or removed, not the new total.
     */
    fun onTextLinesAdded(index: Int, totalLinesCount: Int) {}
    fun onTextLinesRemoved(index: Int, totalLinesCount: Int) {}
    fun onIMEDoneActionPerformed() {}
}
