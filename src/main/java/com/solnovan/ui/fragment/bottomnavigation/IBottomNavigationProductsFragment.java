package com.solnovan.ui.fragment.bottomnavigation;

import com.solnovan.model.TaggableProductModel;

import java.util.ArrayList;
import java.util.List;

public interface IBottomNavigationProductsFragment {
    /**
     * Getter returns ArrayList while the setter accepts any List.
     */
    ArrayList<TaggableProductModel> getProducts();

    void setProducts(List<TaggableProductModel> list);
}
