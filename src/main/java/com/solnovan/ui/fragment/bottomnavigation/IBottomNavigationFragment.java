/*
 * Combines seven narrower contracts (editor flow, media upload, products, post upload, caption,
 * question and sheet state) into one bottom-navigation fragment type. On top of them it adds
 * caption, post text, media and enable/disable controls, so callers reach all of these through a
 * single reference.
 */
package com.solnovan.ui.fragment.bottomnavigation;

import android.view.View;

import com.solnovan.model.TaggableProductModel;
import com.solnovan.ui.fragment.IPostEditorFlowable;
import com.solnovan.ui.fragment.IPostEditorUploadMediaFragment;
import com.solnovan.ui.views.WeTokenUICallback;
import com.solnovan.util.struct.IPostEditorFlow;

import java.util.ArrayList;
import java.util.List;

public interface IBottomNavigationFragment extends IPostEditorFlowable, IPostEditorUploadMediaFragment, IBottomNavigationProductsFragment, IBottomNavigationUploadPostFragment, IBottomNavigationCaptionFragment, IBottomNavigationQuestionFragment, IBottomNavigationSheetStateFragment {
    void clearCaption();

    void savePost();

    String getPostDescription();

    IPostEditorFlow.Step getCurrentStep();

    /**
     * Pending uploads here are product models, kept apart from the media-model list returned by
     * getPendingMedia.
     */
    ArrayList<TaggableProductModel> getPendingUploads();

    WeTokenUICallback getUICallback();

    void onTextChanged(CharSequence text);

    void resetState();

    void setActionView(View actionView);

    void setCaption(String caption);

    void setMedia(List<TaggableProductModel> items);

    void setUploadEnabled(boolean enabled);

    void setInputEnabled(boolean enabled);

    abstract class DefaultImpls {
        /**
         * Forwards to the caption interface's requestCaptionFocus helper with the same flag, so
         * enabling the caption becomes a focus request.
         */
        public static void setCaptionEnabled(IBottomNavigationFragment fragment, boolean enabled) {
            IBottomNavigationCaptionFragment.DefaultImpls.requestCaptionFocus(fragment, enabled);
        }
    }
}
