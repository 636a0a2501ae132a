/*
 * Declares get and set pairs for a post: String id, postType, question and caption fields,
 * createdAt and updatedAt Dates, a RealmUser link, caption segments as a RealmList of
 * RealmPostCaption, a caption RealmImage and a RealmBackgroundMedia. It also holds lists of
 * RealmPostMedia and RealmProduct, question font settings, like and comment counts, and a
 * RealmLikeSummary. Each list is set as a whole RealmList value, while each single link holds one
 * object or null.
 */
package io.realm;

import com.solnovan.realm.model.RealmBackgroundMedia;
import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmLikeSummary;
import com.solnovan.realm.model.RealmPostCaption;
import com.solnovan.realm.model.RealmPostMedia;
import com.solnovan.realm.model.RealmProduct;
import com.solnovan.realm.model.RealmUser;

import java.util.Date;

public interface com_solnovan_realm_model_RealmPostRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$postType();
    public void realmSet$postType(String value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public RealmUser realmGet$user();
    public void realmSet$user(RealmUser value);
    /**
     * caption is a plain String and captionBody is a list of segments. They are separate
     * properties with their own setters, so writing one does not write the other.
     */
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public RealmList<RealmPostCaption> realmGet$captionBody();
    public void realmSet$captionBody(RealmList<RealmPostCaption> value);
    public RealmImage realmGet$captionImage();
    public void realmSet$captionImage(RealmImage value);
    public RealmBackgroundMedia realmGet$backgroundMedia();
    public void realmSet$backgroundMedia(RealmBackgroundMedia value);
    /**
     * isEdited is a primitive boolean, so unlike the boxed fields in this interface it can never
     * be null.
     */
    public boolean realmGet$isEdited();
    public void realmSet$isEdited(boolean value);
    public RealmList<RealmPostMedia> realmGet$media();
    public void realmSet$media(RealmList<RealmPostMedia> value);
    public RealmList<RealmProduct> realmGet$products();
    public void realmSet$products(RealmList<RealmProduct> value);
    /**
     * questionFontSize is a boxed Float, and the color and slug beside it are Strings, so all
     * three can be null.
     */
    public Float realmGet$questionFontSize();
    public void realmSet$questionFontSize(Float value);
    public String realmGet$questionFontColor();
    public void realmSet$questionFontColor(String value);
    public String realmGet$questionFontSlug();
    public void realmSet$questionFontSlug(String value);
    /**
     * likeCount is a boxed Integer kept beside the postLikeSummary link, and the interface gives
     * no rule tying the count to the summary.
     */
    public Integer realmGet$likeCount();
    public void realmSet$likeCount(Integer value);
    public RealmLikeSummary realmGet$postLikeSummary();
    public void realmSet$postLikeSummary(RealmLikeSummary value);
    public Integer realmGet$commentCount();
    public void realmSet$commentCount(Integer value);
}
