/*
 * Reads a whole asset as text through its file descriptor. It returns an empty string when assets
 * or the result is null, and openFd failures surface as IOException.
 */
package com.solnovan.util

import com.solnovan.CommonsApplication
import java.io.IOException

object AssetUtils {
    @Throws(IOException::class)
    fun readStringFromAsset(assetFileName: String) : String {
        val fileData = CommonsApplication.context.assets?.openFd(assetFileName)?.let {
                assetFileDescriptor ->
            assetFileDescriptor.createInputStream().bufferedReader().use { it.readText() }
        }
        return fileData?:""
    }
}
