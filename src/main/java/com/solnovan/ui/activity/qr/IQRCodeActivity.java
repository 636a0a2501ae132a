/*
 * Screen contract that supplies a QR code string and accepts a size for it.
 */
package com.solnovan.ui.activity.qr;

public interface IQRCodeActivity {
    String getQrCode();

    void setQrSize(Integer qrSize);
}
