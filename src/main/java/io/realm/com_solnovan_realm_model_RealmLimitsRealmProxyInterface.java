/*
 * Declares get and set pairs for a String id and three Float values named lower, upper and
 * minorUnit. Because Float is boxed, each value can be null as well as a number.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmLimitsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Float realmGet$lower();
    public void realmSet$lower(Float value);
    public Float realmGet$upper();
    public void realmSet$upper(Float value);
    public Float realmGet$minorUnit();
    public void realmSet$minorUnit(Float value);
}
