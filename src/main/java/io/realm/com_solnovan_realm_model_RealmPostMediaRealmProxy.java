/*
 * Backs a RealmPostMedia object with a row in a Realm table and moves data between that row, plain
 * unmanaged RealmPostMedia objects and JSON. The instance accessors read and write the row through
 * proxyState, using the column keys held in a RealmPostMediaColumnInfo, and turn the image, video
 * and youTube links and the realmProductTags list into the matching proxy types. The static
 * methods build the expected schema, create or upsert rows from a JSONObject or a JsonReader, and
 * copy unmanaged object graphs in through copyOrUpdate, copy, update, insert and insertOrUpdate.
 * createDetachedCopy copies managed objects back out. Each copy pass shares an identity cache
 * keyed by source object, so a repeated or cyclic reference is written once. Every proxy
 * constructed here is built between setting and clearing the thread's object context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmPostMedia;
import com.solnovan.realm.model.RealmProductTag;
import com.solnovan.realm.model.RealmVideo;
import com.solnovan.realm.model.RealmYouTube;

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
 * Each instance wraps exactly one row. The row, the realm and the column keys are attached once by
 * realm$injectObjectContext, and every getter and setter below works on that attached row.
 */
public class com_solnovan_realm_model_RealmPostMediaRealmProxy extends RealmPostMedia
        implements RealmObjectProxy, com_solnovan_realm_model_RealmPostMediaRealmProxyInterface {

    /**
     * Maps each of the seven persisted properties to its column key in the open realm's table. The
     * keys are looked up by property name in the live schema, so nothing here depends on the order
     * of the columns.
     */
    static final class RealmPostMediaColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary-key column. Every lookup by id goes through it, whether by
         * findFirstString, findFirstNull or the native find calls, and so does every row created
         * with createRowWithPrimaryKey.
         */
        long idColKey;
        long mediaTypeColKey;
        long mediaRefColKey;
        long imageColKey;
        long videoColKey;
        long youTubeColKey;
        /**
         * Key of the list column that holds ordered links to RealmProductTag rows. It is read with
         * getModelList or wrapped directly in an OsList.
         */
        long realmProductTagsColKey;

        RealmPostMediaColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven matches the seven addColumnDetails calls below. A new property needs a larger
            // count, another call here and another line in copy.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPostMedia");
            // The Java name and the stored name are the same string for every property, so no
            // column is renamed between the class and the table.
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.mediaTypeColKey = this.addColumnDetails("mediaType", "mediaType", objectSchemaInfo);
            this.mediaRefColKey = this.addColumnDetails("mediaRef", "mediaRef", objectSchemaInfo);
            this.imageColKey = this.addColumnDetails("image", "image", objectSchemaInfo);
            this.videoColKey = this.addColumnDetails("video", "video", objectSchemaInfo);
            this.youTubeColKey = this.addColumnDetails("youTube", "youTube", objectSchemaInfo);
            this.realmProductTagsColKey = this.addColumnDetails("realmProductTags", "realmProductTags", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). copy(src, this) moves the seven key fields
         * across; mutable is passed to the base class.
         */
        RealmPostMediaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmPostMediaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmPostMediaColumnInfo src = (RealmPostMediaColumnInfo) rawSrc;
            final RealmPostMediaColumnInfo dst = (RealmPostMediaColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.mediaTypeColKey = src.mediaTypeColKey;
            dst.mediaRefColKey = src.mediaRefColKey;
            dst.imageColKey = src.imageColKey;
            dst.videoColKey = src.videoColKey;
            dst.youTubeColKey = src.youTubeColKey;
            dst.realmProductTagsColKey = src.realmProductTagsColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares the same description of the table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static final String NO_ALIAS = "";

    /**
     * Column keys for this row's table, taken from the object context in
     * realm$injectObjectContext. Every accessor uses them to address columns.
     */
    private RealmPostMediaColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the accept-default flag and the excluded
     * field names for this object. It is null until realm$injectObjectContext runs, and every
     * accessor dereferences it.
     */
    private ProxyState<RealmPostMedia> proxyState;
    /**
     * Wrapper around the managed realmProductTags list, created on the first getter call and
     * cached. Repeated calls then return the same RealmList instance.
     */
    private RealmList<RealmProductTag> realmProductTagsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread's object context. Each construction site in this class sets that context
     * just before calling new.
     */
    com_solnovan_realm_model_RealmPostMediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: only the first call copies state from the context, and
        // later calls return at once without touching the attached row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that the caller set just before construction: the realm,
        // the row, the column info, whether defaults are accepted and which fields to exclude.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmPostMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmPostMedia>(this);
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
     * Ignores any value while the proxy is being constructed and otherwise always throws. The id
     * is the key that copyOrUpdate, insertOrUpdate and the JSON paths use to find this row again.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key of a managed object cannot be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$mediaType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaTypeColKey);
    }

    /**
     * During construction the value is written only when default values are accepted, and it goes
     * through the table call with the trailing true flag. After construction it is written
     * straight to the row, and null is stored as a real null because the column is optional.
     */
    public void realmSet$mediaType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from proxyState because the proxy is still being built and holds no
            // other handle on its row.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mediaTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the realm must be open and on its own thread before the row is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaTypeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mediaRef() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaRefColKey);
    }

    /**
     * Same flow as realmSet$mediaType, aimed at the mediaRef column.
     */
    public void realmSet$mediaRef(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaRefColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mediaRefColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaRefColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaRefColKey, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise the linked object key is turned into a
     * RealmImage proxy through the realm, with default values off and no excluded fields.
     */
    public RealmImage realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmImage.class, proxyState.getRow$realm().getLink(columnInfo.imageColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction nothing is written when defaults are refused or when "image" is in the
     * excluded fields. createOrUpdateUsingJsonObject adds that name when the JSON carries an
     * image, so the link is then set only from the JSON.
     */
    public void realmSet$image(RealmImage value) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            // A link stores the target's object key, and only a managed object has one. An
            // unmanaged value is therefore first stored with copyToRealmOrUpdate, which inserts it
            // or updates the row that has the same primary key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.imageColKey);
                return;
            }
            // checkValidObject rejects a value that is not a valid managed object of this realm
            // before its row key is read.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.imageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction, null clears the link and leaves the previously linked RealmImage
        // row in place.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.imageColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the target's object key is stored; the RealmImage row itself is not changed by this
        // call.
        proxyState.getRow$realm().setLink(columnInfo.imageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same resolution as realmGet$image, producing a RealmVideo proxy or null for an empty link.
     */
    public RealmVideo realmGet$video() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.videoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmVideo.class, proxyState.getRow$realm().getLink(columnInfo.videoColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same construction rules as realmSet$image, keyed on "video" in the excluded fields and
     * written to the video column.
     */
    public void realmSet$video(RealmVideo value) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("video")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.videoColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.videoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.videoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.videoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same resolution as realmGet$image, producing a RealmYouTube proxy or null for an empty link.
     */
    public RealmYouTube realmGet$youTube() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.youTubeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmYouTube.class, proxyState.getRow$realm().getLink(columnInfo.youTubeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same construction rules as realmSet$image, keyed on "youTube" in the excluded fields and
     * written to the youTube column.
     */
    public void realmSet$youTube(RealmYouTube value) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("youTube")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.youTubeColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.youTubeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.youTubeColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.youTubeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public RealmList<RealmProductTag> realmGet$realmProductTags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (realmProductTagsRealmList != null) {
            return realmProductTagsRealmList;
        } else {
            // Built only once per proxy. The cached wrapper keeps reading the same native list, so
            // it shows later changes without being rebuilt.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmProductTagsColKey);
            realmProductTagsRealmList = new RealmList<RealmProductTag>(RealmProductTag.class, osList, proxyState.getRealm$realm());
            return realmProductTagsRealmList;
        }
    }

    /**
     * Replaces the stored links with the links to the objects in value. Only the links change: the
     * RealmProductTag rows that were unlinked stay in their own table.
     */
    public void realmSet$realmProductTags(RealmList<RealmProductTag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("realmProductTags")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list. Unmanaged items are stored with
            // copyToRealmOrUpdate, while null items and items already managed are kept as they
            // are. The caller's list is left unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmProductTag> original = value;
                value = new RealmList<RealmProductTag>();
                for (RealmProductTag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Unlike the scalar and link setters, the construction branch does not return. It falls
        // through here, so the list prepared above is written to the row at once.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmProductTagsColKey);
        // Example: three items over a stored list of three gives three setRow calls. Two items
        // over three empties the list and adds two rows. A null value only empties it.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths the rows are replaced in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm before its object key
                // is placed at index i.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null, so the old links are dropped and rebuilt in the order
            // of value.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPostMedia = proxy[");
        stringBuilder.append("{id:");
        // With id "a", a null mediaType and two tags, the output contains {id:a},{mediaType:null}
        // and {realmProductTags:RealmList<RealmProductTag>[2]}.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaType:");
        stringBuilder.append(realmGet$mediaType() != null ? realmGet$mediaType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaRef:");
        stringBuilder.append(realmGet$mediaRef() != null ? realmGet$mediaRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? "RealmImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video:");
        stringBuilder.append(realmGet$video() != null ? "RealmVideo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{youTube:");
        stringBuilder.append(realmGet$youTube() != null ? "RealmYouTube" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmProductTags:");
        stringBuilder.append("RealmList<RealmProductTag>[").append(realmGet$realmProductTags().size()).append("]");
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

        // Standard 17/31 mixing: each part multiplies the running result by 31 before its own hash
        // is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5. Key 4294967297 (2^32 + 1) gives
        // 4294967296 after the XOR and 0 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain RealmPostMedia is never equal to a proxy, even when both
        // carry the same id.
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmPostMediaRealmProxy aRealmPostMedia = (com_solnovan_realm_model_RealmPostMediaRealmProxy)o;

        BaseRealm otherRealm = aRealmPostMedia.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String thisRealmPath = thisRealm.getPath();
        if (otherRealmPath != null ? !otherRealmPath.equals(thisRealmPath) : thisRealmPath != null) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Two instances opened on the same file but at different versions compare unequal, even
        // for the same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPostMedia.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmPostMedia.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The class name used for this type in the schema and in every getColumnInfo and getTable
     * lookup above.
     */
    public static String getSimpleClassName() {
        return "RealmPostMedia";
    }

    public static final class ClassNameHelper {
        /**
         * The same class name kept as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "RealmPostMedia";
    }

    /**
     * Describes the table the code in this class expects: a nullable string primary key, two
     * optional strings, three single links and one list of links.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 7 and 0 size the builder for seven persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPostMedia", false, 7, 0);
        // The first flag makes id the primary key, and the last flag leaves it not required. A
        // null id is therefore a legal key, which is why every lookup below switches to
        // findFirstNull when the id is null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        // mediaType and mediaRef are optional strings. They are neither key nor required, so the
        // setters and the insert paths may store null in them.
        builder.addPersistedProperty("", "mediaType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mediaRef", RealmFieldType.STRING, false, false, false);
        // Each single link names its target class. The linked tables must be part of the same
        // schema.
        builder.addPersistedLinkProperty("", "image", RealmFieldType.OBJECT, "RealmImage");
        builder.addPersistedLinkProperty("", "video", RealmFieldType.OBJECT, "RealmVideo");
        builder.addPersistedLinkProperty("", "youTube", RealmFieldType.OBJECT, "RealmYouTube");
        // LIST makes realmProductTags an ordered to-many link, the column that getModelList and
        // OsList work on above.
        builder.addPersistedLinkProperty("", "realmProductTags", RealmFieldType.LIST, "RealmProductTag");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the seven column keys against the given schema. The result is the object that
     * realm$injectObjectContext and the static methods cast back to RealmPostMediaColumnInfo.
     */
    public static RealmPostMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPostMediaColumnInfo(schemaInfo);
    }

    /**
     * Creates a row, or updates the row with the same id when update is true, from one JSONObject.
     * Nested image, video, youTube and tag objects go through the same rule in their own proxy
     * classes.
     */
    public static RealmPostMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link and list fields present in the JSON are excluded from default values while the
        // object is created, so the values from the JSON below are the only ones applied to them.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("image")) {
            excludeFields.add("image");
        }
        if (json.has("video")) {
            excludeFields.add("video");
        }
        if (json.has("youTube")) {
            excludeFields.add("youTube");
        }
        if (json.has("realmProductTags")) {
            excludeFields.add("realmProductTags");
        }
        com_solnovan_realm_model_RealmPostMediaRealmProxy obj = null;
        // With update set, the table is searched by id first, and a found row is wrapped in a
        // proxy rather than created again.
        if (update) {
            Table table = realm.getTable(RealmPostMedia.class);
            RealmPostMediaColumnInfo columnInfo = (RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so JSON without an id is
            // searched as if its id were null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set only for the constructor, and it is cleared in finally so
                // that a failed construction does not leave it set for later objects on this
                // thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmPostMedia.class), false, Collections.<String> emptyList());
                    obj = new com_solnovan_realm_model_RealmPostMediaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when no row matched or update is false. Without an id key the object cannot
            // be created, so the call throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument applies default values, except for the fields in
                    // excludeFields, which are filled from the JSON further down.
                    obj = (com_solnovan_realm_model_RealmPostMediaRealmProxy) realm.createObjectInternal(RealmPostMedia.class, null, true, excludeFields);
                } else {
                    obj = (com_solnovan_realm_model_RealmPostMediaRealmProxy) realm.createObjectInternal(RealmPostMedia.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // An absent key leaves the column untouched: an updated row keeps its stored value and a
        // new row keeps its default. Only an explicit JSON null writes null.
        if (json.has("mediaType")) {
            if (json.isNull("mediaType")) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$mediaType(null);
            } else {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$mediaType((String) json.getString("mediaType"));
            }
        }
        if (json.has("mediaRef")) {
            if (json.isNull("mediaRef")) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$mediaRef(null);
            } else {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$mediaRef((String) json.getString("mediaRef"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$image(null);
            } else {
                // The nested object is created or updated with the same update flag before it is
                // linked, so the link always points at a managed row.
                RealmImage imageObj = com_solnovan_realm_model_RealmImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("image"), update);
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$image(imageObj);
            }
        }
        if (json.has("video")) {
            if (json.isNull("video")) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$video(null);
            } else {
                RealmVideo videoObj = com_solnovan_realm_model_RealmVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("video"), update);
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$video(videoObj);
            }
        }
        if (json.has("youTube")) {
            if (json.isNull("youTube")) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$youTube(null);
            } else {
                RealmYouTube youTubeObj = com_solnovan_realm_model_RealmYouTubeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("youTube"), update);
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$youTube(youTubeObj);
            }
        }
        // JSON null empties the stored list. An array clears it and appends each element in array
        // order, so afterwards the stored list holds exactly the array's items.
        if (json.has("realmProductTags")) {
            if (json.isNull("realmProductTags")) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmSet$realmProductTags(null);
            } else {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmGet$realmProductTags().clear();
                JSONArray array = json.getJSONArray("realmProductTags");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; getJSONObject throws JSONException for
                    // any other element type.
                    RealmProductTag item = com_solnovan_realm_model_RealmProductTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj).realmGet$realmProductTags().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static RealmPostMedia createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged object and only stored in the realm at the end, so
        // a failure partway through writes nothing for this object.
        final RealmPostMedia obj = new RealmPostMedia();
        com_solnovan_realm_model_RealmPostMediaRealmProxyInterface objProxy = (com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) obj;
        // Set as soon as an id name is seen, even when its value is null, because a null id is a
        // legal key here.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed with skipValue before the setter gets null; nextString
                // would throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mediaType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mediaType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mediaType(null);
                }
            } else if (name.equals("mediaRef")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mediaRef((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mediaRef(null);
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                } else {
                    // The nested call must consume the whole image value from the same reader, so
                    // that the loop continues at the next name.
                    RealmImage imageObj = com_solnovan_realm_model_RealmImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$image(imageObj);
                }
            } else if (name.equals("video")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$video(null);
                } else {
                    RealmVideo videoObj = com_solnovan_realm_model_RealmVideoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$video(videoObj);
                }
            } else if (name.equals("youTube")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$youTube(null);
                } else {
                    RealmYouTube youTubeObj = com_solnovan_realm_model_RealmYouTubeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$youTube(youTubeObj);
                }
            } else if (name.equals("realmProductTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$realmProductTags(null);
                } else {
                    // A fresh empty list is installed before the array is read, so the items
                    // appended through realmGet$realmProductTags collect in it.
                    objProxy.realmSet$realmProductTags(new RealmList<RealmProductTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmProductTag item = com_solnovan_realm_model_RealmProductTagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$realmProductTags().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON fields
                // are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, so the reader has already
        // moved past the object when the error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate inserts the object, or updates the row with the same id, and returns
        // the managed copy.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed RealmPostMedia for object. Depending on the case it is object itself, a
     * copy from the cache, an updated existing row or a newly copied row.
     */
    public static RealmPostMedia copyOrUpdate(Realm realm, RealmPostMediaColumnInfo columnInfo, RealmPostMedia object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies take this shortcut; frozen objects are always copied as data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm instance on another thread cannot be read here, so
                // the call throws instead of copying it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by the same realm file is returned as is. One from a
                // different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for this pass, so an object
        // reached twice in one graph is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPostMedia) cachedRealmObject;
        }

        RealmPostMedia realmObject = null;
        boolean canUpdate = update;
        // When updating, the row with the same id (or a null id) is searched for. If none exists
        // the call falls back to a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(RealmPostMedia.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The existing row is wrapped in a proxy and cached before update runs, so a
                    // reference back to this object inside its own links resolves to that proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solnovan_realm_model_RealmPostMediaRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Example: with update true, id "x" present and id "y" absent, "x" goes to update while
        // "y" goes to copy and gets a new row.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's values and links it to managed copies of its linked
     * objects, registering every copy in the shared cache.
     */
    public static RealmPostMedia copy(Realm realm, RealmPostMediaColumnInfo columnInfo, RealmPostMedia newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPostMedia) cachedRealmObject;
        }

        com_solnovan_realm_model_RealmPostMediaRealmProxyInterface realmObjectSource = (com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmPostMedia.class);
        // Only the scalar columns are added before createNewObject. The links and the list are set
        // afterwards through the new proxy's setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.mediaTypeColKey, realmObjectSource.realmGet$mediaType());
        builder.addString(columnInfo.mediaRefColKey, realmObjectSource.realmGet$mediaRef());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects. This is safe because we know that the object
        // is part of the object graph.
        RealmPostMedia realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // For each link: a null source clears the link, an object already handled in this pass is
        // taken from the cache, and anything else is copied or updated in turn with the same
        // update flag and cache.
        RealmImage imageObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) newObject).realmGet$image();
        if (imageObj == null) {
            ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$image(null);
        } else {
            RealmImage cacheimage = (RealmImage) cache.get(imageObj);
            if (cacheimage != null) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$image(cacheimage);
            } else {
                com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo realmImageColumnInfo = (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(RealmImage.class);
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$image(com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, realmImageColumnInfo, imageObj, update, cache, flags));
            }
        }

        RealmVideo videoObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) newObject).realmGet$video();
        if (videoObj == null) {
            ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$video(null);
        } else {
            RealmVideo cachevideo = (RealmVideo) cache.get(videoObj);
            if (cachevideo != null) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$video(cachevideo);
            } else {
                com_solnovan_realm_model_RealmVideoRealmProxy.RealmVideoColumnInfo realmVideoColumnInfo = (com_solnovan_realm_model_RealmVideoRealmProxy.RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class);
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$video(com_solnovan_realm_model_RealmVideoRealmProxy.copyOrUpdate(realm, realmVideoColumnInfo, videoObj, update, cache, flags));
            }
        }

        RealmYouTube youTubeObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) newObject).realmGet$youTube();
        if (youTubeObj == null) {
            ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$youTube(null);
        } else {
            RealmYouTube cacheyouTube = (RealmYouTube) cache.get(youTubeObj);
            if (cacheyouTube != null) {
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$youTube(cacheyouTube);
            } else {
                com_solnovan_realm_model_RealmYouTubeRealmProxy.RealmYouTubeColumnInfo realmYouTubeColumnInfo = (com_solnovan_realm_model_RealmYouTubeRealmProxy.RealmYouTubeColumnInfo) realm.getSchema().getColumnInfo(RealmYouTube.class);
                ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmSet$youTube(com_solnovan_realm_model_RealmYouTubeRealmProxy.copyOrUpdate(realm, realmYouTubeColumnInfo, youTubeObj, update, cache, flags));
            }
        }

        RealmList<RealmProductTag> realmProductTagsList = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) newObject).realmGet$realmProductTags();
        // A null source list leaves the new row's list as created. Otherwise the target list is
        // cleared and filled in source order.
        if (realmProductTagsList != null) {
            RealmList<RealmProductTag> realmProductTagsRealmList = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObjectCopy).realmGet$realmProductTags();
            realmProductTagsRealmList.clear();
            for (int i = 0; i < realmProductTagsList.size(); i++) {
                RealmProductTag realmProductTagsItem = realmProductTagsList.get(i);
                // A tag already handled in this pass is reused from the cache instead of being
                // copied again.
                RealmProductTag cacherealmProductTags = (RealmProductTag) cache.get(realmProductTagsItem);
                if (cacherealmProductTags != null) {
                    realmProductTagsRealmList.add(cacherealmProductTags);
                } else {
                    com_solnovan_realm_model_RealmProductTagRealmProxy.RealmProductTagColumnInfo realmProductTagColumnInfo = (com_solnovan_realm_model_RealmProductTagRealmProxy.RealmProductTagColumnInfo) realm.getSchema().getColumnInfo(RealmProductTag.class);
                    realmProductTagsRealmList.add(com_solnovan_realm_model_RealmProductTagRealmProxy.copyOrUpdate(realm, realmProductTagColumnInfo, realmProductTagsList.get(i), update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without creating proxies and returns its object key. The cache
     * maps every source object it handles to that key.
     */
    public static long insert(Realm realm, RealmPostMedia object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // An object already managed by this realm file is not written again; only its existing
            // key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(RealmPostMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostMediaColumnInfo columnInfo = (RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$id();
        // A null id is looked up with the null search, because the id column accepts null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insertOrUpdate, an existing row with the same id is an error:
        // throwDuplicatePrimaryKeyException raises it instead of overwriting.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a link cycle leading back to this object finds
        // its key instead of inserting it a second time.
        cache.put(object, rowIndex);
        String realmGet$mediaType = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaType();
        // Only non-null strings are written to the newly created row; a null source value is
        // simply not written.
        if (realmGet$mediaType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
        }
        String realmGet$mediaRef = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaRef();
        if (realmGet$mediaRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
        }

        RealmImage imageObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$image();
        if (imageObj != null) {
            // A linked image already written in this pass reuses its cached key. Otherwise it is
            // inserted through its own proxy, which adds it to the cache.
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
        }

        RealmVideo videoObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$video();
        if (videoObj != null) {
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                cachevideo = com_solnovan_realm_model_RealmVideoRealmProxy.insert(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, rowIndex, cachevideo, false);
        }

        RealmYouTube youTubeObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$youTube();
        if (youTubeObj != null) {
            Long cacheyouTube = cache.get(youTubeObj);
            if (cacheyouTube == null) {
                cacheyouTube = com_solnovan_realm_model_RealmYouTubeRealmProxy.insert(realm, youTubeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.youTubeColKey, rowIndex, cacheyouTube, false);
        }

        RealmList<RealmProductTag> realmProductTagsList = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$realmProductTags();
        if (realmProductTagsList != null) {
            // The list is opened on the row created above, so items are only appended, in the
            // source list's order.
            OsList realmProductTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmProductTagsColKey);
            for (RealmProductTag realmProductTagsItem : realmProductTagsList) {
                Long cacheItemIndexrealmProductTags = cache.get(realmProductTagsItem);
                if (cacheItemIndexrealmProductTags == null) {
                    cacheItemIndexrealmProductTags = com_solnovan_realm_model_RealmProductTagRealmProxy.insert(realm, realmProductTagsItem, cache);
                }
                realmProductTagsOsList.addRow(cacheItemIndexrealmProductTags);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each object, but fetches the table, its pointer
     * and the column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmPostMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostMediaColumnInfo columnInfo = (RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache were written earlier in this pass, through a link or an
            // earlier item, and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // A managed object of this realm file is only recorded in the cache under its
                    // existing key.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Example: two unmanaged objects with id "a" in one batch; the first creates
                    // the row and the second throws here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mediaType = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaType();
                if (realmGet$mediaType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
                }
                String realmGet$mediaRef = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaRef();
                if (realmGet$mediaRef != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
                }

                RealmImage imageObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$image();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, imageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
                }

                RealmVideo videoObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$video();
                if (videoObj != null) {
                    Long cachevideo = cache.get(videoObj);
                    if (cachevideo == null) {
                        cachevideo = com_solnovan_realm_model_RealmVideoRealmProxy.insert(realm, videoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, rowIndex, cachevideo, false);
                }

                RealmYouTube youTubeObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$youTube();
                if (youTubeObj != null) {
                    Long cacheyouTube = cache.get(youTubeObj);
                    if (cacheyouTube == null) {
                        cacheyouTube = com_solnovan_realm_model_RealmYouTubeRealmProxy.insert(realm, youTubeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.youTubeColKey, rowIndex, cacheyouTube, false);
                }

                RealmList<RealmProductTag> realmProductTagsList = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$realmProductTags();
                if (realmProductTagsList != null) {
                    OsList realmProductTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmProductTagsColKey);
                    for (RealmProductTag realmProductTagsItem : realmProductTagsList) {
                        Long cacheItemIndexrealmProductTags = cache.get(realmProductTagsItem);
                        if (cacheItemIndexrealmProductTags == null) {
                            cacheItemIndexrealmProductTags = com_solnovan_realm_model_RealmProductTagRealmProxy.insert(realm, realmProductTagsItem, cache);
                        }
                        realmProductTagsOsList.addRow(cacheItemIndexrealmProductTags);
                    }
                }
            }
        }
    }

    /**
     * Upserts object: it reuses the row with the same id or creates one, then overwrites every
     * column, and returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, RealmPostMedia object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(RealmPostMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostMediaColumnInfo columnInfo = (RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A missing row is created; an existing one is kept and overwritten below, with no
        // duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$mediaType = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaType();
        // Unlike insert, nulls are written explicitly, because an existing row may still hold an
        // older value.
        if (realmGet$mediaType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, false);
        }
        String realmGet$mediaRef = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaRef();
        if (realmGet$mediaRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, false);
        }

        // Linked objects are upserted through their own proxies. A null source link clears any
        // link the row had.
        RealmImage imageObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, rowIndex);
        }

        RealmVideo videoObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$video();
        if (videoObj != null) {
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                cachevideo = com_solnovan_realm_model_RealmVideoRealmProxy.insertOrUpdate(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, rowIndex, cachevideo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColKey, rowIndex);
        }

        RealmYouTube youTubeObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$youTube();
        if (youTubeObj != null) {
            Long cacheyouTube = cache.get(youTubeObj);
            if (cacheyouTube == null) {
                cacheyouTube = com_solnovan_realm_model_RealmYouTubeRealmProxy.insertOrUpdate(realm, youTubeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.youTubeColKey, rowIndex, cacheyouTube, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.youTubeColKey, rowIndex);
        }

        // The list is opened on the target row, which may already hold links from an earlier
        // write.
        OsList realmProductTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmProductTagsColKey);
        RealmList<RealmProductTag> realmProductTagsList = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$realmProductTags();
        // Example: two source items over a stored list of two are set in place. Three over two, or
        // a null source, empty the list first, and three are then appended.
        if (realmProductTagsList != null && realmProductTagsList.size() == realmProductTagsOsList.size()) {
            // For lists of equal lengths the rows are replaced in place.
            int objectCount = realmProductTagsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmProductTag realmProductTagsItem = realmProductTagsList.get(i);
                Long cacheItemIndexrealmProductTags = cache.get(realmProductTagsItem);
                if (cacheItemIndexrealmProductTags == null) {
                    cacheItemIndexrealmProductTags = com_solnovan_realm_model_RealmProductTagRealmProxy.insertOrUpdate(realm, realmProductTagsItem, cache);
                }
                realmProductTagsOsList.setRow(i, cacheItemIndexrealmProductTags);
            }
        } else {
            realmProductTagsOsList.removeAll();
            if (realmProductTagsList != null) {
                for (RealmProductTag realmProductTagsItem : realmProductTagsList) {
                    Long cacheItemIndexrealmProductTags = cache.get(realmProductTagsItem);
                    if (cacheItemIndexrealmProductTags == null) {
                        cacheItemIndexrealmProductTags = com_solnovan_realm_model_RealmProductTagRealmProxy.insertOrUpdate(realm, realmProductTagsItem, cache);
                    }
                    realmProductTagsOsList.addRow(cacheItemIndexrealmProductTags);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Upserts each object from the iterator with the same rules as the single-object
     * insertOrUpdate, fetching the table and column info once for the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmPostMedia.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostMediaColumnInfo columnInfo = (RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache were written earlier in this pass and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An existing row with this id is reused rather than rejected, so a batch may
                // repeat an id and the later object's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mediaType = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaType();
                if (realmGet$mediaType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, realmGet$mediaType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaTypeColKey, rowIndex, false);
                }
                String realmGet$mediaRef = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$mediaRef();
                if (realmGet$mediaRef != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, realmGet$mediaRef, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaRefColKey, rowIndex, false);
                }

                RealmImage imageObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$image();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, imageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, rowIndex);
                }

                RealmVideo videoObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$video();
                if (videoObj != null) {
                    Long cachevideo = cache.get(videoObj);
                    if (cachevideo == null) {
                        cachevideo = com_solnovan_realm_model_RealmVideoRealmProxy.insertOrUpdate(realm, videoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, rowIndex, cachevideo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColKey, rowIndex);
                }

                RealmYouTube youTubeObj = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$youTube();
                if (youTubeObj != null) {
                    Long cacheyouTube = cache.get(youTubeObj);
                    if (cacheyouTube == null) {
                        cacheyouTube = com_solnovan_realm_model_RealmYouTubeRealmProxy.insertOrUpdate(realm, youTubeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.youTubeColKey, rowIndex, cacheyouTube, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.youTubeColKey, rowIndex);
                }

                OsList realmProductTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmProductTagsColKey);
                RealmList<RealmProductTag> realmProductTagsList = ((com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) object).realmGet$realmProductTags();
                if (realmProductTagsList != null && realmProductTagsList.size() == realmProductTagsOsList.size()) {
                    // For lists of equal lengths the rows are replaced in place.
                    int objectCount = realmProductTagsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmProductTag realmProductTagsItem = realmProductTagsList.get(i);
                        Long cacheItemIndexrealmProductTags = cache.get(realmProductTagsItem);
                        if (cacheItemIndexrealmProductTags == null) {
                            cacheItemIndexrealmProductTags = com_solnovan_realm_model_RealmProductTagRealmProxy.insertOrUpdate(realm, realmProductTagsItem, cache);
                        }
                        realmProductTagsOsList.setRow(i, cacheItemIndexrealmProductTags);
                    }
                } else {
                    realmProductTagsOsList.removeAll();
                    if (realmProductTagsList != null) {
                        for (RealmProductTag realmProductTagsItem : realmProductTagsList) {
                            Long cacheItemIndexrealmProductTags = cache.get(realmProductTagsItem);
                            if (cacheItemIndexrealmProductTags == null) {
                                cacheItemIndexrealmProductTags = com_solnovan_realm_model_RealmProductTagRealmProxy.insertOrUpdate(realm, realmProductTagsItem, cache);
                            }
                            realmProductTagsOsList.addRow(cacheItemIndexrealmProductTags);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a managed RealmPostMedia into an unmanaged one, following links up to maxDepth
     * levels. Returns null beyond that depth or when realmObject is null.
     */
    public static RealmPostMedia createDetachedCopy(RealmPostMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: an object first reached at depth 2 and again at depth 1 is filled again at
        // depth 1, so its links get one more level than before.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPostMedia standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new RealmPostMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reaching an object again at the same or a greater depth returns the earlier
                // copy, which also ends the recursion on cyclic links.
                return (RealmPostMedia)cachedObject.object;
            }
            standaloneObject = (RealmPostMedia) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solnovan_realm_model_RealmPostMediaRealmProxyInterface standaloneObjectProxy = (com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) standaloneObject;
        com_solnovan_realm_model_RealmPostMediaRealmProxyInterface realmObjectProxy = (com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Scalar values, the id included, are copied directly from the managed object.
        standaloneObjectProxy.realmSet$id(realmObjectProxy.realmGet$id());
        standaloneObjectProxy.realmSet$mediaType(realmObjectProxy.realmGet$mediaType());
        standaloneObjectProxy.realmSet$mediaRef(realmObjectProxy.realmGet$mediaRef());

        // Deep copy of image
        standaloneObjectProxy.realmSet$image(com_solnovan_realm_model_RealmImageRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$image(), currentDepth + 1, maxDepth, cache));

        // Deep copy of video
        standaloneObjectProxy.realmSet$video(com_solnovan_realm_model_RealmVideoRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$video(), currentDepth + 1, maxDepth, cache));

        // Deep copy of youTube
        standaloneObjectProxy.realmSet$youTube(com_solnovan_realm_model_RealmYouTubeRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$youTube(), currentDepth + 1, maxDepth, cache));

        // Deep copy of realmProductTags
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list. With
            // maxDepth 0, a call at depth 0 copies only the scalars and leaves realmProductTags
            // null.
            standaloneObjectProxy.realmSet$realmProductTags(null);
        } else {
            RealmList<RealmProductTag> managedrealmProductTagsList = realmObjectProxy.realmGet$realmProductTags();
            RealmList<RealmProductTag> standalonerealmProductTagsList = new RealmList<RealmProductTag>();
            // The list is attached before it is filled. Each item is copied one level deeper and
            // shares the same cache.
            standaloneObjectProxy.realmSet$realmProductTags(standalonerealmProductTagsList);
            int nextDepth = currentDepth + 1;
            int size = managedrealmProductTagsList.size();
            for (int i = 0; i < size; i++) {
                RealmProductTag item = com_solnovan_realm_model_RealmProductTagRealmProxy.createDetachedCopy(managedrealmProductTagsList.get(i), nextDepth, maxDepth, cache);
                standalonerealmProductTagsList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread's object context is set around the
     * constructor, with default values refused and no excluded fields, then cleared once the proxy
     * is built.
     */
    static com_solnovan_realm_model_RealmPostMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmPostMedia.class), false, Collections.<String>emptyList());
        com_solnovan_realm_model_RealmPostMediaRealmProxy obj = new com_solnovan_realm_model_RealmPostMediaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of the row behind realmObject with the values of newObject in one
     * builder pass, then returns realmObject itself.
     */
    static RealmPostMedia update(Realm realm, RealmPostMediaColumnInfo columnInfo, RealmPostMedia realmObject, RealmPostMedia newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solnovan_realm_model_RealmPostMediaRealmProxyInterface realmObjectSource = (com_solnovan_realm_model_RealmPostMediaRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmPostMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is added with the other strings. The builder writes to the existing row that has
        // this primary key.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.mediaTypeColKey, realmObjectSource.realmGet$mediaType());
        builder.addString(columnInfo.mediaRefColKey, realmObjectSource.realmGet$mediaRef());

        RealmImage imageObj = realmObjectSource.realmGet$image();
        if (imageObj == null) {
            // A null link is written as null, which clears any link the row held before.
            builder.addNull(columnInfo.imageColKey);
        } else {
            RealmImage cacheimage = (RealmImage) cache.get(imageObj);
            if (cacheimage != null) {
                builder.addObject(columnInfo.imageColKey, cacheimage);
            } else {
                com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo realmImageColumnInfo = (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(RealmImage.class);
                // Nested objects are always copied or updated with update set to true, matching
                // the upsert of this row.
                builder.addObject(columnInfo.imageColKey, com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, realmImageColumnInfo, imageObj, true, cache, flags));
            }
        }

        RealmVideo videoObj = realmObjectSource.realmGet$video();
        if (videoObj == null) {
            builder.addNull(columnInfo.videoColKey);
        } else {
            RealmVideo cachevideo = (RealmVideo) cache.get(videoObj);
            if (cachevideo != null) {
                builder.addObject(columnInfo.videoColKey, cachevideo);
            } else {
                com_solnovan_realm_model_RealmVideoRealmProxy.RealmVideoColumnInfo realmVideoColumnInfo = (com_solnovan_realm_model_RealmVideoRealmProxy.RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class);
                builder.addObject(columnInfo.videoColKey, com_solnovan_realm_model_RealmVideoRealmProxy.copyOrUpdate(realm, realmVideoColumnInfo, videoObj, true, cache, flags));
            }
        }

        RealmYouTube youTubeObj = realmObjectSource.realmGet$youTube();
        if (youTubeObj == null) {
            builder.addNull(columnInfo.youTubeColKey);
        } else {
            RealmYouTube cacheyouTube = (RealmYouTube) cache.get(youTubeObj);
            if (cacheyouTube != null) {
                builder.addObject(columnInfo.youTubeColKey, cacheyouTube);
            } else {
                com_solnovan_realm_model_RealmYouTubeRealmProxy.RealmYouTubeColumnInfo realmYouTubeColumnInfo = (com_solnovan_realm_model_RealmYouTubeRealmProxy.RealmYouTubeColumnInfo) realm.getSchema().getColumnInfo(RealmYouTube.class);
                builder.addObject(columnInfo.youTubeColKey, com_solnovan_realm_model_RealmYouTubeRealmProxy.copyOrUpdate(realm, realmYouTubeColumnInfo, youTubeObj, true, cache, flags));
            }
        }

        RealmList<RealmProductTag> realmProductTagsList = realmObjectSource.realmGet$realmProductTags();
        // The new tags are collected into a separate list of managed objects and handed to the
        // builder in one call.
        if (realmProductTagsList != null) {
            RealmList<RealmProductTag> managedrealmProductTagsList = new RealmList<RealmProductTag>();
            for (int i = 0; i < realmProductTagsList.size(); i++) {
                RealmProductTag realmProductTagsItem = realmProductTagsList.get(i);
                RealmProductTag cacherealmProductTags = (RealmProductTag) cache.get(realmProductTagsItem);
                if (cacherealmProductTags != null) {
                    managedrealmProductTagsList.add(cacherealmProductTags);
                } else {
                    com_solnovan_realm_model_RealmProductTagRealmProxy.RealmProductTagColumnInfo realmProductTagColumnInfo = (com_solnovan_realm_model_RealmProductTagRealmProxy.RealmProductTagColumnInfo) realm.getSchema().getColumnInfo(RealmProductTag.class);
                    managedrealmProductTagsList.add(com_solnovan_realm_model_RealmProductTagRealmProxy.copyOrUpdate(realm, realmProductTagColumnInfo, realmProductTagsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.realmProductTagsColKey, managedrealmProductTagsList);
        } else {
            // A null source list is written as an empty list, so the old tags are removed in
            // either case.
            builder.addObjectList(columnInfo.realmProductTagsColKey, new RealmList<RealmProductTag>());
        }

        // Writes all collected values to the existing row matched by its primary key, replacing
        // links and the list in the same call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }
}
