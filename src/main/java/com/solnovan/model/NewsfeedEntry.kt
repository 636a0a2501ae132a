/*
 * Models one newsfeed entry with Gson-mapped fields, including a raw type string and a data
 * payload, and maps that string to a typed category. The raw string has the form prefix/value.
 * inferType tries the post enum first, then the widget enum, and returns null when neither
 * matches. Both enums use the shared delimiter and print in the same prefixed form through
 * toString, so a parsed type's toString matches the string it was parsed from.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class NewsfeedEntry : Serializable {
    @SerializedName("entryId")
    var id: String? = null

    @SerializedName("feedUserId")
    var feedUserId: String? = null

    @SerializedName("entryType")
    var type: String? = null

    @SerializedName("entryAt")
    var date: Date? = null

    @SerializedName("entryUserId")
    var entryUserId: String? = null

    @SerializedName("data")
    var data: NewsfeedEntryData? = null

    fun inferType(): Type? {
        // A string such as "widget/hot" fails the post prefix check and returns null there, then
        // resolves to Widget.HOT_PRODUCTS.
        return Type.Post.byString(type) ?: Type.Widget.byString(type)
    }

    sealed interface Type {
        val value: String

        companion object {
            private const val DELIMITER = '/'

            /**
             * Posts come before widgets in the returned list, and each group keeps its declaration
             * order.
             */
            fun all(): List<Type> = mutableListOf<Type>().apply {
                addAll(Post.entries)
                addAll(Widget.entries)
            }
        }

        enum class Post(override val value: String) : Type {
            CREATED(value = "post-created");

            // Prefixed form, e.g. "posts/post-created"
            override fun toString(): String {
                return "$PREFIX${DELIMITER}${value}"
            }

            companion object {
                private const val PREFIX = "posts"
                fun byString(value: String?): Post? {
                    try {
                        if (!value.isNullOrEmpty()) {
                            // With limit = 2, any further slashes stay in the second part, so
                            // "posts/post-created/x" gives the type "post-created/x", which
                            // matches no entry.
                            value.split(DELIMITER, limit = 2).let {
                                val prefix = it[0]
                                // A string without a slash splits into one element, so this index
                                // throws and the empty catch below turns that into a null result.
                                val type = it[1]
                                if (prefix != PREFIX) {
                                    return null
                                }
                                // The match uses only the unprefixed value and is case-sensitive,
                                // so "posts/Post-Created" gives null.
                                return entries.find {
                                    it.value == type
                                }
                            }
                        }
                    } catch (e: IndexOutOfBoundsException) {
                    }
                    return null
                }
            }
        }

        enum class Widget(override val value: String) : Type {
            HOT_PRODUCTS(value = "hot"),
            COMPLETE_PROFILE(value = "complete-profile"),
            RECOMMENDED_PEOPLE(value = "recommended-people"),
            WESHARES_PRICE(value = "weshares-price"),
            CREATE_QUESTION(value = "new-question"),
            CREATE_RECOMMENDATION(value = "new-recommendation"),
            POPULAR_RECOMMENDATION(value = "popular-recommendation"),
            POPULAR_PRODUCTS(value = "most-popular"),
            FIRST_WESHARES(value = "your-first-weshares"),
            HOME_FEED_SLIDES(value = "home-feed-slides"),
            RECENTLY_VIEWED(value = "recently-viewed"),
            PROMO_IMAGE(value = "promo-image");

            // Prefixed form, e.g. "widget/hot"
            override fun toString(): String {
                return "$PREFIX${DELIMITER}${value}"
            }

            companion object {
                private const val PREFIX = "widget"
                fun byString(value: String?): Widget? {
                    try {
                        if (!value.isNullOrEmpty()) {
                            // Parses the same way as Post.byString: "widget/hot" gives
                            // HOT_PRODUCTS, while "hot" alone throws at the second index and ends
                            // in null.
                            value.split(DELIMITER, limit = 2).let { array ->
                                val prefix = array[0]
                                val type = array[1]
                                if (prefix != PREFIX) {
                                    return null
                                }
                                return entries.find {
                                    it.value == type
                                }
                            }
                        }
                    } catch (e: IndexOutOfBoundsException) {
                    }
                    return null
                }
            }
        }
    }
}
