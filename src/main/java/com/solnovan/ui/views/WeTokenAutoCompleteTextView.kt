/*
 * An auto-complete text field that watches for a mention or hashtag token being typed at the
 * cursor, asks a host callback for matching suggestions after a short delay, and swaps the typed
 * token for the suggestion the user picks. Text edits and cursor moves both feed
 * handleTagOnCursorPosition, which uses WeTokenAutoCompleteUtils to find the token and schedules a
 * delayed request on hintsHandler only when the query differs from lastTagHintsWereRequestedFor.
 * The host replies through onUserHintsLoaded or onHashtagHintsLoaded, which refill the shared
 * hints list behind the adapter. A picked suggestion comes back through the
 * TokenAutocompleteAdapterListener methods. Text set by code goes through setTextSilently, so it
 * does not trigger lookups.
 */
package com.solnovan.ui.views

import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.DragEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solnovan.R
import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.ui.adapter.WeTokenAutoCompleteHintsAdapter
import com.solnovan.ui.adapter.listener.TokenAutocompleteAdapterListener
import com.solnovan.util.DisplayUtil
import java.io.Serializable

class WeTokenAutoCompleteTextView : WeAutoCompleteTextView, TokenAutocompleteAdapterListener {

    /**
     * Created once by initAdapter; it receives the hints list at construction and this view as its
     * selection listener.
     */
    private var hintsAdapter: WeTokenAutoCompleteHintsAdapter? = null
    /**
     * Cleared and refilled in place by the load callbacks, so it stays the same list the adapter
     * was built with, unless it was set to null and recreated.
     */
    var hints: ArrayList<Any>? = ArrayList<Any>()
    /**
     * Non-null only while attached: initAutoCompleteListeners checks it so the watcher is never
     * added twice, and removeAutoCompleteListeners uses it to detach exactly that instance.
     */
    private var tokenAutoCompleteTextWatcher: TokenAutoCompleteTextWatcher? = null
    private var UICallback: WeTokenUICallback? = null
    /**
     * A repeat of this query only re-shows the drop-down instead of requesting again; the dismiss
     * listener resets it to null so the same query can be fetched anew.
     */
    private var lastTagHintsWereRequestedFor: String? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so delayed
     * lookups run on that thread.
     */
    private val hintsHandler = Handler()
    /**
     * Holds only the latest posted lookup, which is the one suspendAnyHintsRequest can cancel.
     */
    private var hintsRunnable: Runnable? = null

    /**
     * Compared with lineCount on every text change and carried through saved state.
     */
    private var previousLineCount: Int = 0 //Used to detect a new line


    //region Construction
    constructor(context: Context) : super(context) {
        // Every constructor runs the same init after the superclass has finished its set-up.
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defaultAutoCompleteTextViewStyle: Int) : super(context, attrs, defaultAutoCompleteTextViewStyle) {
        init()
    }
    //endregion

    //region Public methods
    fun clearTextInEditTextSilently() {
        // Goes through setTextSilently, so clearing fires neither the watcher nor a hint lookup.
        setTextSilently("")
    }

    /**
     * Refills hints with the hashtag results and shows the drop-down. Null results leave the list
     * empty, yet the adapter is still updated. Unlike onUserHintsLoaded, there is no cursor check
     * here.
     */
    fun onHashtagHintsLoaded(results: List<HashtagModel>?) {
        if (hints == null) {
            hints = ArrayList<Any>()
        }
        hints?.clear()

        if (results != null) {
            hints?.addAll(results)
            showDropDown()
        }

        hintsAdapter?.updateItems(hints)
    }

    fun clearUICallback() {
        UICallback = null
    }

    fun setUICallback(UICallback: WeTokenUICallback) {
        this.UICallback = UICallback
    }

