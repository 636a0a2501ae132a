/*
 * Binds a RealmPost to one row of the "RealmPost" table. Each realmGet$/realmSet$ pair reads or
 * writes one column through the ProxyState's row, using column keys that RealmPostColumnInfo
 * resolves once. Static helpers declare the expected schema, import posts from JSON objects or
 * streams, and bring unmanaged object graphs in through copyOrUpdate, copy and update. Other
 * helpers bulk-write posts with insert and insertOrUpdate or produce depth-limited detached
 * copies. Every path that follows a link hands the linked object to that type's proxy and passes
 * along one shared cache, so each source object is written once. A proxy becomes usable only after
 * realm$injectObjectContext has read the thread-local object context, which the helpers set before
 * construction and clear after it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmBackgroundMedia;
import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmLikeSummary;
import com.solnovan.realm.model.RealmPost;
import com.solnovan.realm.model.RealmPostCaption;
import com.solnovan.realm.model.RealmPostMedia;
import com.solnovan.realm.model.RealmProduct;
import com.solnovan.realm.model.RealmUser;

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
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The run-time type of a managed RealmPost. It overrides every realmGet$/realmSet$ accessor so
 * reads and writes go to the bound table row instead of Java fields, and it holds the static
 * routines for this model class. Each of the 19 properties is spelled out by hand in the column
 * info, the schema builder and every copy, insert and JSON routine, so any model change has to be
 * repeated in all of them.
 */
