// Stand-in for Realm's io.realm.RealmQuery (Realm's native core does not load on a desktop JVM):
// conditions are tested on the model objects' fields (a dotted name follows links, and any element
// of a linked list may match). Conditions are joined by AND; or() separates alternatives, and an
// or() with no condition on one side is ignored. Sort, distinct and limit apply in call order.
package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private static final Object OR = new Object();

    private final Realm realm;
    final Class<E> clazz;
    /** The results a query made by RealmResults.where() narrows, or null for the whole class. */
    private final RealmResults<E> base;
    private final List<Object> conditions = new ArrayList<>();
    private final List<Function<List<E>, List<E>>> descriptors = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> base) {
        realm.checkIfValid();
        // Any class that implements RealmModel passes this check, while Realm accepts only the
        // model classes in the configuration's schema.
        if (!RealmStore.isModel(clazz)) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " is not part of the schema for this Realm.");
        }
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
    }

    /** Checks a field path and reads its values from an object. */
    private List<Object> values(Object object, String fieldName) {
        List<Object> out = new ArrayList<>();
        collect(object, fieldName.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object object, String[] path, int index, List<Object> out) {
        Object v = RealmStore.get(RealmStore.field(object.getClass(), path[index]), object);
        if (index == path.length - 1) {
            out.add(v);
        } else if (v instanceof List) {
            for (Object e : (List<?>) v) {
                collect(e, path, index + 1, out);
            }
        } else if (v != null) {
            collect(v, path, index + 1, out);
        }
    }

    private void checkPath(String fieldName) {
        Class<?> type = clazz;
        for (String name : fieldName.split("\\.")) {
            if (!RealmStore.isModel(type)) {
                throw new IllegalArgumentException("Invalid query: '" + fieldName + "' does not follow links of " + clazz.getSimpleName() + ".");
            }
            Field f = RealmStore.field(type, name);
            type = f.getType() == RealmList.class ? RealmStore.elementType(f) : f.getType();
        }
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        checkPath(fieldName);
        conditions.add((Predicate<Object>) o -> {
            for (Object v : values(o, fieldName)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private static boolean same(Object value, Object stored) {
        if (value instanceof Number && stored instanceof Number) {
            boolean floating = value instanceof Float || value instanceof Double || stored instanceof Float || stored instanceof Double;
            return floating ? ((Number) value).doubleValue() == ((Number) stored).doubleValue()
                    : ((Number) value).longValue() == ((Number) stored).longValue();
        }
        return Objects.equals(value, stored);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> same(value, v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> same(value, v));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> same(value, v));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return condition(fieldName, v -> same(value, v));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> same(value, v));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return condition(fieldName, v -> same(value, v));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return condition(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> alwaysTrue() {
        conditions.add((Predicate<Object>) o -> true);
        return this;
    }

    public RealmQuery<E> or() {
        conditions.add(OR);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkPath(fieldName);
        Comparator<E> order = (a, b) -> compare(values(a, fieldName).get(0), values(b, fieldName).get(0));
        Comparator<E> comparator = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        descriptors.add(rows -> {
            rows.sort(comparator);
            return rows;
        });
        return this;
    }

    /** Nulls first, then natural order (numbers by value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmQuery<E> distinct(String fieldName) {
        checkPath(fieldName);
        descriptors.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> out = new ArrayList<>();
            for (E row : rows) {
                if (seen.add(values(row, fieldName).get(0))) {
                    out.add(row);
                }
            }
            return out;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        descriptors.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    @SuppressWarnings("unchecked")
    private boolean matches(Object object) {
        boolean anyGroup = false;
        boolean groupHasCondition = false;
        boolean groupMatches = true;
        for (Object c : conditions) {
            if (c == OR) {
                if (groupHasCondition) {
                    if (groupMatches) {
                        return true;
                    }
                    anyGroup = true;
                }
                groupHasCondition = false;
                groupMatches = true;
            } else {
                groupHasCondition = true;
                groupMatches = groupMatches && ((Predicate<Object>) c).test(object);
            }
        }
        return groupHasCondition ? groupMatches : !anyGroup;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (Object o : base != null ? new ArrayList<Object>(base) : realm.store.rows(clazz)) {
            if (o != null && !RealmStore.isDeleted(o) && matches(o)) {
                rows.add((E) o);
            }
        }
        for (Function<List<E>, List<E>> d : descriptors) {
            rows = d.apply(rows);
        }
        return rows;
    }

    private void checkQueryThread() {
        realm.checkIfValid();
        if (!realm.configuration.allowQueriesOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Queries on the UI thread have been disabled. They can be enabled by setting 'RealmConfiguration.Builder.allowQueriesOnUiThread(true)'.");
        }
    }

    public RealmResults<E> findAll() {
        checkQueryThread();
        return new RealmResults<>(realm, this, true);
    }

    /** The results load on the next turn of this thread's Looper, then notify their listeners once. */
    public RealmResults<E> findAllAsync() {
        realm.checkIfValid();
        RealmStore.listenerLooper();
        // This stub evaluates the query on the calling thread, when the posted task runs or the
        // results are first read after loading, whereas Realm runs async queries on a worker
        // thread.
        return new RealmResults<>(realm, this, false);
    }

    public E findFirst() {
        checkQueryThread();
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The stand-in finds the object at once rather than handing back a placeholder. */
    public E findFirstAsync() {
        realm.checkIfValid();
        RealmStore.listenerLooper();
        List<E> rows = evaluate();
        // When nothing matches, this stub returns null; Realm's findFirstAsync never returns null
        // but hands back an object that, once loaded, is invalid if no row matched.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
