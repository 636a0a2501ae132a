/*
 * Getter and setter pairs for each stored field of RealmUserFirstPurchase; the reward rate is a
 * boxed Double, so it can be null.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxyInterface {
    public String realmGet$firstPurchaseMarketing();
    public void realmSet$firstPurchaseMarketing(String value);
    public Double realmGet$firstPurchaseRewardRate();
    public void realmSet$firstPurchaseRewardRate(Double value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
