/*
 * Getter and setter pairs for each stored field of RealmBackgroundMedia, whose image field links
 * to a single RealmImage object rather than holding its values.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public String realmGet$mediaRef();
    public void realmSet$mediaRef(String value);
    public com.solnovan.realm.model.RealmImage realmGet$image();
    public void realmSet$image(com.solnovan.realm.model.RealmImage value);
}
