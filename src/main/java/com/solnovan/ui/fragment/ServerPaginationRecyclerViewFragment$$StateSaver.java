/*
 * Saves and restores a ServerPaginationRecyclerViewFragment's pagination cursor and
 * fetch-next-page flag in a Bundle through the state library's InjectionHelper. Each direction
 * runs the parent RecyclerViewFragment saver first. The keys "Cursor" and "ShouldFetchNextPage"
 * must match between save and restore, or the values come back lost.
 */
package com.solnovan.ui.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

public class ServerPaginationRecyclerViewFragment$$StateSaver<T extends ServerPaginationRecyclerViewFragment<?>> extends RecyclerViewFragment$$StateSaver<T> {
    private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private final static InjectionHelper HELPER;

    static {
        HELPER = new InjectionHelper("com.solnovan.ui.fragment.ServerPaginationRecyclerViewFragment$$StateSaver", BUNDLERS);
    }

    @Override
    public void restore(T target, Bundle savedState) {
        // The parent fields are restored first, then the two pagination values are set through the
        // fragment's setters.
        super.restore(target, savedState);
        target.setCursor(HELPER.getString(savedState, "Cursor"));
        target.setShouldFetchNextPage(HELPER.getBoolean(savedState, "ShouldFetchNextPage"));
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);

        HELPER.putString(state, "Cursor", target.getCursor());
        HELPER.putBoolean(state, "ShouldFetchNextPage", target.getShouldFetchNextPage());
    }
}
