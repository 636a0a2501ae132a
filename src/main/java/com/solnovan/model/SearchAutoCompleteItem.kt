/*
 * Holds one search autocomplete suggestion and implements java.io.Serializable.
 */
package com.solnovan.model

import com.solnovan.model.response.ApiSearchResultType

import java.io.Serializable

/**
 * title defaults to an empty string, while every other field defaults to null.
 */
data class SearchAutoCompleteItem(
    var title: String? = "",
    var type: String? = null,
    var imageUrl: String? = null,
    var url: String? = null,
    var resultType: ApiSearchResultType? = null,
    var id: String? = null,
    var purchaseRewardRate: Double? = null
) : Serializable
