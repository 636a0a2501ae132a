// Stand-in for the ZoomableLayout the project's layouts use with Zoomy (not served): a FrameLayout
// whose content can be pinched to zoom (1x to 5x) and dragged while zoomed.
package com.ablanco.zoomy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomableLayout extends FrameLayout {

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;
    private float scale = 1f;

    public ZoomableLayout(Context context) {
        this(context, null);
    }

    public ZoomableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(5f, scale * detector.getScaleFactor()));
                apply(0f, 0f);
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                apply(-distanceX, -distanceY);
                return true;
            }
        });
    }

    // Scales the content and moves it by dx, dy, keeping it over the whole layout.
    private void apply(float dx, float dy) {
        float maxX = getWidth() * (scale - 1) / 2;
        float maxY = getHeight() * (scale - 1) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(Math.max(-maxX, Math.min(maxX, child.getTranslationX() + dx)));
            child.setTranslationY(Math.max(-maxY, Math.min(maxY, child.getTranslationY() + dy)));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getPointerCount() > 1 || scale > 1f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress() && scale > 1f) dragDetector.onTouchEvent(event);
        return true;
    }
}
