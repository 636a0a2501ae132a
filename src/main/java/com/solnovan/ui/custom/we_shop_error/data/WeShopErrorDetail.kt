/*
 * Turns an HTTP status and an optional WeShop error code into a code for display, and compares
 * details by both values.
 */
package com.solnovan.ui.custom.we_shop_error.data

class WeShopErrorDetail(
    private val httpCode: Int?,
    private val weShopErrorCode: Int?,
) {
    companion object

    /**
     * A null httpCode gives "0000" whatever weShopErrorCode is. httpCode 404 with code 12 gives
     * "404-12", 404 alone gives "404", and -1 becomes "0000".
     */
    fun getDisplayCode(): String {
        return if (httpCode == null) {
            "0000"
        } else {
            weShopErrorCode?.let {
                "${formatCode(httpCode)}-$weShopErrorCode"
            } ?: formatCode(httpCode)
        }
    }

    private fun formatCode(code: Int?): String {
        return when (code) {
            -1 -> "0000"
            else -> code.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeShopErrorDetail) return false

        if (httpCode != other.httpCode) return false
        if (weShopErrorCode != other.weShopErrorCode) return false

        return true
    }

    /**
     * Null fields hash as 0, which agrees with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = httpCode ?: 0
        result = 31 * result + (weShopErrorCode ?: 0)
        return result
    }

    override fun toString(): String {
        return "WeShopErrorDetail(httpCode=$httpCode, weShopErrorCode=$weShopErrorCode)"
    }
}
