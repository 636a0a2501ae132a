/*
 * Declares get and set pairs for an offer: String name, description, source and affiliateLink
 * fields, a price split into a Double value and a String currency, a Double earn-up-to amount, a
 * RealmList of RealmImage and one RealmMerchant link.
 */
package io.realm;

import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmMerchant;

public interface com_solnovan_realm_model_RealmOfferRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The price is held as two properties, priceValue and priceCurrency, so a reader needs both to
     * know the amount. Writing one does not set the other.
     */
    public Double realmGet$priceValue();
    public void realmSet$priceValue(Double value);
    public String realmGet$priceCurrency();
    public void realmSet$priceCurrency(String value);
    public Double realmGet$priceEarnUpToAmount();
    public void realmSet$priceEarnUpToAmount(Double value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$affiliateLink();
    public void realmSet$affiliateLink(String value);
    public RealmList<RealmImage> realmGet$images();
    public void realmSet$images(RealmList<RealmImage> value);
    public RealmMerchant realmGet$merchant();
    public void realmSet$merchant(RealmMerchant value);
}
