package com.solnovan.ui.fragment.bottomnavigation;

import android.net.Uri;

import com.solnovan.model.MediaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Media is exposed as several separate collections: list, selected, URLs, items and pending.
 */
public interface IBottomNavigationUploadPostFragment {
    void addMedia(MediaViewModel mediaViewModel);

    void clearMedia();

    List<MediaViewModel> getMediaList();

    List<MediaViewModel> getSelectedMedia();

    List<MediaViewModel> getMediaUrls();

    ArrayList<MediaViewModel> getMediaItems();

    void setMediaItems(List<Uri> list);

    void uploadPost();

    ArrayList<MediaViewModel> getPendingMedia();
}
