/*
 * Callback that receives the id of a deleted push.
 */
package com.solnovan.ui.lifecycle;

public interface DeletePushUI {

    void onPushDeleted(String id);
}
