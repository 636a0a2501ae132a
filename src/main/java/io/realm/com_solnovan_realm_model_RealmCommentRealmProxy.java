package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmComment;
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
 * Realm proxy for {@link RealmComment}; its fields are read from and written to the underlying table row.
 * @see RealmComment
 **/
@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmCommentRealmProxy extends RealmComment
    implements RealmObjectProxy, com_solnovan_realm_model_RealmCommentRealmProxyInterface {

    /**
     * Holds one column key for each of the seven persisted properties, looked up by name from the
     * schema when the realm opens; the accessors index the row with these keys rather than
     * searching by name on every access.
     */
    static final class RealmCommentColumnInfo extends ColumnInfo {
        long idColKey;
        long productsColKey;
        long commentCountColKey;
        long likeCountColKey;
        long createdAtColKey;
        long userColKey;
        long mentionedUsersColKey;

        RealmCommentColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is sized for seven columns, which matches the seven addColumnDetails
            // calls below and the property count given to the schema builder; adding a property
            // means changing all three.
            super(7);
            // The class name looked up here must match the one in getSimpleClassName,
            // ClassNameHelper and the schema builder, or the lookup finds no schema for this
            // model.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmComment");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.productsColKey = addColumnDetails("products", "products", objectSchemaInfo);
            this.commentCountColKey = addColumnDetails("commentCount", "commentCount", objectSchemaInfo);
            this.likeCountColKey = addColumnDetails("likeCount", "likeCount", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.mentionedUsersColKey = addColumnDetails("mentionedUsers", "mentionedUsers", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to clone this info: the base class copies its own state first, and
         * then copy(src, this) moves the seven model-specific keys across.
         */
        RealmCommentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCommentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume that the two infos describe RealmComment; passing the info of any
            // other model throws ClassCastException here. A field missing from this list would
            // keep its default key of zero in every copy.
            final RealmCommentColumnInfo src = (RealmCommentColumnInfo) rawSrc;
            final RealmCommentColumnInfo dst = (RealmCommentColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.productsColKey = src.productsColKey;
            dst.commentCountColKey = src.commentCountColKey;
            dst.likeCountColKey = src.likeCountColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.userColKey = src.userColKey;
            dst.mentionedUsersColKey = src.mentionedUsersColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Set only by realm$injectObjectContext; this field and proxyState stay null until that call,
     * so no accessor may run before it.
     */
    private RealmCommentColumnInfo columnInfo;
    private ProxyState<RealmComment> proxyState;
    /**
     * Lazily built views of the row's link lists, created on the first get and reused afterwards,
     * so repeated calls return the same RealmList instance over the same underlying list.
     */
    private RealmList<RealmProduct> productsRealmList;
    private RealmList<RealmUser> mentionedUsersRealmList;

    /**
     * The body assumes proxyState is already non-null by the time it runs. Marking construction
     * finished moves every setter off the default-value branch and onto the checked write path
     * used after creation.
     */
    com_solnovan_realm_model_RealmCommentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy. The early return makes it a no-op
     * once proxyState exists, so a later call cannot rebind a proxy that already wraps a row.
     * Callers such as newProxyInstance set the context before constructing and clear it
     * afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it has to be filled on the same thread that constructs the
        // proxy, or this reads another object's state or an empty context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCommentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmComment>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values feed the construction branch of the setters: whether field-initializer
        // values are written at all, and which link fields are skipped because the caller fills
        // them itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every read first validates the owning realm, so a closed or otherwise invalid realm
        // fails here rather than when the row itself is accessed.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * During construction the call returns without writing, because the row was already created
     * with its primary key and any initializer value for id must not overwrite it. Once
     * construction is finished the method always throws after the validity check, so id can never
     * change on a managed object.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<RealmProduct> realmGet$products() {
        // The validity check runs even when the cached list is returned, so a cached view cannot
        // be handed out from an invalid realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            // The list is bound to this row's link column; later changes to the row's links show
            // through the same RealmList without rebuilding it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
            productsRealmList = new RealmList<RealmProduct>(RealmProduct.class, osList, proxyState.getRealm$realm());
            return productsRealmList;
        }
    }

    /**
     * Replaces the product links of this row. During construction the value is dropped when
     * defaults are not accepted or when "products" is excluded, for example because the JSON input
     * supplies that field itself. An unmanaged list is rebuilt item by item: null and managed
     * items are kept as they are, and unmanaged items are stored first through
     * copyToRealmOrUpdate.
     */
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
                // A new list is built so that the caller's unmanaged list is never modified; the
                // original keeps its unmanaged items.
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
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
        // When the new list has the same length as the stored links, each position is overwritten
        // in place; otherwise all links are removed and the items are appended. With 3 stored
        // links, a 3-item value gives three setRow calls, while a 2-item value gives removeAll and
        // then two addRow calls. A null value only clears the list.
        if (value != null && value.size() == links.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects an object that is not valid or not managed by this
                // proxy's realm, before the cast on the next line reads its row key.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$commentCount() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column maps to a null Integer, so callers must handle null rather than a default
        // of zero.
        if (proxyState.getRow$realm().isNull(columnInfo.commentCountColKey)) {
            return null;
        }
        // The row stores the value as a long; the cast narrows it back to the int range that the
        // Integer setter accepts.
        return (int) proxyState.getRow$realm().getLong(columnInfo.commentCountColKey);
    }

    /**
     * During construction, when defaults are accepted, the value is written straight through the
     * table with the trailing flag set to true, which marks it as a default value; when defaults
     * are not accepted it is discarded. After construction the write goes through the row once the
     * realm has been checked, and null clears the column.
     */
    public void realmSet$commentCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.commentCountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.commentCountColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$likeCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.likeCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountColKey);
    }

    /**
     * Follows the same two-path scheme as realmSet$commentCount: during construction the value is
     * written as a default through the table, or ignored, and after construction it is a checked
     * row write where null clears the column.
     */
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

    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A null timestamp column comes back as a null Date rather than as an epoch value.
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtColKey);
    }

    /**
     * Follows the same two-path scheme as the integer setters, with setDate in place of setLong; a
     * null value clears the timestamp column on both paths.
     */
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

    @SuppressWarnings("cast")
    public RealmUser realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // A cleared link returns null before getLink is called, so realm.get is only asked for an
        // object key that actually exists.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
            return null;
        }
        // Builds a managed RealmUser for the linked object key; the empty list means that no
        // fields are excluded on the returned object.
        return proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the default value is skipped when defaults are off or "user" is
     * excluded; an unmanaged user is first stored through copyToRealmOrUpdate, and the link is
     * then set as a default value or cleared for null. After construction the realm is checked,
     * null clears the link, and any other value must be a valid object of this realm.
     */
    public void realmSet$user(RealmUser value) {
        // The cast to Realm runs before any branch, so this setter assumes the owning realm is a
        // Realm instance even when it returns early.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lazy caching as realmGet$products, but over the mentionedUsers link list of RealmUser
     * rows.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmUser> realmGet$mentionedUsers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mentionedUsersRealmList != null) {
            return mentionedUsersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mentionedUsersColKey);
            mentionedUsersRealmList = new RealmList<RealmUser>(RealmUser.class, osList, proxyState.getRealm$realm());
            return mentionedUsersRealmList;
        }
    }

    /**
     * Mirrors realmSet$products for the mentionedUsers links: defaults are honoured only when
     * accepted and not excluded, unmanaged users are stored first, lengths that match are
     * overwritten by index, and any other value replaces the whole list.
     */
    public void realmSet$mentionedUsers(RealmList<RealmUser> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("mentionedUsers")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmUser> original = value;
                value = new RealmList<RealmUser>();
                for (RealmUser item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mentionedUsersColKey);
        // When lengths match, for example 2 stored links and a 2-item value, both positions are
        // rewritten with setRow; with a 4-item value the list is cleared and 4 rows are appended.
        if (value != null && value.size() == links.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the schema description built once when the class loads; the realm can compare it
     * with the stored schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmCommentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCommentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmComment";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmComment";
    }

    /**
     * Declares the seven properties in the same order as the column info. For id the first boolean
     * is true, marking it as the primary key, which is neither indexed nor required; the integer
     * and date properties pass false for required, so they may hold null. The link properties name
     * their target classes, with products and mentionedUsers as lists and user as a single object.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmComment", false, 7, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty("", "products", RealmFieldType.LIST, "RealmProduct");
        builder.addPersistedProperty("", "commentCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "likeCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "RealmUser");
        builder.addPersistedLinkProperty("", "mentionedUsers", RealmFieldType.LIST, "RealmUser");
        return builder.build();
    }

    /**
     * This initializer runs during class loading, after the method it calls is available, so
     * getExpectedObjectSchemaInfo never sees null.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Applies one JSON object to the realm. With update set, an existing row whose id matches is
     * wrapped and changed in place; otherwise a new object is created with the JSON id, and a
     * missing "id" key throws IllegalArgumentException. Only keys present in the JSON are written
     * afterwards, so absent keys keep the values the row already had or its defaults.
     */
    @SuppressWarnings("cast")
    public static RealmComment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of three covers the three link fields, which are the only names ever added to
        // this list.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_solnovan_realm_model_RealmCommentRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmComment.class);
            long pkColumnKey = ((RealmCommentColumnInfo) realm.getSchema().getColumnInfo(RealmComment.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id searches for the row whose primary key is null, while any other value
            // is read as a string and matched exactly.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are turned off for the wrapped row, so constructing the proxy
                    // does not overwrite the stored data with initializer values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmComment.class), false, Collections.<String> emptyList());
                            obj = new io.realm.com_solnovan_realm_model_RealmCommentRealmProxy();
                } finally {
                    // The finally block clears the thread-local context even if construction
                    // throws, so a later proxy on this thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link fields present in the JSON are
        // excluded from defaults, so the new object does not first store initializer values for
        // them before the JSON values below replace them. For example, JSON holding id and user
        // only excludes user.
        if (obj == null) {
            if (json.has("products")) {
                excludeFields.add("products");
            }
            if (json.has("user")) {
                excludeFields.add("user");
            }
            if (json.has("mentionedUsers")) {
                excludeFields.add("mentionedUsers");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solnovan_realm_model_RealmCommentRealmProxy) realm.createObjectInternal(RealmComment.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solnovan_realm_model_RealmCommentRealmProxy) realm.createObjectInternal(RealmComment.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // A JSON null passes null to the setter, which clears the link list; an array clears the
        // list and then appends each element, each one built or updated recursively by the
        // RealmProduct proxy with the same update flag.
        if (json.has("products")) {
            if (json.isNull("products")) {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$products(null);
            } else {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmGet$products().add(item);
                }
            }
        }
        // getInt converts the JSON number to int, and a JSON null clears the column instead of
        // storing zero.
        if (json.has("commentCount")) {
            if (json.isNull("commentCount")) {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$commentCount(null);
            } else {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$commentCount((int) json.getInt("commentCount"));
            }
        }
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$likeCount(null);
            } else {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$likeCount((int) json.getInt("likeCount"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate, and anything else is
                // read with getLong as milliseconds since the epoch; for example "createdAt": 1000
                // stores new Date(1000).
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$user(null);
            } else {
                // The nested user object is created or updated through the RealmUser proxy first,
                // and the result is then linked to this comment.
                RealmUser userObj = com_solnovan_realm_model_RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        if (json.has("mentionedUsers")) {
            if (json.isNull("mentionedUsers")) {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$mentionedUsers(null);
            } else {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmGet$mentionedUsers().clear();
                JSONArray array = json.getJSONArray("mentionedUsers");
                for (int i = 0; i < array.length(); i++) {
                    RealmUser item = com_solnovan_realm_model_RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmGet$mentionedUsers().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged RealmComment, accepting keys in any
     * order and skipping unknown ones. An "id" key must appear, even with a null value, or
     * IllegalArgumentException is thrown after the object has been consumed. The result is stored
     * with copyToRealmOrUpdate, so a row whose id already exists is updated rather than
     * duplicated.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmComment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object built here is unmanaged, so the setter calls below write only Java fields;
        // nothing reaches the realm until the final copy.
        RealmComment obj = new RealmComment();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The next token is peeked before it is consumed; a null has to be skipped with
                // skipValue to move the reader on, because nextString does not accept a null
                // token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$id(null);
                }
                // The flag is set for a null id as well, so a JSON id of null passes the check
                // below and is stored as a null primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$products(null);
                } else {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$products(new RealmList<RealmProduct>());
                    // Each array element is read by the RealmProduct stream reader, which consumes
                    // the whole nested object, so the reader is left at the next element or at the
                    // end of the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmGet$products().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("commentCount")) {
                // nextInt reads the number token; a JSON null is skipped and clears the value
                // instead of failing.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$commentCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$commentCount(null);
                }
            } else if (name.equals("likeCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$likeCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$likeCount(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is taken as epoch milliseconds and stored only when it
                    // is zero or greater; a negative number is consumed but leaves createdAt
                    // unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    // The nested user is read into an object by the RealmUser stream reader and
                    // attached here; it is stored along with this comment by the final copy.
                    RealmUser userObj = com_solnovan_realm_model_RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else if (name.equals("mentionedUsers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$mentionedUsers(null);
                } else {
                    ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmSet$mentionedUsers(new RealmList<RealmUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmUser item = com_solnovan_realm_model_RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) obj).realmGet$mentionedUsers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, nested values included, so extra JSON fields do
                // not break the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check only runs after the whole object has been read, so a missing id is reported
        // once the reader has passed the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Stores the whole unmanaged graph in one call; nested products and users are copied or
        // updated together with the comment.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context, constructing, and
     * clearing the context again, so the next construction on this thread does not reuse this row.
     */
    static com_solnovan_realm_model_RealmCommentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping an existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are not accepted and no fields are excluded, so the new proxy leaves every
        // stored column as it is.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmComment.class), false, Collections.<String>emptyList());
        io.realm.com_solnovan_realm_model_RealmCommentRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmCommentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmComment for object. An unfrozen object already managed by a realm
     * with the same path is returned unchanged, one from a realm on another thread is rejected,
     * and anything else is copied. With update set, a row whose id matches is wrapped and
     * overwritten through update; when no row matches, canUpdate turns false and a new row is
     * created through copy.
     */
    public static RealmComment copyOrUpdate(Realm realm, RealmCommentColumnInfo columnInfo, RealmComment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) objectProxy.realmGet$proxyState().getRealm$realm());
                // Managed objects can only be read on their own realm's thread, so copying from
                // another thread's realm throws IllegalArgumentException before any data is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm with the same path is already stored, so it is
                // returned unchanged rather than duplicated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already made for them during this
        // operation; a hit returns that result, for example when the same comment is reached twice
        // through a graph.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmComment) cachedRealmObject;
        }

        com_solnovan_realm_model_RealmCommentRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmComment.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                            realmObject = new io.realm.com_solnovan_realm_model_RealmCommentRealmProxy();
                            // The wrapper is cached before update runs, so a nested object that
                            // links back to this comment resolves to this row and the recursion
                            // ends.
                            cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row means nothing to update, so the path falls back to creating a
                // new row even though update was requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged RealmComment. The scalar fields and id go into the
     * builder, the row is created and wrapped, the wrapper is cached, and only then are the links
     * copied, each through the cache or the RealmProduct and RealmUser copyOrUpdate methods with
     * the same update flag.
     */
    public static RealmComment copy(Realm realm, RealmCommentColumnInfo columnInfo, RealmComment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmComment) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        Table table = realm.getTable(RealmComment.class);
        // The builder collects the column values together with the import flags and writes them
        // when createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.commentCountColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$commentCount());
        builder.addInteger(columnInfo.likeCountColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$likeCount());
        builder.addDate(columnInfo.createdAtColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$createdAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The wrapper is made with defaults off, so the row just built is not overwritten with
        // initializer values.
        com_solnovan_realm_model_RealmCommentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the links are copied lets a linked object that points back to this
        // comment find this row instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$products();
        if (productsList != null) {
            RealmList<RealmProduct> productsRealmList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObjectCopy).realmGet$products();
            // The new row's list is cleared before the items are appended, so only the source
            // items end up in it.
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                RealmProduct productsItem = productsList.get(i);
                // A product already copied earlier in this operation is reused from the cache, so
                // a product listed twice links twice to one row.
                RealmProduct cacheproducts = (RealmProduct) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    productsRealmList.add(com_solnovan_realm_model_RealmProductRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmProductRealmProxy.RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class), productsItem, update, cache, flags));
                }
            }
        }

        // A null source user clears the link; otherwise the link points to the cached copy or to a
        // new result of RealmUser copyOrUpdate.
        RealmUser userObj = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$user();
        if (userObj == null) {
            ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObjectCopy).realmSet$user(null);
        } else {
            RealmUser cacheuser = (RealmUser) cache.get(userObj);
            if (cacheuser != null) {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObjectCopy).realmSet$user(cacheuser);
            } else {
                ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObjectCopy).realmSet$user(com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), userObj, update, cache, flags));
            }
        }

        // Same cache-or-copy handling as products, applied to the mentioned users in list order.
        RealmList<RealmUser> mentionedUsersList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            RealmList<RealmUser> mentionedUsersRealmList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObjectCopy).realmGet$mentionedUsers();
            mentionedUsersRealmList.clear();
            for (int i = 0; i < mentionedUsersList.size(); i++) {
                RealmUser mentionedUsersItem = mentionedUsersList.get(i);
                RealmUser cachementionedUsers = (RealmUser) cache.get(mentionedUsersItem);
                if (cachementionedUsers != null) {
                    mentionedUsersRealmList.add(cachementionedUsers);
                } else {
                    mentionedUsersRealmList.add(com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), mentionedUsersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into the realm and returns its row key. An unfrozen object managed by a
     * realm with the same path returns its own key. Otherwise a row is created for the id, and an
     * id already present throws through throwDuplicatePrimaryKeyException. Null scalars are not
     * written on the new row, and links are added through the cache or by recursive insert calls.
     */
    public static long insert(Realm realm, RealmComment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmComment.class);
        // Table lookups and writes below go through the native pointer, without creating a proxy
        // for the row.
        long tableNativePtr = table.getNativePtr();
        RealmCommentColumnInfo columnInfo = (RealmCommentColumnInfo) realm.getSchema().getColumnInfo(RealmComment.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // NO_MATCH means the id is free, so a row is created with that primary key; any match is
        // treated as a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the links are written, so nested inserts that reach this object
        // again use this row instead of inserting it a second time.
        cache.put(object, rowIndex);
        RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$products();
        if (productsList != null) {
            long productsColKey = columnInfo.productsColKey;
            OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), productsColKey);
            for (RealmProduct productsItem : productsList) {
                // The cache stores row keys here, so a product inserted earlier in the same call
                // is linked by its key without another insert.
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, productsItem, cache);
                }
                productsOsList.addRow(cacheItemIndexproducts);
            }
        }

        Integer commentCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$commentCount();
        if (commentCount != null) {
            // The trailing false marks the value as an ordinary write rather than a default; null
            // counts are skipped, so the column keeps the value the new row starts with.
            Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
        }
        Integer likeCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$likeCount();
        if (likeCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
        }
        java.util.Date createdAt = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$createdAt();
        if (createdAt != null) {
            // The Date is stored through getTime, as milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
        }

        RealmUser userObj = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, userObj, cache);
            }
            // The user is inserted or found in the cache first, so the link always points to an
            // existing row key.
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        }

        RealmList<RealmUser> mentionedUsersList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            long mentionedUsersColKey = columnInfo.mentionedUsersColKey;
            // The list is opened on the new row's products or mentionedUsers column and filled by
            // appending, since a freshly created row has no links yet.
            OsList mentionedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), mentionedUsersColKey);
            for (RealmUser mentionedUsersItem : mentionedUsersList) {
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    cacheItemIndexmentionedUsers = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, mentionedUsersItem, cache);
                }
                mentionedUsersOsList.addRow(cacheItemIndexmentionedUsers);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, column info and primary key column are looked up once and
     * reused for every object. Objects already in the cache are skipped, same-realm managed
     * objects only record their row key, and each of the others goes through the same duplicate
     * check, row creation and link writes as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmComment.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommentColumnInfo columnInfo = (RealmCommentColumnInfo) realm.getSchema().getColumnInfo(RealmComment.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmComment object = null;
        while (objects.hasNext()) {
            object = (RealmComment) objects.next();
            // Skipping cached objects means that an iterator holding the same object twice inserts
            // it once, instead of failing on the duplicate id.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key lets later objects link to this managed object
                    // without inserting it again.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate id throws and ends the loop, so earlier objects from the
                    // iterator may already have been written when this happens.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$products();
                if (productsList != null) {
                    long productsColKey = columnInfo.productsColKey;
                    OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), productsColKey);
                    for (RealmProduct productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, productsItem, cache);
                        }
                        productsOsList.addRow(cacheItemIndexproducts);
                    }
                }

                Integer commentCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$commentCount();
                if (commentCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
                }
                Integer likeCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$likeCount();
                if (likeCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
                }
                java.util.Date createdAt = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
                }

                RealmUser userObj = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
                }

                RealmList<RealmUser> mentionedUsersList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$mentionedUsers();
                if (mentionedUsersList != null) {
                    long mentionedUsersColKey = columnInfo.mentionedUsersColKey;
                    OsList mentionedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), mentionedUsersColKey);
                    for (RealmUser mentionedUsersItem : mentionedUsersList) {
                        Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                        if (cacheItemIndexmentionedUsers == null) {
                            cacheItemIndexmentionedUsers = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, mentionedUsersItem, cache);
                        }
                        mentionedUsersOsList.addRow(cacheItemIndexmentionedUsers);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with a matching id is reused and overwritten instead of raising a
     * duplicate error. Every column is written: null scalars are set to null and a null user
     * clears the link. Each link list is overwritten by index when its length matches the stored
     * list, and otherwise is replaced whole.
     */
    public static long insertOrUpdate(Realm realm, RealmComment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmComment.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommentColumnInfo columnInfo = (RealmCommentColumnInfo) realm.getSchema().getColumnInfo(RealmComment.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When a row with this id exists it is reused; otherwise a new one is created, so the
        // method never fails because of a duplicate id.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long productsColKey = columnInfo.productsColKey;
        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), productsColKey);
        RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$products();
        // With 3 stored links and 3 source items, each index is overwritten; with 2 stored links
        // and 5 items, or with a null list, the stored list is cleared and then refilled with
        // whatever the source holds.
        if (productsList != null && productsList.size() == productsOsList.size()) {
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                RealmProduct productsItem = productsList.get(i);
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                productsOsList.setRow(i, cacheItemIndexproducts);
            }
        } else {
            productsOsList.removeAll();
            if (productsList != null) {
                for (RealmProduct productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }
        }

        Integer commentCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$commentCount();
        if (commentCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
        } else {
            // Writing null explicitly clears a value left from an earlier version of the row,
            // which insert does not need to do for a fresh row.
            Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColKey, rowIndex, false);
        }
        Integer likeCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$likeCount();
        if (likeCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.likeCountColKey, rowIndex, false);
        }
        java.util.Date createdAt = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }

        RealmUser userObj = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        } else {
            // A null user clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
        }

        long mentionedUsersColKey = columnInfo.mentionedUsersColKey;
        OsList mentionedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), mentionedUsersColKey);
        RealmList<RealmUser> mentionedUsersList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$mentionedUsers();
        if (mentionedUsersList != null && mentionedUsersList.size() == mentionedUsersOsList.size()) {
            int objects = mentionedUsersList.size();
            for (int i = 0; i < objects; i++) {
                RealmUser mentionedUsersItem = mentionedUsersList.get(i);
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    cacheItemIndexmentionedUsers = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                }
                mentionedUsersOsList.setRow(i, cacheItemIndexmentionedUsers);
            }
        } else {
            mentionedUsersOsList.removeAll();
            if (mentionedUsersList != null) {
                for (RealmUser mentionedUsersItem : mentionedUsersList) {
                    Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                    if (cacheItemIndexmentionedUsers == null) {
                        cacheItemIndexmentionedUsers = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                    }
                    mentionedUsersOsList.addRow(cacheItemIndexmentionedUsers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table, column info and primary key column are resolved once.
     * Objects already cached are skipped, same-realm managed objects only record their key, and
     * each of the others is matched by id or created, then has every scalar, link and list
     * overwritten as in the single-object method.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmComment.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommentColumnInfo columnInfo = (RealmCommentColumnInfo) realm.getSchema().getColumnInfo(RealmComment.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmComment object = null;
        while (objects.hasNext()) {
            object = (RealmComment) objects.next();
            // The cache check keeps an object that appears twice in the iterator, or that was
            // already stored through a link, from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A missing id creates a row; a present one is reused, so repeated ids in the
                // input update the same row in turn.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long productsColKey = columnInfo.productsColKey;
                OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), productsColKey);
                RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$products();
                if (productsList != null && productsList.size() == productsOsList.size()) {
                    int objectCount = productsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmProduct productsItem = productsList.get(i);
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.setRow(i, cacheItemIndexproducts);
                    }
                } else {
                    productsOsList.removeAll();
                    if (productsList != null) {
                        for (RealmProduct productsItem : productsList) {
                            Long cacheItemIndexproducts = cache.get(productsItem);
                            if (cacheItemIndexproducts == null) {
                                cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                            }
                            productsOsList.addRow(cacheItemIndexproducts);
                        }
                    }
                }

                Integer commentCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$commentCount();
                if (commentCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColKey, rowIndex, false);
                }
                Integer likeCount = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$likeCount();
                if (likeCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.likeCountColKey, rowIndex, false);
                }
                java.util.Date createdAt = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }

                RealmUser userObj = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
                }

                long mentionedUsersColKey = columnInfo.mentionedUsersColKey;
                OsList mentionedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), mentionedUsersColKey);
                RealmList<RealmUser> mentionedUsersList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) object).realmGet$mentionedUsers();
                if (mentionedUsersList != null && mentionedUsersList.size() == mentionedUsersOsList.size()) {
                    int objectCount = mentionedUsersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmUser mentionedUsersItem = mentionedUsersList.get(i);
                        Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                        if (cacheItemIndexmentionedUsers == null) {
                            cacheItemIndexmentionedUsers = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                        }
                        mentionedUsersOsList.setRow(i, cacheItemIndexmentionedUsers);
                    }
                } else {
                    mentionedUsersOsList.removeAll();
                    if (mentionedUsersList != null) {
                        for (RealmUser mentionedUsersItem : mentionedUsersList) {
                            Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                            if (cacheItemIndexmentionedUsers == null) {
                                cacheItemIndexmentionedUsers = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                            }
                            mentionedUsersOsList.addRow(cacheItemIndexmentionedUsers);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed comment, following links down to maxDepth. It returns
     * null for a null input or when currentDepth is past maxDepth; at exactly maxDepth both lists
     * are set to null, and the user link is copied at currentDepth + 1, which also yields null
     * beyond the limit. The cache keeps one unmanaged copy per managed object, so shared and
     * cyclic references stay shared in the result.
     */
    public static RealmComment createDetachedCopy(RealmComment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if the object is already in cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmComment unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmComment) cachedObject.object;
            }
            unmanagedObject = (RealmComment) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmComment();
            // The copy is cached before its links are followed, so a cycle that leads back here
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of id
        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$id(((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObject).realmGet$id());
        // Deep copy of products
        if (currentDepth == maxDepth) {
            ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$products(null);
        } else {
            RealmList<RealmProduct> managedproductsList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObject).realmGet$products();
            RealmList<RealmProduct> unmanagedproductsList = new RealmList<RealmProduct>();
            ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$products(unmanagedproductsList);
            // Items in the list are one level deeper than this comment, so each recursive call
            // receives currentDepth + 1.
            int nextDepth = currentDepth + 1;
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }
        // Deep copy of commentCount
        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$commentCount(((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObject).realmGet$commentCount());
        // Deep copy of likeCount
        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$likeCount(((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObject).realmGet$likeCount());
        // Deep copy of createdAt
        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$createdAt(((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObject).realmGet$createdAt());
        // Deep copy of user
        ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$user(com_solnovan_realm_model_RealmUserRealmProxy.createDetachedCopy(((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        // Deep copy of mentionedUsers
        if (currentDepth == maxDepth) {
            ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$mentionedUsers(null);
        } else {
            RealmList<RealmUser> managedmentionedUsersList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) realmObject).realmGet$mentionedUsers();
            RealmList<RealmUser> unmanagedmentionedUsersList = new RealmList<RealmUser>();
            ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) unmanagedObject).realmSet$mentionedUsers(unmanagedmentionedUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedmentionedUsersList.size();
            for (int i = 0; i < size; i++) {
                RealmUser item = com_solnovan_realm_model_RealmUserRealmProxy.createDetachedCopy(managedmentionedUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmentionedUsersList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with the values of newObject and returns
     * realmObject. Every column is written: id, the scalars, the user link (cleared for null), and
     * both lists, which become empty lists when the source holds null. Nested products and users
     * are resolved through the cache or through copyOrUpdate with update forced to true, so they
     * are updated as well.
     */
    static RealmComment update(Realm realm, RealmCommentColumnInfo columnInfo, RealmComment realmObject, RealmComment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmComment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$id());
        RealmList<RealmProduct> productsList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$products();
        if (productsList != null) {
            // A fresh list of managed items is built; the builder replaces the whole stored list
            // with it instead of merging.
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
            builder.addObjectList(columnInfo.productsColKey, productsManagedCopy);
        } else {
            // A null source list is written as an empty list, so any stored links for products are
            // removed.
            builder.addObjectList(columnInfo.productsColKey, new RealmList<RealmProduct>());
        }
        builder.addInteger(columnInfo.commentCountColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$commentCount());
        builder.addInteger(columnInfo.likeCountColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$likeCount());
        builder.addDate(columnInfo.createdAtColKey, ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$createdAt());

        RealmUser userObj = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$user();
        if (userObj == null) {
            // A null source user clears the stored link instead of leaving the old one.
            builder.addNull(columnInfo.userColKey);
        } else {
            RealmUser cacheuser = (RealmUser) cache.get(userObj);
            if (cacheuser != null) {
                builder.addObject(columnInfo.userColKey, cacheuser);
            } else {
                builder.addObject(columnInfo.userColKey, com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), userObj, true, cache, flags));
            }
        }

        RealmList<RealmUser> mentionedUsersList = ((com_solnovan_realm_model_RealmCommentRealmProxyInterface) newObject).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            RealmList<RealmUser> mentionedUsersManagedCopy = new RealmList<RealmUser>();
            for (int i = 0; i < mentionedUsersList.size(); i++) {
                RealmUser mentionedUsersItem = mentionedUsersList.get(i);
                RealmUser cachementionedUsers = (RealmUser) cache.get(mentionedUsersItem);
                if (cachementionedUsers != null) {
                    mentionedUsersManagedCopy.add(cachementionedUsers);
                } else {
                    mentionedUsersManagedCopy.add(com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), mentionedUsersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mentionedUsersColKey, mentionedUsersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.mentionedUsersColKey, new RealmList<RealmUser>());
        }

        // All collected values are written to the existing row in one step; nothing reaches the
        // row before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object; otherwise lists each field in
     * braces. Lists show only their size and the user link shows only its type name, for example
     * "RealmComment =
     * proxy[{id:c1},{products:RealmList<RealmProduct>[2]},{commentCount:null},...,{user:RealmUser},{mentionedUsers:RealmList<RealmUser>[0]}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmComment = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append("RealmList<RealmProduct>[").append(realmGet$products().size()).append("]");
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
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mentionedUsers:");
        stringBuilder.append("RealmList<RealmUser>[").append(realmGet$mentionedUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme; it reads no
     * field values, so it stays the same while the object's fields change. The key is folded into
     * an int by xor with its upper half: key 5 gives 5, and key 4294967297 gives 4294967296, which
     * the int cast turns into 0.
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
     * Two proxies are equal only if they are the same class, their realms have the same path,
     * frozen state and version, and they point at the same table and object key; field values are
     * not compared. hashCode uses a subset of these parts, so equal proxies always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmCommentRealmProxy aRealmComment = (com_solnovan_realm_model_RealmCommentRealmProxy)o;

        BaseRealm otherRealm = (BaseRealm) aRealmComment.proxyState.getRealm$realm();
        BaseRealm thisRealm = (BaseRealm) this.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing the version ID keeps a frozen snapshot from equalling the same row seen at
        // another version.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmComment.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmComment.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
