/*
 * Stores a list of term strings under an id as a Realm object. getTerms returns the stored
 * RealmList, not a copy. That list is null until setTerms is called on an unmanaged instance.
 * Accessors route through realmGet$/realmSet$ so a managed proxy can override them, and expiry,
 * validity and update go to RealmDomainModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmTermsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmTerms implements RealmDomainModel, com_solnovan_realm_model_RealmTermsRealmProxyInterface {

    @PrimaryKey
    private String id;

    private RealmList<String> terms;

    /**
     * Only proxy instances get a Realm object context injected.
     */
    public RealmTerms() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    @Nullable
    @Override
    public Integer getAuditIndex() {
        // The audit index comes from the TERMS entry.
        return AuditClassTableMapper.TERMS.getIndex();
    }

    public final String getId() {
        return realmGet$id();
    }

    @Nullable
    @Override
    public String getPrimaryKeyName() {
        // Must match the @PrimaryKey field name.
        return "id";
    }

    @Nullable
    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    /**
     * Callers must handle null and get no defensive copy, unlike the list getters on
     * RealmPostMedia and RealmProductTag.
     */
    public final RealmList<String> getTerms() {
        return realmGet$terms();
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

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$terms() {
        return this.terms;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$terms(RealmList terms) {
        this.terms = terms;
    }

    public final void setId(@Nullable String id) {
        realmSet$id(id);
    }

    public final void setTerms(@Nullable RealmList<String> terms) {
        realmSet$terms(terms);
    }

    @Override
    public void update(@NotNull Function0<Unit> function) {
        RealmDomainModel.DefaultImpls.update(this, function);
    }

}
