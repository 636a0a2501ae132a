/*
 * Getter and setter pairs for each stored field of RealmAffinityCategory; isSelected is a boxed
 * Boolean, so it can be null.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmAffinityCategoryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Boolean realmGet$isSelected();
    public void realmSet$isSelected(Boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
}
