/*
 * Lets a caller ask the post preview to redraw after customization changes.
 */
package com.solnovan.ui.fragment.customizepost;

public interface ICustomizePostContentFragment {
    void refreshPreview();
}
