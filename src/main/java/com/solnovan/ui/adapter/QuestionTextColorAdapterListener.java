/*
 * Callback with the hex string of a color picked for question text.
 */
package com.solnovan.ui.adapter;

public interface QuestionTextColorAdapterListener {
    void onColorSelected(String colorHex);
}
