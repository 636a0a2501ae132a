package com.solnovan.ui.dialog;

import com.solnovan.ui.adapter.StaticEnumAdapter;

/**
 * A static adapter listener that also reports whether camera and gallery choices are offered.
 */
public interface UploadImageListener extends StaticEnumAdapter.StaticAdapterListener
{
    public boolean isCameraOptionEnabled();
    public boolean isGalleryOptionEnabled();
}
