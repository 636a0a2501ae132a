/*
 * Stores a price range, a min and a max bound, as a Realm object keyed by id. Accessors route
 * through realmGet$/realmSet$ so a managed proxy can override them. Expiry, validity and update go
 * to RealmUserModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmPriceRangeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmPriceRange implements RealmUserModel,
        com_solnovan_realm_model_RealmPriceRangeRealmProxyInterface {

    @PrimaryKey
    private String id;

    /**
     * Both bounds are boxed Integers and start null on a new instance; unboxing getMin() or
     * getMax() into an int throws NullPointerException while unset.
     */
    private Integer max;

    private Integer min;

    /**
     * Only proxy instances get a context injected; a plain instance keeps null id, min and max
     * until the setters run.
     */
    public RealmPriceRange() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmUserModel.DefaultImpls.expiresIn(this);
    }

    @Nullable
    @Override
    public Integer getAuditIndex() {
        // The audit index comes from the PRICE_RANGE entry.
        return AuditClassTableMapper.PRICE_RANGE.getIndex();
    }

    public final String getId() {
        return realmGet$id();
    }

    public final Integer getMax() {
        return realmGet$max();
    }

    public final Integer getMin() {
        return realmGet$min();
    }

    @Nullable
    @Override
    public String getPrimaryKeyName() {
        // Kept in step with the @PrimaryKey field name by hand.
        return "id";
    }

    @Nullable
    @Override
    public String getPrimaryKeyValue() {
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

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Integer realmGet$max() {
        return this.max;
    }

    @Override
    public Integer realmGet$min() {
        return this.min;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$max(Integer max) {
        this.max = max;
    }

    @Override
    public void realmSet$min(Integer min) {
        this.min = min;
    }

    public final void setId(@Nullable String id) {
        realmSet$id(id);
    }

    public final void setMax(@Nullable Integer max) {
        realmSet$max(max);
    }

    public final void setMin(@Nullable Integer min) {
        realmSet$min(min);
    }

    @Override
    public void update(@NotNull Function0<Unit> function) {
        RealmUserModel.DefaultImpls.update(this, function);
    }

}
