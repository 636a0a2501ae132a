/*
 * Exposes the question data attached to the post being customized.
 */
package com.solnovan.ui.fragment.customizepost;

import com.solnovan.model.QuestionData;

public interface ICustomizePostFragment {
    QuestionData getQuestionData();
}
