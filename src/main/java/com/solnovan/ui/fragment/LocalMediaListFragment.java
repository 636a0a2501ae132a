/*
 * Media list fragment that turns off server fetching and swipe refresh while still reporting that
 * a refresh is required. Both readiness and refresh end in an adapter notification.
 */
package com.solnovan.ui.fragment;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.presenter.UIPresenter;
import com.solnovan.ui.adapter.listener.VideoListListener;

@StabilityInferred(parameters = 2)
public abstract class LocalMediaListFragment<P extends UIPresenter<?>> extends ServerPaginationMediaListFragment<P> implements VideoListListener
{
    public LocalMediaListFragment()
    {

    }

    @Override
    public boolean isFetchNeeded()
    {
        return false;
    }

    @Override
    public boolean shouldShowSwipeRefresh()
    {
        return false;
    }

    @Override
    public boolean isRefreshRequired()
    {
        return true;
    }

    @Override
    public void onContentReady()
    {
        super.onContentReady();

        notifyAdapterChanged();
    }

    @Override
    public void refreshContent()
    {
        super.refreshContent();
        // Re-running the ready path after the superclass refresh makes notifyAdapterChanged fire
        // even though no fetch takes place.
        onContentReady();
    }
}
