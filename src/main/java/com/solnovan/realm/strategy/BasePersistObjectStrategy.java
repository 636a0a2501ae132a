/*
 * Base for strategies that persist a Realm model, where subclasses implement persistModel and use
 * copyModelToRealm to link and insert-or-update the object.
 */
package com.solnovan.realm.strategy;

import com.solnovan.realm.RealmObjectsLinker;
import com.solnovan.realm.model.WeShopRealmModel;

import io.realm.ImportFlag;
import io.realm.Realm;

public abstract class BasePersistObjectStrategy<T extends WeShopRealmModel> {

    public abstract void persistModel(Realm realm, WeShopRealmModel object, int numChildLevels);

    protected final void copyModelToRealm(Realm realm, WeShopRealmModel object) {
        if (object == null) {
            return;
        }
        RealmObjectsLinker.INSTANCE.linkIfProduct(object);
        WeShopRealmModel obj = null;
        if (realm != null) {
            // Realm requires an open write transaction for this call; the flag makes it skip
            // setting fields whose values are unchanged.
            obj = realm.copyToRealmOrUpdate(object, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
        }
    }
}
