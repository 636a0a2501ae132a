// Stand-in for Realm's io.realm.RealmObject (Realm's native core does not load on a desktop JVM):
// the static helpers for model objects. An object is managed when the in-memory stand-in holds it
// for a Realm, and stays valid until it is deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isValid(E object) {
        return !RealmStore.isDeleted(object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).object : object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.storeOf(object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).object : object) != null;
    }

    /** The stand-in evaluates queries at once, so an object is always loaded. */
    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Object target = object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).object : object;
        RealmStore store = RealmStore.storeOf(target);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(target);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        managedStore(object).addObjectListener(object, new RealmStore.Listener(listener));
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        managedStore(object).removeObjectListeners(object, null);
    }

    private static RealmStore managedStore(Object object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Cannot add or remove listeners of an unmanaged RealmObject (created outside of Realm).");
        }
        return store;
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
