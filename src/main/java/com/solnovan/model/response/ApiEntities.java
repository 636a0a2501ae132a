/*
 * Gson-mapped set of entity collections that ApiResponse reads from its "entities" key: comments,
 * merchants, offers, posts, products, users, wishlists, withdrawals and more, plus several single
 * nested objects and Double amounts. Each field is bound to the JSON key in its SerializedName and
 * stays null when the response omits that key, so callers must null-check each one. Getters and
 * setters are final pass-throughs with no copying, defaulting or validation.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.Post;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so Java serialization of an instance needs every nested non-null entity object to
 * be serializable as well.
 */
public final class ApiEntities implements Serializable {
    /**
     * Amount fields are boxed Double: null when absent, and binary floating point, so a decimal
     * such as 0.1 is not stored exactly.
     */
    @SerializedName("adjustedAmount")
    private Double adjustedAmount;
    /**
     * Element type is the nested Dull type of AffinityCategory, used as it stands; Gson builds one
     * per element of the "affinityCategories" array.
     */
    @SerializedName("affinityCategories")
    private ArrayList<AffinityCategory.Dull> affinityCategories;
    @SerializedName("bannerMessage")
    private String bannerMessage;
    /**
     * Single nested objects such as this one are null when absent; Gson creates no empty instance
     * for a missing key.
     */
    @SerializedName("coinsSummary")
    private CoinsSummary coinsSummary;
    /**
     * Two comment lists come from separate keys, "comments" and "rootComments"; both hold
     * ApiComment, so items in either list have the same shape.
     */
    @SerializedName("comments")
    private ArrayList<ApiComment> comments;
    /**
     * The Java name differs from the JSON key: Gson fills this from "contentCarousel" and it is
     * exposed as contentCarouselItems, so a rename of the field must keep the annotation.
     */
    @SerializedName("contentCarousel")
    private ArrayList<HomeFeedSlide> contentCarouselItems;
    @SerializedName("dashboardFaqCards")
    private ArrayList<DashboardFaqCards> dashboardFaqCards;
    /**
     * A single JisaRequestsData object, a different type from the JISARequest list that
     * ApiResponse keeps under a field of the same name.
     */
    @SerializedName("jisaRequests")
    private JisaRequestsData jisaRequests;
    /**
     * MediaEntity items, a different type from the ContentMedia list inside ApiComment.
     */
    @SerializedName("media")
    private ArrayList<MediaEntity> media;
    /**
     * Single merchant and merchant group sit beside the list forms merchants, merchantGroups and
     * topMerchants; any mix of them can be filled.
     */
    @SerializedName("merchant")
    private Merchant merchant;
    @SerializedName("merchantGroup")
    private MerchantGroup merchantGroup;
    /**
     * Element type is MerchantGroups, plural, which is distinct from the MerchantGroup type of the
     * field above.
     */
    @SerializedName("merchantGroups")
    private ArrayList<MerchantGroups> merchantGroups;
    /**
     * merchants and topMerchants share the Merchant element type but come from different keys and
     * are kept apart.
     */
    @SerializedName("merchants")
    private ArrayList<Merchant> merchants;
    @SerializedName("offers")
    private ArrayList<Offer> offers;
    @SerializedName("popularMerchants")
    private ArrayList<PopularMerchant> popularMerchants;
    @SerializedName("portfolio")
    private ArrayList<PortfolioItem> portfolio;
    /**
     * An empty JSON array gives an empty ArrayList while a missing key gives null: {"posts": []}
     * yields size 0, whereas {} leaves getPosts returning null.
     */
    @SerializedName("posts")
    private ArrayList<Post> posts;
    @SerializedName("products")
    private ArrayList<Product> products;
    @SerializedName("purchases")
    private ArrayList<Purchase> purchases;
    @SerializedName("rootComments")
    private ArrayList<ApiComment> rootComments;
    /**
     * roundingDifference and shareAmount are separate Doubles; this class keeps no relation
     * between them or with adjustedAmount.
     */
    @SerializedName("roundingDifference")
    private Double roundingDifference;
    @SerializedName("shareAmount")
    private Double shareAmount;
    @SerializedName("slides")
    private ArrayList<MerchantSlide> slides;
    /**
     * terms and usernameSuggestions are plain string lists.
     */
    @SerializedName("terms")
    private ArrayList<String> terms;
    @SerializedName("topMerchants")
    private ArrayList<Merchant> topMerchants;
    @SerializedName("usernameSuggestions")
    private ArrayList<String> usernameSuggestions;
    @SerializedName("users")
    private ArrayList<User> users;
    /**
     * One WeShareCurrent object, unlike weshares, which is a list of WeSharePrice items.
     */
    @SerializedName("weshareCurrent")
    private WeShareCurrent weshareCurrent;
    @SerializedName("weshares")
    private ArrayList<WeSharePrice> weshares;
    @SerializedName("wesharesAvailable")
    private WeSharesAvailable wesharesAvailable;
    @SerializedName("wishlistItems")
    private ArrayList<WishListItem> wishlistItems;
    @SerializedName("wishlists")
    private ArrayList<WishList> wishlists;
    /**
     * Like the other Double amounts, a null here must be handled before unboxing to double.
     */
    @SerializedName("withdrawalFee")
    private Double withdrawalFee;
    /**
     * WithdrawalLimits is one object, while withdrawals is a list of Withdrawal items.
     */
    @SerializedName("withdrawalLimits")
    private WithdrawalLimits withdrawalLimits;
    @SerializedName("withdrawals")
    private ArrayList<Withdrawal> withdrawals;

