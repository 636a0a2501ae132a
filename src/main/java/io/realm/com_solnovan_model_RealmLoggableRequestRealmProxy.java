/*
 * Maps the RealmLoggableRequest model onto a Realm table: a proxy subclass reads and writes each
 * field directly in a database row, using column keys that the nested ColumnInfo resolves from the
 * schema. Static helpers bring data in from a JSONObject, a streaming JsonReader or an unmanaged
 * instance, and each finds its row by the string primary key id. createDetachedCopy takes data
 * back out into a plain object. Within this file, each proxy is built right after the thread-local
 * BaseRealm.objectContext is filled, and realm$injectObjectContext reads the realm, row and column
 * keys from that context. Equality and hashing go by realm path, table name and object key, not by
 * field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.model.RealmLoggableRequest;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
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
 * A Realm object proxy class implementing @see RealmLoggableRequest.
 */
@SuppressWarnings("all")
public class com_solnovan_model_RealmLoggableRequestRealmProxy extends RealmLoggableRequest
    implements RealmObjectProxy, com_solnovan_model_RealmLoggableRequestRealmProxyInterface {

    /**
     * Holds the native column key of each of the seven persisted properties, looked up once by
     * property name. Accessors and import helpers then address every cell by these keys instead of
     * by name.
     */
    static final class RealmLoggableRequestColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary-key column; every lookup by id in the import helpers searches
         * this column.
         */
        long idColKey;
        long timestampColKey;
        long requestMethodColKey;
        long requestUrlColKey;
        long requestCurlColKey;
        long responseBodyColKey;
        long responseCodeColKey;

        /**
         * Resolves keys against the live schema for the class named RealmLoggableRequest. super(7)
         * gives the property count, which matches the seven addColumnDetails calls below and the
         * seven properties declared in createExpectedObjectSchemaInfo.
         */
        RealmLoggableRequestColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLoggableRequest");
            // Each call passes the Java field name and the stored column name; for every property
            // here the two are the same.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.requestMethodColKey = addColumnDetails("requestMethod", "requestMethod", objectSchemaInfo);
            this.requestUrlColKey = addColumnDetails("requestUrl", "requestUrl", objectSchemaInfo);
            this.requestCurlColKey = addColumnDetails("requestCurl", "requestCurl", objectSchemaInfo);
            this.responseBodyColKey = addColumnDetails("responseBody", "responseBody", objectSchemaInfo);
            this.responseCodeColKey = addColumnDetails("responseCode", "responseCode", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the superclass constructor takes the mutability flag, then
         * copy(src, this) carries the seven key fields over, because only this subclass knows
         * them.
         */
        RealmLoggableRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLoggableRequestColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmLoggableRequestColumnInfo src = (RealmLoggableRequestColumnInfo) rawSrc;
            final RealmLoggableRequestColumnInfo dst = (RealmLoggableRequestColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.timestampColKey = src.timestampColKey;
            dst.requestMethodColKey = src.requestMethodColKey;
            dst.requestUrlColKey = src.requestUrlColKey;
            dst.requestCurlColKey = src.requestCurlColKey;
            dst.responseBodyColKey = src.responseBodyColKey;
            dst.responseCodeColKey = src.responseCodeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors use them
     * without null checks, so accessors work only on a bound proxy.
     */
    private RealmLoggableRequestColumnInfo columnInfo;
    private ProxyState<RealmLoggableRequest> proxyState;

    /**
     * proxyState must already be set when this body runs. Every construction site in this file
     * fills BaseRealm.objectContext first and clears it afterwards, so the context supplies the
     * realm and row. Marking construction finished switches the setters from their construction
     * branch to normal writes.
     */
    com_solnovan_model_RealmLoggableRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the caller filled just before constructing this proxy;
        // values set by another thread are not seen here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmLoggableRequestColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmLoggableRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * id is the primary key. During construction the call is ignored, since the key is fixed when
     * the row is created. Afterwards, once the realm check passes, it always throws, so an
     * existing row's key never changes through this proxy.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timestampColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.timestampColKey);
    }

    /**
     * Shared pattern of the nullable setters. During construction, a value is written only if
     * acceptDefaultValue is set, and it goes straight to the table by object key. When defaults
     * are not accepted, anything assigned while the proxy is being built is dropped and the row
     * keeps the values it already has.
     */
    public void realmSet$timestamp(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setLong(columnInfo.timestampColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        // After construction, the realm is checked, then null or the value is written through the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestampColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.timestampColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$requestMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestMethodColKey);
    }

    /**
     * Same construction and null handling as realmSet$timestamp, but non-null values go through
     * setString.
     */
    public void realmSet$requestMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestMethodColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.requestMethodColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestMethodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.requestMethodColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$requestUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestUrlColKey);
    }

    /**
     * Same rules as realmSet$requestMethod, for the requestUrl column.
     */
    public void realmSet$requestUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestUrlColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.requestUrlColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.requestUrlColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$requestCurl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestCurlColKey);
    }

    /**
     * Same rules as realmSet$requestMethod, for the requestCurl column.
     */
    public void realmSet$requestCurl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestCurlColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.requestCurlColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestCurlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.requestCurlColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$responseBody() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.responseBodyColKey);
    }

    /**
     * Same rules as realmSet$requestMethod, for the responseBody column.
     */
    public void realmSet$responseBody(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.responseBodyColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.responseBodyColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.responseBodyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.responseBodyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$responseCode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.responseCodeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.responseCodeColKey);
    }

    /**
     * Non-null values are unboxed with intValue and widened to long for the row's setLong; null
     * clears the cell.
     */
    public void realmSet$responseCode(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.responseCodeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setLong(columnInfo.responseCodeColKey, row.getObjectKey(), value.intValue(), true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.responseCodeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.responseCodeColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema description built once at class load by createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key lookup against whatever schema is passed in.
     */
    public static RealmLoggableRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLoggableRequestColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmLoggableRequest";
    }

    /**
     * Holds the stored class name as a constant, the same string getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmLoggableRequest";
    }

    @SuppressWarnings("cast")
    public static RealmLoggableRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmLoggableRequest obj = null;
        if (update) {
            Table table = realm.getTable(RealmLoggableRequest.class);
            final RealmLoggableRequestColumnInfo columnInfo = (RealmLoggableRequestColumnInfo) realm.getSchema().getColumnInfo(RealmLoggableRequest.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for an explicit null and for a missing key, so with
            // update and no id at all this searches for the row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for default values means setters called while the proxy is
                    // under construction write nothing, so the found row keeps its current data
                    // until the fields below are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmLoggableRequest.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_model_RealmLoggableRequestRealmProxy();
                } finally {
                    // Clearing in finally keeps the filled context from leaking into a later
                    // construction on this thread, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has separates a missing id, which is an error, from an explicit null id, which
            // creates a row keyed by null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_solnovan_model_RealmLoggableRequestRealmProxy) realm.createObjectInternal(RealmLoggableRequest.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_solnovan_model_RealmLoggableRequestRealmProxy) realm.createObjectInternal(RealmLoggableRequest.class, json.getString("id"), true, excludeFields);
            }
        }
        // Each field uses has and then isNull. For example, {"id":"a","responseCode":null} against
        // an existing row clears responseCode and leaves requestUrl as it was. By this point obj
        // is fully built, so the setters write through the row.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$timestamp(null);
            } else {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("requestMethod")) {
            if (json.isNull("requestMethod")) {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestMethod(null);
            } else {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestMethod((String) json.getString("requestMethod"));
            }
        }
        if (json.has("requestUrl")) {
            if (json.isNull("requestUrl")) {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestUrl(null);
            } else {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestUrl((String) json.getString("requestUrl"));
            }
        }
        if (json.has("requestCurl")) {
            if (json.isNull("requestCurl")) {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestCurl(null);
            } else {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestCurl((String) json.getString("requestCurl"));
            }
        }
        if (json.has("responseBody")) {
            if (json.isNull("responseBody")) {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseBody(null);
            } else {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseBody((String) json.getString("responseBody"));
            }
        }
        // json.getInt throws JSONException if the value cannot be read as a number.
        if (json.has("responseCode")) {
            if (json.isNull("responseCode")) {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseCode(null);
            } else {
                ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseCode((int) json.getInt("responseCode"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmLoggableRequest createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Unmanaged instance that collects values before anything touches the database.
        RealmLoggableRequest obj = new RealmLoggableRequest();
        boolean hasId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // After peek reports NULL, skipValue consumes the null token before null is
                // stored; otherwise the next nextName call would meet a value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$id(null);
                }
                // An explicit null id still counts as present, so it reaches copyToRealmOrUpdate
                // as a null key instead of failing below.
                hasId = true;
            } else if (name.equals("timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$timestamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$timestamp(null);
                }
            } else if (name.equals("requestMethod")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestMethod((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestMethod(null);
                }
            } else if (name.equals("requestUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestUrl(null);
                }
            } else if (name.equals("requestCurl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestCurl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$requestCurl(null);
                }
            } else if (name.equals("responseBody")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseBody((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseBody(null);
                }
            } else if (name.equals("responseCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseCode((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_solnovan_model_RealmLoggableRequestRealmProxyInterface) obj).realmSet$responseCode(null);
                }
            } else {
                // Unknown property names are skipped together with their values, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This runs only after the whole object has been read, so an id in any position is
        // accepted.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    public static RealmLoggableRequest copyOrUpdate(Realm realm, RealmLoggableRequestColumnInfo columnInfo, RealmLoggableRequest object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen object already managed by this same realm file is returned as is, and one
        // managed on another thread is rejected. Otherwise a source already in the cache returns
        // its earlier result, so each source is converted once. With update, a row found by id is
        // overwritten through update; else copy creates a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // throws even when both instances open the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so there is nothing to copy. A managed object
                // from another file on this thread falls through and is copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLoggableRequest) cachedRealmObject;
        }

        com_solnovan_model_RealmLoggableRequestRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id, so
        // update runs only against an existing row; copy still receives the original flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmLoggableRequest.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solnovan_model_RealmLoggableRequestRealmProxy();
                    // The proxy is cached before update runs, so reaching the same source again
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // When canUpdate is true, realmObject was assigned in the branch above, so update always
        // gets a bound proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmLoggableRequest copy(Realm realm, RealmLoggableRequestColumnInfo columnInfo, RealmLoggableRequest newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLoggableRequest) cachedRealmObject;
        }

        // The builder gathers all seven values, including the key, and creates the row in one
        // native call; flags are passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmLoggableRequest.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.timestampColKey, newObject.realmGet$timestamp());
        builder.addString(columnInfo.requestMethodColKey, newObject.realmGet$requestMethod());
        builder.addString(columnInfo.requestUrlColKey, newObject.realmGet$requestUrl());
        builder.addString(columnInfo.requestCurlColKey, newObject.realmGet$requestCurl());
        builder.addString(columnInfo.responseBodyColKey, newObject.realmGet$responseBody());
        builder.addInteger(columnInfo.responseCodeColKey, newObject.realmGet$responseCode());

        // Create the underlying object and cache it
        com_solnovan_model_RealmLoggableRequestRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // The source is cached only after the row exists, so a failed create leaves no entry.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes the row without making a proxy and returns its object key. A managed object from this
     * same file returns its key directly. Otherwise a row whose key already exists goes to
     * throwDuplicatePrimaryKeyException, so insert never overwrites. A new row is created with the
     * key, and only non-null fields are set.
     */
    public static long insert(Realm realm, RealmLoggableRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLoggableRequest.class);
        // The native pointer is fetched once, and the field writes below use it with the static
        // native setters.
        long tableNativePtr = table.getNativePtr();
        RealmLoggableRequestColumnInfo columnInfo = (RealmLoggableRequestColumnInfo) realm.getSchema().getColumnInfo(RealmLoggableRequest.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists, mapping the source to its object key.
        cache.put(object, rowIndex);
        Long realmGet$timestamp = object.realmGet$timestamp();
        // Null values are skipped because the row was just created and holds nothing for these
        // columns yet.
        if (realmGet$timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
        }
        String realmGet$requestMethod = object.realmGet$requestMethod();
        if (realmGet$requestMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestMethodColKey, rowIndex, realmGet$requestMethod, false);
        }
        String realmGet$requestUrl = object.realmGet$requestUrl();
        if (realmGet$requestUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
        }
        String realmGet$requestCurl = object.realmGet$requestCurl();
        if (realmGet$requestCurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestCurlColKey, rowIndex, realmGet$requestCurl, false);
        }
        String realmGet$responseBody = object.realmGet$responseBody();
        if (realmGet$responseBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseBodyColKey, rowIndex, realmGet$responseBody, false);
        }
        // The Integer is unboxed and widened to long for nativeSetLong.
        Integer realmGet$responseCode = object.realmGet$responseCode();
        if (realmGet$responseCode != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.responseCodeColKey, rowIndex, realmGet$responseCode, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object rules as the single insert, but the table, pointer and column info are
     * looked up once before the loop. Each element is cast to RealmLoggableRequest, so an element
     * of another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLoggableRequest.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoggableRequestColumnInfo columnInfo = (RealmLoggableRequestColumnInfo) realm.getSchema().getColumnInfo(RealmLoggableRequest.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmLoggableRequest object = null;
        while (objects.hasNext()) {
            object = (RealmLoggableRequest) objects.next();
            // Objects already in the cache are passed over, so an object met twice, in this
            // iterator or earlier in the same operation, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this same file is recorded by its existing key and
                        // not written again.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$timestamp = object.realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
                }
                String realmGet$requestMethod = object.realmGet$requestMethod();
                if (realmGet$requestMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestMethodColKey, rowIndex, realmGet$requestMethod, false);
                }
                String realmGet$requestUrl = object.realmGet$requestUrl();
                if (realmGet$requestUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
                }
                String realmGet$requestCurl = object.realmGet$requestCurl();
                if (realmGet$requestCurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestCurlColKey, rowIndex, realmGet$requestCurl, false);
                }
                String realmGet$responseBody = object.realmGet$responseBody();
                if (realmGet$responseBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.responseBodyColKey, rowIndex, realmGet$responseBody, false);
                }
                Integer realmGet$responseCode = object.realmGet$responseCode();
                if (realmGet$responseCode != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.responseCodeColKey, rowIndex, realmGet$responseCode, false);
                }
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same id is reused rather than reported as a
     * duplicate, and every null field writes an explicit null. For example, a row holding
     * responseBody "x" ends with null after upserting a source whose responseBody is null.
     */
    public static long insertOrUpdate(Realm realm, RealmLoggableRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLoggableRequest.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoggableRequestColumnInfo columnInfo = (RealmLoggableRequestColumnInfo) realm.getSchema().getColumnInfo(RealmLoggableRequest.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when the id is not found; a match is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Long realmGet$timestamp = object.realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
        } else {
            // The explicit null is needed here because a reused row may still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
        }
        String realmGet$requestMethod = object.realmGet$requestMethod();
        if (realmGet$requestMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestMethodColKey, rowIndex, realmGet$requestMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestMethodColKey, rowIndex, false);
        }
        String realmGet$requestUrl = object.realmGet$requestUrl();
        if (realmGet$requestUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, false);
        }
        String realmGet$requestCurl = object.realmGet$requestCurl();
        if (realmGet$requestCurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestCurlColKey, rowIndex, realmGet$requestCurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestCurlColKey, rowIndex, false);
        }
        String realmGet$responseBody = object.realmGet$responseBody();
        if (realmGet$responseBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseBodyColKey, rowIndex, realmGet$responseBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.responseBodyColKey, rowIndex, false);
        }
        Integer realmGet$responseCode = object.realmGet$responseCode();
        if (realmGet$responseCode != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.responseCodeColKey, rowIndex, realmGet$responseCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.responseCodeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same loop as the bulk insert, with the overwrite rules of the single insertOrUpdate. If two
     * distinct objects in one iterator share an id, both go to the same row and the later one's
     * values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLoggableRequest.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoggableRequestColumnInfo columnInfo = (RealmLoggableRequestColumnInfo) realm.getSchema().getColumnInfo(RealmLoggableRequest.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmLoggableRequest object = null;
        while (objects.hasNext()) {
            object = (RealmLoggableRequest) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$timestamp = object.realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
                }
                String realmGet$requestMethod = object.realmGet$requestMethod();
                if (realmGet$requestMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestMethodColKey, rowIndex, realmGet$requestMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestMethodColKey, rowIndex, false);
                }
                String realmGet$requestUrl = object.realmGet$requestUrl();
                if (realmGet$requestUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, realmGet$requestUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestUrlColKey, rowIndex, false);
                }
                String realmGet$requestCurl = object.realmGet$requestCurl();
                if (realmGet$requestCurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestCurlColKey, rowIndex, realmGet$requestCurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestCurlColKey, rowIndex, false);
                }
                String realmGet$responseBody = object.realmGet$responseBody();
                if (realmGet$responseBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.responseBodyColKey, rowIndex, realmGet$responseBody, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.responseBodyColKey, rowIndex, false);
                }
                Integer realmGet$responseCode = object.realmGet$responseCode();
                if (realmGet$responseCode != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.responseCodeColKey, rowIndex, realmGet$responseCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.responseCodeColKey, rowIndex, false);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_model_RealmLoggableRequestRealmProxy aRealmLoggableRequest = (com_solnovan_model_RealmLoggableRequestRealmProxy)o;

        final BaseRealm otherRealm = aRealmLoggableRequest.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different realm versions are unequal, even when no field
        // differs.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLoggableRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmLoggableRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded by xor of its high and low halves; key 0x100000002 gives
        // 0x100000003, which the cast narrows to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLoggableRequest = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestMethod:");
        stringBuilder.append(realmGet$requestMethod() != null ? realmGet$requestMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestUrl:");
        stringBuilder.append(realmGet$requestUrl() != null ? realmGet$requestUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestCurl:");
        stringBuilder.append(realmGet$requestCurl() != null ? realmGet$requestCurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseBody:");
        stringBuilder.append(realmGet$responseBody() != null ? realmGet$responseBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseCode:");
        stringBuilder.append(realmGet$responseCode() != null ? realmGet$responseCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built once at class load and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the stored class as not embedded, with seven persisted properties and no computed
     * ones. By the flag order noted in the comment below, only id is marked as primary key, and no
     * property is indexed or required. So a null id is allowed, which matches the null-key lookups
     * elsewhere in this file.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags: primary key, indexed, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmLoggableRequest", false, 7, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "requestMethod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "requestUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "requestCurl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "responseBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "responseCode", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static RealmLoggableRequest createDetachedCopy(RealmLoggableRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLoggableRequest unmanagedObject;
        // Each cache entry records the shallowest depth at which its source was reached. Example:
        // first reached at depth 2, a new copy is cached with minDepth 2; reached again at depth
        // 1, the same copy is refilled and minDepth becomes 1; later at depth 3, the cached copy
        // is returned as it is.
        if (cachedObject == null) {
            unmanagedObject = new RealmLoggableRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmLoggableRequest)cachedObject.object;
            }
            unmanagedObject = (RealmLoggableRequest)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solnovan_model_RealmLoggableRequestRealmProxyInterface unmanagedCopy = (com_solnovan_model_RealmLoggableRequestRealmProxyInterface) unmanagedObject;
        com_solnovan_model_RealmLoggableRequestRealmProxyInterface realmSource = (com_solnovan_model_RealmLoggableRequestRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All seven properties are plain values, so each field is copied by getter and setter and
        // nothing recurses deeper.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$requestMethod(realmSource.realmGet$requestMethod());
        unmanagedCopy.realmSet$requestUrl(realmSource.realmGet$requestUrl());
        unmanagedCopy.realmSet$requestCurl(realmSource.realmGet$requestCurl());
        unmanagedCopy.realmSet$responseBody(realmSource.realmGet$responseBody());
        unmanagedCopy.realmSet$responseCode(realmSource.realmGet$responseCode());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the source's values, nulls included,
     * through updateExistingTopLevelObject, and returns the same proxy passed in. The id written
     * is the one copyOrUpdate used to find this row, so the key stays the same.
     */
    static RealmLoggableRequest update(Realm realm, RealmLoggableRequestColumnInfo columnInfo, RealmLoggableRequest realmObject, RealmLoggableRequest newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solnovan_model_RealmLoggableRequestRealmProxyInterface realmObjectTarget = (com_solnovan_model_RealmLoggableRequestRealmProxyInterface) realmObject;
        com_solnovan_model_RealmLoggableRequestRealmProxyInterface realmObjectSource = (com_solnovan_model_RealmLoggableRequestRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmLoggableRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.timestampColKey, realmObjectSource.realmGet$timestamp());
        builder.addString(columnInfo.requestMethodColKey, realmObjectSource.realmGet$requestMethod());
        builder.addString(columnInfo.requestUrlColKey, realmObjectSource.realmGet$requestUrl());
        builder.addString(columnInfo.requestCurlColKey, realmObjectSource.realmGet$requestCurl());
        builder.addString(columnInfo.responseBodyColKey, realmObjectSource.realmGet$responseBody());
        builder.addInteger(columnInfo.responseCodeColKey, realmObjectSource.realmGet$responseCode());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Binds a new proxy to the given row. Default values are turned off, so setters called during
     * construction do not overwrite the row, and the context is cleared once the proxy exists.
     */
    static com_solnovan_model_RealmLoggableRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmLoggableRequest.class), false, Collections.<String>emptyList());
        com_solnovan_model_RealmLoggableRequestRealmProxy obj = new com_solnovan_model_RealmLoggableRequestRealmProxy();
        objectContext.clear();
        return obj;
    }
}
