/*
 * Getter and setter pairs for each stored field of RealmFilterState, which declares no id;
 * createdAt is kept as a String, active and available are each a RealmList of RealmFilter objects,
 * and price links to one RealmPriceRange.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmFilterStateRealmProxyInterface {
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public RealmList<com.solnovan.realm.model.RealmFilter> realmGet$active();
    public void realmSet$active(RealmList<com.solnovan.realm.model.RealmFilter> value);
    public RealmList<com.solnovan.realm.model.RealmFilter> realmGet$available();
    public void realmSet$available(RealmList<com.solnovan.realm.model.RealmFilter> value);
    public com.solnovan.realm.model.RealmPriceRange realmGet$price();
    public void realmSet$price(com.solnovan.realm.model.RealmPriceRange value);
    public String realmGet$sortResultsBy();
    public void realmSet$sortResultsBy(String value);
}