    /**
     * Results are shown only while the cursor still sits on a non-empty token and not at the
     * length limit. Otherwise the pending lookup is cancelled and the drop-down hidden, and the
     * adapter keeps its old items even though hints was cleared.
     */
    fun onUserHintsLoaded(results: List<UserModel>?) {
        if (hints == null) {
            hints = ArrayList<Any>()
        }
        hints?.clear()

        if (results != null && cursorInValidPositionForGettingHints()) {
            // Only results that are Serializable are kept; the let block always runs because
            // filterIsInstance returns a non-null list.
            results.filterIsInstance<Serializable>()?.let { hints?.addAll(it) }
            showDropDown()
            hintsAdapter?.updateItems(hints)
        }
        else {
            suspendAnyHintsRequest()
            dismissDropDown()
        }
    }
    //endregion

    //region Overriding methods
    override fun onDragEvent(event: DragEvent): Boolean {
        // Returning false declines drag events, so content cannot be dragged into the field.
        return false
    }
    /**
     * Wraps the superclass state and adds the text, cursor, last query and line count.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState = WeTokenAutoCompleteSavedState(parcelable)
        savedState.queryToSave = lastTagHintsWereRequestedFor
        savedState.simpleText = text.toString()
        savedState.selection = selectionEnd
        savedState.lineCount = previousLineCount
        return savedState
    }
    /**
     * States of any other type go straight to the superclass.
     */
    override fun onRestoreInstanceState(savedState: Parcelable) {
        if (savedState !is WeTokenAutoCompleteSavedState) {
            super.onRestoreInstanceState(savedState)
            return
        }

        val customSavedState = savedState
        super.onRestoreInstanceState(customSavedState.superState)
        lastTagHintsWereRequestedFor = customSavedState.queryToSave
        previousLineCount = customSavedState.lineCount

        val simpleText = customSavedState.simpleText
        // Set silently, so restoring the text neither notifies the callback nor starts a lookup.
        setTextSilently(simpleText)

        // Does nothing when the adapter already exists.
        initAdapter()
        // The cursor is clamped into range. For example, a saved position of 12 with 8 restored
        // characters becomes 8.
        restoreSelection(customSavedState.selection)
    }
    override fun onUserMentionSelected(userModel: UserModel?) {
        addUserToken(userModel)
    }
    override fun onHashTagSelected(hashTag: HashtagModel?) {
        addHashTagToken(hashTag)
    }
    /**
     * Moves the drop-down to the cursor's line before showing it. Any exception, for example while
     * the view is not attached, is swallowed and nothing is shown.
     */
    override fun showDropDown() {
        try {
            dropDownVerticalOffset = cursorVerticalOffset
            super.showDropDown()
        }
        catch (e: Exception) { }
    }
    /**
     * Exceptions are swallowed just as in showDropDown.
     */
    override fun dismissDropDown() {
        try {
            super.dismissDropDown()
        }
        catch (e: Exception) { }
    }
    //endregion

