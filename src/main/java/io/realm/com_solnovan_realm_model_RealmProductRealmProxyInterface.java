/*
 * Declares get and set pairs for a product: a RealmList of String wishlist ids, a String id, a
 * primitive isHistorical flag, and title, reward rate, affiliateLink and source fields. It also
 * holds a RealmList of RealmOffer, a defaultOffer link, and positive and negative RealmTerms
 * links.
 */
package io.realm;

import com.solnovan.realm.model.RealmOffer;
import com.solnovan.realm.model.RealmTerms;

public interface com_solnovan_realm_model_RealmProductRealmProxyInterface {
    /**
     * wishlistIds is a RealmList of plain Strings rather than links, so it holds ids only and not
     * wishlist objects.
     */
    public RealmList<String> realmGet$wishlistIds();
    public void realmSet$wishlistIds(RealmList<String> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isHistorical();
    public void realmSet$isHistorical(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Double realmGet$purchaseRewardRate();
    public void realmSet$purchaseRewardRate(Double value);
    public String realmGet$affiliateLink();
    public void realmSet$affiliateLink(String value);
    public RealmList<RealmOffer> realmGet$offers();
    public void realmSet$offers(RealmList<RealmOffer> value);
    /**
     * defaultOffer is its own link, separate from the offers list, and the interface does not
     * require it to be one of the listed offers.
     */
    public RealmOffer realmGet$defaultOffer();
    public void realmSet$defaultOffer(RealmOffer value);
    public RealmTerms realmGet$positiveTerms();
    public void realmSet$positiveTerms(RealmTerms value);
    public RealmTerms realmGet$negativeTerms();
    public void realmSet$negativeTerms(RealmTerms value);
    public String realmGet$source();
    public void realmSet$source(String value);
}
