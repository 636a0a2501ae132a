/*
 * Merges the VideoWidgetListener and VideoListUI contracts without adding methods. Its nested
 * DefaultImpls forwards each call to the matching helper of the parent interface, passing the
 * listener as the explicit receiver.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.ui.views.VideoWidgetListener;
import com.solnovan.util.video.PlayableVideo;
import com.solnovan.util.video.VideoListUI;

public interface VideoListListener extends VideoWidgetListener, VideoListUI {

   /**
    * Pause, resume, stop and release go to the VideoListUI helpers, while media player state
    * changes go to the VideoWidgetListener helper.
    */
   abstract class DefaultImpls {
      public static void pauseVideos(VideoListListener listener) {
         VideoListUI.DefaultImpls.pauseVideos(listener);
      }

      public static void onMediaPlayerStateChanged(VideoListListener listener, PlayableVideo video, boolean playWhenReady, int playbackState) {
         VideoWidgetListener.DefaultImpls.onMediaPlayerStateChanged(listener, video, playWhenReady, playbackState);
      }

      public static void resumeVideos(VideoListListener listener) {
         VideoListUI.DefaultImpls.resumeVideos(listener);
      }

      public static void stopVideos(VideoListListener listener) {
         VideoListUI.DefaultImpls.stopVideos(listener);
      }

      public static void releaseVideos(VideoListListener listener) {
         VideoListUI.DefaultImpls.releaseVideos(listener);
      }
   }
}
