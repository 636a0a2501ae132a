/*
 * Video view holder contract whose default methods delegate to static DefaultImpls helpers. The
 * helpers act on the holder's getVideoWidget() and skip the action when it is null. An
 * implementation supplies only the widget, its item position and a shared position-to-state map.
 * saveVideoState records the widget's current state under the item position, and detaching resets
 * the mute state, then mutes through getMutedWidget.
 */
package com.solnovan.ui.adapter;

import com.solnovan.ui.views.VideoState;
import com.solnovan.ui.views.VideoWidgetViewHolder;

import java.util.LinkedHashMap;

public interface VideoListBaseViewHolder {
    /**
     * Null whenever there is no widget, so callers must handle a null state.
     */
    default VideoState getVideoState() {
        return DefaultImpls.getVideoWidgetStateOrNull(this);
    }

    /**
     * Shared map keyed by adapter item position. When it is null, saveVideoState drops the state.
     * Putting a position again replaces its earlier state, and the entry keeps its original place
     * in insertion order.
     */
    LinkedHashMap<Integer, VideoState> getVideoStates();

    int getItemPosition();

    /**
     * By default this is the same widget as getVideoWidget, so onVideoVisible and onVideoHidden
     * act on the main widget unless this is overridden.
     */
    default VideoWidgetViewHolder getMutedWidget() {
        return DefaultImpls.getVideoWidgetOrNull(this);
    }

    VideoWidgetViewHolder getVideoWidget();

    default void pauseVideo() {
        DefaultImpls.pauseVideo(this);
    }

    default void playVideo() {
        DefaultImpls.playVideo(this);
    }

    /**
     * Calls updateMuteState(false) on the widget, or does nothing when there is none.
     */
    default void resetVideo() {
        DefaultImpls.updateMuteStateOff(this);
    }

    default void saveVideoState() {
        DefaultImpls.saveCurrentVideoState(this);
    }

    default void stopVideo() {
        DefaultImpls.stopAndReleaseVideo(this);
    }

    /**
     * Runs resetVideo and then onVideoHidden through the interface, so an implementation's
     * overrides of either method also run here.
     */
    default void onVideoDetached() {
        DefaultImpls.resetAndStop(this);
    }

    default void onVideoVisible() {
        DefaultImpls.unMuteMutedWidget(this);
    }

    default void onVideoHidden() {
        DefaultImpls.muteMutedWidget(this);
    }

    abstract class DefaultImpls {
        public static void stopAndReleaseVideo(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoWidgetViewHolder videoWidget = videoListBaseViewHolder.getVideoWidget();
            if (videoWidget != null) {
                videoWidget.stopAndRelease();
            }
        }

        public static VideoWidgetViewHolder getVideoWidgetOrNull(VideoListBaseViewHolder videoListBaseViewHolder) {
            return videoListBaseViewHolder.getVideoWidget();
        }

        public static VideoState getVideoWidgetStateOrNull(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoWidgetViewHolder videoWidget = videoListBaseViewHolder.getVideoWidget();
            if (videoWidget != null) {
                return videoWidget.getVideoWidgetState();
            }
            return null;
        }

        public static void muteMutedWidget(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoWidgetViewHolder mutedWidget = videoListBaseViewHolder.getMutedWidget();
            if (mutedWidget != null) {
                mutedWidget.mute();
            }
        }

        public static void unMuteMutedWidget(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoWidgetViewHolder mutedWidget = videoListBaseViewHolder.getMutedWidget();
            if (mutedWidget != null) {
                mutedWidget.unMute();
            }
        }

        /**
         * The order matters: the mute state is first reset to false on the main widget, and then
         * mute() is applied to the muted widget, so the holder ends muted.
         */
        public static void resetAndStop(VideoListBaseViewHolder videoListBaseViewHolder) {
            videoListBaseViewHolder.resetVideo();
            videoListBaseViewHolder.onVideoHidden();
        }

        public static void playVideo(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoWidgetViewHolder videoWidget = videoListBaseViewHolder.getVideoWidget();
            if (videoWidget != null) {
                videoWidget.play();
            }
        }

        /**
         * Example: a holder at item position 3 whose widget reports a state stores that state
         * under key 3. A null widget, null state or null map leaves everything untouched.
         */
        public static void saveCurrentVideoState(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoState videoState = videoListBaseViewHolder.getVideoState();
            if (videoState != null) {
                LinkedHashMap<Integer, VideoState> videoStates = videoListBaseViewHolder.getVideoStates();
                if (videoStates != null) {
                    // getItemPosition is read at save time, so a holder that has since been
                    // rebound saves under its new position.
                    videoStates.put(videoListBaseViewHolder.getItemPosition(), videoState);
                }
            }
        }

        public static void pauseVideo(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoWidgetViewHolder videoWidget = videoListBaseViewHolder.getVideoWidget();
            if (videoWidget != null) {
                videoWidget.pause();
            }
        }

        public static void updateMuteStateOff(VideoListBaseViewHolder videoListBaseViewHolder) {
            VideoWidgetViewHolder videoWidget = videoListBaseViewHolder.getVideoWidget();
            if (videoWidget != null) {
                videoWidget.updateMuteState(false);
            }
        }
    }

}
