/*
 * Exposes a step fragment's question data through one getter.
 */
package com.solnovan.ui.fragment.stepcontent;

import com.solnovan.model.QuestionData;

public interface IStepContentQuestionFragment {

    QuestionData getQuestionData();
}
