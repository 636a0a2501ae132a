/*
 * Realm-persisted filter keyed by id, with a name, a nullable hit count and a link to its
 * RealmFilterType. RealmFilterState holds these in its active and available lists. Accessors route
 * through realmGet$ and realmSet$ for Realm's proxy, and expiry, validity and update forward to
 * RealmUserModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmFilterRealmProxyInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmFilter implements RealmUserModel, com_solnovan_realm_model_RealmFilterRealmProxyInterface {
    @PrimaryKey private String id;
    private String name;
    /**
     * Boxed Integer, so hits can be null; getHits passes the null through rather than defaulting
     * to 0.
     */
    private Integer hits;
    /**
     * Link to a RealmFilterType object, itself keyed by id and audited under index 33.
     */
    private RealmFilterType type;

    public RealmFilter() {
        // Proxy instances inject their Realm context; plain new objects skip this.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmUserModel.DefaultImpls.expiresIn(this);
    }

    @Override
    public Integer getAuditIndex(){
        // Resolves to 32, the FILTER index.
        return AuditClassTableMapper.FILTER.getIndex();
    }

    @Override
    public String getPrimaryKeyName(){
        // Names the @PrimaryKey field, id.
        return "id";
    }

    @Override
    public String getPrimaryKeyValue(){
        // Returns null until setId is called on a fresh object.
        return realmGet$id();
    }

    @Override
    public boolean hasMinimumNecessaryData() {
        return RealmUserModel.DefaultImpls.hasMinimumNecessaryData(this);
    }

    @Override
    public boolean isModelValid() {
        return RealmUserModel.DefaultImpls.isModelValid(this);
    }

    @Override
    public boolean isValid() {
        return RealmUserModel.DefaultImpls.isValid(this);
    }

    public final Integer getHits() {
        return realmGet$hits();
    }

    public final String getId() {
        return realmGet$id();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final RealmFilterType getType() {
        return realmGet$type();
    }

    @Override
    public Integer realmGet$hits() {
        return hits;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmFilterType realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$hits(Integer num) {
        hits = num;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }

    @Override
    public void realmSet$name(String str) {
        name = str;
    }

    @Override
    public void realmSet$type(RealmFilterType realmFilterType) {
        type = realmFilterType;
    }

    public final void setHits(Integer num) {
        realmSet$hits(num);
    }

    public final void setId(String str) {
        realmSet$id(str);
    }

    public final void setName(String str) {
        realmSet$name(str);
    }

    public final void setType(RealmFilterType realmFilterType) {
        realmSet$type(realmFilterType);
    }

    @Override
    public void update(Function0<Unit> function) {
        // Forwards to the RealmUserModel default body in DefaultImpls.
        RealmUserModel.DefaultImpls.update(this, function);
    }
}
