/*
 * Base recycler fragment for server-paginated lists. It keeps the last page cursor and a flag
 * saying whether another page may be fetched, and persists both as @State. A subclass implements
 * fetchNextPage and passes each response's cursor to updateCursor. A null cursor clears the flag,
 * so later onLoadMore calls fetch nothing. onDataChanged refetches with progress notification
 * unless shouldLoadOnResume returns false.
 */
package com.solnovan.ui.fragment;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evernote.android.state.State;
import com.solnovan.presenter.ProgressPolicy;
import com.solnovan.presenter.UIPresenter;

@StabilityInferred(parameters = 0)
public abstract class ServerPaginationRecyclerViewFragment<T extends UIPresenter<?>> extends RecyclerViewFragment<T>
{
    // Offset cursor from last fetch
    @State
    private String cursor;

    // Setting when loading is possible
    @State
    private boolean shouldFetchNextPage = true;

    public ServerPaginationRecyclerViewFragment()
    {

    }

    /**
     * True only while the content is not loaded; it ignores shouldFetchNextPage.
     */
    public final boolean canLoadMore2()
    {
        return !isContentLoaded();
    }

    protected boolean shouldShowPlaceholder()
    {
        return true;
    }

    public abstract void fetchNextPage();

    @Override
    protected void onLoadMore()
    {
        if (shouldFetchNextPage) fetchNextPage();
    }

    /**
     * Example: updateCursor("abc") sets the flag true and stores "abc", while updateCursor(null)
     * sets it false and stores null.
     */
    public final void updateCursor(String cursor)
    {
        setShouldFetchNextPage(cursor != null);
        saveCursor(cursor);
    }

    public boolean shouldLoadOnResume()
    {
        return true;
    }

    @Override
    public void onDataChanged()
    {
        super.onDataChanged();

        if (shouldLoadOnResume()) fetchDataFromServer(ProgressPolicy.NOTIFY_PROGRESS);
    }

    public void saveCursor(String offsetCursor)
    {
        setCursor(offsetCursor);
    }

    // ----------------------------- Save Instance State --------------------------------------------


    protected String getCursor()
    {
        return this.cursor;
    }
    protected void setCursor(String cursor)
    {
        this.cursor = cursor;
    }
    final protected boolean getShouldFetchNextPage()
    {
        return this.shouldFetchNextPage;
    }
    final protected void setShouldFetchNextPage(boolean shouldFetchNextPage)
    {
        this.shouldFetchNextPage = shouldFetchNextPage;
    }
}
