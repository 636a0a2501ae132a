package com.solnovan.realm.strategy

import com.solnovan.model.RealmLoggableRequest
import com.solnovan.realm.model.RealmHomeFeedSlide
import com.solnovan.realm.model.RealmRecentlyViewedProduct
import com.solnovan.realm.model.WeShopRealmModel

/* Used for providing persist object strategy
* to persist model object in realm
* Strategies can be customised by model type
* and even by params inside the model type
* */
object PersistObjectStrategyProvider {

    /**
     * The first matching branch wins. Any model type not listed here falls back to JSON
     * conversion.
     */
    private fun strategyTypeFor(element: WeShopRealmModel): PersistObjectStrategyType = when (element) {
        /* put logic here and only return elements,
        *  don't add vars, helper functions or anything else,
        *  this is supposed to be declarative, not imperative */
        is RealmRecentlyViewedProduct -> PersistObjectStrategyType.DEFAULT
        is RealmLoggableRequest -> PersistObjectStrategyType.DEFAULT
        is RealmHomeFeedSlide -> PersistObjectStrategyType.HOME_SLIDE_CUSTOM
        else -> jsonConversionType()
    }

    /**
     * A new strategy instance is created on every call, and nothing is cached. The strategy is
     * widened to WeShopRealmModel for callers.
     */
    fun strategyFor(element: WeShopRealmModel): BasePersistObjectStrategy<WeShopRealmModel> {
        return strategyTypeFor(element).getParametrisedStrategyForElement(element)
    }

    /* helper functions & vars */
    private fun jsonConversionType() = PersistObjectStrategyType.JSON_CONVERSION

    /* -------- Strategies -------- */
    private enum class PersistObjectStrategyType {

        DEFAULT {
            override fun <T : WeShopRealmModel> getParametrisedStrategyForElement(element: T) =
                DefaultPersistObjectStrategy<T>()
        },

        JSON_CONVERSION {
            override fun <T : WeShopRealmModel> getParametrisedStrategyForElement(element: T) =
                JsonPersistObjectStrategy<T>()
        },

        FIELD_BY_FIELD_UPDATE {
            override fun <T : WeShopRealmModel> getParametrisedStrategyForElement(element: T) =
                FieldByFieldPersistObjectStrategy<T>()
        },

        HOME_SLIDE_CUSTOM {
            override fun <T : WeShopRealmModel> getParametrisedStrategyForElement(element: T) =
                HomeSlidePersistStrategy<T>()
        };

        /**
         * The element is passed in so that a constant can pick or configure its strategy from the
         * element's own fields, not just its type.
         */
        abstract fun <T : WeShopRealmModel> getParametrisedStrategyForElement(element: T): BasePersistObjectStrategy<T>
    }
}
