package com.solnovan.ui.fragment.favorites;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface IRetailerFavoritesFragment {
    List getFavorites();

    /**
     * Message is a resource id; confirm and cancel run as separate callbacks.
     */
    void showConfirmDialog(int messageResId, Function0 onConfirm, Function0 onCancel);

    void refreshFavorites();

    void whenLoaded(Function0 action);
}
