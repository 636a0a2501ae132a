/*
 * Declares no members of its own; all of them come from WeShopRealmModel.
 */
package com.solnovan.realm.model

interface RealmDomainModel : WeShopRealmModel
