/*
 * Any component that can report the products already added, as a raw list.
 */
package com.solnovan.ui.fragment.productsearch;

import java.util.ArrayList;

public interface IAddedProductsAwareComponent {
    ArrayList getAddedProducts();
}
