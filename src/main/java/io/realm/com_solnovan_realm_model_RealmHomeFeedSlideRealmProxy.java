/*
 * Maps a RealmHomeFeedSlide model onto one row of a Realm table with ten columns: a nullable
 * string primary key id, eight nullable strings and a required integer order.
 * RealmHomeFeedSlideColumnInfo resolves the column keys once per schema, and each proxy instance
 * holds that info together with a ProxyState carrying the Realm, row, default-value flag and
 * excluded fields, filled from BaseRealm.objectContext while the proxy is built. Accessors confirm
 * the Realm is usable and then read or write the row directly. Static helpers bring data in from a
 * JSONObject, a JsonReader stream or unmanaged objects and take it out as detached copies, all
 * matched on id and sharing a cache map so each source object is handled once per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmHomeFeedSlide;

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

@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy extends RealmHomeFeedSlide
    implements RealmObjectProxy, com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface {

    /**
     * Holds the column key for each of the ten persisted fields, looked up by name in the schema
     * so the accessors and the insert helpers can address columns by key instead of by name on
     * every access.
     */
    static final class RealmHomeFeedSlideColumnInfo extends ColumnInfo {
        long idColKey;
        long headlineTitleColKey;
        long headlineColourColKey;
        long superscriptTitleColKey;
        long superscriptColourColKey;
        long backgroundColourColKey;
        long backgroundImageColKey;
        long backgroundVideoColKey;
        long urlColKey;
        long orderColKey;

        /**
         * Resolves all ten keys from the "RealmHomeFeedSlide" object schema; the 10 passed to
         * super matches the ten addColumnDetails calls below, so adding a field means raising this
         * count and adding both a key field and a lookup.
         */
        RealmHomeFeedSlideColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmHomeFeedSlide");
            // addColumnDetails takes the Java field name and the stored column name, here
            // identical for every field, and returns the column key recorded in the field.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.headlineTitleColKey = addColumnDetails("headlineTitle", "headlineTitle", objectSchemaInfo);
            this.headlineColourColKey = addColumnDetails("headlineColour", "headlineColour", objectSchemaInfo);
            this.superscriptTitleColKey = addColumnDetails("superscriptTitle", "superscriptTitle", objectSchemaInfo);
            this.superscriptColourColKey = addColumnDetails("superscriptColour", "superscriptColour", objectSchemaInfo);
            this.backgroundColourColKey = addColumnDetails("backgroundColour", "backgroundColour", objectSchemaInfo);
            this.backgroundImageColKey = addColumnDetails("backgroundImage", "backgroundImage", objectSchemaInfo);
            this.backgroundVideoColKey = addColumnDetails("backgroundVideo", "backgroundVideo", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives src and the mutable
         * flag, then copy(src, this) transfers the ten keys, which the base class cannot know
         * about.
         */
        RealmHomeFeedSlideColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a duplicate of this info whose mutability follows the flag, reusing the
            // copy constructor above.
            return new RealmHomeFeedSlideColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two infos belong to this model; passing info for another class
            // would fail here with a ClassCastException.
            final RealmHomeFeedSlideColumnInfo src = (RealmHomeFeedSlideColumnInfo) rawSrc;
            final RealmHomeFeedSlideColumnInfo dst = (RealmHomeFeedSlideColumnInfo) rawDst;
            // Every key field must be listed in this method, otherwise a duplicated info would
            // keep a zero key for the missing column and address the wrong data.
            dst.idColKey = src.idColKey;
            dst.headlineTitleColKey = src.headlineTitleColKey;
            dst.headlineColourColKey = src.headlineColourColKey;
            dst.superscriptTitleColKey = src.superscriptTitleColKey;
            dst.superscriptColourColKey = src.superscriptColourColKey;
            dst.backgroundColourColKey = src.backgroundColourColKey;
            dst.backgroundImageColKey = src.backgroundImageColKey;
            dst.backgroundVideoColKey = src.backgroundVideoColKey;
            dst.urlColKey = src.urlColKey;
            dst.orderColKey = src.orderColKey;
        }
    }

    /**
     * Built once when the class is loaded and then shared by all callers of
     * getExpectedObjectSchemaInfo, so the schema description is not rebuilt per Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the context's column info; every accessor reads column
     * keys from here, so it must belong to the same schema as the row in proxyState.
     */
    private RealmHomeFeedSlideColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method uses the null check to
     * decide whether injection has already happened.
     */
    private ProxyState<RealmHomeFeedSlide> proxyState;

    /**
     * proxyState has to be non-null by the time this body runs; marking construction finished
     * switches the setters from the construction path, which honours the default-value flag, to
     * ordinary row writes.
     */
    com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the shared
     * object context into this proxy, so the context must be set by the caller beforehand and
     * cleared afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, which keeps an already bound proxy from being rebound to
        // whatever row the context holds later.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmHomeFeedSlideColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmHomeFeedSlide>(this);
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

    public void realmSet$id(String value) {
        // During construction the call is a silent no-op, so code that assigns id while the object
        // is being built does not disturb the key already set when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid on the line above runs first, so a call on an invalid Realm reports that
        // problem instead of this one; for a usable Realm every call after construction ends here.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$headlineTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.headlineTitleColKey);
    }

    /**
     * Two write paths: while under construction the value goes through the Table with the trailing
     * true flag, and only if the context allowed default values; afterwards it checks the Realm
     * and writes through the Row.
     */
    public void realmSet$headlineTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, as in every creation site of this class, a
            // field initialiser running during construction cannot overwrite the stored value of
            // an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value needs a separate setNull call because setString takes the text itself;
            // the column is nullable, so storing null is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.headlineTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.headlineTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the Realm is checked before each write, so writing on a closed Realm
        // fails here rather than inside the row call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headlineTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.headlineTitleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$headlineColour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.headlineColourColKey);
    }

    /**
     * Same two-phase write as realmSet$headlineTitle, aimed at the headline colour column.
     */
    public void realmSet$headlineColour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is routed to setNull during construction so the default-value write can store
            // an absent colour.
            if (value == null) {
                row.getTable().setNull(columnInfo.headlineColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.headlineColourColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm check comes before the null test, so even a null write on
        // an invalid Realm fails.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headlineColourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.headlineColourColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$superscriptTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.superscriptTitleColKey);
    }

    /**
     * Writes the superscript title; during construction it is ignored unless the context accepted
     * defaults, otherwise it goes to the row immediately.
     */
    public void realmSet$superscriptTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null selects setNull because the string setter needs a value; a null column stays
            // readable as null by the getter.
            if (value == null) {
                row.getTable().setNull(columnInfo.superscriptTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.superscriptTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.superscriptTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.superscriptTitleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$superscriptColour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.superscriptColourColKey);
    }

    /**
     * Superscript colour setter following the same construction-phase and normal-phase split as
     * the other string setters.
     */
    public void realmSet$superscriptColour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction a null default clears the column through the Table with the
            // default flag set.
            if (value == null) {
                row.getTable().setNull(columnInfo.superscriptColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.superscriptColourColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null argument after construction clears the column instead of storing text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.superscriptColourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.superscriptColourColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$backgroundColour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backgroundColourColKey);
    }

    /**
     * Background colour setter; the construction branch returns early, so the Realm validity check
     * below only guards the normal write path.
     */
    public void realmSet$backgroundColour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null during construction becomes a default-flagged setNull on the table row.
            if (value == null) {
                row.getTable().setNull(columnInfo.backgroundColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.backgroundColourColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null after construction clears the stored background colour.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.backgroundColourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.backgroundColourColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$backgroundImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backgroundImageColKey);
    }

    /**
     * Background image setter with the same two write paths; the default-value flag decides
     * whether construction-time writes reach the row at all.
     */
    public void realmSet$backgroundImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null default is written as a null cell rather than skipped, once defaults are
            // accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.backgroundImageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.backgroundImageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal-phase null handling: the row cell is cleared.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.backgroundImageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.backgroundImageColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$backgroundVideo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backgroundVideoColKey);
    }

    /**
     * Background video setter; during construction the Table call carries the default flag, after
     * construction the Row setter is used.
     */
    public void realmSet$backgroundVideo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null during construction clears the cell through the Table with the default flag.
            if (value == null) {
                row.getTable().setNull(columnInfo.backgroundVideoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.backgroundVideoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null after construction clears the cell through the Row.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.backgroundVideoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.backgroundVideoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * Url setter; like the others it does not compare with the current value, so each call writes
     * to the row.
     */
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction a null url is stored as a null cell when defaults are accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null url after construction clears the stored one.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    /**
     * Setter for the required order column; because a long cannot be null there is no setNull
     * path, only the construction and normal write branches.
     */
    public void realmSet$order(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the value is written with the default flag, and only when the
            // context accepted defaults.
            row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal write once the Realm check has passed, replacing the stored order.
        proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 10 matches the number of addPersistedProperty calls below; the resulting schema is
        // what getExpectedObjectSchemaInfo returns for this model.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmHomeFeedSlide", false, 10, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        // Every string column besides id is neither primary key, indexed nor required, so each
        // accepts null.
        builder.addPersistedProperty("", "headlineTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "headlineColour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "superscriptTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "superscriptColour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "backgroundColour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "backgroundImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "backgroundVideo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        // order is the only required column, which is why both JSON readers reject a null order
        // and the setter has no null case.
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load, so repeated calls share one
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for a given schema; the keys depend on that schema, so info from
     * one Realm's schema is not meant for another.
     */
    public static RealmHomeFeedSlideColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmHomeFeedSlideColumnInfo(schemaInfo);
    }

    /**
     * The model's name as used for its schema entry, matching the name passed to the schema
     * builder and column-info lookup.
     */
    public static String getSimpleClassName() {
        return "RealmHomeFeedSlide";
    }

    /**
     * Exposes the same internal name as a compile-time constant, usable where a constant
     * expression is required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmHomeFeedSlide";
    }

    @SuppressWarnings("cast")
    public static RealmHomeFeedSlide createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // JSON imports never exclude fields, so the empty list is passed to object creation below.
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmHomeFeedSlide obj = null;
        // With update set, an object whose id already exists is reused instead of creating a new
        // one; the lookup matches on id only.
        if (update) {
            Table table = realm.getTable(RealmHomeFeedSlide.class);
            long pkColumnKey = ((RealmHomeFeedSlideColumnInfo) realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id is looked up with findFirstNull; a missing id key makes isNull return
            // true in org.json, so it also takes this branch and is caught later by the has("id")
            // check.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // For a match, a proxy is bound to the existing row with default values off, so
            // construction does not overwrite any stored field.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // shared context for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new object is created with the JSON id
        // as its primary key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy) realm.createObjectInternal(RealmHomeFeedSlide.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy) realm.createObjectInternal(RealmHomeFeedSlide.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // The primary key must be present as a key, even if its value is null; an object
                // without it cannot be created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each optional field follows the same rule: absent key leaves the stored value untouched,
        // explicit null clears it, anything else is read as a string. For example
        // {"id":"a","url":null} on an existing row keeps headlineTitle and clears url.
        if (json.has("headlineTitle")) {
            if (json.isNull("headlineTitle")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineTitle(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineTitle((String) json.getString("headlineTitle"));
            }
        }
        // Same handling for headlineColour; the setter writes straight to the managed row, so
        // these calls change stored data at once.
        if (json.has("headlineColour")) {
            if (json.isNull("headlineColour")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineColour(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineColour((String) json.getString("headlineColour"));
            }
        }
        // superscriptTitle is applied only when its key is present in the JSON.
        if (json.has("superscriptTitle")) {
            if (json.isNull("superscriptTitle")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptTitle(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptTitle((String) json.getString("superscriptTitle"));
            }
        }
        // superscriptColour follows the same present, null or value rule.
        if (json.has("superscriptColour")) {
            if (json.isNull("superscriptColour")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptColour(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptColour((String) json.getString("superscriptColour"));
            }
        }
        // backgroundColour: explicit null clears the stored colour, while a missing key keeps it.
        if (json.has("backgroundColour")) {
            if (json.isNull("backgroundColour")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundColour(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundColour((String) json.getString("backgroundColour"));
            }
        }
        // backgroundImage is read with getString, so a non-string JSON value is converted to text
        // by org.json rather than rejected.
        if (json.has("backgroundImage")) {
            if (json.isNull("backgroundImage")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundImage(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundImage((String) json.getString("backgroundImage"));
            }
        }
        // backgroundVideo follows the same present, null or value handling.
        if (json.has("backgroundVideo")) {
            if (json.isNull("backgroundVideo")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundVideo(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundVideo((String) json.getString("backgroundVideo"));
            }
        }
        // url is written only when the key exists; null clears it.
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        // order is required, so an explicit null is refused; a missing key still leaves the stored
        // or initial value in place.
        if (json.has("order")) {
            if (json.isNull("order")) {
                // Fields written before this point stay written, since the setters above have
                // already changed the row when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$order((long) json.getLong("order"));
            }
        }
        // Returns the managed proxy, either the matched existing object or the newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmHomeFeedSlide createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path this fills a plain unmanaged object first and stores it only
        // at the end, so nothing is written if parsing fails midway.
        RealmHomeFeedSlide obj = new RealmHomeFeedSlide();
        // The stream must be positioned at the start of a JSON object, otherwise beginObject
        // throws.
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek lets a null be told apart from a string; a null must still be consumed with
                // skipValue so the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$id(null);
                }
                // Records that id appeared, whether null or not; the check after endObject relies
                // on this flag.
                jsonHasPrimaryKey = true;
            } else if (name.equals("headlineTitle")) {
                // headlineTitle: a string value is stored on the unmanaged object, a null consumes
                // the token and sets null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineTitle(null);
                }
            } else if (name.equals("headlineColour")) {
                // headlineColour handled the same way: null is consumed then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineColour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$headlineColour(null);
                }
            } else if (name.equals("superscriptTitle")) {
                // superscriptTitle: nextString would fail on a null token, hence the peek.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptTitle(null);
                }
            } else if (name.equals("superscriptColour")) {
                // superscriptColour uses the same peek-then-read pattern.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptColour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$superscriptColour(null);
                }
            } else if (name.equals("backgroundColour")) {
                // backgroundColour: null tokens are skipped and recorded as null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundColour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundColour(null);
                }
            } else if (name.equals("backgroundImage")) {
                // backgroundImage follows the same pattern.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundImage(null);
                }
            } else if (name.equals("backgroundVideo")) {
                // backgroundVideo follows the same pattern.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundVideo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$backgroundVideo(null);
                }
            } else if (name.equals("url")) {
                // url follows the same pattern.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$url(null);
                }
            } else if (name.equals("order")) {
                // order is read with nextLong; a null is consumed first and then rejected because
                // the column is required.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) obj).realmSet$order((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                }
            } else {
                // Keys that match no field are skipped along with their whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check waits until the whole object is read, since keys may appear in any order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Stores the parsed object, inserting it or overwriting the row with the same id; when
        // this runs through update below, all ten fields are written, so keys missing from the
        // stream take the unmanaged object's initial values instead of keeping stored ones.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row: sets the context, constructs the proxy so it picks the
     * context up, then clears the context so the next construction on this thread does not reuse
     * this row.
     */
    static com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class), false, Collections.<String>emptyList());
        io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RealmHomeFeedSlide copyOrUpdate(Realm realm, RealmHomeFeedSlideColumnInfo columnInfo, RealmHomeFeedSlide object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, non-frozen managed object is checked here; frozen and unmanaged objects go
        // on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread's Realm is refused outright, before any lookup
            // or copy.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a Realm at the same path is returned unchanged; one
            // from a different path on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object made for it during this
        // operation, so a source met twice yields the same result instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmHomeFeedSlide) cachedRealmObject;
        }

        com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update on, the row is found by the source's id; null ids are matched with
        // findFirstNull, as in the JSON path.
        if (canUpdate) {
            Table table = realm.getTable(RealmHomeFeedSlide.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$id();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No matching row turns the update into a plain copy, so canUpdate, not update, picks
            // the final branch.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is bound with default values off so building the proxy
                    // leaves its stored fields alone.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy();
                    // The result is cached before update runs, so any later lookup of the same
                    // source in this operation finds it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with id "a" already stored calls update and rewrites that row; id
        // "b" not stored falls back to copy and creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmHomeFeedSlide copy(Realm realm, RealmHomeFeedSlideColumnInfo columnInfo, RealmHomeFeedSlide newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy already made for this source in the current operation rather than
        // creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmHomeFeedSlide) cachedRealmObject;
        }

        // The source is read through the proxy interface, so both unmanaged and managed sources
        // work here.
        com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface unmanagedSource = (com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmHomeFeedSlide.class);
        // The flags are handed to the builder unchanged, so their effect is decided by the
        // builder, not by this class.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        // The remaining nine fields are added in schema order; null strings are passed through as
        // they are.
        builder.addString(columnInfo.headlineTitleColKey, unmanagedSource.realmGet$headlineTitle());
        builder.addString(columnInfo.headlineColourColKey, unmanagedSource.realmGet$headlineColour());
        builder.addString(columnInfo.superscriptTitleColKey, unmanagedSource.realmGet$superscriptTitle());
        builder.addString(columnInfo.superscriptColourColKey, unmanagedSource.realmGet$superscriptColour());
        builder.addString(columnInfo.backgroundColourColKey, unmanagedSource.realmGet$backgroundColour());
        builder.addString(columnInfo.backgroundImageColKey, unmanagedSource.realmGet$backgroundImage());
        builder.addString(columnInfo.backgroundVideoColKey, unmanagedSource.realmGet$backgroundVideo());
        builder.addString(columnInfo.urlColKey, unmanagedSource.realmGet$url());
        // order is always added, as a primitive long cannot be missing.
        builder.addInteger(columnInfo.orderColKey, unmanagedSource.realmGet$order());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy through newProxyInstance, which binds it with default
        // values off.
        io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy managedCopy = newProxyInstance(realm, row);
        // The cache key is the source object, letting later references to it in this operation
        // reuse the managed copy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object without building a proxy and returns the object key of its row; a managed
     * object already in this Realm's file is not written again and just returns its key.
     */
    public static long insert(Realm realm, RealmHomeFeedSlide object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmHomeFeedSlide.class);
        // The native table pointer is fetched once so each field can be written with the static
        // native setters.
        long tableNativePtr = table.getNativePtr();
        RealmHomeFeedSlideColumnInfo columnInfo = (RealmHomeFeedSlideColumnInfo) realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$id();
        // Locates any row already holding this id, treating a null id as a value to match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created with the id set; if the id is already present the call throws a
        // duplicate-key exception, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before fields are written, so the same source object met again maps to
        // this row.
        cache.put(object, rowIndex);
        String realmGet$headlineTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineTitle();
        // Null strings are skipped, leaving the new row's cell as created; only non-null values
        // are written.
        if (realmGet$headlineTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlineTitleColKey, rowIndex, realmGet$headlineTitle, false);
        }
        String realmGet$headlineColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineColour();
        // headlineColour written only when non-null, as with every string field in insert.
        if (realmGet$headlineColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlineColourColKey, rowIndex, realmGet$headlineColour, false);
        }
        String realmGet$superscriptTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptTitle();
        // superscriptTitle: non-null values only.
        if (realmGet$superscriptTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superscriptTitleColKey, rowIndex, realmGet$superscriptTitle, false);
        }
        String realmGet$superscriptColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptColour();
        // superscriptColour: non-null values only.
        if (realmGet$superscriptColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superscriptColourColKey, rowIndex, realmGet$superscriptColour, false);
        }
        String realmGet$backgroundColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundColour();
        // backgroundColour: non-null values only.
        if (realmGet$backgroundColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundColourColKey, rowIndex, realmGet$backgroundColour, false);
        }
        String realmGet$backgroundImage = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundImage();
        // backgroundImage: non-null values only.
        if (realmGet$backgroundImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColKey, rowIndex, realmGet$backgroundImage, false);
        }
        String realmGet$backgroundVideo = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundVideo();
        // backgroundVideo: non-null values only.
        if (realmGet$backgroundVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundVideoColKey, rowIndex, realmGet$backgroundVideo, false);
        }
        String realmGet$url = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$url();
        // url: non-null values only.
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        }
        long realmGet$order = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$order();
        // order is written unconditionally because it always has a value.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, realmGet$order, false);
        return rowIndex;
    }

    /**
     * Batch form of insert that fetches the table, pointer and column info once for the whole
     * iterator instead of per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmHomeFeedSlide.class);
        long tableNativePtr = table.getNativePtr();
        RealmHomeFeedSlideColumnInfo columnInfo = (RealmHomeFeedSlideColumnInfo) realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmHomeFeedSlide object = null;
        while (objects.hasNext()) {
            object = (RealmHomeFeedSlide) objects.next();
            // Objects already in the cache are skipped, so a source object appearing twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                // A managed object already in this Realm's file is only recorded with its existing
                // key and not written again.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // Two different source objects sharing an id cannot both be inserted: the second
                // finds the first's row and the duplicate-key exception stops the loop, leaving
                // earlier objects written.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$headlineTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineTitle();
                // String fields are written only when non-null, matching the single-object insert.
                if (realmGet$headlineTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headlineTitleColKey, rowIndex, realmGet$headlineTitle, false);
                }
                String realmGet$headlineColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineColour();
                if (realmGet$headlineColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headlineColourColKey, rowIndex, realmGet$headlineColour, false);
                }
                String realmGet$superscriptTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptTitle();
                if (realmGet$superscriptTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superscriptTitleColKey, rowIndex, realmGet$superscriptTitle, false);
                }
                String realmGet$superscriptColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptColour();
                if (realmGet$superscriptColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superscriptColourColKey, rowIndex, realmGet$superscriptColour, false);
                }
                String realmGet$backgroundColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundColour();
                if (realmGet$backgroundColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundColourColKey, rowIndex, realmGet$backgroundColour, false);
                }
                String realmGet$backgroundImage = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundImage();
                if (realmGet$backgroundImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColKey, rowIndex, realmGet$backgroundImage, false);
                }
                String realmGet$backgroundVideo = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundVideo();
                if (realmGet$backgroundVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundVideoColKey, rowIndex, realmGet$backgroundVideo, false);
                }
                String realmGet$url = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
                }
                // order is written on every pass, read straight from the source.
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$order(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of causing an
     * error; returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, RealmHomeFeedSlide object, Map<RealmModel, Long> cache) {
        // A managed object already in this Realm's file is returned as is, with no writes.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmHomeFeedSlide.class);
        long tableNativePtr = table.getNativePtr();
        RealmHomeFeedSlideColumnInfo columnInfo = (RealmHomeFeedSlideColumnInfo) realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing id creates a row; otherwise the matched row is reused, which is the
        // difference from insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached first so a repeated source object resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$headlineTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineTitle();
        // Unlike insert, a null string is written as null, so the stored value is cleared; for
        // example an existing row with url "x" and a source with url null ends with url null.
        if (realmGet$headlineTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlineTitleColKey, rowIndex, realmGet$headlineTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headlineTitleColKey, rowIndex, false);
        }
        String realmGet$headlineColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineColour();
        // headlineColour: non-null writes the text, null clears the cell.
        if (realmGet$headlineColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlineColourColKey, rowIndex, realmGet$headlineColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headlineColourColKey, rowIndex, false);
        }
        String realmGet$superscriptTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptTitle();
        // superscriptTitle: non-null writes the text, null clears the cell.
        if (realmGet$superscriptTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superscriptTitleColKey, rowIndex, realmGet$superscriptTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.superscriptTitleColKey, rowIndex, false);
        }
        String realmGet$superscriptColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptColour();
        // superscriptColour: non-null writes the text, null clears the cell.
        if (realmGet$superscriptColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superscriptColourColKey, rowIndex, realmGet$superscriptColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.superscriptColourColKey, rowIndex, false);
        }
        String realmGet$backgroundColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundColour();
        // backgroundColour: non-null writes the text, null clears the cell.
        if (realmGet$backgroundColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundColourColKey, rowIndex, realmGet$backgroundColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundColourColKey, rowIndex, false);
        }
        String realmGet$backgroundImage = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundImage();
        // backgroundImage: non-null writes the text, null clears the cell.
        if (realmGet$backgroundImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColKey, rowIndex, realmGet$backgroundImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageColKey, rowIndex, false);
        }
        String realmGet$backgroundVideo = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundVideo();
        // backgroundVideo: non-null writes the text, null clears the cell.
        if (realmGet$backgroundVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundVideoColKey, rowIndex, realmGet$backgroundVideo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundVideoColKey, rowIndex, false);
        }
        String realmGet$url = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$url();
        // url: non-null writes the text, null clears the cell.
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
        }
        long realmGet$order = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$order();
        // order always overwrites the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, realmGet$order, false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; table data is fetched once and each source object is processed
     * at most once thanks to the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmHomeFeedSlide.class);
        long tableNativePtr = table.getNativePtr();
        RealmHomeFeedSlideColumnInfo columnInfo = (RealmHomeFeedSlideColumnInfo) realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmHomeFeedSlide object = null;
        while (objects.hasNext()) {
            object = (RealmHomeFeedSlide) objects.next();
            // Sources already handled in this call, or earlier ones sharing the cache, are
            // skipped.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm's file are recorded with their current key
                // and left unchanged.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Object primaryKeyValue = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // Two sources with the same id both land on the same row here, and the later one's
                // fields win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$headlineTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineTitle();
                // Each string field is written or explicitly cleared, so every stored value ends
                // up matching the source.
                if (realmGet$headlineTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headlineTitleColKey, rowIndex, realmGet$headlineTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headlineTitleColKey, rowIndex, false);
                }
                String realmGet$headlineColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$headlineColour();
                if (realmGet$headlineColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headlineColourColKey, rowIndex, realmGet$headlineColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headlineColourColKey, rowIndex, false);
                }
                String realmGet$superscriptTitle = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptTitle();
                if (realmGet$superscriptTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superscriptTitleColKey, rowIndex, realmGet$superscriptTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.superscriptTitleColKey, rowIndex, false);
                }
                String realmGet$superscriptColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$superscriptColour();
                if (realmGet$superscriptColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superscriptColourColKey, rowIndex, realmGet$superscriptColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.superscriptColourColKey, rowIndex, false);
                }
                String realmGet$backgroundColour = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundColour();
                if (realmGet$backgroundColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundColourColKey, rowIndex, realmGet$backgroundColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backgroundColourColKey, rowIndex, false);
                }
                String realmGet$backgroundImage = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundImage();
                if (realmGet$backgroundImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColKey, rowIndex, realmGet$backgroundImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageColKey, rowIndex, false);
                }
                String realmGet$backgroundVideo = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$backgroundVideo();
                if (realmGet$backgroundVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundVideoColKey, rowIndex, realmGet$backgroundVideo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backgroundVideoColKey, rowIndex, false);
                }
                String realmGet$url = ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
                }
                // order is copied on every pass without a check.
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) object).realmGet$order(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object; currentDepth and maxDepth bound how deep the
     * copy goes, and the cache remembers each copy with the shallowest depth it was made at.
     */
    public static RealmHomeFeedSlide createDetachedCopy(RealmHomeFeedSlide realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, no copy is made and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmHomeFeedSlide unmanagedObject;
        // The first time an object is seen, a new unmanaged instance is recorded at the current
        // depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new RealmHomeFeedSlide();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is; for example a copy
            // cached at depth 0 is returned when the object is met again at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmHomeFeedSlide)cachedObject.object;
            }
            // Met again at a shallower depth, the existing copy is refilled and its recorded depth
            // lowered, so it is not treated as a deeper copy afterwards.
            unmanagedObject = (RealmHomeFeedSlide)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface unmanagedCopy = (com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) unmanagedObject;
        com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface realmSource = (com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads from the managed row and each setter assigns the unmanaged instance,
        // so the copy no longer follows later changes to the row.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$headlineTitle(realmSource.realmGet$headlineTitle());
        unmanagedCopy.realmSet$headlineColour(realmSource.realmGet$headlineColour());
        unmanagedCopy.realmSet$superscriptTitle(realmSource.realmGet$superscriptTitle());
        unmanagedCopy.realmSet$superscriptColour(realmSource.realmGet$superscriptColour());
        unmanagedCopy.realmSet$backgroundColour(realmSource.realmGet$backgroundColour());
        unmanagedCopy.realmSet$backgroundImage(realmSource.realmGet$backgroundImage());
        unmanagedCopy.realmSet$backgroundVideo(realmSource.realmGet$backgroundVideo());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        // order is copied last; with only plain fields there is nothing to follow to a deeper
        // level.
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with every field of newObject and returns the same
     * managed object; copyOrUpdate calls it once a matching row is found.
     */
    static RealmHomeFeedSlide update(Realm realm, RealmHomeFeedSlideColumnInfo columnInfo, RealmHomeFeedSlide realmObject, RealmHomeFeedSlide newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface realmObjectTarget = (com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) realmObject;
        com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface realmObjectSource = (com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmHomeFeedSlide.class);
        // The builder collects all values and then writes them to the object found by primary key
        // in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id goes in as well; it equals the stored key, since the row was found by it.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.headlineTitleColKey, realmObjectSource.realmGet$headlineTitle());
        builder.addString(columnInfo.headlineColourColKey, realmObjectSource.realmGet$headlineColour());
        builder.addString(columnInfo.superscriptTitleColKey, realmObjectSource.realmGet$superscriptTitle());
        builder.addString(columnInfo.superscriptColourColKey, realmObjectSource.realmGet$superscriptColour());
        builder.addString(columnInfo.backgroundColourColKey, realmObjectSource.realmGet$backgroundColour());
        builder.addString(columnInfo.backgroundImageColKey, realmObjectSource.realmGet$backgroundImage());
        builder.addString(columnInfo.backgroundVideoColKey, realmObjectSource.realmGet$backgroundVideo());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        // order is always included, so it is replaced even when it was never set on the source.
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        // Writes the collected values onto the existing object instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid yields a fixed marker instead of reading a row that
        // may be gone.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for id "a", only order 3 set: RealmHomeFeedSlide =
        // proxy[{id:a},{headlineTitle:null},...,{order:3}].
        StringBuilder stringBuilder = new StringBuilder("RealmHomeFeedSlide = proxy[");
        stringBuilder.append("{id:");
        // Null values print as the word null, so a stored null and the string "null" look the
        // same.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headlineTitle:");
        stringBuilder.append(realmGet$headlineTitle() != null ? realmGet$headlineTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headlineColour:");
        stringBuilder.append(realmGet$headlineColour() != null ? realmGet$headlineColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{superscriptTitle:");
        stringBuilder.append(realmGet$superscriptTitle() != null ? realmGet$superscriptTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{superscriptColour:");
        stringBuilder.append(realmGet$superscriptColour() != null ? realmGet$superscriptColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundColour:");
        stringBuilder.append(realmGet$backgroundColour() != null ? realmGet$backgroundColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundImage:");
        stringBuilder.append(realmGet$backgroundImage() != null ? realmGet$backgroundImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundVideo:");
        stringBuilder.append(realmGet$backgroundVideo() != null ? realmGet$backgroundVideo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        // order prints as a number, with no null case.
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext; the static helpers use it to find
        // which Realm and row a managed object belongs to.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on Realm path, table name and object key, so two proxies on the
        // same row hash alike even if their Realm versions or frozen states differ.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; for a key of 5 the high half is 0
        // and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the quick path; otherwise both must be this exact proxy class, so an
        // unmanaged RealmHomeFeedSlide never equals a proxy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy aRealmHomeFeedSlide = (com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy)o;

        BaseRealm otherRealm = aRealmHomeFeedSlide.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The Realm paths must match, with two null paths counting as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realms must be at the same version, so two proxies on one row compare unequal once
        // their Realms stand at different versions.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmHomeFeedSlide.proxyState.getRow$realm().getTable().getName();
        // The table names must match, treating two nulls as equal.
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last, the two must point at the same object key.
        return proxyState.getRow$realm().getObjectKey() == aRealmHomeFeedSlide.proxyState.getRow$realm().getObjectKey();

    }
}
