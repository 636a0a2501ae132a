/*
 * Declares get and set pairs for a String id, a RealmProduct link and a Date lastViewedDate, so
 * each record pairs one product with one timestamp.
 */
package io.realm;

import com.solnovan.realm.model.RealmProduct;

import java.util.Date;

public interface com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmProduct realmGet$product();
    public void realmSet$product(RealmProduct value);
    public Date realmGet$lastViewedDate();
    public void realmSet$lastViewedDate(Date value);
}
