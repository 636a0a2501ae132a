/*
 * Routes Realm's class-generic operations to per-class proxy helpers for a fixed set of 38 model
 * classes. Most methods first reduce their input to one model class: the argument itself, or for a
 * RealmObjectProxy the superclass of its runtime class. They then walk an if-else chain of exact
 * equality tests to pick the matching static proxy method. The same 38 classes appear in the same
 * order in every chain, in MODEL_CLASSES and in the schema map, so adding a model means touching
 * each of them. In most methods a class outside the set ends in getMissingProxyClassException;
 * hasPrimaryKeyImpl instead returns false.
 */
package io.realm;

import android.util.JsonReader;

import com.solnovan.model.RealmLoggableRequest;
import com.solnovan.realm.model.RealmAffinityCategory;
import com.solnovan.realm.model.RealmAudit;
import com.solnovan.realm.model.RealmBackgroundMedia;
import com.solnovan.realm.model.RealmBlockedUser;
import com.solnovan.realm.model.RealmComment;
import com.solnovan.realm.model.RealmCount;
import com.solnovan.realm.model.RealmFilter;
import com.solnovan.realm.model.RealmFilterState;
import com.solnovan.realm.model.RealmFilterType;
import com.solnovan.realm.model.RealmHomeFeedSlide;
import com.solnovan.realm.model.RealmImage;
import com.solnovan.realm.model.RealmInteractableLikes;
import com.solnovan.realm.model.RealmLikeSummary;
import com.solnovan.realm.model.RealmLikerUser;
import com.solnovan.realm.model.RealmLimits;
import com.solnovan.realm.model.RealmMerchant;
import com.solnovan.realm.model.RealmNewsfeedEntry;
import com.solnovan.realm.model.RealmOffer;
import com.solnovan.realm.model.RealmOutage;
import com.solnovan.realm.model.RealmPost;
import com.solnovan.realm.model.RealmPostCaption;
import com.solnovan.realm.model.RealmPostMedia;
import com.solnovan.realm.model.RealmPriceRange;
import com.solnovan.realm.model.RealmProduct;
import com.solnovan.realm.model.RealmProductTag;
import com.solnovan.realm.model.RealmRecentlyViewedProduct;
import com.solnovan.realm.model.RealmSocialConnection;
import com.solnovan.realm.model.RealmTerms;
import com.solnovan.realm.model.RealmUser;
import com.solnovan.realm.model.RealmUserFirstPurchase;
import com.solnovan.realm.model.RealmUserFollows;
import com.solnovan.realm.model.RealmValueOptions;
import com.solnovan.realm.model.RealmVideo;
import com.solnovan.realm.model.RealmWeSharePrice;
import com.solnovan.realm.model.RealmWishlist;
import com.solnovan.realm.model.RealmWishlistItem;
import com.solnovan.realm.model.RealmYouTube;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of every model class this mediator can route. It is filled once in the static
     * initializer and handed out by getModelClasses. Because it is wrapped as unmodifiable, a
     * caller that tries to add or remove an entry gets an UnsupportedOperationException instead of
     * changing which classes the mediator reports.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 38 matches the number of add calls below. A HashSet keeps no
        // insertion order, so code that iterates the published set must not rely on the order of
        // these adds, even though that order mirrors the dispatch chains.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(38);
        // Each class added here also needs a branch in every dispatch chain below. A class listed
        // here but left out of a chain would be reported by getModelClasses, yet routing it would
        // end in getMissingProxyClassException.
        modelClasses.add(RealmYouTube.class);
        modelClasses.add(RealmWishlistItem.class);
        modelClasses.add(RealmWishlist.class);
        modelClasses.add(RealmWeSharePrice.class);
        modelClasses.add(RealmVideo.class);
        modelClasses.add(RealmValueOptions.class);
        modelClasses.add(RealmUserFollows.class);
        modelClasses.add(RealmUserFirstPurchase.class);
        modelClasses.add(RealmUser.class);
        modelClasses.add(RealmTerms.class);
        modelClasses.add(RealmSocialConnection.class);
        modelClasses.add(RealmRecentlyViewedProduct.class);
        modelClasses.add(RealmProductTag.class);
        modelClasses.add(RealmProduct.class);
        modelClasses.add(RealmPriceRange.class);
        modelClasses.add(RealmPostMedia.class);
        modelClasses.add(RealmPostCaption.class);
        modelClasses.add(RealmPost.class);
        modelClasses.add(RealmOutage.class);
        modelClasses.add(RealmOffer.class);
        modelClasses.add(RealmNewsfeedEntry.class);
        modelClasses.add(RealmMerchant.class);
        modelClasses.add(RealmLimits.class);
        modelClasses.add(RealmLikerUser.class);
        modelClasses.add(RealmLikeSummary.class);
        modelClasses.add(RealmInteractableLikes.class);
        modelClasses.add(RealmImage.class);
        modelClasses.add(RealmHomeFeedSlide.class);
        modelClasses.add(RealmFilterType.class);
        modelClasses.add(RealmFilterState.class);
        modelClasses.add(RealmFilter.class);
        modelClasses.add(RealmCount.class);
        modelClasses.add(RealmComment.class);
        modelClasses.add(RealmBlockedUser.class);
        modelClasses.add(RealmBackgroundMedia.class);
        modelClasses.add(RealmAudit.class);
        modelClasses.add(RealmAffinityCategory.class);
        // Added last, and also last in every if-else chain, so dispatch for this class always runs
        // through the 37 earlier comparisons first.
        modelClasses.add(RealmLoggableRequest.class);
        // After the static block ends, the mutable set is reachable only through this wrapper, so
        // the published contents stay at exactly these 38 classes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Writes one model object through the matching proxy's static insert and returns that call's
     * long result unchanged. The realm and cache are passed through as given; this method never
     * reads or writes the map itself.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is a RealmObjectProxy subclass of its model, so its superclass recovers
        // the model class; a plain unmanaged instance is used as is. For example, a managed
        // RealmUser arrives as com_solnovan_realm_model_RealmUserRealmProxy, whose superclass
        // RealmUser matches the ninth branch. A non-proxy subclass of RealmUser keeps its own
        // class here and matches no branch. A null object fails on this line with a
        // NullPointerException from getClass.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The tests are exact equals comparisons, so their order only affects how many checks run,
        // never which branch wins. RealmYouTube, first in the chain, is resolved by a single
        // comparison.
        if (clazz.equals(RealmYouTube.class)) {
            // The cast always succeeds here, because clazz equal to RealmYouTube.class means the
            // object is a RealmYouTube or a proxy subclass of it.
            return com_solnovan_realm_model_RealmYouTubeRealmProxy.insert(realm, (RealmYouTube) object, cache);
        } else if (clazz.equals(RealmWishlistItem.class)) {
            // RealmWishlistItem is tested before RealmWishlist. With exact class equality the
            // order of these two similarly named classes never changes which branch an object
            // reaches.
            return com_solnovan_realm_model_RealmWishlistItemRealmProxy.insert(realm, (RealmWishlistItem) object, cache);
        } else if (clazz.equals(RealmWishlist.class)) {
            return com_solnovan_realm_model_RealmWishlistRealmProxy.insert(realm, (RealmWishlist) object, cache);
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return com_solnovan_realm_model_RealmWeSharePriceRealmProxy.insert(realm, (RealmWeSharePrice) object, cache);
        } else if (clazz.equals(RealmVideo.class)) {
            return com_solnovan_realm_model_RealmVideoRealmProxy.insert(realm, (RealmVideo) object, cache);
        } else if (clazz.equals(RealmValueOptions.class)) {
            return com_solnovan_realm_model_RealmValueOptionsRealmProxy.insert(realm, (RealmValueOptions) object, cache);
        } else if (clazz.equals(RealmUserFollows.class)) {
            return com_solnovan_realm_model_RealmUserFollowsRealmProxy.insert(realm, (RealmUserFollows) object, cache);
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.insert(realm, (RealmUserFirstPurchase) object, cache);
        } else if (clazz.equals(RealmUser.class)) {
            // This branch comes after RealmUserFollows and RealmUserFirstPurchase. Exact class
            // equality means a RealmUser never falls into those earlier branches, even though the
            // names share a prefix.
            return com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
        } else if (clazz.equals(RealmTerms.class)) {
            return com_solnovan_realm_model_RealmTermsRealmProxy.insert(realm, (RealmTerms) object, cache);
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insert(realm, (RealmSocialConnection) object, cache);
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.insert(realm, (RealmRecentlyViewedProduct) object, cache);
        } else if (clazz.equals(RealmProductTag.class)) {
            return com_solnovan_realm_model_RealmProductTagRealmProxy.insert(realm, (RealmProductTag) object, cache);
        } else if (clazz.equals(RealmProduct.class)) {
            return com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, (RealmProduct) object, cache);
        } else if (clazz.equals(RealmPriceRange.class)) {
            return com_solnovan_realm_model_RealmPriceRangeRealmProxy.insert(realm, (RealmPriceRange) object, cache);
        } else if (clazz.equals(RealmPostMedia.class)) {
            return com_solnovan_realm_model_RealmPostMediaRealmProxy.insert(realm, (RealmPostMedia) object, cache);
        } else if (clazz.equals(RealmPostCaption.class)) {
            return com_solnovan_realm_model_RealmPostCaptionRealmProxy.insert(realm, (RealmPostCaption) object, cache);
        } else if (clazz.equals(RealmPost.class)) {
            // RealmPost is the eighteenth comparison, so each single insert of a post walks
            // seventeen failed tests before reaching its proxy.
            return com_solnovan_realm_model_RealmPostRealmProxy.insert(realm, (RealmPost) object, cache);
        } else if (clazz.equals(RealmOutage.class)) {
            return com_solnovan_realm_model_RealmOutageRealmProxy.insert(realm, (RealmOutage) object, cache);
        } else if (clazz.equals(RealmOffer.class)) {
            return com_solnovan_realm_model_RealmOfferRealmProxy.insert(realm, (RealmOffer) object, cache);
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.insert(realm, (RealmNewsfeedEntry) object, cache);
        } else if (clazz.equals(RealmMerchant.class)) {
            return com_solnovan_realm_model_RealmMerchantRealmProxy.insert(realm, (RealmMerchant) object, cache);
        } else if (clazz.equals(RealmLimits.class)) {
            return com_solnovan_realm_model_RealmLimitsRealmProxy.insert(realm, (RealmLimits) object, cache);
        } else if (clazz.equals(RealmLikerUser.class)) {
            return com_solnovan_realm_model_RealmLikerUserRealmProxy.insert(realm, (RealmLikerUser) object, cache);
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insert(realm, (RealmLikeSummary) object, cache);
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return com_solnovan_realm_model_RealmInteractableLikesRealmProxy.insert(realm, (RealmInteractableLikes) object, cache);
        } else if (clazz.equals(RealmImage.class)) {
            return com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, (RealmImage) object, cache);
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.insert(realm, (RealmHomeFeedSlide) object, cache);
        } else if (clazz.equals(RealmFilterType.class)) {
            return com_solnovan_realm_model_RealmFilterTypeRealmProxy.insert(realm, (RealmFilterType) object, cache);
        } else if (clazz.equals(RealmFilterState.class)) {
            return com_solnovan_realm_model_RealmFilterStateRealmProxy.insert(realm, (RealmFilterState) object, cache);
        } else if (clazz.equals(RealmFilter.class)) {
            return com_solnovan_realm_model_RealmFilterRealmProxy.insert(realm, (RealmFilter) object, cache);
        } else if (clazz.equals(RealmCount.class)) {
            return com_solnovan_realm_model_RealmCountRealmProxy.insert(realm, (RealmCount) object, cache);
        } else if (clazz.equals(RealmComment.class)) {
            return com_solnovan_realm_model_RealmCommentRealmProxy.insert(realm, (RealmComment) object, cache);
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return com_solnovan_realm_model_RealmBlockedUserRealmProxy.insert(realm, (RealmBlockedUser) object, cache);
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insert(realm, (RealmBackgroundMedia) object, cache);
        } else if (clazz.equals(RealmAudit.class)) {
            return com_solnovan_realm_model_RealmAuditRealmProxy.insert(realm, (RealmAudit) object, cache);
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            // RealmAffinityCategory is the 37th test, the last class from com.solnovan.realm.model
            // in the chain.
            return com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insert(realm, (RealmAffinityCategory) object, cache);
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // The proxy name differs in its package segment because RealmLoggableRequest lives in
            // com.solnovan.model, not in the realm.model package.
            return com_solnovan_model_RealmLoggableRequestRealmProxy.insert(realm, (RealmLoggableRequest) object, cache);
        } else {
            // Reached for any class that is not one of the 38 models. The helper only builds the
            // exception and it is thrown here, so nothing is inserted and no value is returned for
            // an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Mirrors the single-object insert branch for branch, but calls each proxy's insertOrUpdate.
     * Whatever distinguishes the two operations lives in the proxy methods, not here, and the long
     * they return is passed back unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The class reduction is the same as in insert: superclass for a RealmObjectProxy, runtime
        // class otherwise. The two methods must stay in step, or an object that one accepts could
        // be rejected by the other.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(RealmYouTube.class)) {
            // As in insert, the cast to RealmYouTube always succeeds because the equality test
            // just above has already proved the object's model class.
            return com_solnovan_realm_model_RealmYouTubeRealmProxy.insertOrUpdate(realm, (RealmYouTube) object, cache);
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return com_solnovan_realm_model_RealmWishlistItemRealmProxy.insertOrUpdate(realm, (RealmWishlistItem) object, cache);
        } else if (clazz.equals(RealmWishlist.class)) {
            return com_solnovan_realm_model_RealmWishlistRealmProxy.insertOrUpdate(realm, (RealmWishlist) object, cache);
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return com_solnovan_realm_model_RealmWeSharePriceRealmProxy.insertOrUpdate(realm, (RealmWeSharePrice) object, cache);
        } else if (clazz.equals(RealmVideo.class)) {
            return com_solnovan_realm_model_RealmVideoRealmProxy.insertOrUpdate(realm, (RealmVideo) object, cache);
        } else if (clazz.equals(RealmValueOptions.class)) {
            return com_solnovan_realm_model_RealmValueOptionsRealmProxy.insertOrUpdate(realm, (RealmValueOptions) object, cache);
        } else if (clazz.equals(RealmUserFollows.class)) {
            return com_solnovan_realm_model_RealmUserFollowsRealmProxy.insertOrUpdate(realm, (RealmUserFollows) object, cache);
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.insertOrUpdate(realm, (RealmUserFirstPurchase) object, cache);
        } else if (clazz.equals(RealmUser.class)) {
            // For a plain unmanaged RealmUser, getClass gives RealmUser directly, and this branch
            // is reached after eight failed tests, the same as for its managed proxy.
            return com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) object, cache);
        } else if (clazz.equals(RealmTerms.class)) {
            return com_solnovan_realm_model_RealmTermsRealmProxy.insertOrUpdate(realm, (RealmTerms) object, cache);
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insertOrUpdate(realm, (RealmSocialConnection) object, cache);
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.insertOrUpdate(realm, (RealmRecentlyViewedProduct) object, cache);
        } else if (clazz.equals(RealmProductTag.class)) {
            return com_solnovan_realm_model_RealmProductTagRealmProxy.insertOrUpdate(realm, (RealmProductTag) object, cache);
        } else if (clazz.equals(RealmProduct.class)) {
            return com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, (RealmProduct) object, cache);
        } else if (clazz.equals(RealmPriceRange.class)) {
            return com_solnovan_realm_model_RealmPriceRangeRealmProxy.insertOrUpdate(realm, (RealmPriceRange) object, cache);
        } else if (clazz.equals(RealmPostMedia.class)) {
            return com_solnovan_realm_model_RealmPostMediaRealmProxy.insertOrUpdate(realm, (RealmPostMedia) object, cache);
        } else if (clazz.equals(RealmPostCaption.class)) {
            return com_solnovan_realm_model_RealmPostCaptionRealmProxy.insertOrUpdate(realm, (RealmPostCaption) object, cache);
        } else if (clazz.equals(RealmPost.class)) {
            return com_solnovan_realm_model_RealmPostRealmProxy.insertOrUpdate(realm, (RealmPost) object, cache);
        } else if (clazz.equals(RealmOutage.class)) {
            return com_solnovan_realm_model_RealmOutageRealmProxy.insertOrUpdate(realm, (RealmOutage) object, cache);
        } else if (clazz.equals(RealmOffer.class)) {
            return com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, (RealmOffer) object, cache);
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.insertOrUpdate(realm, (RealmNewsfeedEntry) object, cache);
        } else if (clazz.equals(RealmMerchant.class)) {
            return com_solnovan_realm_model_RealmMerchantRealmProxy.insertOrUpdate(realm, (RealmMerchant) object, cache);
        } else if (clazz.equals(RealmLimits.class)) {
            return com_solnovan_realm_model_RealmLimitsRealmProxy.insertOrUpdate(realm, (RealmLimits) object, cache);
        } else if (clazz.equals(RealmLikerUser.class)) {
            return com_solnovan_realm_model_RealmLikerUserRealmProxy.insertOrUpdate(realm, (RealmLikerUser) object, cache);
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insertOrUpdate(realm, (RealmLikeSummary) object, cache);
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return com_solnovan_realm_model_RealmInteractableLikesRealmProxy.insertOrUpdate(realm, (RealmInteractableLikes) object, cache);
        } else if (clazz.equals(RealmImage.class)) {
            return com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, (RealmImage) object, cache);
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.insertOrUpdate(realm, (RealmHomeFeedSlide) object, cache);
        } else if (clazz.equals(RealmFilterType.class)) {
            return com_solnovan_realm_model_RealmFilterTypeRealmProxy.insertOrUpdate(realm, (RealmFilterType) object, cache);
        } else if (clazz.equals(RealmFilterState.class)) {
            return com_solnovan_realm_model_RealmFilterStateRealmProxy.insertOrUpdate(realm, (RealmFilterState) object, cache);
        } else if (clazz.equals(RealmFilter.class)) {
            return com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, (RealmFilter) object, cache);
        } else if (clazz.equals(RealmCount.class)) {
            return com_solnovan_realm_model_RealmCountRealmProxy.insertOrUpdate(realm, (RealmCount) object, cache);
        } else if (clazz.equals(RealmComment.class)) {
            return com_solnovan_realm_model_RealmCommentRealmProxy.insertOrUpdate(realm, (RealmComment) object, cache);
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return com_solnovan_realm_model_RealmBlockedUserRealmProxy.insertOrUpdate(realm, (RealmBlockedUser) object, cache);
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insertOrUpdate(realm, (RealmBackgroundMedia) object, cache);
        } else if (clazz.equals(RealmAudit.class)) {
            return com_solnovan_realm_model_RealmAuditRealmProxy.insertOrUpdate(realm, (RealmAudit) object, cache);
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insertOrUpdate(realm, (RealmAffinityCategory) object, cache);
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // The last of 38 tests, so a RealmLoggableRequest is only matched after every
            // com.solnovan.realm.model class has been ruled out.
            return com_solnovan_model_RealmLoggableRequestRealmProxy.insertOrUpdate(realm, (RealmLoggableRequest) object, cache);
        } else {
            // Unknown classes fail the same way as in insert, before any proxy is called, so
            // nothing is written for them.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Bulk insert that routes the whole collection by the class of its first element. The first
     * element goes through the proxy's single-object insert, and the rest, if any, through that
     * same proxy's iterator form, with one cache shared by both calls. An empty collection does
     * nothing: no proxy is called and no exception is raised, although the cache map is still
     * allocated.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and handed on after its first element has been consumed.
        // The later iterator call therefore sees only elements two onward, and the first element
        // is never inserted twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection so the shared cache can take an entry per element without
        // rehashing; for 500 objects the initial capacity is 500. The map lives only for this
        // call, so no cache state carries over between bulk inserts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guards all routing, because without a first element there is no class to route by.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The class of the first element alone decides which proxy receives every element.
            // Later elements of other classes are not checked here and go to that same proxy's
            // iterator insert.
            if (clazz.equals(RealmYouTube.class)) {
                // Single-object form for the first element. Its long result is dropped, since the
                // bulk method returns nothing.
                com_solnovan_realm_model_RealmYouTubeRealmProxy.insert(realm, (RealmYouTube) object, cache);
            } else if (clazz.equals(RealmWishlistItem.class)) {
                com_solnovan_realm_model_RealmWishlistItemRealmProxy.insert(realm, (RealmWishlistItem) object, cache);
            } else if (clazz.equals(RealmWishlist.class)) {
                com_solnovan_realm_model_RealmWishlistRealmProxy.insert(realm, (RealmWishlist) object, cache);
            } else if (clazz.equals(RealmWeSharePrice.class)) {
                com_solnovan_realm_model_RealmWeSharePriceRealmProxy.insert(realm, (RealmWeSharePrice) object, cache);
            } else if (clazz.equals(RealmVideo.class)) {
                com_solnovan_realm_model_RealmVideoRealmProxy.insert(realm, (RealmVideo) object, cache);
            } else if (clazz.equals(RealmValueOptions.class)) {
                com_solnovan_realm_model_RealmValueOptionsRealmProxy.insert(realm, (RealmValueOptions) object, cache);
            } else if (clazz.equals(RealmUserFollows.class)) {
                com_solnovan_realm_model_RealmUserFollowsRealmProxy.insert(realm, (RealmUserFollows) object, cache);
            } else if (clazz.equals(RealmUserFirstPurchase.class)) {
                com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.insert(realm, (RealmUserFirstPurchase) object, cache);
            } else if (clazz.equals(RealmUser.class)) {
                com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
            } else if (clazz.equals(RealmTerms.class)) {
                com_solnovan_realm_model_RealmTermsRealmProxy.insert(realm, (RealmTerms) object, cache);
            } else if (clazz.equals(RealmSocialConnection.class)) {
                com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insert(realm, (RealmSocialConnection) object, cache);
            } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
                com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.insert(realm, (RealmRecentlyViewedProduct) object, cache);
            } else if (clazz.equals(RealmProductTag.class)) {
                com_solnovan_realm_model_RealmProductTagRealmProxy.insert(realm, (RealmProductTag) object, cache);
            } else if (clazz.equals(RealmProduct.class)) {
                com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, (RealmProduct) object, cache);
            } else if (clazz.equals(RealmPriceRange.class)) {
                com_solnovan_realm_model_RealmPriceRangeRealmProxy.insert(realm, (RealmPriceRange) object, cache);
            } else if (clazz.equals(RealmPostMedia.class)) {
                com_solnovan_realm_model_RealmPostMediaRealmProxy.insert(realm, (RealmPostMedia) object, cache);
            } else if (clazz.equals(RealmPostCaption.class)) {
                com_solnovan_realm_model_RealmPostCaptionRealmProxy.insert(realm, (RealmPostCaption) object, cache);
            } else if (clazz.equals(RealmPost.class)) {
                com_solnovan_realm_model_RealmPostRealmProxy.insert(realm, (RealmPost) object, cache);
            } else if (clazz.equals(RealmOutage.class)) {
                com_solnovan_realm_model_RealmOutageRealmProxy.insert(realm, (RealmOutage) object, cache);
            } else if (clazz.equals(RealmOffer.class)) {
                com_solnovan_realm_model_RealmOfferRealmProxy.insert(realm, (RealmOffer) object, cache);
            } else if (clazz.equals(RealmNewsfeedEntry.class)) {
                com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.insert(realm, (RealmNewsfeedEntry) object, cache);
            } else if (clazz.equals(RealmMerchant.class)) {
                com_solnovan_realm_model_RealmMerchantRealmProxy.insert(realm, (RealmMerchant) object, cache);
            } else if (clazz.equals(RealmLimits.class)) {
                com_solnovan_realm_model_RealmLimitsRealmProxy.insert(realm, (RealmLimits) object, cache);
            } else if (clazz.equals(RealmLikerUser.class)) {
                com_solnovan_realm_model_RealmLikerUserRealmProxy.insert(realm, (RealmLikerUser) object, cache);
            } else if (clazz.equals(RealmLikeSummary.class)) {
                com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insert(realm, (RealmLikeSummary) object, cache);
            } else if (clazz.equals(RealmInteractableLikes.class)) {
                com_solnovan_realm_model_RealmInteractableLikesRealmProxy.insert(realm, (RealmInteractableLikes) object, cache);
            } else if (clazz.equals(RealmImage.class)) {
                com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, (RealmImage) object, cache);
            } else if (clazz.equals(RealmHomeFeedSlide.class)) {
                com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.insert(realm, (RealmHomeFeedSlide) object, cache);
            } else if (clazz.equals(RealmFilterType.class)) {
                com_solnovan_realm_model_RealmFilterTypeRealmProxy.insert(realm, (RealmFilterType) object, cache);
            } else if (clazz.equals(RealmFilterState.class)) {
                com_solnovan_realm_model_RealmFilterStateRealmProxy.insert(realm, (RealmFilterState) object, cache);
            } else if (clazz.equals(RealmFilter.class)) {
                com_solnovan_realm_model_RealmFilterRealmProxy.insert(realm, (RealmFilter) object, cache);
            } else if (clazz.equals(RealmCount.class)) {
                com_solnovan_realm_model_RealmCountRealmProxy.insert(realm, (RealmCount) object, cache);
            } else if (clazz.equals(RealmComment.class)) {
                com_solnovan_realm_model_RealmCommentRealmProxy.insert(realm, (RealmComment) object, cache);
            } else if (clazz.equals(RealmBlockedUser.class)) {
                com_solnovan_realm_model_RealmBlockedUserRealmProxy.insert(realm, (RealmBlockedUser) object, cache);
            } else if (clazz.equals(RealmBackgroundMedia.class)) {
                com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insert(realm, (RealmBackgroundMedia) object, cache);
            } else if (clazz.equals(RealmAudit.class)) {
                com_solnovan_realm_model_RealmAuditRealmProxy.insert(realm, (RealmAudit) object, cache);
            } else if (clazz.equals(RealmAffinityCategory.class)) {
                com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insert(realm, (RealmAffinityCategory) object, cache);
            } else if (clazz.equals(RealmLoggableRequest.class)) {
                com_solnovan_model_RealmLoggableRequestRealmProxy.insert(realm, (RealmLoggableRequest) object, cache);
            } else {
                // Thrown before the iterator call, so for an unknown first class no element is
                // written and the remaining elements are never read.
                throw getMissingProxyClassException(clazz);
            }
            // Skips the second dispatch when the collection held one element; for a one-element
            // list only the single-object insert above runs.
            if (iterator.hasNext()) {
                // The second chain tests the same clazz again because the first chain only made
                // the single-object call. The proxy's iterator overload receives the partly
                // consumed iterator and the same cache map the first call was given.
                if (clazz.equals(RealmYouTube.class)) {
                    // The iterator overload handles elements two onward; the proxy walks the
                    // iterator itself, so this method never touches those elements.
                    com_solnovan_realm_model_RealmYouTubeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmWishlistItem.class)) {
                    com_solnovan_realm_model_RealmWishlistItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmWishlist.class)) {
                    com_solnovan_realm_model_RealmWishlistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmWeSharePrice.class)) {
                    com_solnovan_realm_model_RealmWeSharePriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmVideo.class)) {
                    com_solnovan_realm_model_RealmVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmValueOptions.class)) {
                    com_solnovan_realm_model_RealmValueOptionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmUserFollows.class)) {
                    com_solnovan_realm_model_RealmUserFollowsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmUserFirstPurchase.class)) {
                    com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmUser.class)) {
                    com_solnovan_realm_model_RealmUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmTerms.class)) {
                    com_solnovan_realm_model_RealmTermsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmSocialConnection.class)) {
                    com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
                    com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmProductTag.class)) {
                    com_solnovan_realm_model_RealmProductTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmProduct.class)) {
                    com_solnovan_realm_model_RealmProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPriceRange.class)) {
                    com_solnovan_realm_model_RealmPriceRangeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPostMedia.class)) {
                    com_solnovan_realm_model_RealmPostMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPostCaption.class)) {
                    com_solnovan_realm_model_RealmPostCaptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPost.class)) {
                    com_solnovan_realm_model_RealmPostRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmOutage.class)) {
                    com_solnovan_realm_model_RealmOutageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmOffer.class)) {
                    com_solnovan_realm_model_RealmOfferRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmNewsfeedEntry.class)) {
                    com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmMerchant.class)) {
                    com_solnovan_realm_model_RealmMerchantRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLimits.class)) {
                    com_solnovan_realm_model_RealmLimitsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLikerUser.class)) {
                    com_solnovan_realm_model_RealmLikerUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLikeSummary.class)) {
                    com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInteractableLikes.class)) {
                    com_solnovan_realm_model_RealmInteractableLikesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmImage.class)) {
                    com_solnovan_realm_model_RealmImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmHomeFeedSlide.class)) {
                    com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFilterType.class)) {
                    com_solnovan_realm_model_RealmFilterTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFilterState.class)) {
                    com_solnovan_realm_model_RealmFilterStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFilter.class)) {
                    com_solnovan_realm_model_RealmFilterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmCount.class)) {
                    com_solnovan_realm_model_RealmCountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmComment.class)) {
                    com_solnovan_realm_model_RealmCommentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmBlockedUser.class)) {
                    com_solnovan_realm_model_RealmBlockedUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmBackgroundMedia.class)) {
                    com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAudit.class)) {
                    com_solnovan_realm_model_RealmAuditRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAffinityCategory.class)) {
                    com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLoggableRequest.class)) {
                    com_solnovan_model_RealmLoggableRequestRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This cannot be reached while both chains list the same 38 classes, since the
                    // first chain already threw for any other class. It matters only if one chain
                    // gains or loses a branch that the other does not.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Bulk insert-or-update with the same shape as bulk insert: the first element is routed
     * singly, the remaining elements go through the proxy's iterator overload, and one cache
     * serves both. The two bulk methods must stay identical branch for branch apart from the proxy
     * method names.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both dispatches, so its position after the first next() is exactly
        // where the iterator overload starts.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A fresh map sized by objects.size() on every call; an empty collection still allocates
        // it but then returns without using it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection gives a silent no-op rather than an error, because its class cannot
        // be known.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The same first-element rule applies: a collection whose first object is a RealmPost
            // sends every later object to the RealmPost proxy as well.
            if (clazz.equals(RealmYouTube.class)) {
                // As in bulk insert, the long returned by the single-object call is dropped.
                com_solnovan_realm_model_RealmYouTubeRealmProxy.insertOrUpdate(realm, (RealmYouTube) object, cache);
            } else if (clazz.equals(RealmWishlistItem.class)) {
                com_solnovan_realm_model_RealmWishlistItemRealmProxy.insertOrUpdate(realm, (RealmWishlistItem) object, cache);
            } else if (clazz.equals(RealmWishlist.class)) {
                com_solnovan_realm_model_RealmWishlistRealmProxy.insertOrUpdate(realm, (RealmWishlist) object, cache);
            } else if (clazz.equals(RealmWeSharePrice.class)) {
                com_solnovan_realm_model_RealmWeSharePriceRealmProxy.insertOrUpdate(realm, (RealmWeSharePrice) object, cache);
            } else if (clazz.equals(RealmVideo.class)) {
                com_solnovan_realm_model_RealmVideoRealmProxy.insertOrUpdate(realm, (RealmVideo) object, cache);
            } else if (clazz.equals(RealmValueOptions.class)) {
                com_solnovan_realm_model_RealmValueOptionsRealmProxy.insertOrUpdate(realm, (RealmValueOptions) object, cache);
            } else if (clazz.equals(RealmUserFollows.class)) {
                com_solnovan_realm_model_RealmUserFollowsRealmProxy.insertOrUpdate(realm, (RealmUserFollows) object, cache);
            } else if (clazz.equals(RealmUserFirstPurchase.class)) {
                com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.insertOrUpdate(realm, (RealmUserFirstPurchase) object, cache);
            } else if (clazz.equals(RealmUser.class)) {
                com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) object, cache);
            } else if (clazz.equals(RealmTerms.class)) {
                com_solnovan_realm_model_RealmTermsRealmProxy.insertOrUpdate(realm, (RealmTerms) object, cache);
            } else if (clazz.equals(RealmSocialConnection.class)) {
                com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insertOrUpdate(realm, (RealmSocialConnection) object, cache);
            } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
                com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.insertOrUpdate(realm, (RealmRecentlyViewedProduct) object, cache);
            } else if (clazz.equals(RealmProductTag.class)) {
                com_solnovan_realm_model_RealmProductTagRealmProxy.insertOrUpdate(realm, (RealmProductTag) object, cache);
            } else if (clazz.equals(RealmProduct.class)) {
                com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, (RealmProduct) object, cache);
            } else if (clazz.equals(RealmPriceRange.class)) {
                com_solnovan_realm_model_RealmPriceRangeRealmProxy.insertOrUpdate(realm, (RealmPriceRange) object, cache);
            } else if (clazz.equals(RealmPostMedia.class)) {
                com_solnovan_realm_model_RealmPostMediaRealmProxy.insertOrUpdate(realm, (RealmPostMedia) object, cache);
            } else if (clazz.equals(RealmPostCaption.class)) {
                com_solnovan_realm_model_RealmPostCaptionRealmProxy.insertOrUpdate(realm, (RealmPostCaption) object, cache);
            } else if (clazz.equals(RealmPost.class)) {
                com_solnovan_realm_model_RealmPostRealmProxy.insertOrUpdate(realm, (RealmPost) object, cache);
            } else if (clazz.equals(RealmOutage.class)) {
                com_solnovan_realm_model_RealmOutageRealmProxy.insertOrUpdate(realm, (RealmOutage) object, cache);
            } else if (clazz.equals(RealmOffer.class)) {
                com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, (RealmOffer) object, cache);
            } else if (clazz.equals(RealmNewsfeedEntry.class)) {
                com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.insertOrUpdate(realm, (RealmNewsfeedEntry) object, cache);
            } else if (clazz.equals(RealmMerchant.class)) {
                com_solnovan_realm_model_RealmMerchantRealmProxy.insertOrUpdate(realm, (RealmMerchant) object, cache);
            } else if (clazz.equals(RealmLimits.class)) {
                com_solnovan_realm_model_RealmLimitsRealmProxy.insertOrUpdate(realm, (RealmLimits) object, cache);
            } else if (clazz.equals(RealmLikerUser.class)) {
                com_solnovan_realm_model_RealmLikerUserRealmProxy.insertOrUpdate(realm, (RealmLikerUser) object, cache);
            } else if (clazz.equals(RealmLikeSummary.class)) {
                com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insertOrUpdate(realm, (RealmLikeSummary) object, cache);
            } else if (clazz.equals(RealmInteractableLikes.class)) {
                com_solnovan_realm_model_RealmInteractableLikesRealmProxy.insertOrUpdate(realm, (RealmInteractableLikes) object, cache);
            } else if (clazz.equals(RealmImage.class)) {
                com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, (RealmImage) object, cache);
            } else if (clazz.equals(RealmHomeFeedSlide.class)) {
                com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.insertOrUpdate(realm, (RealmHomeFeedSlide) object, cache);
            } else if (clazz.equals(RealmFilterType.class)) {
                com_solnovan_realm_model_RealmFilterTypeRealmProxy.insertOrUpdate(realm, (RealmFilterType) object, cache);
            } else if (clazz.equals(RealmFilterState.class)) {
                com_solnovan_realm_model_RealmFilterStateRealmProxy.insertOrUpdate(realm, (RealmFilterState) object, cache);
            } else if (clazz.equals(RealmFilter.class)) {
                com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, (RealmFilter) object, cache);
            } else if (clazz.equals(RealmCount.class)) {
                com_solnovan_realm_model_RealmCountRealmProxy.insertOrUpdate(realm, (RealmCount) object, cache);
            } else if (clazz.equals(RealmComment.class)) {
                com_solnovan_realm_model_RealmCommentRealmProxy.insertOrUpdate(realm, (RealmComment) object, cache);
            } else if (clazz.equals(RealmBlockedUser.class)) {
                com_solnovan_realm_model_RealmBlockedUserRealmProxy.insertOrUpdate(realm, (RealmBlockedUser) object, cache);
            } else if (clazz.equals(RealmBackgroundMedia.class)) {
                com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insertOrUpdate(realm, (RealmBackgroundMedia) object, cache);
            } else if (clazz.equals(RealmAudit.class)) {
                com_solnovan_realm_model_RealmAuditRealmProxy.insertOrUpdate(realm, (RealmAudit) object, cache);
            } else if (clazz.equals(RealmAffinityCategory.class)) {
                com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insertOrUpdate(realm, (RealmAffinityCategory) object, cache);
            } else if (clazz.equals(RealmLoggableRequest.class)) {
                com_solnovan_model_RealmLoggableRequestRealmProxy.insertOrUpdate(realm, (RealmLoggableRequest) object, cache);
            } else {
                // As in bulk insert, an unknown first class throws before anything is written.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, where the single call above has already
            // handled everything.
            if (iterator.hasNext()) {
                // Dispatches again on the same clazz to reach the iterator overload of
                // insertOrUpdate; the iterator already stands past the first element.
                if (clazz.equals(RealmYouTube.class)) {
                    // Receives the same cache map as the single-object call above, so both calls
                    // operate on one shared map for the whole batch.
                    com_solnovan_realm_model_RealmYouTubeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmWishlistItem.class)) {
                    com_solnovan_realm_model_RealmWishlistItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmWishlist.class)) {
                    com_solnovan_realm_model_RealmWishlistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmWeSharePrice.class)) {
                    com_solnovan_realm_model_RealmWeSharePriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmVideo.class)) {
                    com_solnovan_realm_model_RealmVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmValueOptions.class)) {
                    com_solnovan_realm_model_RealmValueOptionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmUserFollows.class)) {
                    com_solnovan_realm_model_RealmUserFollowsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmUserFirstPurchase.class)) {
                    com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmUser.class)) {
                    com_solnovan_realm_model_RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmTerms.class)) {
                    com_solnovan_realm_model_RealmTermsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmSocialConnection.class)) {
                    com_solnovan_realm_model_RealmSocialConnectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
                    com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmProductTag.class)) {
                    com_solnovan_realm_model_RealmProductTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmProduct.class)) {
                    com_solnovan_realm_model_RealmProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPriceRange.class)) {
                    com_solnovan_realm_model_RealmPriceRangeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPostMedia.class)) {
                    com_solnovan_realm_model_RealmPostMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPostCaption.class)) {
                    com_solnovan_realm_model_RealmPostCaptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPost.class)) {
                    com_solnovan_realm_model_RealmPostRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmOutage.class)) {
                    com_solnovan_realm_model_RealmOutageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmOffer.class)) {
                    com_solnovan_realm_model_RealmOfferRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmNewsfeedEntry.class)) {
                    com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmMerchant.class)) {
                    com_solnovan_realm_model_RealmMerchantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLimits.class)) {
                    com_solnovan_realm_model_RealmLimitsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLikerUser.class)) {
                    com_solnovan_realm_model_RealmLikerUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLikeSummary.class)) {
                    com_solnovan_realm_model_RealmLikeSummaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmInteractableLikes.class)) {
                    com_solnovan_realm_model_RealmInteractableLikesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmImage.class)) {
                    com_solnovan_realm_model_RealmImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmHomeFeedSlide.class)) {
                    com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFilterType.class)) {
                    com_solnovan_realm_model_RealmFilterTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFilterState.class)) {
                    com_solnovan_realm_model_RealmFilterStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFilter.class)) {
                    com_solnovan_realm_model_RealmFilterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmCount.class)) {
                    com_solnovan_realm_model_RealmCountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmComment.class)) {
                    com_solnovan_realm_model_RealmCommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmBlockedUser.class)) {
                    com_solnovan_realm_model_RealmBlockedUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmBackgroundMedia.class)) {
                    com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAudit.class)) {
                    com_solnovan_realm_model_RealmAuditRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAffinityCategory.class)) {
                    com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLoggableRequest.class)) {
                    com_solnovan_model_RealmLoggableRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reachable only if this chain and the one above stop listing the same
                    // classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Copies an object into the realm, or updates an existing one when update is set, by calling
     * the proxy's copyOrUpdate with that class's column info. The update flag, cache and import
     * flags pass through unchanged, and the proxy's result is cast back to the caller's type E.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Each branch fetches the column info from realm.getSchema() for the model class and casts
        // it to the proxy's own ColumnInfo subclass, the typed form the proxy method takes. For a
        // RealmYouTube the chain stops at the first test, and the RealmYouTubeColumnInfo for
        // RealmYouTube.class is passed in.
        if (clazz.equals(RealmYouTube.class)) {
            // clazz.cast checks at run time that the proxy's result really is a RealmYouTube, so a
            // mismatch raises ClassCastException here rather than later at the caller. The outer
            // (E) cast is unchecked but already known to hold.
            return (E) clazz.cast(com_solnovan_realm_model_RealmYouTubeRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmYouTubeRealmProxy.RealmYouTubeColumnInfo) realm.getSchema().getColumnInfo(RealmYouTube.class), (RealmYouTube) obj, update, cache, flags));
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistItemRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmWishlistItemRealmProxy.RealmWishlistItemColumnInfo) realm.getSchema().getColumnInfo(RealmWishlistItem.class), (RealmWishlistItem) obj, update, cache, flags));
        } else if (clazz.equals(RealmWishlist.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmWishlistRealmProxy.RealmWishlistColumnInfo) realm.getSchema().getColumnInfo(RealmWishlist.class), (RealmWishlist) obj, update, cache, flags));
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWeSharePriceRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmWeSharePriceRealmProxy.RealmWeSharePriceColumnInfo) realm.getSchema().getColumnInfo(RealmWeSharePrice.class), (RealmWeSharePrice) obj, update, cache, flags));
        } else if (clazz.equals(RealmVideo.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmVideoRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmVideoRealmProxy.RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class), (RealmVideo) obj, update, cache, flags));
        } else if (clazz.equals(RealmValueOptions.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmValueOptionsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmValueOptionsRealmProxy.RealmValueOptionsColumnInfo) realm.getSchema().getColumnInfo(RealmValueOptions.class), (RealmValueOptions) obj, update, cache, flags));
        } else if (clazz.equals(RealmUserFollows.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFollowsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserFollowsRealmProxy.RealmUserFollowsColumnInfo) realm.getSchema().getColumnInfo(RealmUserFollows.class), (RealmUserFollows) obj, update, cache, flags));
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.RealmUserFirstPurchaseColumnInfo) realm.getSchema().getColumnInfo(RealmUserFirstPurchase.class), (RealmUserFirstPurchase) obj, update, cache, flags));
        } else if (clazz.equals(RealmUser.class)) {
            // The lookup key and the cast both use the model class RealmUser.class, never a proxy
            // class, in line with how clazz is reduced above.
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), (RealmUser) obj, update, cache, flags));
        } else if (clazz.equals(RealmTerms.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmTermsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmTermsRealmProxy.RealmTermsColumnInfo) realm.getSchema().getColumnInfo(RealmTerms.class), (RealmTerms) obj, update, cache, flags));
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmSocialConnectionRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmSocialConnectionRealmProxy.RealmSocialConnectionColumnInfo) realm.getSchema().getColumnInfo(RealmSocialConnection.class), (RealmSocialConnection) obj, update, cache, flags));
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.RealmRecentlyViewedProductColumnInfo) realm.getSchema().getColumnInfo(RealmRecentlyViewedProduct.class), (RealmRecentlyViewedProduct) obj, update, cache, flags));
        } else if (clazz.equals(RealmProductTag.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductTagRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmProductTagRealmProxy.RealmProductTagColumnInfo) realm.getSchema().getColumnInfo(RealmProductTag.class), (RealmProductTag) obj, update, cache, flags));
        } else if (clazz.equals(RealmProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmProductRealmProxy.RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class), (RealmProduct) obj, update, cache, flags));
        } else if (clazz.equals(RealmPriceRange.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPriceRangeRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPriceRangeRealmProxy.RealmPriceRangeColumnInfo) realm.getSchema().getColumnInfo(RealmPriceRange.class), (RealmPriceRange) obj, update, cache, flags));
        } else if (clazz.equals(RealmPostMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostMediaRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostMediaRealmProxy.RealmPostMediaColumnInfo) realm.getSchema().getColumnInfo(RealmPostMedia.class), (RealmPostMedia) obj, update, cache, flags));
        } else if (clazz.equals(RealmPostCaption.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostCaptionRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostCaptionRealmProxy.RealmPostCaptionColumnInfo) realm.getSchema().getColumnInfo(RealmPostCaption.class), (RealmPostCaption) obj, update, cache, flags));
        } else if (clazz.equals(RealmPost.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmPostRealmProxy.RealmPostColumnInfo) realm.getSchema().getColumnInfo(RealmPost.class), (RealmPost) obj, update, cache, flags));
        } else if (clazz.equals(RealmOutage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOutageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmOutageRealmProxy.RealmOutageColumnInfo) realm.getSchema().getColumnInfo(RealmOutage.class), (RealmOutage) obj, update, cache, flags));
        } else if (clazz.equals(RealmOffer.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOfferRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmOfferRealmProxy.RealmOfferColumnInfo) realm.getSchema().getColumnInfo(RealmOffer.class), (RealmOffer) obj, update, cache, flags));
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.RealmNewsfeedEntryColumnInfo) realm.getSchema().getColumnInfo(RealmNewsfeedEntry.class), (RealmNewsfeedEntry) obj, update, cache, flags));
        } else if (clazz.equals(RealmMerchant.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmMerchantRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmMerchantRealmProxy.RealmMerchantColumnInfo) realm.getSchema().getColumnInfo(RealmMerchant.class), (RealmMerchant) obj, update, cache, flags));
        } else if (clazz.equals(RealmLimits.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLimitsRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmLimitsRealmProxy.RealmLimitsColumnInfo) realm.getSchema().getColumnInfo(RealmLimits.class), (RealmLimits) obj, update, cache, flags));
        } else if (clazz.equals(RealmLikerUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikerUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmLikerUserRealmProxy.RealmLikerUserColumnInfo) realm.getSchema().getColumnInfo(RealmLikerUser.class), (RealmLikerUser) obj, update, cache, flags));
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikeSummaryRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmLikeSummaryRealmProxy.RealmLikeSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmLikeSummary.class), (RealmLikeSummary) obj, update, cache, flags));
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmInteractableLikesRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmInteractableLikesRealmProxy.RealmInteractableLikesColumnInfo) realm.getSchema().getColumnInfo(RealmInteractableLikes.class), (RealmInteractableLikes) obj, update, cache, flags));
        } else if (clazz.equals(RealmImage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmImageRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmImageRealmProxy.RealmImageColumnInfo) realm.getSchema().getColumnInfo(RealmImage.class), (RealmImage) obj, update, cache, flags));
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.RealmHomeFeedSlideColumnInfo) realm.getSchema().getColumnInfo(RealmHomeFeedSlide.class), (RealmHomeFeedSlide) obj, update, cache, flags));
        } else if (clazz.equals(RealmFilterType.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterTypeRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmFilterTypeRealmProxy.RealmFilterTypeColumnInfo) realm.getSchema().getColumnInfo(RealmFilterType.class), (RealmFilterType) obj, update, cache, flags));
        } else if (clazz.equals(RealmFilterState.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterStateRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmFilterStateRealmProxy.RealmFilterStateColumnInfo) realm.getSchema().getColumnInfo(RealmFilterState.class), (RealmFilterState) obj, update, cache, flags));
        } else if (clazz.equals(RealmFilter.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmFilterRealmProxy.RealmFilterColumnInfo) realm.getSchema().getColumnInfo(RealmFilter.class), (RealmFilter) obj, update, cache, flags));
        } else if (clazz.equals(RealmCount.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCountRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmCountRealmProxy.RealmCountColumnInfo) realm.getSchema().getColumnInfo(RealmCount.class), (RealmCount) obj, update, cache, flags));
        } else if (clazz.equals(RealmComment.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCommentRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmCommentRealmProxy.RealmCommentColumnInfo) realm.getSchema().getColumnInfo(RealmComment.class), (RealmComment) obj, update, cache, flags));
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBlockedUserRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmBlockedUserRealmProxy.RealmBlockedUserColumnInfo) realm.getSchema().getColumnInfo(RealmBlockedUser.class), (RealmBlockedUser) obj, update, cache, flags));
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.RealmBackgroundMediaColumnInfo) realm.getSchema().getColumnInfo(RealmBackgroundMedia.class), (RealmBackgroundMedia) obj, update, cache, flags));
        } else if (clazz.equals(RealmAudit.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAuditRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmAuditRealmProxy.RealmAuditColumnInfo) realm.getSchema().getColumnInfo(RealmAudit.class), (RealmAudit) obj, update, cache, flags));
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.copyOrUpdate(realm, (com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.RealmAffinityCategoryColumnInfo) realm.getSchema().getColumnInfo(RealmAffinityCategory.class), (RealmAffinityCategory) obj, update, cache, flags));
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // The ColumnInfo cast names the nested RealmLoggableRequestColumnInfo of this model's
            // own proxy; casting to another proxy's ColumnInfo type would fail at run time.
            return (E) clazz.cast(com_solnovan_model_RealmLoggableRequestRealmProxy.copyOrUpdate(realm, (com_solnovan_model_RealmLoggableRequestRealmProxy.RealmLoggableRequestColumnInfo) realm.getSchema().getColumnInfo(RealmLoggableRequest.class), (RealmLoggableRequest) obj, update, cache, flags));
        } else {
            // No column-info lookup happens for an unknown class; the exception is thrown as soon
            // as every equality test has failed.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column-index object for one model class from the native schema info by calling
     * that proxy's static createColumnInfo. The method receives a class directly, so no
     * proxy-to-model reduction takes place and clazz must already be the model class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validates clazz through the base-class helper before the chain runs. A class that passes
        // it but is not among the 38 still reaches the missing-proxy exception at the bottom.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RealmYouTube.class)) {
            // The proxy reads this class's columns from schemaInfo; this method only chooses which
            // proxy does the reading.
            return com_solnovan_realm_model_RealmYouTubeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return com_solnovan_realm_model_RealmWishlistItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmWishlist.class)) {
            return com_solnovan_realm_model_RealmWishlistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return com_solnovan_realm_model_RealmWeSharePriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmVideo.class)) {
            return com_solnovan_realm_model_RealmVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmValueOptions.class)) {
            return com_solnovan_realm_model_RealmValueOptionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmUserFollows.class)) {
            return com_solnovan_realm_model_RealmUserFollowsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmUser.class)) {
            return com_solnovan_realm_model_RealmUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmTerms.class)) {
            return com_solnovan_realm_model_RealmTermsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return com_solnovan_realm_model_RealmSocialConnectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmProductTag.class)) {
            return com_solnovan_realm_model_RealmProductTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmProduct.class)) {
            return com_solnovan_realm_model_RealmProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmPriceRange.class)) {
            return com_solnovan_realm_model_RealmPriceRangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmPostMedia.class)) {
            return com_solnovan_realm_model_RealmPostMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmPostCaption.class)) {
            return com_solnovan_realm_model_RealmPostCaptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmPost.class)) {
            return com_solnovan_realm_model_RealmPostRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmOutage.class)) {
            return com_solnovan_realm_model_RealmOutageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmOffer.class)) {
            return com_solnovan_realm_model_RealmOfferRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmMerchant.class)) {
            return com_solnovan_realm_model_RealmMerchantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmLimits.class)) {
            return com_solnovan_realm_model_RealmLimitsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmLikerUser.class)) {
            return com_solnovan_realm_model_RealmLikerUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return com_solnovan_realm_model_RealmLikeSummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return com_solnovan_realm_model_RealmInteractableLikesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmImage.class)) {
            return com_solnovan_realm_model_RealmImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmFilterType.class)) {
            return com_solnovan_realm_model_RealmFilterTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmFilterState.class)) {
            return com_solnovan_realm_model_RealmFilterStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmFilter.class)) {
            return com_solnovan_realm_model_RealmFilterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmCount.class)) {
            return com_solnovan_realm_model_RealmCountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmComment.class)) {
            return com_solnovan_realm_model_RealmCommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return com_solnovan_realm_model_RealmBlockedUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmAudit.class)) {
            return com_solnovan_realm_model_RealmAuditRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // schemaInfo is handed over unchanged for this class too; the choice of proxy is the
            // only per-class decision made here.
            return com_solnovan_model_RealmLoggableRequestRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Thrown for a class outside the set, so no ColumnInfo is built for it.
            throw getMissingProxyClassException(clazz);
        }
    }



    /**
     * Makes an unmanaged copy of a managed object through the proxy's createDetachedCopy, limited
     * by maxDepth. The cache map is passed through unchanged for the proxy to use, and the copy is
     * cast back to E after a clazz.cast run-time check.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache){
        // The superclass is taken without an instanceof test, unlike insert and copyOrUpdate, so
        // realmObject is expected to be a managed proxy. For example,
        // com_solnovan_realm_model_RealmPostRealmProxy yields RealmPost; a plain RealmPost would
        // instead yield whatever class RealmPost extends.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(RealmYouTube.class)) {
            // Every branch passes the constant 0 next to maxDepth, so each detached copy starts
            // from the same initial value whatever the model.
            return (E) clazz.cast(com_solnovan_realm_model_RealmYouTubeRealmProxy.createDetachedCopy((RealmYouTube) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistItemRealmProxy.createDetachedCopy((RealmWishlistItem) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmWishlist.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistRealmProxy.createDetachedCopy((RealmWishlist) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWeSharePriceRealmProxy.createDetachedCopy((RealmWeSharePrice) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmVideo.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmVideoRealmProxy.createDetachedCopy((RealmVideo) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmValueOptions.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmValueOptionsRealmProxy.createDetachedCopy((RealmValueOptions) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmUserFollows.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFollowsRealmProxy.createDetachedCopy((RealmUserFollows) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.createDetachedCopy((RealmUserFirstPurchase) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserRealmProxy.createDetachedCopy((RealmUser) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmTerms.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmTermsRealmProxy.createDetachedCopy((RealmTerms) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmSocialConnectionRealmProxy.createDetachedCopy((RealmSocialConnection) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.createDetachedCopy((RealmRecentlyViewedProduct) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmProductTag.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductTagRealmProxy.createDetachedCopy((RealmProductTag) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductRealmProxy.createDetachedCopy((RealmProduct) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmPriceRange.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPriceRangeRealmProxy.createDetachedCopy((RealmPriceRange) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmPostMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostMediaRealmProxy.createDetachedCopy((RealmPostMedia) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmPostCaption.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostCaptionRealmProxy.createDetachedCopy((RealmPostCaption) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmPost.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostRealmProxy.createDetachedCopy((RealmPost) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmOutage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOutageRealmProxy.createDetachedCopy((RealmOutage) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmOffer.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOfferRealmProxy.createDetachedCopy((RealmOffer) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.createDetachedCopy((RealmNewsfeedEntry) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmMerchant.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmMerchantRealmProxy.createDetachedCopy((RealmMerchant) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmLimits.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLimitsRealmProxy.createDetachedCopy((RealmLimits) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmLikerUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikerUserRealmProxy.createDetachedCopy((RealmLikerUser) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikeSummaryRealmProxy.createDetachedCopy((RealmLikeSummary) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmInteractableLikesRealmProxy.createDetachedCopy((RealmInteractableLikes) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmImage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmImageRealmProxy.createDetachedCopy((RealmImage) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.createDetachedCopy((RealmHomeFeedSlide) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmFilterType.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterTypeRealmProxy.createDetachedCopy((RealmFilterType) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmFilterState.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterStateRealmProxy.createDetachedCopy((RealmFilterState) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmFilter.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterRealmProxy.createDetachedCopy((RealmFilter) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmCount.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCountRealmProxy.createDetachedCopy((RealmCount) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmComment.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCommentRealmProxy.createDetachedCopy((RealmComment) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBlockedUserRealmProxy.createDetachedCopy((RealmBlockedUser) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.createDetachedCopy((RealmBackgroundMedia) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmAudit.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAuditRealmProxy.createDetachedCopy((RealmAudit) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.createDetachedCopy((RealmAffinityCategory) realmObject,  0, maxDepth, cache));
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // Same starting value and cache hand-off as every other branch; only the proxy and the
            // cast differ.
            return (E) clazz.cast(com_solnovan_model_RealmLoggableRequestRealmProxy.createDetachedCopy((RealmLoggableRequest) realmObject,  0, maxDepth, cache));
        } else {
            // No copy is attempted for an unrecognized class, and the cache map is left as it was
            // passed in.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object from a JSONObject for the requested model class, or updates an existing
     * one when update is set, leaving the field parsing to that proxy. The target class comes from
     * the caller, not from the JSON, so the same JSON routed with a different clazz is parsed by a
     * different proxy. A JSONException from the proxy reaches the caller unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Checked before dispatch. clazz must be the exact model class, since a proxy class passed
        // here would equal no branch.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RealmYouTube.class)) {
            // clazz.cast verifies the proxy's result at run time before it is returned as E.
            return (E) clazz.cast(com_solnovan_realm_model_RealmYouTubeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmWishlist.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWeSharePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmVideo.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmValueOptions.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmValueOptionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUserFollows.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFollowsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTerms.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmTermsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmSocialConnectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmProductTag.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPriceRange.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPriceRangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPostMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPostCaption.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostCaptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPost.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmOutage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOutageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmOffer.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOfferRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmMerchant.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmMerchantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLimits.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLimitsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLikerUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikerUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikeSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmInteractableLikesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmImage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFilterType.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFilterState.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFilter.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmCount.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmComment.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBlockedUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAudit.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAuditRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            return (E) clazz.cast(com_solnovan_model_RealmLoggableRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The JSON is never read for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart that reads one object from an android.util.JsonReader through the
     * matching proxy. It takes no update flag, unlike the JSONObject path, and an IOException from
     * the reader reaches the caller unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation and the equality tests never touch the reader, so a rejected class leaves the
        // stream position where it was.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RealmYouTube.class)) {
            // All reading from the stream happens inside the proxy call; this method only selects
            // the proxy and checks the result's type.
            return (E) clazz.cast(com_solnovan_realm_model_RealmYouTubeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmWishlist.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWishlistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmWeSharePriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmVideo.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmValueOptions.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmValueOptionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUserFollows.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFollowsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmTerms.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmTermsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmSocialConnectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmProductTag.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmProduct.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPriceRange.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPriceRangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPostMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPostCaption.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostCaptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPost.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmPostRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmOutage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOutageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmOffer.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmOfferRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmMerchant.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmMerchantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLimits.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLimitsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLikerUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikerUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmLikeSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmInteractableLikesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmImage.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFilterType.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFilterState.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFilter.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmFilterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmCount.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmComment.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmCommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBlockedUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAudit.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAuditRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return (E) clazz.cast(com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            return (E) clazz.cast(com_solnovan_model_RealmLoggableRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown without reading any token from the stream.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple class name to its model class, the inverse of getSimpleClassNameImpl below.
     * Matching uses exact, case-sensitive String.equals, so "RealmUser" resolves to
     * RealmUser.class while "realmuser" or "RealmUsers" falls through to the exception. Names are
     * unqualified, so if two models shared one, only the first match in the chain could ever be
     * returned.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base-class helper validates the string before any comparison runs.
        checkClassName(className);

        // For "RealmUser", the tests for "RealmUserFollows" and "RealmUserFirstPurchase" fail
        // because equals compares whole strings, and the ninth test returns RealmUser.class.
        if (className.equals("RealmYouTube")) {
            return RealmYouTube.class;
        } else if (className.equals("RealmWishlistItem")) {
            return RealmWishlistItem.class;
        } else if (className.equals("RealmWishlist")) {
            return RealmWishlist.class;
        } else if (className.equals("RealmWeSharePrice")) {
            return RealmWeSharePrice.class;
        } else if (className.equals("RealmVideo")) {
            return RealmVideo.class;
        } else if (className.equals("RealmValueOptions")) {
            return RealmValueOptions.class;
        } else if (className.equals("RealmUserFollows")) {
            return RealmUserFollows.class;
        } else if (className.equals("RealmUserFirstPurchase")) {
            return RealmUserFirstPurchase.class;
        } else if (className.equals("RealmUser")) {
            return RealmUser.class;
        } else if (className.equals("RealmTerms")) {
            return RealmTerms.class;
        } else if (className.equals("RealmSocialConnection")) {
            return RealmSocialConnection.class;
        } else if (className.equals("RealmRecentlyViewedProduct")) {
            return RealmRecentlyViewedProduct.class;
        } else if (className.equals("RealmProductTag")) {
            return RealmProductTag.class;
        } else if (className.equals("RealmProduct")) {
            return RealmProduct.class;
        } else if (className.equals("RealmPriceRange")) {
            return RealmPriceRange.class;
        } else if (className.equals("RealmPostMedia")) {
            return RealmPostMedia.class;
        } else if (className.equals("RealmPostCaption")) {
            return RealmPostCaption.class;
        } else if (className.equals("RealmPost")) {
            return RealmPost.class;
        } else if (className.equals("RealmOutage")) {
            return RealmOutage.class;
        } else if (className.equals("RealmOffer")) {
            return RealmOffer.class;
        } else if (className.equals("RealmNewsfeedEntry")) {
            return RealmNewsfeedEntry.class;
        } else if (className.equals("RealmMerchant")) {
            return RealmMerchant.class;
        } else if (className.equals("RealmLimits")) {
            return RealmLimits.class;
        } else if (className.equals("RealmLikerUser")) {
            return RealmLikerUser.class;
        } else if (className.equals("RealmLikeSummary")) {
            return RealmLikeSummary.class;
        } else if (className.equals("RealmInteractableLikes")) {
            return RealmInteractableLikes.class;
        } else if (className.equals("RealmImage")) {
            return RealmImage.class;
        } else if (className.equals("RealmHomeFeedSlide")) {
            return RealmHomeFeedSlide.class;
        } else if (className.equals("RealmFilterType")) {
            return RealmFilterType.class;
        } else if (className.equals("RealmFilterState")) {
            return RealmFilterState.class;
        } else if (className.equals("RealmFilter")) {
            return RealmFilter.class;
        } else if (className.equals("RealmCount")) {
            return RealmCount.class;
        } else if (className.equals("RealmComment")) {
            return RealmComment.class;
        } else if (className.equals("RealmBlockedUser")) {
            return RealmBlockedUser.class;
        } else if (className.equals("RealmBackgroundMedia")) {
            return RealmBackgroundMedia.class;
        } else if (className.equals("RealmAudit")) {
            return RealmAudit.class;
        } else if (className.equals("RealmAffinityCategory")) {
            return RealmAffinityCategory.class;
        } else if (className.equals("RealmLoggableRequest")) {
            return RealmLoggableRequest.class;
        } else {
            // Uses the String overload of the exception helper, because no class object exists for
            // an unknown name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Collects the schema each proxy expects for its model into a new map on every call, keyed by
     * model class. Each caller gets its own mutable HashMap, so changes to it do not affect later
     * calls; the map is rebuilt and every proxy is queried again each time.
     */
    @Override
    public  Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 38 matches the put calls. Each key appears once, so the finished map holds 38
        // entries for the same classes as MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(38);
        // If any proxy call throws, no partial map escapes, because the map is returned only after
        // all 38 puts.
        infoMap.put(RealmYouTube.class, com_solnovan_realm_model_RealmYouTubeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmWishlistItem.class, com_solnovan_realm_model_RealmWishlistItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmWishlist.class, com_solnovan_realm_model_RealmWishlistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmWeSharePrice.class, com_solnovan_realm_model_RealmWeSharePriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmVideo.class, com_solnovan_realm_model_RealmVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmValueOptions.class, com_solnovan_realm_model_RealmValueOptionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmUserFollows.class, com_solnovan_realm_model_RealmUserFollowsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmUserFirstPurchase.class, com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmUser.class, com_solnovan_realm_model_RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmTerms.class, com_solnovan_realm_model_RealmTermsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmSocialConnection.class, com_solnovan_realm_model_RealmSocialConnectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmRecentlyViewedProduct.class, com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmProductTag.class, com_solnovan_realm_model_RealmProductTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmProduct.class, com_solnovan_realm_model_RealmProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPriceRange.class, com_solnovan_realm_model_RealmPriceRangeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPostMedia.class, com_solnovan_realm_model_RealmPostMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPostCaption.class, com_solnovan_realm_model_RealmPostCaptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPost.class, com_solnovan_realm_model_RealmPostRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmOutage.class, com_solnovan_realm_model_RealmOutageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmOffer.class, com_solnovan_realm_model_RealmOfferRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmNewsfeedEntry.class, com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmMerchant.class, com_solnovan_realm_model_RealmMerchantRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmLimits.class, com_solnovan_realm_model_RealmLimitsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmLikerUser.class, com_solnovan_realm_model_RealmLikerUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmLikeSummary.class, com_solnovan_realm_model_RealmLikeSummaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmInteractableLikes.class, com_solnovan_realm_model_RealmInteractableLikesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmImage.class, com_solnovan_realm_model_RealmImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmHomeFeedSlide.class, com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmFilterType.class, com_solnovan_realm_model_RealmFilterTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmFilterState.class, com_solnovan_realm_model_RealmFilterStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmFilter.class, com_solnovan_realm_model_RealmFilterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmCount.class, com_solnovan_realm_model_RealmCountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmComment.class, com_solnovan_realm_model_RealmCommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmBlockedUser.class, com_solnovan_realm_model_RealmBlockedUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmBackgroundMedia.class, com_solnovan_realm_model_RealmBackgroundMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmAudit.class, com_solnovan_realm_model_RealmAuditRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmAffinityCategory.class, com_solnovan_realm_model_RealmAffinityCategoryRealmProxy.getExpectedObjectSchemaInfo());
        // The key is the model class RealmLoggableRequest.class; only the schema source is the
        // proxy.
        infoMap.put(RealmLoggableRequest.class, com_solnovan_model_RealmLoggableRequestRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives the map itself, not a read-only view.
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so every caller sees the same 38
     * classes and none can change them.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No work is done per call; the set was built once when the class was initialized.
        return MODEL_CLASSES;
    }

    /**
     * Returns the simple name for a model class. Each literal must equal the corresponding string
     * in getClazzImpl so that a name round-trips: RealmAudit.class gives "RealmAudit", and
     * getClazzImpl("RealmAudit") gives RealmAudit.class back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The class is validated first. A proxy class passed here would equal no branch, so
        // callers must pass the model class.
        checkClass(clazz);

        if (clazz.equals(RealmYouTube.class)) {
            // This literal must stay equal to the name tested in getClazzImpl; a mismatch would
            // break the round trip for this class alone.
            return "RealmYouTube";
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return "RealmWishlistItem";
        } else if (clazz.equals(RealmWishlist.class)) {
            return "RealmWishlist";
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return "RealmWeSharePrice";
        } else if (clazz.equals(RealmVideo.class)) {
            return "RealmVideo";
        } else if (clazz.equals(RealmValueOptions.class)) {
            return "RealmValueOptions";
        } else if (clazz.equals(RealmUserFollows.class)) {
            return "RealmUserFollows";
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return "RealmUserFirstPurchase";
        } else if (clazz.equals(RealmUser.class)) {
            return "RealmUser";
        } else if (clazz.equals(RealmTerms.class)) {
            return "RealmTerms";
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return "RealmSocialConnection";
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return "RealmRecentlyViewedProduct";
        } else if (clazz.equals(RealmProductTag.class)) {
            return "RealmProductTag";
        } else if (clazz.equals(RealmProduct.class)) {
            return "RealmProduct";
        } else if (clazz.equals(RealmPriceRange.class)) {
            return "RealmPriceRange";
        } else if (clazz.equals(RealmPostMedia.class)) {
            return "RealmPostMedia";
        } else if (clazz.equals(RealmPostCaption.class)) {
            return "RealmPostCaption";
        } else if (clazz.equals(RealmPost.class)) {
            return "RealmPost";
        } else if (clazz.equals(RealmOutage.class)) {
            return "RealmOutage";
        } else if (clazz.equals(RealmOffer.class)) {
            return "RealmOffer";
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return "RealmNewsfeedEntry";
        } else if (clazz.equals(RealmMerchant.class)) {
            return "RealmMerchant";
        } else if (clazz.equals(RealmLimits.class)) {
            return "RealmLimits";
        } else if (clazz.equals(RealmLikerUser.class)) {
            return "RealmLikerUser";
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return "RealmLikeSummary";
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return "RealmInteractableLikes";
        } else if (clazz.equals(RealmImage.class)) {
            return "RealmImage";
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return "RealmHomeFeedSlide";
        } else if (clazz.equals(RealmFilterType.class)) {
            return "RealmFilterType";
        } else if (clazz.equals(RealmFilterState.class)) {
            return "RealmFilterState";
        } else if (clazz.equals(RealmFilter.class)) {
            return "RealmFilter";
        } else if (clazz.equals(RealmCount.class)) {
            return "RealmCount";
        } else if (clazz.equals(RealmComment.class)) {
            return "RealmComment";
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return "RealmBlockedUser";
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return "RealmBackgroundMedia";
        } else if (clazz.equals(RealmAudit.class)) {
            return "RealmAudit";
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return "RealmAffinityCategory";
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // Like every other branch it returns the bare name without a package, so the result
            // does not show which package the class belongs to.
            return "RealmLoggableRequest";
        } else {
            // Any class outside the 38 lands here rather than receiving a guessed name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a class has a primary key by testing it against each of the 38 models with
     * isAssignableFrom. The answer is true for every model class and any subclass of one,
     * including its proxy class. Any other class, such as RealmModel itself, gets false without an
     * exception, unlike the equality-based methods.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Short-circuit OR stops at the first model that accepts clazz. For example,
        // com_solnovan_realm_model_RealmUserRealmProxy is rejected by the first eight terms and
        // accepted by RealmUser.class, the ninth, so the result is true without testing the rest.
        return RealmYouTube.class.isAssignableFrom(clazz) ||
               RealmWishlistItem.class.isAssignableFrom(clazz) ||
               RealmWishlist.class.isAssignableFrom(clazz) ||
               RealmWeSharePrice.class.isAssignableFrom(clazz) ||
               RealmVideo.class.isAssignableFrom(clazz) ||
               RealmValueOptions.class.isAssignableFrom(clazz) ||
               RealmUserFollows.class.isAssignableFrom(clazz) ||
               RealmUserFirstPurchase.class.isAssignableFrom(clazz) ||
               RealmUser.class.isAssignableFrom(clazz) ||
               RealmTerms.class.isAssignableFrom(clazz) ||
               RealmSocialConnection.class.isAssignableFrom(clazz) ||
               RealmRecentlyViewedProduct.class.isAssignableFrom(clazz) ||
               RealmProductTag.class.isAssignableFrom(clazz) ||
               RealmProduct.class.isAssignableFrom(clazz) ||
               RealmPriceRange.class.isAssignableFrom(clazz) ||
               RealmPostMedia.class.isAssignableFrom(clazz) ||
               RealmPostCaption.class.isAssignableFrom(clazz) ||
               RealmPost.class.isAssignableFrom(clazz) ||
               RealmOutage.class.isAssignableFrom(clazz) ||
               RealmOffer.class.isAssignableFrom(clazz) ||
               RealmNewsfeedEntry.class.isAssignableFrom(clazz) ||
               RealmMerchant.class.isAssignableFrom(clazz) ||
               RealmLimits.class.isAssignableFrom(clazz) ||
               RealmLikerUser.class.isAssignableFrom(clazz) ||
               RealmLikeSummary.class.isAssignableFrom(clazz) ||
               RealmInteractableLikes.class.isAssignableFrom(clazz) ||
               RealmImage.class.isAssignableFrom(clazz) ||
               RealmHomeFeedSlide.class.isAssignableFrom(clazz) ||
               RealmFilterType.class.isAssignableFrom(clazz) ||
               RealmFilterState.class.isAssignableFrom(clazz) ||
               RealmFilter.class.isAssignableFrom(clazz) ||
               RealmCount.class.isAssignableFrom(clazz) ||
               RealmComment.class.isAssignableFrom(clazz) ||
               RealmBlockedUser.class.isAssignableFrom(clazz) ||
               RealmBackgroundMedia.class.isAssignableFrom(clazz) ||
               RealmAudit.class.isAssignableFrom(clazz) ||
               RealmAffinityCategory.class.isAssignableFrom(clazz) ||
               RealmLoggableRequest.class.isAssignableFrom(clazz);
    }

    /**
     * Tells whether a model class is stored as embedded; each of the 38 classes answers false.
     * Matching is by exact equality, so a proxy class or any class outside the set throws the
     * missing-proxy exception instead of returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns the same value, but each class still needs its own branch, because
        // the final else turns an unlisted class into an exception rather than an answer.
        if (clazz.equals(RealmYouTube.class)) {
            // RealmYouTube is reported as non-embedded, which matches the exception
            // updateEmbeddedObject throws for the same class.
            return false;
        } else if (clazz.equals(RealmWishlistItem.class)) {
            return false;
        } else if (clazz.equals(RealmWishlist.class)) {
            return false;
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            return false;
        } else if (clazz.equals(RealmVideo.class)) {
            return false;
        } else if (clazz.equals(RealmValueOptions.class)) {
            return false;
        } else if (clazz.equals(RealmUserFollows.class)) {
            return false;
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            return false;
        } else if (clazz.equals(RealmUser.class)) {
            return false;
        } else if (clazz.equals(RealmTerms.class)) {
            return false;
        } else if (clazz.equals(RealmSocialConnection.class)) {
            return false;
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            return false;
        } else if (clazz.equals(RealmProductTag.class)) {
            return false;
        } else if (clazz.equals(RealmProduct.class)) {
            return false;
        } else if (clazz.equals(RealmPriceRange.class)) {
            return false;
        } else if (clazz.equals(RealmPostMedia.class)) {
            return false;
        } else if (clazz.equals(RealmPostCaption.class)) {
            return false;
        } else if (clazz.equals(RealmPost.class)) {
            return false;
        } else if (clazz.equals(RealmOutage.class)) {
            return false;
        } else if (clazz.equals(RealmOffer.class)) {
            return false;
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            return false;
        } else if (clazz.equals(RealmMerchant.class)) {
            return false;
        } else if (clazz.equals(RealmLimits.class)) {
            return false;
        } else if (clazz.equals(RealmLikerUser.class)) {
            return false;
        } else if (clazz.equals(RealmLikeSummary.class)) {
            return false;
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            return false;
        } else if (clazz.equals(RealmImage.class)) {
            return false;
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            return false;
        } else if (clazz.equals(RealmFilterType.class)) {
            return false;
        } else if (clazz.equals(RealmFilterState.class)) {
            return false;
        } else if (clazz.equals(RealmFilter.class)) {
            return false;
        } else if (clazz.equals(RealmCount.class)) {
            return false;
        } else if (clazz.equals(RealmComment.class)) {
            return false;
        } else if (clazz.equals(RealmBlockedUser.class)) {
            return false;
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            return false;
        } else if (clazz.equals(RealmAudit.class)) {
            return false;
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            return false;
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // The last branch; a class that reaches the else after 38 failed tests is unknown to
            // this mediator.
            return false;
        } else {
            // The class name goes into the exception, so the caller learns which class was
            // rejected instead of receiving false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object bound to a given realm, row and column info for the requested model
     * class. The arguments are not given to the proxy's no-argument constructor. Instead they are
     * stored in the object context from BaseRealm.objectContext for the duration of the call,
     * which is the only way this method passes them on.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, so the set and the later clear in finally act on the same
        // instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins before set, so the finally clause also runs if the cast, set, checkClass
        // or the chain throws.
        try {
            // Stored before checkClass and before any constructor runs. baseRealm arrives as
            // Object and is cast to BaseRealm here, so a value of another type raises
            // ClassCastException inside the try, and the context is still cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation happens after the context is set; even for a rejected class, the finally
            // block still clears what was stored.
            checkClass(clazz);

            if (clazz.equals(RealmYouTube.class)) {
                // clazz.cast confirms the new proxy is an instance of the requested class; the
                // RealmYouTube proxy passes as a subclass of RealmYouTube.
                return clazz.cast(new com_solnovan_realm_model_RealmYouTubeRealmProxy());
            } else if (clazz.equals(RealmWishlistItem.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmWishlistItemRealmProxy());
            } else if (clazz.equals(RealmWishlist.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmWishlistRealmProxy());
            } else if (clazz.equals(RealmWeSharePrice.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmWeSharePriceRealmProxy());
            } else if (clazz.equals(RealmVideo.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmVideoRealmProxy());
            } else if (clazz.equals(RealmValueOptions.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmValueOptionsRealmProxy());
            } else if (clazz.equals(RealmUserFollows.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmUserFollowsRealmProxy());
            } else if (clazz.equals(RealmUserFirstPurchase.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxy());
            } else if (clazz.equals(RealmUser.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmUserRealmProxy());
            } else if (clazz.equals(RealmTerms.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmTermsRealmProxy());
            } else if (clazz.equals(RealmSocialConnection.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmSocialConnectionRealmProxy());
            } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmRecentlyViewedProductRealmProxy());
            } else if (clazz.equals(RealmProductTag.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmProductTagRealmProxy());
            } else if (clazz.equals(RealmProduct.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmProductRealmProxy());
            } else if (clazz.equals(RealmPriceRange.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmPriceRangeRealmProxy());
            } else if (clazz.equals(RealmPostMedia.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmPostMediaRealmProxy());
            } else if (clazz.equals(RealmPostCaption.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmPostCaptionRealmProxy());
            } else if (clazz.equals(RealmPost.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmPostRealmProxy());
            } else if (clazz.equals(RealmOutage.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmOutageRealmProxy());
            } else if (clazz.equals(RealmOffer.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmOfferRealmProxy());
            } else if (clazz.equals(RealmNewsfeedEntry.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmNewsfeedEntryRealmProxy());
            } else if (clazz.equals(RealmMerchant.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmMerchantRealmProxy());
            } else if (clazz.equals(RealmLimits.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmLimitsRealmProxy());
            } else if (clazz.equals(RealmLikerUser.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmLikerUserRealmProxy());
            } else if (clazz.equals(RealmLikeSummary.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmLikeSummaryRealmProxy());
            } else if (clazz.equals(RealmInteractableLikes.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmInteractableLikesRealmProxy());
            } else if (clazz.equals(RealmImage.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmImageRealmProxy());
            } else if (clazz.equals(RealmHomeFeedSlide.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmHomeFeedSlideRealmProxy());
            } else if (clazz.equals(RealmFilterType.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmFilterTypeRealmProxy());
            } else if (clazz.equals(RealmFilterState.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmFilterStateRealmProxy());
            } else if (clazz.equals(RealmFilter.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmFilterRealmProxy());
            } else if (clazz.equals(RealmCount.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmCountRealmProxy());
            } else if (clazz.equals(RealmComment.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmCommentRealmProxy());
            } else if (clazz.equals(RealmBlockedUser.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmBlockedUserRealmProxy());
            } else if (clazz.equals(RealmBackgroundMedia.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmBackgroundMediaRealmProxy());
            } else if (clazz.equals(RealmAudit.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmAuditRealmProxy());
            } else if (clazz.equals(RealmAffinityCategory.class)) {
                return clazz.cast(new com_solnovan_realm_model_RealmAffinityCategoryRealmProxy());
            } else if (clazz.equals(RealmLoggableRequest.class)) {
                // The constructor runs while the context still holds this call's realm, row and
                // column info, as in every other branch.
                return clazz.cast(new com_solnovan_model_RealmLoggableRequestRealmProxy());
            } else {
                // The exception leaves through the finally block, so the context is cleared before
                // it reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit, normal or exceptional, keeps one call's realm, row and
            // column info from staying in the context for the next object created through it.
            objectContext.clear();
        }
    }

    /**
     * Returns true without looking at any argument or state.
     */
    @Override
    public boolean transformerApplied() {
        // A constant, so the answer is the same for every model class and every call.
        return true;
    }


    /**
     * Handles an embedded-object update for a managed object. Since none of the 38 models is
     * embedded (see isEmbedded), each branch throws getNotEmbeddedClassException with that model's
     * fully qualified name. No path through this method returns normally; unknown classes get the
     * missing-proxy exception instead. The unmanaged object, realm, cache and flags are never
     * read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Reduces via getSuperclass with no instanceof test, so managedObject is expected to be a
        // proxy. For com_solnovan_realm_model_RealmOfferRealmProxy this gives RealmOffer, and the
        // RealmOffer branch throws.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(RealmYouTube.class)) {
            // The fully qualified name is written as a literal in each branch rather than taken
            // from clazz, so renaming or moving a model also means updating this string.
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmYouTube");
        } else if (clazz.equals(RealmWishlistItem.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmWishlistItem");
        } else if (clazz.equals(RealmWishlist.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmWishlist");
        } else if (clazz.equals(RealmWeSharePrice.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmWeSharePrice");
        } else if (clazz.equals(RealmVideo.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmVideo");
        } else if (clazz.equals(RealmValueOptions.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmValueOptions");
        } else if (clazz.equals(RealmUserFollows.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmUserFollows");
        } else if (clazz.equals(RealmUserFirstPurchase.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmUserFirstPurchase");
        } else if (clazz.equals(RealmUser.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmUser");
        } else if (clazz.equals(RealmTerms.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmTerms");
        } else if (clazz.equals(RealmSocialConnection.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmSocialConnection");
        } else if (clazz.equals(RealmRecentlyViewedProduct.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmRecentlyViewedProduct");
        } else if (clazz.equals(RealmProductTag.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmProductTag");
        } else if (clazz.equals(RealmProduct.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmProduct");
        } else if (clazz.equals(RealmPriceRange.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmPriceRange");
        } else if (clazz.equals(RealmPostMedia.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmPostMedia");
        } else if (clazz.equals(RealmPostCaption.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmPostCaption");
        } else if (clazz.equals(RealmPost.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmPost");
        } else if (clazz.equals(RealmOutage.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmOutage");
        } else if (clazz.equals(RealmOffer.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmOffer");
        } else if (clazz.equals(RealmNewsfeedEntry.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmNewsfeedEntry");
        } else if (clazz.equals(RealmMerchant.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmMerchant");
        } else if (clazz.equals(RealmLimits.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmLimits");
        } else if (clazz.equals(RealmLikerUser.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmLikerUser");
        } else if (clazz.equals(RealmLikeSummary.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmLikeSummary");
        } else if (clazz.equals(RealmInteractableLikes.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmInteractableLikes");
        } else if (clazz.equals(RealmImage.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmImage");
        } else if (clazz.equals(RealmHomeFeedSlide.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmHomeFeedSlide");
        } else if (clazz.equals(RealmFilterType.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmFilterType");
        } else if (clazz.equals(RealmFilterState.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmFilterState");
        } else if (clazz.equals(RealmFilter.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmFilter");
        } else if (clazz.equals(RealmCount.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmCount");
        } else if (clazz.equals(RealmComment.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmComment");
        } else if (clazz.equals(RealmBlockedUser.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmBlockedUser");
        } else if (clazz.equals(RealmBackgroundMedia.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmBackgroundMedia");
        } else if (clazz.equals(RealmAudit.class)) {
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmAudit");
        } else if (clazz.equals(RealmAffinityCategory.class)) {
            // Like each branch before it, this throws with the class's qualified name instead of
            // touching either object.
            throw getNotEmbeddedClassException("com.solnovan.realm.model.RealmAffinityCategory");
        } else if (clazz.equals(RealmLoggableRequest.class)) {
            // The qualified name reflects the separate com.solnovan.model package of this
            // class.
            throw getNotEmbeddedClassException("com.solnovan.model.RealmLoggableRequest");
        } else {
            // Any class outside the 38 lands here, so the two exception types distinguish an
            // unknown class from a known but non-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }
}
