/*
 * Copies the fragment's mediaState into a Bundle under "MediaState" and back, through
 * getMediaState and setMediaState and the InjectionHelper serializable helpers.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.solnovan.ui.views.VideoState
import java.util.HashMap

class `FullScreenMediaPlayerFragment$$StateSaver`<T : FullScreenMediaPlayerFragment> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        state.apply {
            HELPER.putSerializable(this, "MediaState", target.getMediaState())
        }
    }

    override fun restore(target: T, state: Bundle) {
        // A missing key restores null. A value of another type fails the cast.
        target.setMediaState(HELPER.getSerializable(state, "MediaState") as VideoState?)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.solnovan.ui.fragment.FullScreenMediaPlayerFragment\$\$StateSaver", BUNDLERS)
    }
}
