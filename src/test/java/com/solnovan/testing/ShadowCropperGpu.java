package com.solnovan.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the phone's GPU for the crop view: Robolectric has no EGL, so the cropper's query for the
 * largest texture gets the answer the cropper itself falls back to (2048).
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
public class ShadowCropperGpu {
    @Implementation
    protected int getMaxTextureSize() {
        return 2048;
    }
}
