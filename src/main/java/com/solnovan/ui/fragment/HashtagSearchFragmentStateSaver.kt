/*
 * Writes the two @State fields of HashtagSearchFragment into a Bundle and reads them back, with
 * the superclass saver handling its fields first. The keys "CanLoadNextPage" and "HashtagQuery"
 * must stay identical in save and restore.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `HashtagSearchFragment$$StateSaver`<T: HashtagSearchFragment> :
        `ServerPaginationRecyclerViewFragment$$StateSaver`<T>() {

    private companion object {

        /**
         * Nothing here adds entries, so HELPER uses only its built-in boolean and string handling.
         */
        val BUNDLERS = HashMap<String, Bundler<*>>()

        val HELPER = InjectionHelper(
            "com.solnovan.ui.fragment.HashtagSearchFragment\$\$StateSaver",
            BUNDLERS
        )
    }

    override fun save(`object`: T, bundle: Bundle) {
        super.save(`object`, bundle)
        HELPER.putBoolean(bundle, "CanLoadNextPage", `object`.canLoadNextPage)
        HELPER.putString(bundle, "HashtagQuery", `object`.hashtagQuery)
    }

    override fun restore(`object`: T, bundle: Bundle) {
        super.restore(`object`, bundle)
        // These assignments replace the fragment's field values with whatever the bundle holds
        // under these keys.
        `object`.canLoadNextPage = HELPER.getBoolean(bundle, "CanLoadNextPage")
        `object`.hashtagQuery = HELPER.getString(bundle, "HashtagQuery")
    }
}
