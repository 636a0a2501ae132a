/*
 * Maps one RealmNewsfeedEntry to a row of a Realm table: each realmGet$/realmSet$ pair reads or
 * writes one column through the ProxyState, using column keys resolved once into
 * RealmNewsfeedEntryColumnInfo. The static helpers bring data in several ways: from a JSON object
 * or a JSON stream, through copyOrUpdate (which picks update or copy by looking up id), and
 * through the native insert and insertOrUpdate pairs. createDetachedCopy builds an unmanaged graph
 * out of a managed one. A proxy can only be built after the thread-local object context is set, as
 * newProxyInstance does. The recursive helpers share one identity cache, so each source object is
 * written once and link cycles end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solnovan.realm.model.RealmNewsfeedEntry;
import com.solnovan.realm.model.RealmPost;
import com.solnovan.realm.model.RealmProduct;
import com.solnovan.realm.model.RealmUser;
import com.solnovan.realm.model.RealmWishlist;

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

@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy extends RealmNewsfeedEntry
  implements RealmObjectProxy, com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface {

  /**
   * Holds the ten column keys of the RealmNewsfeedEntry table, resolved by property name against
   * the schema actually opened. Accessors therefore never look columns up by name at run time. An
   * instance comes from createColumnInfo and is read by every accessor and static helper below.
   */
  static final class RealmNewsfeedEntryColumnInfo extends ColumnInfo {
    long realmPostColKey;
    long realmWishlistColKey;
    long idColKey;
    long entryAtColKey;
    long newsfeedReaderUserIdColKey;
    long userColKey;
    long commentCountColKey;
    long likeCountColKey;
    long createdAtColKey;
    long productsColKey;

    RealmNewsfeedEntryColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 10 matches the ten addColumnDetails calls that follow. Adding a persisted
      // field means raising it and adding a matching key field, a copy line and a schema property.
      super(10);
      // This class name must match the one used in createExpectedObjectSchemaInfo,
      // getSimpleClassName and ClassNameHelper, or the lookup reaches a different table or none.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmNewsfeedEntry");
      this.realmPostColKey = addColumnDetails("realmPost", "realmPost", objectSchemaInfo);
      this.realmWishlistColKey = addColumnDetails("realmWishlist", "realmWishlist", objectSchemaInfo);
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.entryAtColKey = addColumnDetails("entryAt", "entryAt", objectSchemaInfo);
      this.newsfeedReaderUserIdColKey = addColumnDetails("newsfeedReaderUserId", "newsfeedReaderUserId", objectSchemaInfo);
      this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
      this.commentCountColKey = addColumnDetails("commentCount", "commentCount", objectSchemaInfo);
      this.likeCountColKey = addColumnDetails("likeCount", "likeCount", objectSchemaInfo);
      this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
      this.productsColKey = addColumnDetails("products", "products", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean): the superclass constructor takes the shared state and the mutable
     * flag, then copy(src, this) carries over the ten key fields.
     */
    RealmNewsfeedEntryColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmNewsfeedEntryColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      RealmNewsfeedEntryColumnInfo src = (RealmNewsfeedEntryColumnInfo) rawSrc;
      RealmNewsfeedEntryColumnInfo dst = (RealmNewsfeedEntryColumnInfo) rawDst;
      dst.realmPostColKey = src.realmPostColKey;
      dst.realmWishlistColKey = src.realmWishlistColKey;
      dst.idColKey = src.idColKey;
      dst.entryAtColKey = src.entryAtColKey;
      dst.newsfeedReaderUserIdColKey = src.newsfeedReaderUserIdColKey;
      dst.userColKey = src.userColKey;
      dst.commentCountColKey = src.commentCountColKey;
      dst.likeCountColKey = src.likeCountColKey;
      dst.createdAtColKey = src.createdAtColKey;
      dst.productsColKey = src.productsColKey;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Null until realm$injectObjectContext runs, and every accessor dereferences it, so a proxy
   * built without the object context fails on first use.
   */
  private RealmNewsfeedEntryColumnInfo columnInfo;
  /**
   * Exposed to the Realm internals through realmGet$proxyState. It holds the owning Realm, the
   * row, the default-value flag, the excluded field names and the under-construction state that
   * each setter branches on.
   */
  private ProxyState<RealmNewsfeedEntry> proxyState;
  /**
   * Filled lazily by realmGet$products and reused afterwards, because the wrapper is bound to this
   * row's list column rather than to a snapshot of its contents.
   */
  private RealmList<RealmProduct> productsRealmList;

  /**
   * Ends the construction phase: setter calls made before this line take the under-construction
   * branches, and calls after it take the managed branches. proxyState must already be set here by
   * realm$injectObjectContext. Callers therefore fill BaseRealm.objectContext before invoking this
   * constructor and clear it afterwards.
   */
  com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy() {
    this.proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection happens once; a second call keeps the state set by the first.
    if (this.proxyState != null) {
      return;
    }

    // The thread-local context is filled by objectContext.set just before construction (see
    // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject). The row, the column keys,
    // the default-value flag and the excluded fields all come from it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmNewsfeedEntryColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmNewsfeedEntry>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    // Each getter first validates the owning Realm, so a read from a closed or invalid instance
    // fails here instead of touching the row.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
  }

  /**
   * The primary key can only be given when the row is created, through createObjectInternal,
   * OsObjectBuilder or createRowWithPrimaryKey in the helpers below. Through this setter it is
   * ignored during construction and rejected afterwards, even when the new value equals the stored
   * one.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields are not allowed to be changed after they have been set.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public RealmPost realmGet$realmPost() {
    proxyState.getRealm$realm().checkIfValid();
    // The null link is tested first, so an empty reference reads as null instead of being
    // resolved.
    if (proxyState.getRow$realm().isNullLink(columnInfo.realmPostColKey)) {
      return null;
    }
    // Resolves the stored object key into a RealmPost of the same Realm, with default values off
    // and no excluded fields.
    return (RealmPost) proxyState.getRealm$realm().get(RealmPost.class, proxyState.getRow$realm().getLink(columnInfo.realmPostColKey), false, Collections.<String>emptyList());
  }

  /**
   * There are two paths. While the proxy is under construction, the link is written only if
   * default values are accepted and realmPost is not excluded, and an unmanaged value is first
   * copied into the Realm. After construction the Realm is validated and the value is linked as
   * given, since no copy is made on that path.
   */
  @Override
  public void realmSet$realmPost(RealmPost value) {
    // The cast assumes the owning instance is a Realm, which copyToRealmOrUpdate below needs.
    Realm realm = (Realm) proxyState.getRealm$realm();

    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject excludes the link and list fields present in its JSON. A
      // model default for them is therefore not turned into an object that the JSON value then
      // replaces.
      if (proxyState.getExcludeFields$realm().contains("realmPost")) {
        return;
      }
      // A link stores the target's object key, which an unmanaged object does not have, so the
      // object is copied or merged by primary key first.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.realmPostColKey);
        return;
      }

      proxyState.checkValidObject(value);

      // The trailing true records this write as a default value, unlike the plain setLink used
      // after construction.
      row.getTable().setLink(columnInfo.realmPostColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    } else {
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.realmPostColKey);
        return;
      }

      // The target is validated before its row is read for the object key stored in the link.
      proxyState.checkValidObject(value);

      proxyState.getRow$realm().setLink(columnInfo.realmPostColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmWishlist realmGet$realmWishlist() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.realmWishlistColKey)) {
      return null;
    }
    return (RealmWishlist) proxyState.getRealm$realm().get(RealmWishlist.class, proxyState.getRow$realm().getLink(columnInfo.realmWishlistColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same two-path scheme as realmSet$realmPost, applied to the realmWishlist column and its
   * exclude-list entry.
   */
  @Override
  public void realmSet$realmWishlist(RealmWishlist value) {
    Realm realm = (Realm) proxyState.getRealm$realm();

    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("realmWishlist")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.realmWishlistColKey);
        return;
      }

      proxyState.checkValidObject(value);

      row.getTable().setLink(columnInfo.realmWishlistColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    } else {
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.realmWishlistColKey);
        return;
      }

      proxyState.checkValidObject(value);

      proxyState.getRow$realm().setLink(columnInfo.realmWishlistColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$entryAt() {
    proxyState.getRealm$realm().checkIfValid();
    // Nullable date column: a null cell is reported as null before getDate is called.
    if (proxyState.getRow$realm().isNull(columnInfo.entryAtColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.entryAtColKey);
  }

  @Override
  public void realmSet$entryAt(Date value) {
    // Plain-value setters check only the default-value flag. createOrUpdateUsingJsonObject puts
    // only link and list names into the excluded list, so that list is not consulted here.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // During construction the table-level call with a final true records the null as a default
        // value.
        row.getTable().setNull(columnInfo.entryAtColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.entryAtColKey, row.getObjectKey(), (java.util.Date) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.entryAtColKey);
        return;
      }
      proxyState.getRow$realm().setDate(columnInfo.entryAtColKey, (java.util.Date) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$newsfeedReaderUserId() {
    proxyState.getRealm$realm().checkIfValid();
    // Read without an isNull test, unlike the date and count getters; whatever getString yields
    // for a null cell is returned as is.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.newsfeedReaderUserIdColKey);
  }

  @Override
  public void realmSet$newsfeedReaderUserId(String value) {
    // Follows the same construction and managed paths as realmSet$entryAt, writing a string or a
    // null.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.newsfeedReaderUserIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.newsfeedReaderUserIdColKey, row.getObjectKey(), (String) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.newsfeedReaderUserIdColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.newsfeedReaderUserIdColKey, (String) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmUser realmGet$user() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
      return null;
    }
    return (RealmUser) proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same two-path scheme as realmSet$realmPost, for the user link and its 'user' exclude-list
   * entry.
   */
  @Override
  public void realmSet$user(RealmUser value) {
    Realm realm = (Realm) proxyState.getRealm$realm();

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
        return;
      }

      proxyState.checkValidObject(value);

      row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    } else {
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
        return;
      }

      proxyState.checkValidObject(value);

      proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$commentCount() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.commentCountColKey)) {
      return null;
    }
    // Stored as a 64-bit integer and narrowed by an int cast, which keeps the low 32 bits. Values
    // written through realmSet$commentCount always fit, while a stored 2147483648 would read back
    // as -2147483648.
    return (int) proxyState.getRow$realm().getLong(columnInfo.commentCountColKey);
  }

  /**
   * The boxed Integer is unboxed and widened to long for storage, and null goes to setNull, so the
   * column keeps null distinct from 0.
   */
  @Override
  public void realmSet$commentCount(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.commentCountColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setLong(columnInfo.commentCountColKey, row.getObjectKey(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.commentCountColKey);
        return;
      }
      proxyState.getRow$realm().setLong(columnInfo.commentCountColKey, (long) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$likeCount() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.likeCountColKey)) {
      return null;
    }
    // Same narrowing rule as realmGet$commentCount.
    return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountColKey);
  }

  /**
   * Same storage rule as realmSet$commentCount, for the likeCount column.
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
        return;
      }
      row.getTable().setLong(columnInfo.likeCountColKey, row.getObjectKey(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.likeCountColKey);
        return;
      }
      proxyState.getRow$realm().setLong(columnInfo.likeCountColKey, (long) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$createdAt() {
    proxyState.getRealm$realm().checkIfValid();
    // Same null handling as realmGet$entryAt.
    if (proxyState.getRow$realm().isNull(columnInfo.createdAtColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtColKey);
  }

  /**
   * Same construction and managed paths as realmSet$entryAt, for the createdAt column.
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
        return;
      }
      row.getTable().setDate(columnInfo.createdAtColKey, row.getObjectKey(), (java.util.Date) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
        return;
      }
      proxyState.getRow$realm().setDate(columnInfo.createdAtColKey, (java.util.Date) value);
    }
  }

  @Override
  public RealmList<RealmProduct> realmGet$products() {
    // Validation runs before the cache check, so a cached wrapper is still refused once the Realm
    // is invalid.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (productsRealmList != null) {
      return productsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
      // The wrapper is created on first access and kept in productsRealmList. It works on the
      // row's OsList, so later calls see list changes without rebuilding it.
      productsRealmList = new RealmList<RealmProduct>(RealmProduct.class, osList, proxyState.getRealm$realm());
      return productsRealmList;
    }
  }

  /**
   * Replaces the whole products list. Under construction the call is skipped unless defaults are
   * accepted and products is not excluded, and an unmanaged list is first rebuilt with its
   * unmanaged items copied into the Realm. Both paths then share the write below, and a null value
   * empties the column.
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
      // A managed list is used as given, and only an unmanaged list goes through the copy loop.
      // Null items and already managed items are added unchanged rather than copied.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<RealmProduct> original = value;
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

    // This validation runs on both paths, after any items have been copied.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
    // A null value counts as zero objects. If the stored list is already empty, the equal-length
    // loop runs zero times; otherwise removeAll clears it and the null check returns.
    int objects = (value == null) ? 0 : value.size();
    // Example: stored 3 and new 3 gives three setRow calls in place, while stored 3 and new 2
    // gives removeAll followed by two addRow calls. The order of the new list is kept either way,
    // and each element passes checkValidObject first.
    if (objects == osList.size()) {
      // For lists of equal lengths, set each element directly
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise, clear the list and append the new objects
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast,hiding")
  public String toString() {
    // An invalid object prints a fixed text without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("RealmNewsfeedEntry = proxy[");
    stringBuilder.append("{realmPost:");
    // Linked objects print only their type name, so the output never walks into other objects. The
    // list prints only its size, for example RealmList<RealmProduct>[3].
    stringBuilder.append(realmGet$realmPost() != null ? "RealmPost" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{realmWishlist:");
    stringBuilder.append(realmGet$realmWishlist() != null ? "RealmWishlist" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{entryAt:");
    stringBuilder.append(realmGet$entryAt() != null ? realmGet$entryAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newsfeedReaderUserId:");
    stringBuilder.append(realmGet$newsfeedReaderUserId() != null ? realmGet$newsfeedReaderUserId() : "null");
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
    stringBuilder.append("{createdAt:");
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{products:");
    stringBuilder.append("RealmList<RealmProduct>[").append(realmGet$products().size()).append("]");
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
    // The hash covers the Realm file path, the table name and the object key, all of which equals
    // also compares, so equal proxies hash alike. Frozen state and version are left out, which
    // only lets more unequal proxies share a hash.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by an xor of its halves. Key 5 contributes 5, and key
    // 4294967296 contributes 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only if they are of exactly this class and point at the same row of
    // the same table in the same Realm file. They must also be seen at the same version and with
    // the same frozen state, so a live proxy and a frozen proxy for one row are unequal.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy aRealmNewsfeedEntry = (com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmNewsfeedEntry.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies read at different versions, such as frozen copies taken at different times, are
    // unequal even for the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmNewsfeedEntry.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRealmNewsfeedEntry.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Describes the schema this class expects: ten persisted properties and no computed ones. Three
   * single links name their target classes, and products is a list of RealmProduct. id is the only
   * property whose first flag is true, which marks it as the primary key. The findFirstNull
   * lookups elsewhere treat a null id as a valid key value.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmNewsfeedEntry", false, 10, 0);
    builder.addPersistedLinkProperty("", "realmPost", RealmFieldType.OBJECT, "RealmPost");
    builder.addPersistedLinkProperty("", "realmWishlist", RealmFieldType.OBJECT, "RealmWishlist");
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "entryAt", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "newsfeedReaderUserId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "RealmUser");
    builder.addPersistedProperty("", "commentCount", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "likeCount", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
    builder.addPersistedLinkProperty("", "products", RealmFieldType.LIST, "RealmProduct");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds fresh column keys against an opened schema, unlike getExpectedObjectSchemaInfo, which
   * returns the fixed description.
   */
  public static RealmNewsfeedEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmNewsfeedEntryColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "RealmNewsfeedEntry";
  }

  /**
   * Exposes as a constant the same internal class name that getSimpleClassName returns.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "RealmNewsfeedEntry";
  }

  /**
   * Imports one JSON object. With update true, it first looks for a row whose id equals the JSON
   * id and wraps that row; otherwise, or when none is found, it creates a row with that key.
   * Because JSONObject.isNull is also true for an absent key, a JSON without id then matches a row
   * whose id is null. A missing id throws IllegalArgumentException only when no row is reused.
   * Keys then present in the JSON are written, and absent keys leave the row unchanged.
   */
  @SuppressWarnings("cast")
  public static RealmNewsfeedEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Sized for the four link and list fields that may be listed below.
    final List<String> excludeFields = new ArrayList<String>(4);
    RealmNewsfeedEntry obj = null;
    if (update) {
      Table table = realm.getTable(RealmNewsfeedEntry.class);
      RealmNewsfeedEntryColumnInfo columnInfo = (RealmNewsfeedEntryColumnInfo) realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class);
      long pkColumnKey = columnInfo.idColKey;
      // Holds the key of the matching row, or Table.NO_MATCH if there is none.
      long colKey = Table.NO_MATCH;
      if (json.isNull("id")) {
        colKey = table.findFirstNull(pkColumnKey);
      } else {
        colKey = table.findFirstString(pkColumnKey, json.getString("id"));
      }
      if (colKey != Table.NO_MATCH) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Default values are off and nothing is excluded, because the row already exists. The
          // finally block clears the context even if construction throws, so it cannot leak into
          // the next proxy built on this thread.
          objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Link and list keys present in the JSON go into excludeFields, so createObjectInternal does
    // not apply model defaults to them; the JSON values set below take their place.
    if (obj == null) {
      if (json.has("realmPost")) {
        excludeFields.add("realmPost");
      }
      if (json.has("realmWishlist")) {
        excludeFields.add("realmWishlist");
      }
      if (json.has("user")) {
        excludeFields.add("user");
      }
      if (json.has("products")) {
        excludeFields.add("products");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          // The true argument lets model defaults run for every field that is not excluded, and a
          // null id is passed through as the key.
          obj = (io.realm.com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy) realm.createObjectInternal(RealmNewsfeedEntry.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy) realm.createObjectInternal(RealmNewsfeedEntry.class, json.getString("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    if (json.has("realmPost")) {
      if (json.isNull("realmPost")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$realmPost(null);
      } else {
        // The nested object is imported with the same update flag before it is linked, so a nested
        // id that already exists is merged when update is true.
        RealmPost realmPostObj = com_solnovan_realm_model_RealmPostRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("realmPost"), update);
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$realmPost(realmPostObj);
      }
    }
    if (json.has("realmWishlist")) {
      if (json.isNull("realmWishlist")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$realmWishlist(null);
      } else {
        RealmWishlist realmWishlistObj = com_solnovan_realm_model_RealmWishlistRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("realmWishlist"), update);
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$realmWishlist(realmWishlistObj);
      }
    }
    if (json.has("entryAt")) {
      if (json.isNull("entryAt")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$entryAt(null);
      } else {
        // A string value is parsed by JsonUtils.stringToDate; anything else is read as
        // milliseconds since the epoch, so 1000 becomes one second after it.
        Object timestamp = json.get("entryAt");
        if (timestamp instanceof String) {
          ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$entryAt(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$entryAt(new Date(json.getLong("entryAt")));
        }
      }
    }
    if (json.has("newsfeedReaderUserId")) {
      if (json.isNull("newsfeedReaderUserId")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$newsfeedReaderUserId(null);
      } else {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$newsfeedReaderUserId((String) json.getString("newsfeedReaderUserId"));
      }
    }
    if (json.has("user")) {
      if (json.isNull("user")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$user(null);
      } else {
        RealmUser userObj = com_solnovan_realm_model_RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$user(userObj);
      }
    }
    // getInt accepts numbers and numeric strings and throws JSONException for any other value.
    if (json.has("commentCount")) {
      if (json.isNull("commentCount")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$commentCount(null);
      } else {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$commentCount((int) json.getInt("commentCount"));
      }
    }
    if (json.has("likeCount")) {
      if (json.isNull("likeCount")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$likeCount(null);
      } else {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$likeCount((int) json.getInt("likeCount"));
      }
    }
    if (json.has("createdAt")) {
      if (json.isNull("createdAt")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$createdAt(null);
      } else {
        Object timestamp = json.get("createdAt");
        if (timestamp instanceof String) {
          ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
        }
      }
    }
    // A null products value empties the list through the setter. An array clears the list and
    // appends each element after importing it with the same update flag, so the stored list ends
    // up in array order with no old entries kept.
    if (json.has("products")) {
      if (json.isNull("products")) {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmSet$products(null);
      } else {
        ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmGet$products().clear();
        JSONArray array = json.getJSONArray("products");
        for (int i = 0; i < array.length(); i++) {
          RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj).realmGet$products().add(item);
        }
      }
    }
    // The returned object is the managed proxy that was found or created.
    return obj;
  }

  /**
   * Streams one JSON object into an unmanaged RealmNewsfeedEntry and only at the end hands it to
   * copyToRealmOrUpdate, so the row is written in one step after the whole object has been read.
   * Unknown names are skipped, and nested objects and list items go through their proxies' own
   * stream readers. A missing id throws after the object has been consumed.
   */
  @TargetApi(11)
  @SuppressWarnings("cast")
  public static RealmNewsfeedEntry createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // The setters here act on an unmanaged instance, so no Realm checks or exclude lists apply
    // while reading.
    RealmNewsfeedEntry obj = new RealmNewsfeedEntry();
    final com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface objProxy = (com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface) obj;
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("realmPost")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$realmPost(null);
        } else {
          RealmPost realmPostObj = com_solnovan_realm_model_RealmPostRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$realmPost(realmPostObj);
        }
      } else if (name.equals("realmWishlist")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$realmWishlist(null);
        } else {
          RealmWishlist realmWishlistObj = com_solnovan_realm_model_RealmWishlistRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$realmWishlist(realmWishlistObj);
        }
      } else if (name.equals("id")) {
        // An explicit null id still counts as present; only the absence of the name triggers the
        // exception below.
        if (reader.peek() == JsonToken.NULL) { reader.skipValue(); objProxy.realmSet$id(null); } else {
          objProxy.realmSet$id((String) reader.nextString());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("entryAt")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$entryAt(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // Numeric timestamps are milliseconds, and only values above -1 are stored. So 0 gives
          // the epoch, while -1 or -5000 leave entryAt as it was.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$entryAt(new Date(timestamp));
          }
        } else {
          // Any other token is read as a string and parsed by JsonUtils.stringToDate.
          objProxy.realmSet$entryAt((Date) JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("newsfeedReaderUserId")) {
        if (reader.peek() == JsonToken.NULL) { reader.skipValue(); objProxy.realmSet$newsfeedReaderUserId(null); } else {
          objProxy.realmSet$newsfeedReaderUserId((String) reader.nextString());
        }
      } else if (name.equals("user")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$user(null);
        } else {
          RealmUser userObj = com_solnovan_realm_model_RealmUserRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$user(userObj);
        }
      } else if (name.equals("commentCount")) {
        if (reader.peek() == JsonToken.NULL) { reader.skipValue(); objProxy.realmSet$commentCount(null); } else {
          objProxy.realmSet$commentCount((int) reader.nextInt());
        }
      } else if (name.equals("likeCount")) {
        if (reader.peek() == JsonToken.NULL) { reader.skipValue(); objProxy.realmSet$likeCount(null); } else {
          objProxy.realmSet$likeCount((int) reader.nextInt());
        }
      } else if (name.equals("createdAt")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$createdAt(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // Same numeric rule as entryAt: negative timestamps are not stored.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$createdAt(new Date(timestamp));
          }
        } else {
          objProxy.realmSet$createdAt((Date) JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("products")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$products(null);
        } else {
          // A fresh list is set first and items are appended as they are read, so array order is
          // kept.
          objProxy.realmSet$products(new RealmList<RealmProduct>());
          reader.beginArray();
          while (reader.hasNext()) {
            RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$products().add(item);
          }
          reader.endArray();
        }
      } else {
        // An unrecognised name is skipped together with its whole value, nested or not.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // copyToRealmOrUpdate merges on id, so a row with the same key is overwritten from this
    // object. Through the update path every column is written, so fields absent from the JSON take
    // the unmanaged object's values instead of keeping the stored ones.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Returns a managed RealmNewsfeedEntry for object in this Realm. A live proxy from this Realm's
   * file is returned unchanged, and one from another thread is rejected. Anything else is checked
   * against this operation's cache and then, if update is true, looked up by id. A hit becomes an
   * update of the existing row; a miss, or update false, becomes a copy into a new row.
   */
  public static RealmNewsfeedEntry copyOrUpdate(Realm realm, RealmNewsfeedEntryColumnInfo columnInfo, RealmNewsfeedEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // A proxy with no Realm set falls through and is copied like an unmanaged object.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in this file; a proxy from another file is
        // copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results for the whole operation, so a source
    // reached twice through links resolves to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmNewsfeedEntry) cachedRealmObject;
    }

    com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (update) {
      Table table = realm.getTable(RealmNewsfeedEntry.class);
      long pkColumnKey = columnInfo.idColKey;
      long colKey;
      if (object.realmGet$id() == null) {
        colKey = table.findFirstNull(pkColumnKey);
      } else {
        colKey = table.findFirstString(pkColumnKey, (String) object.realmGet$id());
      }
      if (colKey == Table.NO_MATCH) {
        // No row has this key, so the method falls back to copy, which still receives the original
        // update flag for nested objects.
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy();
          // Cached before update runs, so a link cycle leading back to this object reuses this
          // proxy instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject. Scalar columns, id included, go into the builder first, and
   * the links and products list are set afterwards through the new proxy's managed setters. Each
   * link target is either null, taken from the cache, or passed to its class's copyOrUpdate with
   * the same update flag.
   */
  public static RealmNewsfeedEntry copy(Realm realm, RealmNewsfeedEntryColumnInfo columnInfo, RealmNewsfeedEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmNewsfeedEntry) cachedRealmObject;
    }
    Table table = realm.getTable(RealmNewsfeedEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id belongs in the initial row, since realmSet$id refuses changes once the proxy exists.
    builder.addString(columnInfo.idColKey, newObject.realmGet$id());
    builder.addDate(columnInfo.entryAtColKey, newObject.realmGet$entryAt());
    builder.addString(columnInfo.newsfeedReaderUserIdColKey, newObject.realmGet$newsfeedReaderUserId());
    builder.addInteger(columnInfo.commentCountColKey, newObject.realmGet$commentCount());
    builder.addInteger(columnInfo.likeCountColKey, newObject.realmGet$likeCount());
    builder.addDate(columnInfo.createdAtColKey, newObject.realmGet$createdAt());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

    RealmPost realmPostObj = newObject.realmGet$realmPost();
    if (realmPostObj == null) {
      realmObjectCopy.realmSet$realmPost(null);
    } else {
      RealmPost cachedrealmPost = (RealmPost) cache.get(realmPostObj);
      if (cachedrealmPost != null) {
        realmObjectCopy.realmSet$realmPost(cachedrealmPost);
      } else {
        realmObjectCopy.realmSet$realmPost(com_solnovan_realm_model_RealmPostRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostRealmProxy.RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class), realmPostObj, update, cache, flags));
      }
    }

    RealmWishlist realmWishlistObj = newObject.realmGet$realmWishlist();
    if (realmWishlistObj == null) {
      realmObjectCopy.realmSet$realmWishlist(null);
    } else {
      RealmWishlist cachedrealmWishlist = (RealmWishlist) cache.get(realmWishlistObj);
      if (cachedrealmWishlist != null) {
        realmObjectCopy.realmSet$realmWishlist(cachedrealmWishlist);
      } else {
        realmObjectCopy.realmSet$realmWishlist(com_solnovan_realm_model_RealmWishlistRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmWishlistRealmProxy.RealmWishlistColumnInfo) realm.getSchema().getColumnInfo(RealmWishlist.class), realmWishlistObj, update, cache, flags));
      }
    }

    RealmUser userObj = newObject.realmGet$user();
    if (userObj == null) {
      realmObjectCopy.realmSet$user(null);
    } else {
      RealmUser cacheduser = (RealmUser) cache.get(userObj);
      if (cacheduser != null) {
        realmObjectCopy.realmSet$user(cacheduser);
      } else {
        realmObjectCopy.realmSet$user(com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), userObj, update, cache, flags));
      }
    }

    RealmList<RealmProduct> productsList = newObject.realmGet$products();
    // A null source list leaves the new row's list as created; otherwise it is cleared and
    // refilled in source order. A product listed twice is copied once: the second occurrence hits
    // the cache, so both entries point at the same row.
    if (productsList != null) {
      RealmList<RealmProduct> productsRealmList = realmObjectCopy.realmGet$products();
      productsRealmList.clear();
      for (int i = 0; i < productsList.size(); i++) {
        RealmProduct productsItem = productsList.get(i);
        RealmProduct cacheproducts = (RealmProduct) cache.get(productsItem);
        if (cacheproducts != null) {
          productsRealmList.add(cacheproducts);
        } else {
          productsRealmList.add(com_solnovan_realm_model_RealmProductRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmProductRealmProxy.RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class), productsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Builds an unmanaged copy limited to maxDepth link hops, and a null input or a depth past the
   * limit yields null. The cache keeps one copy per managed object, together with the smallest
   * depth at which it was reached, so shared and cyclic references map to one instance. With
   * maxDepth 0 only the scalars are filled here: the nested calls receive depth 1, past the limit,
   * and products is set to null.
   */
  public static RealmNewsfeedEntry createDetachedCopy(RealmNewsfeedEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmNewsfeedEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmNewsfeedEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy unless this object is now reached at a smaller depth
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmNewsfeedEntry) cachedObject.object;
      }
      // The object is reached again at a smaller depth, so the same instance is refilled and gains
      // the deeper links. The new depth is recorded first, so a later visit at this depth returns
      // early.
      unmanagedObject = (RealmNewsfeedEntry) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Every direct link and list item is copied one level deeper.
    int nextDepth = currentDepth + 1;

    unmanagedObject.realmSet$realmPost(com_solnovan_realm_model_RealmPostRealmProxy.createDetachedCopy(realmObject.realmGet$realmPost(), nextDepth, maxDepth, cache));
    unmanagedObject.realmSet$realmWishlist(com_solnovan_realm_model_RealmWishlistRealmProxy.createDetachedCopy(realmObject.realmGet$realmWishlist(), nextDepth, maxDepth, cache));
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$entryAt(realmObject.realmGet$entryAt());
    unmanagedObject.realmSet$newsfeedReaderUserId(realmObject.realmGet$newsfeedReaderUserId());
    unmanagedObject.realmSet$user(com_solnovan_realm_model_RealmUserRealmProxy.createDetachedCopy(realmObject.realmGet$user(), nextDepth, maxDepth, cache));
    unmanagedObject.realmSet$commentCount(realmObject.realmGet$commentCount());
    unmanagedObject.realmSet$likeCount(realmObject.realmGet$likeCount());
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());

    // At the depth limit the list is set to null rather than to an empty list.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$products(null);
    } else {
      RealmList<RealmProduct> managedproductsList = realmObject.realmGet$products();
      RealmList<RealmProduct> unmanagedproductsList = new RealmList<RealmProduct>();
      // The list is attached before it is filled, and the items copied below are added to that
      // same instance.
      unmanagedObject.realmSet$products(unmanagedproductsList);
      int size = managedproductsList.size();
      for (int i = 0; i < size; i++) {
        RealmProduct item = com_solnovan_realm_model_RealmProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
        unmanagedproductsList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites the existing row that realmObject wraps with every column of newObject, matched by
   * the same id. Nested objects are always merged with update true, whatever flag the caller had.
   * A null link is written as null and a null products list as an empty list, so old list entries
   * are removed.
   */
  static RealmNewsfeedEntry update(Realm realm, RealmNewsfeedEntryColumnInfo columnInfo, RealmNewsfeedEntry realmObject, RealmNewsfeedEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(RealmNewsfeedEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    RealmPost realmPostObj = newObject.realmGet$realmPost();
    if (realmPostObj == null) {
      builder.addNull(columnInfo.realmPostColKey);
    } else {
      RealmPost cachedrealmPost = (RealmPost) cache.get(realmPostObj);
      if (cachedrealmPost != null) {
        builder.addObject(columnInfo.realmPostColKey, cachedrealmPost);
      } else {
        builder.addObject(columnInfo.realmPostColKey, com_solnovan_realm_model_RealmPostRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostRealmProxy.RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class), realmPostObj, true, cache, flags));
      }
    }

    RealmWishlist realmWishlistObj = newObject.realmGet$realmWishlist();
    if (realmWishlistObj == null) {
      builder.addNull(columnInfo.realmWishlistColKey);
    } else {
      RealmWishlist cachedrealmWishlist = (RealmWishlist) cache.get(realmWishlistObj);
      if (cachedrealmWishlist != null) {
        builder.addObject(columnInfo.realmWishlistColKey, cachedrealmWishlist);
      } else {
        builder.addObject(columnInfo.realmWishlistColKey, com_solnovan_realm_model_RealmWishlistRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmWishlistRealmProxy.RealmWishlistColumnInfo) realm.getSchema().getColumnInfo(RealmWishlist.class), realmWishlistObj, true, cache, flags));
      }
    }
    // The id goes in as well, equal to the key of the row being updated.
    builder.addString(columnInfo.idColKey, newObject.realmGet$id());
    builder.addDate(columnInfo.entryAtColKey, newObject.realmGet$entryAt());
    builder.addString(columnInfo.newsfeedReaderUserIdColKey, newObject.realmGet$newsfeedReaderUserId());

    RealmUser userObj = newObject.realmGet$user();
    if (userObj == null) {
      builder.addNull(columnInfo.userColKey);
    } else {
      RealmUser cacheduser = (RealmUser) cache.get(userObj);
      if (cacheduser != null) {
        builder.addObject(columnInfo.userColKey, cacheduser);
      } else {
        builder.addObject(columnInfo.userColKey, com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), userObj, true, cache, flags));
      }
    }
    builder.addInteger(columnInfo.commentCountColKey, newObject.realmGet$commentCount());
    builder.addInteger(columnInfo.likeCountColKey, newObject.realmGet$likeCount());
    builder.addDate(columnInfo.createdAtColKey, newObject.realmGet$createdAt());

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
      builder.addObjectList(columnInfo.productsColKey, productsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.productsColKey, new RealmList<RealmProduct>());
    }

    // The top-level row does not change until this call; the nested objects were already written
    // by the recursive copyOrUpdate calls above.
    builder.updateExistingTopLevelObject();
    // The proxy passed in is returned, since it already wraps the updated row.
    return realmObject;
  }

  /**
   * Writes object as a new row through native table calls and returns its object key, while a live
   * proxy already in this Realm's file just returns its own key. A key already in the table goes
   * to throwDuplicatePrimaryKeyException. Null fields are skipped, so the new row keeps its
   * initial values for them. Linked objects and products are inserted recursively unless the cache
   * already holds their keys.
   */
  public static long insert(Realm realm, RealmNewsfeedEntry object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(RealmNewsfeedEntry.class);
    // The native pointer lets the field writes below go straight to the table without building row
    // objects.
    long tableNativePtr = table.getNativePtr();
    RealmNewsfeedEntryColumnInfo columnInfo = (RealmNewsfeedEntryColumnInfo) realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before links are followed, so a cycle back to this object finds its key instead of
    // inserting it again.
    cache.put(object, rowIndex);

    RealmPost realmPostObj = object.realmGet$realmPost();
    if (realmPostObj != null) {
      Long cacherealmPost = cache.get(realmPostObj);
      if (cacherealmPost == null) {
        cacherealmPost = com_solnovan_realm_model_RealmPostRealmProxy.insert(realm, realmPostObj, cache);
      }
      // The final false marks a normal write rather than a default value.
      Table.nativeSetLink(tableNativePtr, columnInfo.realmPostColKey, rowIndex, cacherealmPost, false);
    }

    RealmWishlist realmWishlistObj = object.realmGet$realmWishlist();
    if (realmWishlistObj != null) {
      Long cacherealmWishlist = cache.get(realmWishlistObj);
      if (cacherealmWishlist == null) {
        cacherealmWishlist = com_solnovan_realm_model_RealmWishlistRealmProxy.insert(realm, realmWishlistObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.realmWishlistColKey, rowIndex, cacherealmWishlist, false);
    }

    java.util.Date entryAtDate = object.realmGet$entryAt();
    if (entryAtDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.entryAtColKey, rowIndex, entryAtDate.getTime(), false);
    }

    String newsfeedReaderUserId = object.realmGet$newsfeedReaderUserId();
    if (newsfeedReaderUserId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.newsfeedReaderUserIdColKey, rowIndex, newsfeedReaderUserId, false);
    }

    RealmUser userObj = object.realmGet$user();
    if (userObj != null) {
      Long cacheuser = cache.get(userObj);
      if (cacheuser == null) {
        cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, userObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
    }

    Integer commentCount = object.realmGet$commentCount();
    if (commentCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
    }

    Integer likeCount = object.realmGet$likeCount();
    if (likeCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
    }

    java.util.Date createdAtDate = object.realmGet$createdAt();
    if (createdAtDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAtDate.getTime(), false);
    }

    RealmList<RealmProduct> productsList = object.realmGet$products();
    if (productsList != null) {
      // Items are appended in list order. An item already seen in this call is linked through its
      // cached key, not inserted twice.
      OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
      for (RealmProduct productsItem : productsList) {
        Long cacheItemIndexproducts = cache.get(productsItem);
        if (cacheItemIndexproducts == null) {
          cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, productsItem, cache);
        }
        productsOsList.addRow(cacheItemIndexproducts);
      }
    }

    return rowIndex;
  }

  /**
   * Like insert, but an existing row with the same id is reused instead of reported, and every
   * column is written. Nulls clear links and values explicitly, so no value from the old row
   * survives unless object holds it too.
   */
  public static long insertOrUpdate(Realm realm, RealmNewsfeedEntry object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(RealmNewsfeedEntry.class);
    long tableNativePtr = table.getNativePtr();
    RealmNewsfeedEntryColumnInfo columnInfo = (RealmNewsfeedEntryColumnInfo) realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // Only a missing key creates a row; a found row is updated in place.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);

    RealmPost realmPostObj = object.realmGet$realmPost();
    if (realmPostObj != null) {
      Long cacherealmPost = cache.get(realmPostObj);
      if (cacherealmPost == null) {
        cacherealmPost = com_solnovan_realm_model_RealmPostRealmProxy.insertOrUpdate(realm, realmPostObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.realmPostColKey, rowIndex, cacherealmPost, false);
    } else {
      // Clearing the link matters here, because the row may be an existing one that still holds an
      // old link.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.realmPostColKey, rowIndex);
    }

    RealmWishlist realmWishlistObj = object.realmGet$realmWishlist();
    if (realmWishlistObj != null) {
      Long cacherealmWishlist = cache.get(realmWishlistObj);
      if (cacherealmWishlist == null) {
        cacherealmWishlist = com_solnovan_realm_model_RealmWishlistRealmProxy.insertOrUpdate(realm, realmWishlistObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.realmWishlistColKey, rowIndex, cacherealmWishlist, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.realmWishlistColKey, rowIndex);
    }

    java.util.Date entryAtDate = object.realmGet$entryAt();
    if (entryAtDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.entryAtColKey, rowIndex, entryAtDate.getTime(), false);
    } else {
      // Same reasoning for values: a null date overwrites whatever the reused row held.
      Table.nativeSetNull(tableNativePtr, columnInfo.entryAtColKey, rowIndex, false);
    }

    String newsfeedReaderUserId = object.realmGet$newsfeedReaderUserId();
    if (newsfeedReaderUserId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.newsfeedReaderUserIdColKey, rowIndex, newsfeedReaderUserId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.newsfeedReaderUserIdColKey, rowIndex, false);
    }

    RealmUser userObj = object.realmGet$user();
    if (userObj != null) {
      Long cacheuser = cache.get(userObj);
      if (cacheuser == null) {
        cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
    }

    Integer commentCount = object.realmGet$commentCount();
    if (commentCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColKey, rowIndex, false);
    }

    Integer likeCount = object.realmGet$likeCount();
    if (likeCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.likeCountColKey, rowIndex, false);
    }

    java.util.Date createdAtDate = object.realmGet$createdAt();
    if (createdAtDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAtDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
    }

    OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
    RealmList<RealmProduct> productsList = object.realmGet$products();
    // With 2 stored items and 2 new ones, two setRow calls overwrite positions 0 and 1. With 2
    // stored and 3 new, or with a null list, removeAll runs and any items are then appended, so a
    // null list leaves the column empty.
    if (productsList != null && productsList.size() == productsOsList.size()) {
      // For lists of equal lengths, set each element directly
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
      // Otherwise, clear the list and append the new objects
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

    return rowIndex;
  }

  /**
   * Batch form of insert, in which the table, native pointer and column keys are read once.
   * Objects already in the cache are skipped, which covers repeats in the iterator and objects
   * inserted as links earlier in the batch. A live proxy from this file only records its own key.
   * Each element is cast to RealmNewsfeedEntry, so the iterator must yield only that type.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmNewsfeedEntry.class);
    long tableNativePtr = table.getNativePtr();
    RealmNewsfeedEntryColumnInfo columnInfo = (RealmNewsfeedEntryColumnInfo) realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class);
    long pkColumnKey = columnInfo.idColKey;
    RealmNewsfeedEntry object = null;
    while (objects.hasNext()) {
      object = (RealmNewsfeedEntry) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          // As in the single insert, an id already present in the table goes to
          // throwDuplicatePrimaryKeyException.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);

        RealmPost realmPostObj = object.realmGet$realmPost();
        if (realmPostObj != null) {
          Long cacherealmPost = cache.get(realmPostObj);
          if (cacherealmPost == null) {
            cacherealmPost = com_solnovan_realm_model_RealmPostRealmProxy.insert(realm, realmPostObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.realmPostColKey, rowIndex, cacherealmPost, false);
        }

        RealmWishlist realmWishlistObj = object.realmGet$realmWishlist();
        if (realmWishlistObj != null) {
          Long cacherealmWishlist = cache.get(realmWishlistObj);
          if (cacherealmWishlist == null) {
            cacherealmWishlist = com_solnovan_realm_model_RealmWishlistRealmProxy.insert(realm, realmWishlistObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.realmWishlistColKey, rowIndex, cacherealmWishlist, false);
        }

        java.util.Date entryAtDate = object.realmGet$entryAt();
        if (entryAtDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.entryAtColKey, rowIndex, entryAtDate.getTime(), false);
        }

        String newsfeedReaderUserId = object.realmGet$newsfeedReaderUserId();
        if (newsfeedReaderUserId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.newsfeedReaderUserIdColKey, rowIndex, newsfeedReaderUserId, false);
        }

        RealmUser userObj = object.realmGet$user();
        if (userObj != null) {
          Long cacheuser = cache.get(userObj);
          if (cacheuser == null) {
            cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, userObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        }

        Integer commentCount = object.realmGet$commentCount();
        if (commentCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
        }

        Integer likeCount = object.realmGet$likeCount();
        if (likeCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
        }

        java.util.Date createdAtDate = object.realmGet$createdAt();
        if (createdAtDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAtDate.getTime(), false);
        }

        RealmList<RealmProduct> productsList = object.realmGet$products();
        if (productsList != null) {
          OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
          for (RealmProduct productsItem : productsList) {
            Long cacheItemIndexproducts = cache.get(productsItem);
            if (cacheItemIndexproducts == null) {
              cacheItemIndexproducts = com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, productsItem, cache);
            }
            productsOsList.addRow(cacheItemIndexproducts);
          }
        }

      }
    }
  }

  /**
   * Batch form of insertOrUpdate, with the same skipping and caching rules as the batch insert.
   * Each new element creates or reuses its row and has every column overwritten.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmNewsfeedEntry.class);
    long tableNativePtr = table.getNativePtr();
    RealmNewsfeedEntryColumnInfo columnInfo = (RealmNewsfeedEntryColumnInfo) realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class);
    long pkColumnKey = columnInfo.idColKey;
    RealmNewsfeedEntry object = null;
    while (objects.hasNext()) {
      object = (RealmNewsfeedEntry) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        RealmPost realmPostObj = object.realmGet$realmPost();
        if (realmPostObj != null) {
          Long cacherealmPost = cache.get(realmPostObj);
          if (cacherealmPost == null) {
            cacherealmPost = com_solnovan_realm_model_RealmPostRealmProxy.insertOrUpdate(realm, realmPostObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.realmPostColKey, rowIndex, cacherealmPost, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.realmPostColKey, rowIndex);
        }

        RealmWishlist realmWishlistObj = object.realmGet$realmWishlist();
        if (realmWishlistObj != null) {
          Long cacherealmWishlist = cache.get(realmWishlistObj);
          if (cacherealmWishlist == null) {
            cacherealmWishlist = com_solnovan_realm_model_RealmWishlistRealmProxy.insertOrUpdate(realm, realmWishlistObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.realmWishlistColKey, rowIndex, cacherealmWishlist, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.realmWishlistColKey, rowIndex);
        }

        java.util.Date entryAtDate = object.realmGet$entryAt();
        if (entryAtDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.entryAtColKey, rowIndex, entryAtDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.entryAtColKey, rowIndex, false);
        }

        String newsfeedReaderUserId = object.realmGet$newsfeedReaderUserId();
        if (newsfeedReaderUserId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.newsfeedReaderUserIdColKey, rowIndex, newsfeedReaderUserId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.newsfeedReaderUserIdColKey, rowIndex, false);
        }

        RealmUser userObj = object.realmGet$user();
        if (userObj != null) {
          Long cacheuser = cache.get(userObj);
          if (cacheuser == null) {
            cacheuser = com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
        }

        Integer commentCount = object.realmGet$commentCount();
        if (commentCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.commentCountColKey, rowIndex, commentCount, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColKey, rowIndex, false);
        }

        Integer likeCount = object.realmGet$likeCount();
        if (likeCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, likeCount, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.likeCountColKey, rowIndex, false);
        }

        java.util.Date createdAtDate = object.realmGet$createdAt();
        if (createdAtDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, createdAtDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }

        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
        RealmList<RealmProduct> productsList = object.realmGet$products();
        // Same in-place or rebuild rule as the single insertOrUpdate.
        if (productsList != null && productsList.size() == productsOsList.size()) {
          // For lists of equal lengths, set each element directly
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
          // Otherwise, clear the list and append the new objects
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

      }
    }
  }

  /**
   * Wraps an existing row in a new proxy. It fills the thread-local context, runs the constructor
   * that reads it, and clears it, so the next proxy on this thread starts from an empty context.
   */
  static com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The column info comes from the Realm's schema for this class, and the exclude list is empty.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class), false, Collections.<String>emptyList());
    com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy obj = new io.realm.com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy();
    objectContext.clear();
    return obj;
  }
}
