/*
 * Declares get and set accessors for each field of a user record, paired as realmGet$ and
 * realmSet$ followed by the field name. The fields cover identity, profile text, account flags,
 * reward figures, activity counts, an avatar image and two lists of related objects. Each setter
 * takes the same type its getter returns, so an implementer reads and writes a field through one
 * matching pair. The interface holds no state and fixes no call order.
 */
package io.realm;

import com.solnovan.realm.model.RealmAffinityCategory;
import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmSocialConnection;

import java.util.Date;

public interface com_solnovan_realm_model_RealmUserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    /**
     * createdAt is typed as a String, while dob further down is a Date, so callers handle any
     * conversion between text and a date for the creation time.
     */
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    /**
     * The flags use boxed Boolean rather than boolean, so a getter can return null as well as true
     * or false, and callers must check for null before unboxing.
     */
    public Boolean realmGet$isLightRegistered();
    public void realmSet$isLightRegistered(Boolean value);
    public Boolean realmGet$verified();
    public void realmSet$verified(Boolean value);
    public Boolean realmGet$suspended();
    public void realmSet$suspended(Boolean value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public Boolean realmGet$hasVerifiedMobileNumber();
    public void realmSet$hasVerifiedMobileNumber(Boolean value);
    public Date realmGet$dob();
    public void realmSet$dob(Date value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    /**
     * Counts and totals use boxed Integer and Double for the same reason. rewardRate is a String,
     * whereas the two reward rates after it are Double.
     */
    public Integer realmGet$postCount();
    public void realmSet$postCount(Integer value);
    public String realmGet$rewardRate();
    public void realmSet$rewardRate(String value);
    public Double realmGet$influenceRewardRate();
    public void realmSet$influenceRewardRate(Double value);
    public Double realmGet$maxPurchaseRewardRate();
    public void realmSet$maxPurchaseRewardRate(Double value);
    public Boolean realmGet$allowMarketingEmails();
    public void realmSet$allowMarketingEmails(Boolean value);
    public String realmGet$joinReferralUrl();
    public void realmSet$joinReferralUrl(String value);
    public Double realmGet$currentTotal();
    public void realmSet$currentTotal(Double value);
    public Double realmGet$previousTotal();
    public void realmSet$previousTotal(Double value);
    public Integer realmGet$rewardPeriod();
    public void realmSet$rewardPeriod(Integer value);
    public Integer realmGet$recommendationCount();
    public void realmSet$recommendationCount(Integer value);
    public Integer realmGet$questionCount();
    public void realmSet$questionCount(Integer value);
    public Integer realmGet$wishlistCount();
    public void realmSet$wishlistCount(Integer value);
    public Integer realmGet$publicWishlistCount();
    public void realmSet$publicWishlistCount(Integer value);
    public Integer realmGet$privateWishlistCount();
    public void realmSet$privateWishlistCount(Integer value);
    public Integer realmGet$followersCount();
    public void realmSet$followersCount(Integer value);
    public Integer realmGet$followingCount();
    public void realmSet$followingCount(Integer value);
    public RealmImage realmGet$userAvatar();
    public void realmSet$userAvatar(RealmImage value);
    /**
     * The two list fields return RealmList containers of model objects, while userAvatar above is
     * a single object reference.
     */
    public RealmList<RealmAffinityCategory> realmGet$affinityCategories();
    public void realmSet$affinityCategories(RealmList<RealmAffinityCategory> value);
    public RealmList<RealmSocialConnection> realmGet$socialMediaAccounts();
    public void realmSet$socialMediaAccounts(RealmList<RealmSocialConnection> value);
}
