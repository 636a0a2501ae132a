/*
 * Declares get and set pairs for a String id and Integer min and max. The boxed types let either
 * bound be null, and nothing here compares min with max.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmPriceRangeRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Integer realmGet$min();
    public void realmSet$min(Integer value);
    public Integer realmGet$max();
    public void realmSet$max(Integer value);
}
