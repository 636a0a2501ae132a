/*
 * Single shared instance that checks a Realm model's type and runs the private linkProduct step
 * only for RealmProduct objects.
 */
package com.solnovan.realm;

import com.solnovan.realm.model.RealmProduct;

import io.realm.RealmModel;

public final class RealmObjectsLinker extends RealmQueryDAO {
    public static final RealmObjectsLinker INSTANCE = new RealmObjectsLinker();

    private RealmObjectsLinker() {
    }

    private void linkProduct() {

    }

    /**
     * Null fails the instanceof check, so null input does nothing.
     */
    public final void linkIfProduct(RealmModel realmModel) {
        if (realmModel instanceof RealmProduct) {
            linkProduct();
        }
    }
}