    /**
     * Getters return the stored reference unchanged, so a returned list is this object's own list
     * and edits to it stay visible here.
     */
    @Nullable
    public final Double getAdjustedAmount() {
        return this.adjustedAmount;
    }

    @Nullable
    public final ArrayList<AffinityCategory.Dull> getAffinityCategories() {
        return this.affinityCategories;
    }

    @Nullable
    public final String getBannerMessage() {
        return this.bannerMessage;
    }

    @Nullable
    public final CoinsSummary getCoinsSummary() {
        return this.coinsSummary;
    }

    @Nullable
    public final ArrayList<ApiComment> getComments() {
        return this.comments;
    }

    /**
     * Named after the Java field, not the JSON key "contentCarousel".
     */
    @Nullable
    public final ArrayList<HomeFeedSlide> getContentCarouselItems() {
        return this.contentCarouselItems;
    }

    @Nullable
    public final ArrayList<DashboardFaqCards> getDashboardFaqCards() {
        return this.dashboardFaqCards;
    }

    @Nullable
    public final JisaRequestsData getJisaRequests() {
        return this.jisaRequests;
    }

    @Nullable
    public final ArrayList<MediaEntity> getMedia() {
        return this.media;
    }

    @Nullable
    public final Merchant getMerchant() {
        return this.merchant;
    }

    @Nullable
    public final MerchantGroup getMerchantGroup() {
        return this.merchantGroup;
    }

    @Nullable
    public final ArrayList<MerchantGroups> getMerchantGroups() {
        return this.merchantGroups;
    }

    @Nullable
    public final ArrayList<Merchant> getMerchants() {
        return this.merchants;
    }

    @Nullable
    public final ArrayList<Offer> getOffers() {
        return this.offers;
    }

    @Nullable
    public final ArrayList<PopularMerchant> getPopularMerchants() {
        return this.popularMerchants;
    }

    @Nullable
    public final ArrayList<PortfolioItem> getPortfolio() {
        return this.portfolio;
    }

    @Nullable
    public final ArrayList<Post> getPosts() {
        return this.posts;
    }

    @Nullable
    public final ArrayList<Product> getProducts() {
        return this.products;
    }

    @Nullable
    public final ArrayList<Purchase> getPurchases() {
        return this.purchases;
    }

    @Nullable
    public final ArrayList<ApiComment> getRootComments() {
        return this.rootComments;
    }

    @Nullable
    public final Double getRoundingDifference() {
        return this.roundingDifference;
    }

    @Nullable
    public final Double getShareAmount() {
        return this.shareAmount;
    }

    @Nullable
    public final ArrayList<MerchantSlide> getSlides() {
        return this.slides;
    }

    @Nullable
    public final ArrayList<String> getTerms() {
        return this.terms;
    }

    @Nullable
    public final ArrayList<Merchant> getTopMerchants() {
        return this.topMerchants;
    }

    @Nullable
    public final ArrayList<String> getUsernameSuggestions() {
        return this.usernameSuggestions;
    }

    @Nullable
    public final ArrayList<User> getUsers() {
        return this.users;
    }

    @Nullable
    public final WeShareCurrent getWeshareCurrent() {
        return this.weshareCurrent;
    }

    @Nullable
    public final ArrayList<WeSharePrice> getWeshares() {
        return this.weshares;
    }

    @Nullable
    public final WeSharesAvailable getWesharesAvailable() {
        return this.wesharesAvailable;
    }

    @Nullable
    public final ArrayList<WishListItem> getWishlistItems() {
        return this.wishlistItems;
    }

    @Nullable
    public final ArrayList<WishList> getWishlists() {
        return this.wishlists;
    }

    @Nullable
    public final Double getWithdrawalFee() {
        return this.withdrawalFee;
    }

    @Nullable
    public final WithdrawalLimits getWithdrawalLimits() {
        return this.withdrawalLimits;
    }

    @Nullable
    public final ArrayList<Withdrawal> getWithdrawals() {
        return this.withdrawals;
    }

    /**
     * Setters assign without copying or validation; passing null clears the field just as an
     * absent JSON key would.
     */
    public final void setAdjustedAmount(@Nullable Double adjustedAmount) {
        this.adjustedAmount = adjustedAmount;
    }

