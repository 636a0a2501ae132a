/*
 * Realm's getter and setter for id, the one field declared here.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmCountRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
}
