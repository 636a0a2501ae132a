/*
 * Screen contract for one merchant: it exposes the merchant and its id, takes load, update,
 * loading and error callbacks, and opens contact details.
 */
package com.solnovan.ui.activity.detail;

import com.solnovan.model.response.Merchant;

public interface IRetailerDetailActivity {
    Merchant getMerchant();

    String getMerchantId();

    void showMerchant(Merchant merchant);

    void onMerchantLoaded(Merchant merchant);

    void onMerchantUpdated(Merchant merchant);

    void setLoading(boolean loading);

    void showError();

    void openContact(String phone, String title, String email);
}
