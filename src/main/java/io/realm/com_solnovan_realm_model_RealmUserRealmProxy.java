/*
 * Maps the RealmUser model onto a database row: RealmUserColumnInfo turns each of the 32 property
 * names into a column key, and each realmGet$/realmSet$ accessor reads or writes that column
 * through the row held in proxyState, which realm$injectObjectContext fills from the thread-local
 * object context. The static methods fill rows from JSON objects, JSON streams and plain RealmUser
 * objects, locating rows by the string primary key id and recursing into the
 * RealmAffinityCategory, RealmImage and RealmSocialConnection proxies for links.
 * createDetachedCopy turns a row back into a plain RealmUser down to a depth limit. An identity
 * cache passed through each recursive call keeps a source object from being written twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * Only the package-private no-argument constructor exists, and it depends on the thread-local
 * object context having been set just before, as newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject do. Nothing in this class reassigns columnInfo or proxyState
 * afterwards, so an instance stays bound to the one row it was built for.
 */
@SuppressWarnings("all")
public class com_solnovan_realm_model_RealmUserRealmProxy extends com.solnovan.realm.model.RealmUser
    implements RealmObjectProxy, com_solnovan_realm_model_RealmUserRealmProxyInterface {

    /**
     * Holds one column key per RealmUser property, so the accessors address columns by key and
     * never by name. Keys are looked up by name in the OsSchemaInfo handed to the first
     * constructor, so nothing here assumes a column order.
     */
    static final class RealmUserColumnInfo extends ColumnInfo {
        /**
         * Every ...ColKey field has a same-named property in createExpectedObjectSchemaInfo;
         * adding a property means a new field here, a line in the first constructor, a line in
         * copy(src, dst) and a larger count passed to super.
         */
        long idColKey;
        long usernameColKey;
        long firstNameColKey;
        long lastNameColKey;
        long affinityCategoriesColKey;
        long fullNameColKey;
        long followersCountColKey;
        long followingCountColKey;
        long postCountColKey;
        long recommendationCountColKey;
        long questionCountColKey;
        long wishlistCountColKey;
        long privateWishlistCountColKey;
        long publicWishlistCountColKey;
        long bioColKey;
        long dobColKey;
        long emailColKey;
        long allowMarketingEmailsColKey;
        long verifiedColKey;
        long userAvatarColKey;
        long socialMediaAccountsColKey;
        long hasVerifiedMobileNumberColKey;
        long suspendedColKey;
        long isLightRegisteredColKey;
        long createdAtColKey;
        long rewardPeriodColKey;
        long rewardRateColKey;
        long joinReferralUrlColKey;
        long maxPurchaseRewardRateColKey;
        long influenceRewardRateColKey;
        long currentTotalColKey;
        long previousTotalColKey;

        /**
         * Resolves all 32 keys from the object schema named "RealmUser"; the 32 given to super
         * equals the number of addColumnDetails calls. Each property passes its name twice because
         * the two name arguments are the same for every column here.
         */
        RealmUserColumnInfo(OsSchemaInfo schemaInfo) {
            super(32);
            // The class name asked for here is the same string that getSimpleClassName and
            // ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmUser");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.usernameColKey = addColumnDetails("username", "username", objectSchemaInfo);
            this.firstNameColKey = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.lastNameColKey = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.affinityCategoriesColKey = addColumnDetails("affinityCategories", "affinityCategories", objectSchemaInfo);
            this.fullNameColKey = addColumnDetails("fullName", "fullName", objectSchemaInfo);
            this.followersCountColKey = addColumnDetails("followersCount", "followersCount", objectSchemaInfo);
            this.followingCountColKey = addColumnDetails("followingCount", "followingCount", objectSchemaInfo);
            this.postCountColKey = addColumnDetails("postCount", "postCount", objectSchemaInfo);
            this.recommendationCountColKey = addColumnDetails("recommendationCount", "recommendationCount", objectSchemaInfo);
            this.questionCountColKey = addColumnDetails("questionCount", "questionCount", objectSchemaInfo);
            this.wishlistCountColKey = addColumnDetails("wishlistCount", "wishlistCount", objectSchemaInfo);
            this.privateWishlistCountColKey = addColumnDetails("privateWishlistCount", "privateWishlistCount", objectSchemaInfo);
            this.publicWishlistCountColKey = addColumnDetails("publicWishlistCount", "publicWishlistCount", objectSchemaInfo);
            this.bioColKey = addColumnDetails("bio", "bio", objectSchemaInfo);
            this.dobColKey = addColumnDetails("dob", "dob", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.allowMarketingEmailsColKey = addColumnDetails("allowMarketingEmails", "allowMarketingEmails", objectSchemaInfo);
            this.verifiedColKey = addColumnDetails("verified", "verified", objectSchemaInfo);
            this.userAvatarColKey = addColumnDetails("userAvatar", "userAvatar", objectSchemaInfo);
            this.socialMediaAccountsColKey = addColumnDetails("socialMediaAccounts", "socialMediaAccounts", objectSchemaInfo);
            this.hasVerifiedMobileNumberColKey = addColumnDetails("hasVerifiedMobileNumber", "hasVerifiedMobileNumber", objectSchemaInfo);
            this.suspendedColKey = addColumnDetails("suspended", "suspended", objectSchemaInfo);
            this.isLightRegisteredColKey = addColumnDetails("isLightRegistered", "isLightRegistered", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.rewardPeriodColKey = addColumnDetails("rewardPeriod", "rewardPeriod", objectSchemaInfo);
            this.rewardRateColKey = addColumnDetails("rewardRate", "rewardRate", objectSchemaInfo);
            this.joinReferralUrlColKey = addColumnDetails("joinReferralUrl", "joinReferralUrl", objectSchemaInfo);
            this.maxPurchaseRewardRateColKey = addColumnDetails("maxPurchaseRewardRate", "maxPurchaseRewardRate", objectSchemaInfo);
            this.influenceRewardRateColKey = addColumnDetails("influenceRewardRate", "influenceRewardRate", objectSchemaInfo);
            this.currentTotalColKey = addColumnDetails("currentTotal", "currentTotal", objectSchemaInfo);
            this.previousTotalColKey = addColumnDetails("previousTotal", "previousTotal", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes src first, then copy(src, this) moves the 32 keys
         * across; without that call every key field here would keep the Java default 0.
         */
        RealmUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the base class to duplicate this info with the requested mutability; routing
         * through the copy constructor is what carries the subclass key fields along.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmUserColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RealmUserColumnInfo, so handing it the info of another model
         * throws ClassCastException. Each key is assigned one by one; a field left out here would
         * keep its old value in dst after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmUserColumnInfo src = (RealmUserColumnInfo) rawSrc;
            final RealmUserColumnInfo dst = (RealmUserColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.usernameColKey = src.usernameColKey;
            dst.firstNameColKey = src.firstNameColKey;
            dst.lastNameColKey = src.lastNameColKey;
            dst.affinityCategoriesColKey = src.affinityCategoriesColKey;
            dst.fullNameColKey = src.fullNameColKey;
            dst.followersCountColKey = src.followersCountColKey;
            dst.followingCountColKey = src.followingCountColKey;
            dst.postCountColKey = src.postCountColKey;
            dst.recommendationCountColKey = src.recommendationCountColKey;
            dst.questionCountColKey = src.questionCountColKey;
            dst.wishlistCountColKey = src.wishlistCountColKey;
            dst.privateWishlistCountColKey = src.privateWishlistCountColKey;
            dst.publicWishlistCountColKey = src.publicWishlistCountColKey;
            dst.bioColKey = src.bioColKey;
            dst.dobColKey = src.dobColKey;
            dst.emailColKey = src.emailColKey;
            dst.allowMarketingEmailsColKey = src.allowMarketingEmailsColKey;
            dst.verifiedColKey = src.verifiedColKey;
            dst.userAvatarColKey = src.userAvatarColKey;
            dst.socialMediaAccountsColKey = src.socialMediaAccountsColKey;
            dst.hasVerifiedMobileNumberColKey = src.hasVerifiedMobileNumberColKey;
            dst.suspendedColKey = src.suspendedColKey;
            dst.isLightRegisteredColKey = src.isLightRegisteredColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.rewardPeriodColKey = src.rewardPeriodColKey;
            dst.rewardRateColKey = src.rewardRateColKey;
            dst.joinReferralUrlColKey = src.joinReferralUrlColKey;
            dst.maxPurchaseRewardRateColKey = src.maxPurchaseRewardRateColKey;
            dst.influenceRewardRateColKey = src.influenceRewardRateColKey;
            dst.currentTotalColKey = src.currentTotalColKey;
            dst.previousTotalColKey = src.previousTotalColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this instance's realm, taken from the object context in
     * realm$injectObjectContext; every accessor reads its key from here, so it must belong to the
     * same realm as proxyState.
     */
    private RealmUserColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method's null check on this field is what
     * limits injection to one call per instance.
     */
    private ProxyState<com.solnovan.realm.model.RealmUser> proxyState;
    /**
     * Created lazily by realmGet$affinityCategories and returned on every later call; it is never
     * cleared, so repeated gets hand out the same RealmList object.
     */
    private RealmList<com.solnovan.realm.model.RealmAffinityCategory> affinityCategoriesRealmList;
    /**
     * Same caching as affinityCategoriesRealmList, for the socialMediaAccounts list.
     */
    private RealmList<com.solnovan.realm.model.RealmSocialConnection> socialMediaAccountsRealmList;

    /**
     * The body dereferences proxyState, which has no initializer, so realm$injectObjectContext
     * must already have run by this point. Marking construction finished switches every setter off
     * its under-construction branch: setter calls made while isUnderConstruction is true take the
     * default-value branch, later ones the normal path.
     */
    com_solnovan_realm_model_RealmUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Moves the realm, row, default-value flag and excluded field names from the thread-local
     * object context into a new ProxyState. The early return makes only the first call count, so a
     * later call cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The callers shown here set this context immediately before constructing the proxy and
        // clear it immediately after, so the values read here belong to that one construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmUserColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.solnovan.realm.model.RealmUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, as in every getter of this class; id needs no
     * isNull check because the value comes back from getString as a String, which can itself be
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * After construction every call throws, even one that passes the id already stored, because
     * rows are created with their id already set (copy adds it to the builder, the JSON path
     * passes it to createObjectInternal) and no path here writes it again.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so a call on an unusable realm reports that problem
        // instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null for a null column; unlike the Integer getters, no
     * separate isNull check is made.
     */
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameColKey);
    }

    /**
     * Two paths. While the proxy is under construction the value is dropped unless the context
     * accepts default values, and otherwise written through the Table by object key with a
     * trailing true flag. After construction the realm is checked and the Row setters are used; on
     * both paths null maps to setNull and any other string to setString.
     */
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update branches of copyOrUpdate and
            // createOrUpdateUsingJsonObject set acceptDefaultValue to false, so wrapping an
            // existing row never overwrites its username with a value set during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.usernameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.usernameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path, reached only after setConstructionFinished: checkIfValid guards the write,
        // then the value or null goes through the Row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usernameColKey, value);
        }
    }

    /**
     * Reads firstName after the usual validity check; a null column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstNameColKey);
    }

    /**
     * Same two-path rule as realmSet$username: during construction the value is kept only when
     * default values are accepted; afterwards null clears the column and any other string replaces
     * it.
     */
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.firstNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.firstNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstNameColKey, value);
        }
    }

    /**
     * Reads lastName; a null column comes back as null, not as a substituted value.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastNameColKey);
    }

    /**
     * During construction no excluded-fields check is made for this column, unlike the list and
     * link setters; only the default-value flag decides whether the value is stored.
     */
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lastNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastNameColKey, value);
        }
    }

    /**
     * Returns the same RealmList on every call after the first, backed by the row's native list,
     * so changes made through it reach the row and show in later calls.
     */
    @SuppressWarnings("cast")
    public RealmList<com.solnovan.realm.model.RealmAffinityCategory> realmGet$affinityCategories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (affinityCategoriesRealmList != null) {
            return affinityCategoriesRealmList;
        } else {
            // First call only: wraps the native list for this column in a managed RealmList of
            // RealmAffinityCategory and keeps it in the field.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.affinityCategoriesColKey);
            affinityCategoriesRealmList = new RealmList<com.solnovan.realm.model.RealmAffinityCategory>(com.solnovan.realm.model.RealmAffinityCategory.class, osList, proxyState.getRealm$realm());
            return affinityCategoriesRealmList;
        }
    }

    /**
     * Replaces the whole list. During construction the value is ignored when defaults are refused
     * or the field is excluded, and an unmanaged list is first turned into managed objects. Then
     * the stored list is rewritten to match value; a null value leaves it empty.
     */
    public void realmSet$affinityCategories(RealmList<com.solnovan.realm.model.RealmAffinityCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds affinityCategories to the excluded names when its
            // JSON carries that key, so a list set during construction is not written before the
            // JSON list is applied.
            if (proxyState.getExcludeFields$realm().contains("affinityCategories")) {
                return;
            }
            // An unmanaged list is rebuilt element by element: nulls and already managed items are
            // kept as they are, others go through copyToRealmOrUpdate, so each non-null element
            // has a row and object key by the loop below. The caller's list object itself is not
            // modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solnovan.realm.model.RealmAffinityCategory> original = value;
                value = new RealmList<com.solnovan.realm.model.RealmAffinityCategory>();
                for (com.solnovan.realm.model.RealmAffinityCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Outside construction no copying happens, so each element must already be a managed proxy
        // that checkValidObject accepts, as the cast to RealmObjectProxy below requires.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.affinityCategoriesColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: each slot is overwritten in place with setRow, so a list of 3
            // replaced by 3 others costs three writes and no removal.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmAffinityCategory linkedObject = value.get(i);
                // checkValidObject vets the element before the cast to RealmObjectProxy and the
                // key lookup that follow.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ or value is null: the list is emptied first. For example, 3 stored
            // links and a 2-element value give removeAll then two addRow calls; a null value stops
            // after removeAll, leaving an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmAffinityCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * fullName is a column of its own; no getter or setter here builds it from firstName and
     * lastName.
     */
    @SuppressWarnings("cast")
    public String realmGet$fullName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fullNameColKey);
    }

    /**
     * Writes only the fullName column; firstName and lastName are left as they are.
     */
    public void realmSet$fullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fullNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.fullNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fullNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fullNameColKey, value);
        }
    }

    /**
     * isNull is checked first because getLong returns a primitive long with no null result; a null
     * column therefore reads back as a null Integer, not 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$followersCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.followersCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.followersCountColKey) : null;
    }

    /**
     * (long) value unboxes the Integer and widens it, so 1500 is stored as 1500L; setters here
     * only store int-range values, which makes the (int) cast in the getter exact for them.
     */
    public void realmSet$followersCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.followersCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.followersCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.followersCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.followersCountColKey, (long) value);
        }
    }

    /**
     * The (int) cast keeps only the low 32 bits of the stored long: a value written here always
     * fits, but a stored 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$followingCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.followingCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.followingCountColKey) : null;
    }

    /**
     * During construction a null is written with setNull through the Table, so a null set before
     * construction finishes is still recorded when defaults are accepted.
     */
    public void realmSet$followingCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.followingCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.followingCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.followingCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.followingCountColKey, (long) value);
        }
    }

    /**
     * Same null-first read as the other Integer getters: null stays null, any stored number comes
     * back boxed.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$postCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.postCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.postCountColKey) : null;
    }

    /**
     * Outside construction, passing null clears the column rather than storing 0.
     */
    public void realmSet$postCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.postCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.postCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.postCountColKey, (long) value);
        }
    }

    /**
     * Reads recommendationCount as a nullable Integer; nothing here keeps it in step with
     * postCount or the other counters.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$recommendationCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.recommendationCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.recommendationCountColKey) : null;
    }

    /**
     * Writes only recommendationCount; the counters are independent columns and no setter here
     * adjusts another.
     */
    public void realmSet$recommendationCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.recommendationCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.recommendationCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recommendationCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.recommendationCountColKey, (long) value);
        }
    }

    /**
     * Returns null when no count has been stored; a stored 0 is a real value and stays distinct
     * from null, so callers must unbox with care.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$questionCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.questionCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.questionCountColKey) : null;
    }

    /**
     * Both the construction and the normal path map null to setNull and other values to setLong,
     * so the column never receives a substituted 0.
     */
    public void realmSet$questionCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.questionCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.questionCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.questionCountColKey, (long) value);
        }
    }

    /**
     * wishlistCount is its own column and is not computed from privateWishlistCount and
     * publicWishlistCount; 2 and 3 stored there do not make this read 5.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$wishlistCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.wishlistCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.wishlistCountColKey) : null;
    }

    /**
     * Writes wishlistCount alone; storing 5 here leaves privateWishlistCount and
     * publicWishlistCount untouched.
     */
    public void realmSet$wishlistCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.wishlistCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.wishlistCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wishlistCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.wishlistCountColKey, (long) value);
        }
    }

    /**
     * Nullable Integer read of privateWishlistCount; like every getter it first passes the realm
     * validity check.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$privateWishlistCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.privateWishlistCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.privateWishlistCountColKey) : null;
    }

    /**
     * The object key used in the construction branch comes from the row the context supplied, so
     * the value lands on the row being built, not on a lookup by id.
     */
    public void realmSet$privateWishlistCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.privateWishlistCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.privateWishlistCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateWishlistCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.privateWishlistCountColKey, (long) value);
        }
    }

    /**
     * Reads publicWishlistCount; a value written as 7 reads back as Integer 7 through getLong and
     * the int cast.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$publicWishlistCount() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.publicWishlistCountColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.publicWishlistCountColKey) : null;
    }

    /**
     * Same two-path write as the other Integer setters; the boxed value is widened to long before
     * setLong.
     */
    public void realmSet$publicWishlistCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.publicWishlistCountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.publicWishlistCountColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicWishlistCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.publicWishlistCountColKey, (long) value);
        }
    }

    /**
     * Reads bio exactly as stored; no trimming or length limit is applied here.
     */
    @SuppressWarnings("cast")
    public String realmGet$bio() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bioColKey);
    }

    /**
     * Stores any non-null string as given; only null takes the setNull branch.
     */
    public void realmSet$bio(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.bioColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.bioColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bioColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bioColKey, value);
        }
    }

    /**
     * dob needs its own isNull check so that getDate is only reached for a stored timestamp; a
     * null column returns null.
     */
    @SuppressWarnings("cast")
    public Date realmGet$dob() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dobColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dobColKey);
    }

    /**
     * Stores the Date through setDate; the JSON paths build this value either from a parsed string
     * or from a count of milliseconds.
     */
    public void realmSet$dob(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dobColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.dobColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dobColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dobColKey, value);
        }
    }

    /**
     * Reads email as a plain nullable string; only id is used as a lookup key anywhere in this
     * class.
     */
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * No format check is made; any non-null string is stored and null clears the column.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.emailColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.emailColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
        }
    }

    /**
     * Boolean columns use the same isNull-first read, so an unset flag returns null rather than
     * false; callers that treat null as false must do so themselves.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$allowMarketingEmails() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.allowMarketingEmailsColKey) ? (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowMarketingEmailsColKey) : null;
    }

    /**
     * Stores true or false via setBoolean after auto-unboxing, or null via setNull; the
     * construction branch follows the same split.
     */
    public void realmSet$allowMarketingEmails(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.allowMarketingEmailsColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.allowMarketingEmailsColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allowMarketingEmailsColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.allowMarketingEmailsColKey, value);
        }
    }

    /**
     * Three states: null when never set, otherwise true or false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$verified() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.verifiedColKey) ? (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.verifiedColKey) : null;
    }

    /**
     * Same as the other Boolean setters: null clears the column instead of storing false.
     */
    public void realmSet$verified(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.verifiedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.verifiedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.verifiedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.verifiedColKey, value);
        }
    }

    /**
     * Returns null for an empty link; otherwise asks the realm for a RealmImage bound to the
     * linked object key. Unlike the list getters nothing is cached, so each call goes back to the
     * realm.
     */
    @SuppressWarnings("cast")
    public com.solnovan.realm.model.RealmImage realmGet$userAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink tells an empty link apart before getLink is asked for a key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userAvatarColKey)) {
            return null;
        }
        // Fetches the RealmImage for the linked object key with default values refused and no
        // excluded fields.
        return (com.solnovan.realm.model.RealmImage) proxyState.getRealm$realm().get(com.solnovan.realm.model.RealmImage.class, proxyState.getRow$realm().getLink(columnInfo.userAvatarColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this user to a RealmImage row. During construction an unmanaged image is first copied
     * in with copyToRealmOrUpdate, unless defaults are refused or userAvatar is excluded; after
     * construction no copy is made, so the value must already be a managed proxy, as the cast to
     * RealmObjectProxy requires.
     */
    public void realmSet$userAvatar(com.solnovan.realm.model.RealmImage value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON creation excludes userAvatar when its input carries the key, so a value set
            // during construction is skipped and the JSON value set later wins.
            if (proxyState.getExcludeFields$realm().contains("userAvatar")) {
                return;
            }
            // copyToRealmOrUpdate returns the managed counterpart, which replaces the local
            // reference so its object key can be read below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null value removes the link through nullifyLink; the RealmImage row it pointed to
            // is left in place.
            if (value == null) {
                row$realm.nullifyLink(columnInfo.userAvatarColKey);
                return;
            }
            // checkValidObject vets the target before its object key is taken and written into the
            // link column.
            proxyState.checkValidObject(value);
            row$realm.getTable().setLink(columnInfo.userAvatarColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Normal path: after the validity check, null unlinks and any other value is vetted and
        // linked by its object key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userAvatarColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.userAvatarColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lazy, cached wrapper as realmGet$affinityCategories, over the socialMediaAccounts
     * column of RealmSocialConnection links.
     */
    @SuppressWarnings("cast")
    public RealmList<com.solnovan.realm.model.RealmSocialConnection> realmGet$socialMediaAccounts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (socialMediaAccountsRealmList != null) {
            return socialMediaAccountsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.socialMediaAccountsColKey);
            socialMediaAccountsRealmList = new RealmList<com.solnovan.realm.model.RealmSocialConnection>(com.solnovan.realm.model.RealmSocialConnection.class, osList, proxyState.getRealm$realm());
            return socialMediaAccountsRealmList;
        }
    }

    /**
     * Replaces socialMediaAccounts with the same rules as realmSet$affinityCategories:
     * construction-time filtering by defaults and excluded fields, copying of unmanaged elements,
     * then in-place setRow for equal lengths or removeAll plus addRow otherwise.
     */
    public void realmSet$socialMediaAccounts(RealmList<com.solnovan.realm.model.RealmSocialConnection> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("socialMediaAccounts")) {
                return;
            }
            // The rebuilt list keeps the original order; for example [managed A, unmanaged B]
            // becomes [A, copy of B], and the copy of B is what gets linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solnovan.realm.model.RealmSocialConnection> original = value;
                value = new RealmList<com.solnovan.realm.model.RealmSocialConnection>();
                for (com.solnovan.realm.model.RealmSocialConnection item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // From here both paths share the same reconciliation against the native list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.socialMediaAccountsColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmSocialConnection linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value ends with an empty list, not a missing one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmSocialConnection linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * hasVerifiedMobileNumber is its own Boolean column; no code here derives it from other
     * fields.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasVerifiedMobileNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.hasVerifiedMobileNumberColKey) ? (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasVerifiedMobileNumberColKey) : null;
    }

    /**
     * Two-path Boolean write; during construction the value is kept only if defaults are accepted.
     */
    public void realmSet$hasVerifiedMobileNumber(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.hasVerifiedMobileNumberColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.hasVerifiedMobileNumberColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hasVerifiedMobileNumberColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.hasVerifiedMobileNumberColKey, value);
        }
    }

    /**
     * Returns null, true or false; null means nothing was ever stored.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$suspended() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.suspendedColKey) ? (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.suspendedColKey) : null;
    }

    /**
     * Stores the suspended flag; nothing in this class reacts to it or restricts other writes.
     */
    public void realmSet$suspended(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.suspendedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.suspendedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.suspendedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.suspendedColKey, value);
        }
    }

    /**
     * Nullable flag read, same pattern as the other Boolean getters.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isLightRegistered() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.isLightRegisteredColKey) ? (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLightRegisteredColKey) : null;
    }

    /**
     * Same null-or-boolean write as realmSet$suspended.
     */
    public void realmSet$isLightRegistered(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.isLightRegisteredColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.isLightRegisteredColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isLightRegisteredColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isLightRegisteredColKey, value);
        }
    }

    /**
     * createdAt is a STRING column, not a DATE one like dob, so the text is returned exactly as
     * stored and never parsed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * No date parsing happens; the JSON paths also pass createdAt through as a string, unlike dob.
     */
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.createdAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.createdAtColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
        }
    }

    /**
     * rewardPeriod is a nullable Integer; a null column reads as null, not 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$rewardPeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.rewardPeriodColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.rewardPeriodColKey) : null;
    }

    /**
     * Stores the period as a long; null clears it.
     */
    public void realmSet$rewardPeriod(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.rewardPeriodColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.rewardPeriodColKey, row$realm.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rewardPeriodColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.rewardPeriodColKey, (long) value);
        }
    }

    /**
     * rewardRate is held as text while the other rate fields are doubles, so no numeric conversion
     * happens on read.
     */
    @SuppressWarnings("cast")
    public String realmGet$rewardRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rewardRateColKey);
    }

    /**
     * Stores the text unchanged; neither setter path converts it to a number.
     */
    public void realmSet$rewardRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.rewardRateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.rewardRateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rewardRateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rewardRateColKey, value);
        }
    }

    /**
     * Returns the stored referral string; no validation happens here or in its setter.
     */
    @SuppressWarnings("cast")
    public String realmGet$joinReferralUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.joinReferralUrlColKey);
    }

    /**
     * Any non-null string is stored as given; null clears the column.
     */
    public void realmSet$joinReferralUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.joinReferralUrlColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.joinReferralUrlColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.joinReferralUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.joinReferralUrlColKey, value);
        }
    }

    /**
     * Double columns use the same isNull-first read, so null means unset and 0.0 is a real stored
     * value.
     */
    @SuppressWarnings("cast")
    public Double realmGet$maxPurchaseRewardRate() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.maxPurchaseRewardRateColKey) ? (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.maxPurchaseRewardRateColKey) : null;
    }

    /**
     * Unboxes the Double into setDouble; null maps to setNull on both paths.
     */
    public void realmSet$maxPurchaseRewardRate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.maxPurchaseRewardRateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.maxPurchaseRewardRateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxPurchaseRewardRateColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.maxPurchaseRewardRateColKey, value);
        }
    }

    /**
     * Nullable Double read of influenceRewardRate; nothing relates it to rewardRate, which is a
     * string column.
     */
    @SuppressWarnings("cast")
    public Double realmGet$influenceRewardRate() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.influenceRewardRateColKey) ? (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.influenceRewardRateColKey) : null;
    }

    /**
     * Writes influenceRewardRate only, with the usual two-path rule.
     */
    public void realmSet$influenceRewardRate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.influenceRewardRateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.influenceRewardRateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.influenceRewardRateColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.influenceRewardRateColKey, value);
        }
    }

    /**
     * currentTotal is read as stored; it is not derived from previousTotal or any rate.
     */
    @SuppressWarnings("cast")
    public Double realmGet$currentTotal() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.currentTotalColKey) ? (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.currentTotalColKey) : null;
    }

    /**
     * Writes currentTotal only; previousTotal keeps its value, so moving one into the other is
     * left to the caller.
     */
    public void realmSet$currentTotal(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.currentTotalColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.currentTotalColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentTotalColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.currentTotalColKey, value);
        }
    }

    /**
     * Nullable Double read of previousTotal.
     */
    @SuppressWarnings("cast")
    public Double realmGet$previousTotal() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.previousTotalColKey) ? (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.previousTotalColKey) : null;
    }

    /**
     * Same two-path Double write as realmSet$currentTotal.
     */
    public void realmSet$previousTotal(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.previousTotalColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.previousTotalColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.previousTotalColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.previousTotalColKey, value);
        }
    }

    /**
     * Exposes the per-instance state so the static helpers and other proxies can reach this
     * object's realm and row, for example to read its object key when linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the schema the model expects: 32 persisted properties in declaration order, three
     * of them links naming their target classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 32 here matches the 32 addPersisted calls below and the count passed to super in
        // RealmUserColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmUser", false, 32, 0);
        // id is the only property with the first flag set, matching its use as the primary key in
        // the lookups and error messages of this class.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "username", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "lastName", RealmFieldType.STRING, false, false, false);
        // LIST links hold many object keys, in order; userAvatar below uses OBJECT, which holds at
        // most one.
        builder.addPersistedLinkProperty(NO_ALIAS, "affinityCategories", RealmFieldType.LIST, "RealmAffinityCategory");
        builder.addPersistedProperty(NO_ALIAS, "fullName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "followersCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "followingCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "postCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "recommendationCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "questionCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "wishlistCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "privateWishlistCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "publicWishlistCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dob", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "allowMarketingEmails", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "verified", RealmFieldType.BOOLEAN, false, false, false);
        // userAvatar is a single OBJECT link to RealmImage; an unset link reads back as null.
        builder.addPersistedLinkProperty(NO_ALIAS, "userAvatar", RealmFieldType.OBJECT, "RealmImage");
        builder.addPersistedLinkProperty(NO_ALIAS, "socialMediaAccounts", RealmFieldType.LIST, "RealmSocialConnection");
        builder.addPersistedProperty(NO_ALIAS, "hasVerifiedMobileNumber", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "suspended", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isLightRegistered", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rewardPeriod", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rewardRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "joinReferralUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "maxPurchaseRewardRate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "influenceRewardRate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "currentTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "previousTotal", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info by resolving every key in the given schema.
     */
    public static RealmUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmUserColumnInfo(schemaInfo);
    }

    /**
     * Returns the schema class name, the same string used when resolving columns in
     * RealmUserColumnInfo.
     */
    public static String getSimpleClassName() {
        return "RealmUser";
    }

    /**
     * Holds the schema class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmUser";
    }

    /**
     * Wraps an existing row in a proxy without touching its data: the context is set with default
     * values refused and no excluded fields, then the constructor picks those up through
     * realm$injectObjectContext.
     */
    static com_solnovan_realm_model_RealmUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the realm's schema rather than createColumnInfo, so the proxy
        // shares the keys that realm already resolved.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmUser.class), false, Collections.<String>emptyList());
        // Construction reads the context through realm$injectObjectContext and then marks
        // construction finished, so the proxy is usable as soon as it returns.
        com_solnovan_realm_model_RealmUserRealmProxy obj = new com_solnovan_realm_model_RealmUserRealmProxy();
        // Cleared right after so no later construction on this thread inherits this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Creates or updates one user row from a JSONObject and returns the managed proxy. With update
     * set, an existing row with the same id is wrapped without defaults; otherwise a new row is
     * created, which requires the id key. Then each key present overwrites its field, an explicit
     * null clears it, and absent keys leave the field as it was. Nested objects and arrays go
     * through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.solnovan.realm.model.RealmUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three link fields, affinityCategories, userAvatar and socialMediaAccounts,
        // the only names ever added.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_solnovan_realm_model_RealmUserRealmProxy obj = null;
        // Update mode first tries to find an existing row by id in the RealmUser table.
        if (update) {
            Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
            long pkColumnKey = ((RealmUserColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmUser.class)).idColKey;
            long objKey = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so update with no id searches
            // for the row whose id is null; only when none exists does the method fall through to
            // the missing-id error below.
            if (json.isNull("id")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // Only a match is wrapped; with no match obj stays null and the create branch runs
            // even though update was requested.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused so wrapping the existing row leaves its stored
                    // values alone until the JSON fields are applied.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmUser.class), false, Collections.<String>emptyList());
                    obj = new com_solnovan_realm_model_RealmUserRealmProxy();
                } finally {
                    // Cleared in finally so a failure during construction cannot leave this row in
                    // the context for the next proxy made on this thread.
                    objectContext.clear();
                }
            }
        }
        // Link fields present in the JSON are excluded before creation so the list and link
        // setters skip their construction-time values; the JSON values are applied afterwards.
        if (obj == null) {
            // Only these three names can usefully be excluded, since only the list and link
            // setters consult the excluded names.
            if (json.has("affinityCategories")) {
                excludeFields.add("affinityCategories");
            }
            if (json.has("userAvatar")) {
                excludeFields.add("userAvatar");
            }
            if (json.has("socialMediaAccounts")) {
                excludeFields.add("socialMediaAccounts");
            }
            // Creating needs the id key: an explicit null creates a row with a null id, a value
            // creates it with that string, and a missing key ends in IllegalArgumentException
            // before any field is written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_solnovan_realm_model_RealmUserRealmProxy) realm.createObjectInternal(com.solnovan.realm.model.RealmUser.class, null, true, excludeFields);
                } else {
                    obj = (com_solnovan_realm_model_RealmUserRealmProxy) realm.createObjectInternal(com.solnovan.realm.model.RealmUser.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Each scalar block follows the same rule: key absent, field untouched; key null, field
        // cleared; otherwise the value is converted and set.
        if (json.has("username")) {
            if (json.isNull("username")) {
                obj.realmSet$username(null);
            } else {
                // getString coerces a non-string JSON value to text, so a number 42 here is stored
                // as "42"; the same holds for rewardRate and the other string fields.
                obj.realmSet$username((String) json.getString("username"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.realmSet$firstName(null);
            } else {
                obj.realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.realmSet$lastName(null);
            } else {
                obj.realmSet$lastName((String) json.getString("lastName"));
            }
        }
        // Present key: null clears the list through the setter, an array replaces it.
        if (json.has("affinityCategories")) {
            if (json.isNull("affinityCategories")) {
                obj.realmSet$affinityCategories(null);
            } else {
                // The JSON array replaces the list: the managed list is cleared, then each element
                // is created or updated through its own proxy and appended in array order, so []
                // leaves it empty.
                obj.realmGet$affinityCategories().clear();
                JSONArray array = json.getJSONArray("affinityCategories");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry must be a JSON object, as getJSONObject requires.
                    com.solnovan.realm.model.RealmAffinityCategory item = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$affinityCategories().add(item);
                }
            }
        }
        if (json.has("fullName")) {
            if (json.isNull("fullName")) {
                obj.realmSet$fullName(null);
            } else {
                obj.realmSet$fullName((String) json.getString("fullName"));
            }
        }
        if (json.has("followersCount")) {
            if (json.isNull("followersCount")) {
                obj.realmSet$followersCount(null);
            } else {
                // getInt accepts any JSON number and drops a fraction, so 12.9 is stored as 12; a
                // value that cannot be read as a number raises JSONException.
                obj.realmSet$followersCount((int) json.getInt("followersCount"));
            }
        }
        if (json.has("followingCount")) {
            if (json.isNull("followingCount")) {
                obj.realmSet$followingCount(null);
            } else {
                obj.realmSet$followingCount((int) json.getInt("followingCount"));
            }
        }
        if (json.has("postCount")) {
            if (json.isNull("postCount")) {
                obj.realmSet$postCount(null);
            } else {
                obj.realmSet$postCount((int) json.getInt("postCount"));
            }
        }
        if (json.has("recommendationCount")) {
            if (json.isNull("recommendationCount")) {
                obj.realmSet$recommendationCount(null);
            } else {
                obj.realmSet$recommendationCount((int) json.getInt("recommendationCount"));
            }
        }
        if (json.has("questionCount")) {
            if (json.isNull("questionCount")) {
                obj.realmSet$questionCount(null);
            } else {
                obj.realmSet$questionCount((int) json.getInt("questionCount"));
            }
        }
        if (json.has("wishlistCount")) {
            if (json.isNull("wishlistCount")) {
                obj.realmSet$wishlistCount(null);
            } else {
                obj.realmSet$wishlistCount((int) json.getInt("wishlistCount"));
            }
        }
        if (json.has("privateWishlistCount")) {
            if (json.isNull("privateWishlistCount")) {
                obj.realmSet$privateWishlistCount(null);
            } else {
                obj.realmSet$privateWishlistCount((int) json.getInt("privateWishlistCount"));
            }
        }
        if (json.has("publicWishlistCount")) {
            if (json.isNull("publicWishlistCount")) {
                obj.realmSet$publicWishlistCount(null);
            } else {
                obj.realmSet$publicWishlistCount((int) json.getInt("publicWishlistCount"));
            }
        }
        if (json.has("bio")) {
            if (json.isNull("bio")) {
                obj.realmSet$bio(null);
            } else {
                obj.realmSet$bio((String) json.getString("bio"));
            }
        }
        // A null dob clears the date; otherwise the JSON type of the value picks how it is
        // converted.
        if (json.has("dob")) {
            if (json.isNull("dob")) {
                obj.realmSet$dob(null);
            } else {
                // dob accepts two forms: a string, parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch, e.g. 86400000 for one day after it.
                Object timestamp = json.get("dob");
                if (timestamp instanceof String) {
                    obj.realmSet$dob(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$dob(new Date(json.getLong("dob")));
                }
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.realmSet$email(null);
            } else {
                obj.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("allowMarketingEmails")) {
            if (json.isNull("allowMarketingEmails")) {
                obj.realmSet$allowMarketingEmails(null);
            } else {
                // getBoolean reads the flag; a value it cannot turn into a boolean raises
                // JSONException.
                obj.realmSet$allowMarketingEmails((boolean) json.getBoolean("allowMarketingEmails"));
            }
        }
        if (json.has("verified")) {
            if (json.isNull("verified")) {
                obj.realmSet$verified(null);
            } else {
                obj.realmSet$verified((boolean) json.getBoolean("verified"));
            }
        }
        // Absent key leaves the current avatar; null unlinks it.
        if (json.has("userAvatar")) {
            if (json.isNull("userAvatar")) {
                obj.realmSet$userAvatar(null);
            } else {
                // The nested image is created or updated first, then linked; the same update flag
                // is passed down, so the nested proxy also chooses between create and update.
                com.solnovan.realm.model.RealmImage userAvatarObj = com_solnovan_realm_model_RealmImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userAvatar"), update);
                obj.realmSet$userAvatar(userAvatarObj);
            }
        }
        // Same array handling as affinityCategories, with RealmSocialConnection elements.
        if (json.has("socialMediaAccounts")) {
            if (json.isNull("socialMediaAccounts")) {
                obj.realmSet$socialMediaAccounts(null);
            } else {
                // As with affinityCategories, the array fully replaces the stored list.
                obj.realmGet$socialMediaAccounts().clear();
                JSONArray array = json.getJSONArray("socialMediaAccounts");
                for (int i = 0; i < array.length(); i++) {
                    com.solnovan.realm.model.RealmSocialConnection item = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$socialMediaAccounts().add(item);
                }
            }
        }
        if (json.has("hasVerifiedMobileNumber")) {
            if (json.isNull("hasVerifiedMobileNumber")) {
                obj.realmSet$hasVerifiedMobileNumber(null);
            } else {
                obj.realmSet$hasVerifiedMobileNumber((boolean) json.getBoolean("hasVerifiedMobileNumber"));
            }
        }
        if (json.has("suspended")) {
            if (json.isNull("suspended")) {
                obj.realmSet$suspended(null);
            } else {
                obj.realmSet$suspended((boolean) json.getBoolean("suspended"));
            }
        }
        if (json.has("isLightRegistered")) {
            if (json.isNull("isLightRegistered")) {
                obj.realmSet$isLightRegistered(null);
            } else {
                obj.realmSet$isLightRegistered((boolean) json.getBoolean("isLightRegistered"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                obj.realmSet$createdAt(null);
            } else {
                obj.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("rewardPeriod")) {
            if (json.isNull("rewardPeriod")) {
                obj.realmSet$rewardPeriod(null);
            } else {
                obj.realmSet$rewardPeriod((int) json.getInt("rewardPeriod"));
            }
        }
        if (json.has("rewardRate")) {
            if (json.isNull("rewardRate")) {
                obj.realmSet$rewardRate(null);
            } else {
                obj.realmSet$rewardRate((String) json.getString("rewardRate"));
            }
        }
        if (json.has("joinReferralUrl")) {
            if (json.isNull("joinReferralUrl")) {
                obj.realmSet$joinReferralUrl(null);
            } else {
                obj.realmSet$joinReferralUrl((String) json.getString("joinReferralUrl"));
            }
        }
        if (json.has("maxPurchaseRewardRate")) {
            if (json.isNull("maxPurchaseRewardRate")) {
                obj.realmSet$maxPurchaseRewardRate(null);
            } else {
                // getDouble reads any JSON number, so an integer 3 is stored as 3.0.
                obj.realmSet$maxPurchaseRewardRate((double) json.getDouble("maxPurchaseRewardRate"));
            }
        }
        if (json.has("influenceRewardRate")) {
            if (json.isNull("influenceRewardRate")) {
                obj.realmSet$influenceRewardRate(null);
            } else {
                obj.realmSet$influenceRewardRate((double) json.getDouble("influenceRewardRate"));
            }
        }
        if (json.has("currentTotal")) {
            if (json.isNull("currentTotal")) {
                obj.realmSet$currentTotal(null);
            } else {
                obj.realmSet$currentTotal((double) json.getDouble("currentTotal"));
            }
        }
        if (json.has("previousTotal")) {
            if (json.isNull("previousTotal")) {
                obj.realmSet$previousTotal(null);
            } else {
                obj.realmSet$previousTotal((double) json.getDouble("previousTotal"));
            }
        }
        // obj is a managed proxy in both branches, never the JSON or a plain RealmUser.
        return obj;
    }

    /**
     * Reads one user object from a JsonReader into a plain RealmUser, then hands it to
     * copyToRealmOrUpdate, so a row with the same id is updated and otherwise a new one is
     * created. Keys may come in any order and unknown keys are skipped; the id key must appear,
     * even as null, or IllegalArgumentException is thrown after the whole object has been
     * consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.solnovan.realm.model.RealmUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // An unmanaged model object collects the values first; nothing is written to the database
        // until the final copy.
        final com.solnovan.realm.model.RealmUser obj = new com.solnovan.realm.model.RealmUser();
        reader.beginObject();
        // Each pass consumes one name and exactly one value; every branch must read or skip its
        // value, or the reader would fall out of step with the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (false) {
            } else if (name.equals("id")) {
                // A JSON null must still be consumed with skipValue before the field is set to
                // null, keeping the reader positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                // Set even when id is null, so {"id": null} passes the final check and a null id
                // goes on to copyToRealmOrUpdate.
                jsonHasPrimaryKey = true;
            } else if (name.equals("username")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$username((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$username(null);
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$firstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$firstName(null);
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$lastName(null);
                }
            } else if (name.equals("affinityCategories")) {
                // Peeks before reading so a null list never reaches beginArray.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$affinityCategories(null);
                } else {
                    // A fresh list is attached and then filled in array order.
                    obj.realmSet$affinityCategories(new RealmList<com.solnovan.realm.model.RealmAffinityCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested proxy reads exactly one element object from the reader,
                        // leaving it on the next element or the array end.
                        com.solnovan.realm.model.RealmAffinityCategory item = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$affinityCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("fullName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fullName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fullName(null);
                }
            } else if (name.equals("followersCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt also parses a quoted number, and throws NumberFormatException for a
                    // value like 12.5 that is not an exact int, unlike the JSONObject path, which
                    // truncates.
                    obj.realmSet$followersCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$followersCount(null);
                }
            } else if (name.equals("followingCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$followingCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$followingCount(null);
                }
            } else if (name.equals("postCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$postCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$postCount(null);
                }
            } else if (name.equals("recommendationCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$recommendationCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$recommendationCount(null);
                }
            } else if (name.equals("questionCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$questionCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$questionCount(null);
                }
            } else if (name.equals("wishlistCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$wishlistCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$wishlistCount(null);
                }
            } else if (name.equals("privateWishlistCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$privateWishlistCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$privateWishlistCount(null);
                }
            } else if (name.equals("publicWishlistCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$publicWishlistCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$publicWishlistCount(null);
                }
            } else if (name.equals("bio")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$bio((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$bio(null);
                }
            } else if (name.equals("dob")) {
                // dob can be null, a number of milliseconds or a string; the token type is peeked
                // to pick the reader call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dob(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only timestamps above -1 are applied, so 0 becomes a Date at the epoch while
                    // -1 or lower is read and discarded, leaving dob as the new RealmUser holds
                    // it.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$dob(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    obj.realmSet$dob(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$email(null);
                }
            } else if (name.equals("allowMarketingEmails")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$allowMarketingEmails((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$allowMarketingEmails(null);
                }
            } else if (name.equals("verified")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$verified((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$verified(null);
                }
            } else if (name.equals("userAvatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userAvatar(null);
                } else {
                    // The nested object is read in place from the same reader; the returned image
                    // is then set as the avatar of the plain user.
                    com.solnovan.realm.model.RealmImage userAvatarObj = com_solnovan_realm_model_RealmImageRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$userAvatar(userAvatarObj);
                }
            } else if (name.equals("socialMediaAccounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$socialMediaAccounts(null);
                } else {
                    obj.realmSet$socialMediaAccounts(new RealmList<com.solnovan.realm.model.RealmSocialConnection>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solnovan.realm.model.RealmSocialConnection item = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$socialMediaAccounts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasVerifiedMobileNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hasVerifiedMobileNumber((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$hasVerifiedMobileNumber(null);
                }
            } else if (name.equals("suspended")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$suspended((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$suspended(null);
                }
            } else if (name.equals("isLightRegistered")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isLightRegistered((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$isLightRegistered(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$createdAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$createdAt(null);
                }
            } else if (name.equals("rewardPeriod")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$rewardPeriod((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$rewardPeriod(null);
                }
            } else if (name.equals("rewardRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns a number token in string form, so a JSON 0.05 is
                    // kept as the text "0.05".
                    obj.realmSet$rewardRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$rewardRate(null);
                }
            } else if (name.equals("joinReferralUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$joinReferralUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$joinReferralUrl(null);
                }
            } else if (name.equals("maxPurchaseRewardRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble accepts numbers and numeric strings, returning e.g. 7 as 7.0.
                    obj.realmSet$maxPurchaseRewardRate((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$maxPurchaseRewardRate(null);
                }
            } else if (name.equals("influenceRewardRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$influenceRewardRate((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$influenceRewardRate(null);
                }
            } else if (name.equals("currentTotal")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$currentTotal((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$currentTotal(null);
                }
            } else if (name.equals("previousTotal")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$previousTotal((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$previousTotal(null);
                }
            } else {
                // Unknown names are skipped together with their value, whatever its shape, so
                // extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so all other fields were read before a missing id is
        // reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The single database write: copyToRealmOrUpdate turns the filled plain object into a
        // managed row, updating any existing row with the same id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed RealmUser for object. A managed object of the same realm file comes back
     * as is, one from another thread is refused, and a source already in cache returns its earlier
     * result. With update set and a row already holding the same id, that row is wrapped and
     * overwritten by update; otherwise copy creates a new row.
     */
    public static com.solnovan.realm.model.RealmUser copyOrUpdate(Realm realm, RealmUserColumnInfo columnInfo, com.solnovan.realm.model.RealmUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones skip this block and are always copied field by field.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Compared by thread id: an object whose realm was opened on another thread is refused
            // with IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm, so no copy is made and
            // the same instance comes back.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so a user
        // reached twice, for example through two links, is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solnovan.realm.model.RealmUser) cachedRealmObject;
        }

        com_solnovan_realm_model_RealmUserRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = object.realmGet$id();
            long objKey = Table.NO_MATCH;
            // A null id is a legal key value here and is matched with findFirstNull.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                // No existing row: fall back to creating one, even though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_solnovan_realm_model_RealmUserRealmProxy();
                    // Cached before update runs, so a link from a nested object back to this user
                    // finds the proxy instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with this id was found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a plain RealmUser. All scalar fields, id included, go into one
     * OsObjectBuilder; the managed proxy is then cached, and the list and link fields are filled
     * by copying or reusing their targets.
     */
    public static com.solnovan.realm.model.RealmUser copy(Realm realm, RealmUserColumnInfo columnInfo, com.solnovan.realm.model.RealmUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its managed copy, which keeps shared
        // or cyclic links from making duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solnovan.realm.model.RealmUser) cachedRealmObject;
        }

        Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
        // The import flags are handed to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.usernameColKey, newObject.realmGet$username());
        builder.addString(columnInfo.firstNameColKey, newObject.realmGet$firstName());
        builder.addString(columnInfo.lastNameColKey, newObject.realmGet$lastName());
        builder.addString(columnInfo.fullNameColKey, newObject.realmGet$fullName());
        builder.addInteger(columnInfo.followersCountColKey, newObject.realmGet$followersCount());
        builder.addInteger(columnInfo.followingCountColKey, newObject.realmGet$followingCount());
        builder.addInteger(columnInfo.postCountColKey, newObject.realmGet$postCount());
        builder.addInteger(columnInfo.recommendationCountColKey, newObject.realmGet$recommendationCount());
        builder.addInteger(columnInfo.questionCountColKey, newObject.realmGet$questionCount());
        builder.addInteger(columnInfo.wishlistCountColKey, newObject.realmGet$wishlistCount());
        builder.addInteger(columnInfo.privateWishlistCountColKey, newObject.realmGet$privateWishlistCount());
        builder.addInteger(columnInfo.publicWishlistCountColKey, newObject.realmGet$publicWishlistCount());
        builder.addString(columnInfo.bioColKey, newObject.realmGet$bio());
        builder.addDate(columnInfo.dobColKey, newObject.realmGet$dob());
        builder.addString(columnInfo.emailColKey, newObject.realmGet$email());
        builder.addBoolean(columnInfo.allowMarketingEmailsColKey, newObject.realmGet$allowMarketingEmails());
        builder.addBoolean(columnInfo.verifiedColKey, newObject.realmGet$verified());
        builder.addBoolean(columnInfo.hasVerifiedMobileNumberColKey, newObject.realmGet$hasVerifiedMobileNumber());
        builder.addBoolean(columnInfo.suspendedColKey, newObject.realmGet$suspended());
        builder.addBoolean(columnInfo.isLightRegisteredColKey, newObject.realmGet$isLightRegistered());
        builder.addString(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
        builder.addInteger(columnInfo.rewardPeriodColKey, newObject.realmGet$rewardPeriod());
        builder.addString(columnInfo.rewardRateColKey, newObject.realmGet$rewardRate());
        builder.addString(columnInfo.joinReferralUrlColKey, newObject.realmGet$joinReferralUrl());
        builder.addDouble(columnInfo.maxPurchaseRewardRateColKey, newObject.realmGet$maxPurchaseRewardRate());
        builder.addDouble(columnInfo.influenceRewardRateColKey, newObject.realmGet$influenceRewardRate());
        builder.addDouble(columnInfo.currentTotalColKey, newObject.realmGet$currentTotal());
        builder.addDouble(columnInfo.previousTotalColKey, newObject.realmGet$previousTotal());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_solnovan_realm_model_RealmUserRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Because the new proxy is cached here, a nested object that links back to this user while
        // being copied receives this proxy.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.solnovan.realm.model.RealmAffinityCategory> affinityCategoriesUnmanagedList = newObject.realmGet$affinityCategories();
        // A null source list is skipped, so the new row keeps the list it was created with.
        if (affinityCategoriesUnmanagedList != null) {
            RealmList<com.solnovan.realm.model.RealmAffinityCategory> affinityCategoriesManagedList = managedCopy.realmGet$affinityCategories();
            // Cleared before filling so the result holds only the source elements, in source
            // order.
            affinityCategoriesManagedList.clear();
            for (int i = 0; i < affinityCategoriesUnmanagedList.size(); i++) {
                com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesUnmanagedItem = affinityCategoriesUnmanagedList.get(i);
                // Elements already handled in this operation are reused, so the same category
                // appearing twice links to one row.
                com.solnovan.realm.model.RealmAffinityCategory cacheaffinityCategories = (com.solnovan.realm.model.RealmAffinityCategory) cache.get(affinityCategoriesUnmanagedItem);
                if (cacheaffinityCategories != null) {
                    affinityCategoriesManagedList.add(cacheaffinityCategories);
                } else {
                    // Uncached elements go through the element proxy's copyOrUpdate with this
                    // call's update flag, which may reuse an existing row of that class.
                    affinityCategoriesManagedList.add(com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.RealmAffinityCategoryColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmAffinityCategory.class), affinityCategoriesUnmanagedItem, update, cache, flags));
                }
            }
        }

        com.solnovan.realm.model.RealmImage userAvatarObj = newObject.realmGet$userAvatar();
        // A null avatar is written explicitly through the setter, which after construction calls
        // nullifyLink.
        if (userAvatarObj == null) {
            managedCopy.realmSet$userAvatar(null);
        } else {
            // Reuses an image already copied in this operation before making a new one.
            com.solnovan.realm.model.RealmImage cacheuserAvatar = (com.solnovan.realm.model.RealmImage) cache.get(userAvatarObj);
            if (cacheuserAvatar != null) {
                managedCopy.realmSet$userAvatar(cacheuserAvatar);
            } else {
                managedCopy.realmSet$userAvatar(com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmImage.class), userAvatarObj, update, cache, flags));
            }
        }

        RealmList<com.solnovan.realm.model.RealmSocialConnection> socialMediaAccountsUnmanagedList = newObject.realmGet$socialMediaAccounts();
        // Same handling as affinityCategories: a null list is skipped, otherwise the managed list
        // is cleared and refilled in order.
        if (socialMediaAccountsUnmanagedList != null) {
            RealmList<com.solnovan.realm.model.RealmSocialConnection> socialMediaAccountsManagedList = managedCopy.realmGet$socialMediaAccounts();
            socialMediaAccountsManagedList.clear();
            for (int i = 0; i < socialMediaAccountsUnmanagedList.size(); i++) {
                com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsUnmanagedItem = socialMediaAccountsUnmanagedList.get(i);
                com.solnovan.realm.model.RealmSocialConnection cachesocialMediaAccounts = (com.solnovan.realm.model.RealmSocialConnection) cache.get(socialMediaAccountsUnmanagedItem);
                if (cachesocialMediaAccounts != null) {
                    socialMediaAccountsManagedList.add(cachesocialMediaAccounts);
                } else {
                    socialMediaAccountsManagedList.add(com_solnovan_realm_model_RealmSocialConnectionRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmSocialConnectionRealmProxy.RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmSocialConnection.class), socialMediaAccountsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is managed and bound to the new row.
        return managedCopy;
    }

    /**
     * Writes object as a new row and returns its object key, without making a proxy. A managed
     * object of this realm file returns its key untouched; an id that already exists throws a
     * duplicate-primary-key error; only non-null fields are written. Links and list elements are
     * inserted recursively unless the cache already maps them to a key.
     */
    public static long insert(Realm realm, com.solnovan.realm.model.RealmUser object, Map<RealmModel, Long> cache) {
        // Frozen and unmanaged objects skip the shortcut and are written as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
        // The native table pointer feeds the static Table.native* setters used for every field
        // below.
        long tableNativePtr = table.getNativePtr();
        RealmUserColumnInfo columnInfo = (RealmUserColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmUser.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        // NO_MATCH marks a failed lookup; the branch below creates or rejects based on it.
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
        }
        // Only a missing id makes a row; createRowWithPrimaryKey creates it with the key already
        // set.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same id ends the insert with an exception before any field
            // is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any link is followed so a nested object linking back to this user reuses
        // this key.
        cache.put(object, objKey);
        String realmGet$username = object.realmGet$username();
        // Null fields are skipped rather than cleared, because the row was just created; only
        // insertOrUpdate writes explicit nulls.
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        }
        String realmGet$firstName = object.realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, realmGet$firstName, false);
        }
        String realmGet$lastName = object.realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, realmGet$lastName, false);
        }
        RealmList<com.solnovan.realm.model.RealmAffinityCategory> realmGet$affinityCategories = object.realmGet$affinityCategories();
        if (realmGet$affinityCategories != null) {
            // Elements are appended in source order; each uncached one is inserted first to obtain
            // its object key.
            OsList affinityCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.affinityCategoriesColKey);
            for (com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesItem : realmGet$affinityCategories) {
                Long cacheItemIndexaffinityCategories = cache.get(affinityCategoriesItem);
                // A cache hit means this element was already written in this operation, so its key
                // is linked again without a second insert.
                if (cacheItemIndexaffinityCategories == null) {
                    cacheItemIndexaffinityCategories = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insert(realm, affinityCategoriesItem, cache);
                }
                affinityCategoriesOsList.addRow(cacheItemIndexaffinityCategories);
            }
        }
        String realmGet$fullName = object.realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameColKey, objKey, realmGet$fullName, false);
        }
        Integer realmGet$followersCount = object.realmGet$followersCount();
        if (realmGet$followersCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.followersCountColKey, objKey, realmGet$followersCount, false);
        }
        Integer realmGet$followingCount = object.realmGet$followingCount();
        if (realmGet$followingCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.followingCountColKey, objKey, realmGet$followingCount, false);
        }
        Integer realmGet$postCount = object.realmGet$postCount();
        if (realmGet$postCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.postCountColKey, objKey, realmGet$postCount, false);
        }
        Integer realmGet$recommendationCount = object.realmGet$recommendationCount();
        if (realmGet$recommendationCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recommendationCountColKey, objKey, realmGet$recommendationCount, false);
        }
        Integer realmGet$questionCount = object.realmGet$questionCount();
        if (realmGet$questionCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.questionCountColKey, objKey, realmGet$questionCount, false);
        }
        Integer realmGet$wishlistCount = object.realmGet$wishlistCount();
        if (realmGet$wishlistCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.wishlistCountColKey, objKey, realmGet$wishlistCount, false);
        }
        Integer realmGet$privateWishlistCount = object.realmGet$privateWishlistCount();
        if (realmGet$privateWishlistCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.privateWishlistCountColKey, objKey, realmGet$privateWishlistCount, false);
        }
        Integer realmGet$publicWishlistCount = object.realmGet$publicWishlistCount();
        if (realmGet$publicWishlistCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicWishlistCountColKey, objKey, realmGet$publicWishlistCount, false);
        }
        String realmGet$bio = object.realmGet$bio();
        if (realmGet$bio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bioColKey, objKey, realmGet$bio, false);
        }
        Date realmGet$dob = object.realmGet$dob();
        if (realmGet$dob != null) {
            // Dates are stored as their getTime value in milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob.getTime(), false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, realmGet$email, false);
        }
        Boolean realmGet$allowMarketingEmails = object.realmGet$allowMarketingEmails();
        if (realmGet$allowMarketingEmails != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMarketingEmailsColKey, objKey, realmGet$allowMarketingEmails, false);
        }
        Boolean realmGet$verified = object.realmGet$verified();
        if (realmGet$verified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.verifiedColKey, objKey, realmGet$verified, false);
        }
        com.solnovan.realm.model.RealmImage realmGet$userAvatar = object.realmGet$userAvatar();
        if (realmGet$userAvatar != null) {
            // The cached key is used when the image was already written in this operation;
            // otherwise it is inserted now.
            Long cacheuserAvatar = cache.get(realmGet$userAvatar);
            if (cacheuserAvatar == null) {
                cacheuserAvatar = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, realmGet$userAvatar, cache);
            }
            // The link column receives the image row's object key.
            Table.nativeSetLink(tableNativePtr, columnInfo.userAvatarColKey, objKey, cacheuserAvatar, false);
        }
        RealmList<com.solnovan.realm.model.RealmSocialConnection> realmGet$socialMediaAccounts = object.realmGet$socialMediaAccounts();
        if (realmGet$socialMediaAccounts != null) {
            OsList socialMediaAccountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.socialMediaAccountsColKey);
            for (com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsItem : realmGet$socialMediaAccounts) {
                Long cacheItemIndexsocialMediaAccounts = cache.get(socialMediaAccountsItem);
                if (cacheItemIndexsocialMediaAccounts == null) {
                    cacheItemIndexsocialMediaAccounts = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insert(realm, socialMediaAccountsItem, cache);
                }
                socialMediaAccountsOsList.addRow(cacheItemIndexsocialMediaAccounts);
            }
        }
        Boolean realmGet$hasVerifiedMobileNumber = object.realmGet$hasVerifiedMobileNumber();
        if (realmGet$hasVerifiedMobileNumber != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVerifiedMobileNumberColKey, objKey, realmGet$hasVerifiedMobileNumber, false);
        }
        Boolean realmGet$suspended = object.realmGet$suspended();
        if (realmGet$suspended != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.suspendedColKey, objKey, realmGet$suspended, false);
        }
        Boolean realmGet$isLightRegistered = object.realmGet$isLightRegistered();
        if (realmGet$isLightRegistered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLightRegisteredColKey, objKey, realmGet$isLightRegistered, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
        }
        Integer realmGet$rewardPeriod = object.realmGet$rewardPeriod();
        if (realmGet$rewardPeriod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rewardPeriodColKey, objKey, realmGet$rewardPeriod, false);
        }
        String realmGet$rewardRate = object.realmGet$rewardRate();
        if (realmGet$rewardRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rewardRateColKey, objKey, realmGet$rewardRate, false);
        }
        String realmGet$joinReferralUrl = object.realmGet$joinReferralUrl();
        if (realmGet$joinReferralUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.joinReferralUrlColKey, objKey, realmGet$joinReferralUrl, false);
        }
        Double realmGet$maxPurchaseRewardRate = object.realmGet$maxPurchaseRewardRate();
        if (realmGet$maxPurchaseRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxPurchaseRewardRateColKey, objKey, realmGet$maxPurchaseRewardRate, false);
        }
        Double realmGet$influenceRewardRate = object.realmGet$influenceRewardRate();
        if (realmGet$influenceRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.influenceRewardRateColKey, objKey, realmGet$influenceRewardRate, false);
        }
        Double realmGet$currentTotal = object.realmGet$currentTotal();
        if (realmGet$currentTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.currentTotalColKey, objKey, realmGet$currentTotal, false);
        }
        Double realmGet$previousTotal = object.realmGet$previousTotal();
        if (realmGet$previousTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.previousTotalColKey, objKey, realmGet$previousTotal, false);
        }
        // The key of the row just created.
        return objKey;
    }

    /**
     * Writes object into the row with its id, creating the row if none exists, and returns the
     * object key. Unlike insert, a duplicate id is not an error and every field is written: null
     * values clear their columns, the avatar link is nullified when absent, and lists are
     * reconciled the way the proxy setters do.
     */
    public static long insertOrUpdate(Realm realm, com.solnovan.realm.model.RealmUser object, Map<RealmModel, Long> cache) {
        // Same shortcut as insert for objects already managed by this realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmUserColumnInfo columnInfo = (RealmUserColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmUser.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
        }
        // An existing row is reused as is; only a missing id creates a row.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
        }
        // Cached before fields and links so a cycle back to this user resolves to this key.
        cache.put(object, objKey);
        String realmGet$username = object.realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        } else {
            // Explicit null so an earlier value in an existing row is cleared; insert can skip
            // this only because its rows are new.
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
        }
        String realmGet$firstName = object.realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, objKey, false);
        }
        String realmGet$lastName = object.realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, objKey, false);
        }
        // The native list is opened even when the source list is null, so the else branch can
        // empty it.
        OsList affinityCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.affinityCategoriesColKey);
        RealmList<com.solnovan.realm.model.RealmAffinityCategory> realmGet$affinityCategories = object.realmGet$affinityCategories();
        // Same reconciliation as realmSet$affinityCategories: equal lengths overwrite slots with
        // setRow, otherwise removeAll then addRow in order. For example, 2 stored and 2 given
        // means two setRow calls.
        if (realmGet$affinityCategories != null && realmGet$affinityCategories.size() == affinityCategoriesOsList.size()) {
            int objects = realmGet$affinityCategories.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesItem = realmGet$affinityCategories.get(i);
                Long cacheItemIndexaffinityCategories = cache.get(affinityCategoriesItem);
                if (cacheItemIndexaffinityCategories == null) {
                    cacheItemIndexaffinityCategories = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insertOrUpdate(realm, affinityCategoriesItem, cache);
                }
                affinityCategoriesOsList.setRow(i, cacheItemIndexaffinityCategories);
            }
        } else {
            // Also reached for a null source list, which then leaves the stored list empty.
            affinityCategoriesOsList.removeAll();
            if (realmGet$affinityCategories != null) {
                for (com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesItem : realmGet$affinityCategories) {
                    Long cacheItemIndexaffinityCategories = cache.get(affinityCategoriesItem);
                    if (cacheItemIndexaffinityCategories == null) {
                        cacheItemIndexaffinityCategories = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insertOrUpdate(realm, affinityCategoriesItem, cache);
                    }
                    affinityCategoriesOsList.addRow(cacheItemIndexaffinityCategories);
                }
            }
        }
        String realmGet$fullName = object.realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameColKey, objKey, realmGet$fullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameColKey, objKey, false);
        }
        Integer realmGet$followersCount = object.realmGet$followersCount();
        if (realmGet$followersCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.followersCountColKey, objKey, realmGet$followersCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.followersCountColKey, objKey, false);
        }
        Integer realmGet$followingCount = object.realmGet$followingCount();
        if (realmGet$followingCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.followingCountColKey, objKey, realmGet$followingCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.followingCountColKey, objKey, false);
        }
        Integer realmGet$postCount = object.realmGet$postCount();
        if (realmGet$postCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.postCountColKey, objKey, realmGet$postCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postCountColKey, objKey, false);
        }
        Integer realmGet$recommendationCount = object.realmGet$recommendationCount();
        if (realmGet$recommendationCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recommendationCountColKey, objKey, realmGet$recommendationCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recommendationCountColKey, objKey, false);
        }
        Integer realmGet$questionCount = object.realmGet$questionCount();
        if (realmGet$questionCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.questionCountColKey, objKey, realmGet$questionCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionCountColKey, objKey, false);
        }
        Integer realmGet$wishlistCount = object.realmGet$wishlistCount();
        if (realmGet$wishlistCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.wishlistCountColKey, objKey, realmGet$wishlistCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wishlistCountColKey, objKey, false);
        }
        Integer realmGet$privateWishlistCount = object.realmGet$privateWishlistCount();
        if (realmGet$privateWishlistCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.privateWishlistCountColKey, objKey, realmGet$privateWishlistCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privateWishlistCountColKey, objKey, false);
        }
        Integer realmGet$publicWishlistCount = object.realmGet$publicWishlistCount();
        if (realmGet$publicWishlistCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicWishlistCountColKey, objKey, realmGet$publicWishlistCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicWishlistCountColKey, objKey, false);
        }
        String realmGet$bio = object.realmGet$bio();
        if (realmGet$bio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bioColKey, objKey, realmGet$bio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bioColKey, objKey, false);
        }
        Date realmGet$dob = object.realmGet$dob();
        if (realmGet$dob != null) {
            // Timestamp in milliseconds from getTime, or a null that clears any earlier date.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, objKey, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, objKey, false);
        }
        Boolean realmGet$allowMarketingEmails = object.realmGet$allowMarketingEmails();
        if (realmGet$allowMarketingEmails != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMarketingEmailsColKey, objKey, realmGet$allowMarketingEmails, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allowMarketingEmailsColKey, objKey, false);
        }
        Boolean realmGet$verified = object.realmGet$verified();
        if (realmGet$verified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.verifiedColKey, objKey, realmGet$verified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.verifiedColKey, objKey, false);
        }
        com.solnovan.realm.model.RealmImage realmGet$userAvatar = object.realmGet$userAvatar();
        if (realmGet$userAvatar != null) {
            Long cacheuserAvatar = cache.get(realmGet$userAvatar);
            if (cacheuserAvatar == null) {
                cacheuserAvatar = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, realmGet$userAvatar, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userAvatarColKey, objKey, cacheuserAvatar, false);
        } else {
            // A null avatar unlinks the stored one; the image row is not deleted.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userAvatarColKey, objKey);
        }
        // Same list handling as affinityCategories above, for socialMediaAccounts.
        OsList socialMediaAccountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.socialMediaAccountsColKey);
        RealmList<com.solnovan.realm.model.RealmSocialConnection> realmGet$socialMediaAccounts = object.realmGet$socialMediaAccounts();
        if (realmGet$socialMediaAccounts != null && realmGet$socialMediaAccounts.size() == socialMediaAccountsOsList.size()) {
            int objects = realmGet$socialMediaAccounts.size();
            for (int i = 0; i < objects; i++) {
                com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsItem = realmGet$socialMediaAccounts.get(i);
                Long cacheItemIndexsocialMediaAccounts = cache.get(socialMediaAccountsItem);
                if (cacheItemIndexsocialMediaAccounts == null) {
                    cacheItemIndexsocialMediaAccounts = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insertOrUpdate(realm, socialMediaAccountsItem, cache);
                }
                socialMediaAccountsOsList.setRow(i, cacheItemIndexsocialMediaAccounts);
            }
        } else {
            socialMediaAccountsOsList.removeAll();
            if (realmGet$socialMediaAccounts != null) {
                for (com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsItem : realmGet$socialMediaAccounts) {
                    Long cacheItemIndexsocialMediaAccounts = cache.get(socialMediaAccountsItem);
                    if (cacheItemIndexsocialMediaAccounts == null) {
                        cacheItemIndexsocialMediaAccounts = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insertOrUpdate(realm, socialMediaAccountsItem, cache);
                    }
                    socialMediaAccountsOsList.addRow(cacheItemIndexsocialMediaAccounts);
                }
            }
        }
        Boolean realmGet$hasVerifiedMobileNumber = object.realmGet$hasVerifiedMobileNumber();
        if (realmGet$hasVerifiedMobileNumber != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVerifiedMobileNumberColKey, objKey, realmGet$hasVerifiedMobileNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasVerifiedMobileNumberColKey, objKey, false);
        }
        Boolean realmGet$suspended = object.realmGet$suspended();
        if (realmGet$suspended != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.suspendedColKey, objKey, realmGet$suspended, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suspendedColKey, objKey, false);
        }
        Boolean realmGet$isLightRegistered = object.realmGet$isLightRegistered();
        if (realmGet$isLightRegistered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLightRegisteredColKey, objKey, realmGet$isLightRegistered, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isLightRegisteredColKey, objKey, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, objKey, false);
        }
        Integer realmGet$rewardPeriod = object.realmGet$rewardPeriod();
        if (realmGet$rewardPeriod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rewardPeriodColKey, objKey, realmGet$rewardPeriod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rewardPeriodColKey, objKey, false);
        }
        String realmGet$rewardRate = object.realmGet$rewardRate();
        if (realmGet$rewardRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rewardRateColKey, objKey, realmGet$rewardRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rewardRateColKey, objKey, false);
        }
        String realmGet$joinReferralUrl = object.realmGet$joinReferralUrl();
        if (realmGet$joinReferralUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.joinReferralUrlColKey, objKey, realmGet$joinReferralUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.joinReferralUrlColKey, objKey, false);
        }
        Double realmGet$maxPurchaseRewardRate = object.realmGet$maxPurchaseRewardRate();
        if (realmGet$maxPurchaseRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxPurchaseRewardRateColKey, objKey, realmGet$maxPurchaseRewardRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxPurchaseRewardRateColKey, objKey, false);
        }
        Double realmGet$influenceRewardRate = object.realmGet$influenceRewardRate();
        if (realmGet$influenceRewardRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.influenceRewardRateColKey, objKey, realmGet$influenceRewardRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.influenceRewardRateColKey, objKey, false);
        }
        Double realmGet$currentTotal = object.realmGet$currentTotal();
        if (realmGet$currentTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.currentTotalColKey, objKey, realmGet$currentTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentTotalColKey, objKey, false);
        }
        Double realmGet$previousTotal = object.realmGet$previousTotal();
        if (realmGet$previousTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.previousTotalColKey, objKey, realmGet$previousTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.previousTotalColKey, objKey, false);
        }
        // Same key whether the row was found or created.
        return objKey;
    }

    /**
     * Bulk form of insert: looks up the table, native pointer and column info once, then writes
     * each object from the iterator as a new row with the same rules. Objects already in the
     * cache, or managed by this realm file, are not written; the latter are recorded in the cache
     * with their key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Looked up once for the whole batch instead of per object.
        Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmUserColumnInfo columnInfo = (RealmUserColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmUser.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        com.solnovan.realm.model.RealmUser object = null;
        while (objects.hasNext()) {
            object = (com.solnovan.realm.model.RealmUser) objects.next();
            // An object already written, directly or through an earlier object's links, is not
            // written again.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same managed-object shortcut as the single insert, except that the key goes into the
            // cache instead of being returned.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Its key is recorded so later objects linking to it reuse it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, a duplicate id throws; rows written for earlier objects
                // of the iterator are not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // From here each object is written exactly like the single-object insert.
            cache.put(object, objKey);
            String realmGet$username = object.realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
            }
            String realmGet$firstName = object.realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, realmGet$firstName, false);
            }
            String realmGet$lastName = object.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, realmGet$lastName, false);
            }
            RealmList<com.solnovan.realm.model.RealmAffinityCategory> realmGet$affinityCategories = object.realmGet$affinityCategories();
            if (realmGet$affinityCategories != null) {
                // List elements go through the element proxy's single-object insert, sharing this
                // cache.
                OsList affinityCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.affinityCategoriesColKey);
                for (com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesItem : realmGet$affinityCategories) {
                    Long cacheItemIndexaffinityCategories = cache.get(affinityCategoriesItem);
                    if (cacheItemIndexaffinityCategories == null) {
                        cacheItemIndexaffinityCategories = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insert(realm, affinityCategoriesItem, cache);
                    }
                    affinityCategoriesOsList.addRow(cacheItemIndexaffinityCategories);
                }
            }
            String realmGet$fullName = object.realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameColKey, objKey, realmGet$fullName, false);
            }
            Integer realmGet$followersCount = object.realmGet$followersCount();
            if (realmGet$followersCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.followersCountColKey, objKey, realmGet$followersCount, false);
            }
            Integer realmGet$followingCount = object.realmGet$followingCount();
            if (realmGet$followingCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.followingCountColKey, objKey, realmGet$followingCount, false);
            }
            Integer realmGet$postCount = object.realmGet$postCount();
            if (realmGet$postCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.postCountColKey, objKey, realmGet$postCount, false);
            }
            Integer realmGet$recommendationCount = object.realmGet$recommendationCount();
            if (realmGet$recommendationCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recommendationCountColKey, objKey, realmGet$recommendationCount, false);
            }
            Integer realmGet$questionCount = object.realmGet$questionCount();
            if (realmGet$questionCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.questionCountColKey, objKey, realmGet$questionCount, false);
            }
            Integer realmGet$wishlistCount = object.realmGet$wishlistCount();
            if (realmGet$wishlistCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.wishlistCountColKey, objKey, realmGet$wishlistCount, false);
            }
            Integer realmGet$privateWishlistCount = object.realmGet$privateWishlistCount();
            if (realmGet$privateWishlistCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.privateWishlistCountColKey, objKey, realmGet$privateWishlistCount, false);
            }
            Integer realmGet$publicWishlistCount = object.realmGet$publicWishlistCount();
            if (realmGet$publicWishlistCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.publicWishlistCountColKey, objKey, realmGet$publicWishlistCount, false);
            }
            String realmGet$bio = object.realmGet$bio();
            if (realmGet$bio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bioColKey, objKey, realmGet$bio, false);
            }
            Date realmGet$dob = object.realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob.getTime(), false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, realmGet$email, false);
            }
            Boolean realmGet$allowMarketingEmails = object.realmGet$allowMarketingEmails();
            if (realmGet$allowMarketingEmails != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMarketingEmailsColKey, objKey, realmGet$allowMarketingEmails, false);
            }
            Boolean realmGet$verified = object.realmGet$verified();
            if (realmGet$verified != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.verifiedColKey, objKey, realmGet$verified, false);
            }
            com.solnovan.realm.model.RealmImage realmGet$userAvatar = object.realmGet$userAvatar();
            if (realmGet$userAvatar != null) {
                Long cacheuserAvatar = cache.get(realmGet$userAvatar);
                if (cacheuserAvatar == null) {
                    cacheuserAvatar = com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, realmGet$userAvatar, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userAvatarColKey, objKey, cacheuserAvatar, false);
            }
            RealmList<com.solnovan.realm.model.RealmSocialConnection> realmGet$socialMediaAccounts = object.realmGet$socialMediaAccounts();
            if (realmGet$socialMediaAccounts != null) {
                OsList socialMediaAccountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.socialMediaAccountsColKey);
                for (com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsItem : realmGet$socialMediaAccounts) {
                    Long cacheItemIndexsocialMediaAccounts = cache.get(socialMediaAccountsItem);
                    if (cacheItemIndexsocialMediaAccounts == null) {
                        cacheItemIndexsocialMediaAccounts = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insert(realm, socialMediaAccountsItem, cache);
                    }
                    socialMediaAccountsOsList.addRow(cacheItemIndexsocialMediaAccounts);
                }
            }
            Boolean realmGet$hasVerifiedMobileNumber = object.realmGet$hasVerifiedMobileNumber();
            if (realmGet$hasVerifiedMobileNumber != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVerifiedMobileNumberColKey, objKey, realmGet$hasVerifiedMobileNumber, false);
            }
            Boolean realmGet$suspended = object.realmGet$suspended();
            if (realmGet$suspended != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.suspendedColKey, objKey, realmGet$suspended, false);
            }
            Boolean realmGet$isLightRegistered = object.realmGet$isLightRegistered();
            if (realmGet$isLightRegistered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLightRegisteredColKey, objKey, realmGet$isLightRegistered, false);
            }
            String realmGet$createdAt = object.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
            }
            Integer realmGet$rewardPeriod = object.realmGet$rewardPeriod();
            if (realmGet$rewardPeriod != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardPeriodColKey, objKey, realmGet$rewardPeriod, false);
            }
            String realmGet$rewardRate = object.realmGet$rewardRate();
            if (realmGet$rewardRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rewardRateColKey, objKey, realmGet$rewardRate, false);
            }
            String realmGet$joinReferralUrl = object.realmGet$joinReferralUrl();
            if (realmGet$joinReferralUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.joinReferralUrlColKey, objKey, realmGet$joinReferralUrl, false);
            }
            Double realmGet$maxPurchaseRewardRate = object.realmGet$maxPurchaseRewardRate();
            if (realmGet$maxPurchaseRewardRate != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxPurchaseRewardRateColKey, objKey, realmGet$maxPurchaseRewardRate, false);
            }
            Double realmGet$influenceRewardRate = object.realmGet$influenceRewardRate();
            if (realmGet$influenceRewardRate != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.influenceRewardRateColKey, objKey, realmGet$influenceRewardRate, false);
            }
            Double realmGet$currentTotal = object.realmGet$currentTotal();
            if (realmGet$currentTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.currentTotalColKey, objKey, realmGet$currentTotal, false);
            }
            Double realmGet$previousTotal = object.realmGet$previousTotal();
            if (realmGet$previousTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.previousTotalColKey, objKey, realmGet$previousTotal, false);
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate: one lookup of table, pointer and column info, then each
     * uncached object not managed by this realm file is upserted with explicit nulls and list
     * reconciliation.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmUserColumnInfo columnInfo = (RealmUserColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmUser.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        com.solnovan.realm.model.RealmUser object = null;
        while (objects.hasNext()) {
            object = (com.solnovan.realm.model.RealmUser) objects.next();
            // Skipping cached objects also keeps a user that appears twice in the iterator from
            // being written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            // No duplicate check: an existing row is simply overwritten.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$username = object.realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
            } else {
                // As in the single upsert, null values are written as nulls so old values do not
                // survive.
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
            }
            String realmGet$firstName = object.realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, objKey, false);
            }
            String realmGet$lastName = object.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, objKey, false);
            }
            OsList affinityCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.affinityCategoriesColKey);
            RealmList<com.solnovan.realm.model.RealmAffinityCategory> realmGet$affinityCategories = object.realmGet$affinityCategories();
            // Compared against the row's current list length, so the same element count overwrites
            // slots in place.
            if (realmGet$affinityCategories != null && realmGet$affinityCategories.size() == affinityCategoriesOsList.size()) {
                int objectCount = realmGet$affinityCategories.size();
                for (int i = 0; i < objectCount; i++) {
                    com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesItem = realmGet$affinityCategories.get(i);
                    Long cacheItemIndexaffinityCategories = cache.get(affinityCategoriesItem);
                    if (cacheItemIndexaffinityCategories == null) {
                        cacheItemIndexaffinityCategories = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insertOrUpdate(realm, affinityCategoriesItem, cache);
                    }
                    affinityCategoriesOsList.setRow(i, cacheItemIndexaffinityCategories);
                }
            } else {
                // Different lengths or a null list: emptied, then refilled in order.
                affinityCategoriesOsList.removeAll();
                if (realmGet$affinityCategories != null) {
                    for (com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesItem : realmGet$affinityCategories) {
                        Long cacheItemIndexaffinityCategories = cache.get(affinityCategoriesItem);
                        if (cacheItemIndexaffinityCategories == null) {
                            cacheItemIndexaffinityCategories = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insertOrUpdate(realm, affinityCategoriesItem, cache);
                        }
                        affinityCategoriesOsList.addRow(cacheItemIndexaffinityCategories);
                    }
                }
            }
            String realmGet$fullName = object.realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameColKey, objKey, realmGet$fullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameColKey, objKey, false);
            }
            Integer realmGet$followersCount = object.realmGet$followersCount();
            if (realmGet$followersCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.followersCountColKey, objKey, realmGet$followersCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.followersCountColKey, objKey, false);
            }
            Integer realmGet$followingCount = object.realmGet$followingCount();
            if (realmGet$followingCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.followingCountColKey, objKey, realmGet$followingCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.followingCountColKey, objKey, false);
            }
            Integer realmGet$postCount = object.realmGet$postCount();
            if (realmGet$postCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.postCountColKey, objKey, realmGet$postCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postCountColKey, objKey, false);
            }
            Integer realmGet$recommendationCount = object.realmGet$recommendationCount();
            if (realmGet$recommendationCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recommendationCountColKey, objKey, realmGet$recommendationCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recommendationCountColKey, objKey, false);
            }
            Integer realmGet$questionCount = object.realmGet$questionCount();
            if (realmGet$questionCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.questionCountColKey, objKey, realmGet$questionCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.questionCountColKey, objKey, false);
            }
            Integer realmGet$wishlistCount = object.realmGet$wishlistCount();
            if (realmGet$wishlistCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.wishlistCountColKey, objKey, realmGet$wishlistCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.wishlistCountColKey, objKey, false);
            }
            Integer realmGet$privateWishlistCount = object.realmGet$privateWishlistCount();
            if (realmGet$privateWishlistCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.privateWishlistCountColKey, objKey, realmGet$privateWishlistCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.privateWishlistCountColKey, objKey, false);
            }
            Integer realmGet$publicWishlistCount = object.realmGet$publicWishlistCount();
            if (realmGet$publicWishlistCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.publicWishlistCountColKey, objKey, realmGet$publicWishlistCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publicWishlistCountColKey, objKey, false);
            }
            String realmGet$bio = object.realmGet$bio();
            if (realmGet$bio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bioColKey, objKey, realmGet$bio, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bioColKey, objKey, false);
            }
            Date realmGet$dob = object.realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, objKey, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, objKey, false);
            }
            Boolean realmGet$allowMarketingEmails = object.realmGet$allowMarketingEmails();
            if (realmGet$allowMarketingEmails != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMarketingEmailsColKey, objKey, realmGet$allowMarketingEmails, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.allowMarketingEmailsColKey, objKey, false);
            }
            Boolean realmGet$verified = object.realmGet$verified();
            if (realmGet$verified != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.verifiedColKey, objKey, realmGet$verified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.verifiedColKey, objKey, false);
            }
            com.solnovan.realm.model.RealmImage realmGet$userAvatar = object.realmGet$userAvatar();
            if (realmGet$userAvatar != null) {
                Long cacheuserAvatar = cache.get(realmGet$userAvatar);
                if (cacheuserAvatar == null) {
                    cacheuserAvatar = com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, realmGet$userAvatar, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userAvatarColKey, objKey, cacheuserAvatar, false);
            } else {
                // A null avatar clears the stored link.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userAvatarColKey, objKey);
            }
            OsList socialMediaAccountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.socialMediaAccountsColKey);
            RealmList<com.solnovan.realm.model.RealmSocialConnection> realmGet$socialMediaAccounts = object.realmGet$socialMediaAccounts();
            if (realmGet$socialMediaAccounts != null && realmGet$socialMediaAccounts.size() == socialMediaAccountsOsList.size()) {
                int objectCount = realmGet$socialMediaAccounts.size();
                for (int i = 0; i < objectCount; i++) {
                    com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsItem = realmGet$socialMediaAccounts.get(i);
                    Long cacheItemIndexsocialMediaAccounts = cache.get(socialMediaAccountsItem);
                    if (cacheItemIndexsocialMediaAccounts == null) {
                        cacheItemIndexsocialMediaAccounts = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insertOrUpdate(realm, socialMediaAccountsItem, cache);
                    }
                    socialMediaAccountsOsList.setRow(i, cacheItemIndexsocialMediaAccounts);
                }
            } else {
                socialMediaAccountsOsList.removeAll();
                if (realmGet$socialMediaAccounts != null) {
                    for (com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsItem : realmGet$socialMediaAccounts) {
                        Long cacheItemIndexsocialMediaAccounts = cache.get(socialMediaAccountsItem);
                        if (cacheItemIndexsocialMediaAccounts == null) {
                            cacheItemIndexsocialMediaAccounts = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insertOrUpdate(realm, socialMediaAccountsItem, cache);
                        }
                        socialMediaAccountsOsList.addRow(cacheItemIndexsocialMediaAccounts);
                    }
                }
            }
            Boolean realmGet$hasVerifiedMobileNumber = object.realmGet$hasVerifiedMobileNumber();
            if (realmGet$hasVerifiedMobileNumber != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVerifiedMobileNumberColKey, objKey, realmGet$hasVerifiedMobileNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hasVerifiedMobileNumberColKey, objKey, false);
            }
            Boolean realmGet$suspended = object.realmGet$suspended();
            if (realmGet$suspended != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.suspendedColKey, objKey, realmGet$suspended, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.suspendedColKey, objKey, false);
            }
            Boolean realmGet$isLightRegistered = object.realmGet$isLightRegistered();
            if (realmGet$isLightRegistered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLightRegisteredColKey, objKey, realmGet$isLightRegistered, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isLightRegisteredColKey, objKey, false);
            }
            String realmGet$createdAt = object.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, objKey, false);
            }
            Integer realmGet$rewardPeriod = object.realmGet$rewardPeriod();
            if (realmGet$rewardPeriod != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardPeriodColKey, objKey, realmGet$rewardPeriod, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rewardPeriodColKey, objKey, false);
            }
            String realmGet$rewardRate = object.realmGet$rewardRate();
            if (realmGet$rewardRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rewardRateColKey, objKey, realmGet$rewardRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rewardRateColKey, objKey, false);
            }
            String realmGet$joinReferralUrl = object.realmGet$joinReferralUrl();
            if (realmGet$joinReferralUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.joinReferralUrlColKey, objKey, realmGet$joinReferralUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.joinReferralUrlColKey, objKey, false);
            }
            Double realmGet$maxPurchaseRewardRate = object.realmGet$maxPurchaseRewardRate();
            if (realmGet$maxPurchaseRewardRate != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxPurchaseRewardRateColKey, objKey, realmGet$maxPurchaseRewardRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxPurchaseRewardRateColKey, objKey, false);
            }
            Double realmGet$influenceRewardRate = object.realmGet$influenceRewardRate();
            if (realmGet$influenceRewardRate != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.influenceRewardRateColKey, objKey, realmGet$influenceRewardRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.influenceRewardRateColKey, objKey, false);
            }
            Double realmGet$currentTotal = object.realmGet$currentTotal();
            if (realmGet$currentTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.currentTotalColKey, objKey, realmGet$currentTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currentTotalColKey, objKey, false);
            }
            Double realmGet$previousTotal = object.realmGet$previousTotal();
            if (realmGet$previousTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.previousTotalColKey, objKey, realmGet$previousTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.previousTotalColKey, objKey, false);
            }
        }
    }

    /**
     * Builds a plain RealmUser copy of a managed one, following links up to maxDepth levels. At
     * depth maxDepth list fields become null and nested copies one level deeper return null, so
     * with maxDepth 0 the result has scalar fields only. The cache keyed by source object makes
     * repeated or cyclic references share one copy.
     */
    public static com.solnovan.realm.model.RealmUser createDetachedCopy(com.solnovan.realm.model.RealmUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, there is nothing to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solnovan.realm.model.RealmUser unmanagedObject;
        // First visit: a new plain object is made and cached.
        if (cachedObject == null) {
            unmanagedObject = new com.solnovan.realm.model.RealmUser();
            // Cached with the depth it was first reached at, before any field is filled, so a
            // cycle back here returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached earlier at the same or a shallower depth, so its links already go at
                // least as deep; e.g. cached at 1 and met again at 2 returns it as is, while met
                // at 0 refills it to reach one level further.
                return (com.solnovan.realm.model.RealmUser) cachedObject.object;
            }
            unmanagedObject = (com.solnovan.realm.model.RealmUser) cachedObject.object;
            // Lowering minDepth records the shallower visit, so later visits at this depth reuse
            // the refilled copy.
            cachedObject.minDepth = currentDepth;
        }
        com_solnovan_realm_model_RealmUserRealmProxyInterface unmanagedCopy = (com_solnovan_realm_model_RealmUserRealmProxyInterface) unmanagedObject;
        com_solnovan_realm_model_RealmUserRealmProxyInterface realmSource = (com_solnovan_realm_model_RealmUserRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());
        unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());
        unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());

        // Deep copy of affinityCategories
        if (currentDepth == maxDepth) {
            // At the depth limit lists become null rather than empty, so a null list here means
            // the limit was reached, not that the row had no elements.
            unmanagedCopy.realmSet$affinityCategories(null);
        } else {
            RealmList<com.solnovan.realm.model.RealmAffinityCategory> managedaffinityCategoriesList = realmSource.realmGet$affinityCategories();
            RealmList<com.solnovan.realm.model.RealmAffinityCategory> unmanagedaffinityCategoriesList = new RealmList<com.solnovan.realm.model.RealmAffinityCategory>();
            // The empty list is attached before it is filled; each element is copied at the next
            // depth.
            unmanagedCopy.realmSet$affinityCategories(unmanagedaffinityCategoriesList);
            // Elements are copied one level deeper than this user.
            int nextDepth = currentDepth + 1;
            int size = managedaffinityCategoriesList.size();
            for (int i = 0; i < size; i++) {
                com.solnovan.realm.model.RealmAffinityCategory item = com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.createDetachedCopy(managedaffinityCategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedaffinityCategoriesList.add(item);
            }
        }

        unmanagedCopy.realmSet$fullName(realmSource.realmGet$fullName());
        unmanagedCopy.realmSet$followersCount(realmSource.realmGet$followersCount());
        unmanagedCopy.realmSet$followingCount(realmSource.realmGet$followingCount());
        unmanagedCopy.realmSet$postCount(realmSource.realmGet$postCount());
        unmanagedCopy.realmSet$recommendationCount(realmSource.realmGet$recommendationCount());
        unmanagedCopy.realmSet$questionCount(realmSource.realmGet$questionCount());
        unmanagedCopy.realmSet$wishlistCount(realmSource.realmGet$wishlistCount());
        unmanagedCopy.realmSet$privateWishlistCount(realmSource.realmGet$privateWishlistCount());
        unmanagedCopy.realmSet$publicWishlistCount(realmSource.realmGet$publicWishlistCount());
        unmanagedCopy.realmSet$bio(realmSource.realmGet$bio());
        unmanagedCopy.realmSet$dob(realmSource.realmGet$dob());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$allowMarketingEmails(realmSource.realmGet$allowMarketingEmails());
        unmanagedCopy.realmSet$verified(realmSource.realmGet$verified());

        // Deep copy of userAvatar
        unmanagedCopy.realmSet$userAvatar(com_solnovan_realm_model_RealmImageRealmProxy.createDetachedCopy(realmSource.realmGet$userAvatar(), currentDepth + 1, maxDepth, cache));

        // Deep copy of socialMediaAccounts
        if (currentDepth == maxDepth) {
            // Same depth rule for socialMediaAccounts: null at the limit.
            unmanagedCopy.realmSet$socialMediaAccounts(null);
        } else {
            RealmList<com.solnovan.realm.model.RealmSocialConnection> managedsocialMediaAccountsList = realmSource.realmGet$socialMediaAccounts();
            RealmList<com.solnovan.realm.model.RealmSocialConnection> unmanagedsocialMediaAccountsList = new RealmList<com.solnovan.realm.model.RealmSocialConnection>();
            unmanagedCopy.realmSet$socialMediaAccounts(unmanagedsocialMediaAccountsList);
            int nextDepth = currentDepth + 1;
            int size = managedsocialMediaAccountsList.size();
            for (int i = 0; i < size; i++) {
                com.solnovan.realm.model.RealmSocialConnection item = com_solnovan_realm_model_RealmSocialConnectionRealmProxy.createDetachedCopy(managedsocialMediaAccountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsocialMediaAccountsList.add(item);
            }
        }

        unmanagedCopy.realmSet$hasVerifiedMobileNumber(realmSource.realmGet$hasVerifiedMobileNumber());
        unmanagedCopy.realmSet$suspended(realmSource.realmGet$suspended());
        unmanagedCopy.realmSet$isLightRegistered(realmSource.realmGet$isLightRegistered());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$rewardPeriod(realmSource.realmGet$rewardPeriod());
        unmanagedCopy.realmSet$rewardRate(realmSource.realmGet$rewardRate());
        unmanagedCopy.realmSet$joinReferralUrl(realmSource.realmGet$joinReferralUrl());
        unmanagedCopy.realmSet$maxPurchaseRewardRate(realmSource.realmGet$maxPurchaseRewardRate());
        unmanagedCopy.realmSet$influenceRewardRate(realmSource.realmGet$influenceRewardRate());
        unmanagedCopy.realmSet$currentTotal(realmSource.realmGet$currentTotal());
        unmanagedCopy.realmSet$previousTotal(realmSource.realmGet$previousTotal());

        // Returns the plain copy; the source proxy is left unchanged.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject.
     * All fields are set, so a null in newObject clears its column, a null list becomes an empty
     * list and a null avatar removes the link; nested objects go through their proxies'
     * copyOrUpdate with update true, whatever the caller's flag.
     */
    static com.solnovan.realm.model.RealmUser update(Realm realm, RealmUserColumnInfo columnInfo, com.solnovan.realm.model.RealmUser realmObject, com.solnovan.realm.model.RealmUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.solnovan.realm.model.RealmUser.class);
        // The builder collects all values and writes them in one step at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // id is added as well; it matches the row, since copyOrUpdate located that row by this
        // same id.
        builder.addString(columnInfo.idColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.usernameColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$username());
        builder.addString(columnInfo.firstNameColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$firstName());
        builder.addString(columnInfo.lastNameColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$lastName());

        RealmList<com.solnovan.realm.model.RealmAffinityCategory> realmGet$affinityCategories = ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$affinityCategories();
        if (realmGet$affinityCategories != null) {
            // A new list of managed elements replaces the stored one; cached elements are reused,
            // others copied or updated.
            RealmList<com.solnovan.realm.model.RealmAffinityCategory> affinityCategoriesList = new RealmList<com.solnovan.realm.model.RealmAffinityCategory>();
            for (int i = 0; i < realmGet$affinityCategories.size(); i++) {
                com.solnovan.realm.model.RealmAffinityCategory affinityCategoriesItem = realmGet$affinityCategories.get(i);
                com.solnovan.realm.model.RealmAffinityCategory cachedaffinityCategories = (com.solnovan.realm.model.RealmAffinityCategory) cache.get(affinityCategoriesItem);
                if (cachedaffinityCategories != null) {
                    affinityCategoriesList.add(cachedaffinityCategories);
                } else {
                    // update is forced to true here, so elements with a matching row overwrite it.
                    affinityCategoriesList.add(com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.RealmAffinityCategoryColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmAffinityCategory.class), affinityCategoriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.affinityCategoriesColKey, affinityCategoriesList);
        } else {
            // A null source list is stored as an empty list, clearing the row's current elements.
            builder.addObjectList(columnInfo.affinityCategoriesColKey, new RealmList<com.solnovan.realm.model.RealmAffinityCategory>());
        }

        builder.addString(columnInfo.fullNameColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$fullName());
        builder.addInteger(columnInfo.followersCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$followersCount());
        builder.addInteger(columnInfo.followingCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$followingCount());
        builder.addInteger(columnInfo.postCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$postCount());
        builder.addInteger(columnInfo.recommendationCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$recommendationCount());
        builder.addInteger(columnInfo.questionCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$questionCount());
        builder.addInteger(columnInfo.wishlistCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$wishlistCount());
        builder.addInteger(columnInfo.privateWishlistCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$privateWishlistCount());
        builder.addInteger(columnInfo.publicWishlistCountColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$publicWishlistCount());
        builder.addString(columnInfo.bioColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$bio());
        builder.addDate(columnInfo.dobColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$dob());
        builder.addString(columnInfo.emailColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$email());
        builder.addBoolean(columnInfo.allowMarketingEmailsColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$allowMarketingEmails());
        builder.addBoolean(columnInfo.verifiedColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$verified());

        com.solnovan.realm.model.RealmImage realmGet$userAvatar = ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$userAvatar();
        if (realmGet$userAvatar == null) {
            // addNull for the link column removes any existing avatar link.
            builder.addNull(columnInfo.userAvatarColKey);
        } else {
            com.solnovan.realm.model.RealmImage cacheduserAvatar = (com.solnovan.realm.model.RealmImage) cache.get(realmGet$userAvatar);
            if (cacheduserAvatar != null) {
                // A cached image reuses the managed object made earlier in this operation.
                builder.addObject(columnInfo.userAvatarColKey, cacheduserAvatar);
            } else {
                builder.addObject(columnInfo.userAvatarColKey, com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmImage.class), realmGet$userAvatar, true, cache, flags));
            }
        }

        RealmList<com.solnovan.realm.model.RealmSocialConnection> realmGet$socialMediaAccounts = ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$socialMediaAccounts();
        if (realmGet$socialMediaAccounts != null) {
            RealmList<com.solnovan.realm.model.RealmSocialConnection> socialMediaAccountsList = new RealmList<com.solnovan.realm.model.RealmSocialConnection>();
            for (int i = 0; i < realmGet$socialMediaAccounts.size(); i++) {
                com.solnovan.realm.model.RealmSocialConnection socialMediaAccountsItem = realmGet$socialMediaAccounts.get(i);
                com.solnovan.realm.model.RealmSocialConnection cachedsocialMediaAccounts = (com.solnovan.realm.model.RealmSocialConnection) cache.get(socialMediaAccountsItem);
                if (cachedsocialMediaAccounts != null) {
                    socialMediaAccountsList.add(cachedsocialMediaAccounts);
                } else {
                    socialMediaAccountsList.add(com_solnovan_realm_model_RealmSocialConnectionRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmSocialConnectionRealmProxy.RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(com.solnovan.realm.model.RealmSocialConnection.class), socialMediaAccountsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.socialMediaAccountsColKey, socialMediaAccountsList);
        } else {
            builder.addObjectList(columnInfo.socialMediaAccountsColKey, new RealmList<com.solnovan.realm.model.RealmSocialConnection>());
        }

        builder.addBoolean(columnInfo.hasVerifiedMobileNumberColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$hasVerifiedMobileNumber());
        builder.addBoolean(columnInfo.suspendedColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$suspended());
        builder.addBoolean(columnInfo.isLightRegisteredColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$isLightRegistered());
        builder.addString(columnInfo.createdAtColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$createdAt());
        builder.addInteger(columnInfo.rewardPeriodColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$rewardPeriod());
        builder.addString(columnInfo.rewardRateColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$rewardRate());
        builder.addString(columnInfo.joinReferralUrlColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$joinReferralUrl());
        builder.addDouble(columnInfo.maxPurchaseRewardRateColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$maxPurchaseRewardRate());
        builder.addDouble(columnInfo.influenceRewardRateColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$influenceRewardRate());
        builder.addDouble(columnInfo.currentTotalColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$currentTotal());
        builder.addDouble(columnInfo.previousTotalColKey, ((com_solnovan_realm_model_RealmUserRealmProxyInterface) newObject).realmGet$previousTotal());

        // The single write: applies every value gathered above to the existing row with the same
        // primary key.
        builder.updateExistingTopLevelObject();
        // Returns the proxy the caller passed in, now showing the new values.
        return realmObject;
    }

    /**
     * Lists every field as {name:value}; null fields print "null", lists print only their size and
     * the avatar only its class name, e.g. "RealmUser =
     * proxy[{id:u1},{username:null},...,{affinityCategories:RealmList<RealmAffinityCategory>[2]},...]".
     * Non-null getters are called twice, once for the test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so no getter reads the row of an object that RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUser = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{affinityCategories:");
        // Only the size is printed, keeping linked categories out of the text.
        stringBuilder.append("RealmList<RealmAffinityCategory>[").append(realmGet$affinityCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullName:");
        stringBuilder.append(realmGet$fullName() != null ? realmGet$fullName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followersCount:");
        stringBuilder.append(realmGet$followersCount() != null ? realmGet$followersCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followingCount:");
        stringBuilder.append(realmGet$followingCount() != null ? realmGet$followingCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postCount:");
        stringBuilder.append(realmGet$postCount() != null ? realmGet$postCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommendationCount:");
        stringBuilder.append(realmGet$recommendationCount() != null ? realmGet$recommendationCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionCount:");
        stringBuilder.append(realmGet$questionCount() != null ? realmGet$questionCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wishlistCount:");
        stringBuilder.append(realmGet$wishlistCount() != null ? realmGet$wishlistCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateWishlistCount:");
        stringBuilder.append(realmGet$privateWishlistCount() != null ? realmGet$privateWishlistCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicWishlistCount:");
        stringBuilder.append(realmGet$publicWishlistCount() != null ? realmGet$publicWishlistCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bio:");
        stringBuilder.append(realmGet$bio() != null ? realmGet$bio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dob:");
        stringBuilder.append(realmGet$dob() != null ? realmGet$dob() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowMarketingEmails:");
        stringBuilder.append(realmGet$allowMarketingEmails() != null ? realmGet$allowMarketingEmails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verified:");
        stringBuilder.append(realmGet$verified() != null ? realmGet$verified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAvatar:");
        // Prints the class name instead of the image's own fields, so nested objects are never
        // expanded.
        stringBuilder.append(realmGet$userAvatar() != null ? "RealmImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialMediaAccounts:");
        stringBuilder.append("RealmList<RealmSocialConnection>[").append(realmGet$socialMediaAccounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasVerifiedMobileNumber:");
        stringBuilder.append(realmGet$hasVerifiedMobileNumber() != null ? realmGet$hasVerifiedMobileNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suspended:");
        stringBuilder.append(realmGet$suspended() != null ? realmGet$suspended() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLightRegistered:");
        stringBuilder.append(realmGet$isLightRegistered() != null ? realmGet$isLightRegistered() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewardPeriod:");
        stringBuilder.append(realmGet$rewardPeriod() != null ? realmGet$rewardPeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewardRate:");
        stringBuilder.append(realmGet$rewardRate() != null ? realmGet$rewardRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinReferralUrl:");
        stringBuilder.append(realmGet$joinReferralUrl() != null ? realmGet$joinReferralUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxPurchaseRewardRate:");
        stringBuilder.append(realmGet$maxPurchaseRewardRate() != null ? realmGet$maxPurchaseRewardRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{influenceRewardRate:");
        stringBuilder.append(realmGet$influenceRewardRate() != null ? realmGet$influenceRewardRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentTotal:");
        stringBuilder.append(realmGet$currentTotal() != null ? realmGet$currentTotal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previousTotal:");
        stringBuilder.append(realmGet$previousTotal() != null ? realmGet$previousTotal() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table, in the same
     * realm file, with the same frozen state and the same version. The same row seen through a
     * live and a frozen realm, or through two versions, is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison: a plain RealmUser is never equal to a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        com_solnovan_realm_model_RealmUserRealmProxy aRealmUser = (com_solnovan_realm_model_RealmUserRealmProxy)o;

        // Both proxies must carry injected state; each realm is then compared through its file
        // path.
        BaseRealm otherRealm = aRealmUser.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match, so a live proxy and one from an older snapshot of the same row
        // differ.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared too, since object keys are only unique within one table.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within its table.
        if (proxyState.getRow$realm().getObjectKey() != aRealmUser.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the usual 31 multiplier; version and frozen
     * state are left out, so objects that are equal still hash alike. With both string hashes 0
     * and key 5 the result runs 17, 527, 16337, then 506452.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the usual seed and multiplier for combining field hashes.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones before the int cast, so key 4294967299 (high
        // word 1, low word 3) contributes 2.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }
}
