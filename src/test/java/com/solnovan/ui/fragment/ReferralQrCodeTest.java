package com.solnovan.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solnovan.navigation.WeShopNavigator;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.qr.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The referral QR screen, opened as the Refer & Earn screen opens it (navigator.goToQrCode with the
 * referral link), shows a code that a QR reader decodes back to the link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralQrCodeTest {

    @Test
    public void referralCodeDecodesToItsLink() throws Exception {
        String link = "https://linkhost.example/s/join?ref=alice";
        ScreenDriver d = new ScreenDriver(System.out).start();
        new WeShopNavigator().goToQrCode(d.current(), link);
        d.settle(1500);
        assertEquals(QRCodeActivity.class, d.current().getClass());
        assertEquals(link, decoded(d));
        // The phone turns: the recreated screen shows the same code.
        d.current().recreate();
        d.settle(1500);
        assertEquals(link, decoded(d));
    }

    private static String decoded(ScreenDriver d) throws Exception {
        // The code's erased modules show the screen's background, there from the opening.
        int size = 600;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable behind = d.find("@container").getBackground().mutate();
        behind.setBounds(0, 0, size, size);
        behind.draw(canvas);
        Drawable code = ((ImageView) d.find("@qr_image")).getDrawable();
        assertNotNull("no code shown", code);
        code.setBounds(0, 0, size, size);
        code.draw(canvas);

        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
        return new QRCodeReader().decode(image, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}
