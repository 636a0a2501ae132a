/*
 * Contract for a post editor step fragment that combines flow control, media upload, product
 * display and question access with product tagging. canTagProduct and isProductTagged each take a
 * list position along with the product.
 */
package com.solnovan.ui.fragment.stepcontent;

import com.solnovan.model.TaggableProductModel;
import com.solnovan.ui.fragment.IPostEditorFlowable;
import com.solnovan.ui.fragment.IPostEditorUploadMediaFragment;

import java.util.ArrayList;
import java.util.List;

public interface IStepContentFragment extends IPostEditorFlowable, IPostEditorUploadMediaFragment, IStepContentProductsFragment, IStepContentQuestionFragment {

    void onNextStep();

    void addProduct(TaggableProductModel product);

    void removeProduct(TaggableProductModel product);

    List getTaggedProducts();

    ArrayList getProducts();

    boolean canTagProduct(int position, TaggableProductModel product);

    boolean isProductTagged(int position, TaggableProductModel product);
}
