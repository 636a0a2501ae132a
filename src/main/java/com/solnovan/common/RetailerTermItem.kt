package com.solnovan.common

/**
 * One retailer term line and whether it speaks for (POSITIVE) or against (NEGATIVE) the retailer.
 */
data class RetailerTermItem(val value: String, val type: RetailerTermItemType)
