/*
 * Getter and setter pairs for each stored field of RealmComment. The user field links to one
 * RealmUser, while mentionedUsers and products are RealmList fields holding many linked objects;
 * the two counts are boxed Integers that can be null.
 */
package io.realm;

import com.solnovan.realm.model.RealmProduct;
import com.solnovan.realm.model.RealmUser;

import java.util.Date;

public interface com_solnovan_realm_model_RealmCommentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Integer realmGet$commentCount();
    public void realmSet$commentCount(Integer value);
    public Integer realmGet$likeCount();
    public void realmSet$likeCount(Integer value);
    public RealmUser realmGet$user();
    public void realmSet$user(RealmUser value);
    public RealmList<RealmUser> realmGet$mentionedUsers();
    public void realmSet$mentionedUsers(RealmList<RealmUser> value);
    public RealmList<RealmProduct> realmGet$products();
    public void realmSet$products(RealmList<RealmProduct> value);
}
