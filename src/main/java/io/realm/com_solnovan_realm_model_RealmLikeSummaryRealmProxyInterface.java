/*
 * Getter and setter pairs for each stored field of RealmLikeSummary: likerUsers is a RealmList of
 * linked RealmLikerUser objects, and otherLikersCount a boxed Integer.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmLikeSummaryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<com.solnovan.realm.model.RealmLikerUser> realmGet$likerUsers();
    public void realmSet$likerUsers(RealmList<com.solnovan.realm.model.RealmLikerUser> value);
    public Integer realmGet$otherLikersCount();
    public void realmSet$otherLikersCount(Integer value);
}
