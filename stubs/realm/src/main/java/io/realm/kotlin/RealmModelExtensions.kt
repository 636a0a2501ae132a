// Stand-in for Realm's Kotlin extensions io.realm.kotlin.* (Realm's native core does not load on
// a desktop JVM): the RealmObject helpers as extension functions of RealmModel.
package io.realm.kotlin

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject

fun RealmModel.isValid(): Boolean = RealmObject.isValid(this)

fun RealmModel.isManaged(): Boolean = RealmObject.isManaged(this)

fun RealmModel.isLoaded(): Boolean = RealmObject.isLoaded(this)

fun RealmModel.deleteFromRealm() {
    RealmObject.deleteFromRealm(this)
}

fun <E : RealmModel> E.addChangeListener(listener: RealmChangeListener<E>) {
    RealmObject.addChangeListener(this, listener)
}

fun RealmModel.removeAllChangeListeners() {
    RealmObject.removeAllChangeListeners(this)
}
