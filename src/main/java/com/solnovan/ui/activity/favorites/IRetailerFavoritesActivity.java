/*
 * Screen contract for a favorite flag with its own loading state, a favorites view and a
 * RetailerFavoritesState.
 */
package com.solnovan.ui.activity.favorites;

import com.solnovan.common.RetailerFavoritesState;

public interface IRetailerFavoritesActivity {
    void setFavorite(boolean favorite);

    void setFavoriteLoading(boolean loading);

    boolean isFavorite();

    void showFavorites();

    RetailerFavoritesState getFavoritesState();
}
