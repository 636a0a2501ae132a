/*
 * Binds the RealmFilterState model to a row of the native "RealmFilterState" table, whose five
 * columns hold a nullable string primary key createdAt, two link lists of RealmFilter, a nullable
 * string sortResultsBy and one link to RealmPriceRange. Instance accessors read and write the
 * bound row through ProxyState, using column keys cached in RealmFilterStateColumnInfo. Static
 * insert and insertOrUpdate write unmanaged objects straight into table rows, while copyOrUpdate,
 * copy and update build managed proxies, and the JSON readers feed those paths. The writers share
 * one identity map from source object to row key or proxy, filled before links are followed, so a
 * linked object already in the map is reused rather than written again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmFilter;
import com.solnovan.realm.model.RealmFilterState;
import com.solnovan.realm.model.RealmPriceRange;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed proxy can be handed out wherever a RealmFilterState is
 * expected; its realmGet$/realmSet$ methods replace the plain field access of an unmanaged
 * instance with reads and writes on the bound row.
 */
@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmFilterStateRealmProxy extends RealmFilterState
    implements RealmObjectProxy, com_solnovan_realm_model_RealmFilterStateRealmProxyInterface {

    /**
     * Maps each of the five property names to its column key in the "RealmFilterState" object
     * schema. Accessors and the static writers address columns only through these keys, so a
     * schema whose column order differs still resolves correctly as long as the names match.
     */
    static final class RealmFilterStateColumnInfo extends ColumnInfo {
        long createdAtColKey;
        long availableColKey;
        long activeColKey;
        long sortResultsByColKey;
        long priceColKey;

        RealmFilterStateColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is sized for exactly the five columns registered below; adding a
            // persisted property means raising this count and adding a matching addColumnDetails
            // call and key field.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFilterState");
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.availableColKey = addColumnDetails("available", "available", objectSchemaInfo);
            this.activeColKey = addColumnDetails("active", "active", objectSchemaInfo);
            this.sortResultsByColKey = addColumnDetails("sortResultsBy", "sortResultsBy", objectSchemaInfo);
            this.priceColKey = addColumnDetails("price", "price", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean); the base constructor takes the
         * mutability flag, then copy(src, this) fills the five key fields.
         */
        RealmFilterStateColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmFilterStateColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmFilterStateColumnInfo src = (RealmFilterStateColumnInfo) rawSrc;
            final RealmFilterStateColumnInfo dst = (RealmFilterStateColumnInfo) rawDst;
            dst.createdAtColKey = src.createdAtColKey;
            dst.availableColKey = src.availableColKey;
            dst.activeColKey = src.activeColKey;
            dst.sortResultsByColKey = src.sortResultsByColKey;
            dst.priceColKey = src.priceColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; until then both columnInfo and proxyState are null
     * and any accessor call would fail with a NullPointerException.
     */
    private RealmFilterStateColumnInfo columnInfo;
    private ProxyState<RealmFilterState> proxyState;
    /**
     * Lazily created wrappers around the row's two link lists, filled on the first
     * realmGet$available or realmGet$active call and reused afterwards, so repeated gets return
     * the same RealmList instance.
     */
    private RealmList<RealmFilter> availableRealmList;
    private RealmList<RealmFilter> activeRealmList;

    /**
     * Package-private; each caller in this class puts the realm, row and column info into
     * BaseRealm.objectContext before constructing and clears it afterwards, so the context read by
     * realm$injectObjectContext describes the intended row. Marking construction finished switches
     * the setters from their under-construction branches to plain row writes.
     */
    com_solnovan_realm_model_RealmFilterStateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmFilterStateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmFilterState>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * createdAt is the primary key: while the object is being constructed the call is ignored
     * because the key was already given when the row was created, and afterwards every call throws
     * RealmException, even when the value equals the stored key.
     */
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the object is created.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'createdAt' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<RealmFilter> realmGet$available() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (availableRealmList != null) {
            return availableRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availableColKey);
            availableRealmList = new RealmList<RealmFilter>(RealmFilter.class, osList, proxyState.getRealm$realm());
            return availableRealmList;
        }
    }

    /**
     * During construction the list is written only when default values are accepted and
     * "available" is not in the excluded fields; an unmanaged list is then rebuilt with null and
     * already-managed items kept as they are and every other item copied in with
     * copyToRealmOrUpdate. Outside construction the list must already hold managed objects of this
     * Realm.
     */
    public void realmSet$available(RealmList<RealmFilter> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("available")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmFilter> original = value;
                value = new RealmList<RealmFilter>();
                for (RealmFilter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.availableColKey);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == links.size()) {
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject is run on each item before its proxy is cast and its row key
                // read, so an item that fails the check stops the write at that index; in the
                // equal-length branch earlier slots have already been overwritten by then.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RealmFilter> realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (activeRealmList != null) {
            return activeRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.activeColKey);
            activeRealmList = new RealmList<RealmFilter>(RealmFilter.class, osList, proxyState.getRealm$realm());
            return activeRealmList;
        }
    }

    /**
     * Mirrors realmSet$available for the active column: the same construction guards using the
     * "active" exclusion, the same copying of unmanaged items, and the same choice between
     * in-place setRow for equal lengths and clear-then-append otherwise.
     */
    public void realmSet$active(RealmList<RealmFilter> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("active")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmFilter> original = value;
                value = new RealmList<RealmFilter>();
                for (RealmFilter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.activeColKey);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == links.size()) {
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$sortResultsBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sortResultsByColKey);
    }

    /**
     * While under construction the value is written through the table with the final argument
     * true, which marks it as a default-value write, and the excluded-field list is not consulted
     * for this column; after construction it goes through the row. A null value stores a null
     * because the column is declared not required.
     */
    public void realmSet$sortResultsBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortResultsByColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sortResultsByColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortResultsByColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sortResultsByColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmPriceRange realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.priceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmPriceRange.class, proxyState.getRow$realm().getLink(columnInfo.priceColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is written only when default values are accepted and "price" is
     * not excluded, and an unmanaged value is first copied in with copyToRealmOrUpdate. In both
     * phases null clears the link and any other value must pass checkValidObject before its object
     * key is stored.
     */
    public void realmSet$price(RealmPriceRange value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("price")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.priceColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.priceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.priceColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.priceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the schema this class expects: five persisted and zero computed properties. For
     * createdAt the flags mark it as primary key, not indexed and not required, so null is a legal
     * key, which is why every lookup below has a findFirstNull branch; sortResultsBy is likewise
     * nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmFilterState", false, 5, 0);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty("", "available", RealmFieldType.LIST, "RealmFilter");
        builder.addPersistedLinkProperty("", "active", RealmFieldType.LIST, "RealmFilter");
        builder.addPersistedProperty("", "sortResultsBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "price", RealmFieldType.OBJECT, "RealmPriceRange");
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load, used when comparing against or
     * creating the table for this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema actually open in a Realm, producing the info object
     * the accessors and static writers cast and use.
     */
    public static RealmFilterStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmFilterStateColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmFilterState";
    }

    /**
     * Holds the internal table name as a constant so it can be referenced without building the
     * schema description.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmFilterState";
    }

    /**
     * Writes an object that is not already a live proxy of this Realm file into a new row and
     * returns its object key. A managed, unfrozen proxy whose Realm path matches is returned by
     * key without writing; a frozen or other-file object is read through its getters and written
     * anew. Unlike insertOrUpdate, finding an existing row with the same key is an error.
     */
    public static long insert(Realm realm, RealmFilterState object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmFilterState.class);
        long tableNativePtr = table.getNativePtr();
        RealmFilterStateColumnInfo columnInfo = (RealmFilterStateColumnInfo) realm.getSchema().getColumnInfo(RealmFilterState.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        String primaryKeyValue = object.realmGet$createdAt();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same createdAt makes this call throw, so insert fails on a
            // duplicate key instead of overwriting; for example inserting two objects both keyed
            // null fails on the second.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded before its links are followed, so a linked object that points
        // back to it finds this key in the map rather than creating a second row.
        cache.put(object, objKey);

        RealmList<RealmFilter> availableList = object.realmGet$available();
        // The row was just created, so its lists start empty and items are only appended; each
        // item's key comes from the map when already written, otherwise from the RealmFilter
        // proxy's insert, which adds it to the same map.
        if (availableList != null) {
            OsList availableOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableColKey);
            for (RealmFilter availableItem : availableList) {
                Long cacheItemIndexavailable = cache.get(availableItem);
                if (cacheItemIndexavailable == null) {
                    cacheItemIndexavailable = com_solnovan_realm_model_RealmFilterRealmProxy.insert(realm, availableItem, cache);
                }
                availableOsList.addRow(cacheItemIndexavailable);
            }
        }

        RealmList<RealmFilter> activeList = object.realmGet$active();
        if (activeList != null) {
            OsList activeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activeColKey);
            for (RealmFilter activeItem : activeList) {
                Long cacheItemIndexactive = cache.get(activeItem);
                if (cacheItemIndexactive == null) {
                    cacheItemIndexactive = com_solnovan_realm_model_RealmFilterRealmProxy.insert(realm, activeItem, cache);
                }
                activeOsList.addRow(cacheItemIndexactive);
            }
        }

        String realmGet$sortResultsBy = object.realmGet$sortResultsBy();
        // A null sortResultsBy is skipped rather than written, leaving the freshly created row's
        // column as it was created.
        if (realmGet$sortResultsBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortResultsByColKey, objKey, realmGet$sortResultsBy, false);
        }

        RealmPriceRange priceObj = object.realmGet$price();
        // The price link follows the same pattern as list items: reuse a mapped key, otherwise
        // insert the RealmPriceRange first, then store its key in this row's link column; a null
        // price is skipped.
        if (priceObj != null) {
            Long cachepricePriceRange = cache.get(priceObj);
            if (cachepricePriceRange == null) {
                cachepricePriceRange = com_solnovan_realm_model_RealmPriceRangeRealmProxy.insert(realm, priceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepricePriceRange, false);
        }
        return objKey;
    }

    /**
     * Like insert, but a row that already holds the same createdAt is reused and overwritten
     * instead of raising a duplicate-key error, and fields that are null on the source actively
     * clear the stored value.
     */
    public static long insertOrUpdate(Realm realm, RealmFilterState object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmFilterState.class);
        long tableNativePtr = table.getNativePtr();
        RealmFilterStateColumnInfo columnInfo = (RealmFilterStateColumnInfo) realm.getSchema().getColumnInfo(RealmFilterState.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        String primaryKeyValue = object.realmGet$createdAt();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);

        // Example: with 2 stored links and a source list of 2, both slots are replaced in place;
        // with a source list of 4, the stored list is emptied and 4 keys are appended; with a null
        // source list the stored list is emptied and left empty. List items are written with
        // insertOrUpdate so existing linked rows are updated too.
        OsList availableOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableColKey);
        RealmList<RealmFilter> availableList = object.realmGet$available();
        if (availableList != null && availableList.size() == availableOsList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the list.
            int objects = availableList.size();
            for (int i = 0; i < objects; i++) {
                RealmFilter availableItem = availableList.get(i);
                Long cacheItemIndexavailable = cache.get(availableItem);
                if (cacheItemIndexavailable == null) {
                    cacheItemIndexavailable = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, availableItem, cache);
                }
                availableOsList.setRow(i, cacheItemIndexavailable);
            }
        } else {
            availableOsList.removeAll();
            if (availableList != null) {
                for (RealmFilter availableItem : availableList) {
                    Long cacheItemIndexavailable = cache.get(availableItem);
                    if (cacheItemIndexavailable == null) {
                        cacheItemIndexavailable = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, availableItem, cache);
                    }
                    availableOsList.addRow(cacheItemIndexavailable);
                }
            }
        }

        OsList activeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activeColKey);
        RealmList<RealmFilter> activeList = object.realmGet$active();
        if (activeList != null && activeList.size() == activeOsList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the list.
            int objects = activeList.size();
            for (int i = 0; i < objects; i++) {
                RealmFilter activeItem = activeList.get(i);
                Long cacheItemIndexactive = cache.get(activeItem);
                if (cacheItemIndexactive == null) {
                    cacheItemIndexactive = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, activeItem, cache);
                }
                activeOsList.setRow(i, cacheItemIndexactive);
            }
        } else {
            activeOsList.removeAll();
            if (activeList != null) {
                for (RealmFilter activeItem : activeList) {
                    Long cacheItemIndexactive = cache.get(activeItem);
                    if (cacheItemIndexactive == null) {
                        cacheItemIndexactive = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, activeItem, cache);
                    }
                    activeOsList.addRow(cacheItemIndexactive);
                }
            }
        }

        String realmGet$sortResultsBy = object.realmGet$sortResultsBy();
        if (realmGet$sortResultsBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortResultsByColKey, objKey, realmGet$sortResultsBy, false);
        } else {
            // Unlike insert, a null sortResultsBy is written as null so an updated row does not
            // keep its old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.sortResultsByColKey, objKey, false);
        }

        RealmPriceRange priceObj = object.realmGet$price();
        if (priceObj != null) {
            Long cachepricePriceRange = cache.get(priceObj);
            if (cachepricePriceRange == null) {
                cachepricePriceRange = com_solnovan_realm_model_RealmPriceRangeRealmProxy.insertOrUpdate(realm, priceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepricePriceRange, false);
        } else {
            // A null price clears any link the existing row held, again so an update reflects the
            // source object exactly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insert: table, pointer and column info are resolved once for the whole
     * iterator. Objects already in the map, whether repeated in the iterator or written earlier as
     * someone's link, are skipped, and same-file live proxies only have their existing key
     * recorded. Each remaining object follows the single-object insert steps, including the
     * duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmFilterState.class);
        long tableNativePtr = table.getNativePtr();
        RealmFilterStateColumnInfo columnInfo = (RealmFilterStateColumnInfo) realm.getSchema().getColumnInfo(RealmFilterState.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        RealmFilterState object = null;
        while (objects.hasNext()) {
            object = (RealmFilterState) objects.next();
            // Skipping here means an object appearing twice in the iterator is written once;
            // without it the second occurrence would hit the duplicate-key check.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$createdAt();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);

            RealmList<RealmFilter> availableList = object.realmGet$available();
            if (availableList != null) {
                OsList availableOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableColKey);
                for (RealmFilter availableItem : availableList) {
                    Long cacheItemIndexavailable = cache.get(availableItem);
                    if (cacheItemIndexavailable == null) {
                        cacheItemIndexavailable = com_solnovan_realm_model_RealmFilterRealmProxy.insert(realm, availableItem, cache);
                    }
                    availableOsList.addRow(cacheItemIndexavailable);
                }
            }

            RealmList<RealmFilter> activeList = object.realmGet$active();
            if (activeList != null) {
                OsList activeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activeColKey);
                for (RealmFilter activeItem : activeList) {
                    Long cacheItemIndexactive = cache.get(activeItem);
                    if (cacheItemIndexactive == null) {
                        cacheItemIndexactive = com_solnovan_realm_model_RealmFilterRealmProxy.insert(realm, activeItem, cache);
                    }
                    activeOsList.addRow(cacheItemIndexactive);
                }
            }

            String realmGet$sortResultsBy = object.realmGet$sortResultsBy();
            if (realmGet$sortResultsBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sortResultsByColKey, objKey, realmGet$sortResultsBy, false);
            }

            RealmPriceRange priceObj = object.realmGet$price();
            if (priceObj != null) {
                Long cachepricePriceRange = cache.get(priceObj);
                if (cachepricePriceRange == null) {
                    cachepricePriceRange = com_solnovan_realm_model_RealmPriceRangeRealmProxy.insert(realm, priceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepricePriceRange, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps: skip mapped objects, record
     * keys of same-file live proxies, find or create the row by createdAt, then rewrite lists,
     * clear or set sortResultsBy and set or clear the price link.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmFilterState.class);
        long tableNativePtr = table.getNativePtr();
        RealmFilterStateColumnInfo columnInfo = (RealmFilterStateColumnInfo) realm.getSchema().getColumnInfo(RealmFilterState.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        RealmFilterState object = null;
        while (objects.hasNext()) {
            object = (RealmFilterState) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$createdAt();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);

            OsList availableOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableColKey);
            RealmList<RealmFilter> availableList = object.realmGet$available();
            // Equal lengths reuse the stored slots with setRow; any other length, or a null source
            // list, empties the stored list first, after which only a non-null source list is
            // appended.
            if (availableList != null && availableList.size() == availableOsList.size()) {
                // For lists of equal lengths, set each element directly instead of clearing the list.
                int objectCount = availableList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmFilter availableItem = availableList.get(i);
                    Long cacheItemIndexavailable = cache.get(availableItem);
                    if (cacheItemIndexavailable == null) {
                        cacheItemIndexavailable = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, availableItem, cache);
                    }
                    availableOsList.setRow(i, cacheItemIndexavailable);
                }
            } else {
                availableOsList.removeAll();
                if (availableList != null) {
                    for (RealmFilter availableItem : availableList) {
                        Long cacheItemIndexavailable = cache.get(availableItem);
                        if (cacheItemIndexavailable == null) {
                            cacheItemIndexavailable = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, availableItem, cache);
                        }
                        availableOsList.addRow(cacheItemIndexavailable);
                    }
                }
            }

            OsList activeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.activeColKey);
            RealmList<RealmFilter> activeList = object.realmGet$active();
            if (activeList != null && activeList.size() == activeOsList.size()) {
                // For lists of equal lengths, set each element directly instead of clearing the list.
                int objectCount = activeList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmFilter activeItem = activeList.get(i);
                    Long cacheItemIndexactive = cache.get(activeItem);
                    if (cacheItemIndexactive == null) {
                        cacheItemIndexactive = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, activeItem, cache);
                    }
                    activeOsList.setRow(i, cacheItemIndexactive);
                }
            } else {
                activeOsList.removeAll();
                if (activeList != null) {
                    for (RealmFilter activeItem : activeList) {
                        Long cacheItemIndexactive = cache.get(activeItem);
                        if (cacheItemIndexactive == null) {
                            cacheItemIndexactive = com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, activeItem, cache);
                        }
                        activeOsList.addRow(cacheItemIndexactive);
                    }
                }
            }

            String realmGet$sortResultsBy = object.realmGet$sortResultsBy();
            if (realmGet$sortResultsBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sortResultsByColKey, objKey, realmGet$sortResultsBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sortResultsByColKey, objKey, false);
            }

            RealmPriceRange priceObj = object.realmGet$price();
            if (priceObj != null) {
                Long cachepricePriceRange = cache.get(priceObj);
                if (cachepricePriceRange == null) {
                    cachepricePriceRange = com_solnovan_realm_model_RealmPriceRangeRealmProxy.insertOrUpdate(realm, priceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepricePriceRange, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, objKey);
            }
        }
    }

    /**
     * With update set, a row matching the JSON's createdAt is wrapped in a proxy and its fields
     * are overwritten from the JSON; otherwise a new object is created with that key. JSON keys
     * that are absent leave the existing values untouched, while JSON nulls clear them. Because
     * org.json reports an absent key as null, an update request without createdAt matches a row
     * whose key is null.
     */
    public static RealmFilterState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields the JSON supplies, at most three, so that object creation
        // leaves them alone and they are filled only from the JSON below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_solnovan_realm_model_RealmFilterStateRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmFilterState.class);
            RealmFilterStateColumnInfo columnInfo = (RealmFilterStateColumnInfo) realm.getSchema().getColumnInfo(RealmFilterState.class);
            long pkColumnKey = columnInfo.createdAtColKey;
            long objKey = Table.NO_MATCH;
            if (json.isNull("createdAt")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("createdAt"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context carries acceptDefaultValue false and no excluded fields, and is
                    // cleared in the finally block even if construction throws, so it cannot leak
                    // into later proxies built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(RealmFilterState.class), false, Collections.<String> emptyList());
                    obj = new com_solnovan_realm_model_RealmFilterStateRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("available")) {
                excludeFields.add("available");
            }
            if (json.has("active")) {
                excludeFields.add("active");
            }
            if (json.has("price")) {
                excludeFields.add("price");
            }
            // The key check happens only when no existing row was matched; a missing createdAt
            // then raises IllegalArgumentException before any row is created.
            if (!json.has("createdAt")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createdAt'.");
            }
            if (json.isNull("createdAt")) {
                obj = (com_solnovan_realm_model_RealmFilterStateRealmProxy) realm.createObjectInternal(RealmFilterState.class, null, true, excludeFields);
            } else {
                obj = (com_solnovan_realm_model_RealmFilterStateRealmProxy) realm.createObjectInternal(RealmFilterState.class, json.getString("createdAt"), true, excludeFields);
            }
        }

        // A JSON array replaces the list contents: the managed list is cleared, then each element
        // is created or updated from its nested JSON object with the same update flag and appended
        // in array order. A JSON null goes through the setter, which empties the stored list.
        if (json.has("available")) {
            if (json.isNull("available")) {
                obj.realmSet$available(null);
            } else {
                obj.realmGet$available().clear();
                JSONArray array = json.getJSONArray("available");
                for (int i = 0; i < array.length(); i++) {
                    RealmFilter item = com_solnovan_realm_model_RealmFilterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$available().add(item);
                }
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                obj.realmSet$active(null);
            } else {
                obj.realmGet$active().clear();
                JSONArray array = json.getJSONArray("active");
                for (int i = 0; i < array.length(); i++) {
                    RealmFilter item = com_solnovan_realm_model_RealmFilterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$active().add(item);
                }
            }
        }
        // A JSON null stores null; any other value is read with getString, which turns a number or
        // boolean into its string form.
        if (json.has("sortResultsBy")) {
            if (json.isNull("sortResultsBy")) {
                obj.realmSet$sortResultsBy(null);
            } else {
                obj.realmSet$sortResultsBy(json.getString("sortResultsBy"));
            }
        }
        // A nested JSON object is turned into a RealmPriceRange first, created or updated per the
        // update flag, and only then linked; a JSON null clears the link.
        if (json.has("price")) {
            if (json.isNull("price")) {
                obj.realmSet$price(null);
            } else {
                RealmPriceRange priceObj = com_solnovan_realm_model_RealmPriceRangeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("price"), update);
                obj.realmSet$price(priceObj);
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static RealmFilterState createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmFilterState obj = new RealmFilterState();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("createdAt")) {
                // A JSON null has to be consumed with skipValue before moving on; the field is
                // then set to null explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$createdAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$createdAt(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("available")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$available(null);
                } else {
                    // A fresh unmanaged list is installed before reading the array so each parsed
                    // RealmFilter can be appended to it; an empty array leaves an empty list
                    // rather than null.
                    obj.realmSet$available(new RealmList<RealmFilter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFilter item = com_solnovan_realm_model_RealmFilterRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$available().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$active(null);
                } else {
                    obj.realmSet$active(new RealmList<RealmFilter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFilter item = com_solnovan_realm_model_RealmFilterRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$active().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sortResultsBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sortResultsBy((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$sortResultsBy(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$price(null);
                } else {
                    RealmPriceRange priceObj = com_solnovan_realm_model_RealmPriceRangeRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$price(priceObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createdAt'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a proxy over an existing row for the copy path. The context is set just for the
     * constructor and cleared immediately after, so the next proxy built on this thread does not
     * inherit this row.
     */
    static com_solnovan_realm_model_RealmFilterStateRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmFilterState.class), false, Collections.<String>emptyList());
        com_solnovan_realm_model_RealmFilterStateRealmProxy obj = new com_solnovan_realm_model_RealmFilterStateRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmFilterState for the given object. A live proxy from another thread is
     * rejected with IllegalArgumentException, and one from the same Realm file is returned
     * unchanged. Otherwise a proxy already produced in this pass is reused; with update set, a row
     * matching createdAt is updated in place, and in every other case a new object is created by
     * copy.
     */
    public static RealmFilterState copyOrUpdate(Realm realm, RealmFilterStateColumnInfo columnInfo, RealmFilterState object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmFilterState) cachedRealmObject;
        }

        RealmFilterState realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmFilterState.class);
            long pkColumnKey = columnInfo.createdAtColKey;
            String value = object.realmGet$createdAt();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key exists, so even an update request falls through to copy and
            // creates a new object.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_solnovan_realm_model_RealmFilterStateRealmProxy();
                    // The proxy over the existing row is recorded before update walks the links,
                    // so any link back to this source object resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. Scalar fields go into the builder first, the row
     * is created, and the new proxy is mapped before any link is set, so linked objects that refer
     * back to this one reuse it instead of recursing forever. Linked items are copied with
     * copyOrUpdate using the caller's update flag.
     */
    public static RealmFilterState copy(Realm realm, RealmFilterStateColumnInfo columnInfo, RealmFilterState newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmFilterState) cachedRealmObject;
        }

        Table table = realm.getTable(RealmFilterState.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
        builder.addString(columnInfo.sortResultsByColKey, newObject.realmGet$sortResultsBy());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        com_solnovan_realm_model_RealmFilterStateRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmFilter> availableList = newObject.realmGet$available();
        // A null source list leaves the new row's list as created; otherwise each item is taken
        // from the map when already copied in this pass, or copied with copyOrUpdate, and appended
        // in source order.
        if (availableList != null) {
            RealmList<RealmFilter> availableManagedCopy = realmObjectCopy.realmGet$available();
            availableManagedCopy.clear();
            for (int i = 0; i < availableList.size(); i++) {
                RealmFilter availableItem = availableList.get(i);
                RealmFilter cacheavailable = (RealmFilter) cache.get(availableItem);
                if (cacheavailable != null) {
                    availableManagedCopy.add(cacheavailable);
                } else {
                    availableManagedCopy.add(com_solnovan_realm_model_RealmFilterRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmFilterRealmProxy.RealmFilterColumnInfo) realm.getSchema().getColumnInfo(RealmFilter.class), availableItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmFilter> activeList = newObject.realmGet$active();
        if (activeList != null) {
            RealmList<RealmFilter> activeManagedCopy = realmObjectCopy.realmGet$active();
            activeManagedCopy.clear();
            for (int i = 0; i < activeList.size(); i++) {
                RealmFilter activeItem = activeList.get(i);
                RealmFilter cacheactive = (RealmFilter) cache.get(activeItem);
                if (cacheactive != null) {
                    activeManagedCopy.add(cacheactive);
                } else {
                    activeManagedCopy.add(com_solnovan_realm_model_RealmFilterRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmFilterRealmProxy.RealmFilterColumnInfo) realm.getSchema().getColumnInfo(RealmFilter.class), activeItem, update, cache, flags));
                }
            }
        }

        RealmPriceRange priceObj = newObject.realmGet$price();
        if (priceObj == null) {
            // Setting the link through the proxy setter means a null price clears the link and any
            // other value must be a managed RealmPriceRange, which the map lookup or copyOrUpdate
            // below provides.
            realmObjectCopy.realmSet$price(null);
        } else {
            RealmPriceRange cachepricePriceRange = (RealmPriceRange) cache.get(priceObj);
            if (cachepricePriceRange != null) {
                realmObjectCopy.realmSet$price(cachepricePriceRange);
            } else {
                realmObjectCopy.realmSet$price(com_solnovan_realm_model_RealmPriceRangeRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPriceRangeRealmProxy.RealmPriceRangeColumnInfo) realm.getSchema().getColumnInfo(RealmPriceRange.class), priceObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Overwrites the row that copyOrUpdate matched by primary key with every field of the
     * unmanaged source, returning the proxy for that row. All values, including the rebuilt lists
     * and the price link, are gathered in the builder and written in one
     * updateExistingTopLevelObject call. Linked objects are always copied with update set to true,
     * so existing linked rows are updated as well.
     */
    static RealmFilterState update(Realm realm, RealmFilterStateColumnInfo columnInfo, RealmFilterState realmObject, RealmFilterState newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmFilterState.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.createdAtColKey, newObject.realmGet$createdAt());

        RealmList<RealmFilter> availableList = newObject.realmGet$available();
        if (availableList != null) {
            RealmList<RealmFilter> availableManagedCopy = new RealmList<RealmFilter>();
            for (int i = 0; i < availableList.size(); i++) {
                RealmFilter availableItem = availableList.get(i);
                RealmFilter cacheavailable = (RealmFilter) cache.get(availableItem);
                if (cacheavailable != null) {
                    availableManagedCopy.add(cacheavailable);
                } else {
                    availableManagedCopy.add(com_solnovan_realm_model_RealmFilterRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmFilterRealmProxy.RealmFilterColumnInfo) realm.getSchema().getColumnInfo(RealmFilter.class), availableItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.availableColKey, availableManagedCopy);
        } else {
            // A null source list is written as an empty list, so for example an existing row with
            // 3 available links ends up with none.
            builder.addObjectList(columnInfo.availableColKey, new RealmList<RealmFilter>());
        }

        RealmList<RealmFilter> activeList = newObject.realmGet$active();
        if (activeList != null) {
            RealmList<RealmFilter> activeManagedCopy = new RealmList<RealmFilter>();
            for (int i = 0; i < activeList.size(); i++) {
                RealmFilter activeItem = activeList.get(i);
                RealmFilter cacheactive = (RealmFilter) cache.get(activeItem);
                if (cacheactive != null) {
                    activeManagedCopy.add(cacheactive);
                } else {
                    activeManagedCopy.add(com_solnovan_realm_model_RealmFilterRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmFilterRealmProxy.RealmFilterColumnInfo) realm.getSchema().getColumnInfo(RealmFilter.class), activeItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.activeColKey, activeManagedCopy);
        } else {
            builder.addObjectList(columnInfo.activeColKey, new RealmList<RealmFilter>());
        }

        // Add all non-"object reference" fields
        builder.addString(columnInfo.sortResultsByColKey, newObject.realmGet$sortResultsBy());

        RealmPriceRange priceObj = newObject.realmGet$price();
        if (priceObj == null) {
            // A null price is written as a null link, clearing whatever the row linked to before.
            builder.addNull(columnInfo.priceColKey);
        } else {
            RealmPriceRange cachepricePriceRange = (RealmPriceRange) cache.get(priceObj);
            if (cachepricePriceRange != null) {
                builder.addObject(columnInfo.priceColKey, cachepricePriceRange);
            } else {
                builder.addObject(columnInfo.priceColKey, com_solnovan_realm_model_RealmPriceRangeRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPriceRangeRealmProxy.RealmPriceRangeColumnInfo) realm.getSchema().getColumnInfo(RealmPriceRange.class), priceObj, true, cache, flags));
            }
        }

        // Nothing reaches the row until this call; the createdAt value added first lets the
        // builder address the row that holds that key.
        builder.updateExistingTopLevelObject();

        return realmObject;
    }

    /**
     * Produces an unmanaged copy of a managed object, following links down to maxDepth. Example
     * with maxDepth 1: the top object at depth 0 gets both lists filled with copies of its
     * RealmFilter items made at depth 1, and those items stop following their own links. The map
     * is keyed by the managed object, so each one reached more than once yields a single unmanaged
     * copy.
     */
    public static RealmFilterState createDetachedCopy(RealmFilterState realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the result is null, which the parent stores as
        // a missing link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmFilterState unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmFilterState();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this object is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmFilterState) cachedObject.object;
            }
            unmanagedObject = (RealmFilterState) cachedObject.object;
            // The object was first reached deeper than now, so its lists may have been cut off;
            // lowering minDepth and falling through refills every field from this shallower depth.
            // Example with maxDepth 2: reached first at depth 2 its lists are null, reached again
            // at depth 1 they are rebuilt with items at depth 2.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());

        // At the depth limit the lists are set to null rather than empty, so a detached copy shows
        // where it stopped following links.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$available(null);
        } else {
            RealmList<RealmFilter> managedavailableList = realmObject.realmGet$available();
            RealmList<RealmFilter> unmanagedavailableList = new RealmList<RealmFilter>();
            unmanagedObject.realmSet$available(unmanagedavailableList);
            int nextDepth = currentDepth + 1;
            int size = managedavailableList.size();
            for (int i = 0; i < size; i++) {
                RealmFilter item = com_solnovan_realm_model_RealmFilterRealmProxy.createDetachedCopy(managedavailableList.get(i), nextDepth, maxDepth, cache);
                unmanagedavailableList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$active(null);
        } else {
            RealmList<RealmFilter> managedactiveList = realmObject.realmGet$active();
            RealmList<RealmFilter> unmanagedactiveList = new RealmList<RealmFilter>();
            unmanagedObject.realmSet$active(unmanagedactiveList);
            int nextDepth = currentDepth + 1;
            int size = managedactiveList.size();
            for (int i = 0; i < size; i++) {
                RealmFilter item = com_solnovan_realm_model_RealmFilterRealmProxy.createDetachedCopy(managedactiveList.get(i), nextDepth, maxDepth, cache);
                unmanagedactiveList.add(item);
            }
        }
        unmanagedObject.realmSet$sortResultsBy(realmObject.realmGet$sortResultsBy());

        // The price link is handed to the RealmPriceRange copier at currentDepth + 1 without the
        // currentDepth == maxDepth test the lists use, leaving the depth cutoff to that method.
        unmanagedObject.realmSet$price(com_solnovan_realm_model_RealmPriceRangeRealmProxy.createDetachedCopy(realmObject.realmGet$price(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields a fixed marker instead of reading a row that cannot be
        // accessed.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown only by size and price only by type name or "null", so printing never
        // walks into linked objects; example output: RealmFilterState =
        // proxy[{createdAt:a},{available:RealmList<RealmFilter>[2]},{active:RealmList<RealmFilter>[0]},{sortResultsBy:null},{price:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmFilterState = proxy[");
        {
            stringBuilder.append("{createdAt:");
            stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{available:");
            stringBuilder.append("RealmList<RealmFilter>[").append(realmGet$available().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{active:");
            stringBuilder.append("RealmList<RealmFilter>[").append(realmGet$active().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{sortResultsBy:");
            stringBuilder.append(realmGet$sortResultsBy() != null ? realmGet$sortResultsBy() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{price:");
            stringBuilder.append(realmGet$price() != null ? "RealmPriceRange" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmFilterStateRealmProxy aRealmFilterState = (com_solnovan_realm_model_RealmFilterStateRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmFilterState.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmFilterState.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmFilterState.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
