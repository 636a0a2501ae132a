/*
 * Copies the fragment's @State fields into the saved-state Bundle and back again, for the Evernote
 * state library. save writes each field under a fixed key and restore reads the same keys. A key
 * renamed in one method must also change in the other.
 */
package com.solnovan.ui.fragment.customizepost

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.solnovan.util.DownloadableFont

open class `ContentCustomizePostFragment$$StateSaver`<T : ContentCustomizePostFragment> : Injector.Object<T>() {

    override fun restore(target: T, source: Bundle) {
        // Each value is looked up by key, so the order of these assignments does not matter.
        target.currentFontSize = HELPER.getInt(source, "CurrentFontSize")
        target.hasText = HELPER.getBoolean(source, "HasText")
        target.maxFontSizeAvailable = HELPER.getInt(source, "MaxFontSizeAvailable")
        target.questionText = HELPER.getString(source, "QuestionText")
        // The serialized font is cast back to DownloadableFont; a font saved as null comes back
        // null.
        target.selectedFont = HELPER.getSerializable(source, "SelectedFont") as DownloadableFont?
    }

    override fun save(target: T, outState: Bundle) {
        HELPER.putInt(outState, "CurrentFontSize", target.currentFontSize)
        HELPER.putBoolean(outState, "HasText", target.hasText)
        HELPER.putInt(outState, "MaxFontSizeAvailable", target.maxFontSizeAvailable)
        HELPER.putString(outState, "QuestionText", target.questionText)
        HELPER.putSerializable(outState, "SelectedFont", target.selectedFont)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.solnovan.ui.fragment.customizepost.ContentCustomizePostFragment\$\$StateSaver", BUNDLERS)
    }

}
