// Stand-in for zerobranch's SwipeLayout (not served): a FrameLayout whose last child is dragged
// sideways to uncover the children under it, up to the width of the widest of them; on release it
// stays open past half of that width and closes otherwise. setEnabledSwipe(false) turns dragging off.
// A sideways scrollBy (./start's swipe) moves the dragged child the same way, open or closed.
package com.zerobranch.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean enabledSwipe = true;
    private float downX;
    private float downTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnabledSwipe(boolean enabledSwipe) {
        this.enabledSwipe = enabledSwipe;
    }

    /**
     * This stub always drags the last child and opens it the same distance either way, unlike the
     * library, which takes the dragged view and the side menus from its draggedItem, leftItem and
     * rightItem layout attributes.
     */
    private View draggedItem() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        View item = draggedItem();
        return enabledSwipe && item != null && (direction > 0 ? item.getTranslationX() > -menuWidth() : item.getTranslationX() < menuWidth());
    }

    @Override
    public void scrollBy(int x, int y) {
        View item = draggedItem();
        if (canScrollHorizontally(x)) item.setTranslationX(Math.max(-menuWidth(), Math.min(menuWidth(), item.getTranslationX() - x)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabledSwipe || draggedItem() == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downTranslation = draggedItem().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View item = draggedItem();
        if (!enabledSwipe || item == null) return super.onTouchEvent(event);
        int max = menuWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTranslation = item.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                item.setTranslationX(Math.max(-max, Math.min(max, downTranslation + event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float translation = item.getTranslationX();
                float target = Math.abs(translation) > max / 2f ? Math.signum(translation) * max : 0f;
                item.animate().translationX(target).start();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
