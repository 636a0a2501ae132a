package com.solnovan.util

import android.net.Uri

object UriUtils {

    /**
     * is a safe wrapper for [Uri.parse] that does not return a null value in case the caller
     * pass us a null string. In such situation we will return an empty Uri object.
     */
    fun parseSafely(uriString: String?): Uri {
        // A null string becomes "", which parses to an empty Uri rather than null.
        val localUriString = uriString ?:""
        return Uri.parse(localUriString)
    }
}
