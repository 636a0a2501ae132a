/*
 * Gets and sets the text of a question as a plain string.
 */
package com.solnovan.ui.fragment.askquestion;

public interface IAskQuestionContentFragment {
    String getQuestionText();

    void setQuestionText(String text);
}
