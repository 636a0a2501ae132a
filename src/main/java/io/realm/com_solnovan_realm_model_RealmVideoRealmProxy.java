/*
 * Binds the RealmVideo model to one stored Realm row, so each proxy reads and writes the id,
 * videoUrl, videoType and videoSize columns through a ProxyState and a RealmVideoColumnInfo of
 * column keys. A proxy gets its realm, row and column keys from the thread-local
 * BaseRealm.objectContext, which callers fill just before construction and clear just after;
 * realm$injectObjectContext copies that context into the instance. Static helpers move unmanaged
 * objects into the database (copyOrUpdate, copy, update, insert, insertOrUpdate), build objects
 * from JSON, and make detached unmanaged copies, and every lookup of an existing row goes through
 * the string primary key id. The schema the class expects is built once into
 * expectedObjectSchemaInfo and must agree with the four keys held in RealmVideoColumnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmVideo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmVideoRealmProxy extends com.solnovan.realm.model.RealmVideo
    implements RealmObjectProxy, com_solnovan_realm_model_RealmVideoRealmProxyInterface {

    /**
     * Holds the native column key of each of the four persisted fields, each resolved by name from
     * the opened Realm's schema, so accessors never look columns up by name at run time.
     */
    static final class RealmVideoColumnInfo extends ColumnInfo {
        long idColKey;
        long videoUrlColKey;
        long videoTypeColKey;
        long videoSizeColKey;

        RealmVideoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 4 matches the four addColumnDetails calls below; adding or removing a
            // persisted field means changing both.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVideo");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.videoUrlColKey = addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
            this.videoTypeColKey = addColumnDetails("videoType", "videoType", objectSchemaInfo);
            this.videoSizeColKey = addColumnDetails("videoSize", "videoSize", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object; copy(src, this) then brings over the four
         * keys so the new instance addresses the same columns.
         */
        RealmVideoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVideoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume RealmVideoColumnInfo; passing any other ColumnInfo subclass ends
            // in ClassCastException.
            final RealmVideoColumnInfo src = (RealmVideoColumnInfo) rawSrc;
            final RealmVideoColumnInfo dst = (RealmVideoColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.videoUrlColKey = src.videoUrlColKey;
            dst.videoTypeColKey = src.videoTypeColKey;
            dst.videoSizeColKey = src.videoSizeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor below dereferences them.
     */
    private RealmVideoColumnInfo columnInfo;
    private ProxyState<com.solnovan.realm.model.RealmVideo> proxyState;
    /**
     * Caches the RealmList wrapper made on the first realmGet$videoSize call, so later calls
     * return that same instance for this row.
     */
    private RealmList<Integer> videoSizeRealmList;

    com_solnovan_realm_model_RealmVideoRealmProxy() {
        // Marks construction as finished; until then the setters run in their construction mode,
        // which may skip writes. This needs proxyState to be set already, so the object context
        // must be filled before the constructor runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection run once only; a second call keeps the realm and row
        // from the first.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance, copyOrUpdate and the JSON creator
        // set just before constructing a proxy and clear just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVideoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solnovan.realm.model.RealmVideo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields decide whether setters called while the object is
        // still under construction write anything to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // Validates the owning Realm before each row read; the read then goes straight to the
        // native column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction the call is a silent no-op, because the row already got its key
        // when it was created. Once construction is over, every call throws, even one that passes
        // the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so an invalid Realm reports that error first.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'id' cannot be changed after object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoUrlColKey);
    }

    @Override
    public void realmSet$videoUrl(String value) {
        // During construction a value is written only when defaults are accepted, and it goes
        // through the Table with a true final flag instead of through the Row setters used later.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value clears the column to null instead of storing a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the write goes directly to this proxy's row, following the validity
        // check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoUrlColKey, value);
    }

    @Override
    public String realmGet$videoType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoTypeColKey);
    }

    @Override
    public void realmSet$videoType(String value) {
        // Uses the same construction-time and normal-time rules as realmSet$videoUrl, but for the
        // videoType column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoTypeColKey, value);
    }

    @Override
    public RealmList<Integer> realmGet$videoSize() {
        // The validity check runs even when the cached wrapper is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videoSizeRealmList != null) {
            return videoSizeRealmList;
        } else {
            // On first access the native INTEGER_LIST column of this row is wrapped and cached, so
            // items added through the wrapper go straight to the row.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.videoSizeColKey, RealmFieldType.INTEGER_LIST);
            videoSizeRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return videoSizeRealmList;
        }
    }

    @Override
    public void realmSet$videoSize(RealmList<Integer> value) {
        // During construction the list is left alone when defaults are not accepted or when
        // videoSize is excluded; createOrUpdateUsingJsonObject excludes it whenever the JSON
        // carries videoSize, so the JSON value is what gets stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videoSize")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm()
                .getValueList(columnInfo.videoSizeColKey, RealmFieldType.INTEGER_LIST);
        // The stored list is cleared before the null check, so passing null leaves an empty list:
        // a row holding [1, 2] given null ends with [].
        osList.removeAll();

        if (value == null) {
            return;
        }

        // The items are first boxed into a separate unmanaged list, keeping nulls in place, and
        // that list is then appended to the row's list in order.
        RealmList<java.lang.Integer> original = value;
        RealmList<java.lang.Integer> managedCopy = new RealmList<java.lang.Integer>();
        Iterator<Integer> iterator = original.iterator();
        Integer linkedObject;
        while (iterator.hasNext()) {
            linkedObject = iterator.next();
            if (linkedObject == null) {
                managedCopy.add(null);
            } else {
                managedCopy.add(linkedObject.intValue());
            }
        }

        // Each element becomes one native append; for example [3, null, 7] gives addLong(3),
        // addNull(), addLong(7).
        int objects = managedCopy.size();
        for (int i = 0; i < objects; i++) {
            linkedObject = managedCopy.get(i);
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(linkedObject.longValue());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes class RealmVideo with 4 persisted properties and 0 computed ones; the count 4
        // must match the four properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmVideo", false, 4, 0);
        // id is the only property whose first flag is true, which makes it the primary key that
        // every find-by-key below searches.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "videoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "videoType", RealmFieldType.STRING, false, false, false);
        // videoSize is declared as a list of integer values rather than a link to other objects.
        builder.addPersistedValueListProperty("", "videoSize", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys are resolved against the schema of a Realm that is actually open, not against
     * expectedObjectSchemaInfo.
     */
    public static RealmVideoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVideoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmVideo";
    }

    /**
     * INTERNAL_CLASS_NAME is the same class name used when the schema is built and when column
     * info is looked up.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVideo";
    }

    /**
     * When update is true this first searches for a row with the JSON's id and wraps it;
     * otherwise, or if none matches, it creates a row with that id. After that it writes only the
     * fields present in the JSON, so a key left out keeps the row's current value.
     */
    public static RealmVideo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // With videoSize in the JSON, excludeFields stops a construction-time default from being
        // written to the list before the JSON value is applied.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("videoSize")) {
            excludeFields.add("videoSize");
        }
        RealmVideo obj = null;
        if (update) {
            Table table = realm.getTable(RealmVideo.class);
            RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update set and no
            // id, a row whose key is null is searched for.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled, the proxy is built from it, and the finally block
                    // clears it even if construction fails, so no stale row is left for the next
                    // proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmVideo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_realm_model_RealmVideoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs the id key to be present; "id": null is accepted and creates a row
            // whose key is null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_solnovan_realm_model_RealmVideoRealmProxy) realm.createObjectInternal(RealmVideo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_solnovan_realm_model_RealmVideoRealmProxy) realm.createObjectInternal(RealmVideo.class, json.getString("id"), true, excludeFields);
            }
        }
        // A key that is missing leaves videoUrl untouched, while an explicit JSON null sets it to
        // null.
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoUrl(null);
            } else {
                ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoUrl((String)json.getString("videoUrl"));
            }
        }
        if (json.has("videoType")) {
            if (json.isNull("videoType")) {
                ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoType(null);
            } else {
                ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoType((String)json.getString("videoType"));
            }
        }
        // videoSize is handed to ProxyUtils along with the managed list and the update flag.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)obj).realmGet$videoSize(), json, "videoSize", update);
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmVideo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged RealmVideo from the stream and only then copies it in with
        // copyToRealmOrUpdate, so an existing row with the same id is updated rather than
        // duplicated.
        RealmVideo obj = new RealmVideo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue before the next name is read,
                // otherwise the reader would still be sitting on that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$id((String)reader.nextString());
                }
                // The flag is set even for a null id, so {"id": null} passes the check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoUrl(null);
                } else {
                    ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoUrl((String)reader.nextString());
                }
            } else if (name.equals("videoType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoType(null);
                } else {
                    ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoType((String)reader.nextString());
                }
            } else if (name.equals("videoSize")) {
                ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) obj).realmSet$videoSize(ProxyUtils.createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else {
                // Unknown keys are skipped whole, including any nested object or array they hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key check runs only after the whole object has been read, so every other
        // field has already been parsed by then.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    public static RealmVideo copyOrUpdate(Realm realm, RealmVideoColumnInfo columnInfo, RealmVideo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object is returned as it is if it already belongs to a Realm with
        // the same path; frozen objects always go down the copy or update path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is refused even when it belongs to the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it during this
        // operation, so an object reached twice produces a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmVideo) cachedRealmObject;
        }

        RealmVideo realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by id; if none is found, canUpdate turns false and
        // the object is copied into a new row; if one is found, that row is wrapped, cached, and
        // overwritten by update.
        if (canUpdate) {
            Table table = realm.getTable(RealmVideo.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) object).realmGet$id();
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
                    realmObject = new io.realm.com_solnovan_realm_model_RealmVideoRealmProxy();
                    // The proxy is cached under the source object before update writes its fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all four fields into a new row through OsObjectBuilder, passing the caller's flags
     * on, and returns a proxy bound to that row.
     */
    public static RealmVideo copy(Realm realm, RealmVideoColumnInfo columnInfo, RealmVideo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmVideo) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmVideo.class), flags);
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.videoUrlColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$videoUrl());
        builder.addString(columnInfo.videoTypeColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$videoType());
        builder.addIntegerList(columnInfo.videoSizeColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$videoSize());

        UncheckedRow row = builder.createNewObject();
        // The new proxy is cached under the source object so later references to it within the
        // same operation reuse this row.
        io.realm.com_solnovan_realm_model_RealmVideoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row that was written. A managed object of the same Realm is
     * returned with its existing key and nothing is written, and an id that already exists makes
     * the call throw instead of overwriting.
     */
    public static long insert(Realm realm, RealmVideo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This branch always throws, so insert never writes to a row that already exists.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded in the cache right after the row is created, before its fields are
        // filled.
        cache.put(object, rowIndex);
        String realmGet$videoUrl = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoUrl();
        // Null strings are not written, so the new row keeps whatever initial value it was created
        // with.
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        }
        String realmGet$videoType = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoType();
        if (realmGet$videoType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoTypeColKey, rowIndex, realmGet$videoType, false);
        }

        RealmList<java.lang.Integer> realmGet$videoSize = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoSize();
        if(realmGet$videoSize != null) {
            // Items are appended in their original order, with nulls kept; a null list leaves the
            // new row's list empty.
            OsList videoSizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoSizeColKey);
            for (java.lang.Integer videoSizeItem : realmGet$videoSize) {
                if (videoSizeItem == null) {
                    videoSizeOsList.addNull();
                } else {
                    videoSizeOsList.addLong(
                            videoSizeItem.longValue());
                }
            }
        }

        return rowIndex;
    }

    /**
     * Resolves the table and column info once and then applies the single-object insert rules to
     * each element in turn; an object that is already in the cache, such as a repeat within the
     * same iterator, is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class);
        long pkColumnKey = columnInfo.idColKey;
        com.solnovan.realm.model.RealmVideo object = null;
        while (objects.hasNext()) {
            object = (com.solnovan.realm.model.RealmVideo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm only has its existing key recorded, and
                    // nothing is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object insert, an id that already exists throws, which stops
                // the rest of the batch.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$videoUrl = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
            }
            String realmGet$videoType = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoType();
            if (realmGet$videoType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoTypeColKey, rowIndex, realmGet$videoType, false);
            }

            RealmList<java.lang.Integer> realmGet$videoSize = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoSize();
            if(realmGet$videoSize != null) {
                OsList videoSizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoSizeColKey);
                for (java.lang.Integer videoSizeItem : realmGet$videoSize) {
                    if (videoSizeItem == null) {
                        videoSizeOsList.addNull();
                    } else {
                        videoSizeOsList.addLong(
                                videoSizeItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same id is reused, and every field is overwritten:
     * null strings are set to null explicitly, and the list is cleared and then refilled.
     */
    public static long insertOrUpdate(Realm realm, RealmVideo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A row is created only when no match is found; otherwise the matched key is written over
        // in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$videoUrl = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        } else {
            // An explicit null is needed here because the row may already hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
        }
        String realmGet$videoType = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoType();
        if (realmGet$videoType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoTypeColKey, rowIndex, realmGet$videoType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoTypeColKey, rowIndex, false);
        }

        OsList videoSizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoSizeColKey);
        // The clear happens even when the incoming list is null, so a row with [1, 2] written from
        // an object whose list is null ends with [].
        videoSizeOsList.removeAll();
        RealmList<java.lang.Integer> realmGet$videoSize = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoSize();
        if(realmGet$videoSize != null) {
            for (java.lang.Integer videoSizeItem : realmGet$videoSize) {
                if (videoSizeItem == null) {
                    videoSizeOsList.addNull();
                } else {
                    videoSizeOsList.addLong(
                            videoSizeItem.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each element, resolving the table and
     * column info only once for the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class);
        long pkColumnKey = columnInfo.idColKey;
        com.solnovan.realm.model.RealmVideo object = null;
        while (objects.hasNext()) {
            object = (com.solnovan.realm.model.RealmVideo) objects.next();
            // Objects already in the cache are skipped, so repeated entries are written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$videoUrl = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
            }
            String realmGet$videoType = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoType();
            if (realmGet$videoType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoTypeColKey, rowIndex, realmGet$videoType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoTypeColKey, rowIndex, false);
            }

            OsList videoSizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoSizeColKey);
            videoSizeOsList.removeAll();
            RealmList<java.lang.Integer> realmGet$videoSize = ((com_solnovan_realm_model_RealmVideoRealmProxyInterface)object).realmGet$videoSize();
            if(realmGet$videoSize != null) {
                for (java.lang.Integer videoSizeItem : realmGet$videoSize) {
                    if (videoSizeItem == null) {
                        videoSizeOsList.addNull();
                    } else {
                        videoSizeOsList.addLong(
                                videoSizeItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth is past maxDepth, for example depth 2
     * with maxDepth 1. The cache, keyed by managed object, remembers the shallowest depth at which
     * each copy was made.
     */
    public static RealmVideo createDetachedCopy(RealmVideo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmVideo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmVideo();
            // The new copy is cached before its fields are filled, with currentDepth as its
            // minimum depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmVideo) cachedObject.object;
            }
            unmanagedObject = (RealmVideo) cachedObject.object;
            // The cached copy is reused but filled again, and its minimum depth is lowered to the
            // current, shallower depth.
            cachedObject.minDepth = currentDepth;
        }
        com_solnovan_realm_model_RealmVideoRealmProxyInterface unmanagedCopy = (com_solnovan_realm_model_RealmVideoRealmProxyInterface) unmanagedObject;
        com_solnovan_realm_model_RealmVideoRealmProxyInterface realmSource = (com_solnovan_realm_model_RealmVideoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar fields are copied by value through the accessors, and the id setter of the
        // unmanaged class is what applies here.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$videoUrl(realmSource.realmGet$videoUrl());
        unmanagedCopy.realmSet$videoType(realmSource.realmGet$videoType());

        // Deep copy of videoSize

        unmanagedCopy.realmSet$videoSize(new RealmList<java.lang.Integer>());
        // The copy gets a fresh unmanaged list filled by addAll, so changing the detached list
        // leaves the stored list untouched.
        unmanagedCopy.realmGet$videoSize().addAll(realmSource.realmGet$videoSize());

        return unmanagedObject;
    }

    /**
     * Writes all four fields of newObject, id included, into the row that realmObject is already
     * bound to, then returns that same proxy.
     */
    static RealmVideo update(Realm realm, RealmVideoColumnInfo columnInfo, RealmVideo realmObject, RealmVideo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmVideo.class), flags);
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.videoUrlColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$videoUrl());
        builder.addString(columnInfo.videoTypeColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$videoType());
        builder.addIntegerList(columnInfo.videoSizeColKey, ((com_solnovan_realm_model_RealmVideoRealmProxyInterface) newObject).realmGet$videoSize());
        // Applies the builder's values to the row that has the same primary key instead of
        // creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Fills the per-thread context with the realm, this row and its column info, constructs the
     * proxy, then clears the context for the next construction.
     */
    static com_solnovan_realm_model_RealmVideoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmVideo.class), false, Collections.<String>emptyList());
        io.realm.com_solnovan_realm_model_RealmVideoRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmVideoRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gives the fixed text "Invalid object" and its columns are never read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVideo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoType:");
        stringBuilder.append(realmGet$videoType() != null ? realmGet$videoType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoSize:");
        // The list is shown only by its size, for example "RealmList<Integer>[3]" for three items.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$videoSize().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is taken from the Realm path, the table name and the object key, so two proxies
        // for the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the 64-bit key with its upper half folds it into an int; a key of 5 contributes
        // 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of exactly this proxy class can compare equal; an unmanaged RealmVideo
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmVideoRealmProxy aRealmVideo = (com_solnovan_realm_model_RealmVideoRealmProxy)o;

        final BaseRealm otherRealm = aRealmVideo.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String otherRealmPath = otherRealm.getPath();
        final String realmPath = thisRealm.getPath();
        // The paths are compared null-safely: two null paths count as equal, while one null and
        // one non-null do not.
        if (otherRealmPath != null ? !otherRealmPath.equals(realmPath) : realmPath != null) return false;

        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Proxies for the same row taken at different Realm versions, or one frozen and one live,
        // are unequal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVideo.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path, version and table all match, the object key decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aRealmVideo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
