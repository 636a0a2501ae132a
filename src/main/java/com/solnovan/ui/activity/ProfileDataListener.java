/*
 * Reports whether profile data has loaded and shows or hides it.
 */
package com.solnovan.ui.activity;

public interface ProfileDataListener {
   boolean isDataLoaded();

   void setDataVisible(boolean visible);
}
