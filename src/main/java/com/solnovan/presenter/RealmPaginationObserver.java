/*
 * Adds two no-argument page callbacks to WeShopUICallback; V appears in neither.
 */
package com.solnovan.presenter;

public interface RealmPaginationObserver<V> extends WeShopUICallback {

    void onPageLoaded();

    void onPageFailed();

}
