package com.solnovan.ui.fragment.favorites;

import com.solnovan.model.response.Merchant;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IRetailerFavoritesFragment {
    List<Merchant> getFavorites();

    /**
     * requestCode identifies the dialog; confirm and cancel run as separate callbacks.
     */
    void showConfirmDialog(int requestCode, Function0<Unit> onConfirm, Function0<Unit> onCancel);

    void refreshFavorites();

    void whenLoaded(Function0<Unit> action);
}
