/*
 * Getter and setter pairs for each stored field of RealmFilter; hits is a boxed Integer that can
 * be null, and type links to one RealmFilterType object.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmFilterRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$hits();
    public void realmSet$hits(Integer value);
    public com.solnovan.realm.model.RealmFilterType realmGet$type();
    public void realmSet$type(com.solnovan.realm.model.RealmFilterType value);
}
