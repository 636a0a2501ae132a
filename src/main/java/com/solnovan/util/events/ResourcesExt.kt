/*
 * Reads a raw resource into a String, closing the reader afterwards.
 */
package com.solnovan.util.events

import android.content.res.Resources
import androidx.annotation.RawRes

fun Resources.readRawResource(@RawRes id: Int): String {
    return openRawResource(id).bufferedReader().use { it.readText() }
}
