/*
 * Declares get and set pairs for a merchant record: String text fields, image source strings, a
 * Double reward rate, a Date favoriteAt, several Boolean flags and a String availability value.
 * Every numeric and flag value uses a boxed type, so each can be null rather than zero or false.
 * Callers that unbox these values need a null check first.
 */
package io.realm;

import java.util.Date;

public interface com_solnovan_realm_model_RealmMerchantRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * nameLowerCase is a separate property with its own setter beside name, and this interface
     * does not derive one from the other.
     */
    public String realmGet$nameLowerCase();
    public void realmSet$nameLowerCase(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$merchantImageSrc();
    public void realmSet$merchantImageSrc(String value);
    public String realmGet$merchantImageSmall();
    public void realmSet$merchantImageSmall(String value);
    public String realmGet$coverImageWide();
    public void realmSet$coverImageWide(String value);
    public String realmGet$coverImageSmall();
    public void realmSet$coverImageSmall(String value);
    public Double realmGet$purchaseRewardRate();
    public void realmSet$purchaseRewardRate(Double value);
    /**
     * favoriteAt is a Date kept apart from the Boolean isFavorite flag below, and the interface
     * states no rule linking the two.
     */
    public Date realmGet$favoriteAt();
    public void realmSet$favoriteAt(Date value);
    public String realmGet$shopButtonText();
    public void realmSet$shopButtonText(String value);
    public Boolean realmGet$inSearch();
    public void realmSet$inSearch(Boolean value);
    public Boolean realmGet$isVisible();
    public void realmSet$isVisible(Boolean value);
    public Boolean realmGet$hasOffers();
    public void realmSet$hasOffers(Boolean value);
    public Boolean realmGet$isAvailable();
    public void realmSet$isAvailable(Boolean value);
    /**
     * mobileAppAvailability is a free String, not a Boolean like the flags around it.
     */
    public String realmGet$mobileAppAvailability();
    public void realmSet$mobileAppAvailability(String value);
    public Boolean realmGet$isFavorite();
    public void realmSet$isFavorite(Boolean value);
}
