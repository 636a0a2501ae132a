// Stand-in for Zoomy's ZoomListener (Zoomy is not served): told when a pinch zoom on the target
// starts and ends.
package com.ablanco.zoomy;

import android.view.View;

public interface ZoomListener {
    void onViewStartedZooming(View view);

    void onViewEndedZooming(View view);
}
