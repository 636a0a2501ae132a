/*
 * Callback pair that reports a retry request or an error of a given WeShopErrorType.
 */
package com.solnovan.ui.custom.we_shop_error.listener;

import com.solnovan.ui.custom.we_shop_error.common.WeShopErrorType;

public interface WeSopErrorListener
{
    public void onRetry();
    public void onError(WeShopErrorType errorType);
}
