/*
 * Describes a titled group of merchants, with toolbar display fields, a merchant type and a load
 * state.
 */
package com.solnovan.model

import com.solnovan.model.response.Merchant

/**
 * merchants has no default, so callers must pass it, though null is allowed; type defaults to
 * REGULAR and groupState to LOADED.
 */
data class RetailerGroup(
    val heading: String? = null,
    var title: String? = null,
    var toolbarTitle: String? = null,
    var toolbarSubtitle: String? = null,
    var toolbarBackgroundImg: String? = null,
    var id: String? = null,
    var slug: String? = null,
    var merchants: List<Merchant>?,
    var type: MerchantType? = MerchantType.REGULAR,
    var groupState: GroupState = GroupState.LOADED
)
