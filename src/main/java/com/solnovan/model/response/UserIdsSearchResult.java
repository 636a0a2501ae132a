/*
 * Declares no members, so it carries only what StringValueSearchResult defines.
 */
package com.solnovan.model.response;

public final class UserIdsSearchResult extends StringValueSearchResult {
}
