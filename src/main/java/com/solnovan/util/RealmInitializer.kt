/*
 * Initialises Realm through RealmUtils, either as a LeafInitializer or by a direct call.
 */
package com.solnovan.util

import android.content.Context
import com.solnovan.realm.utils.RealmUtils

class RealmInitializer : LeafInitializer {

    override fun create(context: Context) = initialize(context)

    fun initialize(context: Context) {
        RealmUtils.initRealm(context)
    }

}
