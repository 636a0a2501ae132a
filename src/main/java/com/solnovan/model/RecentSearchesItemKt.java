/*
 * Holds the constant MAX_ITEMS, a limit of 10 recent search items, which is private to this class.
 */
package com.solnovan.model;

public final class RecentSearchesItemKt {
   private static final int MAX_ITEMS = 10;
}
