/*
 * Callback interface that receives a selected RetailerItemPresentation.
 */
package com.solnovan.ui.fragment.retailerslist.adapters;

import com.solnovan.model.RetailerItemPresentation;

public interface RetailerSectionsListener {
    void onRetailerSelected(RetailerItemPresentation data);
}
