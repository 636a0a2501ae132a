/*
 * Holds one newsfeed entry as parsed by Gson, with one field for every value any kind of entry can
 * carry; an entry fills only the keys its payload contains, and every other field stays null. Gson
 * writes the private fields directly, using the @SerializedName keys, so the getters and setters
 * are plain accessors with no checks and no copies. Three nested value types take the nested JSON
 * objects: an amount with its currency, a follow-recommendation pair, and a price with its
 * currency. The class and its nested types implement Serializable, so a whole entry can travel
 * through Java serialization.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NewsfeedEntryData implements Serializable {
   @SerializedName("commentId")
   private String commentId;
   @SerializedName("commentingUserIds")
   private ArrayList<String> commentingUserIds;
   /**
    * The JSON key "suggestedTerms" binds to a field with a different name, so the field can be
    * renamed freely, but editing the annotation string silently leaves the field null.
    */
   @SerializedName("suggestedTerms")
   private List<String> createQuestionTerms;
   @SerializedName("destinationUrl")
   private String destinationUrl;
   /**
    * The JSON key "purchaseAmount" must hold an object with "currency" and "amount", because it
    * binds to EarnedWeShares; a bare number under this key makes Gson fail the whole parse.
    */
   @SerializedName("purchaseAmount")
   private EarnedWeShares earnedWeShares;
   @SerializedName("followeeUserIds")
   private ArrayList<String> followeeUserIds;
   @SerializedName("followerUserIds")
   private ArrayList<String> followerUserIds;
   /**
    * Kept as text, so no number formatting or rounding happens here; Gson also accepts a JSON
    * number here and stores it as its text.
    */
   @SerializedName("grossSaleValue")
   private String grossSaleValue;
   /**
    * Image dimensions are boxed and are null when the key is absent, so code that works out an
    * aspect ratio must null-check both first, e.g. 1080 / 1920 before unboxing.
    */
   @SerializedName("imageHeight")
   private Integer imageHeight;
   @SerializedName("imageUrl")
   private String imageUrl;
   @SerializedName("imageWidth")
   private Integer imageWidth;
   @SerializedName("likingUserIds")
   private ArrayList<String> likingUserIds;
   @SerializedName("merchantId")
   private String merchantId;
   @SerializedName("merchantName")
   private String merchantName;
   @SerializedName("postId")
   private String postId;
   @SerializedName("postIds")
   private ArrayList<String> postIds;
   @SerializedName("productIds")
   private ArrayList<String> productIds;
   /**
    * The JSON key "completionPercentage" feeds this field; no range such as 0 to 100 is enforced,
    * and a missing key leaves it null.
    */
   @SerializedName("completionPercentage")
   private Integer profileCompletionPercentage;
   /**
    * Each element comes from a nested JSON object with "follows" and "recommended" keys; an empty
    * JSON array gives an empty list, and a missing key gives null.
    */
   @SerializedName("recommendedUsers")
   private List<NewsfeedEntryData.RecommendedUser> recommendedUsers;
   /**
    * The date format this field accepts is set by whichever Gson instance parses the entry, not by
    * this class.
    */
   @SerializedName("saleAt")
   private Date saleAt;
   @SerializedName("targetType")
   private String targetType;
   @SerializedName("userId")
   private String userId;
   /**
    * "currentValue" and "previousValue" map to the same price type. The class computes no
    * difference between them, so a caller comparing 2.00 to 2.50 to show +0.50 must check that
    * both are non-null and carry the same currency.
    */
   @SerializedName("currentValue")
   private NewsfeedEntryData.WeSharesPrice weSharesCurrentValue;
   @SerializedName("previousValue")
   private NewsfeedEntryData.WeSharesPrice weSharesPreviousValue;
   @SerializedName("wishlistId")
   private String wishlistId;
   @SerializedName("wishlistIds")
   private ArrayList<String> wishlistIds;
   @SerializedName("wishlistItemIds")
   private ArrayList<String> wishlistItemIds;

   public final String getCommentId() {
      return this.commentId;
   }

   /**
    * Returns the stored list instance itself, not a copy, and the same holds for every list getter
    * here; mutating the returned list changes this entry.
    */
   public final ArrayList<String> getCommentingUserIds() {
      return this.commentingUserIds;
   }

   public final List<String> getCreateQuestionTerms() {
      return this.createQuestionTerms;
   }

   public final String getDestinationUrl() {
      return this.destinationUrl;
   }

   public final NewsfeedEntryData.EarnedWeShares getEarnedWeShares() {
      return this.earnedWeShares;
   }

   public final ArrayList<String> getFolloweeUserIds() {
      return this.followeeUserIds;
   }

   public final ArrayList<String> getFollowerUserIds() {
      return this.followerUserIds;
   }

   public final String getGrossSaleValue() {
      return this.grossSaleValue;
   }

   public final Integer getImageHeight() {
      return this.imageHeight;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final Integer getImageWidth() {
      return this.imageWidth;
   }

   public final ArrayList<String> getLikingUserIds() {
      return this.likingUserIds;
   }

   public final String getMerchantId() {
      return this.merchantId;
   }

   public final String getMerchantName() {
      return this.merchantName;
   }

   public final String getPostId() {
      return this.postId;
   }

   public final ArrayList<String> getPostIds() {
      return this.postIds;
   }

   public final ArrayList<String> getProductIds() {
      return this.productIds;
   }

   public final Integer getProfileCompletionPercentage() {
      return this.profileCompletionPercentage;
   }

   public final List<NewsfeedEntryData.RecommendedUser> getRecommendedUsers() {
      return this.recommendedUsers;
   }

   public final Date getSaleAt() {
      return this.saleAt;
   }

   public final String getTargetType() {
      return this.targetType;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final NewsfeedEntryData.WeSharesPrice getWeSharesCurrentValue() {
      return this.weSharesCurrentValue;
   }

   public final NewsfeedEntryData.WeSharesPrice getWeSharesPreviousValue() {
      return this.weSharesPreviousValue;
   }

   public final String getWishlistId() {
      return this.wishlistId;
   }

   public final ArrayList<String> getWishlistIds() {
      return this.wishlistIds;
   }

   public final ArrayList<String> getWishlistItemIds() {
      return this.wishlistItemIds;
   }

   /**
    * Setters keep the reference they are given, so a list passed in and later changed by the
    * caller changes this entry too.
    */
   public final void setCommentId(String commentId) {
      this.commentId = commentId;
   }

   public final void setCommentingUserIds(ArrayList<String> commentingUserIds) {
      this.commentingUserIds = commentingUserIds;
   }

   public final void setCreateQuestionTerms(List<String> createQuestionTerms) {
      this.createQuestionTerms = createQuestionTerms;
   }

   public final void setDestinationUrl(final String destinationUrl) {
      this.destinationUrl = destinationUrl;
   }

   public final void setEarnedWeShares(final NewsfeedEntryData.EarnedWeShares earnedWeShares) {
      this.earnedWeShares = earnedWeShares;
   }

   public final void setFolloweeUserIds(ArrayList<String> followeeUserIds) {
      this.followeeUserIds = followeeUserIds;
   }

   public final void setFollowerUserIds(ArrayList<String> followerUserIds) {
      this.followerUserIds = followerUserIds;
   }

   public final void setGrossSaleValue(final String grossSaleValue) {
      this.grossSaleValue = grossSaleValue;
   }

   public final void setImageHeight(final Integer imageHeight) {
      this.imageHeight = imageHeight;
   }

   public final void setImageUrl(final String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public final void setImageWidth(final Integer imageWidth) {
      this.imageWidth = imageWidth;
   }

   public final void setLikingUserIds(ArrayList<String> likingUserIds) {
      this.likingUserIds = likingUserIds;
   }

   public final void setMerchantId(final String merchantId) {
      this.merchantId = merchantId;
   }

   public final void setMerchantName(final String merchantName) {
      this.merchantName = merchantName;
   }

   public final void setPostId(String postId) {
      this.postId = postId;
   }

   public final void setPostIds(ArrayList<String> postIds) {
      this.postIds = postIds;
   }

   public final void setProductIds(ArrayList<String> productIds) {
      this.productIds = productIds;
   }

   public final void setProfileCompletionPercentage(final Integer profileCompletionPercentage) {
      this.profileCompletionPercentage = profileCompletionPercentage;
   }

   public final void setRecommendedUsers(List<NewsfeedEntryData.RecommendedUser> recommendedUsers) {
      this.recommendedUsers = recommendedUsers;
   }

   public final void setSaleAt(final Date saleAt) {
      this.saleAt = saleAt;
   }

   public final void setTargetType(final String targetType) {
      this.targetType = targetType;
   }

   public final void setUserId(final String userId) {
      this.userId = userId;
   }

   public final void setWeSharesCurrentValue(final NewsfeedEntryData.WeSharesPrice weSharesCurrentValue) {
      this.weSharesCurrentValue = weSharesCurrentValue;
   }

   public final void setWeSharesPreviousValue(final NewsfeedEntryData.WeSharesPrice weSharesPreviousValue) {
      this.weSharesPreviousValue = weSharesPreviousValue;
   }

   public final void setWishlistId(String wishlistId) {
      this.wishlistId = wishlistId;
   }

   public final void setWishlistIds(ArrayList<String> wishlistIds) {
      this.wishlistIds = wishlistIds;
   }

   public final void setWishlistItemIds(ArrayList<String> wishlistItemIds) {
      this.wishlistItemIds = wishlistItemIds;
   }

   /**
    * Maps the object under "purchaseAmount": "currency" stays as raw text and "amount" becomes the
    * boxed moneyEquivalent.
    */
   public static final class EarnedWeShares implements Serializable {
      @SerializedName("currency")
      private String currency;
      /**
       * Stored as a binary Double, so sums are not exact, e.g. 0.1 + 0.2 gives
       * 0.30000000000000004; it is null when "amount" is missing.
       */
      @SerializedName("amount")
      private Double moneyEquivalent;

      public final String getCurrency() {
         return this.currency;
      }

      public final Double getMoneyEquivalent() {
         return this.moneyEquivalent;
      }

      public final void setCurrency(final String currency) {
         this.currency = currency;
      }

      public final void setMoneyEquivalent(final Double moneyEquivalent) {
         this.moneyEquivalent = moneyEquivalent;
      }
   }

   /**
    * One recommendation as two user ids: "follows" goes to followsUserId and "recommended" goes to
    * recommendedUserId. Either one may be null, and nothing checks that they differ.
    */
   public static final class RecommendedUser implements Serializable {
      @SerializedName("follows")
      private String followsUserId;
      @SerializedName("recommended")
      private String recommendedUserId;

      public final String getFollowsUserId() {
         return this.followsUserId;
      }

      public final String getRecommendedUserId() {
         return this.recommendedUserId;
      }

      public final void setFollowsUserId(final String followsUserId) {
         this.followsUserId = followsUserId;
      }

      public final void setRecommendedUserId(final String recommendedUserId) {
         this.recommendedUserId = recommendedUserId;
      }
   }

   /**
    * A price with its currency, used for both the current and the previous value; "price" is a
    * boxed Double and is null when the key is absent.
    */
   public static final class WeSharesPrice implements Serializable {
      @SerializedName("currency")
      private String currency;
      @SerializedName("price")
      private Double price;

      public final String getCurrency() {
         return this.currency;
      }

      public final Double getPrice() {
         return this.price;
      }

      public final void setCurrency(final String currency) {
         this.currency = currency;
      }

      public final void setPrice(final Double price) {
         this.price = price;
      }
   }
}