    //region Common Methods
    private fun init() {
        // Listeners are attached before the adapter. A threshold of 1 lets a single typed
        // character start filtering.
        initAutoCompleteListeners()
        threshold = DEFAULT_THRESHOLD

        initAdapter()
        // The Done key is forwarded to the callback. Returning false still lets the default
        // handling run.
        setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPostTextRequested()
            }
            false
        })

        // Assigning rather than or-ing replaces any imeOptions from XML; the flag keeps the
        // keyboard from opening full-screen extract editing.
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Clearing the last query on dismiss means retyping the same token requests fresh hints.
        setOnDismissListener { clearSuggestions(); lastTagHintsWereRequestedFor = null }
        setDropDownBackgroundResource(R.color.dropdown_list_background)
    }
    private fun onPostTextRequested() {
        UICallback?.onIMEDoneActionPerformed()
    }
    /**
     * Listeners are detached, the text is set, and then they are attached again. Detaching nulls
     * the watcher, so a new watcher instance is created afterwards.
     */
    private fun setTextSilently(text: CharSequence) {
        removeAutoCompleteListeners()
        setText(text)
        initAutoCompleteListeners()
    }
    /**
     * Re-reads the token at the cursor. With none, it only dismisses the list. In every case the
     * pending lookup is cancelled so late results cannot reopen the list.
     */
    private fun addUserToken(userModel: UserModel?) {
        val typingTag = temporaryTokenForCurrentCursorPosition
        if (typingTag != null && typingTag.isNotEmpty()) {
            buildAndAddTokenFromCurrentlyTypingTag(typingTag, userModel?.username)
        }
        else {
            dismissDropDown()
        }
        suspendAnyHintsRequest()
    }
    private fun addHashTagToken(hashTag: HashtagModel?) {
        val typingTag = temporaryTokenForCurrentCursorPosition
        if (typingTag != null && typingTag.isNotEmpty()) {
            buildAndAddTokenFromCurrentlyTypingTag(typingTag, hashTag?.name)
        }
        else {
            dismissDropDown()
        }
        suspendAnyHintsRequest()
    }
    /**
     * Replaces the typed text after the prefix with the chosen name. For example, with start 3 and
     * text "anna", the name fills 4 to 7, a space sits at 8 and the cursor goes to 3 + 4 + 2 = 9,
     * after that space, whether the space was inserted or already there.
     */
    private fun buildAndAddTokenFromCurrentlyTypingTag(typingTag: TypingToken, text: String?) {
        val editable = this.text
        // A null name or an empty field leaves the text untouched.
        if (text == null || editable == null || editable.length == 0) return

        // The text after the token is read from end + 1 only when the field holds more than the
        // token text.
        val textAfterToken = if (editable.length > typingTag.tokenText.length)
            editable.subSequence(typingTag.end + 1, editable.length).toString()
        else
            ""
        //Add a space unless the token is already followed by one
        val optionalSpace = if (!textAfterToken.startsWith(" "))
            " "
        else
            ""
        val newCursorPosition = typingTag.start + text.length
        val spanStart = typingTag.start + 1
        val spanEnd = typingTag.end + 1

        // Suggestions are cleared first, because the replace below fires the watcher again and may
        // schedule a lookup for the inserted name.
        clearSuggestions()
        dismissDropDown()

        try {
            // If the replace throws, the text stays unchanged. If only setSelection throws, the
            // name is in place but the cursor does not move.
            editable.replace(spanStart, spanEnd, "$text$optionalSpace")
            setSelection(newCursorPosition + 2)
        }
        catch (e: IndexOutOfBoundsException) {

        }
    }
    /**
     * A null token or empty query does nothing. A new query schedules a delayed lookup, and the
     * same query just re-shows the existing list.
     */
    private fun callHintsBasedOnCursorAndToken(typingTagToUse: TypingToken?) {
        var typingTagToUse = typingTagToUse ?: return

        val queryForHints = typingTagToUse.tokenText

        if (queryForHints.isNotEmpty()) {
            val tokenType = typingTagToUse.tokenType

            if (queryForHints != lastTagHintsWereRequestedFor) {
                lastTagHintsWereRequestedFor = queryForHints
                getHintsDelayedForType(queryForHints, tokenType, HINT_THRESHOLD_IN_MS)
            }
            else {
                showDropDown()
            }
        }
    }
    /**
     * A negative cursor, such as when there is no selection, is ignored. Mentions hide the
     * drop-down before the lookup, while hashtags keep the current list visible until new hints
     * arrive. With no token at the cursor, the list is hidden.
     */
    private fun handleTagOnCursorPosition(editableText: String, cursorPosition: Int) {
        if (cursorPosition < 0) return

        val newTyping = WeTokenAutoCompleteUtils.extractTypingTagFromString(editableText, cursorPosition)

        if (newTyping != null) {
            val tokenType = newTyping.tokenType

            when (tokenType) {
                TokenType.MENTION -> dismissDropDown()
                else -> {}
            }
            callHintsBasedOnCursorAndToken(newTyping)
        }
        else { //No current item can be derived from current cursor position
            dismissDropDown()
        }
    }
    /**
     * Each call posts a new runnable and overwrites hintsRunnable. Earlier posts are cancelled by
     * suspendAnyHintsRequest, which beforeTextChanged calls before every edit. Token types other
     * than these two post nothing.
     */
    private fun getHintsDelayedForType(query: String, tokenType: TokenType, delayTime: Int) {
        when (tokenType) {
            TokenType.MENTION -> {
                val runnable = Runnable { getUserHintsForTag(query) }
                hintsRunnable = runnable
                hintsHandler.postDelayed(runnable, delayTime.toLong())
            }
            TokenType.HASHTAG -> {
                val runnable = Runnable { getHashTagsForTag(query) }
                hintsRunnable = runnable
                hintsHandler.postDelayed(runnable, delayTime.toLong())
            }
            else -> {}
        }
    }
    /**
     * hintsRunnable is not cleared, so calling this again is harmless.
     */
    private fun suspendAnyHintsRequest() {
        val runnable = hintsRunnable
        if (runnable != null) {
            hintsHandler.removeCallbacks(runnable)
        }
    }
    /**
     * Without a callback, no request is made.
     */
    private fun getUserHintsForTag(query: String) {
        if (query.isNotEmpty()) {
            UICallback?.getUserHintsForTag(query)
        }
    }
    private fun getHashTagsForTag(query: String) {
        if (query.isNotEmpty()) {
            UICallback?.getHashTagsForTag(query)
        }
    }
    /**
     * Clears the shared list and the adapter, then invalidates the adapter so the list view drops
     * its rows.
     */
    private fun clearSuggestions() {
        hints?.clear()
        hintsAdapter?.clear()
        hintsAdapter?.notifyDataSetInvalidated()
    }

    private fun restoreSelection(selection: Int) {
        val validSelection = Math.min(Math.max(0, selection), text.length)
        setSelection(validSelection)
    }
    /**
     * True only when a LengthFilter exists and the cursor is at its limit, for example max 280
     * with selectionEnd 280. With no filter, it is false wherever the cursor is.
     */
    private fun cursorAtTheEnd(): Boolean {
        return maxLength > -1 && selectionEnd == maxLength
    }
    /**
     * -1 when no LengthFilter is set. With several filters, the last one in the array wins.
     */
    private val maxLength: Int
        get() {
            val maxLengthFilters: MutableList<InputFilter.LengthFilter> = ArrayList<InputFilter.LengthFilter>()
            for (filter in filters) {
                if (filter is InputFilter.LengthFilter) {
                    maxLengthFilters.add(filter)
                }
            }
            var maxLength = -1
            for (lengthFilter in maxLengthFilters) {
                maxLength = lengthFilter.max
            }
            return maxLength
        }

    /**
     * Computed again on each read from the current text and selectionStart.
     */
    private val temporaryTokenForCurrentCursorPosition: TypingToken?
        get() = WeTokenAutoCompleteUtils.extractTypingTagFromString(text.toString(), selectionStart)
    private fun cursorInValidPositionForGettingHints(): Boolean {
        val typingTag = temporaryTokenForCurrentCursorPosition

        return typingTag != null && typingTag.tokenText.isNotEmpty() && !cursorAtTheEnd()
    }
    /**
     * The watcher is added only if none is attached. The selection listener is replaced on every
     * call.
     */
    private fun initAutoCompleteListeners() {
        if (tokenAutoCompleteTextWatcher == null) {
            val textWatcher = TokenAutoCompleteTextWatcher()
            tokenAutoCompleteTextWatcher = textWatcher
            addTextChangedListener(textWatcher)
        }
        setOnSelectionChangeListener(object : EditTextSelectionListener {
            override fun onSelectionChange(selectionStart: Int, selectionEnd: Int) {
                // Cursor moves pass selectionEnd, while text edits pass selectionStart.
                handleTagOnCursorPosition(text.toString(), selectionEnd)
            }
        })
    }
    private fun removeAutoCompleteListeners() {
        val textWatcher = tokenAutoCompleteTextWatcher
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher)
            tokenAutoCompleteTextWatcher = null
        }
        // Null detaches the selection listener, so cursor moves start no lookup until the
        // listeners are attached again.
        setOnSelectionChangeListener(null)
    }
    /**
     * Layout ascent is negative, so baseline plus ascent is the top of the cursor's line. For
     * example, baseline 120 with ascent -30 gives 90. If the layout is missing or a lookup throws,
     * it falls back to 10 dp converted to pixels.
     */
    private val cursorVerticalOffset: Int
        get() {
            var cursorVerticalOffset = 0
            try {
                val cursor = selectionStart
                val cursorLayout = layout
                val line = cursorLayout.getLineForOffset(cursor)
                val baseline = cursorLayout.getLineBaseline(line)
                val ascent = cursorLayout.getLineAscent(line)
                cursorVerticalOffset = baseline + ascent
            }
            catch (e: Exception) {
                cursorVerticalOffset = DisplayUtil.dpToPixels(context, DROPDOWN_VERTICAL_OFFSET_DP)
            }
            return cursorVerticalOffset
        }

    /**
     * Only the first call creates and sets the adapter.
     */
    private fun initAdapter() {
        if (hintsAdapter == null) {
            val adapter = WeTokenAutoCompleteHintsAdapter(context, hints, this)
            hintsAdapter = adapter
            setAdapter(adapter)
        }
    }
    //endregion

    private inner class TokenAutoCompleteTextWatcher : TextWatcher {

        /**
         * Every edit is reported to the callback first. Then line changes are reported, with the
         * old count as the index. For example, going from 2 to 4 lines calls onTextLinesAdded(2,
         * 2).
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val currentText = s.toString()

            UICallback?.onTextChanged(s)

            if (lineCount != previousLineCount) {
                if (lineCount > previousLineCount) {
                    UICallback?.onTextLinesAdded(previousLineCount, lineCount - previousLineCount)
                }
                else if (lineCount < previousLineCount) {
                    UICallback?.onTextLinesRemoved(previousLineCount, previousLineCount - lineCount)
                }
                previousLineCount = lineCount
            }

            // Runs after the line bookkeeping, so hint lookups see the updated previousLineCount.
            handleTagOnCursorPosition(currentText, selectionStart)
        }

        /**
         * Cancelling before every edit leaves only the lookup scheduled after the latest
         * keystroke.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            suspendAnyHintsRequest()
        }

        override fun afterTextChanged(s: Editable) {
            //Dismiss the drop down when the text is blank
            val trimmedText = text.toString()
            val sb = StringBuilder(trimmedText)
            var firstValidCharFound = false
            var i = 0
            var j = sb.length - 1
            // Trims characters at or below a space from both ends. For example, " ab " ends with i
            // = 1 and j = 2, giving "ab". An all-blank text pushes i past j, giving an empty
            // string.
            while (i <= j) {
                var lookingChar: Char
                var isSpace: Boolean

                lookingChar = if (firstValidCharFound) sb[j] else sb[i]
                isSpace = lookingChar.code <= ' '.code

                if (!firstValidCharFound) {
                    if (!isSpace) {
                        firstValidCharFound = true
                    }
                    else {
                        i++
                    }
                }
                else {
                    if (isSpace) {
                        j--
                    }
                    else {
                        break
                    }
                }
            }

            val realTrimmedText = trimmedText.subSequence(i, j + 1).toString()
            if (realTrimmedText.isEmpty()) {
                dismissDropDown()
            }
        }
    }

    companion object {
        private const val DROPDOWN_VERTICAL_OFFSET_DP = 10
        private const val DEFAULT_THRESHOLD = 1
        /**
         * Because each edit cancels the pending lookup, hints are requested only after this pause
         * in typing.
         */
        private const val HINT_THRESHOLD_IN_MS = 500
    }
}
