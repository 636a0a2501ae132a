/*
 * Defines the Realm-persisted user record, with thirty-two profile, reward and count properties
 * held in private fields and a public getter and setter for each. Every public accessor goes
 * through the matching realmGet$ or realmSet$ method. On an unmanaged instance those methods read
 * or write the field directly, and on a managed Realm proxy they are overridden to read or write
 * the database row. Validity, expiry, isMe and update are not implemented here; they are forwarded
 * with this instance to the Kotlin DefaultImpls of RealmDomainModel and UserModel. The object's
 * identity in Realm is the id field, reported through getPrimaryKeyName and getPrimaryKeyValue.
 */
package com.solnovan.realm.model;

import com.solnovan.model.abstracted.UserModel;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmUser implements RealmDomainModel, UserModel,
        com_solnovan_realm_model_RealmUserRealmProxyInterface {
    /**
     * Both RealmList fields hold links to other Realm model objects. On an unmanaged instance they
     * stay null until a list is set, so callers of the list getters must handle null.
     */
    private RealmList<RealmAffinityCategory> affinityCategories;
    private Boolean allowMarketingEmails;
    private String bio;
    private String createdAt;
    /**
     * Rates and totals are boxed Double and the counts further down are boxed Integer, so each can
     * be null when no value was stored. Auto-unboxing a null into a double or int throws
     * NullPointerException, so read these into boxed variables or check for null first.
     */
    private Double currentTotal;
    private Date dob;
    private String email;
    private String firstName;
    private Integer followersCount;
    private Integer followingCount;
    private String fullName;
    private Boolean hasVerifiedMobileNumber;
    @PrimaryKey
    private String id;
    private Double influenceRewardRate;
    private Boolean isLightRegistered;
    private String joinReferralUrl;
    private String lastName;
    private Double maxPurchaseRewardRate;
    private Integer postCount;
    private Double previousTotal;
    private Integer privateWishlistCount;
    private Integer publicWishlistCount;
    private Integer questionCount;
    private Integer recommendationCount;
    private Integer rewardPeriod;
    /**
     * rewardRate is stored as a String, while influenceRewardRate and maxPurchaseRewardRate are
     * Double. Comparing it with them needs an explicit conversion.
     */
    private String rewardRate;
    private RealmList<RealmSocialConnection> socialMediaAccounts;
    private Boolean suspended;
    /**
     * Single link to another Realm object; null means no image is linked.
     */
    private RealmImage userAvatar;
    private String username;
    private Boolean verified;
    private Integer wishlistCount;

    /**
     * Reads through realmGet$userAvatar like every other getter. A managed proxy therefore
     * resolves the link from the database instead of returning the field, which it does not
     * populate.
     */
    @Override
    public RealmImage getUserAvatar() {
        return realmGet$userAvatar();
    }

    /**
     * Realm needs a public no-argument constructor to create instances, and its generated proxy
     * subclass runs this constructor as well.
     */
    public RealmUser() {
        // Managed proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegates to RealmDomainModel's Kotlin default implementation. Java classes do not inherit
     * Kotlin interface bodies, so each forwarding method here passes this explicitly to
     * DefaultImpls.
     */
    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    /**
     * Like every plain getter here it is final and calls realmGet$ instead of reading the field.
     * The proxy overrides only the realmGet$ method, so this getter stays correct for managed
     * objects without being overridable itself.
     */
    public final RealmList<RealmAffinityCategory> getAffinityCategories() {
        return realmGet$affinityCategories();
    }

    public final Boolean getAllowMarketingEmails() {
        return realmGet$allowMarketingEmails();
    }

    /**
     * Each model class returns the index of its own AuditClassTableMapper constant; this one uses
     * USER.
     */
    @Override
    public Integer getAuditIndex() {
        return AuditClassTableMapper.USER.getIndex();
    }

    public final String getBio() {
        return realmGet$bio();
    }

    public final String getCreatedAt() {
        return realmGet$createdAt();
    }

    public final Double getCurrentTotal() {
        return realmGet$currentTotal();
    }

    /**
     * On an unmanaged instance this returns the same Date object that the field holds, so mutating
     * the returned Date changes this user's dob.
     */
    public final Date getDob() {
        return realmGet$dob();
    }

    public final String getEmail() {
        return realmGet$email();
    }

    public final String getFirstName() {
        return realmGet$firstName();
    }

    public final Integer getFollowersCount() {
        return realmGet$followersCount();
    }

    public final Integer getFollowingCount() {
        return realmGet$followingCount();
    }

    @Override
    public String getFullName() {
        return realmGet$fullName();
    }

    public final Boolean getHasVerifiedMobileNumber() {
        return realmGet$hasVerifiedMobileNumber();
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public final Double getInfluenceRewardRate() {
        return realmGet$influenceRewardRate();
    }

    public final String getJoinReferralUrl() {
        return realmGet$joinReferralUrl();
    }

    public final String getLastName() {
        return realmGet$lastName();
    }

    public final Double getMaxPurchaseRewardRate() {
        return realmGet$maxPurchaseRewardRate();
    }

    public final Integer getPostCount() {
        return realmGet$postCount();
    }

    public final Double getPreviousTotal() {
        return realmGet$previousTotal();
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    /**
     * Goes through getId and so through realmGet$id. For a user whose id is "u42" this returns
     * "u42", the value held in the column named by getPrimaryKeyName.
     */
    @Override
    public String getPrimaryKeyValue() {
        return getId();
    }

    public final Integer getPrivateWishlistCount() {
        return realmGet$privateWishlistCount();
    }

    public final Integer getPublicWishlistCount() {
        return realmGet$publicWishlistCount();
    }

    public final Integer getQuestionCount() {
        return realmGet$questionCount();
    }

    public final Integer getRecommendationCount() {
        return realmGet$recommendationCount();
    }

    public final Integer getRewardPeriod() {
        return realmGet$rewardPeriod();
    }

    public final String getRewardRate() {
        return realmGet$rewardRate();
    }

    public final RealmList<RealmSocialConnection> getSocialMediaAccounts() {
        return realmGet$socialMediaAccounts();
    }

    public final Boolean getSuspended() {
        return realmGet$suspended();
    }

    @Override
    public String getUsername() {
        return realmGet$username();
    }

    @Override
    public Boolean getVerified() {
        return realmGet$verified();
    }

    public final Integer getWishlistCount() {
        return realmGet$wishlistCount();
    }

    /**
     * Forwarded to RealmDomainModel's default, as are isModelValid and isValid below. The rule
     * lives there, not in this class.
     */
    @Override
    public boolean hasMinimumNecessaryData() {
        return RealmDomainModel.DefaultImpls.hasMinimumNecessaryData(this);
    }

    /**
     * The names of this pair differ from the usual pattern. The getter is isLightRegistered and
     * the setter is setLightRegistered, and both use the isLightRegistered field through
     * realmGet$/realmSet$isLightRegistered.
     */
    public final Boolean isLightRegistered() {
        return realmGet$isLightRegistered();
    }

    /**
     * This is the only method forwarded to UserModel's DefaultImpls rather than
     * RealmDomainModel's.
     */
    @Override
    public boolean isMe() {
        return UserModel.DefaultImpls.isMe(this);
    }

    @Override
    public boolean isModelValid() {
        return RealmDomainModel.DefaultImpls.isModelValid(this);
    }

    @Override
    public boolean isValid() {
        return RealmDomainModel.DefaultImpls.isValid(this);
    }

    /**
     * Declared with a raw RealmList return type. getAffinityCategories returns it as
     * RealmList<RealmAffinityCategory> through an unchecked conversion, so the element type is not
     * checked at this point.
     */
    @Override
    public RealmList realmGet$affinityCategories() {
        return this.affinityCategories;
    }

    /**
     * On an unmanaged instance these realmGet$ methods just return the field. A managed proxy
     * overrides each one to read its column, which makes them the single path every public read
     * goes through.
     */
    @Override
    public Boolean realmGet$allowMarketingEmails() {
        return this.allowMarketingEmails;
    }

    @Override
    public String realmGet$bio() {
        return this.bio;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public Double realmGet$currentTotal() {
        return this.currentTotal;
    }

    @Override
    public Date realmGet$dob() {
        return this.dob;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$firstName() {
        return this.firstName;
    }

    @Override
    public Integer realmGet$followersCount() {
        return this.followersCount;
    }

    @Override
    public Integer realmGet$followingCount() {
        return this.followingCount;
    }

    @Override
    public String realmGet$fullName() {
        return this.fullName;
    }

    @Override
    public Boolean realmGet$hasVerifiedMobileNumber() {
        return this.hasVerifiedMobileNumber;
    }

    /**
     * The managed override reads the primary-key column, and both getId and getPrimaryKeyValue
     * depend on this value.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Double realmGet$influenceRewardRate() {
        return this.influenceRewardRate;
    }

    @Override
    public Boolean realmGet$isLightRegistered() {
        return this.isLightRegistered;
    }

    @Override
    public String realmGet$joinReferralUrl() {
        return this.joinReferralUrl;
    }

    @Override
    public String realmGet$lastName() {
        return this.lastName;
    }

    @Override
    public Double realmGet$maxPurchaseRewardRate() {
        return this.maxPurchaseRewardRate;
    }

    @Override
    public Integer realmGet$postCount() {
        return this.postCount;
    }

    @Override
    public Double realmGet$previousTotal() {
        return this.previousTotal;
    }

    @Override
    public Integer realmGet$privateWishlistCount() {
        return this.privateWishlistCount;
    }

    @Override
    public Integer realmGet$publicWishlistCount() {
        return this.publicWishlistCount;
    }

    @Override
    public Integer realmGet$questionCount() {
        return this.questionCount;
    }

    @Override
    public Integer realmGet$recommendationCount() {
        return this.recommendationCount;
    }

    @Override
    public Integer realmGet$rewardPeriod() {
        return this.rewardPeriod;
    }

    @Override
    public String realmGet$rewardRate() {
        return this.rewardRate;
    }

    /**
     * Raw RealmList, as with affinityCategories. getSocialMediaAccounts applies the
     * RealmSocialConnection element type without a check.
     */
    @Override
    public RealmList realmGet$socialMediaAccounts() {
        return this.socialMediaAccounts;
    }

    @Override
    public Boolean realmGet$suspended() {
        return this.suspended;
    }

    @Override
    public RealmImage realmGet$userAvatar() {
        return this.userAvatar;
    }

    @Override
    public String realmGet$username() {
        return this.username;
    }

    @Override
    public Boolean realmGet$verified() {
        return this.verified;
    }

    @Override
    public Integer realmGet$wishlistCount() {
        return this.wishlistCount;
    }

    /**
     * The realmSet$ methods assign the field on an unmanaged instance. On a managed proxy they
     * write to the database, which Realm allows only inside a write transaction; outside one it
     * throws IllegalStateException.
     */
    @Override
    public void realmSet$affinityCategories(RealmList<RealmAffinityCategory> affinityCategories) {
        this.affinityCategories = affinityCategories;
    }

    @Override
    public void realmSet$allowMarketingEmails(Boolean allowMarketingEmails) {
        this.allowMarketingEmails = allowMarketingEmails;
    }

    @Override
    public void realmSet$bio(String bio) {
        this.bio = bio;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$currentTotal(Double currentTotal) {
        this.currentTotal = currentTotal;
    }

    @Override
    public void realmSet$dob(Date dob) {
        this.dob = dob;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$followersCount(Integer followersCount) {
        this.followersCount = followersCount;
    }

    @Override
    public void realmSet$followingCount(Integer followingCount) {
        this.followingCount = followingCount;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$hasVerifiedMobileNumber(Boolean hasVerifiedMobileNumber) {
        this.hasVerifiedMobileNumber = hasVerifiedMobileNumber;
    }

    /**
     * Realm rejects a change to the primary key of an object already stored in a Realm. Set id
     * before the object is copied into a Realm.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$influenceRewardRate(Double influenceRewardRate) {
        this.influenceRewardRate = influenceRewardRate;
    }

    @Override
    public void realmSet$isLightRegistered(Boolean isLightRegistered) {
        this.isLightRegistered = isLightRegistered;
    }

    @Override
    public void realmSet$joinReferralUrl(String joinReferralUrl) {
        this.joinReferralUrl = joinReferralUrl;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$maxPurchaseRewardRate(Double maxPurchaseRewardRate) {
        this.maxPurchaseRewardRate = maxPurchaseRewardRate;
    }

    @Override
    public void realmSet$postCount(Integer postCount) {
        this.postCount = postCount;
    }

    @Override
    public void realmSet$previousTotal(Double previousTotal) {
        this.previousTotal = previousTotal;
    }

    @Override
    public void realmSet$privateWishlistCount(Integer privateWishlistCount) {
        this.privateWishlistCount = privateWishlistCount;
    }

    @Override
    public void realmSet$publicWishlistCount(Integer publicWishlistCount) {
        this.publicWishlistCount = publicWishlistCount;
    }

    @Override
    public void realmSet$questionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    @Override
    public void realmSet$recommendationCount(Integer recommendationCount) {
        this.recommendationCount = recommendationCount;
    }

    @Override
    public void realmSet$rewardPeriod(Integer rewardPeriod) {
        this.rewardPeriod = rewardPeriod;
    }

    @Override
    public void realmSet$rewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    @Override
    public void realmSet$socialMediaAccounts(RealmList<RealmSocialConnection> socialMediaAccounts) {
        this.socialMediaAccounts = socialMediaAccounts;
    }

    @Override
    public void realmSet$suspended(Boolean suspended) {
        this.suspended = suspended;
    }

    @Override
    public void realmSet$userAvatar(RealmImage userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void realmSet$verified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public void realmSet$wishlistCount(Integer wishlistCount) {
        this.wishlistCount = wishlistCount;
    }

    /**
     * Public setters are final and route through realmSet$, so writes to a managed object reach
     * the database through the proxy's override.
     */
    public final void setAffinityCategories(RealmList<RealmAffinityCategory> affinityCategories) {
        realmSet$affinityCategories(affinityCategories);
    }

    public final void setAllowMarketingEmails(Boolean allowMarketingEmails) {
        realmSet$allowMarketingEmails(allowMarketingEmails);
    }

    public final void setBio(String bio) {
        realmSet$bio(bio);
    }

    public final void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public final void setCurrentTotal(Double currentTotal) {
        realmSet$currentTotal(currentTotal);
    }

    public final void setDob(Date dob) {
        realmSet$dob(dob);
    }

    public final void setEmail(String email) {
        realmSet$email(email);
    }

    public final void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public final void setFollowersCount(Integer followersCount) {
        realmSet$followersCount(followersCount);
    }

    public final void setFollowingCount(Integer followingCount) {
        realmSet$followingCount(followingCount);
    }

    @Override
    public void setFullName(String fullName) {
        realmSet$fullName(fullName);
    }

    public final void setHasVerifiedMobileNumber(Boolean hasVerifiedMobileNumber) {
        realmSet$hasVerifiedMobileNumber(hasVerifiedMobileNumber);
    }

    /**
     * Overrides an interface method and, like the final setters, only forwards to realmSet$id. The
     * primary-key rule on realmSet$id applies here too.
     */
    @Override
    public void setId(String id) {
        realmSet$id(id);
    }

    public final void setInfluenceRewardRate(Double influenceRewardRate) {
        realmSet$influenceRewardRate(influenceRewardRate);
    }

    public final void setJoinReferralUrl(String joinReferralUrl) {
        realmSet$joinReferralUrl(joinReferralUrl);
    }

    public final void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public final void setLightRegistered(Boolean lightRegistered) {
        realmSet$isLightRegistered(lightRegistered);
    }

    public final void setMaxPurchaseRewardRate(Double maxPurchaseRewardRate) {
        realmSet$maxPurchaseRewardRate(maxPurchaseRewardRate);
    }

    public final void setPostCount(Integer postCount) {
        realmSet$postCount(postCount);
    }

    public final void setPreviousTotal(Double previousTotal) {
        realmSet$previousTotal(previousTotal);
    }

    public final void setPrivateWishlistCount(Integer privateWishlistCount) {
        realmSet$privateWishlistCount(privateWishlistCount);
    }

    public final void setPublicWishlistCount(Integer publicWishlistCount) {
        realmSet$publicWishlistCount(publicWishlistCount);
    }

    public final void setQuestionCount(Integer questionCount) {
        realmSet$questionCount(questionCount);
    }

    public final void setRecommendationCount(Integer recommendationCount) {
        realmSet$recommendationCount(recommendationCount);
    }

    public final void setRewardPeriod(Integer rewardPeriod) {
        realmSet$rewardPeriod(rewardPeriod);
    }

    public final void setRewardRate(String rewardRate) {
        realmSet$rewardRate(rewardRate);
    }

    public final void setSocialMediaAccounts(RealmList<RealmSocialConnection> socialMediaAccounts) {
        realmSet$socialMediaAccounts(socialMediaAccounts);
    }

    public final void setSuspended(Boolean suspended) {
        realmSet$suspended(suspended);
    }

    public void setUserAvatar(RealmImage userAvatar) {
        realmSet$userAvatar(userAvatar);
    }

    @Override
    public void setUsername(String username) {
        realmSet$username(username);
    }

    @Override
    public void setVerified(Boolean verified) {
        realmSet$verified(verified);
    }

    public final void setWishlistCount(Integer wishlistCount) {
        realmSet$wishlistCount(wishlistCount);
    }

    /**
     * Receives a Kotlin no-argument lambda (Function0 returning Unit) and hands it, together with
     * this, to RealmDomainModel's default update. What the lambda runs inside is decided there.
     */
    @Override
    public void update(Function0<Unit> function) {
        RealmDomainModel.DefaultImpls.update(this, function);
    }
}
