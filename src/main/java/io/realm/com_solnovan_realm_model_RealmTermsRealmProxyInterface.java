/*
 * Getter and setter pairs for id and for terms, a RealmList of plain Strings.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmTermsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<String> realmGet$terms();
    public void realmSet$terms(RealmList<String> value);
}
