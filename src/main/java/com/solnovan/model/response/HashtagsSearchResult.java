/*
 * Adds nothing to StringValueSearchResult, and the separate type only lets hashtag results be told
 * apart.
 */
package com.solnovan.model.response;

public final class HashtagsSearchResult extends StringValueSearchResult {
}
