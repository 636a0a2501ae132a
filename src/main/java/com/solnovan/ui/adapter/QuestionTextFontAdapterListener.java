/*
 * Callback with the downloadable font picked for question text.
 */
package com.solnovan.ui.adapter;

import com.solnovan.util.DownloadableFont;

public interface QuestionTextFontAdapterListener {
    void onFontSelected(DownloadableFont font);
}
