/*
 * Saves and restores a WeImageAlbumFragment's last offset string and photo list in a Bundle, after
 * the parent RecyclerViewFragment saver handles its own fields. The photo list is stored as a
 * Serializable. On restore it is cast back to a raw ArrayList and replaces the fragment's list
 * through setPhotos.
 */
package com.solnovan.ui.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class WeImageAlbumFragment$$StateSaver<T extends WeImageAlbumFragment<?>> extends RecyclerViewFragment$$StateSaver<T> {
    private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private final static InjectionHelper HELPER;

    static {
        HELPER = new InjectionHelper("com.solnovan.ui.fragment.WeImageAlbumFragment$$StateSaver", BUNDLERS);
    }

    @Override
    public void restore(T target, Bundle savedState) {
        super.restore(target, savedState);
        target.setLastOffset(HELPER.getString(savedState, "LastOffset"));
        target.setPhotos((ArrayList) HELPER.getSerializable(savedState, "Photos"));
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);

        HELPER.putString(state, "LastOffset", target.getLastOffset());
        HELPER.putSerializable(state, "Photos", target.getPhotos());
    }
}
