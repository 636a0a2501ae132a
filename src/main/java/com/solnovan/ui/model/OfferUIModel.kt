package com.solnovan.ui.model

import com.solnovan.realm.model.RealmOffer

/**
 * Offer shown by the product detail buy button.
 */
class OfferUIModel(val offer: RealmOffer)
