package com.solnovan.ui.fragment.bottomnavigation;

import java.util.ArrayList;
import java.util.List;

public interface IBottomNavigationProductsFragment {
    /**
     * Getter returns ArrayList while the setter accepts any List; elements are untyped.
     */
    ArrayList getProducts();

    void setProducts(List list);
}
