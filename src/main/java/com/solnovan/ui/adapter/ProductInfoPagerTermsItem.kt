package com.solnovan.ui.adapter

/**
 * One line of a product's terms in the product info pager.
 */
data class ProductInfoPagerTermsItem(val text: String)
