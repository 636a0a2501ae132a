/*
 * Getter and setter pairs for each stored field of RealmImage; height and width are boxed
 * Integers, so either can be null, and imageUrl and minResolutionUrl are separate String fields.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmImageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$summaryColour();
    public void realmSet$summaryColour(String value);
    public Integer realmGet$height();
    public void realmSet$height(Integer value);
    public Integer realmGet$width();
    public void realmSet$width(Integer value);
    public String realmGet$minResolutionUrl();
    public void realmSet$minResolutionUrl(String value);
}
