package com.solnovan.realm.model

/**
 * Marker type for user-scoped Realm models that adds no members.
 */
interface RealmUserModel : WeShopRealmModel
