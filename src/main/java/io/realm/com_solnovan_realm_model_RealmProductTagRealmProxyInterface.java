/*
 * Declares get and set pairs for a String id, a String productId and a RealmList of Float
 * positions. The tag refers to its product by id string, not by an object link.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmProductTagRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public RealmList<Float> realmGet$positions();
    public void realmSet$positions(RealmList<Float> value);
}
