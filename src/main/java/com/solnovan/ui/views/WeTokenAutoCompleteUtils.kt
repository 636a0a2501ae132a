/*
 * Parses the text around a cursor to find the token being typed, using the prefixes of TokenType.
 * extractTypingTagFromString checks that some prefix appears before the cursor and picks the type
 * whose prefix occurs last. It rejects the result when a space lies between that prefix and the
 * cursor. It then extends the token past the cursor up to the next space or prefix character.
 */
package com.solnovan.ui.views

import android.text.TextUtils

object WeTokenAutoCompleteUtils {

    /**
     * Returns the smallest index of any listed character, or -1 if none occurs. For example, "ab
     * c" with only ' ' gives 2.
     */
    private fun getIndexOfFirstInvalidCharacter(subtext: String?, invalidCharacters: Array<Char?>): Int {
        var firstInvalidCharacterFound = Int.MAX_VALUE
        for (invalidCharacter in invalidCharacters) {
            val indexOfInvalidCharacter: Int = subtext!!.indexOf(invalidCharacter!!)
            if (indexOfInvalidCharacter != -1 && indexOfInvalidCharacter < firstInvalidCharacterFound) {
                firstInvalidCharacterFound = indexOfInvalidCharacter
            }
        }

        return if (firstInvalidCharacterFound == Int.MAX_VALUE) -1 else firstInvalidCharacterFound
    }

    /**
     * The separators are the space plus the first character of each prefix.
     */
    private fun getSeparatorCharactersForTokens(): Array<Char?> {
        val chars: MutableList<Char?> = mutableListOf()

        //Add space separator char
        chars.add(' ')

        //Add token types separator chars
        for (tokenType in TokenType.values()) {
            chars.add(tokenType.itemPrefix[0])
        }

        return chars.toTypedArray()
    }

    /**
     * Only a strictly larger index replaces the current pick, so on a tie the earlier enum value
     * is kept. Returns null when no prefix occurs.
     */
    private fun inferTypingTokenBasedOnLastValidPrefixInString(source: String): TokenType? {
        var tokenType: TokenType? = null
        var largestIndex = -1

        for (tt in TokenType.values()) {
            val j = source.lastIndexOf(tt.itemPrefix)

            if (j > largestIndex) {
                tokenType = tt
                largestIndex = j
            }
        }

        return tokenType
    }

    /**
     * With a one-character prefix P, text "hi Pann x" and cursor 6, the prefix is at 3 and "an"
     * has no space. The first separator after the cursor is at 1 in "n x", so the token text is
     * substring(4, 7), which is "ann".
     */
    fun extractTypingTagFromString(typingString: String, cursorPosition: Int): TypingToken? {
        var typingString = typingString

        //If string doesn't contain any valid token we return null immediately
        if (cursorPosition < 0 || TextUtils.isEmpty(typingString) || cursorPosition > typingString.length || !containsAtLeastOneTokenPrefix(typingString)) {
            return null
        }

        val postCursorString = typingString.substring(cursorPosition, typingString.length)
        val currentCursorString = typingString.substring(0, cursorPosition)
        if (!containsAtLeastOneTokenPrefix(currentCursorString)) {
            return null //Currently writing something wrong
        }

        //Extract the tag token provided at certain cursor position
        val tokenType = inferTypingTokenBasedOnLastValidPrefixInString(currentCursorString)
                ?: return null

        //Get text position for provided token
        val indexOfTokenPrefix = currentCursorString.lastIndexOf(tokenType.itemPrefix)
        if (indexOfTokenPrefix == -1) {
            return null
        }
        val postTokenString = typingString.substring(indexOfTokenPrefix, cursorPosition)
        // A space between the prefix and the cursor means the cursor is already past the token.
        if (postTokenString.contains(" ")) {
            return null
        }

        // Find the next occurrence of a space or a token prefix after the cursor
        val separatorCharsForTokens = getSeparatorCharactersForTokens()
        val indexOfCharFound = getIndexOfFirstInvalidCharacter(postCursorString, separatorCharsForTokens)
        typingString = if (indexOfCharFound > -1) {
            typingString.substring(indexOfTokenPrefix + 1, indexOfCharFound + currentCursorString.length)
        }
        else  //No special characters are found, so all the word currently being written is the text
        {
            typingString.substring(indexOfTokenPrefix + 1, typingString.length)
        }

        // An empty token text yields null, for example with the cursor right after a prefix at the
        // end of the text.
        return if (!TextUtils.isEmpty(typingString)) TypingToken(indexOfTokenPrefix, typingString, tokenType) else null
    }

    private fun containsAtLeastOneTokenPrefix(source: String?): Boolean {
        if (TextUtils.isEmpty(source)) {
            return false
        }
        for (tt in TokenType.values()) {
            if (source!!.contains(tt.itemPrefix)) {
                return true
            }
        }

        return false
    }
}
