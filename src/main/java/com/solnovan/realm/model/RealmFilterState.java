/*
 * Realm-persisted snapshot of filter settings keyed by its createdAt string rather than an id. It
 * holds two RealmList<RealmFilter> lists, active and available, a link to a RealmPriceRange and a
 * sort setting string. Accessors route through realmGet$ and realmSet$ for Realm's proxy, and
 * expiry, validity and update forward to RealmUserModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmFilterStateRealmProxyInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmFilterState implements RealmUserModel, com_solnovan_realm_model_RealmFilterStateRealmProxyInterface {
    /**
     * The primary key is the creation string, so two states given the same createdAt share one
     * key.
     */
    @PrimaryKey private String createdAt;
    /**
     * Neither list is initialised here, so on a new unmanaged object both getters return null
     * until setActive or setAvailable runs.
     */
    private RealmList<RealmFilter> active;
    private RealmList<RealmFilter> available;
    /**
     * Link to a RealmPriceRange record; it may be null.
     */
    private RealmPriceRange price;
    private String sortResultsBy;

    public RealmFilterState() {

        // Proxy instances inject their Realm context; objects made with new stay unmanaged.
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
        // Resolves to 30, the FILTER_STATE index.
        return AuditClassTableMapper.FILTER_STATE.getIndex();
    }

    @Override
    public String getPrimaryKeyName(){
        // Returns createdAt, not id, matching this class's @PrimaryKey field.
        return "createdAt";
    }

    @Override
    public String getPrimaryKeyValue(){
        return realmGet$createdAt();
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

    public final RealmList<RealmFilter> getActive() {
        return realmGet$active();
    }

    public final RealmList<RealmFilter> getAvailable() {
        return realmGet$available();
    }

    public final String getCreatedAt() {
        return realmGet$createdAt();
    }

    public final RealmPriceRange getPrice() {
        return realmGet$price();
    }

    public final String getSortResultsBy() {
        return realmGet$sortResultsBy();
    }

    /**
     * The raw RealmList return type satisfies the proxy interface; getActive hands the same list
     * out typed as RealmList<RealmFilter>.
     */
    @Override
    public RealmList realmGet$active() {
        return active;
    }

    @Override
    public RealmList realmGet$available() {
        return available;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public RealmPriceRange realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$sortResultsBy() {
        return sortResultsBy;
    }

    @Override
    public void realmSet$active(RealmList<RealmFilter> realmList) {
        active = realmList;
    }

    @Override
    public void realmSet$available(RealmList<RealmFilter> realmList) {
        available = realmList;
    }

    @Override
    public void realmSet$createdAt(String str) {
        this.createdAt = str;
    }

    @Override
    public void realmSet$price(RealmPriceRange realmPriceRange) {
        price = realmPriceRange;
    }

    @Override
    public void realmSet$sortResultsBy(String str) {
        sortResultsBy = str;
    }

    public final void setActive(RealmList<RealmFilter> list) {
        realmSet$active(list);
    }

    public final void setAvailable(RealmList<RealmFilter> list) {
        realmSet$available(list);
    }

    public final void setCreatedAt(String str) {
        realmSet$createdAt(str);
    }

    public final void setPrice(RealmPriceRange realmPriceRange) {
        realmSet$price(realmPriceRange );

    }

    public final void setSortResultsBy(String str) {
        realmSet$sortResultsBy(str);
    }

    @Override
    public void update(Function0<Unit> function) {
        // Forwards to the RealmUserModel default body in DefaultImpls.
        RealmUserModel.DefaultImpls.update(this, function);
    }
}
