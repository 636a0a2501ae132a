/*
 * Maps RealmSocialConnection model objects onto rows of the "RealmSocialConnection" table, whose
 * three columns are a string primary key network, a nullable boolean connected and a string
 * profileUrl. A static schema description and a per-schema ColumnInfo give the column keys that
 * every getter, setter and import method uses. Managed proxies are made only by filling the
 * thread-local object context with a realm, row and column info, constructing the proxy, and
 * clearing the context again. The import paths (JSON object, JSON stream,
 * copyOrUpdate/copy/update, insert and insertOrUpdate) all find the target row by the network
 * value first, and then either create a new row or write into the existing one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmSocialConnection;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one table row: each realmGet$/realmSet$ call reads or writes the bound row
 * directly through the column keys in columnInfo, instead of using fields on the object.
 */
public class com_solnovan_realm_model_RealmSocialConnectionRealmProxy extends RealmSocialConnection
    implements RealmObjectProxy,
          com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted properties for one opened schema, so accessors
     * use numeric keys rather than looking up names on every call.
     */
    static final class RealmSocialConnectionColumnInfo extends ColumnInfo {

        long networkColKey;
        long connectedColKey;
        long profileUrlColKey;

        /**
         * super(3) sizes the info for three columns. Each property is registered with the same
         * Java and internal name, and addColumnDetails returns the key that is stored in the
         * matching field.
         */
        RealmSocialConnectionColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSocialConnection");
            this.networkColKey = addColumnDetails("network", "network", objectSchemaInfo);
            this.connectedColKey = addColumnDetails("connected", "connected", objectSchemaInfo);
            this.profileUrlColKey = addColumnDetails("profileUrl", "profileUrl", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability; the super call copies the shared
         * part and copy(src, this) fills in the three keys.
         */
        RealmSocialConnectionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmSocialConnectionColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be RealmSocialConnectionColumnInfo, or the casts throw
         * ClassCastException; only the three key fields are moved from src to dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmSocialConnectionColumnInfo src = (RealmSocialConnectionColumnInfo) rawSrc;
            final RealmSocialConnectionColumnInfo dst = (RealmSocialConnectionColumnInfo) rawDst;
            dst.networkColKey = src.networkColKey;
            dst.connectedColKey = src.connectedColKey;
            dst.profileUrlColKey = src.profileUrlColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; any accessor called before that
     * fails with a NullPointerException.
     */
    private RealmSocialConnectionColumnInfo columnInfo;
    private ProxyState<RealmSocialConnection> proxyState;

    /**
     * proxyState has to be set already when this body runs, so the thread-local object context
     * must be filled before construction, as newProxyInstance and the import methods do; marking
     * construction finished turns later setter calls into real writes.
     */
    com_solnovan_realm_model_RealmSocialConnectionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields that
     * are waiting in the thread-local context. The early return keeps the first binding, so a
     * second call never moves the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmSocialConnectionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmSocialConnection>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$network() {
        // checkIfValid runs before the row read, so a closed realm or wrong-thread access fails
        // here and not inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.networkColKey);
    }

    /**
     * While the object is being built, any value is ignored silently, because the primary key was
     * already given when the row was made. After construction every call throws, even when the
     * value is unchanged.
     */
    @Override
    public void realmSet$network(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'network' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$connected() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check has to come first, because getBoolean yields a primitive and cannot
        // represent a missing value.
        if (proxyState.getRow$realm().isNull(columnInfo.connectedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.connectedColKey);
    }

    /**
     * During construction a value is written only when default values are accepted, and it goes
     * through the table with the row's object key. Once constructed, null clears the column and
     * any other value stores the boolean on the row.
     */
    @Override
    public void realmSet$connected(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.connectedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.connectedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.connectedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.connectedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$profileUrl() {
        // Returns null when the column holds null, since the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileUrlColKey);
    }

    /**
     * Follows the same two phases as realmSet$connected: during construction a value is written
     * only when default values are accepted, and afterwards it is written straight to the row,
     * with null clearing the column.
     */
    @Override
    public void realmSet$profileUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profileUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profileUrlColKey, value);
    }

    /**
     * Describes the table as the code expects it: three persisted properties and no computed ones.
     * network is flagged as the primary key; none of the three is indexed or required, so each may
     * hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSocialConnection", false, 3, 0);
        builder.addPersistedProperty("", "network", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "connected", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "profileUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; the import methods then take the
     * resulting info from realm.getSchema().
     */
    public static RealmSocialConnectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSocialConnectionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmSocialConnection";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmSocialConnection";
    }

    /**
     * Returns a managed object for the given JSON. With update set, the row whose network matches
     * is reused, and a null or absent "network" looks for the row with a null key. Otherwise a new
     * row is created with the JSON key, and an object with no "network" entry at all throws
     * IllegalArgumentException. For example, {"network":"a","connected":true} with update=true and
     * an existing "a" row changes only connected on that row.
     */
    public static RealmSocialConnection createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmSocialConnection obj = null;
        if (update) {
            Table table = realm.getTable(RealmSocialConnection.class);
            RealmSocialConnectionColumnInfo columnInfo = (RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(RealmSocialConnection.class);
            long pkColumnKey = columnInfo.networkColKey;
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update=true an
            // object without "network" can match and update a null-key row instead of reaching the
            // exception below.
            if (json.isNull("network")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("network"));
            }
            if (colKey != Table.NO_MATCH) {
                // The context is cleared in finally so that a failing construction never leaves a
                // row bound for the next proxy created on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RealmSocialConnection.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_realm_model_RealmSocialConnectionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; createObjectInternal makes the row with
        // the primary key already set.
        if (obj == null) {
            if (json.has("network")) {
                if (json.isNull("network")) {
                    obj = (io.realm.com_solnovan_realm_model_RealmSocialConnectionRealmProxy) realm.createObjectInternal(RealmSocialConnection.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solnovan_realm_model_RealmSocialConnectionRealmProxy) realm.createObjectInternal(RealmSocialConnection.class, json.getString("network"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'network'.");
            }
        }

        // Keys that are absent leave the current value untouched, while an explicit JSON null
        // writes null; so partial JSON updates only the fields it names.
        if (json.has("connected")) {
            if (json.isNull("connected")) {
                ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) obj).realmSet$connected(null);
            } else {
                ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) obj).realmSet$connected((boolean) json.getBoolean("connected"));
            }
        }
        if (json.has("profileUrl")) {
            if (json.isNull("profileUrl")) {
                ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) obj).realmSet$profileUrl(null);
            } else {
                ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) obj).realmSet$profileUrl((java.lang.String) json.getString("profileUrl"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged RealmSocialConnection, and then persists it
     * with copyToRealmOrUpdate, so an existing row with the same network is overwritten. Unknown
     * names are skipped, and null tokens are consumed with skipValue before null is stored. The
     * "network" name must appear, even with a null value, or IllegalArgumentException is thrown
     * after the object is closed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmSocialConnection createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmSocialConnection obj = new RealmSocialConnection();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("network")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$network((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$network(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("connected")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$connected((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$connected(null);
                }
            } else if (name.equals("profileUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$profileUrl((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$profileUrl(null);
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject must run before the key check so that the reader is left past this object
        // either way.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'network'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context just for the
     * constructor call; the context is cleared straight after, so it does not leak into later
     * constructions.
     */
    static com_solnovan_realm_model_RealmSocialConnectionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmSocialConnection.class), false, Collections.<String> emptyList());
        io.realm.com_solnovan_realm_model_RealmSocialConnectionRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmSocialConnectionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Managed, non-frozen objects from another thread are rejected, and ones already in this
     * realm's file come back unchanged. An object already copied during this operation is returned
     * from cache. Otherwise, when update is set and a row with the same network exists, that row
     * is wrapped and overwritten by update; in every other case copy creates a new row. For
     * example, with update=true and network "x" already stored, the result is the existing "x" row
     * carrying the new values.
     */
    public static RealmSocialConnection copyOrUpdate(Realm realm, RealmSocialConnectionColumnInfo columnInfo, RealmSocialConnection object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) realmObjectProxy.realmGet$proxyState().getRealm$realm());
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds the managed result per source object, so repeated references in one copy
        // map to the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmSocialConnection) cachedRealmObject;
        }

        RealmSocialConnection realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSocialConnection.class);
            long pkColumnKey = columnInfo.networkColKey;
            long colKey = Table.NO_MATCH;
            String value = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$network();
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solnovan_realm_model_RealmSocialConnectionRealmProxy();
                    // Cached before update runs, so the same source object met again in this
                    // operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All three values are collected in the builder and createNewObject makes the row in one step.
     * If a row with the same primary key already exists, the outcome depends on the builder and
     * flags, not on this method. The new proxy is cached under newObject before it is returned.
     */
    public static RealmSocialConnection copy(Realm realm, RealmSocialConnectionColumnInfo columnInfo, RealmSocialConnection newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmSocialConnection) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmSocialConnection.class), flags);

        builder.addString(columnInfo.networkColKey, ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) newObject).realmGet$network());
        builder.addBoolean(columnInfo.connectedColKey, ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) newObject).realmGet$connected());
        builder.addString(columnInfo.profileUrlColKey, ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) newObject).realmGet$profileUrl());

        UncheckedRow row = (UncheckedRow) builder.createNewObject();
        com_solnovan_realm_model_RealmSocialConnectionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Stores one object with low-level table calls and returns its row key. A managed object of
     * the same realm file yields its own key without any writes. A primary key that already exists
     * goes to throwDuplicatePrimaryKeyException; e.g. inserting two objects with network "x" fails
     * on the second. Null field values are not written at all, so the new row keeps whatever the
     * column starts with.
     */
    public static long insert(Realm realm, RealmSocialConnection object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmSocialConnection.class);
        long tableNativePtr = table.getNativePtr();
        RealmSocialConnectionColumnInfo columnInfo = (RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(RealmSocialConnection.class);
        long pkColumnKey = columnInfo.networkColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$network();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are set, so other inserts in the same batch can
        // resolve this object to its row.
        cache.put(object, rowKey);
        Boolean realmGet$connected = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$connected();
        if (realmGet$connected != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.connectedColKey, rowKey, realmGet$connected, false);
        }
        String realmGet$profileUrl = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$profileUrl();
        if (realmGet$profileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileUrlColKey, rowKey, realmGet$profileUrl, false);
        }
        return rowKey;
    }

    /**
     * Bulk form of insert that looks up the table, its pointer and column info once. Objects
     * already in cache are skipped, so a repeated element is stored once. Managed objects of the
     * same file are only cached with their existing keys.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmSocialConnection.class);
        long tableNativePtr = table.getNativePtr();
        RealmSocialConnectionColumnInfo columnInfo = (RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(RealmSocialConnection.class);
        long pkColumnKey = columnInfo.networkColKey;
        RealmSocialConnection object = null;
        while (objects.hasNext()) {
            object = (RealmSocialConnection) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$network();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                Boolean realmGet$connected = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$connected();
                if (realmGet$connected != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.connectedColKey, rowKey, realmGet$connected, false);
                }
                String realmGet$profileUrl = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$profileUrl();
                if (realmGet$profileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileUrlColKey, rowKey, realmGet$profileUrl, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same network is reused rather than rejected. Every
     * field is written, with null values cleared explicitly, so the stored row ends up matching
     * the object exactly; e.g. profileUrl null removes a URL stored earlier.
     */
    public static long insertOrUpdate(Realm realm, RealmSocialConnection object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmSocialConnection.class);
        long tableNativePtr = table.getNativePtr();
        RealmSocialConnectionColumnInfo columnInfo = (RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(RealmSocialConnection.class);
        long pkColumnKey = columnInfo.networkColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$network();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        Boolean realmGet$connected = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$connected();
        if (realmGet$connected != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.connectedColKey, rowKey, realmGet$connected, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.connectedColKey, rowKey, false);
        }
        String realmGet$profileUrl = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$profileUrl();
        if (realmGet$profileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileUrlColKey, rowKey, realmGet$profileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileUrlColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Bulk insertOrUpdate with one table and column-info lookup; objects already in cache are
     * skipped, so a repeated element is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmSocialConnection.class);
        long tableNativePtr = table.getNativePtr();
        RealmSocialConnectionColumnInfo columnInfo = (RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(RealmSocialConnection.class);
        long pkColumnKey = columnInfo.networkColKey;
        RealmSocialConnection object = null;
        while (objects.hasNext()) {
            object = (RealmSocialConnection) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$network();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                Boolean realmGet$connected = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$connected();
                if (realmGet$connected != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.connectedColKey, rowKey, realmGet$connected, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.connectedColKey, rowKey, false);
                }
                String realmGet$profileUrl = ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) object).realmGet$profileUrl();
                if (realmGet$profileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileUrlColKey, rowKey, realmGet$profileUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileUrlColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged one, or refreshes an earlier copy. Null input,
     * or a depth beyond maxDepth, yields null. A cache entry made at the same or a shallower depth
     * is returned as it is; e.g. an entry at depth 2 met again at depth 3 is reused, but met at
     * depth 1 its fields are copied again and minDepth becomes 1.
     */
    public static RealmSocialConnection createDetachedCopy(RealmSocialConnection realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmSocialConnection unmanagedObject;
        if (cachedObject == null) {
            // If not create a new object.
            unmanagedObject = new RealmSocialConnection();
            // Put the proxy in the cache before filling fields, avoid infinite loops
            // with relation cycles.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If is already in the cache, check if it needs to be updated.
            // An object could be in the cache, but present at lower depth than previously
            // inspected. If currentDepth is shallower than the cache entry, then we need to update
            // the entry with the new depth and update all its fields.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmSocialConnection) cachedObject.object;
            }
            unmanagedObject = (RealmSocialConnection) cachedObject.object; // Reuse existing object.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, so the source must still be valid and on
        // its own thread.
        unmanagedObject.realmSet$network(((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) realmObject).realmGet$network());
        unmanagedObject.realmSet$connected(((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) realmObject).realmGet$connected());
        unmanagedObject.realmSet$profileUrl(((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) realmObject).realmGet$profileUrl());
        return unmanagedObject;
    }

    /**
     * Writes all three values of newObject through the builder as an update of an existing object
     * and returns the proxy already wrapping that row. The primary key is sent along with the
     * other values but is not changed here.
     */
    static RealmSocialConnection update(Realm realm, RealmSocialConnectionColumnInfo columnInfo, RealmSocialConnection realmObject, RealmSocialConnection newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmSocialConnection.class), flags);
        builder.addString(columnInfo.networkColKey, ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) newObject).realmGet$network());
        builder.addBoolean(columnInfo.connectedColKey, ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) newObject).realmGet$connected());
        builder.addString(columnInfo.profileUrlColKey, ((com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface) newObject).realmGet$profileUrl());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed marker instead of field reads; a valid one prints,
        // e.g., RealmSocialConnection = proxy[{network:a},{connected:true},{profileUrl:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSocialConnection = proxy[");
        stringBuilder.append("{network:");
        stringBuilder.append(realmGet$network() != null ? realmGet$network() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{connected:");
        stringBuilder.append(realmGet$connected() != null ? realmGet$connected() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileUrl:");
        stringBuilder.append(realmGet$profileUrl() != null ? realmGet$profileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key using the 17/31 scheme, folding the 64-bit
     * key into 32 bits by XOR of its halves. Proxies that equals treats as equal share these three
     * inputs, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm file, with matching frozen state and the same realm version. A live proxy and a
     * frozen proxy of the same row are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmSocialConnectionRealmProxy aRealmSocialConnection = (com_solnovan_realm_model_RealmSocialConnectionRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmSocialConnection.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps proxies taken from different snapshots apart, even when they
        // are on the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSocialConnection.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmSocialConnection.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
