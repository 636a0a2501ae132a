/*
 * Extends RetailerListener with the favourites list and its state. It adds callbacks for toggling
 * or choosing a favourite merchant and for clicking a merchant id.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.common.RetailerFavoritesState;
import com.solnovan.model.response.Merchant;

import java.util.List;

public interface RetailerFavoriteListener extends RetailerListener {

    List<Merchant> getFavorites();

    RetailerFavoritesState getState();

    void onFavoriteToggled(Merchant merchant);

    void onFavoriteSelected(Merchant merchant);

    void onMerchantIdClicked(String merchantId);
}
