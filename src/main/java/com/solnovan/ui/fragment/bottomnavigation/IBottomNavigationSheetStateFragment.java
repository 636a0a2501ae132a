package com.solnovan.ui.fragment.bottomnavigation;

public interface IBottomNavigationSheetStateFragment {
    void collapseSheet();

    void expandSheet();

    void hideSheet();

    abstract class DefaultImpls {
        /**
         * Default collapse is empty; delegating here gives a no-op.
         */
        public static void collapseSheet(IBottomNavigationSheetStateFragment fragment) {
        }
    }
}
