/*
 * Serializable value holding product and offer ids, a screen, a buy flag, a search query and a
 * mutable, nullable needToPerformAction flag that defaults to false.
 */
package com.solnovan.enums

import java.io.Serializable

data class PreRegisterAction(val productId: String?,
                             val mainOfferId: String?,
                             val preRegisterActionScreen: PreRegisterActionScreen,
                             val needToBuy: Boolean,
                             val searchQuery: String?,
                             var needToPerformAction: Boolean? = false ) : Serializable
