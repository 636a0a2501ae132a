package com.solnovan.ui.fragment.bottomnavigation;

public interface IBottomNavigationSheetStateFragment {
    void collapseSheet();

    void expandSheet();

    /**
     * Default half-expand is empty, so implementers without a half-expanded layout do nothing.
     */
    default void halfExpandSheet() {
    }

    abstract class DefaultImpls {
        /**
         * Default half-expand is empty; delegating here gives a no-op.
         */
        public static void halfExpandSheet(IBottomNavigationSheetStateFragment fragment) {
        }
    }
}
