/*
 * Persists one offer in Realm and also presents it as a FeedProductModel. It stores an id, name,
 * description, price value and currency, an earn-up-to amount, a source and affiliate link, an
 * optional link to a RealmMerchant and a list of RealmImage. The feed-facing methods derive their
 * answers from these fields. The merchant id and retailer name come from the linked merchant, the
 * main offer id is the offer's own id, and the feed images are the stored image list. Public
 * accessors go through realmGet$/realmSet$ so Realm's proxy can serve managed objects, and
 * lifecycle checks go to RealmDomainModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import com.solnovan.model.abstracted.FeedProductModel;
import com.solnovan.model.abstracted.LoadableImageModel;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmOfferRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmOffer implements RealmDomainModel, FeedProductModel,
        com_solnovan_realm_model_RealmOfferRealmProxyInterface {

    /**
     * Returns the boxed index of AuditClassTableMapper.OFFER, the entry that distinguishes offers
     * from the other models.
     */
    @Override
    public Integer getAuditIndex() {
        return AuditClassTableMapper.OFFER.getIndex();
    }

    public final String getId() {
        return realmGet$id();
    }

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

    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    /**
     * The offer's own name; the linked merchant's name is exposed separately through
     * getRetailerName.
     */
    @Override
    public String getName() {
        return realmGet$name();
    }

    public void setName(
            @NotNull
            String name
    ) {
        realmSet$name(name);
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(
            @Nullable
            String description
    ) {
        realmSet$description(description);
    }

    /**
     * Null means no price is stored; unboxing it into a double throws NullPointerException.
     */
    @Nullable
    @Override
    public Double getPriceValue() {
        return realmGet$priceValue();
    }

    public void setPriceValue(
            @Nullable
            Double priceValue) {
        realmSet$priceValue(priceValue);
    }

    @Nullable
    public final Double getPriceEarnUpToAmount() {
        return realmGet$priceEarnUpToAmount();
    }

    public final void setPriceEarnUpToAmount( @Nullable Double priceEarnUpToAmount) {
        realmSet$priceEarnUpToAmount(priceEarnUpToAmount);
    }

    @NotNull
    @Override
    public String getPriceCurrency() {
        return realmGet$priceCurrency();
    }

    public void setPriceCurrency(
            @Nullable
            String priceCurrency
    ) {
        realmSet$priceCurrency(priceCurrency);
    }

    @NotNull
    @Override
    public String getSource() {
        return realmGet$source();
    }

    @Override
    public void setSource(
            @NotNull
            String source
    ) {
        realmSet$source(source);
    }

    @NotNull
    @Override
    public String getAffiliateLink() {
        return realmGet$affiliateLink();
    }

    @Override
    public void setAffiliateLink(
            @NotNull
            String affiliateLink
    ) {
        realmSet$affiliateLink(affiliateLink);
    }

    /**
     * Reference to a separate RealmMerchant object. Null means no merchant is linked, and then
     * getMerchantId and getRetailerName both return null.
     */
    @Nullable
    public final RealmMerchant getMerchant() {
        return realmGet$merchant();
    }

    public final void setMerchant(@Nullable RealmMerchant merchant) {
        realmSet$merchant(merchant);
    }

    /**
     * On an unmanaged offer this is whatever setImages last stored, and null before any call.
     */
    @NotNull
    public final RealmList<RealmImage> getImages() {
        return realmGet$images();
    }

    public final void setImages(
            @NotNull
            RealmList<RealmImage> images
    ) {
        realmSet$images(images);
    }

    /**
     * This method and the four after it forward to the static helpers in
     * RealmDomainModel.DefaultImpls, where the shared behaviour lives.
     */
    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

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
     * Reads the merchant once into a local so the null check and getId act on the same object.
     * With no merchant the result is null; with a merchant whose id is "m1" the result is "m1".
     */
    @Override
    public String getMerchantId() {
        RealmMerchant merchant = realmGet$merchant();
        return merchant != null ? merchant.getId() : null;
    }

    /**
     * Takes the linked merchant's name, which is itself nullable, so null comes back both when no
     * merchant is linked and when that merchant has no name.
     */
    @Override
    public String getRetailerName() {
        RealmMerchant merchant = realmGet$merchant();
        return merchant != null ? merchant.getName() : null;
    }

    /**
     * The offer counts as its own main offer, so this gives the same value as getId and
     * getPrimaryKeyValue.
     */
    @Override
    public String getMainOfferId() {
        return this.realmGet$id();
    }

    /**
     * getFeedProduct returns this object, and the feedProduct != this guard stops the call from
     * recursing into this same method. As a result, the method returns null.
     */
    @Override
    public String getProductId() {
        FeedProductModel feedProduct = getFeedProduct();
        return feedProduct != null && feedProduct != this ? feedProduct.getProductId() : null;
    }

    /**
     * Uses the same guard as getProductId. Because getFeedProduct returns this, the value is not
     * forwarded, and no field of this class holds a product id.
     */
    @Override
    public void setProductId(String productId) {
        FeedProductModel feedProduct = getFeedProduct();
        if (feedProduct != null && feedProduct != this) {
            feedProduct.setProductId(productId);
        }
    }


    /**
     * realmGet$images returns a raw RealmList, which Java accepts as List<LoadableImageModel> with
     * only an unchecked conversion, so element types are not checked at this point.
     */
    @Override
    public List<LoadableImageModel> getFeedImages() {
        return realmGet$images();
    }

    /**
     * Returns this object itself: the offer serves as its own feed product.
     */
    @Override
    public FeedProductModel getFeedProduct() {
        return this;
    }

    /**
     * The realmGet$/realmSet$ pairs below read and write the private fields directly. Realm's
     * proxy overrides them for managed objects, so the accessors above must keep calling them.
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
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public Double realmGet$priceValue() {
        return this.priceValue;
    }

    @Override
    public void realmSet$priceValue(Double priceValue) {
        this.priceValue = priceValue;
    }

    @Override
    public void realmSet$priceEarnUpToAmount( Double priceEarnUpToAmount) {
        this.priceEarnUpToAmount = priceEarnUpToAmount;
    }

    @Override
    public Double realmGet$priceEarnUpToAmount() {
        return this.priceEarnUpToAmount;
    }

    @Override
    public String realmGet$priceCurrency() {
        return this.priceCurrency;
    }

    @Override
    public void realmSet$priceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    @Override
    public String realmGet$source() {
        return this.source;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public String realmGet$affiliateLink() {
        return this.affiliateLink;
    }

    @Override
    public void realmSet$affiliateLink(String affiliateLink) {
        this.affiliateLink = affiliateLink;
    }

    @Override
    public RealmMerchant realmGet$merchant() {
        return this.merchant;
    }

    @Override
    public void realmSet$merchant(RealmMerchant merchant) {
        this.merchant = merchant;
    }

    @Override
    public RealmList realmGet$images() {
        return this.images;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    /**
     * Primary key column, null on a plain instance until setId runs.
     */
    @PrimaryKey
    @NotNull
    private String id;
    private String name;
    private String description;
    private Double priceValue;
    private String priceCurrency;
    private String source;
    private String affiliateLink;

    private RealmMerchant merchant;

    /**
     * The typed list of images; the raw-typed realmGet$images and realmSet$images expose it
     * without the element type.
     */
    private RealmList<RealmImage> images;

    /**
     * For Realm's proxy subclass the instanceof check holds and the object context is injected;
     * for a plain new RealmOffer() nothing happens.
     */
    public RealmOffer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    /**
     * Backing field for getPriceEarnUpToAmount, nullable like the price. Declaring it after the
     * constructor has no effect on behaviour.
     */
    private Double priceEarnUpToAmount;

}
