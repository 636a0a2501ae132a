// Stand-in for Realm's io.realm.DynamicRealmObject (Realm's native core does not load on a
// desktop JVM): access by field name to a managed model object held by the in-memory stand-in.
package io.realm;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;

public class DynamicRealmObject extends RealmObject {

    final Object object;

    public DynamicRealmObject(RealmModel obj) {
        if (obj == null) {
            throw new IllegalArgumentException("A non-null object must be provided.");
        }
        Object target = obj instanceof DynamicRealmObject ? ((DynamicRealmObject) obj).object : obj;
        if (RealmStore.storeOf(target) == null) {
            throw new IllegalArgumentException("An object managed by Realm must be provided. This is an unmanaged object.");
        }
        this.object = target;
    }

    private Field field(String fieldName) {
        return RealmStore.field(object.getClass(), fieldName);
    }

    private Object value(String fieldName) {
        return RealmStore.get(field(fieldName), object);
    }

    public RealmFieldType getFieldType(String fieldName) {
        Field f = field(fieldName);
        Class<?> type = f.getType();
        if (type == RealmList.class) {
            Class<?> element = RealmStore.elementType(f);
            return RealmStore.isModel(element) ? RealmFieldType.LIST
                    : RealmFieldType.valueOf(typeOf(element).name() + "_LIST");
        }
        return RealmStore.isModel(type) ? RealmFieldType.OBJECT : typeOf(type);
    }

    private static RealmFieldType typeOf(Class<?> type) {
        if (type == String.class) return RealmFieldType.STRING;
        if (type == Boolean.class || type == boolean.class) return RealmFieldType.BOOLEAN;
        if (type == Float.class || type == float.class) return RealmFieldType.FLOAT;
        if (type == Double.class || type == double.class) return RealmFieldType.DOUBLE;
        if (type == Date.class) return RealmFieldType.DATE;
        if (type == byte[].class) return RealmFieldType.BINARY;
        if (type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Short.class || type == short.class || type == Byte.class || type == byte.class) {
            return RealmFieldType.INTEGER;
        }
        throw new IllegalArgumentException("Unsupported field type: " + type.getName());
    }

    public boolean isNull(String fieldName) {
        return value(fieldName) == null;
    }

    public int getInt(String fieldName) {
        return ((Number) value(fieldName)).intValue();
    }

    public byte getByte(String fieldName) {
        return ((Number) value(fieldName)).byteValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) value(fieldName);
    }

    public float getFloat(String fieldName) {
        return (Float) value(fieldName);
    }

    public double getDouble(String fieldName) {
        return (Double) value(fieldName);
    }

    public String getString(String fieldName) {
        return (String) value(fieldName);
    }

    public byte[] getBlob(String fieldName) {
        return (byte[]) value(fieldName);
    }

    public Date getDate(String fieldName) {
        return (Date) value(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object v = value(fieldName);
        return v == null ? null : new DynamicRealmObject((RealmModel) v);
    }

    /**
     * Realm returns the field's own live managed list; this stub returns a new RealmList of
     * wrappers, copied from the field at call time.
     */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> list = new RealmList<>();
        for (Object e : (List<?>) value(fieldName)) {
            list.items.add(new DynamicRealmObject((RealmModel) e));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        RealmList<E> list = new RealmList<>();
        for (Object e : (List<?>) value(fieldName)) {
            list.items.add((E) e);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public void setList(String fieldName, RealmList<?> list) {
        RealmStore store = RealmStore.storeOf(object);
        store.checkWrite();
        RealmList<Object> target = (RealmList<Object>) value(fieldName);
        Object[] items = list.toArray();
        target.clear();
        for (Object e : items) {
            target.add(e instanceof DynamicRealmObject ? ((DynamicRealmObject) e).object : e);
        }
    }

    /**
     * Realm also accepts a String for a number, boolean or date field and parses it; this stub
     * converts only Number values and passes a String on unparsed.
     */
    public void set(String fieldName, Object value) {
        RealmStore store = RealmStore.storeOf(object);
        store.checkWrite();
        if (value instanceof DynamicRealmObject) {
            value = ((DynamicRealmObject) value).object;
        }
        Field f = field(fieldName);
        Class<?> type = f.getType();
        if (value instanceof Number && type != value.getClass()) {
            Number n = (Number) value;
            if (type == Integer.class || type == int.class) value = n.intValue();
            else if (type == Long.class || type == long.class) value = n.longValue();
            else if (type == Short.class || type == short.class) value = n.shortValue();
            else if (type == Byte.class || type == byte.class) value = n.byteValue();
            else if (type == Float.class || type == float.class) value = n.floatValue();
            else if (type == Double.class || type == double.class) value = n.doubleValue();
        }
        RealmStore.set(f, object, store.adopt(value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRealmObject && ((DynamicRealmObject) o).object == object;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(object);
    }
}