@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmPostRealmProxy extends RealmPost
    implements RealmObjectProxy, com_solnovan_realm_model_RealmPostRealmProxyInterface {

    /**
     * Holds the column key of each persisted RealmPost property. The keys are resolved by name
     * once per schema, so the accessors index columns by key and never look names up on each call.
     */
    static final class RealmPostColumnInfo extends ColumnInfo {
        long idColKey;
        long userColKey;
        long commentCountColKey;
        long likeCountColKey;
        long captionColKey;
        long captionBodyColKey;
        long questionColKey;
        long createdAtColKey;
        long postLikeSummaryColKey;
        long isEditedColKey;
        long updatedAtColKey;
        long productsColKey;
        long mediaColKey;
        long postTypeColKey;
        long questionFontColorColKey;
        long questionFontSlugColKey;
        long questionFontSizeColKey;
        long backgroundMediaColKey;
        long captionImageColKey;

        /**
         * Resolves each key from the "RealmPost" entry of the given schema. The same string is
         * passed as both the Java field name and the stored column name, because no property here
         * is renamed.
         */
        RealmPostColumnInfo(OsSchemaInfo schemaInfo) {
            // The 19 passed to the base class is the column count. It matches the nineteen keys
            // assigned below and the nineteen properties declared in
            // createExpectedObjectSchemaInfo, so adding a property means changing all three
            // places.
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPost");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.commentCountColKey = addColumnDetails("commentCount", "commentCount", objectSchemaInfo);
            this.likeCountColKey = addColumnDetails("likeCount", "likeCount", objectSchemaInfo);
            this.captionColKey = addColumnDetails("caption", "caption", objectSchemaInfo);
            this.captionBodyColKey = addColumnDetails("captionBody", "captionBody", objectSchemaInfo);
            this.questionColKey = addColumnDetails("question", "question", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.postLikeSummaryColKey = addColumnDetails("postLikeSummary", "postLikeSummary", objectSchemaInfo);
            this.isEditedColKey = addColumnDetails("isEdited", "isEdited", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.productsColKey = addColumnDetails("products", "products", objectSchemaInfo);
            this.mediaColKey = addColumnDetails("media", "media", objectSchemaInfo);
            this.postTypeColKey = addColumnDetails("postType", "postType", objectSchemaInfo);
            this.questionFontColorColKey = addColumnDetails("questionFontColor", "questionFontColor", objectSchemaInfo);
            this.questionFontSlugColKey = addColumnDetails("questionFontSlug", "questionFontSlug", objectSchemaInfo);
            this.questionFontSizeColKey = addColumnDetails("questionFontSize", "questionFontSize", objectSchemaInfo);
            this.backgroundMediaColKey = addColumnDetails("backgroundMedia", "backgroundMedia", objectSchemaInfo);
            this.captionImageColKey = addColumnDetails("captionImage", "captionImage", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutability flag, then
         * copy(src, this) transfers all nineteen keys.
         */
        RealmPostColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmPostColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmPostColumnInfo srcInfo = (RealmPostColumnInfo) src;
            final RealmPostColumnInfo dstInfo = (RealmPostColumnInfo) dst;
            dstInfo.idColKey = srcInfo.idColKey;
            dstInfo.userColKey = srcInfo.userColKey;
            dstInfo.commentCountColKey = srcInfo.commentCountColKey;
            dstInfo.likeCountColKey = srcInfo.likeCountColKey;
            dstInfo.captionColKey = srcInfo.captionColKey;
            dstInfo.captionBodyColKey = srcInfo.captionBodyColKey;
            dstInfo.questionColKey = srcInfo.questionColKey;
            dstInfo.createdAtColKey = srcInfo.createdAtColKey;
            dstInfo.postLikeSummaryColKey = srcInfo.postLikeSummaryColKey;
            dstInfo.isEditedColKey = srcInfo.isEditedColKey;
            dstInfo.updatedAtColKey = srcInfo.updatedAtColKey;
            dstInfo.productsColKey = srcInfo.productsColKey;
            dstInfo.mediaColKey = srcInfo.mediaColKey;
            dstInfo.postTypeColKey = srcInfo.postTypeColKey;
            dstInfo.questionFontColorColKey = srcInfo.questionFontColorColKey;
            dstInfo.questionFontSlugColKey = srcInfo.questionFontSlugColKey;
            dstInfo.questionFontSizeColKey = srcInfo.questionFontSizeColKey;
            dstInfo.backgroundMediaColKey = srcInfo.backgroundMediaColKey;
            dstInfo.captionImageColKey = srcInfo.captionImageColKey;
        }
    }

    /**
     * Passed as the alias argument of every builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. NO_ALIAS is a
     * compile-time constant, so it is ready when this initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context. Every accessor takes its column
     * key from here, so a proxy whose context was never injected cannot read or write any field.
     */
    private RealmPostColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and the accessors dereference it without a null check.
     */
    private ProxyState<RealmPost> proxyState;
    /**
     * Wrapper around the row's captionBody list column. It is created by the first
     * realmGet$captionBody and reused afterwards, so every caller gets the same live list.
     */
    private RealmList<RealmPostCaption> captionBodyRealmList;
    /**
     * Same lazy cache as captionBodyRealmList, for the products list column.
     */
    private RealmList<RealmProduct> productsRealmList;
    /**
     * Same lazy cache as captionBodyRealmList, for the media list column.
     */
    private RealmList<RealmPostMedia> mediaRealmList;

    /**
     * proxyState must already be set when this body runs. It is assigned only in
     * realm$injectObjectContext, so that method has to run during construction and read the
     * context the caller set beforehand. Once setConstructionFinished is called, setters stop
     * taking their construction-time branch and write as ordinary managed updates.
     */
    com_solnovan_realm_model_RealmPostRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, default-value flag and excluded field names from the thread-local
     * context that the caller set. The helpers that set it are newProxyInstance,
     * createOrUpdateUsingJsonObject and copyOrUpdate.
     */
    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once, so a later call cannot rebind this proxy to whatever row
        // the context happens to hold by then.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. The set, construct and clear sequence in the static helpers
        // therefore only works when it all runs on one thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmPostColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmPost>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. The schema declares id as nullable, so the
     * value returned may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every accessor calls checkIfValid before touching the row, so an unusable Realm fails
        // here rather than inside a native row call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * A managed object can never change its primary key. The key is fixed when the row is created
     * through createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to changed for managed RealmObjects.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, whatever the value, even one equal to the
        // current key. The validity check above runs first, so a closed Realm reports that problem
        // instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a RealmUser bound to the
     * linked object key, with default values off and no excluded fields.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmUser realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is tested first because getLink has no way to express an absent target.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
            return null;
        }
        return (RealmUser) proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
    }

    /**
     * Works in two modes. While the proxy is under construction the value is a default assigned
     * during object creation and is written with the default flag. Afterwards it is an ordinary
     * managed write.
     */
    @Override
    public void realmSet$user(RealmUser value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // Defaults are applied only when the creating call asked for them.
            // createOrUpdateUsingJsonObject asks with true, while newProxyInstance and the lookup
            // paths pass false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // "user" is excluded when the JSON being imported has its own "user" entry. That entry
            // is written after the object exists, so a default written here would only be
            // replaced.
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }
            // An unmanaged default user is first copied, or merged by primary key, into this
            // Realm, because a link can only point at an existing row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            // A null default clears the link rather than leaving it unset.
            if (value == null) {
                row.nullifyLink(columnInfo.userColKey);
            } else {
                proxyState.checkValidObject(value);
                // The table-level setLink takes the target's object key plus a trailing true that
                // marks the write as a default value.
                row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Managed write path: null clears the link, otherwise the value's object key is linked.
        // Unlike the construction branch, no copy is made here. The value must therefore already
        // be a managed proxy for the cast to RealmObjectProxy to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * commentCount is a nullable integer column, so isNull is tested before the long is read.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$commentCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.commentCountColKey)) {
            return null;
        }
        // The stored long is narrowed to int and boxed. For example, a stored 42 comes back as
        // Integer 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.commentCountColKey);
    }

    /**
     * Setters for plain values have no exclude-field check, because createOrUpdateUsingJsonObject
     * excludes only link and list fields.
     */
    @Override
    public void realmSet$commentCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is written as a column null carrying the default flag, so the
                // column stays distinct from a stored 0.
                row.getTable().setNull(columnInfo.commentCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.commentCountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the write goes through the bound row. Null clears the column; any
        // other Integer is unboxed and widened to long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.commentCountColKey, value);
        }
    }

    /**
     * Same nullable-int read as commentCount, on the likeCount column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$likeCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.likeCountColKey)) {
            return null;
        }
        // Narrowed from the stored long exactly as in realmGet$commentCount.
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountColKey);
    }

    /**
     * Mirrors realmSet$commentCount for likeCount. The default branch returns before the validity
     * check is reached.
     */
    @Override
    public void realmSet$likeCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.likeCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.likeCountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.likeCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.likeCountColKey, value);
        }
    }

    /**
     * Unlike the numeric getters there is no isNull test; whatever getString yields for the column
     * is returned as is.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionColKey);
    }

    /**
     * Uses the same two-phase pattern as the numeric setters, with setString for a value and
     * setNull for null.
     */
    @Override
    public void realmSet$caption(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.captionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.captionColKey, value);
        }
    }

    /**
     * Wraps the row's list column once and keeps the wrapper in captionBodyRealmList. The
     * RealmList works on the underlying OsList, so adding or removing through it changes the
     * stored list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmPostCaption> realmGet$captionBody() {
        proxyState.getRealm$realm().checkIfValid();
        if (captionBodyRealmList != null) {
            return captionBodyRealmList;
        } else {
            // getModelList returns the native list handle for this row and column, which the
            // RealmList then wraps.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.captionBodyColKey);
            captionBodyRealmList = new RealmList<RealmPostCaption>(RealmPostCaption.class, osList, proxyState.getRealm$realm());
            return captionBodyRealmList;
        }
    }

    /**
     * Replaces the whole captionBody list with the given items. Unlike the single-link setters,
     * the construction branch has no return: after preparing the items it falls through to the
     * same write that a managed call uses.
     */
    @Override
    public void realmSet$captionBody(RealmList<RealmPostCaption> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The setter is skipped when the JSON import will fill "captionBody" itself after
            // creation.
            if (proxyState.getExcludeFields$realm().contains("captionBody")) {
                return;
            }
            // An unmanaged list is rebuilt into a fresh list. Each unmanaged item is copied, or
            // merged by primary key; nulls and already managed items are kept as they are. The
            // caller's own list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmPostCaption> original = value;
                value = new RealmList<RealmPostCaption>();
                for (RealmPostCaption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Construction and later calls share this write path, so the validity check runs in both.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.captionBodyColKey);
        // When the sizes match, each slot is overwritten in place. For example, stored [a,b,c]
        // with value [c,a,b] gives three setRow calls and no removal or insertion.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must be a valid managed object, because its object key is what the
                // list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For other sizes the stored list is emptied first and then refilled in order. For
            // example, stored [a,b,c] with value [d] ends as [d]. A null value stops after the
            // clear and leaves an empty list.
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

    /**
     * Nullable string column, read directly like caption.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$question() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionColKey);
    }

    /**
     * Same two-phase string write as realmSet$caption, on the question column.
     */
    @Override
    public void realmSet$question(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.questionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.questionColKey, value);
        }
    }

    /**
     * Dates are nullable, so isNull is tested before getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtColKey);
    }

    /**
     * The default branch writes through the table-level setDate with the default flag; the managed
     * branch writes through the row's setDate.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdAtColKey, value);
        }
    }

    /**
     * Same link read as realmGet$user. It returns a RealmLikeSummary bound to the linked key, or
     * null for an empty link.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmLikeSummary realmGet$postLikeSummary() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.postLikeSummaryColKey)) {
            return null;
        }
        return (RealmLikeSummary) proxyState.getRealm$realm().get(RealmLikeSummary.class, proxyState.getRow$realm().getLink(columnInfo.postLikeSummaryColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode link write as realmSet$user. It is skipped during construction when
     * "postLikeSummary" is among the excluded names.
     */
    @Override
    public void realmSet$postLikeSummary(RealmLikeSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("postLikeSummary")) {
                return;
            }
            // An unmanaged default summary is copied in with copyToRealmOrUpdate before its key
            // can be linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.postLikeSummaryColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.postLikeSummaryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.postLikeSummaryColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.postLikeSummaryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * isEdited is the only property declared required in the schema. That is why its accessors use
     * a primitive boolean and have no null path in either direction.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isEdited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEditedColKey);
    }

    /**
     * There is no null branch: the value is always written as a boolean, with the default flag
     * while under construction.
     */
    @Override
    public void realmSet$isEdited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEditedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEditedColKey, value);
    }

    /**
     * Nullable Date, read the same way as createdAt.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtColKey);
    }

    /**
     * Same as realmSet$createdAt, on the updatedAt column.
     */
    @Override
    public void realmSet$updatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updatedAtColKey, value);
        }
    }

    /**
     * Cached live wrapper around the products list column, built the same way as
     * realmGet$captionBody.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmProduct> realmGet$products() {
        proxyState.getRealm$realm().checkIfValid();
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
            productsRealmList = new RealmList<RealmProduct>(RealmProduct.class, osList, proxyState.getRealm$realm());
            return productsRealmList;
        }
    }

    /**
     * Same list replacement as realmSet$captionBody, for products. During construction unmanaged
     * items are copied in; then equal sizes are overwritten by index and other sizes are cleared
     * and appended.
     */
    @Override
    public void realmSet$products(RealmList<RealmProduct> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("products")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmProduct> original = value;
                value = new RealmList<RealmProduct>();
                for (RealmProduct item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
        // For example, two stored products and a value of five: the sizes differ, so removeAll
        // runs and then five addRow calls.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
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

    /**
     * Cached live wrapper around the media list column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmPostMedia> realmGet$media() {
        proxyState.getRealm$realm().checkIfValid();
        if (mediaRealmList != null) {
            return mediaRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaColKey);
            mediaRealmList = new RealmList<RealmPostMedia>(RealmPostMedia.class, osList, proxyState.getRealm$realm());
            return mediaRealmList;
        }
    }

    /**
     * Same list replacement as realmSet$captionBody, for media, skipped during construction when
     * "media" is excluded.
     */
    @Override
    public void realmSet$media(RealmList<RealmPostMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmPostMedia> original = value;
                value = new RealmList<RealmPostMedia>();
                for (RealmPostMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaColKey);
        // A null value fails the size test, falls into the else branch and only clears the stored
        // list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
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

    /**
     * Nullable string column, read directly.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$postType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postTypeColKey);
    }

    /**
     * Same two-phase string write as realmSet$caption, on the postType column.
     */
    @Override
    public void realmSet$postType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.postTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.postTypeColKey, value);
        }
    }

    /**
     * Nullable string column, read directly.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$questionFontColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionFontColorColKey);
    }

    /**
     * Same two-phase string write, on the questionFontColor column.
     */
    @Override
    public void realmSet$questionFontColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionFontColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.questionFontColorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionFontColorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.questionFontColorColKey, value);
        }
    }

    /**
     * Nullable string column, read directly.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$questionFontSlug() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionFontSlugColKey);
    }

    /**
     * Same two-phase string write, on the questionFontSlug column.
     */
    @Override
    public void realmSet$questionFontSlug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionFontSlugColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.questionFontSlugColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionFontSlugColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.questionFontSlugColKey, value);
        }
    }

    /**
     * Nullable float column: null is tested first, then the stored float is returned boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$questionFontSize() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.questionFontSizeColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.questionFontSizeColKey);
    }

    /**
     * Writes a nullable Float. A non-null value is unboxed for setFloat; null clears the column.
     */
    @Override
    public void realmSet$questionFontSize(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionFontSizeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.questionFontSizeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionFontSizeColKey);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.questionFontSizeColKey, value);
        }
    }

    /**
     * Link read for backgroundMedia, returning null when the link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmBackgroundMedia realmGet$backgroundMedia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.backgroundMediaColKey)) {
            return null;
        }
        return (RealmBackgroundMedia) proxyState.getRealm$realm().get(RealmBackgroundMedia.class, proxyState.getRow$realm().getLink(columnInfo.backgroundMediaColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode link write as realmSet$user. "backgroundMedia" is checked in the excluded
     * names, and an unmanaged default is copied in first.
     */
    @Override
    public void realmSet$backgroundMedia(RealmBackgroundMedia value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("backgroundMedia")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.backgroundMediaColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.backgroundMediaColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.backgroundMediaColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.backgroundMediaColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Link read for captionImage, returning null when the link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmImage realmGet$captionImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.captionImageColKey)) {
            return null;
        }
        return (RealmImage) proxyState.getRealm$realm().get(RealmImage.class, proxyState.getRow$realm().getLink(columnInfo.captionImageColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode link write as realmSet$user, for captionImage.
     */
    @Override
    public void realmSet$captionImage(RealmImage value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("captionImage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.captionImageColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.captionImageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.captionImageColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.captionImageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Lets other proxies and the static helpers reach this object's Realm and row, for example to
     * read its object key when linking to it or to compare Realm paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the schema this class expects: 19 persisted properties and 0 computed ones, in the
     * same order as RealmPostColumnInfo. For plain properties the three flags are primary key,
     * indexed and required. Link properties name their target class and use OBJECT for a single
     * link and LIST for a list.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmPost", false, 19, 0);
        // id is the primary key and is not required. Several routines depend on that, looking rows
        // up with findFirstNull when id is null.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "user", RealmFieldType.OBJECT, "RealmUser");
        builder.addPersistedProperty(NO_ALIAS, "commentCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "likeCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "caption", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "captionBody", RealmFieldType.LIST, "RealmPostCaption");
        builder.addPersistedProperty(NO_ALIAS, "question", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "postLikeSummary", RealmFieldType.OBJECT, "RealmLikeSummary");
        // The only property marked required, matching the primitive boolean accessors and the null
        // checks in both JSON readers.
        builder.addPersistedProperty(NO_ALIAS, "isEdited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "updatedAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "products", RealmFieldType.LIST, "RealmProduct");
        builder.addPersistedLinkProperty(NO_ALIAS, "media", RealmFieldType.LIST, "RealmPostMedia");
        builder.addPersistedProperty(NO_ALIAS, "postType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "questionFontColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "questionFontSlug", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "questionFontSize", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "backgroundMedia", RealmFieldType.OBJECT, "RealmBackgroundMedia");
        builder.addPersistedLinkProperty(NO_ALIAS, "captionImage", RealmFieldType.OBJECT, "RealmImage");
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller shares one OsObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info from the given schema on each call.
     */
    public static RealmPostColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPostColumnInfo(schemaInfo);
    }

    /**
     * The stored class name, the same string used in ClassNameHelper and in the schema builder.
     */
    public static String getSimpleClassName() {
        return "RealmPost";
    }

    /**
     * Exposes the stored class name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmPost";
    }

    /**
     * Imports one post from a JSONObject. With update true an existing row with the same id is
     * reused; otherwise, or when none is found, a new row is created. Every other key is applied
     * only when present, so absent keys leave the row unchanged and explicit JSON nulls clear it.
     * Nested objects and list items are imported by their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static RealmPost createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(7);
        com_solnovan_realm_model_RealmPostRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmPost.class);
            final RealmPostColumnInfo columnInfo = (RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. So with update on, a JSON object
            // without "id" looks for the row whose id is null.
            if (json.isNull("id")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // When a row is found, a proxy is bound to it through the thread-local context. The
            // finally block clears the context, so a failure does not leave a row attached to the
            // thread.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RealmPost.class), false, Collections.<String> emptyList());
                    obj = new com_solnovan_realm_model_RealmPostRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row, so one is created. Link and list keys present in the JSON are excluded
        // first, so defaults for them are not written before the JSON values are.
        if (obj == null) {
            if (json.has("user")) {
                excludeFields.add("user");
            }
            if (json.has("captionBody")) {
                excludeFields.add("captionBody");
            }
            if (json.has("postLikeSummary")) {
                excludeFields.add("postLikeSummary");
            }
            if (json.has("products")) {
                excludeFields.add("products");
            }
            if (json.has("media")) {
                excludeFields.add("media");
            }
            if (json.has("backgroundMedia")) {
                excludeFields.add("backgroundMedia");
            }
            if (json.has("captionImage")) {
                excludeFields.add("captionImage");
            }
            // A JSON null id creates a row whose key is null; a missing "id" cannot create a row
            // at all.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_solnovan_realm_model_RealmPostRealmProxy) realm.createObjectInternal(RealmPost.class, null, true, excludeFields);
                } else {
                    obj = (com_solnovan_realm_model_RealmPostRealmProxy) realm.createObjectInternal(RealmPost.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Without a lookup hit the key is needed to create the row. Without update,
                // nothing was looked up, so "id" must always be present.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on obj is a managed proxy, and each setter writes straight to its row.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$user(null);
            } else {
                // The nested user is created or updated from its own JSON before the link is set.
                RealmUser userObj = com_solnovan_realm_model_RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        // A JSON null clears the column; any other value is read with getInt and boxed.
        if (json.has("commentCount")) {
            if (json.isNull("commentCount")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$commentCount(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$commentCount((int) json.getInt("commentCount"));
            }
        }
        // Same handling as commentCount, for likeCount.
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$likeCount(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$likeCount((int) json.getInt("likeCount"));
            }
        }
        // A present string replaces the stored caption; a JSON null clears it.
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$caption(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$caption((String) json.getString("caption"));
            }
        }
        // A present array replaces the stored list: the list is cleared, then each element is
        // imported and appended in array order. A JSON null empties the list through the setter.
        if (json.has("captionBody")) {
            if (json.isNull("captionBody")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$captionBody(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmGet$captionBody().clear();
                // Every element must be a JSON object. getJSONObject throws JSONException for
                // anything else, and elements before it stay added.
                JSONArray array = json.getJSONArray("captionBody");
                for (int i = 0; i < array.length(); i++) {
                    RealmPostCaption item = com_solnovan_realm_model_RealmPostCaptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmGet$captionBody().add(item);
                }
            }
        }
        if (json.has("question")) {
            if (json.isNull("question")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$question(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$question((String) json.getString("question"));
            }
        }
        // A timestamp may be a string, parsed by JsonUtils.stringToDate, or a number of
        // milliseconds since the epoch. For example, 0 gives the epoch itself.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        // The nested summary is imported by its own proxy, then linked; a JSON null clears the
        // link.
        if (json.has("postLikeSummary")) {
            if (json.isNull("postLikeSummary")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$postLikeSummary(null);
            } else {
                RealmLikeSummary postLikeSummaryObj = com_solnovan_realm_model_RealmLikeSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("postLikeSummary"), update);
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$postLikeSummary(postLikeSummaryObj);
            }
        }
        // isEdited cannot be null, so an explicit JSON null is rejected. By this point the row
        // already exists and the earlier fields have been written.
        if (json.has("isEdited")) {
            if (json.isNull("isEdited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEdited' to null.");
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$isEdited((boolean) json.getBoolean("isEdited"));
            }
        }
        // Same string-or-number timestamp handling as createdAt.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // Same clear-and-append import as captionBody, for products.
        if (json.has("products")) {
            if (json.isNull("products")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$products(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmGet$products().add(item);
                }
            }
        }
        // Same clear-and-append import as captionBody, for media.
        if (json.has("media")) {
            if (json.isNull("media")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$media(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmGet$media().clear();
                JSONArray array = json.getJSONArray("media");
                for (int i = 0; i < array.length(); i++) {
                    RealmPostMedia item = com_solnovan_realm_model_RealmPostMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmGet$media().add(item);
                }
            }
        }
        // Present strings replace the stored value; JSON null clears it.
        if (json.has("postType")) {
            if (json.isNull("postType")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$postType(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$postType((String) json.getString("postType"));
            }
        }
        if (json.has("questionFontColor")) {
            if (json.isNull("questionFontColor")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$questionFontColor(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$questionFontColor((String) json.getString("questionFontColor"));
            }
        }
        if (json.has("questionFontSlug")) {
            if (json.isNull("questionFontSlug")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$questionFontSlug(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$questionFontSlug((String) json.getString("questionFontSlug"));
            }
        }
        // JSON numbers are read as double and narrowed to float. For example, 12.5 is kept
        // exactly, while 0.1 is rounded to the nearest float.
        if (json.has("questionFontSize")) {
            if (json.isNull("questionFontSize")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$questionFontSize(null);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$questionFontSize((float) json.getDouble("questionFontSize"));
            }
        }
        // The nested background media is imported by its own proxy before the link is set.
        if (json.has("backgroundMedia")) {
            if (json.isNull("backgroundMedia")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$backgroundMedia(null);
            } else {
                RealmBackgroundMedia backgroundMediaObj = com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("backgroundMedia"), update);
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$backgroundMedia(backgroundMediaObj);
            }
        }
        // The nested caption image is imported by its own proxy before the link is set.
        if (json.has("captionImage")) {
            if (json.isNull("captionImage")) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$captionImage(null);
            } else {
                RealmImage captionImageObj = com_solnovan_realm_model_RealmImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("captionImage"), update);
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) obj).realmSet$captionImage(captionImageObj);
            }
        }
        // Returns the managed proxy, whether it is new or an existing row.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmPost createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RealmPost obj = new RealmPost();
        // Records whether "id" was seen, since that can only be checked once the whole object has
        // been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is needed because a null token has to be consumed with skipValue rather
                // than read as a string. A null id is kept as null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("user")) {
                // The nested user is read from the same reader by its proxy's stream reader, which
                // expects the reader to be at the start of that object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$user(null);
                } else {
                    RealmUser userObj = com_solnovan_realm_model_RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$user(userObj);
                }
            } else if (name.equals("commentCount")) {
                // Null tokens clear the count; anything else is read with nextInt.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$commentCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$commentCount(null);
                }
            } else if (name.equals("likeCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$likeCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$likeCount(null);
                }
            } else if (name.equals("caption")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$caption((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$caption(null);
                }
            } else if (name.equals("captionBody")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$captionBody(null);
                } else {
                    // A fresh unmanaged list is set first, so items can be appended through the
                    // getter as they are read.
                    obj.realmSet$captionBody(new RealmList<RealmPostCaption>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmPostCaption item = com_solnovan_realm_model_RealmPostCaptionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$captionBody().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("question")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$question((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$question(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    obj.realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("postLikeSummary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$postLikeSummary(null);
                } else {
                    RealmLikeSummary postLikeSummaryObj = com_solnovan_realm_model_RealmLikeSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$postLikeSummary(postLikeSummaryObj);
                }
            } else if (name.equals("isEdited")) {
                // A null isEdited is consumed and then rejected. Nothing has reached the Realm
                // yet, since the copy happens only after the object ends.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEdited' to null.");
                } else {
                    obj.realmSet$isEdited((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$products(null);
                } else {
                    // The products list starts empty and is filled in stream order.
                    obj.realmSet$products(new RealmList<RealmProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$products().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$media(null);
                } else {
                    // The media list starts empty and is filled in stream order.
                    obj.realmSet$media(new RealmList<RealmPostMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmPostMedia item = com_solnovan_realm_model_RealmPostMediaRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$media().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("postType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$postType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$postType(null);
                }
            } else if (name.equals("questionFontColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$questionFontColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$questionFontColor(null);
                }
            } else if (name.equals("questionFontSlug")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$questionFontSlug((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$questionFontSlug(null);
                }
            } else if (name.equals("questionFontSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The double read here is narrowed to float.
                    obj.realmSet$questionFontSize((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$questionFontSize(null);
                }
            } else if (name.equals("backgroundMedia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$backgroundMedia(null);
                } else {
                    RealmBackgroundMedia backgroundMediaObj = com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$backgroundMedia(backgroundMediaObj);
                }
            } else if (name.equals("captionImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$captionImage(null);
                } else {
                    RealmImage captionImageObj = com_solnovan_realm_model_RealmImageRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$captionImage(captionImageObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // id is mandatory. The error is raised after endObject, so the reader has already consumed
        // the entire object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only here does the post reach the Realm. Nested objects read above are linked as part of
        // this copy.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a proxy for an existing row. The context carries the Realm, row and column info into
     * realm$injectObjectContext, with default values off and no excluded fields. It is cleared
     * afterwards so a later construction on this thread does not pick up this row.
     */
    static com_solnovan_realm_model_RealmPostRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(RealmPost.class), false, Collections.<String>emptyList());
        com_solnovan_realm_model_RealmPostRealmProxy obj = new com_solnovan_realm_model_RealmPostRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings a RealmPost into this Realm. An object already managed by it is returned unchanged,
     * and an object handled earlier in the same call comes from the cache. Otherwise, with update
     * true and a row with the same id present, the post is merged into that row; in every other
     * case it is copied into a new row.
     */
    public static RealmPost copyOrUpdate(Realm realm, RealmPostColumnInfo columnInfo, RealmPost object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from a Realm on another thread is rejected before the paths are
                // compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same database file means the object already lives here, so it is returned with
                // no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation. A
        // hit avoids a duplicate row and also ends cycles, such as two objects that link to each
        // other.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPost) cachedRealmObject;
        }

        RealmPost realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmPost.class);
            long pkColumnKey = columnInfo.idColKey;
            // Lookup by primary key; a null id matches the row whose id is null.
            String value = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$id();
            long colKey;
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            // No row has that id, so the call falls back to copy, which creates one.
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // A proxy for the found row is built and cached before update runs. References
                    // back to this post met while merging nested objects then resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_solnovan_realm_model_RealmPostRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy inserts a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. All scalar columns, including the primary key, go into one
     * OsObjectBuilder so the row is created with them. Links and lists are set afterwards through
     * the new proxy.
     */
    public static RealmPost copy(Realm realm, RealmPostColumnInfo columnInfo, RealmPost newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Copying the same source object a second time returns the first result instead of
        // creating a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPost) cachedRealmObject;
        }

        Table table = realm.getTable(RealmPost.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are read through the interface getters, so a plain RealmPost and a proxy from
        // another Realm are handled alike.
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.commentCountColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$commentCount());
        builder.addInteger(columnInfo.likeCountColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$likeCount());
        builder.addString(columnInfo.captionColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$caption());
        builder.addString(columnInfo.questionColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$question());
        builder.addDate(columnInfo.createdAtColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$createdAt());
        builder.addBoolean(columnInfo.isEditedColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$isEdited());
        builder.addDate(columnInfo.updatedAtColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$updatedAt());
        builder.addString(columnInfo.postTypeColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$postType());
        builder.addString(columnInfo.questionFontColorColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$questionFontColor());
        builder.addString(columnInfo.questionFontSlugColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$questionFontSlug());
        builder.addFloat(columnInfo.questionFontSizeColKey, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$questionFontSize());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        // The proxy must exist and be cached before links are followed. If a nested object links
        // back to this post, the cache returns this proxy instead of recursing without end.
        com_solnovan_realm_model_RealmPostRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // For each single link: null clears it, a cached counterpart is reused, and otherwise the
        // target is copied or merged by its own proxy with the caller's update flag.
        RealmUser userObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$user();
        if (userObj == null) {
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$user(null);
        } else {
            RealmUser cachedrealmGet$user = (RealmUser) cache.get(userObj);
            if (cachedrealmGet$user != null) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$user(cachedrealmGet$user);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$user(com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), userObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it is. Otherwise the list is cleared and
        // filled in source order with cached or newly copied items.
        RealmList<RealmPostCaption> captionBodyList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$captionBody();
        if (captionBodyList != null) {
            RealmList<RealmPostCaption> captionBodyRealmList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmGet$captionBody();
            captionBodyRealmList.clear();
            for (int i = 0; i < captionBodyList.size(); i++) {
                RealmPostCaption itemrealmGet$captionBody = captionBodyList.get(i);
                RealmPostCaption cachecaptionBody = (RealmPostCaption) cache.get(itemrealmGet$captionBody);
                if (cachecaptionBody != null) {
                    captionBodyRealmList.add(cachecaptionBody);
                } else {
                    captionBodyRealmList.add(com_solnovan_realm_model_RealmPostCaptionRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostCaptionRealmProxy.RealmPostCaptionColumnInfo) realm.getSchema().getColumnInfo(RealmPostCaption.class), itemrealmGet$captionBody, update, cache, flags));
                }
            }
        }

        // Same three cases as the user link: null, cached, or copied through the summary's proxy.
        RealmLikeSummary postLikeSummaryObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$postLikeSummary();
        if (postLikeSummaryObj == null) {
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$postLikeSummary(null);
        } else {
            RealmLikeSummary cachedrealmGet$postLikeSummary = (RealmLikeSummary) cache.get(postLikeSummaryObj);
            if (cachedrealmGet$postLikeSummary != null) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$postLikeSummary(cachedrealmGet$postLikeSummary);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$postLikeSummary(com_solnovan_realm_model_RealmLikeSummaryRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmLikeSummaryRealmProxy.RealmLikeSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmLikeSummary.class), postLikeSummaryObj, update, cache, flags));
            }
        }

        // Same list handling as captionBody, for products.
        RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$products();
        if (productsList != null) {
            RealmList<RealmProduct> productsRealmList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmGet$products();
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                RealmProduct itemrealmGet$products = productsList.get(i);
                RealmProduct cacheproducts = (RealmProduct) cache.get(itemrealmGet$products);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    productsRealmList.add(com_solnovan_realm_model_RealmProductRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmProductRealmProxy.RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class), itemrealmGet$products, update, cache, flags));
                }
            }
        }

        // Same list handling as captionBody, for media.
        RealmList<RealmPostMedia> mediaList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$media();
        if (mediaList != null) {
            RealmList<RealmPostMedia> mediaRealmList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmGet$media();
            mediaRealmList.clear();
            for (int i = 0; i < mediaList.size(); i++) {
                RealmPostMedia itemrealmGet$media = mediaList.get(i);
                RealmPostMedia cachemedia = (RealmPostMedia) cache.get(itemrealmGet$media);
                if (cachemedia != null) {
                    mediaRealmList.add(cachemedia);
                } else {
                    mediaRealmList.add(com_solnovan_realm_model_RealmPostMediaRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostMediaRealmProxy.RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class), itemrealmGet$media, update, cache, flags));
                }
            }
        }

        // Same three link cases as the user link, for backgroundMedia.
        RealmBackgroundMedia backgroundMediaObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$backgroundMedia();
        if (backgroundMediaObj == null) {
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$backgroundMedia(null);
        } else {
            RealmBackgroundMedia cachedrealmGet$backgroundMedia = (RealmBackgroundMedia) cache.get(backgroundMediaObj);
            if (cachedrealmGet$backgroundMedia != null) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$backgroundMedia(cachedrealmGet$backgroundMedia);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$backgroundMedia(com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class), backgroundMediaObj, update, cache, flags));
            }
        }

        // Same three link cases as the user link, for captionImage.
        RealmImage captionImageObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) newObject).realmGet$captionImage();
        if (captionImageObj == null) {
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$captionImage(null);
        } else {
            RealmImage cachedrealmGet$captionImage = (RealmImage) cache.get(captionImageObj);
            if (cachedrealmGet$captionImage != null) {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$captionImage(cachedrealmGet$captionImage);
            } else {
                ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObjectCopy).realmSet$captionImage(com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(RealmImage.class), captionImageObj, update, cache, flags));
            }
        }

        // Returns the new managed proxy, which the cache now maps newObject to.
        return realmObjectCopy;
    }

    /**
     * Overwrites every column of the row behind realmObject with newObject's values, nulls
     * included. Fields that are null on newObject become null on the row, and a null list is
     * written as an empty list. Nested objects are merged with update forced to true.
     */
    static RealmPost update(Realm realm, RealmPostColumnInfo columnInfo, RealmPost realmObject, RealmPost newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmPost.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id written is the one copyOrUpdate found the row by, so the key value stays the
        // same.
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());

        RealmUser userObj = newObject.realmGet$user();
        if (userObj == null) {
            // A null user is written as an empty link, so an old link on the row is dropped.
            builder.addNull(columnInfo.userColKey);
        } else {
            RealmUser cacheuser = (RealmUser) cache.get(userObj);
            if (cacheuser != null) {
                builder.addObject(columnInfo.userColKey, cacheuser);
            } else {
                // Uncached targets are merged by their own copyOrUpdate with update true, whatever
                // the original call used, because this path runs only when updating.
                builder.addObject(columnInfo.userColKey, com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), userObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.commentCountColKey, newObject.realmGet$commentCount());
        builder.addInteger(columnInfo.likeCountColKey, newObject.realmGet$likeCount());
        builder.addString(columnInfo.captionColKey, newObject.realmGet$caption());

        RealmList<RealmPostCaption> captionBodyList = newObject.realmGet$captionBody();
        if (captionBodyList != null) {
            // Items are gathered into an unmanaged RealmList of managed objects, which the builder
            // writes as the whole list.
            RealmList<RealmPostCaption> captionBodyManagedCopy = new RealmList<RealmPostCaption>();
            for (int i = 0; i < captionBodyList.size(); i++) {
                RealmPostCaption captionBodyItem = captionBodyList.get(i);
                RealmPostCaption cachecaptionBody = (RealmPostCaption) cache.get(captionBodyItem);
                if (cachecaptionBody != null) {
                    captionBodyManagedCopy.add(cachecaptionBody);
                } else {
                    captionBodyManagedCopy.add(com_solnovan_realm_model_RealmPostCaptionRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostCaptionRealmProxy.RealmPostCaptionColumnInfo) realm.getSchema().getColumnInfo(RealmPostCaption.class), captionBodyItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.captionBodyColKey, captionBodyManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the stored one.
            builder.addObjectList(columnInfo.captionBodyColKey, new RealmList<RealmPostCaption>());
        }

        builder.addString(columnInfo.questionColKey, newObject.realmGet$question());
        builder.addDate(columnInfo.createdAtColKey, newObject.realmGet$createdAt());

        RealmLikeSummary postLikeSummaryObj = newObject.realmGet$postLikeSummary();
        if (postLikeSummaryObj == null) {
            // A null summary clears the link.
            builder.addNull(columnInfo.postLikeSummaryColKey);
        } else {
            RealmLikeSummary cachepostLikeSummary = (RealmLikeSummary) cache.get(postLikeSummaryObj);
            if (cachepostLikeSummary != null) {
                builder.addObject(columnInfo.postLikeSummaryColKey, cachepostLikeSummary);
            } else {
                builder.addObject(columnInfo.postLikeSummaryColKey, com_solnovan_realm_model_RealmLikeSummaryRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmLikeSummaryRealmProxy.RealmLikeSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmLikeSummary.class), postLikeSummaryObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isEditedColKey, newObject.realmGet$isEdited());
        builder.addDate(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());

        RealmList<RealmProduct> productsList = newObject.realmGet$products();
        if (productsList != null) {
            RealmList<RealmProduct> productsManagedCopy = new RealmList<RealmProduct>();
            for (int i = 0; i < productsList.size(); i++) {
                RealmProduct productsItem = productsList.get(i);
                RealmProduct cacheproducts = (RealmProduct) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsManagedCopy.add(cacheproducts);
                } else {
                    productsManagedCopy.add(com_solnovan_realm_model_RealmProductRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmProductRealmProxy.RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class), productsItem, true, cache, flags));
                }
            }
            // The builder replaces the whole products list with these items.
            builder.addObjectList(columnInfo.productsColKey, productsManagedCopy);
        } else {
            // A null products list clears the stored one.
            builder.addObjectList(columnInfo.productsColKey, new RealmList<RealmProduct>());
        }

        RealmList<RealmPostMedia> mediaList = newObject.realmGet$media();
        if (mediaList != null) {
            RealmList<RealmPostMedia> mediaManagedCopy = new RealmList<RealmPostMedia>();
            for (int i = 0; i < mediaList.size(); i++) {
                RealmPostMedia mediaItem = mediaList.get(i);
                RealmPostMedia cachemedia = (RealmPostMedia) cache.get(mediaItem);
                if (cachemedia != null) {
                    mediaManagedCopy.add(cachemedia);
                } else {
                    mediaManagedCopy.add(com_solnovan_realm_model_RealmPostMediaRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostMediaRealmProxy.RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class), mediaItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediaColKey, mediaManagedCopy);
        } else {
            // A null media list clears the stored one.
            builder.addObjectList(columnInfo.mediaColKey, new RealmList<RealmPostMedia>());
        }

        builder.addString(columnInfo.postTypeColKey, newObject.realmGet$postType());
        builder.addString(columnInfo.questionFontColorColKey, newObject.realmGet$questionFontColor());
        builder.addString(columnInfo.questionFontSlugColKey, newObject.realmGet$questionFontSlug());
        builder.addFloat(columnInfo.questionFontSizeColKey, newObject.realmGet$questionFontSize());

        RealmBackgroundMedia backgroundMediaObj = newObject.realmGet$backgroundMedia();
        if (backgroundMediaObj == null) {
            builder.addNull(columnInfo.backgroundMediaColKey);
        } else {
            RealmBackgroundMedia cachebackgroundMedia = (RealmBackgroundMedia) cache.get(backgroundMediaObj);
            if (cachebackgroundMedia != null) {
                builder.addObject(columnInfo.backgroundMediaColKey, cachebackgroundMedia);
            } else {
                builder.addObject(columnInfo.backgroundMediaColKey, com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class), backgroundMediaObj, true, cache, flags));
            }
        }

        RealmImage captionImageObj = newObject.realmGet$captionImage();
        if (captionImageObj == null) {
            builder.addNull(columnInfo.captionImageColKey);
        } else {
            RealmImage cachecaptionImage = (RealmImage) cache.get(captionImageObj);
            if (cachecaptionImage != null) {
                builder.addObject(columnInfo.captionImageColKey, cachecaptionImage);
            } else {
                builder.addObject(columnInfo.captionImageColKey, com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(RealmImage.class), captionImageObj, true, cache, flags));
            }
        }

        // The post's own row is written in this single step, after all nested objects have been
        // merged.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that copyOrUpdate cached, which now shows the new values.
        return realmObject;
    }

    /**
     * Writes one post through low-level table calls and returns its object key. It never updates:
     * an existing row with the same id raises a duplicate-key error. Null fields are skipped, so
     * those columns keep the new row's defaults.
     */
    public static long insert(Realm realm, RealmPost object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by this Realm file is not written again; its existing key
            // is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmPost.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostColumnInfo columnInfo = (RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmPost object_ = object;
        // Despite its name, rowIndex holds an object key, taken from the search or from row
        // creation.
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object_.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with the primary key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A match means the id is taken, so the duplicate primary key error is raised instead
            // of a write.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a nested object pointing back to this
        // post reuses it instead of inserting again.
        cache.put(object, rowIndex);
        RealmUser userObj = object_.realmGet$user();
        if (userObj != null) {
            // A linked object already written in this call is reused by its key. Otherwise it is
            // inserted recursively, which can also fail on a duplicate id.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        }
        Integer commentCount = object_.realmGet$commentCount();
        if (commentCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
        }
        Integer likeCount = object_.realmGet$likeCount();
        if (likeCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
        }
        String caption = object_.realmGet$caption();
        if (caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, caption, false);
        }
        RealmList<RealmPostCaption> captionBodyList = object_.realmGet$captionBody();
        if (captionBodyList != null) {
            // The row is new, so its list starts empty and items are only appended.
            OsList captionBodyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.captionBodyColKey);
            for (RealmPostCaption captionBodyItem : captionBodyList) {
                Long cachecaptionBody = cache.get(captionBodyItem);
                if (cachecaptionBody == null) {
                    cachecaptionBody = com_solnovan_realm_model_RealmPostCaptionRealmProxy.insert(realm, captionBodyItem, cache);
                }
                // Items are appended in source order, and the same object may appear more than
                // once in the list.
                captionBodyOsList.addRow(cachecaptionBody);
            }
        }
        String question = object_.realmGet$question();
        if (question != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, question, false);
        }
        Date createdAt = object_.realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
        }
        RealmLikeSummary postLikeSummaryObj = object_.realmGet$postLikeSummary();
        if (postLikeSummaryObj != null) {
            Long cachepostLikeSummary = cache.get(postLikeSummaryObj);
            if (cachepostLikeSummary == null) {
                cachepostLikeSummary = com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insert(realm, postLikeSummaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.postLikeSummaryColKey, rowIndex, cachepostLikeSummary, false);
        }
        // isEdited is written unconditionally, since a boolean cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedColKey, rowIndex, object_.realmGet$isEdited(), false);
        Date updatedAt = object_.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt.getTime(), false);
        }
        RealmList<RealmProduct> productsList = object_.realmGet$products();
        if (productsList != null) {
            OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
            for (RealmProduct productsItem : productsList) {
                Long cacheproducts = cache.get(productsItem);
                if (cacheproducts == null) {
                    cacheproducts = com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, productsItem, cache);
                }
                productsOsList.addRow(cacheproducts);
            }
        }
        RealmList<RealmPostMedia> mediaList = object_.realmGet$media();
        if (mediaList != null) {
            OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
            for (RealmPostMedia mediaItem : mediaList) {
                Long cachemedia = cache.get(mediaItem);
                if (cachemedia == null) {
                    cachemedia = com_solnovan_realm_model_RealmPostMediaRealmProxy.insert(realm, mediaItem, cache);
                }
                mediaOsList.addRow(cachemedia);
            }
        }
        String postType = object_.realmGet$postType();
        if (postType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeColKey, rowIndex, postType, false);
        }
        String questionFontColor = object_.realmGet$questionFontColor();
        if (questionFontColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionFontColorColKey, rowIndex, questionFontColor, false);
        }
        String questionFontSlug = object_.realmGet$questionFontSlug();
        if (questionFontSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionFontSlugColKey, rowIndex, questionFontSlug, false);
        }
        Float questionFontSize = object_.realmGet$questionFontSize();
        if (questionFontSize != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.questionFontSizeColKey, rowIndex, questionFontSize, false);
        }
        RealmBackgroundMedia backgroundMediaObj = object_.realmGet$backgroundMedia();
        if (backgroundMediaObj != null) {
            Long cachebackgroundMedia = cache.get(backgroundMediaObj);
            if (cachebackgroundMedia == null) {
                cachebackgroundMedia = com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insert(realm, backgroundMediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundMediaColKey, rowIndex, cachebackgroundMedia, false);
        }
        RealmImage captionImageObj = object_.realmGet$captionImage();
        if (captionImageObj != null) {
            Long cachecaptionImage = cache.get(captionImageObj);
            if (cachecaptionImage == null) {
                cachecaptionImage = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, captionImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.captionImageColKey, rowIndex, cachecaptionImage, false);
        }
        // Returns the key of the newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It follows the same per-object steps, but looks up the table, native
     * pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmPost.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostColumnInfo columnInfo = (RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache, from earlier in this batch or from nested inserts, are
            // skipped. The same instance listed twice is written once, while two instances with
            // the same id raise the duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects already managed by this Realm are recorded with their key but
                        // not rewritten.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing row is created with its key, as in the single insert.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A taken id stops the batch with the duplicate-key error; posts written
                    // earlier in the batch stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links, so cycles within the batch resolve to this key.
                cache.put(object, rowIndex);
                RealmUser userObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
                }
                Integer commentCount = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$commentCount();
                if (commentCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
                }
                Integer likeCount = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$likeCount();
                if (likeCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
                }
                String caption = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$caption();
                if (caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, caption, false);
                }
                RealmList<RealmPostCaption> captionBodyList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$captionBody();
                if (captionBodyList != null) {
                    OsList captionBodyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.captionBodyColKey);
                    for (RealmPostCaption captionBodyItem : captionBodyList) {
                        Long cachecaptionBody = cache.get(captionBodyItem);
                        if (cachecaptionBody == null) {
                            cachecaptionBody = com_solnovan_realm_model_RealmPostCaptionRealmProxy.insert(realm, captionBodyItem, cache);
                        }
                        captionBodyOsList.addRow(cachecaptionBody);
                    }
                }
                String question = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$question();
                if (question != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, question, false);
                }
                Date createdAt = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
                }
                RealmLikeSummary postLikeSummaryObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$postLikeSummary();
                if (postLikeSummaryObj != null) {
                    Long cachepostLikeSummary = cache.get(postLikeSummaryObj);
                    if (cachepostLikeSummary == null) {
                        cachepostLikeSummary = com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insert(realm, postLikeSummaryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.postLikeSummaryColKey, rowIndex, cachepostLikeSummary, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedColKey, rowIndex, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$isEdited(), false);
                Date updatedAt = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$updatedAt();
                if (updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt.getTime(), false);
                }
                RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$products();
                if (productsList != null) {
                    OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
                    for (RealmProduct productsItem : productsList) {
                        Long cacheproducts = cache.get(productsItem);
                        if (cacheproducts == null) {
                            cacheproducts = com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, productsItem, cache);
                        }
                        productsOsList.addRow(cacheproducts);
                    }
                }
                RealmList<RealmPostMedia> mediaList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$media();
                if (mediaList != null) {
                    OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
                    for (RealmPostMedia mediaItem : mediaList) {
                        Long cachemedia = cache.get(mediaItem);
                        if (cachemedia == null) {
                            cachemedia = com_solnovan_realm_model_RealmPostMediaRealmProxy.insert(realm, mediaItem, cache);
                        }
                        mediaOsList.addRow(cachemedia);
                    }
                }
                String postType = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$postType();
                if (postType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postTypeColKey, rowIndex, postType, false);
                }
                String questionFontColor = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$questionFontColor();
                if (questionFontColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionFontColorColKey, rowIndex, questionFontColor, false);
                }
                String questionFontSlug = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$questionFontSlug();
                if (questionFontSlug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionFontSlugColKey, rowIndex, questionFontSlug, false);
                }
                Float questionFontSize = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$questionFontSize();
                if (questionFontSize != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.questionFontSizeColKey, rowIndex, questionFontSize, false);
                }
                RealmBackgroundMedia backgroundMediaObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$backgroundMedia();
                if (backgroundMediaObj != null) {
                    Long cachebackgroundMedia = cache.get(backgroundMediaObj);
                    if (cachebackgroundMedia == null) {
                        cachebackgroundMedia = com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insert(realm, backgroundMediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.backgroundMediaColKey, rowIndex, cachebackgroundMedia, false);
                }
                RealmImage captionImageObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$captionImage();
                if (captionImageObj != null) {
                    Long cachecaptionImage = cache.get(captionImageObj);
                    if (cachecaptionImage == null) {
                        cachecaptionImage = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, captionImageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.captionImageColKey, rowIndex, cachecaptionImage, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten. Every column is written,
     * with nulls stored as nulls and empty links cleared, so the row ends up matching the object.
     * Nested objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmPost object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmPost.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostColumnInfo columnInfo = (RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmPost object_ = object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object_.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; a matching row is kept and its values replaced below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        RealmUser userObj = object_.realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        } else {
            // Clearing is needed because a reused row may still link to an earlier user.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
        }
        Integer commentCount = object_.realmGet$commentCount();
        if (commentCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
        } else {
            // Null is written explicitly so an old count on a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColKey, rowIndex, false);
        }
        Integer likeCount = object_.realmGet$likeCount();
        if (likeCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.likeCountColKey, rowIndex, false);
        }
        String caption = object_.realmGet$caption();
        if (caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, rowIndex, false);
        }
        // The list is compared with the stored one. Equal lengths are replaced slot by slot;
        // otherwise the list is emptied and refilled. For example, stored 3 and object 3 gives
        // three setRow calls, object 1 gives removeAll then one addRow, and a null list leaves it
        // empty.
        OsList captionBodyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.captionBodyColKey);
        RealmList<RealmPostCaption> captionBodyList = object_.realmGet$captionBody();
        // The size check reads the stored list, which is empty for a newly created row, so a new
        // row with an empty source list takes the in-place branch with zero iterations.
        if (captionBodyList != null && captionBodyList.size() == captionBodyOsList.size()) {
            int objects = captionBodyList.size();
            for (int i = 0; i < objects; i++) {
                RealmPostCaption captionBodyItem = captionBodyList.get(i);
                Long cachecaptionBody = cache.get(captionBodyItem);
                if (cachecaptionBody == null) {
                    cachecaptionBody = com_solnovan_realm_model_RealmPostCaptionRealmProxy.insertOrUpdate(realm, captionBodyItem, cache);
                }
                captionBodyOsList.setRow(i, cachecaptionBody);
            }
        } else {
            captionBodyOsList.removeAll();
            if (captionBodyList != null) {
                for (RealmPostCaption captionBodyItem : captionBodyList) {
                    Long cachecaptionBody = cache.get(captionBodyItem);
                    if (cachecaptionBody == null) {
                        cachecaptionBody = com_solnovan_realm_model_RealmPostCaptionRealmProxy.insertOrUpdate(realm, captionBodyItem, cache);
                    }
                    captionBodyOsList.addRow(cachecaptionBody);
                }
            }
        }
        String question = object_.realmGet$question();
        if (question != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, question, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionColKey, rowIndex, false);
        }
        Date createdAt = object_.realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        RealmLikeSummary postLikeSummaryObj = object_.realmGet$postLikeSummary();
        if (postLikeSummaryObj != null) {
            Long cachepostLikeSummary = cache.get(postLikeSummaryObj);
            if (cachepostLikeSummary == null) {
                cachepostLikeSummary = com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insertOrUpdate(realm, postLikeSummaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.postLikeSummaryColKey, rowIndex, cachepostLikeSummary, false);
        } else {
            // An absent summary clears any link left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.postLikeSummaryColKey, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedColKey, rowIndex, object_.realmGet$isEdited(), false);
        Date updatedAt = object_.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        // Same compare-and-rewrite handling as captionBody, for products.
        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
        RealmList<RealmProduct> productsList = object_.realmGet$products();
        if (productsList != null && productsList.size() == productsOsList.size()) {
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                RealmProduct productsItem = productsList.get(i);
                Long cacheproducts = cache.get(productsItem);
                if (cacheproducts == null) {
                    cacheproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                productsOsList.setRow(i, cacheproducts);
            }
        } else {
            productsOsList.removeAll();
            if (productsList != null) {
                for (RealmProduct productsItem : productsList) {
                    Long cacheproducts = cache.get(productsItem);
                    if (cacheproducts == null) {
                        cacheproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheproducts);
                }
            }
        }
        // Same compare-and-rewrite handling as captionBody, for media.
        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
        RealmList<RealmPostMedia> mediaList = object_.realmGet$media();
        if (mediaList != null && mediaList.size() == mediaOsList.size()) {
            int objects = mediaList.size();
            for (int i = 0; i < objects; i++) {
                RealmPostMedia mediaItem = mediaList.get(i);
                Long cachemedia = cache.get(mediaItem);
                if (cachemedia == null) {
                    cachemedia = com_solnovan_realm_model_RealmPostMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                }
                mediaOsList.setRow(i, cachemedia);
            }
        } else {
            mediaOsList.removeAll();
            if (mediaList != null) {
                for (RealmPostMedia mediaItem : mediaList) {
                    Long cachemedia = cache.get(mediaItem);
                    if (cachemedia == null) {
                        cachemedia = com_solnovan_realm_model_RealmPostMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                    }
                    mediaOsList.addRow(cachemedia);
                }
            }
        }
        String postType = object_.realmGet$postType();
        if (postType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeColKey, rowIndex, postType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postTypeColKey, rowIndex, false);
        }
        String questionFontColor = object_.realmGet$questionFontColor();
        if (questionFontColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionFontColorColKey, rowIndex, questionFontColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionFontColorColKey, rowIndex, false);
        }
        String questionFontSlug = object_.realmGet$questionFontSlug();
        if (questionFontSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionFontSlugColKey, rowIndex, questionFontSlug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionFontSlugColKey, rowIndex, false);
        }
        Float questionFontSize = object_.realmGet$questionFontSize();
        if (questionFontSize != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.questionFontSizeColKey, rowIndex, questionFontSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionFontSizeColKey, rowIndex, false);
        }
        RealmBackgroundMedia backgroundMediaObj = object_.realmGet$backgroundMedia();
        if (backgroundMediaObj != null) {
            Long cachebackgroundMedia = cache.get(backgroundMediaObj);
            if (cachebackgroundMedia == null) {
                cachebackgroundMedia = com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insertOrUpdate(realm, backgroundMediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundMediaColKey, rowIndex, cachebackgroundMedia, false);
        } else {
            // Clears an old background media link on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.backgroundMediaColKey, rowIndex);
        }
        RealmImage captionImageObj = object_.realmGet$captionImage();
        if (captionImageObj != null) {
            Long cachecaptionImage = cache.get(captionImageObj);
            if (cachecaptionImage == null) {
                cachecaptionImage = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, captionImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.captionImageColKey, rowIndex, cachecaptionImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.captionImageColKey, rowIndex);
        }
        // Returns the key of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules. The table, pointer and column
     * info are looked up once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmPost.class);
        long tableNativePtr = table.getNativePtr();
        RealmPostColumnInfo columnInfo = (RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects handled earlier in this batch, or reached through links, are not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Existing rows are reused, so repeated ids across the batch leave the last
                // object's values on the row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // The key is cached before links, so back references within the batch reuse it.
                cache.put(object, rowIndex);
                RealmUser userObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
                }
                Integer commentCount = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$commentCount();
                if (commentCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColKey, rowIndex, false);
                }
                Integer likeCount = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$likeCount();
                if (likeCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.likeCountColKey, rowIndex, false);
                }
                String caption = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$caption();
                if (caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, caption, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, rowIndex, false);
                }
                OsList captionBodyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.captionBodyColKey);
                RealmList<RealmPostCaption> captionBodyList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$captionBody();
                if (captionBodyList != null && captionBodyList.size() == captionBodyOsList.size()) {
                    // The count gets its own name so it does not clash with the iterator parameter
                    // named objects.
                    int objects_captionBody = captionBodyList.size();
                    for (int i = 0; i < objects_captionBody; i++) {
                        RealmPostCaption captionBodyItem = captionBodyList.get(i);
                        Long cachecaptionBody = cache.get(captionBodyItem);
                        if (cachecaptionBody == null) {
                            cachecaptionBody = com_solnovan_realm_model_RealmPostCaptionRealmProxy.insertOrUpdate(realm, captionBodyItem, cache);
                        }
                        captionBodyOsList.setRow(i, cachecaptionBody);
                    }
                } else {
                    captionBodyOsList.removeAll();
                    if (captionBodyList != null) {
                        for (RealmPostCaption captionBodyItem : captionBodyList) {
                            Long cachecaptionBody = cache.get(captionBodyItem);
                            if (cachecaptionBody == null) {
                                cachecaptionBody = com_solnovan_realm_model_RealmPostCaptionRealmProxy.insertOrUpdate(realm, captionBodyItem, cache);
                            }
                            captionBodyOsList.addRow(cachecaptionBody);
                        }
                    }
                }
                String question = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$question();
                if (question != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, question, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionColKey, rowIndex, false);
                }
                Date createdAt = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                RealmLikeSummary postLikeSummaryObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$postLikeSummary();
                if (postLikeSummaryObj != null) {
                    Long cachepostLikeSummary = cache.get(postLikeSummaryObj);
                    if (cachepostLikeSummary == null) {
                        cachepostLikeSummary = com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insertOrUpdate(realm, postLikeSummaryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.postLikeSummaryColKey, rowIndex, cachepostLikeSummary, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.postLikeSummaryColKey, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedColKey, rowIndex, ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$isEdited(), false);
                Date updatedAt = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$updatedAt();
                if (updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
                RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$products();
                if (productsList != null && productsList.size() == productsOsList.size()) {
                    // The count gets its own name for the same reason as in the captionBody loop.
                    int objects_products = productsList.size();
                    for (int i = 0; i < objects_products; i++) {
                        RealmProduct productsItem = productsList.get(i);
                        Long cacheproducts = cache.get(productsItem);
                        if (cacheproducts == null) {
                            cacheproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.setRow(i, cacheproducts);
                    }
                } else {
                    productsOsList.removeAll();
                    if (productsList != null) {
                        for (RealmProduct productsItem : productsList) {
                            Long cacheproducts = cache.get(productsItem);
                            if (cacheproducts == null) {
                                cacheproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                            }
                            productsOsList.addRow(cacheproducts);
                        }
                    }
                }
                OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
                RealmList<RealmPostMedia> mediaList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$media();
                if (mediaList != null && mediaList.size() == mediaOsList.size()) {
                    // The count gets its own name for the same reason as in the captionBody loop.
                    int objects_media = mediaList.size();
                    for (int i = 0; i < objects_media; i++) {
                        RealmPostMedia mediaItem = mediaList.get(i);
                        Long cachemedia = cache.get(mediaItem);
                        if (cachemedia == null) {
                            cachemedia = com_solnovan_realm_model_RealmPostMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                        }
                        mediaOsList.setRow(i, cachemedia);
                    }
                } else {
                    mediaOsList.removeAll();
                    if (mediaList != null) {
                        for (RealmPostMedia mediaItem : mediaList) {
                            Long cachemedia = cache.get(mediaItem);
                            if (cachemedia == null) {
                                cachemedia = com_solnovan_realm_model_RealmPostMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                            }
                            mediaOsList.addRow(cachemedia);
                        }
                    }
                }
                String postType = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$postType();
                if (postType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postTypeColKey, rowIndex, postType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postTypeColKey, rowIndex, false);
                }
                String questionFontColor = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$questionFontColor();
                if (questionFontColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionFontColorColKey, rowIndex, questionFontColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionFontColorColKey, rowIndex, false);
                }
                String questionFontSlug = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$questionFontSlug();
                if (questionFontSlug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionFontSlugColKey, rowIndex, questionFontSlug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionFontSlugColKey, rowIndex, false);
                }
                Float questionFontSize = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$questionFontSize();
                if (questionFontSize != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.questionFontSizeColKey, rowIndex, questionFontSize, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionFontSizeColKey, rowIndex, false);
                }
                RealmBackgroundMedia backgroundMediaObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$backgroundMedia();
                if (backgroundMediaObj != null) {
                    Long cachebackgroundMedia = cache.get(backgroundMediaObj);
                    if (cachebackgroundMedia == null) {
                        cachebackgroundMedia = com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insertOrUpdate(realm, backgroundMediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.backgroundMediaColKey, rowIndex, cachebackgroundMedia, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.backgroundMediaColKey, rowIndex);
                }
                RealmImage captionImageObj = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) object).realmGet$captionImage();
                if (captionImageObj != null) {
                    Long cachecaptionImage = cache.get(captionImageObj);
                    if (cachecaptionImage == null) {
                        cachecaptionImage = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, captionImageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.captionImageColKey, rowIndex, cachecaptionImage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.captionImageColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that follows links down to maxDepth levels, where
     * currentDepth counts from the caller's starting point. The cache maps each managed object to
     * its copy and the shallowest depth it was copied at.
     */
    public static RealmPost createDetachedCopy(RealmPost realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for an absent link, the result is null. For example, with
        // maxDepth 0 the post's single links are requested at depth 1 and come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPost unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPost();
            // Store the mapping between the managed and unmanaged objects in the cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at the same or a shallower depth is returned as is,
                // since that copy holds at least as much data.
                return (RealmPost) cachedObject.object;
            }
            // Reached now at a shallower depth than before, the same instance is refilled so its
            // links can go deeper. References to it that were handed out earlier stay valid.
            unmanagedObject = (RealmPost) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$id(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$id());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$user(com_solnovan_realm_model_RealmUserRealmProxy.createDetachedCopy(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$commentCount(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$commentCount());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$likeCount(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$likeCount());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$caption(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$caption());
        // At the last allowed depth, list fields are set to null rather than empty, because their
        // items would lie past the limit.
        if (currentDepth == maxDepth) {
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$captionBody(null);
        } else {
            RealmList<RealmPostCaption> managedcaptionBodyList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$captionBody();
            RealmList<RealmPostCaption> unmanagedcaptionBodyList = new RealmList<RealmPostCaption>();
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$captionBody(unmanagedcaptionBodyList);
            // Items are copied one level deeper, each through its own proxy with the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedcaptionBodyList.size();
            for (int i = 0; i < size; i++) {
                RealmPostCaption item = com_solnovan_realm_model_RealmPostCaptionRealmProxy.createDetachedCopy(managedcaptionBodyList.get(i), nextDepth, maxDepth, cache);
                unmanagedcaptionBodyList.add(item);
            }
        }
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$question(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$question());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$createdAt(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$createdAt());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$postLikeSummary(com_solnovan_realm_model_RealmLikeSummaryRealmProxy.createDetachedCopy(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$postLikeSummary(), currentDepth + 1, maxDepth, cache));
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$isEdited(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$isEdited());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$updatedAt());
        // Same depth rule as captionBody, for products.
        if (currentDepth == maxDepth) {
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$products(null);
        } else {
            RealmList<RealmProduct> managedproductsList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$products();
            RealmList<RealmProduct> unmanagedproductsList = new RealmList<RealmProduct>();
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$products(unmanagedproductsList);
            int nextDepth = currentDepth + 1;
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }
        // Same depth rule as captionBody, for media.
        if (currentDepth == maxDepth) {
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$media(null);
        } else {
            RealmList<RealmPostMedia> managedmediaList = ((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$media();
            RealmList<RealmPostMedia> unmanagedmediaList = new RealmList<RealmPostMedia>();
            ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$media(unmanagedmediaList);
            int nextDepth = currentDepth + 1;
            int size = managedmediaList.size();
            for (int i = 0; i < size; i++) {
                RealmPostMedia item = com_solnovan_realm_model_RealmPostMediaRealmProxy.createDetachedCopy(managedmediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediaList.add(item);
            }
        }
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$postType(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$postType());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$questionFontColor(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$questionFontColor());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$questionFontSlug(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$questionFontSlug());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$questionFontSize(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$questionFontSize());
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$backgroundMedia(com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.createDetachedCopy(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$backgroundMedia(), currentDepth + 1, maxDepth, cache));
        ((com_solnovan_realm_model_RealmPostRealmProxyInterface) unmanagedObject).realmSet$captionImage(com_solnovan_realm_model_RealmImageRealmProxy.createDetachedCopy(((com_solnovan_realm_model_RealmPostRealmProxyInterface) realmObject).realmGet$captionImage(), currentDepth + 1, maxDepth, cache));
        // Returns the unmanaged copy, whose fields are plain values and unmanaged objects.
        return unmanagedObject;
    }

    /**
     * Debug text that shows scalar values, only the type name for a set link, and only the size
     * for a list. For example, a post with two caption items shows
     * {captionBody:RealmList<RealmPostCaption>[2]}.
     */
    @Override
    public String toString() {
        // An object that is no longer valid gets a fixed text, and no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPost = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentCount:");
        stringBuilder.append(realmGet$commentCount() != null ? realmGet$commentCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeCount:");
        stringBuilder.append(realmGet$likeCount() != null ? realmGet$likeCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{captionBody:");
        stringBuilder.append("RealmList<RealmPostCaption>[").append(realmGet$captionBody().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question:");
        stringBuilder.append(realmGet$question() != null ? realmGet$question() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postLikeSummary:");
        stringBuilder.append(realmGet$postLikeSummary() != null ? "RealmLikeSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEdited:");
        stringBuilder.append(realmGet$isEdited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append("RealmList<RealmProduct>[").append(realmGet$products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append("RealmList<RealmPostMedia>[").append(realmGet$media().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postType:");
        stringBuilder.append(realmGet$postType() != null ? realmGet$postType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionFontColor:");
        stringBuilder.append(realmGet$questionFontColor() != null ? realmGet$questionFontColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionFontSlug:");
        stringBuilder.append(realmGet$questionFontSlug() != null ? realmGet$questionFontSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionFontSize:");
        stringBuilder.append(realmGet$questionFontSize() != null ? realmGet$questionFontSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundMedia:");
        stringBuilder.append(realmGet$backgroundMedia() != null ? "RealmBackgroundMedia" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{captionImage:");
        stringBuilder.append(realmGet$captionImage() != null ? "RealmImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the Realm path, table name and object key only. It stays the same
     * when field values change, and proxies equal under equals share those parts.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its two halves. For example, key 5 gives 5,
        // and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they come from the same Realm file with the same frozen
     * state and version, and point at the same table and object key. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmPostRealmProxy aRealmPost = (com_solnovan_realm_model_RealmPostRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmPost.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions are not equal even for the same row, because they can
        // see different data.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPost.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and file, so the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aRealmPost.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
