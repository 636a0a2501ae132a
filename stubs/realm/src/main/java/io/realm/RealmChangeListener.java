// Stand-in for Realm's io.realm.RealmChangeListener (Realm's native core does not load on a
// desktop JVM).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
