/*
 * Declares paired get and set accessors for a video record: a String id, type and URL, with the
 * size held as a RealmList of Integer values.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmVideoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$videoType();
    public void realmSet$videoType(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public RealmList<Integer> realmGet$videoSize();
    public void realmSet$videoSize(RealmList<Integer> value);
}
