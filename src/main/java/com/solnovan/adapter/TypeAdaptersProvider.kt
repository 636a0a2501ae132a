/*
 * Builds a Gson factory that maps between BaseSearchResult subclasses and the label stored in the
 * JSON "valueType" field. Each label registers exactly one subclass; for example, "userIds"
 * corresponds to UserIdsSearchResult and "productSearchResults" to ProductsSearchResult.
 */
package com.solnovan.adapter

import com.solnovan.model.response.BaseSearchResult
import com.solnovan.model.response.HashtagsSearchResult
import com.solnovan.model.response.MerchantIdsSearchResult
import com.solnovan.model.response.ProductsSearchResult
import com.solnovan.model.response.StringsSearchResult
import com.solnovan.model.response.UserIdsSearchResult

object TypeAdaptersProvider {

    fun createFactory(): RuntimeTypeAdapterFactory {
        // A new factory is built on every call, so each Gson instance that uses it gets its own
        // registrations.
        return RuntimeTypeAdapterFactory.of(
            BaseSearchResult::class.java, "valueType", StringsSearchResult()
        )
            .registerSubtype(
                ProductsSearchResult::class.java,
                "productSearchResults"
            )
            .registerSubtype(
                StringsSearchResult::class.java,
                "strings"
            )
            .registerSubtype(
                UserIdsSearchResult::class.java,
                "userIds"
            )
            .registerSubtype(
                MerchantIdsSearchResult::class.java,
                "merchantIds"
            )
            .registerSubtype(
                HashtagsSearchResult::class.java,
                "hashtags"
            )
    }
}
