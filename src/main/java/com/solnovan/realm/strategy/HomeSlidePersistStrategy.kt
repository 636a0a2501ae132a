/*
 * Stores each slide by a direct copyModelToRealm call, without checking for an existing copy.
 */
package com.solnovan.realm.strategy

import com.solnovan.realm.model.WeShopRealmModel
import io.realm.Realm

class HomeSlidePersistStrategy<T: WeShopRealmModel>(): BasePersistObjectStrategy<T>() {

    override fun persistModel(realm: Realm, newElem: WeShopRealmModel, index: Int) {
        copyModelToRealm(realm, newElem)
    }
}
