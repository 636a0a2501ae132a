/*
 * Decides whether a RecyclerView is close enough to its end, in the current scroll direction, to
 * fetch more items. shouldLoadMore is the only public method. It accepts only a
 * LinearLayoutManager or a StaggeredGridLayoutManager. It then combines the direction check, the
 * visible span from getVisibleItemSpan and the first visible position from ViewUtil, and finally
 * asks isNearEnd. The class keeps no fields, so the one shared instance serves every caller.
 */
package com.solnovan.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solnovan.util.ViewUtil;

@StabilityInferred(parameters = 1)
public final class EndlessScrollUtils {
    /**
     * Created once in the static initializer; the private constructor prevents any other instance.
     */
    public static final EndlessScrollUtils instance;

    static {
        EndlessScrollUtils utils = new EndlessScrollUtils();
        instance = utils;
    }

    private EndlessScrollUtils() {}

    private final int getVisibleItemSpan(RecyclerView.LayoutManager layoutManager) {
        ViewUtil viewUtil = ViewUtil.INSTANCE;
        // The span is the last visible position minus the first, so one visible item gives 0 and
        // positions 4 to 6 give 2.
        return viewUtil.computeLastVisibleItemPositionInLayoutManager(layoutManager) - viewUtil.computeFirstVisibleItemPositionInLayoutManager(layoutManager);
    }

    // True when no more than 12 items lie beyond the visible ones.
    private final boolean isNearEnd(int itemCount, int visibleSpan, int firstVisiblePosition) {
        boolean nearEnd;
        // Example: 50 items, span 8 and first visible 30 give 42 <= 42, so true; with first
        // visible 29 it is 42 <= 41, so false.
        if (itemCount - visibleSpan <= firstVisiblePosition + 12) {
            nearEnd = true;
        } else {
            nearEnd = false;
        }

        return nearEnd;
    }

    // Reversed layouts accept non-positive scroll directions, others non-negative ones.
    private final boolean isScrollDirectionAllowed(RecyclerView.LayoutManager layoutManager, int direction) {
        boolean allowed;
        // GridLayoutManager extends LinearLayoutManager, so it takes this branch as well; a
        // direction of 0 passes in every layout.
        if (!(layoutManager instanceof LinearLayoutManager) || !((LinearLayoutManager)layoutManager).getReverseLayout()) {
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager)layoutManager;
                if (staggeredManager.getReverseLayout()) {
                    if (direction <= 0) {
                        allowed = true;
                    } else {
                        allowed = false;
                    }

                    return allowed;
                }
            }

            if (direction >= 0) {
                allowed = true;
            } else {
                allowed = false;
            }

            return allowed;
        } else {
            if (direction <= 0) {
                allowed = true;
            } else {
                allowed = false;
            }

            return allowed;
        }
    }

    public final boolean shouldLoadMore(RecyclerView recyclerView, int direction) {
        boolean defaultResult = false;
        int itemCount;
        RecyclerView.LayoutManager layoutManager;
        // A null view leaves the manager null, which fails both instanceof checks below, so
        // getAdapter is never called on null.
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }

        if (!(layoutManager instanceof LinearLayoutManager) && !(layoutManager instanceof StaggeredGridLayoutManager)) {
            return false;
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            } else {
                // With no adapter the count is 0; for example, span 5 and first 0 give -5 <= 12,
                // so isNearEnd returns true.
                itemCount = 0;
            }

            boolean directionAllowed = this.isScrollDirectionAllowed(layoutManager, direction);
            int visibleSpan = this.getVisibleItemSpan(layoutManager);
            int firstVisiblePosition = ViewUtil.INSTANCE.computeFirstVisibleItemPositionInLayoutManager(layoutManager);
            boolean result = defaultResult;
            // Each guard here keeps the result false: a span of 0, a first position of -1 or a
            // disallowed direction.
            if (visibleSpan != 0) {
                if (firstVisiblePosition == -1) {
                    result = defaultResult;
                } else {
                    result = defaultResult;
                    if (directionAllowed) {
                        result = defaultResult;
                        if (this.isNearEnd(itemCount, visibleSpan, firstVisiblePosition)) {
                            result = true;
                        }
                    }
                }
            }

            return result;
        }
    }
}
