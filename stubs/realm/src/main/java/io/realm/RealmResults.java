// Stand-in for Realm's io.realm.RealmResults (Realm's native core does not load on a desktop JVM):
// a live list of the objects a query matches. It re-runs its query whenever the Realm's data has
// changed; with listeners it does so after each commit and tells them what changed. Iterators walk
// the list as it was when they were created, so deleting while iterating is safe.
package io.realm;

import android.os.Handler;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmStore.Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> rows = Collections.emptyList();
    private volatile int version = -1;
    private volatile boolean loaded;
    /** The rows the listeners last saw. */
    private List<E> delivered = Collections.emptyList();

    RealmResults(Realm realm, RealmQuery<E> query, boolean loaded) {
        this.realm = realm;
        this.query = query;
        this.loaded = loaded;
        if (!loaded) {
            new Handler(RealmStore.listenerLooper()).post(() -> {
                if (realm.isClosed()) {
                    return;
                }
                this.loaded = true;
                delivered = rows();
                for (RealmStore.Listener l : listeners) {
                    l.deliver(this, CollectionChanges.INITIAL);
                }
            });
        }
    }

    private List<E> rows() {
        if (loaded && version != realm.store.version) {
            int v = realm.store.version;
            rows = Collections.unmodifiableList(query.evaluate());
            version = v;
        }
        return rows;
    }

    /** Called after a commit while listeners are registered. */
    void onCommit(RealmStore.Changes changes) {
        if (!loaded || realm.isClosed()) {
            return;
        }
        List<E> before = delivered;
        delivered = rows();
        CollectionChanges changeSet = CollectionChanges.between(before, delivered, changes);
        if (!changeSet.isEmpty()) {
            for (RealmStore.Listener l : listeners) {
                l.deliver(this, changeSet);
            }
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return rows().listIterator(location);
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.clazz, this);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkWrite();
        List<E> current = rows();
        for (E e : current) {
            realm.store.delete(e);
        }
        return !current.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    private void addListener(Object listener) {
        realm.checkIfValid();
        RealmStore.Listener l = new RealmStore.Listener(listener);
        if (listeners.isEmpty()) {
            delivered = rows();
        }
        listeners.add(l);
        realm.store.observe(this, true);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.observe(this, false);
    }
}
