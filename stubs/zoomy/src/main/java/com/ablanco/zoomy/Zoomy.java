// Stand-in for Zoomy (not served): register() puts a touch listener on the target that reports
// taps and double taps, and scales the target in place while it is pinched (Zoomy draws a zoomed
// copy over the activity instead), animating back to its size when the fingers are lifted.
package com.ablanco.zoomy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class Zoomy {

    private Zoomy() {
    }

    public static class Builder {
        private View target;
        private TapListener tapListener;
        private DoubleTapListener doubleTapListener;
        private ZoomListener zoomListener;

        /**
         * The activity is ignored in this stub, unlike Zoomy, which keeps it in order to draw the
         * zoomed copy over that activity's window.
         */
        public Builder(Activity activity) {
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            this.tapListener = listener;
            return this;
        }

        public Builder doubleTapListener(DoubleTapListener listener) {
            this.doubleTapListener = listener;
            return this;
        }

        public Builder zoomListener(ZoomListener listener) {
            this.zoomListener = listener;
            return this;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void register() {
            if (target == null) throw new IllegalArgumentException("Target view must not be null");
            final View view = target;
            final TapListener tap = tapListener;
            final DoubleTapListener doubleTap = doubleTapListener;
            final ZoomListener zoom = zoomListener;
            final GestureDetector gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (tap != null) tap.onTap(view);
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (doubleTap != null) doubleTap.onDoubleTap(view);
                    return true;
                }
            });
            final boolean[] zooming = {false};
            final ScaleGestureDetector scale = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    zooming[0] = true;
                    if (zoom != null) zoom.onViewStartedZooming(view);
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = Math.max(1f, Math.min(5f, view.getScaleX() * detector.getScaleFactor()));
                    view.setScaleX(factor);
                    view.setScaleY(factor);
                    return true;
                }
            });
            view.setOnTouchListener((v, event) -> {
                scale.onTouchEvent(event);
                if (!zooming[0]) gestures.onTouchEvent(event);
                int action = event.getActionMasked();
                if (zooming[0] && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    zooming[0] = false;
                    v.animate().scaleX(1f).scaleY(1f).start();
                    if (zoom != null) zoom.onViewEndedZooming(v);
                }
                return true;
            });
        }
    }
}
