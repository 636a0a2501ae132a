package com.solnovan.ui.fragment.bottomnavigation;

import com.solnovan.model.MediaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Media is exposed as several separate untyped collections: list, selected, URLs, items and
 * pending.
 */
public interface IBottomNavigationUploadPostFragment {
    void addMedia(MediaViewModel mediaViewModel);

    void clearMedia();

    List getMediaList();

    List getSelectedMedia();

    List getMediaUrls();

    ArrayList getMediaItems();

    void setMediaItems(List list);

    void uploadPost();

    ArrayList getPendingMedia();
}
