/*
 * Upload error sub-states, each pairing two string resource IDs: a top message and a bottom
 * message.
 */
package com.solnovan.model;

import com.solnovan.image.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaErrorSubState {
   /**
    * ABORTED and ERROR share the bottom resource post_editor_tap_to_retry, while NETWORK_FAILURE
    * uses post_editor_check_and_retry.
    */
   ABORTED(R.string.post_editor_upload_aborted_short, R.string.post_editor_tap_to_retry),
   ERROR(R.string.post_editor_upload_error_short, R.string.post_editor_tap_to_retry),
   NETWORK_FAILURE(R.string.post_editor_network_failure, R.string.post_editor_check_and_retry);

   private static final EnumEntries<MediaErrorSubState> entries = EnumEntriesKt.enumEntries(values());
   private final int topMessageRes;
   private final int bottomMessageRes;

   private MediaErrorSubState(int topMessageRes, int bottomMessageRes) {
      this.topMessageRes = topMessageRes;
      this.bottomMessageRes = bottomMessageRes;
   }

   public final int getTopMessageRes() {
      return this.topMessageRes;
   }

   public final int getBottomMessageRes() {
      return this.bottomMessageRes;
   }

   public static EnumEntries<MediaErrorSubState> getEntries() {
      return entries;
   }
}
