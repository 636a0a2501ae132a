/*
 * Getter and setter pairs for each stored field of RealmYouTube; youTubeSize is a RealmList of
 * Integer values rather than separate width and height fields.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmYouTubeRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$youTubeVideoId();
    public void realmSet$youTubeVideoId(String value);
    public RealmList<Integer> realmGet$youTubeSize();
    public void realmSet$youTubeSize(RealmList<Integer> value);
}
