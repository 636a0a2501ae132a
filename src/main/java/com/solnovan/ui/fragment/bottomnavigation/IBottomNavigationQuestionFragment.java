/*
 * Takes the question as any CharSequence, so styled text can be passed as well.
 */
package com.solnovan.ui.fragment.bottomnavigation;

public interface IBottomNavigationQuestionFragment {
    void setQuestion(CharSequence charSequence);
}
