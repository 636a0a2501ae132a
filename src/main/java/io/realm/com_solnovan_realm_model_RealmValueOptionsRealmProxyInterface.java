/*
 * Declares paired get and set accessors for a value-options record: a String id and type, a
 * RealmList of Float denominations and one RealmLimits reference.
 */
package io.realm;

import com.solnovan.realm.model.RealmLimits;

public interface com_solnovan_realm_model_RealmValueOptionsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public RealmList<Float> realmGet$denominations();
    public void realmSet$denominations(RealmList<Float> value);
    public RealmLimits realmGet$limits();
    public void realmSet$limits(RealmLimits value);
}
