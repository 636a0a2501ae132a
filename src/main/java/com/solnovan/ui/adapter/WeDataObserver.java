/*
 * RecyclerView adapter observer that turns every change notification into a single onDataChanged
 * call on the UIDataObservable given at construction. This covers full changes and ranged changes,
 * inserts, moves and removals. Positions, counts and payloads go to the superclass and are
 * otherwise ignored.
 */
package com.solnovan.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

@StabilityInferred(parameters = 0)
public final class WeDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Set only by the constructor. When it is null, every notification stops after the superclass
     * call.
     */
    private UIDataObservable observable;

    @Override
    public void onChanged() {
        UIDataObservable uIDataObservable;
        super.onChanged();
        // The second test re-reads the same field into a local. The call happens only when the
        // observable is non-null.
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        UIDataObservable uIDataObservable;
        super.onItemRangeChanged(positionStart, itemCount);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        UIDataObservable uIDataObservable;
        super.onItemRangeChanged(positionStart, itemCount, payload);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        UIDataObservable uIDataObservable;
        super.onItemRangeInserted(positionStart, itemCount);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    /**
     * A move reports one change whatever the item count, for example moving 3 items from 0 to 5.
     */
    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        UIDataObservable uIDataObservable;
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        UIDataObservable uIDataObservable;
        super.onItemRangeRemoved(positionStart, itemCount);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    /**
     * Receives callbacks only after it is registered with an adapter through
     * registerAdapterDataObserver.
     */
    public WeDataObserver(UIDataObservable uIDataObservable) {
        this.observable = uIDataObservable;
    }
}
