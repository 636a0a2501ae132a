package com.solnovan.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.github.bririria.customqrgenerator.QrData;
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable;
import com.github.bririria.customqrgenerator.vector.QrVectorOptions;
import com.github.bririria.customqrgenerator.vector.style.QrVectorBackground;
import com.github.bririria.customqrgenerator.vector.style.QrVectorBallShape;
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor;
import com.github.bririria.customqrgenerator.vector.style.QrVectorColors;
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape;
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo;
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding;
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape;
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape;
import com.github.bririria.customqrgenerator.vector.style.QrVectorShapes;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solnovan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Issue 7: the referral QR code, built with the options QrCodeFragment uses, decodes back to the link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralQrCodeTest {

    @Test
    public void referralCodeDecodesToItsLink() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_WeShop);
        String link = "https://market.example/display/join?ref=alice";
        QrVectorOptions options = new QrVectorOptions.Builder()
                .setPadding(0.13f)
                .setLogo(new QrVectorLogo(ContextCompat.getDrawable(context, R.drawable.custom_qr_logo_bg_white), 0.3f,
                        new QrVectorLogoPadding.Natural(-0.05f), QrVectorLogoShape.Circle.INSTANCE))
                .setBackground(new QrVectorBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_rectangle_corner_16)))
                .setColors(new QrVectorColors(QrVectorColor.Eraser.INSTANCE, QrVectorColor.Eraser.INSTANCE, QrVectorColor.Eraser.INSTANCE))
                .setShapes(new QrVectorShapes(new QrVectorPixelShape.Circle(1f), new QrVectorBallShape.RoundCorners(0.25f),
                        new QrVectorFrameShape.RoundCorners(0.25f)))
                .build();

        // The erased modules show the screen's gradient behind the code, as in the fragment.
        int size = 600;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable behind = ContextCompat.getDrawable(context, R.drawable.qr_gradient_background_1);
        behind.setBounds(0, 0, size, size);
        behind.draw(canvas);
        Drawable code = new QrCodeDrawable(new QrData.Url(link), options);
        code.setBounds(0, 0, size, size);
        code.draw(canvas);

        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
        assertEquals(link, new QRCodeReader().decode(image, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText());
    }
}
