/*
 * Models each socialfeed row as a sealed hierarchy: either a Post wrapping a persisted RealmPost,
 * or one of several Widget kinds carrying the data that widget needs. Every leaf pairs its payload
 * with a NewsfeedEntry, and the shared type is inferred from that entry once, on first access.
 * isData separates real posts from inserted widgets. Because the hierarchy is sealed, a `when`
 * over all cases can be exhaustive.
 */
package com.solnovan.model

import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.model.response.Product
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmProduct
import java.util.Date

/**
 * Socialfeed UI presentation model, built from response DTO models or from persisted models.
 */
sealed class SocialfeedItemPresentation {

    /**
     * True for every Post subclass and false for every Widget, so callers can tell content rows
     * from widget rows without checking each class.
     */
    abstract val isData: Boolean

    abstract val newsfeedEntry: NewsfeedEntry
    /**
     * Lazy because newsfeedEntry is overridden by subclass constructor properties, which are still unset
     * while this base class initializes. The value is computed once, on first access.
     */
    val type: NewsfeedEntry.Type? by lazy {
        newsfeedEntry.inferType()
    }

    sealed class Post : SocialfeedItemPresentation() {

        override val isData: Boolean = true

        class Display(val post: RealmPost, override val newsfeedEntry: NewsfeedEntry) : Post()
    }

    sealed class Widget : SocialfeedItemPresentation() {

        override val isData: Boolean = false

        class PromoImageHolder(val data: NewsfeedEntryData, override val newsfeedEntry: NewsfeedEntry) : Widget()

        class CompleteProfile(val percentage: Int, override val newsfeedEntry: NewsfeedEntry) : Widget()

        class RecommendedPeople(
            val people: List<User>,
            override val newsfeedEntry: NewsfeedEntry) : Widget() {

            /**
             * The full package path is needed because this nested class is itself named User and
             * would otherwise shadow the imported response type.
             */
            data class User(val recommended: com.solnovan.model.response.User, val follows: com.solnovan.model.response.User)
        }

        class PopularProducts(val products: List<Product>, override val newsfeedEntry:NewsfeedEntry) : Widget()

        class CreateQuestion(val term: String, override val newsfeedEntry: NewsfeedEntry) : Widget()

        /**
         * Unlike the other widgets' lists, slides may be null, so a renderer must handle a missing
         * list as well as an empty one.
         */
        class HomefeedSlides(val slides: List<HomeFeedSlide>?, override val newsfeedEntry: NewsfeedEntry) : Widget()

        class RecentlyViewed(val products: List<RealmProduct>, override val newsfeedEntry: NewsfeedEntry) : Widget()

        /**
         * The price values arrive as preformatted strings; only fetchTime is typed.
         */
        class WeSharesPrice(
            val previous: String,
            val current: String,
            val marginPercents: String,
            val fetchTime: Date,
            override val newsfeedEntry: NewsfeedEntry) : Widget()

        class FirstWeShares(
            val moneyEquivalent: String,
            val merchantName: String,
            val merchantLogoUrl: String,
            override val newsfeedEntry: NewsfeedEntry) : Widget()

        class HotProducts(
            val products: List<Product>,
            override val newsfeedEntry: NewsfeedEntry) : Widget()

        class CreateRecommendation(
            val products: List<Product>,
            override val newsfeedEntry: NewsfeedEntry
        ) : Widget()
    }
}
