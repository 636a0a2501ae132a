/*
 * Binds the RealmBackgroundMedia model to a Realm table whose rows hold a string primary key id,
 * two nullable strings mediaRef and mediaType, and a link to a RealmImage row. Each proxy instance
 * reads and writes its fields straight through one row, using column keys that the nested
 * column-info class resolves once per schema. A proxy's ProxyState must be filled from the
 * thread's object context before its constructor body runs. The static methods move data into the
 * table from JSON objects, JSON streams and unmanaged objects, and createDetachedCopy moves it
 * back out. The copy, insert and detach paths pass the image link to the matching RealmImage proxy
 * method together with a shared identity cache, so an object reached twice maps to one row or one
 * copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmBackgroundMedia;
import com.solnovan.realm.model.RealmImage;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RealmBackgroundMedia. Getters check the Realm and then read the bound row. Each
 * setter has two branches: one runs while the object is still under construction and one runs
 * afterwards, and the comments on each setter describe both. The interface lets the static methods
 * read fields the same way from managed and unmanaged objects.
 */
@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmBackgroundMediaRealmProxy extends RealmBackgroundMedia
    implements RealmObjectProxy, com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface {

    /**
     * Holds the keys of the four RealmBackgroundMedia columns for one schema, so accessors index
     * the row by key instead of looking up column names on every call.
     */
    static final class RealmBackgroundMediaColumnInfo extends ColumnInfo {
        long idColKey;
        long mediaRefColKey;
        long mediaTypeColKey;
        long imageColKey;

        /**
         * Resolves each key by property name in the RealmBackgroundMedia object schema. super(4)
         * sizes the parent for exactly the four columns added below.
         */
        RealmBackgroundMediaColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmBackgroundMedia");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.mediaRefColKey = addColumnDetails("mediaRef", "mediaRef", objectSchemaInfo);
            this.mediaTypeColKey = addColumnDetails("mediaType", "mediaType", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
        }

        /**
         * The parent records the mutability flag, then copy(src, this) moves the four keys over,
         * so the new instance starts with the same keys as src.
         */
        RealmBackgroundMediaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys and the requested mutability, built through
         * the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmBackgroundMediaColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RealmBackgroundMediaColumnInfo, or the casts throw
         * ClassCastException. Only the four key fields are transferred.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmBackgroundMediaColumnInfo src = (RealmBackgroundMediaColumnInfo) rawSrc;
            final RealmBackgroundMediaColumnInfo dst = (RealmBackgroundMediaColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.mediaRefColKey = src.mediaRefColKey;
            dst.mediaTypeColKey = src.mediaTypeColKey;
            dst.imageColKey = src.imageColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor dereferences it without a null
     * check.
     */
    private RealmBackgroundMediaColumnInfo columnInfo;
    /**
     * Connects this proxy to its Realm and row. Its under-construction flag decides which branch
     * each setter takes.
     */
    private ProxyState<RealmBackgroundMedia> proxyState;

    /**
     * Requires proxyState to be set already, or this call throws NullPointerException. The callers
     * in this class fill the thread's object context just before constructing. Marking
     * construction finished moves every setter from its construction branch to its live branch.
     */
    com_solnovan_realm_model_RealmBackgroundMediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names out of the
     * per-thread object context that the caller prepared.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so a proxy stays bound to the row it received first.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. Callers set it right before construction and clear it
        // afterwards, so this read must happen on that thread within that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmBackgroundMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmBackgroundMedia>(this);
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
     * id is the primary key. During construction this does nothing, because the row was created
     * with its key value already, as createObjectInternal and the object builder show. After
     * construction it throws RealmException, even when the value is unchanged.
     */
    public void realmSet$id(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public com.solnovan.realm.model.RealmImage realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null rather than a proxy. Otherwise a RealmImage proxy is fetched for
        // the linked row key, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solnovan.realm.model.RealmImage.class, proxyState.getRow$realm().getLink(columnInfo.imageColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction it writes nothing unless default values are accepted, and nothing when
     * image is among the excluded fields. After construction, null clears the link. Any other
     * value must be a valid managed object, because the live branch reads its row through
     * RealmObjectProxy.
     */
    public void realmSet$image(com.solnovan.realm.model.RealmImage value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Realm realm = (Realm) proxyState.getRealm$realm();
            // createOrUpdateUsingJsonObject adds image to the excluded fields when the JSON
            // carries its own image, so this construction write is skipped and the JSON value is
            // applied later.
            boolean useTransactionManager = !proxyState.getExcludeFields$realm().contains("image");
            if (useTransactionManager) {
                com.solnovan.realm.model.RealmImage cachedImage = value;
                // An unmanaged value is stored first so the link has a row to point at. Managed
                // values are used as they are.
                if (value != null && !RealmObject.isManaged(value)) {
                    cachedImage = realm.copyToRealmOrUpdate(value);
                }
                Row row = proxyState.getRow$realm();
                if (cachedImage == null) {
                    row.nullifyLink(columnInfo.imageColKey);
                } else {
                    proxyState.checkValidObject(cachedImage);
                    // Writes through the table by object key, because the row is still being
                    // built.
                    row.getTable().setLink(columnInfo.imageColKey, row.getObjectKey(), ((RealmObjectProxy) cachedImage).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.imageColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.imageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mediaRef() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaRefColKey);
    }

    /**
     * During construction, writes go through the table and are skipped unless defaults are
     * accepted. Afterwards the Realm is checked first. Null stores a null in the column instead of
     * clearing the object.
     */
    public void realmSet$mediaRef(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaRefColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mediaRefColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaRefColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mediaRefColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mediaType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaTypeColKey);
    }

    /**
     * Uses the same two-phase logic as realmSet$mediaRef, applied to the mediaType column.
     */
    public void realmSet$mediaType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mediaTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mediaTypeColKey, value);
        }
    }

    /**
     * Describes the table this class expects: three string properties, with id flagged differently
     * from the other two to mark it as the primary key, and image as a link to the RealmImage
     * table. The count 4 given to the builder matches the four properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmBackgroundMedia", false, 4, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "mediaRef", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mediaType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "image", RealmFieldType.OBJECT, "RealmImage");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column-info object resolved against the given schema.
     */
    public static RealmBackgroundMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmBackgroundMediaColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used by the column info and the schema builder above.
     */
    public static String getSimpleClassName() {
        return "RealmBackgroundMedia";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmBackgroundMedia";
    }

    /**
     * With update set, it first looks for a row with the JSON id and binds a proxy to it. If
     * update is off or no row matches, it creates a new row keyed by id, and throws
     * IllegalArgumentException when the id key is absent. After that, only keys present in the
     * JSON are written: a JSON null clears a field, and a missing key leaves it unchanged. The
     * nested image goes through the RealmImage proxy with the same update flag.
     */
    @SuppressWarnings("cast")
    public static RealmBackgroundMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The construction setters skip every field named here. The only field ever added is
        // image.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_solnovan_realm_model_RealmBackgroundMediaRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmBackgroundMedia.class);
            long pkColumnKey = ((RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json reports isNull as true for a missing key as well as for a JSON null. So
            // with update set and no id in the JSON, this searches for the row whose key is null,
            // and the missing key is rejected later only if no such row exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Bound with defaults off, because the row already exists. The finally block
                    // clears the thread context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmBackgroundMedia.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_realm_model_RealmBackgroundMediaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Adding image to the excluded fields makes realmSet$image skip its construction
            // write, leaving the link to be set from the JSON below.
            if (json.has("image")) {
                excludeFields.add("image");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id creates the row with a null key. A missing id falls
                    // through to the exception below.
                    obj = (io.realm.com_solnovan_realm_model_RealmBackgroundMediaRealmProxy) realm.createObjectInternal(RealmBackgroundMedia.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solnovan_realm_model_RealmBackgroundMediaRealmProxy) realm.createObjectInternal(RealmBackgroundMedia.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // mediaRef and mediaType are touched only when their keys appear. A key present with null
        // clears the column.
        if (json.has("mediaRef")) {
            if (json.isNull("mediaRef")) {
                obj.realmSet$mediaRef(null);
            } else {
                obj.realmSet$mediaRef((String) json.getString("mediaRef"));
            }
        }
        if (json.has("mediaType")) {
            if (json.isNull("mediaType")) {
                obj.realmSet$mediaType(null);
            } else {
                obj.realmSet$mediaType((String) json.getString("mediaType"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.realmSet$image(null);
            } else {
                // The nested object is stored by the RealmImage proxy first, and the managed
                // object it returns is then linked.
                com.solnovan.realm.model.RealmImage imageObj = com_solnovan_realm_model_RealmImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("image"), update);
                obj.realmSet$image(imageObj);
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged RealmBackgroundMedia and ignores unknown names. It
     * then stores the object with copyToRealmOrUpdate, so an existing row with the same id is
     * updated rather than duplicated. It throws IllegalArgumentException when the id name never
     * appears; an explicit null id still counts as present.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmBackgroundMedia createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmBackgroundMedia obj = new RealmBackgroundMedia();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    jsonHasPrimaryKey = true;
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    jsonHasPrimaryKey = true;
                    // A JSON null must be consumed with skipValue before the next nextName, or the
                    // reader would fail on the pending value.
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
            } else if (name.equals("mediaRef")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mediaRef((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mediaRef(null);
                }
            } else if (name.equals("mediaType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mediaType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mediaType(null);
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$image(null);
                } else {
                    // The reader is positioned at the nested object. The RealmImage stream parser
                    // must consume all of it before this loop reads the next name.
                    com.solnovan.realm.model.RealmImage imageObj = com_solnovan_realm_model_RealmImageRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$image(imageObj);
                }
            } else {
                // Skips the whole value of an unknown name, including any nested content.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object is fully read, so id may appear anywhere among the names.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row with defaults off and no excluded fields. It sets the
     * thread's object context around the constructor and clears it afterwards.
     */
    static com_solnovan_realm_model_RealmBackgroundMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmBackgroundMedia.class), false, Collections.<String> emptyList());
        io.realm.com_solnovan_realm_model_RealmBackgroundMediaRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmBackgroundMediaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmBackgroundMedia for object. A live proxy already in this Realm's file
     * is returned unchanged, a proxy from a Realm on another thread raises
     * IllegalArgumentException, and an object already in the cache returns its earlier copy. For
     * example, with update true and a row with id "a" present, the call goes to update; with that
     * row absent, canUpdate drops to false and copy creates a new row.
     */
    public static RealmBackgroundMedia copyOrUpdate(Realm realm, RealmBackgroundMediaColumnInfo columnInfo, RealmBackgroundMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied as if they were unmanaged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // used from another thread is still rejected.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (RealmBackgroundMedia) realmObject;
        }

        com_solnovan_realm_model_RealmBackgroundMediaRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmBackgroundMedia.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_solnovan_realm_model_RealmBackgroundMediaRealmProxy();
                    // Cached before update runs, so a link cycle leading back to this object
                    // resolves to this proxy.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a row from newObject's three strings, wraps it in a proxy and caches it before
     * handling the image link, so a cycle through image that leads back to newObject finds the
     * proxy instead of recursing without end. A cached image copy is reused; otherwise the
     * RealmImage proxy copies or updates the image with the same update flag.
     */
    public static RealmBackgroundMedia copy(Realm realm, RealmBackgroundMediaColumnInfo columnInfo, RealmBackgroundMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second request for the same source object returns the copy made the first time.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (RealmBackgroundMedia) realmObjectProxy;
        }

        Table table = realm.getTable(RealmBackgroundMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.mediaRefColKey, newObject.realmGet$mediaRef());
        builder.addString(columnInfo.mediaTypeColKey, newObject.realmGet$mediaType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_solnovan_realm_model_RealmBackgroundMediaRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally handle linked objects
        RealmImage imageObj = newObject.realmGet$image();
        if (imageObj == null) {
            // realmObjectCopy has already finished construction, so these setter calls take the
            // live branch, which needs a managed value or null.
            realmObjectCopy.realmSet$image(null);
        } else {
            RealmImage cacheimage = (RealmImage) cache.get(imageObj);
            if (cacheimage != null) {
                realmObjectCopy.realmSet$image(cacheimage);
            } else {
                realmObjectCopy.realmSet$image(com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(RealmImage.class), imageObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls and returns its object key, creating
     * no proxy. An object already managed in this Realm's file just returns its key. An existing
     * row with the same id triggers the duplicate-key exception. Null strings are not written, and
     * the image is inserted recursively unless the cache already maps it to a key.
     */
    public static long insert(Realm realm, RealmBackgroundMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmBackgroundMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmBackgroundMediaColumnInfo columnInfo = (RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$id();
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
        // Recorded before the image link is followed, so a cycle back to this object reuses this
        // key.
        cache.put(object, rowIndex);
        String realmGet$mediaRef = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaRef();
        if (realmGet$mediaRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
        }
        String realmGet$mediaType = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaType();
        if (realmGet$mediaType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
        }

        RealmImage imageObj = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$image();
        if (imageObj != null) {
            // The cache maps each source object to its row key and is shared with the RealmImage
            // insert calls.
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table and column keys once, then handles each object
     * like the single insert. Objects already in the cache are skipped, and managed objects from
     * this Realm's file are only recorded with their key. It throws at the first duplicate id it
     * meets.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmBackgroundMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmBackgroundMediaColumnInfo columnInfo = (RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmBackgroundMedia object = null;
        while (objects.hasNext()) {
            object = (RealmBackgroundMedia) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$id();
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
                String realmGet$mediaRef = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaRef();
                if (realmGet$mediaRef != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
                }
                String realmGet$mediaType = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaType();
                if (realmGet$mediaType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
                }

                RealmImage imageObj = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$image();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, imageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same id is reused instead of rejected, and every
     * column is rewritten: null strings are stored as null and a null image clears the link. For
     * example, an existing row with mediaType "x" and an object whose mediaType is null ends with
     * that column null.
     */
    public static long insertOrUpdate(Realm realm, RealmBackgroundMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmBackgroundMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmBackgroundMediaColumnInfo columnInfo = (RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$id();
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
        String realmGet$mediaRef = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaRef();
        if (realmGet$mediaRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, false);
        }
        String realmGet$mediaType = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaType();
        if (realmGet$mediaType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, false);
        }

        RealmImage imageObj = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips cached objects and takes the managed-object shortcut
     * the same way the batch insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmBackgroundMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmBackgroundMediaColumnInfo columnInfo = (RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmBackgroundMedia object = null;
        while (objects.hasNext()) {
            object = (RealmBackgroundMedia) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$id();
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
                String realmGet$mediaRef = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaRef();
                if (realmGet$mediaRef != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, false);
                }
                String realmGet$mediaType = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$mediaType();
                if (realmGet$mediaType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, false);
                }

                RealmImage imageObj = ((com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface) object).realmGet$image();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, imageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed object and its links into unmanaged objects down to maxDepth link levels;
     * null input, or a call past maxDepth, returns null. With maxDepth 1, a call at depth 2
     * returns null, while a call at depth 1 copies the strings and asks for image at depth 2. The
     * cache keeps the shallowest depth at which each object was copied.
     */
    public static RealmBackgroundMedia createDetachedCopy(RealmBackgroundMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmBackgroundMedia unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmBackgroundMedia();
            // Reference the Unmanaged object so we can modify it it later on
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reaching the same object at an equal or deeper level reuses the earlier copy.
            // Reaching it at a shallower level refills that copy, so its links are followed
            // further.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmBackgroundMedia) cachedObject.object;
            }
            unmanagedObject = (RealmBackgroundMedia) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm$realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$mediaRef(realmObject.realmGet$mediaRef());
        unmanagedObject.realmSet$mediaType(realmObject.realmGet$mediaType());

        // Deep copy of image
        unmanagedObject.realmSet$image(com_solnovan_realm_model_RealmImageRealmProxy.createDetachedCopy(realmObject.realmGet$image(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, nulls included, and
     * returns realmObject. The image is linked to its cached copy if one exists; otherwise the
     * RealmImage proxy copies or updates it with update forced to true, and a null image clears
     * the link. All values are collected in the builder and applied in one
     * updateExistingTopLevelObject call; the id written matches the key copyOrUpdate used to find
     * this row.
     */
    static RealmBackgroundMedia update(Realm realm, RealmBackgroundMediaColumnInfo columnInfo, RealmBackgroundMedia realmObject, RealmBackgroundMedia newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmBackgroundMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.mediaRefColKey, newObject.realmGet$mediaRef());
        builder.addString(columnInfo.mediaTypeColKey, newObject.realmGet$mediaType());

        RealmImage imageObj = newObject.realmGet$image();
        if (imageObj == null) {
            builder.addNull(columnInfo.imageColKey);
        } else {
            RealmImage cacheimage = (RealmImage) cache.get(imageObj);
            if (cacheimage != null) {
                builder.addObject(columnInfo.imageColKey, cacheimage);
            } else {
                builder.addObject(columnInfo.imageColKey, com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(RealmImage.class), imageObj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy instead of reading its row. Otherwise
     * it lists the three strings, and for image shows only whether a link is set.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmBackgroundMedia = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaRef:");
        stringBuilder.append(realmGet$mediaRef() != null ? realmGet$mediaRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaType:");
        stringBuilder.append(realmGet$mediaType() != null ? realmGet$mediaType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? "RealmImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static copy and insert paths read this to find an object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key using the usual multiplier
     * of 31; the last term folds the 64-bit key into an int. Each of these values is also compared
     * by equals, so equal proxies produce the same hash.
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
     * Two proxies are equal only when they share class, Realm path, frozen state, Realm version,
     * table name and object key. Proxies of the same row read at different versions are therefore
     * not equal, even though they hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmBackgroundMediaRealmProxy aRealmBackgroundMedia = (com_solnovan_realm_model_RealmBackgroundMediaRealmProxy)o;

        BaseRealm otherRealm = aRealmBackgroundMedia.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmBackgroundMedia.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmBackgroundMedia.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
