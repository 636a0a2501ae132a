/*
 * Getter and setter pairs for id and for userFollows, a boxed Boolean that can be null.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmUserFollowsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Boolean realmGet$userFollows();
    public void realmSet$userFollows(Boolean value);
}
