/*
 * Maps the RealmOutage model onto a Realm table. A proxy subclass reads and writes one database
 * row through its realmGet$ and realmSet$ methods. Static helpers create, copy, insert, update and
 * detach such objects. Column keys are looked up from the live schema into RealmOutageColumnInfo,
 * and every row access goes through them. Proxies are built in three steps: fill the thread-local
 * BaseRealm.objectContext with a realm, row and column info, call the constructor, then clear the
 * context; realm$injectObjectContext copies those values into proxyState. The id string is the
 * primary key, and createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate find
 * rows by it, with a null id matched as a key value of its own.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmOutage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

/**
 * An instance is a managed view of one row and keeps no field values itself. Every overridden
 * getter and setter reaches the row through proxyState and the column keys in columnInfo. Reading
 * a field whose Realm is closed or no longer valid fails in checkIfValid instead of returning a
 * stale value.
 */
public class com_solnovan_realm_model_RealmOutageRealmProxy extends RealmOutage
    implements RealmObjectProxy, com_solnovan_realm_model_RealmOutageRealmProxyInterface {

    /**
     * Holds the column key for each of the thirteen persisted properties. The keys come from the
     * schema of the open Realm, not from fixed positions, so the static helpers fetch this object
     * from realm.getSchema() before they touch the table.
     */
    static final class RealmOutageColumnInfo extends ColumnInfo {
        /**
         * Key of the id column, the primary key; every lookup by primary key in this class passes
         * this value to findFirstNull, findFirstString or their native forms.
         */
        long idColKey;
        long outageActiveColKey;
        long outageModalTitleColKey;
        long outageModalMessageColKey;
        long outageScreenTitleColKey;
        long outageScreenMessageColKey;
        long outageScreenLastUpdatedAtColKey;
        long outageScreenButton1TextColKey;
        long outageScreenButton1DestinationColKey;
        long outageScreenButton2TextColKey;
        long outageScreenButton2DestinationColKey;
        long outageWarningMessageColKey;
        long latestOutageReceivedColKey;

        /**
         * Looks up each key by property name in the RealmOutage object schema. The 13 given to
         * super matches the thirteen addColumnDetails calls. Adding a property therefore means
         * raising that count and adding a field here, a line in copy(ColumnInfo, ColumnInfo) and a
         * property in createExpectedObjectSchemaInfo.
         */
        RealmOutageColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmOutage");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.outageActiveColKey = addColumnDetails("outageActive", "outageActive", objectSchemaInfo);
            this.outageModalTitleColKey = addColumnDetails("outageModalTitle", "outageModalTitle", objectSchemaInfo);
            this.outageModalMessageColKey = addColumnDetails("outageModalMessage", "outageModalMessage", objectSchemaInfo);
            this.outageScreenTitleColKey = addColumnDetails("outageScreenTitle", "outageScreenTitle", objectSchemaInfo);
            this.outageScreenMessageColKey = addColumnDetails("outageScreenMessage", "outageScreenMessage", objectSchemaInfo);
            this.outageScreenLastUpdatedAtColKey = addColumnDetails("outageScreenLastUpdatedAt", "outageScreenLastUpdatedAt", objectSchemaInfo);
            this.outageScreenButton1TextColKey = addColumnDetails("outageScreenButton1Text", "outageScreenButton1Text", objectSchemaInfo);
            this.outageScreenButton1DestinationColKey = addColumnDetails("outageScreenButton1Destination", "outageScreenButton1Destination", objectSchemaInfo);
            this.outageScreenButton2TextColKey = addColumnDetails("outageScreenButton2Text", "outageScreenButton2Text", objectSchemaInfo);
            this.outageScreenButton2DestinationColKey = addColumnDetails("outageScreenButton2Destination", "outageScreenButton2Destination", objectSchemaInfo);
            this.outageWarningMessageColKey = addColumnDetails("outageWarningMessage", "outageWarningMessage", objectSchemaInfo);
            this.latestOutageReceivedColKey = addColumnDetails("latestOutageReceived", "latestOutageReceived", objectSchemaInfo);
        }

        /**
         * Builds a copy: the base class gets src and the flag, then copy(src, this) carries over
         * all thirteen keys so the new instance addresses the same columns.
         */
        RealmOutageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new RealmOutageColumnInfo with the same keys through the copy constructor; the
         * flag goes to the base constructor unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmOutageColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RealmOutageColumnInfo, so column info of another model throws
         * ClassCastException. Every key field must be copied here. A field left out would keep
         * Java's default of 0 in each copy and point reads at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmOutageColumnInfo src = (RealmOutageColumnInfo) rawSrc;
            final RealmOutageColumnInfo dst = (RealmOutageColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.outageActiveColKey = src.outageActiveColKey;
            dst.outageModalTitleColKey = src.outageModalTitleColKey;
            dst.outageModalMessageColKey = src.outageModalMessageColKey;
            dst.outageScreenTitleColKey = src.outageScreenTitleColKey;
            dst.outageScreenMessageColKey = src.outageScreenMessageColKey;
            dst.outageScreenLastUpdatedAtColKey = src.outageScreenLastUpdatedAtColKey;
            dst.outageScreenButton1TextColKey = src.outageScreenButton1TextColKey;
            dst.outageScreenButton1DestinationColKey = src.outageScreenButton1DestinationColKey;
            dst.outageScreenButton2TextColKey = src.outageScreenButton2TextColKey;
            dst.outageScreenButton2DestinationColKey = src.outageScreenButton2DestinationColKey;
            dst.outageWarningMessageColKey = src.outageWarningMessageColKey;
            dst.latestOutageReceivedColKey = src.latestOutageReceivedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is first initialized, and returned unchanged by
     * getExpectedObjectSchemaInfo; it describes the table layout this proxy is written against.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, from the column info placed in the thread-local
     * context; all getters and setters take their column keys from it.
     */
    private RealmOutageColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag, the excluded fields and the construction
     * state of this instance. It is null until realm$injectObjectContext fills it; after that,
     * that method returns early.
     */
    private ProxyState<RealmOutage> proxyState;

    /**
     * proxyState has no initializer, so it is non-null here only if realm$injectObjectContext
     * already ran while the superclass was being built. Marking construction finished moves every
     * setter from its construction branch to its normal write branch.
     */
    com_solnovan_realm_model_RealmOutageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, default-value flag and excluded fields from the thread-local context,
     * which the static factories fill just before calling the constructor. The null check makes
     * repeat calls no-ops, so a proxy stays bound to the row it first got even if the context
     * changes later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is kept per thread, so this must run on the thread that called
        // objectContext.set for this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds RealmOutageColumnInfo, which each objectContext.set
        // call in this class supplies.
        this.columnInfo = (RealmOutageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmOutage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm before reading, so a closed or invalid Realm raises its error before the
     * row is touched. The schema marks id as not required, so null is a possible result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The key can only be given when the row is created, through createObjectInternal,
     * createRowWithPrimaryKey or OsObjectBuilder. While the proxy is under construction this
     * setter therefore writes nothing.
     */
    @SuppressWarnings("unused")
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.isUnderConstruction()) {
            // The primary key can't be changed once the object exists.
            proxyState.getRealm$realm().checkIfValid();
            // checkIfValid runs before the throw, so on an invalid Realm the caller sees that
            // error rather than the primary-key message.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The column is nullable but getBoolean returns a primitive. The isNull check is what lets a
     * stored null come back as null instead of false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$outageActive() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.outageActiveColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.outageActiveColKey);
    }

    /**
     * Two phases. While under construction, a value is written only if the context allowed default
     * values; each factory here passes false, so such assignments are dropped and the row keeps
     * what it already holds. Writes in that phase go through the Table with the object key. After
     * construction, each write checks the Realm and goes through the Row.
     */
    @Override
    public void realmSet$outageActive(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null Boolean is stored as a null cell, since setBoolean takes a primitive and
            // unboxing null would throw NullPointerException.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageActiveColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.outageActiveColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // From here on the object is live, so the Realm is validated first; Realm only accepts
        // such writes inside a write transaction the caller has opened.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageActiveColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.outageActiveColKey, value);
        }
    }

    /**
     * String columns are read directly, without the isNull guard the Boolean and Date getters
     * need, and nothing is cached on the proxy, so each call reads the row again.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageModalTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageModalTitleColKey);
    }

    /**
     * Follows the two-phase rule of realmSet$outageActive. During construction a value is dropped
     * or written through the Table, depending on the default-value flag; afterwards each write is
     * a validated Row write.
     */
    @Override
    public void realmSet$outageModalTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // null is sent to setNull instead of setString; the schema declares this column not
            // required, so a null title is a legal stored value.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageModalTitleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageModalTitleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageModalTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageModalTitleColKey, value);
        }
    }

    /**
     * Returns whatever the row holds at the moment of the call, after the same validity check as
     * the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageModalMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageModalMessageColKey);
    }

    /**
     * Same two-phase setter. Null becomes a null cell here, matching the explicit nulls that
     * insertOrUpdate writes and unlike insert, which leaves null fields unwritten.
     */
    @Override
    public void realmSet$outageModalMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageModalMessageColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageModalMessageColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageModalMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageModalMessageColKey, value);
        }
    }

    /**
     * Reads the screen title column by the key resolved in RealmOutageColumnInfo; a stale key from
     * another schema would read a different column, which is why the key comes from columnInfo
     * instead of a constant.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageScreenTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageScreenTitleColKey);
    }

    /**
     * Same two-phase setter. The construction branch writes through row$realm.getTable() with the
     * object key, because the Row is addressed by that key in the table.
     */
    @Override
    public void realmSet$outageScreenTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageScreenTitleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageScreenTitleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageScreenTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageScreenTitleColKey, value);
        }
    }

    /**
     * Validated read of the screen message column; null comes back as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageScreenMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageScreenMessageColKey);
    }

    /**
     * Same two-phase setter. When the context disallows defaults, even a non-null value passed
     * during construction is ignored.
     */
    @Override
    public void realmSet$outageScreenMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageScreenMessageColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageScreenMessageColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageScreenMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageScreenMessageColKey, value);
        }
    }

    /**
     * The last-updated value is plain text in a STRING column. No date parsing happens here or in
     * the JSON importers, unlike latestOutageReceived.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageScreenLastUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageScreenLastUpdatedAtColKey);
    }

    /**
     * Same two-phase setter. Any string is accepted as is, since the column is STRING and nothing
     * checks its format.
     */
    @Override
    public void realmSet$outageScreenLastUpdatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageScreenLastUpdatedAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageScreenLastUpdatedAtColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageScreenLastUpdatedAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageScreenLastUpdatedAtColKey, value);
        }
    }

    /**
     * Validated read of the first button's text column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageScreenButton1Text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageScreenButton1TextColKey);
    }

    /**
     * Same two-phase setter for the first button's text. Null and non-null values take separate
     * table and row calls in both phases.
     */
    @Override
    public void realmSet$outageScreenButton1Text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageScreenButton1TextColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageScreenButton1TextColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageScreenButton1TextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageScreenButton1TextColKey, value);
        }
    }

    /**
     * Validated read of the first button's destination column; the stored text is returned
     * unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageScreenButton1Destination() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageScreenButton1DestinationColKey);
    }

    /**
     * Same two-phase setter for the first button's destination.
     */
    @Override
    public void realmSet$outageScreenButton1Destination(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageScreenButton1DestinationColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageScreenButton1DestinationColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageScreenButton1DestinationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageScreenButton1DestinationColKey, value);
        }
    }

    /**
     * Validated read of the second button's text column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageScreenButton2Text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageScreenButton2TextColKey);
    }

    /**
     * Same two-phase setter for the second button's text; after construction a write on an invalid
     * Realm fails in checkIfValid before the row is touched.
     */
    @Override
    public void realmSet$outageScreenButton2Text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageScreenButton2TextColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageScreenButton2TextColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageScreenButton2TextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageScreenButton2TextColKey, value);
        }
    }

    /**
     * Validated read of the second button's destination column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageScreenButton2Destination() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageScreenButton2DestinationColKey);
    }

    /**
     * Same two-phase setter for the second button's destination.
     */
    @Override
    public void realmSet$outageScreenButton2Destination(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageScreenButton2DestinationColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageScreenButton2DestinationColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageScreenButton2DestinationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageScreenButton2DestinationColKey, value);
        }
    }

    /**
     * Validated read of the warning message column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$outageWarningMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outageWarningMessageColKey);
    }

    /**
     * Same two-phase setter for the warning message. It is the last String column before the
     * single Date column.
     */
    @Override
    public void realmSet$outageWarningMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outageWarningMessageColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.outageWarningMessageColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outageWarningMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outageWarningMessageColKey, value);
        }
    }

    /**
     * The isNull guard returns null for an empty cell before getDate is called, so a row without a
     * received time yields null rather than a value made up from nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$latestOutageReceived() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.latestOutageReceivedColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.latestOutageReceivedColKey);
    }

    /**
     * Stores the Date object through setDate on the table or row. The insert paths instead pass
     * getTime() milliseconds to nativeSetTimestamp, and both end up in the same column.
     */
    @Override
    public void realmSet$latestOutageReceived(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.latestOutageReceivedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.latestOutageReceivedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latestOutageReceivedColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.latestOutageReceivedColKey, value);
        }
    }

    /**
     * Declares the thirteen properties in the same order as RealmOutageColumnInfo. id is the only
     * primary key, no property is indexed, and none is required, so every column, the key
     * included, accepts null. The 13 given to the builder equals the number of
     * addPersistedProperty calls.
     */
    @SuppressWarnings("ReferenceEquality")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmOutage", false, 13, 0);
        // A primary key that is not required. A null id is therefore a valid key, and the import
        // and insert paths look it up with findFirstNull instead of findFirstString.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageActive", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageModalTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageModalMessage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageScreenTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageScreenMessage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageScreenLastUpdatedAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageScreenButton1Text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageScreenButton1Destination", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageScreenButton2Text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageScreenButton2Destination", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "outageWarningMessage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // latestOutageReceived is the only DATE column; outageScreenLastUpdatedAt above is
        // declared STRING.
        builder.addPersistedProperty(NO_ALIAS, "latestOutageReceived", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the layout built once at class initialization; callers get the same instance each
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema passed in, each time it is called; nothing is cached
     * at this level.
     */
    public static RealmOutageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmOutageColumnInfo(schemaInfo);
    }

    /**
     * Same text as ClassNameHelper.INTERNAL_CLASS_NAME and as the name used in
     * RealmOutageColumnInfo and createExpectedObjectSchemaInfo; all of them must stay identical
     * for schema lookups to match.
     */
    public static String getSimpleClassName() {
        return "RealmOutage";
    }

    /**
     * Exposes the table-side class name as a compile-time constant, identical to
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmOutage";
    }

    /**
     * Imports one JSONObject into a managed RealmOutage. With update true it first looks for a row
     * by id and wraps it. Otherwise, or when no row matches, it creates a new row with that id.
     * Only keys present in json are then written, so absent keys leave an updated row's values as
     * they were. Malformed values surface as JSONException from getString, getBoolean or getLong.
     */
    @SuppressWarnings("cast")
    public static RealmOutage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when rows are created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_solnovan_realm_model_RealmOutageRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmOutage.class);
            RealmOutageColumnInfo columnInfo = (RealmOutageColumnInfo) realm.getSchema().getColumnInfo(RealmOutage.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. In update mode, a json
            // without id therefore searches for the row whose id is null; if one exists it is
            // updated and the missing-key check below is never reached.
            if (json.isNull("id")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // Table.NO_MATCH marks a failed lookup; any other value identifies the matching object
            // in the table.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if construction throws,
                // so a later proxy on this thread cannot be bound to this row by mistake.
                try {
                    // false switches off default values, so assignments made while the proxy is
                    // being built do not overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RealmOutage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solnovan_realm_model_RealmOutageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The id key must be present: a missing
        // key throws, and an explicit JSON null creates the row with a null id.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_solnovan_realm_model_RealmOutageRealmProxy) realm.createObjectInternal(RealmOutage.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_solnovan_realm_model_RealmOutageRealmProxy) realm.createObjectInternal(RealmOutage.class, json.getString("id"), true, excludeFields);
            }
        }

        // Each field follows one rule: a missing key leaves the value untouched, a JSON null
        // stores null, and anything else stores the typed value. For example
        // {"id":"a","outageActive":null} sets outageActive to null and leaves the other eleven
        // fields as they were.
        if (json.has("outageActive")) {
            if (json.isNull("outageActive")) {
                obj.realmSet$outageActive(null);
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
                // any other value throws JSONException.
                obj.realmSet$outageActive((boolean) json.getBoolean("outageActive"));
            }
        }
        if (json.has("outageModalTitle")) {
            if (json.isNull("outageModalTitle")) {
                obj.realmSet$outageModalTitle(null);
            } else {
                // getString turns non-string values into text, so a JSON number 5 is stored as
                // "5".
                obj.realmSet$outageModalTitle((String) json.getString("outageModalTitle"));
            }
        }
        if (json.has("outageModalMessage")) {
            if (json.isNull("outageModalMessage")) {
                obj.realmSet$outageModalMessage(null);
            } else {
                obj.realmSet$outageModalMessage((String) json.getString("outageModalMessage"));
            }
        }
        if (json.has("outageScreenTitle")) {
            if (json.isNull("outageScreenTitle")) {
                obj.realmSet$outageScreenTitle(null);
            } else {
                obj.realmSet$outageScreenTitle((String) json.getString("outageScreenTitle"));
            }
        }
        if (json.has("outageScreenMessage")) {
            if (json.isNull("outageScreenMessage")) {
                obj.realmSet$outageScreenMessage(null);
            } else {
                obj.realmSet$outageScreenMessage((String) json.getString("outageScreenMessage"));
            }
        }
        if (json.has("outageScreenLastUpdatedAt")) {
            if (json.isNull("outageScreenLastUpdatedAt")) {
                obj.realmSet$outageScreenLastUpdatedAt(null);
            } else {
                obj.realmSet$outageScreenLastUpdatedAt((String) json.getString("outageScreenLastUpdatedAt"));
            }
        }
        if (json.has("outageScreenButton1Text")) {
            if (json.isNull("outageScreenButton1Text")) {
                obj.realmSet$outageScreenButton1Text(null);
            } else {
                obj.realmSet$outageScreenButton1Text((String) json.getString("outageScreenButton1Text"));
            }
        }
        if (json.has("outageScreenButton1Destination")) {
            if (json.isNull("outageScreenButton1Destination")) {
                obj.realmSet$outageScreenButton1Destination(null);
            } else {
                obj.realmSet$outageScreenButton1Destination((String) json.getString("outageScreenButton1Destination"));
            }
        }
        if (json.has("outageScreenButton2Text")) {
            if (json.isNull("outageScreenButton2Text")) {
                obj.realmSet$outageScreenButton2Text(null);
            } else {
                obj.realmSet$outageScreenButton2Text((String) json.getString("outageScreenButton2Text"));
            }
        }
        if (json.has("outageScreenButton2Destination")) {
            if (json.isNull("outageScreenButton2Destination")) {
                obj.realmSet$outageScreenButton2Destination(null);
            } else {
                obj.realmSet$outageScreenButton2Destination((String) json.getString("outageScreenButton2Destination"));
            }
        }
        if (json.has("outageWarningMessage")) {
            if (json.isNull("outageWarningMessage")) {
                obj.realmSet$outageWarningMessage(null);
            } else {
                obj.realmSet$outageWarningMessage((String) json.getString("outageWarningMessage"));
            }
        }
        // A string is parsed by JsonUtils.stringToDate. Anything else is read with getLong as
        // milliseconds since the epoch, so 1500 becomes new Date(1500). Negative numbers are
        // stored as given on this path.
        if (json.has("latestOutageReceived")) {
            if (json.isNull("latestOutageReceived")) {
                obj.realmSet$latestOutageReceived(null);
            } else {
                Object timestamp = json.get("latestOutageReceived");
                if (timestamp instanceof String) {
                    obj.realmSet$latestOutageReceived(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$latestOutageReceived(new Date(json.getLong("latestOutageReceived")));
                }
            }
        }
        // Returns the managed proxy itself. Row creation and the writes above need the caller to
        // be inside a write transaction on realm.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged RealmOutage, then passes it to
     * copyToRealmOrUpdate, which updates a row with the same id or creates a new one. Unknown
     * names are skipped, so extra fields in the payload are ignored. The primary key is checked
     * only after the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmOutage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain RealmOutage, not a proxy. The setters below fill an unmanaged object, and
        // nothing reaches the database until the final copy.
        final RealmOutage obj = new RealmOutage();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek chooses the branch without consuming the value. On NULL, skipValue consumes
                // the null token so the reader sits at the next name, which nextName requires.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                // Set even when id is a JSON null. An explicit null id passes the check after
                // endObject, while a missing id throws there.
                jsonHasPrimaryKey = true;
            } else if (name.equals("outageActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean needs a real JSON boolean token; unlike the JSONObject path,
                    // text such as "true" is not accepted here.
                    obj.realmSet$outageActive((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageActive(null);
                }
            } else if (name.equals("outageModalTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A repeated name in the stream calls the setter again, so the value that
                    // comes last is the one that is copied.
                    obj.realmSet$outageModalTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageModalTitle(null);
                }
            } else if (name.equals("outageModalMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageModalMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageModalMessage(null);
                }
            } else if (name.equals("outageScreenTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageScreenTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageScreenTitle(null);
                }
            } else if (name.equals("outageScreenMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageScreenMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageScreenMessage(null);
                }
            } else if (name.equals("outageScreenLastUpdatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageScreenLastUpdatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageScreenLastUpdatedAt(null);
                }
            } else if (name.equals("outageScreenButton1Text")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageScreenButton1Text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageScreenButton1Text(null);
                }
            } else if (name.equals("outageScreenButton1Destination")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageScreenButton1Destination((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageScreenButton1Destination(null);
                }
            } else if (name.equals("outageScreenButton2Text")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageScreenButton2Text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageScreenButton2Text(null);
                }
            } else if (name.equals("outageScreenButton2Destination")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageScreenButton2Destination((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageScreenButton2Destination(null);
                }
            } else if (name.equals("outageWarningMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$outageWarningMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$outageWarningMessage(null);
                }
            } else if (name.equals("latestOutageReceived")) {
                // Three cases: null clears the field, a NUMBER token is read as milliseconds, and
                // anything else is read as text and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$latestOutageReceived(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored: 1500 gives new Date(1500), while -1
                    // or -5 is consumed from the stream but leaves the field as it was.
                    if (timestamp > -1) {
                        obj.realmSet$latestOutageReceived(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$latestOutageReceived((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // The value of an unrecognized name is consumed whole, nested objects and arrays
                // included, so the loop can go on with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Thrown after endObject, so the reader has already moved past this object when the error
        // is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned value is the managed result of copyToRealmOrUpdate, not obj, which stays
        // unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: fill the thread-local context, construct, clear. copy
     * uses it right after OsObjectBuilder creates the row.
     */
    static com_solnovan_realm_model_RealmOutageRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(RealmOutage.class), false, Collections.<String>emptyList());
        io.realm.com_solnovan_realm_model_RealmOutageRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmOutageRealmProxy();
        // Clearing right after construction leaves the context empty for the next factory call on
        // this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmOutage in realm for any input. A live proxy already in a Realm at the
     * same path is returned as is. A source already in the cache returns its recorded proxy.
     * Otherwise the id decides between update and copy. Frozen proxies skip the first check and
     * are copied like unmanaged objects.
     */
    public static RealmOutage copyOrUpdate(Realm realm, RealmOutageColumnInfo columnInfo, RealmOutage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                // The thread is checked before the path: a live object from another thread throws
                // even when its Realm file is this one.
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so no copy is made
                // and the caller gets the same reference back.
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies made for them in this operation, so
        // a source reached twice yields one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (RealmOutage) cachedProxy;
        }
        RealmOutage realmObject = null;
        boolean canUpdate = update;
        // With update true and a row with id "x" present, that row is wrapped, cached and
        // overwritten by update. With no such row, canUpdate falls to false and copy creates a new
        // one. A null id matches the row whose id is null, if any.
        if (canUpdate) {
            Table table = realm.getTable(RealmOutage.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            if (object.realmGet$id() == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, object.realmGet$id());
            }
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set with defaults off and cleared in finally, the same
                    // pattern as the JSON import path.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solnovan_realm_model_RealmOutageRealmProxy();
                    // Cached before update runs, so the same source met again during this
                    // operation maps to this proxy instead of triggering another lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update gets the proxy over the matched row; copy gets the original update flag
        // unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all thirteen values of newObject, id included. It then wraps the
     * row with newProxyInstance and records it in the cache. Values are read through the source's
     * getters, so a managed source must still be valid.
     */
    public static RealmOutage copy(Realm realm, RealmOutageColumnInfo columnInfo, RealmOutage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmOutage) cachedRealmObject;
        }

        Table table = realm.getTable(RealmOutage.class);
        // flags pass unchanged from the caller of copyOrUpdate into OsObjectBuilder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addBoolean(columnInfo.outageActiveColKey, newObject.realmGet$outageActive());
        builder.addString(columnInfo.outageModalTitleColKey, newObject.realmGet$outageModalTitle());
        builder.addString(columnInfo.outageModalMessageColKey, newObject.realmGet$outageModalMessage());
        builder.addString(columnInfo.outageScreenTitleColKey, newObject.realmGet$outageScreenTitle());
        builder.addString(columnInfo.outageScreenMessageColKey, newObject.realmGet$outageScreenMessage());
        builder.addString(columnInfo.outageScreenLastUpdatedAtColKey, newObject.realmGet$outageScreenLastUpdatedAt());
        builder.addString(columnInfo.outageScreenButton1TextColKey, newObject.realmGet$outageScreenButton1Text());
        builder.addString(columnInfo.outageScreenButton1DestinationColKey, newObject.realmGet$outageScreenButton1Destination());
        builder.addString(columnInfo.outageScreenButton2TextColKey, newObject.realmGet$outageScreenButton2Text());
        builder.addString(columnInfo.outageScreenButton2DestinationColKey, newObject.realmGet$outageScreenButton2Destination());
        builder.addString(columnInfo.outageWarningMessageColKey, newObject.realmGet$outageWarningMessage());
        builder.addDate(columnInfo.latestOutageReceivedColKey, newObject.realmGet$latestOutageReceived());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_solnovan_realm_model_RealmOutageRealmProxy managedCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a repeat copy of newObject in this operation returns
        // managedCopy at the check at the top.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object through native table calls without creating a proxy, and returns the new
     * row's object key. A live proxy already in this Realm file just returns its own key. A source
     * whose id already exists raises a duplicate primary key error instead of overwriting.
     */
    public static long insert(Realm realm, RealmOutage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Objects from another Realm file, and frozen ones, fall through and are written as
            // new rows here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmOutage.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutageColumnInfo columnInfo = (RealmOutageColumnInfo) realm.getSchema().getColumnInfo(RealmOutage.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // NO_MATCH means the id is free, so a row is created with that key already set. Any match
        // sends the id to throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes; the cache maps each source to the key of the row it
        // went into.
        cache.put(object, rowIndex);
        Boolean realmGet$outageActive = object.realmGet$outageActive();
        // Null values are skipped, not written: a freshly created row keeps the value it was
        // created with in that column.
        if (realmGet$outageActive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.outageActiveColKey, rowIndex, realmGet$outageActive, false);
        }
        String realmGet$outageModalTitle = object.realmGet$outageModalTitle();
        if (realmGet$outageModalTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageModalTitleColKey, rowIndex, realmGet$outageModalTitle, false);
        }
        String realmGet$outageModalMessage = object.realmGet$outageModalMessage();
        if (realmGet$outageModalMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageModalMessageColKey, rowIndex, realmGet$outageModalMessage, false);
        }
        String realmGet$outageScreenTitle = object.realmGet$outageScreenTitle();
        if (realmGet$outageScreenTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenTitleColKey, rowIndex, realmGet$outageScreenTitle, false);
        }
        String realmGet$outageScreenMessage = object.realmGet$outageScreenMessage();
        if (realmGet$outageScreenMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenMessageColKey, rowIndex, realmGet$outageScreenMessage, false);
        }
        String realmGet$outageScreenLastUpdatedAt = object.realmGet$outageScreenLastUpdatedAt();
        if (realmGet$outageScreenLastUpdatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenLastUpdatedAtColKey, rowIndex, realmGet$outageScreenLastUpdatedAt, false);
        }
        String realmGet$outageScreenButton1Text = object.realmGet$outageScreenButton1Text();
        if (realmGet$outageScreenButton1Text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1TextColKey, rowIndex, realmGet$outageScreenButton1Text, false);
        }
        String realmGet$outageScreenButton1Destination = object.realmGet$outageScreenButton1Destination();
        if (realmGet$outageScreenButton1Destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1DestinationColKey, rowIndex, realmGet$outageScreenButton1Destination, false);
        }
        String realmGet$outageScreenButton2Text = object.realmGet$outageScreenButton2Text();
        if (realmGet$outageScreenButton2Text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2TextColKey, rowIndex, realmGet$outageScreenButton2Text, false);
        }
        String realmGet$outageScreenButton2Destination = object.realmGet$outageScreenButton2Destination();
        if (realmGet$outageScreenButton2Destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2DestinationColKey, rowIndex, realmGet$outageScreenButton2Destination, false);
        }
        String realmGet$outageWarningMessage = object.realmGet$outageWarningMessage();
        if (realmGet$outageWarningMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageWarningMessageColKey, rowIndex, realmGet$outageWarningMessage, false);
        }
        java.util.Date realmGet$latestOutageReceived = object.realmGet$latestOutageReceived();
        if (realmGet$latestOutageReceived != null) {
            // Dates are stored as getTime() milliseconds: a Date 1500 ms after the epoch is passed
            // as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestOutageReceivedColKey, rowIndex, realmGet$latestOutageReceived.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are looked up
     * once and reused for every element. Each element must be a RealmOutage, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmOutage.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutageColumnInfo columnInfo = (RealmOutageColumnInfo) realm.getSchema().getColumnInfo(RealmOutage.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmOutage object = null;
        while (objects.hasNext()) {
            object = (RealmOutage) objects.next();
            // Objects already in the cache were written earlier in this call, or by another call
            // sharing the map, and are skipped; the same instance appearing twice is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Same-file live proxies only record their existing key; continue skips
                        // the lookup and field writes for them.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Two separate unmanaged objects with id "a" in one batch: the first creates
                    // the row, the second finds it and throws, after the first has already been
                    // written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Boolean realmGet$outageActive = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageActive();
                // Same skip-on-null rule as the single insert, so a null field leaves the new
                // row's creation value in place.
                if (realmGet$outageActive != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.outageActiveColKey, rowIndex, realmGet$outageActive, false);
                }
                String realmGet$outageModalTitle = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageModalTitle();
                if (realmGet$outageModalTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageModalTitleColKey, rowIndex, realmGet$outageModalTitle, false);
                }
                String realmGet$outageModalMessage = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageModalMessage();
                if (realmGet$outageModalMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageModalMessageColKey, rowIndex, realmGet$outageModalMessage, false);
                }
                String realmGet$outageScreenTitle = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenTitle();
                if (realmGet$outageScreenTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenTitleColKey, rowIndex, realmGet$outageScreenTitle, false);
                }
                String realmGet$outageScreenMessage = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenMessage();
                if (realmGet$outageScreenMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenMessageColKey, rowIndex, realmGet$outageScreenMessage, false);
                }
                String realmGet$outageScreenLastUpdatedAt = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenLastUpdatedAt();
                if (realmGet$outageScreenLastUpdatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenLastUpdatedAtColKey, rowIndex, realmGet$outageScreenLastUpdatedAt, false);
                }
                String realmGet$outageScreenButton1Text = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton1Text();
                if (realmGet$outageScreenButton1Text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1TextColKey, rowIndex, realmGet$outageScreenButton1Text, false);
                }
                String realmGet$outageScreenButton1Destination = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton1Destination();
                if (realmGet$outageScreenButton1Destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1DestinationColKey, rowIndex, realmGet$outageScreenButton1Destination, false);
                }
                String realmGet$outageScreenButton2Text = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton2Text();
                if (realmGet$outageScreenButton2Text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2TextColKey, rowIndex, realmGet$outageScreenButton2Text, false);
                }
                String realmGet$outageScreenButton2Destination = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton2Destination();
                if (realmGet$outageScreenButton2Destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2DestinationColKey, rowIndex, realmGet$outageScreenButton2Destination, false);
                }
                String realmGet$outageWarningMessage = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageWarningMessage();
                if (realmGet$outageWarningMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageWarningMessageColKey, rowIndex, realmGet$outageWarningMessage, false);
                }
                java.util.Date realmGet$latestOutageReceived = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$latestOutageReceived();
                if (realmGet$latestOutageReceived != null) {
                    // Same millisecond conversion as the single insert; a null date is left
                    // unwritten.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestOutageReceivedColKey, rowIndex, realmGet$latestOutageReceived.getTime(), false);
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same id is reused instead of raising an error. Every
     * column is written, null ones as null cells, so the row ends up matching the source exactly.
     * For example, an existing row whose outageModalTitle is "A" ends with a null title when the
     * source's title is null.
     */
    public static long insertOrUpdate(Realm realm, RealmOutage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmOutage.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutageColumnInfo columnInfo = (RealmOutageColumnInfo) realm.getSchema().getColumnInfo(RealmOutage.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate check: an existing row found by id becomes the target of the writes below,
        // and only a missing one is created.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached with the chosen key before the writes, as in insert.
        cache.put(object, rowIndex);
        Boolean realmGet$outageActive = object.realmGet$outageActive();
        if (realmGet$outageActive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.outageActiveColKey, rowIndex, realmGet$outageActive, false);
        } else {
            // Explicit nulls are what let an update clear stored values. insert skips this step,
            // since its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.outageActiveColKey, rowIndex, false);
        }
        String realmGet$outageModalTitle = object.realmGet$outageModalTitle();
        if (realmGet$outageModalTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageModalTitleColKey, rowIndex, realmGet$outageModalTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageModalTitleColKey, rowIndex, false);
        }
        String realmGet$outageModalMessage = object.realmGet$outageModalMessage();
        if (realmGet$outageModalMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageModalMessageColKey, rowIndex, realmGet$outageModalMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageModalMessageColKey, rowIndex, false);
        }
        String realmGet$outageScreenTitle = object.realmGet$outageScreenTitle();
        if (realmGet$outageScreenTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenTitleColKey, rowIndex, realmGet$outageScreenTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenTitleColKey, rowIndex, false);
        }
        String realmGet$outageScreenMessage = object.realmGet$outageScreenMessage();
        if (realmGet$outageScreenMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenMessageColKey, rowIndex, realmGet$outageScreenMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenMessageColKey, rowIndex, false);
        }
        String realmGet$outageScreenLastUpdatedAt = object.realmGet$outageScreenLastUpdatedAt();
        if (realmGet$outageScreenLastUpdatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenLastUpdatedAtColKey, rowIndex, realmGet$outageScreenLastUpdatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenLastUpdatedAtColKey, rowIndex, false);
        }
        String realmGet$outageScreenButton1Text = object.realmGet$outageScreenButton1Text();
        if (realmGet$outageScreenButton1Text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1TextColKey, rowIndex, realmGet$outageScreenButton1Text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton1TextColKey, rowIndex, false);
        }
        String realmGet$outageScreenButton1Destination = object.realmGet$outageScreenButton1Destination();
        if (realmGet$outageScreenButton1Destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1DestinationColKey, rowIndex, realmGet$outageScreenButton1Destination, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton1DestinationColKey, rowIndex, false);
        }
        String realmGet$outageScreenButton2Text = object.realmGet$outageScreenButton2Text();
        if (realmGet$outageScreenButton2Text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2TextColKey, rowIndex, realmGet$outageScreenButton2Text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton2TextColKey, rowIndex, false);
        }
        String realmGet$outageScreenButton2Destination = object.realmGet$outageScreenButton2Destination();
        if (realmGet$outageScreenButton2Destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2DestinationColKey, rowIndex, realmGet$outageScreenButton2Destination, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton2DestinationColKey, rowIndex, false);
        }
        String realmGet$outageWarningMessage = object.realmGet$outageWarningMessage();
        if (realmGet$outageWarningMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outageWarningMessageColKey, rowIndex, realmGet$outageWarningMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outageWarningMessageColKey, rowIndex, false);
        }
        java.util.Date realmGet$latestOutageReceived = object.realmGet$latestOutageReceived();
        if (realmGet$latestOutageReceived != null) {
            // Dates go in as getTime() milliseconds, the same as on the insert path.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestOutageReceivedColKey, rowIndex, realmGet$latestOutageReceived.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestOutageReceivedColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether it was found or created.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate. It applies the same rules as the single form to each element and skips
     * cached objects like the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmOutage.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutageColumnInfo columnInfo = (RealmOutageColumnInfo) realm.getSchema().getColumnInfo(RealmOutage.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmOutage object = null;
        while (objects.hasNext()) {
            object = (RealmOutage) objects.next();
            // The cache check means a source appearing twice is written only once, with the values
            // it had the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Two different objects with the same id in one batch both target one row, and the
                // later one's values replace the earlier one's in every column.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Boolean realmGet$outageActive = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageActive();
                if (realmGet$outageActive != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.outageActiveColKey, rowIndex, realmGet$outageActive, false);
                } else {
                    // A null Boolean clears the stored value, so an update from a source with
                    // outageActive unset leaves the column null.
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageActiveColKey, rowIndex, false);
                }
                String realmGet$outageModalTitle = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageModalTitle();
                if (realmGet$outageModalTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageModalTitleColKey, rowIndex, realmGet$outageModalTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageModalTitleColKey, rowIndex, false);
                }
                String realmGet$outageModalMessage = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageModalMessage();
                if (realmGet$outageModalMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageModalMessageColKey, rowIndex, realmGet$outageModalMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageModalMessageColKey, rowIndex, false);
                }
                String realmGet$outageScreenTitle = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenTitle();
                if (realmGet$outageScreenTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenTitleColKey, rowIndex, realmGet$outageScreenTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenTitleColKey, rowIndex, false);
                }
                String realmGet$outageScreenMessage = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenMessage();
                if (realmGet$outageScreenMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenMessageColKey, rowIndex, realmGet$outageScreenMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenMessageColKey, rowIndex, false);
                }
                String realmGet$outageScreenLastUpdatedAt = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenLastUpdatedAt();
                if (realmGet$outageScreenLastUpdatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenLastUpdatedAtColKey, rowIndex, realmGet$outageScreenLastUpdatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenLastUpdatedAtColKey, rowIndex, false);
                }
                String realmGet$outageScreenButton1Text = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton1Text();
                if (realmGet$outageScreenButton1Text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1TextColKey, rowIndex, realmGet$outageScreenButton1Text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton1TextColKey, rowIndex, false);
                }
                String realmGet$outageScreenButton1Destination = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton1Destination();
                if (realmGet$outageScreenButton1Destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton1DestinationColKey, rowIndex, realmGet$outageScreenButton1Destination, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton1DestinationColKey, rowIndex, false);
                }
                String realmGet$outageScreenButton2Text = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton2Text();
                if (realmGet$outageScreenButton2Text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2TextColKey, rowIndex, realmGet$outageScreenButton2Text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton2TextColKey, rowIndex, false);
                }
                String realmGet$outageScreenButton2Destination = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageScreenButton2Destination();
                if (realmGet$outageScreenButton2Destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageScreenButton2DestinationColKey, rowIndex, realmGet$outageScreenButton2Destination, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageScreenButton2DestinationColKey, rowIndex, false);
                }
                String realmGet$outageWarningMessage = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$outageWarningMessage();
                if (realmGet$outageWarningMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outageWarningMessageColKey, rowIndex, realmGet$outageWarningMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outageWarningMessageColKey, rowIndex, false);
                }
                java.util.Date realmGet$latestOutageReceived = ((com_solnovan_realm_model_RealmOutageRealmProxyInterface) object).realmGet$latestOutageReceived();
                if (realmGet$latestOutageReceived != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestOutageReceivedColKey, rowIndex, realmGet$latestOutageReceived.getTime(), false);
                } else {
                    // The last column is cleared like the others when the source date is null, so
                    // no value survives from before the update.
                    Table.nativeSetNull(tableNativePtr, columnInfo.latestOutageReceivedColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RealmOutage holding the field values of a managed one. currentDepth and
     * maxDepth bound how deep copying goes: with maxDepth 0, depth 0 copies and depth 1 returns
     * null. The cache, keyed by the managed object, records the shallowest depth each one was
     * copied at.
     */
    public static RealmOutage createDetachedCopy(RealmOutage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmOutage unmanagedObject;
        // First visit: the new object is cached with currentDepth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new RealmOutage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, cached at depth 1 and met again at depth 2, the cached copy is
                // returned as is. Met again at depth 0, it is refilled below and minDepth drops to
                // 0.
                return (RealmOutage)cachedObject.object;
            }
            unmanagedObject = (RealmOutage)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a proxy; an unmanaged RealmOutage here throws
        // ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are read through the proxy getters, so the source's Realm must be valid and on
        // this thread while copying.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$outageActive(realmObject.realmGet$outageActive());
        unmanagedObject.realmSet$outageModalTitle(realmObject.realmGet$outageModalTitle());
        unmanagedObject.realmSet$outageModalMessage(realmObject.realmGet$outageModalMessage());
        unmanagedObject.realmSet$outageScreenTitle(realmObject.realmGet$outageScreenTitle());
        unmanagedObject.realmSet$outageScreenMessage(realmObject.realmGet$outageScreenMessage());
        unmanagedObject.realmSet$outageScreenLastUpdatedAt(realmObject.realmGet$outageScreenLastUpdatedAt());
        unmanagedObject.realmSet$outageScreenButton1Text(realmObject.realmGet$outageScreenButton1Text());
        unmanagedObject.realmSet$outageScreenButton1Destination(realmObject.realmGet$outageScreenButton1Destination());
        unmanagedObject.realmSet$outageScreenButton2Text(realmObject.realmGet$outageScreenButton2Text());
        unmanagedObject.realmSet$outageScreenButton2Destination(realmObject.realmGet$outageScreenButton2Destination());
        unmanagedObject.realmSet$outageWarningMessage(realmObject.realmGet$outageWarningMessage());
        unmanagedObject.realmSet$latestOutageReceived(realmObject.realmGet$latestOutageReceived());
        return unmanagedObject;
    }

    /**
     * Rewrites the row that copyOrUpdate matched by id with the values of newObject and returns
     * realmObject, the proxy over that row. All thirteen values, null ones included, are handed to
     * the builder.
     */
    static RealmOutage update(Realm realm, RealmOutageColumnInfo columnInfo, RealmOutage realmObject, RealmOutage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmOutage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addBoolean(columnInfo.outageActiveColKey, newObject.realmGet$outageActive());
        builder.addString(columnInfo.outageModalTitleColKey, newObject.realmGet$outageModalTitle());
        builder.addString(columnInfo.outageModalMessageColKey, newObject.realmGet$outageModalMessage());
        builder.addString(columnInfo.outageScreenTitleColKey, newObject.realmGet$outageScreenTitle());
        builder.addString(columnInfo.outageScreenMessageColKey, newObject.realmGet$outageScreenMessage());
        builder.addString(columnInfo.outageScreenLastUpdatedAtColKey, newObject.realmGet$outageScreenLastUpdatedAt());
        builder.addString(columnInfo.outageScreenButton1TextColKey, newObject.realmGet$outageScreenButton1Text());
        builder.addString(columnInfo.outageScreenButton1DestinationColKey, newObject.realmGet$outageScreenButton1Destination());
        builder.addString(columnInfo.outageScreenButton2TextColKey, newObject.realmGet$outageScreenButton2Text());
        builder.addString(columnInfo.outageScreenButton2DestinationColKey, newObject.realmGet$outageScreenButton2Destination());
        builder.addString(columnInfo.outageWarningMessageColKey, newObject.realmGet$outageWarningMessage());
        builder.addDate(columnInfo.latestOutageReceivedColKey, newObject.realmGet$latestOutageReceived());

        // This call performs the write; nothing before it changes the row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object gets fixed text instead of getter calls, which would fail in checkIfValid.
     * Otherwise the output looks like RealmOutage = proxy[{id:a},{outageActive:true},...], with
     * each null shown as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmOutage = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageActive:");
        stringBuilder.append(realmGet$outageActive() != null ? realmGet$outageActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageModalTitle:");
        stringBuilder.append(realmGet$outageModalTitle() != null ? realmGet$outageModalTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageModalMessage:");
        stringBuilder.append(realmGet$outageModalMessage() != null ? realmGet$outageModalMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageScreenTitle:");
        stringBuilder.append(realmGet$outageScreenTitle() != null ? realmGet$outageScreenTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageScreenMessage:");
        stringBuilder.append(realmGet$outageScreenMessage() != null ? realmGet$outageScreenMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageScreenLastUpdatedAt:");
        stringBuilder.append(realmGet$outageScreenLastUpdatedAt() != null ? realmGet$outageScreenLastUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageScreenButton1Text:");
        stringBuilder.append(realmGet$outageScreenButton1Text() != null ? realmGet$outageScreenButton1Text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageScreenButton1Destination:");
        stringBuilder.append(realmGet$outageScreenButton1Destination() != null ? realmGet$outageScreenButton1Destination() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageScreenButton2Text:");
        stringBuilder.append(realmGet$outageScreenButton2Text() != null ? realmGet$outageScreenButton2Text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageScreenButton2Destination:");
        stringBuilder.append(realmGet$outageScreenButton2Destination() != null ? realmGet$outageScreenButton2Destination() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outageWarningMessage:");
        stringBuilder.append(realmGet$outageWarningMessage() != null ? realmGet$outageWarningMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestOutageReceived:");
        // Dates are appended through Date.toString, so the text follows the JVM's default time
        // zone.
        stringBuilder.append(realmGet$latestOutageReceived() != null ? realmGet$latestOutageReceived() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the static helpers read through RealmObjectProxy: the owning realm
     * for thread and path checks and the row for its object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm file path, the table name and the object key, all of which equals also
     * compares. Proxies for one row in one file therefore share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. Key 5 gives 5, and key
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to int 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same Realm file, with the same frozen state and the same version. One row seen through two
     * snapshots of different versions therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an unmanaged RealmOutage never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmOutageRealmProxy aRealmOutage = (com_solnovan_realm_model_RealmOutageRealmProxy)o;

        final BaseRealm otherRealm = aRealmOutage.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version IDs are compared last among the Realm checks; a live view and a frozen view
        // of the same row have already been told apart one line above.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmOutage.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final test; two proxies that pass every earlier check but wrap
        // different rows differ only here.
        if (proxyState.getRow$realm().getObjectKey() != aRealmOutage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
