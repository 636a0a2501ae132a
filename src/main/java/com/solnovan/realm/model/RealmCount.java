/*
 * Realm-persisted count record whose only stored field is its id primary key. Accessors go through
 * realmGet$ and realmSet$ so Realm's proxy can override them for managed objects, and expiry,
 * validity and update behaviour forward to RealmDomainModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmCountRealmProxyInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmCount implements RealmDomainModel, com_solnovan_realm_model_RealmCountRealmProxyInterface {
    /**
     * Sole column; it doubles as the value getPrimaryKeyValue returns.
     */
    @PrimaryKey private String id;

    public RealmCount() {
        // Only a Realm proxy injects its object context; new instances stay unmanaged.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    @Override
    public Integer getAuditIndex(){
        // Resolves to 37, the COUNT index.
        return AuditClassTableMapper.COUNT.getIndex();
    }

    @Override
    public String getPrimaryKeyName(){
        // Names the @PrimaryKey field, id.
        return "id";
    }

    @Override
    public String getPrimaryKeyValue(){
        return realmGet$id();
    }

    @Override
    public boolean hasMinimumNecessaryData() {
        return RealmDomainModel.DefaultImpls.hasMinimumNecessaryData(this);
    }

    @Override
    public boolean isModelValid() {
        return RealmDomainModel.DefaultImpls.isModelValid(this);
    }

    @Override
    public boolean isValid() {
        return RealmDomainModel.DefaultImpls.isValid(this);
    }

    public final String getId() {
        return realmGet$id();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }

    public final void setId(String str) {
        realmSet$id(str);
    }

    @Override
    public void update(Function0<Unit> function) {
        // Runs the block through the shared RealmDomainModel default logic.
        RealmDomainModel.DefaultImpls.update(this, function);
    }
}
