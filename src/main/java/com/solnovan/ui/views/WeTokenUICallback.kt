/*
 * Callback through which the text field reports edits, line changes and the Done key, and requests
 * user or hashtag hints for a query.
 */
package com.solnovan.ui.views


interface WeTokenUICallback {
    fun onTextChanged(spannable: CharSequence)
    fun onUsersSuggestionsLoaded(results: List<*>?) {}
    fun getUserHintsForTag(query: String) {}
    fun onHashTagHintsLoaded(results: List<*>?) {}
    fun getHashTagsForTag(query: String) {}
    fun onTextLinesAdded(index: Int, totalLinesCount: Int) {}
    fun onTextLinesRemoved(index: Int, totalLinesCount: Int) {}
    fun onIMEDoneActionPerformed() {}
}
