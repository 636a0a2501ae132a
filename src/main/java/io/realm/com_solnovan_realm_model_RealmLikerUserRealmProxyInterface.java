/*
 * Declares get and set pairs over five properties: a String id, a RealmUser link, a RealmImage
 * avatar, a String userName and a Date userLikedAt. Each getter returns the same type its setter
 * takes.
 */
package io.realm;

import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmUser;

import java.util.Date;

public interface com_solnovan_realm_model_RealmLikerUserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmUser realmGet$user();
    public void realmSet$user(RealmUser value);
    public RealmImage realmGet$userAvatar();
    public void realmSet$userAvatar(RealmImage value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public Date realmGet$userLikedAt();
    public void realmSet$userLikedAt(Date value);
}
