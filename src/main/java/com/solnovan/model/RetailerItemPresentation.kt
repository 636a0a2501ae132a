/*
 * Models list rows that are either a one-character index heading or a retailer entry.
 */
package com.solnovan.model

sealed interface RetailerItemPresentation {
    data class Index(val value: Char) : RetailerItemPresentation
    data class Retailer(val id: String?, val logoUrl: String?, val name: String?) :
        RetailerItemPresentation
}
