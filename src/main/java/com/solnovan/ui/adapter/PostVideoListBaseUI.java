/*
 * Video holder contract that routes playback through an optional PostPopulator. Each DefaultImpls
 * helper fetches getPopulator() and, when it is non-null, forwards a release, start, pause or mute
 * request, or a widget or state query, to it. Without a populator the helpers do nothing or return
 * null.
 */
package com.solnovan.ui.adapter;

import com.solnovan.ui.views.PostPopulator;
import com.solnovan.ui.views.VideoState;
import com.solnovan.ui.views.VideoWidgetViewHolder;

public interface PostVideoListBaseUI extends VideoListBaseViewHolder {
     /**
      * May return null. Every helper below checks for this first, so a holder without a populator
      * turns all of these video calls into no-ops.
      */
     PostPopulator getPopulator();

     abstract class DefaultImpls {
         public static void releaseVideo(PostVideoListBaseUI postVideoListBaseUI) {
             PostPopulator populator = postVideoListBaseUI.getPopulator();
             if (populator != null) {
                 populator.shouldDestroyAndReleaseVideo();
             }
         }

         /**
          * Returns null both when there is no populator and when the populator itself reports no
          * widget, so callers can't tell the two cases apart.
          */
         public static VideoWidgetViewHolder getCurrentVideoWidget(PostVideoListBaseUI postVideoListBaseUI) {
             PostPopulator populator = postVideoListBaseUI.getPopulator();
             if (populator != null) {
                 return populator.getCurrentVideoWidget();
             }
             return null;
         }

         /**
          * Uses the same null rule as getCurrentVideoWidget: no populator yields null.
          */
         public static VideoState getCurrentVideoState(PostVideoListBaseUI postVideoListBaseUI) {
             PostPopulator populator = postVideoListBaseUI.getPopulator();
             if (populator != null) {
                 return populator.getCurrentVideoWidgetState();
             }
             return null;
         }

         public static void startCurrentVideo(PostVideoListBaseUI postVideoListBaseUI) {
             PostPopulator populator = postVideoListBaseUI.getPopulator();
             if (populator != null) {
                 populator.shouldStartCurrentVideo();
             }
         }

         public static void pauseCurrentVideo(PostVideoListBaseUI postVideoListBaseUI) {
             PostPopulator populator = postVideoListBaseUI.getPopulator();
             if (populator != null) {
                 populator.shouldPauseVideo();
             }
         }

         /**
          * Passes false to updateCurrentVideoMuteState; what that flag means is decided inside
          * PostPopulator.
          */
         public static void muteCurrentVideo(PostVideoListBaseUI postVideoListBaseUI) {
             PostPopulator populator = postVideoListBaseUI.getPopulator();
             if (populator != null) {
                 populator.updateCurrentVideoMuteState(false);
             }
         }
     }
}
