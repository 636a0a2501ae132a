/*
 * Getter and setter pairs for id and for liked, a boxed Boolean that can be null.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmInteractableLikesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Boolean realmGet$liked();
    public void realmSet$liked(Boolean value);
}
