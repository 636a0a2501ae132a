/*
 * Exposes a YouTube video id and a size list, both declared non-null.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public interface YouTubeModel {
    @NotNull
    ArrayList<Integer> getSize();

    @NotNull
    String getYouTubeVideoId();
}
