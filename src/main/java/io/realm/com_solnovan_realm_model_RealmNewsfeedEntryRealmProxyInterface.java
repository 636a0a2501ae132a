/*
 * Declares get and set pairs for a newsfeed entry: String ids, entryAt and createdAt Dates, single
 * links to a RealmUser, a RealmPost and a RealmWishlist, a RealmList of RealmProduct and two
 * Integer counts. Each single link holds one object or null, while products can hold many.
 */
package io.realm;

import com.solnovan.realm.model.RealmPost;
import com.solnovan.realm.model.RealmProduct;
import com.solnovan.realm.model.RealmUser;
import com.solnovan.realm.model.RealmWishlist;

import java.util.Date;

public interface com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$newsfeedReaderUserId();
    public void realmSet$newsfeedReaderUserId(String value);
    public Date realmGet$entryAt();
    public void realmSet$entryAt(Date value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public RealmUser realmGet$user();
    public void realmSet$user(RealmUser value);
    public RealmPost realmGet$realmPost();
    public void realmSet$realmPost(RealmPost value);
    public RealmWishlist realmGet$realmWishlist();
    public void realmSet$realmWishlist(RealmWishlist value);
    /**
     * The setter takes a whole RealmList, so adding one product means reading the list and
     * changing it, or passing a new list.
     */
    public RealmList<RealmProduct> realmGet$products();
    public void realmSet$products(RealmList<RealmProduct> value);
    /**
     * likeCount and commentCount are boxed Integers, so null can be told apart from zero.
     */
    public Integer realmGet$likeCount();
    public void realmSet$likeCount(Integer value);
    public Integer realmGet$commentCount();
    public void realmSet$commentCount(Integer value);
}
