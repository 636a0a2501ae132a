/*
 * Declares get and set pairs for a String network and profileUrl and a Boolean connected flag,
 * which can be null. It declares no id property.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface {
    public String realmGet$network();
    public void realmSet$network(String value);
    public String realmGet$profileUrl();
    public void realmSet$profileUrl(String value);
    public Boolean realmGet$connected();
    public void realmSet$connected(Boolean value);
}
