/*
 * Declares no abstract methods of its own; its nested DefaultImpls supplies no-op static handlers
 * for upload started and upload cancelled, each taking the fragment explicitly.
 */
package com.solnovan.ui.fragment.stepcontent;

public interface IStepContentUploadFragment {

    abstract class DefaultImpls {

        public static void onUploadStarted(IStepContentUploadFragment fragment) {
        }

        public static void onUploadCancelled(IStepContentUploadFragment fragment) {
        }
    }
}
