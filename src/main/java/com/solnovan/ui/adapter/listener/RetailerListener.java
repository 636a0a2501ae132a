/*
 * Asks the host to go to the merchant with the given id.
 */
package com.solnovan.ui.adapter.listener;

public interface RetailerListener {
    void goToMerchant(String merchantId);
}
