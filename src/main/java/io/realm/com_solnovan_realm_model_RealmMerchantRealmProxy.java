/*
 * Binds a RealmMerchant model to one row of the "RealmMerchant" table. Each realmGet$/realmSet$
 * pair reads or writes one column of the Row held in proxyState, using keys that
 * RealmMerchantColumnInfo resolves once from the schema. Static helpers build rows from a
 * JSONObject or a JsonReader stream, write objects straight into the native table, copy unmanaged
 * objects in and copy managed ones back out. A proxy takes its Realm, Row and column keys from the
 * per-thread BaseRealm.objectContext, so callers set that context, construct the proxy, then clear
 * it. The id column is the primary key and cannot change once its row exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmMerchant;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmMerchantRealmProxy extends RealmMerchant
    implements RealmObjectProxy, com_solnovan_realm_model_RealmMerchantRealmProxyInterface {

    /**
     * Holds the native column key of each of the 17 persisted fields. The keys are resolved by
     * name once, so every accessor addresses its column by a long key instead of looking up the
     * name on each read or write. The two copy methods let an instance be cloned as mutable or
     * immutable.
     */
    static final class RealmMerchantColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long nameLowerCaseColKey;
        long merchantImageSmallColKey;
        long merchantImageSrcColKey;
        long coverImageWideColKey;
        long coverImageSmallColKey;
        long descriptionColKey;
        long inSearchColKey;
        long isVisibleColKey;
        long isAvailableColKey;
        long hasOffersColKey;
        long isFavoriteColKey;
        long purchaseRewardRateColKey;
        long favoriteAtColKey;
        long mobileAppAvailabilityColKey;
        long shopButtonTextColKey;

        /**
         * Builds the key table from the schema read out of a Realm file, so the keys match that
         * file's actual column layout rather than any assumed order.
         */
        RealmMerchantColumnInfo(OsSchemaInfo schemaInfo) {
            // The 17 passed to the superclass matches the number of addColumnDetails calls below.
            // Adding or removing a persisted field means changing this count, the calls below, the
            // copy method and the counts in createExpectedObjectSchemaInfo together.
            super(17);
            // The class name looked up here must equal the one used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, all of which
            // use "RealmMerchant".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmMerchant");
            // Each call passes the Java field name and the stored column name. They are identical
            // for every field here because no field is renamed, and the key returned for the
            // column is kept in the matching field.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.nameLowerCaseColKey = addColumnDetails("nameLowerCase", "nameLowerCase", objectSchemaInfo);
            this.merchantImageSmallColKey = addColumnDetails("merchantImageSmall", "merchantImageSmall", objectSchemaInfo);
            this.merchantImageSrcColKey = addColumnDetails("merchantImageSrc", "merchantImageSrc", objectSchemaInfo);
            this.coverImageWideColKey = addColumnDetails("coverImageWide", "coverImageWide", objectSchemaInfo);
            this.coverImageSmallColKey = addColumnDetails("coverImageSmall", "coverImageSmall", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.inSearchColKey = addColumnDetails("inSearch", "inSearch", objectSchemaInfo);
            this.isVisibleColKey = addColumnDetails("isVisible", "isVisible", objectSchemaInfo);
            this.isAvailableColKey = addColumnDetails("isAvailable", "isAvailable", objectSchemaInfo);
            this.hasOffersColKey = addColumnDetails("hasOffers", "hasOffers", objectSchemaInfo);
            this.isFavoriteColKey = addColumnDetails("isFavorite", "isFavorite", objectSchemaInfo);
            this.purchaseRewardRateColKey = addColumnDetails("purchaseRewardRate", "purchaseRewardRate", objectSchemaInfo);
            this.favoriteAtColKey = addColumnDetails("favoriteAt", "favoriteAt", objectSchemaInfo);
            this.mobileAppAvailabilityColKey = addColumnDetails("mobileAppAvailability", "mobileAppAvailability", objectSchemaInfo);
            this.shopButtonTextColKey = addColumnDetails("shopButtonText", "shopButtonText", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records the mutable flag, then
         * copy(src, this) transfers all 17 keys, so the clone addresses exactly the same columns
         * as src.
         */
        RealmMerchantColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmMerchantColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be RealmMerchantColumnInfo instances; any other ColumnInfo
            // subclass fails these casts with a ClassCastException before a single key is copied.
            final RealmMerchantColumnInfo src = (RealmMerchantColumnInfo) rawSrc;
            final RealmMerchantColumnInfo dst = (RealmMerchantColumnInfo) rawDst;
            // Every key field must be listed in this block. A key left out would keep its default
            // of 0 in a clone made through the copy constructor instead of carrying the key held
            // by src.
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.nameLowerCaseColKey = src.nameLowerCaseColKey;
            dst.merchantImageSmallColKey = src.merchantImageSmallColKey;
            dst.merchantImageSrcColKey = src.merchantImageSrcColKey;
            dst.coverImageWideColKey = src.coverImageWideColKey;
            dst.coverImageSmallColKey = src.coverImageSmallColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.inSearchColKey = src.inSearchColKey;
            dst.isVisibleColKey = src.isVisibleColKey;
            dst.isAvailableColKey = src.isAvailableColKey;
            dst.hasOffersColKey = src.hasOffersColKey;
            dst.isFavoriteColKey = src.isFavoriteColKey;
            dst.purchaseRewardRateColKey = src.purchaseRewardRateColKey;
            dst.favoriteAtColKey = src.favoriteAtColKey;
            dst.mobileAppAvailabilityColKey = src.mobileAppAvailabilityColKey;
            dst.shopButtonTextColKey = src.shopButtonTextColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * each call to that method returns this same instance rather than rebuilding the schema
     * description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a null test, so a proxy used before injection fails with a NullPointerException.
     */
    private RealmMerchantColumnInfo columnInfo;
    private ProxyState<RealmMerchant> proxyState;

    /**
     * proxyState is only assigned in realm$injectObjectContext, so that method must already have
     * run when this body executes, or this line throws. The call ends the construction phase:
     * afterwards setters write through the Row instead of as defaults, and realmSet$id rejects any
     * change.
     */
    com_solnovan_realm_model_RealmMerchantRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when state is already present, so a second injection keeps the first Realm
        // and row rather than rebinding the proxy to whatever the thread context holds at that
        // moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance, createOrUpdateUsingJsonObject and
        // copyOrUpdate set just before constructing a proxy and clear right after; the values
        // copied below are only meaningful inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to be the RealmMerchant one. The three
        // callers in this class pass either realm.getSchema().getColumnInfo(RealmMerchant.class)
        // or the columnInfo handed to copyOrUpdate.
        this.columnInfo = (RealmMerchantColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmMerchant>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every caller in this class passes false here, so field initializers that reach the
        // setters during construction are dropped and cannot overwrite values already stored in
        // the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter checks the owning Realm first, so a read after the instance has become
        // unusable throws there instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null String cell comes back as null directly, which is why the String getters, unlike
        // the Boolean, Double and Date ones, need no separate isNull test.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction any value is dropped, so an id assigned by a field initializer
        // never reaches the row; the key was already fixed when the row itself was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction the Realm is validated first, so an unusable instance reports that
        // problem; only then is the change rejected. Even writing back the very same id throws.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // During construction a value is written only when the context accepted default values;
        // otherwise the initializer's value is ignored and the stored cell keeps what it had.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value, unlike the write path
                // further down, which goes through the Row without that flag.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm is validated before writing, and a null value becomes a
        // null cell rather than an empty string; the column accepts null because
        // createExpectedObjectSchemaInfo marks no field required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameLowerCase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameLowerCaseColKey);
    }

    @Override
    public void realmSet$nameLowerCase(String value) {
        // Same two-phase logic as realmSet$name. Nothing in this class derives this column from
        // name, so a caller that wants the two to agree has to set both values itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameLowerCaseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameLowerCaseColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameLowerCaseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameLowerCaseColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$merchantImageSmall() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchantImageSmallColKey);
    }

    @Override
    public void realmSet$merchantImageSmall(String value) {
        // Same construction-time branch as the other String setters; only the column key differs,
        // so a copy-edit that leaves the wrong key would silently write another field.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantImageSmallColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.merchantImageSmallColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantImageSmallColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.merchantImageSmallColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$merchantImageSrc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchantImageSrcColKey);
    }

    @Override
    public void realmSet$merchantImageSrc(String value) {
        // During construction a null initializer value is written as a null default, not skipped,
        // as long as the context accepts default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantImageSrcColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.merchantImageSrcColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validity is checked before each write, so setting this field after its Realm became
        // unusable throws before anything changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantImageSrcColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.merchantImageSrcColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$coverImageWide() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverImageWideColKey);
    }

    @Override
    public void realmSet$coverImageWide(String value) {
        // Follows the same pattern as realmSet$name, writing to the coverImageWide column only.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverImageWideColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.coverImageWideColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverImageWideColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coverImageWideColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$coverImageSmall() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverImageSmallColKey);
    }

    @Override
    public void realmSet$coverImageSmall(String value) {
        // Follows the same pattern as realmSet$name, writing to the coverImageSmall column only.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverImageSmallColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.coverImageSmallColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverImageSmallColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coverImageSmallColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        // Text of any length or content is stored as given; this setter performs no trimming or
        // validation of the description.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$inSearch() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean yields a primitive, so a null cell must be caught first; without this test a
        // stored null would come back as a boolean rather than as null. The result has three
        // states: null, true or false.
        if (proxyState.getRow$realm().isNull(columnInfo.inSearchColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.inSearchColKey);
    }

    @Override
    public void realmSet$inSearch(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inSearchColKey, row.getObjectKey(), true);
                return;
            }
            // The Boolean is unboxed here; the null case already returned above, so unboxing
            // cannot throw a NullPointerException on this line.
            row.getTable().setBoolean(columnInfo.inSearchColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inSearchColKey);
            return;
        }
        // Reached only for a non-null value after the validity check; the Boolean is unboxed for
        // the row write.
        proxyState.getRow$realm().setBoolean(columnInfo.inSearchColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isVisible() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null guard as realmGet$inSearch: null is returned for an empty cell, true or false
        // only when a value is stored.
        if (proxyState.getRow$realm().isNull(columnInfo.isVisibleColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVisibleColKey);
    }

    @Override
    public void realmSet$isVisible(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // An explicit null clears the flag to a null cell, which realmGet$isVisible then
            // reports as null rather than false.
            if (value == null) {
                row.getTable().setNull(columnInfo.isVisibleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isVisibleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isVisibleColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isVisibleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test keeps "not known" (null) distinct from a stored false for this flag.
        if (proxyState.getRow$realm().isNull(columnInfo.isAvailableColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAvailableColKey);
    }

    @Override
    public void realmSet$isAvailable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAvailableColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isAvailableColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction null is written as a null cell, so callers cannot rely on this flag
        // defaulting to false.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAvailableColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isAvailableColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$hasOffers() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null guard as the other Boolean getters, applied to the hasOffers column.
        if (proxyState.getRow$realm().isNull(columnInfo.hasOffersColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasOffersColKey);
    }

    @Override
    public void realmSet$hasOffers(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hasOffersColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.hasOffersColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hasOffersColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.hasOffersColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test keeps a stored null apart from false for isFavorite.
        if (proxyState.getRow$realm().isNull(columnInfo.isFavoriteColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
    }

    @Override
    public void realmSet$isFavorite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFavoriteColKey, row.getObjectKey(), true);
                return;
            }
            // Construction-time write, marked as a default value, as in the other setters.
            row.getTable().setBoolean(columnInfo.isFavoriteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFavoriteColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$purchaseRewardRate() {
        proxyState.getRealm$realm().checkIfValid();
        // getDouble returns a primitive, so this test keeps a missing rate (null) distinct from a
        // stored 0.0.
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
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseRewardRateColKey, row.getObjectKey(), true);
                return;
            }
            // The null case returned above, so unboxing the Double here cannot throw.
            row.getTable().setDouble(columnInfo.purchaseRewardRateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseRewardRateColKey);
            return;
        }
        // The value is stored exactly as given; no range check applies, so a negative rate or NaN
        // is written unchanged.
        proxyState.getRow$realm().setDouble(columnInfo.purchaseRewardRateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$favoriteAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell returns null rather than a Date built from a default timestamp.
        if (proxyState.getRow$realm().isNull(columnInfo.favoriteAtColKey)) {
            return null;
        }
        // A new Date object is returned on each call as obtained from the row, so changing it does
        // not change the stored value.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.favoriteAtColKey);
    }

    @Override
    public void realmSet$favoriteAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.favoriteAtColKey, row.getObjectKey(), true);
                return;
            }
            // The Date is handed to the table during construction; callers store a timestamp, and
            // a null value was handled just above.
            row.getTable().setDate(columnInfo.favoriteAtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favoriteAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.favoriteAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mobileAppAvailability() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as free text; no check against a set of allowed values happens here or in the
        // setter.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobileAppAvailabilityColKey);
    }

    @Override
    public void realmSet$mobileAppAvailability(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileAppAvailabilityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobileAppAvailabilityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobileAppAvailabilityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mobileAppAvailabilityColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopButtonText() {
        proxyState.getRealm$realm().checkIfValid();
        // Like the other String getters, this returns null straight from the row when the cell is
        // empty.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shopButtonTextColKey);
    }

    @Override
    public void realmSet$shopButtonText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shopButtonTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shopButtonTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shopButtonTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shopButtonTextColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static helpers reach an object's Realm and row through this method via
        // RealmObjectProxy, for example insert and copyOrUpdate when deciding whether an object is
        // already stored.
        return this.proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sizes the builder for 17 persisted properties and 0 computed ones; both counts must stay
        // in line with the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmMerchant", false, 17, 0);
        // Arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        // id is declared primary but not required, so a null id is a legal key; the lookups
        // elsewhere in this class use findFirstNull or nativeFindFirstNull for that case.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        // Apart from id, no property is primary, indexed or required, so each of these columns
        // accepts null; that is why every setter here handles a null value.
        builder.addPersistedProperty("", "nameLowerCase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "merchantImageSmall", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "merchantImageSrc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "coverImageWide", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "coverImageSmall", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "inSearch", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "isVisible", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "isAvailable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "hasOffers", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "isFavorite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "purchaseRewardRate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "favoriteAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "mobileAppAvailability", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopButtonText", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmMerchantColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmMerchantColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmMerchant";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the table name used in the schema builder and the column-info
         * constructor, all "RealmMerchant".
         */
        public static final String INTERNAL_CLASS_NAME = "RealmMerchant";
    }

    /**
     * Finds or creates the managed row for json and copies each present key into it. With update
     * true the id column is searched first and a match is wrapped in a new proxy; otherwise a row
     * is created with the given id. Example: json {"id":"m1","name":"A"} with update true and m1
     * stored rewrites only name; with no m1 stored, a new m1 row is created and its name set.
     */
    public static RealmMerchant createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_solnovan_realm_model_RealmMerchantRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmMerchant.class);
            RealmMerchantColumnInfo columnInfo = (RealmMerchantColumnInfo) realm.getSchema().getColumnInfo(RealmMerchant.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is also true when the id key is absent, so with update true a JSON
            // object lacking id matches a stored row whose id is null, if there is one; the
            // exception below is reached only when no such row exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set to the found row with default values rejected, so the
                    // constructor binds the proxy to that row; the finally block clears the
                    // context even if construction throws, so the next proxy built on this thread
                    // cannot inherit this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmMerchant.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_realm_model_RealmMerchantRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. Unlike the lookup above, has() tells
            // an absent id, which throws, from an explicit null id, which creates a row keyed by
            // null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solnovan_realm_model_RealmMerchantRealmProxy) realm.createObjectInternal(RealmMerchant.class, null, true, excludeFields);
                } else {
                    // getString turns a non-string id such as a number into its text, so {"id":
                    // 42} creates the key "42".
                    obj = (io.realm.com_solnovan_realm_model_RealmMerchantRealmProxy) realm.createObjectInternal(RealmMerchant.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The setters below run on a proxy whose construction has finished, so each write goes
        // straight through the Row.
        final com_solnovan_realm_model_RealmMerchantRealmProxyInterface objProxy = (com_solnovan_realm_model_RealmMerchantRealmProxyInterface) obj;
        // A key that is absent leaves the column unchanged, while an explicit JSON null writes a
        // null cell; a partial object therefore updates only the fields it names.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("nameLowerCase")) {
            if (json.isNull("nameLowerCase")) {
                objProxy.realmSet$nameLowerCase(null);
            } else {
                objProxy.realmSet$nameLowerCase((String) json.getString("nameLowerCase"));
            }
        }
        if (json.has("merchantImageSmall")) {
            if (json.isNull("merchantImageSmall")) {
                objProxy.realmSet$merchantImageSmall(null);
            } else {
                objProxy.realmSet$merchantImageSmall((String) json.getString("merchantImageSmall"));
            }
        }
        if (json.has("merchantImageSrc")) {
            if (json.isNull("merchantImageSrc")) {
                objProxy.realmSet$merchantImageSrc(null);
            } else {
                objProxy.realmSet$merchantImageSrc((String) json.getString("merchantImageSrc"));
            }
        }
        if (json.has("coverImageWide")) {
            if (json.isNull("coverImageWide")) {
                objProxy.realmSet$coverImageWide(null);
            } else {
                objProxy.realmSet$coverImageWide((String) json.getString("coverImageWide"));
            }
        }
        if (json.has("coverImageSmall")) {
            if (json.isNull("coverImageSmall")) {
                objProxy.realmSet$coverImageSmall(null);
            } else {
                objProxy.realmSet$coverImageSmall((String) json.getString("coverImageSmall"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("inSearch")) {
            if (json.isNull("inSearch")) {
                objProxy.realmSet$inSearch(null);
            } else {
                // getBoolean accepts JSON booleans and the strings "true" and "false"; any other
                // value throws JSONException, leaving the fields set before it already written.
                objProxy.realmSet$inSearch((boolean) json.getBoolean("inSearch"));
            }
        }
        if (json.has("isVisible")) {
            if (json.isNull("isVisible")) {
                objProxy.realmSet$isVisible(null);
            } else {
                objProxy.realmSet$isVisible((boolean) json.getBoolean("isVisible"));
            }
        }
        if (json.has("isAvailable")) {
            if (json.isNull("isAvailable")) {
                objProxy.realmSet$isAvailable(null);
            } else {
                objProxy.realmSet$isAvailable((boolean) json.getBoolean("isAvailable"));
            }
        }
        if (json.has("hasOffers")) {
            if (json.isNull("hasOffers")) {
                objProxy.realmSet$hasOffers(null);
            } else {
                objProxy.realmSet$hasOffers((boolean) json.getBoolean("hasOffers"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                objProxy.realmSet$isFavorite(null);
            } else {
                objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        if (json.has("purchaseRewardRate")) {
            if (json.isNull("purchaseRewardRate")) {
                objProxy.realmSet$purchaseRewardRate(null);
            } else {
                // getDouble accepts numbers and numeric strings, so both 1.5 and "1.5" store 1.5.
                objProxy.realmSet$purchaseRewardRate((double) json.getDouble("purchaseRewardRate"));
            }
        }
        if (json.has("favoriteAt")) {
            if (json.isNull("favoriteAt")) {
                objProxy.realmSet$favoriteAt(null);
            } else {
                // The date may come either as a formatted string or as milliseconds.
                Object timestamp = json.get("favoriteAt");
                // Example: "favoriteAt": 1000 is not a String, so it becomes new Date(1000), one
                // second after the epoch; a string value goes to JsonUtils.stringToDate instead.
                if (timestamp instanceof String) {
                    objProxy.realmSet$favoriteAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$favoriteAt(new Date(json.getLong("favoriteAt")));
                }
            }
        }
        if (json.has("mobileAppAvailability")) {
            if (json.isNull("mobileAppAvailability")) {
                objProxy.realmSet$mobileAppAvailability(null);
            } else {
                objProxy.realmSet$mobileAppAvailability((String) json.getString("mobileAppAvailability"));
            }
        }
        if (json.has("shopButtonText")) {
            if (json.isNull("shopButtonText")) {
                objProxy.realmSet$shopButtonText(null);
            } else {
                objProxy.realmSet$shopButtonText((String) json.getString("shopButtonText"));
            }
        }
        // The managed proxy is returned, so later reads on it go through the row rather than a
        // detached copy.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged RealmMerchant and only then stores
     * it with copyToRealmOrUpdate, so nothing is written until the whole object has been read.
     * There is no update flag: a stored row with the same id is updated through
     * copyToRealmOrUpdate.
     */
    @TargetApi(11)
    public static RealmMerchant createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain RealmMerchant, not this proxy, so the realmSet$ calls below are the
        // model's own setters, and realmSet$id does not hit the proxy's change check.
        final RealmMerchant obj = new RealmMerchant();
        final com_solnovan_realm_model_RealmMerchantRealmProxyInterface objProxy = (com_solnovan_realm_model_RealmMerchantRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is used so that a JSON null can be consumed with skipValue; calling
                // nextString on a null token would throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // The flag is set for a null id too, so {"id": null} passes the primary-key check
                // below and is stored under a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("nameLowerCase")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nameLowerCase((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nameLowerCase(null);
                }
            } else if (name.equals("merchantImageSmall")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchantImageSmall((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchantImageSmall(null);
                }
            } else if (name.equals("merchantImageSrc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchantImageSrc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchantImageSrc(null);
                }
            } else if (name.equals("coverImageWide")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverImageWide((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverImageWide(null);
                }
            } else if (name.equals("coverImageSmall")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverImageSmall((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverImageSmall(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("inSearch")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean token; a quoted "true" throws here,
                    // which is stricter than the JSONObject path above.
                    objProxy.realmSet$inSearch((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$inSearch(null);
                }
            } else if (name.equals("isVisible")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isVisible((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isVisible(null);
                }
            } else if (name.equals("isAvailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isAvailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isAvailable(null);
                }
            } else if (name.equals("hasOffers")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hasOffers((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hasOffers(null);
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isFavorite(null);
                }
            } else if (name.equals("purchaseRewardRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also parses a numeric string, so both 2.5 and "2.5" store 2.5.
                    objProxy.realmSet$purchaseRewardRate((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchaseRewardRate(null);
                }
            } else if (name.equals("favoriteAt")) {
                // Three cases: null is consumed and stored as null, a number is read as
                // milliseconds, and any other token is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favoriteAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored: 1000 becomes new Date(1000), while -5
                    // is consumed and not applied, leaving favoriteAt at whatever the new
                    // RealmMerchant held.
                    if (timestamp > -1) {
                        objProxy.realmSet$favoriteAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$favoriteAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mobileAppAvailability")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobileAppAvailability((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobileAppAvailability(null);
                }
            } else if (name.equals("shopButtonText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shopButtonText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shopButtonText(null);
                }
            } else {
                // Keys that match no field are skipped with their whole value, nested structures
                // included, so extra keys do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a stream without id is read to its end before failing
        // and nothing is stored.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Writes object straight into the native table and returns its row key; unlike copy it builds
     * no proxy. An object already managed by a Realm at the same path is not written again and its
     * existing key is returned. An id already present in the table goes to
     * throwDuplicatePrimaryKeyException instead of getting a row.
     */
    public static long insert(Realm realm, RealmMerchant object, Map<RealmModel, Long> cache) {
        // Frozen objects skip this shortcut and are written like unmanaged ones, their values read
        // through their getters.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Matching paths mean the object already lives in this same Realm file, so its row key
            // is returned and no column is touched.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmMerchant.class);
        long tableNativePtr = table.getNativePtr();
        RealmMerchantColumnInfo columnInfo = (RealmMerchantColumnInfo) realm.getSchema().getColumnInfo(RealmMerchant.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        // The id is looked up first: a null id searches for a null cell, any other id for an exact
        // string match.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
        }
        // Only a free id gets a new row. Example: inserting id "m1" into a table already holding
        // "m1" passes "m1" to throwDuplicatePrimaryKeyException instead of creating a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are filled, so a caller that meets the same object
        // again finds this row's key in the cache.
        cache.put(object, rowIndex);
        // Null values are skipped because a freshly created row holds null in these nullable
        // columns already; the trailing false marks each write as an ordinary value, not a
        // default.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$nameLowerCase = object.realmGet$nameLowerCase();
        if (realmGet$nameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
        }
        String realmGet$merchantImageSmall = object.realmGet$merchantImageSmall();
        if (realmGet$merchantImageSmall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSmallColKey, rowIndex, realmGet$merchantImageSmall, false);
        }
        String realmGet$merchantImageSrc = object.realmGet$merchantImageSrc();
        if (realmGet$merchantImageSrc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSrcColKey, rowIndex, realmGet$merchantImageSrc, false);
        }
        String realmGet$coverImageWide = object.realmGet$coverImageWide();
        if (realmGet$coverImageWide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImageWideColKey, rowIndex, realmGet$coverImageWide, false);
        }
        String realmGet$coverImageSmall = object.realmGet$coverImageSmall();
        if (realmGet$coverImageSmall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImageSmallColKey, rowIndex, realmGet$coverImageSmall, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        Boolean realmGet$inSearch = object.realmGet$inSearch();
        if (realmGet$inSearch != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inSearchColKey, rowIndex, realmGet$inSearch, false);
        }
        Boolean realmGet$isVisible = object.realmGet$isVisible();
        if (realmGet$isVisible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
        }
        Boolean realmGet$isAvailable = object.realmGet$isAvailable();
        if (realmGet$isAvailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableColKey, rowIndex, realmGet$isAvailable, false);
        }
        Boolean realmGet$hasOffers = object.realmGet$hasOffers();
        if (realmGet$hasOffers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOffersColKey, rowIndex, realmGet$hasOffers, false);
        }
        Boolean realmGet$isFavorite = object.realmGet$isFavorite();
        if (realmGet$isFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, realmGet$isFavorite, false);
        }
        Double realmGet$purchaseRewardRate = object.realmGet$purchaseRewardRate();
        if (realmGet$purchaseRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
        }
        java.util.Date realmGet$favoriteAt = object.realmGet$favoriteAt();
        if (realmGet$favoriteAt != null) {
            // Dates are stored as their millisecond value from getTime; new Date(1000) is written
            // as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.favoriteAtColKey, rowIndex, realmGet$favoriteAt.getTime(), false);
        }
        String realmGet$mobileAppAvailability = object.realmGet$mobileAppAvailability();
        if (realmGet$mobileAppAvailability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileAppAvailabilityColKey, rowIndex, realmGet$mobileAppAvailability, false);
        }
        String realmGet$shopButtonText = object.realmGet$shopButtonText();
        if (realmGet$shopButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopButtonTextColKey, rowIndex, realmGet$shopButtonText, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator, and objects already in cache are skipped, so an object appearing twice is
     * written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmMerchant.class);
        long tableNativePtr = table.getNativePtr();
        RealmMerchantColumnInfo columnInfo = (RealmMerchantColumnInfo) realm.getSchema().getColumnInfo(RealmMerchant.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            // Each element is cast to RealmMerchant, so an element of another model type fails
            // here with a ClassCastException.
            object = (RealmMerchant) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                        && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already stored in this Realm is only recorded in the cache with
                    // its existing key; nothing is written for it.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // As in the single-object insert, only an id not yet present gets a new row; a
                // present id goes to throwDuplicatePrimaryKeyException.
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The entry is added as soon as the row exists, so a later repeat of this object in
            // the iterator hits the containsKey check above.
            cache.put(object, rowIndex);
            String realmGet$name = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$nameLowerCase = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$nameLowerCase();
            if (realmGet$nameLowerCase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
            }
            String realmGet$merchantImageSmall = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$merchantImageSmall();
            if (realmGet$merchantImageSmall != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSmallColKey, rowIndex, realmGet$merchantImageSmall, false);
            }
            String realmGet$merchantImageSrc = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$merchantImageSrc();
            if (realmGet$merchantImageSrc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSrcColKey, rowIndex, realmGet$merchantImageSrc, false);
            }
            String realmGet$coverImageWide = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$coverImageWide();
            if (realmGet$coverImageWide != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverImageWideColKey, rowIndex, realmGet$coverImageWide, false);
            }
            String realmGet$coverImageSmall = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$coverImageSmall();
            if (realmGet$coverImageSmall != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverImageSmallColKey, rowIndex, realmGet$coverImageSmall, false);
            }
            String realmGet$description = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            Boolean realmGet$inSearch = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$inSearch();
            if (realmGet$inSearch != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inSearchColKey, rowIndex, realmGet$inSearch, false);
            }
            Boolean realmGet$isVisible = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$isVisible();
            if (realmGet$isVisible != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
            }
            Boolean realmGet$isAvailable = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$isAvailable();
            if (realmGet$isAvailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableColKey, rowIndex, realmGet$isAvailable, false);
            }
            Boolean realmGet$hasOffers = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$hasOffers();
            if (realmGet$hasOffers != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOffersColKey, rowIndex, realmGet$hasOffers, false);
            }
            Boolean realmGet$isFavorite = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$isFavorite();
            if (realmGet$isFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, realmGet$isFavorite, false);
            }
            Double realmGet$purchaseRewardRate = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$purchaseRewardRate();
            if (realmGet$purchaseRewardRate != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
            }
            java.util.Date realmGet$favoriteAt = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$favoriteAt();
            if (realmGet$favoriteAt != null) {
                // Written as milliseconds from getTime, as in the single-object insert.
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.favoriteAtColKey, rowIndex, realmGet$favoriteAt.getTime(), false);
            }
            String realmGet$mobileAppAvailability = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$mobileAppAvailability();
            if (realmGet$mobileAppAvailability != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileAppAvailabilityColKey, rowIndex, realmGet$mobileAppAvailability, false);
            }
            String realmGet$shopButtonText = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$shopButtonText();
            if (realmGet$shopButtonText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopButtonTextColKey, rowIndex, realmGet$shopButtonText, false);
            }
        }
    }

    /**
     * Like insert, but a stored row with the same id is reused instead of rejected, and every
     * column is written, nulls included. Example: a stored m1 has name "A" and the object has id
     * m1 and name null; insert would refuse the id, while this sets name to null, so no old value
     * is kept.
     */
    public static long insertOrUpdate(Realm realm, RealmMerchant object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmMerchant.class);
        long tableNativePtr = table.getNativePtr();
        RealmMerchantColumnInfo columnInfo = (RealmMerchantColumnInfo) realm.getSchema().getColumnInfo(RealmMerchant.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
        }
        // There is no else branch: a row found by id is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Writing null explicitly matters here because the row may be an existing one whose
            // old value would otherwise remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$nameLowerCase = object.realmGet$nameLowerCase();
        if (realmGet$nameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, false);
        }
        String realmGet$merchantImageSmall = object.realmGet$merchantImageSmall();
        if (realmGet$merchantImageSmall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSmallColKey, rowIndex, realmGet$merchantImageSmall, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantImageSmallColKey, rowIndex, false);
        }
        String realmGet$merchantImageSrc = object.realmGet$merchantImageSrc();
        if (realmGet$merchantImageSrc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSrcColKey, rowIndex, realmGet$merchantImageSrc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantImageSrcColKey, rowIndex, false);
        }
        String realmGet$coverImageWide = object.realmGet$coverImageWide();
        if (realmGet$coverImageWide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImageWideColKey, rowIndex, realmGet$coverImageWide, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverImageWideColKey, rowIndex, false);
        }
        String realmGet$coverImageSmall = object.realmGet$coverImageSmall();
        if (realmGet$coverImageSmall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImageSmallColKey, rowIndex, realmGet$coverImageSmall, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverImageSmallColKey, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        Boolean realmGet$inSearch = object.realmGet$inSearch();
        if (realmGet$inSearch != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inSearchColKey, rowIndex, realmGet$inSearch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inSearchColKey, rowIndex, false);
        }
        Boolean realmGet$isVisible = object.realmGet$isVisible();
        if (realmGet$isVisible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, false);
        }
        Boolean realmGet$isAvailable = object.realmGet$isAvailable();
        if (realmGet$isAvailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableColKey, rowIndex, realmGet$isAvailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAvailableColKey, rowIndex, false);
        }
        Boolean realmGet$hasOffers = object.realmGet$hasOffers();
        if (realmGet$hasOffers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOffersColKey, rowIndex, realmGet$hasOffers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasOffersColKey, rowIndex, false);
        }
        Boolean realmGet$isFavorite = object.realmGet$isFavorite();
        if (realmGet$isFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, realmGet$isFavorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, false);
        }
        Double realmGet$purchaseRewardRate = object.realmGet$purchaseRewardRate();
        if (realmGet$purchaseRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, false);
        }
        java.util.Date realmGet$favoriteAt = object.realmGet$favoriteAt();
        if (realmGet$favoriteAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.favoriteAtColKey, rowIndex, realmGet$favoriteAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favoriteAtColKey, rowIndex, false);
        }
        String realmGet$mobileAppAvailability = object.realmGet$mobileAppAvailability();
        if (realmGet$mobileAppAvailability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileAppAvailabilityColKey, rowIndex, realmGet$mobileAppAvailability, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileAppAvailabilityColKey, rowIndex, false);
        }
        String realmGet$shopButtonText = object.realmGet$shopButtonText();
        if (realmGet$shopButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopButtonTextColKey, rowIndex, realmGet$shopButtonText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopButtonTextColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: objects already cached or already stored in this Realm are
     * skipped, and every other object either creates its row or overwrites the one with the same
     * id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmMerchant.class);
        long tableNativePtr = table.getNativePtr();
        RealmMerchantColumnInfo columnInfo = (RealmMerchantColumnInfo) realm.getSchema().getColumnInfo(RealmMerchant.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmMerchant) objects.next();
            // A repeat of an object already handled in this call, or in an earlier one sharing the
            // cache, is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                        && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already in this Realm file are recorded with their existing keys and
                    // left untouched.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A missing id creates the row; a present one is reused, so two different objects
                // with the same id leave the values of the later one.
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            }
            // Cached before the columns are written, as in the other insert methods.
            cache.put(object, rowIndex);
            String realmGet$name = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$nameLowerCase = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$nameLowerCase();
            if (realmGet$nameLowerCase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, false);
            }
            String realmGet$merchantImageSmall = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$merchantImageSmall();
            if (realmGet$merchantImageSmall != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSmallColKey, rowIndex, realmGet$merchantImageSmall, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantImageSmallColKey, rowIndex, false);
            }
            String realmGet$merchantImageSrc = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$merchantImageSrc();
            if (realmGet$merchantImageSrc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantImageSrcColKey, rowIndex, realmGet$merchantImageSrc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantImageSrcColKey, rowIndex, false);
            }
            String realmGet$coverImageWide = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$coverImageWide();
            if (realmGet$coverImageWide != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverImageWideColKey, rowIndex, realmGet$coverImageWide, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coverImageWideColKey, rowIndex, false);
            }
            String realmGet$coverImageSmall = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$coverImageSmall();
            if (realmGet$coverImageSmall != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverImageSmallColKey, rowIndex, realmGet$coverImageSmall, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coverImageSmallColKey, rowIndex, false);
            }
            String realmGet$description = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            Boolean realmGet$inSearch = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$inSearch();
            if (realmGet$inSearch != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inSearchColKey, rowIndex, realmGet$inSearch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inSearchColKey, rowIndex, false);
            }
            Boolean realmGet$isVisible = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$isVisible();
            if (realmGet$isVisible != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, false);
            }
            Boolean realmGet$isAvailable = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$isAvailable();
            if (realmGet$isAvailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableColKey, rowIndex, realmGet$isAvailable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isAvailableColKey, rowIndex, false);
            }
            Boolean realmGet$hasOffers = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$hasOffers();
            if (realmGet$hasOffers != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOffersColKey, rowIndex, realmGet$hasOffers, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hasOffersColKey, rowIndex, false);
            }
            Boolean realmGet$isFavorite = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$isFavorite();
            if (realmGet$isFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, realmGet$isFavorite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, false);
            }
            Double realmGet$purchaseRewardRate = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$purchaseRewardRate();
            if (realmGet$purchaseRewardRate != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, realmGet$purchaseRewardRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchaseRewardRateColKey, rowIndex, false);
            }
            java.util.Date realmGet$favoriteAt = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$favoriteAt();
            if (realmGet$favoriteAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.favoriteAtColKey, rowIndex, realmGet$favoriteAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.favoriteAtColKey, rowIndex, false);
            }
            String realmGet$mobileAppAvailability = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$mobileAppAvailability();
            if (realmGet$mobileAppAvailability != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileAppAvailabilityColKey, rowIndex, realmGet$mobileAppAvailability, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobileAppAvailabilityColKey, rowIndex, false);
            }
            String realmGet$shopButtonText = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$shopButtonText();
            if (realmGet$shopButtonText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopButtonTextColKey, rowIndex, realmGet$shopButtonText, false);
            } else {
                // Every column receives either a value or a null, so after this loop each row
                // matches its source object field for field.
                Table.nativeSetNull(tableNativePtr, columnInfo.shopButtonTextColKey, rowIndex, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy: the context is set, the constructor takes realm, row
     * and column info from it through realm$injectObjectContext, and the context is cleared so the
     * next proxy constructed on this thread does not reuse this row.
     */
    static com_solnovan_realm_model_RealmMerchantRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmMerchant.class), false, Collections.<String> emptyList());
        com_solnovan_realm_model_RealmMerchantRealmProxy obj = new com_solnovan_realm_model_RealmMerchantRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object. An object already managed by this Realm file is
     * returned as is, and one copied earlier in the same operation comes from cache. Otherwise,
     * with update true, a row with the same id is looked up and overwritten through update; when
     * no row matches, or update is false, copy creates a new row.
     */
    public static RealmMerchant copyOrUpdate(Realm realm, RealmMerchantColumnInfo columnInfo, RealmMerchant object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected before the path check, even if
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread: the object is already managed here, so it is returned
                // unchanged with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies within one copy operation, so an
        // object reached twice yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmMerchant) cachedRealmObject;
        }

        com_solnovan_realm_model_RealmMerchantRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(RealmMerchant.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context carries the found row with default values rejected, so
                    // constructing the proxy neither creates a row nor lets initializers overwrite
                    // stored fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_solnovan_realm_model_RealmMerchantRealmProxy();
                    // Cached before update writes the fields, so a later lookup of the same source
                    // object in this operation finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this id, so the operation falls back to copy, which creates one.
                // Example: update true with id "m2" absent ends in copy with update false.
                update = false;
            }
        }

        if (update) {
            // update writes into the row that realmObjectCopy is bound to and returns that same
            // proxy.
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all values of newObject and returns a proxy bound to it. The
     * OsObjectBuilder gathers every column value first, id included, and createNewObject then
     * creates the row from them, so the primary key is set as part of creating the row.
     */
    public static RealmMerchant copy(Realm realm, RealmMerchantColumnInfo columnInfo, RealmMerchant newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmMerchant) cachedRealmObject;
        }

        Table table = realm.getTable(RealmMerchant.class);
        // flags are passed to the builder unchanged; this class does not inspect them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$id());
        // Null values are handed to the builder as they are; the columns are nullable, so a null
        // field is stored as a null cell.
        builder.addString(columnInfo.nameColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.nameLowerCaseColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$nameLowerCase());
        builder.addString(columnInfo.merchantImageSmallColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$merchantImageSmall());
        builder.addString(columnInfo.merchantImageSrcColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$merchantImageSrc());
        builder.addString(columnInfo.coverImageWideColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$coverImageWide());
        builder.addString(columnInfo.coverImageSmallColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$coverImageSmall());
        builder.addString(columnInfo.descriptionColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$description());
        // Boolean, Double and Date values go in boxed, so a null field reaches the builder as null
        // rather than false or 0.
        builder.addBoolean(columnInfo.inSearchColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$inSearch());
        builder.addBoolean(columnInfo.isVisibleColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$isVisible());
        builder.addBoolean(columnInfo.isAvailableColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$isAvailable());
        builder.addBoolean(columnInfo.hasOffersColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$hasOffers());
        builder.addBoolean(columnInfo.isFavoriteColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$isFavorite());
        builder.addDouble(columnInfo.purchaseRewardRateColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$purchaseRewardRate());
        builder.addDate(columnInfo.favoriteAtColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$favoriteAt());
        builder.addString(columnInfo.mobileAppAvailabilityColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$mobileAppAvailability());
        builder.addString(columnInfo.shopButtonTextColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$shopButtonText());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds a fresh proxy to the new row through the thread context.
        com_solnovan_realm_model_RealmMerchantRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so a later copy of the same object in this operation
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged RealmMerchant holding the current values of a managed one. currentDepth
     * and maxDepth bound how deep copying goes; every field here is a plain value with no link to
     * another object, so only this object's own depth is checked. Example: currentDepth 1 with
     * maxDepth 0 returns null, while 0 and 0 makes a copy.
     */
    public static RealmMerchant createDetachedCopy(RealmMerchant realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also yields null rather than an exception.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmMerchant unmanagedObject;
        // First visit: a fresh object is cached with the depth it was seen at, before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new RealmMerchant();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a smaller depth, so the earlier copy is returned
                // without refilling. Example: cached at depth 1 and met again at depth 2 returns
                // the cached copy.
                return (RealmMerchant)cachedObject.object;
            }
            // Seen before only at a deeper level, for example cached at depth 3 and now met at
            // depth 1: the same object is refilled and its minDepth lowered to 1.
            unmanagedObject = (RealmMerchant)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        com_solnovan_realm_model_RealmMerchantRealmProxyInterface unmanagedCopy = (com_solnovan_realm_model_RealmMerchantRealmProxyInterface) unmanagedObject;
        com_solnovan_realm_model_RealmMerchantRealmProxyInterface realmSource = (com_solnovan_realm_model_RealmMerchantRealmProxyInterface) realmObject;
        // unmanagedObject is a plain RealmMerchant, so this calls its own setter rather than the
        // proxy's realmSet$id, which would reject the change.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Each value is read from the managed source through a getter that checks the Realm first,
        // so an unusable Realm makes this copy throw part way through.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$nameLowerCase(realmSource.realmGet$nameLowerCase());
        unmanagedCopy.realmSet$merchantImageSmall(realmSource.realmGet$merchantImageSmall());
        unmanagedCopy.realmSet$merchantImageSrc(realmSource.realmGet$merchantImageSrc());
        unmanagedCopy.realmSet$coverImageWide(realmSource.realmGet$coverImageWide());
        unmanagedCopy.realmSet$coverImageSmall(realmSource.realmGet$coverImageSmall());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$inSearch(realmSource.realmGet$inSearch());
        unmanagedCopy.realmSet$isVisible(realmSource.realmGet$isVisible());
        unmanagedCopy.realmSet$isAvailable(realmSource.realmGet$isAvailable());
        unmanagedCopy.realmSet$hasOffers(realmSource.realmGet$hasOffers());
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        unmanagedCopy.realmSet$purchaseRewardRate(realmSource.realmGet$purchaseRewardRate());
        unmanagedCopy.realmSet$favoriteAt(realmSource.realmGet$favoriteAt());
        unmanagedCopy.realmSet$mobileAppAvailability(realmSource.realmGet$mobileAppAvailability());
        unmanagedCopy.realmSet$shopButtonText(realmSource.realmGet$shopButtonText());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the row behind realmObject with the values of newObject, nulls
     * included, and returns realmObject itself. The id is written too; copyOrUpdate only calls
     * this for a row found by that same id, so the key value does not change.
     */
    static RealmMerchant update(Realm realm, RealmMerchantColumnInfo columnInfo, RealmMerchant realmObject, RealmMerchant newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmMerchant.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.nameLowerCaseColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$nameLowerCase());
        builder.addString(columnInfo.merchantImageSmallColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$merchantImageSmall());
        builder.addString(columnInfo.merchantImageSrcColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$merchantImageSrc());
        builder.addString(columnInfo.coverImageWideColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$coverImageWide());
        builder.addString(columnInfo.coverImageSmallColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$coverImageSmall());
        builder.addString(columnInfo.descriptionColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$description());
        builder.addBoolean(columnInfo.inSearchColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$inSearch());
        builder.addBoolean(columnInfo.isVisibleColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$isVisible());
        builder.addBoolean(columnInfo.isAvailableColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$isAvailable());
        builder.addBoolean(columnInfo.hasOffersColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$hasOffers());
        builder.addBoolean(columnInfo.isFavoriteColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$isFavorite());
        builder.addDouble(columnInfo.purchaseRewardRateColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$purchaseRewardRate());
        // A null date in newObject replaces a stored date with null, because update writes every
        // field rather than only non-null ones.
        builder.addDate(columnInfo.favoriteAtColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$favoriteAt());
        builder.addString(columnInfo.mobileAppAvailabilityColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$mobileAppAvailability());
        builder.addString(columnInfo.shopButtonTextColKey, ((com_solnovan_realm_model_RealmMerchantRealmProxyInterface) newObject).realmGet$shopButtonText());

        // Applies the collected values to an existing row instead of creating one, which is what
        // createNewObject does in copy.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same Realm file, with the same frozen state and at the same version. Field values are not
     * compared: two rows with identical fields but different keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so an unmanaged RealmMerchant never equals a proxy,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmMerchantRealmProxy aRealmMerchant = (com_solnovan_realm_model_RealmMerchantRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        // Read without a null test, so both proxies must already have been injected.
        BaseRealm otherRealm = aRealmMerchant.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware comparison of the file paths: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes, for example, two frozen snapshots of the same row taken at
        // different versions unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmMerchant.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last: the row identity, which only means something once file, version and table
        // are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aRealmMerchant.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the 17/31 scheme. Frozen state and version are
     * left out; objects that are equal share all three inputs, so they still hash alike. Example:
     * null path and table name with key 5 give 17, then 527, then 16337, then 31*16337+5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its upper and lower halves: key 5 gives 5,
        // while key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked before any getter runs, because each getter would throw on a deleted row or an
        // unusable Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "RealmMerchant = proxy[{id:m1},{name:A},...]", with every field in
        // schema order and null printed as the text "null".
        StringBuilder stringBuilder = new StringBuilder("RealmMerchant = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // field costs two reads of the row.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLowerCase:");
        stringBuilder.append(realmGet$nameLowerCase() != null ? realmGet$nameLowerCase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantImageSmall:");
        stringBuilder.append(realmGet$merchantImageSmall() != null ? realmGet$merchantImageSmall() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantImageSrc:");
        stringBuilder.append(realmGet$merchantImageSrc() != null ? realmGet$merchantImageSrc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverImageWide:");
        stringBuilder.append(realmGet$coverImageWide() != null ? realmGet$coverImageWide() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverImageSmall:");
        stringBuilder.append(realmGet$coverImageSmall() != null ? realmGet$coverImageSmall() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inSearch:");
        stringBuilder.append(realmGet$inSearch() != null ? realmGet$inSearch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVisible:");
        stringBuilder.append(realmGet$isVisible() != null ? realmGet$isVisible() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAvailable:");
        stringBuilder.append(realmGet$isAvailable() != null ? realmGet$isAvailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasOffers:");
        stringBuilder.append(realmGet$hasOffers() != null ? realmGet$hasOffers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite() != null ? realmGet$isFavorite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseRewardRate:");
        stringBuilder.append(realmGet$purchaseRewardRate() != null ? realmGet$purchaseRewardRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteAt:");
        // A Date prints through its own toString, not as the stored milliseconds.
        stringBuilder.append(realmGet$favoriteAt() != null ? realmGet$favoriteAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileAppAvailability:");
        stringBuilder.append(realmGet$mobileAppAvailability() != null ? realmGet$mobileAppAvailability() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopButtonText:");
        stringBuilder.append(realmGet$shopButtonText() != null ? realmGet$shopButtonText() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
