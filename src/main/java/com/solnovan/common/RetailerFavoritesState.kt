/*
 * Three screen states with equality helpers. Because the helpers are members of the companion,
 * they must be imported from RetailerFavoritesState.Companion before they can be called as
 * extensions.
 */
package com.solnovan.common

enum class RetailerFavoritesState {
    DEFAULT, EDIT, SEARCH;

    companion object {

        fun RetailerFavoritesState.isEdit(): Boolean {
            return this == RetailerFavoritesState.EDIT
        }

        fun RetailerFavoritesState.isDefault(): Boolean {
            return this == RetailerFavoritesState.DEFAULT
        }

        fun RetailerFavoritesState.isSearch(): Boolean {
            return this == RetailerFavoritesState.SEARCH
        }
    }
}
