// Stand-in for Realm's io.realm.RealmList (Realm's native core does not load on a desktop JVM).
// An unmanaged list is a plain list. The list held by a managed object belongs to its Realm: it
// can be changed only inside a write transaction, and model objects added to it are copied into
// the Realm first.
package io.realm;

import io.realm.internal.NoNativeCore;
import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    /** The Realm data this list belongs to; null while unmanaged. */
    RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items.addAll(Arrays.asList(objects));
    }

    /** Used by the generated proxies only, which work on Realm's native lists. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw NoNativeCore.error();
    }

    public boolean isManaged() {
        return store != null;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, managed(element));
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, managed(element));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkWrite();
        }
        modCount++;
        return items.remove(location);
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null) {
            return element;
        }
        store.checkWrite();
        return (E) store.adopt(element);
    }
}
