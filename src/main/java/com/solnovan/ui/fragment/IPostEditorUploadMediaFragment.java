/*
 * Contract for starting a gallery upload and for showing or hiding the media picker. DefaultImpls
 * supplies the default-argument form of the upload call.
 */
package com.solnovan.ui.fragment;

import com.solnovan.Feature;

public interface IPostEditorUploadMediaFragment
{
    abstract void onUploadFromGalleryBtnClick(boolean photoFlag, boolean videoFlag);

    public void showMediaPicker();
    public void hideMediaPicker();

    // Default argument handling for onUploadFromGalleryBtnClick
    abstract class DefaultImpls
    {
        public static void onUploadFromGalleryBtnClick$default(IPostEditorUploadMediaFragment fragment, boolean photoFlag, boolean videoFlag, int mask, Object handler)
        {
            // A non-null handler marks a super call, which this helper rejects.
            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onUploadFromGalleryBtnClick");
            }
            // Mask bit 1 defaults photoFlag to true and bit 2 defaults videoFlag to
            // Feature.VIDEO_UPLOAD.isEnabled(). For mask 3, both passed-in flags are ignored.
            fragment.onUploadFromGalleryBtnClick((mask & 1) != 0 ? true : photoFlag, (mask & 2) != 0 ? Feature.VIDEO_UPLOAD.isEnabled() : videoFlag);
        }
    }
}
