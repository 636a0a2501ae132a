/*
 * Declares get and set pairs for one media item: a String id, mediaType and mediaRef, single links
 * to a RealmImage, a RealmVideo and a RealmYouTube, and a RealmList of RealmProductTag.
 */
package io.realm;

import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmProductTag;
import com.solnovan.realm.model.RealmVideo;
import com.solnovan.realm.model.RealmYouTube;

public interface com_solnovan_realm_model_RealmPostMediaRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public String realmGet$mediaRef();
    public void realmSet$mediaRef(String value);
    /**
     * The three media links are separate properties, and each may be null. mediaType is a String
     * beside them, and the interface does not bind it to whichever link is set.
     */
    public RealmImage realmGet$image();
    public void realmSet$image(RealmImage value);
    public RealmVideo realmGet$video();
    public void realmSet$video(RealmVideo value);
    public RealmYouTube realmGet$youTube();
    public void realmSet$youTube(RealmYouTube value);
    public RealmList<RealmProductTag> realmGet$realmProductTags();
    public void realmSet$realmProductTags(RealmList<RealmProductTag> value);
}
