/*
 * Enumerates media states, each paired with the string the server sends for it.
 */
package com.solnovan.model.response

enum class MediaStatus(var serverString: String) {
    INITIAL("initial"),
    TRANSCODING("transcoding"),
    FAILED("failed"),
    COMPLETE("complete"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match that returns null for a null or unknown string.
         */
        fun getByServerString(search: String?) =
            entries.find { it.serverString == search }
    }
}
