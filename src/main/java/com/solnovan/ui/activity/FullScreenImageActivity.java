/*
 * Shows one image in an activity without a toolbar. On first creation it reads the image URL and
 * an optional overlay URL from the intent. It then places a FullScreenImageFragment for them, or
 * calls handleIllegalAccess when the image URL is null or blank.
 */
package com.solnovan.ui.activity;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.ui.UIExtensionsKt;
import com.solnovan.ui.fragment.FullScreenImageFragment;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 1)
public final class FullScreenImageActivity extends BaseActivity {
    @Override
    public int getDefaultOrientation() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.solnovan.R.layout.activity_no_toolbar);
        // Holds back the enter transition until startPostponedEnterTransition is called.
        this.postponeEnterTransition();
        UIExtensionsKt.setStatusBarColorRes(this, com.solnovan.R.color.black);
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding one again would duplicate it.
        if (savedInstanceState == null) {
            String imageUrl = this.getIntent().getStringExtra("extra-url");
            // The overlay URL may be null and is passed on unchecked.
            String overlayUrl = this.getIntent().getStringExtra("extra-url-overlay");
            boolean invalidUrl;
            // isBlank also rejects whitespace-only values, so "  " counts as invalid, just like
            // null.
            if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                invalidUrl = false;
            } else {
                invalidUrl = true;
            }

            if (!invalidUrl) {
                UIExtensionsKt.switchFragmentInActivity(this, FullScreenImageFragment.Companion.newInstance(imageUrl, overlayUrl));
            } else {
                UIExtensionsKt.handleIllegalAccess(this, "You need to provide a valid image URL to this activity");
            }
        }

    }
}
