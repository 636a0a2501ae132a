package com.solnovan.ui.lifecycle;

public interface BaseRealmContentUI extends ContentUI {

    boolean isAdded();

    boolean isRealmReady();

    void onRealmContentChanged();

    abstract class DefaultImpls {

        /**
         * The default never reports loading; implementers that track loading override it.
         */
        public static boolean isRealmLoading(BaseRealmContentUI ui) {
            return false;
        }
    }
}
