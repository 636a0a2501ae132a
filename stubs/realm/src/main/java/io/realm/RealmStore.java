// Stand-in for Realm's storage engine (Realm's native core does not load on a desktop JVM): the
// objects of one configuration, kept in memory. Managed objects are plain model instances read
// and written through their fields; a write transaction snapshots the field values, so a commit
// can tell what changed (and notify listeners) and a cancel can restore them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.android.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** Guards the data of every store, the managed/deleted registries and the listener lists. */
    static final Object DATA = new Object();
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Object, RealmStore> MANAGED = new IdentityHashMap<>();
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final ThreadLocal<Realm> threadRealm = new ThreadLocal<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final List<RealmResults<?>> observedResults = new ArrayList<>();
    private final Map<Object, List<Listener>> objectListeners = new IdentityHashMap<>();
    /** Bumped by every change of membership and by every commit; results re-run their query on a new version. */
    volatile int version;

    // State of the open write transaction.
    private IdentityHashMap<Object, Object[]> snapshot;
    private Map<Class<?>, List<Object>> snapshotTables;
    private List<Object> deletedInTransaction;

    static RealmStore forPath(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store == null) {
                store = new RealmStore();
                STORES.put(path, store);
            }
            return store;
        }
    }

    // ---- model reflection ----

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> t = c; t != null && t != Object.class; t = t.getSuperclass()) {
                for (Field f : t.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    /** The element class of a RealmList field. */
    static Class<?> elementType(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    static boolean isModel(Class<?> c) {
        return RealmModel.class.isAssignableFrom(c);
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    // ---- managed state ----

    static RealmStore storeOf(Object object) {
        // This stub shares a managed instance with every thread by identity, whereas Realm
        // confines a managed object to the thread of its Realm and throws when another thread
        // reads or writes it.
        synchronized (DATA) {
            return MANAGED.get(object);
        }
    }

    static boolean isDeleted(Object object) {
        synchronized (DATA) {
            return DELETED.contains(object);
        }
    }

    List<Object> rows(Class<?> clazz) {
        synchronized (DATA) {
            List<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    private void insertRow(Object object) {
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        MANAGED.put(object, this);
        version++;
    }

    private Object findByPrimaryKey(Class<?> clazz, Field pk, Object key) {
        List<Object> table = tables.get(clazz);
        if (table != null) {
            for (Object o : table) {
                if (Objects.equals(get(pk, o), key)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The managed RealmList held by a list field of a managed object, created when missing. */
    @SuppressWarnings("unchecked")
    private RealmList<Object> managedList(Object owner, Field f) {
        Object current = get(f, owner);
        if (current instanceof RealmList && ((RealmList<Object>) current).store == this) {
            return (RealmList<Object>) current;
        }
        RealmList<Object> list = new RealmList<>();
        list.store = this;
        if (current != null) {
            for (Object e : (List<Object>) current) {
                list.items.add(e instanceof RealmModel ? copy(e, true, new IdentityHashMap<>()) : e);
            }
        }
        set(f, owner, list);
        return list;
    }

    // ---- transactions ----

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction. Nested transactions are not allowed.");
        }
        writeLock.lock();
        synchronized (DATA) {
            // Field values are captured only here, at begin. Realm's setters reject a write to a
            // managed object outside a transaction with an IllegalStateException. In this stub
            // such a write succeeds without error, and because it is already part of the next
            // snapshot, no commit reports it as a change.
            snapshot = new IdentityHashMap<>();
            snapshotTables = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                snapshotTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    snapshot.put(o, values(o));
                }
            }
            deletedInTransaction = new ArrayList<>();
        }
    }

    private static Object[] values(Object o) {
        List<Field> fs = fields(o.getClass());
        Object[] v = new Object[fs.size()];
        for (int i = 0; i < v.length; i++) {
            Object value = get(fs.get(i), o);
            v[i] = value instanceof RealmList ? new ListState((RealmList<?>) value) : value;
        }
        return v;
    }

    private static boolean sameValues(Object o, Object[] old) {
        Object[] now = values(o);
        for (int i = 0; i < now.length; i++) {
            Object a = old[i];
            Object b = now[i];
            boolean same;
            if (a instanceof ListState && b instanceof ListState) {
                same = ((ListState) a).sameAs((ListState) b);
            } else if (a instanceof byte[] && b instanceof byte[]) {
                same = Arrays.equals((byte[]) a, (byte[]) b);
            } else if (a instanceof RealmModel || b instanceof RealmModel) {
                same = a == b;
            } else {
                same = Objects.equals(a, b);
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        Changes changes = new Changes();
        List<RealmResults<?>> results;
        Map<Object, List<Listener>> listeners;
        synchronized (DATA) {
            for (List<Object> table : new ArrayList<>(tables.values())) {
                for (Object o : new ArrayList<>(table)) {
                    Object[] old = snapshot.get(o);
                    if (old == null || !sameValues(o, old)) {
                        changes.changed.add(o);
                        // Realm's setters copy an unmanaged object into the Realm as soon as it is
                        // assigned to a managed object's field. This stub makes that copy only at
                        // commit, so until then the field holds the original unmanaged instance,
                        // and isManaged on that instance is false.
                        adoptLinks(o);
                    }
                }
            }
            changes.deleted.addAll(deletedInTransaction);
            snapshot = null;
            snapshotTables = null;
            deletedInTransaction = null;
            version++;
            results = new ArrayList<>(observedResults);
            listeners = new IdentityHashMap<>(objectListeners);
        }
        writeLock.unlock();
        for (RealmResults<?> r : results) {
            r.onCommit(changes);
        }
        for (Map.Entry<Object, List<Listener>> e : listeners.entrySet()) {
            Object o = e.getKey();
            if (changes.deleted.contains(o) || changes.touches(o, 4)) {
                for (Listener l : e.getValue()) {
                    l.deliver(o, null);
                }
            }
            if (changes.deleted.contains(o)) {
                removeObjectListeners(o, null);
            }
        }
    }

    /** Objects put into a managed object's fields are copied into the Realm, as Realm's setters do. */
    @SuppressWarnings("unchecked")
    private void adoptLinks(Object o) {
        for (Field f : fields(o.getClass())) {
            Object v = get(f, o);
            if (f.getType() == RealmList.class) {
                RealmList<Object> list = managedList(o, f);
                for (int i = 0; i < list.items.size(); i++) {
                    list.items.set(i, adopt(list.items.get(i)));
                }
            } else if (v instanceof RealmModel && storeOf(v) != this) {
                set(f, o, adopt(v));
            }
        }
    }

    /** An unmanaged model object becomes a managed copy (updating by primary key); other values stay. */
    Object adopt(Object value) {
        synchronized (DATA) {
            if (value instanceof RealmModel && MANAGED.get(value) != this) {
                return copy(value, primaryKey(value.getClass()) != null, new IdentityHashMap<>());
            }
            return value;
        }
    }

    void cancel() {
        if (!inTransaction()) {
            throw new IllegalStateException("No write transaction is open.");
        }
        synchronized (DATA) {
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    if (!snapshot.containsKey(o)) {
                        MANAGED.remove(o);
                        DELETED.add(o);
                    }
                }
            }
            for (Object o : deletedInTransaction) {
                if (snapshot.containsKey(o)) {
                    DELETED.remove(o);
                    MANAGED.put(o, this);
                }
            }
            for (Map.Entry<Object, Object[]> e : snapshot.entrySet()) {
                List<Field> fs = fields(e.getKey().getClass());
                for (int i = 0; i < fs.size(); i++) {
                    Object v = e.getValue()[i];
                    set(fs.get(i), e.getKey(), v instanceof ListState ? ((ListState) v).restore() : v);
                }
            }
            tables = snapshotTables;
            snapshot = null;
            snapshotTables = null;
            deletedInTransaction = null;
            version++;
        }
        writeLock.unlock();
    }

    // ---- writes ----

    /** copyToRealm / copyToRealmOrUpdate: the managed counterpart of an object graph. */
    Object copy(Object source, boolean update, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        synchronized (DATA) {
            if (MANAGED.get(source) == this) {
                return source;
            }
            Object target = done.get(source);
            if (target != null) {
                return target;
            }
            Class<?> clazz = source.getClass();
            Field pk = primaryKey(clazz);
            if (pk != null) {
                Object key = get(pk, source);
                target = findByPrimaryKey(clazz, pk, key);
                if (target != null && !update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                }
            }
            if (target == null) {
                target = newInstance(clazz);
                if (pk != null) {
                    set(pk, target, get(pk, source));
                }
                insertRow(target);
            }
            done.put(source, target);
            for (Field f : fields(clazz)) {
                Object v = get(f, source);
                if (f.getType() == RealmList.class) {
                    List<Object> items = v == null ? Collections.emptyList() : new ArrayList<>((List<?>) v);
                    RealmList<Object> list = managedList(target, f);
                    list.items.clear();
                    for (Object e : items) {
                        list.items.add(e instanceof RealmModel ? copy(e, update, done) : e);
                    }
                } else {
                    set(f, target, v instanceof RealmModel ? copy(v, update, done) : v);
                }
            }
            return target;
        }
    }

    /** copyFromRealm: an unmanaged deep copy. */
    static Object detach(Object source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object copy = done.get(source);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(source.getClass());
        done.put(source, copy);
        for (Field f : fields(source.getClass())) {
            Object v = get(f, source);
            if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) v) {
                    list.items.add(e instanceof RealmModel ? detach(e, done) : e);
                }
                v = list;
            } else if (v instanceof RealmModel) {
                v = detach(v, done);
            }
            set(f, copy, v);
        }
        return copy;
    }

    void delete(Object object) {
        checkWrite();
        synchronized (DATA) {
            if (MANAGED.get(object) != this) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            List<Object> table = tables.get(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
            // The deleted instance keeps its field values, so its getters still return them. Realm
            // throws an IllegalStateException when a property of a deleted object is read.
            MANAGED.remove(object);
            DELETED.add(object);
            deletedInTransaction.add(object);
            version++;
            // Links to a deleted object become null, and it leaves every list holding it.
            for (List<Object> rows : tables.values()) {
                for (Object o : rows) {
                    for (Field f : fields(o.getClass())) {
                        Object v = get(f, o);
                        if (v == object) {
                            set(f, o, null);
                        } else if (v instanceof RealmList) {
                            ((RealmList<?>) v).items.removeIf(e -> e == object);
                        }
                    }
                }
            }
        }
    }

    /** createOrUpdateAllFromJson: properties missing from a JSON object keep their stored values. */
    void createOrUpdateAllFromJson(Class<?> clazz, String json) {
        checkWrite();
        synchronized (DATA) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    importJson(clazz, array.getJSONObject(i));
                }
            } catch (JSONException e) {
                throw new RealmException("Could not create JSON array from string", e);
            }
        }
    }

    private Object importJson(Class<?> clazz, JSONObject json) throws JSONException {
        Field pk = primaryKey(clazz);
        Object target = null;
        if (pk != null) {
            if (!json.has(pk.getName())) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + pk.getName() + "'.");
            }
            Object key = json.isNull(pk.getName()) ? null : jsonValue(pk.getType(), json.get(pk.getName()));
            target = findByPrimaryKey(clazz, pk, key);
            if (target == null) {
                target = newInstance(clazz);
                set(pk, target, key);
            }
        } else {
            target = newInstance(clazz);
        }
        if (MANAGED.get(target) != this) {
            insertRow(target);
        }
        for (Field f : fields(clazz)) {
            String name = f.getName();
            if (f.getType() == RealmList.class) {
                RealmList<Object> list = managedList(target, f);
                if (!json.has(name)) {
                    continue;
                }
                list.items.clear();
                JSONArray array = json.optJSONArray(name);
                Class<?> type = elementType(f);
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.items.add(isModel(type) ? importJson(type, array.getJSONObject(i)) : array.isNull(i) ? null : jsonValue(type, array.get(i)));
                }
            } else if (f != pk && json.has(name)) {
                Object raw = json.get(name);
                Object value = raw == JSONObject.NULL ? null
                        : isModel(f.getType()) ? importJson(f.getType(), (JSONObject) raw) : jsonValue(f.getType(), raw);
                if (value == null && f.getType().isPrimitive()) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                }
                set(f, target, value);
            }
        }
        return target;
    }

    private static Object jsonValue(Class<?> type, Object raw) {
        if (type == String.class) {
            return raw.toString();
        }
        if (type == Boolean.class || type == boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.valueOf(raw.toString());
        }
        if (type == Date.class) {
            return raw instanceof Number ? new Date(((Number) raw).longValue()) : JsonUtils.stringToDate(raw.toString());
        }
        if (type == byte[].class) {
            return JsonUtils.stringToBytes(raw.toString());
        }
        Number n = raw instanceof Number ? (Number) raw : new BigDecimal(raw.toString());
        if (type == Integer.class || type == int.class) return n.intValue();
        if (type == Long.class || type == long.class) return n.longValue();
        if (type == Short.class || type == short.class) return n.shortValue();
        if (type == Byte.class || type == byte.class) return n.byteValue();
        if (type == Float.class || type == float.class) return n.floatValue();
        if (type == Double.class || type == double.class) return n.doubleValue();
        return raw;
    }

    // ---- change listeners ----

    void observe(RealmResults<?> results, boolean on) {
        synchronized (DATA) {
            observedResults.remove(results);
            if (on) {
                observedResults.add(results);
            }
        }
    }

    void addObjectListener(Object object, Listener listener) {
        synchronized (DATA) {
            objectListeners.computeIfAbsent(object, o -> new ArrayList<>()).add(listener);
        }
    }

    void removeObjectListeners(Object object, Object listener) {
        synchronized (DATA) {
            List<Listener> list = objectListeners.get(object);
            if (list != null) {
                list.removeIf(l -> listener == null || l.listener == listener);
                if (list.isEmpty()) {
                    objectListeners.remove(object);
                }
            }
        }
    }

    /** Realm delivers notifications only on threads with a Looper, on the thread that registered. */
    static Looper listenerLooper() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        return looper;
    }

    /** A registered listener and the Looper of the thread it is called on. */
    static final class Listener {
        final Object listener;
        final Looper looper;

        Listener(Object listener) {
            if (listener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            }
            this.listener = listener;
            this.looper = listenerLooper();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void deliver(Object target, OrderedCollectionChangeSet changes) {
            Runnable call = () -> {
                if (listener instanceof OrderedRealmCollectionChangeListener) {
                    ((OrderedRealmCollectionChangeListener) listener).onChange(target, changes);
                } else {
                    ((RealmChangeListener) listener).onChange(target);
                }
            };
            if (looper == Looper.myLooper()) {
                call.run();
            } else {
                new Handler(looper).post(call);
            }
        }
    }

    /** What a commit changed: objects added or with changed fields, and objects deleted. */
    static final class Changes {
        final Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        final Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());

        /** True when the object or an object it links to (up to depth links away) changed. */
        boolean touches(Object o, int depth) {
            if (changed.contains(o)) {
                return true;
            }
            if (depth == 0) {
                return false;
            }
            for (Field f : fields(o.getClass())) {
                Object v = get(f, o);
                if (v instanceof RealmModel && touches(v, depth - 1)) {
                    return true;
                }
                if (v instanceof RealmList) {
                    for (Object e : ((RealmList<?>) v).items) {
                        if (e instanceof RealmModel && touches(e, depth - 1)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /** A RealmList and its elements at snapshot time. */
    private static final class ListState {
        final RealmList<Object> list;
        final List<Object> items;

        @SuppressWarnings("unchecked")
        ListState(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.items = new ArrayList<>(list.items);
        }

        boolean sameAs(ListState other) {
            if (list != other.list || items.size() != other.items.size()) {
                return false;
            }
            for (int i = 0; i < items.size(); i++) {
                Object a = items.get(i);
                Object b = other.items.get(i);
                if (a instanceof RealmModel ? a != b : !Objects.equals(a, b)) {
                    return false;
                }
            }
            return true;
        }

        RealmList<Object> restore() {
            list.items.clear();
            list.items.addAll(items);
            return list;
        }
    }
}
