package com.solnovan.ui.dialog;

import com.solnovan.ui.adapter.StaticEnumAdapter;

/**
 * A static adapter listener that also reports whether videos and patterns may be picked.
 */
public interface UploadImageListener extends StaticEnumAdapter.StaticAdapterListener
{
    public boolean isAllowedVideo();
    public boolean isAllowedPatterns();
}
