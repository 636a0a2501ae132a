/*
 * Supplies two Realm instances, a main one and a background one.
 */
package com.solnovan.ui.lifecycle;

import io.realm.Realm;

public interface RealmInstancesProvider {

    Realm getRealm();

    Realm getBackgroundRealm();
}
