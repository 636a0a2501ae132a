/*
 * Backs the RealmProduct model with a table row: getters and setters read and write the row
 * through column keys that RealmProductColumnInfo resolves once from the schema. Each proxy takes
 * its Realm, row, column info and construction options from the thread-local
 * BaseRealm.objectContext, which the factories here set just before construction and clear after.
 * Setters either skip or write defaults while the object is under construction, and check the
 * Realm first afterwards. Static helpers import JSON, copy or merge unmanaged objects via
 * OsObjectBuilder, write directly to native tables, and build depth-limited unmanaged copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * Extends the model class so code holding a RealmProduct reads and writes the database: every
 * persisted accessor is overridden through the proxy interface, and values come from the row held
 * in proxyState rather than from inherited fields.
 */
public class com_solnovan_realm_model_RealmProductRealmProxy extends com.solnovan.realm.model.RealmProduct
    implements RealmObjectProxy, com_solnovan_realm_model_RealmProductRealmProxyInterface {

    /**
     * Holds one column key per persisted field, eleven in all, which is why the base class is
     * sized with 11. A key is looked up once per schema, and every accessor in the proxy then
     * passes the stored long to the row instead of resolving a name on each call.
     */
    static final class RealmProductColumnInfo extends ColumnInfo {
        long idColKey;
        long titleColKey;
        long defaultOfferColKey;
        long offersColKey;
        long isHistoricalColKey;
        long wishlistIdsColKey;
        long purchaseRewardRateColKey;
        long negativeTermsColKey;
        long positiveTermsColKey;
        long sourceColKey;
        long affiliateLinkColKey;

        /**
         * Resolves every key from the "RealmProduct" object schema; each addColumnDetails call
         * pairs the Java field name with the internal column name, which are identical for all
         * eleven fields here.
         */
        RealmProductColumnInfo(OsSchemaInfo schemaInfo) {
            // The count must match the number of addColumnDetails calls below, so adding or
            // removing a persisted field means changing both together.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmProduct");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.defaultOfferColKey = addColumnDetails("defaultOffer", "defaultOffer", objectSchemaInfo);
            this.offersColKey = addColumnDetails("offers", "offers", objectSchemaInfo);
            this.isHistoricalColKey = addColumnDetails("isHistorical", "isHistorical", objectSchemaInfo);
            this.wishlistIdsColKey = addColumnDetails("wishlistIds", "wishlistIds", objectSchemaInfo);
            this.purchaseRewardRateColKey = addColumnDetails("purchaseRewardRate", "purchaseRewardRate", objectSchemaInfo);
            this.negativeTermsColKey = addColumnDetails("negativeTerms", "negativeTerms", objectSchemaInfo);
            this.positiveTermsColKey = addColumnDetails("positiveTerms", "positiveTerms", objectSchemaInfo);
            this.sourceColKey = addColumnDetails("source", "source", objectSchemaInfo);
            this.affiliateLinkColKey = addColumnDetails("affiliateLink", "affiliateLink", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor takes over the shared state
         * and the mutable flag, then copy(src, this) fills in the eleven keys that the base class
         * does not know about.
         */
        RealmProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the schema hand out a separate snapshot of these keys, mutable or not, without
         * exposing this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmProductColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmProductColumnInfo src = (RealmProductColumnInfo) rawSrc;
            final RealmProductColumnInfo dst = (RealmProductColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.titleColKey = src.titleColKey;
            dst.defaultOfferColKey = src.defaultOfferColKey;
            dst.offersColKey = src.offersColKey;
            dst.isHistoricalColKey = src.isHistoricalColKey;
            dst.wishlistIdsColKey = src.wishlistIdsColKey;
            dst.purchaseRewardRateColKey = src.purchaseRewardRateColKey;
            dst.negativeTermsColKey = src.negativeTermsColKey;
            dst.positiveTermsColKey = src.positiveTermsColKey;
            dst.sourceColKey = src.sourceColKey;
            dst.affiliateLinkColKey = src.affiliateLinkColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo, so
     * the schema description is never rebuilt per instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy is
     * only usable once the object context has been injected.
     */
    private RealmProductColumnInfo columnInfo;
    /**
     * Carries the Realm, row, construction flag, default-value flag and excluded fields that every
     * getter and setter consults; null before injection.
     */
    private ProxyState<com.solnovan.realm.model.RealmProduct> proxyState;
    /**
     * Created lazily by realmGet$offers and then reused, so repeated calls on one proxy return the
     * same live RealmList instance.
     */
    private RealmList<com.solnovan.realm.model.RealmOffer> offersRealmList;
    /**
     * Same lazy caching as offersRealmList, but over the native string value list of wishlistIds.
     */
    private RealmList<String> wishlistIdsRealmList;

    /**
     * The body needs proxyState to be non-null; each construction site in this file first loads
     * BaseRealm.objectContext with a Realm and row, from which realm$injectObjectContext builds
     * proxyState. Marking construction finished switches the setters from their default-value
     * branch to their normal branch.
     */
    com_solnovan_realm_model_RealmProductRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmProductColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solnovan.realm.model.RealmProduct>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The primary key can't be changed after the object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public com.solnovan.realm.model.RealmOffer realmGet$defaultOffer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.defaultOfferColKey)) {
            return null;
        }
        return (com.solnovan.realm.model.RealmOffer) proxyState.getRealm$realm().get(com.solnovan.realm.model.RealmOffer.class, proxyState.getRow$realm().getLink(columnInfo.defaultOfferColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$defaultOffer(com.solnovan.realm.model.RealmOffer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("defaultOffer")) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // An unmanaged offer has no row yet, so it is copied into this Realm first and the
                // link points at the managed copy; an offer with a matching primary key is updated
                // rather than duplicated.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.defaultOfferColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.defaultOfferColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.defaultOfferColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.defaultOfferColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<com.solnovan.realm.model.RealmOffer> realmGet$offers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (offersRealmList != null) {
            return offersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.offersColKey);
            offersRealmList = new RealmList<com.solnovan.realm.model.RealmOffer>(com.solnovan.realm.model.RealmOffer.class, osList, proxyState.getRealm$realm());
            return offersRealmList;
        }
    }

    @Override
    public void realmSet$offers(RealmList<com.solnovan.realm.model.RealmOffer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("offers")) {
                return;
            }
            // Unmanaged lists get their unmanaged items copied into the Realm first.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<com.solnovan.realm.model.RealmOffer> original = value;
                value = new RealmList<com.solnovan.realm.model.RealmOffer>();
                for (com.solnovan.realm.model.RealmOffer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths end here, so during construction the Realm validity check also runs, and
        // every item must have a row, which the copy step above guarantees for unmanaged input.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.offersColKey);
        // Example: the row holds three offers and the new list has three, so each slot is
        // overwritten with setRow; if the new list has two, the branch below clears the row's list
        // and appends two. A null value clears the row's list and leaves it empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths we are able to just update the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmOffer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we clear out the linking osList and add all of the new objects to it.
            osList.removeAll();
            // Reached after removeAll, so a null value results in an empty list in the row, not in
            // a missing list.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmOffer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public boolean realmGet$isHistorical() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isHistoricalColKey);
    }

    @Override
    public void realmSet$isHistorical(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isHistoricalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isHistoricalColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$wishlistIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (wishlistIdsRealmList != null) {
            return wishlistIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.wishlistIdsColKey, RealmFieldType.STRING_LIST);
            wishlistIdsRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return wishlistIdsRealmList;
        }
    }

    @Override
    public void realmSet$wishlistIds(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("wishlistIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.wishlistIdsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            Object linkedObject = value.get(i);
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString((String) linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$purchaseRewardRate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.purchaseRewardRateColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.purchaseRewardRateColKey);
    }

    @Override
    public void realmSet$purchaseRewardRate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseRewardRateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.purchaseRewardRateColKey, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseRewardRateColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.purchaseRewardRateColKey, (double) value);
    }

    @SuppressWarnings("cast")
    @Override
    public com.solnovan.realm.model.RealmTerms realmGet$negativeTerms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.negativeTermsColKey)) {
            return null;
        }
        return (com.solnovan.realm.model.RealmTerms) proxyState.getRealm$realm().get(com.solnovan.realm.model.RealmTerms.class, proxyState.getRow$realm().getLink(columnInfo.negativeTermsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$negativeTerms(com.solnovan.realm.model.RealmTerms value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("negativeTerms")) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.negativeTermsColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.negativeTermsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.negativeTermsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.negativeTermsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public com.solnovan.realm.model.RealmTerms realmGet$positiveTerms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.positiveTermsColKey)) {
            return null;
        }
        return (com.solnovan.realm.model.RealmTerms) proxyState.getRealm$realm().get(com.solnovan.realm.model.RealmTerms.class, proxyState.getRow$realm().getLink(columnInfo.positiveTermsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$positiveTerms(com.solnovan.realm.model.RealmTerms value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("positiveTerms")) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.positiveTermsColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.positiveTermsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.positiveTermsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.positiveTermsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sourceColKey);
    }

    @Override
    public void realmSet$source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sourceColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sourceColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$affiliateLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.affiliateLinkColKey);
    }

    @Override
    public void realmSet$affiliateLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.affiliateLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.affiliateLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.affiliateLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.affiliateLinkColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects; the count of 11 matches the eleven properties added
     * below. The three trailing booleans of addPersistedProperty read as primary key, indexed and
     * required: id is the primary key and not required, which is why the lookups elsewhere handle
     * a null id, while title and isHistorical are required, matching their setters that reject
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmProduct", false, 11, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "defaultOffer", RealmFieldType.OBJECT, "RealmOffer");
        // A LIST link property to RealmOffer backs the offers RealmList, while defaultOffer above
        // is a single OBJECT link to the same class.
        builder.addPersistedLinkProperty("", "offers", RealmFieldType.LIST, "RealmOffer");
        builder.addPersistedProperty("", "isHistorical", RealmFieldType.BOOLEAN, false, false, true);
        // The false marks the string list as allowing null elements, which the list setters rely
        // on when they call addNull.
        builder.addPersistedValueListProperty("", "wishlistIds", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "purchaseRewardRate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedLinkProperty("", "negativeTerms", RealmFieldType.OBJECT, "RealmTerms");
        builder.addPersistedLinkProperty("", "positiveTerms", RealmFieldType.OBJECT, "RealmTerms");
        builder.addPersistedProperty("", "source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "affiliateLink", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, so every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys against the given schema; the result depends on that schema, so it
     * is not cached here.
     */
    public static RealmProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmProductColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmProduct";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmProduct";
    }

    @SuppressWarnings("cast")
    public static com.solnovan.realm.model.RealmProduct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the five link and list fields that can be excluded below; it stays empty when
        // an existing row is reused.
        final List<String> excludeFields = new ArrayList<String>(5);
        com.solnovan.realm.model.RealmProduct obj = null;
        if (update) {
            Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
            RealmProductColumnInfo columnInfo = (RealmProductColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmProduct.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key, so an update
            // without "id" searches for a row whose primary key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context passes acceptDefaultValue as false, so any field defaults
                    // assigned while constructing the proxy do not overwrite values already stored
                    // in the existing row; the finally block clears the context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmProduct.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_realm_model_RealmProductRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Link and list fields present in the JSON are excluded from default-value handling while
        // the new row is created, since the code below sets them from the JSON anyway and defaults
        // written first would be wasted or would create extra linked rows.
        if (obj == null) {
            if (json.has("defaultOffer")) {
                excludeFields.add("defaultOffer");
            }
            if (json.has("offers")) {
                excludeFields.add("offers");
            }
            if (json.has("wishlistIds")) {
                excludeFields.add("wishlistIds");
            }
            if (json.has("negativeTerms")) {
                excludeFields.add("negativeTerms");
            }
            if (json.has("positiveTerms")) {
                excludeFields.add("positiveTerms");
            }
            // A new row needs its primary key at creation time, so a missing "id" throws
            // IllegalArgumentException here, while an explicit null id creates the row with a null
            // key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solnovan_realm_model_RealmProductRealmProxy) realm.createObjectInternal(com.solnovan.realm.model.RealmProduct.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solnovan_realm_model_RealmProductRealmProxy) realm.createObjectInternal(com.solnovan.realm.model.RealmProduct.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Runs for both new and reused rows; a JSON null reaches realmSet$title, which throws
        // because title is non-nullable.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("defaultOffer")) {
            if (json.isNull("defaultOffer")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$defaultOffer(null);
            } else {
                // The nested offer goes through RealmOffer's own JSON import with the same update
                // flag, so with update set an offer whose primary key already exists is modified
                // instead of duplicated.
                com.solnovan.realm.model.RealmOffer defaultOfferObj = com_solnovan_realm_model_RealmOfferRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("defaultOffer"), update);
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$defaultOffer(defaultOfferObj);
            }
        }
        // A JSON null clears the list through realmSet$offers; otherwise the existing list is
        // emptied and each array element is imported and appended in order, so the row ends with
        // exactly the array's items.
        if (json.has("offers")) {
            if (json.isNull("offers")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$offers(null);
            } else {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmGet$offers().clear();
                JSONArray array = json.getJSONArray("offers");
                for (int i = 0; i < array.length(); i++) {
                    com.solnovan.realm.model.RealmOffer item = com_solnovan_realm_model_RealmOfferRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmGet$offers().add(item);
                }
            }
        }
        // isHistorical is required, so an explicit null is rejected here before any setter runs;
        // an absent key leaves the value as it is.
        if (json.has("isHistorical")) {
            if (json.isNull("isHistorical")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHistorical' to null.");
            } else {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$isHistorical((boolean) json.getBoolean("isHistorical"));
            }
        }
        // Called whether or not the key is present; the handling of a missing or null
        // "wishlistIds" is left to ProxyUtils.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmGet$wishlistIds(), json, "wishlistIds", update);
        if (json.has("purchaseRewardRate")) {
            if (json.isNull("purchaseRewardRate")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$purchaseRewardRate(null);
            } else {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$purchaseRewardRate((Double) json.getDouble("purchaseRewardRate"));
            }
        }
        // Same nested import as defaultOffer, using RealmTerms' JSON import for the negativeTerms
        // link.
        if (json.has("negativeTerms")) {
            if (json.isNull("negativeTerms")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$negativeTerms(null);
            } else {
                com.solnovan.realm.model.RealmTerms negativeTermsObj = com_solnovan_realm_model_RealmTermsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("negativeTerms"), update);
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$negativeTerms(negativeTermsObj);
            }
        }
        // The positiveTerms link is imported independently of negativeTerms, so two JSON objects
        // with the same primary key end up pointing at the same row when update is set.
        if (json.has("positiveTerms")) {
            if (json.isNull("positiveTerms")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$positiveTerms(null);
            } else {
                com.solnovan.realm.model.RealmTerms positiveTermsObj = com_solnovan_realm_model_RealmTermsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("positiveTerms"), update);
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$positiveTerms(positiveTermsObj);
            }
        }
        // Optional string; a JSON null is stored as null through the setter.
        if (json.has("source")) {
            if (json.isNull("source")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$source(null);
            } else {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$source((String) json.getString("source"));
            }
        }
        if (json.has("affiliateLink")) {
            if (json.isNull("affiliateLink")) {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$affiliateLink(null);
            } else {
                ((com_solnovan_realm_model_RealmProductRealmProxyInterface) obj).realmSet$affiliateLink((String) json.getString("affiliateLink"));
            }
        }
        // Returns the managed proxy, whether it wraps a reused row or a newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.solnovan.realm.model.RealmProduct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.solnovan.realm.model.RealmProduct obj = new com.solnovan.realm.model.RealmProduct();
        com_solnovan_realm_model_RealmProductRealmProxyInterface objProxy = (com_solnovan_realm_model_RealmProductRealmProxyInterface) obj;
        // Tracks whether "id" appeared at all, since an explicit null id is accepted but a missing
        // one is not.
        boolean hasIdValue = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a string and consuming the null token; without
                // skipValue the reader would stay on the null and the next nextName would fail.
                if (reader.peek() != JsonToken.NULL) {
                    String value = reader.nextString();
                    objProxy.realmSet$id((String) value);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasIdValue = true;
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("defaultOffer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$defaultOffer(null);
                } else {
                    // The nested object consumes its own tokens from the same reader, so after
                    // this call the reader is positioned at the next name of this product.
                    com.solnovan.realm.model.RealmOffer defaultOfferObj = com_solnovan_realm_model_RealmOfferRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$defaultOffer(defaultOfferObj);
                }
            } else if (name.equals("offers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offers(null);
                } else {
                    // A fresh list is installed before reading, so the array's elements replace
                    // any list the unmanaged object held, and an empty array yields an empty list
                    // rather than null.
                    objProxy.realmSet$offers(new RealmList<com.solnovan.realm.model.RealmOffer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solnovan.realm.model.RealmOffer item = com_solnovan_realm_model_RealmOfferRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$offers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isHistorical")) {
                // The null token is consumed before throwing, but the exception still aborts the
                // whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isHistorical' to null.");
                } else {
                    objProxy.realmSet$isHistorical((boolean) reader.nextBoolean());
                }
            } else if (name.equals("wishlistIds")) {
                // The helper reads the entire value for this key, array or null, and returns the
                // list to store.
                objProxy.realmSet$wishlistIds(ProxyUtils.<String>createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("purchaseRewardRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchaseRewardRate((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchaseRewardRate(null);
                }
            } else if (name.equals("negativeTerms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$negativeTerms(null);
                } else {
                    com.solnovan.realm.model.RealmTerms negativeTermsObj = com_solnovan_realm_model_RealmTermsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$negativeTerms(negativeTermsObj);
                }
            } else if (name.equals("positiveTerms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$positiveTerms(null);
                } else {
                    com.solnovan.realm.model.RealmTerms positiveTermsObj = com_solnovan_realm_model_RealmTermsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$positiveTerms(positiveTermsObj);
                }
            } else if (name.equals("source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source(null);
                }
            } else if (name.equals("affiliateLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$affiliateLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$affiliateLink(null);
                }
            } else {
                // Unknown keys, including nested objects or arrays, are skipped as a single value
                // so parsing continues with the next field.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id is reported once the whole object has been
        // consumed.
        if (!hasIdValue) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate matches on the primary key, so a stream object whose id already
        // exists updates that row instead of failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Used when a row already exists, for example after builder.createNewObject in copy.
     * acceptDefaultValue is false, so field defaults applied during construction never overwrite
     * the row's stored values.
     */
    static com_solnovan_realm_model_RealmProductRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmProduct.class), false, Collections.<String>emptyList());
        io.realm.com_solnovan_realm_model_RealmProductRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmProductRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmProduct for the given object. An unfrozen proxy from this same Realm
     * file is returned as-is, one from another thread is rejected, and anything else is either
     * merged into the row with the same id or copied into a new row.
     */
    public static com.solnovan.realm.model.RealmProduct copyOrUpdate(Realm realm, RealmProductColumnInfo columnInfo, com.solnovan.realm.model.RealmProduct object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are handled like unmanaged ones, so their values are
        // copied; a live proxy from a different file on the same thread also falls through and is
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one copy operation, so a
        // product reached twice, directly or through a cycle, maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solnovan.realm.model.RealmProduct) cachedRealmObject;
        }

        io.realm.com_solnovan_realm_model_RealmProductRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Example: update is true and id "p1" is not in the table, so canUpdate becomes false and
        // copy runs, still receiving update as true so nested offers and terms can be merged by
        // their own keys.
        if (canUpdate) {
            Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$id();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solnovan_realm_model_RealmProductRealmProxy();
                    // The existing row is cached before update runs, so a linked object that
                    // refers back to this product resolves to this proxy instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites an existing row with every field of the source, while copy creates a
        // new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged product, then copies its links. The cache check is
     * repeated because callers may call copy directly without going through copyOrUpdate.
     */
    public static com.solnovan.realm.model.RealmProduct copy(Realm realm, RealmProductColumnInfo columnInfo, com.solnovan.realm.model.RealmProduct newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solnovan.realm.model.RealmProduct) cachedRealmObject;
        }

        com_solnovan_realm_model_RealmProductRealmProxyInterface unmanagedSource = (com_solnovan_realm_model_RealmProductRealmProxyInterface) newObject;

        Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
        // The flags are handed to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain fields go into the builder; links are set once the object exists.
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
        builder.addBoolean(columnInfo.isHistoricalColKey, unmanagedSource.realmGet$isHistorical());
        builder.addStringList(columnInfo.wishlistIdsColKey, unmanagedSource.realmGet$wishlistIds());
        builder.addDouble(columnInfo.purchaseRewardRateColKey, unmanagedSource.realmGet$purchaseRewardRate());
        builder.addString(columnInfo.sourceColKey, unmanagedSource.realmGet$source());
        builder.addString(columnInfo.affiliateLinkColKey, unmanagedSource.realmGet$affiliateLink());

        // createNewObject inserts the row with all builder values at once, including the id, so
        // the primary key is present from the start; the proxy is then built over that row.
        io.realm.com_solnovan_realm_model_RealmProductRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the managed copy before the links are processed lets a nested object that points
        // back to this product find it here instead of creating a second row.
        cache.put(newObject, managedCopy);

        com.solnovan.realm.model.RealmOffer defaultOfferObj = unmanagedSource.realmGet$defaultOffer();
        // A null source link is written as an explicit null on the new row.
        if (defaultOfferObj == null) {
            managedCopy.realmSet$defaultOffer(null);
        } else {
            com.solnovan.realm.model.RealmOffer cachedefaultOffer = (com.solnovan.realm.model.RealmOffer) cache.get(defaultOfferObj);
            if (cachedefaultOffer != null) {
                managedCopy.realmSet$defaultOffer(cachedefaultOffer);
            } else {
                // Nested offers use the same update flag that this copy received, so they may be
                // merged into existing rows even though this product is new.
                managedCopy.realmSet$defaultOffer(com_solnovan_realm_model_RealmOfferRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmOfferRealmProxy.RealmOfferColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmOffer.class), defaultOfferObj, update, cache, flags));
            }
        }

        RealmList<com.solnovan.realm.model.RealmOffer> offersUnmanagedList = unmanagedSource.realmGet$offers();
        // A null source list leaves the managed list as created; otherwise it is cleared and
        // refilled in source order, with each item reused from the cache or copied or updated
        // through RealmOffer.
        if (offersUnmanagedList != null) {
            RealmList<com.solnovan.realm.model.RealmOffer> offersManagedList = managedCopy.realmGet$offers();
            offersManagedList.clear();
            for (int i = 0; i < offersUnmanagedList.size(); i++) {
                com.solnovan.realm.model.RealmOffer offersUnmanagedItem = offersUnmanagedList.get(i);
                com.solnovan.realm.model.RealmOffer cacheoffers = (com.solnovan.realm.model.RealmOffer) cache.get(offersUnmanagedItem);
                if (cacheoffers != null) {
                    offersManagedList.add(cacheoffers);
                } else {
                    offersManagedList.add(com_solnovan_realm_model_RealmOfferRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmOfferRealmProxy.RealmOfferColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmOffer.class), offersUnmanagedItem, update, cache, flags));
                }
            }
        }

        // negativeTerms follows the defaultOffer pattern: null clears the link, a cached object is
        // reused, anything else is copied or updated through RealmTerms.
        com.solnovan.realm.model.RealmTerms negativeTermsObj = unmanagedSource.realmGet$negativeTerms();
        if (negativeTermsObj == null) {
            managedCopy.realmSet$negativeTerms(null);
        } else {
            com.solnovan.realm.model.RealmTerms cachenegativeTerms = (com.solnovan.realm.model.RealmTerms) cache.get(negativeTermsObj);
            if (cachenegativeTerms != null) {
                managedCopy.realmSet$negativeTerms(cachenegativeTerms);
            } else {
                managedCopy.realmSet$negativeTerms(com_solnovan_realm_model_RealmTermsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmTermsRealmProxy.RealmTermsColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmTerms.class), negativeTermsObj, update, cache, flags));
            }
        }

        // positiveTerms is resolved the same way; if both terms links name the same source object,
        // the cache makes them point at one row.
        com.solnovan.realm.model.RealmTerms positiveTermsObj = unmanagedSource.realmGet$positiveTerms();
        if (positiveTermsObj == null) {
            managedCopy.realmSet$positiveTerms(null);
        } else {
            com.solnovan.realm.model.RealmTerms cachepositiveTerms = (com.solnovan.realm.model.RealmTerms) cache.get(positiveTermsObj);
            if (cachepositiveTerms != null) {
                managedCopy.realmSet$positiveTerms(cachepositiveTerms);
            } else {
                managedCopy.realmSet$positiveTerms(com_solnovan_realm_model_RealmTermsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmTermsRealmProxy.RealmTermsColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmTerms.class), positiveTermsObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Writes directly to native tables without creating proxies and returns the row's object key.
     * An unfrozen object already managed by this Realm file is returned by key with nothing
     * written. Nested objects are inserted recursively, and keys are shared through the cache so
     * each source object produces at most one row.
     */
    public static long insert(Realm realm, com.solnovan.realm.model.RealmProduct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
        long tableNativePtr = table.getNativePtr();
        RealmProductColumnInfo columnInfo = (RealmProductColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmProduct.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The primary key is read first because the row must be created with it; both null and
        // non-null ids are looked up.
        Object primaryKeyValue = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        }
        // A new row is created only when no row has this id; an existing row goes to
        // throwDuplicatePrimaryKeyException instead of being reused, which is the difference from
        // insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key before the links are written lets a nested object that links back to
        // this product reuse this row.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$title();
        // Null values are not written at all here, since the row was just created; insertOrUpdate
        // instead writes explicit nulls.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }

        com.solnovan.realm.model.RealmOffer realmGet$defaultOffer = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$defaultOffer();
        if (realmGet$defaultOffer != null) {
            // A cached key means this offer was already inserted in this operation; otherwise it
            // is inserted now and its key used for the link.
            Long cacheDefaultOffer = cache.get(realmGet$defaultOffer);
            if (cacheDefaultOffer == null) {
                cacheDefaultOffer = com_solnovan_realm_model_RealmOfferRealmProxy.insert(realm, realmGet$defaultOffer, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultOfferColKey, rowIndex, cacheDefaultOffer, false);
        }
        RealmList<com.solnovan.realm.model.RealmOffer> realmGet$offers = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$offers();
        // Items are appended to the new row's empty list in source order; each item resolves to a
        // cached key or a freshly inserted row.
        if (realmGet$offers != null) {
            OsList offersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.offersColKey);
            for (com.solnovan.realm.model.RealmOffer offersItem : realmGet$offers) {
                Long cacheItemIndexOffers = cache.get(offersItem);
                if (cacheItemIndexOffers == null) {
                    cacheItemIndexOffers = com_solnovan_realm_model_RealmOfferRealmProxy.insert(realm, offersItem, cache);
                }
                offersOsList.addRow(cacheItemIndexOffers);
            }
        }
        // The boolean is always written, since a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHistoricalColKey, rowIndex, ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$isHistorical(), false);
        RealmList<String> realmGet$wishlistIds = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$wishlistIds();
        // Elements are appended one by one, with null elements stored as native nulls.
        if (realmGet$wishlistIds != null) {
            OsList wishlistIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wishlistIdsColKey);
            for (String wishlistIdsItem : realmGet$wishlistIds) {
                if (wishlistIdsItem == null) {
                    wishlistIdsOsList.addNull();
                } else {
                    wishlistIdsOsList.addString(wishlistIdsItem);
                }
            }
        }
        Double realmGet$purchaseRewardRate = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$purchaseRewardRate();
        // Only a non-null Double is written; a null leaves the new row's cell as created.
        if (realmGet$purchaseRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
        }

        // negativeTerms follows the defaultOffer pattern: cached key or recursive RealmTerms
        // insert, then a native link.
        com.solnovan.realm.model.RealmTerms realmGet$negativeTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$negativeTerms();
        if (realmGet$negativeTerms != null) {
            Long cacheNegativeTerms = cache.get(realmGet$negativeTerms);
            if (cacheNegativeTerms == null) {
                cacheNegativeTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insert(realm, realmGet$negativeTerms, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.negativeTermsColKey, rowIndex, cacheNegativeTerms, false);
        }
        com.solnovan.realm.model.RealmTerms realmGet$positiveTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$positiveTerms();
        if (realmGet$positiveTerms != null) {
            Long cachePositiveTerms = cache.get(realmGet$positiveTerms);
            if (cachePositiveTerms == null) {
                cachePositiveTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insert(realm, realmGet$positiveTerms, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positiveTermsColKey, rowIndex, cachePositiveTerms, false);
        }
        // Optional strings are written only when present.
        String realmGet$source = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, rowIndex, realmGet$source, false);
        }
        String realmGet$affiliateLink = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$affiliateLink();
        if (realmGet$affiliateLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.affiliateLinkColKey, rowIndex, realmGet$affiliateLink, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, native pointer and column keys are looked up once for the
     * whole iterator. Every element is cast to RealmProduct, so an element of another model class
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
        long tableNativePtr = table.getNativePtr();
        RealmProductColumnInfo columnInfo = (RealmProductColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmProduct.class);
        long pkColumnKey = columnInfo.idColKey;
        com.solnovan.realm.model.RealmProduct object = null;
        while (objects.hasNext()) {
            object = (com.solnovan.realm.model.RealmProduct) objects.next();
            // Elements already in the cache, such as duplicates in the iterator or products
            // already inserted as nested links, are skipped entirely.
            if(!cache.containsKey(object)) {
                // A product already managed by this Realm file is only recorded with its existing
                // key, so links from later objects can point at it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                }
                // As in the single insert, an existing id goes to
                // throwDuplicatePrimaryKeyException; a duplicate id within the same batch reaches
                // it on its second occurrence, because the first occurrence already created the
                // row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before nested objects are processed so cycles and back-references resolve
                // to this row.
                cache.put(object, rowIndex);
                String realmGet$title = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }

                com.solnovan.realm.model.RealmOffer realmGet$defaultOffer = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$defaultOffer();
                if (realmGet$defaultOffer != null) {
                    Long cacheDefaultOffer = cache.get(realmGet$defaultOffer);
                    if (cacheDefaultOffer == null) {
                        cacheDefaultOffer = com_solnovan_realm_model_RealmOfferRealmProxy.insert(realm, realmGet$defaultOffer, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.defaultOfferColKey, rowIndex, cacheDefaultOffer, false);
                }
                RealmList<com.solnovan.realm.model.RealmOffer> realmGet$offers = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$offers();
                if (realmGet$offers != null) {
                    OsList offersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.offersColKey);
                    for (com.solnovan.realm.model.RealmOffer offersItem : realmGet$offers) {
                        Long cacheItemIndexOffers = cache.get(offersItem);
                        if (cacheItemIndexOffers == null) {
                            cacheItemIndexOffers = com_solnovan_realm_model_RealmOfferRealmProxy.insert(realm, offersItem, cache);
                        }
                        offersOsList.addRow(cacheItemIndexOffers);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isHistoricalColKey, rowIndex, ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$isHistorical(), false);
                RealmList<String> realmGet$wishlistIds = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$wishlistIds();
                if (realmGet$wishlistIds != null) {
                    OsList wishlistIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wishlistIdsColKey);
                    for (String wishlistIdsItem : realmGet$wishlistIds) {
                        if (wishlistIdsItem == null) {
                            wishlistIdsOsList.addNull();
                        } else {
                            wishlistIdsOsList.addString(wishlistIdsItem);
                        }
                    }
                }
                Double realmGet$purchaseRewardRate = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$purchaseRewardRate();
                if (realmGet$purchaseRewardRate != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
                }

                com.solnovan.realm.model.RealmTerms realmGet$negativeTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$negativeTerms();
                if (realmGet$negativeTerms != null) {
                    Long cacheNegativeTerms = cache.get(realmGet$negativeTerms);
                    if (cacheNegativeTerms == null) {
                        cacheNegativeTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insert(realm, realmGet$negativeTerms, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.negativeTermsColKey, rowIndex, cacheNegativeTerms, false);
                }
                com.solnovan.realm.model.RealmTerms realmGet$positiveTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$positiveTerms();
                if (realmGet$positiveTerms != null) {
                    Long cachePositiveTerms = cache.get(realmGet$positiveTerms);
                    if (cachePositiveTerms == null) {
                        cachePositiveTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insert(realm, realmGet$positiveTerms, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.positiveTermsColKey, rowIndex, cachePositiveTerms, false);
                }
                String realmGet$source = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, rowIndex, realmGet$source, false);
                }
                String realmGet$affiliateLink = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$affiliateLink();
                if (realmGet$affiliateLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.affiliateLinkColKey, rowIndex, realmGet$affiliateLink, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every field is written,
     * nulls included, so the row ends up matching the object exactly. Nested objects go through
     * insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, com.solnovan.realm.model.RealmProduct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
        long tableNativePtr = table.getNativePtr();
        RealmProductColumnInfo columnInfo = (RealmProductColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmProduct.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        }
        // No duplicate check here: a matching row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Writing null explicitly clears a value the existing row may hold; skipping it as
            // insert does would leave the old title in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }

        com.solnovan.realm.model.RealmOffer realmGet$defaultOffer = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$defaultOffer();
        if (realmGet$defaultOffer != null) {
            Long cacheDefaultOffer = cache.get(realmGet$defaultOffer);
            if (cacheDefaultOffer == null) {
                cacheDefaultOffer = com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, realmGet$defaultOffer, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultOfferColKey, rowIndex, cacheDefaultOffer, false);
        } else {
            // A null link on the object removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultOfferColKey, rowIndex);
        }
        // The list is opened before reading the source so its current length can be compared with
        // the new list's length.
        OsList offersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.offersColKey);
        RealmList<com.solnovan.realm.model.RealmOffer> realmGet$offers = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$offers();
        // Example: the row holds offers [X, Y] and the object has [Z]; the lengths differ, so the
        // list is cleared and Z appended. With [Z, W], both slots are overwritten in place with
        // setRow.
        if (realmGet$offers != null && realmGet$offers.size() == offersOsList.size()) {
            // For lists of equal lengths we are able to just update the list.
            int objects = realmGet$offers.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmOffer offersItem = realmGet$offers.get(i);
                Long cacheItemIndexOffers = cache.get(offersItem);
                if (cacheItemIndexOffers == null) {
                    cacheItemIndexOffers = com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, offersItem, cache);
                }
                offersOsList.setRow(i, cacheItemIndexOffers);
            }
        } else {
            // Runs for a null source list as well, which leaves the row's list empty.
            offersOsList.removeAll();
            if (realmGet$offers != null) {
                for (com.solnovan.realm.model.RealmOffer offersItem : realmGet$offers) {
                    Long cacheItemIndexOffers = cache.get(offersItem);
                    if (cacheItemIndexOffers == null) {
                        cacheItemIndexOffers = com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, offersItem, cache);
                    }
                    offersOsList.addRow(cacheItemIndexOffers);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHistoricalColKey, rowIndex, ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$isHistorical(), false);
        OsList wishlistIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wishlistIdsColKey);
        // The string list is always cleared and rebuilt, with no equal-length shortcut.
        wishlistIdsOsList.removeAll();
        RealmList<String> realmGet$wishlistIds = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$wishlistIds();
        if (realmGet$wishlistIds != null) {
            for (String wishlistIdsItem : realmGet$wishlistIds) {
                if (wishlistIdsItem == null) {
                    wishlistIdsOsList.addNull();
                } else {
                    wishlistIdsOsList.addString(wishlistIdsItem);
                }
            }
        }
        Double realmGet$purchaseRewardRate = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$purchaseRewardRate();
        if (realmGet$purchaseRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
        } else {
            // Explicit null clears a rate stored earlier in the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, false);
        }

        com.solnovan.realm.model.RealmTerms realmGet$negativeTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$negativeTerms();
        if (realmGet$negativeTerms != null) {
            Long cacheNegativeTerms = cache.get(realmGet$negativeTerms);
            if (cacheNegativeTerms == null) {
                cacheNegativeTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insertOrUpdate(realm, realmGet$negativeTerms, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.negativeTermsColKey, rowIndex, cacheNegativeTerms, false);
        } else {
            // Clears the existing negativeTerms link when the object has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.negativeTermsColKey, rowIndex);
        }
        com.solnovan.realm.model.RealmTerms realmGet$positiveTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$positiveTerms();
        if (realmGet$positiveTerms != null) {
            Long cachePositiveTerms = cache.get(realmGet$positiveTerms);
            if (cachePositiveTerms == null) {
                cachePositiveTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insertOrUpdate(realm, realmGet$positiveTerms, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positiveTermsColKey, rowIndex, cachePositiveTerms, false);
        } else {
            // Clears the existing positiveTerms link when the object has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.positiveTermsColKey, rowIndex);
        }
        String realmGet$source = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, rowIndex, realmGet$source, false);
        } else {
            // Explicit null replaces an older source value in the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceColKey, rowIndex, false);
        }
        String realmGet$affiliateLink = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$affiliateLink();
        if (realmGet$affiliateLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.affiliateLinkColKey, rowIndex, realmGet$affiliateLink, false);
        } else {
            // Explicit null replaces an older affiliateLink value in the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.affiliateLinkColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate with the table and column keys looked up once; each element
     * is cast to RealmProduct.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
        long tableNativePtr = table.getNativePtr();
        RealmProductColumnInfo columnInfo = (RealmProductColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmProduct.class);
        long pkColumnKey = columnInfo.idColKey;
        com.solnovan.realm.model.RealmProduct object = null;
        while (objects.hasNext()) {
            object = (com.solnovan.realm.model.RealmProduct) objects.next();
            // Products already handled in this batch or by a nested insertOrUpdate are skipped, so
            // a repeated element is written only once, with the values from its first occurrence.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                }
                // Existing rows are reused and overwritten, so the same id appearing twice as
                // different objects leaves the row with the later object's values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }

                com.solnovan.realm.model.RealmOffer realmGet$defaultOffer = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$defaultOffer();
                if (realmGet$defaultOffer != null) {
                    Long cacheDefaultOffer = cache.get(realmGet$defaultOffer);
                    if (cacheDefaultOffer == null) {
                        cacheDefaultOffer = com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, realmGet$defaultOffer, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.defaultOfferColKey, rowIndex, cacheDefaultOffer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultOfferColKey, rowIndex);
                }
                OsList offersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.offersColKey);
                RealmList<com.solnovan.realm.model.RealmOffer> realmGet$offers = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$offers();
                if (realmGet$offers != null && realmGet$offers.size() == offersOsList.size()) {
                    // For lists of equal lengths we are able to just update the list.
                    int objectsSize = realmGet$offers.size();
                    // The counter is named objectsSize because objects is already the iterator
                    // parameter; the equal-length path overwrites slots in place.
                    for (int i = 0; i < objectsSize; i++) {
                        com.solnovan.realm.model.RealmOffer offersItem = realmGet$offers.get(i);
                        Long cacheItemIndexOffers = cache.get(offersItem);
                        if (cacheItemIndexOffers == null) {
                            cacheItemIndexOffers = com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, offersItem, cache);
                        }
                        offersOsList.setRow(i, cacheItemIndexOffers);
                    }
                } else {
                    // Lengths differ or the source list is null, so the row's list is emptied
                    // first and then refilled in source order.
                    offersOsList.removeAll();
                    if (realmGet$offers != null) {
                        for (com.solnovan.realm.model.RealmOffer offersItem : realmGet$offers) {
                            Long cacheItemIndexOffers = cache.get(offersItem);
                            if (cacheItemIndexOffers == null) {
                                cacheItemIndexOffers = com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, offersItem, cache);
                            }
                            offersOsList.addRow(cacheItemIndexOffers);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isHistoricalColKey, rowIndex, ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$isHistorical(), false);
                OsList wishlistIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wishlistIdsColKey);
                // Cleared before refilling so no strings from the previous values remain.
                wishlistIdsOsList.removeAll();
                RealmList<String> realmGet$wishlistIds = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$wishlistIds();
                if (realmGet$wishlistIds != null) {
                    for (String wishlistIdsItem : realmGet$wishlistIds) {
                        if (wishlistIdsItem == null) {
                            wishlistIdsOsList.addNull();
                        } else {
                            wishlistIdsOsList.addString(wishlistIdsItem);
                        }
                    }
                }
                Double realmGet$purchaseRewardRate = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$purchaseRewardRate();
                if (realmGet$purchaseRewardRate != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, false);
                }

                com.solnovan.realm.model.RealmTerms realmGet$negativeTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$negativeTerms();
                if (realmGet$negativeTerms != null) {
                    Long cacheNegativeTerms = cache.get(realmGet$negativeTerms);
                    if (cacheNegativeTerms == null) {
                        cacheNegativeTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insertOrUpdate(realm, realmGet$negativeTerms, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.negativeTermsColKey, rowIndex, cacheNegativeTerms, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.negativeTermsColKey, rowIndex);
                }
                com.solnovan.realm.model.RealmTerms realmGet$positiveTerms = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$positiveTerms();
                if (realmGet$positiveTerms != null) {
                    Long cachePositiveTerms = cache.get(realmGet$positiveTerms);
                    if (cachePositiveTerms == null) {
                        cachePositiveTerms = com_solnovan_realm_model_RealmTermsRealmProxy.insertOrUpdate(realm, realmGet$positiveTerms, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.positiveTermsColKey, rowIndex, cachePositiveTerms, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.positiveTermsColKey, rowIndex);
                }
                String realmGet$source = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, rowIndex, realmGet$source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceColKey, rowIndex, false);
                }
                String realmGet$affiliateLink = ((com_solnovan_realm_model_RealmProductRealmProxyInterface) object).realmGet$affiliateLink();
                if (realmGet$affiliateLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.affiliateLinkColKey, rowIndex, realmGet$affiliateLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.affiliateLinkColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed product, following links up to maxDepth levels.
     * Returns null for a null input or once currentDepth exceeds maxDepth, which is how links
     * below the limit become null.
     */
    public static com.solnovan.realm.model.RealmProduct createDetachedCopy(com.solnovan.realm.model.RealmProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which its
        // copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solnovan.realm.model.RealmProduct unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.solnovan.realm.model.RealmProduct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.solnovan.realm.model.RealmProduct) cachedObject.object;
            }
            unmanagedObject = (com.solnovan.realm.model.RealmProduct) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_solnovan_realm_model_RealmProductRealmProxyInterface unmanagedCopy = (com_solnovan_realm_model_RealmProductRealmProxyInterface) unmanagedObject;
        com_solnovan_realm_model_RealmProductRealmProxyInterface realmSource = (com_solnovan_realm_model_RealmProductRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of defaultOffer
        unmanagedCopy.realmSet$defaultOffer(com_solnovan_realm_model_RealmOfferRealmProxy.createDetachedCopy(realmSource.realmGet$defaultOffer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of offers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$offers(null);
        } else {
            RealmList<com.solnovan.realm.model.RealmOffer> managedoffersList = realmSource.realmGet$offers();
            RealmList<com.solnovan.realm.model.RealmOffer> unmanagedoffersList = new RealmList<com.solnovan.realm.model.RealmOffer>();
            // The empty list is installed before its items are copied, so the copy already holds
            // the list while nested objects are being built.
            unmanagedCopy.realmSet$offers(unmanagedoffersList);
            int nextDepth = currentDepth + 1;
            int size = managedoffersList.size();
            for (int i = 0; i < size; i++) {
                com.solnovan.realm.model.RealmOffer item = com_solnovan_realm_model_RealmOfferRealmProxy.createDetachedCopy(managedoffersList.get(i), nextDepth, maxDepth, cache);
                unmanagedoffersList.add(item);
            }
        }
        unmanagedCopy.realmSet$isHistorical(realmSource.realmGet$isHistorical());
        // Strings are values, not linked objects, so the whole list is copied at every depth,
        // including at maxDepth.
        unmanagedCopy.realmSet$wishlistIds(new RealmList<String>());
        unmanagedCopy.realmGet$wishlistIds().addAll(realmSource.realmGet$wishlistIds());
        unmanagedCopy.realmSet$purchaseRewardRate(realmSource.realmGet$purchaseRewardRate());

        // Deep copy of negativeTerms
        unmanagedCopy.realmSet$negativeTerms(com_solnovan_realm_model_RealmTermsRealmProxy.createDetachedCopy(realmSource.realmGet$negativeTerms(), currentDepth + 1, maxDepth, cache));

        // Deep copy of positiveTerms
        unmanagedCopy.realmSet$positiveTerms(com_solnovan_realm_model_RealmTermsRealmProxy.createDetachedCopy(realmSource.realmGet$positiveTerms(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$affiliateLink(realmSource.realmGet$affiliateLink());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject via updateExistingTopLevelObject
     * and returns the managed realmObject, not newObject. Nested objects are always copied or
     * updated with update forced true, whatever the caller asked.
     */
    static com.solnovan.realm.model.RealmProduct update(Realm realm, RealmProductColumnInfo columnInfo, com.solnovan.realm.model.RealmProduct realmObject, com.solnovan.realm.model.RealmProduct newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solnovan_realm_model_RealmProductRealmProxyInterface realmObjectSource = (com_solnovan_realm_model_RealmProductRealmProxyInterface) newObject;
        Table table = realm.getTable(com.solnovan.realm.model.RealmProduct.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        com.solnovan.realm.model.RealmOffer defaultOfferObj = realmObjectSource.realmGet$defaultOffer();
        if (defaultOfferObj == null) {
            // A null link is written as an explicit null so the existing link is removed.
            builder.addNull(columnInfo.defaultOfferColKey);
        } else {
            com.solnovan.realm.model.RealmOffer cachedefaultOffer = (com.solnovan.realm.model.RealmOffer) cache.get(defaultOfferObj);
            if (cachedefaultOffer != null) {
                builder.addObject(columnInfo.defaultOfferColKey, cachedefaultOffer);
            } else {
                builder.addObject(columnInfo.defaultOfferColKey, com_solnovan_realm_model_RealmOfferRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmOfferRealmProxy.RealmOfferColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmOffer.class), defaultOfferObj, true, cache, flags));
            }
        }
        // The source list is turned into a list of managed offers before being handed to the
        // builder; each item is reused from the cache or copied or updated.
        RealmList<com.solnovan.realm.model.RealmOffer> offersList = realmObjectSource.realmGet$offers();
        if (offersList != null) {
            RealmList<com.solnovan.realm.model.RealmOffer> offersManagedCopy = new RealmList<com.solnovan.realm.model.RealmOffer>();
            for (int i = 0; i < offersList.size(); i++) {
                com.solnovan.realm.model.RealmOffer offersItem = offersList.get(i);
                com.solnovan.realm.model.RealmOffer cacheoffers = (com.solnovan.realm.model.RealmOffer) cache.get(offersItem);
                if (cacheoffers != null) {
                    offersManagedCopy.add(cacheoffers);
                } else {
                    offersManagedCopy.add(com_solnovan_realm_model_RealmOfferRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmOfferRealmProxy.RealmOfferColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmOffer.class), offersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.offersColKey, offersManagedCopy);
        } else {
            // A null source list writes an empty list, which clears the offers the row held.
            builder.addObjectList(columnInfo.offersColKey, new RealmList<com.solnovan.realm.model.RealmOffer>());
        }
        builder.addBoolean(columnInfo.isHistoricalColKey, realmObjectSource.realmGet$isHistorical());
        // The string list is passed whole; what a null list does is left to OsObjectBuilder.
        builder.addStringList(columnInfo.wishlistIdsColKey, realmObjectSource.realmGet$wishlistIds());
        builder.addDouble(columnInfo.purchaseRewardRateColKey, realmObjectSource.realmGet$purchaseRewardRate());
        com.solnovan.realm.model.RealmTerms negativeTermsObj = realmObjectSource.realmGet$negativeTerms();
        if (negativeTermsObj == null) {
            builder.addNull(columnInfo.negativeTermsColKey);
        } else {
            com.solnovan.realm.model.RealmTerms cachenegativeTerms = (com.solnovan.realm.model.RealmTerms) cache.get(negativeTermsObj);
            if (cachenegativeTerms != null) {
                builder.addObject(columnInfo.negativeTermsColKey, cachenegativeTerms);
            } else {
                builder.addObject(columnInfo.negativeTermsColKey, com_solnovan_realm_model_RealmTermsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmTermsRealmProxy.RealmTermsColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmTerms.class), negativeTermsObj, true, cache, flags));
            }
        }
        com.solnovan.realm.model.RealmTerms positiveTermsObj = realmObjectSource.realmGet$positiveTerms();
        if (positiveTermsObj == null) {
            builder.addNull(columnInfo.positiveTermsColKey);
        } else {
            com.solnovan.realm.model.RealmTerms cachepositiveTerms = (com.solnovan.realm.model.RealmTerms) cache.get(positiveTermsObj);
            if (cachepositiveTerms != null) {
                builder.addObject(columnInfo.positiveTermsColKey, cachepositiveTerms);
            } else {
                builder.addObject(columnInfo.positiveTermsColKey, com_solnovan_realm_model_RealmTermsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmTermsRealmProxy.RealmTermsColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmTerms.class), positiveTermsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.sourceColKey, realmObjectSource.realmGet$source());
        builder.addString(columnInfo.affiliateLinkColKey, realmObjectSource.realmGet$affiliateLink());

        // All values are applied to the existing row only at this point, after every nested object
        // has been resolved.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example a deleted row, returns a fixed text before any getter
        // runs, since the getters need a valid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmProduct = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultOffer:");
        stringBuilder.append(realmGet$defaultOffer() != null ? "RealmOffer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offers:");
        stringBuilder.append("RealmList<RealmOffer>[").append(realmGet$offers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHistorical:");
        stringBuilder.append(realmGet$isHistorical());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wishlistIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$wishlistIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseRewardRate:");
        stringBuilder.append(realmGet$purchaseRewardRate() != null ? realmGet$purchaseRewardRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{negativeTerms:");
        stringBuilder.append(realmGet$negativeTerms() != null ? "RealmTerms" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positiveTerms:");
        stringBuilder.append(realmGet$positiveTerms() != null ? "RealmTerms" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{affiliateLink:");
        stringBuilder.append(realmGet$affiliateLink() != null ? realmGet$affiliateLink() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a proxy never equals an unmanaged RealmProduct, even one with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmProductRealmProxy aRealmProduct = (com_solnovan_realm_model_RealmProductRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmProduct.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from different versions of the same file are not equal, even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test, after path, freeze state, version and table have been
        // checked.
        if (proxyState.getRow$realm().getObjectKey() != aRealmProduct.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
