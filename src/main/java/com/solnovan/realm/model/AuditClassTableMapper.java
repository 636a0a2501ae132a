/*
 * Fixed table giving each persisted model class an integer audit index, and the shown models'
 * getAuditIndex methods each return their own constant's index from here. Indices are unique but
 * not contiguous, so an index is not ordinal(): VALUE_OPTIONS has ordinal 10 but index 14, because
 * 11 to 13 are skipped.
 */
package com.solnovan.realm.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuditClassTableMapper {

    /**
     * Each constant pairs the index stored as the audit number with the model class that reports
     * it.
     */
    PRODUCT(1, RealmProduct.class),
    MERCHANT(2, RealmMerchant.class),
    OFFER(3, RealmOffer.class),
    USER(4, RealmUser.class),
    IMAGE(5, RealmImage.class),
    POST(6, RealmPost.class),
    POST_MEDIA(7, RealmPostMedia.class),
    WISHLIST(8, RealmWishlist.class),
    WISHLIST_ITEM(9, RealmWishlistItem.class),
    SOCIAL_CONNECTION(10, RealmSocialConnection.class),
    /**
     * Indices 11 to 13 and 16 to 17 are absent from the table, and adding a constant with an index
     * already in use would give two classes the same audit number.
     */
    VALUE_OPTIONS(14, RealmValueOptions.class),
    LIMITS(15, RealmLimits.class),
    RECENTLY_VIEWED_PRODUCTS(18, RealmRecentlyViewedProduct.class),
    VIDEO(19, RealmVideo.class),
    YOUTUBE(20, RealmYouTube.class),
    PRODUCT_TAG(21, RealmProductTag.class),
    USER_FOLLOWS(22, RealmUserFollows.class),
    BACKGROUND_MEDIA(23, RealmBackgroundMedia.class),
    INTERACTABLE_LIKES(24, RealmInteractableLikes.class),
    NEWSFEED_ITEM(25, RealmNewsfeedEntry.class),
    COMMENT(26, RealmComment.class),
    TERMS(27, RealmTerms.class),
    AFFINITY_CATEGORY(28, RealmAffinityCategory.class),
    HOME_FEED_SLIDE(29, RealmHomeFeedSlide.class),
    FILTER_STATE(30, RealmFilterState.class),
    PRICE_RANGE(31, RealmPriceRange.class),
    FILTER(32, RealmFilter.class),
    FILTER_TYPE(33, RealmFilterType.class),
    BLOCKED_USER(34, RealmBlockedUser.class),
    LIKE_SUMMARY(35, RealmLikeSummary.class),
    LIKER_USER(36, RealmLikerUser.class),
    COUNT(37, RealmCount.class),
    OUTAGE(38, RealmOutage.class),
    POST_CAPTION(39, RealmPostCaption.class),
    USER_FIRST_PURCHASE(40, RealmUserFirstPurchase.class),
    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Bounded to WeShopRealmModel subtypes, so only model classes can be registered.
     */
    private final Class<? extends WeShopRealmModel> clazz;
    private final int index;

    private AuditClassTableMapper(int index, Class<? extends WeShopRealmModel> clazz) {
        this.index = index;
        this.clazz = clazz;
    }

    public final int getIndex() {
        return index;
    }

    public final Class<? extends WeShopRealmModel> getClazz() {
        return clazz;
    }

    /**
     * Cached list of all constants in declaration order.
     */
    public static EnumEntries<AuditClassTableMapper> getEntries() {
        return $ENTRIES;
    }
}
