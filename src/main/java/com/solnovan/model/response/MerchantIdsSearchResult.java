/*
 * Names a StringValueSearchResult subtype that adds no members.
 */
package com.solnovan.model.response;

public final class MerchantIdsSearchResult extends StringValueSearchResult {}
