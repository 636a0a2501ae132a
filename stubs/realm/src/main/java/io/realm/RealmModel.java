// Stand-in for Realm's io.realm.RealmModel (Realm's native core does not load on a desktop JVM):
// the marker interface of model classes.
package io.realm;

public interface RealmModel {
}
