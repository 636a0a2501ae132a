// Stand-in for Realm's io.realm.OrderedRealmCollectionChangeListener (Realm's native core does not
// load on a desktop JVM).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
