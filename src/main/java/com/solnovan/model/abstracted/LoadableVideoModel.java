/*
 * Describes a video by an optional id, type, URL and size list; every getter may return null.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public interface LoadableVideoModel {
    @Nullable
    String getId();

    @Nullable
    String getVideoType();

    @Nullable
    String getVideoUrl();

    @Nullable
    ArrayList<Integer> getSize();
}
