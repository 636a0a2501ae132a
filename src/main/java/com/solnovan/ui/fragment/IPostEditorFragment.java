/*
 * Contract for a post editor screen, combining step navigation from IPostEditorFlowable with
 * gallery upload from IPostEditorUploadMediaFragment. It covers the caption, media, user tags,
 * tagged products and description through setters and getters, plus the loading state, post type
 * and question data. Tagging and untagging a product are each preceded by a check that takes both
 * an integer ID and a TaggableProductModel.
 */
package com.solnovan.ui.fragment;

import com.solnovan.model.MediaViewModel;
import com.solnovan.model.PostType;
import com.solnovan.model.QuestionData;
import com.solnovan.model.TaggableProductModel;
import com.solnovan.ui.views.WeTokenUICallback;

import java.util.ArrayList;
import java.util.List;

public interface IPostEditorFragment extends IPostEditorFlowable, IPostEditorUploadMediaFragment
{
    public boolean canTagProduct(int productID, TaggableProductModel extProduct);
    public void    setLoading(boolean flag);

    public void setCaption(CharSequence text);
    public void addMedia(MediaViewModel mediaModel, boolean removeable);
    public void clearMedia();
    public WeTokenUICallback getUploadCallback();

    public boolean canUntagProduct(int productID, TaggableProductModel extProduct);
    public void removeProduct(TaggableProductModel extProduct);
    /**
     * Takes the bottom sheet's visible height in pixels (BottomNavigationFragment's only call).
     */
    public void removeProductAt(int index);

    // Media viewing
    public void    showMediaPicker();
    /**
     * IPostEditorUploadMediaFragment also declares these picker methods, so one implementation
     * satisfies both.
     */
    public void    hideMediaPicker();

    public void setTags(List taggedUsers);
    public void setProducts(List products);
    public void setDescription(String description);

    public boolean hasMedia();

    public PostType getPostType();
    public QuestionData getQuestionData();

    public ArrayList getMedia();
    public ArrayList getImages();
    public ArrayList getVideos();

    public List getTags();
    public ArrayList getProducts();
    public String getDescription();

    public void addProduct(TaggableProductModel extProduct);

    /**
     * Although it is declared without public, an interface method is implicitly public.
     */
    void onPostSubmitted();

    void updateButtons(boolean creatorFlag, boolean submitFlag);
}
