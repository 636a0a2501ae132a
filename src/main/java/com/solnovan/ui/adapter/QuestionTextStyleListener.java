/*
 * Callback with the style item picked for question text.
 */
package com.solnovan.ui.adapter;

public interface QuestionTextStyleListener {
    void onStyleSelected(QuestionTextStyleAdapter.QuestionTextStyleItem questionTextStyleItem);
}