    public final void setAffinityCategories(@Nullable ArrayList<AffinityCategory.Dull> affinityCategories) {
        this.affinityCategories = affinityCategories;
    }

    public final void setBannerMessage(@Nullable String bannerMessage) {
        this.bannerMessage = bannerMessage;
    }

    public final void setCoinsSummary(@Nullable CoinsSummary coinsSummary) {
        this.coinsSummary = coinsSummary;
    }

    public final void setComments(@Nullable ArrayList<ApiComment> comments) {
        this.comments = comments;
    }

    /**
     * Writes the field that Gson fills from "contentCarousel".
     */
    public final void setContentCarouselItems(@Nullable ArrayList<HomeFeedSlide> contentCarouselItems) {
        this.contentCarouselItems = contentCarouselItems;
    }

    public final void setDashboardFaqCards(@Nullable ArrayList<DashboardFaqCards> dashboardFaqCards) {
        this.dashboardFaqCards = dashboardFaqCards;
    }

    public final void setJisaRequests(@Nullable JisaRequestsData jisaRequests) {
        this.jisaRequests = jisaRequests;
    }

    public final void setMedia(@Nullable ArrayList<MediaEntity> media) {
        this.media = media;
    }

    public final void setMerchant(@Nullable Merchant merchant) {
        this.merchant = merchant;
    }

    public final void setMerchantGroup(@Nullable MerchantGroup merchantGroup) {
        this.merchantGroup = merchantGroup;
    }

    public final void setMerchantGroups(@Nullable ArrayList<MerchantGroups> merchantGroups) {
        this.merchantGroups = merchantGroups;
    }

    public final void setMerchants(@Nullable ArrayList<Merchant> merchants) {
        this.merchants = merchants;
    }

    public final void setOffers(@Nullable ArrayList<Offer> offers) {
        this.offers = offers;
    }

    public final void setPopularMerchants(@Nullable ArrayList<PopularMerchant> popularMerchants) {
        this.popularMerchants = popularMerchants;
    }

    public final void setPortfolio(@Nullable ArrayList<PortfolioItem> portfolio) {
        this.portfolio = portfolio;
    }

    public final void setPosts(@Nullable ArrayList<Post> posts) {
        this.posts = posts;
    }

    public final void setProducts(@Nullable ArrayList<Product> products) {
        this.products = products;
    }

    public final void setPurchases(@Nullable ArrayList<Purchase> purchases) {
        this.purchases = purchases;
    }

    public final void setRootComments(@Nullable ArrayList<ApiComment> rootComments) {
        this.rootComments = rootComments;
    }

    public final void setRoundingDifference(@Nullable Double roundingDifference) {
        this.roundingDifference = roundingDifference;
    }

    public final void setShareAmount(@Nullable Double shareAmount) {
        this.shareAmount = shareAmount;
    }

    public final void setSlides(@Nullable ArrayList<MerchantSlide> slides) {
        this.slides = slides;
    }

    public final void setTerms(@Nullable ArrayList<String> terms) {
        this.terms = terms;
    }

    public final void setTopMerchants(@Nullable ArrayList<Merchant> topMerchants) {
        this.topMerchants = topMerchants;
    }

    public final void setUsernameSuggestions(@Nullable ArrayList<String> usernameSuggestions) {
        this.usernameSuggestions = usernameSuggestions;
    }

    public final void setUsers(@Nullable ArrayList<User> users) {
        this.users = users;
    }

    /**
     * Parameter names differ in case from the fields (weShareCurrent vs weshareCurrent); only the
     * field name and its SerializedName key matter to Gson.
     */
    public final void setWeshareCurrent(@Nullable WeShareCurrent weShareCurrent) {
        this.weshareCurrent = weShareCurrent;
    }

    public final void setWeshares(@Nullable ArrayList<WeSharePrice> weshares) {
        this.weshares = weshares;
    }

    public final void setWesharesAvailable(@Nullable WeSharesAvailable weSharesAvailable) {
        this.wesharesAvailable = weSharesAvailable;
    }

    public final void setWishlistItems(@Nullable ArrayList<WishListItem> wishlistItems) {
        this.wishlistItems = wishlistItems;
    }

    public final void setWishlists(@Nullable ArrayList<WishList> wishlists) {
        this.wishlists = wishlists;
    }

    /**
     * Accepts null, after which getWithdrawalFee returns null rather than 0.
     */
    public final void setWithdrawalFee(@Nullable Double withdrawalFee) {
        this.withdrawalFee = withdrawalFee;
    }

    public final void setWithdrawalLimits(@Nullable WithdrawalLimits withdrawalLimits) {
        this.withdrawalLimits = withdrawalLimits;
    }

    public final void setWithdrawals(@Nullable ArrayList<Withdrawal> withdrawals) {
        this.withdrawals = withdrawals;
    }
}
