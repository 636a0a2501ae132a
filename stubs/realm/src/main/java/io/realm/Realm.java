// Stand-in for Realm's io.realm.Realm (Realm's native core does not load on a desktop JVM). Each
// configuration's objects live in memory (see RealmStore). As in Realm, an instance belongs to the
// thread that opened it and is counted: getInstance on the same thread returns it again, and it is
// closed when every getInstance has been matched by a close. executeTransactionAsync runs the
// transaction at once on the calling thread and posts its callbacks to that thread's Looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.internal.NoNativeCore;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private int openCount;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration);
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Each call takes the given context (Realm ignores later calls), so every Robolectric test
        // application gets its own files directory and therefore its own data.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Realm throws IllegalArgumentException when a path that is already open is opened with a
        // different configuration. This stub finds the store by path only, so it hands back the
        // thread's open instance, which keeps its first configuration, whatever configuration is
        // passed.
        RealmStore store = RealmStore.forPath(configuration.getPath());
        Realm realm = store.threadRealm.get();
        if (realm == null || realm.closed) {
            realm = new Realm(configuration, store);
            store.threadRealm.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed) {
            return;
        }
        if (--openCount == 0) {
            if (store.inTransaction()) {
                store.cancel();
            }
            closed = true;
            store.threadRealm.remove();
        }
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (!configuration.allowWritesOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkIfValid();
        Handler handler = new Handler(RealmStore.listenerLooper());
        Realm realm = getInstance(configuration);
        try {
            realm.beginTransaction();
            transaction.execute(realm);
            realm.commitTransaction();
            if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        } catch (RuntimeException | Error e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            // With no onError, this stub throws the RealmException out of executeTransactionAsync
            // to its caller, whereas Realm throws it on its worker thread.
            if (onError == null) {
                throw new RealmException("Async transaction failed", e);
            }
            handler.post(() -> onError.onError(e));
        } finally {
            realm.close();
        }
        return new RealmAsyncTask();
    }

    private void checkWrite() {
        checkIfValid();
        store.checkWrite();
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return copy(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copy(object, update, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.copy(object, true, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (RealmStore.storeOf(realmObject) != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) RealmStore.detach(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            if (RealmStore.storeOf(object) != store) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add((E) RealmStore.detach(object, done));
        }
        return copies;
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkWrite();
        if (clazz == null || json == null || json.isEmpty()) {
            return;
        }
        if (RealmStore.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        store.createOrUpdateAllFromJson(clazz, json);
    }

    /** Used by the generated proxies only, which work on Realm's native tables. */
    Table getTable(Class<? extends RealmModel> clazz) {
        throw NoNativeCore.error();
    }

    /** Used by the generated proxies only, which work on Realm's native tables. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw NoNativeCore.error();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
