/*
 * Contract for the activity that hosts the post editor. It supplies the post type, media lists,
 * tagged and added products, tags and question data. It receives step, title, description, crop,
 * preview, save and discard events, and it drives the editor flow through its parent interface.
 * DefaultImpls holds static helpers that take the activity explicitly and fill in default
 * arguments before forwarding to the real methods.
 */
package com.solnovan.ui.listener;

import com.solnovan.model.ImageMediaModel;
import com.solnovan.model.Post;
import com.solnovan.model.PostType;
import com.solnovan.model.QuestionData;
import com.solnovan.ui.fragment.IPostEditorFlowController;
import com.solnovan.ui.fragment.productsearch.IAddedProductsAwareComponent;

import java.util.ArrayList;
import java.util.List;

public interface IPostEditorActivity extends IPostEditorFlowController, IAddedProductsAwareComponent {

    PostType getPostType();

    ArrayList getImages();

    ArrayList getVideos();

    void onImageCropped(ImageMediaModel image, Integer width, Integer height);

    void onCustomizePostRequested(ImageMediaModel image);

    void onAskQuestionRequested(boolean isRequired);

    void onPreviewRequested();

    void onFlowEnd(String flowId, Boolean isFinishing);

    boolean isPostEditable();

    void onSavePost();

    void onPostDiscarded();

    void setPostLoading(boolean loading);

    void onPostLoaded(Post post);

    Post getPost();

    QuestionData getQuestionData();

    /**
     * Overrides a supertype's getter and declares an ArrayList as its return type.
     */
    @Override
    ArrayList getAddedProducts();

    void onQuestionChanged(QuestionData questionData);

    String getPostId();

    ArrayList getMediaList();

    void setMediaList(ArrayList mediaList);

    ArrayList getTaggedProducts();

    String[] getTags();

    void setImages(ArrayList images);

    void setProducts(List products);

    void onStepChanged(String step, boolean enabled);

    void onTitleChanged(String title);

    void onDescriptionChanged(String description);

    abstract class DefaultImpls {

        public static ArrayList getDefaultImages(IPostEditorActivity activity) {
            // Forwards to getImages, so it returns whatever the implementation does.
            return activity.getImages();
        }

        // Replaces the argument whose bit is set in mask with its default
        public static void onAskQuestionDefault(IPostEditorActivity activity, boolean isRequired, int mask, Object marker) {
            // Callers must pass a null marker; any other value throws
            // UnsupportedOperationException.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAskQuestionRequested");
            }
            // With mask 1, a passed true still ends as onAskQuestionRequested(false); with mask 0,
            // isRequired goes through unchanged.
            activity.onAskQuestionRequested((mask & 1) != 0 ? false : isRequired);
        }

        public static void onCustomizePostDefault(IPostEditorActivity activity, ImageMediaModel image, int mask, Object marker) {
            // Same null-marker rule as the other default helpers.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCustomizePostRequested");
            }
            // With mask bit 1 set, the image is forwarded as null; otherwise it is passed
            // unchanged.
            activity.onCustomizePostRequested((mask & 1) != 0 ? null : image);
        }

        public static void onFlowEndDefault(IPostEditorActivity activity, String flowId, Boolean isFinishing, int mask, Object marker) {
            // Same null-marker rule as the other default helpers.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFlowEnd");
            }
            // Bit 1 nulls flowId and bit 2 nulls isFinishing, each independently. Mask 2 keeps the
            // flowId but passes a null isFinishing, and mask 3 nulls both.
            activity.onFlowEnd((mask & 1) != 0 ? null : flowId, (mask & 2) != 0 ? null : isFinishing);
        }
    }
}
