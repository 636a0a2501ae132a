/*
 * Persists one merchant record in Realm: an id, a name with a separately stored lower-case copy, a
 * reward rate, visibility, availability and favourite flags with a favourite timestamp, image
 * sources, app availability text, search and offer flags, shop button text and a description. Each
 * public getter and setter goes through a matching realmGet$ or realmSet$ accessor instead of the
 * field. When Realm's proxy subclass overrides those accessors, reads and writes reach the stored
 * object; on a plain unmanaged instance they touch the private fields. Expiry, update and validity
 * checks are handed to RealmDomainModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmMerchantRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements RealmDomainModel for the shared lifecycle contract, and the Realm proxy interface
 * whose realmGet$/realmSet$ methods are overridden further down.
 */
@RealmClass
public class RealmMerchant implements RealmDomainModel,
        com_solnovan_realm_model_RealmMerchantRealmProxyInterface {
    /**
     * Returns the boxed index of AuditClassTableMapper.MERCHANT. The other models here return
     * OFFER and OUTAGE, so a class copied from this one keeps the merchant index until this entry
     * is changed.
     */
    @Override
    public Integer getAuditIndex() {
        return
                AuditClassTableMapper.MERCHANT.getIndex();
    }

    public final String getId() {
        return realmGet$id();
    }

    /**
     * Sets the primary key; the body does no null check of its own. Realm does not allow changing
     * the primary key of an object already stored, so the id should be assigned before the object
     * is written to the database.
     */
    public final void setId(
            @NotNull
            String id
    ) {
        realmSet$id(id);
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    /**
     * Reads through realmGet$id so that a managed proxy answers from storage; on an unmanaged
     * instance it is null until setId runs.
     */
    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    public final String getName() {
        return realmGet$name();
    }

    /**
     * Stores the name only; nameLowerCase is a separate column that this setter leaves untouched,
     * so callers must set both to keep them in step.
     */
    public final void setName(
            @NotNull
            String name
    ) {
        realmSet$name(name);
    }

    public final String getNameLowerCase() {
        return realmGet$nameLowerCase();
    }

    /**
     * Nothing here derives this value from name: setName("Shop") leaves nameLowerCase at its old
     * value until setNameLowerCase("shop") is also called.
     */
    public final void setNameLowerCase(
            @NotNull
            String nameLowerCase
    ) {
        realmSet$nameLowerCase(nameLowerCase);
    }

    /**
     * Boxed and nullable: null means no rate is stored, which differs from 0.0. Unboxing a null
     * into a double throws NullPointerException.
     */
    @Nullable
    public final Double getPurchaseRewardRate() {
        return realmGet$purchaseRewardRate();
    }

    public final void setPurchaseRewardRate(@Nullable Double purchaseRewardRate) {
        realmSet$purchaseRewardRate(purchaseRewardRate);
    }

    /**
     * Returns a boxed Boolean that is null when the flag was never set, so if
     * (merchant.isVisible()) throws NullPointerException in that case. The stored property keeps
     * the name isVisible, as the realmGet$isVisible pair shows, even though the setter is
     * setVisible.
     */
    @Nullable
    public final Boolean isVisible() {
        return realmGet$isVisible();
    }

    public final void setVisible(@Nullable Boolean visible) {
        realmSet$isVisible(visible);
    }

    @Nullable
    public final Boolean isAvailable() {
        return realmGet$isAvailable();
    }

    public final void setAvailable(@Nullable Boolean available) {
        realmSet$isAvailable(available);
    }

    @Nullable
    public final Boolean isFavorite() {
        return realmGet$isFavorite();
    }

    /**
     * Does not touch favoriteAt; if the timestamp should follow a favourite being marked or
     * unmarked, setFavoriteAt has to be called as well.
     */
    public final void setFavorite(@Nullable Boolean favorite) {
        realmSet$isFavorite(favorite);
    }

    @Nullable
    public final Date getFavoriteAt() {
        return realmGet$favoriteAt();
    }

    public final void setFavoriteAt(@Nullable Date favoriteAt) {
        realmSet$favoriteAt(favoriteAt);
    }

    @Nullable
    public final String getCoverImageWide() {
        return realmGet$coverImageWide();
    }

    public final void setCoverImageWide(@Nullable String coverImageWide) {
        realmSet$coverImageWide(coverImageWide);
    }

    @Nullable
    public final String getCoverImageSmall() {
        return realmGet$coverImageSmall();
    }

    public final void setCoverImageSmall(@Nullable String coverImageSmall) {
        realmSet$coverImageSmall(coverImageSmall);
    }

    @Nullable
    public final String getMerchantImageSrc() {
        return realmGet$merchantImageSrc();
    }

    public final void setMerchantImageSrc(@Nullable String merchantImageSrc) {
        realmSet$merchantImageSrc(merchantImageSrc);
    }

    @Nullable
    public final String getMerchantImageSmall() {
        return realmGet$merchantImageSmall();
    }

    public final void setMerchantImageSmall(@Nullable String merchantImageSmall) {
        realmSet$merchantImageSmall(merchantImageSmall);
    }

    /**
     * Kept as free text rather than a flag, and this class applies no format to it.
     */
    @Nullable
    public final String getMobileAppAvailability() {
        return realmGet$mobileAppAvailability();
    }

    public final void setMobileAppAvailability(@Nullable String mobileAppAvailability) {
        realmSet$mobileAppAvailability(mobileAppAvailability);
    }

    /**
     * Like the other Boolean flags, null here means unset, not false.
     */
    @Nullable
    public final Boolean getInSearch() {
        return realmGet$inSearch();
    }

    public final void setInSearch(@Nullable Boolean inSearch) {
        realmSet$inSearch(inSearch);
    }

    @Nullable
    public final Boolean getHasOffers() {
        return realmGet$hasOffers();
    }

    public final void setHasOffers(@Nullable Boolean hasOffers) {
        realmSet$hasOffers(hasOffers);
    }

    @Nullable
    public final String getShopButtonText() {
        return realmGet$shopButtonText();
    }

    public final void setShopButtonText(@Nullable String shopButtonText) {
        realmSet$shopButtonText(shopButtonText);
    }

    @Nullable
    public final String getDescription() {
        return realmGet$description();
    }

    public final void setDescription(@Nullable String description) {
        realmSet$description(description);
    }

    /**
     * This method and the four after it have no body of their own: each passes this object to the
     * static helper in RealmDomainModel.DefaultImpls, where the interface's shared behaviour
     * lives. Changing that behaviour means changing RealmDomainModel, not this class.
     */
    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    /**
     * Hands the initializer lambda over unchanged; how and when it is invoked is decided by the
     * shared implementation.
     */
    @Override
    public void update(@NotNull Function0<Unit> initializer) {
        RealmDomainModel.DefaultImpls.update(this, initializer);
    }

    @Override
    public boolean hasMinimumNecessaryData() {
        return RealmDomainModel.DefaultImpls.hasMinimumNecessaryData(this);
    }

    @Override
    public boolean isValid() {
        return RealmDomainModel.DefaultImpls.isValid(this);
    }

    @Override
    public boolean isModelValid() {
        return RealmDomainModel.DefaultImpls.isModelValid(this);
    }

    /**
     * From here to the fields, each realmGet$/realmSet$ pair reads or writes its private field
     * directly. These are the hooks that Realm's proxy subclass overrides for managed objects,
     * which is why the public accessors above call them instead of the fields.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$nameLowerCase() {
        return this.nameLowerCase;
    }

    @Override
    public void realmSet$nameLowerCase(String nameLowerCase) {
        this.nameLowerCase = nameLowerCase;
    }

    @Override
    public Double realmGet$purchaseRewardRate() {
        return this.purchaseRewardRate;
    }

    @Override
    public void realmSet$purchaseRewardRate(Double purchaseRewardRate) {
        this.purchaseRewardRate = purchaseRewardRate;
    }

    @Override
    public Boolean realmGet$isVisible() {
        return this.isVisible;
    }

    @Override
    public void realmSet$isVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public Boolean realmGet$isAvailable() {
        return this.isAvailable;
    }

    @Override
    public void realmSet$isAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Override
    public Boolean realmGet$isFavorite() {
        return this.isFavorite;
    }

    @Override
    public void realmSet$isFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public Date realmGet$favoriteAt() {
        return this.favoriteAt;
    }

    @Override
    public void realmSet$favoriteAt(Date favoriteAt) {
        this.favoriteAt = favoriteAt;
    }

    @Override
    public String realmGet$coverImageWide() {
        return this.coverImageWide;
    }

    @Override
    public void realmSet$coverImageWide(String coverImageWide) {
        this.coverImageWide = coverImageWide;
    }

    @Override
    public String realmGet$coverImageSmall() {
        return this.coverImageSmall;
    }

    @Override
    public void realmSet$coverImageSmall(String coverImageSmall) {
        this.coverImageSmall = coverImageSmall;
    }

    @Override
    public String realmGet$merchantImageSrc() {
        return this.merchantImageSrc;
    }

    @Override
    public void realmSet$merchantImageSrc(String merchantImageSrc) {
        this.merchantImageSrc = merchantImageSrc;
    }

    @Override
    public String realmGet$merchantImageSmall() {
        return this.merchantImageSmall;
    }

    @Override
    public void realmSet$merchantImageSmall(String merchantImageSmall) {
        this.merchantImageSmall = merchantImageSmall;
    }

    @Override
    public String realmGet$mobileAppAvailability() {
        return this.mobileAppAvailability;
    }

    @Override
    public void realmSet$mobileAppAvailability(String mobileAppAvailability) {
        this.mobileAppAvailability = mobileAppAvailability;
    }

    @Override
    public Boolean realmGet$inSearch() {
        return this.inSearch;
    }

    @Override
    public void realmSet$inSearch(Boolean inSearch) {
        this.inSearch = inSearch;
    }

    @Override
    public Boolean realmGet$hasOffers() {
        return this.hasOffers;
    }

    @Override
    public void realmSet$hasOffers(Boolean hasOffers) {
        this.hasOffers = hasOffers;
    }

    @Override
    public String realmGet$shopButtonText() {
        return this.shopButtonText;
    }

    @Override
    public void realmSet$shopButtonText(String shopButtonText) {
        this.shopButtonText = shopButtonText;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Primary key column. On a plain instance it starts as null until setId runs.
     */
    @PrimaryKey
    @NotNull
    private String id;

    /**
     * Every field from here on is nullable, and null stands for a value not supplied rather than a
     * default.
     */
    @Nullable
    private String name;

    @Nullable
    private String nameLowerCase;

    @Nullable
    private Double purchaseRewardRate;

    @Nullable
    private Boolean isVisible;

    @Nullable
    private Boolean isAvailable;

    @Nullable
    private Boolean isFavorite;

    /**
     * Kept independent of isFavorite; nothing in this class sets or clears it when the flag
     * changes.
     */
    @Nullable
    private Date favoriteAt;

    @Nullable
    private String coverImageWide;

    @Nullable
    private String coverImageSmall;

    @Nullable
    private String merchantImageSrc;

    @Nullable
    private String merchantImageSmall;

    @Nullable
    private String mobileAppAvailability;

    @Nullable
    private Boolean inSearch;

    @Nullable
    private Boolean hasOffers;

    @Nullable
    private String shopButtonText;

    @Nullable
    private String description;

    /**
     * Realm's proxy subclass runs this constructor as well. For it the instanceof check holds and
     * injectObjectContext attaches the pending object context; for a plain new RealmMerchant() the
     * check fails and the object stays unmanaged.
     */
    public RealmMerchant() {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
